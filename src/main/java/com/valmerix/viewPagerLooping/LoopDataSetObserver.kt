package com.valmerix.viewPagerLooping

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter

/** Passes a change of the original adapter's data on to the looping wrapper around it. */
class LoopDataSetObserver(private val loopAdapter: PagerAdapter) : DataSetObserver() {
    override fun onChanged() {
        loopAdapter.notifyDataSetChanged()
    }
}
