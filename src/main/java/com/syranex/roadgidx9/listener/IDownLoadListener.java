/*
 * Callback with separate hooks for download, cancel and update actions.
 */
package com.syranex.roadgidx9.listener;

public interface IDownLoadListener {
    void download();
    void cancel();
    void update();
}
