package com.syranex.roadgidx9.utils;

import android.text.TextUtils;

/**
 * Checks on the cached device brand (key "brand", written by NetHelper.getBrand).
 */
public class StringUtils {

    // The 8629 platform reports a brand containing "8629"
    public static boolean is8629Brand() {
        String brand = CacheUtils.getString("brand");
        return brand != null && brand.contains("8629");
    }

    // No recorder has identified itself: no brand cached, or still the default marker
    public static boolean isNoRecorderDevice() {
        String brand = CacheUtils.getString("brand");
        return TextUtils.isEmpty(brand) || brand.equals(StringUtil.getDefaultBrandStr());
    }
}
