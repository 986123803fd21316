/*
 * Builds the recommended-tests page. onCreateView inflates and binds the layout once, wires cards
 * that open other test screens, and starts network calls for the two test lists and for whether to
 * offer the dynamic-test option. The binding field also works as a first-run flag, so later
 * onCreateView calls reuse the same views and only refresh the popular-list title. Other classes
 * reach in through the public fields and the three activity getters. The fetch methods rely on
 * userCacheManager, activity and firebaseAnalytics having been set by onCreateView.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ConfirmNameListener;
import com.valmerix.R;
import com.valmerix.activity.ClickDispatchListener;
import com.valmerix.activity.DynamicPopularTestActivity;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.adapter.EnrolledCourseAdapter;
import com.valmerix.adapter.NewTestAdapter;
import com.valmerix.adapter.WeakTopicAdapter;
import com.valmerix.databinding.FragmentRecommendedTestBinding;
import com.valmerix.databinding.InfinityBannerFaqBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.TopicAnalysisData.WeakTopicItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * Implements RecommendationsFragment, whose resetState is given below. The resolvers created in
 * the fetch methods get this fragment so they can reach its fields.
 */
public class RecommendedTestFragment extends Fragment implements RecommendationsFragment {
    /**
     * Host activity, captured on first inflation and null before it. The three getters and the
     * card click handlers all read it.
     */
    public FragmentActivity activity;
    /**
     * Null until the first onCreateView completes. Once set, onCreateView skips inflation,
     * listener wiring and both fetches, and returns the same root view.
     */
    public FragmentRecommendedTestBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Row data for the adapters created in onCreateView. Both lists are replaced there with new
     * empty lists, so the instances made at construction are dropped on first inflation.
     */
    public ArrayList<WeakTopicItem> popularTestItems = new ArrayList<>();
    public ArrayList<WeakTopicItem> recommendedTestItems = new ArrayList<>();
    /**
     * Tests for the popular and recommended lists. They stay null until onCreateView creates them
     * empty, and an empty list there starts the matching fetch.
     */
    public ArrayList<Test> popularTests;
    public ArrayList<Test> recommendedTests;
    /**
     * Supplies the user id sent as the token, plus the premium and user-list flags. It is created
     * in onCreateView before any fetch reads it.
     */
    public UserCacheManager userCacheManager;

    /**
     * Called from onCreateView when popularTests is empty. The parameters are the user id under
     * "token" and the apiKey entry; putParam takes the value first and the name second. The call
     * is logged to analytics with the parameter map, then queued with a RecommendationsResolver
     * bound to this fragment and activity.
     */
    public final void fetchRecommendations() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(this.userCacheManager.getUserId(), "token");
        builder.putParam("API_KEY_PLACEHOLDER", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        Bundle bundle = new Bundle(); bundle.putString("apiname", "apiCallForRecommendations");
        bundle.putString("params", commonParams.getMap().toString());
        this.firebaseAnalytics.logEvent("RecommendedTestFragment", bundle);
        RestClient.getApiService().getRecommendations(commonParams.getMap()).enqueue(new RecommendationsResolver(this, this.activity, commonParams.toString()));
    }

