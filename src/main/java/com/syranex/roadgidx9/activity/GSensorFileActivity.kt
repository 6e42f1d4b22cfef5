package com.syranex.roadgidx9.activity

import com.syranex.roadgidx9.R

/** The camera's G-sensor recordings (card folder GSensor). */
class GSensorFileActivity : RecorderFileActivity("GSensor", R.layout.activity_g_sensor_file, R.string.gsensor)
