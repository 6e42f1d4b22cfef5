package com.syranex.roadgidx9.activity

import android.view.View

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityEventFileBinding
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.view.TitleView

class EventFileActivity : BaseActivity() {

    var binding: ActivityEventFileBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_event_file) as ActivityEventFileBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.recorder_file), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {}

    override fun initListener() {}
}
