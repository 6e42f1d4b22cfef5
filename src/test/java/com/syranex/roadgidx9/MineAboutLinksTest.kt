/*
 * Covers three areas against the camera double and the cached app config: the consent screen's
 * links, the Mine page's cache size, clearing and entries, and the About screen. The config is
 * loaded over the network once and then cached under "config". Setting that key to an empty string
 * while the phone is on the camera's Wi-Fi, with no network, is how the failure toasts are
 * reached. Each page link is the pages prefix, a page name and the current language. Small helpers
 * read the next started activity, click by id, compare the latest toast with a string resource,
 * and idle the main looper.
 */
package com.syranex.roadgidx9

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.syranex.roadgidx9.activity.AboutAsActivity
import com.syranex.roadgidx9.activity.DeviceSetting2Activity
import com.syranex.roadgidx9.activity.MainActivity
import com.syranex.roadgidx9.activity.PermissionMsgActivity
import com.syranex.roadgidx9.activity.SimpleWebviewActivity
import com.syranex.roadgidx9.activity.StartUpdateAllActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.entity.Language
import com.syranex.roadgidx9.factory.FragmentFactory
import com.syranex.roadgidx9.fragment.MineFragment
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Consent links, the Mine page, and About (version, pages, hardware dialog). */
@RunWith(HttpComponentsTestRunner::class)
class MineAboutLinksTest {

    private val cam = TestEnv.camera()
    private val pages = "http://downloads.example/download_wifi_device/app_public/"

    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    private fun toast(id: Int) = assertEquals(BaseApplication.instance.getString(id), ShadowToast.getTextOfLatestToast())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun consentLinksLoadTheConfigAndOpenTheLanguagesPage() {
        val consent = Robolectric.buildActivity(PermissionMsgActivity::class.java).setup().get()
        val notice = consent.findViewById<TextView>(R.id.tv_notice_read)
        val text = notice.text as Spanned
        // Sorting by start offset puts the spans in text order, so the first is the terms link and
        // the second the privacy link.
        val (terms, privacy) = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        terms.onClick(notice)
        TestEnv.waitFor { shadowOf(consent).peekNextStartedActivity() != null }
        val intent = next(consent)
        assertEquals(pages + "terms.html?lang=EN", intent.getStringExtra("url"))
        // The first tap loads the app config from the server before the page opens, so the test
        // waits for the start.
        assertTrue(cam.requests().contains("/download_wifi_device/app_public/appConfig.json"))

        val web = Robolectric.buildActivity(SimpleWebviewActivity::class.java, intent).setup().get()
        assertEquals(pages + "terms.html?lang=EN", shadowOf(web.binding!!.wv).lastLoadedUrl)
        assertEquals("Terms of Use", web.findViewById<TextView>(R.id.tv_title_center_msg).text.toString())
        click(web, R.id.ll_left)
        assertTrue(web.isFinishing)

        BaseApplication.language = Language.RU     // the config is cached now: no new load
        privacy.onClick(notice)
        assertEquals(pages + "privacy.html?lang=RU", next(consent).getStringExtra("url"))

        // no cached config and the phone on the camera's Wi-Fi (no internet): the load fails
        CacheUtils.setString("config", "")
        TestEnv.wifiAddress("192.72.1.100")
        terms.onClick(notice)
        // Idling lets the failed load post its toast, and no page is opened.
        idle()
        toast(R.string.appconfig_load_failed)
        assertNull(next(consent))
    }

