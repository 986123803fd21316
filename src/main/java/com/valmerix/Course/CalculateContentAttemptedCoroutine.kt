/*
 * Counts the cached course's content items: labels whose status flag contains "1", videos of type
 * 1 or 4, pages of type 2, and attempted items with the sum of their scores. It then posts these
 * counts, a completion percent and an average score to the view model. The course is saved to the
 * database even when its content list is empty or null.
 */
package com.valmerix.Course

import android.text.TextUtils

fun SubCourseActivity.calculateContentAttemptedCoroutine() {
    val courseDetails = viewModel.courseDetails.value
    val contentCount = courseDetails?.getContentList()?.size ?: 0
    var videoCount = 0
    var labels = 0
    var contentAttempted = 0
    var PageCount = 0
    var testCount = 0.0f

    if (contentCount != 0) {
        courseDetails?.getContentList()?.indices?.forEach {
            if(!TextUtils.isEmpty(courseDetails.getContentList()?.get(it)?.getStatusFlag()) && courseDetails.getContentList()?.get(it)?.getStatusFlag()?.contains("1") == true) {
                labels++
            }

            if(courseDetails.getContentList()?.get(it)?.getType() == 1 || courseDetails.getContentList()?.get(it)?.getType() == 4) {
                videoCount++
            }

            if(courseDetails.getContentList()?.get(it)?.getType() == 2) {
                PageCount++
            }
            // Each attempted item adds its score to the total; an attempted item with a null score
            // makes the !! throw.
            if(courseDetails.getContentList()?.get(it)?.isAttempted() == true) {
                contentAttempted++
                testCount += courseDetails.getContentList()?.get(it)?.getScore()!!.toFloat()
            }
        }
        val attempted: Int = labels + contentAttempted
        // Example: 2 labels and 3 attempted over 8 videos and 2 pages gives 100 × 5 / 10 = 50.
        // With no videos or pages the completion is reported as 0.
        val completion: Float = if (videoCount + PageCount == 0) 0.0f else 100.0f * attempted / (videoCount + PageCount)
        val progress: Float = testCount
        viewModel.depth = contentAttempted
        viewModel.tabCount.postValue(PageCount)
        // position is set through value rather than postValue, so this function must run on the
        // main thread or LiveData throws.
        viewModel.position.value = labels
        viewModel.firebaseAnalytics.logEvent("percent_calc", null)
        viewModel.completionPercent.postValue(completion)
        // The posted score is the mean over attempted items, e.g. scores 60 and 80 give 70; with
        // none attempted, the sum, which is 0, is posted.
        if (contentAttempted == 0) {
            viewModel.loadProgress.postValue(progress)
        } else viewModel.loadProgress.postValue(progress / contentAttempted)
        viewModel.selectedTab.postValue(videoCount)
    }
    viewModel.saveCourseToDb(courseDetails,contentResolver)
}