    /**
     * Same request shape and logging as fetchRecommendations, but it calls getOldRecommendations
     * and is answered by OldRecommendationsResolver. onCreateView calls it when recommendedTests
     * is empty.
     */
    public final void fetchOldRecommendations() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(this.userCacheManager.getUserId(), "token");
        builder.putParam("API_KEY_PLACEHOLDER", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        Bundle bundle = new Bundle(); bundle.putString("apiname", "apiCallForOldRecommendations");
        bundle.putString("params", commonParams.getMap().toString());
        this.firebaseAnalytics.logEvent("RecommendedTestFragment", bundle);
        RestClient.getApiService().getOldRecommendations(commonParams.getMap()).enqueue(new OldRecommendationsResolver(this, this.activity, commonParams.toString()));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        inflate:
        {
            if (this.binding == null) {
                View viewInflate = getLayoutInflater().inflate(R.layout.fragment_recommended_test, (ViewGroup) null, false);
                // i always holds the id being looked up, so the exception below can name the view
                // that was absent.
                int i = R.id.cvAttemptedTest;
                // Some views, like this card, are only checked for presence and are not kept in
                // the binding.
                if (((CardView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                    i = R.id.cvDynamicTestOthers;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, i);
                    if (cardView != null) {
                        i = R.id.cvMarkedForReview;
                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(viewInflate, i);
                        if (cardView2 != null) {
                            i = R.id.cvOtherOptions;
                            if (((CardView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                i = R.id.cvUnAttemptedTest;
                                CardView cardView3 = (CardView) ViewBindings.findChildViewById(viewInflate, i);
                                if (cardView3 != null) {
                                    i = R.id.llContentLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                                    if (linearLayout != null) {
                                        i = R.id.llInfinityBanner;
                                        View infinityBannerView = ViewBindings.findChildViewById(viewInflate, i);
                                        if (infinityBannerView != null) {
                                            // The banner and the no-internet placeholder are
                                            // included layouts, each bound to its own binding
                                            // class.
                                            InfinityBannerFaqBinding infinityBannerFaqBinding = InfinityBannerFaqBinding.bind(infinityBannerView);
                                            i = R.id.llNoData;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                                            if (linearLayout2 != null) {
                                                i = R.id.llPlaceHolder;
                                                View placeHolderView = ViewBindings.findChildViewById(viewInflate, i);
                                                if (placeHolderView != null) {
                                                    NoInternetBinding2 noInternetBinding = NoInternetBinding2.bind(placeHolderView);
                                                    i = R.id.llPopularTests;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.llRecommendedTests;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.lrShimmerLayout;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, i);
                                                            if (linearLayout5 != null) {
                                                                // The inflated root itself is the RelativeLayout
                                                                // that becomes binding.root.
                                                                RelativeLayout relativeLayout = (RelativeLayout) viewInflate;
                                                                i = R.id.rvPopularTests;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i);
                                                                if (recyclerView != null) {
                                                                    i = R.id.rvRecommendedTests;
                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i);
                                                                    if (recyclerView2 != null) {
                                                                        i = R.id.tvAttemptedTest;
                                                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                            i = R.id.tvDynamicTestOthers;
                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                i = R.id.tvMarkedForReview;
                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                    i = R.id.tvNoData;
                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                        i = R.id.tvPopularTest;
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                        if (textView != null) {
                                                                                            i = R.id.tvQuotes;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                            if (textView2 != null) {
                                                                                                i = R.id.tvRecommendedTest;
                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                                    i = R.id.tvUnAttemptedTest;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                                        this.binding = new FragmentRecommendedTestBinding(relativeLayout, cardView, cardView2, cardView3, linearLayout, infinityBannerFaqBinding, linearLayout2, noInternetBinding, linearLayout3, linearLayout4, linearLayout5, recyclerView, recyclerView2, textView, textView2);
                                                                                                        // activity is set first because the analytics
                                                                                                        // instance, adapters, preferences and
                                                                                                        // UserCacheManager below are all built from it.
                                                                                                        this.activity = getActivity();
                                                                                                        this.popularTests = new ArrayList<>();
                                                                                                        this.recommendedTests = new ArrayList<>();
                                                                                                        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
                                                                                                        this.popularTestItems = new ArrayList<>();
                                                                                                        this.recommendedTestItems = new ArrayList<>();
                                                                                                        androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
                                                                                                        TextView textView3 = this.binding.tvQuotes;
                                                                                                        FragmentActivity fragmentActivity = this.activity;
                                                                                                        // tvQuotes gets a quote from CommonUtil, chosen once
                                                                                                        // per first inflation and kept on reuse.
                                                                                                        textView3.setText(CommonUtil.Companion.getRandomQuote(fragmentActivity));
                                                                                                        new WeakTopicAdapter(this.activity, this.popularTestItems, 4);
                                                                                                        new EnrolledCourseAdapter(this.activity, this.recommendedTestItems, 4);
                                                                                                        // Must exist before the fetch calls below, which
                                                                                                        // read the user id from it, and before the premium
                                                                                                        // check.
                                                                                                        this.userCacheManager = new UserCacheManager(this.activity);
                                                                                                        // Both lists opt out of nested scrolling, so drags
                                                                                                        // are handled by the enclosing scrolling parent
                                                                                                        // instead of by each list.
                                                                                                        this.binding.rvPopularTests.setNestedScrollingEnabled(false);
                                                                                                        this.binding.rvRecommendedTests.setNestedScrollingEnabled(false);
                                                                                                        ((NoInternetBinding2) this.binding.llPlaceHolder).retryButton.setOnClickListener(new ClickDispatchListener(this, 8));
                                                                                                        // Logs the tap and opens DynamicPopularTestActivity.
                                                                                                        // The fade transition is applied only when the host
                                                                                                        // activity is known.
                                                                                                        this.binding.cvDynamicTestOthers.setOnClickListener(new View.OnClickListener() {
                                                                                                            @Override
                                                                                                            public void onClick(View view) {
                                                                                                                RecommendedTestFragment.this.firebaseAnalytics.logEvent("LearnScr_headerTestScr_createOwnTest", null);
                                                                                                                RecommendedTestFragment.this.startActivity(new Intent(RecommendedTestFragment.this.activity, (Class<?>) DynamicPopularTestActivity.class));
                                                                                                                Activity activity = RecommendedTestFragment.this.activity;
                                                                                                                if (activity != null) {
                                                                                                                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                                                                                                }
                                                                                                            }
                                                                                                        });
                                                                                                        ((CardView) this.binding.cvMarkedForReview).setOnClickListener(new View.OnClickListener() {
                                                                                                            @Override
                                                                                                            public void onClick(View view) {
                                                                                                                RecommendedTestFragment.this.firebaseAnalytics.logEvent("LearnScr_headerTestScr_mark_for_review", null);
                                                                                                                RecommendedTestFragment.this.startActivity(new Intent(RecommendedTestFragment.this.activity, (Class<?>) MarkedForReviewActivity.class));
                                                                                                            }
                                                                                                        });
                                                                                                        ((CardView) this.binding.cvUnAttemptedTest).setOnClickListener(new View.OnClickListener() {
                                                                                                            @Override
                                                                                                            public void onClick(View view) {
                                                                                                                RecommendedTestFragment.this.firebaseAnalytics.logEvent("LearnScr_headerTestScr_unattempted_tests", null);
                                                                                                                FragmentActivity fragmentActivity2 = RecommendedTestFragment.this.activity;
                                                                                                                if (fragmentActivity2 != null) {
                                                                                                                    ((RecommendedTestActivity) fragmentActivity2).viewPager.setCurrentItem(1);
                                                                                                                }
                                                                                                            }
                                                                                                        });
                                                                                                        // popularTests was created empty just above, so on
                                                                                                        // first inflation the else branch runs and
                                                                                                        // fetchRecommendations starts.
                                                                                                        if (this.popularTests.size() != 0) {
                                                                                                            ((LinearLayout) this.binding.llPopularTests).setVisibility(0);
                                                                                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                                                                                            this.binding.rvPopularTests.setLayoutManager(linearLayoutManager);
                                                                                                            // TestListClickListener gets the same list the
                                                                                                            // adapter shows, so a tapped row index points to the
                                                                                                            // same test in both.
                                                                                                            this.binding.rvPopularTests.setAdapter(new NewTestAdapter(this.activity, this.popularTests, new TestListClickListener(this, this.popularTests)));
                                                                                                        } else {
                                                                                                            fetchRecommendations();
                                                                                                        }
                                                                                                        // Same pattern for the recommended list, here paired
                                                                                                        // with fetchOldRecommendations.
                                                                                                        if (this.recommendedTests.size() != 0) {
                                                                                                            ((LinearLayout) this.binding.llRecommendedTests).setVisibility(0);
                                                                                                            // Orientation 1 is LinearLayoutManager.VERTICAL and
                                                                                                            // not reversed, matching the default manager used
                                                                                                            // for the popular list.
                                                                                                            this.binding.rvRecommendedTests.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.binding.rvRecommendedTests.getContext(), 1, false));
                                                                                                            this.binding.rvRecommendedTests.setAdapter(new NewTestAdapter(this.activity, this.recommendedTests, new TestListClickListener(this, this.recommendedTests)));
                                                                                                        } else {
                                                                                                            fetchOldRecommendations();
                                                                                                        }
                                                                                                        // Missing keys default to "0", which is not empty,
                                                                                                        // so the emptiness checks below are true only when
                                                                                                        // an empty string was stored.
                                                                                                        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.activity);
                                                                                                        String string = sharedPreferences.getString("catId", "0");
                                                                                                        String string2 = sharedPreferences.getString("catName", "0");
                                                                                                        // A missing user record is treated like a premium
                                                                                                        // one. The banner layout ends hidden on both paths;
                                                                                                        // only non-premium users with both category values
                                                                                                        // stored also get a click listener on it.
                                                                                                        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string2) || this.userCacheManager.getUserData() == null || this.userCacheManager.getUserData().isPremiumUser()) {
                                                                                                            this.binding.llInfinityBanner.bannerLayout.setVisibility(8);
                                                                                                        } else {
                                                                                                            this.binding.llInfinityBanner.bannerLayout.setVisibility(8);
                                                                                                            if (TextUtils.isEmpty(string2)) {
                                                                                                                this.binding.llInfinityBanner.tvTitle.setText(R.string.all_that_you_need_to_study);
                                                                                                                this.binding.llInfinityBanner.tvSubtitle.setText(R.string.all_tests_all_videos_all_notes);
                                                                                                            } else {
                                                                                                                sharedPreferences.getInt("message_index", 0);
                                                                                                            }
                                                                                                            ((CardView) this.binding.llInfinityBanner.cvBanner).setOnClickListener(new ConfirmNameListener(this, string, string2, 3));
                                                                                                        }
                                                                                                        // Asks the server whether to offer the dynamic-test
                                                                                                        // option, using the same token and apiKey parameters
                                                                                                        // as the fetch methods.
                                                                                                        CommonParams.Builder builder = new CommonParams.Builder();
                                                                                                        builder.putParam(this.userCacheManager.getUserId(), "token");
                                                                                                        builder.putParam("API_KEY_PLACEHOLDER", "apiKey");
                                                                                                        CommonParams commonParams = new CommonParams(builder);
                                                                                                        Bundle bundle2 = new Bundle(); bundle2.putString("apiname", "apiCallToShowHideDynamicTestButton");
                                                                                                        bundle2.putString("useridd", this.userCacheManager.getUserLongId() + "");
                                                                                                        this.firebaseAnalytics.logEvent("RecommendedTestFragment", bundle2);
                                                                                                        // Errors first go to ExploreCourseCallback, which
                                                                                                        // logs "Er_atmptTest". They are then replaced by an
                                                                                                        // empty Observable, so CourseListObserver2 sees
                                                                                                        // plain completion instead of an error. The request
                                                                                                        // runs on the io scheduler and results arrive on the
                                                                                                        // main thread, where the observer can touch views.
                                                                                                        RestClient.getApiService().showDynamicTest(commonParams.getMap()).doOnError(new ExploreCourseCallback(this)).onErrorResumeNext(throwable -> io.reactivex.rxjava3.core.Observable.empty()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CourseListObserver2(this, 1));
                                                                                                        // Skips the throw and joins the code that runs on
                                                                                                        // every onCreateView call.
                                                                                                        break inflate;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message names the resource of the
                // last id tried; for example, if the layout lacks the first card, that card's id
                // is reported.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            }
        }
        // Runs on every call, so the title follows the current hasUserList value even when the
        // cached view is reused.
        if (this.userCacheManager.hasUserList()) {
            this.binding.tvPopularTest.setText("Popular Tests on ValmeRix");
        } else {
            this.binding.tvPopularTest.setText("Free Tests on ValmeRix");
        }
        // Returns the same root each time; the view is not inflated again while binding is set.
        return this.binding.root;
    }

    /** The host activity, as the recommendation list's click router names it. */
    public FragmentActivity getBindingLayoutTop() {
        return activity;
    }

    /** The host activity under the name the popular-test click reads. */
    public FragmentActivity getHostActivity() {
        return activity;
    }

    /** Before a retry: the no-internet placeholder goes and the loading layout shows again. */
    @Override
    public void resetState() {
        // Reads binding, so it must only be called after onCreateView has run.
        this.binding.llPlaceHolder.getRoot().setVisibility(View.GONE);
        ((LinearLayout) this.binding.loadingLayout).setVisibility(View.VISIBLE);
    }

    /** The host activity under the name the ad click reads. */
    // The host activity as the header ad's listener (ConfirmNameListener) reads it.
    public FragmentActivity getMActivity() {
        return activity;
    }
}
