/*
 * Fetches remote configuration and reads device firmware details, caching results through
 * CacheUtils. Each request first writes the shared Net.getInstance().baseUrl and then starts the
 * same NetConfigMsg service call, so the URL set at that moment decides what is fetched; configMsg
 * sets none and relies on pathJson having stored the config URL from its response. pathJson and
 * loadAppConfig return early on the camera's network, while checkDvrWiFiAndBrand and getBrand only
 * query the camera there. Static lastConfigError records the stage in flight or failed, for
 * getLoadErrorRes.
 */
package com.syranex.roadgidx9.net;

import android.util.Log;

import com.syranex.roadgidx9.R;
import com.syranex.roadgidx9.base.BaseApplication;
import com.syranex.roadgidx9.base.PageManager;
import com.syranex.roadgidx9.dv.CameraCommand;
import com.syranex.roadgidx9.utils.AppUtils;
import com.syranex.roadgidx9.utils.CacheUtils;
import com.syranex.roadgidx9.utils.NetUtil;
import com.syranex.roadgidx9.utils.StringUtil;
import com.twy.network.business.Net;
import com.twy.network.interfaces.OnRecvDataListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

public class NetHelper {
    /**
     * Compile-time switch read by getFixedAppConfigUrl; false selects the production
     * appConfig.json URL.
     */
    public static final boolean IS_BETA = false;

    public static final String FIXED_APP_CONFIG_URL_BETA = "http://downloads.example/download_wifi_device/app_public/appConfigBeta.json";
    public static final String FIXED_APP_CONFIG_URL_PROD = "http://downloads.example/download_wifi_device/app_public/appConfig.json";

    public static String getFixedAppConfigUrl() {
        return IS_BETA ? FIXED_APP_CONFIG_URL_BETA : FIXED_APP_CONFIG_URL_PROD;
    }

