/*
 * Routes taps on the course screen to their actions, holding no state of its own: every read and
 * write goes through the CourseActivity passed in, mostly its viewModel LiveData values, bundleId,
 * sectionList, recentlyViewedIds and contentPages. onCourseItemClick looks up the tapped content
 * item and appends its next three neighbors to sectionList. It then saves a de-duplicated, at most
 * three-long recently-viewed course id list through a content provider. Finally it branches on the
 * item's category, either to a payment screen for locked items or to a viewer, flashcard or test
 * screen. onActionItemClick dispatches on a string key for the tapped view; most branches check
 * connectivity, log an analytics event and then start another screen or call a CourseActivity
 * helper. Content clicks assume courseDetails has already been loaded into the viewModel.
 */
package com.valmerix.Course

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.CourseAnalysisActivity
import com.valmerix.activity.GroupChatActivity
import com.valmerix.activity.SearchCourseActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestInstructionsActivity
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.constant.AppConstants
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.Course.callbacks.CourseClickCallback
import com.valmerix.databinding.AttemptAgainDialogBinding
import com.valmerix.datamodels.ContentItem2
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.sqlite.CourseDbContract.ContentContract
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.stream.Collectors

/**
 * Implements CourseClickCallback by forwarding each click to navigation or helpers on the wrapped
 * activity, so every effect lands on that activity's fields, its viewModel or the screens it
 * starts.
 */
class CourseCallbackHandler(val activity: CourseActivity) : CourseClickCallback {

