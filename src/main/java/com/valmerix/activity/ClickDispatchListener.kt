/*
 * Routes every click to behaviour chosen by a fixed integer actionId, acting on whatever object
 * was passed in as target. Each branch first casts target to the type it expects, so pairing an id
 * with the wrong target fails with ClassCastException at click time, not at construction. Branches
 * close screens or dialogs, toggle filters, expand text, or build a Bundle of category extras and
 * open a payment screen. Any id not matched, including negatives and values above 15, treats
 * target as a Material SearchView and hides it. No state is kept between clicks; everything read
 * or written lives on the target.
 */
package com.valmerix.activity

import com.valmerix.util.ViewVisibility
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapter.DiscussQuestionAdapter
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.databinding.EmptyStateBinding
import com.valmerix.databinding.InfinityAdBinding
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.databinding.RecyclerDialogBinding
import com.valmerix.fragment.DocumentFragment
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.payment.adapters.CurrencyOptionAdapter
import com.valmerix.payment.ui.CurrencyOptionClickListener
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.signin_signup.ui.LoginActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.search.SearchView

/**
 * target is typed Any so one listener class can serve many screens; the caller must pass the
 * object that the branch for actionId casts to.
 */
class ClickDispatchListener(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {

            0 -> {
                // The bare cast smart-casts target for the rest of the branch and throws if target
                // is not a HeaderSingleViewActivity; every branch below uses the same pattern.
                target as HeaderSingleViewActivity
                target.finish()
            }


            1 -> {
                target as MySavedListActivity
                // Offline, nothing opens and only the no-internet dialog is shown; the analytics
                // event is logged only after startActivity returns.
                if (CommonUtil.isOnline(target)) {
                    val b = Bundle()
                    // catId and catName fall back to empty strings when absent from preferences,
                    // while courseId is always the string "0".
                    b.putString("catId", target.defaultPreferences.getString("catId", ""))
                    b.putString("catName", target.defaultPreferences.getString("catName", ""))
                    b.putString("courseId", "0")
                    b.putString("source", "ValmeRix Pricing Learn Tab")
                    val intent =
                        Intent(target, PaymentBaseActivity::class.java)
                    intent.putExtras(b)
                    target.startActivity(intent)
                    target.firebaseAnalytics.logEvent(
                        "MySavedList_PerMonthPricing_click",
                        null
                    )
                } else CommonUtil.showNoInternetDialog(target)
            }


            2 -> {
                target as SubscriptionPaymentActivity_Depricated
                // The screen event is tracked before the intent is built, so it is recorded even
                // if starting the activity fails.
                CommonUtil.trackScreenEvent(
                    target,
                    "Learn Tab Renew Reminder"
                )
                val b = Bundle()
                b.putString("catId", target.catId)
                b.putString("catName", target.catName)
                b.putString("courseId", "0")
                b.putString("source", "Learn Tab Renew Reminder")
                b.putString("ad_text", "Your Plan expires in ")
                val i =
                    Intent(
                        target,
                        SubscriptionPaymentActivity_Depricated::class.java
                    )
                i.putExtras(b)
                // The reorder flag is set only when REORDER_TASKS is granted; then an instance
                // already in the task is brought forward instead of a new one being stacked.
                // Assigning flags with = replaces any flags already on the intent.
                if (ContextCompat.checkSelfPermission(
                        target,
                        "android.permission.REORDER_TASKS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    i.flags =
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                target.startActivity(i)
            }


            3 -> {
                // The target is a response handler, so the enclosing activity's analytics and
                // dialog are reached through outer.
                target as SubscriptionPaymentActivity_Depricated.SubscriptionResponseHandler
                target.outer.analytics.logEvent(
                    "Sub_offer_applied_popup_join_click",
                    null
                )
                target.outer.dialog.dismiss()
            }


            4 -> {
                target as DiscussQuestionAdapter
                // A null listener ends the click silently. Otherwise the listener must be a
                // ForumActivity1.QuestionClickListener, and the click is forwarded by simulating a
                // tap on the forum screen's ask-question button so that button's own handler does
                // the work.
                val listener = target.listener ?: return
                (listener as ForumActivity1.QuestionClickListener).outer.binding.askQuestionButton.performClick()
            }


            5 -> {
                target as DoubleButtonDialog
                // The callback runs first and the dialog is dismissed after it returns; if
                // onAction throws, the dialog stays open.
                target.callback.onAction()
                target.dialog.dismiss()
            }


            6 -> {
                target as DocumentFragment
                // Works as a toggle: the first tap selects Not Viewed, clears Viewed and filters
                // the adapter with the key "0"; a second tap clears both filters and restores the
                // full contentList.
                if (!target.binding.notViewedFilter.isSelected) { //Not Viewed
                    target.binding.viewedFilter.isSelected = false
                    target.binding.notViewedFilter.isSelected = true
                    com.valmerix.adapter.ContentFilter(target.adapter).filter("0")
                    target
                        .analytics.logEvent("SubCourse_doc_fltr_notViewed_click", null)
                } else { //Default
                    target.binding.viewedFilter.isSelected = false
                    target.binding.notViewedFilter.isSelected = false
                    // Restoring the full list also forces the recycler visible and hides the empty
                    // state, undoing any empty view left by filtering.
                    target.adapter.updateItems(target.contentList)
                    target.binding.recyclerView.visibility = View.VISIBLE
                    (target.binding.emptyState as EmptyStateBinding).emptyView.visibility = View.GONE
                }
            }


            7 -> {
                target as RecommendedCourseFragment
                // target.activity is null when the fragment is detached, whereas requireActivity
                // in the permission check below throws IllegalStateException in that case.
                CommonUtil.trackScreenEvent(target.activity, "LearnTab Header Course")
                val b = Bundle()
                b.putString("catId", target.defaultCategoryId)
                b.putString("catName", target.defaultCategoryName)
                b.putString("courseId", "0")
                b.putString("source", "Learn Tab Header Course")
                // The banner text at click time is copied into the extras, so the payment screen
                // receives the wording the user saw.
                b.putString(
                    "ad_text",
                    (target.binding.adBanner as InfinityAdBinding).tvAdMainText.text.toString()
                )
                val intent =
                    Intent(target.activity, PaymentBaseActivity::class.java)
                intent.putExtras(b)
                if (ContextCompat.checkSelfPermission(
                        target.requireActivity(),
                        "android.permission.REORDER_TASKS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    intent.flags =
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                target.startActivity(intent)
                // A second bundle, separate from the intent extras, is built only for the
                // analytics event.
                val bundle = Bundle()
                putTextExtra(
                    (target.binding.adBanner as InfinityAdBinding).tvAdMainText,
                    bundle,
                    "Ad_Text"
                )
                target.analytics.logEvent(
                    "LearnScr_headerCourseScr_Infinity_Ad_c",
                    bundle
                )
            }


            8 -> {
                target as com.valmerix.fragment.RecommendationsFragment
                // resetState runs before fetchOldRecommendations, so the fetch starts after the
                // fragment's state is reset.
                target.resetState()
                target.fetchOldRecommendations()
            }


            9 -> {
                target as AlertDialog
                target.dismiss()
            }


            10 -> {
                target as PaymentOtherOptionActivity
                // analytics and, below, bottomSheetDialog and currencies are dereferenced with !!,
                // so a null in any of them throws NullPointerException here.
                target.analytics!!.logEvent("Sub_intnational_curr_click", null)
                val currencyResponse = target.currencies
                val currencyBinding =
                    RecyclerDialogBinding.inflatePaymentOptions(target.getLayoutInflater())
                // A new BottomSheetDialog replaces whatever the activity held in bottomSheetDialog
                // on each click.
                target.bottomSheetDialog = BottomSheetDialog(target)
                target.bottomSheetDialog!!.setContentView(currencyBinding.rootView)
                target.bottomSheetDialog!!.setCancelable(true)
                target.bottomSheetDialog!!.setCanceledOnTouchOutside(true)
                // Showing is skipped while the activity is finishing or destroyed, and an
                // exception from show is printed rather than rethrown. Either way the adapter
                // below is still attached.
                try {
                    if (!target.isFinishing && !target.isDestroyed) {
                        target.analytics!!.logEvent("Sub_curr_popup_view", null)
                        target.bottomSheetDialog!!.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The adapter receives the currency list and the view model's selected currency
                // code; the list and layout manager are attached after show, and RecyclerView lays
                // out once both are present.
                val currencyOptionAdapter = CurrencyOptionAdapter(
                    target,
                    currencyResponse!!,
                    target.getViewModel().selectedCurrencyCode,
                    CurrencyOptionClickListener(target, currencyResponse)
                )
                currencyBinding.recyclerView.layoutManager = LinearLayoutManager(target)
                currencyBinding.recyclerView.adapter = currencyOptionAdapter
            }


            11 -> {
                target as ItemQuizBinding
                // Animates maxLines up to 500 over 100 ms, lifting the collapsed line limit, then
                // hides the See more link.
                android.animation.ObjectAnimator.ofInt(target.tvQuestion, "maxLines", 500).setDuration(100L).start()
                target.tvSeeMore.visibility = View.GONE
            }


            12 -> AnalysisFragNewKot.onViewMoreWeakClicked(target as AnalysisFragNewKot, v)


            13 -> {
                target as FlashCardActivityNew
                target.getAnalytics().logEvent("FlashCard_unlock_all_fsh_click", null)
                val b = Bundle()
                // Unlike the saved-list branch, missing catId and catName default to "0" here, and
                // no source extra or reorder flag is added.
                b.putString("catId", target.prefs!!.getString("catId", "0"))
                b.putString("catName", target.prefs!!.getString("catName", "0"))
                b.putString("courseId", "0")
                val intent =
                    Intent(target, PaymentBaseActivity::class.java)
                intent.putExtras(b)
                target.startActivity(intent)
            }


            14 -> {
                target as EditProfileActivityKot
                Log.d("EditProfileActivityKot", "onCreate: ...isShowMore.." + target.isShowMore)
                // isShowMore true means the extra options are collapsed: a tap shows llOthers, the
                // up arrow and the view-less label, then clears the flag. The else branch reverses
                // each step and sets the flag again.
                if (target.isShowMore) {
                    val str_view_less = target.getString(R.string.view_less2)
                    target.binding.tvViewMore.text = str_view_less
                    // The four arguments are start, top, end and bottom drawables, so the arrow
                    // sits after the label text.
                    target.binding.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up_blue,
                        0
                    )
                    ViewVisibility.visible(target.binding.llOthers)
                    target.isShowMore = false
                } else {
                    target.isShowMore = true
                    val str_view_less = target.getString(R.string.view_more_options)
                    target.binding.tvViewMore.text = str_view_less
                    target.binding.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    ViewVisibility.gone(target.binding.llOthers)
                }
            }

            15 -> {
                target as Activity
                // Works for any Activity; with no flags, the login screen is stacked on top of the
                // current one.
                target.startActivity(Intent(target, LoginActivity::class.java))
            }

            else -> {
                // Fallback for every unmatched id. hide runs only while the view is shown or
                // showing, so an already hidden or hiding view is left alone.
                target as SearchView
                if (target.currentTransitionState != SearchView.TransitionState.HIDDEN
                    && target.currentTransitionState != SearchView.TransitionState.HIDING
                ) {
                    target.hide()
                }
            }
        }
    }
}
