package com.valmerix.activity

import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.fragment.QuizScoreFragment

/**
 * The test result screen's full-marks hook (QuizScoreFragment.fullMarksListener): the full score
 * is logged and the user congratulated.
 */
class FullMarksListener(private val activity: TestResultActivity) :
    QuizScoreFragment.FullMarksCallback, FullMarksHandler {

    override fun onFullMarks() {
        if (activity.isFinishing || activity.isDestroyed) return
        FirebaseAnalytics.getInstance(activity).logEvent("TestResScr_full_marks", null)
        Toast.makeText(activity, "Full marks! Well done.", Toast.LENGTH_SHORT).show()
    }
}
