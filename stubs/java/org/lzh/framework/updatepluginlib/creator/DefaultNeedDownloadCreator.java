// Stand-in for org.lzh.framework.updatepluginlib (creator), written from the app's callers.
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.ProgressDialog;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/** The default download UI: a progress dialog in percent, closed when the download ends. */
public class DefaultNeedDownloadCreator implements DownloadCreator {

    @Override
    public UpdateDownloadCB create(Update update, Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(update.getVersionName());
        dialog.setMessage("Downloading");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(false);
        return new UpdateDownloadCB() {
            @Override
            public void onUpdateStart() {
                dialog.show();
            }

            @Override
            public void onUpdateProgress(long current, long total) {
                if (total > 0) {
                    dialog.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onUpdateComplete(File file) {
                dialog.dismiss();
            }

            @Override
            public void onUpdateError(int code, String errorMsg) {
                dialog.dismiss();
            }
        };
    }
}
