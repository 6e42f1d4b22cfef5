package com.syranex.roadgidx9

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Looper
import android.preference.PreferenceManager
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.entity.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration

/** Language from the locale, the camera Wi-Fi binding, the one-time cache→files migration. */
@RunWith(HttpComponentsTestRunner::class)
class BaseApplicationTest {

    @Test
    @Config(qualifiers = "ru")
    fun languageFollowsLocaleCameraWifiBindsAndCacheMovesOnce() {
        assertEquals(Language.RU, BaseApplication.language)
        val app = RuntimeEnvironment.getApplication() as BaseApplication

        // a Wi-Fi network appears: bound only when its address is the camera's 192.72.1.x (no traffic goes there)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val callback = shadowOf(cm).networkCallbacks.single()
        fun network(id: Int, address: String) = ShadowNetwork.newInstance(id).also {
            shadowOf(cm).setLinkProperties(it, LinkProperties().apply { addLinkAddress(LinkAddress(address)) })
            callback.onAvailable(it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        network(5, "192.168.1.20/24")
        assertNull(cm.boundNetworkForProcess)
        val dvr = network(7, "192.72.1.100/24")
        assertEquals(dvr, cm.boundNetworkForProcess)
        callback.onLost(dvr)
        assertNull(cm.boundNetworkForProcess)

        // the migration: files left in cacheDir move to filesDir/<Movies|Pictures>/<F|R>, on the first start only
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        TestEnv.waitFor { prefs.getBoolean("migrated_cache_to_files_v1", false) }   // this start's run (empty cache)
        prefs.edit().remove("migrated_cache_to_files_v1").commit()
        val names = listOf("Movies/2026_12_01_100000_F.MP4", "Movies/2026_12_01_100000_R.MP4", "Movies/b_R.mov",
            "Pictures/2026_12_01_104500_F.JPG", "Pictures/2026_12_01_104500_R.JPG")
        for (n in names) File(app.cacheDir, n).apply { parentFile!!.mkdirs() }.writeText(n)
        start(app)
        for ((n, fr) in names.zip(listOf("F", "R", "R", "F", "R"))) {
            assertFalse(File(app.cacheDir, n).exists())
            assertEquals(n, File(app.filesDir, n.replace("/", "/$fr/")).readText())
        }
        val late = File(app.cacheDir, "Movies/2026_12_02_090000_R.MP4").apply { writeText("late") }
        start(app)
        assertTrue(late.exists())
    }

    /** A fresh application on the same data folders, as a new process would start; waits for its threads. */
    private fun start(app: BaseApplication) {
        val fresh = BaseApplication()
        ReflectionHelpers.callInstanceMethod<Any>(fresh, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        val before = Thread.getAllStackTraces().keys
        fresh.onCreate()
        (Thread.getAllStackTraces().keys - before).forEach { it.join(5000) }
    }
}
