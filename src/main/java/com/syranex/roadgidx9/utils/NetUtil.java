/*
 * Finds the phone's IPv4 address, trying the Wi-Fi connection info first and falling back to
 * scanning every network interface.
 */
package com.syranex.roadgidx9.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * The phone's own IPv4 address.
 */
public class NetUtil {

    // Wi-Fi address first, then any non-loopback IPv4 interface address; "" when none
    public static String getLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
            // Example: 0x0101A8C0 read low byte first gives 192.168.1.1.
            int ip = wifiManager.getConnectionInfo().getIpAddress();
            // 0 means Wi-Fi has no address, so the interface scan is tried instead.
            if (ip != 0) {
                // The int holds the address in little-endian order
                return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
            }
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        // Returns the first match in enumeration order, which may belong to a
                        // non-Wi-Fi interface.
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A scan error is only logged; the method then returns the empty string.
            e.printStackTrace();
        }
        return "";
    }
}
