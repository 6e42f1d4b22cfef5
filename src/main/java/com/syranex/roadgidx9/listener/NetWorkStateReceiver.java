package com.syranex.roadgidx9.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syranex.roadgidx9.base.DVTimeController;
import com.syranex.roadgidx9.net.NetHelper;

/**
 * On a connectivity change, checks for the recorder's Wi-Fi and posts whether the device is online.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // true: on the recorder's Wi-Fi and the brand request has finished; false: not on it
        NetHelper.checkDvrWiFiAndBrand(new NetHelper.IDataListener() {
            @Override
            public void success(boolean isSuccess) {
                DVTimeController.getInstance().postDeviceOnLineListener(isSuccess);
            }
        });
    }
}
