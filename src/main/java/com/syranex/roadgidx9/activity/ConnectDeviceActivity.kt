/*
 * Guides the user onto the recorder's Wi-Fi, then checks the device before opening the upload
 * screen. initData keeps the type, key list and file-name map from the intent and registers for
 * online events. onResume and onLineListener both call wifiInfo, which enables Next only when the
 * camera reports an SSID. Next re-checks the Wi-Fi, matches the first file's name against the
 * cached brand and calls checkHasSDCard, which opens UpdateDataDeviceNewActivity only when a card
 * is reported. Each request first sets the shared Net base URL, so that assignment must come right
 * before its call.
 */
package com.syranex.roadgidx9.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityConnectDeviceBinding
import com.syranex.roadgidx9.databinding.DialogTishi1LayoutBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.listener.DeviceOnLineListener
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

class ConnectDeviceActivity : BaseActivity(), View.OnClickListener, DeviceOnLineListener {
    var binding: ActivityConnectDeviceBinding? = null
    /**
     * Defaults to 1, the same fallback initData uses, and is forwarded as-is to the next activity.
     */
    var type = 1
    var lsKeyJson: String? = null
    var mapJson: String? = null
    override fun getContentView(): View {
        // binding is assigned only here and read with !! everywhere else, so every other method
        // assumes this has already run.
        binding = initView(R.layout.activity_connect_device) as ActivityConnectDeviceBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.connect_device_wifi), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {

            }
        }, true)
    }

    override fun initData() {
        type = intent.getIntExtra("type", 1)
        // every type brings the files it uploads: the keys and the key → file name map
        lsKeyJson = intent.getStringExtra("lsKey")
        mapJson = intent.getStringExtra("map")
        // Paired with the unregister in onDestroy; until then every online or offline change
        // reaches onLineListener.
        getController().registDeviceOnLineListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example back from the system Wi-Fi settings, so
        // the SSID text and Next button reflect the current connection.
        NetHelper.checkDvrWiFi { check_ok ->
            if (check_ok) {
                // onResume and onLineListener can both fire close together; the flag keeps a
                // second wifiInfo request from starting while one is pending.
                if (!isWifiInfoLoading) {
                    wifiInfo()
                }
            } else {
                binding!!.tvWifiName.text = ""
                binding!!.tvNext.isEnabled = false
                binding!!.tvNext.setBackgroundColor(Color.parseColor("#909090"))
            }
        }
    }

    override fun initListener() {
        binding!!.tvConnectDeviceWifi.setOnClickListener(this)
        binding!!.tvNext.setOnClickListener(this)
    }

    /**
     * Set when wifiInfo starts and cleared in both onError and onComplate.
     */
    var isWifiInfoLoading = false
    private fun wifiInfo() {
        isWifiInfoLoading = true
        binding!!.tvNext.isEnabled = false
        binding!!.tvNext.setBackgroundColor(Color.parseColor("#909090"))
        showLoading(true)
        // baseUrl lives on the Net singleton, so it is set immediately before this request;
        // checkHasSDCard overwrites it for its own call.
        Net.getInstance().baseUrl = CameraCommand.commandWifiInfoUrl().toString()
        startRequestNetData(getService().get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(result: String?) {
                if (result != null) {
                    // Trailing empty lines are dropped, so a response ending in a newline adds no
                    // empty entry to the triples scanned below.
                    val lines = result.split(System.getProperty("line.separator")!!.toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    var index = 0
                    // The reply is read in blocks of three lines: the second must contain OK and
                    // the third holds key=value. With 7 lines, index 0 and 3 are checked; at 6,
                    // 6+2 is not below 7, so the loop ends.
                    while (index + 2 < lines.size) {
                        if (lines[index + 1].contains("OK")) {
                            // A limit of 2 keeps any later '=' in the value, so a=b=c gives key a
                            // and value b=c.
                            val keyValue = lines[index + 2].split("=".toRegex(), 2).toTypedArray()
                            if (keyValue.size == 2) {
                                if (keyValue[0].equals(CameraCommand.PROPERTY_SSID, ignoreCase = true)) {
                                    binding!!.tvWifiName.text = getString(R.string.cur_wifi) + keyValue[1]
                                    binding!!.tvNext.isEnabled = true
                                    binding!!.tvNext.setBackgroundColor(ContextCompat.getColor(this@ConnectDeviceActivity, R.color.colorAccent))
                                    // Stops at the first SSID entry; if none is found, Next stays
                                    // disabled.
                                    break
                                }
                            }
                        }
                        index += 3
                    }
                }
            }

            // Leaves Next greyed out, so the user cannot move on after a failed read.
            override fun onError(e: Exception?) {
                isWifiInfoLoading = false
                binding!!.tvNext.isEnabled = false
                binding!!.tvNext.setBackgroundColor(Color.parseColor("#909090"))
            }

            override fun onComplate() {
                isWifiInfoLoading = false
                hideLoding()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.tv_connect_device_wifi ->//跳转到系统设置页面连接WIFI
                AppUtils.startWiFiActivity(this)
            R.id.tv_next ->//先检查WIFI是否开启
                NetHelper.checkDvrWiFi { check_ok ->
                    if (check_ok) {
                        val brand = CacheUtils.getString("brand")
                        try {
                            val keys = JSONArray(lsKeyJson)
                            val fileNames = JSONObject(mapJson)
                            // Only the file mapped from the first key is checked; an empty key
                            // array throws JSONException, which is caught below, and nothing else
                            // happens.
                            val fileName = fileNames.getString(keys.getString(0))
                            Log.i("twy", fileName)
                            // A substring test: the file name only has to contain the cached brand
                            // text somewhere.
                            if (fileName.contains(brand!!)) {
                                checkHasSDCard()
                            } else {
                                Toast.makeText(this, getString(R.string.file_diff_brand), Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Not on the recorder's Wi-Fi, so the user is sent to the system settings
                        // instead of proceeding.
                        AppUtils.startWiFiActivity(this)
                    }
                }
        }
    }

    /**
     * 检查记录仪是否有SD卡
     */
    private fun checkHasSDCard() {
        showLoadingDialog(true)
        Net.getInstance().baseUrl = CameraCommand.commandGetCameraUrl("Camera.Menu.SD0").toString()
        Net.startRequestData(NetConfigMsg.service.get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(result: String) {
                // Replies without OK are ignored silently; only the loading dialog is closed in
                // onComplate.
                if (result.contains("OK")) {
                    for (line in result.split("\n")) {
                        if (line.startsWith("Camera.Menu.SD0")) {
                            // For a line Camera.Menu.SD0=ERROR the stripped value starts with
                            // ERROR, so the no-card prompt is shown; any other value counts as a
                            // card present.
                            if (line.replace("Camera.Menu.SD0=", "").startsWith("ERROR", ignoreCase = true)) {
                                // The prompt is built on first use and then reused for later taps.
                                if (tishiDialog == null) {
                                    initTishiDialog()
                                }
                                tishiDialog!!.show()
                            } else {
                                //有SD卡，可以继续下一步
                                val intent = Intent(this@ConnectDeviceActivity, UpdateDataDeviceNewActivity::class.java)
                                // The type and the same lsKey and map strings are passed on
                                // unchanged.
                                intent.putExtra("type", type)
                                intent.putExtra("lsKey", lsKeyJson)
                                intent.putExtra("map", mapJson)
                                startActivity(intent)
                            }
                            // Only the first Camera.Menu.SD0 line decides; later duplicates are
                            // not read.
                            break
                        }
                    }
                }
            }

            override fun onError(error: Exception) {
                error.printStackTrace()
                Toast.makeText(this@ConnectDeviceActivity, R.string.message_fail_get_info, Toast.LENGTH_SHORT).show()
            }

            override fun onComplate() {
                hideLoding()
            }
        })
    }

    var dialogTishiLayoutBinding: DialogTishi1LayoutBinding? = null
    var tishiDialog: Dialog? = null
    /**
     * 初始化提示框
     */
    private fun initTishiDialog() {
        dialogTishiLayoutBinding = initView(R.layout.dialog_tishi1_layout) as DialogTishi1LayoutBinding
        // The dialog uses the inflated layout binding; its confirm button below only dismisses it.
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding)
        dialogTishiLayoutBinding!!.tvSure.setOnClickListener { tishiDialog!!.dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        getController().unRegistDeviceOnLineListener(this)
    }

    /**
     * Same handling as onResume: online reloads the SSID unless a request is pending, and offline
     * clears it and disables Next.
     */
    override fun onLineListener(isOnLine: Boolean) {
        if (isOnLine) {
            if (!isWifiInfoLoading) {
                wifiInfo()
            }
        } else {
            binding!!.tvWifiName.text = ""
            binding!!.tvNext.isEnabled = false
            binding!!.tvNext.setBackgroundColor(Color.parseColor("#909090"))
        }
    }
}
