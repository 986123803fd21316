package com.valmerix.activity

import android.view.View

/**
 * The practise screen's "add exam" text does what its card does: opens the exam choice.
 */
class ViewClickListener(val activity: PracticeReviseActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.cvAddExam.performClick()
    }
}
