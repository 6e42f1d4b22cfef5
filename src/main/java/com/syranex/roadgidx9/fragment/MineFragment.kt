/*
 * Runs the "user space" screen, which shows the size of the app cache directory, empties that
 * directory after a confirmation dialog, and opens the about, device settings, device upgrade and
 * help screens. `initData` and `onResume` both read the cached "config" JSON to set `helpUrl` and
 * the update red point. They also measure the cache directory on a worker thread and post the text
 * back to the UI thread. The shared `size` field feeds the label, the clear-click check and the
 * toast shown after clearing. Listeners registered in `initListener` are removed in `onDestroy`,
 * and the confirmation dialog is built only on the first clear click that finds a non-zero size.
 */
package com.syranex.roadgidx9.fragment

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.activity.AboutAsActivity
import com.syranex.roadgidx9.activity.DeviceSetting2Activity
import com.syranex.roadgidx9.activity.SimpleWebviewActivity
import com.syranex.roadgidx9.activity.StartUpdateAllActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.base.BaseFragment
import com.syranex.roadgidx9.databinding.DialogTishi2LayoutBinding
import com.syranex.roadgidx9.databinding.FragmentMineBinding
import com.syranex.roadgidx9.entity.Language
import com.syranex.roadgidx9.listener.DataSizeChangeListener
import com.syranex.roadgidx9.listener.DeviceOnLineListener
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.utils.StringUtil
import com.syranex.roadgidx9.view.TitleView

import java.io.File

import org.json.JSONObject

class MineFragment : BaseFragment(), View.OnClickListener, DataSizeChangeListener, DeviceOnLineListener {
    lateinit var binding: FragmentMineBinding
    lateinit var dialogTishiLayoutBinding: DialogTishi2LayoutBinding
    var tishiDialog: Dialog? = null
    /**
     * Byte total from the last directory measurement. It is written on worker threads and read on
     * the UI thread, and it stays 0 until the first measurement finishes.
     */
    var size: Long = 0
    /**
     * The app's cache directory. It is the only directory measured and cleared here, and clearing
     * removes its contents but not the directory itself.
     */
    var directory: File = BaseApplication.instance.cacheDir
    /**
     * Null until a config is parsed for one of the five listed languages; a later failed parse
     * leaves the previous value in place.
     */
    var helpUrl: String? = null
    override fun getContentView(): View {
        binding = initView(R.layout.fragment_mine) as FragmentMineBinding
        return binding.root
    }

