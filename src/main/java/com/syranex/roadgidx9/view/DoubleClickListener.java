package com.syranex.roadgidx9.view;

import android.os.SystemClock;
import android.view.View;

/** A click listener that reports two clicks within 300 ms as one double click. */
public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME = 300;
    private static final long NONE = -1;

    private long lastClickTime = NONE;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != NONE && now - lastClickTime <= DOUBLE_CLICK_TIME) {
            // A third quick click starts a new pair.
            lastClickTime = NONE;
            onDoubleClick(v);
        } else {
            lastClickTime = now;
        }
    }

    public abstract void onDoubleClick(View v);
}
