/*
 * Runs the launch sequence and the main screen's tabs in Robolectric, building each activity
 * itself and checking only which activity the previous one asked to start. On a first run Splash
 * opens the consent screen and finishes; agreeing there starts MainActivity, and a second Splash
 * then goes straight to MainActivity. The tab test clicks the radio buttons and reads the
 * ViewPager page, then turns the page in code and reads which radio button is checked.
 */
package com.syranex.roadgidx9

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import android.widget.RadioButton
import com.syranex.roadgidx9.activity.MainActivity
import com.syranex.roadgidx9.activity.PermissionMsgActivity
import com.syranex.roadgidx9.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** First run asks for consent, agreeing opens Main and is remembered; the tabs drive the pages. */
@RunWith(HttpComponentsTestRunner::class)
class StartAndMainTest {

    /**
     * Takes, and so removes, the oldest recorded start; if nothing was started the call fails with
     * a null-pointer error rather than a clear assertion.
     */
    private fun nextStarted(activity: android.app.Activity): String =
        shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun firstRunShowsConsentThenMainIsRemembered() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(PermissionMsgActivity::class.java.name, nextStarted(splash))
        assertTrue(splash.isFinishing)

        val consent = Robolectric.buildActivity(PermissionMsgActivity::class.java).setup().get()
        consent.findViewById<android.view.View>(R.id.tv_agree).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(consent))

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(again))
    }

    @Test
    fun tabsSwitchPagesAndBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vp = main.findViewById<ViewPager>(R.id.vp)
        main.findViewById<RadioButton>(R.id.rb_folder).performClick()
        assertEquals(1, vp.currentItem)
        main.findViewById<RadioButton>(R.id.rb_mime).performClick()
        assertEquals(2, vp.currentItem)
        vp.currentItem = 0
        // Runs whatever the page change queued on the main looper before the radio button's state
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<RadioButton>(R.id.rb_car).isChecked)
    }
}
