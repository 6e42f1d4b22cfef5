/*
 * Reads and writes strings, ints and booleans in one private SharedPreferences file, so every key
 * shares a single namespace whatever its type.
 */
package com.syranex.roadgidx9.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syranex.roadgidx9.base.BaseApplication;

/**
 * Key/value cache in the SharedPreferences file "cache". The forms without a Context use
 * BaseApplication.instance.
 */
public class CacheUtils {

    private static final String FILE_NAME = "cache";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(String key) {
        return getString(BaseApplication.instance, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setString(String key, String value) {
        setString(BaseApplication.instance, key, value);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    //0 when the key is not set
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException.
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
