package com.valmerix

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.text.style.ClickableSpan
import com.valmerix.datamodels.TransactionDetailsResponse

/**
 * The link part of a purchase's "open the app and go to subscriptions" line: a tap opens the app
 * link of the purchase reply.
 */
class SpanClickListener(
    private val response: TransactionDetailsResponse,
    private val activity: Activity,
) : ClickableSpan() {

    constructor(activity: Activity, response: TransactionDetailsResponse) : this(response, activity)

    override fun onClick(widget: View) {
        val link = response.getAppLink()
        if (TextUtils.isEmpty(link)) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
