/*
 * Tests the update flows against the StubServer from TestEnv, with the app's camera address
 * pointed at it. Each test switches the phone's reported Wi-Fi address between an internet address
 * and a camera address, and seeds the CacheUtils keys that stand for the device's reported
 * versions. A flow downloads files into cacheDir/tmp, and UpdateDataDeviceNewActivity sends them
 * to the camera, mostly as FWupload.cgi segments, before a success screen opens. Robolectric does
 * not launch started activities, so each test builds the next screen from the Intent the previous
 * one recorded. Results are checked against the served bytes, the server's request log, toasts,
 * dialogs and log lines.
 */
package com.syranex.roadgidx9

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.syranex.roadgidx9.activity.AboutAsActivity
import com.syranex.roadgidx9.activity.ConnectDeviceActivity
import com.syranex.roadgidx9.activity.DataUpdateActivity
import com.syranex.roadgidx9.activity.DeviceUpgradActivity
import com.syranex.roadgidx9.activity.FirmwareUpdateActivity
import com.syranex.roadgidx9.activity.HotSpotModeActivity
import com.syranex.roadgidx9.activity.MainActivity
import com.syranex.roadgidx9.activity.RadarUpdateActivity
import com.syranex.roadgidx9.activity.StartUpdateAllActivity
import com.syranex.roadgidx9.activity.UpdataDeviceSuccessActivity
import com.syranex.roadgidx9.activity.UpdateDataDeviceNewActivity
import com.syranex.roadgidx9.factory.FragmentFactory
import com.syranex.roadgidx9.fragment.MineFragment
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.CacheUtils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Upgrade all, the single update screens (from the Device tab), the app update check (from Mine → About us), and the upload rules they rest on. */
@RunWith(HttpComponentsTestRunner::class)
class UpdateFlowsTest {

    /**
     * Robolectric's application, used for resources, CacheUtils, the tmp folder and the
     * package-manager shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Any address outside 192.72.x counts as off the camera's Wi-Fi, so the update list can be
     * read.
     */
    private val internet = "10.0.0.2"
    private val cameraWifi = "192.72.1.100"

    // The camera reports FWversion DEMO,V1.0.0,20261201,40,3,5,1: these are the keys NetHelper.getBrand caches.
    private fun device(brand: String = "DEMO", dvr: Int = 40, data: Int = 3, radar: Int = 5, radarType: String = "1") {
        // The defaults sit one step below what the server offers: dvr 40 downloads romDEMO41.bin
        // (V1.0.1), data 3 gives dataDEMO4, and radar 5 gives radarDEMO6. Passing 41, 4 and 6
        // makes the device up to date.
        CacheUtils.setString("brand", brand)
        CacheUtils.setString("radarType", radarType)
        CacheUtils.setInt(app, "dvrRomVersionCode", dvr)
        CacheUtils.setInt(app, "dataRomVersionCode", data)
        CacheUtils.setInt(app, "radarVersionCode", radar)
    }

    /**
     * The path is relative to the working directory and always points at the DEMO folder, even
     * when a test caches another brand.
     */
    private fun served(name: String) = File("stubs/server-data/download/download_wifi_device/DEMO/$name").readBytes()
    /**
     * The app downloads into this folder and also writes the upload segments here.
     */
    private fun tmp(name: String) = File(app.cacheDir, "tmp/$name")
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    // one "<label><version>" line per file sent
    private fun versions(a: Activity, vararg lines: Pair<Int, String>) = lines.joinToString("") { a.getString(it.first) + it.second + "\n" }
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * The prefix match counts every segment and every resend, whatever the query string.
     */
    private fun fwUploads(cam: StubServer) = cam.requests().count { it.startsWith("/cgi-bin/FWupload.cgi") }

