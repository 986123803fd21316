package com.valmerix.activity

import android.view.View
import com.valmerix.callback.ItemClickListener

/**
 * The practise-and-revise pager's item callback: a tap on a question's timer shows the test
 * timer, as the other question loaders of TestActivity do.
 */
class PractiseQuestionsCallback(val outer: PractiseReviseResolver) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        outer.activity.showTimer(true)
    }
}
