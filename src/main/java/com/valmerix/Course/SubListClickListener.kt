package com.valmerix.Course

import android.text.TextUtils
import android.view.View

import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.ContentItem2
import com.valmerix.util.CommonUtil
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * Shared by two roles: as a synchronization critical section first and second hold transport
 * runtime objects, and as an item listener they hold the content list and SubCourseActivity.
 */
class SubListClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ItemClickListener, SynchronizationGuard.CriticalSection<Any?> {

    // Critical section run under the transport runtime's synchronization guard
    override fun execute(): Any? {
        return (first as com.google.android.datatransport.runtime.scheduling.jobscheduling.i).c
            .w(second as com.google.android.datatransport.runtime.m)
    }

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
