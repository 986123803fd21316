package com.valmerix.activity

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The "how this works" sheet's OK on the practise screen (free users): one free attempt is used
 * up (practiceOpenCount goes up and is stored) and the practice test of the chapter last viewed
 * starts; the sheet then closes.
 */
class AttemptInstructionClickListener(
    private val activity: PracticeReviseActivity,
    private val isActiveSubscription: Boolean,
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val prefs = activity.sharedPreferences
        val count = (activity.practiceOpenCount ?: 0) + 1
        activity.practiceOpenCount = count
        prefs?.edit()?.putInt("practiceOpenCount", count)?.apply()
        FirebaseAnalytics.getInstance(activity).logEvent("PrctRev_atmpt_instr_okay", null)
        val testIntent = Intent(activity, TestActivity::class.java)
        testIntent.putExtra("ChapterIdPracticeTest", prefs?.getString("latestViewedChapterId", "") ?: "")
        testIntent.putExtra("ChapterNamePracticeTest", prefs?.getString("latestViewedChapterName", "") ?: "")
        testIntent.putExtra("isActiveSubscriptionOfCourseID", isActiveSubscription)
        testIntent.putExtra("isFromPracticeTest", true)
        activity.startActivity(testIntent)
        bottomSheetDialog.dismiss()
    }
}
