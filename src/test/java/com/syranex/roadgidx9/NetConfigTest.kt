/*
 * Opens the camera's Wi-Fi settings screen against the camera double and waits for the current
 * name and password to load. It then checks the two input rules, the length caps and a full send.
 * A refused send leaves the camera's SSID unchanged. An accepted one writes the name and key, sets
 * Net to reset, and returns to Main with a restart toast.
 */
package com.syranex.roadgidx9

import android.widget.EditText
import com.syranex.roadgidx9.activity.MainActivity
import com.syranex.roadgidx9.activity.NetConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The camera's Wi-Fi name and password: read, checked, sent, then the camera's network restarts. */
@RunWith(HttpComponentsTestRunner::class)
class NetConfigTest {

    private val cam = TestEnv.camera()

    @Test
    fun readsChecksSendsAndReactivates() {
        val a = Robolectric.buildActivity(NetConfigActivity::class.java).setup().get()
        val ssid = a.findViewById<EditText>(R.id.edt_wifi_ssid)
        val pwd = a.findViewById<EditText>(R.id.edt_wifi_pwd)
        val send = a.findViewById<android.view.View>(R.id.tv_updata)
        TestEnv.waitFor { ssid.text.toString() == "CarDV" }
        assertEquals("12345678", pwd.text.toString())

        // An empty name, and then a password under 8 characters, are each refused with a toast,
        // and nothing reaches the camera.
        ssid.setText("")
        send.performClick()
        assertEquals("Please enter the Wi-Fi name.", ShadowToast.getTextOfLatestToast())
        ssid.setText("RoadGid_2")
        pwd.setText("short")
        send.performClick()
        assertEquals("The password must be at least 8 characters long.", ShadowToast.getTextOfLatestToast())
        assertEquals("CarDV", cam.get("Net.WIFI_AP.SSID"))

        // a paste over the limits is cut to them
        ssid.setText("RoadGid_2".repeat(3))
        pwd.setText("newpass99".repeat(2))
        // The name is capped at 20 characters and the password at 16: a paste of 27 characters
        // keeps its first 20, and one of 18 keeps its first 16.
        assertEquals("RoadGid_2RoadGid_2Ro", ssid.text.toString())
        assertEquals("newpass99newpass", pwd.text.toString())
        ssid.setText("RoadGid_2")
        pwd.setText("newpass99")
        send.performClick()
        var next: android.content.Intent? = null
        TestEnv.waitFor { shadowOf(a).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("Updated successfully. The recorder is restarting.", ShadowToast.getTextOfLatestToast())
        assertEquals("RoadGid_2", cam.get("Net.WIFI_AP.SSID"))
        assertEquals("newpass99", cam.get("Net.WIFI_AP.CryptoKey"))
        assertEquals("reset", cam.get("Net"))
    }
}
