package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.Course.DialogDismissListener
import com.valmerix.Course.GiftCodeApplyListener
import com.valmerix.Course.ViewClickListener
import com.valmerix.R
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
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.payment.BundleCoursesTask
import com.valmerix.payment.CompleteStripePaymentTask
import com.valmerix.payment.SubscriptionViewModel
import com.valmerix.payment.adapters.PaymentPlanAdapter
import com.valmerix.payment.adapters.StudyPackageAdapter
import com.valmerix.payment.datamodels.StripeCheckoutSession
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.regex.Pattern

@AndroidEntryPoint
@SuppressLint("DefaultLocale", "ApplySharedPref")
public class PlansPurchaseFragment : PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener, PaymentResultListener {
  var resultLauncher: ActivityResultLauncher<Intent>? = null

  var facebookLogger: com.facebook.appevents.h? = null

  var phonePeRetryCount: Int = 0

  var hasCachedCouponDiscount: Boolean = false

  lateinit var mainRepository: MainRepository

  var plans: ArrayList<ViewMorePlansModel.Plan>? = null

  lateinit var viewModel: SubscriptionViewModel

  var packageAdapter: PaymentPlanAdapter? = null

  var suppressEmoneyPopup: Boolean = false

  var userCacheManager: UserCacheManager? = null

  var planLabel: String? = null

  var finalAmount: Double = 0.0

  var actualAmount: Double = 0.0

  var infinityPopupShown: Boolean = false

  var alertDialog: AlertDialog? = null

  lateinit var analyticsTrackingParams: String

  var contactUsFlag: String? = null

  var cachedCouponCode: String? = null

  var bundleEndDate: String? = null

  var darkModeSetting: String? = null

  var uiMode: Int = 0

  var expiryTimer: CountDownTimer? = null

  var autoSelectTopPlan: Boolean = false

  var firebaseAnalytics: FirebaseAnalytics? = null

  var isRazorpayEnabled: Boolean = false

  var scrollToPlans: Boolean = false

  var shouldApplyEmoney: Boolean = false

  var isPaymentStarted: Boolean = false

  var shouldOpenAskPaymentDialog: Boolean = false

  var shouldOpenApplyCouponDialog: Boolean = false

  var hasActiveAccess: Boolean = false

  var shouldOpenGiftDialog: Boolean = false

  var isBackPressed: Boolean = false

  var giftBottomSheet: BottomSheetDialog? = null

  var isDataLoaded: Boolean = false

  var isBundleListExpanded: Boolean = false

  var isPackageSelected: Boolean = false

  var isLoading: Boolean = false

  var hasMoreFaqs: Boolean = false

  var isPaidUser: Boolean = false

  var facebookEventLogger: com.facebook.appevents.h? = null

  var couponBottomSheet: BottomSheetDialog? = null

  var isAllPlansShown: Boolean = false

  var loader: String? = null

  var suppressCachedCoupon: Boolean = false

  var showCourses: Boolean = false

  var currencySymbol: String? = null

  var faqAdapter: FaqListAdapter? = null

  lateinit var binding: PlanspurchasefragmentBinding

  var courseAdapter: CourseListAdapter? = null

  val priceFormat: DecimalFormat = DecimalFormat("#.##")

  val packageItems: ArrayList<BundleInfo.Item> = ArrayList()

  var selectedPlanIndex: Int = -1

  var bundleTitle: String? = null

  var giftEmail: String? = null

  var giftPhone: String? = null

  var giftName: String? = null

  var purchaseSource: String? = null

  var categoryTitle: String? = null

  var appliedEmoney: String? = null

  var emoneyAmount: String? = null

  var selectedFilters: ArrayList<String>? = null

  lateinit var connectivityChangeReceiver: BroadcastReceiver

