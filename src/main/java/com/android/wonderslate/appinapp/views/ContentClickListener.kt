/*
 * Runs one of twelve click actions, chosen by clickType, after casting primaryArg and secondaryArg
 * to whatever that action needs: an activity, adapter, fragment, view binding or dialog. The casts
 * are unchecked, so a listener built with a clickType whose arguments have the wrong types only
 * fails with ClassCastException when it is clicked. Which argument holds which object changes from
 * case to case. For example, case 1 takes the binding first and the activity second, while case 3
 * takes the activity first. Most cases dismiss a dialog, then start an activity, finish the
 * current one or log an analytics event.
 */
package com.android.wonderslate.appinapp.views

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast


import com.android.wonderslate.appinapp.data.remote.ApiConstants
import com.valmerix.Course.CourseActivity
import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.FAQActivity
import com.valmerix.activity.HomeActivity_Depriicated
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.adapter.ChapterContentAdapter
import com.valmerix.adapter.SubCourseAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.databinding.AdBannerBinding
import com.valmerix.databinding.DialogLockedCourseBottomBinding
import com.valmerix.databinding.RatingDialogBinding
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.ContentModel
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.home.HomeActivity
import com.valmerix.home.SevenDayChallengeRunnable
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Keeps no state beyond the three constructor values, so one instance can stay on a view and
 * handle every click; the arguments are cast again on each click.
 */
