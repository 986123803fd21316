package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * The practise screen's "view plans": once the category's subscription details are in, the plans
 * screen opens for that category (its plan and bundle when the details name them).
 */
class SubscriptionDetailsCallback(
    val activity: PracticeReviseActivity,
    val categoryId: String,
    val categoryName: String,
    params: String
) : ResponseResolver<SubscriptionPaymentData>(activity, "GetSubscriptionDetails", params) {
    override fun success(body: SubscriptionPaymentData?) {
        ProgressDialogHelper.dismiss()
        val bundle = Bundle()
        bundle.putString("catId", categoryId)
        bundle.putString("catName", categoryName)
        bundle.putString("courseId", activity.courseId)
        bundle.putString("source", "Practice and revise")
        if (body != null && !body.getPlanId().isNullOrEmpty()) {
            bundle.putString("planId", body.getPlanId())
        }
        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
    }

    override fun onError(error: APIError?) {
        ProgressDialogHelper.dismiss()
    }
}
