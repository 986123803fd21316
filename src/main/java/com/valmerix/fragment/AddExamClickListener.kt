package com.valmerix.fragment

import android.view.View
import com.valmerix.R

/**
 * The add-exam card of the library's tabs: it does what the card's "view plans" title does (the
 * subscription details of the selected category), by clicking that title.
 */
class AddExamClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        view.rootView.findViewById<View>(R.id.tvAddExam)?.performClick()
    }
}
