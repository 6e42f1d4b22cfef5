// Stand-in for org.lzh.framework.updatepluginlib (callback), written from the app's callers.
package org.lzh.framework.updatepluginlib.callback;

import java.io.File;

/** Progress of the apk download (main thread). */
public interface UpdateDownloadCB {

    void onUpdateStart();

    void onUpdateProgress(long current, long total);

    void onUpdateComplete(File file);

    void onUpdateError(int code, String errorMsg);
}
