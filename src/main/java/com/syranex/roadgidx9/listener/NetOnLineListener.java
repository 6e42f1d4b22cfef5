/*
 * Single-method callback that delivers a boolean online state via onSuccess.
 */
package com.syranex.roadgidx9.listener;

public interface NetOnLineListener {

    void onSuccess(boolean isOnLine);
}
