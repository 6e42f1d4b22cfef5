package com.syranex.roadgidx9.utils;

import com.syranex.roadgidx9.base.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * App folders and file sizes.
 */
public class FileUtils {

    //Folder of the downloaded update files and the upload segments. It lies in the cache
    //directory, so the Mine page counts it as cache (downloads post postDataSizeListener) and
    //"clear cache" removes it.
    public static File createTmpFile() {
        File dir = new File(BaseApplication.instance.getCacheDir(), "tmp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    //filesDir/subDir (Movies or Pictures, each with the F and R folders)
    public static File createTmpFile(String subDir) {
        File dir = new File(BaseApplication.instance.getFilesDir(), subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    //Byte count as text, e.g. "512 B", "12.3 KB", "1.5 MB", "2.0 GB"
    public static String getSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1f KB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1f MB", mb);
        }
        return String.format(Locale.US, "%.1f GB", mb / 1024.0);
    }
}
