package com.valmerix.payment.ui

import android.widget.ListView
import android.annotation.SuppressLint
import androidx.appcompat.app.AlertDialog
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
import com.valmerix.adapter.PlansAdapter.PlanPickListener as PlanSelectionListener
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.adapter.CategoryAdapter5
import com.valmerix.adapter.PackageAdapter2
import com.valmerix.adapter.VerticalCourseAdapter
import com.valmerix.adapterk.DialogClickListener
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.databinding.PaymentCardBinding
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.PlanDetails
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.payment.adapters.PaymentOptionAdapter
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.NonScrollExpandableListView
import com.valmerix.util.PayUtilUseCases
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.payu.india.Model.PayuResponse
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.truecaller.android.sdk.oAuth.TcSdk
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.util.CommonUtil
import com.valmerix.util.PaymentUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Locale
import javax.inject.Inject
import android.app.AlarmManager
import android.app.PendingIntent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.activity.DialogDismissListener3
import com.valmerix.databinding.GiftingCongratsBinding
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.service.FailureStatusReceiver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.launch
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.ActivityNotFoundException
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.AdapterView
import androidx.core.view.ViewCompat
import com.valmerix.activity.FAQActivity
import com.valmerix.activity.RDoubtActivity
import com.valmerix.adapter.HelpOptionsAdapter
import com.valmerix.databinding.DialogCouponAppliedBinding
import com.valmerix.datamodels.PlanItemsModel
import java.util.Arrays
import android.app.Activity
import android.os.Build
import com.valmerix.Course.ActionClickListener3
import com.valmerix.activity.MultiActionClickListener2
import com.valmerix.adapter.ExitOptionsAdapter
import com.valmerix.databinding.MultiLayoutViewBinding
import com.valmerix.databinding.PaymentFailureDialogBinding
import com.valmerix.databinding.PaymentPendingBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.valmerix.Course.ClickListener
import com.valmerix.databinding.DialogAskSomeoneToPayBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.datamodels.BundleDetails
import com.valmerix.datamodels.PaymentLinkResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.squareup.picasso.Picasso
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.databinding.LockedContentBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.text.style.StrikethroughSpan
import java.util.Currency
import kotlin.math.ceil
import androidx.cardview.widget.CardView
import com.valmerix.callback.MessageListener
import com.valmerix.callback.OrderCreatedCallback
import java.util.Objects
import android.os.Parcelable
import android.view.Window
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.service.MyNotificationPublisher
import com.payu.paymentparamhelper.PostData
import com.payu.payuui.Activity.PaymentsActivity
import java.util.regex.Pattern
import android.widget.RelativeLayout
import com.valmerix.DialogDismissListener
import com.valmerix.activity.SubscriptionInfinityScreen
import com.valmerix.databinding.DialogNoReferralCodeBinding
import com.valmerix.home.HomeActivity
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.valmerix.Course.GiftCodeApplyListener
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.WebViewActivity
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.adapter.FaqListAdapter
import com.valmerix.constant.PreferenceKeys
import com.valmerix.customViews.CustomProgressDialog
import com.valmerix.databinding.GiftCodeSheetBinding
import com.valmerix.databinding.PlanspurchasefragmentBinding
import com.valmerix.datamodels.BundleInfo
import com.valmerix.datamodels.PhonePeStatus
import com.valmerix.payment.BundleCoursesTask
import com.valmerix.payment.stripePaymentCoroutine
import com.valmerix.payment.adapters.PackagesAdapter
import com.valmerix.payment.adapters.CurrencyOptionAdapter
import com.valmerix.payment.datamodels.StripeCheckoutSession
import com.valmerix.retrofit2.CommonResponse
import kotlinx.coroutines.Dispatchers
import java.math.BigInteger
import java.text.SimpleDateFormat
import com.valmerix.sdkSingletonClasses.TruecallerOAuthHelper
import com.valmerix.util.PhoneNumberPopup
import com.google.android.youtube.player.YouTubePlayerFragment
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.DrawableRes2
import com.valmerix.adapter.TextListAdapter
import com.valmerix.datamodels.SubscriptionItems

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(),
    View.OnClickListener,
    com.payu.india.Interfaces.ValueAddedServiceApiListener,
    PaymentRelatedDetailsListener, PaymentResultListener, com.valmerix.callback.ItemClickListener {


    val payUtilUseCases by lazy {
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
                    Snackbar.make(binding.anchorView, getString(R.string.back_online), Snackbar.LENGTH_SHORT).show()
                } else
                    Snackbar.make(binding.anchorView, getString(R.string.error_internet_connection), Snackbar.LENGTH_INDEFINITE).show()
            }
        }
    }

    private val logTag = "PlansPurch##"

    init {
        // Closes the hosting activity once the launched screen returns.
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            requireActivity().finish()
        }
    }

    val onResultCallback = ResultCallback(this)
    var youTubePlayer: com.google.android.youtube.player.YouTubePlayer? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    var badgeUrl: String? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var facebookEventLogger: com.facebook.appevents.AppEventsLogger? = null
    private var selectedPlanIndex: Int = 0
    private var courseAdapter: CategoryAdapter5? = null
    private var couponApplied: Boolean = false
    lateinit var mainRepository: MainRepository
    var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    var isCouponApplied = false
    lateinit var subscriptionViewModel: SubscriptionViewModel
    private var couponsAdapter: PlansAdapter? = null
    var savedAmount = 0
    private var paymentOptionsAdapter: PaymentOptionAdapter? = null
    private var isCouponReset = false
    var paymentCardBinding: PaymentCardBinding? = null

    var isPaymentInProgress = false
    private var ignoreEmoneyApply = false
    var userCacheManager: UserCacheManager?= null
    private var isStandAlonePaymentAvailable = false
    private var defaultCurrency: String? = null

    // The chosen plan's price to pay, as PlanSelectionListener sets it.
    private val alteredPrice: Double get() = amount
    private var payuResponse: PayuResponse? = null

    var isCouponApplied2 = false
    var actualAmount = 0.0
    var displayedPrice = 0.0
    var discountAmount = 0.0
    private var infinityPopupShown = false
    var applyCouponSheet: BottomSheetDialog? = null
    private var handler: Handler? = null
    var dialog: AlertDialog? = null
    private var hideRunnable: FragmentAddedRunnable? = null
    var activeDialog: AlertDialog? = null
    private var retryCount = 0
    private var analyticsTrackingParams: String? = null
    var couponText: String?= null
    private var phonePeResultCode = 1
    var contactUsFlag: String?= null
    var alertDialog: AlertDialog? = null
    var validCouponCode: String?= null
    private var isPaymentPending = false
    var payuWidget: com.payu.payuui.Widget.MonthYearPickerDialog? = null
    var bundleEndDate: String?= null
    private var darkModeSetting: String?= null
    private var confirmDialog: Dialog? = null
    var itemsAdapter: PackageAdapter2?= null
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
    var bottomSheetDialog : BottomSheetDialog? = null
    private var isBackPressed = false
    var razorpay: Razorpay?= null
    private var isCouponApplied4 = false
    var isDataLoaded = false
    var isFreeTrial = false
    var isGiftPurchase = false
    var isFaqExpanded = false
    var isBundleListExpanded = false
    var isPaytmEnabled = false
    var facebookLogger : com.facebook.appevents.AppEventsLogger?= null
    var bottomSheetDialog2 : BottomSheetDialog? = null
    var isAllPlansShown = false
    var bannerUrl: String? = null
    var isCouponDialogDismissed = false
    private var isLoading: Boolean = false
    var currencySymbol: String? = null
    var courseList: ArrayList<Course>? = null
    var newCurrencyType = ""
    var coursesRecyclerView: RecyclerView? = null
    private var courseAdapter2: CoursePreviewAdapter? = null
    var couponsRecyclerView: RecyclerView? = null
    private var bundleAdapter : FaqExpandableAdapter?= null
    var totalAmountView: TextView? = null
    val priceFormat = DecimalFormat("#.##")
    lateinit var binding: PlanspurchasefragmentBinding
    var bundleTitle = ""
    var couponCode = ""
    var appliedCouponCode = ""
    var offerAmountText = ""
    var lastRequestKey = ""
    val bundleItems = ArrayList<com.valmerix.datamodels.PlanData.PlanItem?>()
    var selectedPlanIndex2 = -1
    var transactionId = ""
    var planCardAdapter : ChapterListAdapter?= null
    var isExpandable: Boolean = false
    var testsByCourse: HashMap<String?, ArrayList<Test>?>? = null
    var offerAdapter: VerticalCourseAdapter?= null
    var lastClickTime = 0L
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
    var currencyOptionAdapter: CurrencyOptionAdapter? = null
    var amount = 0.0
    var couponAmount: String = ""

    var couponCode1: String? = null
    var extraText: String? = null
    var isReferralApplied: Boolean = false
    @set:JvmName("assignDataLoaded")
    var dataLoaded: Boolean = false
    var countdownTimer: SubscriptionCountdownTimer? = null
    var infoText: String? = null
    var isLockedDialogShown = false
    var lockedContentType: String? = null
    var failureKey: String? = null
    lateinit var payNowtext: String
    var skipNextWalletMoney = false
    var isStandAlonePhonePeAvailable = false
    var totalAmount = 0.0
    var valueAddedResponse: PayuResponse? = null
    var walletMoneyValue = 0.0
    var isWalletMoneyApplied = false
    var skipWalletMoneyDialog = false
    var walletMoneyText = ""
    val analyticsBundle = Bundle()
    val facebookBundle = Bundle()
    var walletMoneyAmount: String? = null
    var isPreviewOpen = false

  var phonePeRetryCount: Int = 0

  var hasCachedCouponDiscount: Boolean = false

  lateinit var viewModel: SubscriptionViewModel

  var packageAdapter: PackagesAdapter? = null

  var suppressEmoneyPopup: Boolean = false

  var planLabel: String? = null

  var finalAmount: Double = 0.0

  var cachedCouponCode: String? = null

  var uiMode: Int = 0

  var expiryTimer: CountDownTimer? = null

  var isRazorpayEnabled: Boolean = false

  var scrollToPlans: Boolean = false

  var shouldApplyEmoney: Boolean = false

  var shouldOpenAskPaymentDialog: Boolean = false

  var shouldOpenApplyCouponDialog: Boolean = false

  var shouldOpenGiftDialog: Boolean = false

  var giftBottomSheet: BottomSheetDialog? = null

  var hasMoreFaqs: Boolean = false

  var isPaidUser: Boolean = false

  var couponBottomSheet: BottomSheetDialog? = null

  var loader: String? = null

  var suppressCachedCoupon: Boolean = false

  var showCourses: Boolean = false

  var faqAdapter: FaqListAdapter? = null

  val packageItems: ArrayList<BundleInfo.Item> = ArrayList()

  var purchaseSource: String? = null

  var categoryTitle: String? = null

  var appliedEmoney: String? = null

  var emoneyAmount: String? = null

  var selectedFilters: ArrayList<String>? = null
    private var isResumed = false

    val subscriptionItems = ArrayList<SubscriptionItems.Item>()


    private fun openApplyCouponDialog(isError: Boolean) {
        Log.e("llll", "openApplyCouponDialog__$isError")
        binding.couponInput.text.toString()
        val couponSheet = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme3)
        val view = View.inflate(requireActivity(), R.layout.dialog_apply_coupon, null)
        couponSheet.setContentView(view)
        couponSheet.behavior.state = 3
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
        progressWheel1.spin()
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


    fun showPlanSelectionDialog(isCouponApplied: Boolean) {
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
        val sheetDialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme3)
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
        val builder = AlertDialog.Builder(requireActivity())
        // The same rootScroll is also set as the content of this dialog builder, although only
        // sheetDialog is shown below; a view can have only one parent, so this built dialog must
        // not be shown while the sheet holds the view.
        builder.setView(rootScroll)
        builder.setCancelable(true)
        activeDialog = builder.create()
        sheetDialog.setOnCancelListener(PlansPurchaseCancelListener(this, isCouponApplied))
        sheetDialog.setOnKeyListener(KeyDismissListener(java.util.concurrent.atomic.AtomicReference(sheetDialog)))
        try {
            if (isAdded  && !requireActivity().isFinishing  && !requireActivity().isDestroyed ) {
                // The peek height and the field beside it are both set to 2000 so the sheet opens
                // nearly fully expanded, not at its default half height.
                sheetDialog.behavior.setPeekHeight(2000, false)
                sheetDialog.behavior.peekHeight = 2000
                sheetDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun openPaymentOtherOptions(giftName: String, giftEmail: String, giftPhone: String) {
        val intent = Intent(requireActivity(), PaymentOtherOptionActivity::class.java)
        intent.putExtra("catId", subscriptionViewModel.catId)
        intent.putExtra("isStripeSupport", subscriptionViewModel.getSubscriptionDetailValue()?.isStripePaySupport ?: false)
        intent.putExtra("catName", subscriptionViewModel.catName)
        intent.putExtra("courseId", subscriptionViewModel.courseId)
        intent.putExtra("savedAmount", savedAmount)
        intent.putExtra("plan_name", binding.planNameText.text.toString())
        intent.putExtra("purchaseType", subscriptionViewModel.purchasedType)
        intent.putExtra("inviteCode", subscriptionViewModel.referralCode)
        intent.putExtra("finalAmount", alteredPrice)
        intent.putExtra("actualAmount", actualAmount)
        intent.putExtra("razorPayKey", subscriptionViewModel.getSubscriptionDetailValue()?.razorPayKey)
        intent.putExtra("GiftEmail", giftEmail)
        intent.putExtra("GiftName", giftName)
        intent.putExtra("GiftPhn", giftPhone)
        intent.putExtra("currencyType", subscriptionViewModel.currencyType)
        intent.putExtra("currencySymbol", currencySymbol)
        intent.putExtra("bundleId", subscriptionViewModel.bundleId)
        intent.putExtra("bundleTitle", bundleTitle)
        intent.putExtra("bundleImage", subscriptionViewModel.getSubscriptionDetailValue()?.bundleImage?: "")
        intent.putExtra("defaultPaymentGateway", subscriptionViewModel.getSubscriptionDetailValue()?.defaultPaymentGateway)
        // For purchase type 1 with the discount row visible, the additional discount is sent as an
        // empty string, because that discount is already reflected on screen; in every other case
        // the stored value is passed through.
        val additionalDiscount11 = if (binding.discountRow.visibility != View.GONE && subscriptionViewModel.purchasedType == 1) {
            ""
        } else additionalDiscount
        intent.putExtra("additionalDiscount", additionalDiscount11)
        intent.putExtra("isIndianIP", subscriptionViewModel.getSubscriptionDetailValue()?.isIndianIP)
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
                    SubscriptionResponseResolver(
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

            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(fragment.requireActivity())
                .sendBroadcast(intent)
        }
        @JvmStatic
        fun showGiftCouponSuccessDialog(fragment: PlansPurchaseFragment, planName: String) {
            val couponView = View.inflate(fragment.requireActivity(),
                R.layout.layout_gift_coupon_success,null)
            couponView.findViewById<MaterialTextView>(R.id.message).apply {
                text = String.format("Gift code applied! You are now a member of %s",planName)
            }
            val couponOkButton = couponView.findViewById<TextView>(R.id.btnPositive)

            val builder = AlertDialog.Builder(fragment.requireActivity())
            builder.setCancelable(false)
            builder.setView(couponView)
            // The dialog is stored on the fragment before the attach check, so a detached fragment
            // still ends up holding a built but unshown dialog.
            fragment.dialog = builder.create()

            try {
                if (!fragment.isAdded || fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) return

                // A transparent background inset by 20 px lets the custom layout's rounded card
                // show with a margin instead of the default dialog frame.
                fragment.dialog!!.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))

                fragment.dialog!!.show()
                // Both loggers are asserted non-null after the dialog is shown; if either is unset
                // the exception is caught below, the dialog stays visible and the OK button never
                // gets its listener.
                fragment.facebookLogger!!.logEvent("Sub_offer_applied_popup_view")
                fragment.firebaseAnalytics2!!.logEvent("Sub_offer_applied_popup_view",null)
                couponOkButton.setOnClickListener(PlansClickListener(fragment, 2))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /** PayPal subscription  */
    fun setupPayPal() {
        (binding.payPalItem.tvTitle as TextView).text = "PayPal"
        (binding.payPalItem.ivIcon as ImageView).setImageDrawable(resources.getDrawable(R.drawable.ic_paypal))
        val paymentUtil = PaymentUtil(requireActivity())
        // Currency is uppercased with Locale.ROOT so device locale rules (such as Turkish dotless
        // i) cannot change the code sent to PayPal. Null or empty values are left as they are.
        if (!TextUtils.isEmpty(subscriptionViewModel.currencyType)) subscriptionViewModel.currencyType =
            subscriptionViewModel.currencyType!!.uppercase(Locale.ROOT)
        paymentUtil.subscribeWithPayPal(
            subscriptionViewModel.courseId,
            subscriptionViewModel.catId,
            subscriptionViewModel.catName,
            subscriptionViewModel.referralCode,
            subscriptionViewModel.purchasedType,
            subscriptionViewModel.currencyType,
            giftName,
            giftEmail,
            giftPhone,
            subscriptionViewModel.bundleId
        )
    }

    fun payWithGPay() {
        AppConstants.TAG
        // paymentMode records the chosen method (3 for GPay, 4 for PhonePe) before the eligibility
        // check, so it changes even when payment cannot proceed.
        paymentMode = 3
        firebaseAnalytics!!.logEvent("PayScr_Gpay", null)
        if (CommonUtil.canProceedToPayment(subscriptionViewModel.defaultPreferences, userCacheManager, requireActivity())
        ) {
            // When GPay is not installed, the flow falls through to the other-options layout
            // instead of failing.
            if (CommonUtil.isAppInstalled(requireActivity(),"com.google.android.apps.nbu.paisa.user")) {
                ProgressDialogHelper.show(requireActivity())
                // Gateway code 8 routes GPay through the Razorpay flow. Any other value, or a
                // missing detail or gateway, falls back to startPurchase(3).
                if (subscriptionViewModel.getSubscriptionDetailValue()?.defaultPaymentGateway != null && subscriptionViewModel.getSubscriptionDetailValue()?.defaultPaymentGateway!!.gpayGateway != null &&
                    subscriptionViewModel.getSubscriptionDetailValue()?.defaultPaymentGateway!!.gpayGateway == 8
                ) {
                    payWithRazorPayment(3)
                } else {
                    startPurchase(3)
                }
            } else {
                (binding.otherOptions.layout as LinearLayout).callOnClick()
            }
        }
    }

    fun payWithPhonePe() {
        firebaseAnalytics!!.logEvent("PayScr_PhonePe", null)
        paymentMode = 4
        if (CommonUtil.canProceedToPayment(
                subscriptionViewModel.defaultPreferences,
                userCacheManager,
                requireActivity()
            )
        ) {
            // This flag holds whether PhonePe is installed. When it is false, the tap is handed to
            // the other-options layout instead of starting payment.
            isCouponApplied = CommonUtil.isAppInstalled(requireActivity(), "com.phonepe.app")
            if (!isCouponApplied) (binding.otherOptions.layout as LinearLayout).callOnClick() else {
                try {
                    ProgressDialogHelper.show(requireActivity())
                    // The PhonePe path works the same way: phonePeGateway equal to 8 goes to
                    // Razorpay with type 4, and anything else starts the PhonePe flow directly.
                    if (subscriptionViewModel.getSubscriptionDetailValue()?.defaultPaymentGateway != null && subscriptionViewModel.getSubscriptionDetailValue()?.defaultPaymentGateway
                            ?.phonePeGateway == 8
                    ) payWithRazorPayment(4) else startPhonePePayment()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the PhonePe flow throws, this retries through Razorpay, but only when
                    // subscription details are loaded. Otherwise the exception is only printed.
                    if (subscriptionViewModel.subscriptionDetail != null) payWithRazorPayment(4)
                }
            }
        }
    }

    /**
     * The payment_type passed in (3 for GPay, 4 for PhonePe) both selects the PaymentThrough value
     * and is forwarded to initiatePayment, so callers must keep these numbers consistent.
     */
    fun payWithRazorPayment(payment_type: Int) {
        ProgressDialogHelper.show(
            requireActivity())
        val paymentThrough: String = CommonUtil.getPaymentThrough(payment_type)
        val builder = CommonParams.Builder()
        // The !! throws if userCacheManager was not injected, before any request is built.
        builder.add(userCacheManager!!.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(subscriptionViewModel.courseId, "CourseId")
        builder.add("", "contentType")
        builder.add("", "ContentId")
        builder.add(subscriptionViewModel.catId, "CatId")
        builder.add(subscriptionViewModel.catName, "CatName")
        builder.add(
            subscriptionViewModel.purchasedType,
            "PurchasedType"
        )
        builder.add(
            subscriptionViewModel.referralCode,
            "ReferralCode"
        )
        builder.add(
            subscriptionViewModel.currencyType,
            "currencyType"
        )
        // The country code depends only on isInternational, which is a val fixed to false, so
        // every request sends "IN".
        builder.add(
            if (isInternational) "US" else "IN",
            "counteryCode"
        )
        builder.add(giftName, "GiftName")
        builder.add(giftEmail, "GiftEmail")
        builder.add(giftPhone, "GiftPhn")
        builder.add(subscriptionViewModel.bundleId, "bundleId")
        builder.add(paymentThrough, "PaymentThrough")
        val commonParams = CommonParams(builder)
        // Because of the safe call, nothing is started when payUtilUseCases is null, yet the
        // progress dialog shown above stays open.
        payUtilUseCases?.initiatePayment(
            commonParams.map, payment_type,
             binding.webView,
            subscriptionViewModel.currencyType,
            PlansPurchaseFragmentPayWithRazorPaymentClosure(this)
        )
    }
    fun payWithUpi() {
        // The fragment manager is set before the payment check so that startPurchase(2) finds it
        // already assigned.
        payUtilUseCases?.fragmentManager = requireActivity().supportFragmentManager
        firebaseAnalytics!!.logEvent("PayScr_UPI", null)
        if (CommonUtil.canProceedToPayment(
                subscriptionViewModel.defaultPreferences,
                userCacheManager,
                requireActivity()
            )
        ) {
            startPurchase(2)
        }
    }

    fun notifyPaymentCancelled(result: String) {
        // A null or empty transaction id means no order was created, so there is nothing to report
        // and no request is sent.
        if (subscriptionViewModel.transactionId == null || subscriptionViewModel.transactionId.equals("")
        ) return
        val builder = CommonParams.Builder()
        builder.add(userCacheManager!!.token, "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(subscriptionViewModel.transactionId, "OrderId")
        builder.add(result, "Message")
        val requestParams = CommonParams(builder)
        RestClient.getApiService().paymentCancelledByUser(requestParams.map)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatusObserver())
    }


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
                            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                            behaviour.skipCollapsed = true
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
                        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(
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
                    bundle.putString("CatName", subscriptionViewModel.catName)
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
    fun scheduleFailureAlarm(bundleTitle2: String?) {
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
            alarmManager.setExact(0, calendar.timeInMillis, pendingIntent)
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
                subscriptionViewModel.catName = model.category_name
                Log.e("Plan clicked", "" + subscriptionViewModel.bundleTitle)
                Log.e("Plan clicked", "" + subscriptionViewModel.bundleId)
                Log.e("Plan clicked", bundleTitle)
                Log.e("Plan clicked", "" + subscriptionViewModel.catName)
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
        }, com.valmerix.payment.ui.PlanSelectionListener(this, coupons))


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

    fun startLeftToRightAnimation() {
        val animator = AnimatorInflater.loadAnimator(
            com.facebook.FacebookSdk.getApplicationContext(),
            R.anim.anim_left_to_right
        ) as AnimatorSet
        animator.setTarget(binding.animatedView)

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                binding.animatedView.visibility = View.VISIBLE
                animator.start()
                // Re-posts the same Runnable on this handler, so after the first 2-second delay
                // the animation replays every 5 seconds with no end condition; nothing shown
                // removes the callback.
                handler.postDelayed(this, 5000) // repeat every 5 sec
            }
        }, 2000)
    }


    fun showViewMoreIndicator() {
        // A null plans list counts as empty, so the indicator stays hidden.
        if ((plans?.size ?: 0) > 0) {
            binding.viewMoreIndicator.visibility = View.VISIBLE
        }
    }

    fun showCouponAppliedDialog(offerMessage: String?) {
        val df = priceFormat
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_coupon_applied, null)
        val layoutBinding = DialogCouponAppliedBinding.bind(dialogView)

        val tvAmount = layoutBinding.tvCouponDiscount
        val tvCouponName = layoutBinding.tvCouponName
        val tvMessage = layoutBinding.tvMessage

        val tvDisountValue = layoutBinding.tvSavings
        val btnOk = layoutBinding.tvThanks

        try {
            if (!TextUtils.isEmpty(offerAmountText)) {
                // offerAmountText must be a whole number; a decimal or malformed value throws, is
                // swallowed, and leaves the amount view with its layout text.
                tvAmount.setText(String.format("%s%s", currencySymbol, df.format(offerAmountText.toLong())))
            }
        } catch (ignored: Exception) {}

        // appliedCouponCode must be set before this dialog is shown, otherwise the non-null
        // assertion throws.
        tvCouponName.setText(String.format("Code %s applied!",
            subscriptionViewModel.appliedCouponCode!!.uppercase(Locale.getDefault())))

        if (!TextUtils.isEmpty(offerMessage)) {
            tvDisountValue.visibility = View.GONE
            tvCouponName.visibility = View.VISIBLE
            tvCouponName.setText(R.string.multiple_offers_applied)
            tvAmount.visibility = View.GONE
        } else if (selectedPlanIndex2 != -1) {
            var couponApplied = false
            // A discount of 5.0 or less, or a plan whose price did not change, is shown as the
            // generic "multiple offers applied" message instead of an amount.
            if (discountAmount <= 5.0) {
                couponApplied = true
            } else {
                val priceBefore = plans?.get(selectedPlanIndex2)?.getPriceBefore()
                val priceAfter = plans?.get(selectedPlanIndex2)?.getPriceAfter()
                if (priceBefore == priceAfter) couponApplied = true
            }

            if (couponApplied) {
                tvDisountValue.visibility = View.GONE
                tvCouponName.visibility = View.VISIBLE
                tvCouponName.setText(R.string.multiple_offers_applied)
                tvAmount.visibility = View.GONE
            } else {
                // The coupon's whole saving: its discount plus the e-money used.
                val price = plans?.get(selectedPlanIndex2)?.let { it.couponDiscount + (it.usedEmoney?.toDoubleOrNull() ?: 0.0) }
                // Clamped at zero so a discount larger than the saving never shows
                // negative savings; a result of exactly zero hides the savings text.
                var discount = price!! - discountAmount
                if (discount < 0) discount = 0.0

                if (discount != 0.0) {
                    val originalPrice = price
                    var couponOffAmount: Double = 0.0
                    try {
                        // If couponAmount is not numeric, couponOffAmount stays 0.0 and couponCode
                        // becomes "0".
                        couponOffAmount = originalPrice!! - couponAmount!!.toDouble()
                    } catch (ignored: NumberFormatException) {}


                    couponCode = df.format(couponOffAmount)
                    Log.e("couponOffAmount2", "" + couponCode)

                    additionalDiscount = df.format(originalPrice)

                    tvAmount.setText(CommonUtil.getSpannedText(String.format("%s%s", currencySymbol, df.format(originalPrice))))

                    tvDisountValue.setText(String.format("Total Savings with this  coupon\n(includes %s%s ValmeRix money)", currencySymbol, df.format(discount)))
                }
            }
        }

        // Reveals the extra-discount label 5 seconds after the dialog is built, even if the dialog
        // was not shown.
        Handler().postDelayed({ binding.tvDiscountExtra.visibility = View.VISIBLE }, 5000)

        btnOk.setOnClickListener { dialog?.dismiss() }

        if (!TextUtils.isEmpty(offerMessage)) {
            tvMessage.visibility = View.VISIBLE
            tvMessage.setText(CommonUtil.getSpannedText(offerMessage!!))
        } else {
            tvMessage.visibility = View.GONE
        }

        // An already visible dialog is dismissed first so two confirmation popups never stack.
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                dialog = null
            }
        }

        val builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        builder.setView(dialogView)
        dialog = builder.create()
        try {
            // Showing a dialog on a finishing or destroyed activity throws, so the analytics
            // events and show happen only while the fragment is attached to a live activity.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                firebaseAnalytics2?.logEvent("Sub_offer_applied_conf_popup_view", null)
                facebookLogger?.logEvent("Sub_offer_applied_conf_popup_view")

                dialog?.show()
                // Closing the dialog in any way unchecks the auto-coupon toggle.
                dialog?.setOnDismissListener { binding.btnAutoCoupon.isChecked = false }
                dialog?.window?.apply {
                    val back = ColorDrawable(Color.TRANSPARENT)
                    // The transparent inset leaves a 20px margin around the custom layout instead
                    // of the default window background.
                    val insetDrawable = InsetDrawable(back, 20)
                    setBackgroundDrawable(insetDrawable)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Confirms a Razorpay payment with the server; when showLoader is true a non-cancellable
     * dimmed progress dialog blocks the screen until the callback handles the result.
     */
    fun completeRazorPayPayment(paymentId: String?, orderId: String?, showLoader: Boolean) {
        Log.e("payment", "razor pay complete called")

        if (showLoader) {
            confirmDialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar).apply {
                setContentView(R.layout.dialog_progress)
            }


            val tvLoading: TextView = confirmDialog!!.findViewById(R.id.tvProgress)
            val tvSubLoading: TextView = confirmDialog!!.findViewById<TextView>(R.id.progress)
            tvLoading.text = "Loading.."
            tvSubLoading.text = ""

            val pw = confirmDialog!!.findViewById<ProgressWheel>(R.id.progress_wheel)
            pw.spin()

            val wlp: WindowManager.LayoutParams = confirmDialog!!.window!!.attributes
            // dimAmount only takes effect together with FLAG_DIM_BEHIND, added on the next line.
            wlp.dimAmount = 0.6f
            confirmDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // Not cancellable by back or outside touch, so the user cannot leave while
            // confirmation is pending.
            confirmDialog!!.setCancelable(false)
            confirmDialog!!.setCanceledOnTouchOutside(false)
            // Showing on a finishing activity would throw, so the loader is skipped then while the
            // request still goes out.
            if (!requireActivity().isFinishing) {
                confirmDialog!!.show()
            }
        }

        val params = CommonParams.Builder().apply {
            // userCacheManager must be set before this call, otherwise the non-null assertion
            // throws.
            add(userCacheManager!!.token, "token")
            add("YOUR_API_KEY", "apiKey")
            add(paymentId, "paymentId")
            add(orderId, "orderId")
            add("", "signature")
            // The transaction id comes from the shared view model and ties this confirmation to
            // the purchase in progress.
            add(subscriptionViewModel.transactionId, "transactionId")
        }.build()

        RestClient.getApiService().razorPayCompletePaymentApi(params.getMap())
            .enqueue(RazorPayCompleteCallback(requireActivity(), this, params.toString(), showLoader))
    }

    /**
     * Bottom sheet with help options: raising a doubt, an FAQ/feedback panel, or an email to
     * support carrying the subscription id and the typed comment.
     */
    fun showContactUsDialog() {

        val dialogView: View = layoutInflater.inflate(R.layout.dialog_contact_us, null)
        val layoutBinding: InfinityBannerFaqBinding = InfinityBannerFaqBinding.bind(dialogView)

        @SuppressLint("RestrictedApi") var alertDialog: BottomSheetDialog? =
            BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme3)
        alertDialog!!.setContentView(dialogView)

        layoutBinding.tvHeader.setText("How can we help?")
        layoutBinding.tvSubHeader.setText("Please select a problem:")

        val stringArray = resources.getStringArray(R.array.need_help)
        val arrayList: ArrayList<String> = ArrayList(
            Arrays.asList<String>(
                *stringArray
            )
        )

        // drop the third option when the bundle has no FAQs
        if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
            val faqs = subscriptionViewModel.bundleFaqs.value
            if (faqs != null && faqs.size == 0) {
                // Removes by index, so this relies on the FAQ entry being third in need_help;
                // reordering that array would drop a different option.
                arrayList.removeAt(2)
            }
        }

        layoutBinding.lvOptions.adapter = HelpOptionsAdapter(requireActivity(), arrayList)

        layoutBinding.lvOptions.setOnItemClickListener(AdapterView.OnItemClickListener { parent, v, position, id ->
            if (alertDialog == null) return@OnItemClickListener

            // Reads from arrayList, which can be shorter than stringArray after the removal above,
            // so positions are matched by text rather than by index.
            val selectedText = arrayList[position]
            // Compares against the unfiltered array, so these two options keep matching even when
            // the third entry was dropped.
            val doubt2 = stringArray[1]
            val faq = stringArray[0]

            if (selectedText == doubt2) {
                val doubt = Intent(requireActivity(), RDoubtActivity::class.java)
                doubt.putExtra("isFrom", "BuyPackage")
                startActivity(doubt)
                alertDialog?.dismiss()
            } else if (selectedText == faq) {
                // The FAQ option swaps the options list for the second panel in the same sheet
                // instead of closing it.
                layoutBinding.llOptions.visibility = View.GONE
                layoutBinding.llBankDetails.visibility = View.VISIBLE
            } else {
                alertDialog?.dismiss()
                val subject = "Regarding Subscription"
                val text = TextUtils.concat(
                    AppConstants.HELP_CUSTOMER_SUPPORT_EMAIL, "\n",
                    Html.fromHtml("<b>" + getString(R.string.subscription_id) + ":</b>"), " ",
                    subscriptionViewModel.transactionId, "\n",
                    Html.fromHtml("<b>" + getString(R.string.message) + ":</b>"), " ",
                    layoutBinding.etComment.text.toString(), "\n"
                )
                // ACTION_SEND with type message/rfc822 limits the chooser to apps that handle
                // email.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    data = Uri.parse("mailto:")
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConstants.HELP_CUSTOMER_SUPPORT_EMAIL))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                try {
                    startActivity(Intent.createChooser(intent, "More options"))
                } catch (ignored: ActivityNotFoundException) {}
            }
        })

        layoutBinding.tvSubmitProblem.setOnClickListener(View.OnClickListener { v ->
            if (TextUtils.isEmpty(layoutBinding.etComment.text.toString())) {
                Toast.makeText(requireContext(), "Please enter your problem", Toast.LENGTH_SHORT).show()
            } else {
                alertDialog!!.dismiss()
                val subject = "Regarding Subscription"
                val text = TextUtils.concat(
                    AppConstants.HELP_CUSTOMER_SUPPORT_EMAIL, "\n",
                    Html.fromHtml("<b>" + getString(R.string.subscription_id) + ":</b>"), " ",
                    subscriptionViewModel.transactionId, "\n",
                    Html.fromHtml("<b>" + getString(R.string.message) + ":</b>"), " ",
                    layoutBinding.etComment.text.toString(), "\n"
                )
                val intent = Intent(Intent.ACTION_SEND).apply {
                    data = Uri.parse("mailto:")
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConstants.HELP_CUSTOMER_SUPPORT_EMAIL))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                try {
                    startActivity(Intent.createChooser(intent, "More options"))
                } catch (ignored: ActivityNotFoundException) {}
            }
        })

        layoutBinding.tvSubmitProblem1.setOnClickListener(View.OnClickListener { v ->
            if (TextUtils.isEmpty(layoutBinding.etComment.text.toString())) {
                Toast.makeText(requireContext(), "Please enter your problem", Toast.LENGTH_SHORT).show()
            } else {
                alertDialog?.dismiss()
                // This path only closes the sheet, shows a confirmation toast and logs an
                // analytics event; no email or request is made here.
                Toast.makeText(requireContext(), "Successfully submitted. We will get back to you shortly", Toast.LENGTH_SHORT).show()
                firebaseAnalytics2?.logEvent("Sub_feedback_submitted", null)
            }
        })

        layoutBinding.tvCheckFaq.setOnClickListener(View.OnClickListener { v ->
            firebaseAnalytics2?.logEvent("Sub_view_faq", null)
            val faqIntent = Intent(requireActivity(), FAQActivity::class.java).apply {
                putExtra("backIcon", false)
                putExtra("quicklearnId", AppConstants.FAQ_ID)
                putExtra("src", "BuyPackage")
            }
            startActivity(faqIntent)
        })

        layoutBinding.tvCheckFaq1.setOnClickListener(View.OnClickListener { v ->
            firebaseAnalytics2?.logEvent("Sub_view_faq", null)
            val faqIntent = Intent(requireActivity(), FAQActivity::class.java).apply {
                putExtra("backIcon", false)
                putExtra("quicklearnId", AppConstants.FAQ_ID)
                putExtra("src", "BuyPackage")
            }
            startActivity(faqIntent)
        })

        // The sheet is shown only while the fragment is attached and the activity is alive;
        // firebaseAnalytics2 must be set by then.
        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            firebaseAnalytics2!!.logEvent("Sub_contact_us_popup_view", null)
            alertDialog!!.show()
        }
    }

    /**
     * Replaces the main content with the feature image; the "package_image" transition name must
     * match the one on the shared element in the calling screen for the transition to pair.
     */
    fun showFeatureImage() {
        binding.featureImageLayout.llFeature.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        val imageView = binding.featureImageLayout.llFeature.findViewById<View>(R.id.ivFeatureImage)
        ViewCompat.setTransitionName(imageView as View, "package_image")
        // With no image URL the feature layout is still shown, just without loading an image.
        if (!TextUtils.isEmpty(AppConstants.featureImageUrl)) {
            val requestCreator = Picasso.get().load(AppConstants.featureImageUrl)
            requestCreator.fit()
            requestCreator.placeholder(R.color.shimmer_view_color)
            requestCreator.into(binding.featureImageLayout.ivFeatureImage, null)
        }
    }

    fun showFailurePopup(fromStatus: Boolean) {
        // The failed flag is written before either sheet is built, so it is recorded even when the
        // sheet cannot be shown.
        subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
        firebaseAnalytics2?.logEvent("Sub_FailPop_view", null)

        // Any sheet still on screen is dismissed before the field is replaced, so it is not left
        // showing with no reference to it.
        if (applyCouponSheet != null && applyCouponSheet!!.isShowing) applyCouponSheet?.dismiss()
        applyCouponSheet = BottomSheetDialog(requireActivity())

        if (isPaymentPending) {
            val pendingSheetBinding = PaymentPendingBinding.inflate(layoutInflater)
            pendingSheetBinding.okText.setOnClickListener(PlansPurchaseClickListener(this, 0))
            applyCouponSheet?.setContentView(pendingSheetBinding.root)
            // The sheet is shown only while the fragment is attached and its activity is alive.
            // Showing a dialog on a finishing or destroyed activity would throw.
            if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed){
                applyCouponSheet?.show()
            }
        } else {

            val failSheetBinding = PaymentFailureDialogBinding.inflate(layoutInflater)
            applyCouponSheet?.setCancelable(true)
            applyCouponSheet?.setCanceledOnTouchOutside(true)
            applyCouponSheet?.setContentView(failSheetBinding.root)
            failSheetBinding.headerSubscriptionLayout.visibility = View.VISIBLE
            val indianLayout = failSheetBinding.indianLayout
            val internationalLayout = failSheetBinding.internationalLayout
            // A failure reported by a status check cancels the pending failure alarms and always
            // shows the international layout, whatever the user's region.
            if (fromStatus) {
                cancelFailureAlarms()
                internationalLayout.visibility = View.VISIBLE
                indianLayout.visibility = View.GONE
            } else {
                // On the non-status path the layout depends on isIndian. Only Indian users with a
                // non-empty couponText get the reordered Indian option list. With an empty
                // couponText neither layout's visibility is changed here.
                val data = subscriptionViewModel.getSubscriptionDetailValue()
                if (data?.isIndian == true) {
                    if (!couponText.isNullOrEmpty()) {
                        internationalLayout.visibility = View.GONE
                        indianLayout.visibility = View.VISIBLE
                        // Reorders the payment option cards so the last used option is shown first
                        if (couponText.equals("Google pay", ignoreCase = true)) {
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            // Moving the first child to index 0 puts it back where it was, so this
                            // branch leaves the order as it is. The id check only skips a remove
                            // and re-add when the first card is already the Google Pay card.
                            if (view.id != R.id.cvGpayFailure) {
                                failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                                failSheetBinding.paymentMethodsLayout.addView(
                                    view,
                                    0
                                )
                            }
                        } else if (couponText.equals("PhonePe", ignoreCase = true)) {
                            // This swaps the first two cards: the view that was first ends up at
                            // index 1.
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                            failSheetBinding.paymentMethodsLayout.addView(
                                view,
                                1
                            )
                        } else if (couponText.equals("Debit/Credit Card", ignoreCase = true)) {
                            // For card, UPI and paytm the phonePe slot is relabelled with the last
                            // used option before the swap. The label therefore reflects
                            // couponText, not PhonePe.
                            failSheetBinding.phonePeImage.setImageResource(R.drawable.ic_debit_card)
                            failSheetBinding.phonePeText.text = couponText
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                            failSheetBinding.paymentMethodsLayout.addView(
                                view,
                                1
                            )
                        } else if (couponText.equals("UPI", ignoreCase = true)) {
                            // Only the first child of paymentMethodsLayout moves to index 1, so
                            // the card at index 1 becomes the first one shown. Its phonePe icon
                            // and text are then reused to label whichever option ran last, here
                            // UPI.
                            failSheetBinding.phonePeImage.setImageResource(R.drawable.ic_upi_new)
                            failSheetBinding.phonePeText.text = couponText
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                            failSheetBinding.paymentMethodsLayout.addView(
                                view,
                                1
                            )
                        } else if (couponText.equals("paytm", ignoreCase = true)) {
                            failSheetBinding.phonePeImage.setImageResource(R.drawable.ic_paytm)
                            failSheetBinding.phonePeText.text = couponText
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                            failSheetBinding.paymentMethodsLayout.addView(
                                view,
                                1
                            )
                        } else if (couponText.equals("Other Payment Options", ignoreCase = true)) {
                            val view = failSheetBinding.paymentMethodsLayout.getChildAt(0)
                            if (view.id != R.id.cvGpayFailure) {
                                failSheetBinding.paymentMethodsLayout.removeViewAt(0)
                                failSheetBinding.paymentMethodsLayout.addView(
                                    view,
                                    0
                                )
                            }
                        }
                    }
                } else {
                    internationalLayout.visibility = View.VISIBLE
                    indianLayout.visibility = View.GONE
                }
            }
            // The window background is made transparent so the sheet layout's own background and
            // corners are what the user sees.
            applyCouponSheet!!.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            failSheetBinding.cardGpayFailure.setOnClickListener(
                MultiActionClickListener2(
                    5,
                    this,
                    failSheetBinding
                )
            )
            failSheetBinding.cardOtherOptionFailure.setOnClickListener(GooglePayClickListener(this, 0))
            failSheetBinding.cardPayPal.setOnClickListener(MoreOptionsClickListener(this, 1))
            failSheetBinding.cardPayViaCard.setOnClickListener(PayPalOptionClickListener(this, 1))
            failSheetBinding.cardPhonePeFailure.setOnClickListener(PlanOptionClickListener(this, 1))
            failSheetBinding.contactUsText.setOnClickListener(ActionClickListener3(this, 13))
            try {
                if(isAdded 
                    && !requireActivity().isFinishing
                    && !requireActivity().isDestroyed
                ) {
                    applyCouponSheet!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Both this method and showFailurePopup set failed_status and log Sub_FailPop_view, so one
     * failure is logged twice through this path. The popup itself is skipped once the fragment is
     * detached.
     */
    fun handleFailedPayment(fromStatus: Boolean)
    {
        subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", true).apply()
        firebaseAnalytics2!!.logEvent("Sub_FailPop_view", null)
        if (isAdded)
        {
            showFailurePopup(fromStatus)
        }

    }

fun handlePaymentResult(requestCode: Int, resultCode: Int, data: Intent?) {
    Log.e("ttttt", "__activityResult phonepe ____" + resultCode + "___" + subscriptionViewModel.transactionId + "___" + requestCode)

    // This is set before any request code is checked, so it marks that some activity result
    // arrived, not only a PhonePe one.
    phonePeResultCode = 1
    // Code 777 may come back as either the request code or the result code, so both are checked. A
    // result code of 0 (RESULT_CANCELED) counts as a failure. Any other result that carries extras
    // is treated as a success.
    if (requestCode == 777 || resultCode == 777) {
        Log.e("ttttt", "onActivityResult phonepe" + subscriptionViewModel.toString() + ".txnId____" + resultCode)
        if (resultCode == 0) {
            handleFailedPayment(false)
        }
        else if (data != null && data.extras != null) {
            // getString with a default never returns null, so this check always passes; only the
            // isNotEmpty check decides whether the stored transaction id is overwritten.
            if (data.extras?.getString("txnId_Edu", "") != null) {
                val txnId = data.extras!!.getString("txnId_Edu", "")
                if (txnId.isNotEmpty()) {
                    subscriptionViewModel.transactionId = data.extras!!.getString("txnId_Edu", "")
                }
            }
            if (data.extras!!.getString("paymentOptionInString", "") != null) {
                val paymentOptionInString = data.extras!!.getString("paymentOptionInString", "")
                if (paymentOptionInString.isNotEmpty()) {
                    Log.e("PaymentOptitring1122", "" + couponText)
                    couponText = data.extras!!.getString("paymentOptionInString", "")
                }
            }
            if (data.extras!!.getString("GiftEmail", "") != null) {
                if (data.extras!!.getString("GiftEmail", "").isNotEmpty()) {
                    giftEmail = data.extras!!.getString("GiftEmail", "")
                    Log.e("GiftEmail", "" + giftEmail)
                }
            }
            if (data.extras!!.getString("GiftName", "") != null) {
                if (data.extras!!.getString("GiftName", "").isNotEmpty()) {
                    giftName = data.extras!!.getString("GiftName", "")
                    Log.e("GiftName", "" + giftName)
                }
            }
            if (data.extras!!.getString("GiftPhn", "") != null) {
                if (data.extras!!.getString("GiftPhn", "").isNotEmpty()) {
                    giftPhone = data.extras!!.getString("GiftPhn", "")
                    Log.e("GiftPhn", "" + giftPhone)
                }
            }
            // The extras are applied before the success handler runs, so the gift details and
            // payment option read there are the updated ones.
            prepareAnalyticsBundles()
            // When resultCode is non-zero and there are no extras, this block falls through to
            // return without reporting success or failure.
            fetchTransactionDetails(subscriptionViewModel.transactionId, amount.toString(), "true", false)
        }
        return
    }
    else if (requestCode == 101 || requestCode == 100) {
    if (requestCode == 101) {
        Log.e("HellloRzorPay6666", "hello")
        if (data != null && data.extras != null) {
            val txnId = data.extras!!.getString("txnId_Edu", "")
            if (txnId.isNotEmpty()) {
                subscriptionViewModel.transactionId = data.extras!!.getString("txnId_Edu", "")
            }
            val paymentOptionInString =
                data.extras!!.getString("paymentOptionInString", "")
            if (paymentOptionInString.isNotEmpty()) {
                Log.e("PaymentOptionIng1122", "" + couponText)
                couponText = data.extras!!.getString("paymentOptionInString", "")
            }
            if (data.extras!!.getString("GiftEmail", "") != null) {
                if (data.extras!!.getString("GiftEmail", "").isNotEmpty()) {
                    giftEmail = data.extras!!.getString("GiftEmail", "")
                    Log.e("GiftEmail", "" + giftEmail)
                }
            }
            if (data.extras!!.getString("GiftName", "") != null) {
                if (data.extras!!.getString("GiftName", "").isNotEmpty()) {
                    giftName = data.extras!!.getString("GiftName", "")
                    Log.e("GiftName", "" + giftName)
                }
            }
            if (data.extras!!.getString("GiftPhn", "") != null) {
                if (data.extras!!.getString("GiftPhn", "").isNotEmpty()) {
                    giftPhone = data.extras!!.getString("GiftPhn", "")
                    Log.e("GiftPhn", "" + giftPhone)
                }
            }
            prepareAnalyticsBundles()
        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                // On API 30 and above success is reported at once. Below that, a verifying screen
                // is shown and the success handler runs from a runnable after 5000 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fetchTransactionDetails(subscriptionViewModel.transactionId, amount.toString(), "true", false)
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.paymentStatusText.text = CommonUtil.getPaymentVerifyingText(requireActivity())
                    binding.loadingView.visibility = View.VISIBLE
                    binding.loadingView.playAnimation()
                    Handler().postDelayed(PlansPurchaseRunnable(this, 0), 5000L)
                }
                // This runs right after either branch, so on older APIs it runs before the delayed
                // success handler.
                logPurchaseEvent()
            }

            Activity.RESULT_CANCELED -> {
                Log.e("pay", "elseif_resultcanceld_fail")
                onTransactionFailedWithMessage("Transaction Cancelled")
            }

            // Result code 3 is treated as an SDK failure and is reported separately from a cancel.
            3 -> {
                Log.e("pay", "elseif_sdkuiFAil_fail")
                onTransactionFailedWithMessage("Transaction Failed")
            }
        }
    } else {
        // This branch is reached only when requestCode is 100, because the outer check admits only
        // 100 and 101. So the 555 test and the final else never match here.
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK) {
                openPaymentOtherOptions("", "", "")
            }
        } else if (requestCode == 100) {
            // Results for request 100 are forwarded to the Truecaller SDK while the fragment is
            // attached. An exception from the SDK is caught and printed so the fragment does not
            // crash.
            if (truecallerSdk != null && isAdded) {
                try {
                    truecallerSdk!!.onActivityResultObtained(
                        requireActivity(), requestCode, resultCode, data
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (resultCode == 3) {
                Log.e("pay", "elseif_resultcanceld_fail")
                try {
                    onTransactionFailedWithMessage("Transaction Cancelled")
                } catch (ex: Exception) {
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onTransactionFailed()
            } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 105) {
                onTransactionFailed()
            }
        }
    }
}
else {
    Log.e("HellloRzorPay55555", "hello")
    // Every other request code goes to the PayU helper, with a progress dialog shown first. When
    // payUtilUseCases is null the result is dropped.
    if (payUtilUseCases != null) {
        ProgressDialogHelper.show(requireActivity())
        payUtilUseCases!!.handleActivityResult(requestCode, resultCode, data)
    }
}
}

fun showExitDialog() {
    // The exit options are offered only when no payment is in progress and back has not already
    // been pressed. Otherwise the activity is closed directly.
    if (binding.paymentProgressLayout.visibility == View.GONE && !isBackPressed) {
        val exitPopupBinding: MultiLayoutViewBinding =
            MultiLayoutViewBinding.inflateInfinityDialog(layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(exitPopupBinding.root)
        builder.setCancelable(true)
        dialog = builder.create()

        // Only the first four exit options are listed. If exitPopupOptions is shorter, copyOf pads
        // the list with nulls.
        val itemArrayList: List<String> =
            ArrayList(
                listOf(
                    *Arrays.copyOf(
                        AppConstants.exitPopupOptions,
                        4
                    )
                )
            )
        val adapterSignUpErrors = ExitOptionsAdapter(
            requireActivity(), itemArrayList as ArrayList<String>
        )

        (exitPopupBinding.view2 as ListView).adapter = adapterSignUpErrors
        exitPopupBinding.view2.onItemClickListener = ExitPopupItemClickListener(this)

        try {
            if(isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                firebaseAnalytics2!!.logEvent("Sub_Exitpopup_view", null)

                dialog!!.show()

                if (dialog!!.window != null) {
                    val backgroundColorDrawable = ColorDrawable(Color.TRANSPARENT)
                    // The transparent inset leaves a 20 px margin around the dialog content on
                    // every side.
                    val insetDrawable = InsetDrawable(backgroundColorDrawable, 20)
                    dialog!!.window!!.setBackgroundDrawable(insetDrawable)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        requireActivity().finish()
    }
}



fun applyReferralCode(referralCode: String?, couponCode: String?) {
    if (isAdded) {
        // Without a network connection the referral request is skipped silently, and no callback
        // or message follows.
        if (!CommonUtil.isNetworkAvailable(requireContext())) return
        val commonParams = CommonParams.Builder()
        commonParams.add(userCacheManager!!.token, "token")
        commonParams.add(
            "YOUR_API_KEY", "apiKey"
        )
        commonParams.add(referralCode, "ReferralCode")
        commonParams.add(subscriptionViewModel.catId, "categoryId")
        commonParams.add(subscriptionViewModel.bundleId, "bundleId")
        commonParams.add(subscriptionViewModel.currencyType, "currencyType")
        // The built params go out as the request map. Their string form is also passed to the
        // callback along with both codes.
        val params = commonParams.build()
        RestClient.getApiService().applyReferral(params.map).enqueue(
            ApplyReferralCallback(
                this, referralCode, couponCode, requireActivity(), params.toString()
            )
        )
    }
}

    fun showShareDialog() {
        val shareDialogBinding = ShareDialogBinding.inflate(layoutInflater)

        val defaultPreferences = subscriptionViewModel.defaultPreferences
        val reward = defaultPreferences.getString("converted_earn_emoney", "")
        // The stored reward text replaces the default header amount when present; an empty or
        // missing value falls back to the fixed 50-rupee text.
        if (!(TextUtils.isEmpty(reward))) {
            val shareReward = String.format("Share with a Friend and Earn\n%s when they join", reward)
            (shareDialogBinding.shareHeaderText as TextView).text = shareReward
        } else {
            (shareDialogBinding.shareHeaderText as TextView).text = "Share with a Friend and Earn\n\u20b950 when they join"
        }
        shareDialogBinding.valmeRixShareText.setOnClickListener(CouponDialogClickListener(this, 1))
        shareDialogBinding.whatsAppShareText.setOnClickListener(CouponViewMoreClickListener(this, 1))
        shareDialogBinding.hideReferralIcon.setOnClickListener(MoreOptionsClickListener(this, 0))

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(shareDialogBinding.rootView)
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.let {
            try {
                // The dialog is shown only while the fragment is attached and the activity is
                // alive; showing on a finishing activity can throw, and such failures are ignored.
                if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    it.show()
                    it.window?.let { window ->
                        val height = ColorDrawable(Color.TRANSPARENT)
                        val heightWrapContent =
                            InsetDrawable(height, 20)
                        window.setBackgroundDrawable(heightWrapContent)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun createPaymentLink() {
        // A catId of "0" means no category, so no payment link is requested and nothing is shown.
        if (subscriptionViewModel.catId.equals("0", ignoreCase = true)) {
            return
        }

        // purchasedType -1 means not yet chosen; it is taken from the selected plan, falling back
        // to 1 when that plan or its value is null. With no plan selected (index -1) the -1 is
        // sent as is.
        if (subscriptionViewModel.purchasedType == -1 && selectedPlanIndex != -1) {
            subscriptionViewModel.purchasedType = (subscriptionViewModel.plans.value?.get(selectedPlanIndex)?.purchasedType ?: 1)
        }
        val builder = CommonParams.Builder()
        builder.add(userCacheManager?.getUserId(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(appliedCouponCode, "RefferalCode")
        builder.add(subscriptionViewModel.catId, "catId")
        builder.add(subscriptionViewModel.catName, "catName")
        builder.add(subscriptionViewModel.purchasedType, "PurchasedType")
        builder.add(subscriptionViewModel.bundleId, "bundleId")
        builder.add(subscriptionViewModel.currencyType, "currency")
        val param = CommonParams(builder)

        RestClient.getApiService().createDirectPaymentLink(param.map)
            .enqueue(object : ResponseResolver<PaymentLinkResponse?>(
                requireActivity(),
                true,
                true,
                "CreateDirectPaymentLink",
                param.toString()
            ) {
                override fun success(paymentLinkResponse: PaymentLinkResponse?) {
                    // A missing link becomes a single space rather than null, so the share
                    // listener always receives a non-null string.
                    var shortLink: String? = paymentLinkResponse?.link ?: " "
                    // The response can arrive after the fragment is detached; requireActivity()
                    // and layoutInflater would throw then, so the sheet is built only while added.
                    if (isAdded) {
                        bottomSheetDialog = BottomSheetDialog(requireActivity())
                        val layout: View = layoutInflater.inflate(R.layout.dialog_ask_someone_to_pay, null, false)
                        val binding = DialogAskSomeoneToPayBinding.bind(layout)
                        bottomSheetDialog!!.setCancelable(true)
                        bottomSheetDialog!!.setContentView(binding.root)
                        firebaseAnalytics!!.logEvent("Sub_halfScr_popup_ask_someone_view", null)
                        if (!subscriptionViewModel.isFirstFlag) {
                            binding.tv3.text = "Upon payment, your account will be upgraded"
                            binding.tvInfintyupgradetxt.visibility = View.GONE
                        }
                        binding.tvSEndUpiReq.setOnClickListener(PlansClickListener2(this@PlansPurchaseFragment, 2))
                        binding.tvShareAskToPayLink.setOnClickListener(
                            ClickListener(7, this@PlansPurchaseFragment, shortLink)
                        )
                        try {
                            // The sheet is shown only on a live activity; any exception from
                            // showing is swallowed so a late callback cannot crash the screen.
                            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                                bottomSheetDialog!!.show()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onError(error: APIError) {
                    // Retry once for bundle purchases.
                    if (retryCount < 1 && subscriptionViewModel.bundleId != 0) {
                        retryCount++
                        createPaymentLink()
                    }
                }
            })
    }

    fun updateSavings() {
        // The plan the learner picked (the "selectedPlan" extra's index only preselects a row).
        val selectedPlanIndex = selectedPlanIndex2
        // Coupon discount counts only while a coupon code is entered. Requires selectedPlanIndex
        // to be a valid index into plans and couponDiscount to be non-null, otherwise this throws.
        val couponDiscount = if (!TextUtils.isEmpty(couponCode)) {
            Math.round(plans!![selectedPlanIndex].couponDiscount!!.toDouble()).toInt()
        } else {
            0
        }
        val eMoneyDiscount = Math.round(plans!![selectedPlanIndex].usedEmoney.toDouble()).toInt()
        Log.e(
            "totalsaving",
            "__" + couponDiscount + "__" + eMoneyDiscount + "___" + plans!![selectedPlanIndex].couponDiscount + "__" + plans!![selectedPlanIndex].usedEmoney
        )
        // Both parts are rounded before adding, e.g. coupon 49.6 and e-money 10.4 give 50 + 10 =
        // 60. A total of zero or less hides the savings row.
        savedAmount = couponDiscount + eMoneyDiscount
        if (savedAmount > 0) {
            binding.layoutSavings.tvSavings.text =
                String.format("Your additional savings: %s%s", currencySymbol, savedAmount)
            binding.layoutSavings.llSavings.visibility = View.VISIBLE
        } else {
            binding.layoutSavings.llSavings.visibility = View.GONE
        }
    }

    /**
     * Loads the bundle's image, badge and included items via GetBundleDetails.
     */
    fun loadBundleDetails(bundleId: Int) {
        if (CommonUtil.isNetworkAvailable(requireContext())) {
            // Bundle id 0 means no bundle, so no request is made.
            if (bundleId == 0) return

            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(userCacheManager?.getUserId(), "token")
            builder.add(bundleId, "bundleId")
            val req = CommonParams(builder)
            Log.e(" subscriptionVundleId", bundleId.toString() + "")

            RestClient.getApiService().getPackageDetails(req.map).enqueue(object : ResponseResolver<BundleDetails?>(
                requireActivity(),
                "GetBundleDetails",
                req.toString()
            ) {
                override fun success(t: BundleDetails?) {
                    if (!isAdded) return
                    // The bundle image is loaded here only when AppConstants.bundleImageUrl is
                    // empty, so a preset image is not overwritten; the isAdded, isFinishing and
                    // isDestroyed checks keep Picasso from targeting a view of a gone activity.
                    if (TextUtils.isEmpty(AppConstants.bundleImageUrl) && isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        if (!TextUtils.isEmpty(t?.imageUrl)) {
                            Picasso.get().load(t?.imageUrl).fit().placeholder(R.drawable.no_image_icon)
                                .into(binding.layoutBundleHeader.ivBundleImage, null)
                        }
                    }
                    if (!TextUtils.isEmpty(t?.badgeUrl)) {
                        binding.layoutBundleHeader.ivBadge.visibility = View.VISIBLE
                        badgeUrl = t?.badgeUrl
                    } else {
                        binding.layoutBundleHeader.ivBadge.visibility = View.GONE
                    }
                    if (t?.items != null) {
                        val list = t?.items
                        // An empty item list leaves the previous items and views untouched.
                        if (list != null && list.size == 0) return
                        // The list is cleared and refilled in place because the adapter holds this
                        // same list instance; replacing the list would leave the adapter showing
                        // stale data.
                        bundleItems.clear()
                        bundleItems.addAll(t?.items!!)
                        binding.bundleItemsTitle.visibility =  View.VISIBLE
                        binding.rvBundleItems.visibility = View.VISIBLE
                        binding.rvBundleItems.layoutManager = GridLayoutManager(requireActivity(), 3)

                        binding.tvViewMore.setOnClickListener(PlansClickListener(this@PlansPurchaseFragment,3))

                        Log.e("sss","ada"+offerAdapter)
                        // The adapter is created once and reused on later loads; only its cap and
                        // data refresh.
                        if (offerAdapter == null) {
                            offerAdapter = VerticalCourseAdapter(requireActivity(), bundleItems)
                            binding.rvBundleItems.adapter = offerAdapter
                        }
                        // Show at most nine items and reveal the view-more button beyond that.
                        if (bundleItems.size > 9) {
                            // The cap of 9 fills three rows of the 3-column grid; any more items
                            // are reached through the view-more button.
                            offerAdapter?.maxItemCount = 9
                            binding.tvViewMore.visibility =  View.VISIBLE
                        } else {
                            binding.tvViewMore.visibility =  View.GONE
                            offerAdapter?.maxItemCount = bundleItems.size
                        }
                        offerAdapter?.notifyDataSetChanged()

                    }
                }

                override fun onError(error: APIError) {
                }
            })
        }
        Log.e("llll","apicalledd----")
    }

    /**
     * Refresh UI based on current plan + subscription state
     */
    fun refreshPlanViews() {
        // Determine which container should be visible
        if (subscriptionViewModel.isActive) {
            binding.activePlanLayout.visibility = VISIBLE
            binding.planHeader.coursesLayout.visibility = GONE
            binding.planDetails.coursesLayout.visibility = GONE
        } else {
            binding.planHeader.coursesLayout.visibility = VISIBLE
            binding.activePlanLayout.visibility = GONE
        }

        // ====== Update plan info TextViews ======
        if (selectedPlanIndex2 < (plans?.size ?: 0)) {
            if (!plans?.get(selectedPlanIndex2)?.getTitle().isNullOrEmpty()) {
                Log.e("helloPlans1", "hello${plans?.get(selectedPlanIndex2)?.getFilterForCourses()?.size}")

                if (plans?.get(selectedPlanIndex2)?.getCourseCount() == 1) {
                    binding.planDetails.tvCourseCount.text = "Includes 1 Course"
                    binding.planHeader.tvCoursesIncluded.text = String.format(
                        "Courses included for\n%s",
                        planSubtitle
                    )
                    if (subscriptionViewModel.isLoading.value == true)
                        binding.tvCoursesBadge.visibility = INVISIBLE
                } else if (selectedPlanIndex2 < (plans?.size ?: 0)) {
                    // The non-null assertion throws when the plan's course count is null.
                    if (plans?.get(selectedPlanIndex2)?.getCourseCount()!! > 1) {
                        binding.planDetails.tvCourseCount.text = String.format(
                            "Includes %d+ Courses",
                            plans?.get(selectedPlanIndex2)?.getCourseCount()
                        )
                        if (subscriptionViewModel.isLoading.value == true)
                            binding.tvCoursesBadge.visibility = VISIBLE
                    }
                }

                // This assignment replaces the text set for the single-course case above, so the
                // header always ends up with the count-based wording.
                binding.planHeader.tvCoursesIncluded.text =
                    if ((plans?.get(selectedPlanIndex2)?.getCourseCount() ?: 0) == 1) {
                        String.format(
                            "Courses included for\n%s",
                            planSubtitle
                        )
                    } else {
                        String.format(
                            "Includes %d+ Courses for\n%s",
                            plans?.get(selectedPlanIndex2)?.getCourseCount(),
                            planSubtitle
                        )
                    }

                if (subscriptionViewModel.isFirstFlag)
                    binding.tvCoursesBadge.text = String.format(
                        "Includes %d+ Courses",
                        plans?.get(selectedPlanIndex2)?.getCourseCount()
                    )
            } else binding.planDetails.coursesLayout.visibility = GONE
        } else binding.planDetails.coursesLayout.visibility = GONE

        // ====== Subscription packages ======
        val planSubtitle = planSubtitle.toString()
        // Removes every "For" in the subtitle, not only a leading one, so "For Class 10" becomes "
        // Class 10".
        val subPackage =
            if (!TextUtils.isEmpty(planSubtitle)) planSubtitle.replace("For", "") else planSubtitle
        binding.planDetails.tvAboutInfinity.text = "About Zenith Pass for\n${subPackage}"
        // The shared item list is cleared and refilled in place so the existing adapter sees the
        // new plan's courses after the notify call.
        subscriptionViewModel.items.let {
            it.clear()
            // Unlike the guarded block above, this line runs without the bounds or title check and
            // asserts a non-null course filter.
            it.addAll(plans?.get(selectedPlanIndex2)?.getFilterForCourses()!!)
            courseAdapter?.notifyDataSetChanged()
        }

        // A plan with zero courses hides both course sections and skips adapter setup and the
        // course-list request entirely.
        if (plans?.get(selectedPlanIndex2)?.getCourseCount() == 0) {
            binding.planDetails.coursesLayout.visibility = GONE
            binding.planHeader.coursesLayout.visibility = GONE
            return
        }

        if (subscriptionViewModel.getSubscriptionDetailValue()?.isShowCourseList() == true) {
            // A new adapter is built over the same shared item list on every refresh, replacing
            // the one notified above.
            courseAdapter = CategoryAdapter5(subscriptionViewModel.items, this)
            if (subscriptionViewModel.isActive) {
                loadBundleDetails(
                    subscriptionViewModel.items[0].getBundleId() ?: subscriptionViewModel.bundleId
                )
                if ((plans?.get(selectedPlanIndex2)?.getCourseCount() ?: 0) > 0) {
                    binding.tvIncludedCourses.text = String.format(
                        "Includes %s Courses",
                        plans?.get(selectedPlanIndex2)?.getCourseCount()
                    )
                } else {
                    binding.tvIncludedCourses.text = String.format(
                        "Includes %s Course",
                        subscriptionViewModel.getSubscriptionDetailValue()?.getCourseCount()
                    )
                }

                // The horizontal category row is shown only with more than one item, and only for
                // an active subscription.
                if (subscriptionViewModel.items.size > 1) {
                    Log.e("ppppp", "_courseCategories_coursecount_true${courseAdapter?.getItemCount()}")
                    binding.rvCourseCategories.visibility = VISIBLE
                    binding.rvCourseCategories.layoutManager =
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                    binding.rvCourseCategories.adapter = courseAdapter
                    binding.planHeader.categoriesLayout.visibility = VISIBLE
                }
            }

            if (subscriptionViewModel.items.size > 1) {
                binding.planDetails.rvCourses.visibility = VISIBLE
                binding.rvCourseCategories.visibility = VISIBLE
                binding.planHeader.rvCourses.visibility = VISIBLE
            } else {
                binding.planHeader.rvCourses.visibility = GONE
                binding.planDetails.rvCourses.visibility = GONE
                binding.rvCourseCategories.visibility = GONE
            }

            // Nested scrolling is turned off so the horizontal lists do not take vertical scroll
            // from the enclosing page.
            binding.planDetails.rvCourses.isNestedScrollingEnabled = false
            binding.planHeader.rvCourses.isNestedScrollingEnabled = false
            binding.planDetails.rvCourses.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            binding.planHeader.rvCourses.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            binding.planDetails.rvCourses.adapter = courseAdapter
            binding.planHeader.rvCourses.adapter = courseAdapter

            Log.e("planpurchase", "called 6906 apiCallToGetCourseListWithBundleId")
            // This request is sent on every refresh that shows the course list and asserts the
            // first item's bundle id is non-null.
            apiCallToGetCourseListWithBundleId(subscriptionViewModel.items[0].getBundleId()!!)
        } else {
            binding.planHeader.rvCourses.visibility = GONE
            binding.planDetails.rvCourses.visibility = GONE
        }

        // The vertical list is updated only while attached, since the adapter work needs the
        // hosting activity.
        if (isAdded)
            updateVerticalCourseAdapter(subscriptionViewModel.courses)
    }

    fun apiCallForSubscriptionData() {
        if (!TextUtils.isEmpty(lockedContentType)) {
            isLockedDialogShown = true
            val bl = LockedContentBinding.inflate(layoutInflater)
            // Later checks override earlier ones, so a type containing both "Test" and "Video"
            // ends up as "video"; "Feature" or "Messaging" wins over every other match.
            var module = if (lockedContentType!!.contains("Test")) "test" else "document"
            if (lockedContentType!!.contains("Video")) module = "video"
            if (lockedContentType!!.contains("Flashcard")) module = "flashcard"
            if (lockedContentType!!.contains("Feature") || lockedContentType!!.contains("Messaging")) module = "feature"
            bl.primaryText.text = "Locked $module"
            // An empty category name falls back to the stored "catName", keeping the current value
            // as the default when the key is absent.
            if (TextUtils.isEmpty(subscriptionViewModel.catName))
                subscriptionViewModel.catName = subscriptionViewModel.defaultPreferences.getString(
                    "catName", subscriptionViewModel.catName
                )!!
            bl.contentText.text =
                "This $module can be accessed after unlocking this package."

            alertDialog = AlertDialog.Builder(requireActivity())
                .setView(bl.rootLayout).create()

            // The dialog is always created but only shown while the fragment is attached and the
            // activity is alive, which avoids showing a window on a finishing activity.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                alertDialog!!.window!!.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 5))
                alertDialog!!.show()
            }

            bl.descriptionText.setOnClickListener {
                alertDialog?.dismiss()
            }
        }

        if (!CommonUtil.isNetworkConnected(requireContext())) return

        // These ids are stored before the request is built, and only when the network check has
        // passed; with no connection the method returns after the locked dialog and nothing is
        // saved or fetched.
        subscriptionViewModel.defaultPreferences.edit()
            .putInt("subscription_last_bundleId", subscriptionViewModel.bundleId).apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("subscription_last_CatId", subscriptionViewModel.catId).apply()

        CommonParams(CommonParams.Builder().apply {
            putParam(userCacheManager?.getUserId(), "token")
            putParam("<API_KEY>", "apiKey")
            putParam(subscriptionViewModel.catId, "catid")
            putParam(subscriptionViewModel.catName, "catname")
            putParam(subscriptionViewModel.courseId, "course")
            putParam(subscriptionViewModel.bundleId, "bundleId")
            putParam(subscriptionViewModel.referralCode, "invitecode")
            putParam(subscriptionViewModel.currencyType, "selectedcurrency")
            putParam(analyticsTrackingParams, "url")
        }).apply {

            appliedCouponCode = subscriptionViewModel.referralCode ?: ""

            try {
                val durationHours = (System.currentTimeMillis() - subscriptionViewModel.defaultPreferences.getLong(
                    "subscription_cached_hitting_date", 0))

                // Reuse the cached response when the same request was sent within the last day
                if (this.getMap().toString().equals(subscriptionViewModel.defaultPreferences.getString("subscription_last_request", ""), ignoreCase = true) && durationHours != 0L && durationHours < 24 * 60 * 60 * 1000) {
                    val jsonData = subscriptionViewModel.defaultPreferences.getString("subscription_cached_data", "")

                    binding.loadingView.visibility = GONE

                    val json = Gson()
                    val type = object : TypeToken<SubscriptionPaymentData>() {}.type
                    // Gson returns null for an empty string, so a missing cache entry posts a null
                    // detail to observers rather than throwing.
                    val cachedResponse = json.fromJson<SubscriptionPaymentData?>(jsonData, type)

                    subscriptionViewModel.subscriptionDetail.postValue(cachedResponse)

                } else {
                    // The timestamp and request key are written before the fetch is started, so a
                    // failed or empty fetch still counts as a fresh hit and the next identical
                    // call within a day reads whatever "subscription_cached_data" holds.
                    subscriptionViewModel.defaultPreferences.edit().putLong(
                        "subscription_cached_hitting_date", System.currentTimeMillis()).apply()
                    subscriptionViewModel.defaultPreferences.edit().putString(
                        "subscription_last_request", this.getMap().toString()).apply()

                    subscriptionViewModel.fetchSubscriptionDetail(this.getMap())

                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onTransactionFailed() {
        if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
            Log.e("paypal22", "hello")
            // The flag passed is the inverse of isPaypal(); the assertion throws when isPaypal()
            // returns null.
            handleFailedPayment(!subscriptionViewModel.getSubscriptionDetailValue()?.isPaypal()!!)
            saveFailedPaymentPreferences()
        }
        notifyPaymentCancelled("Transaction Cancelled");
        // The popup counter is reset to 0 and the current bundle id saved so the failure reminder
        // can refer to the bundle that failed.
        subscriptionViewModel.defaultPreferences.edit().putInt(
            "failed_popup_shown_count", 0
        ).apply()
        Log.e("btm bundlid plan", "4870_saving${subscriptionViewModel.bundleId}")

        subscriptionViewModel.defaultPreferences.edit().putInt(
            "failed_bundle_id", subscriptionViewModel.bundleId
        ).apply()

        // Scheduling runs even when no subscription detail is loaded; failureKey may be null here.
        scheduleFailureAlarm(failureKey)
        // Both loggers are asserted non-null, so they must be set before any payment callback
        // arrives.
        facebookLogger!!.logEvent("Transaction Failed", facebookParams)
        firebaseAnalytics2!!.logEvent("Transaction_Failed", analyticsParams)
    }

    fun fetchUserInfo(isToCloseActivity: Boolean,forceRefresh: Boolean) {
        // Nothing is requested when offline or when the fragment is detached or its activity is
        // finishing or destroyed.
        if (CommonUtil.isNetworkConnected(requireContext()) && isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            val requestBodyMap = CommonParams(CommonParams.Builder().apply {
                putParam("<API_KEY>", "apiKey")
                putParam(userCacheManager!!.getUserLongId(), "userid")
                putParam(userCacheManager!!.getUserId(), "token")
            })
            val call = RestClient.getApiService().getUserInfo(
                requestBodyMap.getMap()
            )
            // The callback receives the request body's string form, not the map sent.
            call.enqueue(UserInfoCallback(this,isToCloseActivity,forceRefresh, requireActivity(),requestBodyMap.toString()))
        }
    }

    fun onTransactionFailedWithMessage(mess: String) {
        // Only an explicit false triggers phone verification; a null user or a null flag skips it.
        if (userCacheManager!!.getUserData()?.isPhoneVerified() == false) {
            // Truecaller is used only when its OAuth flow is usable and the number was not already
            // verified; otherwise the in-app verification screen opens.
            if (truecallerSdk?.isOAuthFlowUsable() == true && !subscriptionViewModel.defaultPreferences.getBoolean("number_already_verified", false)) {
                firebaseAnalytics2!!.logEvent("Phone_truecaller_view", null)
                truecallerSdk!!.getAuthorizationCode(requireActivity())
            } else {
                val intent1 = Intent(
                    requireActivity(),
                    PhoneVerifyActivity::class.java
                )
                intent1.putExtra("isSuccess", false)
                intent1.putExtra("header", "Please share your contact details so that we can get back to you")
                if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
                    // Missing title or icon are sent as empty strings so the extras are always
                    // present when a detail exists.
                    intent1.putExtra(
                        "BundleTitle",
                        if (subscriptionViewModel.getSubscriptionDetailValue()?.getBundleTitle() != null) subscriptionViewModel.getSubscriptionDetailValue()?.getBundleTitle() else ""
                    )
                    intent1.putExtra(
                        "BundleIcon",
                        if (subscriptionViewModel.getSubscriptionDetailValue()?.getBundleIcon() != null) subscriptionViewModel.getSubscriptionDetailValue()?.getBundleIcon() else ""
                    )
                }
                startActivity(intent1)
            }
        }
        // Verification and failure bookkeeping both run; the failure path runs whether or not the
        // verification screen was opened.
        if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
            Log.e("paypal22", "hello")
            handleFailedPayment(!subscriptionViewModel.getSubscriptionDetailValue()?.isPaypal()!!)
            saveFailedPaymentPreferences()
        }
        notifyPaymentCancelled(mess);
        subscriptionViewModel.defaultPreferences.edit().putInt(
            "failed_popup_shown_count", 0
        ).apply()
        subscriptionViewModel.defaultPreferences.edit().putInt(
            "failed_bundle_id", subscriptionViewModel.bundleId
        ).apply()
        Log.e("btm bundlid plan", "4919_saving${subscriptionViewModel.bundleId}")

        scheduleFailureAlarm(failureKey)

        facebookLogger!!.logEvent("Transaction Failed", facebookParams)
        firebaseAnalytics2!!.logEvent("Transaction_Failed", analyticsParams)
    }

    fun convertAmount(finalAmount: Double, updateUi: Boolean) {
        // The cached subscription data is dropped before converting, so the next read cannot show
        // prices in the old currency.
        subscriptionViewModel.defaultPreferences.edit().remove("subscription_cached_data").apply()

        val params = CommonParams.Builder()
            .add(userCacheManager!!.getToken(), "token")
            .add("YOUR_API_KEY", "apiKey")
            .add(if(!TextUtils.isEmpty(subscriptionViewModel.currencyType)) subscriptionViewModel.currencyType!!.uppercase(
                    Locale.ROOT) else "", "oldcurrencyType")
            .add(newCurrencyType, "newcurrencyType")
            .add(finalAmount.toString(), "finalAmount")
            .add(actualAmount.toString(), "showingAmount")
            .add(additionalDiscount, "additionalDiscount")
            .build()
        val apiCall = RestClient.getApiService().getConvertionAmount(params.map)
        apiCall.enqueue(CurrencyConversionResolver(
            requireActivity(),
            this,
            params.toString(),
            updateUi
        ))
    }

    fun logPurchaseEvent(){
        Log.e("HelloPAYUU", "4444__txn" + subscriptionViewModel.transactionId)
        facebookLogger!!.logPurchase(
            BigDecimal.valueOf(amount),
            Currency.getInstance(subscriptionViewModel.currencyType!!.uppercase(Locale.getDefault())),
            facebookParams
        )

        firebaseAnalytics2!!.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsParams)
        Log.e(logTag, "triggger-- PURCHASE_EVENT")
    }

    fun apiCallToGetCourseListWithBundleId(bundleId: Int){
        val prefKey = "BundleCourse$bundleId"
        // Check if cached data already exists - no need to hit API
        val cachedJson = subscriptionViewModel.defaultPreferences.getString(prefKey, null)
        val type = object : TypeToken<List<Course?>?>() {}.type
        // Also respect the 24-hour API call throttle
        val lastApiCallTime = subscriptionViewModel.defaultPreferences.getLong("BundleCourseApiHit$bundleId", 0L)
        // Serve the cached course list only when it is non-empty and the last fetch for this
        // bundle was under 24 hours ago (86,400,000 ms); a missing timestamp reads as 0, so the
        // age is huge and the network branch runs.
        if(cachedJson != null && cachedJson.isNotEmpty() && System.currentTimeMillis() - lastApiCallTime < 24 * 60 * 60 * 1000) {
            subscriptionViewModel.courseList.clear()
            // The list is cleared first so a cache hit replaces the old courses rather than
            // appending to them.
            subscriptionViewModel.courseList.addAll(Gson().fromJson<Collection<Course>>(cachedJson, type))
            updateVerticalCourseAdapter(subscriptionViewModel.courseList)
        } else {
            // With no cache hit and no network the method returns silently, and the adapter keeps
            // whatever it showed before.
            if (!CommonUtil.isNetworkConnected(requireContext())) return
            Log.e("planpurch", "apiCallToGetCourseListWithBundleId called $bundleId")
            val params = CommonParams.Builder()
                .add(userCacheManager!!.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(bundleId, "bundleId")
                .add(subscriptionViewModel.currentBundleId, "bundleId_main")
                .add(subscriptionViewModel.catId, "cat_id_main")
                .build()
                .map
            Log.e("planpurch", "apiCallToGetCourseListWithBundleId called ${params.keys}")
            // The request runs off the main thread and the observer is called back on the main
            // thread, so it may touch views directly.
            RestClient.getApiService().getCourseListWithBundleId(params)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BundleCourseObserver(this, bundleId))
        }
    }

    fun updateCouponUi() {
        // The plan the learner picked (the "selectedPlan" extra's index only preselects a row).
        val selectedPlanIndex = selectedPlanIndex2
        // The broad catch also covers no plan being picked yet (-1: the earlier index lookups
        // then throw) and plans being null; everything after the failing line is skipped and the
        // panel is left half updated.
        try {
            Log.e("rrrrr" + subscriptionViewModel.defaultPreferences.getString("valid_coupon_code",""), "__" + couponCode + "___" + plans!![
                selectedPlanIndex].getUsedEmoney() + "___" + plans!![selectedPlanIndex].getDiscount()
            )
            // With no plan discount and no applied coupon on screen, any stale coupon is cleared
            // and the discount row hidden.
            if (plans!![selectedPlanIndex].getDiscount() == 0.0 && binding.layoutAppliedCoupon.llAppliedCoupon.visibility == View.GONE) {
                removeAppliedCoupon()
                binding.layoutPriceDetails.llDiscount.visibility = View.GONE
                Log.e("rrrrr", "___coupon___" + "true")
            } else {
                Log.e("rrrrr", "__" + "false")
                binding.layoutPriceDetails.llDiscount.visibility = View.VISIBLE
                binding.llCoupon.visibility = View.GONE

            }
            Log.e(
                "rrrrr",
                "cached true" + "_visibility" + binding.layoutAppliedCoupon.llAppliedCoupon.visibility + "__" + couponApplied
            )

            // An applied coupon on screen hides the discount row and the coupon entry, even if the
            // branch above had just shown the discount row.
            if (binding.layoutAppliedCoupon.llAppliedCoupon.visibility == View.VISIBLE) {
                Log.e("rrrrr", "cached true")
                binding.layoutPriceDetails.llDiscount.visibility = View.GONE
                binding.llCoupon.visibility = View.GONE
            }
            binding.layoutPriceDetails.llCouponDiscount.visibility = View.VISIBLE
            // Both empty and "0" mean no coupon, so the coupon discount is saved only when there
            // is a real value.
            if(!TextUtils.isEmpty(couponCode) && !couponCode.equals("0" ,ignoreCase = true)){
                if (subscriptionViewModel.referralCode != "") {
                    subscriptionViewModel.defaultPreferences.edit()
                        .putString("valid_coupon_code", subscriptionViewModel.referralCode).apply()
                }
                subscriptionViewModel.defaultPreferences.edit()
                    .putString("valid_coupon_code_discount", couponCode).apply()
            }
            // The promo type is compared case-sensitively by prefix: LAUNCH keeps the existing
            // label, Lowest shows the discounted label, and everything else, including a missing
            // promo type, shows the flash sale label.
            if ((!TextUtils.isEmpty(subscriptionViewModel.getSubscriptionDetailValue()?.getPromoType())
                        && subscriptionViewModel.getSubscriptionDetailValue()?.getPromoType()!!
                    .startsWith("LAUNCH", ignoreCase = false))
            ) {
                // Launch promos keep the current price label
            } else if ((!TextUtils.isEmpty(subscriptionViewModel.getSubscriptionDetailValue()?.getPromoType()) && subscriptionViewModel.getSubscriptionDetailValue()?.getPromoType()!!.startsWith("Lowest", ignoreCase = false))) {
                binding.layoutPriceDetails.tvPriceLabel.text = "Discounted Price"
            } else {
                binding.layoutPriceDetails.tvPriceLabel.text = "Flash Sale Price"
            }
            // Used e-money of "0" or empty hides the row; otherwise it is rounded up for display,
            // so "12.3" shows as "- ₹13" with a ₹ symbol.
            if (selectedPlanIndex != -1 && !TextUtils.isEmpty(plans!![selectedPlanIndex].getUsedEmoney()) && plans!![
                    selectedPlanIndex
                ].getUsedEmoney() != "0"
            ) {
                binding.layoutPriceDetails.llEmoneyDiscount.visibility = View.VISIBLE
                binding.layoutPriceDetails.llDiscount.visibility = View.VISIBLE
                binding.layoutPriceDetails.tvEmoneyDiscount.text = String.format(
                    "- %s%s",
                    currencySymbol,
                    ceil(plans!![selectedPlanIndex].getUsedEmoney().toDouble()).toInt()
                )
            } else {
                binding.layoutPriceDetails.llEmoneyDiscount.visibility = View.GONE
            }
            binding.layoutPriceDetails.tvCouponDiscount.text =
                String.format("- %s%s", currencySymbol, computeAmount())
            // With no coupon code the coupon row follows the plan discount alone; a real coupon
            // code always shows the row.
            if (TextUtils.isEmpty(couponCode) || couponCode.equals("0", ignoreCase = true)) {
                if (plans!![selectedPlanIndex].getDiscount() == 0.0) binding.layoutPriceDetails.llCouponDiscount.visibility =
                    View.GONE else binding.layoutPriceDetails.llCouponDiscount.visibility = View.VISIBLE
            } else binding.layoutPriceDetails.llCouponDiscount.visibility = View.VISIBLE
            binding.layoutPriceDetails.llPriceDetails.visibility = View.VISIBLE
            if (selectedPlanIndex != -1) {
                binding.layoutPriceDetails.tvOriginalPrice.text = String.format(
                    " %s%s",
                    currencySymbol,
                    plans!![selectedPlanIndex].getOriginalPrice()
                )
                // The struck-through price is shown only when a showing price exists and is higher
                // than the plan price; otherwise both price views keep their previous text.
                if (plans!![selectedPlanIndex].getShowingprice() != 0.0 && plans!![
                        selectedPlanIndex
                    ]
                        .getShowingprice() > plans!![selectedPlanIndex].getPrice()
                ) {
                    val tempAmount = currencySymbol + priceFormat.format(plans!![selectedPlanIndex].getShowingprice())
                    val orignAmount = currencySymbol + calculateTotalAmount(java.lang.Double.valueOf(plans!![selectedPlanIndex].getOriginalPrice()))
                    val spannable = SpannableString(tempAmount)
                    // The strike covers the whole text, symbol included.
                    spannable.setSpan(StrikethroughSpan(), 0, tempAmount.length, 0)
                    binding.layoutPriceDetails.tvStrikePrice.text = spannable
                    binding.layoutPriceDetails.tvFinalPrice.text = orignAmount
                }

                // A plan type of 1 removes any applied coupon and hides the coupon discount row,
                // because coupons are not accepted on monthly plans; other types restore the
                // normal referral prompt.
                if (plans!![selectedPlanIndex].getPlanType() == 1) {
                    removeAppliedCoupon()
                    binding.tvReferralCode.text = "Coupon codes can’t be applied on Monthly plans"
                    binding.tvReferralCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_info_outline_black_24dp,
                        0,
                        0,
                        0
                    )
                    binding.layoutPriceDetails.llCouponDiscount.visibility = View.GONE
                } else {
                    binding.tvReferralCode.text = getString(R.string.have_referral_code)
                    binding.tvReferralCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_discount_small,
                        0,
                        R.drawable.next_arrow,
                        0
                    )
                }
            }

            // Savings are recomputed last, after every row's visibility has been settled.
            updateSavings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    fun submitProblem(text: String, isCallBack: Boolean) {
        val params = CommonParams.Builder()
            .add(userCacheManager!!.getToken(), "token")
            .add("YOUR_API_KEY", "apiKey")
            .add(4, "stepOneValue")
            .add(0, "stepTwoValue")
            .add(text, "textData")
            .build()
        val apiCall = RestClient.getApiService().submitProblemDuringPayment(params.map)
        apiCall.enqueue(ProblemReportCallback(requireActivity(), this, params.toString(), isCallBack))
    }



    /**
     * Everything needed to show and retry a failed payment is saved under the "failed_" keys. Each
     * apply() writes asynchronously, so a reader in the same process still sees the new values
     * straight away.
     */
    fun saveFailedPaymentPreferences() {
        subscriptionViewModel.defaultPreferences.edit()
            .putBoolean("failed_payment_razor_pay", hasInternationalPrices).apply()
        subscriptionViewModel.defaultPreferences.edit().putBoolean(
            "failed_payment_paypal", isSubscriptionActive
        ).apply()

        subscriptionViewModel.defaultPreferences.edit().putBoolean(
            "failed_payment_ip", subscriptionViewModel.getSubscriptionDetailValue()?.isInternationalPayment()!!
        ).apply()

        subscriptionViewModel.defaultPreferences.edit().putString("failed_bundle_image", subscriptionViewModel.getSubscriptionDetailValue()?.getBundleImage()).apply()

        bundleTitle2 =
            if (subscriptionViewModel.getSubscriptionDetailValue()?.isInfinityBundle()!!) subscriptionViewModel.getSubscriptionDetailValue()?.getBundleTitle()!!
            else getString(R.string.valmerix_infinity)
            Log.e("yysdhsd", "$bundleTitle2..$forClassName")
            // "ValmeRix Infinity Package for X" becomes "Package for X"; every "For" in the class
            // name is removed, not only the leading one, so "For Class 10" becomes " Class 10"
            // with a leading space.
            if (bundleTitle2.startsWith("ValmeRix Infinity Package for", ignoreCase = false)) {
                bundleTitle2 = bundleTitle2.replace("ValmeRix Infinity ", "")
            }
            if (forClassName.startsWith("For", ignoreCase = false)) {
                forClassName = forClassName.replace("For", "")
            }
            var bundleInfo = ""
            // The Class test runs after the "For" removal, so a name that began with "For Class"
            // loses its leading space first only if it had none; " Class 10" does not start with
            // "Class" and falls to the title form.
            bundleInfo = if (forClassName.startsWith("Class", ignoreCase = false)) {
                "Package for $forClassName"
            } else {
                "$bundleTitle2 for $forClassName"
            }
            subscriptionViewModel.defaultPreferences.edit().putString(
                "failed_bundle_title", bundleInfo
            ).apply()

        // Both gateway ids are non-null asserted, so a subscription without a default gateway
        // throws here.
        subscriptionViewModel.defaultPreferences.edit().putInt("failed_default_payment_gateway_phonepe", subscriptionViewModel.getSubscriptionDetailValue()?.getDefaultPaymentGateway()?.getPhonePeId()!!).apply()
        subscriptionViewModel.defaultPreferences.edit().putInt("failed_default_payment_gateway_gpay", subscriptionViewModel.getSubscriptionDetailValue()?.getDefaultPaymentGateway()?.getGpayId()!!).apply()

        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_courseid", subscriptionViewModel.courseId)
            .putString("failed_catid", subscriptionViewModel.catId)
            .putString("failed_cat_name", subscriptionViewModel.catName)
            .putInt("failed_purchased_type", subscriptionViewModel.purchasedType)
            .apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_currency_type", subscriptionViewModel.currencyType)
            .putString("failed_bundle_end_date", bundleEndDate)
            .putString("failed_actual_amount", actualAmount.toString())
            .apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_invite_token", subscriptionViewModel.referralCode)
            .putString("failed_final_amount", "" + amount)
            .apply()
        subscriptionViewModel.defaultPreferences.edit()
            .putString("failed_gift_name", giftName)
            .putString("failed_gift_email", giftEmail)
            .putString("failed_gift_phone", giftPhone)
            .putString("failed_currency_symbol", currencySymbol)
            .apply()

            Log.d("PaymentBase_", "updateFailedPreferencesOnBackPress: .ddcdcdcd......${subscriptionViewModel.defaultPreferences.getString("failed_currency_symbol", "_")}")

            subscriptionViewModel.defaultPreferences.edit()
            .putString("support_contact_number", subscriptionViewModel.getSubscriptionDetailValue()?.getSupportContactNumber())
            .apply()

        // The whole gateway object is also stored as JSON; Gson writes "null" when it is absent.
        val sharedPreferenceGatewayString =  Gson().toJson(subscriptionViewModel.getSubscriptionDetailValue()?.getDefaultPaymentGateway())
        subscriptionViewModel.defaultPreferences.edit().putString("failed_sahred_pref_gateway", sharedPreferenceGatewayString) .apply()

        subscriptionViewModel.defaultPreferences.edit().putInt("failed_bundle_id", subscriptionViewModel.currentBundleId).apply()
        Log.e("btm bundlid plan 5360", "_saving" + subscriptionViewModel.currentBundleId)

    }
    fun submitPaymentDetails() {
        val paymentThrough = CommonUtil.getPaymentThrough(paymentMode)

        val params = CommonParams.Builder()
            .add(userCacheManager!!.getToken(), "token")
            .add("YOUR_API_KEY", "apiKey")
            .add(subscriptionViewModel.transactionId, "txnid")
            .add(subscriptionViewModel.courseId, "CourseId")
            .add("", "contentType")
            .add("", "ContentId")
            .add(subscriptionViewModel.catId, "CatId")
            .add(subscriptionViewModel.catName, "CatName")
            .add(subscriptionViewModel.purchasedType, "PurchasedType")
            .add(subscriptionViewModel.referralCode, "ReferralCode")
            .add(paymentThrough, "PaymentThrough")
            .add(giftName, "GiftName")
            .add(giftEmail, "GiftEmail")
            .add(giftPhone, "GiftPhn")
            .add(subscriptionViewModel.currentBundleId, "bundleId")
            .build()
            .map
        // payUtilUseCases must be set before this runs, or the !! throws; the empty contentType
        // and ContentId are still sent as keys.
        val utility = payUtilUseCases!!
        utility.addPhonePeTransaction(params)
    }




    fun updateVerticalCourseAdapter(courses: ArrayList<Course>?) {
        if (isAdded) {
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            val gridLayoutManager2 = GridLayoutManager(requireContext(), 3)

            binding.coursesLayout.rvCourses.layoutManager = gridLayoutManager
            val maxItems = 9
            // The heading text is built here but not shown.
            if (courses != null && courses.size == 1) {
                String.format("Courses included for\n%s", planSubtitle)
            } else {
                String.format("Includes %d+ Courses for\n%s", courses?.size, planSubtitle)
            }

            binding.coursesBottomLayout.rvCourses.layoutManager = gridLayoutManager2

            val coursesToShow: ArrayList<Course>
            val initialVisibleCount: Int

            // The !! here throws when courses is null, although the heading branches above allow
            // for null. With nine or fewer courses every course is shown and both view more/less
            // controls are hidden.
            if (courses!!.size <= maxItems) {
                coursesToShow = courses
                initialVisibleCount = courses.size
                binding.coursesLayout.layoutViewMore.visibility = View.GONE
                binding.coursesLayout.layoutViewLess.visibility = View.GONE
                binding.coursesBottomLayout.layoutViewMore.visibility = View.GONE
            } else {
                // The whole list goes to the adapter while visibleCount caps the rows shown. With
                // 14 courses, 9 are shown and the label reads "View 5 more".
                coursesToShow = courses
                initialVisibleCount = maxItems
                binding.coursesLayout.tvViewMore.text = String.format("View %s more", courses.size - maxItems)
                binding.coursesLayout.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                binding.coursesLayout.layoutViewMore.visibility = View.VISIBLE
                binding.coursesLayout.layoutViewLess.visibility = View.GONE
                binding.coursesBottomLayout.tvViewMore.text = String.format("View %s more", courses.size - maxItems)
                binding.coursesBottomLayout.tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                binding.coursesBottomLayout.layoutViewMore.visibility = View.VISIBLE
            }

            if (coursesToShow.isNotEmpty()) {
                // The adapter is built once and then reused. Later calls change only visibleCount,
                // not the list the adapter was built with.
                if (courseAdapter2 == null) {

                    courseAdapter2 = CoursePreviewAdapter(requireActivity(), isPaytmEnabled, coursesToShow
                    ) { course: Course? ->

                    }
                }
                courseAdapter2!!.visibleCount = initialVisibleCount
                // The top grid and the bottom grid share one adapter instance, so a single
                // notifyDataSetChanged refreshes both.
                binding.coursesBottomLayout.rvCourses.adapter = courseAdapter2
                binding.coursesLayout.rvCourses.adapter = courseAdapter2
                if (courseAdapter2 != null) {
                    courseAdapter2!!.notifyDataSetChanged()
                }
                if (isLoading) {
                    // The posted runnable is empty; the only effect of this block is clearing
                    // isLoading.
                    Handler(Looper.getMainLooper()).postDelayed({
                    }, 10)
                    isLoading = false
                }
                Log.e("plan  ", "updateVerticalCourseAdapter" + courses.size + "___" + initialVisibleCount)

            }
        }
    }



    fun startPurchase(paymentModeLocal: Int) {

        // Every purchase starts from the first plan index, whatever was chosen earlier.
        selectedPlanIndex = 0
        paymentMode = paymentModeLocal
        val params1 = CommonParams(CommonParams.Builder().apply {
            putParam(userCacheManager?.userId, "token")
            putParam("YOUR_API_KEY", "apiKey")
            putParam(subscriptionViewModel.bundleId, "bundleid")
            putParam(subscriptionViewModel.purchasedType, "PurchasedType")
            putParam(subscriptionViewModel.catId, "CatId")
            putParam(subscriptionViewModel.referralCode, "ReferralCode")
            putParam(amount, "amount")
        })
        // Only the parameter names are logged; the values hold the user token.
        Log.e("ddddd", "_request__" + params1.map.keys)
        // Backend reporting happens only inside onOrderCreated, so the transaction id stored in
        // the view model is always set before updateBackend reads it.
        payUtilUseCases!!.initiateSubscription(
            params1.map,
            paymentModeLocal,
            subscriptionViewModel.purchasedType,
            actualAmount,
            couponDiscountRate,
            bundleEndDate,
            object : OrderCreatedCallback {
                override fun onOrderCreated(transactionId: String) {
                    subscriptionViewModel.transactionId = transactionId
                    Log.e("ddddd", "_txn__" + subscriptionViewModel.transactionId)
                    Log.e("dddd", "___requesting    background____")

                    // This uses the paymentMode field, not the argument. It matches the argument
                    // only because that value was assigned to the field at the start of
                    // startPurchase.
                    val paymentOption = CommonUtil.getPaymentOptionName(paymentMode)

                    val bundleM = Bundle()
                    bundleM.putString("paymentoption", paymentOption)
                    firebaseAnalytics2!!.logEvent("sub_UpdateBackendWithTransaction", bundleM)

                    val params = CommonParams(CommonParams.Builder().apply {
                        putParam(userCacheManager?.userId, "token")
                        putParam("YOUR_API_KEY", "apiKey")
                        putParam(subscriptionViewModel.transactionId, "txnid")
                        putParam(subscriptionViewModel.courseId, "CourseId")
                        putParam("", "contentType")
                        putParam("", "ContentId")
                        putParam(subscriptionViewModel.catId, "CatId")
                        putParam(subscriptionViewModel.catName, "CatName")
                        putParam(subscriptionViewModel.purchasedType, "PurchasedType")
                        putParam(subscriptionViewModel.referralCode, "ReferralCode")
                        putParam(paymentOption, "PaymentThrough")
                        putParam(giftName, "GiftName")
                        putParam(giftEmail, "GiftEmail")
                        putParam(giftPhone, "GiftPhn")
                        putParam(subscriptionViewModel.bundleId, "bundleId")
                    })
                    // The result is discarded, so this line has no effect.
                    Objects.toString(params.map)
                    payUtilUseCases!!.subscriptionViewModel?.updatePayuBizDetail(params.map)

                }
            }
        )

    }


    fun startPhonePePayment() {

            val params = CommonParams(CommonParams.Builder().apply {
                putParam(userCacheManager?.userId, "token")
                putParam("YOUR_API_KEY", "apiKey")
                putParam(userCacheManager!!.userData!!.phoneNumber, "phonenumber")
                // The amount is cut down to an Int, so any fractional part is dropped. For
                // example, 499.99 is sent as 499.
                putParam(amount.toInt(), "amount")
            })
        Log.e("ttt_", "___req" + params.map.keys)
        payUtilUseCases!!.requestPhonePe(params.map,object : MessageListener {
            override fun onMessage(txnId_phonepe: String) {
                Log.e("ttttt_", "_________$txnId_phonepe")
                subscriptionViewModel.transactionId = txnId_phonepe
                // A transaction id from PhonePe is stored first, because submitPaymentDetails runs
                // right after it.
                submitPaymentDetails()
            }

            override fun onNotice(intentUrl: String) {
                Log.e("ppppp", "___phonepe opening$intentUrl")
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl))
                    intent.setPackage("com.phonepe.app")
                    // Explicitly targets the PhonePe package. If that app is missing, the launch
                    // throws, and the catch only logs an analytics event with the coupon state; no
                    // other fallback runs.
                    requireActivity().startActivityForResult(intent, 777)
                } catch (e: Exception) {
                    firebaseAnalytics2?.logEvent("phonepe_$isCouponApplied", null)
                }
            }
        })
    }


    fun fetchTransactionDetails(
        txnId: String?,
        orderAmount: String?,
        isPaymentDoneAtApp: String?,
        reloadOnFail: Boolean
    ) {
        // The pending flag is cleared before the lifecycle check, so it is reset even when the
        // fragment is gone and nothing else runs.
        isPaymentPending = false

        // Bindings and requireActivity are unsafe once the fragment is detached or the activity is
        // finishing, so the method returns early.
        if (!isAdded || requireActivity().isFinishing || requireActivity().isDestroyed) return



        binding.paymentProgressLayout.visibility = View.VISIBLE

        val paymentProgressMessage = CommonUtil.getPaymentProgressMessage(requireActivity())
        binding.tvPaymentProgress.setText(paymentProgressMessage)
        binding.progressAnimationView.visibility = View.VISIBLE
        binding.progressAnimationView.playAnimation()

        val params = CommonParams(CommonParams.Builder().apply {
            putParam(userCacheManager?.userId, "token")
            putParam("YOUR_API_KEY", "apiKey")
            // The query uses the transaction id from the view model, not the txnId argument. The
            // argument is only passed to the observer.
            putParam(subscriptionViewModel.transactionId, "transactionId")
            putParam(isPaymentDoneAtApp, "ispaymentdoneatapp")
        })
        Log.e(logTag + "helloooo", subscriptionViewModel.transactionId + "____________request__" + params.map.keys)
        RestClient.getApiService().getTransactionDetailsAfterPayment(params.map)
            .enqueue(
                TransactionDetailsObserver(
                    this,
                    txnId,
                    orderAmount,
                    isPaymentDoneAtApp,
                    reloadOnFail
                )
            )

    }

    fun applyCouponOnPlans(catPlans: List<ViewMorePlansModel.Plan>) {
        Log.e("plans", "applyCouponOnPlansapplyCouponOnPlans"+plans?.size)
        facebookLogger!!.logEvent("Sub_offer_applied_popup_view")
        firebaseAnalytics2!!.logEvent("Sub_offer_applied_popup_view", null)
        (binding.plansLayout.rvPlans as RecyclerView).visibility = View.VISIBLE
        // When all plans are shown, the length comes from plans, not catPlans, so the two lists
        // are assumed to be the same size.
        if (isAllPlansShown) {
            setupPlanList(plans!!.size, catPlans)
            (binding.plansLayout.cvViewAllPlans as CardView).visibility = View.GONE
        } else {
            // In collapsed mode at most three plans are listed, and the "view all" card appears
            // only when there are more.
            if (catPlans.size > 3) {
                (binding.plansLayout.cvViewAllPlans as CardView).visibility = View.VISIBLE
                setupPlanList(3, catPlans)
            } else {
                setupPlanList(plans!!.size, catPlans)
                (binding.plansLayout.cvViewAllPlans as CardView).visibility = View.GONE
            }
        }
        var couponOffValue = 0.0
        // A plan picked earlier is found again in catPlans by planId, and its new position
        // replaces the old index. If no planId matches, the old index is kept.
        if (selectedPlanIndex2 != -1) {
            for (i in catPlans.indices) {
                if (catPlans[i].planId == plans!![selectedPlanIndex2].planId) {
                    couponOffValue = catPlans[i].couponDiscount.toDouble()
                    catPlans[i].selectedOption = true
                    selectedPlanIndex2 = i
                    break
                }
            }
        } else {
            Log.e("check22", "check11")
            // With no earlier selection, the first plan already marked as selected becomes the
            // current one.
            for (i in catPlans.indices) {
                if (catPlans[i].selectedOption) {
                    Log.e("check33", "check11")
                    couponOffValue = catPlans[i].couponDiscount.toDouble()
                    catPlans[i].selectedOption = true
                    selectedPlanIndex2 = i
                    Log.e("referralDataSelecsition", "" + selectedPlanIndex2)
                    break
                }
            }
        }

        if (selectedPlanIndex2 != -1 && catPlans.isNotEmpty()) {
            // The discount is cut down to whole units. For example, 120.75 becomes 120.0.
            discountAmount = couponOffValue.toInt().toDouble()
            Log.e("price", "multpoffer disc$couponOffValue")
            var message = ""
            // The checked string is a literal empty string, so this condition is always true.
            if (TextUtils.isEmpty("")) {
                // The combined-offer path runs only when the coupon is worth more than 5 and the
                // plan key differs from its parent key. Other cases fall through to the
                // minimum-price branch.
                if (!(couponOffValue <= 5.0) && (catPlans.size <= selectedPlanIndex2 || catPlans[selectedPlanIndex2].planKey != catPlans[selectedPlanIndex2].parentPlanKey)) {
                    val priceLeft = catPlans[selectedPlanIndex2].planPrice - couponOffValue
                    // Prices that would go negative are clamped to 0. A plan that becomes free
                    // shows the coupon value as the discount.
                    if ((if (priceLeft < 0.0) 0.0 else priceLeft) == 0.0) {
                        couponCode = priceFormat.format(couponOffValue)
                        if (!TextUtils.isEmpty(couponAmount) && !couponAmount.equals("0", true)) {
                            var amt = 0.0
                            try {
                                // If parsing fails, amt stays 0.0, and "0.0" is shown as the
                                // offer.
                                amt = (couponCode!!.toDouble() + couponAmount!!.toDouble())
                            } catch (ignore: NumberFormatException) {
                            }
                            offerAmountText = amt.toString()
                            additionalDiscount = offerAmountText
                        } else {
                            offerAmountText = priceFormat.format(couponOffValue)
                            additionalDiscount = offerAmountText
                        }
                    } else {
                        val planPrice: Double = catPlans[selectedPlanIndex2].planPrice
                        var amt = 0.0
                        try {
                            // A null couponAmount throws a NullPointerException here, which this
                            // catch does not handle. Only NumberFormatException is ignored.
                            amt = planPrice - couponAmount!!.toDouble()
                        } catch (ignore: NumberFormatException) {
                        }
                        couponCode = priceFormat.format(amt)
                        Log.e("couponOffAmount2", "" + couponCode)
                        additionalDiscount = priceFormat.format(planPrice)
                    }
                } else {
                    val priceLeft = catPlans[selectedPlanIndex2].planPrice - couponOffValue
                    if ((if (priceLeft < 0.0) 0.0 else priceLeft) == 0.0) {
                        couponCode = priceFormat.format(couponOffValue)
                        offerAmountText = couponCode
                        additionalDiscount = couponCode
                    } else {
                        Log.e("couponOffAmount553311", "" + couponCode)
                        Log.e("couponOffAmount55331100", "" + catPlans[selectedPlanIndex2].planPrice)
                        couponCode = couponAmount
                        offerAmountText = couponAmount
                        additionalDiscount = couponAmount
                    }

                    Log.e("plan", "setting price from 3172 " + selectedPlanIndex2 + "__" + amount)
                    showPriceText(amount)

                    // This message is set only in the minimum-price branch. Every other path shows
                    // an empty message.
                    message =
                        "We have auto detected best offers and clubbed them together to give you the maximum discount possible. You have now reached the minimum price possible."
                }
            }
            try {
                showCouponAppliedDialog(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (selectedPlanIndex2 != -1) {
                payNowtext = currencySymbol + catPlans[selectedPlanIndex2].finalPriceAfterUseEmoney
            }
            try {
                if (!TextUtils.isEmpty(couponCode)) {
                    // toInt fails on decimal strings such as "12.5" produced by priceFormat. The
                    // catch below then falls back to showing payNowtext.
                    discountAmount = couponCode!!.toInt().toDouble()
                } else if (!TextUtils.isEmpty(offerAmountText)) {
                    discountAmount = offerAmountText!!.toInt().toDouble()
                }
                Log.e("plan price", "totalOffAmountr" + discountAmount)
                // When no amount is set, the displayed price is rebuilt from the plan's final
                // price. For example, a final price of 400 with a discount of 100 shows 500.
                if (amount == 0.0) {
                    val amountAfterDisc = catPlans[selectedPlanIndex2].finalPriceAfterUseEmoney
                    val amtAfterDisc = amountAfterDisc.toInt()
                    if (amtAfterDisc == 0) {
                        // currencySymbol is added here even though payNowtext already begins with
                        // it, so the symbol appears twice.
                        binding.tvPayNow.text =
                            CommonUtil.getSpannableText(currencySymbol + payNowtext)
                    } else {
                        displayedPrice = amtAfterDisc + discountAmount
                        Log.e("plan", "setting price from 3229 " + selectedPlanIndex2 + "__" + amount)
                        showPriceText(displayedPrice)
                    }
                } else {
                    if (!TextUtils.isEmpty(couponCode)) {
                        discountAmount = couponCode!!.toInt().toDouble()
                    } else if (!TextUtils.isEmpty(offerAmountText)) {
                        discountAmount = offerAmountText!!.toInt().toDouble()
                    }
                    // The displayed price adds the discount back onto the integer amount. For
                    // example, amount 299.9 with a discount of 50 gives 349.0.
                    displayedPrice = amount.toInt() + discountAmount
                    Log.e("helloPrice11", "hello")
                }
            } catch (e: Exception) {
                Log.e("price", e.cause.toString() + "__*******errr" + e.localizedMessage)
                e.printStackTrace()
                binding.tvPayNow.text =
                    CommonUtil.getSpannableText(payNowtext)
                Log.e("helloPrice", "hello")
            }
            Log.e("helloPrice22", "hello")
            // Reached only with a valid selection, so the index points into catPlans.
            binding.tvPlanDisplayText.text = catPlans[selectedPlanIndex2].displayText
            binding.layoutNoOffer.visibility = View.GONE
            binding.layoutOfferApplied.visibility = View.VISIBLE
        }
    }

    fun applyWalletMoney(showDialog: Boolean, showToast: Boolean) {
        if (isAdded) {
            Log.d("PaymentBase_", "applyWalletMoney: $showDialog")
            // This is a one-shot skip. The flag is cleared here, so only the next call is ignored
            // and later calls run normally.
            if (skipNextWalletMoney) {
                skipNextWalletMoney = false
                return
            }
            val paymentData = subscriptionViewModel.getSubscriptionDetailValue()
            if (!TextUtils.isEmpty(paymentData?.emoneyAmount)) {
                val paymentData1 = subscriptionViewModel.getSubscriptionDetailValue()
                // "0" means there is no wallet money to apply. A null or empty amount was already
                // excluded by the check above.
                if (!paymentData1?.emoneyAmount.equals("0", ignoreCase = true)) {
                    val paymentData2 = subscriptionViewModel.getSubscriptionDetailValue()
                    val amount = paymentData2?.emoneyAmount
                    // accepts only text that parses as a floating point number
                    if (Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            amount.orEmpty()
                        )
                    ) {
                        // The applied flag and the coupon UI are updated before the
                        // skipWalletMoneyDialog check. A skipped dialog still leaves wallet money
                        // marked as applied.
                        isWalletMoneyApplied = true
                        updateCouponUi()
                        if (skipWalletMoneyDialog) {
                            return
                        }
                        if (showDialog) {
                            subscriptionViewModel
                            val view = View.inflate(requireActivity(), R.layout.dialog_coupon_applied, null)
                            val tvCouponName = view.findViewById<TextView>(R.id.tvCouponName)
                            val tvCouponDiscount = view.findViewById<TextView>(R.id.tvCouponDiscount)
                            val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
                            val tvSavings = view.findViewById<TextView>(R.id.tvSavings)
                            val tvThanks = view.findViewById<TextView>(R.id.tvThanks)
                            val discountView = view.findViewById<LottieAnimationView>(R.id.discountView)
                            view.findViewById<LottieAnimationView>(R.id.congratulationsView).playAnimation()
                            discountView.playAnimation()
                            tvCouponName.text = "StudyPoint Money applied!"
                            Log.e("eeee", "__${walletMoneyText}_${walletMoneyValue}__")
                            // walletMoneyAmount is used first, and the "total_emoney" preference
                            // is the fallback, which also hides tvMessage. If neither has a value,
                            // tvCouponDiscount keeps its layout text.
                            if (!TextUtils.isEmpty(walletMoneyAmount) && !walletMoneyAmount.equals("0", ignoreCase = true)) {
                                tvCouponDiscount.text = CommonUtil.formatAmountText(
                                    String.format("%s%s", currencySymbol, walletMoneyAmount)
                                )
                            } else if (!TextUtils.isEmpty(subscriptionViewModel.defaultPreferences.getString("total_emoney", ""))) {
                                tvMessage.visibility = View.GONE
                                tvCouponDiscount.text = CommonUtil.formatAmountText(
                                    String.format(
                                        "%s%s", currencySymbol,
                                        subscriptionViewModel.defaultPreferences.getString("total_emoney", "")
                                    )
                                )
                            }
                            tvSavings.text = "Saved by applying StudyPoint Money"
                            val dialog = Dialog(requireActivity())
                            // The dialog is shown one second after it is built and closed at five
                            // seconds. Both callbacks check isAdded because the fragment may be
                            // detached by the time they run.
                            Handler().postDelayed({
                                if (isAdded) {
                                    dialog.show()
                                }
                            }, 1000L)
                            // This closes the dialog about four seconds after it appears. The
                            // isShowing check keeps it from closing a dialog that was never shown
                            // or was already closed by tvThanks.
                            Handler().postDelayed({
                                if (isAdded && dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }, 5000L)
                            tvThanks.setOnClickListener {
                                if (isAdded && dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                            // requestWindowFeature has to be called before setContentView, or the
                            // platform throws. Keep this order.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(view)
                            dialog.setCancelable(true)
                            if (dialog.window != null) {
                                val window = dialog.window!!
                                // ColorDrawable(0) is fully transparent, so only the inflated
                                // layout's own background is visible.
                                window.setBackgroundDrawable(ColorDrawable(0))
                            }
                        } else if (showToast) {
                            Toast.makeText(requireActivity(), "StudyPoint Money applied!", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    fun cacheTxnsForLater() {
        val cached = subscriptionViewModel.defaultPreferences.getString("subscription_last_txns", "")
        var map = LinkedHashMap<String, Bundle>()
        Log.e(logTag, "getTxnDetailsAfterPmntt cahc$cached")
        if (!TextUtils.isEmpty(cached)) {
            val type = object : TypeToken<LinkedHashMap<String, Bundle>>() {}.type
            map = Gson().fromJson(cached, type)
            Log.e(logTag, "getTxnDetailsAfterPmntt cahc2$map")
            // keep at most ten cached transactions, dropping the oldest one
            if (map.size >= 10) {
                map.remove(map.keys.first())
            }
        }
        Log.e(logTag, "getTxnDetailsAfterPmntt map$map")
        // A transaction id must already be set. A null here throws before anything is written.
        val transactionId = subscriptionViewModel.transactionId!!
        // The whole analyticsBundle is stored under the transaction id, so prepareAnalyticsBundles
        // should have run first for the entry to carry values.
        map[transactionId] = analyticsBundle
        Log.e(logTag, "getTxnDetailsAfterPmntt map updated$map")
        subscriptionViewModel.defaultPreferences.edit()
            .putString("subscription_last_txns", Gson().toJson(map)).apply()
    }

    fun cancelFailureAlarms() {
        // The failure flag is cleared before the alarms are cancelled.
        subscriptionViewModel.defaultPreferences.edit().putBoolean("failed_status", false).apply()
        val notificationIntent = Intent(requireActivity(), MyNotificationPublisher::class.java)
        // cancel only matches an alarm whose PendingIntent has the same request code, target class
        // and intent action/data. Extras are not compared. The codes 1140 and -273 must stay equal
        // to the ones used when the alarms were scheduled.
        val notificationBroadcast = PendingIntent.getBroadcast(
            requireActivity(), 1140, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val failureIntent = Intent(requireActivity(), FailureStatusReceiver::class.java)
        val failureBroadcast = PendingIntent.getBroadcast(
            requireActivity(), -273, failureIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(notificationBroadcast)
        alarmManager.cancel(failureBroadcast)
    }

    /**
     * This does nothing until valueAddedResponse is set. paymentMode 4 takes the PhonePe path, 3
     * takes the GPay path, and any other mode does nothing.
     */
    override fun onValueAddedServiceApiResponse(payuResponse: PayuResponse) {
        Log.e("pay_", "__gmakepaymentbyphonepay__ onValueAddedSer")
        if (valueAddedResponse != null) {
            val mode = paymentMode
            val appKey = AppConstants.KEY
            if (mode == 4) {
                Log.e("pay_", "startPaymentByPhonePe ")
                ProgressDialogHelper.hide()
                isStandAlonePhonePeAvailable = true
                val postData: PostData? = try {
                    com.payu.india.PostParams.PaymentPostParams(null, "PPINTENT").paymentPostParams
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (postData != null && postData.code == 0) {
                    // no PayU config is available here, so a successful result ends in a NullPointerException
                    postData.result
                    throw NullPointerException()
                }
                val intent = Intent(requireActivity(), PaymentsActivity::class.java)
                intent.putExtra("payuConfig", null as Parcelable?)
                intent.putExtra("isStandAlonePhonePeAvailable", isStandAlonePhonePeAvailable)
                intent.putExtra("isPaymentByPhonePe", true)
                // The activity starts this, so result code 101 arrives in the activity's
                // onActivityResult rather than the fragment's.
                requireActivity().startActivityForResult(intent, 101)
            } else if (mode == 3) {
                ProgressDialogHelper.hide()
                isStandAlonePhonePeAvailable = true
                val postData: PostData? = try {
                    com.payu.india.PostParams.PaymentPostParams(null, "TEZ").paymentPostParams
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (postData != null && postData.code == 0) {
                    // no PayU config is available here, so a successful result ends in a NullPointerException
                    postData.result
                    throw NullPointerException()
                }
                val intent = Intent(requireActivity(), PaymentsActivity::class.java)
                intent.putExtra("payuConfig", null as Parcelable?)
                intent.putExtra("isStandAloneGpayAvailable", false)
                intent.putExtra("isPaymentByGPay", true)
                requireActivity().startActivityForResult(intent, 101)
            }
        }
    }

    fun prepareAnalyticsBundles() {
        val paymentData = subscriptionViewModel.getSubscriptionDetailValue()
        var symbol: String? = null
        if (!TextUtils.isEmpty(paymentData?.currencySymbol)) {
            val paymentData1 = subscriptionViewModel.getSubscriptionDetailValue()
            if (paymentData1 != null) {
                symbol = paymentData1.currencySymbol
            }
        } else {
            symbol = "\u20b9"
        }
        Log.e("curencySymbol5500", symbol.toString())
        val title = binding.tvPlanTitle.text.toString()
        if (TextUtils.isEmpty(subscriptionViewModel.currencyType)) {
            // The INR default is written back into the view model, so it persists for later reads
            // and not just for this bundle.
            subscriptionViewModel.currencyType = "INR"
        }
        val amount = totalAmount
        // analyticsBundle and facebookBundle are reused across calls. Keys from an earlier call
        // stay unless overwritten, for example "coupon" once the code is cleared, or the variant
        // keys when planDuration changes to an unlisted value.
        val bundle = analyticsBundle
        // "value" and "price_" both carry totalAmount.
        bundle.putDouble("value", amount)
        val currency = subscriptionViewModel.currencyType!!
        bundle.putString("currency", currency.uppercase(Locale.getDefault()))
        bundle.putString("transaction_id", subscriptionViewModel.transactionId)
        if (!TextUtils.isEmpty(subscriptionViewModel.couponCode)) {
            bundle.putString("coupon", subscriptionViewModel.couponCode)
        }
        bundle.putString("item_name", title)
        val fbBundle = facebookBundle
        fbBundle.putString("fb_content", title)
        // Only durations 1, 2 and 3 set a variant. Any other value leaves item_variant and
        // fb_content_type untouched.
        when (subscriptionViewModel.planDuration) {
            1 -> {
                bundle.putString("item_variant", "Monthly")
                fbBundle.putString("fb_content_type", "Monthly")
            }
            2 -> {
                bundle.putString("item_variant", "Annual")
                fbBundle.putString("fb_content_type", "Annual")
            }
            3 -> {
                bundle.putString("item_variant", "Biennial")
                fbBundle.putString("fb_content_type", "Biennial")
            }
        }
        bundle.putDouble("price_", totalAmount)
        bundle.putString("CatName", subscriptionViewModel.catName)
        fbBundle.putString("CatName", subscriptionViewModel.catName)
    }

    fun sharePackage(shareType: Int) {
        val shareText: String
        if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
            val builder = StringBuilder("\n     Check this  package for ").append(subscriptionViewModel.catName)
                .append(" - \"").append((binding.headerLayout.tvTitle as TextView).text)
                .append("\"\n     on StudyPoint  https://studypoint.example/Subscription?bundleId=")
            val paymentData = subscriptionViewModel.getSubscriptionDetailValue()
            // trimIndent removes the common leading indentation and the blank first and last
            // lines. The message therefore starts with "Check this".
            shareText = builder.append(paymentData?.bundleId).append("\n     ").toString().trimIndent()
        } else {
            // Without payment data, the share intent is still sent, but with empty text.
            shareText = ""
        }
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", shareText)
        val packageManager = requireActivity().packageManager
        // shareType 0 opens a chooser and 1 targets the single named package. Any other value
        // builds the intent and does nothing with it.
        if (shareType != 0) {
            if (shareType == 1) {
                intent.setPackage("com.whatsapp")
                // resolveActivity returns null when no installed app handles the intent. Checking
                // first avoids the ActivityNotFoundException that startActivity would throw.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(requireActivity(), "WhatsApp application not installed.", Toast.LENGTH_LONG).show()
                }
            }
        } else if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "Share using"))
        } else {
            Toast.makeText(requireActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Both isEnabled and isClickable are turned off, so the view ignores taps as well as
     * state-driven clicks.
     */
    fun disableViewTemporarily(view: View) {
        view.isEnabled = false
        view.isClickable = false
        try {
            // turn the view back on after three seconds
            Handler(Looper.getMainLooper()).postDelayed({
                view.isEnabled = true
                view.isClickable = true
            }, 3000L)
        } catch (e: Exception) {
        }
    }

    // Routes each tapped view on the plans screen to sharing, coupons, payment options and course lists.
    @SuppressLint("ResourceType")
    override fun onClick(view: View) {
        // Every tap, including purely visual toggles like expanding a section, is refused while
        // offline, so no branch below runs without a network connection.
        if (!CommonUtil.isNetworkAvailable(requireContext())) {
            CommonUtil.showNoInternetDialog(requireActivity())
            return
        }
        // Some branches end with an explicit return, but none of them is followed by shared work,
        // so each branch is effectively the last step of the handler.
        when (view.id) {
            R.id.tvWhyThisCourse -> {
                if (binding.layoutInfinityDetails.svWhyThisCourse.visibility == View.VISIBLE) {
                    binding.layoutInfinityDetails.svWhyThisCourse.visibility = View.GONE
                    binding.layoutInfinityDetails.tvWhyThisCourse.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                } else {
                    binding.layoutInfinityDetails.tvWhyThisCourse.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_up_infinity, 0)
                    binding.layoutInfinityDetails.svWhyThisCourse.visibility = View.VISIBLE
                }
            }

            R.id.btnOk -> {
                apiCallForSubscriptionData()
            }

            R.id.btnContinue -> {
                if (!TextUtils.isEmpty(null)) {
                    startActivity(Intent(requireActivity(), HomeActivity::class.java))
                    requireActivity().finish()
                } else {
                    // -1 is RESULT_OK. Passing 0 and 0 to overridePendingTransition turns off the
                    // closing animation.
                    requireActivity().setResult(-1)
                    requireActivity().finish()
                    requireActivity().overridePendingTransition(0, 0)
                }
            }


            // Four different views share this payment entry point. The discount is cleared and the
            // wallet credit is shown as not applied before the options sheet opens, so a wallet
            // choice from an earlier attempt never carries into this one.
            R.id.btnRetry, R.id.clPay, R.id.tvContinuePayment, R.id.cvContinuePayment -> {
                if (isAdded && CommonUtil.isNetworkAvailable(requireContext())) {
                    discountAmount = 0.0
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_bottom_join_for_floating_click", null)
                    binding.tvContinuePayment.text.toString()
                    applyWalletMoney(false, false)
                    // A zero amount still opens the options when purchasedType is -1. Otherwise
                    // the user must first pick a plan that sets a non-zero amount.
                    if (amount != 0.0 || subscriptionViewModel.purchasedType == -1) {
                        openPaymentOtherOptions("", "", "")
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "Please select an option first",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    CommonUtil.showNoInternetDialog(requireActivity())
                }
            }

            // The label text serves as state here. Once it mentions "Coupon codes", taps are
            // ignored, and for purchasedType 1 a dialog is shown instead of the coupon entry.
            R.id.llApplyReferral, R.id.tvApplyReferral -> {
                if (binding.tvApplyReferral.text.toString().contains("Coupon codes")) {
                    return
                }
                if (subscriptionViewModel.purchasedType == 1) {
                    val dialog = Dialog(requireActivity())
                    val q2 = DialogNoReferralCodeBinding.inflate(this.layoutInflater)
                    dialog.setCancelable(true)
                    dialog.setContentView(q2.rootLayout as RelativeLayout)
                    val u1 = DialogDismissListener(dialog, 2)
                    q2.tvOk.setOnClickListener(u1)
                    // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own
                    // background is visible.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    dialog.show()
                    return
                }
                // The same dialog opens from two places, and a separate analytics event records
                // which one was tapped.
                if (view.id == R.id.tvApplyReferral) {
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_input_have_a_referral_code", null)
                } else {
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_input_have_a_referral_code_end", null)
                }
                openApplyCouponDialog(false)
            }

            R.id.llRefer -> {
                // Sharing requires a stored user_coupon_code. If the subscription detail is
                // missing, lastRequestKey keeps its previous text, which starts as an empty
                // string.
                if (!TextUtils.isEmpty(subscriptionViewModel.defaultPreferences.getString("user_coupon_code", ""))) {
                    if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
                        lastRequestKey = "I just joined Brightpath Infinity! You should try it too. You can also use my code " +
                                subscriptionViewModel.getSubscriptionDetailValue()?.inviteCode +
                                " for a sweet discount as well. https://brightpath.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionDetailValue()?.inviteCode
                    }
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.TEXT", lastRequestKey)
                    startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                        .show()
                }
            }


            R.id.tvApplyWallet -> {
                applyWalletMoney(true, false)
            }

            R.id.tvCall2, R.id.tvCall -> {
                val intent = Intent("android.intent.action.DIAL")
                val sb = StringBuilder("tel:")
                val s2 =
                    if (!TextUtils.isEmpty(subscriptionViewModel.getSubscriptionDetailValue()?.supportPhone)) subscriptionViewModel.getSubscriptionDetailValue()?.supportPhone else "5550100000"
                intent.data = Uri.parse(sb.append(s2).toString())
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }

            // These ids are matched so they fall into this branch and do nothing, instead of
            // reaching any later branch.
            R.id.tvMail, R.id.tvWhatsApp2, R.id.tvWhatsApp -> {
            }

            R.id.llShare1, R.id.llShareInviteCode -> {
                if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
                    val sb2 = "I just joined Brightpath Infinity! You should try it too. You can also use my code " +
                            subscriptionViewModel.getSubscriptionDetailValue()?.inviteCode +
                            " for a sweet discount as well. https://brightpath.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionDetailValue()?.inviteCode
                    val intent2 = Intent("android.intent.action.SEND")
                    intent2.type = "text/plain"
                    intent2.putExtra("android.intent.extra.TEXT", sb2)
                    startActivity(Intent.createChooser(intent2, "Share using"))
                }
            }

            R.id.llWhatsApp1 -> {
                if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
                    val sb4 = "I just joined Brightpath Infinity! You should try it too. You can also use my code " +
                            subscriptionViewModel.getSubscriptionDetailValue()?.inviteCode +
                            " for a sweet discount as well. https://brightpath.example/Subscription?invite=" + subscriptionViewModel.getSubscriptionDetailValue()?.inviteCode
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.TEXT", sb4)
                    // Fixing the package sends the share straight to WhatsApp. If it isn't
                    // installed, resolveActivity returns null and a long toast is shown instead.
                    intent.`package` = "com.whatsapp"
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "Please install WhatsApp to use this",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            R.id.cvViewAll -> {
                // The label text decides the direction. If either label reads "view less", the
                // list collapses; otherwise it expands to show every course.
                if (binding.layoutInfinityDetails.tvViewAll.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true)
                    || binding.layoutCourseList.tvViewAllCourses.text.toString()
                        .equals(resources.getString(R.string.view_less), ignoreCase = true)
                ) {
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_courses_viewless_click", null)
                    // Collapse thresholds: with 5 or fewer courses nothing changes, with 6 to 9
                    // the view-all controls are hidden, and above 9 the label counts the hidden
                    // rest. For example, 14 courses gives "View 5 more".
                    if (subscriptionViewModel.courses.size <= 5) {
                        //no need
                    } else if (subscriptionViewModel.courses.size <= 9) {
                        val k: Int = subscriptionViewModel.courses.size
                        binding.layoutInfinityDetails.llViewAll.visibility = View.GONE
                        binding.layoutCourseList.cvViewAllCourses.visibility = View.GONE
                    } else {
                        binding.layoutInfinityDetails.tvViewAll.text =
                            java.lang.String.format(
                                "View %s more",
                                subscriptionViewModel.courses.size - 9
                            )
                        binding.layoutCourseList.tvViewAllCourses.text =
                            java.lang.String.format(
                                "View %s more",
                                subscriptionViewModel.courses.size - 9
                            )
                    }

                    binding.layoutInfinityDetails.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_keyboard_arrow_down_10dp,
                        0
                    )
                    binding.layoutCourseList.tvViewAllCourses.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_keyboard_arrow_down_10dp,
                        0
                    )
                    // The collapsed list always shows 9 rows here, even when there are fewer than
                    // 9 courses.
                    courseAdapter2!!.visibleCount = 9
                    courseAdapter2!!.notifyDataSetChanged()
                    val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                    eVar2.logEvent("Sub_view_less_btn", null)
                    getString(R.string.view_less)
                } else {
                    val eVar: FirebaseAnalytics = firebaseAnalytics!!
                    eVar.logEvent("Sub_courses_viewmore_click", null)
                    binding.layoutInfinityDetails.tvViewAll.text = getString(R.string.view_less)
                    binding.layoutCourseList.tvViewAllCourses.text = getString(R.string.view_less)
                    // Expanding sets visibleCount to the full course count, so the adapter must be
                    // refreshed afterwards for the extra rows to appear.
                    courseAdapter2!!.visibleCount = subscriptionViewModel.courses.size
                    binding.layoutInfinityDetails.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0)
                    binding.layoutCourseList.tvViewAllCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0)
                    courseAdapter2!!.notifyDataSetChanged()
                    val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                    eVar2.logEvent("Sub_view_more_btn", null)
                    getString(R.string.view_more)
                }
            }

            R.id.llViewAll -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_courses_viewmore_click", null)
                binding.layoutInfinityDetails.llViewAll.visibility = View.GONE
                binding.layoutInfinityDetails.cvViewLesssCourses.visibility = View.VISIBLE
                binding.layoutInfinityDetails.tvViewAll.text = getString(R.string.view_less)
                binding.layoutCourseList.tvViewAllCourses.text = getString(R.string.view_less)
                // Unlike cvViewAll, this path checks for a missing adapter, so the labels and
                // visibility still change even when no course list has been built.
                if (courseAdapter2 != null) {
                    courseAdapter2!!.visibleCount = subscriptionViewModel.courses.size
                    binding.layoutInfinityDetails.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0)
                    binding.layoutCourseList.tvViewAllCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_gray, 0)
                    courseAdapter2!!.notifyDataSetChanged()
                }
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("Sub_view_more_btn", null)
                getString(R.string.view_more)
            }

            R.id.cvViewLesssCourses -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_courses_viewless_click", null)
                binding.layoutInfinityDetails.llViewAll.visibility = View.VISIBLE
                binding.layoutInfinityDetails.cvViewLesssCourses.visibility = View.GONE
                // max is the course count for 9 or fewer courses, so they are all shown, while
                // more than 9 shows 9.
                var max = 0
                if (subscriptionViewModel.courses.size <= 5) {
                    max = subscriptionViewModel.courses.size
                } else if (subscriptionViewModel.courses.size <= 9) {
                    max = subscriptionViewModel.courses.size
                    binding.layoutInfinityDetails.llViewAll.visibility = View.GONE
                    binding.layoutCourseList.cvViewAllCourses.visibility = View.GONE
                } else {
                    max = 9
                    binding.layoutInfinityDetails.tvViewAll.text =
                        java.lang.String.format("View %s more", subscriptionViewModel.courses.size - 9)
                    binding.layoutCourseList.tvViewAllCourses.text =
                        java.lang.String.format("View %s more", subscriptionViewModel.courses.size - 9)
                }

                binding.layoutInfinityDetails.tvViewAll.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                binding.layoutCourseList.tvViewAllCourses.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_10dp,
                    0
                )
                if (courseAdapter2 != null) {
                    courseAdapter2!!.visibleCount = max
                    courseAdapter2!!.notifyDataSetChanged()
                }
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("Sub_view_less_btn", null)
                getString(R.string.view_less)
            }

            R.id.llNeedHelp -> this.showContactUsDialog()
            R.id.cvViewMore1 -> {
                // The label text is the toggle state. A label matching neither "view more" nor
                // "view less" leaves the adapter unchanged apart from the refresh below.
                if (binding.layoutInfinityDetails.tvViewMore1.text.toString().equals(resources.getString(R.string.view_more), ignoreCase = true)) {
                    val tV: TextView? = binding.layoutInfinityDetails.tvViewMore1
                    tV!!.text = getString(R.string.view_less)
                    binding.layoutInfinityDetails.tvViewMore1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)

                    isBundleListExpanded = true
                    if (subscriptionViewModel.getSubscriptionDetailValue() != null) {
                        if (bundleAdapter != null) {
                            // Expanded shows every bundle FAQ group, or 0 when none are loaded
                            // yet. Without a subscription detail, 0 groups are shown.
                            bundleAdapter!!.fixedGroupCount =
                                if (subscriptionViewModel.bundleFaqs.value == null) {
                                    0
                                } else {
                                    subscriptionViewModel.bundleFaqs.value!!.size
                                }
                        }
                    } else {
                        if (bundleAdapter != null) {
                            bundleAdapter!!.fixedGroupCount = 0
                        }
                    }
                } else if (binding.layoutInfinityDetails.tvViewMore1.text.toString().equals(
                        resources.getString(R.string.view_less),
                        true
                    )
                ) {
                    binding.layoutInfinityDetails.tvViewMore1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0)
                    binding.layoutInfinityDetails.tvViewMore1.text = getString(R.string.view_more)
                    // Collapsing limits the list to 6 groups. isBundleListExpanded is set to true
                    // in both directions.
                    isBundleListExpanded = true
                    if (bundleAdapter != null) {
                        bundleAdapter!!.fixedGroupCount = 6
                    }
                }
                bundleAdapter?.notifyDataSetChanged()
                return
            }

            R.id.llAskToPay -> {
                binding.layoutInfinityDetails.llFaqContent.visibility = View.GONE
                isAskToPayOpen = false
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_ask_to_pay", null)
                // A bundleId of 0 means none has been chosen yet, so the id stored in preferences
                // is used before the payment link is created.
                val resetBundleId: Int = subscriptionViewModel.bundleId
                if (resetBundleId == 0) {
                    subscriptionViewModel.bundleId = subscriptionViewModel.defaultPreferences.getInt("bundleId_id_subscription", 0)
                }
                createPaymentLink()
            }

            R.id.llGiftBanner, R.id.llGiftValmerixBanner, R.id.llGiftToSomeone, R.id.llGiftCourse -> {
                isDialogVisible = false
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_gift_infinity", null)
                val bundle = Bundle()
                bundle.putString("catId", subscriptionViewModel.catId)
                bundle.putString("catName", subscriptionViewModel.catName)
                bundle.putBoolean("shouldOpenGiftDialog", true)
                bundle.putString("courseId", subscriptionViewModel.courseId)
                // "source" is written twice, so only the second value reaches the next screen.
                bundle.putString("source", "Test limit popup")
                bundle.putString("ad_text", "Maximum test attempt limit reached")
                bundle.putInt("bundleId", subscriptionViewModel.bundleId)
                bundle.putBoolean("isInfinity", hasActiveAccess)
                bundle.putString("source", "Brightpath Pricing Learn Tab")
                val intent = Intent(requireActivity(), SubscriptionInfinityScreen::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            R.id.tvRemoveCoupon -> {
                isCouponApplied2 = false
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_coupon_remove", null)
                isBannerVisible = false
                subscriptionViewModel.referralCode = ""
                appliedCouponCode = ""
                Log.e("couponOffAmount3300", "hello")
                // The order here matters: the progress dialog is shown and the coupon is reset to
                // "0" before subscription data is fetched again, so the refreshed prices arrive
                // without the removed coupon.
                ProgressDialogHelper.show(requireActivity())
                couponCode = "0"
                isCouponReset = true
                apiCallForSubscriptionData()
                resetCouponState()
                binding.tvApplyReferral.setText(R.string.have_referral_code)
                binding.layoutAppliedCoupon.llCouponApplied.visibility = View.GONE
                // The wallet option only comes back when defaultCurrency is non-empty, not "0",
                // and matches the pattern below.
                if (subscriptionViewModel.getSubscriptionDetailValue() != null && !TextUtils.isEmpty(defaultCurrency) && !defaultCurrency!!.equals("0",true))
                    {
                    // This pattern accepts only strings that parse as a floating-point number:
                    // optional surrounding whitespace, a sign, decimal or hex forms, NaN or
                    // Infinity, and an optional type suffix.
                    if (
                        java.util.regex.Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            defaultCurrency!!
                        )
                    ) {
                        binding.llApplyWallet.visibility = View.VISIBLE
                    }
                }
                validCouponCode = ""
                // Both saved coupon fields are cleared together, with the discount stored as the
                // string "0", so later reads see no valid coupon.
                subscriptionViewModel.defaultPreferences
                    .edit()
                    .putString("valid_coupon_code", validCouponCode)
                    .putString("valid_coupon_code_discount", "0")
                    .apply()
            }

            R.id.ivPreview -> {
                isPreviewOpen = false
                binding.layoutPreview.rlPreview.visibility = View.GONE
                // Starting the player can throw IllegalStateException. It is caught so that
                // closing the preview never crashes the screen.
                try {
                    this.initYoutubePlayer()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            R.id.tvShareWithFriends -> {
                showShareDialog()
            }

            R.id.cvViewMore2 -> {
                binding.cvViewMore2.visibility = View.GONE
                binding.llMoreOptions.visibility = View.VISIBLE
            }

            R.id.cvViewAllPlans -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_viewAllPlans_click", null)
                (binding.layoutViewAllPlans.cvViewAllPlans as CardView).visibility = View.GONE
                Log.e("couponOffAmountEmoney33", "hello")
                // plans must already be loaded. If it is null, this throws, and the card is
                // already hidden by then.
                val list = plans!!
                setupPlanList(list.size, list)
                isAllPlansShown = true
            }

            R.id.llUpi -> {
                // The tapped view is disabled for a short time so repeated taps can't start the
                // same payment twice.
                disableViewTemporarily(view)
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_UPI", null)
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("PayScr_view", null)
                this.couponText = "UPI"
                val gateway = AppConstants.paymentGateway
                // paymentMode 2 marks UPI and 3 marks Google Pay. The gateway value read just
                // above is not used.
                paymentMode = 2
                payWithUpi()
            }

            R.id.tvGetWithPackage -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_all_you_get_package_card_click", null)
                // isFreeTrial is used here as the open or closed flag of the package section.
                // Opening it closes the FAQ and course sections, so at most one of the three is
                // open at a time.
                if (isFreeTrial) {
                    isFreeTrial = false
                    binding.layoutInfinityDetails.tvGetWithPackage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                    binding.layoutInfinityDetails.llPackageContent.visibility = View.GONE
                } else {
                    isFreeTrial = true
                    binding.layoutInfinityDetails.tvGetWithPackage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_up_infinity, 0)
                    binding.layoutInfinityDetails.llPackageContent.visibility = View.VISIBLE
                    // The scroll runs 20 ms later, after the layout has measured the newly visible
                    // content. Scrolling immediately would stop at the old height.
                    Handler().postDelayed({ binding.layoutInfinityDetails.svWhyThisCourse.fullScroll(View.FOCUS_DOWN) }, 20)
                    if (binding.layoutInfinityDetails.llFaqContent.visibility == View.VISIBLE) {
                        binding.layoutInfinityDetails.tvFaqTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                        binding.layoutInfinityDetails.llFaqContent.visibility = View.GONE
                    }
                    if (binding.layoutInfinityDetails.llCoursesContent.visibility == View.VISIBLE) {
                        binding.layoutInfinityDetails.ivArrow.setImageResource(R.drawable.ic_arrow_down_black_infinity)
                        binding.layoutInfinityDetails.llCoursesContent.visibility = View.GONE
                    }
                }
            }

            R.id.tvOtherOptions -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_Others", null)
                openPaymentOtherOptions("", "", "")
            }

            R.id.llPhonePe -> {
                disableViewTemporarily(view)
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_PhonePe", null)
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("PayScr_view", null)
                this.couponText = "PhonePe"
                payWithPhonePe()
            }

            R.id.llGpay -> {
                disableViewTemporarily(view)
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_Gpay", null)
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("PayScr_view", null)
                this.couponText = "Google Pay"
                val gateway = AppConstants.paymentGateway
                paymentMode = 3
                payWithGPay()
            }

            R.id.llPaypal -> {
                couponText = "PayPal"
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_paywith_paypal_click", null)
                firebaseAnalytics!!.logEvent("PayScr_view", null)
                // An active subscription goes to PayPal. Otherwise payment starts only when
                // international prices exist, and if neither holds the tap does nothing.
                if (isSubscriptionActive) {
                    setupPayPal()
                } else if (hasInternationalPrices) {
                    val gateway = AppConstants.paymentGateway
                    startPurchase(0)
                }
            }

            R.id.llStripe -> {
                ProgressDialogHelper.show(requireActivity())
                subscriptionViewModel.sendCommonParams()
            }

            R.id.llCardInternational -> {
                this.couponText = "pay via card"
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_paywith_card_click", null)
                val eVar2: FirebaseAnalytics = firebaseAnalytics!!
                eVar2.logEvent("PayScr_view", null)
                subscriptionViewModel.user = userCacheManager!!.getUserData()
                val isSubscribed = subscriptionViewModel.isSubscribed
                // isSubscribed can be null, so only an explicit true takes the common-params path.
                // Otherwise international prices start a payment, and in all other cases PayPal is
                // used.
                if (isSubscribed == true) {
                    ProgressDialogHelper.show(requireActivity())
                    subscriptionViewModel.sendCommonParams()
                } else if (hasInternationalPrices) {
                    ProgressDialogHelper.show(requireActivity())
                    val gateway = AppConstants.paymentGateway
                    startPurchase(0)
                } else {
                    setupPayPal()
                }
            }

            // This id is already matched earlier, and Kotlin's when stops at the first match, so
            // this branch never runs.
            R.id.tvOtherOptions -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_PayWith_Others", null)
                openPaymentOtherOptions("", "", "")
            }

            R.id.tvChangeCurrency -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_otherOptions_changeCurrency_click", null)
                convertAmount(amount,true)
            }

            R.id.tvCategoryTitle, R.id.ivArrow -> {
                val eVar: FirebaseAnalytics = firebaseAnalytics!!
                eVar.logEvent("Sub_include_courses_card_click", null)

                if (binding.layoutInfinityDetails.llCoursesContent.visibility == View.VISIBLE) {
                    binding.layoutInfinityDetails.ivArrow.setImageResource(R.drawable.ic_arrow_down_black_infinity)
                    binding.layoutInfinityDetails.llCoursesContent.visibility = View.GONE
                    binding.layoutInfinityDetails.llStudentsCount.visibility = View.GONE
                } else {
                    // Courses load lazily on first expand. With no filter items the current
                    // bundleId is used; otherwise the first item is treated as a Filterforcourse
                    // and its bundleId is used.
                    if (subscriptionViewModel.courses.size == 0) {
                        if (subscriptionViewModel.items.size == 0)
                        {
                            apiCallToGetCourseListWithBundleId(subscriptionViewModel.bundleId)
                        } else
                        {
                            val bundleId = subscriptionViewModel.items[0].bundleId
                            apiCallToGetCourseListWithBundleId(bundleId.toInt())
                        }
                    } else {
                        updateVerticalCourseAdapter(subscriptionViewModel.courses)
                    }
                    binding.layoutInfinityDetails.ivArrow.setImageResource(R.drawable.ic_arrow_up_infinity)
                    binding.layoutInfinityDetails.llCoursesContent.visibility = View.VISIBLE
                    Handler().postDelayed({ binding.layoutInfinityDetails.svWhyThisCourse.fullScroll(View.FOCUS_DOWN) }, 20)

                    // The student count is shown only for a non-zero activeUsersCount. A category
                    // name that is empty or "0" leaves the category out of the sentence.
                    if (subscriptionViewModel.getSubscriptionDetailValue() != null && subscriptionViewModel.getSubscriptionDetailValue()?.activeUsersCount != 0) {
                        binding.layoutInfinityDetails.llStudentsCount.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(subscriptionViewModel.catName) && !subscriptionViewModel.catName!!.equals("0",true))
                        {
                            binding.layoutInfinityDetails.tvStudentsCount.text = java.lang.String.format("%s+ %s students are actively using Brightpath Infinity", CommonUtil.formatNumber(subscriptionViewModel.getSubscriptionDetailValue()?.activeUsersCount!!), subscriptionViewModel.catName)
                        } else {
                            binding.layoutInfinityDetails.tvStudentsCount.text = java.lang.String.format("%s+ students are actively using Brightpath Infinity", CommonUtil.formatNumber(subscriptionViewModel.getSubscriptionDetailValue()?.activeUsersCount!!))
                        }
                    } else {
                        binding.layoutInfinityDetails.llStudentsCount.visibility = View.GONE
                    }
                    if (binding.layoutInfinityDetails.llFaqContent.visibility == View.VISIBLE) {
                        binding.layoutInfinityDetails.tvFaqTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                        binding.layoutInfinityDetails.llFaqContent.visibility = View.GONE
                    }
                    if (binding.layoutInfinityDetails.llPackageContent.visibility == View.VISIBLE) {
                        binding.layoutInfinityDetails.tvGetWithPackage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                        binding.layoutInfinityDetails.llPackageContent.visibility = View.GONE
                    }
                }
            }

            R.id.llFAQTitle -> {
                firebaseAnalytics?.logEvent("Sub_FAQs_card_click", null)
                // isFaqExpanded, not the view's visibility, decides the direction. Other sections
                // can hide the FAQ content without clearing this flag, so the next tap may have to
                // be pressed twice.
                if (isFaqExpanded) {
                    isFaqExpanded = false
                    binding.layoutInfinityDetails.tvFaqTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                    binding.layoutInfinityDetails.llFaqContent.visibility = View.GONE
                } else {
                    isFaqExpanded = true
                    binding.layoutInfinityDetails.tvFaqTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_infinity, 0, R.drawable.ic_arrow_up_infinity, 0)
                    binding.layoutInfinityDetails.llFaqContent.visibility = View.VISIBLE
                    Handler().postDelayed({ binding.layoutInfinityDetails.svWhyThisCourse.fullScroll(View.FOCUS_DOWN) }, 20)

                    if (binding.layoutInfinityDetails.llPackageContent.visibility == View.VISIBLE) {
                        binding.layoutInfinityDetails.tvGetWithPackage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bulb_infinity, 0, R.drawable.ic_arrow_down_black_infinity, 0)
                        binding.layoutInfinityDetails.llPackageContent.visibility = View.GONE
                    }
                    if (binding.layoutInfinityDetails.llCoursesContent.visibility == View.VISIBLE) {
                        binding.layoutInfinityDetails.ivArrow.setImageResource(R.drawable.ic_arrow_down_black_infinity)
                        binding.layoutInfinityDetails.llCoursesContent.visibility = View.GONE
                    }
                }
            }
        }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PlanspurchasefragmentBinding.inflate(layoutInflater, null, false)
    viewModel = SubscriptionViewModel(mainRepository)
    subscriptionViewModel = viewModel
    viewModel.inviteCode = ""
    System.currentTimeMillis()
    binding.llPackageDetail.root.visibility = View.GONE
    facebookEventLogger = com.facebook.appevents.AppEventsLogger.newLogger(requireActivity())
    firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
    firebaseAnalytics2 = firebaseAnalytics
    viewModel.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
    viewModel.catId = viewModel.defaultPreferences.getString("catId", "0")!!
    viewModel.catName = viewModel.defaultPreferences.getString("catName", "0")!!
    facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(requireActivity())
    cachedCouponCode = viewModel.defaultPreferences.getString("valid_coupon_code", "")
    Log.e("lllll", "oncreate$cachedCouponCode")
    userCacheManager = UserCacheManager(requireActivity())
    viewModel.defaultPreferences.edit().putString("temporaryCurrency", "").apply()
    viewModel.defaultPreferences.edit().putString("temporaryCurrencySymbol", "").apply()
    viewModel.user = userCacheManager!!.getUserData()
    isPaidUser = if (viewModel.user != null) viewModel.user?.isPaidUser() ?: false else false
    val giftCode: String? = null
    if (!TextUtils.isEmpty(giftCode)) {
      Log.e("HOMEACT", "onCreate: ---linkType---null-giftCode-null")
      if (giftCode != "gift" && giftCode != "") {
        val giftBinding = GiftCodeSheetBinding.inflate(layoutInflater)
        val giftDialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme2)
        giftDialog.setContentView(giftBinding.root)
        giftDialog.setCancelable(false)
        giftBinding.etGiftCode.setText(giftCode)
        giftBinding.ivClose.setOnClickListener(DialogDismissListener(giftDialog, 8))
        giftBinding.btnApply.setOnClickListener(GiftCodeApplyListener(this, giftDialog))
        giftDialog.show()
      }
    }
    if (viewModel.catId.equals("0", true) && viewModel.defaultPreferences.getString("catId", "0").equals("0", true) && viewModel.catName.equals("0", true) && viewModel.defaultPreferences.getString("catName", "0").equals("0", true)) {
      val courseExtras: Bundle = Bundle().apply { putBoolean("default_selection", false); putBoolean("show_all_courses", false) }
      courseExtras.putBoolean("isFromLeaveActivity", true)
      this.startActivity(Intent(requireActivity(), JoinNewCourseActivity::class.java).putExtras(courseExtras))
      requireActivity().finish()
    }
    val intent: Intent = requireActivity().intent
    viewModel.courseId = intent.getStringExtra("courseId") ?: "0"
    selectedPlanIndex = intent.extras!!.getInt("selectedPlan", -1)
    autoSelectTopPlan = intent.extras!!.getBoolean("banner", false)
    scrollToPlans = intent.extras!!.getBoolean("scrollTo", false)
    viewModel.inviteCode = intent.getStringExtra("inviteCode") ?: ""
    showCourses = intent.extras!!.getBoolean("showCourses", false)
    viewModel.isInfinity = intent.extras!!.getBoolean("isInfinity", true)
    viewModel.isPackage = intent.extras!!.getBoolean("isPackage", false)
    viewModel.bundleId = intent.extras!!.getInt("bundleId", 0)
    viewModel.catId = intent.extras!!.getString("catId", "0")
    viewModel.isPartnerPlan.value = !viewModel.isInfinity
    if (intent.hasExtra("catName")) {
      if (!TextUtils.isEmpty(intent.getStringExtra("catName")) && !intent.getStringExtra("catName").equals("null", true)) {
        binding.llPaidUI.tvQuickLinks.text = intent.extras!!.getString("catName") + " Quick Links"
      } else {
        binding.llPaidUI.tvQuickLinks.text = "Quick Links"
      }
      Log.e("ppppp", "" + intent.extras!!.getString("catName"))
    }
    Log.e("ppppp", viewModel.catId + "__" + viewModel.isPartnerPlan.value.toString() + "__" + viewModel.isInfinity)
    if (viewModel.isPackage) {
      this.setupPackageUi()
    } else if (viewModel.isPartnerPlan.value == true) {
      binding.textView3.text = this.getString(R.string.unlock_all_tests_videos_and_notes)
      if (Build.VERSION.SDK_INT >= 24) {
        binding.rlInfinityDetail.setBackgroundResource(R.drawable.partner_bg_rect)
      }
      binding.tvItemTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.almost_black))
      binding.textView3.setTextColor(ContextCompat.getColor(requireContext(), R.color.almost_black))
      binding.tvCourseTypeTag.visibility = View.VISIBLE
    } else {
      Log.e("planss", "padded item")
      binding.textView3.text = this.getString(R.string.unlock_all_tests_videos_and_notes)
      binding.ivItemImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
      binding.ivItemImage.setImageResource(R.mipmap.ic_infinity_newer)
      val padding: Int = this.requireActivity().resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
      binding.ivItemImage.setPadding(padding, padding, padding, padding)
    }
    val url = intent.getStringExtra("url") ?: ""
    purchaseSource = intent.extras!!.getString("source", "")
    val medium = intent.getStringExtra("medium") ?: ""
    val campaign = intent.getStringExtra("campaign") ?: ""
    val referrer = intent.getStringExtra("referrer") ?: ""
    val adText = intent.getStringExtra("ad_text") ?: ""
    val id = intent.getStringExtra("id") ?: ""
    loader = intent.getStringExtra("loader") ?: ""
    val trackingBuilder = StringBuilder()
    if (!TextUtils.isEmpty(url)) {
      trackingBuilder.append(url)
      trackingBuilder.append(";")
    }
    if (!TextUtils.isEmpty(purchaseSource)) {
      trackingBuilder.append(purchaseSource)
      trackingBuilder.append(";")
    }
    if (!TextUtils.isEmpty(medium)) {
      trackingBuilder.append(medium)
      trackingBuilder.append(";")
    }
    if (!TextUtils.isEmpty(campaign)) {
      trackingBuilder.append(campaign)
      trackingBuilder.append(";")
    }
    if (!TextUtils.isEmpty(referrer)) {
      trackingBuilder.append(referrer)
      trackingBuilder.append(";")
    }
    if (!TextUtils.isEmpty(adText)) {
      trackingBuilder.append(adText)
      trackingBuilder.append(";")
    }
    if (!TextUtils.isEmpty(id)) {
      trackingBuilder.append(id)
      trackingBuilder.append(";")
    }
    analyticsTrackingParams = trackingBuilder.toString()
    shouldApplyEmoney = intent.extras?.getBoolean("apply_emoney", false)!!
    this.contactUsFlag = intent.extras?.getString("contactUs", "0")
    intent.extras!!.getBoolean("loader_icon_Invisible")
    shouldOpenAskPaymentDialog = intent.extras!!.getBoolean("shouldOpenAskPaymentDialog")
    shouldOpenApplyCouponDialog = intent.extras!!.getBoolean("shouldOpenApplyCouponDialog")
    this.shouldOpenGiftDialog = intent.extras!!.getBoolean("shouldOpenGiftDialog")
    this.setupUi()
    binding.mScroll.setOnScrollChangeListener(androidx.credentials.playservices.h(this, 6))
    binding.llInfinityOptionNew.rvBenefits.isNestedScrollingEnabled = false
    binding.llPaidUI.rvQuickLinks.isNestedScrollingEnabled = false
    plans = ArrayList()
    darkModeSetting = CommonUtil.getDarkModeState(requireActivity())
    uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    if (uiMode == Configuration.UI_MODE_NIGHT_NO) {
      firebaseAnalytics!!.logEvent("Day_mode_subscription_view", null)
    }
    if (!darkModeSetting.equals("dark_mode_yes", true) && uiMode != Configuration.UI_MODE_NIGHT_YES) {
      val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      params.setMargins(20, 20, 20, 10)
      binding.llInfinityOptionNew.cvViewMoreFaq.layoutParams = params
    } else {
      val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      params.setMargins(20, -10, 20, 10)
      binding.llInfinityOptionNew.cvViewMoreFaq.layoutParams = params
    }
    if (!TextUtils.isEmpty(viewModel.catName)) {
      if (!viewModel.catName!!.contains("class", false)) {
        if (!viewModel.catName!!.contains("Class", false)) {
          binding.llInfinityOptionNew.tvAskSomeone.text = "Ask someone else to pay"
        } else {
          binding.llInfinityOptionNew.tvAskSomeone.text = "Ask your Parents to Pay"
        }
      } else {
        binding.llInfinityOptionNew.tvAskSomeone.text = "Ask your Parents to Pay"
      }
    } else {
      binding.llInfinityOptionNew.tvAskSomeone.text = "Ask someone else to pay"
    }
    viewModel.bundleFaqs.observe(viewLifecycleOwner) { list ->
      if (list != null) {
        val size = list.size
        if (size != 0) {
          viewModel.defaultPreferences.edit().putString("FaqList" + viewModel.bundleId, Gson().toJson(list)).apply()
          Log.e("ffff", "__" + list.size)
          faqAdapter = FaqListAdapter(list, false, requireActivity())
          binding.llInfinityOptionNew.elvFaq.setAdapter(faqAdapter)
          if (list.size > 6) {
            hasMoreFaqs = true
            faqAdapter?.visibleGroupCount = 6
          } else {
            hasMoreFaqs = false
            faqAdapter?.visibleGroupCount = list.size
            binding.llInfinityOptionNew.cvViewMoreFaq.visibility = View.GONE
          }
          faqAdapter?.notifyDataSetChanged()
          binding.llInfinityOptionNew.llFaq.visibility = View.VISIBLE
          binding.llInfinityOptionNew.elvFaq.setOnGroupClickListener(ExpandableGroupClickListener(this))
          binding.llInfinityOptionNew.elvFaq.setOnGroupExpandListener(GroupExpandListener(this))
        } else {
          binding.llInfinityOptionNew.llFaq.visibility = View.GONE
          binding.llInfinityOptionNew.tvFaqHeading.visibility = View.GONE
        }
      }
    }
    viewModel.phonePeUpdateResponse.observe(viewLifecycleOwner) { response ->
      val eventBundle = Bundle().apply { putString("api", "updatebackend_phonepe") }
      eventBundle.putString("bundleId", "" + viewModel.bundleId)
      eventBundle.putString("purchaseTYpe", "" + viewModel.purchasedType)
      eventBundle.putString("screen", "subscriptionscreen")
      eventBundle.putString("txnId", "__" + viewModel.transactionId)
      if (response.body() != null) {
        if (response.body() != null) {
          val status = response.body() as PhonePeStatus?
          eventBundle.putString("resp_status", "null")
        }
      } else {
        val status = response.body() as PhonePeStatus?
        if (phonePeRetryCount < 3) {
          phonePeRetryCount++
          submitPaymentDetails()
        }
        val statusAfterRetry = response.body() as PhonePeStatus?
        eventBundle.putString("statusmesssag", "null")
      }
    }
    viewModel.paymentStatusResponse.observe(viewLifecycleOwner) { response ->
      lifecycleScope.launch(Dispatchers.IO, block = PaymentResponseTask(this, response, null))
    }
    resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      val resultCode = result.resultCode
      Log.e("stripe", "onactivity-" + resultCode)
      CustomProgressDialog.dismiss()
      if (resultCode == Activity.RESULT_OK) {
        val model = viewModel
        model.sessionId = result.data?.extras?.getString("session_id")
        CustomProgressDialog.show(requireActivity())
        val stripeModel = viewModel
        Log.e("stripe", "completePaymentWithStripe apicall-")
        stripeModel.viewModelScope.launch(Dispatchers.IO) { stripeModel.stripePaymentCoroutine() }
      }
    }
    viewModel.stripePaymentResponse.observe(viewLifecycleOwner) { response ->
      Log.e("stripe", "completed-" + Gson().toJson(response.body()))
      CustomProgressDialog.dismiss()
      if (response.isSuccessful) {
        val isPaymentDone = (response.body()!! as CommonResponse).IsPaymentDone
        if (isPaymentDone) {
          fetchTransactionDetails(viewModel.transactionId, finalAmount.toString(), "true", false)
        } else {
          handleFailedPayment(false)
        }
      }
    }
    viewModel.stripeSession.observe(viewLifecycleOwner) { response ->
      CustomProgressDialog.dismiss()
      if (response.isSuccessful) {
        val session = response.body() as StripeCheckoutSession?
        viewModel.transactionId = session?.getTransactionId()
        val webViewIntent = Intent(requireActivity(), WebViewActivity::class.java)
        webViewIntent.putExtra("url", (response.body()!! as StripeCheckoutSession).getUrl())
        resultLauncher!!.launch(webViewIntent)
      } else {
        Toast.makeText(requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show()
      }
    }
    viewModel.subscriptionDetail.observe(viewLifecycleOwner) { data ->
      if (data != null) {
        Log.e("sssssssssssss", "handleresp=" + viewModel.courseId + "___" + data.getCourseId() + "___" + data.getBundleId() + "___" + viewModel.isPackage)
        if (TextUtils.isEmpty(viewModel.courseId)) {
          viewModel.courseId = data.getCourseId().toString()
        }
        val bundleIdText = data.getBundleId()
        viewModel.bundleId = if (bundleIdText != null) Integer.parseInt(bundleIdText) else viewModel.bundleId
        binding.progressWheel.stopSpinning()
        binding.progressWheel.visibility = View.GONE
        if (!TextUtils.isEmpty(data.getCatName()) && !data.getCatName().equals("null", true)) {
          binding.llPaidUI.tvQuickLinks.text = data.getCatName() + " Quick Links"
        } else {
          binding.llPaidUI.tvQuickLinks.text = "Quick Links"
        }
        binding.llPackageDetail.tvPackageTitle.text = data.getTitle()
        if (data.isCourse() && data.isBundle()) {
          val builder = CommonParams.Builder()
          val manager = userCacheManager
          builder.add(manager?.getUserToken(), "token")
          builder.add("API_KEY_PLACEHOLDER", "apiKey")
          builder.add(viewModel.bundleId, "bundleid")
          val params: CommonParams = builder.add(viewModel.courseId, "courseid").build()
          Log.e("ggg", "___" + params.getMap().keys)
          val coursesModel = viewModel
          val map: HashMap<String, String> = params.getMap()
          coursesModel.viewModelScope.launch(block = BundleCoursesTask(coursesModel, map, null))
        }
        lifecycleScope.launch(Dispatchers.IO) { handleSubscriptionResponseCoroutine(this@PlansPurchaseFragment, data) }
        if (CustomProgressDialog.isShowing()) {
          CustomProgressDialog.dismiss()
        }
        plans = data.getSubsPaymentPlans()
        binding.shimmerFrameLayout.visibility = View.GONE
        Log.d("PaymentBase_", "setupCachedCoupon: ........" + viewModel.inviteCode + "___" + cachedCouponCode + "___" + suppressCachedCoupon)
        Log.e("couponOffAmou1100", "hello" + viewModel.inviteCode + "___" + cachedCouponCode)
        if (TextUtils.isEmpty(viewModel.inviteCode)) {
          Log.d("PaymentBase_", "setupCachedCoupon: ....1.")
          if (!TextUtils.isEmpty(cachedCouponCode) && !suppressCachedCoupon) {
            Log.d("PaymentBase_", "setupCachedCoupon: ....2.")
            binding.llApplyReferral.visibility = View.GONE
            firebaseAnalytics!!.logEvent("Sub_couponBox_view", null)
            binding.llCachedCoupon.root.visibility = View.VISIBLE
          } else {
            Log.d("PaymentBase_", "setupCachedCoupon: ....3.")
            resetCouponUi()
            binding.llCachedCoupon.root.visibility = View.GONE
          }
          binding.llCachedCoupon.ivRemoveCoupon.setOnClickListener(CachedCouponClickListener(this, 0))
          binding.llCachedCoupon.tvApplyCoupon.setOnClickListener(CachedCouponApplyListener(this, 0))
        }
        binding.llCachedCoupon.tvCouponCode.text = viewModel.defaultPreferences.getString("valid_coupon_code", "")
        val couponDiscount = viewModel.defaultPreferences.getString("valid_coupon_code_discount", "")
        Log.e("lllll", "___couponprice" + couponDiscount)
        if (!TextUtils.isEmpty(couponDiscount) && !couponDiscount.equals("0", true)) {
          if (!TextUtils.isEmpty(couponDiscount)) {
            hasCachedCouponDiscount = true
            if (TextUtils.isEmpty(currencySymbol)) {
              currencySymbol = viewModel.defaultPreferences.getString("total_emoney_currency", "")
            }
            val discountText = viewModel.defaultPreferences.getString("valid_coupon_code_discount", "")
            try {
              val number: Number = java.lang.Double.valueOf(discountText)
              val decimal = BigDecimal.valueOf(number.toDouble())
              val stripped = if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()
              val formatted = priceFormat.format(stripped)
              val savingText: TextView = binding.llCachedCoupon.tvCouponSaving
              val amountText = currencySymbol + formatted
              savingText.text = "Save upto " + CommonUtil.formatCurrency(amountText)
            } catch (e: NumberFormatException) {
              e.printStackTrace()
            }
          }
        } else {
          Log.e("lllll", "___couponprice__0000___" + couponDiscount)
          cachedCouponCode = ""
          binding.llCachedCoupon.root.visibility = View.GONE
          resetCouponUi()
          viewModel.defaultPreferences.edit().putString("valid_coupon_code", "").apply()
        }
        if (data.shouldHideOption()) {
          binding.llInfinityOptionNew.llOptionalInfo.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(viewModel.inviteCode)) {
          val list: ArrayList<ViewMorePlansModel.Plan> = data.getSubsPaymentPlans()
          applyCouponOnPlans(list)
        } else {
          binding.llPricingPlan.rvPlans.visibility = View.VISIBLE
          if (CustomProgressDialog.isShowing()) {
            CustomProgressDialog.dismiss()
          }
          if (isAllPlansShown) {
            val list = plans!!
            setupPlanList(list.size, list)
          } else {
            val list = plans!!
            if (list.size > 3) {
              setupPlanList(3, plans!!)
              binding.llPricingPlan.cvViewMore.visibility = View.VISIBLE
            } else {
              binding.llPricingPlan.cvViewMore.visibility = View.GONE
              val allPlans = plans!!
              setupPlanList(allPlans.size, allPlans)
            }
          }
        }
        Log.e("$$$$$$", "r/respons##&it. subscriptionViewModel.bundleId")
        viewModel.defaultPreferences.edit().putInt("bundleId_id_subscription", viewModel.bundleId).apply()
        if (shouldOpenAskPaymentDialog) {
          binding.llInfinityOptionNew.llAskToPay.performClick()
        }
        if (data.getCatId() != 0) {
          viewModel.catId = data.getCatId().toString()
        }
        if (!TextUtils.isEmpty(data.getCatName()) && !data.getCatName().equals("0", true)) {
          viewModel.catName = data.getCatName()
        }
        if (viewModel.catId != null && viewModel.catId.equals("0", true) || viewModel.catName != null && viewModel.catName.equals("0", true)) {
          val courseExtras: Bundle = Bundle().apply { putBoolean("default_selection", false); putBoolean("show_all_courses", false) }
          courseExtras.putBoolean("isFromLeaveActivity", true)
          startActivity(Intent(requireActivity(), JoinNewCourseActivity::class.java).putExtras(courseExtras))
          requireActivity().finish()
        }
        lifecycleScope.launch(block = SubscriptionDataUiTask(this, data, null))
        if (data.hasPurchased() && (data.isInfinityPlan() || !data.isBundle())) {
          val endDate = data.getEndDate()
          viewModel.defaultPreferences.edit().putString("infinity_end_date", endDate).apply()
          viewModel.defaultPreferences.edit().putString("day_left_expired_banner", endDate).apply()
        }
        bindSubscriptionData(data)
        val loadMessage = "loadSubscriptionPag_" + data.hasPurchased()
        val tag = logTag
        Log.e(tag, loadMessage)
        isRazorpayEnabled = data.isRazorpayEnabled()
        val isStripePaySupport: Boolean? = data.isStripePaySupport
        viewModel.isStripeSupported = isStripePaySupport ?: false
        isPhonePeEnabled = data.isPhonePeEnabled()
        viewModel.currencyType = if (!TextUtils.isEmpty(data.getShowCurrencyType())) data.getShowCurrencyType() else "INR"
        currencySymbol = if (!TextUtils.isEmpty(data.getCurrencySymbol())) data.getCurrencySymbol() else "\u20b9"
        if (!TextUtils.isEmpty(data.getTotalEmoney()) && !data.getTotalEmoney().equals("0", true)) {
          val totalEmoney = data.getTotalEmoney()
          if (Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", totalEmoney)) {
            viewModel.defaultPreferences.edit().putString("total_emoney_currency", data.getCurrencySymbol()).apply()
            viewModel.defaultPreferences.edit().putString("total_emoney", data.getTotalEmoney()).apply()
            Log.e("EmoneyCurrency13", "" + data.getTotalEmoney())
            Log.e("curencySymbol3300", StringBuilder("").append(currencySymbol).toString())
            appliedEmoney = emoneyAmount
            val currentData = viewModel.getSubscriptionDetailValue()
            val isInfinityPlan: Boolean? = currentData?.isInfinityPlan()
            if (isInfinityPlan!!) {
              appliedEmoney = emoneyAmount
            }
          }
        }
        if (hasActiveAccess) {
          suppressCachedCoupon = true
          var accessMessage = StringBuilder("You currently have access to this package till ").append(viewModel.getSubscriptionDetailValue()?.getEndDate()).toString()
          val isCourse: Boolean? = viewModel.getSubscriptionDetailValue()?.isCourse()
          if (isCourse!!) {
            accessMessage = StringBuilder("You currently have access to this course till ").append(viewModel.getSubscriptionDetailValue()?.getEndDate()).toString()
          }
          binding.tvInfinityMessage.text = accessMessage
          binding.tvInfinityMessage.visibility = View.VISIBLE
          binding.llPaidUI.llRenewPlan.visibility = View.VISIBLE
          binding.llPaidUI.tvRenewInfo.visibility = View.VISIBLE
          binding.llPaidUI.btnExtendPlan.setOnClickListener(PlansClickListener(this, 1))
          binding.llPaidUI.tvViewPlanDetails.setOnClickListener(PaidUiActionListener(this, 0))
          binding.llPaidUI.btnGoToCourses.setOnClickListener(PaidUiButtonListener(this, 0))
          val endDate: String? = viewModel.getSubscriptionDetailValue()?.getEndDate()
          if (!TextUtils.isEmpty(endDate)) {
            try {
              val remaining: Long = SimpleDateFormat("MMM dd, yyyy").parse(endDate).time - System.currentTimeMillis()
              val daysLeft = (remaining / 86400000).toInt()
              if (daysLeft < 21) {
                Log.e(tag, "setExpiryTimerPost" + daysLeft)
                binding.tvInfinityMessage.visibility = View.GONE
                val pricingLayout: LinearLayout = binding.llPricingPlanComplete
                val buyTogetherLayout: LinearLayout = binding.llBuyTogether
                binding.buytogetherSep.visibility = View.GONE
                binding.llMain.removeView(pricingLayout)
                binding.llMain.removeView(buyTogetherLayout)
                binding.llMain.addView(pricingLayout, 4)
                binding.llMain.addView(buyTogetherLayout, 5)
                expiryTimer?.cancel()
                expiryTimer = ExpiryCountdownTimer(remaining, this).start()
                binding.tvPlanExpireTimer.setOnClickListener(com.valmerix.Course.ClickActionListener2(this, 7))
              } else {
                expiryTimer?.cancel()
                binding.tvPlanExpireTimer.visibility = View.GONE
              }
            } catch (e: Exception) {
              e.printStackTrace()
              binding.tvPlanExpireTimer.visibility = View.GONE
            }
          }
        }
        if (shouldOpenApplyCouponDialog) {
          openApplyCouponDialog(false)
        }
        if (shouldApplyEmoney || viewModel.getSubscriptionDetailValue() != null && !TextUtils.isEmpty(emoneyAmount) && TextUtils.isEmpty(cachedCouponCode)) {
          applyWalletMoney(TextUtils.isEmpty(viewModel.inviteCode), true)
        }
        if (!TextUtils.isEmpty(contactUsFlag) && contactUsFlag.equals("1", true)) {
          showContactUsDialog()
        }
      }
    }
    viewModel.subscriptionDetailResponse.observe(viewLifecycleOwner) { response ->
      if (response.code() == 200) {
        val builder = StringBuilder("")
        val data = response.body() as SubscriptionPaymentData?
        Log.e("sssssssssssss 200", builder.append(data?.getCourseId()).toString())
        Log.e("sssssssssssss", "" + response.body())
        if (response.body() != null) {
          val body = response.body() as SubscriptionPaymentData?
          if (body != null) {
            viewModel.subscriptionDetail.postValue(body)
          }
        }
      }
    }
    viewModel.partnerPackages.observe(viewLifecycleOwner) { list ->
      val count = list?.size ?: 0
      if (count > 0) {
        binding.llAvailablePackage.visibility = View.VISIBLE
        binding.rvStudyPackages.isNestedScrollingEnabled = false
        val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvStudyPackages.layoutManager = manager
        binding.rvStudyPackages.adapter = PackagesAdapter(requireActivity(), list)
      } else {
        binding.llAvailablePackage.visibility = View.GONE
      }
    }
    // Cancel the reminder notifications scheduled for this screen
    lifecycleScope.launch(Dispatchers.IO) {
      val publisherIntent = Intent(requireActivity(), MyNotificationPublisher::class.java)
      val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      val broadcast = PendingIntent.getBroadcast(requireActivity(), 373, publisherIntent, flags)
      val broadcast1 = PendingIntent.getBroadcast(requireActivity(), 374, publisherIntent, flags)
      val broadcast2 = PendingIntent.getBroadcast(requireActivity(), 375, publisherIntent, flags)
      val broadcast3 = PendingIntent.getBroadcast(requireActivity(), 376, publisherIntent, flags)
      val broadcast4 = PendingIntent.getBroadcast(requireActivity(), 377, publisherIntent, flags)
      val manager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
      manager.cancel(broadcast)
      manager.cancel(broadcast1)
      manager.cancel(broadcast2)
      manager.cancel(broadcast3)
      manager.cancel(broadcast4)
    }
    val navController = androidx.navigation.Navigation.findNavController(container!!)
    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        val fragment = this@PlansPurchaseFragment
        val data = viewModel.getSubscriptionDetailValue()
        var resetCount = 0
        if (data != null && finalAmount != 0.0) {
          trackExitEvent()
          viewModel.defaultPreferences.edit().putInt("payment_bundle_id", viewModel.bundleId).apply()
          Log.e("helloPaymentID33", "" + viewModel.bundleId)
          val isBundle: Boolean? = viewModel.getSubscriptionDetailValue()?.isBundle()
          val title: String
          if (!isBundle!!) {
            title = getString(R.string.valmerix_infinity)
          } else {
            title = viewModel.getSubscriptionDetailValue()?.getTitle()!!
          }
          bundleTitle = title
          val editor: SharedPreferences.Editor = viewModel.defaultPreferences.edit()
          editor.putString("payment_bundle_image", viewModel.getSubscriptionDetailValue()?.getImage()).apply()
          val mainTitle: String?
          if (bundleTitle!!.contains("ValmeRix Infinity Package for", false)) {
            mainTitle = if (categoryTitle!!.contains("Class", false)) categoryTitle else bundleTitle!!.replace("ValmeRix Infinity Package for", "", false)
            bundleTitle = bundleTitle!!.replace("ValmeRix Infinity ", "", false)
          } else {
            mainTitle = bundleTitle
          }
          if (categoryTitle!!.contains("For", false)) {
            categoryTitle = categoryTitle!!.replace("For", "", false)
          }
          val fullTitle = if (categoryTitle!!.contains("Class", false)) "Package for " + categoryTitle else bundleTitle + " for " + categoryTitle
          viewModel.defaultPreferences.edit().putString("payment_bundle_title_main", mainTitle).apply()
          viewModel.defaultPreferences.edit().putString("payment_bundle_title", fullTitle).apply()
          val phonePeEditor: SharedPreferences.Editor = viewModel.defaultPreferences.edit()
          val phonePeGateway: Int? = viewModel.getSubscriptionDetailValue()?.getDefaultPaymentGateway()?.getPhonepe()
          phonePeEditor.putInt("payment_default_payment_gateway_phonepe", phonePeGateway!!).apply()
          val gpayEditor: SharedPreferences.Editor = viewModel.defaultPreferences.edit()
          val gpayGateway: Int? = viewModel.getSubscriptionDetailValue()?.getDefaultPaymentGateway()?.getGpay()
          gpayEditor.putInt("payment_default_payment_gateway_gpay", gpayGateway!!).apply()
          viewModel.defaultPreferences.edit().putString("payment_courseid", viewModel.courseId).putString("payment_catid", viewModel.catId).putString("payment_cat_name", viewModel.catName)
              .putInt("payment_purchased_type", viewModel.purchasedType).apply()
          viewModel.defaultPreferences.edit().putString("payment_currency_type", viewModel.currencyType).putString("payment_bundle_end_date", bundleEndDate)
              .putString("payment_actual_amount", actualAmount.toString()).apply()
          viewModel.defaultPreferences.edit().putString("payment_invite_token", viewModel.inviteCode)
              .putString("payment_final_amount", finalAmount.toString()).apply()
          val giftEditor: SharedPreferences.Editor = viewModel.defaultPreferences.edit().putString("payment_gift_name", giftName).putString("payment_gift_email", giftEmail).putString("payment_gift_phone", giftPhone).putString("payment_currency_symbol", currencySymbol)
          giftEditor.putString("support_contact_number", viewModel.getSubscriptionDetailValue()?.getSupportContactNumber()).apply()
          val gson = Gson()
          val gatewayJson = gson.toJson(viewModel.getSubscriptionDetailValue()?.getDefaultPaymentGateway())
          viewModel.defaultPreferences.edit().putString("payment_sahred_pref_gateway", gatewayJson).apply()
          viewModel.defaultPreferences.edit().putInt(PreferenceKeys.SELECTED_PLAN_INDEX, selectedPlanIndex).apply()
          viewModel.defaultPreferences.edit().putString(PreferenceKeys.SELECTED_PLAN_ID, getSelectedPlanId()).apply()
        }
        val backPressedTotal = viewModel.defaultPreferences.getLong("infinity_back_pressed", 0L)
        val backPressedCount = viewModel.defaultPreferences.getInt("infinity_back_pressed_count", 0)
        Log.e("ddddd", "____" + binding.llCardRazorPay.visibility)
        if (binding.llCardRazorPay.visibility == View.VISIBLE) {
          hideRazorpayCard()
          binding.mScroll.visibility = View.VISIBLE
          binding.clPay.visibility = View.VISIBLE
        } else {
          val dialog: Dialog? = alertDialog
          if (dialog != null && dialog.isShowing) {
            alertDialog!!.dismiss()
          } else if (!hasActiveAccess && !infinityPopupShown && (backPressedCount == 3 || backPressedCount == 6 || backPressedCount == 9 || backPressedCount == 12 || backPressedCount == 15)) {
            // Every third back press shows one of the retention popups instead of leaving
            infinityPopupShown = true
            Log.e("ddddd", "true " + backPressedCount)
            if (backPressedCount != 3) {
              if (backPressedCount != 6) {
                if (backPressedCount != 9) {
                  if (backPressedCount != 12) {
                    if (backPressedCount == 15) {
                      showContactUsDialog()
                    }
                  } else {
                    val totalEmoney = viewModel.defaultPreferences.getString("total_emoney", "")
                    if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true) && !totalEmoney.equals("0.0", true) && !hasActiveAccess) {
                      val emoneyCurrency = viewModel.defaultPreferences.getString("total_emoney_currency", "\u20b9")
                      val emoneyText = emoneyCurrency + totalEmoney!!.replace(Regex("\\.0+$"), "")
                      if (!suppressEmoneyPopup) {
                        val activity = requireActivity()
                        val defaultPreferences = viewModel.defaultPreferences
                        val catId = viewModel.catId
                        val bundleId = viewModel.bundleId
                        val isPackage = viewModel.isPackage
                        val courseId = viewModel.courseId
                        val course = courseId ?: "0"
                        val isInfinity = viewModel.isInfinity
                        CommonUtil.showEmoneyDialog(activity, defaultPreferences, emoneyText, catId, bundleId, isPackage, course, isInfinity)
                      } else {
                        suppressEmoneyPopup = false
                      }
                    }
                  }
                  resetCount = 0
                } else {
                  firebaseAnalytics!!.logEvent("Sub_halfScr_popup_3_bnr_view", null)
                  if (!TextUtils.isEmpty(viewModel.defaultPreferences.getString("banner_list_learn", ""))) {
                    val activity = requireActivity()
                    val defaultPreferences = viewModel.defaultPreferences
                    CommonUtil.showBannerDialog(activity, defaultPreferences, 1, androidx.fragment.app.X(fragment, 6))
                  } else {
                    viewModel.defaultPreferences.edit().putInt("infinity_back_pressed_count", 0).apply()
                  }
                  val totalEmoney = viewModel.defaultPreferences.getString("total_emoney", "")
                  if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true) && !totalEmoney.equals("0.0", true) && !hasActiveAccess) {
                    viewModel.defaultPreferences.getString("total_emoney_currency", "\u20b9")
                    totalEmoney!!
                    resetCount = 0
                    totalEmoney.replace(".0", "", false)
                    if (suppressEmoneyPopup) {
                      suppressEmoneyPopup = false
                    }
                  } else {
                    resetCount = 0
                  }
                }
              } else {
                firebaseAnalytics!!.logEvent("Sub_halfScr_popup_2_refund_view", null)
                val activity = requireActivity()
                CommonUtil.showRefundDialog(activity, androidx.credentials.playservices.f(fragment, 6))
              }
            } else {
              firebaseAnalytics!!.logEvent("Sub_halfScr_popup_1_coupon_view", null)
              val activity = requireActivity()
              val defaultPreferences = viewModel.defaultPreferences
              CommonUtil.showCouponDialog(activity, defaultPreferences, 1, androidx.core.view.inputmethod.MultiCallbackAdapter(fragment, 8))
            }
            val newCount = if (backPressedCount != 15) backPressedCount else resetCount
            viewModel.defaultPreferences.edit().putInt("infinity_back_pressed_count", newCount).apply()
          } else {
            val newCount = if (backPressedCount != 15) backPressedCount + 1 else resetCount
            viewModel.defaultPreferences.edit().putInt("infinity_back_pressed_count", newCount).apply()
            viewModel.defaultPreferences.edit().putLong("infinity_back_pressed", backPressedTotal + 1L).apply()
            requireActivity().finish()
          }
        }
        val backStackBuilder = StringBuilder("backstack")
        val entry = navController.currentBackStackEntry
        Log.e("gggg", backStackBuilder.append(entry?.destination).toString())
      }
    }
    this.requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    binding.btnOk.setOnClickListener(this)
    binding.contactLayout.btnContactUs.setOnClickListener { showContactUsDialog() }
    binding.clPay.setOnClickListener(this)
    binding.tvApplyReferral.setOnClickListener(this)
    binding.llApplyReferral.setOnClickListener(this)
    binding.llReferralProcess.tvReferralInfo.setOnClickListener(this)
    binding.paymentSuccess.btnContinue.setOnClickListener(this)
    binding.llPaidUI.llQuickLinkTests.setOnClickListener(this)
    binding.llPaidUI.llQuickLinkVideos.setOnClickListener(this)
    binding.llReferralProcess.llReferralSteps.setOnClickListener(this)
    binding.llInfinityOptionNew.ivInfo.setOnClickListener(InfinityOptionClickListener(this, 1))
    binding.llInfinityOptionNew.tvContactUs.setOnClickListener(this)
    binding.llInfinityOptionNew.btnAskToPay.setOnClickListener(this)
    binding.llPaidUI.llQuickLinkNotes.setOnClickListener(this)
    binding.llInfinityOptionNew.llGiftCourse.setOnClickListener(this)
    binding.llPaidUI.quickLinkCards.clRightCard.setOnClickListener(this)
    binding.llPaidUI.quickLinkCards.clLeftCard.setOnClickListener(this)
    binding.llInfinityOptionNew.tvTerms.setOnClickListener(this)
    binding.llInfinityOptionNew.tvRefundPolicy.setOnClickListener(this)
    binding.llInfinityOptionNew.cvViewMoreFaq.setOnClickListener(this)
    binding.llInfinityOptionNew.llAskToPay.setOnClickListener(this)
    binding.llInfinityOptionNew.llHelp.setOnClickListener(this)
    binding.llCouonPrice.tvRemoveCoupon.setOnClickListener(this)
    binding.llPackageDetail.ivPreview.setOnClickListener(this)
    binding.tvShareWithFriends.setOnClickListener(this)
    binding.cvViewMore2.setOnClickListener(this)
    binding.llPricingPlan.cvViewMore.setOnClickListener(this)
    binding.llCouonPrice.tvRemoveCoupon.text = CommonUtil.formatHtml(getString(R.string.remove))
    binding.llQuickPaymentOption.llGpay.setOnClickListener(this)
    binding.llQuickPaymentOption.llPhonePe.setOnClickListener(this)
    binding.llQuickPaymentOption.llPaytm.setOnClickListener(this)
    binding.llQuickPaymentOption.llOtherUpi.setOnClickListener(this)
    binding.llQuickPaymentInternational.llCard.setOnClickListener(this)
    binding.llQuickPaymentInternational.llPaypal.setOnClickListener(this)
    binding.llQuickPaymentInternational.btnPay.setOnClickListener(this)
    binding.llQuickPaymentInternational.llStripe.setOnClickListener(this)
    binding.llInfinityOptionNew.tvPrivacy.setOnClickListener(this)
    binding.llInfinityOptionNew.btnShare.setOnClickListener(this)
    binding.llInfinityOptionNew.tvViewAllFaq.setOnClickListener(this)
    binding.llInfinityOptionNew.llFaq.setOnClickListener(this)
    if (CommonUtil.getDarkModeState(activity) == "dark_mode_no") {
      applyLightTheme()
    }
    binding.flPayement.setOnClickListener(PlansClickListener(this, 0))
    // Registered once the screen's state is set: the sticky connectivity broadcast (which loads
    // the plans) can be delivered while the receiver is being registered.
    if (isAdded) {
      val receiver: BroadcastReceiver = connectivityChangeReceiver
      if (Build.VERSION.SDK_INT >= 33) {
        ContextCompat.registerReceiver(requireActivity(), receiver, IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED)
      } else {
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver,
            IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"))
      }
    }
    return binding.root
  }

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
            if (Build.VERSION.SDK_INT >= 33) {
                requireActivity().unregisterReceiver(connectivityChangeReceiver)
            } else {
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(connectivityChangeReceiver)
            }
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
            completeRazorPayPayment("", transactionId, false)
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
        if (!TextUtils.isEmpty(subscriptionViewModel.transactionId)) completeRazorPayPayment(razorpayPaymentId, transactionId, true)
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
                    binding.successAnimationView.playAnimation()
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
            apiCallForSubscriptionData()
        }
    }

    fun initYoutubePlayer() {
        val frag =
            fragmentManager?.findFragmentById(R.id.youtube_player_fragment1) as? YouTubePlayerFragment
        frag?.initialize("", YouTubeInitListener(this))
    }

    /**
     * Binds one SubscriptionPaymentData to the screen. Later blocks overwrite visibilities set by
     * earlier ones, so the order of the blocks decides the final state; moving a block changes
     * what the user sees.
     */
    fun bindSubscriptionData(spd: SubscriptionPaymentData) {
        hasActiveAccess = spd.isSubscribed()
        Log.e("issubscribedhello", "hello" + spd.getSubscriptionMessage())
        // Subscribers get the buy-together content from the network. Non-subscribers have that
        // layout hidden right away, and it is not fetched.
        if (hasActiveAccess) {
            binding.subscribedView.setVisibility(View.VISIBLE)
            Log.e("#subscri", "catid" + subscriptionViewModel + ".catId")
            val builder = CommonParams.Builder()
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam(userCacheManager!!.userId, "token")
            val params = builder.add(subscriptionViewModel.catId, "catId").build()
            Log.e("#subscri", params.toString())

            RestClient.getApiService().getBuyTogethrContent(params.map)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BuyTogetherObserver(this))
        } else {
            Log.e("issubscribedhello11", "hello11")
            binding.buyTogetherLayout.setVisibility(View.GONE)
        }


        // Guarded by isAdded because requireActivity() throws when the fragment is detached.
        if (isAdded) {
            binding.planSection.activeUsersText.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(
                    requireActivity(), R.drawable.ic_group_joined_in_last_hour
                ), null, null
            )
        }

        // Clears selections left from an earlier binding before the new plan data is applied.
        subscriptionViewModel.selectedItems.clear()
        // Stores the invite amount so it can be read outside this screen. apply() writes in the
        // background and does not block the UI thread.
        subscriptionViewModel.defaultPreferences.edit()
            .putString("invite_amount", spd.getInviteAmount()).apply()

        // Offer plans replace the regular plans only when the data has them and the view model
        // asks for them. Otherwise the regular plans show.
        if (spd.hasOfferPlans()) {
            if (subscriptionViewModel.showOfferPlans) {
                binding.plansLayout.container.setVisibility(View.GONE)
                binding.offerPlansLayout.container.setVisibility(View.VISIBLE)
            } else {
                binding.plansLayout.container.setVisibility(View.VISIBLE)
                binding.offerPlansLayout.container.setVisibility(View.GONE)
            }
        } else {
            binding.plansLayout.container.setVisibility(View.VISIBLE)
            binding.offerPlansLayout.container.setVisibility(View.GONE)
        }

        // Falls back to an empty string so bundleTitle stays non-null. The title view still
        // receives the raw value.
        bundleTitle = spd.getBundleTitle() ?: ""
        binding.titleText.setText(spd.getBundleTitle())

        // While loading, the bundle icon shows the infinity drawable, centred inside 20sdp of
        // padding on each side.
        if (isLoading){
            binding.bundleIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            binding.bundleIcon.setImageResource(DrawableRes2.ic_infinity_newer)
            binding.bundleIcon.setPadding(requireActivity().getResources().getDimension(com.intuit.sdp.R.dimen._20sdp).toInt(),requireActivity().getResources().getDimension(com.intuit.sdp.R.dimen._20sdp).toInt(),requireActivity().getResources().getDimension(com.intuit.sdp.R.dimen._20sdp).toInt(),requireActivity().getResources().getDimension(com.intuit.sdp.R.dimen._20sdp).toInt())

        }
        // For non-bundle plans the title becomes the infinity label followed by the category name,
        // which replaces the bundle title set above.
        if (!spd.isBundlePlan()) {

            binding.titleText.setText(String.format(getString(R.string.edu_finity) + " %s",spd.getCategoryName()))
            binding.bundleIcon.setImageResource(DrawableRes2.ic_infinity_newer)
        }


        Log.e("eeeeee","__"+spd.getBundleIconPath())
        // The remote icon replaces the drawable set above only for non-infinity plans with a
        // non-empty path. The check that the activity is alive guards requireActivity() and the
        // Picasso target.
        if (!spd.isInfinityPlan() &&
            isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && !TextUtils.isEmpty(
                spd.getBundleIconPath()
            )
        ) {
            // Rewrites http: URLs to https:, since cleartext image URLs may be blocked on newer
            // Android versions.
            val url = spd.getBundleIconPath().replace("http:", "https:")
            val requestCreator = Picasso.get().load(url)
            requestCreator.fit()
            requestCreator.centerCrop()
            requestCreator.placeholder(DrawableRes2.no_image_icon)
            requestCreator.into(binding.bundleIcon, null)
        }

        if (!hasActiveAccess) {
            // firebaseAnalytics2 is forced non-null, so it must be set before any binding for a
            // non-subscriber.
            firebaseAnalytics2!!.logEvent("Sub_about_infinity_section_view",null)
            binding.inviteSection.inviteCard.setVisibility(View.GONE)
            binding.packageFooter.setVisibility(View.GONE)
            binding.subscriberLayout.setVisibility(View.GONE)
            binding.planSection.buyLayout.setVisibility(View.VISIBLE)
            binding.subscriberSection.headerLayout.setVisibility(View.GONE)
            binding.subscriberSection.infinityCard.cardContainer.setVisibility(View.GONE)

            // A joined count of zero leaves the active users text untouched rather than showing
            // "0+ students".
            if(spd.getUserJoinedNumbers()!=0)
            {
                var listeners=spd.getUserJoinedNumbers()
                Log.e("userJoinedNumbers","${listeners}")

                // The category name is left out when it is empty or the literal "0",
                // case-insensitively, so "0" is treated as having no category.
                if(!TextUtils.isEmpty(subscriptionViewModel.catName) && !subscriptionViewModel.catName.equals("0",true))
                {
                    binding.planSection.activeUsersText.text=String.format("%s+ %s students are actively using ValmeRix Infinity",CommonUtil.formatNumber(listeners),subscriptionViewModel.catName)
                }
                else
                {
                    binding.planSection.activeUsersText.text=String.format("%s+ students are actively using ValmeRix Infinity",CommonUtil.formatNumber(listeners))

                }
            }

            if (TextUtils.isEmpty(bannerUrl)) {
                binding.bannerLayout.setVisibility(View.GONE)
            } else {
                // The banner update is posted 3000 ms later on the current thread's looper.
                Handler().postDelayed(PlansPurchaseUpdateRunnable(this, 0), 3000L)
            }
            // The countdown shows only when the timer is enabled and at most 48 hours remain,
            // which is 60 * 60 * 48 = 172800 seconds. Any earlier timer is cancelled first so two
            // timers never update the same view.
            if (spd.isTimerEnabled() && spd.getRemainingSeconds() <= 60 * 60 * 48) {
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
                countDownTimer = SubscriptionCountdownTimer(
                    spd, this, spd.getRemainingSeconds().toLong() * 1000
                )
                countDownTimer!!.start()
            } else {
                binding.timerLayout.setVisibility(View.GONE)
            }

        } else {
            binding.planSection.buyLayout.setVisibility(View.GONE)
            binding.subscriberSection.headerLayout.setVisibility(View.VISIBLE)
            binding.subscriberSection.infinityCard.cardContainer.setVisibility(View.VISIBLE)
            // Before API 24 (N) a background without a gradient is used. From N onward the
            // gradient version is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                binding.subscriberSection.infinityCard.cardBackground.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_orange_bg_no_gradient
                    )
                )
            } else {
                binding.subscriberSection.infinityCard.cardBackground.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_orange_gradient_without_curve
                    )
                )
            }
            // The invite card appears only when both the amount and the code are present. The
            // amount is shown with the currency prefixed directly, with no space.
            if (!TextUtils.isEmpty(spd.getInviteAmount()) && !TextUtils.isEmpty(spd.getInviteCode())) {
                binding.inviteSection.inviteCard.setVisibility(View.VISIBLE)
                binding.inviteSection.shareText
                    .setText(
                        CommonUtil.fromHtml(
                            "Share your invite code and<br>earn " + spd.getCurrency() + spd.getInviteAmount() + " for every<br>" + "friend you invite"
                        )
                    )
                binding.inviteSection.inviteCodeText.setText(spd.getInviteCode())
                binding.inviteSection.stepOneText.setText(CommonUtil.fromHtml("<b>Invite your friends<br></b> to study<br>on ValmeRix App"))
                binding.inviteSection.stepTwoText.setText(CommonUtil.fromHtml("<b>Friend signs up<br></b>using your<br>invite link/code"))
                binding.inviteSection.stepThreeText.setText(CommonUtil.fromHtml("You both get<br><b>" + spd.getCurrency() + spd.getInviteAmount() + " as ValmeRix<br>Money</b>"))

                // When a coupon has been applied, the scroll action is posted so that it runs
                // after layout.
                if (isCouponApplied3) {
                    binding.scrollView!!.post(InviteScrollRunnable(this))
                }
            }
            binding.bannerLayout.setVisibility(View.GONE)
            binding.planSection.activeUsersText.setVisibility(View.GONE)
            binding.packageFooter.setVisibility(View.GONE)
            binding.subscriberLayout.setVisibility(View.VISIBLE)


        }

        // Runs after the subscriber and non-subscriber branches and hides views they may have
        // shown, such as the banner, invite card and active users text. Only a bundle plan that is
        // not an infinity plan takes this path; every other case shows the infinity layout.
        if (!spd.isInfinityPlan() && spd.isBundlePlan()) {
            Log.e("plans","llCategoryCourses"+spd.isInfinityPlan()+"__"+spd.isBundlePlan())
            binding.planSection.infinityLayout.setVisibility(View.GONE)
            binding.planSection.bundleLayout.setVisibility(View.VISIBLE)
            binding.planSection.infinityDetails.setVisibility(View.GONE)
            binding.bannerLayout.setVisibility(View.GONE)
            binding.inviteSection.inviteCard.setVisibility(View.GONE)
            binding.subscriberSection.infoLayout.setVisibility(View.GONE)
            binding.planSection.detailsLayout.setVisibility(View.GONE)
            binding.planSection.infinityBenefits.setVisibility(View.GONE)
            binding.planSection.activeUsersText.setVisibility(View.GONE)
            binding.planSection.plansLayout.setVisibility(View.GONE)
            binding.subscriberSection.detailsLayout.setVisibility(View.GONE)
            val isJoined = spd.isJoined()
            Log.e("wwww","****__"+isJoined)
            // Only users who have not joined see the category courses. The icon path is stored
            // globally before the load, which may read it.
            if (!isJoined) {
               subscriptionViewModel. isCategoryCoursesVisible=true
                AppConstants.bundleIconPath = spd.getBundleIconPath()
                loadCategoryCourses()
            }

            // selectedPlanIndex2 starts at -1, meaning no plan is chosen. The size check keeps the
            // lookup inside plans. plans is forced non-null here, so the call fails if plans was
            // never set while an index is chosen.
            if (selectedPlanIndex2 != -1 && selectedPlanIndex2 < plans!!.size && !isJoined) {
                // A null or zero amount leaves the package header and footer as they were, so a
                // free plan shows no purchase footer.
                if (plans?.get(selectedPlanIndex2)?.getAmount() != null && plans?.get(selectedPlanIndex2)?.getAmount() != 0) {
                    binding.packageHeader.setVisibility(View.VISIBLE)
                    binding.planSection.purchaseLayout.setVisibility(View.GONE)
                    binding.packageFooter.setVisibility(View.VISIBLE)
                    binding.giftLayout.setVisibility(View.GONE)
                    binding.packageGift.container.setVisibility(View.VISIBLE)
                    binding.planSection.giftTitleText.text = "Gift this Package"
                    binding.planSection.giftInfinityLayout.setVisibility(View.GONE)
                    Log.e("wwww","****__"+spd.getFeatureList()+"___"+spd.getDescription())

                    if (spd.getFeatureList() != null && !spd.getFeatureList().isEmpty()) {
                        val adapter = TextListAdapter(requireActivity(), spd.getFeatureList())
                        val linearLayoutManager = LinearLayoutManager(requireActivity())
                        // Nested scrolling is turned off so that the list scrolls with the outer
                        // scroll view instead of on its own.
                        binding.planSection.featuresRecyclerView.setNestedScrollingEnabled(false)
                        binding.planSection.featuresRecyclerView.setLayoutManager(linearLayoutManager)
                        binding.planSection.featuresRecyclerView.setAdapter(adapter)
                        // "View more" appears only when there is more than one feature. In the
                        // not-joined branch it is never hidden again.
                        if (spd.getFeatureList().size > 1) {
                            binding.planSection.viewMoreText.setVisibility(View.VISIBLE)
                            binding.planSection.moreDivider.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

            // When the user has already joined, the gift layout replaces the package footer. This
            // overrides the footer state set by the non-subscriber branch above.
            if (isJoined) {

                binding.planSection.purchaseLayout.setVisibility(View.GONE)
                binding.packageHeader.setVisibility(View.GONE)
                binding.packageFooter.setVisibility(View.GONE)
                binding.giftLayout.setVisibility(View.VISIBLE)
                binding.packageGift.container.setVisibility(View.GONE)
                binding.planSection.giftTitleText.text = "Gift this Course"
                Log.e("wwww1471","__"+spd.getFeatureList())

                if (spd.getFeatureList() != null && spd.getFeatureList().size != 0) {
                    val adapter = TextListAdapter(requireActivity(), spd.getFeatureList())
                    val linearLayoutManager = LinearLayoutManager(requireActivity())
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                    binding.planSection.featuresRecyclerView.setLayoutManager(linearLayoutManager)
                    binding.planSection.featuresRecyclerView.setAdapter(adapter)
                    if (spd.getFeatureList().size > 1) {
                        binding.planSection.viewMoreText.setVisibility(View.VISIBLE)
                        binding.planSection.moreDivider.setVisibility(View.VISIBLE)
                    } else {
                        binding.planSection.moreDivider.setVisibility(View.GONE)
                    }
                }


                // The package card is shown only for exactly one package. With two or more it is
                // hidden, and with an empty or null list it is left unchanged.
                if (spd.getPackages() != null && spd.getPackages().size != 0) {
                    if (spd.getPackages().size == 1) {
                        binding.packageCard.setVisibility(View.VISIBLE)
                        val studyPackage = spd.getPackages()[0]
                        bundleTitle = studyPackage.getBundleTitle()
                        binding.packageTitleText.setText(studyPackage.getBundleTitle())
                        // Prefers the bundle image and falls back to the bundle icon when the
                        // image string is null or empty.
                        val imageUrl =
                            if (!TextUtils.isEmpty(studyPackage.getBundleImage())) studyPackage.getBundleImage() else studyPackage.getBundleIcon()
                        // Loads the image only while the fragment is attached and its activity is
                        // alive, so that requireActivity() does not throw and no load targets a
                        // torn-down view.
                        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed && !TextUtils.isEmpty(
                                imageUrl
                            )
                        ) {
                            val requestCreator = Picasso.get().load(imageUrl)
                            requestCreator.fit()
                            requestCreator.centerCrop()
                            requestCreator.placeholder(DrawableRes2.no_image_icon)
                            requestCreator.into(binding.packageImage, null)
                        }

                        binding.packageCard.setOnClickListener(MultiActionClickListener(8,studyPackage,this))
                    } else {
                        binding.packageCard.setVisibility(View.GONE)
                    }
                }
            }
        } else {

            binding.giftLayout.setVisibility(View.VISIBLE)
            binding.packageGift.container.setVisibility(View.GONE)
            binding.planSection.infinityBenefits.setVisibility(View.VISIBLE)
            binding.planSection.activeUsersText.setVisibility(View.VISIBLE)
           binding.categoryCoursesLayout.setVisibility(View.GONE)
            binding.planSection.giftInfinityLayout.setVisibility(View.VISIBLE)

            binding.packageHeader.setVisibility(View.GONE)
            binding.packageFooter.setVisibility(View.GONE)
            binding.giftLayout.setVisibility(View.VISIBLE)
            binding.packageGift.container.setVisibility(View.GONE)
            binding.planSection.giftTitleText.text = getString(R.string.gift_valmerix_infinity)
            binding.planSection.infinityLayout.setVisibility(View.VISIBLE)
            binding.planSection.bundleLayout.setVisibility(View.GONE)
            binding.planSection.infinityDetails.setVisibility(View.VISIBLE)
            // For an infinity plan that is not a bundle, this title replaces the one set earlier.
            if (!spd.isBundlePlan()) {

                binding.titleText.setText(String.format("ValmeRix Infinity for %s",spd.getCategoryName()))
            }

        }
        // Records the plan type on every bind so the stored flag always matches the latest data.
        if (spd.isInfinityPlan()) {
            subscriptionViewModel.defaultPreferences.edit().putBoolean(AppConstants.PREF_IS_INFINITY_PLAN, true)
                .apply()
        } else {
            subscriptionViewModel.defaultPreferences.edit().putBoolean(AppConstants.PREF_IS_INFINITY_PLAN, false)
                .apply()
        }
    }

    // Members its own code, listeners and closures reach under these names.
    var isPhonePeEnabled: Boolean = false

    @JvmName("bindingValue")
    fun getBinding(): PlanspurchasefragmentBinding = binding

    /** Starts the purchase for a payment mode (0 card, 2 UPI, 3 GPay, 4 PhonePe, 6 Paytm). */
    fun startPayment(paymentMode: Int) = startPurchase(paymentMode)

    /** Sends the typed problem to support; isCallBack asks for a call back. */
    fun contactUs(text: String, isCallBack: Boolean) = submitProblem(text, isCallBack)

    fun getSelectedPlanId(): String? =
        plans?.getOrNull(selectedPlanIndex)?.planId ?: subscriptionViewModel.selectedPlanId

    fun hideRazorpayCard() {
        binding.llCardRazorPay.visibility = View.GONE
    }

    /** Forgets the applied coupon: codes, amounts and the saved valid coupon. */
    fun resetCouponState() {
        isCouponApplied2 = false
        appliedCouponCode = ""
        validCouponCode = ""
        couponAmount = ""
        additionalDiscount = ""
        subscriptionViewModel.referralCode = ""
        subscriptionViewModel.inviteCode = ""
        subscriptionViewModel.defaultPreferences.edit()
            .putString("valid_coupon_code", "")
            .putString("valid_coupon_code_discount", "0")
            .apply()
    }

    /** Hides the applied-coupon rows and shows the prompt to apply one. */
    fun resetCouponUi() {
        binding.layoutAppliedCoupon.llCouponApplied.visibility = View.GONE
        binding.layoutAppliedCoupon.llAppliedCoupon.visibility = View.GONE
        binding.tvApplyReferral.setText(R.string.have_referral_code)
    }

    fun removeAppliedCoupon() {
        resetCouponState()
        resetCouponUi()
    }

    /** Logs leaving the plans screen with the plan bundle filled for the purchase events. */
    fun trackExitEvent() {
        firebaseAnalytics2?.logEvent("Sub_back_click", analyticsBundle)
    }

    /** Light status bar for the light theme. */
    fun applyLightTheme() {
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** The courses of the category's bundle, shown to users who have not joined. */
    fun loadCategoryCourses() = apiCallToGetCourseListWithBundleId(subscriptionViewModel.bundleId)

    /** A course-filter chip of the plan: the courses of that filter's bundle are loaded. */
    override fun onItemClick(position: Int, view: View?) {
        val bundleId = subscriptionViewModel.items.getOrNull(position)?.getBundleId() ?: return
        apiCallToGetCourseListWithBundleId(bundleId)
    }
    // State and steps onCreateView and the plan list use.
    /** The chosen plan's price lines, kept when a plan is picked. */
    var priceDetails: ArrayList<Any>? = null

    /** Set once a plan is picked, with its title shown in place of the banner. */
    var bundleTitleLyt = false

    /** The first state of the screen: the spinner runs until the subscription details arrive. */
    fun setupUi() {
        binding.progressWheel.visibility = View.VISIBLE
        binding.progressWheel.spin()
    }

    /** A single package (not the infinity pass): its detail card shows instead of the infinity header. */
    fun setupPackageUi() {
        binding.llPackageDetail.root.visibility = View.VISIBLE
        binding.rlInfinityDetail.visibility = View.GONE
        binding.tvCourseTypeTag.visibility = View.GONE
    }

    // The scroll listener's state (androidx.credentials.playservices.h kind 6).
    /** Scroll milestones and sections already logged for this screen. */
    var isScroll25Logged = false
    var isScroll50Logged = false
    var isScroll100Logged = false
    var isPackageFeatureLogged = false
    var isCoursesForYouLogged = false

    fun requireBinding(): PlanspurchasefragmentBinding = binding

    /** When the offer countdown ends, the subscription details are loaded again. */
    fun fetchSubscriptionData() = apiCallForSubscriptionData()
}
