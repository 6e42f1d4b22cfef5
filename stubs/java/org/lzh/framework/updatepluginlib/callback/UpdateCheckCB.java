// Stand-in for org.lzh.framework.updatepluginlib (callback), written from the app's callers.
package org.lzh.framework.updatepluginlib.callback;

/** Outcome of an update check (main thread). */
public interface UpdateCheckCB {

    void onCheckError(int code, String errorMsg);

    void noUpdate();

    void onUserCancel();
}
