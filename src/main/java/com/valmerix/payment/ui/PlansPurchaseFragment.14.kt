package com.valmerix.payment.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.R
import com.valmerix.DrawableRes2
import com.valmerix.adapter.TextListAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.SubscriptionItems
import com.valmerix.datamodels.SubscriptionPaymentData
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.india.Interfaces.PaymentRelatedDetailsListener
import com.razorpay.PaymentResultListener
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList

// This file shows part of the class PlansPurchaseFragment: the code that binds
// subscription data to the screen. The members it uses from the other parts are:
//   fun loadCategoryCourses()
//   val binding: PlansPurchaseBinding
//   val subscriptionViewModel: SubscriptionViewModel
@SuppressLint("DefaultLocale", "ApplySharedPref")
class PlansPurchaseFragment  :
    PaymentBaseFragment(), View.OnClickListener, com.payu.india.Interfaces.c,
    PaymentRelatedDetailsListener ,PaymentResultListener{

    var plans: ArrayList<ViewMorePlansModel.Plan>? = null
    var userCacheManager: UserCacheManager? = null
    var defaultCurrency: String? = null
    var countDownTimer: SubscriptionCountdownTimer? = null
    var firebaseAnalytics2: FirebaseAnalytics? = null
    var isCouponApplied3 = false
    var hasActiveAccess = false
    var isDataLoaded = false
    var bottomSheetDialog: com.google.android.material.bottomsheet.h? = null
    var isPaymentInProgress = false
    var bannerUrl: String? = null
    var isLoading = false
    var bundleTitle: String = ""
    val subscriptionItems = ArrayList<SubscriptionItems.Item>()
    var selectedPlanIndex2 = -1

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
            val params = androidx.activity.b.h(builder, "catId", subscriptionViewModel.catId, builder)
            Log.e("#subscri", params.toString())

            RestClient.getApiService().getBuyTogethrContent(params.map)
                .subscribeOn(io.reactivex.rxjava3.schedulers.a.b_4).observeOn(AndroidSchedulers.mainThread())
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
            requestCreator.c_3 = true
            requestCreator.a()
            requestCreator.h(DrawableRes2.no_image_icon)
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
                if(!TextUtils.isEmpty(subscriptionViewModel.categoryName) && !subscriptionViewModel.categoryName.equals("0",true))
                {
                    binding.planSection.activeUsersText.text=String.format("%s+ %s students are actively using ValmeRix Infinity",CommonUtil.formatNumber(listeners),subscriptionViewModel.categoryName)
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
                    binding.scrollView!!.post(androidx.appcompat.widget.Y(this, 5))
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
                    linearLayoutManager.h1(LinearLayoutManager.VERTICAL)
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
                            requestCreator.c_3 = true
                            requestCreator.b()
                            requestCreator.h(DrawableRes2.no_image_icon)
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



}
