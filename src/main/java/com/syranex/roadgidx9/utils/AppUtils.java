package com.syranex.roadgidx9.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.Settings;

import com.syranex.roadgidx9.base.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * App information, the system Wi-Fi settings, sharing a file.
 */
public class AppUtils {

    //versionCode of this app, 0 when it cannot be read
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    //versionName of this app, "" when it cannot be read
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            Context context = BaseApplication.instance;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //Opens the system Wi-Fi settings. Fragments may pass a null activity (already detached).
    public static void startWiFiActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (context == null) {
            context = BaseApplication.instance;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //Shares one video or photo through the system chooser (file Uri, no FileProvider)
    public static void shareFile(Activity activity, File file) {
        //allow file:// Uris in intents (FileUriExposedException on API 24+ otherwise)
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        String name = file.getName().toLowerCase(Locale.ROOT);
        boolean isVideo = name.endsWith(".mp4") || name.endsWith(".mov");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    //The Activity behind a (possibly wrapped) Context, or null
    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
