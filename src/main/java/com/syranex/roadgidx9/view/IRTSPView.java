package com.syranex.roadgidx9.view;

import android.widget.FrameLayout;

/** The live-stream view's contract (implemented by VLCRTSPView). */
public interface IRTSPView {

    /** Told the id of the clicked control (play, audio, front/rear, record, no-device view). */
    interface OnRTSPViewClickListener {
        void onClick(int viewId);
    }

    void startPlay();

    void setSDCardState(boolean hasSDCard);

    void releasePlay();

    void startForcePlay();

    void resumePlay();

    boolean isResumePlay();

    void setSpaceView(FrameLayout spaceView);

    void setOnViewClickListener(OnRTSPViewClickListener listener);

    boolean isFullScreen();

    void exitFullScreen();

    int getPlayState();

    boolean isPlaying();

    boolean isBuffering();

    void stopPlay(boolean isSave);

    void showDisConnectView();

    void changeAudioState(boolean enable);

    void showConnectView();

    void setRecordState(boolean recordState);

    void onStreamViewEvent(int event);
}
