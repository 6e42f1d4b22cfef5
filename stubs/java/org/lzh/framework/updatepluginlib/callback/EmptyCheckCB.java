// Stand-in for org.lzh.framework.updatepluginlib (callback), written from the app's callers.
package org.lzh.framework.updatepluginlib.callback;

public class EmptyCheckCB implements UpdateCheckCB {

    @Override
    public void onCheckError(int code, String errorMsg) {
    }

    @Override
    public void noUpdate() {
    }

    @Override
    public void onUserCancel() {
    }
}
