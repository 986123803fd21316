package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.TimelineItem2

/**
 * The viewed-content list for a fragment's nullable activity (the activity tab's scroll handler
 * builds it so). The adapter keeps this same list, so items added to it later show after
 * notifyDataSetChanged.
 */
fun ViewedContentAdapter(activity: FragmentActivity?, items: ArrayList<out TimelineItem2>?): ViewedContentAdapter =
    ViewedContentAdapter(activity!!, items)
