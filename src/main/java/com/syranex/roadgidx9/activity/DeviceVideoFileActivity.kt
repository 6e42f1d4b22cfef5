package com.syranex.roadgidx9.activity

import com.syranex.roadgidx9.R

/** The camera's normal recordings (card folder Normal). */
class DeviceVideoFileActivity : RecorderFileActivity("Normal", R.layout.activity_device_video_file, R.string.ordinary_video)
