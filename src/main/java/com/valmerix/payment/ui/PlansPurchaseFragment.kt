package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.MultiClickListener
import com.valmerix.R
import com.valmerix.adapter.ChapterListAdapter
import com.valmerix.adapter.CoursePreviewAdapter
import com.valmerix.adapter.PlansAdapter
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.adapter.CategoryAdapter5
import com.valmerix.adapter.PackageAdapter2
import com.valmerix.adapter.VerticalCourseAdapter
import com.valmerix.adapterk.DialogClickListener
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.PaymentCardBinding
import com.valmerix.databinding.PlansBinding
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.PlanDetails
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.payment.adapters.PaymentOptionsAdapter
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.NonScrollExpandableListView
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.h
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.PayuResponse
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.obromex.android.sdk.oAuth.TcSdk
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(),
    View.OnClickListener,
    com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {


    private val payUUseCases by lazy {
        PayUtilUseCases(requireActivity(), subscriptionViewModel, requireActivity())
    }

    private val connectivityChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("eee", " connectivityChangeReceiver  ${intent.getBooleanExtra("noConnectivity", true)}")
            // The extra is read with a default of true, so a broadcast that carries the key with
            // no boolean value is handled like the true case: the pending payment return is
            // processed and the back-online message is shown.
            if (intent.hasExtra("noConnectivity")) {
                // When the extra is true the code treats the device as back online and reprocesses
                // any payment return; false shows an indefinite no-connection snackbar until the
                // next broadcast replaces it.
                if (intent.getBooleanExtra("noConnectivity", true)) {
                    handlePaymentReturn()
                    // The snackbar is anchored to binding.anchorView, so this receiver must only
                    // fire while the binding is initialised; a broadcast before the view exists
                    // would throw on the lateinit binding.
                    Snackbar.i(binding.anchorView, getString(R.string.back_online), Snackbar.LENGTH_SHORT).k()
                } else
                    Snackbar.i(binding.anchorView, getString(R.string.error_internet_connection), Snackbar.LENGTH_INDEFINITE).k()
            }
        }
    }

    private val logTag = "PlansPurch##"

    init {
        // Closes the hosting activity once the launched screen returns.
        registerForActivityResult(androidx.activity.result.contract.d()) {
            requireActivity().finish()
        }
    }

    private val onResultCallback = ResultCallback(this)
    private var youTubePlayer: com.google.android.youtube.player.YouTubePlayer? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var badgeUrl: String? = null
    var firebaseAnalytics: Boolean = false
    private var facebookEventLogger: com.facebook.appevents.h? = null
    private var selectedPlanIndex: Int = 0
    private var courseAdapter: CategoryAdapter5? = null
    private var couponApplied: Boolean = false
    private var mainRepository: MainRepository?= null
    var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    var isCouponApplied = false
    lateinit var subscriptionViewModel: SubscriptionViewModel
    private var couponsAdapter: PlansAdapter? = null
    var savedAmount = 0
    private var paymentOptionsAdapter: PaymentOptionsAdapter? = null
    private var isCouponReset = false
    private var paymentCardBinding: PaymentCardBinding? = null

    private var isPaymentInProgress = false
    private var ignoreEmoneyApply = false
    var userCacheManager: UserCacheManager?= null
    private var isStandAlonePaymentAvailable = false
    private var defaultCurrency: String? = null

    private var alteredPrice: Double = 0.0
    private var payuResponse: PayuResponse? = null

    var isCouponApplied2 = false
    var actualAmount = 0.0
    private var displayedPrice = 0.0
    var discountAmount = 0.0
    private var infinityPopupShown = false
    private var applyCouponSheet: h? = null
    private var handler: Handler? = null
    private var dialog: androidx.appcompat.app.g? = null
    private var hideRunnable: FragmentAddedRunnable? = null
    private var activeDialog: androidx.appcompat.app.g? = null
    private var retryCount = 0
    private var analyticsTrackingParams: String? = null
    var couponText: String?= null
    private var phonePeResultCode = 1
    var contactUsFlag: String?= null
    private var alertDialog: AlertDialog? = null
    var validCouponCode: String?= null
    private var isPaymentPending = false
    private var payuWidget: com.payu.payuui.Widget.MonthYearPickerDialog? = null
    private var bundleEndDate: String?= null
    private var darkModeSetting: String?= null
    private var confirmDialog: Dialog? = null
    private var itemsAdapter: PackageAdapter2?= null
    private var truecallerSdk: TcSdk?= null
    private var maxRetries = 0
    private var countDownTimer: SubscriptionCountdownTimer? = null
    private var countDownTimer2: CountDownTimer? = null
    private var autoSelectTopPlan: Boolean= false
    var firebaseAnalytics2: FirebaseAnalytics?= null
    var hasInternationalPrices: Boolean = false
    var isCouponApplied3 = false
    var isSubscriptionActive = false
    private var isPaymentStarted = false
    var couponDiscountRate = 0.0
    var isPackageSelected = false
    var isAskToPayOpen = false
    var isRenewal = false
    var isCheckoutVisible = false
    var hasActiveAccess = false
    var isDialogVisible = false
    var isBannerVisible = false
    private var bottomSheetDialog : h ?= null
    private var isBackPressed = false
    private var razorpay: Razorpay?= null
    private var isCouponApplied4 = false
    var isDataLoaded = false
    var isFreeTrial = false
    var isGiftPurchase = false
    var isFaqExpanded = false
    var isBundleListExpanded = false
    private var isPaytmEnabled = false
    var facebookLogger : com.facebook.appevents.h?= null
    private var bottomSheetDialog2 : h ?= null
    var isAllPlansShown = false
    var bannerUrl: String? = null
    var isCouponDialogDismissed = false
    private var isLoading: Boolean = false
    private var currencySymbol: String? = null
    var courseList: ArrayList<Course>? = null
    var newCurrencyType = ""
    private var coursesRecyclerView: RecyclerView? = null
    private var courseAdapter2: CoursePreviewAdapter? = null
    private var couponsRecyclerView: RecyclerView? = null
    private var bundleAdapter : FaqExpandableAdapter?= null
    private var totalAmountView: TextView? = null
    private val priceFormat = DecimalFormat("#.##")
    lateinit var binding: PlansBinding
    var bundleTitle = ""
    var couponCode = ""
    var appliedCouponCode = ""
    var offerAmountText = ""
    var lastRequestKey = ""
    val bundleItems = ArrayList<PlanDetails.PlanItem>()
    var selectedPlanIndex2 = -1
    var transactionId = ""
    private var planCardAdapter : ChapterListAdapter?= null
    private var isExpandable: Boolean = false
    var testsByCourse: HashMap<String?, ArrayList<Test>?>? = null
    private var offerAdapter: VerticalCourseAdapter?= null
    private var lastClickTime = 0L
    val isInternational = true
    var paymentMode = -1
    var bundleTitle2 = ""
    private val analyticsParams = Bundle()
    private val facebookParams = Bundle()
    var giftEmail = ""
    var giftPhone = ""
    var giftName = ""
    var viewMode = -1
    val selectedItems = ArrayList<Any>()
    var sourceName = ""
    var forClassName = ""
    var additionalDiscount = ""
    var pendingBundleKey = ""
    var selectedCourseIds = ArrayList<String>()


    private fun openApplyCouponDialog(isError: Boolean) {
        Log.e("llll", "openApplyCouponDialog__$isError")
        binding.couponInput.text.toString()
        val couponSheet = h(requireActivity(), R.style.AppBottomSheetDialogTheme3)
        val view = View.inflate(requireActivity(), R.layout.dialog_apply_coupon, null)
        couponSheet.setContentView(view)
        couponSheet.h().L(3)
        val tvCouponFailMsg = view.findViewById<TextView>(R.id.tvCouponFailMsg)
        if (isError) {
            tvCouponFailMsg.visibility = View.VISIBLE
        } else
            tvCouponFailMsg.visibility = View.GONE
        val etCoupon = view.findViewById<EditText>(R.id.etCoupon)
        val tvOr = view.findViewById<TextView>(R.id.tvOR)

        val rvCoupons = view.findViewById<RecyclerView>(R.id.rvCoupons)
        val progressWheel1 = view.findViewById<ProgressWheel>(R.id.progress_wheel)
        val tvTotalAmount = view.findViewById<TextView>(R.id.tvTotalAmount)
        Handler(Looper.myLooper()!!).postDelayed({
            // Without an applied coupon the struck-through original price is the amount to pay;
            // with one, the discounted final amount is used instead.
            val finalPriceToPayWithoutFee: String = if (appliedCouponCode.isEmpty()) {
                binding.strikeThroughText.text.toString().trim { it <= ' ' }
                    .replace(currencySymbol.orEmpty(), "").replace(",", "")
            } else {
                binding.finalAmount.text.toString().trim { it <= ' ' }.replace(currencySymbol.orEmpty(), "")
                    .replace(",", "")
            }
            // priceFormat is "#.##", so at most two decimals are kept and trailing zeros dropped:
            // 1299.50 prints as "1299.5" and 1299.00 as "1299".
            tvTotalAmount.text = currencySymbol.orEmpty() + priceFormat.format(finalPriceToPayWithoutFee.toDouble())
        },1000)
        rvCoupons.layoutManager = LinearLayoutManager(requireActivity())
        val builder = CommonParams.Builder()
        // userCacheManager is asserted non-null here; opening the coupon sheet before it is set
        // throws.
        builder.add(userCacheManager!!.authToken, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        // The coupon list is always requested in INR, whatever currencySymbol or currency the rest
        // of the screen uses.
        builder.add("inr", "currentCurrencyType")
        val params = CommonParams(builder)
        // The spinner is started before the request is queued, so the response handler, which
        // receives the wheel, is where it has to be stopped.
        progressWheel1.visibility = View.VISIBLE
        progressWheel1.b()
        RestClient.getApiService().getAvailableCoupons(params.map).enqueue(
            CouponsResponseResolver(this, progressWheel1, tvOr, rvCoupons, couponSheet, requireActivity(), params.toString())
        )
        val tvApplyCoupon = view.findViewById<TextView>(R.id.tvApplyCoupon)
        tvApplyCoupon.setOnClickListener(DialogClickListener(etCoupon, couponSheet, this, 3))
        try {
            // Showing a dialog on a finishing or destroyed activity throws a window exception; the
            // check plus the catch keep a late call from crashing the screen.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                Log.e("bbb", "showing")
                couponSheet.show()


            }
        } catch (e: Exception) {
            Log.e("bbb", "crashhh")
            e.printStackTrace()
        }
    }


    private fun showPlanSelectionDialog(isCouponApplied: Boolean) {
        val sheetBinding = InfinityBannerFaqBinding.inflate(layoutInflater)

        // Both the subscription detail and the FAQ list must be loaded; if either is missing the
        // sheet is silently not shown.
        if(subscriptionViewModel.subscriptionDetail == null)
            return
        if(subscriptionViewModel.bundleFaqs.value == null)
            return

        // Two separate copies are kept: names is the list the adapter shows and the search
        // narrows, while allNames stays complete so a reset can restore every entry.
        val names = ArrayList(subscriptionViewModel.bundleFaqs.value!!)
        val allNames = ArrayList(subscriptionViewModel.bundleFaqs.value!!)

        val adapter = FaqExpandableAdapter(names, true, requireActivity())
        (sheetBinding.viewSeparator as NonScrollExpandableListView).setAdapter(adapter)
        // fixedGroupCount is set from the unfiltered size before any search runs.
        adapter.fixedGroupCount = names.size
        adapter.notifyDataSetChanged()

        // -----------------------------------------------------------------------------
        // 2. Visibility toggles
        // -----------------------------------------------------------------------------
        if (names.isEmpty()) {
            // With no FAQ entries the sub-text action is hidden, since it would operate on an
            // empty list.
            sheetBinding.tvAdSubText.visibility = View.GONE
        }


        // -----------------------------------------------------------------------------
        // 3. Bottom sheet
        // -----------------------------------------------------------------------------
        val sheetDialog = h(requireActivity(), R.style.AppBottomSheetDialogTheme3)
        val rootScroll = sheetBinding.rootView as ScrollView
        sheetDialog.setContentView(rootScroll)
        // The sheet cannot be dismissed by tapping outside; it closes through its buttons, the
        // cancel listener or the key listener.
        sheetDialog.setCancelable(false)

        // -----------------------------------------------------------------------------
        // 4. Search logic
        // -----------------------------------------------------------------------------

        val watcher = FaqSearchWatcher(adapter, sheetBinding, names, allNames)
        sheetBinding.tvTimer.addTextChangedListener(watcher)
        val resetClick = FaqResetClickListener(adapter, sheetBinding, names, allNames)
        sheetBinding.tvAdMainText.setOnClickListener(resetClick)

        // -----------------------------------------------------------------------------
        // 5. Buttons
        // -----------------------------------------------------------------------------
        sheetBinding.tvStart.setOnClickListener(DialogClickListener(sheetBinding, this, sheetDialog,4))
        sheetBinding.tvAdSubText.setOnClickListener(MultiClickListener(sheetBinding, 9))

        // -----------------------------------------------------------------------------
        // 6. Show dialog
        // -----------------------------------------------------------------------------
        val builder = androidx.appcompat.app.g.a(requireActivity())
        // The same rootScroll is also set as the content of this dialog builder, although only
        // sheetDialog is shown below; a view can have only one parent, so this built dialog must
        // not be shown while the sheet holds the view.
        builder.a.r = rootScroll
        builder.a.l = true
        activeDialog = builder.a()
        sheetDialog.setOnCancelListener(PlansPurchaseCancelListener(this, isCouponApplied))
        sheetDialog.setOnKeyListener(KeyDismissListener(sheetDialog))
        try {
            if (isAdded  && !requireActivity().isFinishing  && !requireActivity().isDestroyed ) {
                // The peek height and the field beside it are both set to 2000 so the sheet opens
                // nearly fully expanded, not at its default half height.
                sheetDialog.h().K(2000, false)
                sheetDialog.h().l_2 = 2000
                sheetDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun openPaymentOtherOptions(giftName: String, giftEmail: String, giftPhone: String) {
        val intent = Intent(requireActivity(), PaymentOtherOptionActivity::class.java)
        intent.putExtra("catId", subscriptionViewModel.catId)
        intent.putExtra("isStripeSupport", subscriptionViewModel.subscriptionDetail?.isStripePaySupport ?: false)
        intent.putExtra("catName", subscriptionViewModel.catName)
        intent.putExtra("courseId", subscriptionViewModel.courseId)
        intent.putExtra("savedAmount", savedAmount)
        intent.putExtra("plan_name", binding.planNameText.text.toString())
        intent.putExtra("purchaseType", subscriptionViewModel.purchasedType)
        intent.putExtra("inviteCode", subscriptionViewModel.referralCode)
        intent.putExtra("finalAmount", alteredPrice)
        intent.putExtra("actualAmount", actualAmount)
        intent.putExtra("razorPayKey", subscriptionViewModel.subscriptionDetail?.razorPayKey)
        intent.putExtra("GiftEmail", giftEmail)
        intent.putExtra("GiftName", giftName)
        intent.putExtra("GiftPhn", giftPhone)
        intent.putExtra("currencyType", subscriptionViewModel.currencyType)
        intent.putExtra("currencySymbol", currencySymbol)
        intent.putExtra("bundleId", subscriptionViewModel.bundleId)
        intent.putExtra("bundleTitle", bundleTitle)
        intent.putExtra("bundleImage", subscriptionViewModel.subscriptionDetail?.bundleImage?: "")
        intent.putExtra("defaultPaymentGateway", subscriptionViewModel.subscriptionDetail?.defaultPaymentGateway)
        // For purchase type 1 with the discount row visible, the additional discount is sent as an
        // empty string, because that discount is already reflected on screen; in every other case
        // the stored value is passed through.
        val additionalDiscount11 = if (binding.discountRow.visibility != View.GONE && subscriptionViewModel.purchasedType == 1) {
            ""
        } else additionalDiscount
        intent.putExtra("additionalDiscount", additionalDiscount11)
        intent.putExtra("isIndianIP", subscriptionViewModel.subscriptionDetail?.isIndianIP)
        intent.putExtra("subscriptionValidDate", bundleEndDate)
        intent.putExtra("isRazorPaySupport", hasInternationalPrices)
        intent.putExtra("isPaypalSupport", isSubscriptionActive)
        // The launch goes through the activity with request code 101, so the result arrives in the
        // activity's onActivityResult, not in this fragment, and the activity must route it back.
        if (isAdded) requireActivity().startActivityForResult(intent, 101)
    }
    companion object {

        @JvmStatic
        fun submitPaytmResponse(fragment: PlansPurchaseFragment, bundle: Bundle) {
            val builder = CommonParams.Builder().apply {
                // userCacheManager is asserted non-null, so this must only be called after the
                // fragment has set it up.
                add(fragment.userCacheManager!!.authToken, "token")
                add("YOUR_API_KEY", "apiKey")
                // Each Paytm field missing from the bundle is sent as an empty string rather than
                // left out, so the server always receives the full set of keys.
                add(bundle["BANKNAME"] ?: "", "BANKNAME")
                add(bundle["BANKTXNID"] ?: "", "BANKTXNID")
                add(bundle["CHECKSUMHASH"] ?: "", "CHECKSUMHASH")
                add(bundle["CURRENCY"] ?: "", "CURRENCY")
                add(bundle["GATEWAYNAME"] ?: "", "GATEWAYNAME")
                add(bundle["MID"] ?: "", "MID")
                add(bundle["ORDERID"] ?: "", "ORDERID")
                add(bundle["PAYMENTMODE"] ?: "", "PAYMENTMODE")
                add(bundle["RESPCODE"] ?: "", "RESPCODE")
                add(bundle["RESPMSG"] ?: "", "RESPMSG")
                add(bundle["STATUS"] ?: "", "STATUS")
                add(bundle["TXNAMOUNT"] ?: "", "TXNAMOUNT")
                add(bundle["TXNDATE"] ?: "", "TXNDATE")
                add(bundle["TXNID"] ?: "", "TXNID")
            }
            val params = CommonParams(builder)
            RestClient.getApiService()
                .subscriptionResponseFromPayTmSDK(params.map)
                .enqueue(
                    PaytmResponseCallback(
                        fragment, fragment.requireActivity(),
                        params.toString()
                    )
                )
        }
        @JvmStatic
        fun broadcastPurchaseSuccess(fragment: PlansPurchaseFragment) {
            // Returns early when the fragment is detached, because requireActivity would throw
            // otherwise.
            if (!fragment.isAdded) return

            // The purchase is announced through a local broadcast carrying the bundle id, so only
            // receivers inside this app registered for "partner_course_purchased" are notified.
            val intent = Intent("partner_course_purchased").apply {
                putExtra(
                    "bundleId",
                    fragment.subscriptionViewModel.bundleId
                )
            }

            androidx.localbroadcastmanager.content.a.a(fragment.requireActivity())
                .c(intent)
        }
        @JvmStatic
        fun showGiftCouponSuccessDialog(fragment: PlansPurchaseFragment, planName: String) {
            val couponView = View.inflate(fragment.requireActivity(),
                R.layout.layout_gift_coupon_success,null)
            couponView.findViewById<MaterialTextView>(R.id.message).apply {
                text = String.format("Gift code applied! You are now a member of %s",planName)
            }
            val couponOkButton = couponView.findViewById<TextView>(R.id.btnPositive)

            val builder = androidx.appcompat.app.g.a(fragment.requireActivity())
            builder.a.l = false
            builder.a.r = couponView
            // The dialog is stored on the fragment before the attach check, so a detached fragment
            // still ends up holding a built but unshown dialog.
            fragment.dialog = builder.a()

            try {
                if (!fragment.isAdded || fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) return

                // A transparent background inset by 20 px lets the custom layout's rounded card
                // show with a margin instead of the default dialog frame.
                fragment.dialog!!.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))

                fragment.dialog!!.show()
                // Both loggers are asserted non-null after the dialog is shown; if either is unset
                // the exception is caught below, the dialog stays visible and the OK button never
                // gets its listener.
                fragment.facebookLogger!!.a("Sub_offer_applied_popup_view")
                fragment.firebaseAnalytics2!!.logEvent("Sub_offer_applied_popup_view",null)
                couponOkButton.setOnClickListener(PlansClickListener(fragment, 2))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