    override fun initHeader(title: TitleView) {

        title.showTitleView(null, null, getString(R.string.user_space), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {

            }

            override fun onRightClick() {

            }

        }, true)
    }

    override fun initData() {
        loadHelpUrlFromCache()


        // The recursive walk touches the disk, so it runs off the main thread. `activity?` skips
        // the UI update when the fragment is no longer attached.
        Thread {
            size = getDirSize(directory)
            activity?.runOnUiThread { binding.tvSize.text = if (size > 0) StringUtil.size2Str(size) else "0KB" }
        }.start()


    }
    /**
     * 从缓存读取配置并加载帮助链接
     */
    private fun loadHelpUrlFromCache() {
        val cacheStr = CacheUtils.getString("config")
        // Null, blank or "ERROR:"-prefixed cache returns early, so `helpUrl` and the red point
        // keep whatever they were before.
        if (cacheStr.isNullOrEmpty() || cacheStr.trim().isEmpty() || cacheStr.startsWith("ERROR:")) {
            Log.w("MineFragment", "loadHelpUrlFromCache: 缓存为空或错误")
            return
        }

        try {
            val jsonObject = JSONObject(cacheStr)
            // A missing "helpUrl" or "apkVersionCode" key throws and lands in the catch, so
            // neither `helpUrl` nor the red point is updated.
            val helpUrls = jsonObject.getJSONObject("helpUrl")
            val serverVersionCode = jsonObject.getInt("apkVersionCode")

            // 获取当前应用版本号
            val currentVersionCode = AppUtils.getVersionCode()

            // 根据当前语言获取对应的帮助链接
            val key = when (BaseApplication.language) {
                Language.CHT -> "CHT"
                Language.CHS -> "CHS"
                Language.EN -> "EN"
                Language.VI -> "VI"
                Language.RU -> "RU"
                else -> null
            }
            if (key != null) {
                // If the language key is absent from the object, `getString` throws here, before
                // the red-point line runs.
                helpUrl = helpUrls.getString(key)
            }

            // 根据服务器版本号控制红点显示
            binding.vRedPoint.visibility = if (serverVersionCode > currentVersionCode) View.VISIBLE else View.GONE
            Log.i("MineFragment", "loadHelpUrlFromCache: 加载成功，helpUrl=$helpUrl, 红点=${serverVersionCode > currentVersionCode}")
        } catch (e: Exception) {
            Log.e("MineFragment", "loadHelpUrlFromCache: 解析失败: ${e.message}")
        }
    }

    /**
     * Sums file lengths depth first. A null `listFiles` result (not a directory, or unreadable)
     * adds 0. Example: files of 100 and 50 bytes plus a subfolder holding 30 bytes give 180.
     */
    private fun getDirSize(dir: File): Long {
        var dirSize: Long = 0
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                // 如果是文件则将文件大小加入到目录大小中
                // 如果是目录则递归计算其内容的总大小
                dirSize += if (file.isDirectory) getDirSize(file) else file.length()
            }
        }
        return dirSize
    }

    /**
     * Children are cleared before each `delete` because a non-empty directory cannot be deleted;
     * failed deletes are not reported.
     */
    private fun clearDir(dir: File) {
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) clearDir(file)
                file.delete()
            }
        }
    }

    /**
     * Called by the controller as a data-size listener and from `onResume`; it repeats the
     * measurement done in `initData`.
     */
    override fun sizeChange() {
        Thread {
            size = getDirSize(directory)
            activity?.runOnUiThread { binding.tvSize.text = if (size > 0) StringUtil.size2Str(size) else "0KB" }
        }.start()
    }

    /**
     * Re-reading the config here lets a newer cached config refresh the red point and help link
     * whenever the screen returns.
     */
    override fun onResume() {
        super.onResume()
        // 重新加载配置，刷新红点显示
        loadHelpUrlFromCache()
        sizeChange()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registrations in `initListener`.
        controller.unRegistDataSizeListener(this)
        controller.unRegistDeviceOnLineListener(this)
        tishiDialog = null
    }

    /**
     * The dialog is built once and reused; `onDestroy` drops the reference.
     */
    private fun initTishiDialog() {
        dialogTishiLayoutBinding = initView(R.layout.dialog_tishi2_layout) as DialogTishi2LayoutBinding
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding)
        dialogTishiLayoutBinding.tvContent.setText(R.string.clear_cache_warning)
        dialogTishiLayoutBinding.tvSure.setOnClickListener(View.OnClickListener {
            Thread {
                // Nothing is deleted when the last measured size is 0.
                if (size > 0) clearDir(directory)
                activity?.runOnUiThread {
                    // The amount reported is the size measured before clearing, not a count of the
                    // bytes actually deleted.
                    Toast.makeText(activity, getString(R.string.clear_cache) + StringUtil.size2Str(size), Toast.LENGTH_SHORT).show()
                    size = 0
                    binding.tvSize.text = "0KB"
                    tishiDialog!!.dismiss()
                }
            }.start()
        })
        dialogTishiLayoutBinding.tvCancel.setOnClickListener(View.OnClickListener { tishiDialog!!.dismiss() })
    }

    override fun initListener() {
        binding.llAboutUs.setOnClickListener(this)
        binding.llDeviceSetting.setOnClickListener(this)
        binding.llHelper.setOnClickListener(this)
        binding.llDeviceUpgrad.setOnClickListener(this)
        binding.llClear.setOnClickListener(this)
        controller.registDataSizeListener(this)
        controller.registDeviceOnLineListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Until the first background measurement completes, `size` is 0, so this branch
            // reports no cache.
            R.id.ll_clear -> if (size <= 0) Toast.makeText(activity, getString(R.string.no_cache), Toast.LENGTH_SHORT).show() else {
                if (tishiDialog == null) {
                    initTishiDialog()
                }
                tishiDialog!!.show()
            }
            R.id.ll_about_us -> startActivity(Intent(activity, AboutAsActivity::class.java))
            // The callback receives whether the recorder's Wi-Fi is available. If it is not, a
            // toast is shown and the Wi-Fi settings screen opens 500 ms later via the app handler.
            R.id.ll_device_setting -> NetHelper.checkDvrWiFi { isWiFiEnable ->
                if (isWiFiEnable) {
                    startActivity(Intent(activity, DeviceSetting2Activity::class.java))
                } else {
                    Toast.makeText(activity, getString(R.string.please_connect_hotspot_recorder), Toast.LENGTH_SHORT).show()
                    BaseApplication.handler.postDelayed({ AppUtils.startWiFiActivity(activity) }, 500)
                }
            }
            // An empty link triggers one more read from cache before the failure toast is shown.
            R.id.ll_helper -> if (!TextUtils.isEmpty(helpUrl)) {
                val intent = Intent(activity, SimpleWebviewActivity::class.java)
                intent.putExtra("url", helpUrl)
                intent.putExtra("title", getString(R.string.user_help))
                startActivity(intent)
            } else {
                loadHelpUrlFromCache()
                if (!TextUtils.isEmpty(helpUrl)) {
                    val intent = Intent(activity, SimpleWebviewActivity::class.java)
                    intent.putExtra("url", helpUrl)
                    intent.putExtra("title", getString(R.string.user_help))
                    startActivity(intent)
                } else {
                    Toast.makeText(activity, getString(R.string.config_load_failed), Toast.LENGTH_SHORT).show()
                }
            }
            // The default brand string is passed as the fallback, so an absent "brand" entry also
            // counts as no device brand.
            R.id.ll_device_upgrad -> if (CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr()) == StringUtil.getDefaultBrandStr()) {
                Toast.makeText(activity, getString(R.string.no_device_brand), Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(activity, StartUpdateAllActivity::class.java))
            }
            else -> {}
        }
    }

    /**
     * Online status changes are received but produce no effect on this screen.
     */
    override fun onLineListener(isOnLine: Boolean) {

    }
}
