// Stand-in for org.lzh.framework.updatepluginlib (strategy), written from the app's callers.
package org.lzh.framework.updatepluginlib.strategy;

import org.lzh.framework.updatepluginlib.model.Update;

/** Which dialogs the update flow shows and whether it starts the installer. */
public interface UpdateStrategy {

    boolean isShowUpdateDialog(Update update);

    boolean isAutoInstall();

    boolean isShowDownloadDialog();
}
