package com.syranex.roadgidx9.listener;

/** Told by DVTimeController.postUpdataWifiListener that the Wi-Fi state has changed. */
public interface UpdataWifiListener {

    void isWifiDis(boolean isDis);
}
