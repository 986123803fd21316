/*
 * ViewPager that lets a finite adapter wrap around by installing a looping adapter in front of the
 * caller's adapter and mapping positions between the two. The mapping in getCurrentItem gives the
 * looping adapter one extra page at each end: raw 0 stands for the last real page and raw count +
 * 1 for the first. A listener added in each constructor jumps, without animation, from an end page
 * to the matching real page once scrolling stops. getAdapter returns the caller's adapter, and
 * caller listeners are registered wrapped in ListenerWrapper.
 */
package com.valmerix.viewPagerLooping

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.HashMap

open class LoopingViewPager : ViewPager {
    private var originalAdapter: PagerAdapter? = null
    private var loopingAdapter: PagerAdapter? = null
    /**
     * Kept so the next installAdapters call can unregister it from the previous adapter.
     */
    private var dataSetObserver: DataSetObserver? = null
    /**
     * Lets removeOnPageChangeListener find the wrapper that was registered for a caller's
     * listener.
     */
    private val listenerMap = HashMap<OnPageChangeListener, ListenerWrapper>()

    constructor(context: Context) : super(context) {
        // Added through super so it is not wrapped; it sees raw positions of the looping adapter.
        super.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    handleLoopingPageSelected(this@LoopingViewPager, getSuperCurrentItem())
                }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        super.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    handleLoopingPageSelected(this@LoopingViewPager, getSuperCurrentItem())
                }
            }
        })
    }

    /**
     * Fragment adapters get fragment-aware loop adapters, with the FragmentManager read from the
     * adapter by reflection; any other adapter gets a plain wrapper. Null clears the pager but
     * leaves the stored adapters and observer in place.
     */
    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter == null) {
            super.setAdapter(null)
            return
        }

        val loopAdapter = when (adapter) {
            is FragmentPagerAdapter -> {
                val fragmentManager = findFragmentManager(adapter)
                FragmentLoopAdapter(adapter, fragmentManager)
            }
            is FragmentStatePagerAdapter -> {
                val fragmentManager = findFragmentManager(adapter)
                FragmentStateLoopAdapter(adapter, fragmentManager)
            }
            else -> LoopAdapterWrapper(adapter)
        }
        installAdapters(loopAdapter, adapter)
    }

    fun setAdapter(adapter: PagerAdapter?, fragmentManager: FragmentManager?) {
        if (adapter == null) {
            super.setAdapter(null)
            return
        }

        // Same choice as setAdapter, but a given FragmentManager is used first, and reflection is
        // used only when it is null.
        val loopAdapter = when (adapter) {
            is FragmentPagerAdapter -> FragmentLoopAdapter(adapter, fragmentManager ?: findFragmentManager(adapter))
            is FragmentStatePagerAdapter -> FragmentStateLoopAdapter(adapter, fragmentManager ?: findFragmentManager(adapter))
            else -> LoopAdapterWrapper(adapter)
        }
        installAdapters(loopAdapter, adapter)
    }

    /**
     * The old observer is unregistered from the old adapter before the fields are replaced. The
     * pager is put on raw 1 at once, and again in a posted call that runs after the current
     * message, which moves it only when there are at least two pages.
     */
    fun installAdapters(loopAdapter: PagerAdapter, originalAdapter: PagerAdapter) {
        this.dataSetObserver?.let { this.originalAdapter?.unregisterDataSetObserver(it) }
        this.loopingAdapter = loopAdapter
        this.originalAdapter = originalAdapter

        super.setAdapter(loopAdapter)

        val dataSetObserver: DataSetObserver = LoopDataSetObserver(loopAdapter)
        originalAdapter.registerDataSetObserver(dataSetObserver)
        this.dataSetObserver = dataSetObserver

        super.setCurrentItem(1, false)
        post { resetToFirstRealItem(originalAdapter, this@LoopingViewPager) }
    }

    final override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        // The lambda reads originalAdapter each time it is called, so the wrapper sees adapters
        // installed later.
        val wrapper = ListenerWrapper(listener) { originalAdapter }.apply {
            this@LoopingViewPager.listenerMap[listener] = this
        }
        super.addOnPageChangeListener(wrapper)
    }

    final override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapper = listenerMap.remove(listener)
        if (wrapper != null) {
            super.removeOnPageChangeListener(wrapper)
        }
    }

    override fun getAdapter(): PagerAdapter? {
        return originalAdapter
    }

    /**
     * Raw to real: with 3 pages, raw 0 gives 2, raw 4 gives 0 and raw 2 gives 1.
     */
    override fun getCurrentItem(): Int {
        val count = originalAdapter?.count ?: 0
        val position = super.getCurrentItem()
        return when (position) {
            0 -> count - 1
            count + 1 -> 0
            else -> position - 1
        }
    }

    fun getSuperCurrentItem(): Int {
        return super.getCurrentItem()
    }

    /**
     * adapter here is the caller's adapter, since getAdapter is overridden. Going to real 0 from
     * the last real page targets raw count + 2. Otherwise real positions shift up by one when
     * there are at least two pages, so with 3 pages real 2 becomes raw 3.
     */
    override fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        val adapterCount = adapter?.count ?: 0
        if (position == 0 && getCurrentItem() == adapterCount - 1) {
            super.setCurrentItem(adapterCount + 2, smoothScroll)
        } else {
            super.setCurrentItem(
                if ((originalAdapter?.count ?: 0) > 1) position + 1 else position,
                smoothScroll
            )
        }
    }

    /**
     * Unlike the two-argument form, this has no special case for wrapping from the last page.
     */
    override fun setCurrentItem(position: Int) {
        super.setCurrentItem(if ((originalAdapter?.count ?: 0) > 1) position + 1 else position)
    }

    private fun superSetCurrentItem(position: Int, smoothScroll: Boolean) {
        super.setCurrentItem(position, smoothScroll)
    }

    companion object {
        @JvmStatic
        fun resetToFirstRealItem(originalAdapter: PagerAdapter, viewPager: LoopingViewPager) {
            // Matches setCurrentItem, which shifts positions only when there are at least two
            // pages.
            if (originalAdapter.count > 1) {
                viewPager.superSetCurrentItem(1, false)
            }
        }

        private fun handleLoopingPageSelected(viewPager: LoopingViewPager, position: Int) {
            // This uses the looping adapter's count. If it reports 5 pages, virtualCount is 4, so
            // settling on raw 0 jumps to raw 3 (the last real page) and settling on raw 4 jumps to
            // raw 1 (the first).
            val adapterCount = viewPager.loopingAdapter?.count ?: 0
            if (adapterCount > 1) {
                val virtualCount = adapterCount - 1
                if (position == 0) {
                    viewPager.superSetCurrentItem(virtualCount - 1, false)
                } else if (position == virtualCount) {
                    viewPager.superSetCurrentItem(1, false)
                }
            }
        }

        /**
         * Reads the adapter's private mFragmentManager field by reflection from the fragment
         * pager adapter base class that declares it.
         */
        private fun findFragmentManager(adapter: PagerAdapter): FragmentManager {
            val owner = if (adapter is FragmentStatePagerAdapter) FragmentStatePagerAdapter::class.java else FragmentPagerAdapter::class.java
            // getDeclaredField throws NoSuchFieldException if the class has no such field, and
            // setAdapter does not catch it.
            val field = owner.getDeclaredField("mFragmentManager")
            field.isAccessible = true
            return field[adapter] as FragmentManager
        }
    }
}
