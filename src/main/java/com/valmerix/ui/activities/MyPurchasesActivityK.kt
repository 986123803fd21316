/*
 * Shows the purchases of the user whose token is cached. onCreate reads failed-payment and reward
 * details from the default shared preferences. fetchMyPurchases then loads the purchase list and
 * its categories. For the first category it requests page 1 of the included courses through
 * fetchCoursesForCategory, which fills includedCourses and binds both share buttons to the
 * category at selectedCategoryIndex. Non-subscribers also get their enrolled categories, shown two
 * at a time behind a View more link, and either purchase broadcast reloads the whole list.
 * purchaseResponse is set only by a response that has categories, so selectedPurchasesData throws
 * until one arrives.
 */
package com.valmerix.ui.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.adapter.EnrolledCategoryAdapter
import com.valmerix.adapter.IncludedCoursesAdapter
import com.valmerix.Course.ClickHandler2
import com.valmerix.adapter.PurchaseCategoriesAdapter
import com.valmerix.adapterk.PurchasesAdapter
import com.valmerix.databinding.MyPurchasesBinding
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.model.MyPurchaseBundle
import com.valmerix.model.MyPurchaseNew
import com.valmerix.model.PurchasesData
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.NewPurchaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The activity is also its own View.OnClickListener. onCreate registers it on tvExtend and
 * tvRenewNow, so taps on either button arrive in onClick.
 */
@AndroidEntryPoint
class MyPurchasesActivityK : Hilt_MyPurchasesActivityK<NewPurchaseViewModel, MyPurchasesBinding>(), View.OnClickListener {
    /**
     * Read from the catId preference in onCreate, or the text "0" when none is stored. The catId
     * getter at the end of the class returns it.
     */
    var selectedCatId: String? = null
    var catName: String? = null
    /**
     * Index into the categories of the latest purchases response. The category tap sets it, and
     * the share buttons read it at tap time, so it must stay within that list's bounds.
     */
    var selectedCategoryIndex = 0
    /**
     * Replaced by a new empty list on every successful purchases response before the categories
     * are copied in. The category strip's adapter is built over this same list.
     */
    private var categoryList: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = null
    private var categoriesAdapter: PurchaseCategoriesAdapter? = null
    private var includedCoursesAdapter: IncludedCoursesAdapter? = null
    var enrolledCategoryAdapter: EnrolledCategoryAdapter? = null
    var secondaryAdapter: EnrolledCategoryAdapter? = null
    /**
     * Collects courses across the pages of one category. It is cleared only when a page-1 response
     * brings at least one course, so an empty page 1 leaves the earlier entries in the list.
     */
    private val includedCourses = arrayListOf<Course>()
    var purchaseResponse: MyPurchaseNew? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Function references bind this activity, so the adapter can be built during construction,
     * before onCreate. Row taps go to onPurchasedItem and the extend or renew action goes to
     * onExtendOrRenewClicked.
     */
    private val purchaseListAdapter = PurchasesAdapter(
        ::onPurchasedItem,
        ::onExtendOrRenewClicked
    )
    /**
     * enrolledCategoryAdapter and secondaryAdapter are both given this list. The View more
     * decision reads its size after secondaryAdapter's setData.
     */
    val pendingList = arrayListOf<Any>()
    val enrolledCategories = arrayListOf<Any>()
    /**
     * Created lazily by the viewModels delegate on first access, which is the purchaseData
     * observer registered in onCreate.
     */
    val viewModel: NewPurchaseViewModel by viewModels()
    /**
     * Holds colour resource ids, not resolved colour values. onCreate fills it with three entries.
     */
    private val gradientColors = ArrayList<Int>()

    // Failed payment data
    var preferences: SharedPreferences? = null
    private var failedBundleTitle: String? = null
    private var failedFinalAmount: String? = null
    var failedCatId: String? = null
    var failedBundleId: Int? = null
    var failedCourseId: String? = null
    var failedCatName: String? = null
    /**
     * Page of the selected category's courses that is sent with each request. Every new purchases
     * response and every category tap reset it to 1, and a page-1 result replaces includedCourses.
     */
    var pageNumber = 1
    var lastUpdateTime: Long = 0
    /**
     * Built at construction with this activity as its context and attached to rvIncludedInPackage
     * in onCreate. A layout manager can serve only one RecyclerView.
     */
    private val includedLayoutManager = LinearLayoutManager(this)

