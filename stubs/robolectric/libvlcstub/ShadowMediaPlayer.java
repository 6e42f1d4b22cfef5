// Stand-in for libvlc's native player (test only): the video output is not attached (the test
// host's SurfaceView has no Surface to draw on), and starting playback reports Playing through
// libvlc's own event path (the listener is called on the main looper); no stream is opened.
package libvlcstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

@Implements(value = MediaPlayer.class, isInAndroidSdk = false)
public class ShadowMediaPlayer {

    @RealObject
    private MediaPlayer player;

    @Implementation
    protected void attachViews(VLCVideoLayout surfaceFrame, DisplayManager dm, boolean subtitles, boolean textureView) {
    }

    @Implementation
    protected void nativePlay() {
        ReflectionHelpers.callInstanceMethod(MediaPlayer.class.getSuperclass(), player, "dispatchEventFromNative",
                ClassParameter.from(int.class, MediaPlayer.Event.Playing), ClassParameter.from(long.class, 0L),
                ClassParameter.from(long.class, 0L), ClassParameter.from(float.class, 0f),
                ClassParameter.from(String.class, null));
    }
}
