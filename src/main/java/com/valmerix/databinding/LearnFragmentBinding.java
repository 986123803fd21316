package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.valmerix.util.ViewPagerCustomDuration;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.payu.gpay.utils.c;

public final class LearnFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final Button btnEnroll;

  @NonNull
  public final CardView cvCourseCleaning;

  @NonNull
  public final CardView cvValmeRixPricing;

  @NonNull
  public final CardView cvHowToImprove;

  @NonNull
  public final CardView cvOtherOptions;

  @NonNull
  public final LinearLayout cvViewMore;

  @NonNull
  public final PlayStoreRatingBinding valmerixMoney;

  @NonNull
  public final InfinityBinding infinity;

  @NonNull
  public final AdBannerBinding2 infinityOld;

  @NonNull
  public final ImageView ivCourseCleaning;

  @NonNull
  public final ImageView ivGridToggle;

  @NonNull
  public final ImageView ivHowToImprove;

  @NonNull
  public final ImageView ivShareWithFriends;

  @NonNull
  public final ImageView ivSpeakToExperts;

  @NonNull
  public final SessionBannerBinding sessionBanner;

  @NonNull
  public final WebsitePromoBinding websitePromo;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final BannerPlanBinding llBannerPlan;

  @NonNull
  public final AdRewardBinding llContactUs;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AboutCourseBinding llInfinityOptions;

  @NonNull
  public final DynamicTestInfinityBottomSheetBinding llPerMonthBanner;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  @NonNull
  public final LinearLayout llGiftValmerixBanner;

  @NonNull
  public final UpNextChapterBinding llUpNext;

  @NonNull
  public final AttemptAgainDialogBinding llWeakTopics;

  @NonNull
  public final BottomSheetBinding llWhatToDo;

  @NonNull
  public final NestedScrollView mScroll;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NoInternetBinding2 placeholder;

  @NonNull
  public final FeedbackBinding3 rating;

  @NonNull
  public final FeedbackBinding3 recommendScale;

  @NonNull
  public final PlanExpiryBinding renew;

  @NonNull
  public final RecyclerView rvBannerAd;

  @NonNull
  public final RecyclerView rvCourseCategories;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvFeaturedContent;

  @NonNull
  public final RecyclerView rvRecentlyViewed;

  @NonNull
  public final RecyclerView rvRecommendedContent;

  @NonNull
  public final StreakActivationBinding streakActivation;

  @NonNull
  public final StreakProgressBinding streakProgress;

  @NonNull
  public final TextView tvCourseMessage;

  @NonNull
  public final TextView tvCoursesJoined;

  @NonNull
  public final TextView tvValmeRixPricing;

  @NonNull
  public final TextView tvHowToImprove;

  @NonNull
  public final TextView tvRecommendedContent;

  @NonNull
  public final VideoFragmentBinding userActivationNew;

  @NonNull
  public final View vContinueWhereULeft;

  @NonNull
  public final View vDemoRecommended;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewReferralSeparator;

  @NonNull
  public final ViewPagerCustomDuration vpBanner;

  @NonNull
  public final LockedContentBinding waterMark;

  /**
   * Takes every view and sub-binding found by inflate, in the exact order inflate passes them.
   * Only some of the parameters are kept in fields. Adding, removing or reordering a parameter
   * means changing the single call at the end of inflate to match, because many neighbouring
   * parameters share a type and a shifted argument would still compile.
   */
  public LearnFragmentBinding(@NonNull SwipeRefreshLayout root, @NonNull Button btnEnroll,
      @NonNull CongratulationsDialogBinding correctQuestionsBinding,
      @NonNull CardView cvCourseCleaning, @NonNull CardView cvValmeRixPricing,
      @NonNull CardView cvHowToImprove, @NonNull CardView cvOtherOptions,
      @NonNull CardView cvScheduleCall, @NonNull CardView cvShareWithFriends,
      @NonNull CardView cvSpeakToExperts, @NonNull CardView cvUnAttemptedTest,
      @NonNull CardView cvViewAll1, @NonNull LinearLayout cvViewMore,
      @NonNull PlayStoreRatingBinding valmerixMoneyBinding, @NonNull InfinityBinding infinityBinding,
      @NonNull AdBannerBinding2 infinityOldBinding, @NonNull ImageView ivCourseCleaning,
      @NonNull ImageView ivGridToggle, @NonNull ImageView ivHowToImprove,
      @NonNull ImageView ivShareWithFriends, @NonNull ImageView ivSpeakToExperts,
      @NonNull SessionBannerBinding sessionBannerBinding,
      @NonNull WebsitePromoBinding websitePromoBinding, @NonNull LinearLayout layoutDots,
      @NonNull View lineSeparator, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llBannerAd, @NonNull BannerPlanBinding llBannerPlanBinding,
      @NonNull AdRewardBinding llContactUsBinding, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llEnrolledCourses, @NonNull LinearLayout llFeaturedContent,
      @NonNull DialogIncorrectTestBinding llGiftValmerixBannerBinding,
      @NonNull AboutCourseBinding llInfinityOptionsBinding,
      @NonNull DynamicTestInfinityBottomSheetBinding llPerMonthBannerBinding,
      @NonNull LinearLayout llRecentlyViewed, @NonNull LinearLayout llRecommendedContent,
      @NonNull UpNextChapterBinding llUpNextBinding,
      @NonNull AttemptAgainDialogBinding llWeakTopicsBinding, @NonNull BottomSheetBinding llWhatToDoBinding,
      @NonNull NestedScrollView mScroll, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull NoInternetBinding2 placeholderBinding,
      @NonNull FeedbackBinding3 recommendScaleBinding,
      @NonNull FeedbackBinding3 referralBinding, @NonNull PlanExpiryBinding renewBinding,
      @NonNull RecyclerView rvBannerAd, @NonNull RecyclerView rvCourseCategories,
      @NonNull RecyclerView rvEnrolledCourses, @NonNull RecyclerView rvFeaturedContent,
      @NonNull RecyclerView rvRecentlyViewed, @NonNull RecyclerView rvRecommendedContent,
      @NonNull StreakActivationBinding streakActivationBinding,
      @NonNull StreakProgressBinding streakProgressBinding,
      @NonNull WebsiteViewBinding tryValmeRixBinding, @NonNull TextView tvCourseMessage,
      @NonNull TextView tvCoursesJoined, @NonNull TextView tvHowToImprove,
      @NonNull TextView tvRecommendedContent, @NonNull TextView tvShareWithFriends,
      @NonNull TextView tvStreakText, @NonNull TextView tvTimer2,
      @NonNull TextView tvViewAllRecent, @NonNull TextView tvViewMore1,
      @NonNull VideoFragmentBinding userActivationNewBinding,
      @NonNull View vContinueWhereULeft, @NonNull View vDemoRecommended, @NonNull View view1,
      @NonNull View viewReferralSeparator, @NonNull ViewPagerCustomDuration vpBanner,
      @NonNull LockedContentBinding waterMarkBinding) {
    this.root = root;
    this.btnEnroll = btnEnroll;
    this.cvCourseCleaning = cvCourseCleaning;
    this.cvValmeRixPricing = cvValmeRixPricing;
    this.cvHowToImprove = cvOtherOptions;
    this.cvOtherOptions = cvViewAll1;
    this.cvViewMore = cvViewMore;
    this.valmerixMoney = valmerixMoneyBinding;
    this.infinity = infinityBinding;
    this.infinityOld = infinityOldBinding;
    this.ivCourseCleaning = ivCourseCleaning;
    this.ivGridToggle = ivGridToggle;
    this.ivHowToImprove = ivHowToImprove;
    this.ivShareWithFriends = ivShareWithFriends;
    this.ivSpeakToExperts = ivSpeakToExperts;
    this.sessionBanner = sessionBannerBinding;
    this.websitePromo = websitePromoBinding;
    this.lineSeparator = lineSeparator;
    this.llBanner = llBannerAd;
    this.llBannerPlan = llBannerPlanBinding;
    this.llContactUs = llContactUsBinding;
    this.llContainer = llEnrolledCourses;
    this.llInfinityOptions = llInfinityOptionsBinding;
    this.llPerMonthBanner = llPerMonthBannerBinding;
    this.llEnrolledCourses = llRecentlyViewed;
    this.llGiftValmerixBanner = llRecommendedContent;
    this.llUpNext = llUpNextBinding;
    this.llWeakTopics = llWeakTopicsBinding;
    this.llWhatToDo = llWhatToDoBinding;
    this.mScroll = mScroll;
    this.swipeRefresh = swipeRefreshLayout;
    this.placeholder = placeholderBinding;
    this.rating = recommendScaleBinding;
    this.recommendScale = referralBinding;
    this.renew = renewBinding;
    this.rvBannerAd = rvBannerAd;
    this.rvCourseCategories = rvCourseCategories;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvFeaturedContent = rvFeaturedContent;
    this.rvRecentlyViewed = rvRecentlyViewed;
    this.rvRecommendedContent = rvRecommendedContent;
    this.streakActivation = streakActivationBinding;
    this.streakProgress = streakProgressBinding;
    this.tvCourseMessage = tvCourseMessage;
    this.tvCoursesJoined = tvCoursesJoined;
    this.tvValmeRixPricing = tvStreakText;
    this.tvHowToImprove = tvViewAllRecent;
    this.tvRecommendedContent = tvViewMore1;
    this.userActivationNew = userActivationNewBinding;
    this.vContinueWhereULeft = vContinueWhereULeft;
    this.vDemoRecommended = vDemoRecommended;
    this.view1 = view1;
    this.viewReferralSeparator = viewReferralSeparator;
    this.vpBanner = vpBanner;
    this.waterMark = waterMarkBinding;
  }

  /**
   * Returns the top-level SwipeRefreshLayout that inflate created. This is the view a fragment
   * should hand back as its content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout and resolves every required child in one fixed order. The first lookup
   * that yields null stops the chain and drops through to the exception at the end. So a layout
   * that lacks any one of these ids, even one whose view is never stored, cannot produce a
   * binding.
   */
  @NonNull
  public static LearnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the inflated tree is detached. Parent-dependent
    // layout params from the root element are not applied here, and the caller must attach the
    // view itself.
    View rootView = inflater.inflate(LayoutIds.fragment_learn, null, false);
    // Always holds the id of the most recent lookup. When a lookup fails, control leaves the
    // nested ifs with this value unchanged, and the error message names exactly the view that was
    // missing.
    int id;
    // Each step assigns id before the lookup it belongs to. A new lookup inserted without its own
    // assignment would leave the previous id in place and make a failure report the wrong view
    // name.
    id = IdRes.btnEnroll;
    Button btnEnroll = (Button) c.t(id, rootView);
    if (btnEnroll != null) {
      id = IdRes.correctQuestions;
      // Views that carry an included layout are fetched as plain View. They are then either passed
      // to a static bind method or taken apart with further lookups scoped to that view instead of
      // rootView.
      View correctQuestions = c.t(id, rootView);
      if (correctQuestions != null) {
        // This sub-binding is built and passed to the constructor but stored in no field. Its
        // lookup still makes the view mandatory.
        CongratulationsDialogBinding correctQuestionsBinding = CongratulationsDialogBinding.bind(correctQuestions);
        id = IdRes.cvCourseCleaning;
        CardView cvCourseCleaning = (CardView) c.t(id, rootView);
        if (cvCourseCleaning != null) {
          id = IdRes.cvValmeRixPricing;
          CardView cvValmeRixPricing = (CardView) c.t(id, rootView);
          if (cvValmeRixPricing != null) {
            id = IdRes.cvHowToImprove;
            CardView cvHowToImprove = (CardView) c.t(id, rootView);
            if (cvHowToImprove != null) {
              id = IdRes.cvOtherOptions;
              CardView cvOtherOptions = (CardView) c.t(id, rootView);
              if (cvOtherOptions != null) {
                id = IdRes.cvScheduleCall;
                CardView cvScheduleCall = (CardView) c.t(id, rootView);
                if (cvScheduleCall != null) {
                  id = IdRes.cvShareWithFriends;
                  CardView cvShareWithFriends = (CardView) c.t(id, rootView);
                  if (cvShareWithFriends != null) {
                    id = IdRes.cvSpeakToExperts;
                    CardView cvSpeakToExperts = (CardView) c.t(id, rootView);
                    if (cvSpeakToExperts != null) {
                      id = IdRes.cvTelegram;
                      CardView cvTelegram = (CardView) c.t(id, rootView);
                      if (cvTelegram != null) {
                        id = IdRes.cvUnAttemptedTest;
                        CardView cvUnAttemptedTest = (CardView) c.t(id, rootView);
                        if (cvUnAttemptedTest != null) {
                          id = IdRes.cvViewAll1;
                          CardView cvViewAll1 = (CardView) c.t(id, rootView);
                          if (cvViewAll1 != null) {
                            id = IdRes.cvViewMore1;
                            LinearLayout cvViewMore1 = (LinearLayout) c.t(id, rootView);
                            if (cvViewMore1 != null) {
                              id = IdRes.valmerixMoney;
                              View valmerixMoney = c.t(id, rootView);
                              if (valmerixMoney != null) {
                                // The included view is cast to CardView without a check. If the
                                // layout's element under this id is a different type, this line
                                // throws ClassCastException, not the missing-view exception.
                                CardView valmerixMoneyCard = (CardView) valmerixMoney;
                                id = IdRes.ivMoney;
                                // From here until the sub-binding is built, lookups are scoped to
                                // the included view. These ids must therefore sit inside that
                                // include, not merely somewhere in the fragment.
                                ImageView ivMoney = (ImageView) c.t(id, valmerixMoney);
                                if (ivMoney != null) {
                                  id = IdRes.llApplyWallet;
                                  LinearLayout llApplyWallet = (LinearLayout) c.t(id, valmerixMoney);
                                  if (llApplyWallet != null) {
                                    id = IdRes.llEduMoneyLabel;
                                    LinearLayout llEduMoneyLabel = (LinearLayout) c.t(id, valmerixMoney);
                                    if (llEduMoneyLabel != null) {
                                      id = IdRes.tvApplyWallet;
                                      TextView tvApplyWallet = (TextView) c.t(id, valmerixMoney);
                                      if (tvApplyWallet != null) {
                                        id = IdRes.tvWalletAmount;
                                        TextView tvWalletAmount = (TextView) c.t(id, valmerixMoney);
                                        if (tvWalletAmount != null) {
                                          // The same card is passed twice, once as the binding's
                                          // root and once as a child slot. Only some of the views
                                          // checked above are handed over; the others are looked
                                          // up only so that their absence fails inflation.
                                          PlayStoreRatingBinding valmerixMoneyBinding = new PlayStoreRatingBinding(valmerixMoneyCard, valmerixMoneyCard, ivMoney, tvWalletAmount);
                                          id = IdRes.infinity;
                                          View infinity = c.t(id, rootView);
                                          if (infinity != null) {
                                            id = IdRes.cvInfinityBanner;
                                            CardView cvInfinityBanner = (CardView) c.t(id, infinity);
                                            if (cvInfinityBanner != null) {
                                              id = IdRes.ivLogo;
                                              ImageView ivLogo = (ImageView) c.t(id, infinity);
                                              if (ivLogo != null) {
                                                id = IdRes.llInfinityBanner;
                                                ConstraintLayout llInfinityBanner = (ConstraintLayout) c.t(id, infinity);
                                                if (llInfinityBanner != null) {
                                                  id = IdRes.tvAdMainText;
                                                  TextView tvAdMainText = (TextView) c.t(id, infinity);
                                                  if (tvAdMainText != null) {
                                                    id = IdRes.tvAdSubText;
                                                    TextView tvAdSubText = (TextView) c.t(id, infinity);
                                                    if (tvAdSubText != null) {
                                                      id = IdRes.tvAdSubText2;
                                                      TextView tvAdSubText2 = (TextView) c.t(id, infinity);
                                                      if (tvAdSubText2 != null) {
                                                        id = IdRes.tvPrice;
                                                        TextView tvPrice = (TextView) c.t(id, infinity);
                                                        if (tvPrice != null) {
                                                          id = IdRes.tvStart;
                                                          TextView tvStart = (TextView) c.t(id, infinity);
                                                          if (tvStart != null) {
                                                            id = IdRes.tvTimer;
                                                            TextView tvTimer = (TextView) c.t(id, infinity);
                                                            if (tvTimer != null) {
                                                              // The include root is cast to LinearLayout here, so
                                                              // the included layout must have a LinearLayout as
                                                              // its top element.
                                                              InfinityBinding infinityBinding = new InfinityBinding((LinearLayout) infinity, cvInfinityBanner, ivLogo, tvAdMainText, tvAdSubText, tvTimer);
                                                              id = IdRes.infinityOld;
                                                              View infinityOld = c.t(id, rootView);
                                                              if (infinityOld != null) {
                                                                // Included layouts bound through a static bind
                                                                // method resolve their own children inside that
                                                                // method. Any failure from them surfaces from that
                                                                // call rather than through this method's id
                                                                // tracking.
                                                                AdBannerBinding2 infinityOldBinding = AdBannerBinding2.bind(infinityOld);
                                                                id = IdRes.ivCourseCleaning;
                                                                ImageView ivCourseCleaning = (ImageView) c.t(id, rootView);
                                                                if (ivCourseCleaning != null) {
                                                                  id = IdRes.ivGridToggle;
                                                                  ImageView ivGridToggle = (ImageView) c.t(id, rootView);
                                                                  if (ivGridToggle != null) {
                                                                    id = IdRes.ivHowToImprove;
                                                                    ImageView ivHowToImprove = (ImageView) c.t(id, rootView);
                                                                    if (ivHowToImprove != null) {
                                                                      id = IdRes.ivShareWithFriends;
                                                                      ImageView ivShareWithFriends = (ImageView) c.t(id, rootView);
                                                                      if (ivShareWithFriends != null) {
                                                                        id = IdRes.ivSpeakToExperts;
                                                                        ImageView ivSpeakToExperts = (ImageView) c.t(id, rootView);
                                                                        if (ivSpeakToExperts != null) {
                                                                          id = IdRes.lSessionBanner;
                                                                          View lSessionBanner = c.t(id, rootView);
                                                                          if (lSessionBanner != null) {
                                                                            // Cast before the children are checked. A wrong
                                                                            // element type fails at this cast even when every
                                                                            // child id exists.
                                                                            ConstraintLayout sessionBannerLayout = (ConstraintLayout) lSessionBanner;
                                                                            id = IdRes.cvStartSurvey;
                                                                            TextView cvStartSurvey = (TextView) c.t(id, lSessionBanner);
                                                                            if (cvStartSurvey != null) {
                                                                              id = IdRes.guideline;
                                                                              Guideline guideline = (Guideline) c.t(id, lSessionBanner);
                                                                              if (guideline != null) {
                                                                                id = IdRes.tvLikeToUSe;
                                                                                TextView tvLikeToUSe = (TextView) c.t(id, lSessionBanner);
                                                                                if (tvLikeToUSe != null) {
                                                                                  id = IdRes.tvSurvey;
                                                                                  TextView tvSurvey = (TextView) c.t(id, lSessionBanner);
                                                                                  if (tvSurvey != null) {
                                                                                    // Only the container itself goes into the
                                                                                    // sub-binding, passed as both root and child. The
                                                                                    // four children above are checked for presence
                                                                                    // alone.
                                                                                    SessionBannerBinding sessionBannerBinding = new SessionBannerBinding(sessionBannerLayout, sessionBannerLayout);
                                                                                    id = IdRes.lWebsitePromo;
                                                                                    View lWebsitePromo = c.t(id, rootView);
                                                                                    if (lWebsitePromo != null) {
                                                                                      id = IdRes.ivPromo;
                                                                                      ImageView ivPromo = (ImageView) c.t(id, lWebsitePromo);
                                                                                      if (ivPromo != null) {
                                                                                        id = IdRes.tv1;
                                                                                        TextView tv1 = (TextView) c.t(id, lWebsitePromo);
                                                                                        if (tv1 != null) {
                                                                                          // The leading 1 is a constant passed unchanged to
                                                                                          // this sub-binding's constructor. The include root
                                                                                          // is cast to RelativeLayout at this point.
                                                                                          WebsitePromoBinding websitePromoBinding = new WebsitePromoBinding(1, ivPromo, (RelativeLayout) lWebsitePromo);
                                                                                          id = IdRes.layoutDots;
                                                                                          LinearLayout layoutDots = (LinearLayout) c.t(id, rootView);
                                                                                          if (layoutDots != null) {
                                                                                            id = IdRes.lineSeparator;
                                                                                            View lineSeparator = c.t(id, rootView);
                                                                                            if (lineSeparator != null) {
                                                                                              id = IdRes.llBanner;
                                                                                              LinearLayout llBanner = (LinearLayout) c.t(id, rootView);
                                                                                              if (llBanner != null) {
                                                                                                id = IdRes.llBannerAd;
                                                                                                LinearLayout llBannerAd = (LinearLayout) c.t(id, rootView);
                                                                                                if (llBannerAd != null) {
                                                                                                  id = IdRes.llBannerPlan;
                                                                                                  View llBannerPlan = c.t(id, rootView);
                                                                                                  if (llBannerPlan != null) {
                                                                                                    id = IdRes.amount_deducted;
                                                                                                    TextView amountDeducted = (TextView) c.t(id, llBannerPlan);
                                                                                                    if (amountDeducted != null) {
                                                                                                      id = IdRes.apply_text;
                                                                                                      TextView applyText = (TextView) c.t(id, llBannerPlan);
                                                                                                      if (applyText != null) {
                                                                                                        id = IdRes.buyNow;
                                                                                                        TextView buyNow = (TextView) c.t(id, llBannerPlan);
                                                                                                        if (buyNow != null) {
                                                                                                          id = IdRes.category_sel;
                                                                                                          TextView categorySel = (TextView) c.t(id, llBannerPlan);
                                                                                                          if (categorySel != null) {
                                                                                                            id = IdRes.clBanner;
                                                                                                            ConstraintLayout clBanner = (ConstraintLayout) c.t(id, llBannerPlan);
                                                                                                            if (clBanner != null) {
                                                                                                              id = IdRes.coloured;
                                                                                                              ConstraintLayout coloured = (ConstraintLayout) c.t(id, llBannerPlan);
                                                                                                              if (coloured != null) {
                                                                                                                id = IdRes.coupon_applied;
                                                                                                                TextView couponApplied = (TextView) c.t(id, llBannerPlan);
                                                                                                                if (couponApplied != null) {
                                                                                                                  id = IdRes.coupon_tab;
                                                                                                                  CardView couponTab = (CardView) c.t(id, llBannerPlan);
                                                                                                                  if (couponTab != null) {
                                                                                                                    id = IdRes.final_price;
                                                                                                                    TextView finalPrice = (TextView) c.t(id, llBannerPlan);
                                                                                                                    if (finalPrice != null) {
                                                                                                                      id = IdRes.image_view;
                                                                                                                      ImageView imageView = (ImageView) c.t(id, llBannerPlan);
                                                                                                                      if (imageView != null) {
                                                                                                                        id = IdRes.initial_price;
                                                                                                                        TextView initialPrice = (TextView) c.t(id, llBannerPlan);
                                                                                                                        if (initialPrice != null) {
                                                                                                                          id = IdRes.non_coloured;
                                                                                                                          ConstraintLayout nonColoured = (ConstraintLayout) c.t(id, llBannerPlan);
                                                                                                                          if (nonColoured != null) {
                                                                                                                            id = IdRes.text_1;
                                                                                                                            TextView text1 = (TextView) c.t(id, llBannerPlan);
                                                                                                                            if (text1 != null) {
                                                                                                                              id = IdRes.textView;
                                                                                                                              TextView textView = (TextView) c.t(id, llBannerPlan);
                                                                                                                              if (textView != null) {
                                                                                                                                id = IdRes.viewPlans;
                                                                                                                                TextView viewPlans = (TextView) c.t(id, llBannerPlan);
                                                                                                                                if (viewPlans != null) {
                                                                                                                                  BannerPlanBinding llBannerPlanBinding = new BannerPlanBinding((CardView) llBannerPlan, amountDeducted, applyText, buyNow, categorySel, couponApplied, couponTab, finalPrice, imageView, initialPrice, textView, viewPlans);
                                                                                                                                  id = IdRes.llContactUS;
                                                                                                                                  View llContactUS = c.t(id, rootView);
                                                                                                                                  if (llContactUS != null) {
                                                                                                                                    id = IdRes.ivCall;
                                                                                                                                    ImageView ivCall = (ImageView) c.t(id, llContactUS);
                                                                                                                                    if (ivCall != null) {
                                                                                                                                      id = IdRes.ivInstagram;
                                                                                                                                      ImageView ivInstagram = (ImageView) c.t(id, llContactUS);
                                                                                                                                      if (ivInstagram != null) {
                                                                                                                                        id = IdRes.ivTelegram;
                                                                                                                                        ImageView ivTelegram = (ImageView) c.t(id, llContactUS);
                                                                                                                                        if (ivTelegram != null) {
                                                                                                                                          id = IdRes.ivYoutube;
                                                                                                                                          ImageView ivYoutube = (ImageView) c.t(id, llContactUS);
                                                                                                                                          if (ivYoutube != null) {
                                                                                                                                            AdRewardBinding llContactUsBinding = new AdRewardBinding((LinearLayout) llContactUS, ivCall, ivInstagram, ivTelegram, ivYoutube, 3);
                                                                                                                                            id = IdRes.llContainer;
                                                                                                                                            LinearLayout llContainer = (LinearLayout) c.t(id, rootView);
                                                                                                                                            if (llContainer != null) {
                                                                                                                                              id = IdRes.llEnrolledCourses;
                                                                                                                                              LinearLayout llEnrolledCourses = (LinearLayout) c.t(id, rootView);
                                                                                                                                              if (llEnrolledCourses != null) {
                                                                                                                                                id = IdRes.llFeaturedContent;
                                                                                                                                                LinearLayout llFeaturedContent = (LinearLayout) c.t(id, rootView);
                                                                                                                                                if (llFeaturedContent != null) {
                                                                                                                                                  id = IdRes.llGiftValmerixBanner;
                                                                                                                                                  View llGiftValmerixBanner = c.t(id, rootView);
                                                                                                                                                  if (llGiftValmerixBanner != null) {
                                                                                                                                                    DialogIncorrectTestBinding llGiftValmerixBannerBinding = DialogIncorrectTestBinding.bind(llGiftValmerixBanner);
                                                                                                                                                    id = IdRes.llInfinityOptions;
                                                                                                                                                    View llInfinityOptions = c.t(id, rootView);
                                                                                                                                                    if (llInfinityOptions != null) {
                                                                                                                                                      AboutCourseBinding llInfinityOptionsBinding = AboutCourseBinding.bind(llInfinityOptions);
                                                                                                                                                      id = IdRes.llPerMonthBanner;
                                                                                                                                                      View llPerMonthBanner = c.t(id, rootView);
                                                                                                                                                      if (llPerMonthBanner != null) {
                                                                                                                                                        DynamicTestInfinityBottomSheetBinding llPerMonthBannerBinding = DynamicTestInfinityBottomSheetBinding.bind(llPerMonthBanner);
                                                                                                                                                        id = IdRes.llRecentlyViewed;
                                                                                                                                                        LinearLayout llRecentlyViewed = (LinearLayout) c.t(id, rootView);
                                                                                                                                                        if (llRecentlyViewed != null) {
                                                                                                                                                          id = IdRes.llRecommendedContent;
                                                                                                                                                          LinearLayout llRecommendedContent = (LinearLayout) c.t(id, rootView);
                                                                                                                                                          if (llRecommendedContent != null) {
                                                                                                                                                            id = IdRes.llUpNext;
                                                                                                                                                            View llUpNext = c.t(id, rootView);
                                                                                                                                                            if (llUpNext != null) {
                                                                                                                                                              UpNextChapterBinding llUpNextBinding = UpNextChapterBinding.bind(llUpNext);
                                                                                                                                                              id = IdRes.llWeakTopics;
                                                                                                                                                              View llWeakTopics = c.t(id, rootView);
                                                                                                                                                              if (llWeakTopics != null) {
                                                                                                                                                                AttemptAgainDialogBinding llWeakTopicsBinding = AttemptAgainDialogBinding.bind(llWeakTopics);
                                                                                                                                                                id = IdRes.llWhatToDo;
                                                                                                                                                                View llWhatToDo = c.t(id, rootView);
                                                                                                                                                                if (llWhatToDo != null) {
                                                                                                                                                                  id = IdRes.glDoc;
                                                                                                                                                                  Guideline glDoc = (Guideline) c.t(id, llWhatToDo);
                                                                                                                                                                  if (glDoc != null) {
                                                                                                                                                                    id = IdRes.glTest;
                                                                                                                                                                    Guideline glTest = (Guideline) c.t(id, llWhatToDo);
                                                                                                                                                                    if (glTest != null) {
                                                                                                                                                                      id = IdRes.ivCheckCourse;
                                                                                                                                                                      ImageView ivCheckCourse = (ImageView) c.t(id, llWhatToDo);
                                                                                                                                                                      if (ivCheckCourse != null) {
                                                                                                                                                                        id = IdRes.ivDocVideo;
                                                                                                                                                                        ImageView ivDocVideo = (ImageView) c.t(id, llWhatToDo);
                                                                                                                                                                        if (ivDocVideo != null) {
                                                                                                                                                                          id = IdRes.ivTakeTest;
                                                                                                                                                                          ImageView ivTakeTest = (ImageView) c.t(id, llWhatToDo);
                                                                                                                                                                          if (ivTakeTest != null) {
                                                                                                                                                                            ConstraintLayout llWhatToDoLayout = (ConstraintLayout) llWhatToDo;
                                                                                                                                                                            id = IdRes.tvCourse;
                                                                                                                                                                            TextView tvCourse = (TextView) c.t(id, llWhatToDo);
                                                                                                                                                                            if (tvCourse != null) {
                                                                                                                                                                              id = IdRes.tvDocVid;
                                                                                                                                                                              TextView tvDocVid = (TextView) c.t(id, llWhatToDo);
                                                                                                                                                                              if (tvDocVid != null) {
                                                                                                                                                                                id = IdRes.tvTest;
                                                                                                                                                                                TextView tvTest = (TextView) c.t(id, llWhatToDo);
                                                                                                                                                                                if (tvTest != null) {
                                                                                                                                                                                  id = IdRes.tvToday;
                                                                                                                                                                                  TextView tvToday = (TextView) c.t(id, llWhatToDo);
                                                                                                                                                                                  if (tvToday != null) {
                                                                                                                                                                                    BottomSheetBinding llWhatToDoBinding = new BottomSheetBinding(llWhatToDoLayout, ivCheckCourse, ivDocVideo, ivTakeTest, tvToday);
                                                                                                                                                                                    id = IdRes.mScroll;
                                                                                                                                                                                    NestedScrollView mScroll = (NestedScrollView) c.t(id, rootView);
                                                                                                                                                                                    if (mScroll != null) {
                                                                                                                                                                                      // The inflated root itself is cast, so the layout's
                                                                                                                                                                                      // top element must be a SwipeRefreshLayout. The same
                                                                                                                                                                                      // object is later stored both as root and as
                                                                                                                                                                                      // swipeRefresh.
                                                                                                                                                                                      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                                                                                                                                                                                      id = IdRes.placeholder;
                                                                                                                                                                                      View placeholder = c.t(id, rootView);
                                                                                                                                                                                      if (placeholder != null) {
                                                                                                                                                                                        NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholder);
                                                                                                                                                                                        id = IdRes.rating;
                                                                                                                                                                                        View rating = c.t(id, rootView);
                                                                                                                                                                                        if (rating != null) {
                                                                                                                                                                                          // The result of bind is discarded. The call still
                                                                                                                                                                                          // runs that binding's own child checks, so this
                                                                                                                                                                                          // include must satisfy them even though nothing from
                                                                                                                                                                                          // it is kept.
                                                                                                                                                                                          PlayStoreRatingBinding.bind(rating);
                                                                                                                                                                                          id = IdRes.recommend_scale;
                                                                                                                                                                                          View recommendScale = c.t(id, rootView);
                                                                                                                                                                                          if (recommendScale != null) {
                                                                                                                                                                                            // Both this view and the next are bound into the
                                                                                                                                                                                            // same binding type, but through different factory
                                                                                                                                                                                            // methods. Each include has to match the child set
                                                                                                                                                                                            // its factory expects.
                                                                                                                                                                                            FeedbackBinding3 recommendScaleBinding = FeedbackBinding3.bindRecommendDialog(recommendScale);
                                                                                                                                                                                            id = IdRes.referral;
                                                                                                                                                                                            View referral = c.t(id, rootView);
                                                                                                                                                                                            if (referral != null) {
                                                                                                                                                                                              // The resulting binding goes into the constructor's
                                                                                                                                                                                              // referralBinding parameter. The constructor then
                                                                                                                                                                                              // stores it in the recommendScale field.
                                                                                                                                                                                              FeedbackBinding3 referralBinding = FeedbackBinding3.bindReferDialog(referral);
                                                                                                                                                                                              id = IdRes.renew;
                                                                                                                                                                                              View renew = c.t(id, rootView);
                                                                                                                                                                                              if (renew != null) {
                                                                                                                                                                                                PlanExpiryBinding renewBinding = PlanExpiryBinding.bind(renew);
                                                                                                                                                                                                id = IdRes.rvBannerAd;
                                                                                                                                                                                                RecyclerView rvBannerAd = (RecyclerView) c.t(id, rootView);
                                                                                                                                                                                                if (rvBannerAd != null) {
                                                                                                                                                                                                  id = IdRes.rvCourseCategories;
                                                                                                                                                                                                  RecyclerView rvCourseCategories = (RecyclerView) c.t(id, rootView);
                                                                                                                                                                                                  if (rvCourseCategories != null) {
                                                                                                                                                                                                    id = IdRes.rvEnrolledCourses;
                                                                                                                                                                                                    RecyclerView rvEnrolledCourses = (RecyclerView) c.t(id, rootView);
                                                                                                                                                                                                    if (rvEnrolledCourses != null) {
                                                                                                                                                                                                      id = IdRes.rvFeaturedContent;
                                                                                                                                                                                                      RecyclerView rvFeaturedContent = (RecyclerView) c.t(id, rootView);
                                                                                                                                                                                                      if (rvFeaturedContent != null) {
                                                                                                                                                                                                        id = IdRes.rvRecentlyViewed;
                                                                                                                                                                                                        RecyclerView rvRecentlyViewed = (RecyclerView) c.t(id, rootView);
                                                                                                                                                                                                        if (rvRecentlyViewed != null) {
                                                                                                                                                                                                          id = IdRes.rvRecommendedContent;
                                                                                                                                                                                                          RecyclerView rvRecommendedContent = (RecyclerView) c.t(id, rootView);
                                                                                                                                                                                                          if (rvRecommendedContent != null) {
                                                                                                                                                                                                            id = IdRes.streakActivation;
                                                                                                                                                                                                            View streakActivation = c.t(id, rootView);
                                                                                                                                                                                                            if (streakActivation != null) {
                                                                                                                                                                                                              id = IdRes.cvStreakActivation;
                                                                                                                                                                                                              CardView cvStreakActivation = (CardView) c.t(id, streakActivation);
                                                                                                                                                                                                              if (cvStreakActivation != null) {
                                                                                                                                                                                                                id = IdRes.ll_streak_progress;
                                                                                                                                                                                                                RelativeLayout llStreakProgress = (RelativeLayout) c.t(id, streakActivation);
                                                                                                                                                                                                                if (llStreakProgress != null) {
                                                                                                                                                                                                                  id = IdRes.pbStreakActivation;
                                                                                                                                                                                                                  ProgressBar pbStreakActivation = (ProgressBar) c.t(id, streakActivation);
                                                                                                                                                                                                                  if (pbStreakActivation != null) {
                                                                                                                                                                                                                    id = IdRes.rlStreakActivation;
                                                                                                                                                                                                                    RelativeLayout rlStreakActivation = (RelativeLayout) c.t(id, streakActivation);
                                                                                                                                                                                                                    if (rlStreakActivation != null) {
                                                                                                                                                                                                                      id = IdRes.rl_time;
                                                                                                                                                                                                                      RelativeLayout rlTime = (RelativeLayout) c.t(id, streakActivation);
                                                                                                                                                                                                                      if (rlTime != null) {
                                                                                                                                                                                                                        id = IdRes.rl_timeText;
                                                                                                                                                                                                                        RelativeLayout rlTimeText = (RelativeLayout) c.t(id, streakActivation);
                                                                                                                                                                                                                        if (rlTimeText != null) {
                                                                                                                                                                                                                          id = IdRes.tvProgress;
                                                                                                                                                                                                                          TextView tvProgress = (TextView) c.t(id, streakActivation);
                                                                                                                                                                                                                          if (tvProgress != null) {
                                                                                                                                                                                                                            id = IdRes.tvStreakDays;
                                                                                                                                                                                                                            TextView tvStreakDays = (TextView) c.t(id, streakActivation);
                                                                                                                                                                                                                            if (tvStreakDays != null) {
                                                                                                                                                                                                                              id = IdRes.tvStreakSubTitle;
                                                                                                                                                                                                                              TextView tvStreakSubTitle = (TextView) c.t(id, streakActivation);
                                                                                                                                                                                                                              if (tvStreakSubTitle != null) {
                                                                                                                                                                                                                                id = IdRes.tvStreakTitle;
                                                                                                                                                                                                                                TextView tvStreakTitle = (TextView) c.t(id, streakActivation);
                                                                                                                                                                                                                                if (tvStreakTitle != null) {
                                                                                                                                                                                                                                  id = IdRes.tvTimeRemaining;
                                                                                                                                                                                                                                  TextView tvTimeRemaining = (TextView) c.t(id, streakActivation);
                                                                                                                                                                                                                                  if (tvTimeRemaining != null) {
                                                                                                                                                                                                                                    id = IdRes.tvTimeTaken;
                                                                                                                                                                                                                                    TextView tvTimeTaken = (TextView) c.t(id, streakActivation);
                                                                                                                                                                                                                                    if (tvTimeTaken != null) {
                                                                                                                                                                                                                                      // The include root must be a LinearLayout. Several
                                                                                                                                                                                                                                      // of the streak views checked above are not passed
                                                                                                                                                                                                                                      // on and serve only as presence checks.
                                                                                                                                                                                                                                      StreakActivationBinding streakActivationBinding = new StreakActivationBinding((LinearLayout) streakActivation, cvStreakActivation, llStreakProgress, pbStreakActivation, rlStreakActivation, tvStreakDays, tvStreakTitle, tvTimeRemaining);
                                                                                                                                                                                                                                      id = IdRes.streakProgress;
                                                                                                                                                                                                                                      View streakProgress = c.t(id, rootView);
                                                                                                                                                                                                                                      if (streakProgress != null) {
                                                                                                                                                                                                                                        StreakProgressBinding streakProgressBinding = StreakProgressBinding.bind(streakProgress);
                                                                                                                                                                                                                                        id = IdRes.tryValmeRix;
                                                                                                                                                                                                                                        View tryValmeRix = c.t(id, rootView);
                                                                                                                                                                                                                                        if (tryValmeRix != null) {
                                                                                                                                                                                                                                          id = IdRes.ivClose;
                                                                                                                                                                                                                                          ImageView ivClose = (ImageView) c.t(id, tryValmeRix);
                                                                                                                                                                                                                                          if (ivClose != null) {
                                                                                                                                                                                                                                            id = IdRes.ivImage;
                                                                                                                                                                                                                                            ImageView ivImage = (ImageView) c.t(id, tryValmeRix);
                                                                                                                                                                                                                                            if (ivImage != null) {
                                                                                                                                                                                                                                              id = IdRes.linearLayout;
                                                                                                                                                                                                                                              LinearLayout linearLayout = (LinearLayout) c.t(id, tryValmeRix);
                                                                                                                                                                                                                                              if (linearLayout != null) {
                                                                                                                                                                                                                                                id = IdRes.llImage;
                                                                                                                                                                                                                                                LinearLayout llImage = (LinearLayout) c.t(id, tryValmeRix);
                                                                                                                                                                                                                                                if (llImage != null) {
                                                                                                                                                                                                                                                  id = IdRes.mCardView;
                                                                                                                                                                                                                                                  CardView mCardView = (CardView) c.t(id, tryValmeRix);
                                                                                                                                                                                                                                                  if (mCardView != null) {
                                                                                                                                                                                                                                                    id = IdRes.tvText1;
                                                                                                                                                                                                                                                    TextView tvText1 = (TextView) c.t(id, tryValmeRix);
                                                                                                                                                                                                                                                    if (tvText1 != null) {
                                                                                                                                                                                                                                                      id = IdRes.tvText2;
                                                                                                                                                                                                                                                      TextView tvText2 = (TextView) c.t(id, tryValmeRix);
                                                                                                                                                                                                                                                      if (tvText2 != null) {
                                                                                                                                                                                                                                                        id = IdRes.tvText3;
                                                                                                                                                                                                                                                        LinearLayout tvText3 = (LinearLayout) c.t(id, tryValmeRix);
                                                                                                                                                                                                                                                        if (tvText3 != null) {
                                                                                                                                                                                                                                                          // Built from four of the eight views checked above.
                                                                                                                                                                                                                                                          // The rest, including tvText3, which is looked up as
                                                                                                                                                                                                                                                          // a LinearLayout despite its name, only gate
                                                                                                                                                                                                                                                          // inflation.
                                                                                                                                                                                                                                                          WebsiteViewBinding tryValmeRixBinding = new WebsiteViewBinding((LinearLayout) tryValmeRix, ivClose, ivImage, mCardView);
                                                                                                                                                                                                                                                          id = IdRes.ttContinuew;
                                                                                                                                                                                                                                                          TextView ttContinuew = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                          if (ttContinuew != null) {
                                                                                                                                                                                                                                                            id = IdRes.tvCourseMessage;
                                                                                                                                                                                                                                                            TextView tvCourseMessage = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                            if (tvCourseMessage != null) {
                                                                                                                                                                                                                                                              id = IdRes.tvCoursesJoined;
                                                                                                                                                                                                                                                              TextView tvCoursesJoined = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                              if (tvCoursesJoined != null) {
                                                                                                                                                                                                                                                                id = IdRes.tvValmeRixPricing;
                                                                                                                                                                                                                                                                TextView tvValmeRixPricing = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                if (tvValmeRixPricing != null) {
                                                                                                                                                                                                                                                                  id = IdRes.tvHowToImprove;
                                                                                                                                                                                                                                                                  TextView tvHowToImprove = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                  if (tvHowToImprove != null) {
                                                                                                                                                                                                                                                                    id = IdRes.tvRecommendedContent;
                                                                                                                                                                                                                                                                    TextView tvRecommendedContent = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                    if (tvRecommendedContent != null) {
                                                                                                                                                                                                                                                                      id = IdRes.tvShareWithFriends;
                                                                                                                                                                                                                                                                      TextView tvShareWithFriends = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                      if (tvShareWithFriends != null) {
                                                                                                                                                                                                                                                                        id = IdRes.tvSpeakToExperts;
                                                                                                                                                                                                                                                                        TextView tvSpeakToExperts = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                        if (tvSpeakToExperts != null) {
                                                                                                                                                                                                                                                                          id = IdRes.tvStreakText;
                                                                                                                                                                                                                                                                          TextView tvStreakText = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                          if (tvStreakText != null) {
                                                                                                                                                                                                                                                                            id = IdRes.tvTimer2;
                                                                                                                                                                                                                                                                            TextView tvTimer2 = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                            if (tvTimer2 != null) {
                                                                                                                                                                                                                                                                              id = IdRes.tvViewAll1;
                                                                                                                                                                                                                                                                              TextView tvViewAll1 = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                              if (tvViewAll1 != null) {
                                                                                                                                                                                                                                                                                id = IdRes.tvViewAllRecent;
                                                                                                                                                                                                                                                                                TextView tvViewAllRecent = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                                if (tvViewAllRecent != null) {
                                                                                                                                                                                                                                                                                  id = IdRes.tvViewMore1;
                                                                                                                                                                                                                                                                                  TextView tvViewMore1 = (TextView) c.t(id, rootView);
                                                                                                                                                                                                                                                                                  if (tvViewMore1 != null) {
                                                                                                                                                                                                                                                                                    id = IdRes.userActivationNew;
                                                                                                                                                                                                                                                                                    View userActivationNew = c.t(id, rootView);
                                                                                                                                                                                                                                                                                    if (userActivationNew != null) {
                                                                                                                                                                                                                                                                                      id = IdRes.ivConfetti;
                                                                                                                                                                                                                                                                                      ImageView ivConfetti = (ImageView) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                      if (ivConfetti != null) {
                                                                                                                                                                                                                                                                                        id = IdRes.llCongratulation;
                                                                                                                                                                                                                                                                                        LinearLayout llCongratulation = (LinearLayout) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                        if (llCongratulation != null) {
                                                                                                                                                                                                                                                                                          id = IdRes.llGetStartedNew;
                                                                                                                                                                                                                                                                                          LinearLayout llGetStartedNew = (LinearLayout) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                          if (llGetStartedNew != null) {
                                                                                                                                                                                                                                                                                            id = IdRes.pbGetStarted;
                                                                                                                                                                                                                                                                                            CircularProgressIndicator pbGetStarted = (CircularProgressIndicator) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                            if (pbGetStarted != null) {
                                                                                                                                                                                                                                                                                              id = IdRes.rlActivationComplete;
                                                                                                                                                                                                                                                                                              RelativeLayout rlActivationComplete = (RelativeLayout) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                              if (rlActivationComplete != null) {
                                                                                                                                                                                                                                                                                                id = IdRes.rlProgress;
                                                                                                                                                                                                                                                                                                RelativeLayout rlProgress = (RelativeLayout) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                                if (rlProgress != null) {
                                                                                                                                                                                                                                                                                                  id = IdRes.rvGetStartedBlock;
                                                                                                                                                                                                                                                                                                  RecyclerView rvGetStartedBlock = (RecyclerView) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                                  if (rvGetStartedBlock != null) {
                                                                                                                                                                                                                                                                                                    id = IdRes.tvGetStartedRatio;
                                                                                                                                                                                                                                                                                                    TextView tvGetStartedRatio = (TextView) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                                    if (tvGetStartedRatio != null) {
                                                                                                                                                                                                                                                                                                      id = IdRes.tvSubText;
                                                                                                                                                                                                                                                                                                      TextView tvSubText = (TextView) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                                      if (tvSubText != null) {
                                                                                                                                                                                                                                                                                                        id = IdRes.tvSubTitle;
                                                                                                                                                                                                                                                                                                        TextView tvSubTitle = (TextView) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                                        if (tvSubTitle != null) {
                                                                                                                                                                                                                                                                                                          id = IdRes.tvTitle;
                                                                                                                                                                                                                                                                                                          TextView tvTitle = (TextView) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                                          if (tvTitle != null) {
                                                                                                                                                                                                                                                                                                            id = IdRes.tvUserName;
                                                                                                                                                                                                                                                                                                            TextView tvUserName = (TextView) c.t(id, userActivationNew);
                                                                                                                                                                                                                                                                                                            if (tvUserName != null) {
                                                                                                                                                                                                                                                                                                              VideoFragmentBinding userActivationNewBinding = new VideoFragmentBinding((LinearLayout) userActivationNew, ivConfetti, llGetStartedNew, pbGetStarted, rlActivationComplete, rvGetStartedBlock, tvGetStartedRatio, tvSubText, tvSubTitle, tvTitle, tvUserName);
                                                                                                                                                                                                                                                                                                              id = IdRes.vContinueWhereULeft;
                                                                                                                                                                                                                                                                                                              View vContinueWhereULeft = c.t(id, rootView);
                                                                                                                                                                                                                                                                                                              if (vContinueWhereULeft != null) {
                                                                                                                                                                                                                                                                                                                id = IdRes.vDemoRecommended;
                                                                                                                                                                                                                                                                                                                View vDemoRecommended = c.t(id, rootView);
                                                                                                                                                                                                                                                                                                                if (vDemoRecommended != null) {
                                                                                                                                                                                                                                                                                                                  id = IdRes.view1;
                                                                                                                                                                                                                                                                                                                  View view1 = c.t(id, rootView);
                                                                                                                                                                                                                                                                                                                  if (view1 != null) {
                                                                                                                                                                                                                                                                                                                    id = IdRes.viewReferralSeparator;
                                                                                                                                                                                                                                                                                                                    View viewReferralSeparator = c.t(id, rootView);
                                                                                                                                                                                                                                                                                                                    if (viewReferralSeparator != null) {
                                                                                                                                                                                                                                                                                                                      id = IdRes.vpBanner;
                                                                                                                                                                                                                                                                                                                      ViewPagerCustomDuration vpBanner = (ViewPagerCustomDuration) c.t(id, rootView);
                                                                                                                                                                                                                                                                                                                      if (vpBanner != null) {
                                                                                                                                                                                                                                                                                                                        id = IdRes.waterMark;
                                                                                                                                                                                                                                                                                                                        View waterMark = c.t(id, rootView);
                                                                                                                                                                                                                                                                                                                        if (waterMark != null) {
                                                                                                                                                                                                                                                                                                                          LockedContentBinding waterMarkBinding = LockedContentBinding.bind(waterMark);
                                                                                                                                                                                                                                                                                                                          // The argument order must line up one-to-one with
                                                                                                                                                                                                                                                                                                                          // the constructor's parameter list. rootView is cast
                                                                                                                                                                                                                                                                                                                          // again here and also passed as swipeRefreshLayout,
                                                                                                                                                                                                                                                                                                                          // so both refer to the same object.
                                                                                                                                                                                                                                                                                                                          return new LearnFragmentBinding((SwipeRefreshLayout) rootView, btnEnroll, correctQuestionsBinding, cvCourseCleaning, cvValmeRixPricing, cvHowToImprove, cvOtherOptions, cvScheduleCall, cvShareWithFriends, cvSpeakToExperts, cvUnAttemptedTest, cvViewAll1, cvViewMore1, valmerixMoneyBinding, infinityBinding, infinityOldBinding, ivCourseCleaning, ivGridToggle, ivHowToImprove, ivShareWithFriends, ivSpeakToExperts, sessionBannerBinding, websitePromoBinding, layoutDots, lineSeparator, llBanner, llBannerAd, llBannerPlanBinding, llContactUsBinding, llContainer, llEnrolledCourses, llFeaturedContent, llGiftValmerixBannerBinding, llInfinityOptionsBinding, llPerMonthBannerBinding, llRecentlyViewed, llRecommendedContent, llUpNextBinding, llWeakTopicsBinding, llWhatToDoBinding, mScroll, swipeRefreshLayout, placeholderBinding, recommendScaleBinding, referralBinding, renewBinding, rvBannerAd, rvCourseCategories, rvEnrolledCourses, rvFeaturedContent, rvRecentlyViewed, rvRecommendedContent, streakActivationBinding, streakProgressBinding, tryValmeRixBinding, tvCourseMessage, tvCoursesJoined, tvHowToImprove, tvRecommendedContent, tvShareWithFriends, tvStreakText, tvTimer2, tvViewAllRecent, tvViewMore1, userActivationNewBinding, vContinueWhereULeft, vDemoRecommended, view1, viewReferralSeparator, vpBanner, waterMarkBinding);
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                      }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                              }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                          }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                      }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                              }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                          }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                      }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                              }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                          }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                      }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                              }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                          }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                      }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                              }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                          }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                      }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                  }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                              }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                          }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                      }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                  }
                                                                                                                                                                                                                }
                                                                                                                                                                                                              }
                                                                                                                                                                                                            }
                                                                                                                                                                                                          }
                                                                                                                                                                                                        }
                                                                                                                                                                                                      }
                                                                                                                                                                                                    }
                                                                                                                                                                                                  }
                                                                                                                                                                                                }
                                                                                                                                                                                              }
                                                                                                                                                                                            }
                                                                                                                                                                                          }
                                                                                                                                                                                        }
                                                                                                                                                                                      }
                                                                                                                                                                                    }
                                                                                                                                                                                  }
                                                                                                                                                                                }
                                                                                                                                                                              }
                                                                                                                                                                            }
                                                                                                                                                                          }
                                                                                                                                                                        }
                                                                                                                                                                      }
                                                                                                                                                                    }
                                                                                                                                                                  }
                                                                                                                                                                }
                                                                                                                                                              }
                                                                                                                                                            }
                                                                                                                                                          }
                                                                                                                                                        }
                                                                                                                                                      }
                                                                                                                                                    }
                                                                                                                                                  }
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            }
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      }
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              }
                                                                                                                            }
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This line is reached only when some lookup above returned null, and id still names that
    // view. getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name of the missing view, so a mismatched layout variant is
    // reported at inflation and not later as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
