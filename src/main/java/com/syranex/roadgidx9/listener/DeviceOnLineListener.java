/*
 * Callback reporting whether a device is online as a single boolean.
 */
package com.syranex.roadgidx9.listener;

public interface DeviceOnLineListener {

    void onLineListener(boolean isOnLine);

}
