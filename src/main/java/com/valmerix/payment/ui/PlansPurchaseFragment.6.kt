package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.valmerix.Course.ClickListener
import com.valmerix.R
import com.valmerix.adapter.VerticalCourseAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.DialogAskSomeoneToPayBinding
import com.valmerix.databinding.ShareDialogBinding
import com.valmerix.datamodels.BundleDetails
import com.valmerix.datamodels.PaymentLinkResponse
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.squareup.picasso.Picasso

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment : PaymentBaseFragment(), View.OnClickListener,
    com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {

    var offerAdapter: VerticalCourseAdapter? = null
    var currencySymbol: String? = null
    var savedAmount = 0
    var couponAmount: String? = null
    var isCouponApplied4 = false
    var selectedPlanIndex = -1
    var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var dialog: AlertDialog? = null
    var couponCode = ""
    var appliedCouponCode = ""
    var badgeUrl: String? = null
    var userCacheManager: UserCacheManager? = null
    var retryCount = 0
    var infoText: String? = null

    var bottomSheetDialog: BottomSheetDialog? = null

    fun showShareDialog() {
        val shareDialogBinding = ShareDialogBinding.inflate(layoutInflater)

        val defaultPreferences = subscriptionViewModel.defaultPreferences
        val reward = defaultPreferences.getString("converted_earn_emoney", "")
        // The stored reward text replaces the default header amount when present; an empty or
        // missing value falls back to the fixed 50-rupee text.
        if (!(TextUtils.isEmpty(reward))) {
            val shareReward = String.format("Share with a Friend and Earn\n%s when they join", reward)
            shareDialogBinding.shareHeaderText.text = shareReward
        } else {
            shareDialogBinding.shareHeaderText.text = "Share with a Friend and Earn\n\u20b950 when they join"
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
                        binding.tvSEndUpiReq.setOnClickListener(AskToPayClickListener(this@PlansPurchaseFragment, 2))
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
                            Picasso.get().load(t?.imageUrl).fit().h(R.drawable.no_image_icon)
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
     * Shared with offerAdapter, which is constructed with this instance, so it must be mutated,
     * never reassigned.
     */
    val bundleItems: ArrayList<BundleDetails.PlanItem> = arrayListOf()

}
