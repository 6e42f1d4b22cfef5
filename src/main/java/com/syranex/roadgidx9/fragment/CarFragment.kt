package com.syranex.roadgidx9.fragment

import android.view.View

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseFragment
import com.syranex.roadgidx9.databinding.FragmentCarBinding
import com.syranex.roadgidx9.view.TitleView

/** Page 0 of the main screen: the camera's live view. */
class CarFragment : BaseFragment() {

    var binding: FragmentCarBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.fragment_car) as FragmentCarBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {}

    override fun initData() {}

    override fun initListener() {}

    fun recordStatus() {}

    inner class CameraVideoRecord {
        fun execute() {}
    }
}
