package com.syranex.roadgidx9.activity

import com.syranex.roadgidx9.R

/** The camera's photos (card folder Photo). */
class PhotoFileActivity : RecorderFileActivity("Photo", R.layout.activity_photo_file, R.string.photo)
