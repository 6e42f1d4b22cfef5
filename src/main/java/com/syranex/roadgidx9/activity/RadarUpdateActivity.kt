/*
 * Downloads a radar data file and hands it to a device transfer screen. The Start button reads the
 * cached device config to fill radarUrl and fileName, then requests storage permissions and
 * downloads into the temp folder on a worker thread, showing progress. Next, and the Update action
 * of the download dialog, pass fileName under key "2" to the device or hotspot screen, so Start
 * must have set it first. The isDowning and isDowningFailed flags decide whether Cancel and Back
 * ask to stop the transfer or offer a retry.
 */
package com.syranex.roadgidx9.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.databinding.ActivityRadarUpdateBinding
import com.syranex.roadgidx9.listener.IDownLoadListener
import com.syranex.roadgidx9.listener.IPermissionsListener
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.utils.DownloadUtil
import com.syranex.roadgidx9.utils.FileUtils
import com.syranex.roadgidx9.utils.NetUtils
import com.syranex.roadgidx9.utils.StringUtil
import com.syranex.roadgidx9.utils.StringUtils
import com.syranex.roadgidx9.view.TitleView
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 *雷达文件更新
 */
class RadarUpdateActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in getContentView; being lateinit, any use before that throws.
     */
    lateinit var binding: ActivityRadarUpdateBinding
    /**
     * Built once by getTishiDialog on first need, then reused by both the Cancel button and the
     * Back key.
     */
    private var tishiDialog: Dialog? = null
    /**
     * Filled in the Start flow from device_config and read later by download(); it is null when
     * the config key is missing or parsing fails.
     */
    var radarUrl: String? = null
    /**
     * Built as "radar" + brand + radarVersionCode + extension, so brand "X" with version "12"
     * gives "radarX12.bin". It names the file inside the temp folder and is the value under key
     * "2" in the "map" extra.
     */
    var fileName: String? = null
    /**
     * True while a transfer runs; onKeyUp reads it to intercept Back.
     */
    private var isDowning = false
    /**
     * Set only by a failed download; while true, the Cancel button acts as a retry.
     */
    private var isDowningFailed = false

    override fun getContentView(): View {
        binding = initView(R.layout.activity_radar_update) as ActivityRadarUpdateBinding
        return binding.root
    }

    override fun initData() {

    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.update_rader),
            null, null, object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {

                }
            }, true
        )
    }

    override fun initListener() {
        binding.tvStart.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_start -> {
                // The loading dialog stays up through the network check and is hidden in the
                // pathJson callback, or in the offline branch.
                showLoadingDialog(true)
                NetUtils.isNetworkOnline { networkOnline ->
                    if (networkOnline) {
                        // device_config is read only inside this callback, after pathJson has
                        // completed.
                        NetHelper.pathJson {
                            hideLoding()
                            val deviceConfigJsonString = CacheUtils.getString("device_config")
                            // With an empty config the lookup is skipped and radarUrl keeps
                            // whatever value it held before.
                            if (!TextUtils.isEmpty(deviceConfigJsonString)) {
                                val deviceConfig = JSONObject(deviceConfigJsonString)
                                var idx = CacheUtils.getString("radarType")
                                try {
                                    // A null or "0" radarType reads the plain "radarUrl" key; any
                                    // other value is appended, so "2" reads "radarUrl2". A missing
                                    // key makes getString throw, and the catch below clears
                                    // radarUrl.
                                    if (idx == null || idx == "0") {
                                        idx = ""
                                    }
                                    radarUrl = deviceConfig.getString("radarUrl$idx")
                                    if (radarUrl != null && radarUrl!!.isNotEmpty()) {
                                        val brand = CacheUtils.getString(
                                            BaseApplication.instance,
                                            "brand",
                                            StringUtil.getDefaultBrandStr()
                                        )
                                        val index = radarUrl!!.lastIndexOf("/") + 1
                                        val radarFileName = radarUrl!!.substring(index, radarUrl!!.length)
                                        // Stored under the key spelled "radaFileName"; any reader
                                        // must use that exact spelling.
                                        CacheUtils.setString("radaFileName", radarFileName)
                                        // Only the extension depends on the brand check: .zip when
                                        // it passes, .bin otherwise. A missing radarVersionCode
                                        // throws and clears radarUrl.
                                        if (StringUtils.is8629Brand()) {
                                            fileName =
                                                "radar" + brand + deviceConfig.getString("radarVersionCode") + ".zip"
                                        } else {
                                            fileName =
                                                "radar" + brand + deviceConfig.getString("radarVersionCode") + ".bin"
                                        }
                                    }
                                } catch (e: Exception) {
                                    radarUrl = null
                                }
                            }
                            // Only URLs starting with "http" in any letter case go on to download;
                            // a missing key or a failed parse leaves radarUrl null and ends in the
                            // "not supported" toast.
                            if (!TextUtils.isEmpty(radarUrl) && radarUrl!!.startsWith("http",true)) {
                                // Storage permissions are requested before the temp folder is
                                // touched; only the success callback is handled here.
                                startRequestPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), object : IPermissionsListener {
                                    override fun permissionsOnSuccess() {
                                        val tmpFile = FileUtils.createTmpFile()
                                        val targetFile = File(tmpFile, fileName)
                                        // An existing file counts as already downloaded. The
                                        // dialog then offers to send it as it is (update) or to
                                        // fetch it again (download, which deletes it first).
                                        if (targetFile.exists()) {
                                            if (downTishiDialog == null) {
                                                getDownTiShiDialog()
                                            }
                                            downTishiDialog!!.show()
                                        } else {
                                            // Switches the screen into progress mode: Next stays
                                            // disabled until success, Cancel is enabled, and the
                                            // Start controls are hidden.
                                            binding.pb.visibility = View.VISIBLE
                                            binding.tvPbMsg.visibility = View.VISIBLE
                                            binding.llUpdate.visibility = View.VISIBLE
                                            binding.tvPbMsg.setText(R.string.radar_downloading)
                                            binding.tvNext.isEnabled = false
                                            binding.tvCancel.isEnabled = true
                                            binding.tvCancel.setText(R.string.label_cancel)
                                            binding.llStart.visibility = View.GONE
                                            binding.tvStart.visibility = View.GONE
                                            // The transfer runs on a new thread; download() sets
                                            // isDowning before it begins.
                                            Thread {
                                                download(targetFile)
                                            }.start()
                                        }
                                    }
                                })
                            } else {
                                Toast.makeText(this,getString(R.string.not_support_radar_upgrade), Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // Offline: the loading dialog is closed, WiFi settings are opened and a
                        // toast is shown, without reading the config.
                        hideLoding()
                        AppUtils.startWiFiActivity(this)
                        Toast.makeText(this, getString(R.string.cur_net_not_canuser), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // If checkDvrWiFi reports true, the device transfer screen opens directly.
            // Otherwise the WiFi settings open first and the hotspot screen follows. Both carry
            // the same "type" extra as the dialog's update().
            R.id.tv_next -> {
                NetHelper.checkDvrWiFi {
                    if (it) {
                        val intent = Intent(this, UpdateDataDeviceNewActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("lsKey", JSONArray().put("2").toString())
                        intent.putExtra("map", JSONObject().put("2", fileName).toString())
                        startActivity(intent)
                    } else {
                        AppUtils.startWiFiActivity(this)
                        val intent = Intent(this, HotSpotModeActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("lsKey", JSONArray().put("2").toString())
                        intent.putExtra("map", JSONObject().put("2", fileName).toString())
                        startActivity(intent)
                    }
                }
            }
            R.id.tv_cancel -> {
                // After a failure, Cancel goes through the download dialog again instead of
                // cancelling. The network is checked first, and the normal icon is restored before
                // the dialog shows.
                if (isDowningFailed) { //重试下载
                    NetUtils.isNetworkOnline { networkOnline ->
                        if (networkOnline) {
                            binding.iv.setImageResource(R.mipmap.icon_upgrade_data)
                            if (downTishiDialog == null) {
                                getDownTiShiDialog()
                            }
                            downTishiDialog!!.show()
                        } else {
                            AppUtils.startWiFiActivity(this)
                            Toast.makeText(this, getString(R.string.cur_net_not_canuser), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                } else {
                    // Otherwise Cancel only asks for confirmation; the transfer is stopped in the
                    // dialog's confirm action.
                    if (tishiDialog == null) {
                        getTishiDialog()
                    }
                    tishiDialog!!.show()
                }
            }
        }
    }

    /**
     * The confirm action cancels the transfer through DownloadUtil and restores the idle layout.
     * Next is enabled, Cancel disabled, Start shown again, and isDowning cleared so Back works
     * normally.
     */
    private fun getTishiDialog() {
        tishiDialog =
            DialogUtil.getTiShiDialog(this, getString(R.string.sure_cancel_downloading_file), {
                DownloadUtil.get().cancelDownLoad()
                binding.pb.visibility = View.GONE
                binding.tvPbMsg.visibility = View.GONE
                binding.llUpdate.visibility = View.GONE
                binding.tvNext.isEnabled = true
                binding.tvCancel.isEnabled = false
                binding.tvCancel.setText(R.string.label_cancel)
                binding.llStart.visibility = View.VISIBLE
                binding.tvStart.visibility = View.VISIBLE
                isDowning = false
            }, null)
    }

    /**
     * Back during a transfer opens the cancel confirmation and returns true to consume the key. In
     * every other case the default handling runs.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isDowning) {
            if (tishiDialog == null) {
                getTishiDialog()
            }
            tishiDialog!!.show()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Created lazily by getDownTiShiDialog and shared by the Start path, when the file exists, and
     * by the retry path.
     */
    internal var downTishiDialog: Dialog? = null
    internal fun getDownTiShiDialog() {
        downTishiDialog =
            DialogUtil.getDownTiShiDialog(this, object : IDownLoadListener {

                // Routes like the Next button, except that the hotspot branch does not open WiFi
                // settings first.
                override fun update() {
                    NetHelper.checkDvrWiFi {
                        if (it) {
                            val intent = Intent(this@RadarUpdateActivity, UpdateDataDeviceNewActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("lsKey", JSONArray().put("2").toString())
                            intent.putExtra("map", JSONObject().put("2", fileName).toString())
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@RadarUpdateActivity, HotSpotModeActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("lsKey", JSONArray().put("2").toString())
                            intent.putExtra("map", JSONObject().put("2", fileName).toString())
                            startActivity(intent)
                        }
                    }
                }

                // Recomputes the same target path as the Start flow and switches the screen to
                // progress mode before the thread starts.
                override fun download() {
                    val tmpFile = FileUtils.createTmpFile()
                    val targetFile = File(tmpFile, fileName)
                    binding.pb.visibility = View.VISIBLE
                    binding.tvPbMsg.visibility = View.VISIBLE
                    binding.tvPbMsg.setText(R.string.radar_downloading)
                    binding.llUpdate.visibility = View.VISIBLE
                    binding.tvNext.isEnabled = false
                    binding.tvCancel.isEnabled = true
                    binding.tvCancel.setText(R.string.label_cancel)
                    binding.llStart.visibility = View.GONE
                    binding.tvStart.visibility = View.GONE
                    // Any earlier copy is deleted first, so the new transfer never finds an old
                    // file in place.
                    if (targetFile.exists()) {
                        targetFile.delete()
                    }
                    Thread {
                        this@RadarUpdateActivity.download(targetFile)
                    }.start()

                }

                // Dismissing the dialog changes no state.
                override fun cancel() {}
            }, R.string.local_radar_new_version)
    }

    /**
     * isDowning is set before the transfer starts and is cleared by success, by failure, or by the
     * cancel dialog. The Back key handling depends on it. A new transfer also clears
     * isDowningFailed, so Cancel asks to stop it instead of offering the retry again.
     */
    internal fun download(targetFile: File) {
        isDowning = true
        isDowningFailed = false
        // radarUrl is read when this call runs, so it is the value from the most recent Start.
        DownloadUtil.get().download(radarUrl,  targetFile.absolutePath, "", object : DownloadUtil.OnDownloadListener {

            // On success the message moves on to the next step and Next is enabled, while Cancel
            // is disabled because nothing is left to stop.
            override fun onDownloadSuccess(file: File) {
                binding.tvPbMsg.setText(getString(R.string.next3))
                binding.tvNext.isEnabled = true
                binding.tvCancel.isEnabled = false
                isDowning = false
                controller.postDataSizeListener()
            }

            // The reported value goes straight to the progress bar, with no scaling.
            override fun onDownloading(progress: Int) {
                binding.pb.progress = progress
            }

            // On failure both flags flip so Cancel becomes Retry. The failure icon is shown, and
            // the next Cancel click takes the retry branch in onClick.
            override fun onDownloadFailed(e: Exception) {
                isDowning = false
                isDowningFailed = true
                binding.iv.setImageResource(R.mipmap.icon_download_data_fail)
                binding.tvPbMsg.setText(R.string.download_failed)
                binding.tvCancel.isEnabled = true
                binding.tvCancel.setText(R.string.retry1)
            }
        })
    }
}
