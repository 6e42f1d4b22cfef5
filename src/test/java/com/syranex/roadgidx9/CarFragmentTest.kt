/*
 * Tests CarFragment's live view on MainActivity's first page through which controls show, which
 * icons they carry and what commands reach the server from TestEnv.camera(). setUp starts that
 * server, caches a brand so the app treats a recorder as identified, then builds MainActivity.
 * online() pushes the online state straight through DVTimeController instead of a network change,
 * and play() builds on it as the common start: online, play click, then 200 ms of main-looper time
 * until the record button shows. rtsp() reaches the VLCRTSPView on FragmentFactory's page 0, whose
 * media URI tells which stream is playing.
 */
package com.syranex.roadgidx9

import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.syranex.roadgidx9.activity.DeviceInformationActivity
import com.syranex.roadgidx9.activity.MainActivity
import com.syranex.roadgidx9.base.DVTimeController
import com.syranex.roadgidx9.factory.FragmentFactory
import com.syranex.roadgidx9.fragment.CarFragment
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.view.VLCRTSPView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The live view on MainActivity's page 0, with the stand-in camera and libvlc's stood-in native player. */
@RunWith(HttpComponentsTestRunner::class)
class CarFragmentTest {

    private lateinit var cam: StubServer
    private lateinit var main: MainActivity

    private fun view(id: Int): View = main.findViewById(id)
    private fun shown(id: Int) = view(id).visibility == View.VISIBLE
    /**
     * Runs main-looper tasks due within ms of fake time; idle(0) runs only those already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * The resource id a view's drawable was created from, so icon states compare as R ids.
     */
    private fun icon(id: Int) = shadowOf((view(id) as ImageView).drawable).createdFromResId
    /**
     * The non-null assertion fails the test if page 0 has no live view.
     */
    private fun rtsp() = (FragmentFactory.getMainFragment(0) as CarFragment).rtspView!!

    private fun online(isOnLine: Boolean) {
        // Calls the registered online listeners directly, then runs what they posted to the main
        // looper.
        DVTimeController.getInstance().postDeviceOnLineListener(isOnLine)
        idle(0)
    }

    // Online, then play: the player starts 200 ms after the click and reports Playing.
    private fun play() {
        online(true)
        view(R.id.play_btn).performClick()
        idle(200)
        TestEnv.waitFor { shown(R.id.rb_rec) }
    }

    @Before
    fun setUp() {
        cam = TestEnv.camera()
        // Any brand other than an empty one or StringUtil's default marker makes
        // StringUtils.isNoRecorderDevice false.
        CacheUtils.setString("brand", "DEMO")   // a recorder has identified itself
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun onlinePlayOfflineAndEntries() {
        // Before any online event the no-device view shows, and tapping it opens the system Wi-Fi
        // settings.
        assertTrue(shown(R.id.no_device_view))
        view(R.id.no_device_view).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).nextStartedActivity.action)

        online(true)
        assertTrue(shown(R.id.play_btn) && !shown(R.id.no_device_view))
        view(R.id.play_btn).performClick()
        idle(200)
        TestEnv.waitFor { shown(R.id.full_screen) }
        // Playing swaps play_btn for the front/rear, audio and record controls.
        assertTrue(!shown(R.id.play_btn) && shown(R.id.iv_f_r) && shown(R.id.audio_state_btn) && shown(R.id.rb_rec))
        // The default stream is the front one; its URI has no cam query, unlike the rear stream in
        // the switch test.
        assertEquals("rtsp://127.0.0.1/liveRTSP/av4", rtsp().mMedia.uri.toString())
        TestEnv.waitFor { cam.requests().any { it.contains("Camera.Preview.MJPEG.status.record") } }

        // Offline hides the play and record controls and brings the no-device view back.
        online(false)
        assertTrue(shown(R.id.no_device_view) && !shown(R.id.play_btn) && !shown(R.id.rb_rec))

