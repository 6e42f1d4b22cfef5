/*
 * Shows the file-management screen, where each entry row opens a file list activity. The recorder
 * entries (video, G-sensor, event and photo files) first call NetHelper.checkDvrWiFi and open
 * their activity only when it reports true. The phone photo and video entries open directly. As a
 * DeviceOnLineListener, the fragment registers in initListener and unregisters in onDestroy, and
 * it hides or shows the recorder section when a device comes online.
 */
package com.syranex.roadgidx9.fragment

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.syranex.roadgidx9.R
import com.syranex.roadgidx9.activity.DeviceVideoFileActivity
import com.syranex.roadgidx9.activity.EventFileActivity
import com.syranex.roadgidx9.activity.GSensorFileActivity
import com.syranex.roadgidx9.activity.LocalPhotoActivity
import com.syranex.roadgidx9.activity.LocalVideoActivity
import com.syranex.roadgidx9.activity.PhotoFileActivity
import com.syranex.roadgidx9.base.BaseApplication
import com.syranex.roadgidx9.base.BaseFragment
import com.syranex.roadgidx9.databinding.FragmentForderBinding
import com.syranex.roadgidx9.listener.DeviceOnLineListener
import com.syranex.roadgidx9.net.NetHelper
import com.syranex.roadgidx9.utils.AppUtils
import com.syranex.roadgidx9.view.TitleView

/**
 * des:文件管理界面
 */
class ForderFragment : BaseFragment(), View.OnClickListener, DeviceOnLineListener {

    /**
     * Set in getContentView. Every later use forces it with !!, so getContentView has to run
     * before initListener or onLineListener.
     */
    var binding: FragmentForderBinding? = null
    override fun getContentView(): View {
        binding = initView(R.layout.fragment_forder) as FragmentForderBinding?
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(null, null,
                getString(R.string.file_management), null, null, ForderFragmentTitleClickListener(), true)
    }

    override fun initData() {

    }

    override fun initListener() {
        binding!!.llVideoFile.setOnClickListener(this)
        binding!!.llGSensor.setOnClickListener(this)
        binding!!.llEventFile.setOnClickListener(this)
        binding!!.llPhotoFile.setOnClickListener(this)
        binding!!.llLocalPhoto.setOnClickListener(this)
        binding!!.llLocalVideo.setOnClickListener(this)
        // Registers with the shared controller so onLineListener receives online changes. The
        // matching unregister is in onDestroy.
        controller.registDeviceOnLineListener(this)
    }

    override fun onClick(v: View?) {
        // Ids not listed fall through to the empty else and do nothing.
        when (v!!.id) {
            R.id.ll_video_file ->
                //普通录像
                NetHelper.checkDvrWiFi {
                    if (it) {
                        startActivity(Intent(activity, DeviceVideoFileActivity::class.java))
                    } else {
                        Toast.makeText(activity, getString(R.string.please_connect_hotspot_recorder), Toast.LENGTH_SHORT).show()
                        // AppUtils.startWiFiActivity runs 500 ms later through
                        // BaseApplication.handler, after the toast has been posted.
                        BaseApplication.handler.postDelayed({ AppUtils.startWiFiActivity(activity) }, 500)
                    }
                }

            R.id.ll_g_sensor ->
                //gsensor
                NetHelper.checkDvrWiFi {
                    if (it) {
                        startActivity(Intent(activity, GSensorFileActivity::class.java))
                    } else {
                        Toast.makeText(activity, getString(R.string.please_connect_hotspot_recorder), Toast.LENGTH_SHORT).show()
                        BaseApplication.handler.postDelayed({ AppUtils.startWiFiActivity(activity) }, 500)
                    }
                }
            R.id.ll_event_file ->
                //事件录像
                NetHelper.checkDvrWiFi {
                    if (it) {
                        startActivity(Intent(activity, EventFileActivity::class.java))
                    } else {
                        Toast.makeText(activity, getString(R.string.please_connect_hotspot_recorder), Toast.LENGTH_SHORT).show()
                        BaseApplication.handler.postDelayed({ AppUtils.startWiFiActivity(activity) }, 500)
                    }
                }

            R.id.ll_photo_file ->
                //拍照录像
                NetHelper.checkDvrWiFi {
                    if (it) {
                        startActivity(Intent(activity, PhotoFileActivity::class.java))
                    } else {
                        Toast.makeText(activity, getString(R.string.please_connect_hotspot_recorder), Toast.LENGTH_SHORT).show()
                        BaseApplication.handler.postDelayed({ AppUtils.startWiFiActivity(activity) }, 500)
                    }
                }

            // This entry and the next open their activity without any Wi-Fi check.
            R.id.ll_local_photo -> //手机拍摄照片
                startActivity(Intent(activity, LocalPhotoActivity::class.java))
            R.id.ll_local_video -> //手机拍摄录像
                startActivity(Intent(activity, LocalVideoActivity::class.java))
            else -> {
            }
        }
    }

    /**
     * 设备上线时按设备类型显示或隐藏记录仪文件入口
     */
    override fun onLineListener(isOnLine: Boolean) {
        // A notice that the device is offline leaves both views as they were.
        if (isOnLine) {
            // When isDianzigou is true, the title and the llDvr section are hidden; otherwise both
            // are shown again.
            if (NetHelper.isDianzigou()) {
                binding!!.tvTitle.visibility = View.GONE
                binding!!.llDvr.visibility = View.GONE
            } else {
                binding!!.tvTitle.visibility = View.VISIBLE
                binding!!.llDvr.visibility = View.VISIBLE

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops callbacks to this fragment once it is destroyed, pairing with the registration in
        // initListener.
        controller.unRegistDeviceOnLineListener(this)
    }
}
