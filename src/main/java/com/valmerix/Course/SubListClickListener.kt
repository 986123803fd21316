package com.valmerix.Course

import android.text.TextUtils
import android.view.View

import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.ContentItem2
import com.valmerix.util.CommonUtil

/**
 * Item listener of the improve-score sheet: first holds the content list and second the
 * SubCourseActivity. (The transport runtime's critical section R8 had merged in is that library's.)
 */
class SubListClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ItemClickListener {

    override fun onItemClick(position: Int, v: View?) {
        val contentList = first as List<*>
        val activity = second as SubCourseActivity
        // Positions past the end are ignored, guarding against a list that shrank after the click
        // was bound.
        if (position >= contentList.size) return
        val content = contentList[position] as ContentItem2
        // The practice dialog is offered only for an unattempted test or quiz that has questions;
        // questionCount is compared as text, so "0" is the only empty value.
        if ((content.isTest || content.isQuiz) &&
            TextUtils.isEmpty(content.resultId) &&
            content.questionCount != "0"
        ) {
            activity.viewModel.firebaseAnalytics.logEvent("SubCourseScr_Improve_TestClick", null)
            activity.showPracticeDialog(content)
        }
        CommonUtil.saveSourceScreen(activity.activity, "CourseActivity")
        // Recorded for every click, not only those that open the dialog.
        activity.lastContentId = content.quizId.toLong()
    }
}
