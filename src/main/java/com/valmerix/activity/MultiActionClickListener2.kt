/*
 * Dispatches a single View click to one of several unrelated UI actions chosen by actionKind,
 * casting target and payload to the types that kind expects. Kinds 0 to 6 each cover one screen:
 * submitting a help query, sharing text to WhatsApp, opening searched content, renewing a
 * purchase, opening the payment screen from a home sheet, retrying a failed payment with another
 * method, and showing a plan-expiry prompt. Every other value starts Google sign-in. No state is
 * kept between clicks; each branch reads and changes only the objects the listener was built with.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valmerix.R
import com.valmerix.adapter.CourseSearchAdapter
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.databinding.PlanExpiryBinding
import com.valmerix.datamodels.PaytmOrderResponse
import com.valmerix.datamodels.SearchContentItem
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.home.HomeActivity
import com.valmerix.model.PurchasesData
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PaytmPaymentHandler
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.valmerix.util.FacebookHelper
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call

/**
 * The pairing of actionKind with target and payload types is fixed by the when branches. Every
 * cast is unchecked, so a listener built with a mismatched pair throws ClassCastException when
 * clicked.
 */
class MultiActionClickListener2(
    val actionKind: Int, // a small integer used to distinguish between several variations of the same lambda (e.g. handler A vs handler B of an activity)
    // @formatter:off
    val target: Any, // the first captured object the action works on
    val payload: Any // the second captured object the action works on
// @formatter:on
) : View.OnClickListener {
    override fun onClick(view: View) {
        val payload = payload
        val target = target
        when (actionKind) {
            0 ->
            {
                val outer: SubscriptionPaymentActivity_Depricated = target as SubscriptionPaymentActivity_Depricated
                val infoBannerFaqBinding: InfinityBannerFaqBinding = payload as InfinityBannerFaqBinding
                // The trim predicate drops spaces and control characters (codes up to space), so a
                // comment of only blanks or newlines counts as empty and yields the toast instead
                // of a query.
                if (TextUtils.isEmpty((infoBannerFaqBinding.etComment as EditText).getText().toString().trim { it <= ' ' })) {
                    Toast.makeText(outer, "Please explain your problem", Toast.LENGTH_LONG).show()
                } else {
                    // Both dialogs are optional; each is dismissed only if it exists, and then the
                    // query is sent with the trimmed text and false as its second argument.
                    val faqDialog: androidx.appcompat.app.AppCompatDialog? = outer.faqDialog
                    if (faqDialog != null) {
                        faqDialog.dismiss()
                    }
                    val premiumDialog: androidx.appcompat.app.AppCompatDialog? = outer.premiumDialog
                    if (premiumDialog != null) {
                        premiumDialog.dismiss()
                    }
                    outer.sendQuery(
                        (infoBannerFaqBinding.etComment as EditText).getText().toString().trim { it <= ' ' },
                        false
                    )
                }
            }
            //case 0
            1 ->
            {
                val testActivity: UnAttemptedTestActivity = target as UnAttemptedTestActivity
                // Pinning the package limits the share to WhatsApp. If it is not installed,
                // startActivity throws ActivityNotFoundException, which becomes a short toast
                // rather than a crash.
                val whatsappIntent: Intent = Intent(Intent.ACTION_SEND)
                whatsappIntent.setType("text/plain")
                whatsappIntent.setPackage("com.whatsapp")
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, payload as String)
                try {
                    testActivity.startActivity(whatsappIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        testActivity,
                        "Whatsapp have not been installed.",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            }
            //case 1
            2 ->
            {
                val adapter: CourseSearchAdapter = target as CourseSearchAdapter
                val bundle: Bundle = Bundle()
                val doc: SearchContentItem = payload as SearchContentItem
                // getContentId must be non-null here or the double-bang throws; its value is
                // converted to a Long and passed to the viewer under conId.
                bundle.putLong("conId", doc.getContentId()!!.toLong())
                bundle.putString("contentType", doc.getContentType())
                bundle.putString("click_src", "Search Content")
                bundle.putString("click_src_name", "Search")
                bundle.putInt("bundleId", adapter.searchType)
                val ctx: android.app.Activity = adapter.activity
                // DocViewerActivity is the default. Only content types v or c, compared
                // case-insensitively, switch to ContentDisplayActivity, so a type of V opens the
                // content screen and any other type stays with the document viewer.
                var intent: Intent = Intent(ctx, DocViewerActivity::class.java)
                if (doc.getContentType().equals("v", ignoreCase = true)
                    || doc.getContentType().equals("c", ignoreCase = true)
                ) {
                    intent = Intent(ctx, ContentDisplayActivity::class.java)
                }

                intent.putExtras(bundle)
                ctx.startActivity(intent)
                // The click is logged after the launch, with the search source label and the raw
                // content type.
                CommonUtil.logContentClick(ctx, "Search Content", doc.getContentType())
            }
            //case 2
            3 ->
            {
                val purchaseData: PurchasesData = target as PurchasesData
                val onExtendOrRenewCLick: (PurchasesData) -> Unit = payload as (PurchasesData) -> Unit
                if (purchaseData.showRenewButton) {
                    onExtendOrRenewCLick.invoke(purchaseData)
                } else {
                    onExtendOrRenewCLick.invoke(purchaseData)
                }
            }
            //case 3
            4 ->
            {
                val homeActivity: HomeActivity = target as HomeActivity
                val bottomSheetDialog: BottomSheetDialog = payload as BottomSheetDialog
                val bundle: Bundle = Bundle()
                bundle.putString("courseId", "0")
                // The primary category id is stored as a string and falls back to 0 when absent,
                // but a stored non-numeric value makes toInt throw before anything is launched.
                bundle.putInt(
                    "bundleId",
                    homeActivity.homeViewModel.defaultPreferences!!.getString("bundleId_primary_cat", "0")!!
                        .toInt()
                )
                homeActivity.homeViewModel.firebaseAnalytics
                    .logEvent("half_screen_pop_Special_offer_click", null)
                val intent: Intent = Intent(
                    homeActivity,
                    PaymentBaseActivity::class.java
                )
                intent.putExtras(bundle)
                homeActivity.startActivity(intent)
                // The sheet is cancelled only after the payment screen has been started.
                bottomSheetDialog.cancel()
            }
            //case 4
            5 ->
            {
                val fragment: PlansPurchaseFragment = target as PlansPurchaseFragment
                val layoutPaymentFailureDialogBinding: PaymentFailureDialogBinding = payload as PaymentFailureDialogBinding
                // applyCouponSheet must be non-null here, or this throws before any payment option
                // is considered.
                fragment.applyCouponSheet!!.dismiss()
                // The option is picked from the label text, case-insensitively and in this order,
                // so the first matching word wins: a label reading Pay with PhonePe UPI takes the
                // PhonePe path, not UPI. If no word matches, no payment starts.
                if (layoutPaymentFailureDialogBinding.phonePeText.getText().toString()
                        .contains("PhonePe", true)
                ) {
                    fragment.paymentMode = 4
                    fragment.couponText = "PhonePe"
                    fragment.payWithPhonePe()
                } else if (layoutPaymentFailureDialogBinding.phonePeText.getText().toString().contains("UPI", true)) {
                    fragment.couponText = "UPI"
                    fragment.payWithUpi()
                } else if (layoutPaymentFailureDialogBinding.phonePeText.getText().toString().contains("Paytm", true)) {
                    fragment.couponText = "Paytm"
                    // The cached user is copied into the view model before the login check and the
                    // order request, and the request reads the token from the same cache.
                    fragment.subscriptionViewModel.user = fragment.userCacheManager!!.getUserData()
                    if (CommonUtil.checkLogin(
                            fragment.subscriptionViewModel.defaultPreferences, fragment.userCacheManager,
                            fragment.requireActivity()
                        )
                    ) {
                        val subscriptionData: SubscriptionPaymentData? = fragment.subscriptionViewModel.getSubscriptionDetail()
                        // Gateway id 8 hands off to startPayment(6). Any other value, or a missing
                        // subscription detail or gateway, builds a Paytm order request and sends
                        // it asynchronously; PaytmPaymentHandler receives the response along with
                        // the fragment, its activity and the request's string form.
                        if (subscriptionData?.getDefaultPaymentGateway()?.getPaytmGateway() == 8) {
                            fragment.startPayment(6)
                        } else {
                            val builder = CommonParams.Builder()
                            builder.putParam(fragment.userCacheManager!!.getToken(), "token")
                            builder.putParam("YOUR_API_KEY", "apiKey")
                            builder.putParam(fragment.subscriptionViewModel.courseId, "CourseId")
                            builder.putParam("", "contentType")
                            builder.putParam("", "ContentId")
                            builder.putParam(fragment.subscriptionViewModel.catId, "CatId")
                            builder.putParam(fragment.subscriptionViewModel.catName, "CatName")
                            builder.putParam(fragment.subscriptionViewModel.purchasedType, "PurchasedType")
                            builder.putParam(fragment.subscriptionViewModel.referralCode, "ReferralCode")
                            builder.putParam(fragment.giftName, "GiftName")
                            builder.putParam(fragment.giftEmail, "GiftEmail")
                            builder.putParam(fragment.giftPhone, "GiftPhn")
                            builder.putParam(fragment.subscriptionViewModel.bundleId, "bundleId")
                            val orderRequestParams: CommonParams = builder.build()
                            val call: Call<PaytmOrderResponse> = RestClient.getApiService().paytmSdkPaymentCall(
                                orderRequestParams.getMap()
                            )
                            val errorContext: FragmentActivity = fragment.requireActivity()
                            val paytmOrderRequestParams: String = orderRequestParams.toString()
                            call.enqueue(PaytmPaymentHandler(fragment, errorContext, paytmOrderRequestParams))
                        }
                    }
                } else if (layoutPaymentFailureDialogBinding.phonePeText.getText().toString()
                        .contains("Debit/Credit Card", true)
                ) {
                    fragment.couponText = "Debit/Credit Card"
                    fragment.subscriptionViewModel.user = fragment.userCacheManager!!.getUserData()
                    // A null card gateway, caused by a missing subscription detail or gateway
                    // object, falls to startPurchase(0) without the login check, as does any id
                    // other than 8.
                    val cardGateway: Int? = fragment.subscriptionViewModel.getSubscriptionDetail()
                        ?.getDefaultPaymentGateway()?.getCardGateway()
                    if (cardGateway != null && cardGateway == 8) {
                        if (CommonUtil.checkLogin(
                                fragment.subscriptionViewModel.defaultPreferences, fragment.userCacheManager,
                                fragment.requireActivity()
                            )
                        ) {
                            // The loader is shown before startPayment(0), and only when the login
                            // check passes.
                            ProgressDialogHelper.show(fragment.requireActivity())
                            fragment.startPayment(0)
                        }
                    } else {
                        fragment.startPurchase(0)
                    }
                }
                // This event is logged on every click of this kind, even when no option matched;
                // in that case couponText keeps whatever value it held before.
                val bundle: Bundle = Bundle()
                bundle.putString("OptionName", fragment.couponText)
                fragment.firebaseAnalytics2!!.logEvent("Sub_FailPop_Option2", bundle)
            }
            //case 5
            6 ->
            {
                val binding: PlanExpiryBinding = target as PlanExpiryBinding
                val editProfileActivity: EditProfileActivityKot = payload as EditProfileActivityKot
                // Reveals the seconds and expiry labels and the secondary area, replaces the days
                // text with the update-name prompt, and hides the renew layout.
                binding.secondsText.setVisibility(View.VISIBLE)
                binding.expiresText.setVisibility(View.VISIBLE)
                binding.daysText.setText(
                    editProfileActivity.getString(R.string.please_update_name)
                )
                binding.secondaryRoot.setVisibility(View.VISIBLE)
                binding.renewLayout.setVisibility(View.GONE)
            }
            //case 6
            else -> {
                // Reached for every actionKind other than 0 to 6, including negative values.
                val activity: Activity = target as Activity
                val mGoogleSignInClient: GoogleSignInClient = payload as GoogleSignInClient
                // The helper's activity is assigned before canProceed is consulted; when it
                // returns false, nothing is shown or launched.
                FacebookHelper.activity = activity
                if (FacebookHelper.canProceed()) {
                    try {
                        ProgressDialogHelper.show(activity) //show loader
                        // The sign-in result returns to this activity's onActivityResult with
                        // request code 810. Any exception while launching is only printed to the
                        // stack trace.
                        activity.startActivityForResult(
                            mGoogleSignInClient.signInIntent,
                            810
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
