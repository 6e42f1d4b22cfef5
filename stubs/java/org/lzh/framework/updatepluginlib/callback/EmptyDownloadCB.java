// Stand-in for org.lzh.framework.updatepluginlib (callback), written from the app's callers.
package org.lzh.framework.updatepluginlib.callback;

import java.io.File;

public class EmptyDownloadCB implements UpdateDownloadCB {

    @Override
    public void onUpdateStart() {
    }

    @Override
    public void onUpdateProgress(long current, long total) {
    }

    @Override
    public void onUpdateComplete(File file) {
    }

    @Override
    public void onUpdateError(int code, String errorMsg) {
    }
}
