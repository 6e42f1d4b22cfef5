/*
 * Shows the result screen after an update file has been sent to the dashcam. It fills the title
 * and version texts from the intent extras and the cached "device_config" JSON. The confirm button
 * either goes back to MainActivity once every update is done, or checks the camera Wi-Fi, the
 * brand and the SD card before returning result 200 to the caller. Both the title's back icon and
 * the back key open MainActivity instead of closing this screen, and neither calls finish().
 */
package com.syranex.roadgidx9.activity

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityUpdataDeviceSuccessBinding
import com.syranex.roadgidx9.databinding.DialogTishi1LayoutBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.net.NetConfigMsg
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.utils.CacheUtils
import com.syranex.roadgidx9.utils.DialogUtil
import com.syranex.roadgidx9.view.TitleView
import com.twy.network.business.Net
import com.twy.network.interfaces.OnRecvDataListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

//升级设备成功
class UpdataDeviceSuccessActivity : BaseActivity() {
    /**
     * Set in getContentView; every later binding!! access relies on it being non-null by then.
     */
    var binding: ActivityUpdataDeviceSuccessBinding? = null
    var dialogTishiLayoutBinding: DialogTishi1LayoutBinding? = null
    /**
     * Chooses which title and version text initData shows (1 to 4); in the click handler only 4
     * leads on to the brand and SD card checks.
     */
    var type = 1
    /**
     * When true, the whole batch has been sent, so the confirm button goes straight back to
     * MainActivity.
     */
    var isUpDateAll = false
    /**
     * Name of the sent file; the click handler matches it against the cached brand when type is 4.
     */
    var fileName: String? = null
    /**
     * Built lazily the first time the camera reports no SD card, then reused on later checks.
     */
    var tishiDialog: Dialog? = null
    /**
     * Inflates through the base class's initView and keeps the cast binding, so the other methods
     * can reach the views.
     */
    override fun getContentView(): View {
        binding = initView(R.layout.activity_updata_device_success) as ActivityUpdataDeviceSuccessBinding?
        return binding!!.root
    }