    /**
     * The start comes after HTTP answers on other threads, so this waits for it. Each call
     * consumes one start, so two calls on one activity return its starts in order.
     */
    private fun started(a: Activity): Intent {
        TestEnv.waitFor { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity
    }

    /**
     * setClass changes the recorded Intent in place, so its extras reach the new activity; setup()
     * runs the lifecycle through resume.
     */
    private inline fun <reified T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    @Test
    fun upgradeAllDownloadsWhatIsNewerAndUploadsEachFile() {
        val cam = TestEnv.camera()
        device()
        TestEnv.wifiAddress(internet)
        val a = Robolectric.buildActivity(StartUpdateAllActivity::class.java).setup().get()
        a.binding!!.tvStart.performClick()
        // A visible progress bar means the download has begun, so Cancel will ask for confirmation
        // instead of retrying.
        TestEnv.waitFor { a.binding!!.pb.visibility == View.VISIBLE }
        // Cancel asks first; "no" keeps downloading
        a.binding!!.tvCancel.performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(a.getString(R.string.sure_cancel_downloading_file), ask.findViewById<TextView>(R.id.tv_content).text)
        ask.findViewById<View>(R.id.tv_cancel).performClick()
        TestEnv.waitFor { text(a, R.id.tv_pb_msg) == a.getString(R.string.download_complete_please_click_next) }
        // Each name is the kind, the brand and the new version number, so firmware at 40 becomes
        // romDEMO41.bin.
        assertArrayEquals(served("firmware.bin"), tmp("romDEMO41.bin").readBytes())
        assertArrayEquals(served("data.bin"), tmp("dataDEMO4.bin").readBytes())
        assertArrayEquals(served("radar.bin"), tmp("radarDEMO6.bin").readBytes())

        // Next goes straight to the upload only on the camera's Wi-Fi. Off it, Next leads through
        // the hotspot screens, as the Device tab test shows.
        TestEnv.wifiAddress(cameraWifi)
        a.binding!!.tvNext.performClick()
        val up = open<UpdateDataDeviceNewActivity>(started(a))
        // Before ROM 50 each file but the last opens the one-file success screen, whose Next checks the card and returns 200
        for ((key, msg) in listOf("0" to R.string.firmware_send_success_wait_auto_upgrading, "1" to R.string.data_send_success_wait_auto_upgrading)) {
            val request = started(up)
            val one = open<UpdataDeviceSuccessActivity>(Intent(request))
            // Keys 0, 1 and 2 mean firmware, data and radar. Each file is sent in that order.
            assertEquals(key, request.getStringExtra("key"))
            assertEquals(a.getString(msg), text(one, R.id.tv_msg))
            assertEquals(a.getString(R.string.next), text(one, R.id.tv_sure))
            click(one, R.id.tv_sure)
            TestEnv.waitFor { one.isFinishing }
            // Hands result code 200 back to the upload screen, which then sends the next file.
            shadowOf(up).receiveResult(request, 200, null)
        }
        // After the last file, radar, the upload screen opens the all-files success screen
        // directly.
        val all = open<UpdataDeviceSuccessActivity>(started(up))
        assertEquals(versions(a, R.string.firmware_version to "V1.0.1", R.string.data_version to "4", R.string.rader_version to "6"), text(all, R.id.tv_version_name))
        assertEquals(a.getString(R.string.all_file_send_success_wait_auto_upgrading), text(all, R.id.tv_msg))
        assertEquals(a.getString(R.string.label_sure), text(all, R.id.tv_sure))
        // The camera holds the same bytes, under the names the camera expects for each key
        assertArrayEquals(served("firmware.bin"), File(cam.uploadsDir(), "SD_CarDV.bin").readBytes())
        assertArrayEquals(served("data.bin"), File(cam.uploadsDir(), "edogdata.bin").readBytes())
        assertArrayEquals(served("radar.bin"), File(cam.uploadsDir(), "radar.bin").readBytes())
        // The firmware's three segments, plus one upload each for data and radar.
        assertEquals(3 + 1 + 1, fwUploads(cam))
    }

    @Test
    fun upgradeAllSaysNoListOrUpToDateOrOffersRetry() {
        val cam = TestEnv.camera()
        // These versions equal the server's, and the empty radar type, so nothing is newer once
        // the list loads.
        device(dvr = 41, data = 4, radar = 6, radarType = "")
        // on the camera's Wi-Fi there is no update list to read
        NetHelper.lastConfigError = ""
        TestEnv.wifiAddress(cameraWifi)
        val a = Robolectric.buildActivity(StartUpdateAllActivity::class.java).setup().get()
        a.binding!!.tvStart.performClick()
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.pathjson_load_failed) }

