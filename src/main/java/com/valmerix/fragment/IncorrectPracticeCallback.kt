/*
 * Reacts to a tap on the first row of the solution list. It starts a test that practises only this
 * quiz's incorrect questions, then finishes the current screen.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.TestActivity
import com.valmerix.callback.ItemClickListener
import com.google.firebase.analytics.FirebaseAnalytics

class IncorrectPracticeCallback(val resultFilterChangeListener: ResultFilterChangeListener) :
    ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        // Only position 0 acts, and ResultFilterChangeListener puts its leading entry there under
        // the same two conditions checked below.
        if (position != 0) return
        val fragment = resultFilterChangeListener.fragment
        if (fragment.isPractice || fragment.isIncorrectOnly) return
        FirebaseAnalytics.getInstance(fragment.appContext).logEvent("TestResultScr_soln_T_prct_incrt", null)
        val bundle = Bundle()
        bundle.putString(
            "quizId",
            fragment.quizId
        )
        bundle.putString(
            "courseId",
            fragment.courseId
        )
        bundle.putString(
            "subCourseId",
            fragment.subCourseId
        )
        bundle.putBoolean("isIncorrect", true)
        val intent = Intent(
            fragment.activity,
            TestActivity::class.java
        )
        intent.putExtras(bundle)
        fragment.startActivity(intent)

        // Because the host activity is finished, back from the practice test does not return here.
        fragment.activity?.finish()
    }
}
