package com.valmerix.fragment

import android.view.View
import com.valmerix.util.CommonUtil

/** The practice-and-revise card of the attempted tests tab: opens the practice screen. */
class AttemptedCardClickListener(private val fragment: AttemptedTestFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.analytics.logEvent("Practice_header_attempt_click", null)
        CommonUtil.openPracticeScreen(fragment.requireActivity(), fragment.preferences)
    }
}