class ContentClickListener(
    val clickType: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?
) : View.OnClickListener {
    /**
     * view is never read, so the listener acts the same on whatever view it is set on.
     */
    override fun onClick(view: View?) {
        when(clickType){
            0->{
                (primaryArg as AIAActivity.WebAppInterface).activity.apply {
                    Toast.makeText(this,"Redirecting to Ebooks Store...",Toast.LENGTH_SHORT).show()
                    // The store path is appended to BASE_URL with no separator added, so
                    // BASE_URL's own ending decides the joined URL.
                    this.webView.loadUrl(ApiConstants.BASE_URL + "appinapp/store")
                    (secondaryArg as Dialog).dismiss()
                    this.finish()
                }
            }
            1->{
                (secondaryArg as CourseActivity).apply {
                    // A bare cast makes primaryArg smart-cast to the binding for the rest of this
                    // branch, and a wrong type throws here before any view is changed.
                    primaryArg as DialogLockedCourseBottomBinding
                    // The plans list is hidden and a shimmer is shown while payment options load.
                    primaryArg.plansList.visibility = View.GONE
                    primaryArg.shimmerLayout.visibility = View.VISIBLE
                    primaryArg.shimmerLayout.startShimmer()
                    // Exactly "Remove" in removeText passes false to loadPaymentOptions, and any
                    // other text, including empty, passes true. bottomSheetDialog!! throws if the
                    // activity's sheet is null at click time.
                    if (primaryArg.removeText.text.toString() == "Remove") {
                        loadPaymentOptions(
                            false,
                            primaryArg,
                            this,
                            bottomSheetDialog!!,
                        )
                    } else {
                        loadPaymentOptions(
                            true,
                            primaryArg,
                            this,
                            bottomSheetDialog!!,
                        )
                    }
                }
            }
            2->{
                (secondaryArg as CourseActivity).apply{
                    primaryArg as BottomSheetDialog
                    primaryArg.dismiss()
                    // A null or empty shareDescription shares a built web URL; any non-empty text
                    // shares a screenshot with that text instead.
                    if(TextUtils.isEmpty(shareDescription)){
                        createWebUrlAndShare(0, 16, true)
                    }else{
                        takeAndShareScreenshot(0, shareDescription)
                    }
                }
            }
            3->{
                (primaryArg as SubCourseActivity).apply{
                    secondaryArg as BottomSheetDialog
                    // The extras for the payment screen are the activity's bundleId, the
                    // viewModel's catName and courseId, and a fixed source label.
                    val bundle = Bundle()
                    bundle.putInt("bundleId", bundleId)
                    bundle.putString("catName", viewModel.catName)
                    bundle.putString("courseId", viewModel.courseId)
                    bundle.putString("source", "Dynamic Test Screen")
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("PrctRev_atmpt_instr_upgrd", null)
                    val intent2 =
                        Intent(this, PaymentBaseActivity::class.java)
                    intent2.putExtras(bundle)
                    startActivity(intent2)
                    // The sheet is dismissed only after the payment activity has been started.
                    secondaryArg.dismiss()
                }
            }
            4->{
                (primaryArg as HomeActivity_Depriicated).apply {
                    this.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
                    // This unbraced if guards only the dismiss, because dismissing a dialog whose
                    // window is gone can throw. The share still runs in every case.
                    if (!this.isFinishing && !this.isDestroyed)
                        (secondaryArg as BottomSheetDialog).dismiss()
                    AppReminderUtil.shareApp(0, this, this.firebaseAnalytics,"")
                }
            }
            5->{
                (primaryArg as RecommendedDocActivity).apply {
                    (secondaryArg as Dialog).dismiss()
                    // Reports RESULT_OK to the caller and closes; overridePendingTransition(0, 0)
                    // after finish removes the exit animation.
                    setResult(Activity.RESULT_OK)
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
            6->{
                (primaryArg as RecommendedTestActivity).apply {
                    (secondaryArg as Dialog).dismiss()
                    // Same steps as case 5, for RecommendedTestActivity.
                    this.setResult(Activity.RESULT_OK)
                    this.finish()
                    this.overridePendingTransition(0, 0)
                }
            }
            7->{
                (primaryArg as ChapterContentAdapter).apply {
                    secondaryArg as ContentModel
                    // Only a non-empty baseCourseId is recorded as the selected base course, but
                    // SubCourseActivity is started either way and gets baseCourseId even when it
                    // is empty.
                    if (!TextUtils.isEmpty(secondaryArg.baseCourseId)) {
                        CourseNavigator.onBaseCourseSelected(context, secondaryArg.baseCourseId)
                    }
                    val bundle1 = Bundle()
                    bundle1.putString("courseId", secondaryArg.courseId)
                    bundle1.putString("baseCourseId", secondaryArg.baseCourseId)
                    val intent1 = Intent(context, SubCourseActivity::class.java)
                    intent1.putExtras(bundle1)
                    context.startActivity(intent1)
                }
            }
            8->{
                (primaryArg as SubCourseAdapter).apply {
                    secondaryArg as Content
                    // "p" and "t", ignoring case, count as documents for analytics. Every other
                    // type, "f" included, logs the video event unless quesDetail is set, in which
                    // case the same event is logged for any type.
                    var isPdf = false;
                    if (secondaryArg.type
                            .equals("p", ignoreCase = true) || secondaryArg.type
                            .equals("t", ignoreCase = true)
                    ) isPdf = true
                    if (isPdf) {
                        if (quesDetail) firebaseAnalytics.logEvent(
                            "QuesScr_similar_content_click",
                            null
                        ) else firebaseAnalytics.logEvent(
                            "SearchScr_contentTab_doc_click", null
                        )
                    } else {
                        if (quesDetail) firebaseAnalytics.logEvent(
                            "QuesScr_similar_content_click",
                            null
                        ) else firebaseAnalytics.logEvent("SearchScr_contentTab_video_click", null)
                    }
                    var mIntent: Intent
                    // This check is case-sensitive, unlike the others: "f" opens flash cards, but
                    // "F" goes to the document branch.
                    if (secondaryArg.type.equals("f")) {
                        Log.d(
                            "TAG",
                            "onClick: ---------" + secondaryArg.conId + "-------" + secondaryArg.title
                        )

                        mIntent = Intent(context, FlashCardActivityNew::class.java)
                        mIntent.putExtra("isInfinity", secondaryArg.isInfinity)
                        mIntent.putExtra("baseCourseId", secondaryArg.baseCourseId)
                        // conId is sent here as a String under content_ID, while the other branch
                        // sends it as a Long under conId.
                        mIntent.putExtra("content_ID", secondaryArg.conId.toString())
                        mIntent.putExtra("content_TYPE", "")
                        if (context != null) {
                            context.startActivity(mIntent)
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putLong("conId", secondaryArg.conId)
                        bundle.putString("contentType", secondaryArg.type)
                        bundle.putString("click_src", "Search Content")
                        bundle.putString("click_src_name", "Search")
                        bundle.putInt("sourceType", 6)
                        bundle.putBoolean("isInfinity", secondaryArg.isInfinity)
                        bundle.putString("baseCourseId", secondaryArg.baseCourseId)
                        mIntent = Intent(context, DocViewerActivity::class.java)
                        // Types "v" or "c", any case, switch the target to ContentDisplayActivity;
                        // for example, "V" opens ContentDisplayActivity and "p" opens
                        // DocViewerActivity.
                        if (secondaryArg.type.equals("v", ignoreCase = true) || secondaryArg.type
                                .equals(
                                    "c",
                                    ignoreCase = true
                                )
                        ) {
                            mIntent = Intent(
                                context,
                                ContentDisplayActivity::class.java
                            )
                        }
                        // Extras are attached after the target is chosen, so replacing mIntent
                        // above does not lose the bundle.
                        mIntent.putExtras(bundle)

                        if (context != null) {
                            context.startActivity(mIntent)
                        }
                    }
                    // Runs for every type, even when context is null and nothing was started.
                    CommonUtil.onContentOpened(context, "Search Content", secondaryArg.type)
                }
            }
            9->{
                (primaryArg as LearnFragmentNew).apply {
                    secondaryArg as BottomSheetDialog
                    // requireActivity() throws if the fragment is not attached when clicked.
                    startActivity(Intent(requireActivity(), FAQActivity::class.java))
                    secondaryArg.dismiss()
                }
            }
            10->{
                (primaryArg as HomeActivity).apply {
                    secondaryArg as AdBannerBinding
                    // The ad text is read through a TextView cast and passed with a fixed source
                    // label.
                    openPaymentScreen("Home Screen Bottom Ad", (secondaryArg.adText as android.widget.TextView).text.toString())
                    // The no-argument Handler posts to the current thread's looper, so the
                    // runnable runs one second after the payment screen is requested.
                    Handler().postDelayed(SevenDayChallengeRunnable(this, 6), 1000);
                    isBottomAdClicked = true;
                    FirebaseAnalytics.getInstance(this).logEvent("LearnTab_bottom_floating_activity_click", null);
                }
            }
            else -> {
                // Any clickType below 0 or above 10 lands here. The shared selectedRating is reset
                // to 1 before the view is redrawn, so earlier selections are discarded.
                CommonUtil.selectedRating = 1f;
                CommonUtil.updateRatingView(CommonUtil.selectedRating, primaryArg as RatingDialogBinding, secondaryArg as Activity);
            }
        }
    }
}
