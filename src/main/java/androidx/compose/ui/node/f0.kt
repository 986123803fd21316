/*
 * Bridges PhonePe callbacks to the payment activity held in a_4. onNotice hides the progress
 * dialog and opens the given URL in the PhonePe app for a result. onMessage stores the returned
 * transaction id on the activity's view model and sends it, with course, category, referral and
 * gift fields, to verifyPayment. Both casts need a_4 to be a PaymentOtherOptionActivity before
 * either callback runs.
 */
package androidx.compose.ui.node

import android.content.Intent
import android.net.Uri
import com.valmerix.callback.MessageListener
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil
import java.util.Objects

/**
 * The PhonePe intent listener of the payment screen: a_4 holds the PaymentOtherOptionActivity.
 */
class f0 : MessageListener {

    @JvmField
    var a_4: Any? = null

    constructor(value: Any?) {
        a_4 = value
    }

    override fun onNotice(intentUrl: String) {

        // Any failure is caught and only printed, so the user sees no error; that includes a
        // wrong-typed a_4 or no activity for the package.
        try {
            ProgressDialogHelper.dismiss()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(intentUrl)
            // Fixing the package means only PhonePe can handle the URL, instead of any app that
            // views the URI.
            intent.setPackage("com.phonepe.app")
            (a_4 as PaymentOtherOptionActivity).startActivityForResult(intent, 777)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onMessage(txnIdPhonepe: String) {
        (a_4 as PaymentOtherOptionActivity).apply {
            // This is stored first because the txnid parameter below reads it back from the view
            // model.
            viewModel().txnId = txnIdPhonepe
            val status = CommonUtil.getPaymentThrough(paymentType)

            val builder = CommonParams.Builder()
            // The !! throws if userCacheManager is null, and that is not caught here.
            builder.add(userCacheManager!!.getToken(), "token")
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(viewModel().txnId, "txnid")
            builder.add(viewModel().courseId, "CourseId")
            builder.add("", "contentType")
            builder.add("", "ContentId")
            builder.add(viewModel().catId, "CatId")
            builder.add(viewModel().catName, "CatName")
            builder.add(viewModel().purchasedType, "PurchasedType")
            builder.add(viewModel().referralCode, "ReferralCode")
            builder.add(status, "PaymentThrough")
            builder.add(giftName, "GiftName")
            builder.add(giftEmail, "GiftEmail")
            builder.add(giftPhone, "GiftPhn")
            builder.add(viewModel().bundleId, "bundleid")
            val params = builder.build()

            Objects.toString(params.map)

            val utility = paymentApiUtility
            // A null paymentApiUtility also throws here.
            utility!!.verifyPayment(params.map)
        }

    }
}
