package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.adapter.CategoryAdapter5
import com.valmerix.databinding.LockedContentBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.obromex.android.sdk.oAuth.TcSdk

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(),
    View.OnClickListener,
    com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener,
    PaymentResultListener {
    var courseAdapter: CategoryAdapter5? = null
    var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    var isLockedDialogShown = false
    var userCacheManager: UserCacheManager? = null
    var analyticsTrackingParams: String? = null
    var alertDialog: AlertDialog? = null
    var truecallerSdk: TcSdk? = null
    var firebaseAnalytics2: FirebaseAnalytics? = null
    var isDataLoaded = false
    var facebookLogger: com.facebook.appevents.h? = null
    var lockedContentType: String? = null
    var isLoading = false
    var currencySymbol: String? = null
    var appliedCouponCode: String = ""
    var defaultCurrency: String = ""
    var selectedPlanIndex2: Int = -1
    var failureKey: String? = null
    val analyticsParams: Bundle
    val facebookParams: Bundle

    /**
     * Refresh UI based on current plan + subscription state
     */
    fun refreshPlanViews() {
        // Determine which container should be visible
        if (getSubscriptionViewModel().isActive) {
            getBinding().activePlanLayout.visibility = VISIBLE
            getBinding().planHeader.coursesLayout.visibility = GONE
            getBinding().planDetails.coursesLayout.visibility = GONE
        } else {
            getBinding().planHeader.coursesLayout.visibility = VISIBLE
            getBinding().activePlanLayout.visibility = GONE
        }

        // ====== Update plan info TextViews ======
        if (selectedPlanIndex2 < (plans?.size ?: 0)) {
            if (!plans?.get(selectedPlanIndex2)?.getTitle().isNullOrEmpty()) {
                Log.e("helloPlans1", "hello${plans?.get(selectedPlanIndex2)?.getFilterForCourses()?.size}")

                if (plans?.get(selectedPlanIndex2)?.getCourseCount() == 1) {
                    getBinding().planDetails.tvCourseCount.text = "Includes 1 Course"
                    getBinding().planHeader.tvCoursesIncluded.text = String.format(
                        "Courses included for\n%s",
                        getPlanSubtitle()
                    )
                    if (getSubscriptionViewModel().isLoading.value == true)
                        getBinding().tvCoursesBadge.visibility = INVISIBLE
                } else if (selectedPlanIndex2 < (plans?.size ?: 0)) {
                    // The non-null assertion throws when the plan's course count is null.
                    if (plans?.get(selectedPlanIndex2)?.getCourseCount()!! > 1) {
                        getBinding().planDetails.tvCourseCount.text = String.format(
                            "Includes %d+ Courses",
                            plans?.get(selectedPlanIndex2)?.getCourseCount()
                        )
                        if (getSubscriptionViewModel().isLoading.value == true)
                            getBinding().tvCoursesBadge.visibility = VISIBLE
                    }
                }

                // This assignment replaces the text set for the single-course case above, so the
                // header always ends up with the count-based wording.
                getBinding().planHeader.tvCoursesIncluded.text =
                    if ((plans?.get(selectedPlanIndex2)?.getCourseCount() ?: 0) == 1) {
                        String.format(
                            "Courses included for\n%s",
                            getPlanSubtitle()
                        )
                    } else {
                        String.format(
                            "Includes %d+ Courses for\n%s",
                            plans?.get(selectedPlanIndex2)?.getCourseCount(),
                            getPlanSubtitle()
                        )
                    }

                if (getSubscriptionViewModel().isFirstFlag)
                    getBinding().tvCoursesBadge.text = String.format(
                        "Includes %d+ Courses",
                        plans?.get(selectedPlanIndex2)?.getCourseCount()
                    )
            } else getBinding().planDetails.coursesLayout.visibility = GONE
        } else getBinding().planDetails.coursesLayout.visibility = GONE

        // ====== Subscription packages ======
        val planSubtitle = getPlanSubtitle().toString()
        // Removes every "For" in the subtitle, not only a leading one, so "For Class 10" becomes "
        // Class 10".
        val subPackage =
            if (!TextUtils.isEmpty(planSubtitle)) planSubtitle.replace("For", "") else planSubtitle
        getBinding().planDetails.tvAboutInfinity.text = "About Zenith Pass for\n${subPackage}"
        // The shared item list is cleared and refilled in place so the existing adapter sees the
        // new plan's courses after the notify call.
        getSubscriptionViewModel().items.let {
            it.clear()
            // Unlike the guarded block above, this line runs without the bounds or title check and
            // asserts a non-null course filter.
            it.addAll(plans?.get(selectedPlanIndex2)?.getFilterForCourses()!!)
            courseAdapter?.notifyDataSetChanged()
        }

        // A plan with zero courses hides both course sections and skips adapter setup and the
        // course-list request entirely.
        if (plans?.get(selectedPlanIndex2)?.getCourseCount() == 0) {
            getBinding().planDetails.coursesLayout.visibility = GONE
            getBinding().planHeader.coursesLayout.visibility = GONE
            return
        }

        if (getSubscriptionViewModel().getSubscriptionDetail()?.isShowCourseList() == true) {
            // A new adapter is built over the same shared item list on every refresh, replacing
            // the one notified above.
            courseAdapter = CategoryAdapter5(getSubscriptionViewModel().items, this)
            if (getSubscriptionViewModel().isActive) {
                loadBundleDetails(
                    getSubscriptionViewModel().items[0].getBundleId() ?: getSubscriptionViewModel().bundleId
                )
                if ((plans?.get(selectedPlanIndex2)?.getCourseCount() ?: 0) > 0) {
                    getBinding().tvIncludedCourses.text = String.format(
                        "Includes %s Courses",
                        plans?.get(selectedPlanIndex2)?.getCourseCount()
                    )
                } else {
                    getBinding().tvIncludedCourses.text = String.format(
                        "Includes %s Course",
                        getSubscriptionViewModel().getSubscriptionDetail()?.getCourseCount()
                    )
                }

                // The horizontal category row is shown only with more than one item, and only for
                // an active subscription.
                if (getSubscriptionViewModel().items.size > 1) {
                    Log.e("ppppp", "_courseCategories_coursecount_true${courseAdapter?.getItemCount()}")
                    getBinding().rvCourseCategories.visibility = VISIBLE
                    getBinding().rvCourseCategories.layoutManager =
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                    getBinding().rvCourseCategories.adapter = courseAdapter
                    getBinding().planHeader.categoriesLayout.visibility = VISIBLE
                }
            }

            if (getSubscriptionViewModel().items.size > 1) {
                getBinding().planDetails.rvCourses.visibility = VISIBLE
                getBinding().rvCourseCategories.visibility = VISIBLE
                getBinding().planHeader.rvCourses.visibility = VISIBLE
            } else {
                getBinding().planHeader.rvCourses.visibility = GONE
                getBinding().planDetails.rvCourses.visibility = GONE
                getBinding().rvCourseCategories.visibility = GONE
            }

            // Nested scrolling is turned off so the horizontal lists do not take vertical scroll
            // from the enclosing page.
            getBinding().planDetails.rvCourses.isNestedScrollingEnabled = false
            getBinding().planHeader.rvCourses.isNestedScrollingEnabled = false
            getBinding().planDetails.rvCourses.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            getBinding().planHeader.rvCourses.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            getBinding().planDetails.rvCourses.adapter = courseAdapter
            getBinding().planHeader.rvCourses.adapter = courseAdapter

            Log.e("planpurchase", "called 6906 apiCallToGetCourseListWithBundleId")
            // This request is sent on every refresh that shows the course list and asserts the
            // first item's bundle id is non-null.
            apiCallToGetCourseListWithBundleId(getSubscriptionViewModel().items[0].getBundleId()!!)
        } else {
            getBinding().planHeader.rvCourses.visibility = GONE
            getBinding().planDetails.rvCourses.visibility = GONE
        }

        // The vertical list is updated only while attached, since the adapter work needs the
        // hosting activity.
        if (isAdded)
            updateVerticalCourseAdapter(getSubscriptionViewModel().courses)
    }

    fun apiCallForSubscriptionData() {
        if (!TextUtils.isEmpty(lockedContentType)) {
            isLockedDialogShown = true
            val bl = LockedContentBinding.inflate(layoutInflater)
            // Later checks override earlier ones, so a type containing both "Test" and "Video"
            // ends up as "video"; "Feature" or "Messaging" wins over every other match.
            var module = if (lockedContentType!!.contains("Test")) "test" else "document"
            if (lockedContentType!!.contains("Video")) module = "video"
            if (lockedContentType!!.contains("Flashcard")) module = "flashcard"
            if (lockedContentType!!.contains("Feature") || lockedContentType!!.contains("Messaging")) module = "feature"
            bl.primaryText.text = "Locked $module"
            // An empty category name falls back to the stored "catName", keeping the current value
            // as the default when the key is absent.
            if (TextUtils.isEmpty(getSubscriptionViewModel().catName))
                getSubscriptionViewModel().catName = getSubscriptionViewModel().defaultPreferences.getString(
                    "catName", getSubscriptionViewModel().catName
                )!!
            bl.contentText.text =
                "This $module can be accessed after unlocking this package."

            alertDialog = AlertDialog.Builder(requireActivity())
                .setView(bl.rootLayout).create()

            // The dialog is always created but only shown while the fragment is attached and the
            // activity is alive, which avoids showing a window on a finishing activity.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                alertDialog!!.window!!.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 5))
                alertDialog!!.show()
            }

            bl.descriptionText.setOnClickListener {
                alertDialog?.dismiss()
            }
        }

        if (!CommonUtil.isNetworkConnected(requireContext())) return

        // These ids are stored before the request is built, and only when the network check has
        // passed; with no connection the method returns after the locked dialog and nothing is
        // saved or fetched.
        getSubscriptionViewModel().defaultPreferences.edit()
            .putInt("subscription_last_bundleId", getSubscriptionViewModel().bundleId).apply()
        getSubscriptionViewModel().defaultPreferences.edit()
            .putString("subscription_last_CatId", getSubscriptionViewModel().catId).apply()

        CommonParams(CommonParams.Builder().apply {
            putParam(userCacheManager?.getUserId(), "token")
            putParam("<API_KEY>", "apiKey")
            putParam(getSubscriptionViewModel().catId, "catid")
            putParam(getSubscriptionViewModel().catName, "catname")
            putParam(getSubscriptionViewModel().courseId, "course")
            putParam(getSubscriptionViewModel().bundleId, "bundleId")
            putParam(getSubscriptionViewModel().referralCode, "invitecode")
            putParam(getSubscriptionViewModel().currencyType, "selectedcurrency")
            putParam(analyticsTrackingParams, "url")
        }).apply {

            appliedCouponCode = getSubscriptionViewModel().referralCode

            try {
                val durationHours = (System.currentTimeMillis() - getSubscriptionViewModel().defaultPreferences.getLong(
                    "subscription_cached_hitting_date", 0))

                // Reuse the cached response when the same request was sent within the last day
                if (this.getMap().toString().equals(getSubscriptionViewModel().defaultPreferences.getString("subscription_last_request", ""), ignoreCase = true) && durationHours != 0L && durationHours < 24 * 60 * 60 * 1000) {
                    val jsonData = getSubscriptionViewModel().defaultPreferences.getString("subscription_cached_data", "")

                    getBinding().loadingView.visibility = GONE

                    val json = Gson()
                    val type = object : TypeToken<SubscriptionPaymentData>() {}.type
                    // Gson returns null for an empty string, so a missing cache entry posts a null
                    // detail to observers rather than throwing.
                    val cachedResponse = json.fromJson<SubscriptionPaymentData?>(jsonData, type)

                    getSubscriptionViewModel().subscriptionDetail.postValue(cachedResponse)

                } else {
                    // The timestamp and request key are written before the fetch is started, so a
                    // failed or empty fetch still counts as a fresh hit and the next identical
                    // call within a day reads whatever "subscription_cached_data" holds.
                    getSubscriptionViewModel().defaultPreferences.edit().putLong(
                        "subscription_cached_hitting_date", System.currentTimeMillis()).apply()
                    getSubscriptionViewModel().defaultPreferences.edit().putString(
                        "subscription_last_request", this.getMap().toString()).apply()

                    getSubscriptionViewModel().fetchSubscriptionDetail(this.getMap())

                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onTransactionFailed() {
        if (getSubscriptionViewModel().getSubscriptionDetail() != null) {
            Log.e("paypal22", "hello")
            // The flag passed is the inverse of isPaypal(); the assertion throws when isPaypal()
            // returns null.
            handleFailedPayment(!getSubscriptionViewModel().getSubscriptionDetail()?.isPaypal()!!)
            saveFailedPaymentPreferences()
        }
        notifyPaymentCancelled("Transaction Cancelled");
        // The popup counter is reset to 0 and the current bundle id saved so the failure reminder
        // can refer to the bundle that failed.
        getSubscriptionViewModel().defaultPreferences.edit().putInt(
            "failed_popup_shown_count", 0
        ).apply()
        Log.e("btm bundlid plan", "4870_saving${getSubscriptionViewModel().bundleId}")

        getSubscriptionViewModel().defaultPreferences.edit().putInt(
            "failed_bundle_id", getSubscriptionViewModel().bundleId
        ).apply()

        // Scheduling runs even when no subscription detail is loaded; failureKey may be null here.
        scheduleFailureAlarm(failureKey)
        // Both loggers are asserted non-null, so they must be set before any payment callback
        // arrives.
        facebookLogger!!.b("Transaction Failed", facebookParams)
        firebaseAnalytics2!!.logEvent("Transaction_Failed", analyticsParams)
    }

    fun fetchUserInfo(isToCloseActivity: Boolean,forceRefresh: Boolean) {
        // Nothing is requested when offline or when the fragment is detached or its activity is
        // finishing or destroyed.
        if (CommonUtil.isNetworkConnected(requireContext()) && isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            val requestBodyMap = CommonParams(CommonParams.Builder().apply {
                putParam("<API_KEY>", "apiKey")
                putParam(userCacheManager!!.getUserLongId(), "userid")
                putParam(userCacheManager!!.getUserId(), "token")
            })
            val call = RestClient.getApiService().getUserInfo(
                requestBodyMap.getMap()
            )
            // The callback receives the request body's string form, not the map sent.
            call.enqueue(UserInfoCallback(this,isToCloseActivity,forceRefresh, requireActivity(),requestBodyMap.toString()))
        }
    }

    fun onTransactionFailedWithMessage(mess: String) {
        // Only an explicit false triggers phone verification; a null user or a null flag skips it.
        if (userCacheManager!!.getUserData()?.isPhoneVerified() == false) {
            // Truecaller is used only when its OAuth flow is usable and the number was not already
            // verified; otherwise the in-app verification screen opens.
            if (truecallerSdk?.isOAuthFlowUsable() == true && !getSubscriptionViewModel().defaultPreferences.getBoolean("number_already_verified", false)) {
                firebaseAnalytics2!!.logEvent("Phone_truecaller_view", null)
                truecallerSdk!!.getAuthorizationCode(requireActivity())
            } else {
                val intent1 = Intent(
                    requireActivity(),
                    PhoneVerifyActivity::class.java
                )
                intent1.putExtra("isSuccess", false)
                intent1.putExtra("header", "Please share your contact details so that we can get back to you")
                if (getSubscriptionViewModel().getSubscriptionDetail() != null) {
                    // Missing title or icon are sent as empty strings so the extras are always
                    // present when a detail exists.
                    intent1.putExtra(
                        "BundleTitle",
                        if (getSubscriptionViewModel().getSubscriptionDetail()?.getBundleTitle() != null) getSubscriptionViewModel().getSubscriptionDetail()?.getBundleTitle() else ""
                    )
                    intent1.putExtra(
                        "BundleIcon",
                        if (getSubscriptionViewModel().getSubscriptionDetail()?.getBundleIcon() != null) getSubscriptionViewModel().getSubscriptionDetail()?.getBundleIcon() else ""
                    )
                }
                startActivity(intent1)
            }
        }
        // Verification and failure bookkeeping both run; the failure path runs whether or not the
        // verification screen was opened.
        if (getSubscriptionViewModel().getSubscriptionDetail() != null) {
            Log.e("paypal22", "hello")
            handleFailedPayment(!getSubscriptionViewModel().getSubscriptionDetail()?.isPaypal()!!)
            saveFailedPaymentPreferences()
        }
        notifyPaymentCancelled(mess);
        getSubscriptionViewModel().defaultPreferences.edit().putInt(
            "failed_popup_shown_count", 0
        ).apply()
        getSubscriptionViewModel().defaultPreferences.edit().putInt(
            "failed_bundle_id", getSubscriptionViewModel().bundleId
        ).apply()
        Log.e("btm bundlid plan", "4919_saving${getSubscriptionViewModel().bundleId}")

        scheduleFailureAlarm(failureKey)

        facebookLogger!!.b("Transaction Failed", facebookParams)
        firebaseAnalytics2!!.logEvent("Transaction_Failed", analyticsParams)
    }

}
