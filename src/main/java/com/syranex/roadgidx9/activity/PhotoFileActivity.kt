package com.syranex.roadgidx9.activity

import android.view.View

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityPhotoFileBinding
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.view.TitleView

class PhotoFileActivity : BaseActivity() {

    var binding: ActivityPhotoFileBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_photo_file) as ActivityPhotoFileBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.photo), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {}

    override fun initListener() {}
}
