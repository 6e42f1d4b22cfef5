/*
 * Walks the type 4 upgrade path from the hotspot hint screen to the connect screen and on to the
 * upload screen, passing the start Intent's extras along. The connect screen enables its next
 * button once it is ready and shows the current SSID. On each tap it checks the camera's SD card
 * state: an error state shows the SD error dialog and starts nothing, and a ready state starts the
 * upload screen with type and map unchanged.
 */
package com.syranex.roadgidx9

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.syranex.roadgidx9.activity.ConnectDeviceActivity
import com.syranex.roadgidx9.activity.HotSpotModeActivity
import com.syranex.roadgidx9.activity.UpdateDataDeviceNewActivity
import com.syranex.roadgidx9.utils.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Hotspot hint → connect screen (camera SSID, SD check) → the upload screen, for an upgrade of all (type 4). */
@RunWith(HttpComponentsTestRunner::class)
class HotSpotConnectTest {

    private val cam = TestEnv.camera()

    @Test
    fun connectShowsSsidChecksCardAndGoesOnToUpload() {
        CacheUtils.setString("brand", "DEMO")   // cached by getBrand when the phone joined the camera
        TestEnv.wifiAddress("192.72.1.100")
        // lsKey is a JSON array of keys, and map gives a file name for each key; the upload Intent
        // must carry map through as the same string.
        val start = Intent().putExtra("type", 4).putExtra("lsKey", "[\"0\"]").putExtra("map", "{\"0\":\"romDEMO41.bin\"}")
        val hot = Robolectric.buildActivity(HotSpotModeActivity::class.java, start).setup().get()
        hot.findViewById<View>(R.id.tv_next).performClick()

        val connect = Robolectric.buildActivity(ConnectDeviceActivity::class.java, shadowOf(hot).nextStartedActivity).setup().get()
        val next = connect.findViewById<TextView>(R.id.tv_next)
        TestEnv.waitFor { next.isEnabled }
        assertEquals("Current Wi-Fi: CarDV", connect.findViewById<TextView>(R.id.tv_wifi_name).text.toString())

        // The camera double's SD0 value is flipped between taps, so the same button is tested with
        // both card states.
        cam.set("Camera.Menu.SD0", "ERROR")
        next.performClick()
        TestEnv.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_sure)?.isShown == true }
        assertEquals(connect.getString(R.string.label_sd_error), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        assertNull(shadowOf(connect).nextStartedActivity)

        cam.set("Camera.Menu.SD0", "READY")
        next.performClick()
        var upload: Intent? = null
        TestEnv.waitFor { shadowOf(connect).nextStartedActivity?.also { upload = it } != null }
        assertEquals(UpdateDataDeviceNewActivity::class.java.name, upload!!.component!!.className)
        assertEquals(4, upload!!.getIntExtra("type", 0))
        assertEquals("{\"0\":\"romDEMO41.bin\"}", upload!!.getStringExtra("map"))
    }
}
