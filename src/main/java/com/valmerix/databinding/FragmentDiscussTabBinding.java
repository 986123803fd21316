/*
 * Abstract data-binding base that stores the views of the activity tab, received from a subclass
 * constructor or found by id under the root. Many later fields are second names for views already
 * passed in, so code using either name touches the same object. The class binds no data itself:
 * executeBindings is empty, no field changes are observed, and setVariable forwards to the
 * abstract BaseViewModel overload that subclasses implement.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valmerix.base.BaseViewModel;

import com.valmerix.R;

/**
 * Data binding base for the my-activity tab: holds the views that PracticeQuestionsBinding collects from
 * its layout and hands over in its constructor.
 */
public abstract class FragmentDiscussTabBinding extends ViewDataBinding {
  public final DynamicTestInfinityBottomSheetBinding adBannerPerMonth;

  public final ImageView freeTag;

  public final LinearLayout llDocVideoHeader;

  public final LinearLayout llHeader;

  public final AttemptAgainDialogBinding llWeakTopics;

  public final NestedScrollView scrollView;

  public final RelativeLayout rlPracticeRevise;

  public final RecyclerView rvAttemptTest;

  public final RecyclerView rvDocVideo;

  public final RecyclerView rvPracticeRevise;

  public final RecyclerView rvQuestion;

  public final TextView tvAnswered;

  public final TextView tvAskFirstQuestion;

  public final TextView tvAsked;

  public final TextView tvDetailedAnalysis;

  public final TextView tvDocVideo;

  public final TextView tvDocVideoViewMore;

  public final TextView tvExploreCat;

  public final TextView tvMarkedForReview;

  public final TextView tvNoAttemptTest;

  public final TextView tvNoDocVideo;

  public final TextView tvNoQuestions;

  public final TextView tvPracticeRevise;

  public final TextView tvQuestionViewMore;

  public final TextView tvRated;

  public final TextView tvTakeFirstTest;

  public final TextView tvUnAttemptedTest;

  public final TextView tvUnlockReattempt;

  public final TextView tvUpVoted;

  public final TextView tvViewMoreOthers;

  public final TextView tvViewStudyActivity;

  public final TextView tvViewed;

  public final View vDocVidSeparator;

  public final View vQuestionSeparator;

  public final View vWeekTopicSeparator;

  public final TextView tvViewedDocs;

  public final NestedScrollView nestedScrollView;

  public final PremiumBannerLayoutBinding premiumBanner;

  public final TextView tvNoTests;

  public final LinearLayout llFreePractice;

  public final WeakTopicsLayoutBinding weakTopicsLayout;

  public final RecyclerView viewedRecycler;

  public final View viewedLayout;

  public final View viewMoreButton;

  public final RecyclerView rvAttemptedTests;

  public final RecyclerView rvTimeline;

  public final RecyclerView rvViewedContent;

  public final LinearLayout llViewedContent;

  public final LinearLayout llQuestionFilters;

  public final TextView tvNoViewedContent;

  public final TextView viewMore;

  public final View weakTopicsCard;

  public final EmptyStateBinding emptyState;

