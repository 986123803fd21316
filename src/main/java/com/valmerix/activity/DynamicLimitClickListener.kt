package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

/**
 * The button of the dynamic-test limit notice: the free dynamic tests are used up, so the plans
 * screen opens.
 */
class DynamicLimitClickListener(private val resolver: DynamicQuestionsResolver) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = resolver.activity
        CommonUtil.logPaymentSource(activity, "Dynamic test limit")
        val bundle = Bundle()
        bundle.putString("courseId", "0")
        bundle.putString("source", "Dynamic test limit")
        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
    }
}
