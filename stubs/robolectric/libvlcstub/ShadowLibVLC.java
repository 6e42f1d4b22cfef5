// Stand-in for libvlc's native player (test only): libvlc's own classes run, and its native
// libraries, which cannot load on the test host, are not loaded. Its other native methods do
// nothing (instrumentedPackages=org.videolan.libvlc in robolectric.properties).
package libvlcstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.LibVLC;

@Implements(value = LibVLC.class, isInAndroidSdk = false)
public class ShadowLibVLC {

    @Implementation
    protected static void loadLibraries() {
    }
}
