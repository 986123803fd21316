package com.valmerix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.valmerix.callback.MessageListener
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil

/**
 * PhonePe retry of PaymentCardsActivity (its case 4): the order's transaction id is kept and
 * recorded with the backend; the PhonePe link then opens with the screen's request code, whose
 * result the screen checks with the backend before anything counts as paid.
 */
class PhonePeOrderListener(private val activity: PaymentCardsActivity) : MessageListener {

    override fun onMessage(message: String?) {
        activity.transactionId = message
        val params = CommonParams.Builder()
            .putParam(activity.userCacheManager!!.getUserId(), "token")
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(message, "txnid")
            .putParam(activity.courseId, "CourseId")
            .putParam("", "contentType")
            .putParam("", "ContentId")
            .putParam(activity.catId, "CatId")
            .putParam(activity.catName, "CatName")
            .putParam(activity.purchasedType, "PurchasedType")
            .putParam(activity.referralCode, "ReferralCode")
            .putParam(CommonUtil.getPaymentThroughName(4), "PaymentThrough")
            .putParam(activity.giftName, "GiftName")
            .putParam(activity.giftEmail, "GiftEmail")
            .putParam(activity.giftPhone, "GiftPhn")
            .putParam(activity.bundleId, "bundleid")
        activity.payUtilUseCases?.addPhonePeTransaction(CommonParams(params).map)
    }

    override fun onNotice(message: String?) = openPhonePeLink(activity, message, activity.requestCode)

    companion object {
        /** Opens a PhonePe link in the PhonePe app for a result under requestCode; an empty link opens nothing. */
        @JvmStatic
        fun openPhonePeLink(activity: Activity, link: String?, requestCode: Int) {
            if (link.isNullOrEmpty()) return
            try {
                activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("com.phonepe.app"), requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Unable to open PhonePe", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
