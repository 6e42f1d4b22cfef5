/*
 * Drives the camera settings screen against the camera double from TestEnv. It waits for the list
 * to load and reads one value row. It changes the resolution through the picker and EV through the
 * seek bar, syncs the time, then runs the three actions that ask for confirmation. Each change is
 * checked in the camera's stored values and, where the screen reads the list again, in the row's
 * text. All steps share one activity and one camera, so later checks see earlier writes; the menu
 * reset is what puts resolution and EV back to their first values.
 */
package com.syranex.roadgidx9

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syranex.roadgidx9.activity.DeviceSetting2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The camera's settings list (values + menu XML), the picker, the EV bar, sync time and the confirmed actions. */
@RunWith(HttpComponentsTestRunner::class)
class DeviceSettingTest {

    private val cam = TestEnv.camera()

    @Test
    fun listPickerEvTimeAndConfirmedActions() {
        TestEnv.wifiAddress("192.72.1.100")
        val a = Robolectric.buildActivity(DeviceSetting2Activity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        TestEnv.waitFor { a.list.isNotEmpty() }
        // Scrolls to the row and idles the main looper first, so the RecyclerView has laid out a
        // holder for that position. A null title picks the untitled row, the EV bar, which is
        // fourth in the list.
        fun row(title: String?): View {
            val i = a.list.indexOfFirst { it.title == title }
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            return rv.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun confirm(title: String, text: String) {
            row(title).findViewById<View>(R.id.tv_btn).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(text, dialog.findViewById<TextView>(R.id.tv_content).text.toString())
            dialog.findViewById<View>(R.id.tv_sure).performClick()
        }
        assertEquals(listOf("VIDEO RESOLUTION", "LOOPING VIDEO", "G-SENSOR", null, "SYNC TIME"), a.list.take(5).map { it.title })
        assertEquals("1080P 30fps", row("VIDEO RESOLUTION").findViewById<TextView>(R.id.tv_msg).text.toString())

        // Picker item 1 is the value the camera stores as 1440P30, which the row then shows as
        // "1440P 30fps", in the same form as 1080P30 shown as "1080P 30fps".
        row("VIDEO RESOLUTION").performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(picker).clickOnItem(1)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestEnv.waitFor { cam.get("Camera.Menu.VideoRes") == "1440P30" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))   // the list is read again
        TestEnv.waitFor { row("VIDEO RESOLUTION").findViewById<TextView>(R.id.tv_msg).text.toString() == "1440P 30fps" }

        val sb = row(null).findViewById<SeekBar>(R.id.sb)
        assertEquals(6, sb.progress)   // Camera.Menu.EV=EV0
        // Feeds the listener what a drag from 6 (EV0) to 9 would send, ending with tracking
        // stopped; the camera should then hold EVP100.
        shadowOf(sb).onSeekBarChangeListener.run { onProgressChanged(sb, 9, true); onStopTrackingTouch(sb) }
        TestEnv.waitFor { cam.get("Camera.Menu.EV") == "EVP100" }

        row("SYNC TIME").findViewById<View>(R.id.tv_btn).performClick()
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == "Command succeeded." }
        // The time sent is four digits followed by five groups, each a dollar sign and two digits.
        assertTrue(cam.get("TimeSettings")!!.matches(Regex("\\d{4}(\\$\\d\\d){5}")))

        confirm("SD FORMAT", "Formatting erases all files on the SD card. Continue?")
        TestEnv.waitFor { cam.cardDir().list()!!.isEmpty() }
        confirm("MENU RESET", "Restore the recorder's factory settings now?")
        TestEnv.waitFor { cam.get("Camera.Menu.VideoRes") == "1080P30" && cam.get("Camera.Menu.EV") == "EV0" }
        confirm("EDOG DEL POI", "Delete all POI data on the recorder?")
        TestEnv.waitFor { cam.get("EdogDelPOI") == "0" }
    }
}