    /** After successful pathJson, load the device config. Skips both when DVR WiFi (no internet). */
    public static void pathJson(final IListener listener) {
        // Clearing device_config here means callers see no cached device config at all while on
        // the camera network, rather than a value from an earlier connection.
        if (isDvrWiFi()) {
            CacheUtils.setString("device_config", "");
            if (listener != null) {
                listener.onComplateListener();
            }
            return;
        }

        final String currentBrand = CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr());
        // Set before the request so that a PathJson failure leaves getLoadErrorRes on the PathJson
        // message.
        lastConfigError = "pathjson";
        Net.getInstance().baseUrl = "http://downloads.example/download_wifi_device/" + currentBrand + "/PathJson.json";
        currentConfigFile = "PathJson"; 
        Net.startRequestData(NetConfigMsg.Companion.getService().get(), new OnRecvDataListener<String>() {
                // Per-request flag set only once the response parses and carries a PathJson
                // string; onError leaves it false.
                boolean pathJsonSuccess = false;
            @Override
                public void onRecvData(String s) {
                try {
                    JSONObject pathJson = new JSONObject(s);
                    String configUrl = pathJson.getString("PathJson");
                    CacheUtils.setString("PathJson", configUrl);
                    // Points the shared base URL at the device config location that the following
                    // configMsg call fetches.
                    Net.getInstance().baseUrl = configUrl;
                    pathJsonSuccess = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onComplate() {
                // On any failure (bad JSON, missing key, network error) the listener is still
                // notified, with device_config emptied.
                if (pathJsonSuccess) {
                    NetHelper.configMsg(listener);
                } else {
                    CacheUtils.setString("device_config", "");
                    if (listener != null) listener.onComplateListener();
                }
            }
        });
    }

    /**
     * Tells the listener whether the local address contains either camera-network prefix, using a
     * substring test rather than a subnet check; on a match the address is cached under "ip" for
     * isDianzigou. Unlike isDvrWiFi it calls contains without a null check, so it needs a non-null
     * address and a non-null listener.
     */
    public static void checkDvrWiFi(final IDataListener listener) {
        String localIpAddress = NetUtil.getLocalIpAddress(BaseApplication.instance);
        if(localIpAddress.contains("192.72.1") || localIpAddress.contains("192.72.2")){
            CacheUtils.setString("ip",localIpAddress);
            listener.success(true);
        }else {
            listener.success(false);
            return;
        }
    }
    /**
     * True when the cached "ip" value contains the second of the two prefixes; a null value gives
     * false.
     */
    public static boolean isDianzigou(){
        String ip = CacheUtils.getString("ip");
        if(ip == null)
            return false;
        return ip.contains("192.72.2");
    }
    /**
     * Same address test as checkDvrWiFi, but on a match it shows the loading indicator, resets
     * isBrandSuccess and leaves the listener call to getBrand's completion; off that network the
     * listener gets false at once.
     */
    public static void checkDvrWiFiAndBrand(final IDataListener listener) {
        String localIpAddress = NetUtil.getLocalIpAddress(BaseApplication.instance);
        if(localIpAddress.contains("192.72.1") || localIpAddress.contains("192.72.2")){
            CacheUtils.setString("ip",localIpAddress);
            PageManager.getCurrentActivity().showLoading(true);
            isBrandSuccess = false;
            getBrand(listener);
        }else {
            listener.success(false);
            return;
        }

    }

    /**
     * Set true by getBrand only after a FWversion line with at least five fields is parsed, so
     * callers can tell a parsed reply from the unconditional success(true).
     */
    public static boolean isBrandSuccess=false;
    public  static void getBrand(final IDataListener listener) {
        // Queries the camera's CGI for the FWversion property and overwrites the shared base URL,
        // which later requests also use unless they reset it.
        Net.getInstance().baseUrl = "http://"+ CameraCommand.getCameraIp()+"/cgi-bin/Config.cgi?action=get&property=Camera.Menu.FWversion";

        Net.startRequestData(NetConfigMsg.Companion.getService().get(), new OnRecvDataListener<String>() {
            @Override
            public void onRecvData(String s) {
                String [] values = s.split("\n");
                for (String temp : values) {
                    // Only the first line that starts with the property name and has five or more
                    // comma fields is used; the loop breaks after it.
                    if(!temp.startsWith("Camera.Menu.FWversion")) {
                        continue;
                    }

                    temp = temp.replace("Camera.Menu.FWversion=","");
                    // The for-each keeps iterating the original line array even though values is
                    // reassigned here. Field order: brand, firmware version, firmware date, dvr
                    // rom code, data rom code, then optional radar code, radar type, audio code,
                    // resource code; e.g. "B1,v2,d3,7,9" stores fwVersion v2, dvrRomVersionCode 7
                    // and dataRomVersionCode 9.
                    values = temp.split(",");
                    if (values.length < 5) {
                        continue;
                    }

                    String brand = values[0];
                    // Optional fields are reset to defaults first, so a shorter reply clears
                    // values left by a longer one.
                    CacheUtils.setInt(BaseApplication.instance, "radarVersionCode", -1);
                    CacheUtils.setString(BaseApplication.instance, "radarType", "");
                    CacheUtils.setInt(BaseApplication.instance, "audioVersionCode", 0);
                    CacheUtils.setInt(BaseApplication.instance, "resourceVersionCode", 0);
                    CacheUtils.setString(BaseApplication.instance, "fwVersion", values[1]);
                    CacheUtils.setString(BaseApplication.instance, "fwDate", values[2]);
                    CacheUtils.setInt(BaseApplication.instance, "dataRomVersionCode", parseIntSafe(values[4]));
                    CacheUtils.setInt(BaseApplication.instance, "dvrRomVersionCode", parseIntSafe(values[3]));

                    if(values.length >= 7)
                    {
                        if(values[5].replace(" ", "").isEmpty()) {
                            CacheUtils.setInt(BaseApplication.instance, "radarVersionCode", -1);
                            CacheUtils.setString(BaseApplication.instance, "radarType", "");
                        }
                        else {
                            CacheUtils.setInt(BaseApplication.instance, "radarVersionCode", parseIntSafe(values[5]));
                            if(values[6].replace(" ", "").isEmpty()) {
                                CacheUtils.setString(BaseApplication.instance, "radarType","");
                            }
                            else {
                                // parseIntSafe returns 0 for non-numeric text as well, so a type
                                // such as "AB" is stored as empty just like "0"; only a type that
                                // parses to a non-zero number is kept.
                                if(parseIntSafe(values[6]) == 0) {
                                    CacheUtils.setString(BaseApplication.instance, "radarType","");
                                }
                                else {
                                    CacheUtils.setString(BaseApplication.instance, "radarType", values[6]);
                                }
                            }
                        }
                        if(values.length >= 9)
                        {
                            CacheUtils.setInt(BaseApplication.instance, "audioVersionCode", parseIntSafe(values[7]));
                            CacheUtils.setInt(BaseApplication.instance, "resourceVersionCode", parseIntSafe(values[8]));
                        }
                    } else {
                        // With five or six fields, radarType ends up written as null through the
                        // single-argument setter, after the empty-string default above.
                        CacheUtils.setString("radarType", null);
                    }

                    // A brand change reloads PathJson with no listener; the comparison happens
                    // before the new brand is written below.
                    if(!brand.equals(CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr()))) {
                        pathJson(null);
                    }

                    isBrandSuccess = true;
                    CacheUtils.setString("brand",  brand);
                    break;
                }
            }

            @Override
            public void onComplate() {
                super.onComplate();
                PageManager.getCurrentActivity().hideLoding();
                // Reports true even when no line parsed or the request failed; isBrandSuccess
                // carries the parse result.
                listener.success(true);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }


    public interface IAppConfigListener {
        void onResult(boolean result);
    }

    /** Load appConfig from fixed URL. Skips when DVR WiFi (no internet). */
    public static void loadAppConfig(final IAppConfigListener listener) {
        if (isDvrWiFi()) {
            Log.i("NetHelper", "loadAppConfig: skip because DVR WiFi has no internet");
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        String url = getFixedAppConfigUrl();
        Log.i("NetHelper", "loadAppConfig: start, url=" + url);
        lastConfigError = "appconfig";
        Net.getInstance().baseUrl = url;
        Net.startRequestData(NetConfigMsg.Companion.getService().get(), new OnRecvDataListener<String>() {
            // Stays false unless the body parses as JSON; it is set before apkVersionCode is read,
            // so a config lacking that key still counts as success and stays cached.
            boolean success = false;
            @Override
            public void onRecvData(String s) {
                Log.i("NetHelper", "loadAppConfig: onRecvData");
                if(s == null){
                    Log.e("NetHelper", "loadAppConfig: data is null");
                }else {
                    Log.i("NetHelper", "loadAppConfig: data length=" + s.length());
                    Log.i("NetHelper", "loadAppConfig: data preview=" + s.substring(0, Math.min(300, s.length())));
                    try {
                        JSONObject json = new JSONObject(s);
                        CacheUtils.setString("config", s);
                        lastConfigError = "";
                        success = true;
                        Log.i("NetHelper", "loadAppConfig: saved to cache");

                        int appVersion = json.getInt("apkVersionCode");
                        try {
                            // The update check runs only when the installed version code is below
                            // apkVersionCode, e.g. installed 12 against config 13; it is posted to
                            // BaseApplication.handler and built on the current activity.
                            if(AppUtils.getVersionCode() < appVersion) {
                                BaseApplication.handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            BaseApplication.initUpdateTask();
                                            UpdateBuilder.create().check(PageManager.getCurrentActivity());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e("NetHelper", "loadAppConfig: onError=" + (e != null ? e.getMessage() : "unknown error"), e);
            }

            @Override
            public void onComplate() {
                Log.i("NetHelper", "loadAppConfig: onComplate");
                if (listener != null) {
                    // Reports the flag from onRecvData, so a network error or bad JSON gives
                    // false.
                    listener.onResult(success);
                }
            }
        });

    }

    public interface IListener {
        void onComplateListener();
    }

    public interface IDataListener {
        void success(boolean isSuccess);
    }

    public static String currentConfigFile = "PathJson";

    /**
     * Stage marker: "pathjson", "appconfig" or "config" while a request is pending or after it
     * failed, reset to "" when appConfig or the device config parses.
     */
    public static String lastConfigError = "";
    public static int getPathJsonErrorRes() {
        return R.string.pathjson_load_failed;
    }
    public static int getConfigErrorRes() {
        return R.string.config_load_failed;
    }
    /** The load-failed message for the last failed request: the device config's, else PathJson's. */
    public static int getLoadErrorRes() {
        // E.g. after configMsg fails the marker stays "config" and the config message is returned;
        // "pathjson", "appconfig" and "" all map to the PathJson message.
        return "config".equals(lastConfigError) ? getConfigErrorRes() : getPathJsonErrorRes();
    }

    /** Returns true when connected to DVR AP (no internet). Skip PathJson/config. */
    public static boolean isDvrWiFi() {
        String ip = NetUtil.getLocalIpAddress(BaseApplication.instance);
        // The null check lets this run before any address is known; as a substring test, any
        // address containing either prefix counts.
        return ip != null && (ip.contains("192.72.1") || ip.contains("192.72.2"));
    }

    /**
     * Fetches whatever the shared base URL currently points to, so it must follow pathJson's
     * successful response, which set that URL.
     */
    public static void configMsg(final IListener listener) {
        lastConfigError = "config";
        Net.startRequestData(NetConfigMsg.Companion.getService().get(), new OnRecvDataListener<String>() {

            @Override
            public void onRecvData(String s) {
                try {
                    new JSONObject(s);
                    CacheUtils.setString("device_config", s);
                    lastConfigError = "";
                } catch (JSONException e) {
                    e.printStackTrace();
                    CacheUtils.setString("device_config", "");
                }
            }

            @Override
            public void onError(Exception e) {
                CacheUtils.setString("device_config", "");
            }

            @Override
            public void onComplate() {
                if (listener != null) listener.onComplateListener();
            }
        });
    }

    /**
     * Lenient integer parse: null or empty give 0, and so does anything Integer.parseInt rejects,
     * e.g. " 5" with a leading space or "1.0"; "-3" still gives -3.
     */
    private static int parseIntSafe(String text) {
        if (text == null || text.isEmpty()) return 0;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }


}