  lateinit var logTag: String

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PlanspurchasefragmentBinding.inflate(layoutInflater, null, false)
    if (isAdded) {
      val receiver: BroadcastReceiver = connectivityChangeReceiver
      if (Build.VERSION.SDK_INT >= 33) {
        ContextCompat.registerReceiver(requireActivity(), receiver, IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED)
      } else {
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver,
            IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"))
      }
    }
    viewModel = SubscriptionViewModel(mainRepository)
    viewModel.inviteCode = ""
    System.currentTimeMillis()
    binding.llPackageDetail.root.visibility = View.GONE
    facebookEventLogger = com.facebook.appevents.h(requireActivity())
    firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
    viewModel.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
    viewModel.catId = viewModel.defaultPreferences.getString("catId", "0")!!
    viewModel.catName = viewModel.defaultPreferences.getString("catName", "0")!!
    facebookLogger = com.facebook.appevents.h(requireActivity())
    cachedCouponCode = viewModel.defaultPreferences.getString("valid_coupon_code", "")
    Log.e("lllll", "oncreate$cachedCouponCode")
    userCacheManager = UserCacheManager(requireActivity())
    viewModel.defaultPreferences.edit().putString("temporaryCurrency", "").apply()
    viewModel.defaultPreferences.edit().putString("temporaryCurrencySymbol", "").apply()
    viewModel.userData = userCacheManager!!.getUserData()
    isPaidUser = if (viewModel.userData != null) viewModel.userData?.isPaidUser() ?: false else false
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
      val courseExtras: Bundle = androidx.appcompat.graphics.drawable.d.g("default_selection", "show_all_courses", false, false)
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
    viewModel.faqList.observe(viewLifecycleOwner) { list ->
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
          binding.llInfinityOptionNew.elvFaq.setOnGroupClickListener(FaqGroupClickListener(this))
          binding.llInfinityOptionNew.elvFaq.setOnGroupExpandListener(FaqGroupExpandListener(this))
        } else {
          binding.llInfinityOptionNew.llFaq.visibility = View.GONE
          binding.llInfinityOptionNew.tvFaqHeading.visibility = View.GONE
        }
      }
    }
    viewModel.phonePeUpdateResponse.observe(viewLifecycleOwner) { response ->
      val eventBundle = androidx.activity.b.e("api", "updatebackend_phonepe")
      eventBundle.putString("bundleId", "" + viewModel.bundleId)
      eventBundle.putString("purchaseTYpe", "" + viewModel.purchaseType)
      eventBundle.putString("screen", "subscriptionscreen")
      eventBundle.putString("txnId", "__" + viewModel.paymentTransactionId)
      if (response.body() != null) {
        if (response.body() != null) {
          val status = response.body() as PhonePeStatus?
          eventBundle.putString("resp_status", "null")
        }
      } else {
        val status = response.body() as PhonePeStatus?
        if (phonePeRetryCount < 3) {
          phonePeRetryCount++
          updatePhonePeBackend()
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
        model.stripeSessionId = result.data?.extras?.getString("session_id")
        CustomProgressDialog.show(requireActivity())
        val stripeModel = viewModel
        Log.e("stripe", "completePaymentWithStripe apicall-")
        stripeModel.viewModelScope.launch(Dispatchers.IO, block = CompleteStripePaymentTask(stripeModel, null))
      }
    }
    viewModel.checkCompletePaymentWithStripe.observe(viewLifecycleOwner) { response ->
      Log.e("stripe", "completed-" + Gson().toJson(response.body()))
      CustomProgressDialog.dismiss()
      if (response.isSuccessful) {
        val isPaymentDone = (response.body()!! as CommonResponse).IsPaymentDone
        if (isPaymentDone) {
          handlePaymentSuccess(viewModel.paymentTransactionId, finalAmount.toString(), "true", false)
        } else {
          showPaymentResult(false)
        }
      }
    }
    viewModel.stripePaymentIntent.observe(viewLifecycleOwner) { response ->
      CustomProgressDialog.dismiss()
      if (response.isSuccessful) {
        val session = response.body() as StripeCheckoutSession?
        viewModel.paymentTransactionId = session?.getTransactionId()
        val webViewIntent = Intent(requireActivity(), WebViewActivity::class.java)
        webViewIntent.putExtra("url", (response.body()!! as StripeCheckoutSession).getUrl())
        resultLauncher!!.launch(webViewIntent)
      } else {
        Toast.makeText(requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show()
      }
    }
    viewModel.subscriptionObj.observe(viewLifecycleOwner) { data ->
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
          val params: CommonParams = androidx.activity.b.h(builder, "courseid", viewModel.courseId, builder)
          Log.e("ggg", "___" + params.getMap().keys)
          val coursesModel = viewModel
          val map: HashMap<String, String> = params.getMap()
          coursesModel.viewModelScope.launch(block = BundleCoursesTask(coursesModel, map, null))
        }
        lifecycleScope.launch(Dispatchers.IO, block = SubscriptionDataIoTask(this, data, null))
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
          androidx.compose.ui.semantics.j.k("___couponprice__0000___", couponDiscount, "lllll")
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
          applyInviteCode(list)
        } else {
          binding.llPricingPlan.rvPlans.visibility = View.VISIBLE
          if (CustomProgressDialog.isShowing()) {
            CustomProgressDialog.dismiss()
          }
          if (isAllPlansShown) {
            val list = plans!!
            showPlans(list.size, list)
          } else {
            val list = plans!!
            if (list.size > 3) {
              showPlans(3, plans!!)
              binding.llPricingPlan.cvViewMore.visibility = View.VISIBLE
            } else {
              binding.llPricingPlan.cvViewMore.visibility = View.GONE
              val allPlans = plans!!
              showPlans(allPlans.size, allPlans)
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
          val courseExtras: Bundle = androidx.appcompat.graphics.drawable.d.g("default_selection", "show_all_courses", false, false)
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
            androidx.activity.b.q(StringBuilder(""), currencySymbol, "curencySymbol3300")
            appliedEmoney = emoneyAmount
            val currentData = viewModel.currentPaymentData()
            val isInfinityPlan: Boolean? = currentData?.isInfinityPlan()
            if (isInfinityPlan!!) {
              appliedEmoney = emoneyAmount
            }
          }
        }
        if (hasActiveAccess) {
          suppressCachedCoupon = true
          var accessMessage = StringBuilder("You currently have access to this package till ").append(viewModel.currentPaymentData()?.getEndDate()).toString()
          val isCourse: Boolean? = viewModel.currentPaymentData()?.isCourse()
          if (isCourse!!) {
            accessMessage = StringBuilder("You currently have access to this course till ").append(viewModel.currentPaymentData()?.getEndDate()).toString()
          }
          binding.tvInfinityMessage.text = accessMessage
          binding.tvInfinityMessage.visibility = View.VISIBLE
          binding.llPaidUI.llRenewPlan.visibility = View.VISIBLE
          binding.llPaidUI.tvRenewInfo.visibility = View.VISIBLE
          binding.llPaidUI.btnExtendPlan.setOnClickListener(PlansClickListener(this, 1))
          binding.llPaidUI.tvViewPlanDetails.setOnClickListener(PaidUiActionListener(this, 0))
          binding.llPaidUI.btnGoToCourses.setOnClickListener(PaidUiButtonListener(this, 0))
          val endDate: String? = viewModel.currentPaymentData()?.getEndDate()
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
                expiryTimer = PlanExpiryTimer(remaining, this).start()
                binding.tvPlanExpireTimer.setOnClickListener(ViewClickListener(this, 7))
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
          showApplyCouponDialog(false)
        }
        if (shouldApplyEmoney || viewModel.currentPaymentData() != null && !TextUtils.isEmpty(emoneyAmount) && TextUtils.isEmpty(cachedCouponCode)) {
          applyEmoney(TextUtils.isEmpty(viewModel.inviteCode), true)
        }
        if (!TextUtils.isEmpty(contactUsFlag) && contactUsFlag.equals("1", true)) {
          openContactUs()
        }
      }
    }
    viewModel.subscriptionResponse.observe(viewLifecycleOwner) { response ->
      if (response.code() == 200) {
        val builder = StringBuilder("")
        val data = response.body() as SubscriptionPaymentData?
        Log.e("sssssssssssss 200", builder.append(data?.getCourseId()).toString())
        Log.e("sssssssssssss", "" + response.body())
        if (response.body() != null) {
          val body = response.body() as SubscriptionPaymentData?
          if (body != null) {
            viewModel.subscriptionObj.postValue(body)
          }
        }
      }
    }
    viewModel.studyPackages.observe(viewLifecycleOwner) { list ->
      val count = list?.size ?: 0
      if (count > 0) {
        binding.llAvailablePackage.visibility = View.VISIBLE
        binding.rvStudyPackages.isNestedScrollingEnabled = false
        val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvStudyPackages.layoutManager = manager
        binding.rvStudyPackages.adapter = StudyPackageAdapter(requireActivity(), list)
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
    val navController = androidx.navigation.F.a(container!!)
    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        val fragment = this@PlansPurchaseFragment
        val data = viewModel.currentPaymentData()
        var resetCount = 0
        if (data != null && finalAmount != 0.0) {
          trackExitEvent()
          viewModel.defaultPreferences.edit().putInt("payment_bundle_id", viewModel.bundleId).apply()
          Log.e("helloPaymentID33", "" + viewModel.bundleId)
          val isBundle: Boolean? = viewModel.currentPaymentData()?.isBundle()
          val title: String
          if (!isBundle!!) {
            title = getString(R.string.valmerix_infinity)
          } else {
            title = viewModel.currentPaymentData()?.getTitle()!!
          }
          bundleTitle = title
          val editor: SharedPreferences.Editor = viewModel.defaultPreferences.edit()
          editor.putString("payment_bundle_image", viewModel.currentPaymentData()?.getImage()).apply()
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
          val phonePeGateway: Int? = viewModel.currentPaymentData()?.getDefaultPaymentGateway()?.getPhonepe()
          phonePeEditor.putInt("payment_default_payment_gateway_phonepe", phonePeGateway!!).apply()
          val gpayEditor: SharedPreferences.Editor = viewModel.defaultPreferences.edit()
          val gpayGateway: Int? = viewModel.currentPaymentData()?.getDefaultPaymentGateway()?.getGpay()
          gpayEditor.putInt("payment_default_payment_gateway_gpay", gpayGateway!!).apply()
          androidx.compose.foundation.layout.E.a(androidx.compose.foundation.layout.E.a(androidx.compose.foundation.layout.E.a(viewModel.defaultPreferences.edit(),
              "payment_courseid", viewModel.courseId, fragment), "payment_catid", viewModel.catId, fragment),
              "payment_cat_name", viewModel.catName, fragment)
              .putInt("payment_purchased_type", viewModel.purchaseType).apply()
          androidx.compose.foundation.layout.E.a(androidx.compose.foundation.layout.E.a(viewModel.defaultPreferences.edit(),
              "payment_currency_type", viewModel.currencyType, fragment), "payment_bundle_end_date", bundleEndDate, fragment)
              .putString("payment_actual_amount", actualAmount.toString()).apply()
          androidx.compose.foundation.layout.E.a(viewModel.defaultPreferences.edit(), "payment_invite_token", viewModel.inviteCode, fragment)
              .putString("payment_final_amount", finalAmount.toString()).apply()
          val giftEditor: SharedPreferences.Editor = androidx.compose.foundation.layout.E.a(androidx.compose.foundation.layout.E.a(androidx.compose.foundation.layout.E.a(androidx.compose.foundation.layout.E.a(viewModel.defaultPreferences.edit(),
              "payment_gift_name", giftName, fragment), "payment_gift_email", giftEmail, fragment),
              "payment_gift_phone", giftPhone, fragment), "payment_currency_symbol", currencySymbol, fragment)
          giftEditor.putString("support_contact_number", viewModel.currentPaymentData()?.getSupportContactNumber()).apply()
          val gson = Gson()
          val gatewayJson = gson.toJson(viewModel.currentPaymentData()?.getDefaultPaymentGateway())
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
                      openContactUs()
                    }
                  } else {
                    val totalEmoney = viewModel.defaultPreferences.getString("total_emoney", "")
                    if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", true) && !totalEmoney.equals("0.0", true) && !hasActiveAccess) {
                      val emoneyCurrency = viewModel.defaultPreferences.getString("total_emoney_currency", "\u20b9")
                      val emoneyText = androidx.appcompat.view.menu.d.o(emoneyCurrency, totalEmoney!!.replace(".0", "", false))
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
        val entry = navController.i()
        androidx.activity.b.q(backStackBuilder, entry?.f, "gggg")
      }
    }
    this.requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    binding.btnOk.setOnClickListener(this)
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
    return binding.root
  }
}
