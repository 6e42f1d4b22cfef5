// Stand-in for com.google.android.exoplayer2 (a renderer; no decoding), written from the app's callers.
package com.google.android.exoplayer2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A player that keeps its state (item, prepared, play/pause) but decodes nothing. */
public interface ExoPlayer {

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void release();

    boolean isPlaying();

    MediaItem getCurrentMediaItem();

    /** Told after every state change (PlayerView uses it to redraw its text). */
    interface Listener {
        void onEvents(ExoPlayer player);
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    final class Builder {

        public Builder(Context context) {
        }

        public ExoPlayer build() {
            // The real Builder's player decodes and renders media; this one only records the item
            // and the prepared and play flags.
            return new StatePlayer();
        }

        private static final class StatePlayer implements ExoPlayer {

            private final List<Listener> listeners = new ArrayList<>();
            private MediaItem item;
            private boolean prepared;
            private boolean playWhenReady;

            @Override
            public void setMediaItem(MediaItem mediaItem) {
                item = mediaItem;
                changed();
            }

            @Override
            public void prepare() {
                prepared = true;
                changed();
            }

            @Override
            public void play() {
                playWhenReady = true;
                changed();
            }

            @Override
            public void pause() {
                playWhenReady = false;
                changed();
            }

            @Override
            public void release() {
                prepared = false;
                playWhenReady = false;
                changed();
                listeners.clear();
            }

            @Override
            public boolean isPlaying() {
                // This is true once prepare, play and an item are all set. The real player reports
                // playing only after buffering reaches its ready state.
                return prepared && playWhenReady && item != null;
            }

            @Override
            public MediaItem getCurrentMediaItem() {
                return item;
            }

            @Override
            public void addListener(Listener listener) {
                listeners.add(listener);
            }

            @Override
            public void removeListener(Listener listener) {
                listeners.remove(listener);
            }

            private void changed() {
                for (Listener l : new ArrayList<>(listeners)) {
                    l.onEvents(this);
                }
            }
        }
    }
}
