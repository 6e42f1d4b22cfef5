/*
 * Plays a network video stream through LibVLC inside a FrameLayout and shows overlay controls that
 * depend on connection, recording and SD-card state. setSpaceView places the view in a host
 * container. start then schedules createPlayer, which releases any previous player, builds LibVLC
 * once, attaches the video layout and plays. Player events reach MyPlayerListener, which forwards
 * start and stop messages to the Handler given by setHandler. Releasing goes through
 * captureLastFrameAndRelease: it copies the current frame from the SurfaceView, blurs it into a
 * static bitmap shared by every instance, and shows it as an overlay until 700 ms after the next
 * player's surfaces are created. Full screen moves the view between the host container and the
 * activity's content view and recreates the player each time.
 */
package com.syranex.roadgidx9.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.syranex.roadgidx9.R;
import com.syranex.roadgidx9.base.BaseApplication;
import com.syranex.roadgidx9.base.Constants;
import com.syranex.roadgidx9.base.PageManager;
import com.syranex.roadgidx9.databinding.VlcStreamViewBinding;
import com.syranex.roadgidx9.utils.AppUtils;
import com.syranex.roadgidx9.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

public class VLCRTSPView extends FrameLayout implements IVLCVout.Callback, IRTSPView, View.OnClickListener {

    /**
     * Not final, and also read by the static nested listener for its log lines.
     */
    private static String TAG = "VideoViewer";
    /**
     * These codes go into msg.arg1, not msg.what, of messages sent to mHandler, so a receiving
     * handler must switch on arg1.
     */
    public static final int MSG_VIDEOVIEWER_STOP = 1001;
    public static final int MSG_VIDEOVIEWER_NEWLAYOUT = 1002;
    public static final int MSG_VIDEOVIEWER_START = 1003;
    /**
     * Stored in mCurPlayMode, which isFullScreen() reads; this is tracked apart from the
     * isFullscreen flag.
     */
    public static final int MODE_FULL_SCREEN = 1;
    public static final int MODE_NORMAL = 2;
    /**
     * Inflated in init; every overlay view and the VLC video layout are reached through it.
     */
    public VlcStreamViewBinding binding;
    private LibVLC mLibVLC;
    private VLCVideoLayout vlcVideoLayout;
    /**
     * startPlayView sets this only while connected; stopPlayView and releasePlayerInternal clear
     * it.
     */
    public boolean isStartRTSPing;
    /**
     * When true, start skips the delayed createPlayer and lets exitFullScreen build the player
     * instead; start and releasePlayerInternal reset it.
     */
    public boolean isPlayError;
    /**
     * Gates which overlay views showConnectView, startPlayView and stopPlayView change;
     * showDisConnectView only acts while it is true.
     */
    public boolean isConnected;
    /**
     * Read by setRecordState to show or hide the no-SD-card icon.
     */
    public boolean hasSDCard = true;
    public boolean hasFR = true;
    /**
     * 0 selects the front-camera icon on ivFR; any other value selects the rear icon.
     */
    public int mCameraId = 0;

    /**
     * Held weakly; when it is cleared, init, the full-screen methods and LibVLC creation skip
     * their context work.
     */
    private WeakReference<Context> mContext;
    private int mCurPlayMode = MODE_NORMAL;
    public MediaPlayer mMediaPlayer = null;
    public Media mMedia = null;
    /**
     * Set by the EncounteredError event and cleared by releasePlayerInternal.
     */
    private boolean mEncounteredError = false;
    /**
     * One listener instance is reused for every MediaPlayer that createPlayer builds.
     */
    private MediaPlayer.EventListener mPlayerListener = new MyPlayerListener(this);

    /**
     * Flipped by the click handlers before they call enterFullScreen or exitFullScreen, so
     * createPlayer, which reads it, picks the matching window size; exitFullScreen also clears it.
     */
    public boolean isFullscreen;
    /**
     * Last URL passed to start or createPlayer; enterFullScreen and exitFullScreen reuse it to
     * rebuild the player.
     */
    private String path;
    private int mSarNum;
    private int mSarDen;
    public int layoutW, layoutH;
    public int mVideoWidth;
    public int mVideoHeight;
    private int mVideoVisibleWidth;
    private int mVideoVisibleHeight;
    public boolean isRecord = true;

