/*
 * Turns a device reply string into a CarFragment action. A reply without OK ends loading. An SD0
 * value starting with ERROR shows a no-card toast. Anything else runs CameraVideoRecord.
 */
package com.syranex.roadgidx9.fragment

import android.widget.Toast
import com.syranex.roadgidx9.R
import com.twy.network.interfaces.OnRecvDataListener

class CarFragmentCameraListener(private val carFragment: CarFragment) : OnRecvDataListener<String>() {
    override fun onRecvData(result: String?) {
        if (result == null || !result.contains("OK")) {
            carFragment.hideLoding()
        } else {
            val lines = result.split("\n")
            for (line in lines) {
                if (line.startsWith("Camera.Menu.SD0")) {
                    val substring = line.replace("Camera.Menu.SD0=", "")
                    // The match ignores case, so "error" also counts as no card.
                    if (substring.startsWith("ERROR", true)) {
                        Toast.makeText(carFragment.activity, carFragment.getString(R.string.no_card), Toast.LENGTH_SHORT).show()
                        carFragment.hideLoding()
                    } else {
                        carFragment.CameraVideoRecord().execute()
                    }
                    // Only the first SD0 line is used.
                    return
                }
            }
            // Reached when the reply held OK but no line starts with Camera.Menu.SD0.
            carFragment.CameraVideoRecord().execute()
        }
    }

    override fun onError(e: Exception) {
        carFragment.hideLoding()
    }
}
