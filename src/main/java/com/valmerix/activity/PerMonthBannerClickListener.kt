package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.payment.ui.PaymentBaseActivity

/**
 * The "Premium Plans starting at ..." banner of the saved-list screen: opens the plans screen for
 * the user's current category, as the other plan banners do.
 */
class PerMonthBannerClickListener(val activity: MySavedListActivity, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("catId", activity.defaultPreferences.getString("catId", ""))
        bundle.putString("catName", activity.defaultPreferences.getString("catName", ""))
        bundle.putString("courseId", "0")
        val intent = Intent(activity, PaymentBaseActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
