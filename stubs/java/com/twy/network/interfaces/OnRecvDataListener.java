// Stand-in for com.twy.network (interfaces), written from the app's callers.
package com.twy.network.interfaces;

/** Result callbacks of Net.startRequestData; all run on the main thread, onComplate last. */
public abstract class OnRecvDataListener<T> {

    public abstract void onRecvData(T t);

    public void onError(Exception e) {
    }

    public void onComplate() {
    }
}
