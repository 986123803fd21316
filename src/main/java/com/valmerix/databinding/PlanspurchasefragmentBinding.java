/*
 * Collects typed references to the views of the plans and checkout screen so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout and passes its root to
 * bind. bind looks up a first group of ids one by one beneath that root, wraps each included block
 * in its own binding class, and hands all results to the constructor. The constructor stores those
 * references and then looks up a second group of ids itself through requireView. A tree lacking
 * any id from either group fails with a NullPointerException naming the first absent id. Once
 * built, the object only holds final references.
 */
package com.valmerix.databinding;

import android.view.ViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.valmerix.util.ProgressWheel;
import com.valmerix.R;

/**
 * Binds planspurchasefragment.xml; the plans and checkout screen of PlansPurchaseFragment.
 */
public final class PlanspurchasefragmentBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it, and the constructor's
     * requireView lookups search beneath it, so it has to be assigned before them.
     */
    public final FrameLayout rootView;
    public final ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Typed as the app's own ProgressWheel class, so the view under this id must be that class or
     * bind's cast fails.
     */
    public final ProgressWheel progressWheel;
    public final ProgressBar progressBar;
    public final LottieAnimationView loadingView;
    public final LinearLayout paymentProgressLayout;
    public final LottieAnimationView progressAnimationView;
    /**
     * Held as a Chronometer; bind casts the view under progressView to that class.
     */
    public final Chronometer progressView;
    public final TextView tvPaymentProgress;
    public final TextView paymentStatusText;
    public final LinearLayout contentView;
    public final NestedScrollView mScroll;
    public final LinearLayout llMain;
    public final LinearLayout plansContentLayout;
    /**
     * Binding of the header include, built by PlansHeaderBinding.bind on the view found under
     * headerLayout; its inner views are reached through this object, not as fields here.
     */
    public final PlansHeaderBinding headerLayout;
    public final PlansBundleHeaderBinding layoutBundleHeader;
    public final RelativeLayout rlInfinityDetail;
    public final ImageView ivItemImage;
    public final TextView tvItemTitle;
    public final TextView tvCourseTypeTag;
    public final TextView tvInfinityMessage;
    public final TextView tvInfintyupgradetxt;
    public final TextView tvPlanExpireTimer;
    public final PlansFeatureImageBinding featureImageLayout;
    public final PlansPackageDetailBinding llPackageDetail;
    /**
     * Binding of the paid users' block; building it also binds that block's quick link cards, so
     * one field here reaches two levels of includes.
     */
    public final PlansPaidBinding llPaidUI;
    public final PlansInfinityOptionBinding llInfinityOptionNew;
    public final LinearLayout llPricingPlanComplete;
    public final TextView tvPlanTitle;
    public final TextView tvPlanDisplayText;
    /**
     * Binding of the pricing block, which holds its own cvViewMore; cvViewMore2 below is a
     * separate card found directly beneath this root.
     */
    public final PlansPricingBinding llPricingPlan;
    public final PlansLayoutBinding plansLayout;
    public final CardView cvViewMore2;
    /**
     * Typed as plain View, so any view class under viewMoreIndicator is accepted and only its
     * absence fails.
     */
    public final View viewMoreIndicator;
    public final TextView tvViewMore;
    public final LinearLayout llAvailablePackage;
    public final RecyclerView rvStudyPackages;
    public final LinearLayout llBuyTogether;
    public final View buytogetherSep;
    public final TextView bundleItemsTitle;
    public final RecyclerView rvBundleItems;
    /**
     * coursesLayout and coursesBottomLayout are two PlansCoursesBinding instances over different
     * views, so changes through one do not reach the other.
     */
    public final PlansCoursesBinding coursesLayout;
    public final LinearLayout llCoupon;
    /**
     * bind casts the view under couponInput to EditText, so a plain TextView there fails with
     * ClassCastException.
     */
    public final EditText couponInput;
    public final CheckBox btnAutoCoupon;
    public final PlansCachedCouponBinding llCachedCoupon;
    public final PlansAppliedCouponBinding layoutAppliedCoupon;
    public final LinearLayout layoutOfferApplied;
    public final LinearLayout layoutNoOffer;
    public final PlansListBinding plansList;
    public final LinearLayout llApplyReferral;
    public final TextView tvReferralCode;
    public final TextView tvApplyReferral;
    public final PlansReferralProcessBinding llReferralProcess;
    public final PlansCouponPriceBinding llCouonPrice;
    public final PlansPriceDetailsBinding layoutPriceDetails;
    public final PlansSavingsBinding layoutSavings;
    public final LinearLayout discountRow;
    public final TextView promotionLabel;
    public final TextView tvDiscountExtra;
    public final TextView planNameText;
    public final TextView strikeThroughText;
    public final TextView amountLabel;
    public final TextView orderTotalLabel;
    public final TextView finalAmount;
    public final TextView priceText;
    public final TextView textView3;
    public final TextView tv3;
    public final PlansQuickPaymentBinding llQuickPaymentOption;
    public final PlansInternationalPaymentBinding llQuickPaymentInternational;
    /**
     * A single payment row bound by PlansPaymentItemBinding; its icon and title are
     * payPalItem.ivIcon and payPalItem.tvTitle.
     */
    public final PlansPaymentItemBinding payPalItem;
    public final PlansOtherOptionsBinding otherOptions;
    public final LinearLayout llCardRazorPay;
    public final FrameLayout flPayement;
    public final PlansCoursesBinding coursesBottomLayout;
    public final TextView tvShareWithFriends;
    public final TextView tvShareAskToPayLink;
    public final TextView tvSEndUpiReq;
    public final LinearLayout contentLayout;
    public final View animatedView;
    public final LinearLayout bottomPayLayout;
    public final ConstraintLayout clPay;
    public final TextView tvPayNow;
    public final TextView proceedButton;
    public final Button btnOk;
    /**
     * Found by this binding's own lookup from the screen root, apart from the successLayout inside
     * paymentSuccess.
     */
    public final LinearLayout successLayout;
    public final LottieAnimationView successAnimationView;
    public final TextView tvSaying;
    /**
     * Binding of the included success block; its successLayout and btnContinue are searched only
     * inside that include.
     */
    public final PlansPurchaseBinding paymentSuccess;
    public final WebView webView;
    public final View anchorView;
    /**
     * Fields from here down are not constructor parameters: the constructor fills each one by
     * looking up an id beneath the root, or, for expiryText, by reusing tvPlanExpireTimer. Code
     * that builds this object directly therefore still needs a root holding all of those ids.
     */
    public final View PlansLL;
    public final View PlansLLLyt;
    public final LinearLayout activePlanLayout;
    public final LinearLayout bannerLayout;
    /**
     * Bound in two steps in the constructor: requireView finds the include, then
     * BundleLayoutBinding.bind resolves the ids inside it.
     */
    public final BundleLayoutBinding bundleBinding;
    public final ImageView bundleIcon;
    public final LinearLayout buyTogetherLayout;
    public final LinearLayout categoryCoursesLayout;
    public final CouponBoxLayoutBinding couponBox;
    public final CouponInputLayoutBinding couponInputLayout;
    public final LinearLayout couponLayout;
    public final TextView couponText;
    public final View courseList;
    public final View depthEffectView;
    public final TextView discountLabel;
    public final ExitPopupLayoutBinding exitPopupLayout;
    public final View failureView;
    public final LinearLayout giftLayout;
    public final IncludesLayoutBinding includesLayout;
    public final InrPlanSectionLayoutBinding inrPlanSection;
    public final InternationalPlanSectionLayoutBinding internationalPlanSection;
    public final InviteSectionLayoutBinding inviteSection;
    public final LayoutCourseListLayoutBinding layoutCourseList;
    public final LayoutInfinityDetailsLayoutBinding layoutInfinityDetails;
    public final LayoutPreviewLayoutBinding layoutPreview;
    /**
     * A second PlansLayoutBinding next to plansLayout, bound from the view under
     * layoutViewAllPlans; the two wrap different view trees.
     */
    public final PlansLayoutBinding layoutViewAllPlans;
    public final LinearLayout llApplyWallet;
    public final LinearLayout llMoreOptions;
    public final OfferLayoutBinding offerLayout;
    /**
     * offerPlansLayout and packageGift both use LayoutEmptyBinding, each bound from its own id, so
     * each wraps a separate view.
     */
    public final LayoutEmptyBinding offerPlansLayout;
    public final CardView packageCard;
    public final View packageFooter;
    public final LayoutEmptyBinding packageGift;
    public final View packageHeader;
    public final ImageView packageImage;
    public final TextView packageTitleText;
    public final TextView payButton;
    public final TextView payNowButton;
    public final TextView payNowText;
    public final PlanDetailsLayoutBinding planDetails;
    public final PlanHeaderLayoutBinding planHeader;
    /**
     * planScroll, scrollView and mScroll are found under three different ids, so they are three
     * separate scroll views.
     */
    public final NestedScrollView planScroll;
    public final PlanSectionLayoutBinding planSection;
    public final TextView planTitle;
    public final View processingView;
    public final TextView retryButton;
    public final RecyclerView rvCourseCategories;
    public final NestedScrollView scrollView;
    public final TextView shimmerPayButton;
    public final View subscribedView;
    public final LinearLayout subscriberLayout;
    public final SubscriberSectionLayoutBinding subscriberSection;
    public final LinearLayout timerLayout;
    /** The offer countdown text inside timerLayout. */
    public final TextView offerText;
    /** The plan expiry countdown (tvPlanExpireTimer) under the name the expiry timer uses. */
    public final TextView expiryText;
    public final TextView titleText;
    public final TextView tvContinuePayment;
    public final TextView tvCoursesBadge;
    public final TextView tvIncludedCourses;
    public final TextView tvProceedToPayment;
    public final TextView unlockText;
    public final TextView viewAllButton;
    public final View viewMore;
    /**
     * A ViewStub takes itself out of its parent when inflated, so this field keeps pointing at the
     * stub and not at the layout it inflates. The constructor's lookup needs the stub still to be
     * in the tree when the binding is built.
     */
    public final ViewStub cardStub;
    public final View headerTriggerView;
    public final View stickyHeader;
    public final TextView headerActionButton;
    public final SubscriptionFeaturesBinding featuresLayout;

    /**
     * Stores the references found by bind, then runs requireView for each remaining id. Unlike the
     * block bindings, constructing this class performs lookups. It can throw a
     * NullPointerException for an absent id, or a ClassCastException when a found view is of
     * another class than its field.
     */
    public PlanspurchasefragmentBinding(FrameLayout rootView, ShimmerFrameLayout shimmerFrameLayout, ProgressWheel progressWheel, ProgressBar progressBar, LottieAnimationView loadingView, LinearLayout paymentProgressLayout, LottieAnimationView progressAnimationView, Chronometer progressView, TextView tvPaymentProgress, TextView paymentStatusText, LinearLayout contentView, NestedScrollView mScroll, LinearLayout llMain, LinearLayout plansContentLayout, PlansHeaderBinding headerLayout, PlansBundleHeaderBinding layoutBundleHeader, RelativeLayout rlInfinityDetail, ImageView ivItemImage, TextView tvItemTitle, TextView tvCourseTypeTag, TextView tvInfinityMessage, TextView tvInfintyupgradetxt, TextView tvPlanExpireTimer, PlansFeatureImageBinding featureImageLayout, PlansPackageDetailBinding llPackageDetail, PlansPaidBinding llPaidUI, PlansInfinityOptionBinding llInfinityOptionNew, LinearLayout llPricingPlanComplete, TextView tvPlanTitle, TextView tvPlanDisplayText, PlansPricingBinding llPricingPlan, PlansLayoutBinding plansLayout, CardView cvViewMore2, View viewMoreIndicator, TextView tvViewMore, LinearLayout llAvailablePackage, RecyclerView rvStudyPackages, LinearLayout llBuyTogether, View buytogetherSep, TextView bundleItemsTitle, RecyclerView rvBundleItems, PlansCoursesBinding coursesLayout, LinearLayout llCoupon, EditText couponInput, CheckBox btnAutoCoupon, PlansCachedCouponBinding llCachedCoupon, PlansAppliedCouponBinding layoutAppliedCoupon, LinearLayout layoutOfferApplied, LinearLayout layoutNoOffer, PlansListBinding plansList, LinearLayout llApplyReferral, TextView tvReferralCode, TextView tvApplyReferral, PlansReferralProcessBinding llReferralProcess, PlansCouponPriceBinding llCouonPrice, PlansPriceDetailsBinding layoutPriceDetails, PlansSavingsBinding layoutSavings, LinearLayout discountRow, TextView promotionLabel, TextView tvDiscountExtra, TextView planNameText, TextView strikeThroughText, TextView amountLabel, TextView orderTotalLabel, TextView finalAmount, TextView priceText, TextView textView3, TextView tv3, PlansQuickPaymentBinding llQuickPaymentOption, PlansInternationalPaymentBinding llQuickPaymentInternational, PlansPaymentItemBinding payPalItem, PlansOtherOptionsBinding otherOptions, LinearLayout llCardRazorPay, FrameLayout flPayement, PlansCoursesBinding coursesBottomLayout, TextView tvShareWithFriends, TextView tvShareAskToPayLink, TextView tvSEndUpiReq, LinearLayout contentLayout, View animatedView, LinearLayout bottomPayLayout, ConstraintLayout clPay, TextView tvPayNow, TextView proceedButton, Button btnOk, LinearLayout successLayout, LottieAnimationView successAnimationView, TextView tvSaying, PlansPurchaseBinding paymentSuccess, WebView webView, View anchorView) {
        // Must stay the first assignment: every requireView call below searches from getRoot(),
        // which reads this field.
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.progressWheel = progressWheel;
        this.progressBar = progressBar;
        this.loadingView = loadingView;
        this.paymentProgressLayout = paymentProgressLayout;
        this.progressAnimationView = progressAnimationView;
        this.progressView = progressView;
        this.tvPaymentProgress = tvPaymentProgress;
        this.paymentStatusText = paymentStatusText;
        this.contentView = contentView;
        this.mScroll = mScroll;
        this.llMain = llMain;
        this.plansContentLayout = plansContentLayout;
        this.headerLayout = headerLayout;
        this.layoutBundleHeader = layoutBundleHeader;
        this.rlInfinityDetail = rlInfinityDetail;
        this.ivItemImage = ivItemImage;
        this.tvItemTitle = tvItemTitle;
        this.tvCourseTypeTag = tvCourseTypeTag;
        this.tvInfinityMessage = tvInfinityMessage;
        this.tvInfintyupgradetxt = tvInfintyupgradetxt;
        this.tvPlanExpireTimer = tvPlanExpireTimer;
        this.featureImageLayout = featureImageLayout;
        this.llPackageDetail = llPackageDetail;
        this.llPaidUI = llPaidUI;
        this.llInfinityOptionNew = llInfinityOptionNew;
        this.llPricingPlanComplete = llPricingPlanComplete;
        this.tvPlanTitle = tvPlanTitle;
        this.tvPlanDisplayText = tvPlanDisplayText;
        this.llPricingPlan = llPricingPlan;
        this.plansLayout = plansLayout;
        this.cvViewMore2 = cvViewMore2;
        this.viewMoreIndicator = viewMoreIndicator;
        this.tvViewMore = tvViewMore;
        this.llAvailablePackage = llAvailablePackage;
        this.rvStudyPackages = rvStudyPackages;
        this.llBuyTogether = llBuyTogether;
        this.buytogetherSep = buytogetherSep;
        this.bundleItemsTitle = bundleItemsTitle;
        this.rvBundleItems = rvBundleItems;
        this.coursesLayout = coursesLayout;
        this.llCoupon = llCoupon;
        this.couponInput = couponInput;
        this.btnAutoCoupon = btnAutoCoupon;
        this.llCachedCoupon = llCachedCoupon;
        this.layoutAppliedCoupon = layoutAppliedCoupon;
        this.layoutOfferApplied = layoutOfferApplied;
        this.layoutNoOffer = layoutNoOffer;
        this.plansList = plansList;
        this.llApplyReferral = llApplyReferral;
        this.tvReferralCode = tvReferralCode;
        this.tvApplyReferral = tvApplyReferral;
        this.llReferralProcess = llReferralProcess;
        this.llCouonPrice = llCouonPrice;
        this.layoutPriceDetails = layoutPriceDetails;
        this.layoutSavings = layoutSavings;
        this.discountRow = discountRow;
        this.promotionLabel = promotionLabel;
        this.tvDiscountExtra = tvDiscountExtra;
        this.planNameText = planNameText;
        this.strikeThroughText = strikeThroughText;
        this.amountLabel = amountLabel;
        this.orderTotalLabel = orderTotalLabel;
        this.finalAmount = finalAmount;
        this.priceText = priceText;
        this.textView3 = textView3;
        this.tv3 = tv3;
        this.llQuickPaymentOption = llQuickPaymentOption;
        this.llQuickPaymentInternational = llQuickPaymentInternational;
        this.payPalItem = payPalItem;
        this.otherOptions = otherOptions;
        this.llCardRazorPay = llCardRazorPay;
        this.flPayement = flPayement;
        this.coursesBottomLayout = coursesBottomLayout;
        this.tvShareWithFriends = tvShareWithFriends;
        this.tvShareAskToPayLink = tvShareAskToPayLink;
        this.tvSEndUpiReq = tvSEndUpiReq;
        this.contentLayout = contentLayout;
        this.animatedView = animatedView;
        this.bottomPayLayout = bottomPayLayout;
        this.clPay = clPay;
        this.tvPayNow = tvPayNow;
        this.proceedButton = proceedButton;
        this.btnOk = btnOk;
        this.successLayout = successLayout;
        this.successAnimationView = successAnimationView;
        this.tvSaying = tvSaying;
        this.paymentSuccess = paymentSuccess;
        this.webView = webView;
        this.anchorView = anchorView;
        // Each lookup searches beneath getRoot(); with rootView already set above, these run
        // against the same tree bind searched.
        this.PlansLL = requireView(getRoot(), R.id.PlansLL);
        this.PlansLLLyt = requireView(getRoot(), R.id.PlansLLLyt);
        this.activePlanLayout = requireView(getRoot(), R.id.activePlanLayout);
        this.bannerLayout = requireView(getRoot(), R.id.bannerLayout);
        // Two steps that can each throw: requireView for the include itself, then the nested bind
        // for a view inside it.
        this.bundleBinding = BundleLayoutBinding.bind(requireView(getRoot(), R.id.bundleBinding));
        this.bundleIcon = requireView(getRoot(), R.id.bundleIcon);
        this.buyTogetherLayout = requireView(getRoot(), R.id.buyTogetherLayout);
        this.categoryCoursesLayout = requireView(getRoot(), R.id.categoryCoursesLayout);
        this.couponBox = CouponBoxLayoutBinding.bind(requireView(getRoot(), R.id.couponBox));
        this.couponInputLayout = CouponInputLayoutBinding.bind(requireView(getRoot(), R.id.couponInputLayout));
        this.couponLayout = requireView(getRoot(), R.id.couponLayout);
        this.couponText = requireView(getRoot(), R.id.couponText);
        // courseList is typed as plain View, so the generic requireView accepts any view class
        // here; typed fields such as couponText throw ClassCastException on assignment if the
        // found view is another class.
        this.courseList = requireView(getRoot(), R.id.courseList);
        this.depthEffectView = requireView(getRoot(), R.id.depthEffectView);
        this.discountLabel = requireView(getRoot(), R.id.discountLabel);
        this.exitPopupLayout = ExitPopupLayoutBinding.bind(requireView(getRoot(), R.id.exitPopupLayout));
        this.failureView = requireView(getRoot(), R.id.failureView);
        this.giftLayout = requireView(getRoot(), R.id.giftLayout);
        this.includesLayout = IncludesLayoutBinding.bind(requireView(getRoot(), R.id.includesLayout));
        this.inrPlanSection = InrPlanSectionLayoutBinding.bind(requireView(getRoot(), R.id.inrPlanSection));
        this.internationalPlanSection = InternationalPlanSectionLayoutBinding.bind(requireView(getRoot(), R.id.internationalPlanSection));
        this.inviteSection = InviteSectionLayoutBinding.bind(requireView(getRoot(), R.id.inviteSection));
        this.layoutCourseList = LayoutCourseListLayoutBinding.bind(requireView(getRoot(), R.id.layoutCourseList));
        this.layoutInfinityDetails = LayoutInfinityDetailsLayoutBinding.bind(requireView(getRoot(), R.id.layoutInfinityDetails));
        this.layoutPreview = LayoutPreviewLayoutBinding.bind(requireView(getRoot(), R.id.layoutPreview));
        // Same binding class as plansLayout, but bound from the view under layoutViewAllPlans, so
        // the two do not share views.
        this.layoutViewAllPlans = PlansLayoutBinding.bind(requireView(getRoot(), R.id.layoutViewAllPlans));
        this.llApplyWallet = requireView(getRoot(), R.id.llApplyWallet);
        this.llMoreOptions = requireView(getRoot(), R.id.llMoreOptions);
        this.offerLayout = OfferLayoutBinding.bind(requireView(getRoot(), R.id.offerLayout));
        this.offerPlansLayout = LayoutEmptyBinding.bind(requireView(getRoot(), R.id.offerPlansLayout));
        this.packageCard = requireView(getRoot(), R.id.packageCard);
        this.packageFooter = requireView(getRoot(), R.id.packageFooter);
        this.packageGift = LayoutEmptyBinding.bind(requireView(getRoot(), R.id.packageGift));
        this.packageHeader = requireView(getRoot(), R.id.packageHeader);
        this.packageImage = requireView(getRoot(), R.id.packageImage);
        this.packageTitleText = requireView(getRoot(), R.id.packageTitleText);
        this.payButton = requireView(getRoot(), R.id.payButton);
        this.payNowButton = requireView(getRoot(), R.id.payNowButton);
        this.payNowText = requireView(getRoot(), R.id.payNowText);
        this.planDetails = PlanDetailsLayoutBinding.bind(requireView(getRoot(), R.id.planDetails));
        this.planHeader = PlanHeaderLayoutBinding.bind(requireView(getRoot(), R.id.planHeader));
        this.planScroll = requireView(getRoot(), R.id.planScroll);
        this.planSection = PlanSectionLayoutBinding.bind(requireView(getRoot(), R.id.planSection));
        this.planTitle = requireView(getRoot(), R.id.planTitle);
        this.processingView = requireView(getRoot(), R.id.processingView);
        this.retryButton = requireView(getRoot(), R.id.retryButton);
        this.rvCourseCategories = requireView(getRoot(), R.id.rvCourseCategories);
        this.scrollView = requireView(getRoot(), R.id.scrollView);
        this.shimmerPayButton = requireView(getRoot(), R.id.shimmerPayButton);
        this.subscribedView = requireView(getRoot(), R.id.subscribedView);
        this.subscriberLayout = requireView(getRoot(), R.id.subscriberLayout);
        this.subscriberSection = SubscriberSectionLayoutBinding.bind(requireView(getRoot(), R.id.subscriberSection));
        this.timerLayout = requireView(getRoot(), R.id.timerLayout);
        this.offerText = requireView(getRoot(), R.id.offerText);
        // No lookup: expiryText is the same object as tvPlanExpireTimer, so text or visibility set
        // through either field shows on that one view.
        this.expiryText = tvPlanExpireTimer;
        this.titleText = requireView(getRoot(), R.id.titleText);
        this.tvContinuePayment = requireView(getRoot(), R.id.tvContinuePayment);
        this.tvCoursesBadge = requireView(getRoot(), R.id.tvCoursesBadge);
        this.tvIncludedCourses = requireView(getRoot(), R.id.tvIncludedCourses);
        this.tvProceedToPayment = requireView(getRoot(), R.id.tvProceedToPayment);
        this.unlockText = requireView(getRoot(), R.id.unlockText);
        this.viewAllButton = requireView(getRoot(), R.id.viewAllButton);
        this.viewMore = requireView(getRoot(), R.id.viewMore);
        // Looked up like any other view; only its presence beneath the root at construction is
        // checked.
        this.cardStub = requireView(getRoot(), R.id.cardStub);
        this.headerTriggerView = requireView(getRoot(), R.id.headerTriggerView);
        this.stickyHeader = requireView(getRoot(), R.id.stickyHeader);
        this.headerActionButton = requireView(getRoot(), R.id.headerActionButton);
        // The last lookup; it runs only after every earlier check in bind and in this constructor
        // passed, so a failure here means all ids before it were present.
        this.featuresLayout = SubscriptionFeaturesBinding.bind(requireView(getRoot(), R.id.featuresLayout));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static PlanspurchasefragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it with
     * addView.
     */
    public static PlanspurchasefragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // parent, which bind then casts to FrameLayout; parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.planspurchasefragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same checks as a direct bind call on a tree built elsewhere.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static PlanspurchasefragmentBinding bind(View rootView) {
        // Holds the id of the lookup in progress; when a break leaves the block it is the id that
        // came back null, and the throw below turns it into a resource name.
        int id;
        // Labeled block: each break jumps past the return straight to the throw. The String named
        // missingId below lives in a separate namespace from this label, so both can share the
        // name.
        missingId:
        {
            // Ids are checked in the order written, so when several are absent only the first is
            // reported; once it exists, the next run reports the following one.
            id = R.id.shimmerFrameLayout;
            // findChildViewById searches beneath rootView and does not match rootView itself. A
            // view of another class under this id fails this cast with ClassCastException, not the
            // NullPointerException below.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }
            id = R.id.progressWheel;
            ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.paymentProgressLayout;
            LinearLayout paymentProgressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentProgressLayout == null) {
                break missingId;
            }
            id = R.id.progressAnimationView;
            LottieAnimationView progressAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (progressAnimationView == null) {
                break missingId;
            }
            id = R.id.progressView;
            Chronometer progressView = (Chronometer) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.tvPaymentProgress;
            TextView tvPaymentProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentProgress == null) {
                break missingId;
            }
            id = R.id.paymentStatusText;
            TextView paymentStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentStatusText == null) {
                break missingId;
            }
            id = R.id.contentView;
            LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.mScroll;
            NestedScrollView mScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (mScroll == null) {
                break missingId;
            }
            id = R.id.llMain;
            LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }
            id = R.id.plansContentLayout;
            LinearLayout plansContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (plansContentLayout == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            // Included blocks are fetched as plain View, because their root type belongs to the
            // nested binding, which casts it in its own bind.
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Built right after its view is found; the nested bind searches only inside
            // headerLayout, and an id absent there throws from the nested class before any later
            // id here is checked.
            PlansHeaderBinding binding_headerLayout = PlansHeaderBinding.bind(headerLayout);
            id = R.id.layoutBundleHeader;
            View layoutBundleHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutBundleHeader == null) {
                break missingId;
            }
            PlansBundleHeaderBinding binding_layoutBundleHeader = PlansBundleHeaderBinding.bind(layoutBundleHeader);
            id = R.id.rlInfinityDetail;
            RelativeLayout rlInfinityDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlInfinityDetail == null) {
                break missingId;
            }
            id = R.id.ivItemImage;
            ImageView ivItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }
            id = R.id.tvItemTitle;
            TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }
            id = R.id.tvCourseTypeTag;
            TextView tvCourseTypeTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTypeTag == null) {
                break missingId;
            }
            id = R.id.tvInfinityMessage;
            TextView tvInfinityMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfinityMessage == null) {
                break missingId;
            }
            id = R.id.tvInfintyupgradetxt;
            TextView tvInfintyupgradetxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfintyupgradetxt == null) {
                break missingId;
            }
            id = R.id.tvPlanExpireTimer;
            // Passed to the constructor, where it fills both tvPlanExpireTimer and expiryText.
            TextView tvPlanExpireTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlanExpireTimer == null) {
                break missingId;
            }
            id = R.id.featureImageLayout;
            View featureImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (featureImageLayout == null) {
                break missingId;
            }
            PlansFeatureImageBinding binding_featureImageLayout = PlansFeatureImageBinding.bind(featureImageLayout);
            id = R.id.llPackageDetail;
            View llPackageDetail = ViewBindings.findChildViewById(rootView, id);
            if (llPackageDetail == null) {
                break missingId;
            }
            PlansPackageDetailBinding binding_llPackageDetail = PlansPackageDetailBinding.bind(llPackageDetail);
            id = R.id.llPaidUI;
            View llPaidUI = ViewBindings.findChildViewById(rootView, id);
            if (llPaidUI == null) {
                break missingId;
            }
            // PlansPaidBinding.bind itself calls PlansQuickLinkCardsBinding.bind, so an exception
            // from this line can name an id such as clLeftCard two includes below this root.
            PlansPaidBinding binding_llPaidUI = PlansPaidBinding.bind(llPaidUI);
            id = R.id.llInfinityOptionNew;
            View llInfinityOptionNew = ViewBindings.findChildViewById(rootView, id);
            if (llInfinityOptionNew == null) {
                break missingId;
            }
            PlansInfinityOptionBinding binding_llInfinityOptionNew = PlansInfinityOptionBinding.bind(llInfinityOptionNew);
            id = R.id.llPricingPlanComplete;
            LinearLayout llPricingPlanComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPricingPlanComplete == null) {
                break missingId;
            }
            id = R.id.tvPlanTitle;
            TextView tvPlanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlanTitle == null) {
                break missingId;
            }
            id = R.id.tvPlanDisplayText;
            TextView tvPlanDisplayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlanDisplayText == null) {
                break missingId;
            }
            id = R.id.llPricingPlan;
            View llPricingPlan = ViewBindings.findChildViewById(rootView, id);
            if (llPricingPlan == null) {
                break missingId;
            }
            PlansPricingBinding binding_llPricingPlan = PlansPricingBinding.bind(llPricingPlan);
            id = R.id.plansLayout;
            View plansLayout = ViewBindings.findChildViewById(rootView, id);
            if (plansLayout == null) {
                break missingId;
            }
            PlansLayoutBinding binding_plansLayout = PlansLayoutBinding.bind(plansLayout);
            id = R.id.cvViewMore2;
            CardView cvViewMore2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvViewMore2 == null) {
                break missingId;
            }
            id = R.id.viewMoreIndicator;
            // No cast is needed, because the field is a plain View; only a null result stops the
            // lookups.
            View viewMoreIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreIndicator == null) {
                break missingId;
            }
            id = R.id.tvViewMore;
            TextView tvViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore == null) {
                break missingId;
            }
            id = R.id.llAvailablePackage;
            LinearLayout llAvailablePackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAvailablePackage == null) {
                break missingId;
            }
            id = R.id.rvStudyPackages;
            RecyclerView rvStudyPackages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvStudyPackages == null) {
                break missingId;
            }
            id = R.id.llBuyTogether;
            LinearLayout llBuyTogether = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBuyTogether == null) {
                break missingId;
            }
            id = R.id.buytogetherSep;
            View buytogetherSep = ViewBindings.findChildViewById(rootView, id);
            if (buytogetherSep == null) {
                break missingId;
            }
            id = R.id.bundleItemsTitle;
            TextView bundleItemsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bundleItemsTitle == null) {
                break missingId;
            }
            id = R.id.rvBundleItems;
            RecyclerView rvBundleItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBundleItems == null) {
                break missingId;
            }
            id = R.id.coursesLayout;
            View coursesLayout = ViewBindings.findChildViewById(rootView, id);
            if (coursesLayout == null) {
                break missingId;
            }
            PlansCoursesBinding binding_coursesLayout = PlansCoursesBinding.bind(coursesLayout);
            id = R.id.llCoupon;
            LinearLayout llCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }
            id = R.id.couponInput;
            // Example: if couponInput and tvReferralCode are both absent, id is R.id.couponInput
            // at the break, so the message names couponInput; tvReferralCode is reported only on a
            // later run after couponInput exists.
            EditText couponInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (couponInput == null) {
                break missingId;
            }
            id = R.id.btnAutoCoupon;
            CheckBox btnAutoCoupon = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (btnAutoCoupon == null) {
                break missingId;
            }
            id = R.id.llCachedCoupon;
            View llCachedCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCachedCoupon == null) {
                break missingId;
            }
            PlansCachedCouponBinding binding_llCachedCoupon = PlansCachedCouponBinding.bind(llCachedCoupon);
            id = R.id.layoutAppliedCoupon;
            View layoutAppliedCoupon = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppliedCoupon == null) {
                break missingId;
            }
            PlansAppliedCouponBinding binding_layoutAppliedCoupon = PlansAppliedCouponBinding.bind(layoutAppliedCoupon);
            id = R.id.layoutOfferApplied;
            LinearLayout layoutOfferApplied = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOfferApplied == null) {
                break missingId;
            }
            id = R.id.layoutNoOffer;
            LinearLayout layoutNoOffer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNoOffer == null) {
                break missingId;
            }
            id = R.id.plansList;
            View plansList = ViewBindings.findChildViewById(rootView, id);
            if (plansList == null) {
                break missingId;
            }
            PlansListBinding binding_plansList = PlansListBinding.bind(plansList);
            id = R.id.llApplyReferral;
            LinearLayout llApplyReferral = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llApplyReferral == null) {
                break missingId;
            }
            id = R.id.tvReferralCode;
            TextView tvReferralCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReferralCode == null) {
                break missingId;
            }
            id = R.id.tvApplyReferral;
            TextView tvApplyReferral = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApplyReferral == null) {
                break missingId;
            }
            id = R.id.llReferralProcess;
            View llReferralProcess = ViewBindings.findChildViewById(rootView, id);
            if (llReferralProcess == null) {
                break missingId;
            }
            PlansReferralProcessBinding binding_llReferralProcess = PlansReferralProcessBinding.bind(llReferralProcess);
            id = R.id.llCouonPrice;
            View llCouonPrice = ViewBindings.findChildViewById(rootView, id);
            if (llCouonPrice == null) {
                break missingId;
            }
            PlansCouponPriceBinding binding_llCouonPrice = PlansCouponPriceBinding.bind(llCouonPrice);
            id = R.id.layoutPriceDetails;
            View layoutPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutPriceDetails == null) {
                break missingId;
            }
            PlansPriceDetailsBinding binding_layoutPriceDetails = PlansPriceDetailsBinding.bind(layoutPriceDetails);
            id = R.id.layoutSavings;
            View layoutSavings = ViewBindings.findChildViewById(rootView, id);
            if (layoutSavings == null) {
                break missingId;
            }
            PlansSavingsBinding binding_layoutSavings = PlansSavingsBinding.bind(layoutSavings);
            id = R.id.discountRow;
            LinearLayout discountRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (discountRow == null) {
                break missingId;
            }
            id = R.id.promotionLabel;
            TextView promotionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionLabel == null) {
                break missingId;
            }
            id = R.id.tvDiscountExtra;
            TextView tvDiscountExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountExtra == null) {
                break missingId;
            }
            id = R.id.planNameText;
            TextView planNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (planNameText == null) {
                break missingId;
            }
            id = R.id.strikeThroughText;
            TextView strikeThroughText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (strikeThroughText == null) {
                break missingId;
            }
            id = R.id.amountLabel;
            TextView amountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }
            id = R.id.orderTotalLabel;
            TextView orderTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderTotalLabel == null) {
                break missingId;
            }
            id = R.id.finalAmount;
            TextView finalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (finalAmount == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.tv3;
            TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }
            id = R.id.llQuickPaymentOption;
            View llQuickPaymentOption = ViewBindings.findChildViewById(rootView, id);
            if (llQuickPaymentOption == null) {
                break missingId;
            }
            // The nested bind requires all four of its option rows, so one absent row fails this
            // whole screen's bind.
            PlansQuickPaymentBinding binding_llQuickPaymentOption = PlansQuickPaymentBinding.bind(llQuickPaymentOption);
            id = R.id.llQuickPaymentInternational;
            View llQuickPaymentInternational = ViewBindings.findChildViewById(rootView, id);
            if (llQuickPaymentInternational == null) {
                break missingId;
            }
            PlansInternationalPaymentBinding binding_llQuickPaymentInternational = PlansInternationalPaymentBinding.bind(llQuickPaymentInternational);
            id = R.id.payPalItem;
            View payPalItem = ViewBindings.findChildViewById(rootView, id);
            if (payPalItem == null) {
                break missingId;
            }
            PlansPaymentItemBinding binding_payPalItem = PlansPaymentItemBinding.bind(payPalItem);
            id = R.id.otherOptions;
            View otherOptions = ViewBindings.findChildViewById(rootView, id);
            if (otherOptions == null) {
                break missingId;
            }
            PlansOtherOptionsBinding binding_otherOptions = PlansOtherOptionsBinding.bind(otherOptions);
            id = R.id.llCardRazorPay;
            LinearLayout llCardRazorPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCardRazorPay == null) {
                break missingId;
            }
            id = R.id.flPayement;
            FrameLayout flPayement = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPayement == null) {
                break missingId;
            }
            id = R.id.coursesBottomLayout;
            View coursesBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (coursesBottomLayout == null) {
                break missingId;
            }
            // A second PlansCoursesBinding, independent of binding_coursesLayout, bound from the
            // view under coursesBottomLayout.
            PlansCoursesBinding binding_coursesBottomLayout = PlansCoursesBinding.bind(coursesBottomLayout);
            id = R.id.tvShareWithFriends;
            TextView tvShareWithFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareWithFriends == null) {
                break missingId;
            }
            id = R.id.tvShareAskToPayLink;
            TextView tvShareAskToPayLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareAskToPayLink == null) {
                break missingId;
            }
            id = R.id.tvSEndUpiReq;
            TextView tvSEndUpiReq = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSEndUpiReq == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.animatedView;
            View animatedView = ViewBindings.findChildViewById(rootView, id);
            if (animatedView == null) {
                break missingId;
            }
            id = R.id.bottomPayLayout;
            LinearLayout bottomPayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomPayLayout == null) {
                break missingId;
            }
            id = R.id.clPay;
            ConstraintLayout clPay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPay == null) {
                break missingId;
            }
            id = R.id.tvPayNow;
            TextView tvPayNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPayNow == null) {
                break missingId;
            }
            id = R.id.proceedButton;
            TextView proceedButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }
            id = R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            // Searched from this root, while PlansPurchaseBinding below looks for an id of the
            // same name only inside paymentSuccess; the two fields are filled by separate lookups.
            id = R.id.successLayout;
            LinearLayout successLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }
            id = R.id.successAnimationView;
            LottieAnimationView successAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (successAnimationView == null) {
                break missingId;
            }
            id = R.id.tvSaying;
            TextView tvSaying = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSaying == null) {
                break missingId;
            }
            id = R.id.paymentSuccess;
            View paymentSuccess = ViewBindings.findChildViewById(rootView, id);
            if (paymentSuccess == null) {
                break missingId;
            }
            PlansPurchaseBinding binding_paymentSuccess = PlansPurchaseBinding.bind(paymentSuccess);
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The last id bind checks itself; the remaining lookups happen inside the constructor
            // call below.
            id = R.id.anchorView;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }
            // The FrameLayout cast is the root's only type check. The constructor then performs
            // the remaining lookups, so this line can still throw a NullPointerException with the
            // same message format for ids such as PlansLL or cardStub.
            return new PlanspurchasefragmentBinding((FrameLayout) rootView, shimmerFrameLayout, progressWheel, progressBar, loadingView, paymentProgressLayout, progressAnimationView, progressView, tvPaymentProgress, paymentStatusText, contentView, mScroll, llMain, plansContentLayout, binding_headerLayout, binding_layoutBundleHeader, rlInfinityDetail, ivItemImage, tvItemTitle, tvCourseTypeTag, tvInfinityMessage, tvInfintyupgradetxt, tvPlanExpireTimer, binding_featureImageLayout, binding_llPackageDetail, binding_llPaidUI, binding_llInfinityOptionNew, llPricingPlanComplete, tvPlanTitle, tvPlanDisplayText, binding_llPricingPlan, binding_plansLayout, cvViewMore2, viewMoreIndicator, tvViewMore, llAvailablePackage, rvStudyPackages, llBuyTogether, buytogetherSep, bundleItemsTitle, rvBundleItems, binding_coursesLayout, llCoupon, couponInput, btnAutoCoupon, binding_llCachedCoupon, binding_layoutAppliedCoupon, layoutOfferApplied, layoutNoOffer, binding_plansList, llApplyReferral, tvReferralCode, tvApplyReferral, binding_llReferralProcess, binding_llCouonPrice, binding_layoutPriceDetails, binding_layoutSavings, discountRow, promotionLabel, tvDiscountExtra, planNameText, strikeThroughText, amountLabel, orderTotalLabel, finalAmount, priceText, textView3, tv3, binding_llQuickPaymentOption, binding_llQuickPaymentInternational, binding_payPalItem, binding_otherOptions, llCardRazorPay, flPayement, binding_coursesBottomLayout, tvShareWithFriends, tvShareAskToPayLink, tvSEndUpiReq, contentLayout, animatedView, bottomPayLayout, clPay, tvPayNow, proceedButton, btnOk, successLayout, successAnimationView, tvSaying, binding_paymentSuccess, webView, anchorView);
        }
        // Example: with every view up to tvPlanTitle present and tvPlanDisplayText absent, id
        // holds R.id.tvPlanDisplayText at the break, getResourceName gives a name of the form
        // package:id/tvPlanDisplayText, and the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the FrameLayout given to bind, which is also the search root for every requireView
     * call.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * V is inferred from the assignment target, so the found view is cast to the field's type
     * where the result is assigned, not here. An absent id raises the same message as bind, built
     * from the resource name of id.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
