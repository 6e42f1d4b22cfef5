package com.syranex.roadgidx9

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.preference.PreferenceManager
import com.syranex.roadgidx9.base.DVTimeController
import com.syranex.roadgidx9.factory.FragmentFactory
import com.syranex.roadgidx9.net.NetHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import stubserver.StubServer
import java.io.File
import java.net.InetAddress
import java.nio.file.Files

/** Shared test set-up: the stand-in camera/download server, the phone's Wi-Fi address, and the app's statics. */
object TestEnv {

    private val server: StubServer by lazy {
        val dir = File("target/tmp").apply { mkdirs() }
        StubServer.start(Files.createTempDirectory(dir.toPath(), "camera").toFile()).also {
            // downloads.example is reached through the JVM's proxy setting; 127.0.0.1 stays direct.
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", it.port().toString())
        }
    }

    /** Fresh camera state, the app's camera address pointing at it, and no state left from earlier tests. */
    fun camera(): StubServer {
        server.reset()
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("camera_ip", "127.0.0.1:" + server.port()).commit()
        clearStatics()
        return server
    }

    /** App-wide singletons survive between tests in one sandbox: drop them. */
    fun clearStatics() {
        DVTimeController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (FragmentFactory::class.java.getDeclaredField("mainFragments").apply { isAccessible = true }.get(null) as android.util.SparseArray<*>).clear()
        NetHelper.isBrandSuccess = false
    }

    /** The phone's Wi-Fi address (192.72.1.x = joined to the camera's Wi-Fi). No traffic goes to it. */
    fun wifiAddress(ip: String) {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName(ip))
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** What the background threads that [block] starts throw uncaught within [ms] (an app crashes on that). */
    fun workerErrors(ms: Long = 500, block: () -> Unit): List<Throwable> {
        val errors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            block()
            Thread.sleep(ms)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        return errors
    }

    /** Runs the main looper until [done] holds (the app's HTTP calls answer on other threads), at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in 10 s")
    }
}
