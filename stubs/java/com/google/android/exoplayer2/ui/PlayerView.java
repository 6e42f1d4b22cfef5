// Stand-in for com.google.android.exoplayer2 (ui; a renderer, no video), written from the app's callers.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

/** Shows, on a dark background, the media's file name and whether it plays. */
public class PlayerView extends FrameLayout {

    private final TextView label;
    private final ExoPlayer.Listener listener = p -> update();
    private ExoPlayer player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(listener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(listener);
        }
        update();
    }

    private void update() {
        MediaItem item = player == null ? null : player.getCurrentMediaItem();
        String name = item == null ? "" : item.getUri().getLastPathSegment();
        // The real PlayerView draws the video surface and playback controls. This one only shows
        // the Uri's last path segment and Playing or Paused.
        label.setText(player == null ? "" : name + "\n" + (player.isPlaying() ? "Playing" : "Paused"));
    }
}
