package com.valmerix.activity

import android.view.View
import com.valmerix.callback.ItemClickListener

/**
 * The dynamic test's question pager reports a tapped question: the pager moves to it when the
 * position is one of the loaded questions.
 */
class DynamicQuestionsCallback(private val resolver: DynamicQuestionsResolver) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        val activity = resolver.activity
        if (position < 0 || position >= activity.questions.size) return
        activity.viewPager.setCurrentItem(position, false)
    }
}
