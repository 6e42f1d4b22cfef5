/*
 * Forwards an upload request to ConnectDeviceActivity without changing it, through a Wi-Fi hotspot
 * instruction screen. initData copies type, lsKey and map from the launching intent, and the next
 * button passes the same three extras on.
 */
package com.syranex.roadgidx9.activity

import android.content.Intent
import android.view.View

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityHotSpotModeBinding
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.view.TitleView

class HotSpotModeActivity : BaseActivity() {

    var binding: ActivityHotSpotModeBinding? = null
    var type = 1
    override fun getContentView(): View {
            binding = initView(R.layout.activity_hot_spot_mode) as ActivityHotSpotModeBinding
            return binding!!.root
        }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.wifi_ap_mode), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                this@HotSpotModeActivity.finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {
        // Falls back to 1 when the extra is missing.
        type = intent.getIntExtra("type", 1)
        // every type brings the files it uploads: the keys and the key → file name map
        lsKeyJson = intent.getStringExtra("lsKey")
        // Both JSON strings stay null if they are absent and are forwarded as null.
        mapJson = intent.getStringExtra("map")
    }

    var lsKeyJson: String? = null
    var mapJson: String? = null
    override fun initListener() {
        // Forwards exactly what initData read, so the next screen receives the same keys and file
        // names.
        binding!!.tvNext.setOnClickListener {
            val intent = Intent(this@HotSpotModeActivity, ConnectDeviceActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("lsKey", lsKeyJson)
            intent.putExtra("map", mapJson)
            startActivity(intent)
        }
    }
}