  protected FragmentDiscussTabBinding(View root,
      DynamicTestInfinityBottomSheetBinding adBannerPerMonth,
      ImageView freeTag,
      LinearLayout llDocVideoHeader,
      LinearLayout llHeader,
      AttemptAgainDialogBinding llWeakTopics,
      NestedScrollView scrollView,
      RelativeLayout rlPracticeRevise,
      RecyclerView rvAttemptTest,
      RecyclerView rvDocVideo,
      RecyclerView rvPracticeRevise,
      RecyclerView rvQuestion,
      TextView tvAnswered,
      TextView tvAskFirstQuestion,
      TextView tvAsked,
      TextView tvDetailedAnalysis,
      TextView tvDocVideo,
      TextView tvDocVideoViewMore,
      TextView tvExploreCat,
      TextView tvMarkedForReview,
      TextView tvNoAttemptTest,
      TextView tvNoDocVideo,
      TextView tvNoQuestions,
      TextView tvPracticeRevise,
      TextView tvQuestionViewMore,
      TextView tvRated,
      TextView tvTakeFirstTest,
      TextView tvUnAttemptedTest,
      TextView tvUnlockReattempt,
      TextView tvUpVoted,
      TextView tvViewMoreOthers,
      TextView tvViewStudyActivity,
      TextView tvViewed,
      View vDocVidSeparator,
      View vQuestionSeparator,
      View vWeekTopicSeparator) {
    // Calls ViewDataBinding with a null binding component and zero local fields to observe, which
    // matches onFieldChange never reacting.
    super((Object) null, root, 0);
    this.adBannerPerMonth = adBannerPerMonth;
    this.freeTag = freeTag;
    this.llDocVideoHeader = llDocVideoHeader;
    this.llHeader = llHeader;
    this.llWeakTopics = llWeakTopics;
    this.scrollView = scrollView;
    this.rlPracticeRevise = rlPracticeRevise;
    this.rvAttemptTest = rvAttemptTest;
    this.rvDocVideo = rvDocVideo;
    this.rvPracticeRevise = rvPracticeRevise;
    this.rvQuestion = rvQuestion;
    this.tvAnswered = tvAnswered;
    this.tvAskFirstQuestion = tvAskFirstQuestion;
    this.tvAsked = tvAsked;
    this.tvDetailedAnalysis = tvDetailedAnalysis;
    this.tvDocVideo = tvDocVideo;
    this.tvDocVideoViewMore = tvDocVideoViewMore;
    this.tvExploreCat = tvExploreCat;
    this.tvMarkedForReview = tvMarkedForReview;
    this.tvNoAttemptTest = tvNoAttemptTest;
    this.tvNoDocVideo = tvNoDocVideo;
    this.tvNoQuestions = tvNoQuestions;
    this.tvPracticeRevise = tvPracticeRevise;
    this.tvQuestionViewMore = tvQuestionViewMore;
    this.tvRated = tvRated;
    this.tvTakeFirstTest = tvTakeFirstTest;
    this.tvUnAttemptedTest = tvUnAttemptedTest;
    this.tvUnlockReattempt = tvUnlockReattempt;
    this.tvUpVoted = tvUpVoted;
    this.tvViewMoreOthers = tvViewMoreOthers;
    this.tvViewStudyActivity = tvViewStudyActivity;
    this.tvViewed = tvViewed;
    this.vDocVidSeparator = vDocVidSeparator;
    this.vQuestionSeparator = vQuestionSeparator;
    this.vWeekTopicSeparator = vWeekTopicSeparator;
    // From here on, views come from root.findViewById, which returns null when the id is absent,
    // so these fields can be null even where the constructor parameters are not.
    this.tvViewedDocs = root.findViewById(R.id.tvViewedDocs);
    this.nestedScrollView = scrollView;
    // The lookup result goes straight into the include's bind, so how a missing premiumBanner id
    // is handled depends on that nested binding.
    this.premiumBanner = PremiumBannerLayoutBinding.bind(root.findViewById(R.id.premiumBanner));
    this.tvNoTests = root.findViewById(R.id.tvNoTests);
    this.llFreePractice = root.findViewById(R.id.llFreePractice);
    this.weakTopicsLayout = WeakTopicsLayoutBinding.bind(root.findViewById(R.id.weakTopicsLayout));
    // viewedRecycler, and rvViewedContent below, are both the rvDocVideo object, so an adapter set
    // through any of the three names appears through all of them.
    this.viewedRecycler = rvDocVideo;
    // viewedLayout and llViewedContent resolve the same id, one typed as View and one as
    // LinearLayout. The generic findViewById casts on the LinearLayout assignment, so a view of
    // any other type at that id throws ClassCastException.
    this.viewedLayout = root.findViewById(R.id.llViewedContent);
    // viewMoreButton is tvDocVideoViewMore, and rvAttemptedTests and rvTimeline below are
    // rvAttemptTest and rvQuestion, which gives each of those views a second name.
    this.viewMoreButton = tvDocVideoViewMore;
    this.rvAttemptedTests = rvAttemptTest;
    this.rvTimeline = rvQuestion;
    this.rvViewedContent = rvDocVideo;
    this.llViewedContent = root.findViewById(R.id.llViewedContent);
    this.llQuestionFilters = root.findViewById(R.id.llQuestionFilters);
    this.tvNoViewedContent = root.findViewById(R.id.tvNoViewedContent);
    this.viewMore = root.findViewById(R.id.viewMore);
    this.weakTopicsCard = root.findViewById(R.id.weakTopicsCard);
    this.emptyState = EmptyStateBinding.bind(root.findViewById(R.id.emptyState));
  }

  /** Sets the layout variable with the given id; false when this layout has no such variable. */
  public abstract boolean setVariable(int variableId, BaseViewModel variable);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The cast throws ClassCastException for any variable that is not a BaseViewModel; null passes
    // the cast and reaches the abstract overload as null.
    return setVariable(variableId, (BaseViewModel) variable);
  }

  /**
   * Empty: no binding expressions are evaluated, so views change only when code sets them
   * directly.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the framework that no observed field changed, so nothing is rebound.
    return false;
  }

  // The practice and weak-topic sections under the names the activity tab's loaders use.
  public TextView getPracticeHeader() {
    return tvPracticeRevise;
  }

  public RecyclerView getPracticeRecycler() {
    return rvPracticeRevise;
  }

  public View getWeakTopicsView() {
    // Returns the root view of the included llWeakTopics binding, not the binding itself.
    return llWeakTopics.getRoot();
  }
}
