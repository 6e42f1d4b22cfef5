/*
 * Downloads a data file for a connected device and then hands its name to the screens that
 * transfer it. Tapping start checks the network and waits for NetHelper.pathJson. It then reads
 * dataUrl and a version code from the cached "device_config" JSON to build fileName, asks for
 * storage permission, and either offers a dialog for an existing file or starts the download on a
 * new thread. The download callbacks drive the progress bar, enable next, or turn the cancel
 * button into a retry. dataUrl and fileName are shared by start, next, the dialogs and download(),
 * so they only hold values once start has run; isDowning and isDowningFailed steer the back key
 * and the cancel button.
 */
package com.syranex.roadgidx9.activity

import android.Manifest.permission
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.databinding.ActivityDataUpdateBinding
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

class DataUpdateActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityDataUpdateBinding

    override fun getContentView(): View {
        // binding is a lateinit only assigned here; any member reading it before this runs throws
        // UninitializedPropertyAccessException.
        binding = initView(R.layout.activity_data_update) as ActivityDataUpdateBinding
        return binding.root
    }

    override fun initHeader(title: TitleView) {
        // Only the left back icon does anything, closing the screen; the right click is an empty
        // handler.
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.user_data_update), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    /**
     * Nothing is loaded up front, because the config is only fetched when start is tapped.
     */
    override fun initData() {}

    override fun initListener() {
        // All three buttons share the single onClick below, which switches on the view id.
        binding.tvStart.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    /**
     * Both stay null until the start branch fills them, so next or a dialog used before start
     * passes a null fileName; JSONObject.put with a null value removes the key, leaving the map as
     * "{}".
     */
    var dataUrl: String? = null
    var fileName: String? = null
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_start -> {
                // The loading dialog is hidden on both outcomes: right after pathJson calls back,
                // or in the offline branch.
                showLoadingDialog(true)
                NetUtils.isNetworkOnline { isConnected ->
                    if (isConnected) {
                        NetHelper.pathJson {
                            hideLoding()
                            val configurejson = CacheUtils.getString("device_config")
                            if (!TextUtils.isEmpty(configurejson)) {
                                // JSONObject.getString throws JSONException if dataUrl or
                                // dataRomVersionCode is missing from the cached config.
                                val jsonObject = JSONObject(configurejson!!)
                                dataUrl = jsonObject.getString("dataUrl")
                                val brand = CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr())
                                // For example, brand "A1" with dataRomVersionCode "5" gives
                                // "dataA15.zip" for an 8629 brand and "dataA15.bin" otherwise;
                                // brand falls back to StringUtil's default when nothing is cached.
                                fileName = if (StringUtils.is8629Brand()) "data" + brand!! + jsonObject.getString("dataRomVersionCode") + ".zip" else "data" + brand!! + jsonObject.getString("dataRomVersionCode") + ".bin"
                            } else {
                                // no config (no internet, or on the camera's Wi-Fi): the load error instead of a crash
                                Toast.makeText(this@DataUpdateActivity, getString(NetHelper.getLoadErrorRes()), Toast.LENGTH_SHORT).show()
                                // This returns only from the pathJson lambda, so no permission
                                // request or download follows.
                                return@pathJson
                            }
                            // Storage permission is requested because the file is written under
                            // the directory from FileUtils.createTmpFile.
                            startRequestPermission(arrayOf(
                                permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE),
                                object : IPermissionsListener {
                                    override fun permissionsOnSuccess() {
                                        val tmpFile = FileUtils.createTmpFile()
                                        val file = File(tmpFile, fileName)
                                        // A file with the same name is not downloaded again here;
                                        // the dialog lets the user choose between sending it and
                                        // downloading again.
                                        if (file.exists()) {
                                            if (downTishiDialog == null) {
                                                getDownTiShiDialog()
                                            }
                                            downTishiDialog!!.show()
                                        } else {
                                            // The layout switches to the downloading state:
                                            // progress shown, next disabled, cancel enabled, start
                                            // hidden. getTishiDialog's confirm action reverses
                                            // exactly these changes.
                                            binding.pb.visibility = View.VISIBLE
                                            binding.tvPbMsg.visibility = View.VISIBLE
                                            binding.llUpdate.visibility = View.VISIBLE
                                            binding.tvPbMsg.setText(R.string.data_downloading)
                                            binding.tvNext.isEnabled = false
                                            binding.tvCancel.isEnabled = true
                                            binding.tvCancel.setText(R.string.label_cancel)
                                            binding.llStart.visibility = View.GONE
                                            binding.tvStart.visibility = View.GONE
                                            // The download is started from a new thread instead of
                                            // the click callback.
                                            Thread(Runnable { download(file) }).start()
                                        }
                                    }
                                })
                        }
                    } else {
                        hideLoding()
                        AppUtils.startWiFiActivity(this@DataUpdateActivity)
                        Toast.makeText(this@DataUpdateActivity, getString(R.string.cur_net_not_canuser), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            R.id.tv_next -> {
                // Both branches send the same extras: type 2, lsKey ["1"] and map {"1": fileName},
                // so key "1" in the list points to the file name in the map. Without the device
                // Wi-Fi, the Wi-Fi settings open along with the hotspot screen.
                NetHelper.checkDvrWiFi { isWiFiEnable ->
                    if (isWiFiEnable) {
                        val intent = Intent(this@DataUpdateActivity, UpdateDataDeviceNewActivity::class.java)
                        intent.putExtra("type", 2)
                        intent.putExtra("lsKey", JSONArray().put("1").toString())
                        intent.putExtra("map", JSONObject().put("1", fileName).toString())
                        startActivity(intent)
                    } else {
                        AppUtils.startWiFiActivity(this@DataUpdateActivity)
                        val intent = Intent(this@DataUpdateActivity, HotSpotModeActivity::class.java)
                        intent.putExtra("type", 2)
                        intent.putExtra("lsKey", JSONArray().put("1").toString())
                        intent.putExtra("map", JSONObject().put("1", fileName).toString())
                        startActivity(intent)
                    }
                }
            }
            R.id.tv_cancel -> {
                // After a failed download, this button reads retry. Once the network is confirmed,
                // the image is reset and the download dialog is shown, whose download() starts
                // again.
                if (isDowningFailed) {
                    NetUtils.isNetworkOnline { isConnected ->
                        if (isConnected) {
                            binding.iv.setImageResource(R.mipmap.icon_upgrade_data)
                            if (downTishiDialog == null) {
                                getDownTiShiDialog()
                            }
                            downTishiDialog!!.show()
                        } else {
                            AppUtils.startWiFiActivity(this@DataUpdateActivity)
                            Toast.makeText(this@DataUpdateActivity, getString(R.string.cur_net_not_canuser), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // While a download is running or not yet failed, cancelling first needs
                    // confirmation.
                    if (tishiDialog == null) getTishiDialog()
                    tishiDialog!!.show()
                }
            }
        }
    }

    private var tishiDialog: Dialog? = null
    /**
     * The dialog is built once and reused by the cancel button and the back key. Confirming
     * cancels DownloadUtil's download, restores the start layout and clears isDowning.
     */
    private fun getTishiDialog() {
        tishiDialog = DialogUtil.getTiShiDialog(this@DataUpdateActivity, getString(R.string.sure_cancel_downloading_file),
                { DownloadUtil.get().cancelDownLoad()
                    binding.pb.visibility = View.GONE
                    binding.tvPbMsg.visibility = View.GONE
                    binding.llUpdate.visibility = View.GONE
                    binding.tvNext.isEnabled = true
                    binding.tvCancel.isEnabled = false
                    binding.tvCancel.setText(R.string.label_cancel)
                    binding.llStart.visibility = View.VISIBLE
                    binding.tvStart.visibility = View.VISIBLE
                    isDowning = false }, null)
    }

    /**
     * True from the start of download() until success, failure or a confirmed cancel; onKeyUp
     * reads it to block the back key.
     */
    private var isDowning = false
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isDowning) {
            if (tishiDialog == null) {
                getTishiDialog()
            }
            tishiDialog!!.show()
            // Returning true consumes the back key, so the screen stays open and the confirm
            // dialog decides instead.
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    var downTishiDialog: Dialog? = null
    /**
     * Built lazily and reused, like tishiDialog. update() goes to the same transfer screens as
     * tv_next, but its hotspot branch does not open the Wi-Fi settings. download() repeats the
     * start branch's layout changes and downloads again.
     */
    fun getDownTiShiDialog() {
        downTishiDialog = DialogUtil.getDownTiShiDialog(this@DataUpdateActivity,
            object : IDownLoadListener {
                override fun cancel() {}
                override fun update() {
                    NetHelper.checkDvrWiFi { isWiFiEnable ->
                        if (isWiFiEnable) {
                            val intent = Intent(this@DataUpdateActivity, UpdateDataDeviceNewActivity::class.java)
                            intent.putExtra("type", 2)
                            intent.putExtra("lsKey", JSONArray().put("1").toString())
                            intent.putExtra("map", JSONObject().put("1", fileName).toString())
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@DataUpdateActivity, HotSpotModeActivity::class.java)
                            intent.putExtra("type", 2)
                            intent.putExtra("lsKey", JSONArray().put("1").toString())
                            intent.putExtra("map", JSONObject().put("1", fileName).toString())
                            startActivity(intent)
                        }
                    }
                }

                override fun download() {
                    val tmpFile = FileUtils.createTmpFile()
                    val file = File(tmpFile, fileName)
                    binding.pb.visibility = View.VISIBLE
                    binding.tvPbMsg.visibility = View.VISIBLE

                    binding.tvPbMsg.setText(R.string.data_downloading)
                    binding.llUpdate.visibility = View.VISIBLE
                    binding.tvNext.isEnabled = false
                    binding.tvCancel.isEnabled = true
                    binding.tvCancel.setText(R.string.label_cancel)
                    binding.llStart.visibility = View.GONE
                    binding.tvStart.visibility = View.GONE

                    // Any earlier copy is deleted first, so the new download does not reuse the
                    // old file.
                    if (file.exists()) file.delete()

                    Thread(Runnable { download(file) }).start()
                }
            }, R.string.local_data_new_version)
    }

    private var isDowningFailed: Boolean = false
    /**
     * Both flags are reset on every attempt, so a retry clears the failed state before the new
     * result arrives.
     */
    fun download(file: File) {
        isDowning = true
        isDowningFailed = false
        DownloadUtil.get().download(dataUrl, file.absolutePath, "", object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                // On success, next becomes the only active button and the message switches to the
                // next-step prompt.
                binding.tvPbMsg.setText(getString(R.string.next1))
                binding.tvNext.isEnabled = true
                binding.tvCancel.isEnabled = false
                isDowning = false
                getController().postDataSizeListener()
            }

            override fun onDownloading(progress: Int) {
                binding.pb.progress = progress
            }

            // Setting isDowningFailed makes the next tap on tv_cancel, now labelled retry, take
            // the retry path instead of the cancel confirmation.
            override fun onDownloadFailed(e: Exception?) {
                isDowning = false
                binding.iv.setImageResource(R.mipmap.icon_download_data_fail)
                isDowningFailed = true
                binding.tvPbMsg.setText(R.string.download_failed)
                binding.tvCancel.isEnabled = true
                binding.tvCancel.setText(R.string.retry1)
            }
        })
    }
}
