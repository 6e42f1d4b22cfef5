/*
 * Sets up process-wide state at startup: it writes a fixed cache preference, initializes LitePal,
 * picks a UI Language from the device locale and registers itself for activity lifecycle
 * callbacks. Once per install, a background thread moves cached videos and photos into F and R
 * folders under the files directory, guarded by a preference flag. Wi‑Fi networks whose addresses
 * fall in the DVR ranges get the whole process bound to them, with a high-performance Wi‑Fi lock
 * held until that network is lost. initUpdateTask configures the update plugin's request, parser,
 * callbacks and dialogs.
 */
package com.syranex.roadgidx9.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.XXPermissions;
import com.syranex.roadgidx9.entity.Language;
import com.syranex.roadgidx9.net.NetHelper;
import com.syranex.roadgidx9.utils.AppUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.LitePal;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.callback.EmptyCheckCB;
import org.lzh.framework.updatepluginlib.callback.EmptyDownloadCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DefaultNeedDownloadCreator;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

/**
 * Registered as its own ActivityLifecycleCallbacks in onCreate, so every started and stopped
 * activity updates activityCount.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Preference key; once migrateCacheToFiles stores true under it, later starts skip the
     * migration, so changing the key makes the migration run again on the next start.
     */
    private static final String PREF_MIGRATED_CACHE_TO_FILES = "migrated_cache_to_files_v1";

    // Name endings (case-insensitive) of rear-camera (R) videos and photos; any other name is F
    public static final String[] R_VIDEO_SUFFIXES = {"R.mp4", "R.MOV"};
    public static final String[] R_PHOTO_SUFFIXES = {"R.jpg"};

    /**
     * Assigned at the very start of onCreate; static readers such as the display values in
     * Constants need it set before they run.
     */
    public static BaseApplication instance;

    /**
     * Main-looper handler; the delayed DVR network check is posted through it, so that check runs
     * on the main thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static boolean mCancelled = false;

    /**
     * Chosen once in onCreate from the device locale; the update parser reads it to pick which
     * apkVersionContent entry to show.
     */
    public static Language language;

    public static boolean uploadSuccessHandled=false;

    /**
     * Started minus stopped activities; it is 0 only when every started activity has stopped.
     */
    private int activityCount = 0;
    private boolean isForeground = true;

    // Сетевой колбэк для "залипания" на DVR WiFi
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Network the process is currently bound to, or null; onLost compares against it so losing
     * some other Wi‑Fi network leaves the binding alone.
     */
    private Network boundDvrNetwork = null;
    /**
     * Created on the first DVR binding and reused for every later one.
     */
    private WifiManager.WifiLock wifiLock;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Overwrites the value with 300 on every start, so a different value saved earlier does
        // not survive a restart; commit writes synchronously before the rest of startup.
        PreferenceManager.getDefaultSharedPreferences(BaseApplication.this).edit().putInt("network_caching_value", 300).commit();

        // LitePal must be initialized with the context before any LitePal database call.
        LitePal.initialize(this);
        // Empty language code gives CHS; a code starting with "zh" gives CHT only for the two
        // listed display country names, else CHS; codes containing "en", "ru" or "vi" give EN, RU
        // or VI; anything else falls back to CHS, so "ru" yields RU and "de" yields CHS.
        String locale = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(locale)) {
            language = Language.CHS;
        } else if (locale.startsWith("zh")) {
            String country = Locale.getDefault().getDisplayCountry();
            // The display name of the country, not its code, is compared, so only these exact
            // strings select CHT.
            if (country.equals("香港特別行政區") || country.equals("台灣")) {
                language = Language.CHT;
            } else {
                language = Language.CHS;
            }
        } else if (locale.contains("en")) {
            language = Language.EN;
        } else if (locale.contains("ru")){
            language = Language.RU;
        }else if (locale.contains("vi")){
            language=Language.VI;
        }else {
            language = Language.CHS;
        }
        this.registerActivityLifecycleCallbacks(this);
        closeAndroidPDialog();

        // Tells XXPermissions the app is adapted to scoped storage.
        XXPermissions.setScopedStorage(true);

        // В фоне переносим файлы из cache в files/Movies и files/Pictures (F/R)
        new Thread(this::migrateCacheToFiles).start();

        // Регистрируем колбэк для DVR WiFi сети для "залипания" приложения
        registerDvrNetworkCallback();
    }

    /**
     * Регистрирует колбэк для отслеживания появления DVR WiFi сети и привязки приложения к ней
     */
    private void registerDvrNetworkCallback() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        
        // Matches any Wi‑Fi network; whether it is a DVR network is decided later from its
        // addresses, so ordinary Wi‑Fi also reaches onAvailable.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();

        // onAvailable and onLost share boundDvrNetwork and the Wi‑Fi lock: binding and lock
        // acquisition happen only after the delayed address check, and unbinding and release only
        // for the network that was bound.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Даем время сетевому стеку на настройку интерфейса (маршруты/DNS)
                handler.postDelayed(() -> {
                    try {
                        LinkProperties props = connectivityManager.getLinkProperties(network);
                        // Link properties are null for a network no longer known, for example one
                        // that disappeared during the 500 ms delay; nothing is bound then.
                        if (props == null) return;
                        boolean isDvr = false;
                        String dvrIp = null;
                        // 通过 IP 段判断是否为 DVR 网络
                        for (LinkAddress la : props.getLinkAddresses()) {
                            String ip = la.getAddress().getHostAddress();
                            if (ip != null && (ip.startsWith("192.72.1.") || ip.startsWith("192.72.2."))) {
                                isDvr = true;
                                dvrIp = ip;
                                break;
                            }
                        }
                        if (isDvr) {
                            Log.i("BaseApplication", "DVR WiFi network available, binding process to: " + dvrIp);
                            // Привязываем весь процесс к Wi‑Fi DVR независимо от SSID
                            connectivityManager.bindProcessToNetwork(network);
                            // Remembered so onLost can tell whether the lost network is the bound
                            // one.
                            boundDvrNetwork = network;
                            // Acquire a WiFi lock to prevent system from dropping high-throughput WiFi
                            acquireDvrWifiLock();
                        }
                    } catch (Exception e) {
                        // Any failure reading properties, binding or taking the lock is only
                        // logged, and the process keeps its previous network binding.
                        Log.e("BaseApplication", "Error binding DVR network", e);
                    }
                }, 500);
            }

            @Override
            public void onLost(@NonNull Network network) {
                // Если потеряли сеть, к которой мы были привязаны, снимаем привязку
                if (boundDvrNetwork != null && network.equals(boundDvrNetwork)) {
                    Log.i("BaseApplication", "DVR WiFi network lost, unbinding process");
                    try {
                        // Passing null clears the binding so new connections use the system
                        // default network again.
                        connectivityManager.bindProcessToNetwork(null);
                    } catch (Exception e) {
                        Log.e("BaseApplication", "Error unbinding DVR network", e);
                    }
                    boundDvrNetwork = null;
                    // Released together with the unbinding, so the lock is not held once the bound
                    // network is gone.
                    releaseDvrWifiLock();
                }
            }
        };
        connectivityManager.requestNetwork(request, networkCallback);
    }
    
    /**
     * Acquire a high-performance WiFi lock for the DVR connection.
     */
    private void acquireDvrWifiLock() {
        try {
            // Created once; later DVR bindings reuse the same lock.
            if (wifiLock == null) {
                WifiManager wifiManager = (WifiManager) getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    // Use WIFI_MODE_FULL_HIGH_PERF for high-throughput connections
                    wifiLock = wifiManager.createWifiLock(
                            WifiManager.WIFI_MODE_FULL_HIGH_PERF, "DvrAppWifiLock");
                    // With reference counting off, repeated acquisitions do not stack, and a
                    // single release in releaseDvrWifiLock frees the lock.
                    wifiLock.setReferenceCounted(false);
                }
            }
            // The isHeld check turns a second DVR onAvailable into a no-op for the lock.
            if (wifiLock != null && !wifiLock.isHeld()) {
                wifiLock.acquire();
                Log.i("BaseApplication", "DVR WiFi lock acquired");
            }
        } catch (Exception e) {
            Log.e("BaseApplication", "Error acquiring WiFi lock", e);
        }
    }
    
    /**
     * Release the WiFi lock when app no longer needs high throughput connection.
     */
    private void releaseDvrWifiLock() {
        try {
            // Does nothing if the lock was never created or is already released, so onLost can
            // call it unconditionally.
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
                Log.i("BaseApplication", "DVR WiFi lock released");
            }
        } catch (Exception e) {
            Log.e("BaseApplication", "Error releasing WiFi lock", e);
        }
    }

    // Миграция файлов из кэша в /files/Movies и /files/Pictures с классификацией F/R
    private void migrateCacheToFiles() {
        // Runs on the background thread started in onCreate, not on the main thread.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean migrated = pref.getBoolean(PREF_MIGRATED_CACHE_TO_FILES, false);
        // Once the flag is stored, later starts return here without touching the cache
        // directories.
        if (migrated) {
            Log.i("BaseApplication", "migrateCacheToFiles: already migrated, skip.");
            return;
        }

        // Видео
        File vCacheDir = new File(getCacheDir(), "Movies");
        File vFilesDirF = new File(getFilesDir(), "Movies/F");
        File vFilesDirR = new File(getFilesDir(), "Movies/R");
        // Target folders are created before classifying; if creation fails, renameTo below returns
        // false and the file stays in the cache.
        if (!vFilesDirF.exists()) vFilesDirF.mkdirs();
        if (!vFilesDirR.exists()) vFilesDirR.mkdirs();
        classifyFiles(vCacheDir, vFilesDirF, vFilesDirR, R_VIDEO_SUFFIXES);

        // Изображения
        File pCacheDir = new File(getCacheDir(), "Pictures");
        File pFilesDirF = new File(getFilesDir(), "Pictures/F");
        File pFilesDirR = new File(getFilesDir(), "Pictures/R");
        if (!pFilesDirF.exists()) pFilesDirF.mkdirs();
        if (!pFilesDirR.exists()) pFilesDirR.mkdirs();
        classifyFiles(pCacheDir, pFilesDirF, pFilesDirR, R_PHOTO_SUFFIXES);

        // отметить миграцию выполнена
        pref.edit().putBoolean(PREF_MIGRATED_CACHE_TO_FILES, true).apply();
        Log.i("BaseApplication", "migrateCacheToFiles: migration completed and marked.");
    }

    /**
     * Moves each regular file of srcDir into dirR when its name has one of rSuffixes, otherwise
     * into dirF; a missing source directory returns at once and subdirectories are skipped.
     */
    private void classifyFiles(File srcDir, File dirF, File dirR, String[] rSuffixes) {
        if (!srcDir.exists() || !srcDir.isDirectory()) return;
        File[] files = srcDir.listFiles();
        // listFiles returns null on an I/O error, so the loop is skipped then.
        if (files == null) return;

        for (File src : files) {
            if (src.isDirectory()) continue;
            String name = src.getName();
            // For example "clip01R.MOV" with R_VIDEO_SUFFIXES lowercases to "clip01r.mov", ends
            // with "r.mov" and goes to Movies/R, while "clip01F.mp4" goes to Movies/F.
            boolean isR = isRFile(name, rSuffixes);
            Log.i("BaseApplication", "classify file: " + name + " -> isR=" + isR);
            File dst = new File(isR ? dirR : dirF, name);
            if (dst.exists()) {
                // 同名文件先删除，再覆盖
                boolean del = dst.delete();
                Log.i("BaseApplication", "delete existing dest: " + del);
            }

            // renameTo reports failure by returning false instead of throwing; the result is only
            // logged, and a file that fails to move stays in the cache.
            boolean moved = src.renameTo(dst);
            Log.i("BaseApplication", "move to " + (isR ? "R" : "F") + ": " + moved);
        }
    }

    // Whether the file name ends with one of rSuffixes, ignoring case (then it belongs in R)
    public static boolean isRFile(String name, String[] rSuffixes) {
        // Both sides are lowercased with Locale.ROOT so the match does not depend on the device
        // language; an empty rSuffixes array always yields false.
        for (String s : rSuffixes) {
            if (name.toLowerCase(Locale.ROOT).endsWith(s.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each step uses reflection on platform internals and sits in its own try, so a missing class,
     * method or field only prints a stack trace and startup continues. The second step sets
     * mHiddenApiWarningShown to true on the current ActivityThread object, marking the hidden-API
     * warning as already shown.
     */
    private void closeAndroidPDialog() {
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the request, parser, callbacks, strategy and dialog creator in the shared
     * UpdateConfig; it does not run a check itself.
     */
    public static void initUpdateTask() {
        CheckEntity entity = new CheckEntity();
        entity.setMethod(HttpMethod.GET);
        entity.setUrl(NetHelper.getFixedAppConfigUrl());
        Map<String, String> map = new HashMap<>();
        // Fixed query parameter sent with every update check.
        map.put("clientType", "2");
        entity.setParams(map);
        UpdateConfig.getConfig().checkEntity(entity).jsonParser(new UpdateParser() {

            @NonNull
            @Override
            public Update parse(String response) {
                // The raw response is kept in Update; since the outer catch still returns this
                // object, fields not reached before a parsing error stay unset.
                Update update = new Update(response);
                try {
                    JSONObject result = new JSONObject(response);
                    update.setUpdateUrl(result.getString("apkUrl"));
                    update.setVersionCode(result.getInt("apkVersionCode"));
                    update.setVersionName(result.getString("apkVersionName"));
                    String updateContent = "";
                    // Only the entry for the current language is read; a missing key throws a
                    // JSONException, which the outer catch handles, leaving content and the forced
                    // flag unset.
                    JSONObject jsonObject = result.getJSONObject("apkVersionContent");

                    switch (language){
                        case CHS:
                            updateContent = jsonObject.getString("CHS");
                            break;
                        case CHT:
                            updateContent = jsonObject.getString("CHT");
                            break;
                        case EN:
                            updateContent = jsonObject.getString("EN");
                            break;

                        case RU:
                            updateContent = jsonObject.getString("RU");
                            break;

                        case VI:
                            updateContent = jsonObject.getString("VI");
                            break;

                    }
                    update.setUpdateContent(updateContent);

                    //是否为强制更新
                    int current=0;
                    // A missing apkMinCode counts as 0, which never forces. For example apkMinCode
                    // 12 with installed version code 10 gives forced true, with 12 or more false;
                    // if reading the installed version fails, current stays 0, so any positive
                    // apkMinCode forces the update.
                    int minCode = result.optInt("apkMinCode", 0);
                    try {
                        current = AppUtils.getVersionCode();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    update.setForced(current < minCode);
                    // Both the success path and the error path set ignore to false.
                    update.setIgnore(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    update.setIgnore(false);
                }
                return update;
            }
        })
                .checkCB(new EmptyCheckCB() {
                    @Override
                    public void onCheckError(int code, String errorMsg) {
                    }

                    @Override
                    public void noUpdate() {
                    }

                    @Override
                    public void onUserCancel() {
                    }
                }).downloadCB(new EmptyDownloadCB() {
            @Override
            public void onUpdateStart() {
                Log.d("onUpdateStart", "下载开始啦！！");
            }

            @Override
            public void onUpdateError(int code, String errorMsg) {
            }

            @Override
            public void onUpdateComplete(File file) {
                Log.d("onUpdateComplete", "File \\ " + file.getName());
                // After a downloaded file arrives, every registered data-size listener is notified
                // on the main thread through DVTimeController.
                DVTimeController.getInstance().postDataSizeListener();
            }

            @Override
            public void onUpdateProgress(long current, long total) {
                Log.d("onUpdateProgress", "current" + current + ";total" + total);
            }
        }).strategy(new UpdateStrategy() {
            @Override
            public boolean isShowUpdateDialog(Update update) {
                return true;
            }

            @Override
            public boolean isAutoInstall() {
                return true;
            }

            @Override
            public boolean isShowDownloadDialog() {
                return true;
            }
        }).downloadDialogCreator(new DownloadCreator() {
            @Override
            public UpdateDownloadCB create(Update version, Activity context) {
                // Delegates to the library's default creator for the download dialog.
                return new DefaultNeedDownloadCreator().create(version, context);
            }
        });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Paired with the decrement in onActivityStopped; isForeground becomes true as soon as any
        // activity starts.
        activityCount++;
        if (activityCount > 0) {
            isForeground = true;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // When the last started activity stops, the count reaches 0 and isForeground turns false.
        activityCount--;
        if (activityCount == 0) {
            isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
