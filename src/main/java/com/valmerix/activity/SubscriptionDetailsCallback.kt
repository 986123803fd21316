/*
 * Handles the subscription-details reply for one category and opens PaymentBaseActivity with the
 * category, course, source and, when the reply names one, the plan id. The three public
 * constructors all feed the private primary one, and each fixes its own source label. Only the
 * practise screen passes its own course id; the other two pass "0". Both outcomes first dismiss
 * the progress dialog, and an error opens nothing.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * "View plans" of the practise and category screens: once the category's subscription details are
 * in, the plans screen opens for that category (with the plan the details name).
 */
class SubscriptionDetailsCallback private constructor(
    val activity: Activity,
    val categoryId: String?,
    val categoryName: String?,
    val courseId: String?,
    val source: String,
    params: String
) : ResponseResolver<SubscriptionPaymentData>(activity, "GetSubscriptionDetails", params) {
    constructor(activity: PracticeReviseActivity, categoryId: String, categoryName: String, params: String) :
        this(activity, categoryId, categoryName, activity.courseId, "Practice and revise", params)

    constructor(activity: CategoryCourseActivity, context: Activity, params: String, categoryId: String?, categoryName: String?) :
        this(activity, categoryId, categoryName, "0", "Category courses", params)

    /**
     * The category name comes from the join screen itself, not from the caller.
     */
    constructor(activity: JoinNewCourseActivity, context: Activity, params: String, categoryId: String?) :
        this(activity, categoryId, activity.catName, "0", "Explore courses", params)

    override fun success(body: SubscriptionPaymentData?) {
        ProgressDialogHelper.dismiss()
        val bundle = Bundle()
        bundle.putString("catId", categoryId)
        bundle.putString("catName", categoryName)
        bundle.putString("courseId", courseId)
        bundle.putString("source", source)
        // A null body or a blank plan id leaves planId out of the extras entirely.
        if (body != null && !body.getPlanId().isNullOrEmpty()) {
            bundle.putString("planId", body.getPlanId())
        }
        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
    }

    override fun onError(error: APIError?) {
        ProgressDialogHelper.dismiss()
    }
}
