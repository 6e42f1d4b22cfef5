/*
 * Shows the "url" extra in a WebView under the "title" extra. Back, from the title icon or the
 * system, first steps back through the page history and only then leaves the screen.
 */
package com.syranex.roadgidx9.activity

import android.view.View
import android.webkit.WebViewClient

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivitySimpleWebviewBinding
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.view.TitleView

/** Shows the page of the "url" extra under the "title" extra (terms, privacy, help). */
class SimpleWebviewActivity : BaseActivity() {

    var binding: ActivitySimpleWebviewBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_simple_webview) as ActivitySimpleWebviewBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, intent.getStringExtra("title") ?: "", null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                // Routed through onBackPressed so the icon also steps back in page history first.
                onBackPressed()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {
        // A WebViewClient keeps followed links inside this WebView instead of handing them to
        // another app.
        binding!!.wv.webViewClient = WebViewClient()
        binding!!.wv.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initListener() {}

    override fun onBackPressed() {
        // Leaves the screen only once there is no earlier page to go back to.
        if (binding!!.wv.canGoBack()) binding!!.wv.goBack() else super.onBackPressed()
    }
}
