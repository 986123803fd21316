package com.valmerix.activity

import android.view.View
import com.valmerix.fragment.QuizScoreFragment

/**
 * "Cancel" on the result screen's practice-incorrect-questions dialog: the dialog closes. [mode]
 * is the lambda-group id the result screen passes (4).
 */
class IncorrectDialogSecondaryClickListener(
    private val fragment: QuizScoreFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.analytics.logEvent("TestResultScr_practice_incrrct_cancel", null)
        fragment.resultDialog?.dismiss()
    }
}
