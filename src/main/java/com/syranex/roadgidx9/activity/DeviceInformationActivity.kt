/*
 * Shows device details fetched over HTTP: firmware fields, the current Wi-Fi SSID and, when
 * enabled, SD card total and free sizes. initData picks which rows to show for the
 * NetHelper.isDianzigou() case, then starts a chain of requests. Each request's onComplate starts
 * the next: firmware version, then Wi-Fi info, then total size and free size only if the SD rows
 * are visible. Every step sets the shared Net baseUrl just before its request, so the steps must
 * run one after another. The loading indicator shown by the first request is hidden by whichever
 * step ends the chain. The find-device button sends its own separate request.
 */
package com.syranex.roadgidx9.activity

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.base.BaseActivity
import com.syranex.roadgidx9.databinding.ActivityDeviceInformationBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.listener.OnTitleClickListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.StringUtil
import com.syranex.roadgidx9.view.TitleView
import com.twy.network.business.Net
import com.twy.network.interfaces.OnRecvDataListener

class DeviceInformationActivity : BaseActivity() {
    /**
     * Assigned in getContentView; every other member dereferences it with !!, so they rely on
     * getContentView having run first.
     */
    var binding: ActivityDeviceInformationBinding? = null
    override fun getContentView(): View {
            binding = initView(R.layout.activity_device_information) as ActivityDeviceInformationBinding?
            return binding!!.root
        }

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.device_info),
            null,
            null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {}
            },
            true
        )
    }

    override fun initData() {
        // The Dianzigou case shows the audio and resource rows and hides radar; the other case
        // shows radar only. The firmware response may later hide or show these rows again.
        if (NetHelper.isDianzigou()) {
            binding!!.vLineAudio.visibility = View.VISIBLE
            binding!!.vLineResource.visibility = View.VISIBLE
            binding!!.tvAudio.visibility = View.VISIBLE
            binding!!.tvResource.visibility = View.VISIBLE
            binding!!.vLineRadar.visibility = View.GONE
            binding!!.tvRadar.visibility = View.GONE
        } else {
            binding!!.vLineAudio.visibility = View.GONE
            binding!!.vLineResource.visibility = View.GONE
            binding!!.tvAudio.visibility = View.GONE
            binding!!.tvResource.visibility = View.GONE
            binding!!.vLineRadar.visibility = View.VISIBLE
            binding!!.tvRadar.visibility = View.VISIBLE
        }
        // Starts the request chain; later steps follow from each onComplate, not from here.
        commandGetFwVersion()
    }

    override fun initListener() {
        binding!!.tvFindDevice.setOnClickListener {
            commandFindCameraUrl()
        }
    }

    private fun commandGetFwVersion() {
        // Net is a shared instance, so this URL is what service.get() below requests; any other
        // request that sets baseUrl in between would redirect it.
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() +
                "/cgi-bin/Config.cgi?action=get&property=Camera.Menu.FWversion"
        showLoading(false)
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(result: String?) {
                // Keeps the first line starting with the property name. Its value is
                // comma-separated and read by index, so it needs at least six fields (nine in the
                // Dianzigou case), or indexing throws.
                val res = result!!.split("\n")
                for (s in res) {
                    if (s.startsWith("Camera.Menu.FWversion")) {
                        val tempGroup = s.replace("Camera.Menu.FWversion=", "")
                        val list = tempGroup.split(",")
                        binding!!.tvVersion.text = getString(R.string.firmware_version) + list[1]
                        binding!!.tvDate.text = getString(R.string.firmware_update_date) + list[2]
                        binding!!.tvData.text = getString(R.string.data_version) + list[4]
                        if (NetHelper.isDianzigou()) {
                            val version = list[5]
                            // An empty or "0" radar field hides the radar row.
                            if (TextUtils.isEmpty(version) || "0" == version) {
                                binding!!.vLineRadar.visibility = View.GONE
                                binding!!.tvRadar.visibility = View.GONE
                            } else {
                                binding!!.vLineRadar.visibility = View.VISIBLE
                                binding!!.tvRadar.visibility = View.VISIBLE
                                binding!!.tvRadar.text = getString(R.string.rader_version) + version
                            }
                            binding!!.tvAudio.text = getString(R.string.audio_version) + list[7]
                            // A resource field of exactly "0" hides the resource row.
                            if ("0" == list[8]) {
                                binding!!.tvResource.visibility = View.GONE
                                binding!!.vLineResource.visibility = View.GONE
                            } else {
                                binding!!.tvResource.visibility = View.VISIBLE
                                binding!!.vLineResource.visibility = View.VISIBLE
                                binding!!.tvResource.text = getString(R.string.resource_version) + list[8]
                            }
                        } else {
                            binding!!.tvRadar.text = getString(R.string.rader_version) + list[5]
                            // Field 3 must parse as an integer. For example, "55" passes the check
                            // below and shows the SD rows, which wifiInfo's onComplate then uses
                            // to decide whether to fetch sizes.
                            val version = list[3].toInt()
                            if (version >= 50) {
                                binding!!.vLineSdTotal.visibility = View.VISIBLE
                                binding!!.tvSdTotal.visibility = View.VISIBLE
                                binding!!.vLineSdFree.visibility = View.VISIBLE
                                binding!!.tvSdFree.visibility = View.VISIBLE
                            }
                        }
                        break
                    }
                }
            }

            override fun onComplate() {
                // Moves on to the Wi-Fi step; the loading indicator stays up.
                wifiInfo()
            }

            override fun onError(e: Exception?) {
                Toast.makeText(this@DeviceInformationActivity, R.string.message_fail_get_info, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun wifiInfo() {
        Net.getInstance().baseUrl = CameraCommand.commandWifiInfoUrl().toString()
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(result: String?) {
                if (result != null) {
                    // Splits on the platform line separator and drops trailing empty lines.
                    val res = result.split(System.getProperty("line.separator")!!.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    var i = 0
                    while (i + 2 < res.size) {
                        if (res[i + 1].contains("OK")) {
                            // A limit of 2 keeps any '=' inside the SSID value.
                            val list = res[i + 2].split("=".toRegex(), 2).toTypedArray()
                            if (list.size == 2 && CameraCommand.PROPERTY_SSID.equals(list[0], ignoreCase = true)) {
                                val ssid = list[1]
                                binding!!.tvWifiName.text = getString(R.string.cur_wifi) + ssid
                                break
                            }
                        }
                        i += 3
                    }
                }
            }

            override fun onComplate() {
                // SD row visibility, set by the firmware step, decides whether the size requests
                // run or the chain ends here.
                if (binding!!.tvSdTotal.visibility == View.VISIBLE) {
                    commandGetTotalSize()
                } else {
                    hideLoding()
                }
            }

            override fun onError(e: Exception?) {}
        })
    }

    private fun commandGetTotalSize() {
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() +
                "/cgi-bin/Config.cgi?action=get&property=Camera.sd.TotalSize"
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(result: String?) {
                val res = result!!.split("\n")
                for (s in res) {
                    if (s.startsWith("Camera.sd.TotalSize")) {
                        val tempGroup = s.replace("Camera.sd.TotalSize=", "")
                        val list = tempGroup.split(",")
                        // throws if the reported size is not a whole number
                        list[0].toLong()
                        val size = list[0].toDouble()
                        // Scales the reported value by 1024 before formatting; for example, 2048
                        // becomes 2097152.0.
                        val formatSize = StringUtil.size2Str(size * 1024)
                        binding!!.tvSdTotal.text = resources.getString(R.string.sd_total_size) + formatSize
                        binding!!.tvSdTotal.visibility = View.VISIBLE
                        break
                    }
                }
            }

            override fun onComplate() {
                // Free size is requested whether or not a total was found.
                commandGetFreeSize()
            }

            override fun onError(e: Exception?) {}
        })
    }

    private fun commandGetFreeSize() {
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() +
                "/cgi-bin/Config.cgi?action=get&property=Camera.sd.FreeSize"
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(result: String?) {
                val res = result!!.split("\n")
                for (s in res) {
                    if (s.startsWith("Camera.sd.FreeSize")) {
                        val tempGroup = s.replace("Camera.sd.FreeSize=", "")
                        val list = tempGroup.split(",")
                        // throws if the reported size is not a whole number
                        list[0].toLong()
                        val size = list[0].toDouble()
                        val formatSize = StringUtil.size2Str(size * 1024)
                        binding!!.tvSdFree.text = resources.getString(R.string.sd_free_size) + formatSize
                        binding!!.tvSdFree.visibility = View.VISIBLE
                        break
                    }
                }
            }

            override fun onComplate() {
                // Last step of the chain, so it hides the loading indicator.
                hideLoding()
            }

            override fun onError(e: Exception?) {}
        })
    }

    private fun commandFindCameraUrl() {
        Net.getInstance().baseUrl = CameraCommand.commandFindCameraUrl().toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String?>() {
            override fun onRecvData(result: String?) {
                val res = result!!.split("\n")
                // Needs at least two lines, and the second must equal "OK" exactly; otherwise no
                // toast is shown.
                if (res[1] == "OK") {
                    Toast.makeText(this@DeviceInformationActivity, getString(R.string.find_success), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {}
        })
    }
}
