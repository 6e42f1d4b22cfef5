package com.syranex.roadgidx9.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.activity.DeviceInformationActivity
import com.syranex.roadgidx9.activity.DeviceUpgradActivity
import com.syranex.roadgidx9.activity.NetConfigActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.base.BaseFragment
import com.syranex.roadgidx9.databinding.FragmentCarBinding
import com.syranex.roadgidx9.dv.CameraCommand
import com.syranex.roadgidx9.listener.DeviceOnLineListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.view.IRTSPView
import com.syranex.roadgidx9.view.TitleView
import com.syranex.roadgidx9.view.VLCRTSPView
import com.twy.network.business.Net
import com.twy.network.interfaces.OnRecvDataListener

import java.net.URL

/**
 * Page 0 of the main screen: the camera's live view (VLCRTSPView, placed in fl_vlc) with its
 * controls, and below it the entries to the camera's information, Wi-Fi and upgrade screens.
 */
class CarFragment : BaseFragment(), IRTSPView.OnRTSPViewClickListener, DeviceOnLineListener, View.OnClickListener {

    var binding: FragmentCarBinding? = null
    var rtspView: VLCRTSPView? = null

    // The player's events arrive in arg1: once the stream plays, its controls and the camera's state show.
    private val playHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.arg1 == VLCRTSPView.MSG_VIDEOVIEWER_START) {
            rtspView!!.startPlayView()
            recordStatus()
            readValue(CameraCommand.commandGetCameraUrl("Camera.Menu.VoiceSwitch"), "Camera.Menu.VoiceSwitch", {
                rtspView!!.setVoiceState(it.equals("ON", true))
            })
        }
        true
    }

    override fun getContentView(): View {
        binding = initView(R.layout.fragment_car) as FragmentCarBinding
        rtspView = VLCRTSPView(requireActivity())
        rtspView!!.setSpaceView(binding!!.flVlc)
        rtspView!!.setHandler(playHandler)
        rtspView!!.setOnViewClickListener(this)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(null, null, getString(R.string.device), null, null, null, true)
    }

    override fun initData() {}

    override fun initListener() {
        binding!!.info.setOnClickListener(this)
        binding!!.llUpdataWifi.setOnClickListener(this)
        binding!!.llUpdate.setOnClickListener(this)
        // Paired with the unregister call in onDestroy.
        controller.registDeviceOnLineListener(this)
    }

    override fun onLineListener(isOnLine: Boolean) {
        val view = rtspView ?: return
        if (isOnLine) {
            // A repeated online event leaves a running stream and its controls alone.
            if (!view.isConnected) view.showConnectView()
        } else {
            view.showDisConnectView()
        }
    }

    /** The stream view's controls. */
    override fun onClick(viewId: Int) {
        val view = rtspView!!
        when (viewId) {
            R.id.play_btn -> view.start(CameraCommand.getLiveStreamUrl(view.mCameraId), false, 300)
            // SD check first (CarFragmentCameraListener), then CameraVideoRecord.
            R.id.rb_rec -> {
                showLoading(false)
                Net.getInstance().baseUrl = CameraCommand.commandGetCameraUrl("Camera.Menu.SD0").toString()
                startRequestNetData(service.get(), CarFragmentCameraListener(this))
            }
            R.id.iv_f_r -> {
                val cameraId = if (view.mCameraId == 0) 1 else 0
                sendCommand(CameraCommand.commandCameraSourceUrl(cameraId)) {
                    view.mCameraId = cameraId
                    view.switchFR()
                    view.start(CameraCommand.getLiveStreamUrl(cameraId), true, 300)
                }
            }
            R.id.audio_state_btn -> {
                val on = !view.binding.audioStateBtn.isActivated
                sendCommand(CameraCommand.commandVoiceSwitchUrl(on)) { view.setVoiceState(on) }
            }
            R.id.no_device_view -> AppUtils.startWiFiActivity(activity)
        }
    }

    /** The camera entries below the live view. */
    override fun onClick(v: View) {
        val target = when (v.id) {
            R.id.info -> DeviceInformationActivity::class.java
            R.id.ll_updata_wifi -> NetConfigActivity::class.java
            // the update screens download off the camera's Wi-Fi, and check the brand themselves
            R.id.ll_update -> return startActivity(Intent(activity, DeviceUpgradActivity::class.java))
            else -> return
        }
        // The camera entries: off the camera's Wi-Fi a toast shows and the Wi-Fi settings open 500 ms later.
        NetHelper.checkDvrWiFi { isWiFiEnable ->
            if (isWiFiEnable) {
                startActivity(Intent(activity, target))
            } else {
                Toast.makeText(activity, getString(R.string.please_connect_hotspot_recorder), Toast.LENGTH_SHORT).show()
                BaseApplication.handler.postDelayed({ AppUtils.startWiFiActivity(activity) }, 500)
            }
        }
    }

    /**
     * Reads the camera's SD card and recording state into the stream view, then hides the loading
     * view (shown while a record command runs).
     */
    fun recordStatus() {
        readValue(CameraCommand.commandGetCameraUrl("Camera.Menu.SD0"), "Camera.Menu.SD0", onValue = {
            // A reply after the stream stopped must not bring the record controls back.
            if (rtspView!!.isStartRTSPing) rtspView!!.setHasSDCardState(!it.startsWith("ERROR", true))
        }, done = {
            readValue(CameraCommand.commandRecordStatusUrl(), "Camera.Preview.MJPEG.status.record", onValue = {
                if (rtspView!!.isStartRTSPing) rtspView!!.setRecordState(it.equals("Recording", true))
            }, done = { hideLoding() })
        })
    }

    /** Starts or stops the camera's recording; the reply goes to CarFragmentCommandListener. */
    inner class CameraVideoRecord {
        fun execute() {
            Net.getInstance().baseUrl = CameraCommand.commandRecordUrl().toString()
            startRequestNetData(service.get(), CarFragmentCommandListener(this@CarFragment))
        }
    }

    // A set command: onOk runs when the camera answers OK, anything else shows the failure toast.
    private fun sendCommand(url: URL, onOk: () -> Unit) {
        Net.getInstance().baseUrl = url.toString()
        startRequestNetData(service.get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(result: String?) {
                if (result != null && result.contains("OK")) onOk() else onError(Exception(result))
            }

            override fun onError(e: Exception) {
                Toast.makeText(activity, getString(R.string.message_command_failed), Toast.LENGTH_SHORT).show()
            }
        })
    }

    // A get command: onValue gets the text after "<key>=" when the reply has that line; done runs after any reply.
    private fun readValue(url: URL, key: String, onValue: (String) -> Unit, done: () -> Unit = {}) {
        Net.getInstance().baseUrl = url.toString()
        startRequestNetData(service.get(), object : OnRecvDataListener<String>() {
            override fun onRecvData(result: String?) {
                val line = result?.split("\n")?.firstOrNull { it.startsWith("$key=") } ?: return
                onValue(line.substring(key.length + 1).trim())
            }

            override fun onComplate() {
                done()
            }
        })
    }

    /** Back leaves full screen first. */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val view = rtspView
        if (keyCode == KeyEvent.KEYCODE_BACK && view != null && view.isFullscreen) {
            view.isFullscreen = false
            view.exitFullScreen()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.unRegistDeviceOnLineListener(this)
        rtspView?.releasePlayer()
    }
}
