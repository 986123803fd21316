package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.PlansPurchaseBinding
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.valmerix.util.CommonUtil
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.PhoneNumberPopup
import com.google.android.youtube.player.YouTubePlayerFragment
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.PayuResponse
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.obromex.android.sdk.oAuth.TcSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import kotlin.math.ceil

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {
    private var youTubePlayer: com.google.android.youtube.player.YouTubePlayer? = null
    private var isResumed = false
    private var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    val payUUseCases: PayUtilUseCases by inject()
    lateinit var subscriptionViewModel: SubscriptionViewModel

    private var defaultCurrency: String? = null
    private var payuResponse: PayuResponse? = null
    private var handler: Handler? = null
    private var hideRunnable: FragmentAddedRunnable? = null
    private var dialog: androidx.appcompat.app.g? = null
    private var activeDialog: androidx.appcompat.app.g? = null
    private var confirmDialog: Dialog? = null
    var truecallerSdk: TcSdk? = null
    private var isSubscriptionActive = false
    private var isPaymentStarted = false
    private var isAskToPayOpen = false
    private var isBannerVisible = false
    private var razorpay: Razorpay? = null
    private var facebookLogger: com.facebook.appevents.h? = null
    private var bottomSheetDialog: com.google.android.material.bottomsheet.h? = null
    private var currencySymbol: String? = null
    lateinit var binding: PlansPurchaseBinding
    private var couponCode = ""
    private var selectedPlanIndex2 = -1
    private var transactionId = ""
    private val connectivityChangeReceiver = ConnectivityChangeReceiver()

    override fun onDestroy() {
        // Every cleanup step sits in one try block. The first one that throws skips the rest, but
        // super.onDestroy always runs.
        try {
            dialog?.dismiss()
            activeDialog?.dismiss()
            PhoneNumberPopup.dismissPopup()
            val window: Window = requireActivity().window
            // 1024 = WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.clearFlags(1024)
            handler?.removeCallbacks(hideRunnable!!)
            subscriptionViewModel.subscriptionLiveData.removeObservers(requireActivity())
            subscriptionViewModel.paymentLiveData.removeObservers(requireActivity())
            requireActivity().unregisterReceiver(connectivityChangeReceiver)
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The progress dialog is dismissed only while the activity is still alive. This avoids
        // touching a window that has already been torn down.
        if(isAdded && (!requireActivity().isFinishing && !requireActivity().isDestroyed) && ProgressDialogHelper.isShowing) {
            ProgressDialogHelper.dismiss()
        }
        if (youTubePlayer != null) {
            try {
                (youTubePlayer as com.google.android.youtube.player.YouTubePlayer).pause()
            } catch (e: IllegalStateException) {
                // If pausing the player throws IllegalStateException, the player is rebuilt
                // instead. A second failure is ignored.
                try {
                    initYoutubePlayer()
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    override fun onPaymentError(code: Int, s: String) {
        if(isAdded && (!requireActivity().isFinishing && !requireActivity().isDestroyed) && ProgressDialogHelper.isShowing) {
            ProgressDialogHelper.dismiss()
        }
        // The plan screen and pay bar are restored before the failure is reported, so the user can
        // retry.
        binding.paymentProgressLayout.visibility = View.GONE
        binding.plansContentLayout.visibility = View.VISIBLE
        binding.bottomPayLayout.visibility = View.VISIBLE
        hideLoading()
        try {
            if(isAdded && (!requireActivity().isFinishing && !requireActivity().isDestroyed) && ProgressDialogHelper.isShowing) {
                ProgressDialogHelper.dismiss()
            }
            onTransactionFailedWithMessage("Transaction Failed")
            // A failure is reported with an empty payment id and a false status.
            handlePaymentStatus("", transactionId, false)
            Log.e("HelloonPaymentSuccess", s)
        } catch (ex: java.lang.Exception) {
            Log.e("HelloOnPaymentError", "Exception in onPaymentError" + ex)
        }
    }

    override fun onPaymentRelatedDetailsResponse(payuResponse: PayuResponse) {
        Log.e("pay_","__gmakepaymentbyphonepay__ onPaymentRelatedDetailsResponse")
        ProgressDialogHelper.dismiss()
        this.payuResponse = payuResponse
        throw NullPointerException()
    }

    override fun onPaymentSuccess(razorpayPaymentId: String) {
        if(isAdded && (!requireActivity().isFinishing && !requireActivity().isDestroyed) && ProgressDialogHelper.isShowing) {
            ProgressDialogHelper.dismiss()
        }
        binding.paymentProgressLayout.visibility = View.GONE
        ProgressDialogHelper.dismiss()
        binding.plansContentLayout.visibility = View.VISIBLE
        Log.e("pppp", "__"+subscriptionViewModel+".txnId")
        // Payment status is reported only when the view model holds a transaction id.
        if (!TextUtils.isEmpty(subscriptionViewModel.transactionId)) handlePaymentStatus(razorpayPaymentId, transactionId, true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded so the Razorpay checkout can continue.
        razorpay?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        dismissWaitDialog()
        val currencyType = subscriptionViewModel.defaultPreferences.getString("temporaryCurrency", "")
        val currencySymbol = subscriptionViewModel.defaultPreferences.getString("temporaryCurrencySymbol", "")
        Log.e("temporaryCurrencyType",currencyType.toString())
        // An empty stored currency keeps the current currencyType. The same rule applies to the
        // symbol below.
        if (!TextUtils.isEmpty(currencyType)) subscriptionViewModel.currencyType = currencyType ?: "INR"
        if (!TextUtils.isEmpty(currencySymbol)) this.currencySymbol = currencySymbol
        // The current symbol is saved even when it is null. This lets a failed-payment flow reuse
        // the last symbol.
        subscriptionViewModel.defaultPreferences.edit().putString("failed_currency_symbol",this.currencySymbol).apply()
        binding.paymentProgressLayout.visibility = View.GONE
        isResumed = true
        // On resume, the old player is released and cleared before a new one is initialised. The
        // reference is set to null first so that a failed init leaves no stale player.
        if (youTubePlayer != null) {
            try {
                (youTubePlayer as com.google.android.youtube.player.YouTubePlayer).release()
                youTubePlayer = null
                initYoutubePlayer()
            } catch (e: IllegalStateException) {
            }
        }

        if(isAdded && (!requireActivity().isFinishing && !requireActivity().isDestroyed) && ProgressDialogHelper.isShowing) {
            ProgressDialogHelper.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                // The Truecaller SDK is created 4000 ms after start. Because the coroutine is tied
                // to lifecycleScope, it is cancelled if the fragment is destroyed first.
                delay(4000)
                truecallerSdk =
                    TruecallerOAuthHelper.getSdk(requireActivity())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        handler?.removeCallbacks(hideRunnable!!)
    }

    fun dismissWaitDialog() {
        // The wait dialog is dismissed only while the activity is not finishing.
        if (confirmDialog != null && !requireActivity().isFinishing) {
            confirmDialog!!.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun computeAmount(): String {
        var amount = 0.0
        try {
            // A coupon code that is non-empty and not "0" is taken as the amount itself, and the
            // plan price is ignored.
            amount = if (!(TextUtils.isEmpty(couponCode) || couponCode.equals(
                    "0", true
                ))
            ) couponCode.toDouble()
            else {
                if (selectedPlanIndex2 != -1) {
                    // An index past the end of the list falls back to the first plan instead of
                    // throwing.
                    if (selectedPlanIndex2 < plans!!.size) plans!![selectedPlanIndex2].price.toDouble()
                    else plans!![0].price.toDouble()
                } else plans!![0].price.toDouble()
            }
        } catch (ignored: Exception) {
        }
        // The coupon field is overwritten with the rounded amount, so a price of "499.6" leaves
        // couponCode as "500". Later calls then treat it as a coupon value. If parsing fails, the
        // amount stays 0.0 and the result is "0".
        couponCode = Math.round(amount).toString()
        return couponCode
    }

    val planSubtitle: String
        get() {
            var fullName = ""
            if (selectedPlanIndex2 != -1) {
                if (selectedPlanIndex2 < plans!!.size) {
                    if (plans!!.size > 0) fullName = plans!![selectedPlanIndex2].getsTypeMessage()
                }
            }
            // "Year" and "Month" already cover "Yearly" and "Monthly". Any such plan name shows
            // the category name, and other names drop the word "For".
            return if ((fullName.contains("Yearly", false) || fullName.contains(
                    "Monthly", false
                )) || fullName.contains("Year", false) || fullName.contains("Month", false)
            ) subscriptionViewModel.catName
            else fullName.replace("For", "")
        }

    /**
     * selectedPlanIndex2 must point at an existing plan, because it is read here without a bounds
     * check.
     */
    fun calculateTotalAmount(amount: Double): Int {
        var totalAmount = 0.0
        if (!TextUtils.isEmpty(couponCode)) {
            // The coupon value is added only when discountType is null or not 1. For discountType
            // 1 it adds nothing.
            totalAmount += if (plans!!.get(selectedPlanIndex2).discountType == null || plans!!.get(
                    selectedPlanIndex2
                ).discountType != 1
            ) couponCode.toDouble()
            else 0.0
        }
        if (!TextUtils.isEmpty(plans!!.get(selectedPlanIndex2).processingFee)) {
            totalAmount += plans!!.get(selectedPlanIndex2).processingFee.toDouble()
        }
        totalAmount += amount
        // The total is rounded up. For example, coupon 100 + fee 20.5 + amount 399 = 519.5, which
        // becomes 520.
        return ceil(totalAmount).toInt()
    }

    fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    fun handlePaymentReturn() {
        if (requireActivity().intent.data != null) {
            val uri = requireActivity().intent.data!!
            val pathSegments = uri.pathSegments
            val firstSegment = pathSegments.firstOrNull()
            // A success return URI needs at least six path segments, with the order id at index 3
            // and the payment id at index 5. A failure URI needs at least four, with the amount at
            // index 3.
            if (pathSegments.size > 5 && firstSegment.equals("success", true)) {
                val orderId = pathSegments[3]
                val paymentId = pathSegments[5]
                // On API level R and above, the transaction details are fetched. Older versions
                // show the success screen directly and fire tracking after 5000 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fetchTransactionDetails(orderId, paymentId, "true", true)
                } else {
                    binding.successLayout.visibility = View.VISIBLE
                    binding.tvSaying.text = CommonUtil.getRandomSaying(requireActivity())
                    binding.successAnimationView.visibility = View.VISIBLE
                    binding.successAnimationView.b()
                    Handler().postDelayed(FacebookTrackingRunnable(this, orderId, paymentId, 0), 5000)
                }
                // Scheduled failure alarms are cleared only on the success path.
                cancelFailureAlarms()
            } else if (pathSegments.size > 3 && firstSegment.equals("failure", true)) {
                val originalID = pathSegments[1]
                val amount = pathSegments[3]
                Log.e("amountPAypal","" +amount)
                val defaultPreferences = subscriptionViewModel.defaultPreferences
                // The failure flag is stored in preferences before the failed payment is handled.
                defaultPreferences.edit().putBoolean("failed_status", true).apply()
                Log.e("paypal11","hello")
                handleFailedPayment(true)
            }
            // This runs for every return URI, including ones that match neither success nor
            // failure.
            if (isAskToPayOpen) binding.plansLayout.askToPayButton.performClick()
        } else {
            // With no return data, the subscription data is fetched instead.
            fetchSubscriptionData()
        }
    }

    fun initYoutubePlayer() {
        val frag =
            fragmentManager?.findFragmentById(R.id.youtube_player_fragment1) as YouTubePlayerFragment
        frag.initialize("", YouTubeInitListener(this))
    }
}
