package com.syranex.roadgidx9.listener;

/** Told by DVTimeController.postDataSizeListener that stored data has changed. */
public interface DataSizeChangeListener {

    void sizeChange();
}
