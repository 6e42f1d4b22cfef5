/*
 * Lets the user download every pending device update package into a temporary folder, then pass
 * the list on to the next screen for transfer to the device. Pressing start fetches the device
 * config through NetHelper.pathJson and compares each component's version code with the cached
 * one. Each outdated component is queued into lsUrl, lsKey and map together. startDown then
 * downloads the queue one file at a time on background threads, and each success callback starts
 * the next download. currentIndex is the shared cursor: it advances only on success, so a retry
 * after a failure resumes at the failed file. The Next button checks DVR Wi-Fi, and the SD card
 * when on that Wi-Fi, before sending lsKey and map on as JSON.
 */
package com.syranex.roadgidx9.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.databinding.ActivityStartUpdateAllBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.utils.DownloadUtil
import com.syranex.roadgidx9.utils.FileUtils
import com.syranex.roadgidx9.utils.NetUtils
import com.syranex.roadgidx9.utils.StringUtils
import com.syranex.roadgidx9.utils.UIUtils
import com.syranex.roadgidx9.view.TitleView
import com.twy.network.business.Net
import com.twy.network.interfaces.OnRecvDataListener
import org.json.JSONObject
import java.io.File

/**
 * One onClick handles all three buttons. The same cancel button confirms cancelling during a
 * download and becomes a retry button after a failure.
 */
class StartUpdateAllActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in getContentView, so every later binding!! relies on getContentView having run before
     * initListener and any click.
     */
    var binding: ActivityStartUpdateAllBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_start_update_all) as ActivityStartUpdateAllBinding
        return binding!!.root
    }

    override fun initData() {

    }

    /**
     * The back arrow cancels any transfer through DownloadUtil before closing the screen, matching
     * what the cancel dialog does.
     */
    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.device_upgrade),
            null,
            null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    DownloadUtil.get().cancelDownLoad()//取消下载
                    finish()
                }

                override fun onRightClick() {
                }

            },
            true)
    }

    override fun initListener() {
        binding!!.tvStart.setOnClickListener(this)
        binding!!.tvCancel.setOnClickListener(this)
        binding!!.tvNext.setOnClickListener(this)
    }

    /**
     * Built lazily by getTishiDialog on the first cancel press and reused for later presses.
     */
    private var tishiDialog: Dialog? = null

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.tv_next -> {
                // The callback receives whether the phone is on the DVR's Wi-Fi. If it is, the SD
                // card must report READY before moving on. If not, HotSpotModeActivity gets the
                // same extras, and type 4 is passed either way.
                NetHelper.checkDvrWiFi {
                    if (it) {
                        checkHasSdCard {
                            val intent = Intent(
                                this@StartUpdateAllActivity,
                                UpdateDataDeviceNewActivity::class.java)
                            intent.putExtra("type", 4)
                            // lsKey and map are sent as JSON strings so the receiving screen can
                            // rebuild which component keys ("0" to "4") were downloaded and the
                            // local file name of each.
                            intent.putExtra("lsKey", Gson().toJson(lsKey))
                            intent.putExtra("map", Gson().toJson(map))
                            startActivity(intent)
                        }
                    } else {
                        val intent = Intent(this, HotSpotModeActivity::class.java)
                        intent.putExtra("type", 4)
                        intent.putExtra("lsKey", Gson().toJson(lsKey))
                        intent.putExtra("map", Gson().toJson(map))
                        startActivity(intent)
                    }

                }
            }
            R.id.tv_cancel -> {
                // After onDownloadFailed this button means retry, and it only retries when the
                // network is online. Otherwise it opens Wi-Fi settings.
                if (isDowningFailed) {
                    NetUtils.isNetworkOnline {
                        if (it) {
                            binding!!.tvCancel.setText(R.string.label_cancel)
                            binding!!.iv.setImageResource(R.mipmap.icon_download_all)

                            // currentIndex advanced only for files that finished, so this restarts
                            // from the file that failed, not from the first one.
                            startDown()
                        } else {
                            AppUtils.startWiFiActivity(this)
                            Toast.makeText(this, getString(R.string.cur_net_not_canuser),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // The dialog is only created on the first cancel press during a download, then
                    // shown again on later presses.
                    if (tishiDialog == null) {
                        getTishiDialog()
                    }
                    tishiDialog!!.show()
                }
            }
            R.id.tv_start -> {
                Log.i("twy", "开始下载")

                // The brand string is part of every local file name, so nothing is queued without
                // it.
                val brandStr = CacheUtils.getString(BaseApplication.instance, "brand", null)
                if (brandStr == null) {
                    Toast.makeText(this, getString(R.string.no_device_brand), Toast.LENGTH_SHORT).show()
                    return
                }
                NetUtils.isNetworkOnline {
                    if (it) {
                        // Both lists are cleared so a second press of start does not append the
                        // previous run's entries. map is overwritten per key instead.
                        lsUrl.clear()
                        lsKey.clear()
                        showLoadingDialog(true)

                        // The callback reads the config back from the cache key "device_config"
                        // rather than receiving it as a parameter, so it relies on pathJson having
                        // stored it there.
                        NetHelper.pathJson {
                            val json = CacheUtils.getString("device_config")
                            Log.i("twy", "pathJson:$json")
                            if (json.isNullOrEmpty()) {
                                // no config (no internet, or on the camera's Wi-Fi): the load error instead of a crash
                                hideLoding()
                                Toast.makeText(this, getString(NetHelper.getLoadErrorRes()), Toast.LENGTH_SHORT).show()
                                return@pathJson
                            }
                            val deviceConfig = JSONObject(json)

                            //------------主控
                            if (!NetHelper.isDianzigou()) {
                                try {
                                    // getInt throws if the key is missing. The catch below then
                                    // skips only this component.
                                    val dvrRomVersionCode = deviceConfig.getInt("dvrRomVersionCode")

                                    val code: Int = CacheUtils.getInt(BaseApplication.instance, "dvrRomVersionCode")
                                    if (code != 0 && dvrRomVersionCode != code) {
                                        var romUrl = deviceConfig.getString("romUrl")
                                        if (!TextUtils.isEmpty(romUrl) && romUrl.startsWith("http", true)) {
                                            var fileName: String = if (StringUtils.is8629Brand()) {
                                                "rom$brandStr$dvrRomVersionCode.zip"
                                            } else {
                                                "rom$brandStr$dvrRomVersionCode.bin"
                                            }
                                            lsUrl.add(romUrl)
                                            lsKey.add("0")

                                            map["0"] = fileName
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            //------------更新数据
                            try {
                                // Data package, key "1". Both codes must be non-zero and
                                // different. Example: config 5 and cached 0 is skipped, while
                                // config 5 and cached 4 is queued as "data<brand>5".
                                val dataRomVersionCode = deviceConfig.getInt("dataRomVersionCode")

                                val code: Int = CacheUtils.getInt(BaseApplication.instance, "dataRomVersionCode")
                                if (dataRomVersionCode != 0 && code != 0 && dataRomVersionCode != code) {
                                    var dataUrl = deviceConfig.getString("dataUrl")
                                    // A URL is accepted only when it is non-empty and starts with
                                    // "http" in any letter case. Every component uses this same
                                    // check.
                                    if (!TextUtils.isEmpty(dataUrl) && dataUrl.startsWith("http", true)) {
                                        var fileName: String = if (StringUtils.is8629Brand()) {
                                            "data$brandStr$dataRomVersionCode.zip"
                                        } else {
                                            "data$brandStr$dataRomVersionCode.bin"
                                        }
                                        lsUrl.add(dataUrl)
                                        lsKey.add("1")
                                        map["1"] = fileName
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // radarType picks type-specific config keys. For example, type "A"
                                // reads radarVersionCodeA and radarUrlA, and an empty type reads
                                // the plain keys. The comparison is always against the single
                                // cached "radarVersionCode".
                                val radarType =
                                    CacheUtils.getString(BaseApplication.instance, "radarType", "")

                                // 将 radarType 字符串拼接到 "radarVersionCode" 中，并转换为 int
                                var radarVersionCode = deviceConfig.getInt("radarVersionCode${radarType}")

                                var code: Int =
                                    CacheUtils.getInt(BaseApplication.instance, "radarVersionCode")

                                Log.i("twy", "radarType：$radarType radarVersionCode：${radarVersionCode} oldradarcode：${code}")
                                // 检查 radarVersionCode 是否为 0
                                if (radarVersionCode != 0 && code != 0 && radarVersionCode != code) {
                                    var radarUrl = deviceConfig.getString("radarUrl${radarType}")
                                    if (!TextUtils.isEmpty(radarUrl) && radarUrl.startsWith("http", true)) {
                                        var fileName: String = if (StringUtils.is8629Brand()) {
                                            "radar$brandStr$radarVersionCode.zip"
                                        } else {
                                            "radar$brandStr$radarVersionCode.bin"
                                        }
                                        // This keeps the URL's last path segment, for example
                                        // ".../fw/radar_v3.bin" gives "radar_v3.bin". It is stored
                                        // under "radaFileName", separately from the brand-based
                                        // local file name put in map.
                                        var radarFileName: String = radarUrl.substring(radarUrl.lastIndexOf("/") + 1, radarUrl.length)
                                        CacheUtils.setString("radaFileName", radarFileName)
                                        Log.i("twy", "radarUrl：${radarUrl} radaFileName:${radarFileName}")
                                        lsUrl.add(radarUrl)
                                        lsKey.add("2")
                                        map["2"] = fileName
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }



                            // In the isDianzigou mode, audio ("3") and resource ("4") are queued
                            // after radar, and the DVR ROM ("0") last. lsUrl order is download
                            // order, so in that mode the ROM downloads after the others.
                            if (NetHelper.isDianzigou()) {

                                //------------更新音频
                                try {
                                    // The version is read as a string, and an empty value becomes
                                    // "0" so it is skipped. A non-numeric value throws
                                    // NumberFormatException, which the catch below swallows.
                                    // Unlike data and radar, a cached code of 0 does not block:
                                    // config "7" with cached 0 is queued.
                                    var audioVersionCode = deviceConfig.getString("audioVersionCode")
                                    if (audioVersionCode.length == 0) {
                                        audioVersionCode = "0"
                                    }
                                    val versionCode = audioVersionCode.toInt()
                                    val code: Int = CacheUtils.getInt(BaseApplication.instance, "audioVersionCode")
                                    if (versionCode != 0 && versionCode != code) {
                                        var audioUrl = deviceConfig.getString("audioUrl")
                                        if (!TextUtils.isEmpty(audioUrl) && audioUrl.startsWith("http", true)) {
                                            var fileName: String = if (StringUtils.is8629Brand()) {
                                                "audio$brandStr$versionCode.zip"
                                            } else {
                                                "audio$brandStr$versionCode.bin"
                                            }
                                            lsUrl.add(audioUrl)
                                            lsKey.add("3")

                                            map["3"] = fileName
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                //------------更新资源
                                try {
                                    // Same rules as audio: empty means 0 and is skipped, and only
                                    // the config code must be non-zero and differ from the cache.
                                    var resourceVersionCode = deviceConfig.getString("resourceVersionCode")
                                    if (resourceVersionCode.length == 0) {
                                        resourceVersionCode = "0"
                                    }
                                    val versionCode = resourceVersionCode.toInt()
                                    val code: Int = CacheUtils.getInt(BaseApplication.instance, "resourceVersionCode")
                                    if (versionCode != 0 && versionCode != code) {
                                        var resourceUrl = deviceConfig.getString("resourceUrl")
                                        if (!TextUtils.isEmpty(resourceUrl) && resourceUrl.startsWith("http", true)) {
                                            var fileName: String = if (StringUtils.is8629Brand()) {
                                                "resource$brandStr$versionCode.zip"
                                            } else {
                                                "resource$brandStr$versionCode.bin"
                                            }

                                            lsUrl.add(resourceUrl)
                                            lsKey.add("4")

                                            map["4"] = fileName
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            if (NetHelper.isDianzigou()) {
                                //------------行车记录仪
                                try {
                                    // Same test as the main control block at the top. The two
                                    // blocks sit under opposite isDianzigou conditions, so key "0"
                                    // is added at most once.
                                    val dvrRomVersionCode = deviceConfig.getInt("dvrRomVersionCode")

                                    val code: Int = CacheUtils.getInt(BaseApplication.instance, "dvrRomVersionCode")
                                    if (code != 0 && dvrRomVersionCode != code) {
                                        var romUrl = deviceConfig.getString("romUrl")
                                        if (!TextUtils.isEmpty(romUrl) && romUrl.startsWith("http", true)) {
                                            var fileName: String = if (StringUtils.is8629Brand()) {
                                                "rom$brandStr$dvrRomVersionCode.zip"
                                            } else {
                                                "rom$brandStr$dvrRomVersionCode.bin"
                                            }
                                            lsUrl.add(romUrl)
                                            lsKey.add("0")

                                            map["0"] = fileName
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }


                            try {
                                // An empty queue means every component matched its cached version
                                // or was skipped, so the user sees the "newest" message instead of
                                // a download.
                                if (lsUrl.isEmpty()) {
                                    Toast.makeText(
                                        this,
                                        getString(R.string.current_devices_newest),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    startDown()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(this, getString(NetHelper.getLoadErrorRes()), Toast.LENGTH_SHORT).show()
                            }
                            // Runs after startDown has returned. The first download thread is
                            // already running, so only the loading dialog closes here.
                            hideLoding()
                        }
                    } else
                        showNetUnavailableDialog()
                }
            }
        }
    }

    /**
     * Switches the screen to the progress layout and keeps Next disabled until the whole queue
     * finishes. It then starts the file at currentIndex.
     */
    private fun startDown() {
        binding!!.llStart.visibility = View.GONE
        binding!!.pb.visibility = View.VISIBLE

        binding!!.tvPbMsg.visibility = View.VISIBLE
        binding!!.pb.progress = 0
        binding!!.tvStart.visibility = View.GONE
        binding!!.llUpdate.visibility = View.VISIBLE
        binding!!.tvNext.isEnabled = false
        binding!!.tvNext.setBackgroundColor(Color.parseColor("#999999"))
        binding!!.tvNext.setTextColor(Color.parseColor("#b9b9b9"))

        // Shows the position in the queue. The first of three files reads "1/3".
        binding!!.tvPbMsg.text = "${currentIndex + 1}/${lsUrl.size}"
        // The local path is the temp folder plus the name from map[lsKey[currentIndex]]. A
        // leftover file of that name is deleted so the download writes a fresh file.
        val path = FileUtils.createTmpFile()
        var fileName = map.get(lsKey.get(currentIndex))
        val file = File(path, fileName)
        if (file.exists()) {
            file.delete()
        }

        var downUrl = lsUrl.get(currentIndex)

        // The network transfer runs off the main thread, and download chains the remaining files
        // from its callbacks.
        Thread {
            download(downUrl, file)
        }.start()
    }

    /**
     * lsUrl and lsKey are parallel lists: the same index gives a component's URL and its key. map
     * turns that key into the local file name.
     */
    var lsUrl: MutableList<String> = mutableListOf()
    var lsKey: MutableList<String> = mutableListOf()
    var map: MutableMap<String, String> = ArrayMap()
    /**
     * Advanced only in onDownloadSuccess, and read by startDown and the success chain to pick the
     * next entry.
     */
    private var currentIndex = 0
    /**
     * Set in onDownloadFailed and cleared at the start of each download. The cancel button reads
     * it to choose between retry and the cancel dialog.
     */
    var isDowningFailed = false

    /**
     * Each success moves currentIndex forward and, if entries remain, downloads the next one on a
     * new thread. Files therefore download strictly one after another, and the chain stops at the
     * first failure.
     */
    private fun download(downUrl: String, file: File) {
        isDowningFailed = false

        DownloadUtil.get().download(downUrl, file.absolutePath, "",
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File?) {
                    currentIndex++
                    if (currentIndex <= lsKey.size - 1) {
                        val path = FileUtils.createTmpFile()
                        var fileName = map.get(lsKey.get(currentIndex))
                        val file = File(path, fileName)
                        if (file.exists()) {
                            file.delete()
                        }
                        binding!!.tvPbMsg.text = "${currentIndex + 1}/${lsUrl.size}"

                        var downUrl = lsUrl.get(currentIndex)

                        Thread {
                            download(downUrl, file)
                        }.start()
                    } else {
                        // Next is enabled and cancel disabled, so a finished set can only go
                        // forward.
                        binding!!.tvNext.isEnabled = true
                        binding!!.tvNext.setBackgroundColor(Color.parseColor("#09c386"))
                        binding!!.tvNext.setTextColor(Color.parseColor("#ffffff"))

                        binding!!.tvCancel.isEnabled = false
                        binding!!.tvCancel.setBackgroundColor(Color.parseColor("#999999"))
                        binding!!.tvCancel.setTextColor(Color.parseColor("#b9b9b9"))

                        binding!!.tvPbMsg.text = resources.getString(R.string.download_complete_please_click_next)

                        controller.postDataSizeListener()
                    }
                }

                // The progress value is passed straight to the bar. startDown resets the bar to 0.
                override fun onDownloading(progress: Int) {
                    binding!!.pb.progress = progress
                }

                // No further file is started. currentIndex stays on the failed entry, and the
                // cancel button is restyled as retry.
                override fun onDownloadFailed(e: Exception?) {
                    isDowningFailed = true
                    binding!!.iv.setImageResource(R.mipmap.icon_download_data_fail)
                    binding!!.tvPbMsg.setText(R.string.download_failed)
                    binding!!.tvCancel.isEnabled = true
                    binding!!.tvCancel.setBackgroundColor(Color.parseColor("#09c386"))
                    binding!!.tvCancel.setTextColor(Color.parseColor("#ffffff"))
                    binding!!.tvCancel.setText(R.string.retry1)
                }

            })
    }

    /**
     * Confirming cancels the transfer through DownloadUtil and closes the screen, the same as the
     * header's back arrow.
     */
    private fun getTishiDialog() {
        tishiDialog = DialogUtil.getTiShiDialog(this,
            getString(R.string.sure_cancel_downloading_file),
            { v ->
                DownloadUtil.get().cancelDownLoad()//取消下载
                finish()
            },
            null)
    }

    /**
     * Asks the camera for its SD card state and calls has only when the reply reports READY. Any
     * other state ends without a callback.
     */
    private fun checkHasSdCard(has: () -> Unit) {
        showLoading(true)
        val cameraUrl = CameraCommand.commandGetCameraUrl("Camera.Menu.SD0")
        // The shared Net instance's base URL is pointed at the camera command before the request,
        // so service.get() goes to the camera.
        Net.getInstance().baseUrl = cameraUrl.toString()
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(result: String?) {
                if (result == null) {
                    return
                }

                // The reply is plain text lines. It must contain "OK", and the line
                // "Camera.Menu.SD0=<state>" is stripped down to the state.
                val lines = result.split("\n")
                if (result.contains("OK")) {
                    for (line in lines) {
                        if (line.startsWith("Camera.Menu.SD0")) {
                            var sdState = line.replace("Camera.Menu.SD0=", "")
                            // A state starting with "ERROR", in any letter case, means no card.
                            // The toast is shown and has is never called.
                            if (sdState.startsWith("ERROR", true)) {
                                Toast.makeText(this@StartUpdateAllActivity,
                                    getString(R.string.no_card), Toast.LENGTH_SHORT).show()
                                return
                            }
                            if (sdState.startsWith("READY", true)) {
                                has()
                            }


                            // Only the first SD0 line is examined.
                            break
                        }
                    }
                }

            }

            // A failed request leaves the user on this screen with an error toast, and has is not
            // called.
            override fun onError(e: Exception?) {
                e!!.printStackTrace()
                Toast.makeText(this@StartUpdateAllActivity, R.string.message_fail_get_info, Toast.LENGTH_SHORT).show()
            }

            // The loading dialog opened in checkHasSdCard closes here.
            override fun onComplate() {
                hideLoding()

                super.onComplate()
            }

        })
    }

    /**
     * Shown when start is pressed offline. Its only button dismisses the dialog and opens Wi-Fi
     * settings, and tapping outside does not close it.
     */
    private fun showNetUnavailableDialog() {
        val dialog = Dialog(this, R.style.float_base)
        val view = View.inflate(this, R.layout.dialog_tishi1_layout, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        tvContent.setText(R.string.cur_net_not_canuser)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        tvSure.setOnClickListener {
            dialog.dismiss()
            AppUtils.startWiFiActivity(this)
        }
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            // The width is the screen width minus UIUtils.dip2px(50f), centred vertically.
            attributes.width = resources.displayMetrics.widthPixels - UIUtils.dip2px(50f)
            window.attributes = attributes
            window.setGravity(Gravity.CENTER_VERTICAL)
        }
        dialog.show()
    }
}
