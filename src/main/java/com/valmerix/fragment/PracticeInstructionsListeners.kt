package com.valmerix.fragment

import android.content.Intent
import android.view.View
import com.valmerix.activity.TestActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The practice-attempts sheet's OK: closes the sheet. */
class InstructionsDismissListener(
    private val listener: PracticeAreaClickListener,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/**
 * The practice-attempts sheet's start bar: closes the sheet, uses up one free attempt
 * (practiceOpenCount goes up and is stored) and starts the practice test of the result's chapter,
 * as the premium path of [PracticeAreaClickListener] does.
 */
class InstructionsStartListener(
    private val listener: PracticeAreaClickListener,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val f = listener.f
        val activity = f.activity ?: return
        f.analytics.logEvent("PrctRev_atmpt_instr_start_click", null)
        listener.attemptCounts[0]++
        f.prefs.edit().putInt("practiceOpenCount", listener.attemptCounts[0]).apply()
        val intent = Intent(activity, TestActivity::class.java)
        intent.putExtra("ChapterIdPracticeTest", if (!f.subCourseId.isNullOrEmpty()) f.subCourseId else f.EMPTY_STRING)
        intent.putExtra("bundleId", f.bundleId)
        intent.putExtra("isActiveSubscriptionOfCourseID", f.isPremium)
        intent.putExtra("ChapterNamePracticeTest", f.subCourseName)
        intent.putExtra("isFromPracticeTest", true)
        f.prefs.edit().putString("practiceReviseCourseId", f.courseId).apply()
        f.prefs.edit().putString("practiceReviseCourseName", f.courseName).apply()
        f.prefs.edit().putString("practiceReviseCourseImage", f.courseImageUrl).apply()
        f.startActivity(intent)
    }
}
