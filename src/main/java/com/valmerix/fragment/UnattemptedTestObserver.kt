/*
 * Handles the result of a request for unattempted practice tests. When tests arrive and the
 * fragment is attached, it opens the test screen on the first test. On error it shows a two-button
 * dialog whose negative button repeats the request for the same course. Only onNext and onError do
 * any work.
 */
package com.valmerix.fragment

import android.content.Intent
import com.valmerix.R
import com.valmerix.activity.TestActivity
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.datamodels.PracticeChaptersResponse
import com.valmerix.util.CommonUtil
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class UnattemptedTestObserver(
    private val fragment: LearnFragmentNew,
    private val courseId: String?
) :
    Observer<Any> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(o: Any) {
        // The cast throws ClassCastException if the stream emits any other type.
        val practiceChaptersResponse: PracticeChaptersResponse = o as PracticeChaptersResponse
        // A null or empty test list opens nothing. A detached fragment is skipped because
        // requireContext would throw.
        if (fragment.isAdded) if (practiceChaptersResponse.tests() != null && practiceChaptersResponse.tests().size > 0) {
            // The first test's parent sub-course id is kept on the fragment and is also sent below
            // as the practice-test chapter id.
            fragment.dialogInput = practiceChaptersResponse.tests().get(0).parentSubCourseId
            val intent = Intent(fragment.requireContext(), TestActivity::class.java)
            intent.putExtra("bundleId", practiceChaptersResponse.currentBundleId.toInt())
            // The subscription check reads the cached user data for this course id; the !! throws
            // if no cache manager is set.
            intent.putExtra(
                "isActiveSubscriptionOfCourseID",
                CommonUtil.isActiveSubscriptionOfCourse(
                    fragment.learnViewModel.userCacheManager!!,
                    courseId
                )
            )
            intent.putExtra("ChapterIdPracticeTest", fragment.dialogInput)
            intent.putExtra("ChapterNamePracticeTest", practiceChaptersResponse.tests().get(0).chapterName())
            intent.putExtra("isFromPracticeTest", true)
            intent.putExtra("isFromGetStarted", true)
            fragment.startActivity(intent)
        }
    }

    override fun onError(e: Throwable) {
        // The dialog needs an attached activity, so a detached fragment drops the error silently.
        if (fragment.isAdded) {
            DoubleButtonDialog(fragment.requireActivity())
                .showDoubleDialog(
                    fragment.getString(R.string.error),
                    "Something went wrong!\n Try again.",
                    fragment.getString(R.string.okay),
                    fragment.getString(R.string.cancel),
                    true,
                    object : DoubleButtonDialog.DoubleDialogCallback {
                        override fun onPositive() {}
                        // The cancel button is the one that retries, by calling
                        // fetchUnattemptedTests again with the same courseId. The okay button does
                        // nothing here.
                        override fun onNegative() {
                            fragment.fetchUnattemptedTests(
                                courseId
                            )
                        }
                    })
        }
    }

    override fun onComplete() {}

}
