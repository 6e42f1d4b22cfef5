package com.syranex.roadgidx9.activity

import android.view.View

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityDeviceVideoFileBinding
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.view.TitleView

class DeviceVideoFileActivity : BaseActivity() {

    var binding: ActivityDeviceVideoFileBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_device_video_file) as ActivityDeviceVideoFileBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.ordinary_video), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {}

    override fun initListener() {}
}
