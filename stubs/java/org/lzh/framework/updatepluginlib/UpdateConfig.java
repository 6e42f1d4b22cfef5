// Stand-in for org.lzh.framework.updatepluginlib, written from the app's callers.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

/** The one update configuration that UpdateBuilder.check uses. */
public class UpdateConfig {

    private static final UpdateConfig CONFIG = new UpdateConfig();

    CheckEntity checkEntity;
    UpdateParser parser;
    UpdateCheckCB checkCB;
    UpdateDownloadCB downloadCB;
    UpdateStrategy strategy;
    DownloadCreator downloadCreator;

    public static UpdateConfig getConfig() {
        return CONFIG;
    }

    public UpdateConfig checkEntity(CheckEntity entity) {
        checkEntity = entity;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateConfig checkCB(UpdateCheckCB cb) {
        checkCB = cb;
        return this;
    }

    public UpdateConfig downloadCB(UpdateDownloadCB cb) {
        downloadCB = cb;
        return this;
    }

    public UpdateConfig strategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateConfig downloadDialogCreator(DownloadCreator creator) {
        downloadCreator = creator;
        return this;
    }
}
