package com.syranex.roadgidx9.utils;

import android.content.Context;

import com.syranex.roadgidx9.base.BaseApplication;

/**
 * Looks up app strings by resource name.
 */
public class CommonUtil {

    //The string resource called name, or fallback when there is none
    public static String getStringResourceByName(String name, String fallback) {
        Context context = BaseApplication.instance;
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            return fallback;
        }
        return context.getString(id);
    }
}
