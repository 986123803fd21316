/*
 * Handles view clicks by running one of several screen actions, chosen by the integer actionId
 * given at construction, on the object passed as target. Each branch casts target to the type its
 * action needs, so actionId and target must match or the click throws ClassCastException. Branches
 * close a screen or dialog, open a payment screen with a Bundle of category extras, toggle a
 * panel, or pass the click on to the target. Branch 4 requests the next page of attempted tests
 * and observes the result, which onMoreAttemptedTests appends to the sheet's list.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.R
import com.valmerix.datamodels.Test
import com.valmerix.fragment.AttemptedTestsBottomDialog
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import java.util.concurrent.atomic.AtomicReference

/**
 * Any actionId outside 0 to 11, negative ones included, falls to the final branch, which expects
 * target to be a MyPurchasesActivityK.
 */
class ActionClickListener(
    val target: Any,
    val actionId: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (actionId) {
            0 -> {
                val a = target as CategoryCourseActivity
                a.finish()
            }

            1 -> {
                val a = target as ErrorActivity
                ErrorActivity.handleClick(a, v)
            }

            2 -> {
                val a = target as HeaderSingleViewActivity
                a.showPopupWindow(a.binding.tvChapterMenu)
            }

            3 -> {
                // The dialog is read from the reference only when the click happens, so it can be
                // stored after this listener is created; an empty reference throws at the !!.
                val a = target as AtomicReference<com.google.android.material.bottomsheet.BottomSheetDialog?>
                a.get()!!.dismiss()
            }

            4 -> {
                val a = target as AttemptedTestsBottomDialog
                // The page advances only when its request is sent, so an offline click leaves the
                // next page to the next successful attempt.
                val t = a.requireActivity()
                if (CommonUtil.isNetworkAvailable(t)) {
                    a.pageIndex++
                    a.binding!!.firstView.visibility = View.VISIBLE
                    val params = CommonParams.Builder()
                    params.putParam("YOUR_API_KEY", "apiKey")
                    params.putParam(a.userCacheManager!!.getUserLongId(), "UserId")
                    params.putParam(a.pageIndex, "page")
                    params.putParam(a.userCacheManager!!.getUserId(), "token")
                    a.viewModel.MyActivityFetch_Coroutine(CommonParams(params).map)
                    // A new LiveData observer gets the current value at once, which can be the
                    // page already shown; onMoreAttemptedTests then finds those tests already
                    // listed and adds nothing.
                    a.viewModel.myActivityData
                        .observe(
                            a.viewLifecycleOwner,
                            AttemptedTestsBottomDialog.FunctionDelegateObserver(
                                { more: ArrayList<Test>? -> onMoreAttemptedTests(a, more) }
                            )
                        )
                } else {
                    CommonUtil.showNoInternetDialog(a.requireActivity())
                }
            }

            5 -> {
                val a = target as LearnFragment
                a.analytics.logEvent("LearnScr_renew_ad_click", null)
                CommonUtil.updateSource(a.activity, "Learn Tab Renew Reminder")
                val bundle4 = android.os.Bundle()
                // A pending plan takes precedence: its id becomes catId and its name, parsed as a
                // number, becomes bundleId. For example, a name of "12" gives bundleId 12, while a
                // null or non-numeric name leaves bundleId out because the exception is swallowed.
                if (!android.text.TextUtils.isEmpty(a.pendingPlanId)) {
                    try {
                        bundle4.putInt("bundleId", a.pendingPlanName!!.toInt())
                    } catch (ignored: Exception) {
                    }
                    bundle4.putString("catId", a.pendingPlanId)
                } else {
                    bundle4.putString("catId", a.categoryId)
                }
                bundle4.putString("catName", a.categoryName)
                bundle4.putString("courseId", "0")
                bundle4.putString("source", "Learn Tab Renew Reminder")
                bundle4.putString("ad_text", a.binding.adBinding.adText.text.toString())
                val i3 = android.content.Intent(
                    a.activity,
                    SubscriptionPaymentActivity_Depricated::class.java
                )
                i3.putExtras(bundle4)
                a.startActivity(i3)
            }

            6 -> (target as LearnFragment.DialogDismissListener).learnFragment.exitDialog.dismiss()
            7 -> {
                //infinity
                val a = target as LearnFragmentNew
                a.learnViewModel.firebaseAnalytics.logEvent(
                    "LearnScr_unlock_courses_btn_click",
                    null
                )
                // isCategoryBannerShown records whether the category course list is open; each
                // click flips it and swaps the right-hand arrow between down (closed) and up
                // (open).
                if (a.isCategoryBannerShown) {
                    a.isCategoryBannerShown = false
                    a.learnViewModel.bindInfinityOption!!.categoryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_include_courses_infinity,
                        0,
                        R.drawable.ic_down_arrow_grey,
                        0
                    )
                    a.learnViewModel.bindInfinityOption!!.categoryCoursesLayout.visibility = View.GONE
                } else {
                    a.isCategoryBannerShown = true
                    a.learnViewModel.bindInfinityOption!!.categoryText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_include_courses_infinity,
                        0,
                        R.drawable.ic_up_arrow_grey,
                        0
                    )
                    a.learnViewModel.bindInfinityOption!!.categoryCoursesLayout.visibility = View.VISIBLE
                    val b =
                        a.learnViewModel.bindInfinityOption!!
                    // Opening the course list also collapses the what-you-get section if it is
                    // showing and resets its arrow to down; closing the list leaves that section
                    // as it is.
                    if (b.whatYouGetLayout.visibility == View.VISIBLE) {
                        a.learnViewModel.bindInfinityOption!!.getWithPackageText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_bulb_infinity, 0, R.drawable.ic_down_arrow_grey,
                            0
                        )
                        a.learnViewModel.bindInfinityOption!!.whatYouGetLayout.visibility = View.GONE
                    }
                }
            }

            8 -> {
                val a = target as androidx.appcompat.app.AlertDialog
                a.dismiss()
            }

            9 -> {
                val a = target as android.app.Dialog
                a.dismiss()
            }

            10 -> {
                val a = target as com.valmerix.ui.AnalysisFragNewKot
                AnalysisFragNewKot.onLevelPopupClicked(a, v)
            }

            11 -> {
                val a = target as com.valmerix.ui.FlashCardActivityNew
                a.firebaseAnalytics.logEvent("FlashCard_close_click", null)
                a.finish()
            }

            else -> {
                // Retries a failed purchase. Offline, it shows the no-internet dialog and stops;
                // online, it sends the stored failed category, course and optional bundle id to
                // PaymentBaseActivity.
                val a = target as MyPurchasesActivityK
                if (!CommonUtil.isNetworkAvailable(a)) {
                    CommonUtil.showNoInternetDialog(a)
                } else {
                    val bundle3 = android.os.Bundle()
                    a.firebaseAnalytics.logEvent("MyPurchase_retry_payment_failure", null)
                    bundle3.putString("catId", a.failedCatId.toString())
                    bundle3.putString("catName", a.failedCatName.toString())
                    // bundleId is added only when a failed bundle id exists, so otherwise the
                    // payment screen gets no bundleId key rather than a default value.
                    if (a.failedBundleId != null) {
                        bundle3.putInt("bundleId", a.failedBundleId!!.toInt())
                    }
                    bundle3.putString("courseId", a.failedCourseId.toString())
                    val intent = android.content.Intent(a, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle3)
                    a.startActivity(intent)
                }
            }
        }
    }

    /**
     * A further page of the attempted tests (branch 4): the loader hides and the tests not yet in
     * the sheet's list are added to it, which is the list its adapter shows. Every observer added
     * by earlier clicks sees the same page, so a page is added once.
     */
    private fun onMoreAttemptedTests(a: AttemptedTestsBottomDialog, more: ArrayList<Test>?) {
        // Nothing is updated, not even the loader, once the sheet's binding is null.
        val binding = a.binding ?: return
        binding.firstView?.visibility = View.GONE
        // Tests are compared by reference (===), so one is skipped only when the same object
        // arrives again; an equal but distinct object is still added. A null page counts as empty.
        val fresh = more.orEmpty().filter { test -> a.tests.none { it === test } }
        if (fresh.isEmpty()) return
        a.tests.addAll(fresh)
        // For example, 10 listed tests plus a page with 5 new ones sets testCount and the
        // adapter's count to 15 before the refresh.
        a.testCount = a.tests.size
        a.adapter?.let {
            it.count = a.tests.size
            it.notifyDataSetChanged()
        }
    }
}