    /**
     * Created in onCreate before fetchMyPurchases and the enrolled-category request run. The !!
     * uses in the click handlers rely on that order.
     */
    var userCacheManager: UserCacheManager? = null

    /**
     * Supplies the view binding whose root onCreate passes to setContentView.
     */
    override fun inflateBinding() = MyPurchasesBinding.inflate(layoutInflater)

    /**
     * Puts the screen in its loading state: the main layout is hidden and the spinner and
     * placeholder are shown. It then logs the request to analytics and enqueues the purchases
     * call. Both the success and the error callback undo the loading state. An IOException raised
     * while building or enqueuing the call is only printed.
     */
    private fun fetchMyPurchases() {
        binding.llMainLayoutNew.visibility = View.GONE
        binding.progressWheel.visibility = View.VISIBLE
        binding.progressWheel.spin()
        binding.rlPlaceholder.visibility = View.VISIBLE
        // While the request runs, the placeholder shows the last-update text.
        val lastUpdateInfo = CommonUtil.getLastUpdateInfo(this).also {
            binding.tvPlaceholder.text = it
        }

        // The request carries the cached token and the apiKey value. The same map is logged to
        // analytics and sent to the server.
        val builder = CommonParams.Builder()
        builder.putParam(userCacheManager?.getToken(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)
        userCacheManager?.getToken()
        // Logs the API name and the stringified parameter map as a MyPurchaseActivityK event
        // before the call is enqueued.
        Bundle().apply {
            putString("apiName", "apiCallForMyPurchases")
            putString("params", commonParams.getMap().toString())
            firebaseAnalytics.logEvent("MyPurchaseActivityK", this)
        }

        try {
            RestClient.getApiService().getPurchaseBundle(commonParams.getMap())
                .enqueue(
                    object: ResponseResolver<MyPurchaseNew>(
                        this@MyPurchasesActivityK,
                        false,
                        true,
                        "GetMyPurchasedbundles",
                        commonParams.toString()
                    ){
                        // Hides the loading state, fills the purchase list and, when categories
                        // exist, keeps them and requests category 0's courses. Because of the !!
                        // operators, a null body, null purchases or null categories throw here,
                        // after the loading views are already switched.
                        override fun success(myPurchaseNew: MyPurchaseNew?) {
                            categoryList = arrayListOf()
                            Log.d("MyPurchasesActivityK", "GetMyPurchasedbundles: ......" +  myPurchaseNew?.getCategories()?.size)
                            binding.progressWheel.stopSpinning()
                            binding.progressWheel.visibility = View.GONE
                            binding.rlPlaceholder.visibility = View.GONE
                            binding.llMainLayoutNew.visibility = View.VISIBLE
                            // With an empty purchase list the loop body never runs, so no adapter
                            // is attached and only cvNoPurchase becomes visible.
                            for (i in myPurchaseNew!!.getPurchases()!!.indices) {
                                binding.recyclerViewNewPurchase.layoutManager = LinearLayoutManager(this@MyPurchasesActivityK)
                                purchaseListAdapter.submitList(myPurchaseNew.getPurchases())
                                binding.recyclerViewNewPurchase.adapter = purchaseListAdapter
                            }

                            if (myPurchaseNew.getPurchases()!!.isEmpty()) {
                                binding.cvNoPurchase.visibility = View.VISIBLE
                            }

                            // Categories exist: copy them, fetch the first one's courses, and
                            // store the response for selectedPurchasesData.
                            if (myPurchaseNew.getCategories()!!.size > 0) {
                                categoryList!!.addAll(myPurchaseNew.getCategories()!!)
                                fetchCoursesForCategory(0, myPurchaseNew)
                                pageNumber = 1
                                selectedCategoryIndex = 0
                                purchaseResponse = myPurchaseNew
                                binding.llIncludedInPackage.visibility = View.VISIBLE
                            } else {
                                binding.llIncludedInPackage.visibility = View.GONE
                            }

                            // Built on every response, even with no categories, in which case it
                            // wraps an empty list. A tap records the index, resets paging and
                            // hides the included section until courses arrive. It then fetches the
                            // courses against this response's categories, which the lambda
                            // captures.
                            categoriesAdapter =
                                PurchaseCategoriesAdapter(
                                    categoryList!!,
                                    0,
                                ) { position: Int ->
                                    selectedCategoryIndex = position
                                    pageNumber = 1
                                    binding.llIncludedInPackage.visibility = View.GONE
                                    fetchCoursesForCategory(position, myPurchaseNew)
                                }

                            binding.rvCourseCategories.isNestedScrollingEnabled = false
                            binding.rvCourseCategories.layoutManager =
                                LinearLayoutManager(this@MyPurchasesActivityK, LinearLayoutManager.HORIZONTAL, false)
                            binding.rvCourseCategories.adapter = categoriesAdapter
                        }

                        // On failure the main layout is shown again with the lists left untouched,
                        // so data from an earlier load stays on screen.
                        override fun onError(apiError: APIError) {
                            binding.llMainLayoutNew.visibility = View.VISIBLE
                            binding.progressWheel.stopSpinning()
                            binding.progressWheel.visibility = View.GONE
                            binding.rlPlaceholder.visibility = View.GONE
                        }
                    }
                )

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Requests one page, given by the current pageNumber, of the courses included in category
     * position of myPurchaseNew. position must be a valid index into its categories, or the index
     * lookup throws before any request is made. The callback appends the courses, sets the View
     * all link from hasMore, and binds the share buttons.
     */
    fun fetchCoursesForCategory(position: Int, myPurchaseNew: MyPurchaseNew) {
        val builder = CommonParams.Builder()
        builder.putParam(userCacheManager?.getToken(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(myPurchaseNew.getCategories()!![position].getCatId(), "selectedcatId")
        builder.putParam(pageNumber, "pageNumber")
        val commonParams = CommonParams(builder)
        userCacheManager?.getToken()

        try {
            val courses = RestClient.getApiService().getMyPurchasesCourses(commonParams.getMap())
            courses.enqueue(object : ResponseResolver<MyPurchaseBundle>(this@MyPurchasesActivityK, false, true, "GetMyPurchasedbundles", commonParams.toString()) {
                override fun success(myPurchaseBundle: MyPurchaseBundle?) {
                    val activity = this@MyPurchasesActivityK
                    // A null or empty bundle list counts as no courses. The section is then hidden
                    // only when no earlier entries remain in includedCourses.
                    if (myPurchaseBundle?.getBundleList() != null && (myPurchaseBundle.getBundleList()?.size
                            ?: 0) != 0
                    ) {
                        Log.d("MyPurchasesActivityK", "success: " + (myPurchaseBundle.getBundleList()?.size ?: 0))

                        // Page 1 replaces the list and later pages append to it. Example: page 1
                        // with 10 courses, then page 2 with 5, leaves 15 entries.
                        if (pageNumber == 1) {
                            includedCourses.clear()
                        }
                        myPurchaseBundle.getBundleList()?.forEach {
                            includedCourses.add(
                                Course(
                                    it.getCourseId(),
                                    it.getCourseName(),
                                    it.getCourseImage()
                                )
                            )
                        }
                        // The server's hasMore flag alone decides whether the View all link shows.
                        if (myPurchaseBundle.hasMore()) {
                            binding.tvViewallInclude.visibility = View.VISIBLE
                        } else {
                            binding.tvViewallInclude.visibility = View.GONE
                        }
                        // A new adapter with an empty click action is created for each page, each
                        // time over the same includedCourses list.
                        includedCoursesAdapter = IncludedCoursesAdapter(
                            activity,
                            { },
                            includedCourses
                        )
                        binding.llIncludedInPackage.visibility = View.VISIBLE
                        binding.rvIncludedInPackage.adapter = includedCoursesAdapter
                        includedCoursesAdapter?.notifyDataSetChanged()
                    } else {
                        if (includedCourses.size == 0) {
                            binding.llIncludedInPackage.visibility = View.GONE
                        }
                    }

                    // The listener looks up the category through selectedCategoryIndex when
                    // tapped, so it follows later category taps. Without a network connection only
                    // the dialog shows and no link is requested. A null categories list turns the
                    // id into the text "null".
                    binding.tvShareValmeRix.setOnClickListener {
                        if (!CommonUtil.isNetworkAvailable(activity)) {
                            dialogForInternetConnection()
                            return@setOnClickListener
                        }
                        CommonUtil.generateDynamicLinkForAppShare(
                            activity,
                            userCacheManager!!.getUserId(),
                            myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                            true
                        ) { link ->
                            shareMyPurchase(
                                0,
                                myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                                "",
                                link
                            )
                        }
                    }

                    // shareType 1 targets WhatsApp. Here the category id fills both the second and
                    // the third share argument, while the first button passes an empty third
                    // argument.
                    binding.tvShareWhatsApp.setOnClickListener {
                        if (!CommonUtil.isNetworkAvailable(activity)) {
                            dialogForInternetConnection()
                            return@setOnClickListener
                        }
                        CommonUtil.generateDynamicLinkForAppShare(
                            activity,
                            userCacheManager!!.getUserId(),
                            myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                            true
                        ) { link ->
                            shareMyPurchase(
                                1,
                                myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                                myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                                link
                            )
                        }
                    }

                    // Move the fifth child of the main layout to position 8
                    val waBtn = binding.llMainLayoutNew.getChildAt(4)
                    // addView with index 8 needs at least 8 children left after this removal, or
                    // it throws an IndexOutOfBoundsException.
                    binding.llMainLayoutNew.removeViewAt(4)
                    binding.llMainLayoutNew.addView(waBtn, 8)

                    binding.tvShareValmeRix.setOnClickListener {
                        if (!CommonUtil.isNetworkAvailable(activity)) {
                            dialogForInternetConnection()
                            return@setOnClickListener
                        }
                        CommonUtil.generateDynamicLinkForAppShare(
                            activity,
                            userCacheManager!!.getUserId(),
                            myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                            true
                        ) { link ->
                            shareMyPurchase(
                                0,
                                myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                                "",
                                link
                            )
                        }
                    }

                    binding.tvShareWhatsApp.setOnClickListener {
                        if (!CommonUtil.isNetworkAvailable(activity)) {
                            dialogForInternetConnection()
                            return@setOnClickListener
                        }
                        CommonUtil.generateDynamicLinkForAppShare(
                            activity,
                            userCacheManager!!.getUserId(),
                            myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                            true
                        ) { link ->
                            shareMyPurchase(
                                1,
                                myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                                myPurchaseNew.getCategories()?.get(selectedCategoryIndex)?.getCatId().toString(),
                                link
                            )
                        }
                    }

                    // Set the new spanned text
                    val head_text_next_we: Spanned = CommonUtil.fromHtml("<b>Tell your friends</b> -  About your Purchases")

                    binding.tvShareHeader.text = head_text_next_we
                }

                // A failed page leaves includedCourses and the included section as they were, and
                // only clears the loading views.
                override fun onError(apiError: APIError) {
                    binding.llMainLayoutNew.visibility = View.VISIBLE
                    binding.progressWheel.stopSpinning()
                    binding.progressWheel.visibility = View.GONE
                    binding.rlPlaceholder.visibility = View.GONE
                }
            })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Items of type 3 open the skill-test quiz through CommonUtil. Every other type opens
     * CourseDetailsActivityNew with the item's ids and flags as typed extras.
     */
    private fun onPurchasedItem(myPurchaseItem: PurchasesData) {
        if (myPurchaseItem.getType() == 3) {
            CommonUtil.openSkillTestQuiz(this, myPurchaseItem) {}
        } else {
            val intent = Intent(this, CourseDetailsActivityNew::class.java).apply {
                putExtra("catId", myPurchaseItem.getCatId())
                putExtra("subCatId", myPurchaseItem.getSubCatId())
                putExtra("type", myPurchaseItem.getType())
                putExtra("isPurchasedPopup", myPurchaseItem.isPurchasedPopup())
                putExtra("isSpotlight", myPurchaseItem.isSpotlight())
                putExtra("parentCatId", myPurchaseItem.getParentCatId())
                putExtra("subCat2Id", myPurchaseItem.getSubCat2Id())
                putExtra("isSubscription", myPurchaseItem.getIsSubscription())
            }
            startActivity(intent)
        }
    }

    /**
     * The payment action label comes from the validity status. "Expired" in any letter case gives
     * RENEW, for example "expired" gives RENEW, and any other status gives EXTEND. Every value,
     * type included, is passed as a string in the extras. Without a connection only the
     * no-internet dialog appears.
     */
    private fun onExtendOrRenewClicked(item: PurchasesData) {
        val lastUpdateInfo = CommonUtil.getValidityStatus(this, item.getType(), item.getExpiryDate())
        val textRenew = if (lastUpdateInfo.equals("Expired", true)) {
            "RENEW"
        } else {
            "EXTEND"
        }
        if (CommonUtil.isNetworkAvailable(this@MyPurchasesActivityK)) {
            val bundle = Bundle()
            bundle.putString("catId", item.getCatId())
            bundle.putString("subCatId", item.getSubCatId())
            bundle.putString("type", item.getType().toString())
            bundle.putString("isSubscription", item.getIsSubscription())
            bundle.putString("parentCatId", item.getParentCatId())
            bundle.putString("subCat2Id", item.getSubCat2Id())
            bundle.putString("extendOrRenew", textRenew)
            val intent = Intent(this, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            dialogForInternetConnection()
        }
    }

    /**
     * Either broadcast reloads the whole purchase list from the server. The intent's contents are
     * not read.
     */
    private val infinityPurchaseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            fetchMyPurchases()
        }
    }

    private val partnerCoursePurchaseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            fetchMyPurchases()
        }
    }

    /**
     * Both plan buttons open PaymentBaseActivity with an empty extras bundle. The per-item path in
     * onExtendOrRenewClicked passes the purchase ids and the EXTEND or RENEW label instead.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tvExtend || id == R.id.tvRenewNow) {
            if (CommonUtil.isNetworkAvailable(this@MyPurchasesActivityK)) {
                val bundle = Bundle()

                val intent = Intent(this, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                dialogForInternetConnection()
            }
        }
    }

    /**
     * Order matters here. preferences are read before the failed-payment UI is built,
     * firebaseAnalytics is set before fetchMyPurchases logs to it, and userCacheManager exists
     * before fetchMyPurchases and the enrolled-category call.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.prepareActivity(this)

        gradientColors.add(R.color.infinityColor1)
        gradientColors.add(R.color.infinityColor2)
        gradientColors.add(R.color.infinityColor3)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.blue_mu_purchase_new)
        setContentView(binding.root)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        // The failed-payment details are read once here, each with an empty-text default when
        // missing.
        failedBundleTitle = preferences?.getString("failed_bundle_title", "")
        failedFinalAmount = preferences?.getString("failed_final_amount", "")
        preferences?.getString("failed_currency_symbol", "")

        // A missing catId or catName falls back to the text "0".
        selectedCatId = preferences?.getString("catId", "0")
        Log.d("MyPurchasesActivityK", "onCreate: ,,,$selectedCatId")
        catName = preferences?.getString("catName", "0")

        failedCatId = preferences?.getString("failed_catid", "")
        failedBundleId = preferences?.getInt("failed_bundle_id", 0)
        failedCourseId = preferences?.getString("failed_courseid", "")
        failedCatName = preferences?.getString("failed_cat_name", "")
        val failedStatus = preferences?.getBoolean("failed_status", false)

        binding.tvExtend.setOnClickListener(this)
        binding.tvRenewNow.setOnClickListener(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        Log.d("MyPurchasesActivityK", "onCreate: .....paymentFailed....$failedStatus")

        // The failed-payment branch needs the failed_status flag to be stored as true and a
        // non-empty bundle title.
        if (failedStatus != false && !failedBundleTitle.isNullOrEmpty()) {
            // Handle failed payment UI
            Log.d("MyPurchasesActivityK", "onCreate: -----" + failedFinalAmount + "----" + failedBundleTitle)
            var text = failedBundleTitle!!.trim()
            // Drop a repeated word from the bundle title
            val pattern = Regex("\\b(\\w+)(\\s+\\w+)*\\b(\\s+\\1)(\\s+\\w+)*\\b")
            text = pattern.replace(text) { it.groupValues[1] + it.groupValues[2] + it.groupValues[4] }

            failedBundleTitle = text
            // Titles that contain "Package" in any letter case show the failed banner and get the
            // infinity prefix. Other titles only set the text and leave purchasedFailed as the
            // layout defines it.
            if (failedBundleTitle!!.contains("Package", ignoreCase = true)) {
                binding.purchasedFailed.visibility = View.VISIBLE
                binding.purchaseTitle.text = "${getString(R.string.valmerix_infinity)} $failedBundleTitle"
            } else {
                binding.purchaseTitle.text = failedBundleTitle
            }
        } else {
            Log.d("MyPurchasesActivityK", "onCreate: //////null")
            binding.purchasedFailed.visibility = View.GONE
        }

        userCacheManager = UserCacheManager(this)

        // Subscribed Plan Logic
        if (userCacheManager!!.isSubscribed()) {
            binding.llRewardData.visibility = View.GONE
            lifecycleScope.launch {
                setSubscribedPlan()
            }
        } else {
            if (userCacheManager!!.isSubscribed()) {
                binding.tvRewards.visibility = View.GONE
                binding.llReward.rewardLayout.visibility = View.GONE
            } else {
                binding.tvRewards.visibility = View.VISIBLE
                binding.llReward.rewardLayout.visibility = View.VISIBLE

                binding.llReward.tvCouponCode.text = "VALMERIX200"

                // A stored balance other than empty or "0" shows the reward icon and the amount
                // with its currency prefix, with ₹ used when no currency is stored. Example: "150"
                // with "$" shows "$150". Otherwise the earn prompt shows the converted amount.
                val totalEmoney = preferences!!.getString("total_emoney", "0")
                if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equals("0", ignoreCase = true)) {
                    val icon =
                        ContextCompat.getDrawable(this, R.drawable.reward_emoney)
                    binding.llReward.tvEmoney.setCompoundDrawablesWithIntrinsicBounds(
                        icon,
                        null,
                        null,
                        null
                    )
                    binding.llReward.tvEmoney.text =
                        "${preferences!!.getString("total_emoney_currency", "₹")}$totalEmoney"
                    binding.llReward.tvEmoneyTitle.text = getString(R.string.your_valmerix_money)
                } else {
                    binding.llReward.tvEmoney.text =
                        "${getString(R.string.earn_a)} ${preferences!!.getString("converted_earn_emoney", "")}"
                }
            }
            binding.llReward.tvEmoney.setOnClickListener {

            }
            binding.llReward.tvCouponCode.setOnClickListener {

            }

            binding.shareLL.visibility = View.GONE
            binding.tvPurchaseStatement.visibility = View.GONE
            binding.sepeOne.visibility = View.GONE
        }

        fetchMyPurchases()
        binding.rvIncludedInPackage.layoutManager = includedLayoutManager
        binding.rvIncludedInPackage.isNestedScrollingEnabled = false

        // Opens DoubtActivity on tab 1 in tab mode. The included-courses View all link below opens
        // it with no extras.
        binding.tvViewallBuyTogether.setOnClickListener {
            val intent = Intent(this, DoubtActivity::class.java)
            intent.putExtra("tabPosition", 1)
            intent.putExtra("isTab", true)
            this.startActivity(intent)
        }

        binding.tvViewallInclude.setOnClickListener {
            val intent = Intent(this, DoubtActivity::class.java)
            this.startActivity(intent)
        }

        binding.retryNow.setOnClickListener {
            startActivity(Intent(this, ValmeRixMoneyActivity::class.java))
        }

        binding.purchasedFailed.setOnClickListener {
            startActivity(Intent(this@MyPurchasesActivityK, CouponActivity::class.java))
        }

        val text = getString(R.string.wishing_statement)
        val spannedText: Spanned = CommonUtil.fromHtml(text)
        binding.tvPurchaseStatement.text = spannedText

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // At API level 33 and up both receivers are registered on the context through
        // ContextCompat. Older levels use LocalBroadcastManager, which delivers only broadcasts
        // sent through LocalBroadcastManager inside this process.
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.registerReceiver(this, infinityPurchaseReceiver, IntentFilter("content_purchased"), 4)
            ContextCompat.registerReceiver(this, partnerCoursePurchaseReceiver, IntentFilter("partner_course_purchased"), 4)
        } else {
            localBroadcastManager.registerReceiver(infinityPurchaseReceiver, IntentFilter("content_purchased"))
            localBroadcastManager.registerReceiver(partnerCoursePurchaseReceiver, IntentFilter("partner_course_purchased"))
        }

        // The observer follows this activity's lifecycle. onStop removes every observer this
        // activity owns on purchaseData.
        viewModel.purchaseData.observe(this, PurchasesResponseHandler(this))
        // Only non-subscribers load enrolled categories. rvMyExam's adapter is attached first, so
        // the response only has to refresh data.
        if (!userCacheManager!!.isSubscribed()) {
            enrolledCategoryAdapter = EnrolledCategoryAdapter(this, enrolledCategories, ::onCategoryClicked)
            binding.rvMyExam.isNestedScrollingEnabled = false
            binding.rvMyExam.layoutManager = LinearLayoutManager(this)
            binding.rvMyExam.adapter = enrolledCategoryAdapter

            val enrolledCategoryBuilder = CommonParams.Builder()
            enrolledCategoryBuilder.putParam(userCacheManager!!.getToken(), "token")
            enrolledCategoryBuilder.putParam("YOUR_API_KEY", "apiKey")
            val enrolledCategoryCommonParams = CommonParams(enrolledCategoryBuilder)

            RestClient.getApiService().getUserEnrolledCategory(enrolledCategoryCommonParams.getMap())
                .enqueue(object : ResponseResolver<UserEnrolledCategoryList?>(this, false,
                    true, "getUserEnrolledCategory", enrolledCategoryCommonParams.toString()) {
                    override fun success(userEnrolledCategoryList: UserEnrolledCategoryList?) {
                        // A null response, or categories whose text form is empty, returns here
                        // without touching either adapter or the View more link.
                        if (userEnrolledCategoryList == null || TextUtils.isEmpty(
                                userEnrolledCategoryList.categories.toString()
                            )
                        ) {
                            return
                        }

                        // secondaryAdapter is created only on the first response and reused
                        // afterwards.
                        if (secondaryAdapter == null) {
                            secondaryAdapter = EnrolledCategoryAdapter(
                                this@MyPurchasesActivityK,
                                enrolledCategories,
                                ::onCategoryClicked
                            )
                            // It fills the exams' list (rvMyExam's adapter shares enrolledCategories); the
                            // buy-together list (rvBuyTogether) holds the bundles (PurchasesObserver).
                        }

                        secondaryAdapter?.setData(userEnrolledCategoryList.categories)
                        secondaryAdapter?.notifyDataSetChanged()
                        // As EnrolledCategoryResolver: more than 2 exams show 2 and "View more" (ClickHandler2 14)
                        // the rest; 2 or fewer show all, without the link.
                        val more = enrolledCategories.size > 2
                        enrolledCategoryAdapter!!.shownCount = if (more) 2 else enrolledCategories.size
                        binding.tvViewMore.visibility = if (more) View.VISIBLE else View.GONE
                        binding.tvViewMore.setOnClickListener(ClickHandler2(this@MyPurchasesActivityK, 14))
                        enrolledCategoryAdapter!!.notifyDataSetChanged()
                    }
                })
        }
        ApiCallForBuyTogetherCoroutine(this)() // the buy-together bundles (getDataBuyTogethrContent) into purchaseData
    }

    /**
     * Only non-subscribers navigate. A category id found among the cached enrolled ids opens
     * CourseScreenActivity as type "5" with the category as its own parent. Any other id opens
     * FullCourseDetailsActivity. FLAG_ACTIVITY_SINGLE_TOP reuses the target if it is already on
     * top.
     */
    private fun onCategoryClicked(categoryId: String, categoryName: String, coursesPurchased: String, courseTagged: String) {
        if (!userCacheManager!!.isSubscribed()) {
            if (userCacheManager!!.getEnrolledCategoryIds() != null && userCacheManager!!.getEnrolledCategoryIds()
                    .isNotEmpty() && userCacheManager!!.getEnrolledCategoryIds().contains(categoryId)
            ) {
                val intent = Intent(this@MyPurchasesActivityK, CourseScreenActivity::class.java)
                intent.putExtra("catId", categoryId)
                intent.putExtra("subCatId", courseTagged)
                intent.putExtra("type", "5")
                intent.putExtra("isPurchasedPopup", false)
                intent.putExtra("isSpotlight", false)
                intent.putExtra("parentCatId", categoryId)
                intent.putExtra("subCat2Id", "0")
                intent.putExtra("fromCategory", true)
                intent.putExtra("catName", categoryName)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                this@MyPurchasesActivityK.startActivity(intent)
            } else {
                val intent = Intent(
                    this@MyPurchasesActivityK,
                    FullCourseDetailsActivity::class.java
                )
                intent.putExtra("catId", categoryId)
                intent.putExtra("subCatId", courseTagged)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                this@MyPurchasesActivityK.startActivity(intent)
            }
        }
    }

    /**
     * Both receivers are unregistered from LocalBroadcastManager before the base class tears the
     * activity down.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(infinityPurchaseReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(partnerCoursePurchaseReceiver)
        super.onDestroy()
    }

    /**
     * Removes the purchaseData observers before the activity stops.
     */
    override fun onStop() {
        viewModel.purchaseData.removeObservers(this)
        super.onStop()
    }

    // shareType 0 opens the system chooser, 1 shares straight to WhatsApp
    private fun shareMyPurchase(shareType: Int, intentStr: String, intentStr2: String, intentStr3: String) {
        val agreeText = getString(
            R.string.share_link_on_my_purchase,
            intentStr3,
            intentStr,
            intentStr2
        )
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, CommonUtil.fromHtml(agreeText).toString())
        val packageManager = this.packageManager
        val bundle = Bundle()
        bundle.putString("Screen_Name", "My Purchase Screen")
        when (shareType) {
            1 -> {
                intent.setPackage("com.whatsapp")
                if (intent.resolveActivity(packageManager) != null) {
                    this.startActivity(intent)
                } else {
                    Toast.makeText(this, "WhatsApp application not installed.", Toast.LENGTH_LONG).show()
                }
            }

            0 -> {
                if (intent.resolveActivity(packageManager) != null) {
                    this.startActivity(Intent.createChooser(intent, "Share using"))
                } else {
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * The static shareMyPurchase passes its strings on in order, so the format string receives
     * title, then inviteCode, then inviteLink.
     */
    companion object {
        const val ZERO = 0

        /** Shares [activity]'s purchase invite (the form the purchase card handlers call). */
        @JvmStatic
        fun shareMyPurchase(activity: MyPurchasesActivityK, shareType: Int, inviteCode: String, inviteLink: String, title: String) =
            activity.shareMyPurchase(shareType, inviteCode, inviteLink, title)
    }

    // The listeners page the selected category's courses and read the preferences by these names.
    val selectedPurchasesData: MyPurchaseNew get() = purchaseResponse!!
    /**
     * Null until onCreate has read the default preferences.
     */
    val defaultPreferences: SharedPreferences? get() = preferences

    /** Says there is no connection (a share or purchase action needs one). */
    fun dialogForInternetConnection() {
        // Shows the no-internet dialog from CommonUtil with this activity as its context.
        CommonUtil.showNoInternetDialog(this)
    }

    /**
     * A subscriber's plan row: an active plan is extended (tvExtend), so the renew action is
     * hidden. Runs on the main thread, as the caller's scope does.
     */
    suspend fun setSubscribedPlan() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        // Only tvExtend stays visible. onClick handles both plan buttons the same way.
        binding.tvExtend.visibility = View.VISIBLE
        binding.tvRenewNow.visibility = View.GONE
    }
    /** The buy-together bundles its Rx observer (activity.PurchasesObserver) lists, and their adapter. */
    @JvmField
    val items = ArrayList<com.valmerix.datamodels.BundleItem>()

    @JvmField
    var adapter: com.valmerix.adapter.PackageAdapter2? = null

    /** The category a bundle is bought for (the selected one). */
    val catId: String? get() = selectedCatId
}
