package com.syranex.roadgidx9.dv;

import android.preference.PreferenceManager;

import com.syranex.roadgidx9.base.BaseApplication;
import com.syranex.roadgidx9.net.NetHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The camera's HTTP commands: http://<ip>/cgi-bin/Config.cgi?action=get|set&property=...[&value=...]
 */
public class CameraCommand {

    // Config.cgi property names of the camera's Wi-Fi settings
    public static final String PROPERTY_SSID = "Net.WIFI_AP.SSID";
    public static final String PROPERTY_ENCRYPTION_KEY = "Net.WIFI_AP.CryptoKey";
    public static final String PROPERTY_HOTSPOT_SSID = "Net.WIFI_STA.AP.2.SSID";
    public static final String PROPERTY_HOTSPOT_ENCRYPTION_KEY = "Net.WIFI_STA.AP.2.CryptoKey";

    private static final String KEY_CAMERA_IP = "camera_ip";
    private static final String DEFAULT_IP = "192.72.1.1";
    private static final String DEFAULT_IP_DIANZIGOU = "192.72.2.1";

    private static final int TIMEOUT_MS = 10000;

    // Camera address (host or host:port) from the app's default preferences
    public static String getCameraIp() {
        String def = NetHelper.isDianzigou() ? DEFAULT_IP_DIANZIGOU : DEFAULT_IP;
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance).getString(KEY_CAMERA_IP, def);
    }

    // Reads the camera's Wi-Fi name and password
    public static URL commandWifiInfoUrl() {
        return configUrl("action=get&property=" + PROPERTY_SSID + "&property=" + PROPERTY_ENCRYPTION_KEY);
    }

    // Sets the camera's Wi-Fi name and password
    public static URL commandUpdateUrl(String ssid, String key) {
        return configUrl("action=set&property=" + PROPERTY_SSID + "&value=" + encode(ssid)
                + "&property=" + PROPERTY_ENCRYPTION_KEY + "&value=" + encode(key));
    }

    // Restarts the camera's network so new Wi-Fi settings take effect
    public static URL commandReactivateUrl() {
        return configUrl("action=set&property=Net&value=reset");
    }

    // Makes the camera beep so it can be found
    public static URL commandFindCameraUrl() {
        return configUrl("action=set&property=FindCamera&value=1");
    }

    // Reads all menu values as Camera.Menu.<name>=<value> lines
    public static URL commandGetMenuSettingsValuesUrl() {
        return configUrl("action=get&property=Camera.Menu.*");
    }

    // Sets the camera clock to the phone's current time
    public static URL commandCameraTimeSettingsUrl() {
        String time = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss", Locale.US).format(new Date());
        return configUrl("action=set&property=TimeSettings&value=" + time);
    }

    public static URL commandGetCameraUrl(String property) {
        return configUrl("action=get&property=" + encode(property));
    }

    public static URL commandSetCameraUrl(String property, String value) {
        return configUrl("action=set&property=" + encode(property) + "&value=" + encode(value));
    }

    // Lists the card folder (Normal, Event, GSensor or Photo) as XML: <DCIM><file><name>..</name><size>..</size><time>..</time></file>...</DCIM>
    public static URL commandFileListUrl(String folder) {
        return configUrl("action=dir&property=" + folder);
    }

    // Deletes a card file given by its listed name (/SD/Normal/F/x.MP4); the camera answers "0\nOK"
    public static URL commandDeleteFileUrl(String path) {
        return configUrl("action=del&property=" + path);
    }

    // Address of a card file's bytes: its listed name is its path on the camera
    public static String getFileUrl(String path) {
        return "http://" + getCameraIp() + path;
    }

    // Starts or stops recording (a toggle); without an SD card the camera answers "703\nERROR"
    public static URL commandRecordUrl() {
        return configUrl("action=set&property=Video&value=record");
    }

    // Reads the recording state: Camera.Preview.MJPEG.status.record=Recording|Standby
    public static URL commandRecordStatusUrl() {
        return configUrl("action=get&property=Camera.Preview.MJPEG.status.record");
    }

    // Turns the camera's sound recording on or off (read back as Camera.Menu.VoiceSwitch=ON|OFF)
    public static URL commandVoiceSwitchUrl(boolean on) {
        return configUrl("action=set&property=VoiceSwitch&value=" + (on ? "ON" : "OFF"));
    }

    // Selects the camera of the live view: 0 front, otherwise rear
    public static URL commandCameraSourceUrl(int cameraId) {
        return configUrl("action=set&property=Camera.Preview.Source.1.Camid&value=" + (cameraId == 0 ? "front" : "rear"));
    }

    // Live stream of the front (0) or rear camera; RTSP uses the camera's host without the HTTP port
    public static String getLiveStreamUrl(int cameraId) {
        String host = getCameraIp();
        int colon = host.indexOf(':');
        if (colon >= 0) {
            host = host.substring(0, colon);
        }
        return "rtsp://" + host + "/liveRTSP/av4" + (cameraId == 0 ? "" : "?cam=rear");
    }

    // Synchronous GET; the body, or null on failure
    public static String sendRequest(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static URL configUrl(String query) {
        try {
            return new URL("http://" + getCameraIp() + "/cgi-bin/Config.cgi?" + query);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
