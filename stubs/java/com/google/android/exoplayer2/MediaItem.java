// Stand-in for com.google.android.exoplayer2 (a renderer; no decoding), written from the app's callers.
package com.google.android.exoplayer2;

import android.net.Uri;

/** What the player plays: a Uri. */
public final class MediaItem {

    private final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    public Uri getUri() {
        return uri;
    }
}
