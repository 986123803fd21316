package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.util.CommonUtil

/**
 * The package card of a course section screen: opens the plans of the category that screen was
 * opened for (its CAT_ID and CAT_NAME extras).
 */
class InfoClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = v.context as? HeaderSingleViewActivity ?: return
        CommonUtil.logPaymentSource(activity, "Section package card")
        val bundle = Bundle()
        bundle.putString("catId", activity.categoryId)
        bundle.putString("catName", activity.categoryName)
        bundle.putString("courseId", "0")
        bundle.putString("source", "Section package card")
        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
    }
}
