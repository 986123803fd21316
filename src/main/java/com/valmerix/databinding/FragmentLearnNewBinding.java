/*
 * Binds the fragment_learn_new layout and groups parts of it into small holder objects. bind looks
 * up each required view in a fixed order and stops at the first absent id with a
 * NullPointerException naming it. Along the way it packs three runs of lookups into
 * GetStartedBlock, MyCoursesSection and MyCoursesLayout, then calls the private constructor. The
 * constructor derives further fields: aliases and wrappers built from those holders, a
 * LearnCongratsBinding over the congratsContainer view, and views fetched with findViewById that
 * are not checked and may be null. Because the constructor is private, bind, reached directly or
 * through inflate, is the only way to get an instance.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class FragmentLearnNewBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; getRoot is its only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view under R.id.mScroll; the scrollView field holds the same object.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView upgradeText;

  @NonNull
  public final View categoryBanner;

  @NonNull
  public final View bannerLayout;

  @NonNull
  public final View renewAdView;

  @NonNull
  public final View timerOfferLayout;

  @NonNull
  public final View examBannerLayout;

  @NonNull
  public final View examCountdownCard;

  @NonNull
  public final View upNextLayout;

  @NonNull
  public final View viewAllLayout;

  @NonNull
  public final View feedbackLayout;

  @NonNull
  public final RecyclerView rvStudyPackages;

  /**
   * ViewStubs inflate their layout only when inflate() is called on them, and the stub is then
   * removed from its parent, so after that these fields still point at the detached stubs and not
   * at the inflated content.
   */
  @NonNull
  public final ViewStub emoneyStub;

  @NonNull
  public final ViewStub infinityOptionStub;

  @NonNull
  public final ViewStub referralStub;

  @NonNull
  public final ViewStub adsViewStub;

  /**
   * Holder for the views bind collects from headerLayout through completedCard. Each of those
   * views is searched for across the whole root, not inside one container.
   */
  @NonNull
  public final GetStartedBlock getStartedBlock;

  /**
   * Holder for ivViewToggle, hintView and coursesList, built only after all three were found.
   */
  @NonNull
  public final MyCoursesSection myCoursesSection;

  /**
   * bind builds this holder with all eight of its views, so none of its fields is null on that
   * path, although the three-argument constructor would leave five of them null.
   */
  @NonNull
  public final MyCoursesLayout myCoursesLayout;

  // The sections the learn tab's scroll listener (androidx.credentials.playservices.i) watches.
  public final NestedScrollView scrollView;
  /**
   * Built from myCoursesLayout's rvCourses and enrolledCoursesHeader, so it shares those objects
   * and does not look them up again.
   */
  public final CoursesSection coursesSection;
  /**
   * Wraps four views fetched with findViewById in the constructor; any of them is null when its id
   * is absent from the tree.
   */
  public final CouponBanner couponBanner;
  /**
   * Wraps the view also held in timerOfferLayout.
   */
  public final OfferSection offerSection;
  /**
   * These six fields come from findViewById in the constructor and are null when the id is not in
   * the tree; bind does not check them.
   */
  public final View recentViewedLayout;
  public final View streakLayout;
  public final View watermarkFooter;
  public final View inviteFriendLayout;
  public final View otherOptionsLayout;
  public final View emoneyLayout;
  /** The congratulations card shown once the get-started checklist is done. */
  @NonNull
  public final LearnCongratsBinding congratsLayout;

  /**
   * Private, so only bind in this class builds instances; it relies on bind's checks and validates
   * nothing itself.
   */
  private FragmentLearnNewBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollLayout, @NonNull ProgressBar progressBar, @NonNull TextView upgradeText, @NonNull View categoryBanner, @NonNull View bannerLayout, @NonNull View renewAdView, @NonNull View timerOfferLayout, @NonNull View examBannerLayout, @NonNull View examCountdownCard, @NonNull View upNextLayout, @NonNull View viewAllLayout, @NonNull View feedbackLayout, @NonNull RecyclerView rvStudyPackages, @NonNull ViewStub emoneyStub, @NonNull ViewStub infinityOptionStub, @NonNull ViewStub referralStub, @NonNull ViewStub adsViewStub, @NonNull GetStartedBlock getStartedBlock, @NonNull MyCoursesSection myCoursesSection, @NonNull MyCoursesLayout myCoursesLayout) {
    this.rootView = rootView;
    this.scrollLayout = scrollLayout;
    // findViewById searches the whole tree, so the container may sit at any depth. Its result,
    // null when the id is absent, goes as is to LearnCongratsBinding.bind. The rootView parameter
    // used here is the object just stored in the field.
    this.congratsLayout = LearnCongratsBinding.bind(rootView.findViewById(R.id.congratsContainer));
    this.progressBar = progressBar;
    this.upgradeText = upgradeText;
    this.categoryBanner = categoryBanner;
    this.bannerLayout = bannerLayout;
    this.renewAdView = renewAdView;
    this.timerOfferLayout = timerOfferLayout;
    this.examBannerLayout = examBannerLayout;
    this.examCountdownCard = examCountdownCard;
    this.upNextLayout = upNextLayout;
    this.viewAllLayout = viewAllLayout;
    this.feedbackLayout = feedbackLayout;
    this.rvStudyPackages = rvStudyPackages;
    this.emoneyStub = emoneyStub;
    this.infinityOptionStub = infinityOptionStub;
    this.referralStub = referralStub;
    this.adsViewStub = adsViewStub;
    this.getStartedBlock = getStartedBlock;
    this.myCoursesSection = myCoursesSection;
    this.myCoursesLayout = myCoursesLayout;
    // scrollView and scrollLayout are one object.
    this.scrollView = scrollLayout;
    // Uses the myCoursesLayout parameter's views, so coursesSection.rvCourses is the same object
    // as myCoursesLayout.rvCourses.
    this.coursesSection = new CoursesSection(myCoursesLayout.rvCourses, myCoursesLayout.enrolledCoursesHeader);
    // findViewById is generic, so the second argument is cast to TextView; a different view class
    // under tvCouponText throws ClassCastException here.
    this.couponBanner = new CouponBanner(rootView.findViewById(R.id.cardCoupon), rootView.findViewById(R.id.tvCouponText),
        rootView.findViewById(R.id.btnCouponAction), rootView.findViewById(R.id.rlCouponContainer));
    // offerSection.clOffer ends up identical to timerOfferLayout.
    this.offerSection = new OfferSection(timerOfferLayout);
    this.recentViewedLayout = rootView.findViewById(R.id.recentViewedLayout);
    this.streakLayout = rootView.findViewById(R.id.streakLayout);
    this.watermarkFooter = rootView.findViewById(R.id.watermarkFooter);
    this.inviteFriendLayout = rootView.findViewById(R.id.inviteFriendLayout);
    this.otherOptionsLayout = rootView.findViewById(R.id.otherOptionsLayout);
    this.emoneyLayout = rootView.findViewById(R.id.emoneyLayout);
  }

  /** The enrolled-courses list and its header. */
  public static final class CoursesSection {
    /**
     * Plain holder with no behaviour; its fields are whatever the constructor received, null
     * included.
     */
    public final RecyclerView rvCourses;
    public final View coursesHeader;

    public CoursesSection(RecyclerView rvCourses, View coursesHeader) {
      this.rvCourses = rvCourses;
      this.coursesHeader = coursesHeader;
    }
  }

  /** The coupon banner shown once the offer section has been seen. */
  public static final class CouponBanner {
    /**
     * When built by this binding, each field is null if its id was not found, since the lookups
     * are unchecked.
     */
    public final View cardCoupon;
    public final TextView tvCouponText;
    public final View btnCouponAction;
    public final View rlCouponContainer;

    public CouponBanner(View cardCoupon, TextView tvCouponText, View btnCouponAction, View rlCouponContainer) {
      this.cardCoupon = cardCoupon;
      this.tvCouponText = tvCouponText;
      this.btnCouponAction = btnCouponAction;
      this.rlCouponContainer = rlCouponContainer;
    }
  }

  /** The offer section (its countdown card). */
  public static final class OfferSection {
    public final View clOffer;

    public OfferSection(View clOffer) {
      this.clOffer = clOffer;
    }
  }

  /**
   * Covariant override returning the FrameLayout top view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learn_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scroll view's id is mScroll, while the field it fills is scrollLayout.
      id = R.id.mScroll;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upgradeText;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.categoryBanner;
      View categoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (categoryBanner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.renewAdView;
      View renewAdView = ViewBindings.findChildViewById(rootView, id);
      if (renewAdView == null) {
        break missingId;
      }

      id = R.id.timerOfferLayout;
      View timerOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerOfferLayout == null) {
        break missingId;
      }

      id = R.id.examBannerLayout;
      View examBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (examBannerLayout == null) {
        break missingId;
      }

      id = R.id.examCountdownCard;
      View examCountdownCard = ViewBindings.findChildViewById(rootView, id);
      if (examCountdownCard == null) {
        break missingId;
      }

      id = R.id.upNextLayout;
      View upNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (upNextLayout == null) {
        break missingId;
      }

      id = R.id.viewAllLayout;
      View viewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      View feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.rvStudyPackages;
      RecyclerView rvStudyPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPackages == null) {
        break missingId;
      }

      id = R.id.emoneyStub;
      ViewStub emoneyStub = ViewBindings.findChildViewById(rootView, id);
      if (emoneyStub == null) {
        break missingId;
      }

      id = R.id.infinityOptionStub;
      ViewStub infinityOptionStub = ViewBindings.findChildViewById(rootView, id);
      if (infinityOptionStub == null) {
        break missingId;
      }

      id = R.id.referralStub;
      ViewStub referralStub = ViewBindings.findChildViewById(rootView, id);
      if (referralStub == null) {
        break missingId;
      }

      id = R.id.adsViewStub;
      ViewStub adsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (adsViewStub == null) {
        break missingId;
      }

      // Start of the first group; these views go together into GetStartedBlock below.
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.stepsRecyclerView;
      RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.hintText;
      View hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.completedCard;
      View completedCard = ViewBindings.findChildViewById(rootView, id);
      if (completedCard == null) {
        break missingId;
      }

      // Built only after all its views were found, so none of its fields is null here.
      GetStartedBlock getStartedBlock = new GetStartedBlock(headerLayout, headingText, messageText, countText, progressIndicator, stepsRecyclerView, infoView, hintText, completedCard);

      // Start of the group held by MyCoursesSection.
      id = R.id.ivViewToggle;
      ImageView ivViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivViewToggle == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.coursesList;
      View coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      MyCoursesSection myCoursesSection = new MyCoursesSection(ivViewToggle, hintView, coursesList);

      // Start of the group passed to MyCoursesLayout.
      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.courseListLayout;
      View courseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseListLayout == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.categoryFilterList;
      View categoryFilterListView = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterListView == null) {
        break missingId;
      }

      id = R.id.categoryFilterDivider;
      View categoryFilterDividerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterDividerView == null) {
        break missingId;
      }

      id = R.id.enrolledCoursesHeader;
      View enrolledCoursesHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (enrolledCoursesHeaderView == null) {
        break missingId;
      }

      id = R.id.enrolledCoursesList;
      View enrolledCoursesListView = ViewBindings.findChildViewById(rootView, id);
      if (enrolledCoursesListView == null) {
        break missingId;
      }

      // The view under R.id.myCoursesSection goes into the MyCoursesLayout field of the same name;
      // it is separate from the MyCoursesSection holder built above.
      id = R.id.myCoursesSection;
      View myCoursesSectionView = ViewBindings.findChildViewById(rootView, id);
      if (myCoursesSectionView == null) {
        break missingId;
      }

      // Uses the eight-argument constructor, so every field of the holder is filled with a view
      // that was checked.
      MyCoursesLayout myCoursesLayout = new MyCoursesLayout(placeholderView, courseListLayout, rvCourses,
          categoryFilterListView, categoryFilterDividerView, enrolledCoursesHeaderView, enrolledCoursesListView,
          myCoursesSectionView);

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new FragmentLearnNewBinding((FrameLayout) rootView, scrollLayout, progressBar, upgradeText, categoryBanner, bannerLayout, renewAdView, timerOfferLayout, examBannerLayout, examCountdownCard, upNextLayout, viewAllLayout, feedbackLayout, rvStudyPackages, emoneyStub, infinityOptionStub, referralStub, adsViewStub, getStartedBlock, myCoursesSection, myCoursesLayout);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }

  /** The views of the getStartedBlock block of the layout. */
  public static final class GetStartedBlock {
    @NonNull
    public final View headerLayout;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final RecyclerView stepsRecyclerView;

    @NonNull
    public final View infoView;

    @NonNull
    public final View hintText;

    @NonNull
    public final View completedCard;

    public GetStartedBlock(@NonNull View headerLayout, @NonNull TextView headingText, @NonNull TextView messageText, @NonNull TextView countText, @NonNull ProgressBar progressIndicator, @NonNull RecyclerView stepsRecyclerView, @NonNull View infoView, @NonNull View hintText, @NonNull View completedCard) {
      this.headerLayout = headerLayout;
      this.headingText = headingText;
      this.messageText = messageText;
      this.countText = countText;
      this.progressIndicator = progressIndicator;
      this.stepsRecyclerView = stepsRecyclerView;
      this.infoView = infoView;
      this.hintText = hintText;
      this.completedCard = completedCard;
    }
  }

  /** The views of the myCoursesSection block of the layout. */
  public static final class MyCoursesSection {
    @NonNull
    public final ImageView ivViewToggle;

    @NonNull
    public final View hintView;

    @NonNull
    public final View coursesList;

    /**
     * Stores the three views as given, with no run-time null check.
     */
    public MyCoursesSection(@NonNull ImageView ivViewToggle, @NonNull View hintView, @NonNull View coursesList) {
      this.ivViewToggle = ivViewToggle;
      this.hintView = hintView;
      this.coursesList = coursesList;
    }
  }

  /** The views of the myCoursesLayout block of the layout. */
  public static final class MyCoursesLayout {
    @NonNull
    public final View placeholderView;

    @NonNull
    public final View courseListLayout;

    @NonNull
    public final RecyclerView rvCourses;

    @NonNull
    public final View categoryFilterList;

    @NonNull
    public final View categoryFilterDivider;

    @NonNull
    public final View enrolledCoursesHeader;

    @NonNull
    public final View enrolledCoursesList;

    @NonNull
    public final View myCoursesSection;

    /**
     * Passes null for the five later views, so with this constructor only the first three fields
     * hold views.
     */
    public MyCoursesLayout(@NonNull View placeholderView, @NonNull View courseListLayout, @NonNull RecyclerView rvCourses) {
      this(placeholderView, courseListLayout, rvCourses, null, null, null, null, null);
    }

    public MyCoursesLayout(@NonNull View placeholderView, @NonNull View courseListLayout, @NonNull RecyclerView rvCourses,
        View categoryFilterList, View categoryFilterDivider, View enrolledCoursesHeader, View enrolledCoursesList,
        View myCoursesSection) {
      this.placeholderView = placeholderView;
      this.courseListLayout = courseListLayout;
      this.rvCourses = rvCourses;
      this.categoryFilterList = categoryFilterList;
      this.categoryFilterDivider = categoryFilterDivider;
      this.enrolledCoursesHeader = enrolledCoursesHeader;
      this.enrolledCoursesList = enrolledCoursesList;
      this.myCoursesSection = myCoursesSection;
    }
  }
}
