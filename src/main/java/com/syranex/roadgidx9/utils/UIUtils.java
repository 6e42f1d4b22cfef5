package com.syranex.roadgidx9.utils;

import com.syranex.roadgidx9.base.BaseApplication;

/**
 * Screen unit conversion.
 */
public class UIUtils {

    // dp to whole pixels with the app's display density
    public static int dip2px(float dp) {
        float density = BaseApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
