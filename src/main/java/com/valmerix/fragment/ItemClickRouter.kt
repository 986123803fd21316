/*
 * Turns a tapped position into navigation, with kind choosing how owner and items are cast. Kind 0
 * opens the tapped course for a user allowed to open courses. Kind 1 handles test-result up-next
 * items: non-premium users go to payment, and premium users go to the quiz, flash card, content or
 * document screen. Kind 2 opens the tapped test, and any other kind reloads a purchase category.
 * The router keeps no state, so each tap reads the fragment or activity as it is at that moment.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.TestListData
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.model.MyPurchaseNew
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.google.gson.Gson

/**
 * Casts happen only on tap, so a wrong pairing throws ClassCastException then. Kind 0 holds the
 * fragment in items and the course list in owner, which is the reverse of every other kind.
 */
class ItemClickRouter(
    val kind: Int,
    val owner: Any,
    val items: Any
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        when (kind) {
            0 -> {
                val fragment = items as LearnFragmentNew
                @Suppress("UNCHECKED_CAST")
                val courses = owner as List<Course>
                // Positions outside the list, such as -1, are ignored.
                if (position > -1 && position < courses.size) {
                    val userData = fragment.learnViewModel.userData
                    // A null userData or a failed canOpenCourse drops the tap with no feedback and
                    // no analytics event.
                    if (userData != null && userData.canOpenCourse()) {
                        val activity = fragment.requireActivity()
                        val courseId = courses[position].courseId
                        CourseNavigator.openCourseById(activity, courseId, courses[position].title)
                        fragment.learnViewModel.firebaseAnalytics.logEvent("Sub_courses_for_you_click", null)
                    }
                }
            }
            1 -> {
                val fragment = owner as QuizScoreFragment
                @Suppress("UNCHECKED_CAST")
                val items = items as ArrayList<ContentPageList>
                // Unlike kind 0 there is no range check here, so position must be valid for items.
                val contentType = items[position].contentType
                val bundle = Bundle()
                bundle.putString("Clicked_Index", position.toString())
                fragment.firebaseAnalytics.logEvent("TestResultScr_next_click", bundle)
                val item = items[position]
                // Only type q, in any case, is a quiz; an empty type goes to the non-quiz branches
                // below.
                if (!TextUtils.isEmpty(contentType) && contentType.equals("q", ignoreCase = true)) {
                    val id = item.testId
                    // A null or empty testId falls back to conId: null with conId 42 gives "42",
                    // while "T7" is kept.
                    val idToUse = if (TextUtils.isEmpty(id)) item.conId.toString() else (id ?: "")
                    // Locked quizzes go to payment, keyed by did= plus the chosen id, such as
                    // did=42.
                    if (!fragment.isPremium) {
                        CommonUtil.recordPaidContentClick(fragment.activity, "Paid Content")
                        val b = Bundle()
                        b.putString("courseId", fragment.courseId)
                        b.putString("catId", fragment.catId)
                        b.putString("catName", fragment.catName)
                        b.putString("source", "Paid Test")
                        b.putString("loader", "Locked Test \nPart of Sample Premium Plan")
                        b.putString("id", "did=$idToUse")
                        b.putInt("bundleId", fragment.bundleId)
                        b.putBoolean("isInfinity", fragment.isInfinity)
                        val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                        intent.putExtras(b)
                        fragment.startActivity(intent)
                    } else {
                        // The !! throws if contentPages is null. The index comes from contentPages
                        // rather than items, so it is -1 when the item is missing from that list.
                        CourseNavigator.openQuiz(
                            fragment.activity,
                            idToUse,
                            "",
                            fragment.courseId,
                            Gson().toJson(fragment.contentPages),
                            fragment.contentPages!!.indexOf(item),
                            3,
                            fragment.quizId.toString()
                        )
                    }
                } else if (!fragment.isPremium) {
                    // Any other non-premium tap also goes to payment, labelled Paid Content and
                    // keyed by conId.
                    CommonUtil.recordPaidContentClick(fragment.activity, "Paid Content")
                    val b = Bundle()
                    b.putString("courseId", fragment.courseId)
                    b.putString("catId", fragment.catId)
                    b.putString("catName", fragment.catName)
                    b.putString("source", "Paid Content")
                    b.putString("loader", "Locked Test \nPart of Sample Premium Plan")
                    b.putString("id", "did=" + item.conId)
                    b.putInt("bundleId", fragment.bundleId)
                    b.putBoolean("isInfinity", fragment.isInfinity)
                    val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                    intent.putExtras(b)
                    fragment.startActivity(intent)
                } else {
                    CommonUtil.recordContentClick(fragment.activity, "Test Result Screen", contentType)
                    val intent: Intent
                    // Types v and c share one screen, f uses flash cards, and every other type,
                    // including empty, opens the document viewer.
                    if (contentType.equals("v", ignoreCase = true) ||
                        contentType.equals("c", ignoreCase = true)
                    ) {
                        intent = Intent(fragment.activity, ContentDisplayActivity::class.java)
                    } else if (contentType.equals("f", ignoreCase = true)) {
                        // Flash cards take their own extras and return early, so the shared bundle
                        // below is never built for them.
                        intent = Intent(fragment.activity, FlashCardActivityNew::class.java)
                        intent.putExtra("content_ID", item.conId.toString())
                        intent.putExtra("courseId", fragment.courseId)
                        intent.putExtra("baseCourseId", fragment.courseId)
                        intent.putExtra("TITLE", item.title)
                        intent.putExtra("DURATION", item.duration)
                        fragment.startActivity(intent)
                        return
                    } else {
                        intent = Intent(fragment.activity, DocViewerActivity::class.java)
                    }
                    // This bundle carries the same serialized list, index, source type 3 and quiz
                    // id as the quiz path.
                    val b = Bundle()
                    b.putLong("conId", item.conId)
                    b.putString("contentType", contentType)
                    b.putString("docsVideosList", Gson().toJson(fragment.contentPages))
                    b.putInt("position", fragment.contentPages!!.indexOf(item))
                    b.putString("click_src", "Test Result Screen")
                    b.putString("click_src_name", "Up Next")
                    b.putInt("bundleId", fragment.bundleId)
                    b.putInt("sourceType", 3)
                    b.putString("sourceId", fragment.quizId.toString())
                    intent.putExtras(b)
                    fragment.startActivity(intent)
                }
            }
            2 -> {
                val fragment = owner as RecommendationsResolver
                // position indexes testList with no range check, and the entry must be a Test or
                // the cast throws.
                val test = (items as TestListData).testList[position] as Test
                CourseNavigator.openTest(
                    fragment.fragment.bindingLayoutTop,
                    test.testId,
                    "",
                    test.courseId
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so owner must then be the purchases
                // activity.
                val activity = owner as MyPurchasesActivityK
                // Paging and selection are set on the activity before fetchCoursesForCategory
                // runs, so that call already sees page 1 and the tapped index.
                activity.pageNumber = 1
                activity.selectedCategoryIndex = position
                val purchaseResponse = items as MyPurchaseNew
                activity.purchaseResponse = purchaseResponse
                activity.fetchCoursesForCategory(position, purchaseResponse)
            }
        }
    }
}
