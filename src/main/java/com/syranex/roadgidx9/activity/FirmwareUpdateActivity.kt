/*
 * Downloads a firmware image for the device and then passes its file name on to the upload
 * screens. Tapping start checks the network, refreshes configuration through NetHelper.pathJson,
 * reads romUrl and a version code from the cached "device_config" JSON to build fileName, asks for
 * storage permissions, and then either offers an already downloaded file through a dialog or
 * starts a download on a new thread. The fields romUrl and fileName are set only in that start
 * handler and are read by download, the next button and both dialogs, so those paths depend on
 * start having run. The flags isDowning and isDowningFailed track the download and decide what the
 * cancel button and the back key do.
 */
package com.syranex.roadgidx9.activity

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.databinding.ActivityFirmwareUpdateBinding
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
 * rom烧录
 */
class FirmwareUpdateActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned only in getContentView; every binding!! below depends on that assignment having
     * happened first.
     */
    var binding: ActivityFirmwareUpdateBinding? = null

    override fun getContentView(): View {
            binding = initView(R.layout.activity_firmware_update) as ActivityFirmwareUpdateBinding
            return binding!!.root
        }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.user_ota_update), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                //返回
                this@FirmwareUpdateActivity.finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {

    }

    override fun initListener() {
        binding!!.tvStart.setOnClickListener(this)
        binding!!.tvNext.setOnClickListener(this)
        binding!!.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_start -> {
                //开始
                showLoadingDialog(true)
                NetUtils.isNetworkOnline { isOnLine ->
                    if (isOnLine) {
                        // The callback receives no data: the configuration is read back from the
                        // "device_config" cache key, and a missing or empty value shows the load
                        // error and returns before permissions are requested.
                        NetHelper.pathJson {
                            hideLoding()
                            val json = CacheUtils.getString("device_config")
                            if (!TextUtils.isEmpty(json)) {
                                val jsonObject = JSONObject(json!!)
                                // JSONObject.getString throws if the key is absent, so the config
                                // must contain both romUrl and dvrRomVersionCode.
                                romUrl = jsonObject.getString("romUrl") //romUrl
                                val brandName = CacheUtils.getString(
                                    BaseApplication.instance,
                                    "brand", StringUtil.getDefaultBrandStr()
                                )
                                // With brand "X" and dvrRomVersionCode "12", fileName is
                                // "romX12.zip" for an 8629 brand and "romX12.bin" otherwise; the
                                // same name is used to find the local file and is sent to the next
                                // screens.
                                fileName = if (StringUtils.is8629Brand()) {
                                    "rom${brandName!!}${jsonObject.getString("dvrRomVersionCode")}.zip"
                                } else {
                                    "rom${brandName!!}${jsonObject.getString("dvrRomVersionCode")}.bin"
                                }
                            } else {
                                Toast.makeText(this@FirmwareUpdateActivity, getString(NetHelper.getLoadErrorRes()), Toast.LENGTH_SHORT).show()
                                return@pathJson
                            }
                            startRequestPermission(
                                arrayOf(
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                ), object : IPermissionsListener {
                                    override fun permissionsOnSuccess() {
                                        val tmpFile = FileUtils.createTmpFile()
                                        val file = File(tmpFile, fileName)
                                        // An existing file of the same name starts no download;
                                        // the dialog instead lets the user go on to the update or
                                        // download again.
                                        if (file.exists()) {
                                            if (downTishiDialog == null) {
                                                getDownTiShiDialog()
                                            }
                                            downTishiDialog!!.show()
                                        } else {
                                            // Enters the downloading layout: progress is shown,
                                            // next stays disabled until success, and cancel is
                                            // enabled. The confirm-cancel dialog restores the
                                            // previous layout.
                                            binding!!.pb.visibility = View.VISIBLE
                                            binding!!.tvPbMsg.visibility = View.VISIBLE
                                            binding!!.llUpdate.visibility = View.VISIBLE
                                            binding!!.tvPbMsg.setText(R.string.firmware_downloading)
                                            binding!!.tvNext.isEnabled = false
                                            binding!!.tvCancel.isEnabled = true
                                            binding!!.tvCancel.setText(R.string.label_cancel)
                                            binding!!.llStart.visibility = View.GONE
                                            binding!!.tvStart.visibility = View.GONE
                                            // Runs download on a new thread.
                                            Thread { download(file) }.start()
                                        }

                                    }
                                }
                            )
                        }
                    } else {
                        hideLoding()
                        AppUtils.startWiFiActivity(this@FirmwareUpdateActivity)
                        Toast.makeText(
                            this@FirmwareUpdateActivity,
                            getString(R.string.cur_net_not_canuser),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            R.id.tv_next -> {
                //下一步
                NetHelper.checkDvrWiFi { isOpen ->
                    if (isOpen) {
                        val intent = Intent(this@FirmwareUpdateActivity, UpdateDataDeviceNewActivity::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("lsKey", JSONArray().put("0").toString())
                        intent.putExtra("map", JSONObject().put("0", fileName).toString())
                        startActivity(intent)
                    } else {
                        AppUtils.startWiFiActivity(this@FirmwareUpdateActivity)
                        val intent = Intent(this@FirmwareUpdateActivity, HotSpotModeActivity::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("lsKey", JSONArray().put("0").toString())
                        intent.putExtra("map", JSONObject().put("0", fileName).toString())
                        startActivity(intent)
                    }
                }
            }

            R.id.tv_cancel -> {
                // After a failed download this button reads retry and, when online, reopens the
                // download dialog; otherwise it asks whether to cancel the running download.
                if (isDowningFailed) {
                    NetUtils.isNetworkOnline { isOnLine ->
                        if (isOnLine) {
                            // Replaces the failure image set in onDownloadFailed.
                            binding!!.iv.setImageResource(R.mipmap.icon_upgrade_firmware)

                            if (downTishiDialog == null) {
                                getDownTiShiDialog()
                            }

                            downTishiDialog!!.show()
                        } else {
                            AppUtils.startWiFiActivity(this@FirmwareUpdateActivity)
                            Toast.makeText(this@FirmwareUpdateActivity, getString(R.string.cur_net_not_canuser), Toast.LENGTH_SHORT).show()
                        }
                    }


                } else {
                    if (tishiDialog == null) {
                        getTishiDialog()
                    }
                    tishiDialog!!.show()
                }
            }
        }
    }

    /**
     * Built in the start handler; null until start has loaded the config.
     */
    var fileName: String? = null
    var romUrl: String? = null
    /**
     * Created on first use, then reused by both the cancel button and the back key.
     */
    private var tishiDialog: Dialog? = null

    /**
     * Confirming cancels the DownloadUtil transfer and restores the start layout. Clearing
     * isDowning lets the back key finish the screen again.
     */
    private fun getTishiDialog() { //取消下载提示弹窗
        tishiDialog = DialogUtil.getTiShiDialog(this, getString(R.string.sure_cancel_downloading_file), object : View.OnClickListener {
            override fun onClick(v: View?) {
                DownloadUtil.get().cancelDownLoad()
                binding!!.pb.visibility = View.GONE
                binding!!.tvPbMsg.visibility = View.GONE
                binding!!.llUpdate.visibility = View.GONE
                binding!!.tvNext.isEnabled = true
                binding!!.tvCancel.isEnabled = false
                binding!!.tvCancel.setText(R.string.label_cancel)
                binding!!.llStart.visibility = View.VISIBLE
                binding!!.tvStart.visibility = View.VISIBLE
                isDowning = false
            }
        }, null)
    }

    private var isDowning = false
    /**
     * While a download runs, back is consumed (returns true) and shows the cancel confirmation
     * instead of leaving the screen.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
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
     * Created on first use and shared by the existing-file path and the retry path.
     */
    internal var downTishiDialog: Dialog? = null

    internal fun getDownTiShiDialog() {
        downTishiDialog = DialogUtil.getDownTiShiDialog(this, object : IDownLoadListener {
            override fun update() {
                // Routes like the next button, but the not-connected branch opens
                // HotSpotModeActivity without opening the Wi-Fi settings.
                NetHelper.checkDvrWiFi { isOpen ->
                    if (isOpen) {
                        val intent = Intent(this@FirmwareUpdateActivity, UpdateDataDeviceNewActivity::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("lsKey", JSONArray().put("0").toString())
                        intent.putExtra("map", JSONObject().put("0", fileName).toString())
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@FirmwareUpdateActivity, HotSpotModeActivity::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("lsKey", JSONArray().put("0").toString())
                        intent.putExtra("map", JSONObject().put("0", fileName).toString())
                        startActivity(intent)
                    }
                }
            }

            override fun download() {
                val tmpFile = FileUtils.createTmpFile()
                val file = File(tmpFile, fileName)
                binding!!.pb.visibility = View.VISIBLE
                binding!!.tvPbMsg.visibility = View.VISIBLE
                binding!!.tvPbMsg.setText(R.string.firmware_downloading)
                binding!!.llUpdate.visibility = View.VISIBLE
                binding!!.tvNext.isEnabled = false
                binding!!.tvCancel.isEnabled = true
                binding!!.tvCancel.setText(R.string.label_cancel)
                binding!!.llStart.visibility = View.GONE
                binding!!.tvStart.visibility = View.GONE
                // Removes the old file so the new download writes a fresh copy under the same
                // name.
                if (file.exists()) {
                    file.delete()
                }
                // The qualifier names the activity's download(File), because this listener has its
                // own download() method.
                Thread { this@FirmwareUpdateActivity.download(file) }.start()
            }

            override fun cancel() {

            }
        }, R.string.local_new_version)
    }

    private var isDowningFailed = false
    /**
     * Both flags are reset before the transfer, so a retry clears the earlier failure state.
     */
    internal fun download(file: File) {
        isDowning = true
        isDowningFailed = false
        // Downloads from romUrl to the file's absolute path.
        DownloadUtil.get().download(romUrl, file.absolutePath, "", object : DownloadUtil.OnDownloadListener {
            // Success enables next and disables cancel. Progress text changes to the next-step
            // prompt.
            override fun onDownloadSuccess(file: File?) {
                //下载成功
                binding!!.tvPbMsg.setText(getString(R.string.next2))
                binding!!.tvNext.isEnabled = true
                binding!!.tvCancel.isEnabled = false
                isDowning = false
                controller.postDataSizeListener()
            }

            override fun onDownloading(progress: Int) {
                //更新进度
                binding!!.pb.setProgress(progress)
            }

            override fun onDownloadFailed(e: Exception?) {
                //下载失败
                isDowning = false
                // Setting this switches the cancel button to its retry role.
                isDowningFailed = true
                binding!!.iv.setImageResource(R.mipmap.icon_download_data_fail)
                binding!!.tvPbMsg.setText(R.string.download_failed)
                binding!!.tvCancel.isEnabled = true
                binding!!.tvCancel.setText(R.string.retry1)
            }
        })
    }
}
