package com.valmerix.viewPagerLooping

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The looping wrapper for a FragmentStatePagerAdapter ([fragmentManager] is the one that adapter uses). */
class FragmentStateLoopAdapter(adapter: FragmentStatePagerAdapter, val fragmentManager: FragmentManager) : LoopAdapterWrapper(adapter)
