/*
 * Reports the result of a CarFragment command with a toast. A reply containing OK counts as
 * success and anything else as failure; onComplate then calls recordStatus.
 */
package com.syranex.roadgidx9.fragment

import android.widget.Toast
import com.syranex.roadgidx9.R
import com.twy.network.interfaces.OnRecvDataListener

class CarFragmentCommandListener(private val carFragment: CarFragment) : OnRecvDataListener<String>() {
    override fun onRecvData(result: String?) {
        if (result != null && result.contains("OK")) {
            Toast.makeText(carFragment.activity, carFragment.getString(R.string.message_command_succeed), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(carFragment.activity, carFragment.getString(R.string.message_fail_get_info), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Calls recordStatus whether or not the reply held OK.
     */
    override fun onComplate() {
        carFragment.recordStatus()
    }

    // A request that failed (no answer, a network error) shows the same failure toast.
    override fun onError(e: Exception) {
        Toast.makeText(carFragment.activity, carFragment.getString(R.string.message_fail_get_info), Toast.LENGTH_LONG).show()
    }
}
