/*
 * Holds the state of the subscription and payment screens and runs their network calls. A fetch
 * method launches a coroutine in viewModelScope, calls the repository and publishes the reply into
 * a MutableLiveData that the screens observe. Launches on the main dispatcher assign value, while
 * those on Dispatchers.IO use postValue. Screens fill fields such as user, transactionId,
 * sessionId, courseId and bundleId before the call that reads them, because request parameters are
 * built from those fields when the call runs. Many accessors near the end are aliases over the
 * same few fields and LiveData objects.
 */
package com.valmerix.payment

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.PaymentConfig
import com.valmerix.datamodels.PaymentData2
import com.valmerix.datamodels.PaymentStatus
import com.valmerix.datamodels.PayuBizResponse
import com.valmerix.datamodels.StudyPackage
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.UserProfile
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.datamodels.payment.PaymentDetails
import com.valmerix.payment.datamodels.StripeCheckoutSession
import com.valmerix.payment.datamodels.StripeIntentState
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.CommonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException

class SubscriptionViewModel(
    val repository: MainRepository,
) : ViewModel() {

    /**
     * Compared with 2 in payWithRazorPay; once it reaches 2, a timeout publishes null instead of
     * starting another attempt.
     */
    var paymentRetryCount = 0
    /**
     * Bumped on every fetchSubscriptionDetail call, including the retries it starts itself;
     * retries stop once it reaches 3.
     */
    var detailRetryCount = 0
    val isLoading = MutableLiveData<Boolean>()
    var courseId: String? = null
    @JvmField var transactionId: String? = null
    var sessionId: String? = null
    /**
     * Sent as PurchasedType by sendCommonParams; it stays -1 until a screen sets it.
     */
    var purchasedType: Int = -1

    @JvmField
    val errorMessage = MutableLiveData<String>()
    val subscriptionMessage = MutableLiveData<String>()

    var selectedPlanId: String = ""
    var referralCode: String? = null
    var discount = 0.0
    var bundleId = 0
    /**
     * Supplies the token and country code when request parameters are built; the userData property
     * reads and writes this same field.
     */
    var user: UserProfile? = null
    var couponCode: String? = null
    var amount = 0.0
    var planName: String = ""
    var planDescription: String = ""
    var currencyType = ""
    var catId: String = "0"
    var catName: String = ""

    /**
     * Reading this before a screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var defaultPreferences: SharedPreferences
    var isActive = false
    var isSubscribed: Boolean? = false
    @JvmField
    val subscriptionData = MutableLiveData<Response<SubscriptionPaymentData>>()
    /**
     * Raw reply of fetchSubscriptionDetail; subscriptionLiveData returns this same object.
     */
    val subscriptionDetailResponse = MutableLiveData<Response<SubscriptionPaymentData>>()
    val subscriptionDetail = MutableLiveData<SubscriptionPaymentData>()
    /**
     * Filled by getPayuBizTxnId; paymentLiveData returns this same object.
     */
    val paymentResponse = MutableLiveData<Response<PaymentDetails>>()
    @JvmField
    val payuBizResponse = MutableLiveData<Response<PayuBizResponse>>()
    val secondaryPaymentResponse = MutableLiveData<Response<PayuBizResponse>>()
    val plans = MutableLiveData<List<ViewMorePlansModel.Plan>>()
    val plansResponse = MutableLiveData<Response<ViewMorePlansModel>>()
    val paymentConfig = MutableLiveData<PaymentConfig>()
    val razorPayResponse = MutableLiveData<Response<PaymentData2>>()
    @JvmField
    val stripePaymentResponse = MutableLiveData<Response<CommonResponse>>()
    @JvmField
    val couponResponse = MutableLiveData<Response<StripeIntentState>>()
    val paymentStatus = MutableLiveData<String>()
    val paymentStatusResponse = MutableLiveData<Response<PaymentStatus>>()
    val items = arrayListOf<ViewMorePlansModel.Filterforcourse>()
    val partnerPackages = MutableLiveData<ArrayList<StudyPackage>>()
    val courses = arrayListOf<Course>()
    val bundleFaqs = MutableLiveData<ArrayList<SubscriptionPaymentData.BundleFAQ>>()

    var isFirstFlag = false
    var isInitialized = true
    @JvmField
    val isSuccess = MutableLiveData<Boolean>()
    /**
     * Index of the chosen plan; it is -1 until setSelectedIndex is called.
     */
    var selectedPlanIndex = -1
    @JvmField
    val planCount=MutableLiveData<Int>()

    // Screen state that PlansPurchaseFragment, PaymentOtherOptionActivity and the gifting screens
    // set and read.
    var inviteCode: String? = ""
    var appliedCouponCode: String? = null
    var bundleTitle: String? = null
    var currentBundleId = 0
    var isInfinity = false
    var isPackage = false
    var isStripeSupported = false
    var isCategoryCoursesVisible = false
    var showOfferPlans = false
    var finalPrice = 0
    var finalDiscountedPrice = 0
    var gatewayOfferId: String? = null
    var usePaytm = false
    var planType = 0
    var planDuration = 0
    var emoneyUsed: String? = null
    @JvmField var planExpiryText: String? = null
    val courseList = arrayListOf<Course>()
    val selectedItems = arrayListOf<Any>()
    val isPartnerPlan = MutableLiveData<Boolean>()
    val paymentPlans = MutableLiveData<ArrayList<Any>>()
    val stripeSession = MutableLiveData<Response<StripeCheckoutSession>>()
    val phonePeUpdateResponse = MutableLiveData<Response<PayuBizResponse>>()
    /**
     * Both alias getters return the existing LiveData objects rather than new ones, so observers
     * of either name see the same updates.
     */
    val subscriptionLiveData: MutableLiveData<Response<SubscriptionPaymentData>> get() = subscriptionDetailResponse
    val paymentLiveData: MutableLiveData<Response<PaymentDetails>> get() = paymentResponse

    /**
     * Launches on the main dispatcher because faqsForBundleCoroutine assigns bundleFaqs.value,
     * which LiveData only accepts on the main thread.
     */
    fun getFaqsForBundle(apiParams: HashMap<String, String>) {
        viewModelScope.launch { faqsForBundleCoroutine(apiParams) }
    }

    fun completePaymentWithStripe() {
        // Runs on IO; stripePaymentCoroutine reads transactionId, sessionId and the user's token
        // when it starts, so they must be set before this call.
        viewModelScope.launch(Dispatchers.IO) { stripePaymentCoroutine() }
    }

    fun updateTransactionDetailForPhonepe(apiParams: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // A failure is only printed, and phonePeUpdateResponse keeps its previous value,
                // so observers get no update.
                phonePeUpdateResponse.value = repository.updateTransactionDetailForPhonePe(apiParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getTransactionDetailForPhonePe(apiParams: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                // On failure paymentStatusResponse keeps its old value and nothing is published.
                paymentStatusResponse.value = repository.getTransactionDetailForPhonePe(apiParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchSubscriptionDetail(apiParams: HashMap<String, String>) {
        Log.e("eeeeeeeeee", "_____-getSubscriptionDetail___launched")

        // The count goes up before the launch, so each retry from the catch blocks counts itself:
        // starting from 0, the calls make it 1, 2 and 3, and the third failure ends the chain.
        detailRetryCount++

        viewModelScope.launch {
            // On failure the request is repeated while fewer than three attempts have been made
            try {
                val res = repository.getSusbscriptionDetails(apiParams)
                subscriptionDetailResponse.value = res
            } catch (e: SocketException) {
                e.printStackTrace()
                if (detailRetryCount < 3) fetchSubscriptionDetail(apiParams)
            } catch (e: Exception) {
                e.printStackTrace()
                if (detailRetryCount < 3) fetchSubscriptionDetail(apiParams)
            }
        }
    }

    fun getSubscriptionDetailValue(): SubscriptionPaymentData? = subscriptionDetail.value

    fun getSubscriptionBody(): SubscriptionPaymentData? = subscriptionData.value?.body()

    /**
     * Returns an empty list while plans is unset or when the last reply had no plans.
     */
    fun getPlanList(): List<ViewMorePlansModel.Plan> = plans.value ?: emptyList()

    fun fetchSubscriptionPlans(apiParams: HashMap<String, String>) {
        Log.e("eeeeeeeeee", "_____-getSubscriptionPlans___launched")
        viewModelScope.launch {

            // There is no try here, so an exception from the request ends the coroutine without
            // touching plansResponse or plans.
            val res = repository.getSusbscriptionPlans(apiParams)
            plansResponse.value = res
            // Assigned even when the body is null, which clears plans; getPlanList then returns an
            // empty list.
            plans.value = res.body()?.getPlans()
        }
    }

    /** The gifting screen's bundle detail; the reply goes to subscriptionData, which asks for its plans. */
    fun fetchGiftSubscription(apiParams: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue because this coroutine runs on Dispatchers.IO.
                subscriptionData.postValue(repository.getSusbscriptionDetails(apiParams))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun payWithRazorPay(apiParams: HashMap<String, String>) {
        Log.e("dddd", "  paySubscriptionWithRazorPay  __apicall")
        viewModelScope.launch {
            try {
                val res = repository.paySubscriptionWithRazorPay(apiParams)
                razorPayResponse.value = res
            } catch (e: SocketTimeoutException) {
                // Timeouts are retried twice before a null response is published
                if (paymentRetryCount < 2) {
                    payWithRazorPay(apiParams)
                    paymentRetryCount++
                } else razorPayResponse.value = null
                e.printStackTrace()
                Log.e("dddd", "  paySubscriptionWithRazorPay  __excel" + e.message)
            }

        }
    }

    /**
     * Builds the payment-details request from the view model's current fields and hands the map to
     * paymentDetailsCoroutine on Dispatchers.IO; this method publishes nothing itself.
     */
    fun sendCommonParams() {
        CommonParams(CommonParams.Builder().apply {
            add(user?.getToken(), "token")
            add("YOUR_API_KEY", "apiKey")
            add(courseId, "CourseId")
            // contentType and ContentId are always sent as empty strings.
            add("", "contentType")
            add("", "ContentId")
            add(catId, "CatId")
            add(catName, "CatName")
            add(purchasedType, "PurchasedType")
            add(referralCode, "ReferralCode")
            add(currencyType, "currencyType")
            // The user's country code gets a leading plus, so 44 is sent as +44.
            add("+${user?.getCountryCode()}", "counteryCode")
            add(bundleId, "bundleid")
        }).let { params ->
            viewModelScope.launch(Dispatchers.IO) {
                    paymentDetailsCoroutine(params.map)
            }
            params.map.toString()
        }
    }

    /**
     * Publishes the PayU background-update reply to payuBizResponse; a failure of either caught
     * kind is only printed.
     */
    fun updatePayuBizDetail(apiParams: HashMap<String, String>) {
        Log.e("dddd", "  updatePayuBizDetail  __apicall" + apiParams)
        viewModelScope.launch {
            try {
                val res = repository.subscriptionPayUBizBackground(apiParams)

                payuBizResponse.value = res
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Members the payment screens call on the view model.
    @JvmName("subscriptionDetailValue")
    fun getSubscriptionDetail(): SubscriptionPaymentData? = subscriptionDetail.value

    /** Asks for the PayU transaction data of an order; the reply goes to paymentResponse. */
    fun getPayuBizTxnId(apiParams: HashMap<String, String>) {
        // Runs on IO, so the reply goes through asPaymentDetails and is posted rather than
        // assigned.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                paymentResponse.postValue(asPaymentDetails(repository.getPayUBizTransactiondata(apiParams)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The names the gift-plan and other-options click handlers read on the view model.
    var userData: UserProfile?
        get() = user
        set(value) { user = value }

    /**
     * selectedCurrencyCode and currencyCode both read currencyType; there is no separate currency
     * state.
     */
    val selectedCurrencyCode: String
        get() = currencyType

    /** The loaded subscription detail, under the names the payment handlers read it by. */
    val paymentData: SubscriptionPaymentData?
        get() = subscriptionDetail.value

    /**
     * Returns the same value as the paymentData property; Kotlin allows a function and a property
     * of one name side by side.
     */
    fun paymentData(): SubscriptionPaymentData? = subscriptionDetail.value

    // The gift screen loads its bundle detail into subscriptionData (fetchGiftSubscription).
    @JvmName("paymentDataValue")
    fun getPaymentData(): SubscriptionPaymentData? = subscriptionDetail.value ?: getSubscriptionBody()

    fun getSubscriptionPaymentData(): SubscriptionPaymentData? = subscriptionDetail.value

    @JvmName("plansValue")
    fun getPlans(): List<ViewMorePlansModel.Plan> = getPlanList()

    fun getSelectedIndex(): Int = selectedPlanIndex

    fun setSelectedIndex(index: Int) {
        selectedPlanIndex = index
    }

    /** The gift receiver's details entered on the gift screen. */
    var giftEmail: String? = null
    var giftName: String? = null
    var giftPhone: String? = null

    /**
     * Each gift getter is renamed on the JVM because the property of the same name already
     * generates a getter with that signature.
     */
    @JvmName("giftEmailValue")
    fun getGiftEmail(): String? = giftEmail

    @JvmName("giftNameValue")
    fun getGiftName(): String? = giftName

    @JvmName("giftPhoneValue")
    fun getGiftPhone(): String? = giftPhone

    val currencyCode: String
        get() = currencyType

    /** The invite code as the gift checkout reads it, an observable holding the current code. */
    @JvmName("inviteCodeData")
    fun getInviteCode(): MutableLiveData<String?> = MutableLiveData(inviteCode)
    // Read by the plan screens' click handlers.
    /** 1 when the entered referral code was not found: the plan screen then shows the no-referral dialog. */
    var referralStatus = 0

    /** The category's subscription details (support phone included) loaded for the plan screen. */
    fun getCategoryData(): SubscriptionPaymentData? = subscriptionDetail.value

    /** Auth key of the latest subscription payment, kept when a later response leaves it blank. */
    @JvmField
    var authKey: String? = null

    /** Order id of the latest Paytm order created for this purchase. */
    @JvmField
    var orderId: String? = null
}