    @Test
    fun minePageSizesAndClearsCacheAndOpensItsEntries() {
        // Emptying the cache dir first leaves the single 2048-byte file as its only content, which
        // the page shows as "2KB".
        BaseApplication.instance.cacheDir.listFiles()!!.forEach { it.deleteRecursively() }
        File(BaseApplication.instance.cacheDir, "a/b.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(2048))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The config is cached once Main has started; the Helper entry later builds its link from
        // it.
        TestEnv.waitFor { CacheUtils.getString("config") != null }
        click(main, R.id.rb_mime)
        idle()
        // Index 2 of the factory's main fragments is the Mine page that the rb_mime tap opened.
        val mine = FragmentFactory.getMainFragment(2) as MineFragment
        TestEnv.waitFor { mine.binding.tvSize.text == "2KB" }
        assertEquals(View.GONE, mine.binding.vRedPoint.visibility)     // apkVersionCode 1 = installed

        mine.binding.llClear.performClick()
        val clear = ShadowDialog.getLatestDialog()
        clear.findViewById<View>(R.id.tv_sure).performClick()
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == "Clear cache 2KB" }
        assertEquals("0KB", mine.binding.tvSize.text)
        assertEquals(0, BaseApplication.instance.cacheDir.list()!!.size)
        // A second clear, with 0KB left, finds nothing and shows no_cache.
        mine.binding.llClear.performClick()
        toast(R.string.no_cache)

        mine.binding.llAboutUs.performClick()
        assertEquals(AboutAsActivity::class.java.name, next(main).component!!.className)
        mine.binding.llHelper.performClick()
        assertEquals(pages + "help.html?lang=EN", next(main).getStringExtra("url"))
        // Clearing the held help URL and the cached config leaves the page nothing to build the
        // link from.
        mine.helpUrl = null
        CacheUtils.setString("config", "")
        mine.binding.llHelper.performClick()
        toast(R.string.config_load_failed)

        // not on the camera's Wi-Fi: a toast, then the system's Wi-Fi settings
        mine.binding.llDeviceSetting.performClick()
        toast(R.string.please_connect_hotspot_recorder)
        // The Wi-Fi settings screen starts only after a delay, so the looper is advanced by 500 ms
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next(main).action)
        TestEnv.wifiAddress("192.72.1.100")
        mine.binding.llDeviceSetting.performClick()
        assertEquals(DeviceSetting2Activity::class.java.name, next(main).component!!.className)

        // Device upgrade needs the cached brand; without it, only a toast shows.
        mine.binding.llDeviceUpgrad.performClick()
        toast(R.string.no_device_brand)
        CacheUtils.setString("brand", "DEMO")
        mine.binding.llDeviceUpgrad.performClick()
        assertEquals(StartUpdateAllActivity::class.java.name, next(main).component!!.className)

        // A config with apkVersionCode 2, above the installed 1, turns the red point on at the
        // next resume.
        CacheUtils.setString("config", """{"apkVersionCode": 2, "helpUrl": {"EN": "h"}}""")
        controller.pause().resume()
        assertEquals(View.VISIBLE, mine.binding.vRedPoint.visibility)

        // a size walk or a clear that ends after the page is gone has nothing left to show
        val errors = TestEnv.workerErrors {
            controller.pause().stop().destroy()
            mine.sizeChange()
            clear.findViewById<View>(R.id.tv_sure).performClick()
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aboutShowsVersionPagesAndHardwareInfoAfterFiveQuickTaps() {
        // No config is cached yet in this test, so the terms link fails with a toast.
        val none = Robolectric.buildActivity(AboutAsActivity::class.java).setup().get()
        click(none, R.id.tv_terms)
        toast(R.string.appconfig_load_failed)

        // Loads the config directly and waits for the cache, then fills in the values the hardware
        // dialog reads.
        NetHelper.loadAppConfig(null)
        TestEnv.waitFor { CacheUtils.getString("config") != null }
        val app = BaseApplication.instance
        CacheUtils.setString("brand", "DEMO")
        CacheUtils.setString("fwVersion", "V2.1")
        CacheUtils.setString("fwDate", "20261201")
        CacheUtils.setInt(app, "dataRomVersionCode", 5)
        CacheUtils.setInt(app, "dvrRomVersionCode", 7)
        CacheUtils.setInt(app, "radarVersionCode", 3)
        CacheUtils.setString("radarType", "0")
        CacheUtils.setInt(app, "resourceVersionCode", 2)
        val about = Robolectric.buildActivity(AboutAsActivity::class.java).setup().get()
        assertEquals("Version: 1.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
        click(about, R.id.tv_terms)
        assertEquals(pages + "terms.html?lang=EN", next(about).getStringExtra("url"))
        click(about, R.id.tv_privacy)
        assertEquals(pages + "privacy.html?lang=EN", next(about).getStringExtra("url"))

        // the taps' times are the wall clock's (not Robolectric's), so only quick taps are tested
        repeat(4) { click(about, R.id.iv_logo) }
        // Four quick taps show no dialog, and the fifth shows the hardware text: one line per
        // cached value, with integers printed as stored.
        assertNull(ShadowDialog.getLatestDialog())
        click(about, R.id.iv_logo)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("OSVersion:${Build.VERSION.RELEASE}\nBrand:DEMO\nFwVersion:V2.1\nFwDate:20261201\nDataVersion:5\n" +
            "FwCode:7\nRdVersion:3\nResVersion:2", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        assertFalse(dialog.isShowing)
    }
}