        // Off the camera's Wi-Fi the list loads, but every version is current.
        TestEnv.wifiAddress(internet)
        a.binding!!.tvStart.performClick()
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.current_devices_newest) }

        // radar type 2: the config names a file the server does not have
        CacheUtils.setString("radarType", "2")
        a.binding!!.tvStart.performClick()
        // After a failed download the Cancel button becomes a retry button.
        TestEnv.waitFor { text(a, R.id.tv_cancel) == a.getString(R.string.retry1) }
        assertEquals(a.getString(R.string.download_failed), text(a, R.id.tv_pb_msg))
        // Retry asks for the missing file a second time, so two requests reach the server.
        a.binding!!.tvCancel.performClick()
        TestEnv.waitFor { cam.requests().count { it.endsWith("radar2-missing.bin") } == 2 }
        // A failed download leaves no file behind under the next radar version's name.
        assertFalse(tmp("radarDEMO7.bin").exists())
    }

    @Test
    fun updatefileCntTellsTheCameraWhichFilesFollow() {
        val cam = TestEnv.camera()
        // At ROM 50 no one-file success screens appear, unlike the upgrade-all test at ROM 40.
        device(dvr = 50)
        // bits: 1 firmware, 2 data, 4 radar
        for ((keys, value) in listOf("0" to 1, "1" to 2, "2" to 4, "0,1" to 3, "0,2" to 5, "1,2" to 6, "0,1,2" to 7)) {
            val ks = keys.split(",")
            // The file names point at nothing in tmp, so the test sees only the count request and
            // the failure toast.
            val map = JSONObject().apply { ks.forEach { put(it, "absent$it.bin") } }
            // lsKey lists the keys as a JSON array, and map names the tmp file for each key, as
            // the screens send them.
            open<UpdateDataDeviceNewActivity>(Intent().putExtra("lsKey", JSONArray(ks).toString()).putExtra("map", map.toString()))
            TestEnv.waitFor { cam.requests().any { it.endsWith("property=updatefileCnt&value=$value") } }
            // no such file: the upload stops with a toast
            TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.load_error) }
        }
    }

    @Test
    fun deviceUpgradeRowsNeedABrand() {
        TestEnv.camera()
        val a = Robolectric.buildActivity(DeviceUpgradActivity::class.java).setup().get()
        val rows = listOf(R.id.ll_firmware_update to FirmwareUpdateActivity::class.java,
            R.id.ll_data_update to DataUpdateActivity::class.java, R.id.ll_radar_update to RadarUpdateActivity::class.java)
        // No brand has been cached, so every row only shows a toast.
        for ((row, _) in rows) {
            ShadowToast.reset()
            click(a, row)
            assertEquals(a.getString(R.string.no_device_brand), ShadowToast.getTextOfLatestToast())
        }
        // None of the three clicks started an activity.
        assertNull(shadowOf(a).nextStartedActivity)
        CacheUtils.setString("brand", "DEMO")
        for ((row, screen) in rows) {
            click(a, row)
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
    }

    /** Start, download to tmp/[fileName] until [ready] shows, Next on the camera's Wi-Fi ([wifi]), upload; returns the success screen. */
    private fun single(screen: Class<out Activity>, ready: Int, fileName: String, servedName: String, wifi: String = cameraWifi): Activity {
        // The single screens are given storage permission before they download.
        grantStorage()
        TestEnv.wifiAddress(internet)
        val a = Robolectric.buildActivity(screen).setup().get()
        click(a, R.id.tv_start)
        // Each screen shows its own ready text: next2 for firmware, next1 for data and next3 for
        // radar.
        TestEnv.waitFor { text(a, R.id.tv_pb_msg) == a.getString(ready) }
        assertArrayEquals(served(servedName), tmp(fileName).readBytes())
        TestEnv.wifiAddress(wifi)
        click(a, R.id.tv_next)
        val up = open<UpdateDataDeviceNewActivity>(started(a))
        // Dianzigou: the config request follows the platform request after 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val done = open<UpdataDeviceSuccessActivity>(started(up))
        assertEquals(a.getString(R.string.all_file_send_success_wait_auto_upgrading), text(done, R.id.tv_msg))
        return done
    }

    @Test
    fun firmwareScreenUploadsSegmentsAndResendsARejectedOne() {
        val cam = TestEnv.camera()
        device(dvr = 50)
        // The server answers one segment with 207, and the screen must send that segment again.
        cam.set("Test.reject207", "1")
        val done = single(FirmwareUpdateActivity::class.java, R.string.next2, "romDEMO41.bin", "firmware.bin")
        assertEquals(versions(done, R.string.firmware_version to "V1.0.1"), text(done, R.id.tv_version_name))
        assertTrue(cam.requests().any { it.endsWith("property=updatefileCnt&value=1") })
        // 250000 B in 101376 B segments: 3, the first sent twice (207), the last marked "end"
        val names = ShadowLog.getLogsForTag("twy").map { it.msg }.filter { it.contains("/tmp/SD_CarDV.bin") }
        // 250000 B in 101376 B parts gives 101376 + 101376 + 47248, so there are three segment
        // files. The segment the server rejected appears twice.
        assertEquals(listOf("SD_CarDV.bin000", "SD_CarDV.bin000", "SD_CarDV.bin001", "SD_CarDV.bin002end"), names.map { it.substringAfterLast('/') })
        // Three segments plus one resend.
        assertEquals(4, fwUploads(cam))
        // The camera joins the segments back into the full firmware file.
        assertArrayEquals(served("firmware.bin"), File(cam.uploadsDir(), "SD_CarDV.bin").readBytes())
    }

    @Test
    fun dataScreenOf8629BrandPostsTheZipWhole() {
        val cam = TestEnv.camera()
        device(brand = "DEMO8629")
        // For a brand ending in 8629, the data file is a zip whose name is the brand plus version
        // 4.
        val done = single(DataUpdateActivity::class.java, R.string.next1, "dataDEMO86294.zip", "data.bin")
        assertEquals(versions(done, R.string.data_version to "4"), text(done, R.id.tv_version_name))
        // The zip arrives under its own name, and nothing goes through FWupload.cgi.
        assertArrayEquals(served("data.bin"), File(cam.uploadsDir(), "dataDEMO86294.zip").readBytes())
        assertEquals(0, fwUploads(cam))
    }

    @Test
    fun radarScreenOnDianzigouResendsAnUnansweredOrRejectedLastSegment() {
        val cam = TestEnv.camera()
        device()
        // The server leaves one upload unanswered, and it also rejects one with 207. The screen
        // must get past both.
        cam.set("Test.dropUpload", "1")
        cam.set("Test.reject207", "1")
        // A 192.72.2.x address selects the Dianzigou path, which the Updata.radar and platform
        // requests below confirm.
        val done = single(RadarUpdateActivity::class.java, R.string.next3, "radarDEMO6.bin", "radar.bin", wifi = "192.72.2.100")
        assertEquals(versions(done, R.string.rader_version to "6"), text(done, R.id.tv_version_name))
        assertTrue(cam.requests().any { it.endsWith("property=Updata.radar") })
        // The platform request can arrive after the success screen, so the test waits for it.
        TestEnv.waitFor { cam.requests().any { it.endsWith("property=platform&value=android") } }
        // 24 B: one segment, unanswered once, rejected once, then sent again
        assertEquals(3, fwUploads(cam))
        assertArrayEquals(served("radar.bin"), File(cam.uploadsDir(), "radar.bin").readBytes())
    }

    @Test
    fun aSegmentThatCannotBeWrittenStopsTheUploadWithTheFailureDialog() {
        TestEnv.camera()
        device(dvr = 50)
        // Puts a downloaded firmware file in place, so the upload screen can run with no download
        // step.
        tmp("romDEMO41.bin").apply { parentFile!!.mkdirs() }.writeBytes(served("firmware.bin"))
        tmp("SD_CarDV.bin000").mkdirs()    // the first segment's file cannot be made
        val up = open<UpdateDataDeviceNewActivity>(Intent().putExtra("lsKey", "[\"0\"]").putExtra("map", "{\"0\":\"romDEMO41.bin\"}"))
        // The dialog comes from a worker thread's failure, so the test waits for it to show.
        TestEnv.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.transfer_failed_please_try_again),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        // After the failure, no success screen was started.
        assertNull(shadowOf(up).nextStartedActivity)
    }

    @Test
    fun anUnreachableCameraOnDianzigouLeavesThePlatformRequestWithoutACrash() {
        TestEnv.camera()
        device()
        // The cached 192.72.2.x ip takes this upload down the Dianzigou path.
        CacheUtils.setString("ip", "192.72.2.100")
        // Nothing listens on port 1 of the loopback address, so every camera request fails.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera_ip", "127.0.0.1:1").commit()
        // A radar file is placed in tmp, so the upload starts at once.
        tmp("radarDEMO6.bin").apply { parentFile!!.mkdirs() }.writeBytes(served("radar.bin"))
        // Collects what background threads throw uncaught within 500 ms. An empty list means the
        // failed requests did not end a worker thread.
        val errors = TestEnv.workerErrors {
            open<UpdateDataDeviceNewActivity>(Intent().putExtra("lsKey", "[\"2\"]").putExtra("map", "{\"2\":\"radarDEMO6.bin\"}"))
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun radarCancelAfterARetryAsksToStopTheNewDownload() {
        val cam = TestEnv.camera()
        device(radarType = "2")    // the config names a file the server does not have
        grantStorage()
        TestEnv.wifiAddress(internet)
        val a = open<RadarUpdateActivity>(Intent())
        click(a, R.id.tv_start)
        // The missing radar file fails the download, and Cancel turns into a retry button.
        TestEnv.waitFor { text(a, R.id.tv_cancel) == a.getString(R.string.retry1) }
        click(a, R.id.tv_cancel)
        // On this screen, retry first asks, in a dialog with a download button.
        TestEnv.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_download)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_download).performClick()
        // asked for again; its failure has not reached the main thread yet
        val end = System.currentTimeMillis() + 10000
        // The test waits here without idling the main looper. The second request has reached the
        // server, but its failure callback is still queued, so the screen still counts as
        // downloading.
        while (cam.requests().count { it.endsWith("radar2-missing.bin") } < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        // Cancel now asks before stopping the new download, instead of offering a second retry.
        click(a, R.id.tv_cancel)
        assertEquals(a.getString(R.string.sure_cancel_downloading_file),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun deviceTabUpgradeOffTheCameraWifiDownloadsTheFirmwareThenLeadsThroughTheHotspot() {
        TestEnv.camera()
        device()
        grantStorage()
        TestEnv.wifiAddress(internet)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This is the Device tab's update row on the main screen.
        click(main, R.id.ll_update)
        val upgrade = open<DeviceUpgradActivity>(started(main))
        click(upgrade, R.id.ll_firmware_update)
        val a = open<FirmwareUpdateActivity>(started(upgrade))
        click(a, R.id.tv_start)
        TestEnv.waitFor { text(a, R.id.tv_pb_msg) == a.getString(R.string.next2) }
        assertArrayEquals(served("firmware.bin"), tmp("romDEMO41.bin").readBytes())

        // off the camera's Wi-Fi: the hotspot hint over the Wi-Fi settings, then the camera's connect screen
        click(a, R.id.tv_next)
        val hot = open<HotSpotModeActivity>(started(a))
        // The same Next click also started the Wi-Fi settings, recorded after the hotspot screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started(a).action)
        click(hot, R.id.tv_next)
        // The connect screen checks the Wi-Fi address, so it is switched before that screen is
        // built.
        TestEnv.wifiAddress(cameraWifi)
        val connect = open<ConnectDeviceActivity>(started(hot))
        // Next on the connect screen stays disabled until the screen has finished with the camera,
        // which runs off the main thread.
        TestEnv.waitFor { connect.findViewById<View>(R.id.tv_next).isEnabled }
        click(connect, R.id.tv_next)
        val up = started(connect)
        assertEquals(UpdateDataDeviceNewActivity::class.java.name, up.component!!.className)
        // Only the firmware key is passed on, mapped to the file that was downloaded.
        assertEquals("{\"0\":\"romDEMO41.bin\"}", up.getStringExtra("map"))
    }

    @Test
    fun firmwareAndDataStartOnTheCameraWifiSayTheListDidNotLoad() {
        TestEnv.camera()
        device()
        grantStorage()
        NetHelper.lastConfigError = ""
        TestEnv.wifiAddress(cameraWifi)
        for (screen in listOf(FirmwareUpdateActivity::class.java, DataUpdateActivity::class.java)) {
            ShadowToast.reset()
            val a = Robolectric.buildActivity(screen).setup().get()
            click(a, R.id.tv_start)
            TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.pathjson_load_failed) }
            // The failed list load leaves the progress bar hidden, so no download seems to run.
            assertEquals(View.GONE, a.findViewById<View>(R.id.pb).visibility)
        }
    }

    @Test
    fun aboutCheckOffersTheNewerApkOnceAndStartsItsInstaller() {
        TestEnv.camera()
        TestEnv.wifiAddress(internet)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This switches the ViewPager to page 2; idling lets the Mine fragment be created before
        // it is fetched from FragmentFactory.
        click(main, R.id.rb_mime)
        shadowOf(Looper.getMainLooper()).idle()
        (FragmentFactory.getMainFragment(2) as MineFragment).binding.llAboutUs.performClick()
        val about = open<AboutAsActivity>(started(main))
        click(about, R.id.ll_check)
        // At the app's installed versionCode the offered version is not newer, so only a toast
        // appears.
        TestEnv.waitFor { ShadowToast.getTextOfLatestToast() == about.getString(R.string.new_latest_version) }

        // appConfig offers versionCode 1 with apkMinCode 1: an app at 0 must update
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        click(about, R.id.ll_check)
        TestEnv.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The sleep and the idle give any second update dialog time to show, so the count below
        // proves the offer appears once.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Stand-in release notes", shadowOf(dialog).message.toString())
        // The app is below apkMinCode, so the dialog offers no way to decline.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button starts a package installer that views the downloaded apk. Its bytes
        // must equal the served file.
        val install = started(about)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(File("stubs/server-data/download/download_wifi_device/app_public/app.apk").readBytes(),
            File(install.data!!.path!!).readBytes())
    }
}
