/*
 * Routes taps from four lists by kind. Kind 0 opens a partner course from the learn tab, 1 opens
 * practice and revision for a course in the activity tab, 2 opens an up-next item from the quiz
 * score screen, and any other value opens a recommended test. owner and payload are cast to the
 * screen and data types each kind expects, so a kind that does not match them throws
 * ClassCastException. Each branch reads fields of its screen and then starts an activity or a
 * navigator call.
 */
package com.valmerix.fragment

import android.content.ComponentCallbacks
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.PracticeReviseActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.RecommendationsResponse
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.google.gson.Gson

class ItemClickHandler(
    val owner: ComponentCallbacks,
    val payload: Any,
    val kind: Int
) : ItemClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(position: Int, view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as LearnFragmentNew
                val partnerCourseArrayList = payload as ArrayList<Course>
                // Offline taps show the no-internet dialog whatever the position.
                if (CommonUtil.isConnected(fragment.requireActivity())) {
                    if (position > -1 && position < (partnerCourseArrayList.size)) {
                        fragment.learnViewModel.firebaseAnalytics.logEvent("LearnScr_PartnerCourses_Click", null)
                        val item = partnerCourseArrayList[position]
                        CourseNavigator.openCourse(-1, fragment.requireActivity(), item.courseId, item.image, item.title, item.courseType)
                    }
                } else {
                    CommonUtil.showNoInternetDialog(fragment.requireActivity())
                }
            }
            1 -> {
                val fragment = owner as MyActivityFragment
                val filterCourseList = payload as List<Course?>
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Debounces on the monotonic clock. lastClickTime is updated even for ignored
                // taps, so with taps at 0, 800 and 1600 ms only the first opens, since each gap is
                // under 1000 ms.
                if (elapsedRealtime - fragment.lastClickTime > 1000) {
                    // There is no bounds check here: position must index filterCourseList, and the
                    // item must be non-null.
                    fragment.preferences!!.edit().putString("practiceReviseCourseId", filterCourseList[position]!!.courseId).apply()
                    fragment.preferences!!.edit().putString("practiceReviseCourseName", filterCourseList[position]!!.title).apply()
                    fragment.preferences!!.edit().putString("practiceReviseCourseImage", filterCourseList[position]!!.image).apply()
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), PracticeReviseActivity::class.java)
                            .putExtra("courseId", filterCourseList[position]!!.courseId)
                            .putExtra("courseName", filterCourseList[position]!!.title)
                    )
                }
                fragment.lastClickTime = elapsedRealtime
            }
            2 -> {
                val fragment = owner as QuizScoreFragment
                val upNextList = payload as List<ContentPageList?>
                // The item at position must be non-null, or this throws.
                val type = upNextList[position]!!.contentType
                val paidLockClick = Bundle().apply { putString("Clicked_Index", position.toString()) }
                fragment.analytics.logEvent("TestResultScr_docvid_improve_click", paidLockClick)
                val item = upNextList[position] as ContentPageList
                // Only type "q" goes down the quiz path; a null or empty type falls to the else
                // branch.
                if (!TextUtils.isEmpty(type) && type!!.equals("q", ignoreCase = true)) {
                    // Falls back to conId when testId is null or empty. For example, testId "" and
                    // conId 42 give "42".
                    var contId: String = item.testId.takeUnless { it.isNullOrEmpty() } ?: item.conId.toString()
                    if (fragment.isPremium) {
                        // The index passed is the item's place in contentPages, or -1 if it is not
                        // there. contentPages must be non-null.
                        CourseNavigator.openQuiz(
                            fragment.activity,
                            contId,
                            "",
                            fragment.courseId,
                            Gson().toJson(fragment.contentPages),
                            fragment.contentPages!!.indexOf(item),
                            3,
                            fragment.quizId.toString()
                        )
                    } else {
                        // Users who are not premium go to the payment screen, with the content id
                        // sent as did=<id>.
                        CommonUtil.sendPaymentSourceEvent(fragment.activity, "Paid Content")
                        val bundle = Bundle().apply {
                            putString("courseId", fragment.courseId)
                            putString("catId", fragment.catId)
                            putString("catName", fragment.catName)
                            putString("source", "Paid Test")
                            putString("loader", "Locked Test \nPart of Learnova Infinity Package")
                            putString("id", "did=$contId")
                            putInt("bundleId", fragment.bundleId)
                            putBoolean("isInfinity", fragment.isInfinity)
                        }
                        fragment.startActivity(Intent(fragment.activity, PaymentBaseActivity::class.java).putExtras(bundle))
                    }
                } else {
                    CommonUtil.sendContentClickEvent(fragment.activity, "Test Result Screen", type)
                    var intent = Intent(fragment.activity, DocViewerActivity::class.java)
                    // Kotlin's nullable equals returns false for a null type, so null or any other
                    // type opens DocViewerActivity. Only v and c open ContentDisplayActivity.
                    if (type.equals("v", ignoreCase = true) || type.equals("c", ignoreCase = true)) {
                        intent = Intent(fragment.activity, ContentDisplayActivity::class.java)
                    }
                    val bundle = Bundle().apply {
                        putLong("conId", item.conId)
                        putString("contentType", type)
                        putString("docsVideosList", Gson().toJson(fragment.contentPages))
                        putInt("position", fragment.contentPages!!.indexOf(item))
                        putString("click_src", "Test Result Screen")
                        putString("click_src_name", "Up Next")
                        putInt("bundleId", fragment.bundleId)
                        putInt("sourceType", 3)
                        putString("sourceId", fragment.quizId.toString())
                    }
                    intent.putExtras(bundle)
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val fragment = owner as RecommendedDocFragment
                // This is logged before the checks, so ignored taps are counted too.
                fragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_popular_click", null)
                val response = payload as RecommendationsResponse
                // Only -1 and an empty list are rejected. A position past the end still throws.
                if (response.tests.size != 0 && position != -1) {
                    val item: Test = response.tests[position]
                    val testId = item.testId
                    CourseNavigator.openTest(fragment.activity, testId, item.courseId, item.title)
                }
            }
        }
    }
}
