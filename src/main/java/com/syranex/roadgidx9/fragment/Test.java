/*
 * Returns the current Wi-Fi SSID with double quotes removed, choosing by SDK level between the
 * connectivity service, the Wi-Fi service and a fixed placeholder.
 */
package com.syranex.roadgidx9.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.TextView;

import com.syranex.roadgidx9.base.PageManager;
import com.syranex.roadgidx9.utils.UIUtils;

import java.lang.reflect.Field;

public class Test {
    /**
     * Retrieve Wi-Fi SSID, replacing quotes.
     * On API levels above 26 other than 28, the SSID is only read on API 27 from the
     * active network; otherwise "unknown id" is returned.
     */
    public String getWIFISSID(Activity context) {

        // Worked cases: SDK 26 or 28 skip this block and read WifiManager, SDK 27 tries the active
        // network's extra info first, and SDK 29 and above go straight to the placeholder.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    // Only a connected network with non-null extra info returns here; otherwise
                    // SDK 27 falls through to the placeholder like later levels.
                    if (info.getExtraInfo() != null)
                        return info.getExtraInfo().replace("\"", "");
                }
            }
            // The dialog is built on PageManager's current activity rather than the context
            // argument, and its private mAlert and mTitleView fields are read by reflection; a
            // missing field or failed cast is caught and printed, and the placeholder is still
            // returned.
            ProgressDialog progressDialog = new ProgressDialog(PageManager.getCurrentActivity());
            Field field_alert = null;
            try {
                // Set the progress dialog's title text size via reflection
                Class<?> clazz_ProgressDialog = progressDialog.getClass();
                field_alert = clazz_ProgressDialog.getDeclaredField("mAlert");
                field_alert.setAccessible(true);
                Object obj_alert = field_alert.get(progressDialog);
                Class<?> clazz_alert = obj_alert.getClass();
                Field field_mTitleView = clazz_alert.getDeclaredField("mTitleView");
                field_mTitleView.setAccessible(true);
                TextView tv = (TextView) field_mTitleView.get(obj_alert);
                tv.setTextSize(UIUtils.dip2px(13));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "unknown id";
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getSSID().replace("\"", "");

    }

}
