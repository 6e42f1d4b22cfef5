/*
 * Shows a menu with three update entries: firmware, data and radar. The activity is its own click
 * listener, registered for all three rows in initListener. Each click first compares the cached
 * "brand" value with StringUtil.getDefaultBrandStr(). A match shows a no-brand toast; any other
 * value opens that entry's update activity. No data is loaded on start.
 */
package com.syranex.roadgidx9.activity

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.databinding.ActivityDeviceUpgradBinding
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.StringUtil
import com.syranex.roadgidx9.view.TitleView

class DeviceUpgradActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in getContentView and dereferenced with !! in initListener, so initListener relies on it
     * being set first.
     */
    var binding: ActivityDeviceUpgradBinding? = null
    override fun getContentView(): View {
            binding = initView(R.layout.activity_device_upgrad) as ActivityDeviceUpgradBinding?
            return binding!!.root
        }

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back, null,
            getString(R.string.device_update), null, null, object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {}
            }, true
        )
    }

    override fun initListener() {
        binding!!.llFirmwareUpdate.setOnClickListener(this)
        binding!!.llDataUpdate.setOnClickListener(this)
        binding!!.llRadarUpdate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Chooses the branch by the clicked view's id; an id other than the three rows does
        // nothing.
        when (v!!.id) {
            // The default brand string is also passed as the fallback value, so a missing entry
            // and a stored default both count as no brand and block navigation.
            R.id.ll_firmware_update -> if (CacheUtils.getString(
                    BaseApplication.instance,
                    "brand", StringUtil.getDefaultBrandStr()
                ) == StringUtil.getDefaultBrandStr()
            ) {
                Toast.makeText(this, getString(R.string.no_device_brand), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, FirmwareUpdateActivity::class.java))
            }
            R.id.ll_data_update -> if (CacheUtils.getString(
                    BaseApplication.instance,
                    "brand", StringUtil.getDefaultBrandStr()
                ) == StringUtil.getDefaultBrandStr()
            ) {
                Toast.makeText(this, getString(R.string.no_device_brand), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, DataUpdateActivity::class.java))
            }
            R.id.ll_radar_update -> if (CacheUtils.getString(
                    BaseApplication.instance,
                    "brand", StringUtil.getDefaultBrandStr()
                ) == StringUtil.getDefaultBrandStr()
            ) {
                Toast.makeText(this, getString(R.string.no_device_brand), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, RadarUpdateActivity::class.java))
            }
        }
    }

    /**
     * Nothing to load; the screen only routes clicks.
     */
    override fun initData() {}
}
