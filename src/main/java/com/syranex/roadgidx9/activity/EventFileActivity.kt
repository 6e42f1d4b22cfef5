package com.syranex.roadgidx9.activity

import com.syranex.roadgidx9.R

/** The camera's event recordings (card folder Event). */
class EventFileActivity : RecorderFileActivity("Event", R.layout.activity_event_file, R.string.urgent_document)
