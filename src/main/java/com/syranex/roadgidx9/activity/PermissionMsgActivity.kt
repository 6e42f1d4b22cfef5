/*
 * Shows the terms-and-privacy consent screen. The agree button records that the notice no longer
 * needs showing and moves on to the main screen. Two clickable keywords in the notice text each
 * open their document in a web view. A tap stores which document was chosen in type, then handle()
 * reads localized URLs from the cached "config" JSON. When that cache is missing or too short,
 * config() fetches it first.
 */
package com.syranex.roadgidx9.activity

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.databinding.ActivityPermissionMsgBinding
import com.syranex.roadgidx9.entity.Language
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.NetUtils
import com.syranex.roadgidx9.utils.SpanUtils
import com.syranex.roadgidx9.view.TitleView
import org.json.JSONObject

class PermissionMsgActivity : BaseActivity() {
    override fun getContentView(): View {
        binding = initView(R.layout.activity_permission_msg) as ActivityPermissionMsgBinding?
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
    }

    override fun initData() {

    }

    /**
     * 0服务条款
     * 1隐私政策
     */
    var type = 0

    override fun initListener() {
        // Clearing "isShowPermission" is what lets later launches skip this screen; finish()
        // removes it from the back stack so Back from the main screen does not return here.
        binding!!.tvAgree.setOnClickListener {
            CacheUtils.setBoolean(this, "isShowPermission", false)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        // The pattern lists terms as the first alternative and privacy as the second, matching the
        // 0 and 1 values that handle() reads from type.
        val span = SpanUtils.getKeyWordSpan(Color.parseColor("#1759AA"),
            getString(R.string.notice_read), "(${getString(R.string.terms)})|(${getString(R.string.privacy)})", true,
            object : SpanUtils.SpanClickListener<Int> {
                override fun onSpanClick(t: Int?) {
                    // This must be stored before config() or handle() runs, because handle() reads
                    // type instead of taking it as a parameter, and on the config() path it runs
                    // later from the network callback.
                    type = t!!
                    val config = CacheUtils.getString("config")
                    // A cached config with fewer than five lines, for example a one-line string,
                    // counts as unusable and is fetched again.
                    if (config.isNullOrEmpty() || config.lines().size < 5) {
                        config()
                    } else {
                        handle()
                    }
                }
            })
        binding!!.tvNoticeRead.text = span
        // LinkMovementMethod is what routes taps to the clickable spans; the transparent highlight
        // hides the pressed-state background.
        binding!!.tvNoticeRead.movementMethod = LinkMovementMethod.getInstance()
        binding!!.tvNoticeRead.highlightColor = resources.getColor(R.color.transparent)
    }

    var binding: ActivityPermissionMsgBinding? = null

    /**
     * These hold the URLs last resolved by handle(); a language outside the five handled keeps the
     * previous values, or null on first use.
     */
    var termsUrl: String? = null
    var privacyUrl: String? = null

    private fun config() {
        // When offline, the tap does nothing and shows no message.
        if (!NetUtils.isNetworkOnline()) {
            return
        }
        showLoadingDialog(true)
        // On success handle() opens the page from the freshly cached config; in both outcomes the
        // loading dialog is hidden when the callback ends.
        NetHelper.loadAppConfig {
                if (it) {
                    handle()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.appconfig_load_failed),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                hideLoding()
            }
    }

    private fun handle() {

        val config = CacheUtils.getString("config")
        try {
            // A null config throws from !!, and a missing "privacyUrl" or "termsUrl" object or
            // language key throws JSONException; the catch below turns each of these into the
            // load-failed toast.
            val json = JSONObject(config!!)
            val privacy = json.getJSONObject("privacyUrl")
            val terms = json.getJSONObject("termsUrl")
            // Each listed language reads its own key from both objects, e.g. Language.EN reads
            // "EN" from privacyUrl and from termsUrl.
            when (BaseApplication.language) {
                Language.CHT -> {
                    privacyUrl = privacy.getString("CHT")
                    termsUrl = terms.getString("CHT")
                }

                Language.CHS -> {
                    privacyUrl = privacy.getString("CHS")
                    termsUrl = terms.getString("CHS")
                }

                Language.EN -> {
                    privacyUrl = privacy.getString("EN")
                    termsUrl = terms.getString("EN")
                }

                Language.VI -> {
                    privacyUrl = privacy.getString("VI")
                    termsUrl = terms.getString("VI")
                }

                Language.RU -> {
                    privacyUrl = privacy.getString("RU")
                    termsUrl = terms.getString("RU")
                }

                else -> {
                }
            }
            val intent = Intent(this, SimpleWebviewActivity::class.java)
            // Only 0 and 1 add extras; any other type starts the web view with no url or title.
            when (type) {
                0 -> {
                    intent.putExtra("url", termsUrl)
                    intent.putExtra("title", getString(R.string.title_terms))
                }

                1 -> {
                    intent.putExtra("url", privacyUrl)
                    intent.putExtra("title", getString(R.string.title_privacy))
                }
            }
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            hideLoding()
            Toast.makeText(this, getString(R.string.appconfig_load_failed), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
