package com.valmerix.viewPagerLooping

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Shows [adapter]'s pages with a copy of the last page before the first and a copy of the first
 * after the last (when there is more than one page), so the pager can scroll round the ends.
 */
open class LoopAdapterWrapper(val adapter: PagerAdapter) : PagerAdapter() {

    private val realCount get() = adapter.count

    /** The original adapter's position shown at wrapper position [position]. */
    fun toRealPosition(position: Int): Int {
        val count = realCount
        if (count <= 1) return position
        return when (position) {
            0 -> count - 1
            count + 1 -> 0
            else -> position - 1
        }
    }

    override fun getCount(): Int = if (realCount > 1) realCount + 2 else realCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter.instantiateItem(container, toRealPosition(position))

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
        adapter.destroyItem(container, toRealPosition(position), item)

    override fun isViewFromObject(view: View, item: Any): Boolean = adapter.isViewFromObject(view, item)

    override fun startUpdate(container: ViewGroup) = adapter.startUpdate(container)

    override fun finishUpdate(container: ViewGroup) = adapter.finishUpdate(container)

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) =
        adapter.setPrimaryItem(container, toRealPosition(position), item)

    override fun getPageTitle(position: Int): CharSequence? = adapter.getPageTitle(toRealPosition(position))

    override fun getPageWidth(position: Int): Float = adapter.getPageWidth(toRealPosition(position))

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun saveState(): Parcelable? = adapter.saveState()

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) = adapter.restoreState(state, loader)
}
