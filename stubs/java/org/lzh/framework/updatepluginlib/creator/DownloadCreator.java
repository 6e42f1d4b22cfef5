// Stand-in for org.lzh.framework.updatepluginlib (creator), written from the app's callers.
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;

/** Makes the download's UI (a callback that shows progress). */
public interface DownloadCreator {
    UpdateDownloadCB create(Update update, Activity activity);
}
