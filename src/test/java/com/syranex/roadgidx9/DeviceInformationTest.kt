/*
 * Opens DeviceInformationActivity against the server from TestEnv.camera() and checks the rows it
 * fills from the camera's replies. open() waits until a chosen last row has a value, because each
 * row starts as its label ending in ": " and is filled after the replies arrive. The fourth
 * FWversion field is the firmware code: at 55 the SD rows are asked for and shown, while with the
 * server's default code they stay hidden and no Camera.sd. request is made.
 */
package com.syranex.roadgidx9

import android.view.View
import android.widget.TextView
import com.syranex.roadgidx9.activity.DeviceInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The camera's versions, Wi-Fi name, SD sizes (firmware code 50 and up) and find device. */
@RunWith(HttpComponentsTestRunner::class)
class DeviceInformationTest {

    private val cam = TestEnv.camera()

    /** The screen, once the row [last] shows a value after its label. */
    private fun open(last: Int): (Int) -> TextView {
        val a = Robolectric.buildActivity(DeviceInformationActivity::class.java).setup().get()
        TestEnv.waitFor { !a.findViewById<TextView>(last).text.endsWith(": ") }
        // Later lookups go through this function so each test can read any row of the same screen.
        return { id -> a.findViewById(id) }
    }

    @Test
    fun showsVersionsWifiSdSizesAndFindsDevice() {
        // Fields: brand, version, date, firmware code 55, data version 7, radar version 6; the
        // remaining ones are not shown on this screen.
        cam.set("Camera.Menu.FWversion", "DEMO,V2.1,20270101,55,7,6,1,2,1")
        val view = open(R.id.tv_sd_free)
        assertEquals("Firmware version: V2.1", view(R.id.tv_version).text.toString())
        assertEquals("Firmware date: 20270101", view(R.id.tv_date).text.toString())
        assertEquals("Data version: 7", view(R.id.tv_data).text.toString())
        assertEquals("Radar version: 6", view(R.id.tv_radar).text.toString())
        assertEquals("Current Wi-Fi: CarDV", view(R.id.tv_wifi_name).text.toString())
        // The total shows two decimals while a whole free size shows none.
        assertEquals("SD card capacity: 29.72GB", view(R.id.tv_sd_total).text.toString())
        assertEquals("SD card free space: 20GB", view(R.id.tv_sd_free).text.toString())

        // Find device sets FindCamera to 1 on the server and confirms with a toast.
        view(R.id.tv_find_device).performClick()
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == "The recorder has been found." }
        assertEquals("1", cam.get("FindCamera"))
    }

    @Test
    fun firmwareBelow50HasNoSdRows() {
        val view = open(R.id.tv_wifi_name)   // the stand-in's firmware code is 40
        assertEquals("Radar version: 5", view(R.id.tv_radar).text.toString())
        assertEquals(View.GONE, view(R.id.tv_sd_total).visibility)
        assertFalse(cam.requests().any { it.contains("Camera.sd.") })
    }
}
