/*
 * Gathers typed references to the views of the fragment_learn layout. inflate expands the layout
 * with no parent and walks a fixed chain of id lookups, first under the root and then inside
 * several included sections, building nested bindings as it goes. The first lookup that returns
 * null ends the chain with a NullPointerException naming that id. On success the views go to the
 * constructor, which fills the fields from them, then finds a second group of sections on the root
 * and wraps those too. Several fields share one view or binding, so a change through either name
 * reaches the same widgets.
 */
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

import com.valmerix.R;
import com.valmerix.util.ViewPagerCustomDuration;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose one required member here is getRoot. Every field is public and
 * final and is set exactly once in the constructor, so a binding never switches to another view
 * tree; a fresh tree needs a fresh call to inflate, which builds a new binding around it.
 */
public final class LearnFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot. inflate passes rootView cast to
   * SwipeRefreshLayout for this parameter and passes the same object again as swipeRefreshLayout.
   * For any binding built by inflate, root and swipeRefresh are therefore one and the same
   * instance.
   */
  @NonNull
  public final SwipeRefreshLayout root;

  /**
   * Taken from R.id.btnEnroll, the first id inflate checks. If the layout lacks it, no later
   * lookup runs, id still holds R.id.btnEnroll, and the exception at the end of inflate names
   * btnEnroll.
   */
  @NonNull
  public final Button btnEnroll;

  /**
   * Found by a search under the root for R.id.cvCourseCleaning and cast to CardView. The layout
   * must place a CardView, or a subclass, at that id; any other type ends inflate with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final CardView cvCourseCleaning;

  /**
   * Card for the pricing section. Its title text, tvValmeRixPricing, is not passed in with the
   * other text views but is resolved separately by the constructor's own search of root.
   */
  @NonNull
  public final CardView cvValmeRixPricing;

  /**
   * Groups with ivHowToImprove and tvHowToImprove, but all three come from separate root-level
   * lookups. inflate therefore does not require the image or the text to sit inside this card,
   * only to exist somewhere under the root.
   */
  @NonNull
  public final CardView cvHowToImprove;

  /**
   * Checked as a CardView at R.id.cvOtherOptions. The constructor stores the same object again as
   * otherOptionsLayout, typed as View, so a visibility or click change made through either field
   * affects this one card.
   */
  @NonNull
  public final CardView cvOtherOptions;

  /**
   * Filled from the view that inflate finds at R.id.cvViewMore1 and casts to LinearLayout. The
   * field name drops the trailing 1, so the id to look for in the layout is cvViewMore1, and the
   * view there must be a LinearLayout rather than a card.
   */
  @NonNull
  public final LinearLayout cvViewMore;

  /**
   * Built by hand in inflate from the card at R.id.valmerixMoney, its ivMoney image and its
   * tvWalletAmount text. emoneyBlock wraps the same subtree in a LearnBlockBinding, so both
   * objects edit the same widgets.
   */
  @NonNull
  public final PlayStoreRatingBinding valmerixMoney;

  /**
   * Built by hand from the LinearLayout at R.id.infinity and five of its children, tvTimer among
   * them. getInfinityAdLayout returns this instance, and infinityLayout binds the same view a
   * second time as a LearnBlockBinding.
   */
  @NonNull
  public final InfinityBinding infinity;

  /**
   * Result of AdBannerBinding2.bind on the view at R.id.infinityOld. inflate only confirms that
   * this view exists; any checks on its children happen inside bind. getInfinityAdBanner returns
   * this same instance.
   */
  @NonNull
  public final AdBannerBinding2 infinityOld;

  /**
   * Icon found by a root-level search, not by a search inside cvCourseCleaning. Moving it out of
   * that card in the layout therefore does not affect inflate, as long as the id stays unique
   * under the root.
   */
  @NonNull
  public final ImageView ivCourseCleaning;

  /**
   * Image at R.id.ivGridToggle, cast to ImageView. This class only exposes the view; it sets no
   * image, listener or state on it.
   */
  @NonNull
  public final ImageView ivGridToggle;

  /**
   * Checked right after ivGridToggle. If both ids are missing, the exception names ivGridToggle,
   * because the chain stops at the first null and id is never reassigned to R.id.ivHowToImprove.
   */
  @NonNull
  public final ImageView ivHowToImprove;

  /**
   * Image at R.id.ivShareWithFriends, cast on lookup. The layout must keep an ImageView, or a
   * subclass, at this id for inflate to complete.
   */
  @NonNull
  public final ImageView ivShareWithFriends;

  /**
   * Image at R.id.ivSpeakToExperts, the last root-level image checked before the lookups move into
   * the lSessionBanner subtree.
   */
  @NonNull
  public final ImageView ivSpeakToExperts;

  /**
   * Built from the ConstraintLayout at R.id.lSessionBanner, which fills both constructor slots of
   * SessionBannerBinding. inflate still requires cvStartSurvey, guideline, tvLikeToUSe and
   * tvSurvey inside that view before it builds this binding.
   */
  @NonNull
  public final SessionBannerBinding sessionBanner;

  /**
   * Built from the view at R.id.lWebsitePromo and its ivPromo image. inflate also requires tv1
   * inside that view, and the view must be a RelativeLayout for the cast made in the constructor
   * call.
   */
  @NonNull
  public final WebsitePromoBinding websitePromo;

  /**
   * Plain View at R.id.lineSeparator. No cast is applied, so any view type at that id satisfies
   * inflate.
   */
  @NonNull
  public final View lineSeparator;

  /**
   * LinearLayout at R.id.llBanner, cast on lookup. It is checked after layoutDots and
   * lineSeparator, so both of those ids must also exist for inflate to reach this one.
   */
  @NonNull
  public final LinearLayout llBanner;

  /**
   * Built by hand from the card at R.id.llBannerPlan and children found inside it. The root is
   * cast to CardView, and inflate requires every child id of that group to be present before this
   * binding is constructed.
   */
  @NonNull
  public final BannerPlanBinding llBannerPlan;

  /**
   * Built by hand from the LinearLayout at R.id.llContactUS, with a capital S, and its four icon
   * images. connectBlock binds the same view again, so two binding objects cover this one subtree.
   */
  @NonNull
  public final AdRewardBinding llContactUs;

  /**
   * LinearLayout at R.id.llContainer, found anywhere under the root. This class records nothing
   * about its contents; it only requires the view to exist and be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Result of AboutCourseBinding.bind on R.id.llInfinityOptions. inflate checks only that the view
   * itself exists; any child checks belong to bind.
   */
  @NonNull
  public final AboutCourseBinding llInfinityOptions;

  /**
   * Result of DynamicTestInfinityBottomSheetBinding.bind on R.id.llPerMonthBanner. As with the
   * other bind-based sections, inflate confirms presence and bind owns the rest.
   */
  @NonNull
  public final DynamicTestInfinityBottomSheetBinding llPerMonthBanner;

  /**
   * LinearLayout at R.id.llEnrolledCourses. rvEnrolledCourses is looked up separately from the
   * root, so inflate does not require the list to sit inside this layout.
   */
  @NonNull
  public final LinearLayout llEnrolledCourses;

  /**
   * Holds the root of the DialogIncorrectTestBinding made from R.id.llGiftValmerixBanner, cast to
   * ConstraintLayout in the constructor. The binding object itself is not kept, so its child
   * references are reachable only by searching this view again.
   */
  @NonNull
  public final ConstraintLayout llGiftValmerixBanner;

  /**
   * UpNextChapterBinding from R.id.llUpNext. The constructor assigns the same instance to
   * upNextChapter, so the two fields are interchangeable.
   */
  @NonNull
  public final UpNextChapterBinding llUpNext;

  /**
   * AttemptAgainDialogBinding from R.id.llWeakTopics. improveWeakness binds the same view again as
   * a LearnBlockBinding, so both reach one subtree.
   */
  @NonNull
  public final AttemptAgainDialogBinding llWeakTopics;

  /**
   * Built by hand from the ConstraintLayout at R.id.llWhatToDo, with its three images and tvToday.
   * inflate also requires both guidelines and three other texts inside that view before this
   * binding is made.
   */
  @NonNull
  public final BottomSheetBinding llWhatToDo;

  /**
   * NestedScrollView at R.id.mScroll. getScrollView returns this same instance.
   */
  @NonNull
  public final NestedScrollView mScroll;

  /**
   * Same object as root. inflate casts rootView to SwipeRefreshLayout for this argument as well,
   * so there is no separate refresh view in the tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * NoInternetBinding2 from R.id.placeholder. inflate checks only that the view exists and leaves
   * child checks to bind.
   */
  @NonNull
  public final NoInternetBinding2 placeholder;

  @NonNull
  public final FeedbackBinding3 rating;

  @NonNull
  public final FeedbackBinding3 recommendScale;

  /**
   * PlanExpiryBinding from R.id.renew, produced by that type's bind method after inflate confirms
   * the view exists.
   */
  @NonNull
  public final PlanExpiryBinding renew;

  /**
   * RecyclerView at R.id.rvBannerAd. This class only captures the view; it sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBannerAd;

  /**
   * RecyclerView at R.id.rvCourseCategories, cast on lookup, so the layout must keep a
   * RecyclerView or a subclass at this id.
   */
  @NonNull
  public final RecyclerView rvCourseCategories;

  /**
   * RecyclerView at R.id.rvEnrolledCourses, found from the root rather than from
   * llEnrolledCourses, so its place in the tree does not matter to inflate.
   */
  @NonNull
  public final RecyclerView rvEnrolledCourses;

  /**
   * RecyclerView at R.id.rvFeaturedContent, checked right after rvEnrolledCourses in the fixed
   * lookup order of inflate.
   */
  @NonNull
  public final RecyclerView rvFeaturedContent;

  /**
   * RecyclerView at R.id.rvRecentlyViewed. Its container llRecentlyViewed has no field of its own
   * and is reachable only as recentlyViewedLayout.
   */
  @NonNull
  public final RecyclerView rvRecentlyViewed;

  /**
   * RecyclerView at R.id.rvRecommendedContent, the last of the lists checked before the streak
   * sections.
   */
  @NonNull
  public final RecyclerView rvRecommendedContent;

  /**
   * Built by hand from the LinearLayout at R.id.streakActivation. streaksLayout holds the view at
   * the same id, found again with findViewById in the constructor and typed as View.
   */
  @NonNull
  public final StreakActivationBinding streakActivation;

  /**
   * StreakProgressBinding from R.id.streakProgress. bind receives the view and deals with its own
   * children.
   */
  @NonNull
  public final StreakProgressBinding streakProgress;

  /**
   * TextView at R.id.tvCourseMessage. The cast accepts any TextView subclass, so a Button at that
   * id would also pass.
   */
  @NonNull
  public final TextView tvCourseMessage;

  /**
   * TextView at R.id.tvCoursesJoined, checked right after tvCourseMessage; a layout missing both
   * reports tvCourseMessage.
   */
  @NonNull
  public final TextView tvCoursesJoined;

  /**
   * Not taken from a constructor parameter like its neighbours. The constructor resolves it with
   * root.findViewById, so even a direct call to the constructor reads it from root; when built by
   * inflate, the id has already been confirmed present.
   */
  @NonNull
  public final TextView tvValmeRixPricing;

  /**
   * TextView at R.id.tvHowToImprove, part of the how-to-improve group with cvHowToImprove and
   * ivHowToImprove.
   */
  @NonNull
  public final TextView tvHowToImprove;

  /**
   * TextView at R.id.tvRecommendedContent. rvRecommendedContent is checked separately and earlier
   * in inflate.
   */
  @NonNull
  public final TextView tvRecommendedContent;

  /**
   * Built by hand from the LinearLayout at R.id.userActivationNew and ten of its children. inflate
   * requires every child in that group to be present before this binding exists.
   */
  @NonNull
  public final VideoFragmentBinding userActivationNew;

  /**
   * Plain View at R.id.vContinueWhereULeft, kept without a cast, so any view type there satisfies
   * inflate.
   */
  @NonNull
  public final View vContinueWhereULeft;

  /**
   * Plain View at R.id.vDemoRecommended, uncast like vContinueWhereULeft.
   */
  @NonNull
  public final View vDemoRecommended;

  /**
   * Plain View at R.id.view1, one of the last root-level checks before vpBanner and waterMark.
   */
  @NonNull
  public final View view1;

  /**
   * Plain View at R.id.viewReferralSeparator. It is checked after view1, so a layout missing both
   * reports view1.
   */
  @NonNull
  public final View viewReferralSeparator;

  /**
   * ViewPagerCustomDuration from the project's util package, found at R.id.vpBanner. The layout
   * must declare that class, or a subclass of it, at this id for the cast to pass.
   */
  @NonNull
  public final ViewPagerCustomDuration vpBanner;

  /**
   * LockedContentBinding from R.id.waterMark. watermarkFooter binds the same view again as a
   * LearnBlockBinding.
   */
  @NonNull
  public final LockedContentBinding waterMark;

  // The sections below are the names that LearnFragment and its listeners use. Each is looked up
  // in the inflated tree after the fields above are set.
  @NonNull
  public final UpNextChapterBinding upNextChapter;

  /**
   * Bound by the constructor from root.findViewById(R.id.coursesSection). inflate runs no check on
   * this id, so an absent view reaches LearnCoursesSectionBinding.bind as null, and what happens
   * then is decided inside that method.
   */
  @NonNull
  public final LearnCoursesSectionBinding coursesSection;

  /**
   * Bound from R.id.congratsContainer, an id that inflate does not check. The field name and the
   * id differ, so search the layout for congratsContainer.
   */
  @NonNull
  public final LearnCongratsBinding congratsBinding;

  /**
   * Bound from R.id.adLayout by findViewById in the constructor. inflate does not check this id.
   */
  @NonNull
  public final LearnAdLayoutBinding adLayout;

  /**
   * Bound from the view at R.id.adBinding, wrapped in LearnRenewAdBinding. Despite its name,
   * adBinding is a view id in the layout.
   */
  @NonNull
  public final LearnRenewAdBinding adBinding;

  /**
   * LearnBlockBinding over R.id.llContactUS, the same view held by llContactUs. inflate has
   * already confirmed that id, so this lookup finds a view whenever the binding comes from
   * inflate.
   */
  @NonNull
  public final LearnBlockBinding connectBlock;

  /**
   * LearnBlockBinding over the cvScheduleCall card passed into the constructor rather than found
   * again by id. inflate confirmed that card at R.id.cvScheduleCall.
   */
  @NonNull
  public final LearnBlockBinding scheduleCallBlock;

  /**
   * LearnBlockBinding over R.id.waterMark, the same view that waterMark binds as
   * LockedContentBinding.
   */
  @NonNull
  public final LearnBlockBinding watermarkFooter;

  /**
   * LearnBlockBinding over R.id.valmerixMoney, the card that valmerixMoney also wraps.
   */
  @NonNull
  public final LearnBlockBinding emoneyBlock;

  /**
   * LearnBlockBinding over R.id.llWeakTopics, the same view that llWeakTopics binds.
   */
  @NonNull
  public final LearnBlockBinding improveWeakness;

  /**
   * LearnBlockBinding over R.id.infinity, the same view behind the infinity field and
   * getInfinityAdLayout.
   */
  @NonNull
  public final LearnBlockBinding infinityLayout;

  /**
   * LearnBlockBinding over R.id.offerLayout. inflate does not check this id, so its presence is
   * not guaranteed by the lookup chain.
   */
  @NonNull
  public final LearnBlockBinding offerLayout;

  /**
   * LearnBlockBinding over R.id.promoLayout, another id that only the constructor searches for.
   */
  @NonNull
  public final LearnBlockBinding promoLayout;

  /**
   * LearnBlockBinding over R.id.testSeriesLayout, resolved by findViewById on root with no earlier
   * check.
   */
  @NonNull
  public final LearnBlockBinding testSeriesLayout;

  /**
   * LearnPlanBinding over R.id.planLayout, resolved in the constructor.
   */
  @NonNull
  public final LearnPlanBinding planLayout;

  /**
   * A second LearnPlanBinding, over R.id.subscriptionLayout. planLayout and this field are
   * separate objects bound to separate ids.
   */
  @NonNull
  public final LearnPlanBinding subscriptionLayout;

  /**
   * LearnDailyStreakBinding over R.id.dailyStreak, resolved in the constructor without an earlier
   * check.
   */
  @NonNull
  public final LearnDailyStreakBinding dailyStreak;

  /**
   * LearnStreakHeaderBinding over R.id.streakHeader, resolved in the constructor.
   */
  @NonNull
  public final LearnStreakHeaderBinding streakHeader;

  /**
   * CourseContentBinding over R.id.coursesLayout, resolved in the constructor.
   */
  @NonNull
  public final CourseContentBinding coursesLayout;

  /**
   * Assigned from root.findViewById(R.id.tvDayStreak) with no explicit cast. The generic return
   * type of findViewById allows this; a non-TextView at that id fails with ClassCastException
   * inside the constructor.
   */
  @NonNull
  public final TextView tvDayStreak;

  /**
   * Plain View from R.id.upgradeLayout. findViewById returns null for an absent id, and inflate
   * runs no check on this one.
   */
  @NonNull
  public final View upgradeLayout;

  /**
   * Plain View from R.id.infinityTimerLayout, found by the constructor and not checked by inflate.
   */
  @NonNull
  public final View infinityTimerLayout;

  /**
   * The llRecentlyViewed LinearLayout that inflate checked, held here as View.
   */
  @NonNull
  public final View recentlyViewedLayout;

  /**
   * The view at R.id.streakActivation, which is normally the same root that the streakActivation
   * binding wraps.
   */
  @NonNull
  public final View streaksLayout;

  /**
   * The cvOtherOptions card itself, typed as View.
   */
  @NonNull
  public final View otherOptionsLayout;

  /** The scroll view under the name the scroll listener uses. */
  @NonNull
  public NestedScrollView getScrollView() {
    // Returns the stored field, so repeated calls yield the same instance and no lookup runs.
    return mScroll;
  }

  /** The infinity banner, whose offer timer the countdown updates. */
  @NonNull
  public InfinityBinding getInfinityAdLayout() {
    // Same instance as the infinity field. tvTimer is among the children that inflate passed in
    // when it built this binding.
    return infinity;
  }

  /** The older infinity banner, whose offer timer the countdown updates too. */
  @NonNull
  public AdBannerBinding2 getInfinityAdBanner() {
    // Same instance as infinityOld, built by AdBannerBinding2.bind in inflate.
    return infinityOld;
  }

  /**
   * Takes the views that inflate gathers, in the order inflate collects them, and fills the fields
   * from them; the fields after waterMark are derived here from root. The annotations are not
   * checked at run time, and the findViewById steps search root, so a direct caller should pass
   * views from the same fragment_learn tree as root.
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
    // Most assignments in this first run copy parameters unchanged. The exceptions are
    // llGiftValmerixBanner, which unwraps a binding, and tvValmeRixPricing, which searches root.
    this.root = root;
    this.btnEnroll = btnEnroll;
    this.cvCourseCleaning = cvCourseCleaning;
    this.cvValmeRixPricing = cvValmeRixPricing;
    this.cvHowToImprove = cvHowToImprove;
    this.cvOtherOptions = cvOtherOptions;
    this.cvViewMore = cvViewMore;
    // valmerixMoneyBinding becomes valmerixMoney. Several binding parameters carry a Binding
    // suffix that the field drops, so match names without the suffix, or by position, when tracing
    // inflate into these fields.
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
    this.llBanner = llBanner;
    this.llBannerPlan = llBannerPlanBinding;
    this.llContactUs = llContactUsBinding;
    this.llContainer = llContainer;
    this.llInfinityOptions = llInfinityOptionsBinding;
    this.llPerMonthBanner = llPerMonthBannerBinding;
    this.llEnrolledCourses = llEnrolledCourses;
    // Unwraps DialogIncorrectTestBinding to its root view and casts it to ConstraintLayout. If
    // that root is another type, construction stops here with ClassCastException and no later
    // field is assigned.
    this.llGiftValmerixBanner = (ConstraintLayout) llGiftValmerixBannerBinding.getRoot();
    this.llUpNext = llUpNextBinding;
    this.llWeakTopics = llWeakTopicsBinding;
    this.llWhatToDo = llWhatToDoBinding;
    this.mScroll = mScroll;
    // swipeRefreshLayout is the same object that inflate passed as root, so swipeRefresh and root
    // alias each other.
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
    // Searches root instead of using a parameter. View.findViewById checks root itself and then
    // descends, returning the first match or null.
    this.tvValmeRixPricing = root.findViewById(R.id.tvValmeRixPricing);
    this.tvHowToImprove = tvHowToImprove;
    this.tvRecommendedContent = tvRecommendedContent;
    this.userActivationNew = userActivationNewBinding;
    this.vContinueWhereULeft = vContinueWhereULeft;
    this.vDemoRecommended = vDemoRecommended;
    this.view1 = view1;
    this.viewReferralSeparator = viewReferralSeparator;
    this.vpBanner = vpBanner;
    // waterMarkBinding is the last parameter. Everything below derives from root or from
    // parameters already stored.
    this.waterMark = waterMarkBinding;
    // Assigns llUpNextBinding a second time, so upNextChapter and llUpNext are one object.
    this.upNextChapter = llUpNextBinding;
    // From here each section is found with root.findViewById and passed to a bind method. These
    // steps run after all plain fields are set, and an exception from any bind stops the
    // constructor before the remaining fields are assigned.
    this.coursesSection = LearnCoursesSectionBinding.bind(root.findViewById(R.id.coursesSection));
    this.congratsBinding = LearnCongratsBinding.bind(root.findViewById(R.id.congratsContainer));
    this.adLayout = LearnAdLayoutBinding.bind(root.findViewById(R.id.adLayout));
    this.adBinding = LearnRenewAdBinding.bind(root.findViewById(R.id.adBinding));
    // Binds the contact view again. llContactUs, built in inflate, already covers this subtree, so
    // edits through either object reach the same widgets.
    this.connectBlock = LearnBlockBinding.bind(root.findViewById(R.id.llContactUS));
    // Uses the cvScheduleCall parameter directly, so this block needs no id search and always
    // covers the card that inflate checked.
    this.scheduleCallBlock = LearnBlockBinding.bind(cvScheduleCall);
    // A second binding over the waterMark view, alongside the LockedContentBinding stored as
    // waterMark.
    this.watermarkFooter = LearnBlockBinding.bind(root.findViewById(R.id.waterMark));
    // A second binding over the valmerixMoney card, alongside the binding inflate built by hand.
    this.emoneyBlock = LearnBlockBinding.bind(root.findViewById(R.id.valmerixMoney));
    // A second binding over llWeakTopics, alongside the AttemptAgainDialogBinding stored as
    // llWeakTopics.
    this.improveWeakness = LearnBlockBinding.bind(root.findViewById(R.id.llWeakTopics));
    // A second binding over the infinity view, alongside the InfinityBinding returned by
    // getInfinityAdLayout.
    this.infinityLayout = LearnBlockBinding.bind(root.findViewById(R.id.infinity));
    // offerLayout, promoLayout and testSeriesLayout use ids that inflate never checks, so their
    // presence depends only on the layout.
    this.offerLayout = LearnBlockBinding.bind(root.findViewById(R.id.offerLayout));
    this.promoLayout = LearnBlockBinding.bind(root.findViewById(R.id.promoLayout));
    this.testSeriesLayout = LearnBlockBinding.bind(root.findViewById(R.id.testSeriesLayout));
    // planLayout and subscriptionLayout go through the same LearnPlanBinding.bind, each on its own
    // id.
    this.planLayout = LearnPlanBinding.bind(root.findViewById(R.id.planLayout));
    this.subscriptionLayout = LearnPlanBinding.bind(root.findViewById(R.id.subscriptionLayout));
    this.dailyStreak = LearnDailyStreakBinding.bind(root.findViewById(R.id.dailyStreak));
    this.streakHeader = LearnStreakHeaderBinding.bind(root.findViewById(R.id.streakHeader));
    // R.id.coursesLayout is searched on root like the sections above it.
    this.coursesLayout = CourseContentBinding.bind(root.findViewById(R.id.coursesLayout));
    // An implicit cast to TextView through the generic return type of findViewById.
    this.tvDayStreak = root.findViewById(R.id.tvDayStreak);
    this.upgradeLayout = root.findViewById(R.id.upgradeLayout);
    this.infinityTimerLayout = root.findViewById(R.id.infinityTimerLayout);
    // Reuses the llRecentlyViewed parameter instead of a lookup, so this field is always the view
    // that inflate checked.
    this.recentlyViewedLayout = llRecentlyViewed;
    // Searches for R.id.streakActivation again rather than reusing the streakActivation binding's
    // root. With a single view at that id, both refer to the same view.
    this.streaksLayout = root.findViewById(R.id.streakActivation);
    // otherOptionsLayout is the cvOtherOptions card itself.
    this.otherOptionsLayout = cvOtherOptions;
  }

  /**
   * Meets the ViewBinding contract by returning root, which is the same object as swipeRefresh.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Builds a binding from a fresh copy of fragment_learn. Each step looks up one id, skips its
   * whole branch on null, and otherwise nests one level deeper. Only the innermost branch returns;
   * every other path falls through the closing braces to the exception at the end of the method.
   */
  @NonNull
  public static LearnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root's layout_ attributes are not resolved
    // against a parent here, and the returned view has no parent; whoever uses getRoot must attach
    // it.
    View rootView = inflater.inflate(R.layout.fragment_learn, null, false);
    // Declared outside the chain and reassigned before every lookup. When a branch is skipped, it
    // still holds the id that failed, and the message at the end reads it.
    int id;
    // ViewBindings.findChildViewById returns null when the given view is not a ViewGroup.
    // Otherwise it runs findViewById on each child in turn, so the given view itself is never
    // matched; it returns the first hit or null.
    id = R.id.btnEnroll;
    Button btnEnroll = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnEnroll != null) {
      // correctQuestions must exist; it is bound here and the resulting binding is passed to the
      // constructor.
      id = R.id.correctQuestions;
      View correctQuestions = ViewBindings.findChildViewById(rootView, id);
      if (correctQuestions != null) {
        CongratulationsDialogBinding correctQuestionsBinding = CongratulationsDialogBinding.bind(correctQuestions);
        // Start of the root-level card checks. Each card is cast to CardView as it is found, so a
        // wrong type fails on the cast while a missing id falls through to the message.
        id = R.id.cvCourseCleaning;
        CardView cvCourseCleaning = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cvCourseCleaning != null) {
          id = R.id.cvValmeRixPricing;
          CardView cvValmeRixPricing = (CardView) ViewBindings.findChildViewById(rootView, id);
          if (cvValmeRixPricing != null) {
            id = R.id.cvHowToImprove;
            CardView cvHowToImprove = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvHowToImprove != null) {
              id = R.id.cvOtherOptions;
              CardView cvOtherOptions = (CardView) ViewBindings.findChildViewById(rootView, id);
              if (cvOtherOptions != null) {
                // cvScheduleCall must be a CardView; the constructor later wraps this exact card
                // as scheduleCallBlock.
                id = R.id.cvScheduleCall;
                CardView cvScheduleCall = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cvScheduleCall != null) {
                  id = R.id.cvShareWithFriends;
                  CardView cvShareWithFriends = (CardView) ViewBindings.findChildViewById(rootView, id);
                  if (cvShareWithFriends != null) {
                    id = R.id.cvSpeakToExperts;
                    CardView cvSpeakToExperts = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cvSpeakToExperts != null) {
                      // This card is required like its neighbours. A null here skips every later
                      // lookup and ends inflate with its own id in the message.
                      id = R.id.cvTelegram;
                      CardView cvTelegram = (CardView) ViewBindings.findChildViewById(rootView, id);
                      if (cvTelegram != null) {
                        id = R.id.cvUnAttemptedTest;
                        CardView cvUnAttemptedTest = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cvUnAttemptedTest != null) {
                          // cvViewAll1 must exist as a CardView. tvViewAll1 is checked much later,
                          // so failures of the two report different ids.
                          id = R.id.cvViewAll1;
                          CardView cvViewAll1 = (CardView) ViewBindings.findChildViewById(rootView, id);
                          if (cvViewAll1 != null) {
                            // The id here is cvViewMore1 and the cast is to LinearLayout, not
                            // CardView; this view becomes the cvViewMore field.
                            id = R.id.cvViewMore1;
                            LinearLayout cvViewMore1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (cvViewMore1 != null) {
                              // From here, lookups for valmerixMoney's children search inside that
                              // view rather than the root, so a view with the same id elsewhere in
                              // the layout cannot satisfy them.
                              id = R.id.valmerixMoney;
                              View valmerixMoney = ViewBindings.findChildViewById(rootView, id);
                              if (valmerixMoney != null) {
                                // The cast happens before any child check, so a non-CardView at
                                // valmerixMoney fails with ClassCastException even when its
                                // children are present.
                                CardView valmerixMoneyCard = (CardView) valmerixMoney;
                                // The five child lookups below all search valmerixMoney. A missing
                                // one reports its own id, for example tvWalletAmount, not
                                // valmerixMoney.
                                id = R.id.ivMoney;
                                ImageView ivMoney = (ImageView) ViewBindings.findChildViewById(valmerixMoney, id);
                                if (ivMoney != null) {
                                  id = R.id.llApplyWallet;
                                  LinearLayout llApplyWallet = (LinearLayout) ViewBindings.findChildViewById(valmerixMoney, id);
                                  if (llApplyWallet != null) {
                                    id = R.id.llEduMoneyLabel;
                                    LinearLayout llEduMoneyLabel = (LinearLayout) ViewBindings.findChildViewById(valmerixMoney, id);
                                    if (llEduMoneyLabel != null) {
                                      id = R.id.tvApplyWallet;
                                      TextView tvApplyWallet = (TextView) ViewBindings.findChildViewById(valmerixMoney, id);
                                      if (tvApplyWallet != null) {
                                        id = R.id.tvWalletAmount;
                                        TextView tvWalletAmount = (TextView) ViewBindings.findChildViewById(valmerixMoney, id);
                                        if (tvWalletAmount != null) {
                                          // The card fills the first two constructor arguments;
                                          // ivMoney and tvWalletAmount are the children passed
                                          // after it.
                                          PlayStoreRatingBinding valmerixMoneyBinding = new PlayStoreRatingBinding(valmerixMoneyCard, valmerixMoneyCard, ivMoney, tvWalletAmount);
                                          // The chain returns to the root for R.id.infinity, then
                                          // searches inside that view for the banner's children.
                                          id = R.id.infinity;
                                          View infinity = ViewBindings.findChildViewById(rootView, id);
                                          if (infinity != null) {
                                            // Each of the eight children below is searched only
                                            // within infinity, so ids such as tvPrice or tvStart
                                            // elsewhere in the layout do not count.
                                            id = R.id.cvInfinityBanner;
                                            CardView cvInfinityBanner = (CardView) ViewBindings.findChildViewById(infinity, id);
                                            if (cvInfinityBanner != null) {
                                              id = R.id.ivLogo;
                                              ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(infinity, id);
                                              if (ivLogo != null) {
                                                id = R.id.llInfinityBanner;
                                                ConstraintLayout llInfinityBanner = (ConstraintLayout) ViewBindings.findChildViewById(infinity, id);
                                                if (llInfinityBanner != null) {
                                                  id = R.id.tvAdMainText;
                                                  TextView tvAdMainText = (TextView) ViewBindings.findChildViewById(infinity, id);
                                                  if (tvAdMainText != null) {
                                                    id = R.id.tvAdSubText;
                                                    TextView tvAdSubText = (TextView) ViewBindings.findChildViewById(infinity, id);
                                                    if (tvAdSubText != null) {
                                                      id = R.id.tvAdSubText2;
                                                      TextView tvAdSubText2 = (TextView) ViewBindings.findChildViewById(infinity, id);
                                                      if (tvAdSubText2 != null) {
                                                        id = R.id.tvPrice;
                                                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(infinity, id);
                                                        if (tvPrice != null) {
                                                          id = R.id.tvStart;
                                                          TextView tvStart = (TextView) ViewBindings.findChildViewById(infinity, id);
                                                          if (tvStart != null) {
                                                            // tvTimer is the last child checked in this group;
                                                            // it is handed to InfinityBinding with four other
                                                            // children.
                                                            id = R.id.tvTimer;
                                                            TextView tvTimer = (TextView) ViewBindings.findChildViewById(infinity, id);
                                                            if (tvTimer != null) {
                                                              // The cast to LinearLayout requires the infinity
                                                              // root to be a LinearLayout; the children follow in
                                                              // constructor order.
                                                              InfinityBinding infinityBinding = new InfinityBinding((LinearLayout) infinity, cvInfinityBanner, ivLogo, tvAdMainText, tvAdSubText, tvTimer);
                                                              // infinityOld goes through its own bind method, so
                                                              // inflate checks only that the view exists.
                                                              id = R.id.infinityOld;
                                                              View infinityOld = ViewBindings.findChildViewById(rootView, id);
                                                              if (infinityOld != null) {
                                                                AdBannerBinding2 infinityOldBinding = AdBannerBinding2.bind(infinityOld);
                                                                // Back to root-level image lookups, each cast to
                                                                // ImageView as it is found.
                                                                id = R.id.ivCourseCleaning;
                                                                ImageView ivCourseCleaning = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivCourseCleaning != null) {
                                                                  id = R.id.ivGridToggle;
                                                                  ImageView ivGridToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                  if (ivGridToggle != null) {
                                                                    id = R.id.ivHowToImprove;
                                                                    ImageView ivHowToImprove = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivHowToImprove != null) {
                                                                      id = R.id.ivShareWithFriends;
                                                                      ImageView ivShareWithFriends = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                      if (ivShareWithFriends != null) {
                                                                        id = R.id.ivSpeakToExperts;
                                                                        ImageView ivSpeakToExperts = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivSpeakToExperts != null) {
                                                                          // lSessionBanner is cast to ConstraintLayout first,
                                                                          // and its four children are then searched inside it.
                                                                          id = R.id.lSessionBanner;
                                                                          View lSessionBanner = ViewBindings.findChildViewById(rootView, id);
                                                                          if (lSessionBanner != null) {
                                                                            ConstraintLayout sessionBannerLayout = (ConstraintLayout) lSessionBanner;
                                                                            id = R.id.cvStartSurvey;
                                                                            TextView cvStartSurvey = (TextView) ViewBindings.findChildViewById(lSessionBanner, id);
                                                                            if (cvStartSurvey != null) {
                                                                              id = R.id.guideline;
                                                                              // Guideline is a ConstraintLayout helper view; it is
                                                                              // looked up and required like any other child.
                                                                              Guideline guideline = (Guideline) ViewBindings.findChildViewById(lSessionBanner, id);
                                                                              if (guideline != null) {
                                                                                id = R.id.tvLikeToUSe;
                                                                                TextView tvLikeToUSe = (TextView) ViewBindings.findChildViewById(lSessionBanner, id);
                                                                                if (tvLikeToUSe != null) {
                                                                                  id = R.id.tvSurvey;
                                                                                  TextView tvSurvey = (TextView) ViewBindings.findChildViewById(lSessionBanner, id);
                                                                                  if (tvSurvey != null) {
                                                                                    // Only the ConstraintLayout reaches
                                                                                    // SessionBannerBinding, passed for both of its
                                                                                    // slots.
                                                                                    SessionBannerBinding sessionBannerBinding = new SessionBannerBinding(sessionBannerLayout, sessionBannerLayout);
                                                                                    // The website promo lookups search lWebsitePromo for
                                                                                    // ivPromo and tv1 before anything is built.
                                                                                    id = R.id.lWebsitePromo;
                                                                                    View lWebsitePromo = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lWebsitePromo != null) {
                                                                                      id = R.id.ivPromo;
                                                                                      ImageView ivPromo = (ImageView) ViewBindings.findChildViewById(lWebsitePromo, id);
                                                                                      if (ivPromo != null) {
                                                                                        id = R.id.tv1;
                                                                                        TextView tv1 = (TextView) ViewBindings.findChildViewById(lWebsitePromo, id);
                                                                                        if (tv1 != null) {
                                                                                          // The RelativeLayout cast on lWebsitePromo happens
                                                                                          // inside the argument list, after both children have
                                                                                          // been found.
                                                                                          WebsitePromoBinding websitePromoBinding = new WebsitePromoBinding(1, ivPromo, (RelativeLayout) lWebsitePromo);
                                                                                          // layoutDots must exist as a LinearLayout; it is
                                                                                          // passed to the constructor with the other
                                                                                          // root-level views.
                                                                                          id = R.id.layoutDots;
                                                                                          LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                          if (layoutDots != null) {
                                                                                            id = R.id.lineSeparator;
                                                                                            View lineSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (lineSeparator != null) {
                                                                                              id = R.id.llBanner;
                                                                                              LinearLayout llBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                              if (llBanner != null) {
                                                                                                // llBannerAd must exist as a LinearLayout and is
                                                                                                // passed on to the constructor.
                                                                                                id = R.id.llBannerAd;
                                                                                                LinearLayout llBannerAd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llBannerAd != null) {
                                                                                                  // The fifteen children of llBannerPlan are searched
                                                                                                  // inside it; a missing one reports its own id.
                                                                                                  id = R.id.llBannerPlan;
                                                                                                  View llBannerPlan = ViewBindings.findChildViewById(rootView, id);
                                                                                                  if (llBannerPlan != null) {
                                                                                                    // Ids in this group mix snake_case and camelCase, as
                                                                                                    // in amount_deducted and buyNow. R.id names must
                                                                                                    // match the layout spelling exactly.
                                                                                                    id = R.id.amount_deducted;
                                                                                                    TextView amountDeducted = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                    if (amountDeducted != null) {
                                                                                                      id = R.id.apply_text;
                                                                                                      TextView applyText = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                      if (applyText != null) {
                                                                                                        id = R.id.buyNow;
                                                                                                        TextView buyNow = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                        if (buyNow != null) {
                                                                                                          id = R.id.category_sel;
                                                                                                          TextView categorySel = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                          if (categorySel != null) {
                                                                                                            // clBanner, coloured and non_coloured are cast to
                                                                                                            // ConstraintLayout as they are found.
                                                                                                            id = R.id.clBanner;
                                                                                                            ConstraintLayout clBanner = (ConstraintLayout) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                            if (clBanner != null) {
                                                                                                              id = R.id.coloured;
                                                                                                              ConstraintLayout coloured = (ConstraintLayout) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                              if (coloured != null) {
                                                                                                                id = R.id.coupon_applied;
                                                                                                                TextView couponApplied = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                if (couponApplied != null) {
                                                                                                                  id = R.id.coupon_tab;
                                                                                                                  CardView couponTab = (CardView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                  if (couponTab != null) {
                                                                                                                    id = R.id.final_price;
                                                                                                                    TextView finalPrice = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                    if (finalPrice != null) {
                                                                                                                      id = R.id.image_view;
                                                                                                                      ImageView imageView = (ImageView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                      if (imageView != null) {
                                                                                                                        id = R.id.initial_price;
                                                                                                                        TextView initialPrice = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                        if (initialPrice != null) {
                                                                                                                          id = R.id.non_coloured;
                                                                                                                          ConstraintLayout nonColoured = (ConstraintLayout) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                          if (nonColoured != null) {
                                                                                                                            id = R.id.text_1;
                                                                                                                            TextView text1 = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                            if (text1 != null) {
                                                                                                                              id = R.id.textView;
                                                                                                                              TextView textView = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                              if (textView != null) {
                                                                                                                                id = R.id.viewPlans;
                                                                                                                                TextView viewPlans = (TextView) ViewBindings.findChildViewById(llBannerPlan, id);
                                                                                                                                if (viewPlans != null) {
                                                                                                                                  // The card is cast when passed as root. The
                                                                                                                                  // remaining arguments follow BannerPlanBinding's
                                                                                                                                  // parameter order, so any reordering here must match
                                                                                                                                  // that constructor.
                                                                                                                                  BannerPlanBinding llBannerPlanBinding = new BannerPlanBinding((CardView) llBannerPlan, amountDeducted, applyText, buyNow, categorySel, couponApplied, couponTab, finalPrice, imageView, initialPrice, textView, viewPlans);
                                                                                                                                  // The id has a capital S, R.id.llContactUS; four
                                                                                                                                  // icon images are searched inside that view.
                                                                                                                                  id = R.id.llContactUS;
                                                                                                                                  View llContactUS = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                  if (llContactUS != null) {
                                                                                                                                    id = R.id.ivCall;
                                                                                                                                    ImageView ivCall = (ImageView) ViewBindings.findChildViewById(llContactUS, id);
                                                                                                                                    if (ivCall != null) {
                                                                                                                                      id = R.id.ivInstagram;
                                                                                                                                      ImageView ivInstagram = (ImageView) ViewBindings.findChildViewById(llContactUS, id);
                                                                                                                                      if (ivInstagram != null) {
                                                                                                                                        id = R.id.ivTelegram;
                                                                                                                                        ImageView ivTelegram = (ImageView) ViewBindings.findChildViewById(llContactUS, id);
                                                                                                                                        if (ivTelegram != null) {
                                                                                                                                          id = R.id.ivYoutube;
                                                                                                                                          ImageView ivYoutube = (ImageView) ViewBindings.findChildViewById(llContactUS, id);
                                                                                                                                          if (ivYoutube != null) {
                                                                                                                                            // The root is cast to LinearLayout, and the four
                                                                                                                                            // images follow in the order they were looked up.
                                                                                                                                            AdRewardBinding llContactUsBinding = new AdRewardBinding((LinearLayout) llContactUS, ivCall, ivInstagram, ivTelegram, ivYoutube, 3);
                                                                                                                                            // Three LinearLayouts follow, each found from the
                                                                                                                                            // root and cast on lookup.
                                                                                                                                            id = R.id.llContainer;
                                                                                                                                            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (llContainer != null) {
                                                                                                                                              id = R.id.llEnrolledCourses;
                                                                                                                                              LinearLayout llEnrolledCourses = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                              if (llEnrolledCourses != null) {
                                                                                                                                                id = R.id.llFeaturedContent;
                                                                                                                                                LinearLayout llFeaturedContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (llFeaturedContent != null) {
                                                                                                                                                  // llGiftValmerixBanner is bound with
                                                                                                                                                  // DialogIncorrectTestBinding.bind; the constructor
                                                                                                                                                  // later keeps only that binding's root view.
                                                                                                                                                  id = R.id.llGiftValmerixBanner;
                                                                                                                                                  View llGiftValmerixBanner = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                  if (llGiftValmerixBanner != null) {
                                                                                                                                                    DialogIncorrectTestBinding llGiftValmerixBannerBinding = DialogIncorrectTestBinding.bind(llGiftValmerixBanner);
                                                                                                                                                    // Each of these sections is checked for presence
                                                                                                                                                    // here and handed to its own bind method, which owns
                                                                                                                                                    // any further child checks.
                                                                                                                                                    id = R.id.llInfinityOptions;
                                                                                                                                                    View llInfinityOptions = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (llInfinityOptions != null) {
                                                                                                                                                      AboutCourseBinding llInfinityOptionsBinding = AboutCourseBinding.bind(llInfinityOptions);
                                                                                                                                                      id = R.id.llPerMonthBanner;
                                                                                                                                                      View llPerMonthBanner = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                      if (llPerMonthBanner != null) {
                                                                                                                                                        DynamicTestInfinityBottomSheetBinding llPerMonthBannerBinding = DynamicTestInfinityBottomSheetBinding.bind(llPerMonthBanner);
                                                                                                                                                        id = R.id.llRecentlyViewed;
                                                                                                                                                        LinearLayout llRecentlyViewed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (llRecentlyViewed != null) {
                                                                                                                                                          id = R.id.llRecommendedContent;
                                                                                                                                                          LinearLayout llRecommendedContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                          if (llRecommendedContent != null) {
                                                                                                                                                            // llUpNext becomes both llUpNext and upNextChapter
                                                                                                                                                            // in the constructor.
                                                                                                                                                            id = R.id.llUpNext;
                                                                                                                                                            View llUpNext = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (llUpNext != null) {
                                                                                                                                                              UpNextChapterBinding llUpNextBinding = UpNextChapterBinding.bind(llUpNext);
                                                                                                                                                              // llWeakTopics is bound here and bound again as a
                                                                                                                                                              // LearnBlockBinding by the constructor.
                                                                                                                                                              id = R.id.llWeakTopics;
                                                                                                                                                              View llWeakTopics = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                              if (llWeakTopics != null) {
                                                                                                                                                                AttemptAgainDialogBinding llWeakTopicsBinding = AttemptAgainDialogBinding.bind(llWeakTopics);
                                                                                                                                                                // The children of llWhatToDo are searched inside it:
                                                                                                                                                                // two guidelines, three images and four texts.
                                                                                                                                                                id = R.id.llWhatToDo;
                                                                                                                                                                View llWhatToDo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (llWhatToDo != null) {
                                                                                                                                                                  id = R.id.glDoc;
                                                                                                                                                                  Guideline glDoc = (Guideline) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                  if (glDoc != null) {
                                                                                                                                                                    id = R.id.glTest;
                                                                                                                                                                    Guideline glTest = (Guideline) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                    if (glTest != null) {
                                                                                                                                                                      id = R.id.ivCheckCourse;
                                                                                                                                                                      ImageView ivCheckCourse = (ImageView) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                      if (ivCheckCourse != null) {
                                                                                                                                                                        id = R.id.ivDocVideo;
                                                                                                                                                                        ImageView ivDocVideo = (ImageView) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                        if (ivDocVideo != null) {
                                                                                                                                                                          id = R.id.ivTakeTest;
                                                                                                                                                                          ImageView ivTakeTest = (ImageView) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                          if (ivTakeTest != null) {
                                                                                                                                                                            // The cast of llWhatToDo comes after the image
                                                                                                                                                                            // checks but before the text checks, so a wrong root
                                                                                                                                                                            // type throws only once the images have been found.
                                                                                                                                                                            ConstraintLayout llWhatToDoLayout = (ConstraintLayout) llWhatToDo;
                                                                                                                                                                            id = R.id.tvCourse;
                                                                                                                                                                            TextView tvCourse = (TextView) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                            if (tvCourse != null) {
                                                                                                                                                                              id = R.id.tvDocVid;
                                                                                                                                                                              TextView tvDocVid = (TextView) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                              if (tvDocVid != null) {
                                                                                                                                                                                id = R.id.tvTest;
                                                                                                                                                                                TextView tvTest = (TextView) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                                if (tvTest != null) {
                                                                                                                                                                                  id = R.id.tvToday;
                                                                                                                                                                                  TextView tvToday = (TextView) ViewBindings.findChildViewById(llWhatToDo, id);
                                                                                                                                                                                  if (tvToday != null) {
                                                                                                                                                                                    // The ConstraintLayout, the three images and tvToday
                                                                                                                                                                                    // go to BottomSheetBinding in that order.
                                                                                                                                                                                    BottomSheetBinding llWhatToDoBinding = new BottomSheetBinding(llWhatToDoLayout, ivCheckCourse, ivDocVideo, ivTakeTest, tvToday);
                                                                                                                                                                                    // mScroll must be a NestedScrollView; getScrollView
                                                                                                                                                                                    // returns it.
                                                                                                                                                                                    id = R.id.mScroll;
                                                                                                                                                                                    NestedScrollView mScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (mScroll != null) {
                                                                                                                                                                                      // rootView itself is the SwipeRefreshLayout, and the
                                                                                                                                                                                      // cast fails if the top tag of fragment_learn is
                                                                                                                                                                                      // anything else.
                                                                                                                                                                                      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                                                                                                                                                                                      // placeholder is checked for presence and then bound
                                                                                                                                                                                      // as NoInternetBinding2.
                                                                                                                                                                                      id = R.id.placeholder;
                                                                                                                                                                                      View placeholder = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                      if (placeholder != null) {
                                                                                                                                                                                        NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholder);
                                                                                                                                                                                        id = R.id.rating;
                                                                                                                                                                                        View rating = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (rating != null) {
                                                                                                                                                                                          PlayStoreRatingBinding.bind(rating);
                                                                                                                                                                                          // recommend_scale and referral are both read as
                                                                                                                                                                                          // FeedbackBinding3, through two different factory
                                                                                                                                                                                          // methods, bindRecommend and bindReferCard.
                                                                                                                                                                                          id = R.id.recommend_scale;
                                                                                                                                                                                          View recommendScale = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                          if (recommendScale != null) {
                                                                                                                                                                                            FeedbackBinding3 recommendScaleBinding = FeedbackBinding3.bindRecommend(recommendScale);
                                                                                                                                                                                            id = R.id.referral;
                                                                                                                                                                                            View referral = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (referral != null) {
                                                                                                                                                                                              FeedbackBinding3 referralBinding = FeedbackBinding3.bindReferCard(referral);
                                                                                                                                                                                              // renew is checked and then bound as
                                                                                                                                                                                              // PlanExpiryBinding.
                                                                                                                                                                                              id = R.id.renew;
                                                                                                                                                                                              View renew = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                              if (renew != null) {
                                                                                                                                                                                                PlanExpiryBinding renewBinding = PlanExpiryBinding.bind(renew);
                                                                                                                                                                                                // Six RecyclerViews follow, each found from the root
                                                                                                                                                                                                // and cast; a missing one ends inflate naming that
                                                                                                                                                                                                // list.
                                                                                                                                                                                                id = R.id.rvBannerAd;
                                                                                                                                                                                                RecyclerView rvBannerAd = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (rvBannerAd != null) {
                                                                                                                                                                                                  id = R.id.rvCourseCategories;
                                                                                                                                                                                                  RecyclerView rvCourseCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                  if (rvCourseCategories != null) {
                                                                                                                                                                                                    id = R.id.rvEnrolledCourses;
                                                                                                                                                                                                    RecyclerView rvEnrolledCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (rvEnrolledCourses != null) {
                                                                                                                                                                                                      id = R.id.rvFeaturedContent;
                                                                                                                                                                                                      RecyclerView rvFeaturedContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                      if (rvFeaturedContent != null) {
                                                                                                                                                                                                        id = R.id.rvRecentlyViewed;
                                                                                                                                                                                                        RecyclerView rvRecentlyViewed = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (rvRecentlyViewed != null) {
                                                                                                                                                                                                          id = R.id.rvRecommendedContent;
                                                                                                                                                                                                          RecyclerView rvRecommendedContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                          if (rvRecommendedContent != null) {
                                                                                                                                                                                                            // The children of streakActivation are searched
                                                                                                                                                                                                            // inside it; ll_streak_progress, rl_time and
                                                                                                                                                                                                            // rl_timeText use snake_case ids.
                                                                                                                                                                                                            id = R.id.streakActivation;
                                                                                                                                                                                                            View streakActivation = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (streakActivation != null) {
                                                                                                                                                                                                              id = R.id.cvStreakActivation;
                                                                                                                                                                                                              CardView cvStreakActivation = (CardView) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                              if (cvStreakActivation != null) {
                                                                                                                                                                                                                id = R.id.ll_streak_progress;
                                                                                                                                                                                                                // ll_streak_progress is cast to RelativeLayout
                                                                                                                                                                                                                // despite its ll prefix, so the layout must use a
                                                                                                                                                                                                                // RelativeLayout at that id.
                                                                                                                                                                                                                RelativeLayout llStreakProgress = (RelativeLayout) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                if (llStreakProgress != null) {
                                                                                                                                                                                                                  id = R.id.pbStreakActivation;
                                                                                                                                                                                                                  ProgressBar pbStreakActivation = (ProgressBar) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                  if (pbStreakActivation != null) {
                                                                                                                                                                                                                    id = R.id.rlStreakActivation;
                                                                                                                                                                                                                    RelativeLayout rlStreakActivation = (RelativeLayout) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                    if (rlStreakActivation != null) {
                                                                                                                                                                                                                      id = R.id.rl_time;
                                                                                                                                                                                                                      RelativeLayout rlTime = (RelativeLayout) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                      if (rlTime != null) {
                                                                                                                                                                                                                        id = R.id.rl_timeText;
                                                                                                                                                                                                                        RelativeLayout rlTimeText = (RelativeLayout) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                        if (rlTimeText != null) {
                                                                                                                                                                                                                          id = R.id.tvProgress;
                                                                                                                                                                                                                          TextView tvProgress = (TextView) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                          if (tvProgress != null) {
                                                                                                                                                                                                                            id = R.id.tvStreakDays;
                                                                                                                                                                                                                            TextView tvStreakDays = (TextView) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                            if (tvStreakDays != null) {
                                                                                                                                                                                                                              id = R.id.tvStreakSubTitle;
                                                                                                                                                                                                                              TextView tvStreakSubTitle = (TextView) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                              if (tvStreakSubTitle != null) {
                                                                                                                                                                                                                                id = R.id.tvStreakTitle;
                                                                                                                                                                                                                                TextView tvStreakTitle = (TextView) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                                if (tvStreakTitle != null) {
                                                                                                                                                                                                                                  id = R.id.tvTimeRemaining;
                                                                                                                                                                                                                                  TextView tvTimeRemaining = (TextView) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                                  if (tvTimeRemaining != null) {
                                                                                                                                                                                                                                    id = R.id.tvTimeTaken;
                                                                                                                                                                                                                                    TextView tvTimeTaken = (TextView) ViewBindings.findChildViewById(streakActivation, id);
                                                                                                                                                                                                                                    if (tvTimeTaken != null) {
                                                                                                                                                                                                                                      // The root is cast to LinearLayout, then come the
                                                                                                                                                                                                                                      // card, the progress container, the progress bar,
                                                                                                                                                                                                                                      // the activation layout and three texts.
                                                                                                                                                                                                                                      StreakActivationBinding streakActivationBinding = new StreakActivationBinding((LinearLayout) streakActivation, cvStreakActivation, llStreakProgress, pbStreakActivation, rlStreakActivation, tvStreakDays, tvStreakTitle, tvTimeRemaining);
                                                                                                                                                                                                                                      // streakProgress is checked and bound through its
                                                                                                                                                                                                                                      // own bind method.
                                                                                                                                                                                                                                      id = R.id.streakProgress;
                                                                                                                                                                                                                                      View streakProgress = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                      if (streakProgress != null) {
                                                                                                                                                                                                                                        StreakProgressBinding streakProgressBinding = StreakProgressBinding.bind(streakProgress);
                                                                                                                                                                                                                                        // The children of tryValmeRix are searched inside it
                                                                                                                                                                                                                                        // before WebsiteViewBinding is built.
                                                                                                                                                                                                                                        id = R.id.tryValmeRix;
                                                                                                                                                                                                                                        View tryValmeRix = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (tryValmeRix != null) {
                                                                                                                                                                                                                                          id = R.id.ivClose;
                                                                                                                                                                                                                                          ImageView ivClose = (ImageView) ViewBindings.findChildViewById(tryValmeRix, id);
                                                                                                                                                                                                                                          if (ivClose != null) {
                                                                                                                                                                                                                                            id = R.id.ivImage;
                                                                                                                                                                                                                                            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(tryValmeRix, id);
                                                                                                                                                                                                                                            if (ivImage != null) {
                                                                                                                                                                                                                                              id = R.id.linearLayout;
                                                                                                                                                                                                                                              LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(tryValmeRix, id);
                                                                                                                                                                                                                                              if (linearLayout != null) {
                                                                                                                                                                                                                                                id = R.id.llImage;
                                                                                                                                                                                                                                                LinearLayout llImage = (LinearLayout) ViewBindings.findChildViewById(tryValmeRix, id);
                                                                                                                                                                                                                                                if (llImage != null) {
                                                                                                                                                                                                                                                  id = R.id.mCardView;
                                                                                                                                                                                                                                                  CardView mCardView = (CardView) ViewBindings.findChildViewById(tryValmeRix, id);
                                                                                                                                                                                                                                                  if (mCardView != null) {
                                                                                                                                                                                                                                                    id = R.id.tvText1;
                                                                                                                                                                                                                                                    TextView tvText1 = (TextView) ViewBindings.findChildViewById(tryValmeRix, id);
                                                                                                                                                                                                                                                    if (tvText1 != null) {
                                                                                                                                                                                                                                                      id = R.id.tvText2;
                                                                                                                                                                                                                                                      TextView tvText2 = (TextView) ViewBindings.findChildViewById(tryValmeRix, id);
                                                                                                                                                                                                                                                      if (tvText2 != null) {
                                                                                                                                                                                                                                                        id = R.id.tvText3;
                                                                                                                                                                                                                                                        // tvText3 is cast to LinearLayout, not TextView, so
                                                                                                                                                                                                                                                        // the layout must keep a LinearLayout at that id
                                                                                                                                                                                                                                                        // despite the tv prefix.
                                                                                                                                                                                                                                                        LinearLayout tvText3 = (LinearLayout) ViewBindings.findChildViewById(tryValmeRix, id);
                                                                                                                                                                                                                                                        if (tvText3 != null) {
                                                                                                                                                                                                                                                          // The root is cast to LinearLayout; the close image,
                                                                                                                                                                                                                                                          // the main image and the card go to
                                                                                                                                                                                                                                                          // WebsiteViewBinding.
                                                                                                                                                                                                                                                          WebsiteViewBinding tryValmeRixBinding = new WebsiteViewBinding((LinearLayout) tryValmeRix, ivClose, ivImage, mCardView);
                                                                                                                                                                                                                                                          // The lookup must match the id exactly as spelled in
                                                                                                                                                                                                                                                          // the layout, ttContinuew.
                                                                                                                                                                                                                                                          id = R.id.ttContinuew;
                                                                                                                                                                                                                                                          TextView ttContinuew = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                          if (ttContinuew != null) {
                                                                                                                                                                                                                                                            id = R.id.tvCourseMessage;
                                                                                                                                                                                                                                                            TextView tvCourseMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (tvCourseMessage != null) {
                                                                                                                                                                                                                                                              id = R.id.tvCoursesJoined;
                                                                                                                                                                                                                                                              TextView tvCoursesJoined = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                              if (tvCoursesJoined != null) {
                                                                                                                                                                                                                                                                // This check confirms that tvValmeRixPricing exists;
                                                                                                                                                                                                                                                                // the field itself is filled by the constructor's
                                                                                                                                                                                                                                                                // own search of root.
                                                                                                                                                                                                                                                                id = R.id.tvValmeRixPricing;
                                                                                                                                                                                                                                                                TextView tvValmeRixPricing = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (tvValmeRixPricing != null) {
                                                                                                                                                                                                                                                                  id = R.id.tvHowToImprove;
                                                                                                                                                                                                                                                                  TextView tvHowToImprove = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                  if (tvHowToImprove != null) {
                                                                                                                                                                                                                                                                    id = R.id.tvRecommendedContent;
                                                                                                                                                                                                                                                                    TextView tvRecommendedContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (tvRecommendedContent != null) {
                                                                                                                                                                                                                                                                      id = R.id.tvShareWithFriends;
                                                                                                                                                                                                                                                                      TextView tvShareWithFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                      if (tvShareWithFriends != null) {
                                                                                                                                                                                                                                                                        id = R.id.tvSpeakToExperts;
                                                                                                                                                                                                                                                                        TextView tvSpeakToExperts = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (tvSpeakToExperts != null) {
                                                                                                                                                                                                                                                                          // tvStreakText and tvTimer2 are root-level texts, so
                                                                                                                                                                                                                                                                          // they must not be confused with tvTimer inside
                                                                                                                                                                                                                                                                          // infinity, which was searched only within that
                                                                                                                                                                                                                                                                          // view.
                                                                                                                                                                                                                                                                          id = R.id.tvStreakText;
                                                                                                                                                                                                                                                                          TextView tvStreakText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                          if (tvStreakText != null) {
                                                                                                                                                                                                                                                                            id = R.id.tvTimer2;
                                                                                                                                                                                                                                                                            TextView tvTimer2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (tvTimer2 != null) {
                                                                                                                                                                                                                                                                              // tvViewAll1 is checked long after cvViewAll1; the
                                                                                                                                                                                                                                                                              // two ids are separate views in the layout.
                                                                                                                                                                                                                                                                              id = R.id.tvViewAll1;
                                                                                                                                                                                                                                                                              TextView tvViewAll1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                              if (tvViewAll1 != null) {
                                                                                                                                                                                                                                                                                id = R.id.tvViewAllRecent;
                                                                                                                                                                                                                                                                                TextView tvViewAllRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (tvViewAllRecent != null) {
                                                                                                                                                                                                                                                                                  id = R.id.tvViewMore1;
                                                                                                                                                                                                                                                                                  TextView tvViewMore1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                  if (tvViewMore1 != null) {
                                                                                                                                                                                                                                                                                    // Twelve children of userActivationNew are searched
                                                                                                                                                                                                                                                                                    // inside it before its binding is built.
                                                                                                                                                                                                                                                                                    id = R.id.userActivationNew;
                                                                                                                                                                                                                                                                                    View userActivationNew = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (userActivationNew != null) {
                                                                                                                                                                                                                                                                                      id = R.id.ivConfetti;
                                                                                                                                                                                                                                                                                      ImageView ivConfetti = (ImageView) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                      if (ivConfetti != null) {
                                                                                                                                                                                                                                                                                        id = R.id.llCongratulation;
                                                                                                                                                                                                                                                                                        LinearLayout llCongratulation = (LinearLayout) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                        if (llCongratulation != null) {
                                                                                                                                                                                                                                                                                          id = R.id.llGetStartedNew;
                                                                                                                                                                                                                                                                                          LinearLayout llGetStartedNew = (LinearLayout) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                          if (llGetStartedNew != null) {
                                                                                                                                                                                                                                                                                            id = R.id.pbGetStarted;
                                                                                                                                                                                                                                                                                            // pbGetStarted is a Material
                                                                                                                                                                                                                                                                                            // CircularProgressIndicator, so the layout needs
                                                                                                                                                                                                                                                                                            // that component, or a subclass, at this id.
                                                                                                                                                                                                                                                                                            CircularProgressIndicator pbGetStarted = (CircularProgressIndicator) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                            if (pbGetStarted != null) {
                                                                                                                                                                                                                                                                                              id = R.id.rlActivationComplete;
                                                                                                                                                                                                                                                                                              RelativeLayout rlActivationComplete = (RelativeLayout) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                              if (rlActivationComplete != null) {
                                                                                                                                                                                                                                                                                                id = R.id.rlProgress;
                                                                                                                                                                                                                                                                                                RelativeLayout rlProgress = (RelativeLayout) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                                if (rlProgress != null) {
                                                                                                                                                                                                                                                                                                  id = R.id.rvGetStartedBlock;
                                                                                                                                                                                                                                                                                                  RecyclerView rvGetStartedBlock = (RecyclerView) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                                  if (rvGetStartedBlock != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.tvGetStartedRatio;
                                                                                                                                                                                                                                                                                                    TextView tvGetStartedRatio = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                                    if (tvGetStartedRatio != null) {
                                                                                                                                                                                                                                                                                                      id = R.id.tvSubText;
                                                                                                                                                                                                                                                                                                      TextView tvSubText = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                                      if (tvSubText != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.tvSubTitle;
                                                                                                                                                                                                                                                                                                        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                                        if (tvSubTitle != null) {
                                                                                                                                                                                                                                                                                                          id = R.id.tvTitle;
                                                                                                                                                                                                                                                                                                          TextView tvTitle = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                                          if (tvTitle != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.tvUserName;
                                                                                                                                                                                                                                                                                                            TextView tvUserName = (TextView) ViewBindings.findChildViewById(userActivationNew, id);
                                                                                                                                                                                                                                                                                                            if (tvUserName != null) {
                                                                                                                                                                                                                                                                                                              // The root is cast to LinearLayout; eleven arguments
                                                                                                                                                                                                                                                                                                              // in total reach VideoFragmentBinding.
                                                                                                                                                                                                                                                                                                              VideoFragmentBinding userActivationNewBinding = new VideoFragmentBinding((LinearLayout) userActivationNew, ivConfetti, llGetStartedNew, pbGetStarted, rlActivationComplete, rvGetStartedBlock, tvGetStartedRatio, tvSubText, tvSubTitle, tvTitle, tvUserName);
                                                                                                                                                                                                                                                                                                              // The last root-level views: four are plain View
                                                                                                                                                                                                                                                                                                              // lookups with no cast, then come vpBanner and
                                                                                                                                                                                                                                                                                                              // waterMark.
                                                                                                                                                                                                                                                                                                              id = R.id.vContinueWhereULeft;
                                                                                                                                                                                                                                                                                                              View vContinueWhereULeft = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                              if (vContinueWhereULeft != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.vDemoRecommended;
                                                                                                                                                                                                                                                                                                                View vDemoRecommended = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (vDemoRecommended != null) {
                                                                                                                                                                                                                                                                                                                  id = R.id.view1;
                                                                                                                                                                                                                                                                                                                  View view1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                  if (view1 != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.viewReferralSeparator;
                                                                                                                                                                                                                                                                                                                    View viewReferralSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (viewReferralSeparator != null) {
                                                                                                                                                                                                                                                                                                                      // vpBanner must be the project's
                                                                                                                                                                                                                                                                                                                      // ViewPagerCustomDuration or a subclass, or the cast
                                                                                                                                                                                                                                                                                                                      // fails.
                                                                                                                                                                                                                                                                                                                      id = R.id.vpBanner;
                                                                                                                                                                                                                                                                                                                      ViewPagerCustomDuration vpBanner = (ViewPagerCustomDuration) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                      if (vpBanner != null) {
                                                                                                                                                                                                                                                                                                                        // waterMark is the final id checked; it is bound as
                                                                                                                                                                                                                                                                                                                        // LockedContentBinding and bound again later by the
                                                                                                                                                                                                                                                                                                                        // constructor.
                                                                                                                                                                                                                                                                                                                        id = R.id.waterMark;
                                                                                                                                                                                                                                                                                                                        View waterMark = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                        if (waterMark != null) {
                                                                                                                                                                                                                                                                                                                          LockedContentBinding waterMarkBinding = LockedContentBinding.bind(waterMark);
                                                                                                                                                                                                                                                                                                                          // The only success path: every lookup above
                                                                                                                                                                                                                                                                                                                          // succeeded, so each argument is non-null, and root
                                                                                                                                                                                                                                                                                                                          // and swipeRefreshLayout are the same rootView.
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
    // Reached only after some lookup returned null, because the success branch returns.
    // getResourceName turns the stored int into its full name, for example package:id/cvViewAll1
    // when R.id.cvViewAll1 was the first id missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the id name appended. Nothing in this method catches
    // it, so the caller of inflate receives it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