        // The camera entries need the camera's Wi-Fi.
        view(R.id.info).performClick()
        // Without the camera's Wi-Fi address the info entry only toasts; once TestEnv reports that
        // address it opens DeviceInformationActivity.
        assertEquals(main.getString(R.string.please_connect_hotspot_recorder), ShadowToast.getTextOfLatestToast())
        TestEnv.wifiAddress("192.72.1.100")
        view(R.id.info).performClick()
        assertEquals(DeviceInformationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordTogglesAndNeedsCard() {
        play()
        // In standby the record button carries the start drawable and flips to the stop drawable
        // while recording.
        assertEquals(R.drawable.sel_rec_recording_pic, icon(R.id.rb_rec))
        view(R.id.rb_rec).performClick()
        TestEnv.waitFor { shown(R.id.recording_view) }
        // Each click toggles the server's record status, Recording then back to Standby.
        assertEquals("Recording", cam.get("Camera.Preview.MJPEG.status.record"))
        assertEquals(R.drawable.sel_rec_stop_pic, icon(R.id.rb_rec))
        view(R.id.rb_rec).performClick()
        TestEnv.waitFor { !shown(R.id.recording_view) && icon(R.id.rb_rec) == R.drawable.sel_rec_recording_pic }
        assertEquals("Standby", cam.get("Camera.Preview.MJPEG.status.record"))

        // SD0 set to ERROR makes the next record click show the no-card toast and leave the status
        // at Standby.
        cam.set("Camera.Menu.SD0", "ERROR")
        view(R.id.rb_rec).performClick()
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.no_card) }
        assertEquals("Standby", cam.get("Camera.Preview.MJPEG.status.record"))
    }

    @Test
    fun frontRearSwitchesIconAndStream() {
        play()
        assertEquals(R.mipmap.icon_view_front, icon(R.id.iv_f_r))
        view(R.id.iv_f_r).performClick()
        TestEnv.waitFor { icon(R.id.iv_f_r) == R.mipmap.icon_view_rear }
        // The switch sets Camid to rear on the server; after 200 ms more the player reopens with a
        // cam=rear query.
        assertEquals("rear", cam.get("Camera.Preview.Source.1.Camid"))
        idle(200)
        assertEquals("rtsp://127.0.0.1/liveRTSP/av4?cam=rear", rtsp().mMedia.uri.toString())
    }

    @Test
    fun backOrACameraSwitchLeavesFullScreen() {
        play()
        // Full screen moves the view into the activity's content root; back returns it to fl_vlc
        // and clears both the isFullscreen field and isFullScreen().
        view(R.id.full_screen).performClick()
        assertTrue(rtsp().isFullScreen())
        assertEquals(android.R.id.content, (rtsp().parent as View).id)
        main.onBackPressed()
        assertFalse(rtsp().isFullscreen || rtsp().isFullScreen())
        assertEquals(R.id.fl_vlc, (rtsp().parent as View).id)

        // the other camera's stream starts in portrait
        view(R.id.full_screen).performClick()
        // A camera switch while in full screen also restores the portrait parent.
        view(R.id.iv_f_r).performClick()
        TestEnv.waitFor { icon(R.id.iv_f_r) == R.mipmap.icon_view_rear }
        assertFalse(rtsp().isFullscreen || rtsp().isFullScreen())
        assertEquals(R.id.fl_vlc, (rtsp().parent as View).id)
    }

    @Test
    fun theBlurredLastFrameStaysDrawableUntilTheNewStreamShows() {
        // the frame an earlier live view kept when it was released; a new live view shows it
        val frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Plants the frame in the private static by reflection; the MainActivity built after
        // TestEnv.clearStatics() shows it in iv_blur_overlay.
        VLCRTSPView::class.java.getDeclaredField("sLastBlurredBitmap").apply { isAccessible = true }.set(null, frame)
        TestEnv.clearStatics()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(shown(R.id.iv_blur_overlay))
        play()
        // Starting the new stream neither hides the overlay nor recycles the bitmap, so it can
        // still be drawn.
        assertTrue(shown(R.id.iv_blur_overlay))
        assertFalse(frame.isRecycled)
    }
}
