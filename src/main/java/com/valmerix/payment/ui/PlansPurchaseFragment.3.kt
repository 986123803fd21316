package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.DialogDismissListener3
import com.valmerix.adapter.PlansAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.GiftingCongratsBinding
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.service.FailureStatusReceiver
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import kotlinx.coroutines.launch

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {

    var couponsAdapter: PlansAdapter? = null
    var userCacheManager: UserCacheManager? = null
    var defaultCurrency: String? = null
    var amount = 0.0
    var displayedPrice = 0.0
    var discountAmount = 0.0
    var handler: Handler? = null
    var hideRunnable: FragmentAddedRunnable? = null
    var isPaymentPending = false
    /**
     * When set together with selectedPlanIndex, setupPlanList acts on the preselected plan without
     * a tap.
     */
    var autoSelectTopPlan = false
    var firebaseAnalytics2: FirebaseAnalytics? = null
    var hasActiveAccess = false
    var isPaytmEnabled = false

    var isBannerVisible = false

    var currencySymbol: String? = null


    /**
     * "#.##" drops trailing zeros and keeps up to two fraction digits. It is not thread-safe, so
     * it is used only from the main thread here.
     */
    val priceFormat = DecimalFormat("#.##")

    var bundleTitle = ""

    /**
     * -1 means no plan is preselected. Any other value is an index into the plan list.
     */
    var selectedPlanIndex = -1
    var bundleTitle2: String? = null


    /**
     * Applies a transaction status result to the screen. isComplete picks the branch: the complete
     * branch handles gift-style outcomes keyed by the exact status string, and the other branch
     * handles an ordinary purchase keyed only by isSuccess.
     */
    fun handleTransactionStatus(backPressed: Boolean, transactionStatusModel: TransactionDetailsResponse) {
        // The match is a case-insensitive substring, so "PENDING" or "payment_pending" both set
        // the flag. A null or empty status leaves it false. The when below may overwrite this for
        // exact status values.
        isPaymentPending = !TextUtils.isEmpty(transactionStatusModel.status) && transactionStatusModel.status.contains("pending", true)
        bundleTitle = transactionStatusModel.bundleTitle ?: ""
        val bundleImage = transactionStatusModel.bundleImage ?: ""
        if (transactionStatusModel.isComplete) {
            dismissWaitDialog()
            // The progress dialog is dismissed only while the fragment is attached and the
            // activity is alive. requireActivity() would throw on a detached fragment.
            if (ProgressDialogHelper.isShowing() && isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed){
                ProgressDialogHelper.dismiss()
            }
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
            binding.contentView.visibility = View.GONE
            if(transactionStatusModel.isSuccess){
                if (transactionStatusModel.status != null) {
                    // These branches compare the exact, case-sensitive string. Any status that is
                    // not exactly "success", "pending" or "fail" falls to else and is treated as
                    // pending.
                    when (transactionStatusModel.status) {
                        "success" -> {
                            logPurchaseEvent()
                            Log.e("pay", "openGiftSuccessDialogNew__called")
                            val giftBottomSheet = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
                            val bottomSheetBinding = GiftingCongratsBinding.inflate(layoutInflater)
                            giftBottomSheet.setCancelable(true)
                            giftBottomSheet.setContentView(bottomSheetBinding.root)

                            //Behaviour part
                            var behaviour: BottomSheetBehavior<View> = BottomSheetBehavior()
                            behaviour = BottomSheetBehavior.from(bottomSheetBinding.root)
                            behaviour.L(BottomSheetBehavior.STATE_EXPANDED)
                            behaviour.K = true
                            val discountTxt = bundleTitle
                            val txtSubscribedGiftTo = bottomSheetBinding.tvSubscriptionGiftedTo
                            if (discountTxt.isNotEmpty()){
                                val htmlString2 = String.format("You have successfully gifted\n<b>“%s”</b> to %s!", bundleTitle, transactionStatusModel.userName)
                                txtSubscribedGiftTo.text = CommonUtil.fromHtml(htmlString2)
                            }else{
                                txtSubscribedGiftTo.text = String.format("You have successfully gifted ValmeRix Infinity subscription to %s!", transactionStatusModel.userName)
                            }
                            bottomSheetBinding.tvGiftedToEmail.text = transactionStatusModel.recipientEmail
                            bottomSheetBinding.tvGiftedToPhone.text = transactionStatusModel.recipientPhone
                            bottomSheetBinding.tvUseCode.text = transactionStatusModel.giftCode


                            val loginWithCodeTxt = "Share steps with "+ transactionStatusModel.userName
                            bottomSheetBinding.shareLinkBtn.text = loginWithCodeTxt

                            // Share message based on plan type
                            val shareMessage = when (subscriptionViewModel.planType) {
                                2 -> {
                                    if (discountTxt.isNotEmpty()){
                                        String.format(
                                            "I am gifting you %s for your better understanding of concepts. You can use this  gift code: %s valid for 1 Year and be a part of ValmeRix Infinity.  %s",
                                            bundleTitle,
                                            transactionStatusModel.giftCode,
                                            transactionStatusModel.shareLink
                                        ) }else{
                                        String.format(
                                            "I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use  gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s",
                                            transactionStatusModel.giftCode,
                                            transactionStatusModel.shareLink
                                        ) }
                                }

                                3 -> {
                                    if (discountTxt.isNotEmpty()){
                                        String.format(
                                            "I am gifting you %s for your better understanding of concepts. You can use  gift code: %s valid for 2 Years and be a part of ValmeRix Infinity.  %s",
                                            bundleTitle,
                                            transactionStatusModel.giftCode,
                                            transactionStatusModel.shareLink
                                        ) }else{
                                        String.format(
                                            "I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use this  gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s",
                                            transactionStatusModel.giftCode,
                                            transactionStatusModel.shareLink
                                        )}
                                }

                                1 -> {
                                    if (discountTxt.isNotEmpty()){
                                        String.format(
                                            "I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s",
                                            bundleTitle,
                                            transactionStatusModel.giftCode,
                                            transactionStatusModel.shareLink
                                        ) }else{
                                        String.format(
                                            "I am gifting you ValmeRix Infinity for your better understanding of concepts. You can use this  gift code: %s valid for 1 Month and be a part of ValmeRix Infinity.  %s",
                                            transactionStatusModel.giftCode,
                                            transactionStatusModel.shareLink
                                        ) }
                                }

                                else -> ""
                            }

                            val boldText = SpannableString("Package details:")
                            boldText.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // trimIndent strips the common leading whitespace, so the shared text
                            // starts flush left. The asterisks are sent as literal characters.
                            val fullShareMessage =  """
            Hey ${transactionStatusModel.userName}
            
            Here’s a gift for you to prepare for your exam.
            
            *Package details:*
            Plan name: $bundleTitle
            
            Click on the link to activate the plan: ${transactionStatusModel.shareLink}
            
            Happy learning with ValmeRix
            """.trimIndent()

                            // Common step texts
                            val step1 =
                                String.format("1. Tell %s to click on the link received via SMS or Email  ", transactionStatusModel.userName)
                            bottomSheetBinding.tvLoginWithEmail.text = step1

                            val step2 =
                                String.format("2. Once %s clicks on the confirm button, the plan will be activated", transactionStatusModel.userName)
                            bottomSheetBinding.tvVisitApp.text = step2
                            // LinkMovementMethod makes any link spans in the step text tappable. A
                            // transparent highlight hides the tap flash.
                            bottomSheetBinding.tvVisitApp.movementMethod = LinkMovementMethod.getInstance()
                            bottomSheetBinding.tvVisitApp.highlightColor = Color.TRANSPARENT

                            // Share button
                            bottomSheetBinding.shareLinkBtn.setOnClickListener(
                                com.valmerix.Course.CourseActionClickListener(
                                    8, fullShareMessage, this@PlansPurchaseFragment
                                )
                            )


                            // Close dialog
                            val closeBottomSheet = DialogDismissListener3(giftBottomSheet, 1)
                            bottomSheetBinding.ivClose.setOnClickListener(closeBottomSheet)
                            if (giftBottomSheet.window != null) {
                                // A transparent window background lets the sheet's own layout
                                // shape show instead of the default dialog fill.
                                giftBottomSheet.window!!.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )
                            }
                            Log.e("pay", "openGiftSuccessDialogNew__visible")
                            giftBottomSheet.show()
                        }

                        "pending" -> {
                            isPaymentPending = true
                            showFailurePopup(backPressed)
                        }

                        "fail" -> {
                            isPaymentPending = false
                            showFailurePopup(backPressed)
                        }

                        else -> {
                            // An unrecognised status counts as pending rather than failed, so the
                            // failure popup is shown in its pending form.
                            isPaymentPending = true
                            showFailurePopup(backPressed)
                        }
                    }
                }
            }else{
                if (isAdded) {
                    // Each failure field is written with its own apply(), so a reader could
                    // briefly see some keys updated and not others.
                    subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
                    Log.e("btm bundlid plan", "6222_saving" + subscriptionViewModel.bundleId)
                    subscriptionViewModel.defaultPreferences.edit().putInt("failed_bundle_id", subscriptionViewModel.bundleId).apply()
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_image", bundleImage).apply()
                    // An empty title falls back to the localized default name, so the stored
                    // failure title is never empty.
                    bundleTitle2 = if (bundleTitle.isNotEmpty()) bundleTitle else getString(R.string.valmerix_infinity)
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_title", bundleTitle2).apply()
                    Log.d("PaymentBase_", "success: ---$bundleTitle2$amount")
                    scheduleFailureAlarm(bundleTitle)
                    Log.e("paypal33", "hello")
                    handleFailedPayment(true)
                    notifyPaymentCancelled("Transaction Failed")
                }
            }
        }else{
            if (isAdded){
                dismissWaitDialog()
                if (ProgressDialogHelper.isShowing() && isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed){
                    ProgressDialogHelper.dismiss()
                }
                binding.progressView.stop()
                binding.progressView.visibility = View.GONE
                binding.contentView.visibility = View.GONE
                if (transactionStatusModel.isSuccess) {
                    logPurchaseEvent()
                    if (isAdded) {
                        // A local broadcast only reaches receivers registered in this app process.
                        val intent = Intent("content_purchased")
                        LocalBroadcastManager.getInstance(requireActivity()).c(
                            intent
                        )
                    }
                    Toast.makeText(requireActivity(), "Transaction Successful", Toast.LENGTH_LONG).show()
                    CommonUtil.handlePurchaseSuccess(subscriptionViewModel.bundleId, hasActiveAccess, isPaytmEnabled, bundleTitle, binding.paymentSuccess, subscriptionViewModel.courses, requireActivity())
                    // This must stay between the two handlePurchaseSuccess calls. The first call
                    // receives the access flag as it was before this purchase, and the second one
                    // receives true.
                    hasActiveAccess = true
                    binding.proceedButton.visibility = View.GONE

                    //Saving user parms if available
                    if (transactionStatusModel.user != null){
                        // The current user is persisted before the server copy replaces it, and
                        // only when cached data exists.
                        if (userCacheManager!!.userData != null){
                            userCacheManager!!.persistCurrentUser()
                        }
                        // The promo code is cleared before the user is saved, so the cached user
                        // never carries it forward.
                        if (transactionStatusModel.user.promoCode != null) transactionStatusModel.user.promoCode = null
                        userCacheManager!!.saveUserData(transactionStatusModel.user)
                    }else{
                        // Refresh the user info
                        fetchUserInfo(transactionStatusModel.shouldFetchUser,transactionStatusModel.shouldFetchSubscription)
                    }

                    // Runs the follow-up for this transaction 5000 ms later on a new Handler. It
                    // is not cancelled if the fragment goes away first.
                    Handler().postDelayed(androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CreatePublicKeyCredentialErrorRunnable(2, this, transactionStatusModel), 5000)

                    // handle subscription success
                    CommonUtil.handlePurchaseSuccess(subscriptionViewModel.bundleId, hasActiveAccess, isPaytmEnabled, bundleTitle, binding.paymentSuccess, subscriptionViewModel.courses, requireActivity())


                    // Notify about the purchase
                    if (transactionStatusModel.shouldFetchUser){
                        // Tied to the fragment's lifecycle, so the broadcast is cancelled if the
                        // fragment is destroyed first.
                        lifecycleScope.launch {
                            broadcastPurchaseSuccess(this@PlansPurchaseFragment)
                        }
                    }

                    // Firebase event logging
                    val bundle = Bundle()
                    bundle.putString("message", "" + transactionStatusModel.status)
                    bundle.putString("isPAymentCmplt", transactionStatusModel.isSuccess.toString())
                    bundle.putString("CatName", subscriptionViewModel.categoryName)
                    firebaseAnalytics2!!.logEvent("Success_Screen_Visit", bundle)
                } else {
                    Log.e("PaypalAmountTransaction", "" + transactionStatusModel.paymentDetail)
                    // The same failure keys are written as in the complete-failure branch, so
                    // whoever reads them later sees one format.
                    subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
                    Log.e("btm bundlid plan", "6320_saving" + subscriptionViewModel.bundleId)
                    subscriptionViewModel.defaultPreferences.edit().putInt("failed_bundle_id", subscriptionViewModel.bundleId).apply()
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_image", bundleImage).apply()
                    bundleTitle2 = if (bundleTitle.isNotEmpty()) bundleTitle else getString(R.string.valmerix_infinity)
                    subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_title", bundleTitle2).apply()
                    scheduleFailureAlarm(bundleTitle)
                    handleFailedPayment(false)
                }
            }
        }
    }

    /**
     * Steps the animated price once per call and reschedules itself while discountAmount stays
     * above zero. With discountAmount 20, four steps run: 20→15→10→5→0. The displayed price rises
     * by 1 per step, or falls by 4 when backPressed is set. Once the discount is used up, the real
     * amount is shown.
     */
    fun startPriceCountdown(backPressed: Boolean = false) {
        // A discount at zero or below ends the countdown. The exact amount is restored only if the
        // animated value drifted from it.
        if (discountAmount <= 0) {
            // Reset to original amount
            if (displayedPrice != amount) {
                Log.e("plan", "setting price from 3277 $selectedPlanIndex" + "__" + amount)
                showPriceText(amount)
            }
            // hideRunnable must already be set here, or the !! throws when a handler exists.
            handler?.removeCallbacks(hideRunnable!!)
            return
        }

        // Step the countdown values
        discountAmount -= 5
        displayedPrice = if (backPressed) {
            displayedPrice - 4
        } else {
            displayedPrice + 1
        }

        handler?.removeCallbacks(hideRunnable!!)
        // A fresh runnable and Handler replace the old ones after the previous callback is
        // removed, so only one step is ever queued. The 1 ms delay makes the animation run about
        // as fast as the main looper allows.
        hideRunnable = FragmentAddedRunnable(this, backPressed)
        handler = Handler()
        handler?.postDelayed(hideRunnable!!, 1)
    }


    /**
     * Schedules a broadcast to FailureStatusReceiver one hour from now (1000 * 60 * 60 = 3,600,000
     * ms), carrying the bundle id and title. Nothing happens if the fragment is detached.
     */
    fun scheduleFailureAlarm(bundleTitle2: String) {
        if (isAdded) {
            val alarmManager: AlarmManager
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis() + 1000 * 60 * 60)
            val intent = Intent(requireActivity(), FailureStatusReceiver::class.java)
            intent.putExtra("bundleId", subscriptionViewModel.bundleId)
            intent.putExtra("bundleTitle", bundleTitle2)
            // The fixed request code and FLAG_UPDATE_CURRENT mean a later failure reuses the same
            // PendingIntent. That replaces the extras and the earlier alarm instead of adding a
            // second one. FLAG_IMMUTABLE is required on newer Android versions.
            val pendingIntent = PendingIntent.getBroadcast(requireActivity(), -273, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE)
                    as AlarmManager
            android.support.v4.media.session.h.k(alarmManager, pendingIntent, calendar, 0, pendingIntent)
        }
    }

    /**
     * Builds the plan list. size is the number of rows shown when the list is not fully expanded.
     * A detached fragment, a null list or an empty list leaves the view untouched.
     */
    fun setupPlanList(size: Int, plans: List<ViewMorePlansModel.Plan>?) {
        if (!isAdded || plans == null || plans.size == 0) return

        val coupons = plans
        (binding.plansList.recyclerView as RecyclerView).setLayoutManager(
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        )

        (binding.plansList.recyclerView as RecyclerView).setNestedScrollingEnabled(false)
        // The currency symbol is read from preferences only when none is set yet. It defaults to
        // the rupee sign.
        if (TextUtils.isEmpty(currencySymbol)) currencySymbol =
            subscriptionViewModel.defaultPreferences.getString("total_emoney_currency", "\u20b9")

        couponsAdapter = PlansAdapter(requireActivity(), coupons, currencySymbol, object :
            PlanSelectionListener {
            override fun onPlanSelected(model: ViewMorePlansModel.Plan) {
                Log.e("planClicked77", "selectedChangedCalled_" + model.bundle_id)
                // amount and priceDetails update even when the early return below is taken.
                amount = model.group_offer_discount_price_new
                priceDetails = model.price_details

                // Update selected state
                if (!model.isSelected) return
                for (i in coupons.indices) {
                    if (coupons[i].isSelected) {
                        coupons[i].isSelected = false
                        break
                    }
                }

                model.isSelected = true
                subscriptionViewModel.bundleTitle = model.title
                subscriptionViewModel.bundleId = model.bundle_id
                subscriptionViewModel.courses.clear()
                subscriptionViewModel.courses.addAll(model.courses)
                // toInt() truncates toward zero, so 499.99 is stored as 499.
                subscriptionViewModel.finalPrice = amount.toInt()
                subscriptionViewModel.finalDiscountedPrice = model.group_offer_discount_price_new.toInt()
                subscriptionViewModel.usePaytm = model.payment_gateway_paytm
                isPaytmEnabled = model.payment_gateway_paytm
                subscriptionViewModel.gatewayOfferId = model.discount_coupon
                bundleTitle = model.title
                subscriptionViewModel.categoryName = model.category_name
                Log.e("Plan clicked", "" + subscriptionViewModel.bundleTitle)
                Log.e("Plan clicked", "" + subscriptionViewModel.bundleId)
                Log.e("Plan clicked", bundleTitle)
                Log.e("Plan clicked", "" + subscriptionViewModel.categoryName)
                Log.e("Plan clicked11", "" + model.group_offer_discount_price_new)
                binding.PlansLL.setVisibility(View.GONE)
                binding.PlansLLLyt.setVisibility(View.VISIBLE)
                binding.PlansLL.setEnabled(true)
                isBannerVisible = false
                // These flags tell the rest of the screen that a plan is chosen and that the
                // banner is hidden.
                bundleTitleLyt = true

                couponsAdapter!!.notifyDataSetChanged()
            }
        })


        // Auto-select top plan if required
        if (selectedPlanIndex != -1 && selectedPlanIndex < plans.size) {
            Log.e("planClicked77", "Topplan")
            for (i in plans.indices) {
                if (plans[i].isSelected) {
                    plans[i].isSelected = false
                    break
                }
            }
            plans[selectedPlanIndex].isSelected = true
        }

        couponsAdapter?.selectedPosition = selectedPlanIndex

        // A preselected plan below the first three rows forces the full list, so the selected row
        // is visible.
        if (selectedPlanIndex != -1 && selectedPlanIndex > 2 && autoSelectTopPlan) {
            couponsAdapter?.setItemCount(plans.size)
        } else if (selectedPlanIndex != -1 && autoSelectTopPlan) {
            // A preselected plan within the first three rows goes straight to checkout. The index
            // is then reset to -1, so later rebuilds of the list do not click again.
            binding.proceedButton.performClick()
            couponsAdapter?.setItemCount(size)
            selectedPlanIndex = -1
        } else couponsAdapter?.setItemCount(size)

        // Set the adapter only when it has items
        if ((couponsAdapter?.itemCount ?: 0) > 0)
            (binding.plansList.recyclerView as RecyclerView).setAdapter(couponsAdapter)
    }


    /**
     * Shows the price with the currency symbol and at most two decimals. 499.0 shows as "499",
     * 12.5 as "12.5" and 99.999 as "100", because DecimalFormat rounds half-even by default.
     */
    fun showPriceText(price: Double) {
        val remainingPrice = BigDecimal.valueOf(price).stripTrailingZeros()

        // Format to avoid showing ".0" if it is a whole number
        val fp = priceFormat.format(remainingPrice)
        Log.e("ppppp22", "__"+ fp + "___"+ price)
        binding.priceText.setText(CommonUtil.toSpannable(currencySymbol + fp))
    }
}