    /**
     * Handles a tap on the content item at position in courseDetails.contentItems; subIndex is not
     * read. When offline, nothing is recorded or opened. A position at or past the end of the list
     * is ignored, and so is any position when courseDetails or its list is null, because the size
     * then falls back to 0.
     */
    override fun onCourseItemClick(position: Int, subIndex: Int) {
        // Connectivity check; shows the offline message when it fails
        if (!CommonUtil.isConnected(activity)) {
            CommonUtil.showNoInternetDialog(activity.hostActivity)
            return
        }
        // The 0 fallback makes the position < size check cover a missing courseDetails too, which
        // is what lets the non-null assertions just below hold.
        val size = activity.viewModel.courseDetails.value?.contentItems?.size ?: 0
        if (position < size) {
            activity.viewModel.firebaseAnalytics.logEvent("Course_Click", null)
            val contentItems = activity.viewModel.courseDetails.value?.contentItems
            // Cannot be null here: a null courseDetails would have made size 0 and the branch
            // would not run.
            val contentItem = activity.viewModel.courseDetails.value!!.contentItems[position]
            activity.viewModel.defaultPreferences.getInt("payment_bundle_id", 0)
            val sectionList = activity.sectionList
            // Appends the three items after the tapped one when all three exist. With 10 items and
            // position 5, 10 >= 9 and 5 <= 7 both hold, so items 6, 7 and 8 are added; at position
            // 7, 10 >= 11 fails and nothing is added. The activity's own sectionList is appended
            // to, not replaced, so it grows across taps.
            if (contentItems!!.size >= position + 4 && position <= contentItems.size - 3) {
                sectionList.add(contentItems[position + 1])
                sectionList.add(contentItems[position + 2])
                sectionList.add(contentItems[position + 3])
            }
            // Copies the current infinity, bundle, purchase and section state onto the details
            // object before passing it to updateCourseSchedule. An unset isInfinity counts as true
            // and an unset isPaid as false.
            val courseDetailsObject = activity.viewModel.courseDetails.value
            courseDetailsObject?.isInfinity = activity.viewModel.isInfinity.value ?: true
            courseDetailsObject?.bundleId = activity.bundleId
            courseDetailsObject?.isPurchased = activity.viewModel.isPaid.value ?: false
            courseDetailsObject?.sectionList = sectionList
            activity.updateCourseSchedule(courseDetailsObject)

            // The recent list is created lazily on the first tap that needs it.
            if (activity.recentlyViewedIds == null) {
                activity.recentlyViewedIds = ArrayList()
            }
            // The recent-course list is updated only while sectionList has entries, whether they
            // were added on this tap or an earlier one.
            if (sectionList.size > 0) {
                // Puts the current course id first, then passes the list through a LinkedHashSet.
                // That drops duplicates but keeps the first occurrence, so a course already in the
                // list moves to the front. Example: [B, A, C] becomes [A, B, A, C], then [A, B,
                // C].
                activity.recentlyViewedIds!!.add(0, activity.viewModel.courseId!!)
                val uniqueId =
                    LinkedHashSet(activity.recentlyViewedIds)
                activity.recentlyViewedIds!!.clear()
                activity.recentlyViewedIds!!.addAll(uniqueId)
                // Keeps only the first three ids. On API 24 and above a stream with limit(3)
                // builds a new list; below that, subList returns a view backed by
                // recentlyViewedIds. Example: [A, B, C, D] gives [A, B, C].
                val list: MutableList<String> = if (activity.recentlyViewedIds!!.size > 3) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) activity.recentlyViewedIds!!.stream()
                        .limit(3).collect(Collectors.toList()) else activity.recentlyViewedIds!!.subList(
                        0, 3
                    )
                } else {
                    // Three or fewer ids are copied as they are.
                    ArrayList(ArrayList(activity.recentlyViewedIds))
                }

                // Gson writes the ids as a JSON string array, for example ["A","B","C"].
                val listData = Gson().toJson(list)
                // Inserts or updates the single provider row named courseId_list. It queries the
                // URI with that name appended; a null or empty cursor leads to an insert at the
                // base URI, and otherwise to an update at the named URI. Each branch closes the
                // cursor before writing. Any exception is printed and swallowed, so a storage
                // failure does not stop the navigation below.
                try {
                    val contentValues = ContentValues()
                    contentValues.put("list_name", "courseId_list")
                    contentValues.put("list_data", listData)
                    val projection =
                        arrayOf("list_name")

                    val contentUri = ContentContract.CONTENT_URI
                    val lastURI =
                        Uri.withAppendedPath(contentUri, "courseId_list")
                    val cursor = activity.contentResolver.query(lastURI, projection, null, null, null)
                    if (cursor == null || cursor.count == 0) {
                        cursor?.close()
                        activity.contentResolver.insert(contentUri, contentValues)
                    } else {
                        cursor.close()
                        activity.contentResolver.update(lastURI, contentValues, null, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // contentPages supplies the position index that the viewer and test screens receive.
            val list = activity.contentPages
            // Branches on category. Category 1 opens content by its contentType, 2 opens quizzes,
            // and 3 opens tests built from a difficulty level. Category 4's loader text names a
            // live class. Any other category does nothing here.
            when (contentItem.category) {
                1 -> {
                    // An item is locked only if its price is above zero and isPaid is explicitly
                    // false; while isPaid is still null, the item opens as unlocked.
                    if (contentItem.price.toInt() > 0 && activity.viewModel.isPaid.value == false) {
                        activity.viewModel.firebaseAnalytics.logEvent("App_unlock_content_click", null)
                        // The count is read before the payment screen starts and stored plus one
                        // afterwards, so it counts how often a locked item led to payment.
                        val openCount = activity.viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                        CommonUtil.logPaidClick(activity.hostActivity, "Paid Content")
                        val bundle = Bundle()
                        bundle.putString("courseId", activity.viewModel.courseId)
                        bundle.putString("source", "Paid Content")
                        bundle.putInt("bundleId", activity.bundleId)
                        bundle.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                        bundle.putString("id", "did=" + contentItem.id)
                        // Chooses the loader text by type, ignoring case: p or t gives the
                        // document text, f gives the flashcard text, and any other type gives the
                        // video text.
                        if (!contentItem.contentType.equals("p", true) && !contentItem.contentType.equals(
                                "t", true)
                        ) {
                            if (contentItem.contentType.equals("f", true)) {
                                bundle.putString("loader", "Locked Flashcard \nPart of ValmeRix Infinity Package")
                            } else {
                                bundle.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package")
                            }
                        } else {
                            bundle.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package")
                        }
                        val intent = Intent(activity.hostActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        // The payment result returns to CourseActivity under request code 200.
                        activity.startActivityForResult(intent, 200)
                        activity.viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
                    } else {
                        // pos stays -1 when no page has the tapped item's id and is passed on as
                        // is; when several pages match, the last one found decides.
                        var pos = -1
                        for (doc in list) {
                            if (contentItem.id == doc.id) {
                                pos = list.indexOf(doc)
                            }
                        }
                        // The item is marked viewed before its screen opens.
                        contentItem.markViewed()
                        // Analytics labels follow the type, ignoring case: c or v is a video, f a
                        // flashcard, and anything else a document.
                        if (contentItem.contentType.equals("c", true) || contentItem.contentType.equals(
                                "v", true)
                        ) {
                            activity.viewModel.firebaseAnalytics.logEvent("Course_Screen_Video_Click", null)
                        } else if (contentItem.contentType.equals("f", true)) {
                            activity.viewModel.firebaseAnalytics.logEvent("Course_Screen_FlashCard_Click", null)
                        } else {
                            activity.viewModel.firebaseAnalytics.logEvent("Course_Screen_Document_Click", null)
                        }
                        // Flashcards open through activityResultLauncher; if that launcher is
                        // null, the safe call means no screen opens.
                        if (contentItem.contentType.equals("f", true)) {
                            val intent = Intent(activity.hostActivity, FlashCardActivityNew::class.java)
                            intent.putExtra("content_ID", contentItem.id.toString())
                            intent.putExtra("courseId", activity.viewModel.courseId)
                            intent.putExtra("baseCourseId", activity.viewModel.courseId)
                            intent.putExtra("TITLE", contentItem.title)
                            intent.putExtra("DURATION", contentItem.duration)
                            activity.activityResultLauncher?.launch(intent)
                        } else {
                            // Every non-flashcard type gets the same bundle. t and p open
                            // DocViewerActivity, and every other type opens
                            // ContentDisplayActivity.
                            val bundle = Bundle()
                            bundle.putInt("position", pos)
                            bundle.putLong("conId", contentItem.id.toLong())
                            bundle.putBoolean("isCalledFromCourse", true)
                            bundle.putString("contentType", contentItem.contentType)
                            bundle.putString("hierarchy", "CourseActivity")
                            bundle.putString("click_src", "SubCourse Doc Screen")
                            bundle.putString("click_src_name", "Course")
                            bundle.putString("catName", activity.viewModel.catName)
                            bundle.putInt("bundleId", activity.bundleId)
                            bundle.putInt("sourceType", 2)
                            bundle.putString("sourceId", activity.viewModel.courseId)
                            bundle.putString("chapterName", activity.viewModel.chapterName)
                            bundle.putString("baseCourseId", activity.viewModel.courseId)
                            val intent = if (contentItem.contentType.equals("t", true)
                                || contentItem.contentType.equals("p", true)
                            ) {
                                Intent(activity.hostActivity, DocViewerActivity::class.java)
                            } else {
                                Intent(activity.hostActivity, ContentDisplayActivity::class.java)
                            }
                            intent.putExtras(bundle)
                            activity.startActivity(intent)

                            CommonUtil.logContentClick(
                                activity.hostActivity,
                                "SubCourse Doc Screen",
                                contentItem.contentType
                            )
                        }
                    }
                }
                2 -> {
                    // Same lock rule as category 1, but the payment id is built from quizId with a
                    // qid= prefix.
                    if (contentItem.price.toInt() > 0 && activity.viewModel.isPaid.value == false) {
                        val openCount = activity.viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                        CommonUtil.logPaidClick(activity.hostActivity, "Paid Test")
                        val bundle = Bundle()
                        bundle.putString("courseId", activity.viewModel.courseId)
                        bundle.putString("source", "Paid Test")
                        bundle.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
                        bundle.putInt("bundleId", activity.bundleId)
                        bundle.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                        bundle.putString("id", "qid=" + contentItem.quizId)
                        val intent = Intent(activity.hostActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivityForResult(intent, 200)
                        activity.viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
                    } else {
                        // A test is logged as practice only if isPractice is set and validity
                        // equals that exact string; every other test is logged as one-time.
                        if (contentItem.isPractice && contentItem.validity == "518400") {
                            activity.viewModel.firebaseAnalytics
                                .logEvent("Course_Screen_Prctice_Test_Click", null)
                        } else {
                            activity.viewModel.firebaseAnalytics
                                .logEvent("Course_Screen_OneTime_Test_Click", null)
                        }
                        // Finds the quiz's index in the page list. When quizId is non-empty, it is
                        // matched against pageName ignoring case; otherwise the item id is matched
                        // against the page id. This is checked per page, and pos stays -1 if
                        // nothing matches.
                        var pos = -1
                        for (qz in list) {
                            if (!TextUtils.isEmpty(contentItem.quizId)) {
                                if (contentItem.quizId.equals(qz.pageName, true)) pos = list.indexOf(qz)
                            } else if (contentItem.id == qz.id) {
                                pos = list.indexOf(qz)
                            }
                        }
                        // The attempt-again sheet opens when the test is one-time or practice, has
                        // an empty quizGuid and ques is not "0". Every other case goes straight to
                        // the instructions screen with an empty quizGuid.
                        if ((contentItem.isOneTime || contentItem.isPractice) && TextUtils.isEmpty(contentItem.quizGuid) && contentItem.ques != "0") {
                            val cardOptions =
                                BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme3)
                            val sheetBinding = AttemptAgainDialogBinding.inflate(
                                LayoutInflater.from(activity)
                            )
                            cardOptions.setContentView(sheetBinding.root)
                            val paid = activity.viewModel.isPaid.value == true
                            // For paid users, the zeros clear all four compound drawables on the
                            // attempt-again label.
                            if (paid) {
                                sheetBinding.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }
                            // Both sheet actions receive the same sheet, item and 0; what they do
                            // is defined in those listener classes.
                            sheetBinding.tvAttemptAgain.setOnClickListener(
                                DialogDismissListener(
                                    activity, cardOptions, contentItem, 0
                                )
                            )
                            val viewResultListener: View.OnClickListener =
                                DialogClickListener(cardOptions, contentItem, activity, 0)
                            sheetBinding.cvViewResult.setOnClickListener(viewResultListener)

                            // The sheet is shown only while the activity is neither finishing nor
                            // destroyed, and any exception from show() is ignored, so in that case
                            // the sheet simply does not appear.
                            try {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    cardOptions.show()
                                }
                            } catch (ignore: Exception) {
                            }
                        } else {
                            val intent =
                                Intent(activity.hostActivity, TestInstructionsActivity::class.java)
                            intent.putExtra("quizId", contentItem.quizId)
                            intent.putExtra("quizGuid", "")
                            intent.putExtra("courseId", activity.viewModel.courseId)
                            intent.putExtra("subCourseId", activity.viewModel.courseId)
                            // The whole page list goes over as JSON along with pos, so the
                            // receiving screen gets both the list and the index of this quiz in
                            // it.
                            intent.putExtra("docsVideosList", Gson().toJson(list))
                            intent.putExtra("position", pos)
                            intent.putExtra("sourceType", 2)
                            intent.putExtra("sourceId", activity.viewModel.courseId)
                            activity.startActivity(intent)
                        }
                        // The screen view is logged for both the sheet path and the instructions
                        // path.
                        CommonUtil.logScreenView(activity.hostActivity, "CourseActivity")
                    }
                }
                3 -> {
                    // Dynamic tests are locked on isPaid being false alone, whatever the price.
                    // Both branches log the same dynamic-test event with the item's type.
                    if (activity.viewModel.isPaid.value == false) {
                        val openCount = activity.viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                        val bundle = Bundle()
                        bundle.putString("Type", contentItem.contentType)
                        activity.viewModel.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle)
                        CommonUtil.logPaidClick(activity.hostActivity, "Paid Test")
                        val intent = Intent(activity.hostActivity, PaymentBaseActivity::class.java)
                        val bundle1 = Bundle()
                        bundle1.putString("courseId", activity.viewModel.courseId)
                        bundle1.putString("catId", activity.viewModel.catId)
                        bundle1.putString("catName", activity.viewModel.catName)
                        bundle1.putString("source", "Paid Test")
                        bundle1.putString("loader", "Locked Dynamic Test \nPart of ValmeRix Infinity Package")
                        bundle1.putInt("bundleId", activity.bundleId)
                        bundle1.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                        bundle1.putString("id", "qid=" + contentItem.quizId)
                        intent.putExtras(bundle1)
                        activity.startActivityForResult(intent, 200)
                        activity.viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
                    } else {
                        // Maps the exact, case-sensitive type strings to a level: Easy is 1,
                        // Medium 2 and Hard 3; anything else, such as "medium", stays 0.
                        var difficulty = 0
                        when (contentItem.contentType) {
                            "Easy" -> difficulty = 1
                            "Medium" -> difficulty = 2
                            "Hard" -> difficulty = 3
                        }
                        val bundle = Bundle()
                        bundle.putString("Type", contentItem.contentType)
                        activity.viewModel.firebaseAnalytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle)
                        val intent = Intent(activity.hostActivity, TestActivity::class.java)
                        intent.putExtra("courseId", activity.viewModel.courseId)
                        intent.putExtra("subCourseId", activity.viewModel.courseId)
                        // ques must hold a decimal integer, or toInt throws NumberFormatException.
                        intent.putExtra("count", contentItem.ques.toInt())
                        intent.putExtra("name", "CourseActiviy")
                        intent.putExtra("quesLevel", difficulty)
                        activity.startActivity(intent)
                    }
                }
                4 -> {
                    // Same lock rule and payment bundle as category 1, with the live-class loader
                    // text.
                    if (contentItem.price.toInt() > 0 && activity.viewModel.isPaid.value == false) {
                        val openCount = activity.viewModel.defaultPreferences.getInt("infinityOpenCount", 0)
                        CommonUtil.logPaidClick(activity.hostActivity, "Paid Content")
                        val bundle = Bundle()
                        bundle.putString("courseId", activity.viewModel.courseId)
                        bundle.putString("source", "Paid Content")
                        bundle.putInt("bundleId", activity.bundleId)
                        bundle.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                        bundle.putString("id", "did=" + contentItem.id)
                        bundle.putString("loader", "Locked Live class \nPart of ValmeRix Infinity Package")
                        val intent = Intent(activity.hostActivity, PaymentBaseActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivityForResult(intent, 200)
                        activity.viewModel.defaultPreferences.edit().putInt("infinityOpenCount", openCount + 1).apply()
                    }
                }
            }
        }
    }

    /**
     * Handles taps on named views; item is the key. position is read only by recentView and
     * subcourseCard, and subIndex only by subcourseCard. A key that matches no branch is ignored.
     * A branch that needs the network returns early after showing the offline dialog.
     */
    override fun onActionItemClick(position: Int, subIndex: Int, item: String) {
        when (item) {
            "tvAbtTheCourse" -> {
                activity.viewModel.firebaseAnalytics.logEvent(
                    "CourseScr_abt_this_course_click",
                    null
                )
                activity.showCourseOptionsDialog()
            }
            "tvUserName" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                // userCacheManager must be non-null here. The event is logged only when a user id
                // exists, but the about screen opens either way.
                if (!activity.userCacheManager!!.userId.isNullOrEmpty())
                    activity.viewModel.firebaseAnalytics.logEvent(
                        "CourseScr_about_course_click",
                        null
                    )
                CourseNavigator.openAboutCourse(
                    activity.hostActivity,
                    activity.viewModel.courseDetails.value?.course?.about
                )
            }
            "tvLeaveCourse" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_leave", null)
                // Asks for confirmation with Yes and No buttons; CourseRatingDialogListener
                // receives the answer.
                DoubleButtonDialog(activity.hostActivity).showDoubleDialog(
                    null,
                    "Are you sure you want to leave the course?",
                    "Yes",
                    "No",
                    false,
                    CourseRatingDialogListener(activity)
                )
            }
            "cvViewPlans1" -> {
                // This branch uses isNetworkAvailable on hostContext instead of the isConnected
                // check used elsewhere.
                if (!CommonUtil.isNetworkAvailable(activity.hostContext)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_ViewPlans_click", null)
                CommonUtil.logPaidClick(activity.hostContext, "Course Ad")
                val paymentDataBundle = Bundle()
                paymentDataBundle.putString("courseId", activity.viewModel.courseId)
                paymentDataBundle.putString("source", "Course Ad")
                paymentDataBundle
                    .putInt("bundleId", activity.viewModel.courseDetails.value?.course?.bundleId ?: 0)
                paymentDataBundle
                    .putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                // ad_text is stored as null when isPaid is true or unset; when isPaid is false,
                // the key is not put at all.
                if (activity.viewModel.isPaid.value != false) {
                    paymentDataBundle.putString("ad_text", null)
                }
                paymentDataBundle.putString("id", "cid=" + activity.viewModel.courseId)
                paymentDataBundle.putString("catId", activity.viewModel.catId)
                CourseActivity.openPaymentScreen(activity, paymentDataBundle)
            }
            "tvSearchCourse" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostContext)
                    return
                }
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_search_course", null)
                val intent = Intent(activity.hostActivity, SearchCourseActivity::class.java)
                intent.putExtra("courseId", activity.viewModel.courseId)
                intent.putExtra("isInfinity", activity.viewModel.isInfinity.value ?: true)
                intent.putExtra("bundleId", activity.bundleId)
                intent.putExtra("title", activity.viewModel.chapterName)
                intent.putExtra("isDocShown", activity.hasManyDocs)
                intent.putExtra("isTestShown", activity.hasManyTests)
                intent.putExtra("isVideoShown", activity.hasManyVideos)
                activity.startActivity(intent)
            }
            "tvViewMore" -> {
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_Options_view_more", null)
                activity.viewModel.showMore.value = true
            }
            "tvGetCertificat" -> {
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_GetCertificate_Click", null)
                CourseActivity.showGetCertificateDialog(activity, activity.viewModel.isPaid.value ?: false)
            }
            "tvShareCourse" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_share", null)
                // userType 2 gets the invite-friends dialog, and every other type gets the course
                // share dialog.
                if (AppConstants.userType == 2) {
                    CourseActivity.showInviteFriendsDialog(activity)
                } else {
                    CourseActivity.showCourseShareDialog(activity)
                }
            }
            "tvgooglecal" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                activity.viewModel.firebaseAnalytics.logEvent(
                    "course_other_calendar_click",
                    null
                )
                // With an empty shareDescription, createWebUrlAndShare is called in place of
                // adding the calendar reminder.
                if (TextUtils.isEmpty(activity.shareDescription)) {
                    activity.createWebUrlAndShare(1, 50, false)
                } else {
                    CourseActivity.addStudyReminderToCalendar(activity)
                }
            }
            "tvRaisedemand" -> CourseActivity.showRaiseDemandDialog(activity)
            "tvAnalysis", "cvAnalysis" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                // One branch serves two keys; only the event name tells them apart.
                activity.viewModel.firebaseAnalytics.logEvent(
                    if (item == "tvAnalysis") "CourseScr_view_analysis_click" else "CourseScr_analysis_bnr_click",
                    null
                )
                val intent = Intent(activity.hostActivity, CourseAnalysisActivity::class.java)
                // A null courseId is sent as "0". isInfinity is always true here, not read from
                // the viewModel.
                intent.putExtra(
                    "courseId",
                    if (activity.viewModel.courseId == null) "0" else activity.viewModel.courseId
                )
                intent.putExtra("courseName", activity.viewModel.chapterName)
                intent.putExtra("isPurchased", activity.viewModel.isPaid.value ?: false)
                intent.putExtra("isHasCert", activity.viewModel.courseDetails.value?.course?.hasCertificate() ?: false)
                intent.putExtra("isInfinity", true)
                activity.hostActivity.startActivity(intent)
            }
            "tvDownloadCertificat" -> {
                activity.viewModel.firebaseAnalytics.logEvent(
                    "CourseScr_DownloadCertificate_Click",
                    null
                )
                CourseActivity.showDownloadCertificateDialog(activity)
            }
            "tvCreateDynamic" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_Incorrect_test_click", null)
                // Opens the test screen in marked-questions mode with only the course id; no count
                // or level is passed.
                val intent = Intent(activity, TestActivity::class.java)
                intent.putExtra("courseId", activity.viewModel.courseId)
                intent.putExtra("isForMarkedQuestions", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            "relatedForum", "tvrelatedForum" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                val chatBundle = Bundle()
                chatBundle.putString("chat_group_id", activity.viewModel.catId)
                chatBundle.putString("chat_group_name", activity.viewModel.catName)
                val intent = Intent(activity.hostActivity, GroupChatActivity::class.java)
                intent.putExtras(chatBundle)
                activity.startActivity(intent)
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_study_group", null)
            }
            "studyPlanner" -> {
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_studyPlanner", null)
                activity.showStudyPlannerDialog()
            }
            "recentView" -> CourseActivity.openRecentItem(activity, position)
            "tvCourseReminder" -> CourseActivity.showReminderDialog(activity)
            "cvUpgrade" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }

                // Builds the same payment bundle as clPay and pricingPlan, with bundleId taken
                // from the activity.
                CommonUtil.logPaidClick(activity.hostActivity, "Course Bottom Floating Ad")
                val paymentDataBundle = Bundle()
                paymentDataBundle.putString("courseId", activity.viewModel.courseId)
                paymentDataBundle.putString("source", "Course Ad")
                paymentDataBundle.putString("ad_text", "ValmeRix Infinity")
                paymentDataBundle
                    .putString("id", "cid=" + activity.viewModel.courseId)
                paymentDataBundle.putString("catId", activity.viewModel.catId)
                paymentDataBundle.putInt("bundleId", activity.bundleId)
                paymentDataBundle.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                CourseActivity.openPaymentScreen(activity, paymentDataBundle)
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_bottom_floating_act_ad_click", null)
            }
            "Excellent" -> {
                // Only the five-star choice sets currentRating and logs the rating prompt. The
                // other ratings, 4 down to 1, go to submitRating with a listener for that star
                // count.
                activity.currentRating = 5f
                val bundle = bundleOf("Screen_Name" to "Course Screen")
                activity.viewModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle)
                CommonUtil.submitRating(5f, activity, CourseMessageCallback(activity))
            }
            "Good" -> CommonUtil.submitRating(4f, activity, FourStarRatingListener(activity))
            "Average" -> CommonUtil.submitRating(3f, activity, ThreeStarRatingListener(activity))
            "Bad" -> CommonUtil.submitRating(2f, activity, TwoStarRatingListener(activity))
            "VeryBad" -> CommonUtil.submitRating(1f, activity, OneStarRatingListener(activity))
            "cancelFeedbak" -> activity.viewModel.feedbackState.value = 0
            "okRating" -> {
                // A play_store_rating of 0 marks the first request: it is set to 1 and
                // requestRating runs. Any later tap calls requestPlayStoreRating instead. Both
                // paths reset feedbackState to 0.
                Log.d("ratiiii", activity.viewModel.defaultPreferences.getInt("play_store_rating", 0).toString())
                if (activity.viewModel.defaultPreferences.getInt("play_store_rating", 0) == 0) {
                    activity.viewModel.defaultPreferences.edit().putInt("play_store_rating", 1).apply()
                    CommonUtil.requestRating(activity)
                    activity.viewModel.feedbackState.value = 0
                } else {
                    activity.viewModel.feedbackState.value = 0
                    CourseActivity.requestPlayStoreRating(activity)
                }
            }
            "tvCourseTypeTag" -> {
                // Continues only when isPaid is explicitly false; true or unset returns at once.
                if (activity.viewModel.isPaid.value != false) return
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                val bundle = Bundle()
                bundle.putString("catId", activity.viewModel.catId)
                bundle.putString("catName", activity.viewModel.catName)
                bundle.putString("courseId", activity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                bundle.putString("ad_text", "ValmeRix Infinity")
                bundle.putString("id", "cid=" + activity.viewModel.courseId)
                bundle.putInt("bundleId", activity.bundleId)
                bundle.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                CourseActivity.openPaymentScreen(activity, bundle)
            }
            "EnrollCourse" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                // The restart flag is set before enrollInCourse, so it is already set while
                // enrolling.
                activity.shouldRestartCourse = true
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_AddToMyCourses", null)
                activity.enrollInCourse()
            }
            "disableStudyPlanner" -> {
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_turnOffPlanner", null)
                activity.resetCourseSchedule()
            }
            "clPay" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                CommonUtil.logPaidClick(activity.hostActivity, "Course Bottom Floating Ad")
                val paymentDataBundle = Bundle()
                paymentDataBundle.putString("courseId", activity.viewModel.courseId)
                paymentDataBundle.putString("source", "Course Ad")
                paymentDataBundle.putString("catId", activity.viewModel.catId)
                paymentDataBundle.putString("ad_text", "ValmeRix Infinity")
                paymentDataBundle.putString(
                    "id",
                    "cid=" + activity.viewModel.courseId
                )
                paymentDataBundle.putInt("bundleId", activity.bundleId)
                paymentDataBundle.putBoolean(
                    "isInfinity",
                    activity.viewModel.isInfinity.value ?: true
                )
                CourseActivity.openPaymentScreen(activity, paymentDataBundle)
            }
            "pricingPlan" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                CommonUtil.logPaidClick(activity.hostActivity, "Course Bottom Floating Ad")
                val paymentDataBundle = Bundle()
                paymentDataBundle.putString("courseId", activity.viewModel.courseId)
                paymentDataBundle.putString("source", "Course Ad")
                paymentDataBundle.putString("catId", activity.viewModel.catId)
                paymentDataBundle.putString("ad_text", "ValmeRix Infinity")
                paymentDataBundle.putString("id", "cid=" + activity.viewModel.courseId)
                paymentDataBundle.putInt("bundleId", activity.bundleId)
                paymentDataBundle.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_otherOpt_pricingPlan", null)
                CourseActivity.openPaymentScreen(activity, paymentDataBundle)
            }
            "unlockCertificate" -> {
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_UnlockCertificate_Ad_Click", null)
                CourseNavigator.openCertificateAd(
                    activity.bundleId,
                    activity.hostActivity,
                    activity.viewModel.courseId,
                    activity.viewModel.catId ?: "0",
                    activity.viewModel.catName ?: "0",
                    activity.viewModel.isInfinity.value ?: true
                )
            }
            "buyNow" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_BuyNow", null)
                CommonUtil.logPaidClick(activity.hostActivity, "Course Ad")
                val paymentDataBundle2 = Bundle()
                paymentDataBundle2.putString("courseId", activity.viewModel.courseId)
                paymentDataBundle2.putString("source", "Course Ad")
                paymentDataBundle2
                    .putInt("bundleId", activity.viewModel.courseDetails.value?.course?.bundleId ?: 0)
                paymentDataBundle2
                    .putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                paymentDataBundle2.putString("ad_text", null)
                paymentDataBundle2.putString("catId", activity.viewModel.catId)
                paymentDataBundle2.putString(
                    "id",
                    "cid=" + activity.viewModel.courseId
                )
                CourseActivity.openPaymentScreen(activity, paymentDataBundle2)
            }
            "InfinityAd" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostActivity)
                    return
                }
                val bundle = Bundle()
                bundle.putString("catId", activity.viewModel.catId)
                bundle.putString("catName", activity.viewModel.catName)
                bundle.putString("courseId", activity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                if (activity.viewModel.isPaid.value == false) {
                    CommonUtil.logPaidClick(activity.hostActivity, "Course Ad")
                    bundle.putString("ad_text", "")
                } else {
                    bundle.putString("ad_text", null)
                }
                bundle.putString("id", "cid=" + activity.viewModel.courseId)
                bundle.putBoolean("isInfinity", activity.viewModel.isInfinity.value ?: true)
                // bundleId here is the course id parsed as an int. A null or non-numeric id gives
                // 0, so "12a" gives 0 and "34" gives 34.
                bundle.putInt("bundleId", activity.viewModel.courseDetails.value?.course?.id?.toIntOrNull() ?: 0)
                CourseActivity.openPaymentScreen(activity, bundle)
                val bundle1 = Bundle()
                // The ad click is logged with a null Ad_Text entry.
                bundle1.putString("Ad_Text", null)
                activity.viewModel.firebaseAnalytics.logEvent("Course_Screen_Infinity_Ad_Click", bundle1)
            }
            "searchBar" -> {
                if (!CommonUtil.isConnected(activity)) {
                    CommonUtil.showNoInternetDialog(activity.hostContext)
                    return
                }
                activity.viewModel.firebaseAnalytics
                    .logEvent("CourseScr_top_searchBar_click", null)
                val intent = Intent(activity.hostActivity, SearchCourseActivity::class.java)
                intent.putExtra("courseId", activity.viewModel.courseId)
                intent.putExtra("isInfinity", activity.viewModel.isInfinity.value ?: true)
                intent.putExtra("bundleId", activity.bundleId)
                // Search suggestions come from related course titles cut to their first two words.
                // "Intro to Algebra Basics" becomes "Intro to", and a one-word title stays whole.
                // Splitting on single spaces means a double space produces an empty word.
                val chapterList = ArrayList<String>()
                if (activity.viewModel.courseDetails.value?.relatedCourses != null) {
                    for (chap in
                    activity.viewModel.courseDetails.value?.relatedCourses!!) {
                        // First two words of the course title
                        val recTitle =
                            chap.title.split(" ").take(2).joinToString(separator = " ")
                        chapterList.add(recTitle)
                    }
                }
                Log.d("chapterList", Gson().toJson(chapterList))
                intent.putExtra("chapterList", chapterList)
                intent.putExtra("title", activity.viewModel.chapterName)
                intent.putExtra("isDocShown", activity.hasManyDocs)
                intent.putExtra("isTestShown", activity.hasManyTests)
                intent.putExtra("isVideoShown", activity.hasManyVideos)
                activity.startActivity(intent)
                // Search opens with a slide-up animation here, while the tvSearchCourse path uses
                // the default transition.
                activity.overridePendingTransition(R.anim.anim_slide_up_2, R.anim.fade_out_2)
            }
            "ExpiryBanner" -> {
                // Delegates renewal entirely to the activity.
                activity.renewScreen()
            }
            "learnMoreCertificate" -> {
                activity.viewModel.firebaseAnalytics.logEvent("CourseScr_LearnMoreCert_Ad_Click", null)
                CourseActivity.requestCertificate(activity)
            }
            "subcourseCard" -> {
                // A subIndex of -1 sends the tap to onCourseClicked; any other value sends it to
                // onCourseItemClicked. Both receive only position.
                if (subIndex == -1) activity.onCourseClicked(position) else activity.onCourseItemClicked(
                    position
                )
            }
        }
    }
}
