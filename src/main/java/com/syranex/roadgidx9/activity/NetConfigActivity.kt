/*
 * Lets the user change the camera's Wi-Fi SSID and password through CameraCommand URLs. On start
 * it requests the current Wi-Fi info and fills both fields from the key=value lines of the reply.
 * Each request first sets the shared Net instance's baseUrl and then starts service.get(), so that
 * order matters and only one command URL is held at a time. Saving runs checkSsid, sends the
 * update and, when the reply carries 0 and OK, sends the reactivate command, whose success
 * notifies the controller and opens MainActivity.
 */
package com.syranex.roadgidx9.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityNetConfigBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.utils.StringUtil
import com.syranex.roadgidx9.view.TitleView
import com.twy.network.business.Net
import com.twy.network.interfaces.OnRecvDataListener

import java.util.regex.Pattern

class NetConfigActivity : BaseActivity() {

    var binding: ActivityNetConfigBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_net_config) as ActivityNetConfigBinding
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.net_setting), null,
            null, object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {
                }
            }, true)
    }

    override fun initData() {
        wifiInfo()
    }

    override fun initListener() {
        binding!!.tvUpdata.setOnClickListener {
            if (checkSsid()) {
                update()
            }
        }

        // Both fields get the same pattern, which matches every character other than letters,
        // digits and - _ ( ) [ ] , .
        StringUtil.setEditTextInhibitInputSpeChat(binding!!.edtWifiSsid, "[^a-zA-Z0-9-_()\\[\\],.]")
        StringUtil.setEditTextInhibitInputSpeChat(binding!!.edtWifiPwd, "[^a-zA-Z0-9-_()\\[\\],.]")
        binding!!.edtWifiSsid.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Caps the SSID field at 20 characters by dropping the last character (again, through
                // this watcher, for a longer paste) and putting the caret at the field's new end.
                if (s.length > 20) {
                    binding!!.edtWifiSsid.setText(s.toString().substring(0, s.length - 1))
                    binding!!.edtWifiSsid.setSelection(binding!!.edtWifiSsid.length())
                }
                check()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding!!.edtWifiPwd.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same trimming as the SSID watcher, at 16 characters; both watchers call check()
                // on every change so the save button follows the text.
                if (s.length > 16) {
                    binding!!.edtWifiPwd.setText(s.toString().substring(0, s.length - 1))
                    binding!!.edtWifiPwd.setSelection(binding!!.edtWifiPwd.length())
                }
                check()
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }


    private fun check() {
        // The save button is enabled only when both fields are non-empty and StringUtil.isPwd
        // accepts the password.
        binding!!.tvUpdata.isEnabled =
            !TextUtils.isEmpty(binding!!.edtWifiSsid.text) && !TextUtils.isEmpty(
                binding!!.edtWifiPwd.text
            ) && StringUtil.isPwd(binding!!.edtWifiPwd.text.toString())
    }

    //校验ssid是否正确
    private fun checkSsid(): Boolean {
        // Rules are tried in order and only the first failing one shows its toast: empty SSID,
        // SSID over 32 characters, then a password empty or under 8 characters, so a 7-character
        // password returns false.
        var isOk = false
        val ssid = binding!!.edtWifiSsid.text.toString()
        if (ssid.isEmpty()) Toast.makeText(
            this, getString(R.string.input_ssid),
            Toast.LENGTH_SHORT
        ).show()
        else if (ssid.length > 32) Toast.makeText(
            this,
            getString(R.string.ssid_long),
            Toast.LENGTH_SHORT
        ).show()
        else if (binding!!.edtWifiPwd.text.isEmpty() || binding!!.edtWifiPwd.length() < 8) Toast.makeText(
            this,
            getString(R.string.wifi_pwd_least),
            Toast.LENGTH_SHORT
        ).show()
        else isOk = true

        return isOk
    }

    var flag = false

    //修改wifi sid password
    private fun update() {
        // The command URL, carrying the typed SSID and password as entered, is placed on the
        // shared Net instance before the request starts.
        Net.getInstance().baseUrl =
            CameraCommand.commandUpdateUrl(
                binding!!.edtWifiSsid.text.toString(),
                binding!!.edtWifiPwd.text.toString()
            ).toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception) {
            }

            override fun onRecvData(result: String?) {
                // Success means the reply holds 0 and OK separated by a real newline or by the two
                // characters backslash and n; only then is the reactivate command sent, otherwise
                // the update-failed toast shows.
                if (result != null && result.contains("0\nOK") || (result != null && result.contains(
                        "0\\nOK"
                    ))
                ) commandReactivate()
                else Toast.makeText(
                    this@NetConfigActivity, getString(R.string.update_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    //重启设备使修改wifi生效
    private fun commandReactivate() {
        Net.getInstance().baseUrl = CameraCommand.commandReactivateUrl().toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception) {
            }

            override fun onRecvData(result: String?) {
                if (result != null && result.contains("0\nOK") || (result != null && result.contains(
                        "0\\nOK"
                    ))
                ) {
                    Toast.makeText(
                        this@NetConfigActivity,
                        getString(R.string.update_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // After a confirmed restart the controller is told the Wi-Fi changed and
                    // MainActivity starts; this activity is not finished here.
                    controller.postUpdataWifiListener(true)
                    startActivity(Intent(this@NetConfigActivity, MainActivity::class.java))
                } else Toast.makeText(
                    this@NetConfigActivity, getString(R.string.restart_failure),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    //获取wifi信息
    private fun wifiInfo() {
        Net.getInstance().baseUrl = CameraCommand.commandWifiInfoUrl().toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception) {
            }

            override fun onRecvData(result: String?) {
                if (result != null) {
                    // The reply is split on the system line separator.
                    val systemLinePattern =
                        Pattern.compile(System.getProperty("line.separator"))
                    val values = systemLinePattern.split(result)
                    // Lines are read as triples whose second line must contain OK and whose third
                    // holds name=value; a name equal to PROPERTY_SSID, ignoring case, fills the
                    // SSID field. Fewer than three lines give an empty range, and a trailing
                    // partial triple is skipped.
                    for (i in 0..values.size - 3 step 3) {
                        if (values[i + 1].contains("OK")) {
                            val keyValue =
                                Pattern.compile("=").split(values[i + 2], 2)
                            if (keyValue.size == 2) {
                                if (keyValue[0].equals(CameraCommand.PROPERTY_SSID, true)) binding!!.edtWifiSsid.setText(
                                    keyValue[1]
                                )
                                else if (keyValue[0].equals(
                                        CameraCommand.PROPERTY_ENCRYPTION_KEY,
                                        true
                                    )
                                ) binding!!.edtWifiPwd.setText(keyValue[1])
                                else if (keyValue[0].equals(CameraCommand.PROPERTY_HOTSPOT_SSID, true));
                                else if (keyValue[0].equals(
                                        CameraCommand.PROPERTY_HOTSPOT_ENCRYPTION_KEY,
                                        true
                                    )
                                );
                            }
                        }
                    }
                    // Returning here skips the failure toast, which shows only for a null reply.
                    return
                }
                Toast.makeText(
                    this@NetConfigActivity,
                    getString(R.string.message_fail_get_info), Toast.LENGTH_LONG
                ).show()
            }
        })
    }
}
