package com.valmerix.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

public final class FragmentRecommendedTestBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView cvDynamicTestOthers;

  public final CardView cvMarkedForReview;

  public final CardView cvUnAttemptedTest;

  public final LinearLayout contentLayout;

  public final InfinityBannerFaqBinding llInfinityBanner;

  public final LinearLayout nodata;

  public final NoInternetBinding2 llPlaceHolder;

  public final LinearLayout llPopularTests;

  public final LinearLayout llRecommendedTests;

  public final LinearLayout shimmerLayout;

  public final RecyclerView rvPopularTests;

  public final RecyclerView rvRecommendedTests;

  public final TextView tvPopularTest;

  public final TextView tvQuotes;

  public final Button button;

  public final View hintView;

  public final HomeContentBinding homeContent;

  public final ImageView ivIndicator;

  public final View offerLayout;

  public final TextView messageText;

  public final View submitButton;

  public final CardView planCard;

  public final TextView tvViewPlans;

  public final View shadowView;

  public final LayoutEmptyBinding layoutLoading;

  public final ProgressBar progressBar;

  public final View layoutPaymentOptions;

  public final View layoutFailed;

  public final Button btnRetry;

  public final View mContVModel;

  public final EditText upiLayout;

  public final TextView upiInput;

  public final TextView nameEdit;

  public final EditText nameLayout;

  public final TextView emailEdit;

  public final EditText emailLayout;

  public final TextView phoneEdit;

  public final EditText phoneLayout;

  public final TextView tvVisitApp;

  public final View paymentSuccess;

  public final SubCourseCardPaymentBinding cardBinding;

  public final TextView tvShareCode;

  public final View viewSeparator;

  public final TextView tvLearnEarn;

  public final ImageView ivIcon;

  public final TextView tvCopyCode;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  public final NoInternetBinding2 placeholder;

  public final TextView tvNumber;

  public final RecyclerView rvSearchResults;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvSearchResultCount;

  public final RecyclerView recyclerView;

  public final TextView tvOk;

  public final TextView tvFreeTests;

  public final TextView couponCodeText;

  public final View upgradeText;

  public final View applyText;

  public final View backgroundImage;

  public final View couponTopImage;

  public final View toolbar;

  public final View onlyMemberView;

  public final View multipleMembersView;

  public final TextView tvParticipantCount;

  public final RecyclerView rvParticipants;

  public final View adLayout;

  public final View adText;

  public final View adImage;

  public final View hideIcon;

  public final View arrow;

  public final View contentView;

  public final View bottomView;

  public final View lrQuestionTimeShimmer;

  public final View vStartQuizShimmer;

  public final TextView tvStartQuiz;

  public final View lrTestDetail;

  public final TextView tvTotalQuestions;

  public final TextView tvTestName;

  public final TextView tvTotalMarks;

  public final TextView tvTime;

  public final View includedLayout;

  public final View sectionPlaceholder;

  public final Button btnNext;

  public final TextView tvCourseTypeTag2;

  public final LinearLayout llBuyNow;

  public final ShimmerLayoutBinding shimmer;

  public final View errorLayout;

  public final View loadingLayout;

  public final TextView nextButton;

  public final ViewPager viewPager;

  public final TextView tvViewed;

  public final TextView tvNotViewed;

  public final RecyclerView rvVideos;

  public final EmptyStateBinding emptyState;

  public final View mainContent;

  public final View layoutContent;

  public final TextView tvLoadingMessage;

  public final TextView actionButton;

  public final View questionPager;

  public final View paymentCard;

  public final View bioText;

  public final View readMore;

  public final RecyclerView secondView;

  public final WebView webView;

  public final RecyclerView optionsListView;

  public final View paymentOptionsLayout;

  public final View optionsInclude;

  public final CardView cardPayment;

  public final View walletLayout;

  public final PlansLayoutBinding plansLayout;

  public final View actions;

  public final View thumbnail;

  public final View playButton;

  public final View optionsLayout;

  public final View answerLayout;

  public final View loadingIndicator;

  public final TextView tvAnswer;

  public final WebView webViewAnswer;

  public final View answerActionsLayout;

  public final View viewAllContainer;

  public final View drawerLayout;

  public final View bannerHolder;

  public final RecyclerView purchasesList;

  public final TextView viewAllButton;

  public final View fiveMinuteLayout;

  public final ImageView cardLayout;

  public final View loadingView;

  public final RecyclerView rvSavedContent;

  public final TextView tvViewAll;

  public final View countsLayout;

  public final TextView tvDocCount;

  public final TextView tvVideoCount;

  public final InfinityBinding headerLayout;

  public final TextView tvAllTab;

  public final TextView tvDocsTab;

  public final TextView tvVideosTab;

  public final View successLayout;

  public final View congratsBinding;

  public final View adBanner;

  public final View loadMoreLayout;

  public final ProgressBar progressView;

  public final LayoutEmptyBinding emptyStateLayout;

  public final TextView tvDocsViewedDesc;

  public final View plansBarLayout;

  public final View loadingContainer;

  public final View contentContainer;

  public final View emptyView;

  public final View retryButton;

  public final View latstAchievments;

  public final RecyclerView rvStreakLeaderBoard;

  public final CardView cvLearningStats;

  public final TextView tvTotalDocs;

  public final TextView tvLabelDocuments;

  public final TextView tvTotalTests;

  public final TextView tvLabelTests;

  public final TextView tvTotalDays;

  public final TextView tvLongestStreak;

  public final View applause;

  public final LinearLayout llLearningTime;

  public final LinearLayout llTestAttempted;

  public final LinearLayout llDocVideoViewed;

  public final View reactivateStreak;

  public final TextView tvnDays;

  public final LottieAnimationView fireAnimation;

  public final TextView tvStreakCount;

  public final StreakProgressBinding streakProgress;

  public final View firstDay;

  public final View contentMain;

  public final View countsProgressBar;

  public final TextView learningTimeText;

  public final TextView viewsCountText;

  public final View retryVideoLayout;

  public final LinearLayout llEndScreen;

  public final NoInternetBinding2 placeHolder;

  public final TextView tvPercentage;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final ScrollView scrollView;

  public final View layoutExams;

  public final RecyclerView rvCategories;

  public final RecyclerView rvParentCategories;

  public final View layoutEmpty;

  public final View layoutCourseHeader;

  public final StoreFragmentBannerBinding infinityAdLayout;

  public final StoreFragmentBannerBinding infinityAdBanner;

  public final View coursesSection;

  public final View reminderSlots;

  public final CardView cardDetails;

  public final View placeholderView;

  public final View viewCourseButton;

  public final ImageView ivCopy;

  public final TextView resultDisplay;

  public final View includedBinding;

  public final View nextContent;

  public final View noRelevantAnswerLayout;

  public final View topBar;

  public final View bottomBar;

  public final View contentFrame;

  public final View timelineLayout;

  public final View unlockAdLayout;

  public final ImageView ivThumbnail;

  public final View layoutCard;

  public final View layoutInternational;

  public final RadioButton rbCurrency;

  public final TextView tvCurrency;

  public final LinearLayout llCurrency;

  public final View secondCard;

  public final TextView titleSection;

  public final View viewMoreLayout;

  public final View sectionBar;

  public final RecyclerView rvChapters;

  public final PlaceholderLayoutBinding placeholderLayout;

  public final TextView tvUserName;

  public final TextView tvFollow;

  public final View secondaryButton;

  public final TextView tvProfileDetails;

  public final View aboutContainer;

  public final TextView tvAbout;

  public final View aboutToggle;

  public final View infinityBadge;

  public final ImageView ivProfileImage;

  public final TabLayout tabLayout;

  public final View paymentSuccessLayout;

  public final View homeBinding;

  public final TextView proceedButton;

  public final View upiSection;

  public final View askQuestionButton;

  public final View notViewedFilter;

  public final View viewedFilter;

  public final TextView tvViewMore;

  public final LinearLayout llOthers;

  public final TextView tvChapterMenu;

  public final View firstView;

  public final HomeBinding adBinding;

  public final TextView tvLearningTime;

  public final TextView tvPlanExpiry;

  public final TextView offerTimerText;

  public final View loadingOverlay;

  public final View paymentLayout;

  public final View content;

  public final View plansBarContainer;

  public final FragmentQuizSolutionBinding scoreLayout;

  public final RecyclerView bundleRecyclerView;

  public final View bundleContainer;

  public final View trendingLayout;

  public final View streakLayout;

  public final EditText etLocation;

  public final NoInternetBinding loader;

  public final TextView tvLocateMe;

  public final View otherOptionsButton;

  public final View bundleInfo;

  public final View recommendedDocsLayout;

  public final View recommendedTestsLayout;

  public final RecyclerView docsRecyclerView;

  public final RecyclerView testsRecyclerView;

  public final View revisionStub;

  public final SwipeRefreshLayout refreshView;

  public final View payButton;

  public final View bottomLayout;

  public final View walletPayment;

  public final NoInternetBinding progressLayout;

  public final SearchExamBinding searchBinding;

  public final View bottomDivider;

  public final View firstAction;

  public final View secondAction;

  public final View coursesContainer;

  public final CardView plansCard;

  public final TextView plansButton;

  public final TextView searchInput;

  public final LinearLayout contentRecycler;

  public final View footerLoader;

  public final View errorMessage;

  public final CourseContentBinding tvTimer;

  public final RecyclerView categoryRecycler;

  public final RecyclerView subCategoryRecycler;

  public final View noResultsView;

  public final View homeLayout;

  public final View limitReachedLayout;

  public final View examBannerLayout;

  public final View resultView;

  public final View resultOverlay;

  public final RecyclerView rvCourses;

  public final ViewPager vPagerFlashCard;

  public final ProgressBar linearPgBar;

  public final TextView tvSeeMore;

  public final RecyclerView rvBuyTogether;

  public final View okayButton;

  public final HomeContentBinding2 titleText;

  public final View quotesLayout;

  public final View expandableListView;

  public final View materialTextView3;

  public final View signUpButton;

  public final TextView signInButton;

  public final View googleCard;

  public final View countryCodePicker;

  public final View searchBar;

  public final ConstraintLayout clearButton;

  public final View courseExpandableList;

  public final View coursesLayout;

  public final View coursesHeader;

  public final View exploreLayout;

  public final View upNextChapter;

  public final ComparisonBinding comparisonChart;

  public final View navButton;

  public final EditText etFeedback;

  public final CheckBox rgRating;

  public final TextView tvPlanPrice;

  public final TextView tvCorrectCount;

  public final View summary;

  public final TextView tvIncorrectCount;

  public final TextView tvAttemptedPercent;

  public final TextView tvAttemptedInfo;

  public final TextView tvUnattemptedCount;

  public final View layoutAccuracy;

  public final TextView tvAccuracy;

  public final TextView tvAccuracyInfo;

  public final TextView tvScoreLarge;

  public final CardView cvIncorrectQuestionsTest;

  public final View layoutPercentage;

  public final TextView tvGreeting;

  public final TextView tvSuggestion;

  public final ImageView ivSuggestion;

  public final TextView tvRank;

  public final View layoutRank;

  public final TextView tvPercentile;

  public final TextView tvPercentileInfo;

  public final View layoutPercentile;

  public final TextView tvPercentageInfo;

  public final TextView tvTimeInfo;

  public final TextView tvTimeTaken;

  public final View layoutTime;

  public final View layoutRating;

  public final RatingBinding ratingBar;

  public final View layoutLeaderboard;

  public final View layoutFriendLeaderboard;

  public final View layoutCardPayment;

  public final LinearLayout llSearchContent;

  public final LinearLayout llSearchTest;

  public final ProgressBar pbDoc;

  public final LinearLayout llPackages;

  public final RecyclerView rvStudyPackages;

  public final View tenMinuteLayout;

  public final View fifteenMinuteLayout;

  public final View fiveMinuteRadio;

  public final View tenMinuteRadio;

  public final View fifteenMinuteRadio;

  public final View myCoursesLayout;

  public final CardView viewPlansCard;

  public final View practiceReviewLayout;

  public final View weakTopicsCard;

  public final EmptyStateBinding emptyLayout;

  public final ListView listSection;

  public final View headerSection;

  public final View footerSection;

  public final TextView tvDayStreak;

  public final View dailyStreak;

  public final View streakHeader;

  public final View overlayView;

  public final View overlayBackground;

  public final View showMoreView;

  public final View categoryBanner;

  public final View statsLayout;

  public final View footerLayout;

  public final View leaderboardLayout;

  public final RecyclerView leaderboardRecycler;

  public final View friendsLeaderboardLayout;

  public final RecyclerView friendsLeaderboardRecycler;

  public final View statusLayout;

  public final View unlockBlockImage;

  public final View oldRecommendationsLayout;

  public final RecyclerView oldRecommendationsRecycler;

  public final TextView tvPractice;

  public final TextView tvTest;

  public final TextView tvPracticeTitle;

  public final RecyclerView rvPracticeList;

  public final TextView tvStart;

  public final View viewMoreCoursesText;

  public final View viewMoreCoursesLayout;

  public final View topCoursesLayout;

  public final RecyclerView rvExtraCourses;

  public final View courseContainer;

  public final TextView tvFilterTitle;

  public final ConstraintLayout classGroupNameInput;

  public final CardView cardView;

  public final ListView lvMainCategories;

  public final RecyclerView rvSubCategories;

  public final RecyclerView rvMainCategories;

  public final TextView tvCategoryTitle;

  public final ImageView ivPackageImage;

  public final TextView tvPackageName;

  public final View nScrollView;

  public final RecyclerView rvRecommendedContent;

  public final TextView tvViewallBuyTogether;

  public final TextView viewPlansText;

  public final TextView tvCategory2;

  public final TextView tvCategory1;

  public final TextView tvCategoryName3;

  public final RecyclerView elvEntranceExams1;

  public final LinearLayout llEmptyView;

  public final View thirdView;

  public final View bannerLayout;

  public final View bannerCard;

  public final View filterIndicator;

  public final TextView tvSelectedFilter;

  public final View topClassesTitle;

  public final View topClassesList;

  public final View topClassesLayout;

  public final View container;

  public final View courseFilterLayout;

  public final View courseFilterButton;

  public final View unenrollOverlay;

  public final View rateCourseLayout;

  public final View testModeOption;

  public final PlaceholderLayoutBinding layoutTestResult;

  public final View includeHeader;

  public final View stickyHeader;

  public final View layoutResultContent;

  public final TextView tvSectionWise;

  public final RecyclerView rvSections;

  public final TextView tvCorrect;

  public final FragmentQuizScoreBinding layoutScoreSummary;

  public final TextView tvIncorrect;

  public final TextView tvUnattempted;

  public final TextView tvAttemptPercent;

  public final TextView tvAttemptedCount;

  public final TextView tvScoreTotal;

  public final View layoutImproveScore;

  public final View layoutReattempt;

  public final View layoutImprove;

  public final View layoutCongrats;

  public final TextView tvFeedback;

  public final ImageView ivFeedback;

  public final TextView tvPercentageCompare;

  public final TextView tvTimeCompare;

  public final TextView tvAccuracyCompare;

  public final View layoutFeedback;

  public final View layoutRateTest;

  public final View myCoursesSection;

  public final CardView cvAddExam;

  public final CardView cvViewPlans;

  public final View viewShadow;

  public final RecyclerView rvSolution;

  public final TextView tvExpandCollapse;

  public final TextView tvQuestionCount;

  public final View feedbackInput;

  public final FrameLayout floatingPromo;

  public final ActivityDynamicPopularTestBinding llNoDataView;

  public final ScrollView scrollTarget;

  public final View upNextLayout;

  public final LinearLayout llDoc;

  public final LinearLayout llCourse;

  public final LinearLayout llTest;

  public final LinearLayout llQuestion;

  public final LinearLayout llAnswer;

  public final LinearLayout llFilter;

  public final TextView tvDoc;

  public final TextView tvCourse;

  public final TextView tvQuestion;

  public final View examCountdownCard;

  public final View selectedCategoryLayout;

  public final View entranceExamList;

  public final View viewAllLayout;

  public final TextView currentStreakText;

  public final View viewAllText;

  public final View practiceLevels;

  public final TextView readTimeText;

  public final View chartContainer;

  public final TextView questionCountText;

  public final View noInternetView;

  public final View popularTestsLayout;

  public final RecyclerView popularTestsRecycler;

  public final View enrolledLayout;

  public final View enrollButton;

  public final View enrollContainer;

  public final View topEducatorsLayout;

  public final View viewMoreEducatorsLayout;

  public final LinearLayout llNoResults;

  public final View includeNoResults;

  public final RecyclerView rvContents;

  public final RadioButton rbDocs;

  public final RadioButton rbVideos;

  public final View typeFilterLayout;

  public final LayoutReferralCodeBinding l;

  public final View contentBinding;

  public final CardView cvViewMore1;

  public final TextView tvViewMore1;

  public final LinearLayout llTopCourses;

  public final View vTopCourse;

  public final View lrShimmer;

  public final LinearLayout llBuyTogether;

  public final View adsViewStub;

  public final View getStartedBlock;

  public final CardView cardGoPremium;

  public final TextView tvGoPremium;

  public final View correctIncorrectCard;

  public final View correctIncorrectTitle;

  public final View correctIncorrectDivider;

  public final View bannerView;

  public final View lineChartCard;

  public final View lineChartTitle;

  public final View barChartCard;

  public final View barChartTitle;

  public final View testStatsCard;

  public final View lockedLayout;

  public final View unlockView;

  public final View upgradeLayout;

  public final View premiumLayout;

  public final View statsRecyclerView;

  public final View statsTitle;

  public final View loaderLayout;

  public final TextView studentsLearningText;

  public final TextView ratingsText;

  public final FragmentQuizScoreBinding rankGraph;

  public final EnrolledCourseBinding rankSeek;

  public final TextView viewMore;

  public final GiftProgressBinding challenge;

  public final TextView tvLearningDayValue;

  public final TextView tvBestStreakValue;

  public final RelativeLayout rlLearningTimeStreak;

  public final RelativeLayout rlLearningDayStreak;

  public final RelativeLayout rlBestStreak;

  public final View m;

  public final View j;

  public final View h;

  public final TextView w;

  public final TextView y;

  public final View k;

  public final View z;

  public final TextView u;

  public final RecyclerView q;

  public final RecyclerView r;

  public final View planLayout;

  public final InfinityBinding infinityLayout;

  public final View promoLayout;

  public final View subscriptionLayout;

  public final View infinityTimerLayout;

  public final LayoutEmptyBinding testSeriesLayout;

  public final View offerBanner;

  public final PlayStoreRatingBinding playStoreRating;

  public final View ratingLayout;

  public final View secondaryView;

  public final View commentContainer;

  public final View ratingView;

  public final View feedbackLayout;

  public final LinearLayout llCollapsed;

  public final LinearLayout paymentSuccessContainer;

  public final View notAttemptedFilter;

  public final View attemptedFilter;

  public final View contentList;

  public final View improveLayout;

  public final ExploreCourseBinding exploreCourseLayout;

  public final TextView tvFree;

  public final ConstraintLayout clickArea;

  public final RadioButton radioButton;

  public final LottieAnimationView animationView;

  public final View courseSection;

  public final LayoutEmptyBinding connectBlock;

  public final View recentlyViewedLayout;

  public final LayoutEmptyBinding scheduleCallBlock;

  public final View watermarkFooter;

  public final WebsitePromoBinding websitePromo;

  public final View streaksLayout;

  public final View otherOptionsLayout;

  public final PdfFeedbackBinding emoneyBlock;

  public final LayoutEmptyBinding improveWeakness;

  public final View phoneEditText;

  public final View unviewedFilter;

  public final View referralCodeLayout;

  public final View internationalPlanSection;

  public final View inrPlanSection;

  public final ReportUserDialogBinding exitPopupLayout;

  public final View moreOptionsLayout;

  public final View moreOptionsButton;

  public final TextView payNowText;

  public final View planDetails;

  public final View courseList;

  public final View paymentWebView;

  public final CardView cardRazorPay;

  public final View upiRazorPayOptions;

  public final RecyclerView netBankingList;

  public final InternationalOptionsBinding internationalOptions;

  public final EditText payNowButton;

  public final TextView orderTotalLabel;

  public final TextView promotionLabel;

  public final TextView amountLabel;

  public final View bundleBinding;

  public final View planScroll;

  public final ShimmerFrameLayout shimmerPayButton;

  public final View includesLayout;

  public final TextView unlockText;

  public final TextView planTitle;

  public final TextView tvProceedToPayment;

  public final View couponLayout;

  public final View discountLabel;

  public final TextView couponText;

  public final View couponInputLayout;

  public final View depthEffectView;

  public final TextView cardContainer;

  public final CardView cardInput;

  public final TextView cvvLayout;

  public final TextView fullNameText;

  public final TextView dateText;

  public final View dayLayout;

  public final ImageView ivCourseImage;

  public final TextView tvCost;

  public final LinearLayout llDocuments;

  public final TextView tvDocumentCount;

  public final LinearLayout llTests;

  public final TextView tvTestCount;

  public final TextView tvLabelLecture;

  public final TextView tvLectureCount;

  public final LinearLayout llLecture;

  public final View mCardView;

  public final View secondaryCard;

  public final ImageView imageView;

  public final View footerText;

  public final HomeContentBinding subtitleText;

  public final TextView bodyText;

  public final TextView claimOfferText;

  public final ImageView offerImage;

  public final View unlockCourseText;

  public final View strikePriceText;

  public final View finalPriceText;

  public final TextView learnEarnText;

  public final TextView earnText;

  public final View couponCodeLayout;

  public final CardView cardRoot;

  public final View userImage;

  public final TextView userNameText;

  public final View adminText;

  public final TextView tvPlanShortMessage;

  public final TextView tvPlanCostPrice;

  public final ImageView ivPlanBestValue;

  public final View userInput;

  public final View message;

  public final View verifyCard;

  public final ImageView image;

  public final View lockLabel;

  public final TextView paymentPrice;

  public final View secondaryText;

  public final TextView secondaryViewMore;

  public final TextView textView;

  public final TextView tvTestFilter;

  public final ImageView ivLocked;

  public final TextView payText;

  public final TextView titleView;

  public final View acceptButton;

  public final View headerView;

  public final View nodataView;

  public final View mScroll;

  public final RecyclerView rvCourseContents;

  public final View divider;

  public final TextView titleWebView;

  public final View upvoteLayout;

  public final View actionsLayout;

  public final View bodyWebView;

  public final TextView upvoteText;

  public final View itemLayout;

  public final TextView practiceModeButton;

  public final TextView oneTimeModeButton;

  public final ConstraintLayout closeButton;

  public final TextView tvUploadedBy;

  public final TextView tvContentViews;

  public final TextView tvContentRating;

  public final ImageView ivIconImage;

  public final RelativeLayout rlVideoPreview;

  public final ImageView ivVideoPreview;

  public final TextView tvChapterName;

  public final TextView tvChapterNumber;

  public final TextView shortMessage;

  public final TextView costPrice;

  public final View bestValueIcon;

  public final TextView popularBadge;

  public final TextView price;

  public final TextView planMessage;

  public final TextView perMonth;

  public final View attemptText;

  public final TextView tvInfinityTitle;

  public final Spinner spaceLayout;

  public final View containerLayout;

  public final TextView quotesText;

  public final View markForReviewIcon;

  public final View cancelButton;

  public final View reportButton;

  public final RelativeLayout rlIcons;

  public final TextView tvContentTitle;

  public final TextView tvExploreTitle;

  public final RelativeLayout rlRoot;

  public final View studyReminderText;

  public final TextView tvQuizTitle;

  public final RelativeLayout rlVidIcon;

  public final TextView tvTotalTime;

  public final TextView tvTotalQuestion;

  public final ImageView ivTest;

  public final ImageView ivTestIcon;

  public final View vDivider;

  public final RelativeLayout rlImgIcon;

  public final View expandableText;

  public final ShimmerFrameLayout shimmerView;

  public final TextView tvStartLearning;

  public final TextView tvDay;

  public final TextView tvDate;

  public final TextView tvTstCount;

  public final LinearLayout llVideos;

  public final TextView tvVidCount;

  public final TextView tvLabelVideos;

  public final View vSeparator;

  public final RecyclerView rvChildStudy;

  public final RelativeLayout rlNoMoreActivities;

  public final RelativeLayout rlMainItem;

  public final CardView cvStudyParent;

  public final View lrStreakDetail;

  public final TextView tvContentCount;

  public final View lrNoaActivity;

  public final TextView tvStrk;

  public final View dotView;

  public final View rootLayout;

  public final TextView nameAndActionText;

  public final View userActionLayout;

  public final View separator;

  public final View saveLayout;

  public final TextView saveText;

  public final TextView tvQuestionNumber;

  public final TextView tvQlevel;

  public final TextView tvQuestionState;

  public final ImageView ivMarkForReview;

  public final CheckBox checkFaqText;

  public final View feedbackIcon;

  public final RecyclerView rvContent;

  public final TextView tvChapterTitle;

  public final View hideReferralIcon;

  public final View whatsAppShareText;

  public final TextView valmeRixShareText;

  public final View shareHeaderText;

  public final TextView tvUnlockCourses;

  public final TextView tvCatName;

  public final ConstraintLayout clContainer;

  public final TextView text;

  public final View showMore;

  public final TextView laterText;

  public final TextView mainText;

  public final TextView subText;

  public final ImageView bannerImage;

  public final TextView title;

  public final View secondaryRoot;

  public final RecyclerView rvSubCourses;

  public final ImageView ivArrow;

  public final FragmentUnattemptedTestBinding includeLoader;

  public final View faqsText;

  public final CheckBox fourthView;

  public final View courseRootView;

  public final LinearLayout llOptionC;

  public final View bChekTapNext;

  public final Spinner space;

  public final LinearLayout llOneTimeButtonLayout;

  public final LinearLayout llOptionLayout;

  public final LinearLayout llGroup;

  public final EditText etAnswer;

  public final LinearLayout llSolution;

  public final WebView wvQuestion;

  public final LinearLayout llOptionALayout;

  public final TextView tvOptionA;

  public final WebView wvOptionA;

  public final LinearLayout llOptionBLayout;

  public final TextView tvOptionB;

  public final WebView wvOptionB;

  public final LinearLayout llOptionCLayout;

  public final TextView tvOptionC;

  public final WebView wvOptionC;

  public final LinearLayout llOptionDLayout;

  public final TextView tvOptionD;

  public final WebView wvOptionD;

  public final LinearLayout llOptionELayout;

  public final TextView tvOptionE;

  public final WebView wvOptionE;

  public final Button btnCheck;

  public final WebView webViewSolution;

  public FragmentRecommendedTestBinding(RelativeLayout rootView, CardView cvDynamicTestOthers, CardView cvMarkedForReview, CardView cvUnAttemptedTest, LinearLayout contentLayout, InfinityBannerFaqBinding llInfinityBanner, LinearLayout nodata, NoInternetBinding2 llPlaceHolder, LinearLayout llPopularTests, LinearLayout llRecommendedTests, LinearLayout shimmerLayout, RecyclerView rvPopularTests, RecyclerView rvRecommendedTests, TextView tvPopularTest, TextView tvQuotes) {
    this.rootView = rootView;
    this.cvDynamicTestOthers = cvDynamicTestOthers;
    this.cvMarkedForReview = cvMarkedForReview;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
    this.contentLayout = contentLayout;
    this.llInfinityBanner = llInfinityBanner;
    this.nodata = nodata;
    this.llPlaceHolder = llPlaceHolder;
    this.llPopularTests = llPopularTests;
    this.llRecommendedTests = llRecommendedTests;
    this.shimmerLayout = shimmerLayout;
    this.rvPopularTests = rvPopularTests;
    this.rvRecommendedTests = rvRecommendedTests;
    this.tvPopularTest = tvPopularTest;
    this.tvQuotes = tvQuotes;
    this.button = rootView.findViewById(R.id.button);
    this.hintView = rootView.findViewById(R.id.hintView);
    View homeContentView = rootView.findViewById(R.id.homeContent);
    this.homeContent = homeContentView != null ? HomeContentBinding.bind(homeContentView) : null;
    this.ivIndicator = rootView.findViewById(R.id.ivIndicator);
    this.offerLayout = rootView.findViewById(R.id.offerLayout);
    this.messageText = rootView.findViewById(R.id.messageText);
    this.submitButton = rootView.findViewById(R.id.submitButton);
    this.planCard = rootView.findViewById(R.id.planCard);
    this.tvViewPlans = rootView.findViewById(R.id.tvViewPlans);
    this.shadowView = rootView.findViewById(R.id.shadowView);
    View layoutLoadingView = rootView.findViewById(R.id.layoutLoading);
    this.layoutLoading = layoutLoadingView != null ? LayoutEmptyBinding.bind(layoutLoadingView) : null;
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.layoutPaymentOptions = rootView.findViewById(R.id.layoutPaymentOptions);
    this.layoutFailed = rootView.findViewById(R.id.layoutFailed);
    this.btnRetry = rootView.findViewById(R.id.btnRetry);
    this.mContVModel = rootView.findViewById(R.id.mContVModel);
    this.upiLayout = rootView.findViewById(R.id.upiLayout);
    this.upiInput = rootView.findViewById(R.id.upiInput);
    this.nameEdit = rootView.findViewById(R.id.nameEdit);
    this.nameLayout = rootView.findViewById(R.id.nameLayout);
    this.emailEdit = rootView.findViewById(R.id.emailEdit);
    this.emailLayout = rootView.findViewById(R.id.emailLayout);
    this.phoneEdit = rootView.findViewById(R.id.phoneEdit);
    this.phoneLayout = rootView.findViewById(R.id.phoneLayout);
    this.tvVisitApp = rootView.findViewById(R.id.tvVisitApp);
    this.paymentSuccess = rootView.findViewById(R.id.paymentSuccess);
    View cardBindingView = rootView.findViewById(R.id.cardBinding);
    this.cardBinding = cardBindingView != null ? SubCourseCardPaymentBinding.bind(cardBindingView) : null;
    this.tvShareCode = rootView.findViewById(R.id.tvShareCode);
    this.viewSeparator = rootView.findViewById(R.id.viewSeparator);
    this.tvLearnEarn = rootView.findViewById(R.id.tvLearnEarn);
    this.ivIcon = rootView.findViewById(R.id.ivIcon);
    this.tvCopyCode = rootView.findViewById(R.id.tvCopyCode);
    this.mSwipeRefreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
    View placeholderView = rootView.findViewById(R.id.placeholder);
    this.placeholder = placeholderView != null ? NoInternetBinding2.bind(placeholderView) : null;
    this.tvNumber = rootView.findViewById(R.id.tvNumber);
    this.rvSearchResults = rootView.findViewById(R.id.rvSearchResults);
    this.swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    this.tvSearchResultCount = rootView.findViewById(R.id.tvSearchResultCount);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.tvOk = rootView.findViewById(R.id.tvOk);
    this.tvFreeTests = rootView.findViewById(R.id.tvFreeTests);
    this.couponCodeText = rootView.findViewById(R.id.couponCodeText);
    this.upgradeText = rootView.findViewById(R.id.upgradeText);
    this.applyText = rootView.findViewById(R.id.apply_text);
    this.backgroundImage = rootView.findViewById(R.id.backgroundImage);
    this.couponTopImage = rootView.findViewById(R.id.couponTopImage);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.onlyMemberView = rootView.findViewById(R.id.onlyMemberView);
    this.multipleMembersView = rootView.findViewById(R.id.multipleMembersView);
    this.tvParticipantCount = rootView.findViewById(R.id.tvParticipantCount);
    this.rvParticipants = rootView.findViewById(R.id.rvParticipants);
    this.adLayout = rootView.findViewById(R.id.adLayout);
    this.adText = rootView.findViewById(R.id.adText);
    this.adImage = rootView.findViewById(R.id.adImage);
    this.hideIcon = rootView.findViewById(R.id.hideIcon);
    this.arrow = rootView.findViewById(R.id.arrow);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.bottomView = rootView.findViewById(R.id.bottomView);
    this.lrQuestionTimeShimmer = rootView.findViewById(R.id.lrQuestionTimeShimmer);
    this.vStartQuizShimmer = rootView.findViewById(R.id.vStartQuizShimmer);
    this.tvStartQuiz = rootView.findViewById(R.id.tvStartQuiz);
    this.lrTestDetail = rootView.findViewById(R.id.lrTestDetail);
    this.tvTotalQuestions = rootView.findViewById(R.id.tvTotalQuestions);
    this.tvTestName = rootView.findViewById(R.id.tvTestName);
    this.tvTotalMarks = rootView.findViewById(R.id.tvTotalMarks);
    this.tvTime = rootView.findViewById(R.id.tvTime);
    this.includedLayout = rootView.findViewById(R.id.includedLayout);
    this.sectionPlaceholder = rootView.findViewById(R.id.sectionPlaceholder);
    this.btnNext = rootView.findViewById(R.id.btnNext);
    this.tvCourseTypeTag2 = rootView.findViewById(R.id.tvCourseTypeTag2);
    this.llBuyNow = rootView.findViewById(R.id.llBuyNow);
    View shimmerView = rootView.findViewById(R.id.shimmer);
    this.shimmer = shimmerView != null ? ShimmerLayoutBinding.bind(shimmerView) : null;
    this.errorLayout = rootView.findViewById(R.id.errorLayout);
    this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
    this.nextButton = rootView.findViewById(R.id.nextButton);
    this.viewPager = rootView.findViewById(R.id.viewPager);
    this.tvViewed = rootView.findViewById(R.id.tvViewed);
    this.tvNotViewed = rootView.findViewById(R.id.tvNotViewed);
    this.rvVideos = rootView.findViewById(R.id.rvVideos);
    View emptyStateView = rootView.findViewById(R.id.emptyState);
    this.emptyState = emptyStateView != null ? EmptyStateBinding.bind(emptyStateView) : null;
    this.mainContent = rootView.findViewById(R.id.mainContent);
    this.layoutContent = rootView.findViewById(R.id.layoutContent);
    this.tvLoadingMessage = rootView.findViewById(R.id.tvLoadingMessage);
    this.actionButton = rootView.findViewById(R.id.actionButton);
    this.questionPager = rootView.findViewById(R.id.questionPager);
    this.paymentCard = rootView.findViewById(R.id.paymentCard);
    this.bioText = rootView.findViewById(R.id.bioText);
    this.readMore = rootView.findViewById(R.id.readMore);
    this.secondView = rootView.findViewById(R.id.secondView);
    this.webView = rootView.findViewById(R.id.webView);
    this.optionsListView = rootView.findViewById(R.id.optionsListView);
    this.paymentOptionsLayout = rootView.findViewById(R.id.paymentOptionsLayout);
    this.optionsInclude = rootView.findViewById(R.id.optionsInclude);
    this.cardPayment = rootView.findViewById(R.id.cardPayment);
    this.walletLayout = rootView.findViewById(R.id.walletLayout);
    View plansLayoutView = rootView.findViewById(R.id.plansLayout);
    this.plansLayout = plansLayoutView != null ? PlansLayoutBinding.bind(plansLayoutView) : null;
    this.actions = rootView.findViewById(R.id.actions);
    this.thumbnail = rootView.findViewById(R.id.thumbnail);
    this.playButton = rootView.findViewById(R.id.playButton);
    this.optionsLayout = rootView.findViewById(R.id.optionsLayout);
    this.answerLayout = rootView.findViewById(R.id.answerLayout);
    this.loadingIndicator = rootView.findViewById(R.id.loadingIndicator);
    this.tvAnswer = rootView.findViewById(R.id.tvAnswer);
    this.webViewAnswer = rootView.findViewById(R.id.webViewAnswer);
    this.answerActionsLayout = rootView.findViewById(R.id.answerActionsLayout);
    this.viewAllContainer = rootView.findViewById(R.id.viewAllContainer);
    this.drawerLayout = rootView.findViewById(R.id.drawerLayout);
    this.bannerHolder = rootView.findViewById(R.id.bannerHolder);
    this.purchasesList = rootView.findViewById(R.id.purchasesList);
    this.viewAllButton = rootView.findViewById(R.id.viewAllButton);
    this.fiveMinuteLayout = rootView.findViewById(R.id.fiveMinuteLayout);
    this.cardLayout = rootView.findViewById(R.id.cardLayout);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.rvSavedContent = rootView.findViewById(R.id.rvSavedContent);
    this.tvViewAll = rootView.findViewById(R.id.tvViewAll);
    this.countsLayout = rootView.findViewById(R.id.countsLayout);
    this.tvDocCount = rootView.findViewById(R.id.tvDocCount);
    this.tvVideoCount = rootView.findViewById(R.id.tvVideoCount);
    View headerLayoutView = rootView.findViewById(R.id.headerLayout);
    this.headerLayout = headerLayoutView != null ? InfinityBinding.bind(headerLayoutView) : null;
    this.tvAllTab = rootView.findViewById(R.id.tvAllTab);
    this.tvDocsTab = rootView.findViewById(R.id.tvDocsTab);
    this.tvVideosTab = rootView.findViewById(R.id.tvVideosTab);
    this.successLayout = rootView.findViewById(R.id.successLayout);
    this.congratsBinding = rootView.findViewById(R.id.congratsBinding);
    this.adBanner = rootView.findViewById(R.id.adBanner);
    this.loadMoreLayout = rootView.findViewById(R.id.loadMoreLayout);
    this.progressView = rootView.findViewById(R.id.progressView);
    View emptyStateLayoutView = rootView.findViewById(R.id.emptyStateLayout);
    this.emptyStateLayout = emptyStateLayoutView != null ? LayoutEmptyBinding.bind(emptyStateLayoutView) : null;
    this.tvDocsViewedDesc = rootView.findViewById(R.id.tvDocsViewedDesc);
    this.plansBarLayout = rootView.findViewById(R.id.plansBarLayout);
    this.loadingContainer = rootView.findViewById(R.id.loadingContainer);
    this.contentContainer = rootView.findViewById(R.id.contentContainer);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.retryButton = rootView.findViewById(R.id.retryButton);
    this.latstAchievments = rootView.findViewById(R.id.latstAchievments);
    this.rvStreakLeaderBoard = rootView.findViewById(R.id.rvStreakLeaderBoard);
    this.cvLearningStats = rootView.findViewById(R.id.cvLearningStats);
    this.tvTotalDocs = rootView.findViewById(R.id.tvTotalDocs);
    this.tvLabelDocuments = rootView.findViewById(R.id.tvLabelDocuments);
    this.tvTotalTests = rootView.findViewById(R.id.tvTotalTests);
    this.tvLabelTests = rootView.findViewById(R.id.tvLabelTests);
    this.tvTotalDays = rootView.findViewById(R.id.tvTotalDays);
    this.tvLongestStreak = rootView.findViewById(R.id.tvLongestStreak);
    this.applause = rootView.findViewById(R.id.applause);
    this.llLearningTime = rootView.findViewById(R.id.llLearningTime);
    this.llTestAttempted = rootView.findViewById(R.id.llTestAttempted);
    this.llDocVideoViewed = rootView.findViewById(R.id.llDocVideoViewed);
    this.reactivateStreak = rootView.findViewById(R.id.reactivateStreak);
    this.tvnDays = rootView.findViewById(R.id.tvnDays);
    this.fireAnimation = rootView.findViewById(R.id.fire_animation);
    this.tvStreakCount = rootView.findViewById(R.id.tvStreakCount);
    View streakProgressView = rootView.findViewById(R.id.streakProgress);
    this.streakProgress = streakProgressView != null ? StreakProgressBinding.bind(streakProgressView) : null;
    this.firstDay = rootView.findViewById(R.id.firstDay);
    this.contentMain = rootView.findViewById(R.id.contentMain);
    this.countsProgressBar = rootView.findViewById(R.id.countsProgressBar);
    this.learningTimeText = rootView.findViewById(R.id.learningTimeText);
    this.viewsCountText = rootView.findViewById(R.id.viewsCountText);
    this.retryVideoLayout = rootView.findViewById(R.id.retryVideoLayout);
    this.llEndScreen = rootView.findViewById(R.id.llEndScreen);
    View placeHolderView = rootView.findViewById(R.id.placeHolder);
    this.placeHolder = placeHolderView != null ? NoInternetBinding2.bind(placeHolderView) : null;
    this.tvPercentage = rootView.findViewById(R.id.tvPercentage);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
    this.scrollView = rootView.findViewById(R.id.scrollView);
    this.layoutExams = rootView.findViewById(R.id.layoutExams);
    this.rvCategories = rootView.findViewById(R.id.rvCategories);
    this.rvParentCategories = rootView.findViewById(R.id.rvParentCategories);
    this.layoutEmpty = rootView.findViewById(R.id.layoutEmpty);
    this.layoutCourseHeader = rootView.findViewById(R.id.layoutCourseHeader);
    View infinityAdLayoutView = rootView.findViewById(R.id.infinityAdLayout);
    this.infinityAdLayout = infinityAdLayoutView != null ? StoreFragmentBannerBinding.bind(infinityAdLayoutView) : null;
    View infinityAdBannerView = rootView.findViewById(R.id.infinityAdBanner);
    this.infinityAdBanner = infinityAdBannerView != null ? StoreFragmentBannerBinding.bind(infinityAdBannerView) : null;
    this.coursesSection = rootView.findViewById(R.id.coursesSection);
    this.reminderSlots = rootView.findViewById(R.id.reminderSlots);
    this.cardDetails = rootView.findViewById(R.id.cardDetails);
    this.placeholderView = rootView.findViewById(R.id.placeholderView);
    this.viewCourseButton = rootView.findViewById(R.id.viewCourseButton);
    this.ivCopy = rootView.findViewById(R.id.ivCopy);
    this.resultDisplay = rootView.findViewById(R.id.resultDisplay);
    this.includedBinding = rootView.findViewById(R.id.includedBinding);
    this.nextContent = rootView.findViewById(R.id.nextContent);
    this.noRelevantAnswerLayout = rootView.findViewById(R.id.noRelevantAnswerLayout);
    this.topBar = rootView.findViewById(R.id.topBar);
    this.bottomBar = rootView.findViewById(R.id.bottomBar);
    this.contentFrame = rootView.findViewById(R.id.contentFrame);
    this.timelineLayout = rootView.findViewById(R.id.timelineLayout);
    this.unlockAdLayout = rootView.findViewById(R.id.unlockAdLayout);
    this.ivThumbnail = rootView.findViewById(R.id.ivThumbnail);
    this.layoutCard = rootView.findViewById(R.id.layoutCard);
    this.layoutInternational = rootView.findViewById(R.id.layoutInternational);
    this.rbCurrency = rootView.findViewById(R.id.rbCurrency);
    this.tvCurrency = rootView.findViewById(R.id.tvCurrency);
    this.llCurrency = rootView.findViewById(R.id.llCurrency);
    this.secondCard = rootView.findViewById(R.id.secondCard);
    this.titleSection = rootView.findViewById(R.id.titleSection);
    this.viewMoreLayout = rootView.findViewById(R.id.viewMoreLayout);
    this.sectionBar = rootView.findViewById(R.id.sectionBar);
    this.rvChapters = rootView.findViewById(R.id.rvChapters);
    View placeholderLayoutView = rootView.findViewById(R.id.placeholderLayout);
    this.placeholderLayout = placeholderLayoutView != null ? PlaceholderLayoutBinding.bind(placeholderLayoutView) : null;
    this.tvUserName = rootView.findViewById(R.id.tvUserName);
    this.tvFollow = rootView.findViewById(R.id.tvFollow);
    this.secondaryButton = rootView.findViewById(R.id.secondaryButton);
    this.tvProfileDetails = rootView.findViewById(R.id.tvProfileDetails);
    this.aboutContainer = rootView.findViewById(R.id.aboutContainer);
    this.tvAbout = rootView.findViewById(R.id.tvAbout);
    this.aboutToggle = rootView.findViewById(R.id.aboutToggle);
    this.infinityBadge = rootView.findViewById(R.id.infinityBadge);
    this.ivProfileImage = rootView.findViewById(R.id.ivProfileImage);
    this.tabLayout = rootView.findViewById(R.id.tabLayout);
    this.paymentSuccessLayout = rootView.findViewById(R.id.paymentSuccessLayout);
    this.homeBinding = rootView.findViewById(R.id.homeBinding);
    this.proceedButton = rootView.findViewById(R.id.proceedButton);
    this.upiSection = rootView.findViewById(R.id.upiSection);
    this.askQuestionButton = rootView.findViewById(R.id.askQuestionButton);
    this.notViewedFilter = rootView.findViewById(R.id.notViewedFilter);
    this.viewedFilter = rootView.findViewById(R.id.viewedFilter);
    this.tvViewMore = rootView.findViewById(R.id.tvViewMore);
    this.llOthers = rootView.findViewById(R.id.llOthers);
    this.tvChapterMenu = rootView.findViewById(R.id.tvChapterMenu);
    this.firstView = rootView.findViewById(R.id.firstView);
    View adBindingView = rootView.findViewById(R.id.adBinding);
    this.adBinding = adBindingView != null ? HomeBinding.bind(adBindingView) : null;
    this.tvLearningTime = rootView.findViewById(R.id.tvLearningTime);
    this.tvPlanExpiry = rootView.findViewById(R.id.tvPlanExpiry);
    this.offerTimerText = rootView.findViewById(R.id.offerTimerText);
    this.loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
    this.paymentLayout = rootView.findViewById(R.id.paymentLayout);
    this.content = rootView.findViewById(R.id.content);
    this.plansBarContainer = rootView.findViewById(R.id.plansBarContainer);
    View scoreLayoutView = rootView.findViewById(R.id.scoreLayout);
    this.scoreLayout = scoreLayoutView != null ? FragmentQuizSolutionBinding.bind(scoreLayoutView) : null;
    this.bundleRecyclerView = rootView.findViewById(R.id.bundleRecyclerView);
    this.bundleContainer = rootView.findViewById(R.id.bundleContainer);
    this.trendingLayout = rootView.findViewById(R.id.trendingLayout);
    this.streakLayout = rootView.findViewById(R.id.streakLayout);
    this.etLocation = rootView.findViewById(R.id.etLocation);
    View loaderView = rootView.findViewById(R.id.loader);
    this.loader = loaderView != null ? NoInternetBinding.bind(loaderView) : null;
    this.tvLocateMe = rootView.findViewById(R.id.tvLocateMe);
    this.otherOptionsButton = rootView.findViewById(R.id.otherOptionsButton);
    this.bundleInfo = rootView.findViewById(R.id.bundleInfo);
    this.recommendedDocsLayout = rootView.findViewById(R.id.recommendedDocsLayout);
    this.recommendedTestsLayout = rootView.findViewById(R.id.recommendedTestsLayout);
    this.docsRecyclerView = rootView.findViewById(R.id.docsRecyclerView);
    this.testsRecyclerView = rootView.findViewById(R.id.testsRecyclerView);
    this.revisionStub = rootView.findViewById(R.id.revisionStub);
    this.refreshView = rootView.findViewById(R.id.refreshView);
    this.payButton = rootView.findViewById(R.id.payButton);
    this.bottomLayout = rootView.findViewById(R.id.bottomLayout);
    this.walletPayment = rootView.findViewById(R.id.walletPayment);
    View progressLayoutView = rootView.findViewById(R.id.progressLayout);
    this.progressLayout = progressLayoutView != null ? NoInternetBinding.bind(progressLayoutView) : null;
    View searchBindingView = rootView.findViewById(R.id.searchBinding);
    this.searchBinding = searchBindingView != null ? SearchExamBinding.bind(searchBindingView) : null;
    this.bottomDivider = rootView.findViewById(R.id.bottomDivider);
    this.firstAction = rootView.findViewById(R.id.firstAction);
    this.secondAction = rootView.findViewById(R.id.secondAction);
    this.coursesContainer = rootView.findViewById(R.id.coursesContainer);
    this.plansCard = rootView.findViewById(R.id.plansCard);
    this.plansButton = rootView.findViewById(R.id.plansButton);
    this.searchInput = rootView.findViewById(R.id.searchInput);
    this.contentRecycler = rootView.findViewById(R.id.contentRecycler);
    this.footerLoader = rootView.findViewById(R.id.footerLoader);
    this.errorMessage = rootView.findViewById(R.id.errorMessage);
    View tvTimerView = rootView.findViewById(R.id.tvTimer);
    this.tvTimer = tvTimerView != null ? CourseContentBinding.bind(tvTimerView) : null;
    this.categoryRecycler = rootView.findViewById(R.id.categoryRecycler);
    this.subCategoryRecycler = rootView.findViewById(R.id.subCategoryRecycler);
    this.noResultsView = rootView.findViewById(R.id.noResultsView);
    this.homeLayout = rootView.findViewById(R.id.homeLayout);
    this.limitReachedLayout = rootView.findViewById(R.id.limitReachedLayout);
    this.examBannerLayout = rootView.findViewById(R.id.examBannerLayout);
    this.resultView = rootView.findViewById(R.id.resultView);
    this.resultOverlay = rootView.findViewById(R.id.resultOverlay);
    this.rvCourses = rootView.findViewById(R.id.rvCourses);
    this.vPagerFlashCard = rootView.findViewById(R.id.vPagerFlashCard);
    this.linearPgBar = rootView.findViewById(R.id.linearPgBar);
    this.tvSeeMore = rootView.findViewById(R.id.tvSeeMore);
    this.rvBuyTogether = rootView.findViewById(R.id.rvBuyTogether);
    this.okayButton = rootView.findViewById(R.id.okayButton);
    View titleTextView = rootView.findViewById(R.id.titleText);
    this.titleText = titleTextView != null ? HomeContentBinding2.bind(titleTextView) : null;
    this.quotesLayout = rootView.findViewById(R.id.quotesLayout);
    this.expandableListView = rootView.findViewById(R.id.expandableListView);
    this.materialTextView3 = rootView.findViewById(R.id.materialTextView3);
    this.signUpButton = rootView.findViewById(R.id.signUpButton);
    this.signInButton = rootView.findViewById(R.id.signInButton);
    this.googleCard = rootView.findViewById(R.id.googleCard);
    this.countryCodePicker = rootView.findViewById(R.id.countryCodePicker);
    this.searchBar = rootView.findViewById(R.id.searchBar);
    this.clearButton = rootView.findViewById(R.id.clearButton);
    this.courseExpandableList = rootView.findViewById(R.id.courseExpandableList);
    this.coursesLayout = rootView.findViewById(R.id.coursesLayout);
    this.coursesHeader = rootView.findViewById(R.id.coursesHeader);
    this.exploreLayout = rootView.findViewById(R.id.exploreLayout);
    this.upNextChapter = rootView.findViewById(R.id.upNextChapter);
    View comparisonChartView = rootView.findViewById(R.id.comparisonChart);
    this.comparisonChart = comparisonChartView != null ? ComparisonBinding.bind(comparisonChartView) : null;
    this.navButton = rootView.findViewById(R.id.navButton);
    this.etFeedback = rootView.findViewById(R.id.etFeedback);
    this.rgRating = rootView.findViewById(R.id.rgRating);
    this.tvPlanPrice = rootView.findViewById(R.id.tvPlanPrice);
    this.tvCorrectCount = rootView.findViewById(R.id.tvCorrectCount);
    this.summary = rootView.findViewById(R.id.summary);
    this.tvIncorrectCount = rootView.findViewById(R.id.tvIncorrectCount);
    this.tvAttemptedPercent = rootView.findViewById(R.id.tvAttemptedPercent);
    this.tvAttemptedInfo = rootView.findViewById(R.id.tvAttemptedInfo);
    this.tvUnattemptedCount = rootView.findViewById(R.id.tvUnattemptedCount);
    this.layoutAccuracy = rootView.findViewById(R.id.layoutAccuracy);
    this.tvAccuracy = rootView.findViewById(R.id.tvAccuracy);
    this.tvAccuracyInfo = rootView.findViewById(R.id.tvAccuracyInfo);
    this.tvScoreLarge = rootView.findViewById(R.id.tvScoreLarge);
    this.cvIncorrectQuestionsTest = rootView.findViewById(R.id.cvIncorrectQuestionsTest);
    this.layoutPercentage = rootView.findViewById(R.id.layoutPercentage);
    this.tvGreeting = rootView.findViewById(R.id.tvGreeting);
    this.tvSuggestion = rootView.findViewById(R.id.tvSuggestion);
    this.ivSuggestion = rootView.findViewById(R.id.ivSuggestion);
    this.tvRank = rootView.findViewById(R.id.tvRank);
    this.layoutRank = rootView.findViewById(R.id.layoutRank);
    this.tvPercentile = rootView.findViewById(R.id.tvPercentile);
    this.tvPercentileInfo = rootView.findViewById(R.id.tvPercentileInfo);
    this.layoutPercentile = rootView.findViewById(R.id.layoutPercentile);
    this.tvPercentageInfo = rootView.findViewById(R.id.tvPercentageInfo);
    this.tvTimeInfo = rootView.findViewById(R.id.tvTimeInfo);
    this.tvTimeTaken = rootView.findViewById(R.id.tvTimeTaken);
    this.layoutTime = rootView.findViewById(R.id.layoutTime);
    this.layoutRating = rootView.findViewById(R.id.layoutRating);
    View ratingBarView = rootView.findViewById(R.id.ratingBar);
    this.ratingBar = ratingBarView != null ? RatingBinding.bind(ratingBarView) : null;
    this.layoutLeaderboard = rootView.findViewById(R.id.layoutLeaderboard);
    this.layoutFriendLeaderboard = rootView.findViewById(R.id.layoutFriendLeaderboard);
    this.layoutCardPayment = rootView.findViewById(R.id.layoutCardPayment);
    this.llSearchContent = rootView.findViewById(R.id.llSearchContent);
    this.llSearchTest = rootView.findViewById(R.id.llSearchTest);
    this.pbDoc = rootView.findViewById(R.id.pbDoc);
    this.llPackages = rootView.findViewById(R.id.llPackages);
    this.rvStudyPackages = rootView.findViewById(R.id.rvStudyPackages);
    this.tenMinuteLayout = rootView.findViewById(R.id.tenMinuteLayout);
    this.fifteenMinuteLayout = rootView.findViewById(R.id.fifteenMinuteLayout);
    this.fiveMinuteRadio = rootView.findViewById(R.id.fiveMinuteRadio);
    this.tenMinuteRadio = rootView.findViewById(R.id.tenMinuteRadio);
    this.fifteenMinuteRadio = rootView.findViewById(R.id.fifteenMinuteRadio);
    this.myCoursesLayout = rootView.findViewById(R.id.myCoursesLayout);
    this.viewPlansCard = rootView.findViewById(R.id.viewPlansCard);
    this.practiceReviewLayout = rootView.findViewById(R.id.practiceReviewLayout);
    this.weakTopicsCard = rootView.findViewById(R.id.weakTopicsCard);
    View emptyLayoutView = rootView.findViewById(R.id.emptyLayout);
    this.emptyLayout = emptyLayoutView != null ? EmptyStateBinding.bind(emptyLayoutView) : null;
    this.listSection = rootView.findViewById(R.id.listSection);
    this.headerSection = rootView.findViewById(R.id.headerSection);
    this.footerSection = rootView.findViewById(R.id.footerSection);
    this.tvDayStreak = rootView.findViewById(R.id.tvDayStreak);
    this.dailyStreak = rootView.findViewById(R.id.dailyStreak);
    this.streakHeader = rootView.findViewById(R.id.streakHeader);
    this.overlayView = rootView.findViewById(R.id.overlayView);
    this.overlayBackground = rootView.findViewById(R.id.overlayBackground);
    this.showMoreView = rootView.findViewById(R.id.showMoreView);
    this.categoryBanner = rootView.findViewById(R.id.categoryBanner);
    this.statsLayout = rootView.findViewById(R.id.statsLayout);
    this.footerLayout = rootView.findViewById(R.id.footerLayout);
    this.leaderboardLayout = rootView.findViewById(R.id.leaderboardLayout);
    this.leaderboardRecycler = rootView.findViewById(R.id.leaderboardRecycler);
    this.friendsLeaderboardLayout = rootView.findViewById(R.id.friendsLeaderboardLayout);
    this.friendsLeaderboardRecycler = rootView.findViewById(R.id.friendsLeaderboardRecycler);
    this.statusLayout = rootView.findViewById(R.id.statusLayout);
    this.unlockBlockImage = rootView.findViewById(R.id.unlockBlockImage);
    this.oldRecommendationsLayout = rootView.findViewById(R.id.oldRecommendationsLayout);
    this.oldRecommendationsRecycler = rootView.findViewById(R.id.oldRecommendationsRecycler);
    this.tvPractice = rootView.findViewById(R.id.tvPractice);
    this.tvTest = rootView.findViewById(R.id.tvTest);
    this.tvPracticeTitle = rootView.findViewById(R.id.tvPracticeTitle);
    this.rvPracticeList = rootView.findViewById(R.id.rvPracticeList);
    this.tvStart = rootView.findViewById(R.id.tvStart);
    this.viewMoreCoursesText = rootView.findViewById(R.id.viewMoreCoursesText);
    this.viewMoreCoursesLayout = rootView.findViewById(R.id.viewMoreCoursesLayout);
    this.topCoursesLayout = rootView.findViewById(R.id.topCoursesLayout);
    this.rvExtraCourses = rootView.findViewById(R.id.rvExtraCourses);
    this.courseContainer = rootView.findViewById(R.id.courseContainer);
    this.tvFilterTitle = rootView.findViewById(R.id.tvFilterTitle);
    this.classGroupNameInput = rootView.findViewById(R.id.classGroupNameInput);
    this.cardView = rootView.findViewById(R.id.cardView);
    this.lvMainCategories = rootView.findViewById(R.id.lvMainCategories);
    this.rvSubCategories = rootView.findViewById(R.id.rvSubCategories);
    this.rvMainCategories = rootView.findViewById(R.id.rvMainCategories);
    this.tvCategoryTitle = rootView.findViewById(R.id.tvCategoryTitle);
    this.ivPackageImage = rootView.findViewById(R.id.ivPackageImage);
    this.tvPackageName = rootView.findViewById(R.id.tvPackageName);
    this.nScrollView = rootView.findViewById(R.id.nScrollView);
    this.rvRecommendedContent = rootView.findViewById(R.id.rvRecommendedContent);
    this.tvViewallBuyTogether = rootView.findViewById(R.id.tvViewallBuyTogether);
    this.viewPlansText = rootView.findViewById(R.id.viewPlansText);
    this.tvCategory2 = rootView.findViewById(R.id.tvCategory2);
    this.tvCategory1 = rootView.findViewById(R.id.tvCategory1);
    this.tvCategoryName3 = rootView.findViewById(R.id.tvCategoryName3);
    this.elvEntranceExams1 = rootView.findViewById(R.id.elvEntranceExams1);
    this.llEmptyView = rootView.findViewById(R.id.llEmptyView);
    this.thirdView = rootView.findViewById(R.id.thirdView);
    this.bannerLayout = rootView.findViewById(R.id.bannerLayout);
    this.bannerCard = rootView.findViewById(R.id.bannerCard);
    this.filterIndicator = rootView.findViewById(R.id.filterIndicator);
    this.tvSelectedFilter = rootView.findViewById(R.id.tvSelectedFilter);
    this.topClassesTitle = rootView.findViewById(R.id.topClassesTitle);
    this.topClassesList = rootView.findViewById(R.id.topClassesList);
    this.topClassesLayout = rootView.findViewById(R.id.topClassesLayout);
    this.container = rootView.findViewById(R.id.container);
    this.courseFilterLayout = rootView.findViewById(R.id.courseFilterLayout);
    this.courseFilterButton = rootView.findViewById(R.id.courseFilterButton);
    this.unenrollOverlay = rootView.findViewById(R.id.unenrollOverlay);
    this.rateCourseLayout = rootView.findViewById(R.id.rateCourseLayout);
    this.testModeOption = rootView.findViewById(R.id.testModeOption);
    View layoutTestResultView = rootView.findViewById(R.id.layoutTestResult);
    this.layoutTestResult = layoutTestResultView != null ? PlaceholderLayoutBinding.bind(layoutTestResultView) : null;
    this.includeHeader = rootView.findViewById(R.id.includeHeader);
    this.stickyHeader = rootView.findViewById(R.id.stickyHeader);
    this.layoutResultContent = rootView.findViewById(R.id.layoutResultContent);
    this.tvSectionWise = rootView.findViewById(R.id.tvSectionWise);
    this.rvSections = rootView.findViewById(R.id.rvSections);
    this.tvCorrect = rootView.findViewById(R.id.tvCorrect);
    View layoutScoreSummaryView = rootView.findViewById(R.id.layoutScoreSummary);
    this.layoutScoreSummary = layoutScoreSummaryView != null ? FragmentQuizScoreBinding.bind(layoutScoreSummaryView) : null;
    this.tvIncorrect = rootView.findViewById(R.id.tvIncorrect);
    this.tvUnattempted = rootView.findViewById(R.id.tvUnattempted);
    this.tvAttemptPercent = rootView.findViewById(R.id.tvAttemptPercent);
    this.tvAttemptedCount = rootView.findViewById(R.id.tvAttemptedCount);
    this.tvScoreTotal = rootView.findViewById(R.id.tvScoreTotal);
    this.layoutImproveScore = rootView.findViewById(R.id.layoutImproveScore);
    this.layoutReattempt = rootView.findViewById(R.id.layoutReattempt);
    this.layoutImprove = rootView.findViewById(R.id.layoutImprove);
    this.layoutCongrats = rootView.findViewById(R.id.layoutCongrats);
    this.tvFeedback = rootView.findViewById(R.id.tvFeedback);
    this.ivFeedback = rootView.findViewById(R.id.ivFeedback);
    this.tvPercentageCompare = rootView.findViewById(R.id.tvPercentageCompare);
    this.tvTimeCompare = rootView.findViewById(R.id.tvTimeCompare);
    this.tvAccuracyCompare = rootView.findViewById(R.id.tvAccuracyCompare);
    this.layoutFeedback = rootView.findViewById(R.id.layoutFeedback);
    this.layoutRateTest = rootView.findViewById(R.id.layoutRateTest);
    this.myCoursesSection = rootView.findViewById(R.id.myCoursesSection);
    this.cvAddExam = rootView.findViewById(R.id.cvAddExam);
    this.cvViewPlans = rootView.findViewById(R.id.cvViewPlans);
    this.viewShadow = rootView.findViewById(R.id.viewShadow);
    this.rvSolution = rootView.findViewById(R.id.rvSolution);
    this.tvExpandCollapse = rootView.findViewById(R.id.tvExpandCollapse);
    this.tvQuestionCount = rootView.findViewById(R.id.tvQuestionCount);
    this.feedbackInput = rootView.findViewById(R.id.feedbackInput);
    this.floatingPromo = rootView.findViewById(R.id.floatingPromo);
    View llNoDataViewView = rootView.findViewById(R.id.llNoDataView);
    this.llNoDataView = llNoDataViewView != null ? ActivityDynamicPopularTestBinding.bind(llNoDataViewView) : null;
    this.scrollTarget = rootView.findViewById(R.id.scrollTarget);
    this.upNextLayout = rootView.findViewById(R.id.upNextLayout);
    this.llDoc = rootView.findViewById(R.id.llDoc);
    this.llCourse = rootView.findViewById(R.id.llCourse);
    this.llTest = rootView.findViewById(R.id.llTest);
    this.llQuestion = rootView.findViewById(R.id.llQuestion);
    this.llAnswer = rootView.findViewById(R.id.llAnswer);
    this.llFilter = rootView.findViewById(R.id.llFilter);
    this.tvDoc = rootView.findViewById(R.id.tvDoc);
    this.tvCourse = rootView.findViewById(R.id.tvCourse);
    this.tvQuestion = rootView.findViewById(R.id.tvQuestion);
    this.examCountdownCard = rootView.findViewById(R.id.examCountdownCard);
    this.selectedCategoryLayout = rootView.findViewById(R.id.selectedCategoryLayout);
    this.entranceExamList = rootView.findViewById(R.id.entranceExamList);
    this.viewAllLayout = rootView.findViewById(R.id.viewAllLayout);
    this.currentStreakText = rootView.findViewById(R.id.currentStreakText);
    this.viewAllText = rootView.findViewById(R.id.viewAllText);
    this.practiceLevels = rootView.findViewById(R.id.practiceLevels);
    this.readTimeText = rootView.findViewById(R.id.readTimeText);
    this.chartContainer = rootView.findViewById(R.id.chartContainer);
    this.questionCountText = rootView.findViewById(R.id.questionCountText);
    this.noInternetView = rootView.findViewById(R.id.noInternetView);
    this.popularTestsLayout = rootView.findViewById(R.id.popularTestsLayout);
    this.popularTestsRecycler = rootView.findViewById(R.id.popularTestsRecycler);
    this.enrolledLayout = rootView.findViewById(R.id.enrolledLayout);
    this.enrollButton = rootView.findViewById(R.id.enrollButton);
    this.enrollContainer = rootView.findViewById(R.id.enrollContainer);
    this.topEducatorsLayout = rootView.findViewById(R.id.topEducatorsLayout);
    this.viewMoreEducatorsLayout = rootView.findViewById(R.id.viewMoreEducatorsLayout);
    this.llNoResults = rootView.findViewById(R.id.llNoResults);
    this.includeNoResults = rootView.findViewById(R.id.includeNoResults);
    this.rvContents = rootView.findViewById(R.id.rvContents);
    this.rbDocs = rootView.findViewById(R.id.rbDocs);
    this.rbVideos = rootView.findViewById(R.id.rbVideos);
    this.typeFilterLayout = rootView.findViewById(R.id.typeFilterLayout);
    View lView = rootView.findViewById(R.id.l);
    this.l = lView != null ? LayoutReferralCodeBinding.bind(lView) : null;
    this.contentBinding = rootView.findViewById(R.id.contentBinding);
    this.cvViewMore1 = rootView.findViewById(R.id.cvViewMore1);
    this.tvViewMore1 = rootView.findViewById(R.id.tvViewMore1);
    this.llTopCourses = rootView.findViewById(R.id.llTopCourses);
    this.vTopCourse = rootView.findViewById(R.id.vTopCourse);
    this.lrShimmer = rootView.findViewById(R.id.lrShimmer);
    this.llBuyTogether = rootView.findViewById(R.id.llBuyTogether);
    this.adsViewStub = rootView.findViewById(R.id.adsViewStub);
    this.getStartedBlock = rootView.findViewById(R.id.getStartedBlock);
    this.cardGoPremium = rootView.findViewById(R.id.cardGoPremium);
    this.tvGoPremium = rootView.findViewById(R.id.tvGoPremium);
    this.correctIncorrectCard = rootView.findViewById(R.id.correctIncorrectCard);
    this.correctIncorrectTitle = rootView.findViewById(R.id.correctIncorrectTitle);
    this.correctIncorrectDivider = rootView.findViewById(R.id.correctIncorrectDivider);
    this.bannerView = rootView.findViewById(R.id.bannerView);
    this.lineChartCard = rootView.findViewById(R.id.lineChartCard);
    this.lineChartTitle = rootView.findViewById(R.id.lineChartTitle);
    this.barChartCard = rootView.findViewById(R.id.barChartCard);
    this.barChartTitle = rootView.findViewById(R.id.barChartTitle);
    this.testStatsCard = rootView.findViewById(R.id.testStatsCard);
    this.lockedLayout = rootView.findViewById(R.id.lockedLayout);
    this.unlockView = rootView.findViewById(R.id.unlockView);
    this.upgradeLayout = rootView.findViewById(R.id.upgradeLayout);
    this.premiumLayout = rootView.findViewById(R.id.premiumLayout);
    this.statsRecyclerView = rootView.findViewById(R.id.statsRecyclerView);
    this.statsTitle = rootView.findViewById(R.id.statsTitle);
    this.loaderLayout = rootView.findViewById(R.id.loaderLayout);
    this.studentsLearningText = rootView.findViewById(R.id.studentsLearningText);
    this.ratingsText = rootView.findViewById(R.id.ratingsText);
    View rankGraphView = rootView.findViewById(R.id.rankGraph);
    this.rankGraph = rankGraphView != null ? FragmentQuizScoreBinding.bind(rankGraphView) : null;
    View rankSeekView = rootView.findViewById(R.id.rankSeek);
    this.rankSeek = rankSeekView != null ? EnrolledCourseBinding.bind(rankSeekView) : null;
    this.viewMore = rootView.findViewById(R.id.viewMore);
    View challengeView = rootView.findViewById(R.id.challenge);
    this.challenge = challengeView != null ? GiftProgressBinding.bind(challengeView) : null;
    this.tvLearningDayValue = rootView.findViewById(R.id.tvLearningDayValue);
    this.tvBestStreakValue = rootView.findViewById(R.id.tvBestStreakValue);
    this.rlLearningTimeStreak = rootView.findViewById(R.id.rlLearningTimeStreak);
    this.rlLearningDayStreak = rootView.findViewById(R.id.rlLearningDayStreak);
    this.rlBestStreak = rootView.findViewById(R.id.rlBestStreak);
    this.m = rootView.findViewById(R.id.m);
    this.j = rootView.findViewById(R.id.j);
    this.h = rootView.findViewById(R.id.h);
    this.w = rootView.findViewById(R.id.w);
    this.y = rootView.findViewById(R.id.y);
    this.k = rootView.findViewById(R.id.k);
    this.z = rootView.findViewById(R.id.z);
    this.u = rootView.findViewById(R.id.u);
    this.q = rootView.findViewById(R.id.q);
    this.r = rootView.findViewById(R.id.r);
    this.planLayout = rootView.findViewById(R.id.planLayout);
    View infinityLayoutView = rootView.findViewById(R.id.infinityLayout);
    this.infinityLayout = infinityLayoutView != null ? InfinityBinding.bind(infinityLayoutView) : null;
    this.promoLayout = rootView.findViewById(R.id.promoLayout);
    this.subscriptionLayout = rootView.findViewById(R.id.subscriptionLayout);
    this.infinityTimerLayout = rootView.findViewById(R.id.infinityTimerLayout);
    View testSeriesLayoutView = rootView.findViewById(R.id.testSeriesLayout);
    this.testSeriesLayout = testSeriesLayoutView != null ? LayoutEmptyBinding.bind(testSeriesLayoutView) : null;
    this.offerBanner = rootView.findViewById(R.id.offerBanner);
    View playStoreRatingView = rootView.findViewById(R.id.playStoreRating);
    this.playStoreRating = playStoreRatingView != null ? PlayStoreRatingBinding.bind(playStoreRatingView) : null;
    this.ratingLayout = rootView.findViewById(R.id.ratingLayout);
    this.secondaryView = rootView.findViewById(R.id.secondaryView);
    this.commentContainer = rootView.findViewById(R.id.commentContainer);
    this.ratingView = rootView.findViewById(R.id.ratingView);
    this.feedbackLayout = rootView.findViewById(R.id.feedbackLayout);
    this.llCollapsed = rootView.findViewById(R.id.llCollapsed);
    this.paymentSuccessContainer = rootView.findViewById(R.id.paymentSuccessContainer);
    this.notAttemptedFilter = rootView.findViewById(R.id.notAttemptedFilter);
    this.attemptedFilter = rootView.findViewById(R.id.attemptedFilter);
    this.contentList = rootView.findViewById(R.id.contentList);
    this.improveLayout = rootView.findViewById(R.id.improveLayout);
    View exploreCourseLayoutView = rootView.findViewById(R.id.exploreCourseLayout);
    this.exploreCourseLayout = exploreCourseLayoutView != null ? ExploreCourseBinding.bind(exploreCourseLayoutView) : null;
    this.tvFree = rootView.findViewById(R.id.tvFree);
    this.clickArea = rootView.findViewById(R.id.clickArea);
    this.radioButton = rootView.findViewById(R.id.radioButton);
    this.animationView = rootView.findViewById(R.id.animationView);
    this.courseSection = rootView.findViewById(R.id.courseSection);
    View connectBlockView = rootView.findViewById(R.id.connectBlock);
    this.connectBlock = connectBlockView != null ? LayoutEmptyBinding.bind(connectBlockView) : null;
    this.recentlyViewedLayout = rootView.findViewById(R.id.recentlyViewedLayout);
    View scheduleCallBlockView = rootView.findViewById(R.id.scheduleCallBlock);
    this.scheduleCallBlock = scheduleCallBlockView != null ? LayoutEmptyBinding.bind(scheduleCallBlockView) : null;
    this.watermarkFooter = rootView.findViewById(R.id.watermarkFooter);
    View websitePromoView = rootView.findViewById(R.id.websitePromo);
    this.websitePromo = websitePromoView != null ? WebsitePromoBinding.bind(websitePromoView) : null;
    this.streaksLayout = rootView.findViewById(R.id.streaksLayout);
    this.otherOptionsLayout = rootView.findViewById(R.id.otherOptionsLayout);
    View emoneyBlockView = rootView.findViewById(R.id.emoneyBlock);
    this.emoneyBlock = emoneyBlockView != null ? PdfFeedbackBinding.bind(emoneyBlockView) : null;
    View improveWeaknessView = rootView.findViewById(R.id.improveWeakness);
    this.improveWeakness = improveWeaknessView != null ? LayoutEmptyBinding.bind(improveWeaknessView) : null;
    this.phoneEditText = rootView.findViewById(R.id.phoneEditText);
    this.unviewedFilter = rootView.findViewById(R.id.unviewedFilter);
    this.referralCodeLayout = rootView.findViewById(R.id.referralCodeLayout);
    this.internationalPlanSection = rootView.findViewById(R.id.internationalPlanSection);
    this.inrPlanSection = rootView.findViewById(R.id.inrPlanSection);
    View exitPopupLayoutView = rootView.findViewById(R.id.exitPopupLayout);
    this.exitPopupLayout = exitPopupLayoutView != null ? ReportUserDialogBinding.bind(exitPopupLayoutView) : null;
    this.moreOptionsLayout = rootView.findViewById(R.id.moreOptionsLayout);
    this.moreOptionsButton = rootView.findViewById(R.id.moreOptionsButton);
    this.payNowText = rootView.findViewById(R.id.payNowText);
    this.planDetails = rootView.findViewById(R.id.planDetails);
    this.courseList = rootView.findViewById(R.id.courseList);
    this.paymentWebView = rootView.findViewById(R.id.paymentWebView);
    this.cardRazorPay = rootView.findViewById(R.id.cardRazorPay);
    this.upiRazorPayOptions = rootView.findViewById(R.id.upiRazorPayOptions);
    this.netBankingList = rootView.findViewById(R.id.netBankingList);
    View internationalOptionsView = rootView.findViewById(R.id.internationalOptions);
    this.internationalOptions = internationalOptionsView != null ? InternationalOptionsBinding.bind(internationalOptionsView) : null;
    this.payNowButton = rootView.findViewById(R.id.payNowButton);
    this.orderTotalLabel = rootView.findViewById(R.id.orderTotalLabel);
    this.promotionLabel = rootView.findViewById(R.id.promotionLabel);
    this.amountLabel = rootView.findViewById(R.id.amountLabel);
    this.bundleBinding = rootView.findViewById(R.id.bundleBinding);
    this.planScroll = rootView.findViewById(R.id.planScroll);
    this.shimmerPayButton = rootView.findViewById(R.id.shimmerPayButton);
    this.includesLayout = rootView.findViewById(R.id.includesLayout);
    this.unlockText = rootView.findViewById(R.id.unlockText);
    this.planTitle = rootView.findViewById(R.id.planTitle);
    this.tvProceedToPayment = rootView.findViewById(R.id.tvProceedToPayment);
    this.couponLayout = rootView.findViewById(R.id.couponLayout);
    this.discountLabel = rootView.findViewById(R.id.discountLabel);
    this.couponText = rootView.findViewById(R.id.couponText);
    this.couponInputLayout = rootView.findViewById(R.id.couponInputLayout);
    this.depthEffectView = rootView.findViewById(R.id.depthEffectView);
    this.cardContainer = rootView.findViewById(R.id.cardContainer);
    this.cardInput = rootView.findViewById(R.id.cardInput);
    this.cvvLayout = rootView.findViewById(R.id.cvvLayout);
    this.fullNameText = rootView.findViewById(R.id.fullNameText);
    this.dateText = rootView.findViewById(R.id.dateText);
    this.dayLayout = rootView.findViewById(R.id.dayLayout);
    this.ivCourseImage = rootView.findViewById(R.id.ivCourseImage);
    this.tvCost = rootView.findViewById(R.id.tvCost);
    this.llDocuments = rootView.findViewById(R.id.llDocuments);
    this.tvDocumentCount = rootView.findViewById(R.id.tvDocumentCount);
    this.llTests = rootView.findViewById(R.id.llTests);
    this.tvTestCount = rootView.findViewById(R.id.tvTestCount);
    this.tvLabelLecture = rootView.findViewById(R.id.tvLabelLecture);
    this.tvLectureCount = rootView.findViewById(R.id.tvLectureCount);
    this.llLecture = rootView.findViewById(R.id.llLecture);
    this.mCardView = rootView.findViewById(R.id.mCardView);
    this.secondaryCard = rootView.findViewById(R.id.secondaryCard);
    this.imageView = rootView.findViewById(R.id.image_view);
    this.footerText = rootView.findViewById(R.id.footerText);
    View subtitleTextView = rootView.findViewById(R.id.subtitleText);
    this.subtitleText = subtitleTextView != null ? HomeContentBinding.bind(subtitleTextView) : null;
    this.bodyText = rootView.findViewById(R.id.bodyText);
    this.claimOfferText = rootView.findViewById(R.id.claimOfferText);
    this.offerImage = rootView.findViewById(R.id.offerImage);
    this.unlockCourseText = rootView.findViewById(R.id.unlockCourseText);
    this.strikePriceText = rootView.findViewById(R.id.strikePriceText);
    this.finalPriceText = rootView.findViewById(R.id.finalPriceText);
    this.learnEarnText = rootView.findViewById(R.id.learnEarnText);
    this.earnText = rootView.findViewById(R.id.earnText);
    this.couponCodeLayout = rootView.findViewById(R.id.couponCodeLayout);
    this.cardRoot = rootView.findViewById(R.id.cardRoot);
    this.userImage = rootView.findViewById(R.id.userImage);
    this.userNameText = rootView.findViewById(R.id.userNameText);
    this.adminText = rootView.findViewById(R.id.adminText);
    this.tvPlanShortMessage = rootView.findViewById(R.id.tvPlanShortMessage);
    this.tvPlanCostPrice = rootView.findViewById(R.id.tvPlanCostPrice);
    this.ivPlanBestValue = rootView.findViewById(R.id.ivPlanBestValue);
    this.userInput = rootView.findViewById(R.id.userInput);
    this.message = rootView.findViewById(R.id.message);
    this.verifyCard = rootView.findViewById(R.id.verifyCard);
    this.image = rootView.findViewById(R.id.image);
    this.lockLabel = rootView.findViewById(R.id.lockLabel);
    this.paymentPrice = rootView.findViewById(R.id.paymentPrice);
    this.secondaryText = rootView.findViewById(R.id.secondaryText);
    this.secondaryViewMore = rootView.findViewById(R.id.secondaryViewMore);
    this.textView = rootView.findViewById(R.id.textView);
    this.tvTestFilter = rootView.findViewById(R.id.tvTestFilter);
    this.ivLocked = rootView.findViewById(R.id.ivLocked);
    this.payText = rootView.findViewById(R.id.payText);
    this.titleView = rootView.findViewById(R.id.titleView);
    this.acceptButton = rootView.findViewById(R.id.acceptButton);
    this.headerView = rootView.findViewById(R.id.headerView);
    this.nodataView = rootView.findViewById(R.id.nodataView);
    this.mScroll = rootView.findViewById(R.id.mScroll);
    this.rvCourseContents = rootView.findViewById(R.id.rvCourseContents);
    this.divider = rootView.findViewById(R.id.divider);
    this.titleWebView = rootView.findViewById(R.id.titleWebView);
    this.upvoteLayout = rootView.findViewById(R.id.upvoteLayout);
    this.actionsLayout = rootView.findViewById(R.id.actionsLayout);
    this.bodyWebView = rootView.findViewById(R.id.bodyWebView);
    this.upvoteText = rootView.findViewById(R.id.upvoteText);
    this.itemLayout = rootView.findViewById(R.id.itemLayout);
    this.practiceModeButton = rootView.findViewById(R.id.practiceModeButton);
    this.oneTimeModeButton = rootView.findViewById(R.id.oneTimeModeButton);
    this.closeButton = rootView.findViewById(R.id.close_button);
    this.tvUploadedBy = rootView.findViewById(R.id.tvUploadedBy);
    this.tvContentViews = rootView.findViewById(R.id.tvContentViews);
    this.tvContentRating = rootView.findViewById(R.id.tvContentRating);
    this.ivIconImage = rootView.findViewById(R.id.ivIconImage);
    this.rlVideoPreview = rootView.findViewById(R.id.rlVideoPreview);
    this.ivVideoPreview = rootView.findViewById(R.id.ivVideoPreview);
    this.tvChapterName = rootView.findViewById(R.id.tvChapterName);
    this.tvChapterNumber = rootView.findViewById(R.id.tvChapterNumber);
    this.shortMessage = rootView.findViewById(R.id.shortMessage);
    this.costPrice = rootView.findViewById(R.id.costPrice);
    this.bestValueIcon = rootView.findViewById(R.id.bestValueIcon);
    this.popularBadge = rootView.findViewById(R.id.popularBadge);
    this.price = rootView.findViewById(R.id.price);
    this.planMessage = rootView.findViewById(R.id.planMessage);
    this.perMonth = rootView.findViewById(R.id.perMonth);
    this.attemptText = rootView.findViewById(R.id.attemptText);
    this.tvInfinityTitle = rootView.findViewById(R.id.tvInfinityTitle);
    this.spaceLayout = rootView.findViewById(R.id.spaceLayout);
    this.containerLayout = rootView.findViewById(R.id.containerLayout);
    this.quotesText = rootView.findViewById(R.id.quotesText);
    this.markForReviewIcon = rootView.findViewById(R.id.markForReviewIcon);
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
    this.reportButton = rootView.findViewById(R.id.reportButton);
    this.rlIcons = rootView.findViewById(R.id.rlIcons);
    this.tvContentTitle = rootView.findViewById(R.id.tvContentTitle);
    this.tvExploreTitle = rootView.findViewById(R.id.tvExploreTitle);
    this.rlRoot = rootView.findViewById(R.id.rlRoot);
    this.studyReminderText = rootView.findViewById(R.id.studyReminderText);
    this.tvQuizTitle = rootView.findViewById(R.id.tvQuizTitle);
    this.rlVidIcon = rootView.findViewById(R.id.rlVidIcon);
    this.tvTotalTime = rootView.findViewById(R.id.tvTotalTime);
    this.tvTotalQuestion = rootView.findViewById(R.id.tvTotalQuestion);
    this.ivTest = rootView.findViewById(R.id.ivTest);
    this.ivTestIcon = rootView.findViewById(R.id.ivTestIcon);
    this.vDivider = rootView.findViewById(R.id.vDivider);
    this.rlImgIcon = rootView.findViewById(R.id.rlImgIcon);
    this.expandableText = rootView.findViewById(R.id.expandableText);
    this.shimmerView = rootView.findViewById(R.id.shimmerView);
    this.tvStartLearning = rootView.findViewById(R.id.tvStartLearning);
    this.tvDay = rootView.findViewById(R.id.tvDay);
    this.tvDate = rootView.findViewById(R.id.tvDate);
    this.tvTstCount = rootView.findViewById(R.id.tvTstCount);
    this.llVideos = rootView.findViewById(R.id.llVideos);
    this.tvVidCount = rootView.findViewById(R.id.tvVidCount);
    this.tvLabelVideos = rootView.findViewById(R.id.tvLabelVideos);
    this.vSeparator = rootView.findViewById(R.id.vSeparator);
    this.rvChildStudy = rootView.findViewById(R.id.rvChildStudy);
    this.rlNoMoreActivities = rootView.findViewById(R.id.rlNoMoreActivities);
    this.rlMainItem = rootView.findViewById(R.id.rlMainItem);
    this.cvStudyParent = rootView.findViewById(R.id.cvStudyParent);
    this.lrStreakDetail = rootView.findViewById(R.id.lrStreakDetail);
    this.tvContentCount = rootView.findViewById(R.id.tvContentCount);
    this.lrNoaActivity = rootView.findViewById(R.id.lrNoaActivity);
    this.tvStrk = rootView.findViewById(R.id.tvStrk);
    this.dotView = rootView.findViewById(R.id.dotView);
    this.rootLayout = rootView.findViewById(R.id.rootLayout);
    this.nameAndActionText = rootView.findViewById(R.id.nameAndActionText);
    this.userActionLayout = rootView.findViewById(R.id.userActionLayout);
    this.separator = rootView.findViewById(R.id.separator);
    this.saveLayout = rootView.findViewById(R.id.saveLayout);
    this.saveText = rootView.findViewById(R.id.saveText);
    this.tvQuestionNumber = rootView.findViewById(R.id.tvQuestionNumber);
    this.tvQlevel = rootView.findViewById(R.id.tvQlevel);
    this.tvQuestionState = rootView.findViewById(R.id.tvQuestionState);
    this.ivMarkForReview = rootView.findViewById(R.id.ivMarkForReview);
    this.checkFaqText = rootView.findViewById(R.id.checkFaqText);
    this.feedbackIcon = rootView.findViewById(R.id.feedbackIcon);
    this.rvContent = rootView.findViewById(R.id.rvContent);
    this.tvChapterTitle = rootView.findViewById(R.id.tvChapterTitle);
    this.hideReferralIcon = rootView.findViewById(R.id.hideReferralIcon);
    this.whatsAppShareText = rootView.findViewById(R.id.whatsAppShareText);
    this.valmeRixShareText = rootView.findViewById(R.id.valmeRixShareText);
    this.shareHeaderText = rootView.findViewById(R.id.shareHeaderText);
    this.tvUnlockCourses = rootView.findViewById(R.id.tvUnlockCourses);
    this.tvCatName = rootView.findViewById(R.id.tvCatName);
    this.clContainer = rootView.findViewById(R.id.clContainer);
    this.text = rootView.findViewById(R.id.text);
    this.showMore = rootView.findViewById(R.id.showMore);
    this.laterText = rootView.findViewById(R.id.laterText);
    this.mainText = rootView.findViewById(R.id.mainText);
    this.subText = rootView.findViewById(R.id.subText);
    this.bannerImage = rootView.findViewById(R.id.bannerImage);
    this.title = rootView.findViewById(R.id.title);
    this.secondaryRoot = rootView.findViewById(R.id.secondaryRoot);
    this.rvSubCourses = rootView.findViewById(R.id.rvSubCourses);
    this.ivArrow = rootView.findViewById(R.id.ivArrow);
    View includeLoaderView = rootView.findViewById(R.id.includeLoader);
    this.includeLoader = includeLoaderView != null ? FragmentUnattemptedTestBinding.bind(includeLoaderView) : null;
    this.faqsText = rootView.findViewById(R.id.faqsText);
    this.fourthView = rootView.findViewById(R.id.fourthView);
    this.courseRootView = rootView.findViewById(R.id.courseRootView);
    this.llOptionC = rootView.findViewById(R.id.llOptionC);
    this.bChekTapNext = rootView.findViewById(R.id.bChekTapNext);
    this.space = rootView.findViewById(R.id.space);
    this.llOneTimeButtonLayout = rootView.findViewById(R.id.llOneTimeButtonLayout);
    this.llOptionLayout = rootView.findViewById(R.id.llOptionLayout);
    this.llGroup = rootView.findViewById(R.id.llGroup);
    this.etAnswer = rootView.findViewById(R.id.etAnswer);
    this.llSolution = rootView.findViewById(R.id.llSolution);
    this.wvQuestion = rootView.findViewById(R.id.wvQuestion);
    this.llOptionALayout = rootView.findViewById(R.id.llOptionALayout);
    this.tvOptionA = rootView.findViewById(R.id.tvOptionA);
    this.wvOptionA = rootView.findViewById(R.id.wvOptionA);
    this.llOptionBLayout = rootView.findViewById(R.id.llOptionBLayout);
    this.tvOptionB = rootView.findViewById(R.id.tvOptionB);
    this.wvOptionB = rootView.findViewById(R.id.wvOptionB);
    this.llOptionCLayout = rootView.findViewById(R.id.llOptionCLayout);
    this.tvOptionC = rootView.findViewById(R.id.tvOptionC);
    this.wvOptionC = rootView.findViewById(R.id.wvOptionC);
    this.llOptionDLayout = rootView.findViewById(R.id.llOptionDLayout);
    this.tvOptionD = rootView.findViewById(R.id.tvOptionD);
    this.wvOptionD = rootView.findViewById(R.id.wvOptionD);
    this.llOptionELayout = rootView.findViewById(R.id.llOptionELayout);
    this.tvOptionE = rootView.findViewById(R.id.tvOptionE);
    this.wvOptionE = rootView.findViewById(R.id.wvOptionE);
    this.btnCheck = rootView.findViewById(R.id.btnCheck);
    this.webViewSolution = rootView.findViewById(R.id.webViewSolution);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentRecommendedTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cvDynamicTestOthers;
      CardView cvDynamicTestOthers = ViewBindings.findChildViewById(rootView, id);
      if (cvDynamicTestOthers == null) {
        break missingId;
      }

      id = R.id.cvMarkedForReview;
      CardView cvMarkedForReview = ViewBindings.findChildViewById(rootView, id);
      if (cvMarkedForReview == null) {
        break missingId;
      }

      id = R.id.cvUnAttemptedTest;
      CardView cvUnAttemptedTest = ViewBindings.findChildViewById(rootView, id);
      if (cvUnAttemptedTest == null) {
        break missingId;
      }

      id = R.id.llContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llInfinityBanner;
      View llInfinityBannerView = ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerView == null) {
        break missingId;
      }
      InfinityBannerFaqBinding llInfinityBanner = InfinityBannerFaqBinding.bind(llInfinityBannerView);

      id = R.id.llNoData;
      LinearLayout nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.llPlaceHolder;
      View llPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderView == null) {
        break missingId;
      }
      NoInternetBinding2 llPlaceHolder = NoInternetBinding2.bind(llPlaceHolderView);

      id = R.id.llPopularTests;
      LinearLayout llPopularTests = ViewBindings.findChildViewById(rootView, id);
      if (llPopularTests == null) {
        break missingId;
      }

      id = R.id.llRecommendedTests;
      LinearLayout llRecommendedTests = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedTests == null) {
        break missingId;
      }

      id = R.id.lrShimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.rvPopularTests;
      RecyclerView rvPopularTests = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularTests == null) {
        break missingId;
      }

      id = R.id.rvRecommendedTests;
      RecyclerView rvRecommendedTests = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedTests == null) {
        break missingId;
      }

      id = R.id.tvPopularTest;
      TextView tvPopularTest = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTest == null) {
        break missingId;
      }

      id = R.id.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      return new FragmentRecommendedTestBinding((RelativeLayout) rootView, cvDynamicTestOthers, cvMarkedForReview, cvUnAttemptedTest, contentLayout, llInfinityBanner, nodata, llPlaceHolder, llPopularTests, llRecommendedTests, shimmerLayout, rvPopularTests, rvRecommendedTests, tvPopularTest, tvQuotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
