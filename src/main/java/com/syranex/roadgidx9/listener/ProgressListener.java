/*
 * Reports progress and total as longs, plus a flag marking completion.
 */
package com.syranex.roadgidx9.listener;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
