package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.TimelineItem2
import com.valmerix.datamodels.ViewedContent

/**
 * The viewed-content list as the screens hold it (ViewedContent items, the activity as a
 * fragment's nullable one). The adapter keeps this same list, so items added to it later show
 * after notifyDataSetChanged.
 */
@Suppress("UNCHECKED_CAST")
fun ViewedContentAdapter(activity: FragmentActivity?, items: ArrayList<ViewedContent>?): ViewedContentAdapter =
    ViewedContentAdapter(activity!!, items as ArrayList<TimelineItem2>?)
