package com.valmerix.viewPagerLooping

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The looping wrapper for a FragmentPagerAdapter ([fragmentManager] is the one that adapter uses). */
class FragmentLoopAdapter(adapter: FragmentPagerAdapter, val fragmentManager: FragmentManager) : LoopAdapterWrapper(adapter)