    /**
     * The left (back) icon starts MainActivity rather than returning down the activity stack; the
     * right click does nothing.
     */
    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, "", null, null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    startActivity(
                        Intent(
                            this@UpdataDeviceSuccessActivity,
                            MainActivity::class.java
                        )
                    )
                }

                override fun onRightClick() {}
            }, true
        )
    }

    override fun initData() {
        // Besides 1 and 2, the code also handles 3 (radar) and 4 (combined device upgrade); any
        // other value leaves the title and texts as the layout defines them.
        type = intent.getIntExtra("type", 1) //   1  更新固件  2 更新数据包
        isUpDateAll = intent.getBooleanExtra("isUpDateAll", false)
        fileName = intent.getStringExtra("fileName")
        Log.i("twy", "UpdataDeviceSuccessActivity initData type=" + type + ", isUpDateAll=" + isUpDateAll)

        // With no cached config, nothing is filled in and only a warning is logged. Every lookup
        // below uses optString with "" as the default, so a missing key shows just the label with
        // no version after it.
        val configJson = CacheUtils.getString("device_config")
        if (!TextUtils.isEmpty(configJson)) {
            try {
                val json = JSONObject(configJson!!)
                when (type) {
                    1 -> {
                        rtBinding!!.title.setTitle(getString(R.string.user_ota_update))
                        binding!!.tvVersionName.text =
                            getString(R.string.firmware_version) + json.optString(
                                "dvrRomVersionName", ""
                            )
                        binding!!.tvMsg.text =
                            getString(R.string.firmware_send_success_wait_auto_upgrading)
                    }
                    2 -> {
                        rtBinding!!.title.setTitle(getString(R.string.user_data_update))
                        binding!!.tvVersionName.text =
                            getString(R.string.data_version) + json.optString(
                                "dataVersionName", ""
                            )
                        binding!!.tvMsg.text =
                            getString(R.string.data_send_success_wait_auto_upgrading)
                    }
                    3 -> {
                        // A null or "0" radar type gives an empty suffix, so the key read is
                        // "radarVersionName"; a cached value of "2" would read "radarVersionName2"
                        // instead.
                        var radarType = CacheUtils.getString("radarType")
                        if (radarType == null || radarType == "0") {
                            radarType = ""
                        }
                        rtBinding!!.title.setTitle(getString(R.string.update_rader))
                        binding!!.tvVersionName.text =
                            getString(R.string.rader_version) + json.optString(
                                "radarVersionName" + radarType, ""
                            )
                        binding!!.tvMsg.setText(getString(R.string.radar_send_success_wait_auto_upgrading))
                    }
                    4 -> {
                        rtBinding!!.title.setTitle(getString(R.string.device_upgrade))
                        // Batch mode: "lsKey" holds a JSON array of part codes, and each code from
                        // "0" to "4" adds one labelled version line. For example, ["0","2"] gives
                        // a firmware line and then a radar line, each ending in a newline. Codes
                        // outside that range are skipped.
                        if (isUpDateAll) {
                            binding!!.tvMsg.text =
                                getString(R.string.all_file_send_success_wait_auto_upgrading)
                            val keyStr = intent.getStringExtra("lsKey")
                            val keyArr = JSONArray(keyStr)
                            val versions = StringBuilder()
                            // After the batch nothing is left to upgrade, so the follow-up hint is
                            // hidden and the button reads as a plain confirm.
                            binding!!.tvNextMsg.visibility = View.GONE
                            binding!!.tvSure.text = getString(R.string.label_sure)
                            for (i: Int in 0 until keyArr.length()) {
                                val key = keyArr.getString(i)

                                if (key != null) {
                                    when (key) {
                                        "0" -> {
                                            versions.append(getString(R.string.firmware_version) + json.optString("dvrRomVersionName", ""))
                                                .append("\n")
                                        }
                                        "1" -> {
                                            versions.append(getString(R.string.data_version) + json.optString("dataVersionName", ""))
                                                .append("\n")
                                        }
                                        "2" -> {
                                            // Same radar suffix rule as in type 3, applied per
                                            // entry.
                                            var radarType = CacheUtils.getString("radarType")
                                            if (radarType == null || radarType == "0") {
                                                radarType = ""
                                            }
                                            versions.append(getString(R.string.rader_version) + json.optString("radarVersionName" + radarType, ""))
                                                .append("\n")
                                        }
                                        "3" -> {
                                            versions.append(getString(R.string.audio_version) + json.optString("audioVersionCode", ""))
                                                .append("\n")
                                        }
                                        "4" -> {
                                            versions.append(getString(R.string.resource_version) + json.optString("resourceVersionCode", ""))
                                                .append("\n")
                                        }
                                    }
                                }
                            }
                            binding!!.tvVersionName.text = versions.toString()
                        } else {
                            // Single-part mode: the hint is shown and the button reads "next",
                            // because the click goes on to the Wi-Fi, brand and SD card checks.
                            binding!!.tvNextMsg.visibility = View.VISIBLE
                            binding!!.tvSure.text = getString(R.string.next)
                            // The "key" extra uses the same part codes as in batch mode and picks
                            // both the message and the version field; a null or unknown key leaves
                            // both texts unchanged.
                            val key = intent.getStringExtra("key")
                            if (key != null) {
                                when (key) {
                                    "0" -> {
                                        binding!!.tvMsg.text =
                                            getString(R.string.firmware_send_success_wait_auto_upgrading)
                                        binding!!.tvVersionName.text =
                                            getString(R.string.firmware_version) + json.optString(
                                                "dvrRomVersionName", ""
                                            )
                                    }
                                    "1" -> {
                                        binding!!.tvMsg.text =
                                            getString(R.string.data_send_success_wait_auto_upgrading)
                                        binding!!.tvVersionName.text =
                                            getString(R.string.data_version) + json.optString(
                                                "dataVersionName", ""
                                            )
                                    }
                                    "2" -> {
                                        binding!!.tvMsg.setText(getString(R.string.radar_send_success_wait_auto_upgrading))
                                        // Same radar suffix rule as above.
                                        var radarType =
                                            CacheUtils.getString("radarType")
                                        if (radarType == null || radarType == "0") {
                                            radarType = ""
                                        }
                                        binding!!.tvVersionName.text =
                                            getString(R.string.rader_version) + json.optString(
                                                "radarVersionName" + radarType,
                                                ""
                                            )
                                    }
                                    "3" -> {
                                        binding!!.tvMsg.text =
                                            getString(R.string.radio_send_success_wait_auto_upgrading)
                                        binding!!.tvVersionName.text =
                                            getString(R.string.audio_version) + json.optString(
                                                "audioVersionCode", ""
                                            )
                                    }
                                    "4" -> {
                                        binding!!.tvMsg.text =
                                            getString(R.string.resource_send_success_wait_auto_upgrading)
                                        binding!!.tvVersionName.text =
                                            getString(R.string.resource_version) + json.optString(
                                                "resourceVersionCode", ""
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                Log.e("twy","UpdataDeviceSuccessActivity initData JSONException",e)
                e.printStackTrace()
            }
        } else {
            Log.w("twy", "UpdataDeviceSuccessActivity initData DEVICE_CONFIG is empty")
        }
    }

    override fun initListener() {
        // The click does nothing further unless the camera's Wi-Fi is reached and type is 4.
        binding!!.tvSure.setOnClickListener { v ->
            if (isUpDateAll) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                // The result arrives through a callback. Without the camera Wi-Fi, the user is
                // sent to the Wi-Fi screen and no check runs.
                NetHelper.checkDvrWiFi { isHasWifi->
                    if (isHasWifi) {
                        val brand = CacheUtils.getString("brand")
                        // Types 1 to 3 do nothing on click even when the Wi-Fi is present.
                        if (type == 4) {
                            try {
                                // The brand check is a plain substring test on the file name. A
                                // mismatch shows a toast and stops before any camera request is
                                // made.
                                if (fileName!!.contains(brand!!)) {
                                    checkHasSDCard()
                                } else {
                                    Toast.makeText(
                                        this@UpdataDeviceSuccessActivity,
                                        getString(R.string.file_diff_brand),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        AppUtils.startWiFiActivity(this@UpdataDeviceSuccessActivity)
                    }
                }
            }
        }
    }


    /**
     * Shows a loading dialog and then sets the shared Net instance's base URL to the camera
     * command that reads "Camera.Menu.SD0". The URL is set first, before the GET is issued through
     * NetConfigMsg.service, so the request goes to that command.
     */
    private fun checkHasSDCard() {
        showLoadingDialog(true)
        Net.getInstance().baseUrl =
            CameraCommand.commandGetCameraUrl("Camera.Menu.SD0").toString()
        Net.startRequestData(NetConfigMsg.service.get(), object : OnRecvDataListener<String>() {
                override fun onRecvData(result: String) {
                    // Only a reply containing "OK" is parsed. The reply is split into lines, and
                    // only the first line starting with the SD0 key is read.
                    if (result.contains("OK")) {
                        val arr = result.split("\n".toRegex()).toTypedArray()
                        for (s in arr) {
                            if (s.startsWith("Camera.Menu.SD0")) {
                                // Strips the key prefix, so "Camera.Menu.SD0=ERROR" leaves
                                // "ERROR". A value starting with ERROR in any case means there is
                                // no card; any other value counts as a card being present.
                                val sdState = s.replace("Camera.Menu.SD0=", "")
                                if (sdState.startsWith("ERROR", ignoreCase = true)) {
                                    //无卡
                                    if (tishiDialog == null) {
                                        initTishiDialog()
                                    }
                                    tishiDialog!!.show()
                                } else {
                                    // Returns result code 200 to the caller and closes this
                                    // screen.
                                    setResult(200)
                                    finish()
                                }
                                // Stops after the first matching line. A reply without "OK" or
                                // without an SD0 line changes nothing except hiding the loader.
                                break
                            }
                        }
                    }
                }

                override fun onError(e: Exception) {
                    e.printStackTrace()
                    // A failed request only logs the error and shows a toast; the user can press
                    // the button again to retry.
                    Toast.makeText(this@UpdataDeviceSuccessActivity, R.string.message_fail_get_info, Toast.LENGTH_SHORT).show()
                }

                override fun onComplate() {
                    // Hides the loading dialog that checkHasSDCard showed at the start.
                    hideLoding()
                }
            })
    }

    //无卡提示框
    private fun initTishiDialog() {
        // Inflates the no-card dialog layout with the same initView helper and wraps it with
        // DialogUtil. Its confirm button only dismisses the dialog, so the user stays here to
        // insert a card and try again.
        dialogTishiLayoutBinding =
            initView(R.layout.dialog_tishi1_layout) as DialogTishi1LayoutBinding?
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding)

        dialogTishiLayoutBinding!!.tvSure.setOnClickListener(View.OnClickListener { v: View? ->
            tishiDialog!!.dismiss()
        })
    }

    /**
     * The back key is consumed and opens MainActivity instead of the default back behaviour. Other
     * keys go to the superclass.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(Intent(this, MainActivity::class.java))
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
