package com.valmerix.activity

import android.widget.RadioGroup
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.fragment.TestResultSolutionsFragment

/**
 * The test result screen's full-marks hook (QuizScoreFragment.fullMarksListener): the full score
 * is logged and the user congratulated. The Solutions tab filters its list as soon as it is made,
 * usually before the score comes; once the score's full-marks flag is stored (right after this
 * call) it filters again, so its practice-incorrect entry goes as its adapters expect.
 */
class FullMarksListener(private val activity: TestResultActivity) :
    QuizScoreFragment.FullMarksCallback, FullMarksHandler {

    override fun onFullMarks() {
        if (activity.isFinishing || activity.isDestroyed) return
        FirebaseAnalytics.getInstance(activity).logEvent("TestResScr_full_marks", null)
        Toast.makeText(activity, "Full marks! Well done.", Toast.LENGTH_SHORT).show()
        activity.window.decorView.post {
            val solutions = activity.supportFragmentManager.fragments.firstOrNull { it is TestResultSolutionsFragment }
            val filter = solutions?.view?.findViewById<RadioGroup>(R.id.rgFilter2) ?: return@post
            val checked = filter.checkedRadioButtonId
            if (checked == -1) return@post
            filter.clearCheck()
            filter.check(checked)
        }
    }
}
