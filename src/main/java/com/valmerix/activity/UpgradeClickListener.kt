package com.valmerix.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.payment.ui.PaymentBaseActivity

/**
 * "Upgrade" on a limit-reached dialog: closes it and opens the plans of the user's category.
 * Question screen: the dialog is given; content screen: the kind (1) of its limit dialog.
 */
class UpgradeClickListener private constructor(
    val activity: android.app.Activity,
    val dialog: Dialog?,
    val source: String
) : View.OnClickListener {
    constructor(activity: QuestionActivity, dialog: Dialog) : this(activity, dialog, "Question limit reached")
    constructor(activity: ContentDisplayActivity, kind: Int) : this(activity, null, "Content limit reached")

    override fun onClick(view: View) {
        dialog?.dismiss()
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
        val bundle = Bundle()
        bundle.putString("catId", prefs.getString("catId", "0"))
        bundle.putString("catName", prefs.getString("catName", "0"))
        bundle.putString("courseId", "0")
        bundle.putString("source", source)
        activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
    }
}
