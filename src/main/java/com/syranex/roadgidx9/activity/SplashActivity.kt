/*
 * Launch screen that only routes: it opens the consent screen or the main screen and closes itself
 * at once.
 */
package com.syranex.roadgidx9.activity

import android.content.Intent
import android.view.View

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivitySplashBinding
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.view.TitleView

/**
 * Launcher: the consent screen until the user has agreed once ("isShowPermission", stored false by
 * PermissionMsgActivity), the main screen afterwards.
 */
class SplashActivity : BaseActivity() {

    var binding: ActivitySplashBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_splash) as ActivitySplashBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {}

    override fun initData() {
        // Defaults to true when never stored, so a first launch goes to PermissionMsgActivity.
        val next = if (CacheUtils.getBoolean(this, "isShowPermission", true)) PermissionMsgActivity::class.java
        else MainActivity::class.java
        startActivity(Intent(this, next))
        // Finished so back from the next screen does not return here.
        finish()
    }

    override fun initListener() {}
}
