/*
 * Tests how a connectivity broadcast leads to the camera's brand being read and cached and to the
 * online listeners being told, and checks NetHelper's parsing and download rules. The first test
 * sets a Wi-Fi address, sends CONNECTIVITY_ACTION and waits for each listener call; the address
 * decides whether the recorder counts as online and whether ForderFragment's recorder entries
 * show. The second feeds FWversion strings with different field counts to NetHelper.getBrand and
 * reads every cached key back. The third runs pathJson, configMsg and loadAppConfig against files
 * under stubs/server-data and against bad or missing replies.
 */
package com.syranex.roadgidx9

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.syranex.roadgidx9.activity.HotSpotModeActivity
import com.syranex.roadgidx9.activity.MainActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.base.DVTimeController
import com.syranex.roadgidx9.factory.FragmentFactory
import com.syranex.roadgidx9.fragment.ForderFragment
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.CacheUtils
import com.twy.network.business.Net
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File

/** A connectivity change checks the camera's Wi-Fi, caches its brand and reaches the online listeners; NetHelper's rules. */
@RunWith(HttpComponentsTestRunner::class)
class DeviceOnlineTest {

    private val cam = TestEnv.camera()
    private val app = BaseApplication.instance

    @Test
    fun connectivityChangeCachesBrandAndTogglesRecorderEntries() {
        cam.set("Camera.Menu.FWversion", "X9,V2.0,20270101,55,7,3,2,4,5")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dvr = (FragmentFactory.getMainFragment(1) as ForderFragment).binding!!.llDvr
        val seen = mutableListOf<Boolean>()
        DVTimeController.getInstance().registDeviceOnLineListener { seen.add(it) }
        // Waits for at least one more listener call than before, so each change adds its own entry
        // to seen.
        fun change(ip: String) {
            TestEnv.wifiAddress(ip)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            val n = seen.size
            TestEnv.waitFor { seen.size > n }
        }

        // On the second model's subnet the recorder is online, yet ForderFragment's recorder file
        // entries stay hidden; brand X9 and code 55 are cached from FWversion.
        change("192.72.2.100")   // the second model: no recorder file entries
        assertEquals(listOf(true), seen)
        assertEquals(View.GONE, dvr.visibility)
        assertEquals("X9", CacheUtils.getString("brand"))
        assertEquals(55, CacheUtils.getInt(app, "dvrRomVersionCode"))
        change("192.72.1.100")
        assertEquals(View.VISIBLE, dvr.visibility)
        // A non-camera address reports false and leaves the entries as the last online change set
        // them.
        change("10.0.0.7")
        assertEquals(listOf(true, true, false), seen)
        assertEquals(View.VISIBLE, dvr.visibility)   // offline leaves the entries as they were
    }

    @Test
    fun brandFieldsAreCachedByCount() {
        TestEnv.wifiAddress("192.72.1.100")
        // The activity only gives getBrand a top screen for its loading view.
        Robolectric.buildActivity(HotSpotModeActivity::class.java).setup()   // getBrand shows its loading on the top screen
        fun brand(fw: String): List<Any?> {
            cam.set("Camera.Menu.FWversion", fw)
            var done = false
            NetHelper.getBrand { done = true }
            TestEnv.waitFor { done }
            return listOf(CacheUtils.getString("brand"), CacheUtils.getString("fwVersion"), CacheUtils.getString("fwDate"),
                    *listOf("dvrRomVersionCode", "dataRomVersionCode", "radarVersionCode").map { CacheUtils.getInt(app, it) }.toTypedArray(),
                    CacheUtils.getString("radarType"), CacheUtils.getInt(app, "audioVersionCode"), CacheUtils.getInt(app, "resourceVersionCode"))
        }
        // Five fields fill brand to data code and leave radar -1, no radarType and audio and
        // resource 0; seven add radar 6 and type "2"; with nine fields the type is cached empty in
        // both rows here, and a blank radar field gives -1.
        assertEquals(listOf("A", "V1", "D1", 40, 3, -1, null, 0, 0), brand("A,V1,D1,40,3"))
        assertEquals(listOf("B", "V2", "D2", 41, 4, 6, "2", 0, 0), brand("B,V2,D2,41,4,6,2"))
        assertEquals(listOf("C", "V3", "D3", 42, 5, 7, "", 8, 9), brand("C,V3,D3,42,5,7,0,8,9"))
        assertEquals(listOf("D", "V4", "D4", 43, 6, -1, "", 1, 2), brand("D,V4,D4,43,6, ,3,1,2"))
        assertEquals("D", brand("E,V5,D5,44")[0])   // under five fields: nothing is taken
    }

    @Test
    fun pathJsonConfigAndAppConfig() {
        TestEnv.wifiAddress("10.0.0.7")
        val data = File("stubs/server-data/download/download_wifi_device")
        // Starts an async NetHelper call whose callback stores the value, then waits until it is
        // set; Unit serves as a non-null done marker.
        fun <T> call(start: ((T) -> Unit) -> Unit): T {
            var result: T? = null
            start { result = it }
            TestEnv.waitFor { result != null }
            return result!!
        }
        CacheUtils.setString("brand", "DEMO")
        call<Unit> { done -> NetHelper.pathJson { done(Unit) } }
        // With brand DEMO, pathJson caches the text of that brand's device_config.json from the
        // server data folder.
        assertEquals(File(data, "DEMO/device_config.json").readText(), CacheUtils.getString("device_config"))

        CacheUtils.setString("brand", "NOBRAND")   // no PathJson.json: 404
        call<Unit> { done -> NetHelper.pathJson { done(Unit) } }
        // The 404 does not leave the old value: device_config is cached as empty.
        assertEquals("", CacheUtils.getString("device_config"))

        CacheUtils.setString("device_config", "x")
        Net.getInstance().baseUrl = "http://downloads.example/download_wifi_device/app_public/terms.html"   // not JSON
        // configMsg on a non-JSON reply also overwrites a set device_config with empty.
        call<Unit> { done -> NetHelper.configMsg { done(Unit) } }
        assertEquals("", CacheUtils.getString("device_config"))

        // loadAppConfig reports true and caches appConfig.json's text under "config"; a non-JSON
        // reply makes it report false.
        assertTrue(call { done -> NetHelper.loadAppConfig { done(it) } })
        assertEquals(File(data, "app_public/appConfig.json").readText(), CacheUtils.getString("config"))
        cam.serve("/download_wifi_device/app_public/appConfig.json", "not json")
        assertFalse(call { done -> NetHelper.loadAppConfig { done(it) } })

        TestEnv.wifiAddress("192.72.1.100")   // the camera's Wi-Fi has no internet: nothing is asked
        val asked = cam.requests().size
        assertFalse(call { done -> NetHelper.loadAppConfig { done(it) } })
        // The unchanged request count shows the false result came without any request.
        assertEquals(asked, cam.requests().size)
    }
}
