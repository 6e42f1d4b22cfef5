package com.syranex.roadgidx9.listener;

/** Clicks on the title bar's left and right areas (TitleView). */
public interface OnTitleClickListener {

    void onLeftClick();

    void onRightClick();
}
