/*
 * Runs the about screen, which shows the app version, opens the privacy policy and terms pages,
 * checks for updates on demand and opens a hidden device-info dialog. Link URLs and the newest
 * published version code come from a JSON string cached under "config". loadUrlsFromCache parses
 * that string in initData, again when a link is tapped while its URL is empty, and after
 * NetHelper.loadAppConfig reports back. getContentView must set binding before initData and
 * initListener use it, since both dereference it with !!.
 */
package com.syranex.roadgidx9.activity

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.databinding.ActivityAboutUsBinding
import com.syranex.roadgidx9.entity.Language
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.NetUtils
import com.syranex.roadgidx9.utils.StringUtil
import com.syranex.roadgidx9.view.TitleView

import org.json.JSONObject

/**
 * 关于我们界面
 */
class AboutAsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays null until the cached config parses, and also when the current language has no branch
     * in loadUrlsFromCache; the click handlers treat null or empty as "not loaded".
     */
    var privacyUrl: String? = null
    var termsUrl: String? = null
    /**
     * Time of the last counted logo tap, where 0 means no tap run is in progress; count is the
     * length of that run.
     */
    var firstTime = 0L
    var secondTime = 0L
    var count = 0
    var binding : ActivityAboutUsBinding? = null

    override fun getContentView(): View {
        // The binding is kept in a field so later callbacks can reach the views after
        // getContentView returns.
        binding = initView(R.layout.activity_about_us) as ActivityAboutUsBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        // Only the left (back) button does anything; the right-click callback is left empty.
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.about), null, null, object : OnTitleClickListener {
            override fun onRightClick() {

            }

            override fun onLeftClick() {
                finish()
            }
        }, true)
    }

    override fun initData() {
        setCan(false)
        // The localized "version" label and the version name are joined with no separator added in
        // code.
        binding!!.tvVersion.text = "${getString(R.string.version)}${AppUtils.getVersionName()}"
        // Load URLs from cached data
        loadUrlsFromCache()
    }

    /**
     * Load URLs from cached appconfig data
     */
    private fun loadUrlsFromCache() {
        val cachedConfig = CacheUtils.getString("config")
        // A missing or blank cache, or one starting with "ERROR:", is treated as no data, so URLs
        // and the new-version badge keep whatever values they already had.
        if (cachedConfig.isNullOrBlank() || cachedConfig.startsWith("ERROR:")) {
            Log.w("AboutAsActivity", "loadUrlsFromCache: 缓存为空或错误")
            return
        }

        try {
            val config = JSONObject(cachedConfig)

            // 获取隐私政策和服务条款URL
            val privacyObj = config.getJSONObject("privacyUrl")
            val termsObj = config.getJSONObject("termsUrl")

            // Each supported language reads the key of the same name from both objects; any other
            // language leaves both URLs unchanged.
            when (BaseApplication.language) {
                Language.CHS -> {
                    privacyUrl = privacyObj.getString("CHS")
                    termsUrl = termsObj.getString("CHS")
                }

                Language.CHT -> {
                    privacyUrl = privacyObj.getString("CHT")
                    termsUrl = termsObj.getString("CHT")
                }

                Language.EN -> {
                    privacyUrl = privacyObj.getString("EN")
                    termsUrl = termsObj.getString("EN")
                }

                Language.VI -> {
                    privacyUrl = privacyObj.getString("VI")
                    termsUrl = termsObj.getString("VI")
                }

                Language.RU -> {
                    privacyUrl = privacyObj.getString("RU")
                    termsUrl = termsObj.getString("RU")
                }

                else -> {}
            }

            // 检查是否有新版本
            val newVersionCode = config.getInt("apkVersionCode")    // android新版本号
            val curVersionCode = AppUtils.getVersionCode()
            // The badge shows only for a strictly greater cached code, e.g. cached 12 against
            // installed 11; an equal code hides it.
            binding!!.ivNew.visibility = if (newVersionCode > curVersionCode) View.VISIBLE else View.GONE
            Log.i("AboutAsActivity", "loadUrlsFromCache: 加载成功，NEW=${newVersionCode > curVersionCode}")
        } catch (e: Exception) {
            Log.e("AboutAsActivity", "loadUrlsFromCache: 解析失败: ${e.message}")
        }
    }

    override fun initListener() {
        binding!!.ivLogo.setOnClickListener(this)
        binding!!.tvTerms.setOnClickListener(this)
        binding!!.tvPrivacy.setOnClickListener(this)
        binding!!.llCheck.setOnClickListener(this)
    }

    /**
     * Logo taps build a hidden gesture; the link rows open a web view; the check row fetches fresh
     * config.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_logo -> {
                secondTime = System.currentTimeMillis()
                // 连续点击间隔过长时重新计数
                if (secondTime - firstTime >= 800 && firstTime != 0L) {
                    count = 0
                    firstTime = 0L
                } else {
                    firstTime = secondTime
                    count++
                    Log.i("twy111", count.toString())
                    if (count >= 5) {
                        // Resetting before building the dialog means five more quick taps are
                        // needed to open it again.
                        count = 0
                        firstTime = 0L

                        // 获取硬件信息
                        val brand = CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr())
                            ?: ""
                        val fwVersion = CacheUtils.getString(BaseApplication.instance, "fwVersion", "")
                            ?: ""
                        val fwDate = CacheUtils.getString(BaseApplication.instance, "fwDate", "")
                            ?: ""
                        val dataRomVersionCode = CacheUtils.getInt(
                            BaseApplication.instance,
                            "dataRomVersionCode",
                            0
                        )
                        val dvrRomVersionCode = CacheUtils.getInt(
                            BaseApplication.instance,
                            "dvrRomVersionCode",
                            0
                        )

                        // The default of -1 lets an absent radar code be told apart from a stored
                        // 0, though both are left out of the list below.
                        val radarVersionCode = CacheUtils.getInt(
                            BaseApplication.instance,
                            "radarVersionCode",
                            -1
                        )
                        // 雷达类型，为 "0" 时不显示
                        val radarTypeStr = CacheUtils.getString("radarType") ?: ""
                        // A stored "0" is mapped to empty so that the RdType line is skipped.
                        val radarType = if (radarTypeStr == "0") "" else radarTypeStr

                        val audioVersionCode = CacheUtils.getInt(
                            BaseApplication.instance,
                            "audioVersionCode",
                            0
                        )
                        val resourceVersionCode = CacheUtils.getInt(
                            BaseApplication.instance,
                            "resourceVersionCode",
                            0
                        )

                        // 构建消息数组
                        val list = mutableListOf<String>()
                        // OS, brand, firmware and data/firmware codes are always listed, even when
                        // their values fell back to empty or 0; the optional radar, audio and
                        // resource lines follow only when set.
                        list.add("OSVersion:${Build.VERSION.RELEASE}")
                        list.add("Brand:$brand")
                        list.add("FwVersion:$fwVersion")
                        list.add("FwDate:$fwDate")
                        list.add("DataVersion:$dataRomVersionCode")
                        list.add("FwCode:$dvrRomVersionCode")
                        if (radarVersionCode != -1 && radarVersionCode != 0) list.add("RdVersion:$radarVersionCode")
                        if (radarType.isNotEmpty()) list.add("RdType:$radarType")
                        if (audioVersionCode != 0) list.add("AudioVersion:$audioVersionCode")
                        if (resourceVersionCode != 0) list.add("ResVersion:$resourceVersionCode")

                        // 使用自定义布局实现左对齐
                        val dialogView = layoutInflater.inflate(R.layout.dialog_tishi1_layout, null)
                        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
                        val tvSure = dialogView.findViewById<TextView>(R.id.tv_sure)
                        
                        // 设置内容并左对齐
                        tvContent.gravity = android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL
                        // One entry per line, e.g. "OSVersion:13" then "Brand:...".
                        tvContent.text = list.joinToString("\n")
                        
                        // Because the dialog is not cancelable, back presses and outside taps do
                        // nothing; only tvSure closes it.
                        val dialog = AlertDialog.Builder(this)
                            .setView(dialogView)
                            .setCancelable(false)
                            .create()
                        
                        tvSure.setOnClickListener { dialog.dismiss() }
                        dialog.show()
                    }
                }
            }

            R.id.tv_privacy -> {
                // The cache is re-parsed once if the URL is empty; only if it is still empty is
                // the load-failed toast shown.
                if (!TextUtils.isEmpty(privacyUrl)) {
                    val intent = Intent(this, SimpleWebviewActivity::class.java)
                    intent.putExtra("url", privacyUrl)
                    intent.putExtra("title", getString(R.string.title_privacy))
                    startActivity(intent)
                } else {
                    // Try to refresh data if URL is empty
                    loadUrlsFromCache()
                    if (!TextUtils.isEmpty(privacyUrl)) {
                        val intent = Intent(this, SimpleWebviewActivity::class.java)
                        intent.putExtra("url", privacyUrl)
                        intent.putExtra("title", getString(R.string.title_privacy))
                        startActivity(intent)
                    } else {
                        Toast.makeText(this, getString(R.string.appconfig_load_failed), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            R.id.tv_terms -> {
                // Same retry-then-toast flow as the privacy link, using termsUrl and the terms
                // title.
                if (!TextUtils.isEmpty(termsUrl)) {
                    val intent = Intent(this, SimpleWebviewActivity::class.java)
                    intent.putExtra("url", termsUrl)
                    intent.putExtra("title", getString(R.string.title_terms))
                    startActivity(intent)
                } else {
                    // Try to refresh data if URL is empty
                    loadUrlsFromCache()
                    if (!TextUtils.isEmpty(termsUrl)) {
                        val intent = Intent(this, SimpleWebviewActivity::class.java)
                        intent.putExtra("url", termsUrl)
                        intent.putExtra("title", getString(R.string.title_terms))
                        startActivity(intent)
                    } else {
                        Toast.makeText(this, getString(R.string.appconfig_load_failed), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            R.id.ll_check -> {
                // With no network the request is never sent and only the offline toast is shown.
                if (NetUtils.isNetworkOnline()) {
                    // showLoadingDialog is hidden again by hideLoding as the first step of the
                    // callback, whatever the result.
                    showLoadingDialog(true)
                    // 调用 loadAppConfig() 获取最新版本信息，然后检查更新
                    NetHelper.loadAppConfig { success ->
                        hideLoding()
                        // Re-parsing here updates the URLs and the new-version badge from whatever
                        // config loadAppConfig left in the cache.
                        loadUrlsFromCache()

                        if (success) {
                            // 检查新版本
                            val versionJson = CacheUtils.getString("config")
                            try {
                                // A null cache makes !! throw, which the catch below turns into
                                // the load-failed toast.
                                val versionOb = JSONObject(versionJson!!)
                                val newVersion = versionOb.getInt("apkVersionCode")

                                // A newer version: loadAppConfig has already started the update check.
                                if (newVersion <= AppUtils.getVersionCode()) {
                                    // A cached code of, say, 11 with 11 installed counts as up to
                                    // date and shows the latest-version toast.
                                    Toast.makeText(this, getString(R.string.new_latest_version), Toast.LENGTH_SHORT).show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(this, getString(R.string.appconfig_load_failed), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // A failed load shows the same toast as a parse error, so the two
                            // cannot be told apart from the screen.
                            Toast.makeText(this, getString(R.string.appconfig_load_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.cur_net_not_canuser), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
