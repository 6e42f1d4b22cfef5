package com.syranex.roadgidx9.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syranex.roadgidx9.base.BaseApplication;
import com.syranex.roadgidx9.base.DVTimeController;
import com.syranex.roadgidx9.listener.NetOnLineListener;

/**
 * Whether the phone has a connected network.
 */
public class NetUtils {

    // True when the active network is connected
    public static boolean isNetworkOnline() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Same check, reported to the listener on the main thread
    public static void isNetworkOnline(final NetOnLineListener listener) {
        final boolean isOnLine = isNetworkOnline();
        DVTimeController.mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(isOnLine);
            }
        });
    }
}
