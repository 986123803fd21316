package com.valmerix.payment.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.valmerix.R
import com.valmerix.activity.FAQActivity
import com.valmerix.activity.RDoubtActivity
import com.valmerix.adapter.HelpOptionsAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.DialogCouponAppliedBinding
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.datamodels.PlanItemsModel
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import java.text.DecimalFormat
import java.util.Arrays
import java.util.Locale

@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment() : PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c, PaymentRelatedDetailsListener, PaymentResultListener {

    var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    var userCacheManager: UserCacheManager? = null
    var discountAmount = 0.0

    var dialog: androidx.appcompat.app.g? = null
    var confirmDialog: Dialog? = null
    var countDownTimer: SubscriptionCountdownTimer? = null
    var firebaseAnalytics2: FirebaseAnalytics? = null
    var isCouponApplied3 = false
    var isSubscriptionActive = false
    var isBannerVisible = false
    var bottomSheetDialog: BottomSheetDialog? = null
    var isDataLoaded = false
    var isGiftPurchase = false
    var facebookLogger: com.facebook.appevents.h? = null
    var currencySymbol: String? = null
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, e.g. 499.50 formats as "499.5"
     * and 500.0 as "500".
     */
    val priceFormat = DecimalFormat("#.##")
    var couponCode = ""
    var offerAmountText = ""

    val bundleItems = ArrayList<PlanItemsModel.PlanItem>()

    var selectedPlanIndex2 = -1
    var additionalDiscount: String? = null
    var couponAmount: String? = null

    fun startLeftToRightAnimation() {
        val animator = AnimatorInflater.loadAnimator(
            com.facebook.m.a(),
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
                val price = plans?.get(selectedPlanIndex2)?.getOriginalPrice()
                // Clamped at zero so a discount larger than the original price never shows
                // negative savings; a result of exactly zero hides the savings text.
                var discount = price!! - discountAmount
                if (discount < 0) discount = 0.0

                if (discount != 0.0) {
                    val originalPrice = plans?.get(selectedPlanIndex2)?.getOriginalPrice()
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

        val builder = androidx.appcompat.app.g.a(requireActivity())
        builder.a.l = true
        builder.a.r = dialogView
        dialog = builder.a()
        try {
            // Showing a dialog on a finishing or destroyed activity throws, so the analytics
            // events and show happen only while the fragment is attached to a live activity.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                firebaseAnalytics2?.logEvent("Sub_offer_applied_conf_popup_view", null)
                facebookLogger?.a("Sub_offer_applied_conf_popup_view")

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
        alertDialog.setContentView(dialogView)

        layoutBinding.tvHeader.setText("How can we help?")
        layoutBinding.tvSubHeader.setText("Please select a problem:")

        val stringArray = resources.getStringArray(R.array.need_help)
        val arrayList: ArrayList<String> = ArrayList(
            Arrays.asList<String>(
                *stringArray
            )
        )

        // drop the third option when the bundle has no FAQs
        if (subscriptionViewModel.getPaymentData() != null) {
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
            val requestCreator = com.squareup.picasso.u.d().f(AppConstants.featureImageUrl)
            requestCreator.c_3 = true
            requestCreator.h(R.color.shimmer_view_color)
            requestCreator.f(binding.featureImageLayout.ivFeatureImage, null)
        }
    }
}
