package com.valmerix.fragment

import com.valmerix.commondialog.CommonDialog

/**
 * The OK of the quiz score screen's "something went wrong" dialogs: the dialog closes itself and
 * nothing else happens. One class for each of the screen's four error dialogs.
 */
open class QuizScoreErrorDialogListener : CommonDialog.Listener {
    override fun onClick(dialog: CommonDialog?, positive: Boolean) {
    }
}

class DynamicStatsErrorDialogListener : QuizScoreErrorDialogListener()
class PracticeStatsErrorDialogListener : QuizScoreErrorDialogListener()
class ShareScoreErrorDialogListener : QuizScoreErrorDialogListener()
class ChallengeErrorDialogListener : QuizScoreErrorDialogListener()