    private IRTSPView.OnRTSPViewClickListener mRTSPListener;
    /**
     * Receives the START and STOP messages from the player listener; it may be null, and every
     * send checks for that.
     */
    private Handler mHandler;
    /**
     * Host container for normal mode, set by setSpaceView; exitFullScreen dereferences it without
     * a null check, so setSpaceView must run first.
     */
    private FrameLayout mContainer;
    RelativeLayout rl;
    /**
     * Static, so the blurred frame outlives this view and a newly inflated instance shows it at
     * once in init.
     */
    private static Bitmap sLastBlurredBitmap;

    private TimeHandler mTimeHandler;

    /**
     * The two-argument constructor has already set mContext and run init; the assignment after it
     * repeats the same value.
     */
    public VLCRTSPView(Context context) {
        this(context, null);
        this.mContext = new WeakReference<>(context);
    }

    /**
     * mContext must be set before init, which reads it and returns early when the context is gone.
     */
    public VLCRTSPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = new WeakReference<>(context);
        init();
    }

    private void init() {
        final Context context = mContext.get();
        if (context == null) {
            return;
        }
        // Inflated with no parent and attachToRoot false, then added explicitly as this layout's
        // child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vlc_stream_view, null, false);
        addView(binding.getRoot());

        // Shows the frame saved by an earlier release, so a recreated view starts on the blurred
        // picture instead of an empty surface.
        if (sLastBlurredBitmap != null && !sLastBlurredBitmap.isRecycled()) {
            binding.ivBlurOverlay.setImageBitmap(sLastBlurredBitmap);
            binding.ivBlurOverlay.setVisibility(VISIBLE);
        }

        // The no-argument Handler constructor used by TimeHandler binds to the Looper of the
        // thread running init.
        mTimeHandler = new TimeHandler(binding.deviceTimeTv);

        vlcVideoLayout = binding.vlcVideoLayout;
        binding.playBtn.setOnClickListener(this);
        binding.audioStateBtn.setOnClickListener(this);
        binding.fullScreen.setOnClickListener(this);
        binding.noDeviceView.setOnClickListener(this);
        binding.ivFR.setOnClickListener(this);
        binding.rbRec.setOnClickListener(this);
        // A double tap on the video toggles full screen the same way the full_screen button does.
        binding.vlcVideoLayout.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                if (isFullscreen) {
                    isFullscreen = false;
                    exitFullScreen();
                } else {
                    isFullscreen = true;
                    enterFullScreen();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // full_screen is handled here; the five other ids are forwarded unchanged to the outside
        // listener.
        int id = view.getId();
        if (id == R.id.full_screen) {
                isFullscreen = !isFullscreen;
                // Keep-screen-on is set on both enter and exit.
                binding.vlcVideoLayout.setKeepScreenOn(true);
                if (isFullscreen){
                    enterFullScreen();
                }else {
                    exitFullScreen();
                }
        } else if (id == R.id.play_btn || id == R.id.audio_state_btn || id == R.id.iv_f_r
                || id == R.id.rb_rec || id == R.id.no_device_view) {
                // mRTSPListener is not null-checked, so setOnViewClickListener must be called
                // before any of these controls can be clicked.
                mRTSPListener.onClick(view.getId());
        }
    }

    /**
     * An empty or null URL returns before the current player is touched. Otherwise each call tears
     * down the old MediaPlayer and Media synchronously and builds new ones, while LibVLC is reused
     * until releasePlayerInternal clears it. Playback begins asynchronously, and its progress
     * arrives through mPlayerListener.
     */
    public void createPlayer(String url ,boolean replay,int networkCaching) {
        Log.d(TAG, "createPlayer() called with: isPlayError=" + isPlayError + ", mMediaPlayer=" + mMediaPlayer );
        if (TextUtils.isEmpty(url)){
            Log.d(TAG,"createPlayer() url is null so return");
            return;
        }
        // Stored before the release so that later full-screen switches replay this URL.
        path = url;
        releaseMediaPlayer();
        // LibVLC is created only once per lifetime of the field; releasePlayerInternal nulls it,
        // and the next call then rebuilds it.
        if (mLibVLC == null) {
            final ArrayList<String> args = new ArrayList<>();
            // Library-wide default; the per-media option added below carries the caller's
            // networkCaching value for this stream.
            args.add("--network-caching=300");
            args.add("--no-audio");
            args.add("--video-on-top");
            args.add("--no-video-title-show");
            args.add("--aspect-ratio=16:9");
            args.add("--zoom=1");
            args.add("--no-audio-time-stretch");
            Context context = mContext.get();
            if (context != null) {
                mLibVLC = new LibVLC(context,args);
            }
        }
        mMediaPlayer = new MediaPlayer(mLibVLC);
        mMediaPlayer.setEventListener(mPlayerListener);
        // Registers this view so onSurfacesCreated can schedule hiding the blur overlay.
        mMediaPlayer.getVLCVout().addCallback(this);

        // attachViews is called with subtitles and the texture view both off, so the video draws
        // into a SurfaceView inside vlcVideoLayout, which findSurfaceView later locates.
        mMediaPlayer.attachViews(vlcVideoLayout, null, false, false);
        mMediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);

        // releaseMediaPlayer has just cleared mMedia, so a new Media is built on every call that gets
        // this far.
        if (mMedia == null) {
            if (url.contains(" ")){
                url = url.replace(" ","%20");
            }
            mMedia = new Media(mLibVLC, Uri.parse(url));
            // Hardware decoding is enabled but not forced.
            mMedia.setHWDecoderEnabled(true, false);
            mMedia.addOption(":network-caching=" + networkCaching);
            mMediaPlayer.setMedia(mMedia);
        }
        if (isFullscreen) {
            // Passes Constants.DISPLAYH as the width argument and DISPLAYW as the height, to match
            // the landscape orientation that enterFullScreen requests.
            mMediaPlayer.getVLCVout().setWindowSize(Constants.DISPLAYH, Constants.DISPLAYW);
            mMediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_16_9);
        } else {
            // Before setSpaceView has run, no window size is set in normal mode.
            if (null != mContainer) {
                mMediaPlayer.getVLCVout().setWindowSize(mContainer.getWidth(), mContainer.getHeight());
            }
            mMediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);
        }
        mMediaPlayer.play();
    }

    /**
     * Runs on the caller's thread and keeps LibVLC alive. The player is stopped before its
     * callback is removed and its views are detached, and it is released last. Both fields are
     * nulled, so the mMedia == null check in createPlayer always builds fresh media.
     */
    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.getVLCVout().removeCallback(this);
            mMediaPlayer.getVLCVout().detachViews();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mMedia != null) {
            mMedia.release();
            Log.d(TAG,"----releaseMediaPlayer");
            mMedia = null;
        }
    }

    /**
     * Resets the controls through stopPlayView, then takes local copies of the player, media and
     * LibVLC and nulls the fields at once. A createPlayer call after this therefore builds a new
     * LibVLC instead of reusing one that is being released.
     */
    private void releasePlayerInternal() {
        stopPlayView();
        final MediaPlayer mp = mMediaPlayer;
        final Media m = mMedia;
        final LibVLC libvlc = mLibVLC;
        if (mMediaPlayer != null) {
            // Callback removal and view detachment stay on the calling thread because they touch
            // this view's layout; only the native stop and release move to the worker.
            mp.getVLCVout().removeCallback(this);
            mp.getVLCVout().detachViews();
        }
        mMediaPlayer = null;
        mMedia = null;
        mLibVLC = null;
        mEncounteredError = false;
        // Native stop/release can block, so it runs off the UI thread
        new Thread(() -> {
            if (mp != null) {
                mp.stop();
                mp.release();
            }
            if (m != null) {
                m.release();
            }
            if (libvlc != null) {
                libvlc.release();
            }
        }).start();
        isPlayError = false;
        isStartRTSPing = false;
    }

    /**
     * Scales down to a quarter, blurs with the RenderScript intrinsic at radius 18, then scales
     * back up with filtering. For 1920x1080 the blur runs on 480x270, so the effective spread at
     * full size is about four times the radius. Math.max keeps very small inputs valid: a width of
     * 3 becomes 1 instead of 0. The input is not recycled here; the caller owns it.
     */
    private Bitmap blurBitmap(Bitmap input) {
        if (input == null) return null;
        RenderScript rs = RenderScript.create(mContext.get());
        int smallW = Math.max(1, input.getWidth() / 4);
        int smallH = Math.max(1, input.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(input, smallW, smallH, false);
        Bitmap blurredSmall = Bitmap.createBitmap(smallW, smallH, Bitmap.Config.ARGB_8888);
        Allocation allocIn = Allocation.createFromBitmap(rs, small,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation allocOut = Allocation.createTyped(rs, allocIn.getType());
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blurScript.setRadius(18f);
        blurScript.setInput(allocIn);
        blurScript.forEach(allocOut);
        allocOut.copyTo(blurredSmall);
        Bitmap result = Bitmap.createScaledBitmap(blurredSmall, input.getWidth(), input.getHeight(), true);
        small.recycle();
        blurredSmall.recycle();
        rs.destroy();
        return result;
    }

    /**
     * Depth-first search in child order that returns the first SurfaceView found, or null when the
     * subtree has none.
     */
    private SurfaceView findSurfaceView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SurfaceView) {
                return (SurfaceView) child;
            } else if (child instanceof ViewGroup) {
                SurfaceView found = findSurfaceView((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * With no valid surface, the player is released at once and the overlay is left unchanged.
     * Otherwise PixelCopy reads the surface asynchronously, and the player is released only in the
     * callback, after the copy has finished, whether or not it succeeded.
     */
    public void captureLastFrameAndRelease() {
        SurfaceView surfaceView = findSurfaceView(binding.vlcVideoLayout);
        if (surfaceView == null || surfaceView.getHolder().getSurface() == null
                || !surfaceView.getHolder().getSurface().isValid()) {
            releasePlayerInternal();
            return;
        }

        // Sized from the SurfaceView, so the copy keeps the on-screen resolution.
        final Bitmap bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Keep a blurred copy of the last frame to show until the next stream draws
        PixelCopy.request(surfaceView, bitmap, copyResult -> {
            if (copyResult == PixelCopy.SUCCESS) {
                Bitmap blurred = blurBitmap(bitmap);
                if (blurred != null) {
                    // Only one blurred frame is kept; the old one is recycled before the static
                    // field is replaced.
                    if (sLastBlurredBitmap != null && !sLastBlurredBitmap.isRecycled()) {
                        sLastBlurredBitmap.recycle();
                    }
                    sLastBlurredBitmap = blurred;
                    binding.ivBlurOverlay.setImageBitmap(blurred);
                    binding.ivBlurOverlay.setVisibility(VISIBLE);
                }
                bitmap.recycle();
            }
            releasePlayerInternal();
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Hides the view only; the static bitmap stays available for the next instance.
     */
    public void hideBlurOverlay() {
        binding.ivBlurOverlay.setVisibility(GONE);
    }

    /**
     * start calls this so that later inits do not restore a frame from an older stream; the
     * ImageView keeps any bitmap it already shows until hideBlurOverlay runs.
     */
    private void clearLastBlurredBitmap() {
        if (sLastBlurredBitmap != null) {
            // A frame that the overlay still shows is only dropped, since drawing a recycled
            // bitmap throws.
            if (!sLastBlurredBitmap.isRecycled() && binding.ivBlurOverlay.getVisibility() != VISIBLE) {
                sLastBlurredBitmap.recycle();
            }
            sLastBlurredBitmap = null;
        }
    }

    /**
     * Public release entry used by the EndReached event and showDisConnectView; it always goes
     * through the frame capture.
     */
    public void releasePlayer() {
        captureLastFrameAndRelease();
    }

    /**
     * The delayed lambda reads this.path when it runs, not when it is posted. A second start
     * within 200 ms therefore makes both pending calls use the newer path. If full screen was on,
     * exitFullScreen has already turned it off and created a player, and the delayed call replaces
     * it.
     */
    public void start(String path, boolean replay, int networkCaching) {
        clearLastBlurredBitmap();
        Log.d(TAG, "start() called with: isPlayError=" + isPlayError + ", path=" + path);
        this.path = path;
        // In this branch no delayed call is posted: exitFullScreen re-adds the view to mContainer
        // and creates the player itself, with a caching of 300, so the networkCaching argument is
        // not used.
        if (isPlayError) {
            isPlayError = false;
            if (mContainer != null) {
                mContainer.removeView(this);
            }
            exitFullScreen();
        } else {
            if (isFullscreen) {
                exitFullScreen();
            }
            // Posted on the application-wide handler; the lambda captures replay and
            // networkCaching at posting time.
            BaseApplication.handler.postDelayed(() -> createPlayer(this.path, replay, networkCaching), 200);
            this.path = path;
        }
        isPlayError = false;
    }

    @Override
    public void startPlay() {

    }

    @Override
    public void setSDCardState(boolean hasSDCard) {

    }

    @Override
    public void releasePlay() {

    }

    @Override
    public void startForcePlay() {

    }

    @Override
    public void resumePlay() {
        isResumePlay();
    }

    @Override
    public boolean isResumePlay() {
        return false;
    }

    @Override
    public void onSurfacesDestroyed(IVLCVout ivlcVout) {

    }

    @Override
    public void onSurfacesCreated(IVLCVout ivlcVout) {
        // The overlay is hidden after a fixed 700 ms, not on a first-frame event, so a slow first
        // frame can still show an empty surface.
        BaseApplication.handler.postDelayed(this::hideBlurOverlay, 700);
    }

    /**
     * Adds this view to the container; adding a view that already has a parent throws
     * IllegalStateException, so this must not be repeated without removing the view first.
     */
    @Override
    public void setSpaceView(FrameLayout spaceView) {
        mContainer = spaceView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContainer.addView(this, lp);
    }

    @Override
    public void setOnViewClickListener(IRTSPView.OnRTSPViewClickListener listener) {
        this.mRTSPListener = listener;
    }

    @Override
    public boolean isFullScreen() {
        // Reflects the last enterFullScreen or exitFullScreen call, not the isFullscreen flag.
        return mCurPlayMode == MODE_FULL_SCREEN;
    }

    /**
     * Hides the status bar, requests landscape and moves this view from mContainer into the
     * activity's content view before rebuilding the player. It does not set isFullscreen; callers
     * set it first. If no URL has been played yet, path is null and createPlayer returns without
     * doing anything.
     */
    public void enterFullScreen() {
        mCurPlayMode = MODE_FULL_SCREEN;
        Activity act = PageManager.getCurrentActivity();
        ImmersionBar.hideStatusBar(act.getWindow());
        Context context = mContext.get();
        if (context != null) {
            AppUtils.scanForActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewGroup decor = AppUtils.scanForActivity(context).findViewById(android.R.id.content);
            if (mContainer != null) {
                // The view is removed from its old parent first, because the decor's addView would
                // otherwise throw.
                mContainer.removeView(this);
            }
            decor.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            binding.fullScreen.setImageResource(R.mipmap.ic_player_shrink);
            createPlayer(path,true,300);
        }
    }

    /**
     * Reverses enterFullScreen: it shows the status bar, requests portrait, moves the view back
     * into mContainer and rebuilds the player with caching 300.
     */
    @Override
    public void exitFullScreen() {
        isFullscreen = false;
        mCurPlayMode = MODE_NORMAL;
        Activity act = PageManager.getCurrentActivity();
        ImmersionBar.showStatusBar(act.getWindow());
        Context context = mContext.get();
        if (context != null) {
            AppUtils.scanForActivity(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup decor = AppUtils.scanForActivity(context).findViewById(android.R.id.content);
            // A no-op when the view is not a child of the content view, as in normal mode.
            decor.removeView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // removeAllViews clears every child of the container, not only this view, before this
            // view is re-added.
            mContainer.removeAllViews();
            mContainer.addView(this, layoutParams);

            binding.fullScreen.setImageResource(R.mipmap.ic_player_enlarge);
            createPlayer(path,true,300);
        }
    }

    @Override
    public int getPlayState() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public void stopPlay(boolean isSave) {

    }

    /**
     * The isConnected guard makes repeated calls harmless. If no valid surface exists,
     * releasePlayer runs releasePlayerInternal at once while isConnected is still true, so
     * stopPlayView shows playBtn and the lines below hide it again. If the PixelCopy path is
     * taken, the release runs later with isConnected already false, and stopPlayView then only
     * clears isStartRTSPing.
     */
    @Override
    public void showDisConnectView() {
        if (isConnected) {
            releasePlayer();
            isConnected = false;
            binding.vlcVideoLayout.setKeepScreenOn(false);
            binding.noSdcardIv.setVisibility(View.GONE);
            binding.noDeviceView.setVisibility(View.VISIBLE);
            binding.noPlay.setVisibility(View.GONE);
            binding.recordingView.setVisibility(View.GONE);
            binding.audioStateBtn.setVisibility(View.GONE);
            binding.deviceTimeTv.setVisibility(View.GONE);
            // Message 1 drives the TimeHandler clock; removing it stops the time display.
            if (mTimeHandler.hasMessages(1)) {
                mTimeHandler.removeMessages(1);
            }
            binding.playBtn.setVisibility(View.GONE);
            binding.rbRec.setVisibility(View.GONE);
            binding.fullScreen.setVisibility(View.GONE);
            binding.ivFR.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeAudioState(boolean enable) {
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Marks the view connected and shows one of two idle layouts: the noPlay view for a
     * no-recorder device, or only the play button otherwise. Both stop the clock.
     */
    @Override
    public void showConnectView() {
        isConnected = true;
        if (StringUtils.isNoRecorderDevice()){
            binding.noDeviceView.setVisibility(View.GONE);
            binding.noPlay.setVisibility(View.VISIBLE);
            binding.playBtn.setVisibility(View.GONE);
            binding.rbRec.setVisibility(View.GONE);
            binding.noSdcardIv.setVisibility(View.GONE);
            binding.audioStateBtn.setVisibility(View.GONE);
            binding.deviceTimeTv.setVisibility(View.GONE);
            binding.recordingView.setVisibility(View.GONE);
            binding.fullScreen.setVisibility(View.GONE);
            binding.ivFR.setVisibility(View.GONE);
            if (mTimeHandler.hasMessages(1)) {
                mTimeHandler.removeMessages(1);
            }
            invalidate();

        }else {
            binding.noPlay.setVisibility(View.GONE);
            binding.noDeviceView.setVisibility(View.GONE);
            binding.playBtn.setVisibility(View.VISIBLE);
            binding.rbRec.setVisibility(View.GONE);
            binding.noSdcardIv.setVisibility(View.GONE);
            binding.audioStateBtn.setVisibility(View.GONE);
            binding.deviceTimeTv.setVisibility(View.GONE);
            if (mTimeHandler.hasMessages(1)) {
                mTimeHandler.removeMessages(1);
            }
            binding.recordingView.setVisibility(View.GONE);
            binding.fullScreen.setVisibility(View.GONE);
            binding.ivFR.setVisibility(View.GONE);
            invalidate();
        }
    }

    /**
     * Has no effect until showConnectView has set isConnected. Sending message 1 starts the clock,
     * which then reposts itself every second.
     */
    public void startPlayView(){
        if (isConnected) {
            binding.playBtn.setVisibility(View.GONE);
            binding.audioStateBtn.setVisibility(View.VISIBLE);
            binding.deviceTimeTv.setVisibility(View.VISIBLE);
            binding.ivFR.setVisibility(hasFR ? View.VISIBLE : View.GONE);
            mTimeHandler.sendEmptyMessage(1);
            binding.fullScreen.setVisibility(View.VISIBLE);
            binding.ivFR.setImageResource(mCameraId == 0 ? R.mipmap.icon_view_front : R.mipmap.icon_view_rear);
            // This brand never shows the record button; setRecordState applies the same rule.
            if(StringUtils.is8629Brand()){
                binding.rbRec.setVisibility(View.GONE);
            }else {
                binding.rbRec.setVisibility(View.VISIBLE);
            }
            binding.vlcVideoLayout.setKeepScreenOn(true);
            isStartRTSPing = true;
        }
    }

    public void switchFR() {
        binding.ivFR.setImageResource(mCameraId == 0 ? R.mipmap.icon_view_front : R.mipmap.icon_view_rear);
    }

    /**
     * isStartRTSPing is cleared even when disconnected, although the views are changed only while
     * connected.
     */
    private void stopPlayView(){
        Log.i(TAG, "stopPlayView isConnected:" + isConnected);
        if (isConnected) {
            binding.playBtn.setVisibility(View.VISIBLE);
            binding.audioStateBtn.setVisibility(View.GONE);
            binding.deviceTimeTv.setVisibility(View.GONE);
            binding.ivFR.setVisibility(View.GONE);
            if (mTimeHandler.hasMessages(1)) {
                mTimeHandler.removeMessages(1);
            }
            binding.recordingView.setVisibility(View.GONE);
            binding.fullScreen.setVisibility(View.GONE);
            binding.noSdcardIv.setVisibility(View.GONE);
            binding.rbRec.setVisibility(View.GONE);
            binding.vlcVideoLayout.setKeepScreenOn(false);
        }
        isStartRTSPing = false;
    }

    /**
     * Records the state and, except for the 8629 brand, shows the recording indicator. The button
     * shows the stop image while recording and the record image while not.
     */
    @Override
    public void setRecordState(boolean recordState) {
        this.isRecord = recordState;
        if (StringUtils.is8629Brand()) {
            binding.rbRec.setVisibility(View.GONE);
            binding.recordingView.setVisibility(View.GONE);
        } else {
            binding.recordingView.setVisibility(recordState ? View.VISIBLE : View.GONE);
            binding.noSdcardIv.setVisibility(hasSDCard ? View.GONE : View.VISIBLE);
            binding.rbRec.setVisibility(View.VISIBLE);
            if (recordState) {
                binding.rbRec.setImageResource(R.drawable.sel_rec_stop_pic);
            } else {
                binding.rbRec.setImageResource(R.drawable.sel_rec_recording_pic);
            }
        }
    }

    /**
     * With no card, setRecordState(false) hides the recording indicator and, because hasSDCard is
     * now false, shows the no-SD icon; for the 8629 brand it only hides the record views and
     * leaves the no-SD icon as it was.
     */
    public void setHasSDCardState(boolean flag){
        hasSDCard = flag;
        if (!hasSDCard) {
            setRecordState(false);
        }else {
            binding.noSdcardIv.setVisibility(GONE);
        }

    }

    public void setVoiceState(boolean state){
        binding.audioStateBtn.setActivated(state);
    }

    /**
     * Static and holding the view weakly, so the listener registered on a native player does not
     * keep a discarded view alive. EndReached releases with frame capture, Playing and Stopped
     * forward messages, and an error only sets a flag.
     */
    private static class MyPlayerListener implements MediaPlayer.EventListener {
        private WeakReference<VLCRTSPView> mOwner;

        public MyPlayerListener(VLCRTSPView owner) {
            mOwner = new WeakReference<>(owner);
        }

        @Override
        public void onEvent(MediaPlayer.Event event) {
            VLCRTSPView player = mOwner.get();
            if (player == null) {
                return;
            }

            switch (event.type) {
                case MediaPlayer.Event.EndReached:
                    Log.w(TAG, "MediaPlayer EndReached");
                    player.releasePlayer();
                    break;
                case MediaPlayer.Event.Playing:
                    Log.e(TAG, "MediaPlayer Playing");
                    if (player.mHandler != null) {
                        Log.e(TAG, "MediaPlayer Playing 1");
                        Message msg = player.mHandler.obtainMessage();
                        // Sent on every Playing event, including the ones after each player
                        // rebuild on full-screen switches.
                        msg.arg1 = MSG_VIDEOVIEWER_START;
                        player.mHandler.sendMessage(msg);
                    }
                    if (player.mMediaPlayer != null) {
                        // Applied again each time playback starts, on top of the aspect ratio
                        // given in the LibVLC options.
                        player.mMediaPlayer.setAspectRatio("16:9");
                        player.mMediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);
                    }
                    break;
                case MediaPlayer.Event.Stopped:
                    Log.w(TAG, "MediaPlayer STOP");
                    if (player.mHandler != null) {
                        Message msg = player.mHandler.obtainMessage();
                        msg.arg1 = MSG_VIDEOVIEWER_STOP;
                        player.mHandler.sendMessage(msg);
                    }
                    break;
                case MediaPlayer.Event.EncounteredError:
                    Log.e(TAG, "MediaPlayer Error");
                    player.mEncounteredError = true;
                    break;
                case MediaPlayer.Event.Buffering:
                    Log.e(TAG, "MediaPlayer Buffering:" + event.getBuffering());
                    break;
            }
        }
    }

    @Override
    public void onStreamViewEvent(int event) {

    }

    /**
     * Message 1 reposts itself every second while the text view is alive; it is held weakly, so a
     * discarded view ends the clock. Removing message 1 stops the clock.
     */
    private static class TimeHandler extends Handler {
        private WeakReference<TextView> mTextView;
        /**
         * Formats the current time as year/month/day followed by hour:minute:second on a 24-hour
         * clock, in the device locale.
         */
        private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

        public TimeHandler(TextView textView) {
            this.mTextView = new WeakReference<>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextView tv = mTextView.get();
            if (tv != null) {
                tv.setText(mDateFormat.format(System.currentTimeMillis()));
                // The message reposts itself only while the TextView is still reachable, so the
                // clock stops by itself once the view is collected.
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

}
