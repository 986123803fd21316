/*
 * Shows a page of recommended documents, recommended and popular tests, buy-together bundles, top
 * courses, not-yet-viewed courses and an upgrade banner, inside a pager whose host must be
 * RecommendedDocActivity. onCreateView binds the views once. It then fills each list from data the
 * host handed over, from a cached JSON copy in default SharedPreferences, or from a network
 * fetcher. onResume does the same for bundles and top classes. A cache is refetched when its date
 * key is missing or over 24 hours old, or when its JSON is empty. The show methods turn a reply
 * into adapters and section visibility.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DynamicPopularTestActivity;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.activity.MultiCallbackHandler;
import com.valmerix.adapter.ContentAdapter2;
import com.valmerix.adapter.NewTestAdapter;
import com.valmerix.adapter.PackageAdapter2;
import com.valmerix.adapter.RecommendedCourseAdapter;
import com.valmerix.adapter.TopCoursesAdapter2;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.constant.AppConstants;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.AdBannerBinding2;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.databinding.FragmentExploreCourseBinding;
import com.valmerix.databinding.InfinityBannerFaqBinding;
import com.valmerix.datamodels.BundleItem;
import com.valmerix.datamodels.BundleResponse2;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.RecommendationsResponse;
import com.valmerix.datamodels.Test;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.AppReminderUtil;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener only for the two header cards cvViewedVideoDocs and
 * cvSavedVideoDocs, which onCreateView registers with this. Every other click in the class uses
 * its own listener object. Most fields are public and mutable, so any code holding the fragment
 * can read or replace them.
 */
public class RecommendedDocFragment extends Fragment implements View.OnClickListener {
    /**
     * Decoded from the COURSES_NOT_VIEWED preference on the first view creation. It stays an empty
     * list when that preference is empty, and it is passed to RecommendedCourseAdapter only when
     * it holds at least one course.
     */
    public ArrayList<Course> coursesNotViewed;
    /**
     * Created in onCreateView. Every click handler and analytics event in this class logs through
     * it, so none of them may run before the first view creation.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Both lists are created empty in onCreateView on the first inflation only, so they survive a
     * recreated view. showRecommendations appends to recommendedTests with addAll, and
     * onCreateView redraws it directly whenever it is not empty. When oldRecommendedTests is not
     * empty, it takes the place of the cached or fetched popular tests.
     */
    public ArrayList<Test> recommendedTests, oldRecommendedTests;
    /**
     * Built once. onCreateView inflates and binds only while this is null, so a later onCreateView
     * on the same instance reuses the same view tree and skips every step inside the binding
     * block.
     */
    public FragmentExploreCourseBinding binding;
    /**
     * Replaced by each showBuyTogether call and read by the view-all handler. It is null until
     * showBuyTogether first runs, and that handler wraps its use in a try block.
     */
    public PackageAdapter2 popularTestsAdapter;
    /**
     * Decoded from the host's contentJson, and Gson gives null for a null string. When this is
     * null or empty, onCreateView falls back to the cached or fetched recommendations instead.
     */
    public ArrayList<Content> recommendedContent;
    /**
     * The activity's default SharedPreferences, set in onCreateView. It holds every cache used
     * here: each reply's JSON under one key and its timestamp under another, plus catId and
     * catName.
     */
    public SharedPreferences preferences;
    /**
     * Captured in onAttach and cast to RecommendedDocActivity in onCreateView to read packageList
     * and to call openPlans. The host must therefore be that activity.
     */
    public FragmentActivity parentActivity;
    public UserCacheManager userCacheManager;
    /**
     * Filled from the first entry of the host's packageList. When that list is empty, packageName
     * and packageId stay empty strings and packageImageUrl stays null. The empty strings are then
     * what the tvAddExam handler passes to openPlans.
     */
    public String packageName = "", packageId = "", packageImageUrl;
    /**
     * Set from CommonUtil's check of the first package id against the user cache. It stays false
     * when the host's packageList is empty.
     */
    public boolean isSubscribed = false;
    /**
     * Rebuilt by each showTopCourses call over topCourses. The view-more handler raises its
     * visibleCount to the full list size.
     */
    public TopCoursesAdapter2 topCoursesAdapter;
    /**
     * Final and never null. showTopCourses clears and refills it rather than replacing it. The
     * view-more handler reads item 4 from it; showTopCourses makes that card visible only when
     * there are more than five courses.
     */
    public final ArrayList<Course> topCourses = new ArrayList<>();
    /**
     * Raw list of BundleItem objects backing the buy-together adapter. showBuyTogether clears and
     * refills it, and its size decides whether view all appears and how far that link expands the
     * list.
     */
    public final ArrayList popularTests = new ArrayList();


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. All
     * setup happens in onCreateView instead.
     */
    public RecommendedDocFragment() {
    }

    /**
     * Requests the buy-together bundles for the stored category through an RxJava call, caches the
     * reply with a timestamp, and renders it. On failure it renders the previously cached copy, if
     * there is one. onResume decides when this is called.
     */
    public final void fetchBuyTogether() {
        // putParam takes the value first and the parameter name second, as each call here shows.
        // This request sends apiKey, token and catId.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCacheManager.getToken(), "token");
        // catId falls back to the text 0 when no category was ever stored.
        builder.putParam(preferences.getString("catId", "0"), "catId");

        CommonParams mParams = new CommonParams(builder);
        mParams.toString();


        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // onNext and onError may touch views directly. The returned subscription is not kept
        // anywhere.
        RestClient.getApiService().getDataBuyTogethrContent(mParams.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BundleResponse2>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Caches before rendering, so a reply that arrives after the fragment is detached
            // still refreshes the stored copy that the next onResume reads.
            @Override
            public void onNext(BundleResponse2 value) {
                Gson gson = new Gson();
                // Both writes use apply, so they are asynchronous. The JSON and its date are
                // written as two separate edits, not one commit.
                preferences.edit().putString("BUNDLE_BUY_TOGETHER", gson.toJson(value)).apply();
                // This date is what onResume passes to AppReminderUtil.isOlderThan24Hours to
                // decide whether to request again.
                preferences.edit().putString("BUNDLE_BUY_TOGETHER_DATE", AppReminderUtil.currentDateTime()).apply();

                if (value != null) {
                    // The reply can arrive after the fragment is detached. At that point
                    // requireActivity inside showBuyTogether would throw, so rendering is skipped
                    // while the cache above is still written.
                    if (isAdded()) {

                        showBuyTogether(value);

                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged, and any previously cached bundle is shown instead.
                e.printStackTrace();
                // An empty default means no earlier reply was ever stored. In that case nothing is
                // rendered and the section keeps its current state.
                String cachedBundle = preferences.getString("BUNDLE_BUY_TOGETHER", "");
                if (isAdded() && !cachedBundle.isEmpty()) {
                    // The cached JSON goes through the same renderer as a live reply, so a
                    // previously fetched list is shown when the network fails.
                    showBuyTogether(new Gson().fromJson(cachedBundle, BundleResponse2.class));
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches the tests shown in the popular-tests section, caches the reply under
     * RECOMMENDED_OLD_API_RESPONSE with its date, and renders it. onCreateView calls this only
     * when that cache is missing, stale or empty.
     */
    public final void fetchOldRecommendations() {
        // Sends only the token and apiKey pair, without the catId that the buy-together request
        // adds.
        CommonParams.Builder parambuilder = new CommonParams.Builder();
        parambuilder.putParam(userCacheManager.getToken(), "token");
        parambuilder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(parambuilder);

        Bundle bundle = new Bundle();
        bundle.putString("apiname", "apiCallForOldRecommendations");
        bundle.putString("params", params.getMap().toString());

        // The activity, the tag Recommendations_Old and the params string are handed to
        // ResponseResolver. success and onError are the two outcomes this call overrides.
        RestClient.getApiService().getOldRecommendations(params.getMap()).enqueue(new ResponseResolver<RecommendationsResponse>(getActivity(), "Recommendations_Old", params.toString()) {
            @Override
            public void success(final RecommendationsResponse recommendationsResponse) {
                // The whole response is cached before rendering, so onCreateView can redraw from
                // it without a request for the next 24 hours.
                Gson gson = new Gson();
                preferences.edit().putString("RECOMMENDED_OLD_API_RESPONSE", gson.toJson(recommendationsResponse)).apply();
                // The date key is spelled RECOMENDATION_OLD_API_DATE with one M, while the
                // response key uses two. onCreateView reads these exact spellings, so renaming
                // either side breaks the cache check.
                preferences.edit().putString("RECOMENDATION_OLD_API_DATE", AppReminderUtil.currentDateTime()).apply();

                // Renders into binding directly, so this relies on the view still being bound when
                // the reply comes.
                showOldRecommendations(recommendationsResponse);
            }

            // On error nothing is cached or shown, and the popular-tests section keeps whatever
            // state it had.
            @Override
            public void onError(APIError error) {
            }
        });
    }

    /**
     * Requests fresh recommendations and passes this fragment and the activity to
     * RecommendedDocResponseResolver, which receives the reply. onCreateView calls this when the
     * host gave no content and the recommendations cache is missing, stale or empty.
     */
    public final void fetchRecommendations() {
        CommonParams.Builder parambuilder = new CommonParams.Builder();
        parambuilder.putParam(userCacheManager.getToken(), "token");
        parambuilder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(parambuilder);

        RestClient.getApiService().getRecommendations(params.getMap()).enqueue(new RecommendedDocResponseResolver(this, getActivity(), params.toString()));
    }

    /**
     * Requests the top classes and passes this fragment to TopClassesResolver for the reply.
     * onResume decides when this is called.
     */
    public final void fetchTopClasses() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCacheManager.getToken(), "token");

        CommonParams params = new CommonParams(builder);

        RestClient.getApiService().getDataTopClasses(params.getMap()).enqueue(new TopClassesResolver(this, getActivity(), params.toString()));


    }

    /**
     * Renders the top-courses section. An empty list hides the section and its view-more card.
     * Otherwise the courses are copied into topCourses and shown with at most five rows until view
     * more is tapped. Along the way it works out the most frequent category name among the
     * courses.
     */
    public final void showTopCourses(ArrayList<Course> topCourse) {
        if (topCourse.size() != 0) {
            // categoryMap counts courses per category name, but only for courses that have both a
            // category and a category id. coursesByCategory keeps each distinct non-empty category
            // once, in first-seen order.
            HashMap<String, Integer> categoryMap = new HashMap<>();
            ArrayList<String> coursesByCategory = new ArrayList<>();
            for (Course course : topCourse) {
                if (!TextUtils.isEmpty(course.getCategory()) && !coursesByCategory.contains(course.getCategory())) {
                    coursesByCategory.add(course.getCategory());
                }
                if (!TextUtils.isEmpty(course.getCategory())) {
                    if (!TextUtils.isEmpty(course.getCategoryId())) {
                        // A category not yet in the map counts as zero. For categories A, A, B,
                        // all with ids, the map ends as A=2, B=1.
                        int i = categoryMap.get(course.getCategory()) != null ? categoryMap.get(course.getCategory()) : 0;
                        categoryMap.put(course.getCategory(), i + 1);
                    }

                }
            }
            // maxEntry stays null when no course had both a category and a category id, and then
            // category stays null as well.
            Map.Entry<String, Integer> maxEntry = null;
            for (Map.Entry<String, Integer> entry : categoryMap.entrySet()) {
                // Because the comparison is strictly greater, the first of two equal counts is
                // kept. HashMap iteration order is not defined, so a tie can resolve to either
                // category.
                if (maxEntry == null || (entry.getValue().compareTo(maxEntry.getValue()) > 0)) {
                    maxEntry = entry;
                }
            }
            String categories[] = null;
            String category = null;
            if (maxEntry != null) {
                category = (maxEntry.getKey());
                // split takes a regular expression, so the plus sign is escaped. A key such as A+B
                // yields A as the category.
                categories = category.split("\\+");
                category = categories[0];
            }

            // topCourses is final and never null. Clearing and refilling keeps the same list
            // object that the view-more handler later reads.
            if (topCourses != null) {
                topCourses.clear();
            }
            // addAll copies references, so topCourse and topCourses hold the same Course objects,
            // and the setExpanded call below affects both lists.
            topCourses.addAll(topCourse);
            // A new adapter and a new TopCourseClickListener are created on every call, replacing
            // any earlier ones.
            topCoursesAdapter = new TopCoursesAdapter2(getActivity(), new TopCourseClickListener(this), topCourses);
            // Caps the visible rows at five. With eight courses, sizeOfList stays 5, the label
            // reads View 3 more, and the fifth course (index 4) is marked not expanded. With four
            // courses, all four show and the card is hidden.
            int sizeOfList = 5;

            if (topCourse.size() <= 5) {
                sizeOfList = topCourse.size();
                ((CardView) binding.cvViewMore1).setVisibility(View.GONE);

            } else {
                // This is the number of hidden rows. It is always at least 1 here because this
                // branch needs more than five courses.
                final int totalItemCount = topCourse.size() - 5;
                topCourse.get(4).setExpanded(false);
                binding.tvViewMore1.setText("View " + totalItemCount + " more");

                ((CardView) binding.cvViewMore1).setVisibility(View.VISIBLE);

            }
            // The cap is set on the adapter before it is attached. The list uses a vertical
            // LinearLayoutManager (orientation 1) with nested scrolling off, so the outer
            // NestedScrollView scrolls it.
            topCoursesAdapter.visibleCount = sizeOfList;
            ((RecyclerView) binding.rvTopCourses).setNestedScrollingEnabled(false);
            ((RecyclerView) binding.rvTopCourses).setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            ((RecyclerView) binding.rvTopCourses).setAdapter(topCoursesAdapter);

            ((LinearLayout) binding.llTopCourses).setVisibility(View.VISIBLE);
        } else {


            ((CardView) binding.cvViewMore1).setVisibility(View.GONE);
            ((LinearLayout) binding.llTopCourses).setVisibility(View.GONE);
        }

    }

    /**
     * Renders the buy-together bundles. It clears popularTests, then hides the section for a null
     * or empty reply. Otherwise it gives each bundle a rotating color and shows five rows until
     * view all is tapped.
     */
    public final void showBuyTogether(BundleResponse2 mBundleResponse) {
        if (popularTests != null) {
            popularTests.clear();
        }

        // These three color resource ids are cycled over the bundles in order.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(R.color.infinityColor1);
        colors.add(R.color.infinityColor2);
        colors.add(R.color.infinityColor3);

        if (mBundleResponse == null || mBundleResponse.data == null || mBundleResponse.data.size() == 0) {
            binding.llBuyTogether.setVisibility(View.GONE);
        } else {
            binding.rvBuyTogether.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

            // i walks 0, 1, 2 and resets after 2, so five bundles get colors 1, 2, 3, 1, 2.
            Integer i = 0;
            for (BundleItem bBundleItem : mBundleResponse.data) {
                if (i > 2)
                    i = 0;
                bBundleItem.setColor(colors.get(i));
                i = i + 1;
                popularTests.add(bBundleItem);
            }


            // A fresh adapter is built over popularTests on each call. It replaces the one the
            // view-all handler uses, and that handler reads this field, so it always sees the
            // newest adapter.
            popularTestsAdapter = new PackageAdapter2(requireActivity(), popularTests,
                    new com.valmerix.callback.ItemClickListener() { });
            int size = popularTests.size();

            // More than five bundles shows view all and caps the list at five. With seven, five
            // show and tapping view all reveals all seven. With five or fewer, all show and the
            // link is hidden.
            if (size > 5) {
                binding.tvViewallBuyTogether.setVisibility(View.VISIBLE);
                popularTestsAdapter.visibleCount = 5;
            } else {
                binding.tvViewallBuyTogether.setVisibility(View.GONE);
                popularTestsAdapter.visibleCount = size;
            }

            // The adapter is attached only after its cap is set, so the first layout pass already
            // uses it.
            binding.rvBuyTogether.setAdapter(popularTestsAdapter);


            if (popularTests.size() == 0) {
                binding.llBuyTogether.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Renders the popular-tests section from a cached or fetched reply, hiding the section when
     * the reply has null or empty tests. ItemClickHandler receives this fragment, the whole reply
     * and the value 3.
     */
    public final void showOldRecommendations(RecommendationsResponse recommendationsResponse) {
        if (recommendationsResponse.getTests() == null || recommendationsResponse.getTests().size() == 0) {
            ((LinearLayout) binding.llPopularTests).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.llPopularTests).setVisibility(View.VISIBLE);
            // Each call sets a new vertical layout manager and a new NewTestAdapter over the
            // reply's own test list.
            binding.rvPopularTests.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.rvPopularTests.setAdapter(new NewTestAdapter(getActivity(), recommendationsResponse.getTests(), new ItemClickHandler(this, recommendationsResponse, 3)));
        }

    }

    /**
     * Renders recommended content and recommended tests from a reply. Null or empty content hides
     * the content block and llParent and shows llNoData. Otherwise, content rows open a viewer
     * chosen by content type. The tests part runs afterwards in either case.
     */
    public final void showRecommendations(RecommendationsResponse recommendationsResponse) {

        if (recommendationsResponse.getContents() == null || recommendationsResponse.getContents().size() == 0) {
            ((LinearLayout) binding.llRecommendedContent).setVisibility(View.GONE);
            ((LinearLayout) binding.llNoData).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.llParent).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.llRecommendedContent).setVisibility(View.VISIBLE);
            // The layout manager is set even when the adapter below is skipped for a detached
            // fragment.
            binding.rvRecommendedContent.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // getActivity is null once the fragment is detached. The adapter is then not set and
            // the list stays empty.
            if (getActivity() != null) {
                binding.rvRecommendedContent.setAdapter(new ContentAdapter2(getActivity(), new ItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // Logged on every row tap, before the target screen is chosen.
                        firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_recommend_click", null);
                        // position indexes the reply's content list, the same list given to
                        // ContentAdapter2, so it matches the row that was tapped.
                        Content mContent = recommendationsResponse.getContents().get(position);
                        Intent intent;
                        // Types t and p, in any case, open DocViewerActivity. Every other type
                        // opens ContentDisplayActivity.
                        if (mContent.getType().equalsIgnoreCase("t")
                                || mContent.getType().equalsIgnoreCase("p")) {
                            intent = new Intent(getActivity(), DocViewerActivity.class);
                        } else {
                            intent = new Intent(getActivity(), ContentDisplayActivity.class);

                        }
                        // The target screen receives conId and contentType. Unlike the
                        // host-supplied path in onCreateView, no click_src_name is added here.
                        Bundle bundle = new Bundle();
                        bundle.putLong("conId", mContent.getConId());
                        bundle.putString("contentType", mContent.getType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }, recommendationsResponse.getContents()));
            }
        }

        Objects.toString(recommendationsResponse.getTests());
        // This check does not depend on the content branch above. A reply with tests but no
        // content therefore makes llRecommendedContent visible again after it was hidden.
        if (recommendationsResponse.getTests() != null && recommendationsResponse.getTests().size() != 0) {
            // addAll appends, so two calls on the same fragment leave the tests from both in
            // recommendedTests. onCreateView redraws that list on a later view creation.
            recommendedTests.addAll(recommendationsResponse.getTests());
            ((LinearLayout) binding.llRecommendedContent).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.llRecommendedTests).setVisibility(View.VISIBLE);

            binding.rvRecommendedTests.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // The adapter gets the reply's own list rather than recommendedTests. Its click
            // handler is a MultiCallbackHandler built from this fragment, the reply and the value
            // 1.
            binding.rvRecommendedTests.setAdapter(new NewTestAdapter(getActivity(), recommendationsResponse.getTests(), new MultiCallbackHandler(this, recommendationsResponse, 1)));
        }
    }

    /**
     * After super.onAttach the fragment is attached, so getActivity returns the host. It is stored
     * here for the casts in onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = getActivity();
    }

    /**
     * Handles the two header cards. Viewed switches the host's pager to index 3 and saved switches
     * it to index 4. Both need the host to be RecommendedDocActivity.
     */
    @Override
    public void onClick(View view) {
        // The two id checks are independent ifs, and a view matches at most one of them.
        if (view.getId() == R.id.cvViewedVideoDocs) {
            firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_recomm_viewed", null);
            if (getActivity() != null) {
                ((RecommendedDocActivity) getActivity()).binding.viewPager.setCurrentItem(3);
            }
        }

        if (view.getId() == R.id.cvSavedVideoDocs) {
            firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_recomm_saved", null);
            if (getActivity() != null) {
                ((RecommendedDocActivity) getActivity()).binding.viewPager.setCurrentItem(4);
            }
        }
    }

    /**
     * Binds the layout on the first call, fills each section from host data, cache or network, and
     * wires the click listeners. The code after the labeled block runs on every call. A required
     * view missing from the layout throws NullPointerException naming that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below must succeed in turn. After setup the block leaves with break parsing,
        // while any failed lookup falls through to the throw at its end, with id still naming the
        // view that was not found. When binding already exists, the whole block is skipped.
        parsing:
        {
        if (binding == null) {
            // Inflated with the fragment's own inflater, no parent and no attach. The root becomes
            // binding.root, which onCreateView returns so the fragment manager can attach it.
            View inflatedLayout = getLayoutInflater().inflate(R.layout.fragment_recommended_doc, null, false);

            // id is updated before each lookup so the final exception message can name the view
            // that was missing.
            int id = R.id.cvAddExam;
            CardView cvAddExam = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
            if (cvAddExam != null) {
                // Some views looked up here are not passed to the binding constructor, such as
                // cvAttemptedTest, cvOtherOptions, rvContent and several text views. Their absence
                // still stops creation with the exception.
                id = R.id.cvAttemptedTest;
                CardView cvAttemptedTest = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
                if (cvAttemptedTest != null) {
                    id = R.id.cvDynamicTestOthers;
                    CardView cvDynamicTestOthers = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
                    if (cvDynamicTestOthers != null) {
                        id = R.id.cvMarkedForReview;
                        CardView cvMarkedForReview = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
                        if (cvMarkedForReview != null) {
                            id = R.id.cvOtherOptions;
                            CardView cvOtherOptions = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
                            if (cvOtherOptions != null) {
                                id = R.id.cvSavedVideoDocs;
                                CardView cvSavedVideoDocs = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
                                if (cvSavedVideoDocs != null) {
                                    id = R.id.cvUnAttemptedTest;
                                    CardView cvUnAttemptedTest = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
                                    if (cvUnAttemptedTest != null) {
                                        id = R.id.cvViewMore1;
                                        CardView cvViewMore1 = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
                                        if (cvViewMore1 != null) {
                                            id = R.id.cvViewedVideoDocs;
                                            CardView cvViewedVideoDocs = (CardView) ViewBindings.findChildViewById(inflatedLayout, id);
                                            if (cvViewedVideoDocs != null) {
                                                id = R.id.infinityOld;
                                                View infinityOld = ViewBindings.findChildViewById(inflatedLayout, id);
                                                if (infinityOld != null) {
                                                    // infinityOld is an included layout, so it is
                                                    // wrapped in its own AdBannerBinding2 and its banner
                                                    // views are reached as fields of that binding.
                                                    AdBannerBinding2 infinityOldBinding = AdBannerBinding2.bind(infinityOld);
                                                    id = R.id.ivAddExam;
                                                    ImageView ivAddExam = (ImageView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                    if (ivAddExam != null) {
                                                        id = R.id.llBuyTogether;
                                                        LinearLayout llBuyTogether = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                        if (llBuyTogether != null) {
                                                            id = R.id.llCourseNotViewed;
                                                            LinearLayout llCourseNotViewed = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                            if (llCourseNotViewed != null) {
                                                                id = R.id.llInfinityBanner;
                                                                View llInfinityBanner = ViewBindings.findChildViewById(inflatedLayout, id);
                                                                if (llInfinityBanner != null) {
                                                                    // The newer banner include is wrapped the same way,
                                                                    // with InfinityBannerFaqBinding.
                                                                    InfinityBannerFaqBinding infinityBannerBinding = InfinityBannerFaqBinding.bind(llInfinityBanner);
                                                                    id = R.id.llNoData;
                                                                    LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                    if (llNoData != null) {
                                                                        id = R.id.llParent;
                                                                        LinearLayout llParent = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                        if (llParent != null) {
                                                                            id = R.id.llPopularTests;
                                                                            LinearLayout llPopularTests = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                            if (llPopularTests != null) {
                                                                                id = R.id.llRecommendedContent;
                                                                                LinearLayout llRecommendedContent = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                if (llRecommendedContent != null) {
                                                                                    id = R.id.llRecommendedTests;
                                                                                    LinearLayout llRecommendedTests = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                    if (llRecommendedTests != null) {
                                                                                        id = R.id.llTopCourses;
                                                                                        LinearLayout llTopCourses = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                        if (llTopCourses != null) {
                                                                                            id = R.id.llTrendingContent;
                                                                                            LinearLayout llTrendingContent = (LinearLayout) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                            if (llTrendingContent != null) {
                                                                                                id = R.id.llWeakTopics;
                                                                                                View llWeakTopics = ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                if (llWeakTopics != null) {
                                                                                                    // The weak-topics include is bound with
                                                                                                    // AttemptAgainDialogBinding. Its rvWeakTopics list
                                                                                                    // gets nested scrolling turned off after this block.
                                                                                                    AttemptAgainDialogBinding weakTopicsBinding = AttemptAgainDialogBinding.bind(llWeakTopics);
                                                                                                    // The layout root itself is the main content and
                                                                                                    // must be a RelativeLayout, or this cast throws
                                                                                                    // ClassCastException.
                                                                                                    RelativeLayout rlMainContent = (RelativeLayout) inflatedLayout;
                                                                                                    id = R.id.nScrollView;
                                                                                                    NestedScrollView nScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                    if (nScrollView != null) {
                                                                                                        id = R.id.rvBuyTogether;
                                                                                                        RecyclerView rvBuyTogether = (RecyclerView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                        if (rvBuyTogether != null) {
                                                                                                            id = R.id.rvContent;
                                                                                                            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                            if (rvContent != null) {
                                                                                                                id = R.id.rvCourseNotViwed;
                                                                                                                RecyclerView rvCourseNotViwed = (RecyclerView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                if (rvCourseNotViwed != null) {
                                                                                                                    id = R.id.rvPopularTests;
                                                                                                                    RecyclerView rvPopularTests = (RecyclerView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                    if (rvPopularTests != null) {
                                                                                                                        id = R.id.rvRecommendedContent;
                                                                                                                        RecyclerView rvRecommendedContent = (RecyclerView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                        if (rvRecommendedContent != null) {
                                                                                                                            id = R.id.rvRecommendedTests;
                                                                                                                            RecyclerView rvRecommendedTests = (RecyclerView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                            if (rvRecommendedTests != null) {
                                                                                                                                id = R.id.rvTopCourses;
                                                                                                                                RecyclerView rvTopCourses = (RecyclerView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                if (rvTopCourses != null) {
                                                                                                                                    id = R.id.rvTrendingContent;
                                                                                                                                    RecyclerView rvTrendingContent = (RecyclerView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                    if (rvTrendingContent != null) {
                                                                                                                                        id = R.id.tvAddExam;
                                                                                                                                        TextView tvAddExam = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                        if (tvAddExam != null) {
                                                                                                                                            id = R.id.tvAddExamTitle;
                                                                                                                                            TextView tvAddExamTitle = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                            if (tvAddExamTitle != null) {
                                                                                                                                                id = R.id.tvAttemptedTest;
                                                                                                                                                TextView tvAttemptedTest = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                if (tvAttemptedTest != null) {
                                                                                                                                                    id = R.id.tvCourseNotViewed;
                                                                                                                                                    TextView tvCourseNotViewed = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                    if (tvCourseNotViewed != null) {
                                                                                                                                                        id = R.id.tvDynamicTestOthers;
                                                                                                                                                        TextView tvDynamicTestOthers = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                        if (tvDynamicTestOthers != null) {
                                                                                                                                                            id = R.id.tvMarkedForReview;
                                                                                                                                                            TextView tvMarkedForReview = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                            if (tvMarkedForReview != null) {
                                                                                                                                                                id = R.id.tvNoData;
                                                                                                                                                                TextView tvNoData = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                if (tvNoData != null) {
                                                                                                                                                                    id = R.id.tvPopularTest;
                                                                                                                                                                    TextView tvPopularTest = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                    if (tvPopularTest != null) {
                                                                                                                                                                        id = R.id.tvRecommendedDoc;
                                                                                                                                                                        TextView tvRecommendedDoc = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                        if (tvRecommendedDoc != null) {
                                                                                                                                                                            id = R.id.tvRecommendedTest;
                                                                                                                                                                            TextView tvRecommendedTest = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                            if (tvRecommendedTest != null) {
                                                                                                                                                                                id = R.id.tvSavedVideoDocs;
                                                                                                                                                                                TextView tvSavedVideoDocs = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                                if (tvSavedVideoDocs != null) {
                                                                                                                                                                                    id = R.id.tvTopCoursesLabel;
                                                                                                                                                                                    TextView tvTopCoursesLabel = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                                    if (tvTopCoursesLabel != null) {
                                                                                                                                                                                        id = R.id.tvTrendingContent;
                                                                                                                                                                                        TextView tvTrendingContent = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                                        if (tvTrendingContent != null) {
                                                                                                                                                                                            id = R.id.tvUnAttemptedTest;
                                                                                                                                                                                            TextView tvUnAttemptedTest = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                                            if (tvUnAttemptedTest != null) {
                                                                                                                                                                                                id = R.id.tvViewMore1;
                                                                                                                                                                                                TextView tvViewMore1 = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                                                if (tvViewMore1 != null) {
                                                                                                                                                                                                    id = R.id.tvViewallBuyTogether;
                                                                                                                                                                                                    TextView tvViewallBuyTogether = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                                                    if (tvViewallBuyTogether != null) {
                                                                                                                                                                                                        id = R.id.tvViewedVideoDocs;
                                                                                                                                                                                                        TextView tvViewedVideoDocs = (TextView) ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                                                        if (tvViewedVideoDocs != null) {
                                                                                                                                                                                                            id = R.id.view2;
                                                                                                                                                                                                            View view2 = ViewBindings.findChildViewById(inflatedLayout, id);
                                                                                                                                                                                                            if (view2 != null) {
                                                                                                                                                                                                                // Reached only when every lookup succeeded. From
                                                                                                                                                                                                                // here on binding is non-null, and later calls skip
                                                                                                                                                                                                                // the block.
                                                                                                                                                                                                                binding = new FragmentExploreCourseBinding(rlMainContent,
                                                                                                                                                                                                                        cvAddExam, cvDynamicTestOthers, cvMarkedForReview, cvSavedVideoDocs,
                                                                                                                                                                                                                        cvUnAttemptedTest, cvViewMore1, cvViewedVideoDocs, infinityOldBinding,
                                                                                                                                                                                                                        ivAddExam, llBuyTogether, llCourseNotViewed, infinityBannerBinding,
                                                                                                                                                                                                                        llNoData, llParent, llPopularTests, llRecommendedContent, llRecommendedTests,
                                                                                                                                                                                                                        llTopCourses, weakTopicsBinding, nScrollView, rvBuyTogether,
                                                                                                                                                                                                                        rvCourseNotViwed, rvPopularTests, rvRecommendedContent,
                                                                                                                                                                                                                        rvRecommendedTests, rvTopCourses, rvTrendingContent, tvAddExam,
                                                                                                                                                                                                                        tvAddExamTitle, tvPopularTest, tvViewMore1, tvViewallBuyTogether,
                                                                                                                                                                                                                        view2);

                                                                                                                                                                                                                // Analytics and the user cache are created here,
                                                                                                                                                                                                                // before any handler or fetch that uses them.
                                                                                                                                                                                                                firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

                                                                                                                                                                                                                userCacheManager = new UserCacheManager(getActivity());

                                                                                                                                                                                                                // Both lists are created only on the first
                                                                                                                                                                                                                // inflation, so tests gathered by earlier
                                                                                                                                                                                                                // showRecommendations calls survive a recreated
                                                                                                                                                                                                                // view.
                                                                                                                                                                                                                recommendedTests = new ArrayList<>();
                                                                                                                                                                                                                oldRecommendedTests = new ArrayList<>();

                                                                                                                                                                                                                Gson gson = new Gson();


                                                                                                                                                                                                                // Resets the freshly bound scroll view to its top.
                                                                                                                                                                                                                binding.nScrollView.scrollTo(0, 0);

                                                                                                                                                                                                                ArrayList<Content> recommendationsResponse = new ArrayList<>();
                                                                                                                                                                                                                String recommendedData = gson.toJson(recommendationsResponse);
                                                                                                                                                                                                                // requireActivity throws if the fragment is not
                                                                                                                                                                                                                // attached, and the cast throws unless the host is
                                                                                                                                                                                                                // RecommendedDocActivity.
                                                                                                                                                                                                                RecommendedDocActivity activity = (RecommendedDocActivity) requireActivity();
                                                                                                                                                                                                                // TypeToken carries the generic List<Content> type
                                                                                                                                                                                                                // to Gson, which a plain Class object cannot
                                                                                                                                                                                                                // express.
                                                                                                                                                                                                                recommendedContent = gson.fromJson(activity.contentJson, new TypeToken<List<Content>>() {
                                                                                                                                                                                                                }.getType());
                                                                                                                                                                                                                ArrayList<Test> recommendedTest = gson.fromJson(recommendedData, new TypeToken<List<Test>>() {
                                                                                                                                                                                                                }.getType());

                                                                                                                                                                                                                // These lists sit inside nScrollView, so their own
                                                                                                                                                                                                                // nested scrolling is turned off and the outer view
                                                                                                                                                                                                                // scrolls them.
                                                                                                                                                                                                                binding.rvRecommendedContent.setNestedScrollingEnabled(false);
                                                                                                                                                                                                                ((RecyclerView) binding.rvTrendingContent).setNestedScrollingEnabled(false);
                                                                                                                                                                                                                binding.rvCourseNotViwed.setNestedScrollingEnabled(false);


                                                                                                                                                                                                                // Set before the cache checks below, the fetch
                                                                                                                                                                                                                // methods and onResume, all of which read it.
                                                                                                                                                                                                                preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
                                                                                                                                                                                                                // An empty default means the not-viewed courses were
                                                                                                                                                                                                                // never stored, and the section is then hidden.
                                                                                                                                                                                                                String jsonCoursesNotViewed = preferences.getString(AppConstants.COURSES_NOT_VIEWED, "");
                                                                                                                                                                                                                coursesNotViewed = new ArrayList<>();

                                                                                                                                                                                                                if (!TextUtils.isEmpty(jsonCoursesNotViewed)) {
                                                                                                                                                                                                                    Gson object = new Gson();
                                                                                                                                                                                                                    coursesNotViewed = object.fromJson(jsonCoursesNotViewed, new TypeToken<List<Course>>() {
                                                                                                                                                                                                                    }.getType());
                                                                                                                                                                                                                    int size = coursesNotViewed.size();

                                                                                                                                                                                                                    // A stored empty array hides the section just as a
                                                                                                                                                                                                                    // missing preference does.
                                                                                                                                                                                                                    if (coursesNotViewed.size() > 0) {

                                                                                                                                                                                                                        binding.llCourseNotViewed.setVisibility(View.VISIBLE);

                                                                                                                                                                                                                        // Only in this branch does the list get a layout
                                                                                                                                                                                                                        // manager and a RecommendedCourseAdapter over the
                                                                                                                                                                                                                        // decoded courses.
                                                                                                                                                                                                                        binding.rvCourseNotViwed.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                                                                                                                                                                                                        //Adapter
                                                                                                                                                                                                                        FragmentActivity activity1 = requireActivity();
                                                                                                                                                                                                                        RecommendedCourseAdapter recommendedCourseAdapter = new RecommendedCourseAdapter(activity1, coursesNotViewed, "", new com.valmerix.callback.ItemClickListener() { });
                                                                                                                                                                                                                        binding.rvCourseNotViwed.setAdapter(recommendedCourseAdapter);

                                                                                                                                                                                                                    } else {

                                                                                                                                                                                                                        binding.llCourseNotViewed.setVisibility(View.GONE);

                                                                                                                                                                                                                    }

                                                                                                                                                                                                                } else {

                                                                                                                                                                                                                    binding.llCourseNotViewed.setVisibility(View.GONE);

                                                                                                                                                                                                                }


                                                                                                                                                                                                                // Host content wins, and only without it does the
                                                                                                                                                                                                                // fragment look at the recommendations cache. A
                                                                                                                                                                                                                // fetch happens when RECOMENDATION_API_DATE is
                                                                                                                                                                                                                // missing, when it is over 24 hours old, or when
                                                                                                                                                                                                                // RECOMMENDED_API_RESPONSE is empty. Otherwise the
                                                                                                                                                                                                                // stored reply is decoded and shown. A date stored
                                                                                                                                                                                                                // 30 hours earlier triggers a fetch; one stored 2
                                                                                                                                                                                                                // hours earlier, with a non-empty reply, redraws
                                                                                                                                                                                                                // from cache.
                                                                                                                                                                                                                if (recommendedContent == null || recommendedContent.size() == 0) {
                                                                                                                                                                                                                    if (preferences.getString("RECOMENDATION_API_DATE", "").isEmpty()) {
                                                                                                                                                                                                                        /* Fetch from API */
                                                                                                                                                                                                                        fetchRecommendations();
                                                                                                                                                                                                                    } else if (!TextUtils.isEmpty(preferences.getString("RECOMENDATION_API_DATE", ""))
                                                                                                                                                                                                                            && AppReminderUtil.isOlderThan24Hours(preferences.getString("RECOMENDATION_API_DATE", ""))) {
                                                                                                                                                                                                                        /* Fetch from API */
                                                                                                                                                                                                                        fetchRecommendations();
                                                                                                                                                                                                                    } else if (preferences.getString("RECOMMENDED_API_RESPONSE", "").isEmpty()) {
                                                                                                                                                                                                                        /* Fetch from API */
                                                                                                                                                                                                                        fetchRecommendations();
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        // The cached JSON is decoded straight into
                                                                                                                                                                                                                        // RecommendationsResponse and rendered like a live
                                                                                                                                                                                                                        // reply. Its age is not checked again here.
                                                                                                                                                                                                                        RecommendationsResponse recommendationsResponse1 = new Gson().fromJson(preferences.getString("RECOMMENDED_API_RESPONSE", ""), RecommendationsResponse.class);
                                                                                                                                                                                                                        showRecommendations(recommendationsResponse1);
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    ((LinearLayout) binding.llRecommendedContent).setVisibility(View.VISIBLE);
                                                                                                                                                                                                                    // Host-supplied content is shown directly, and the
                                                                                                                                                                                                                    // recommended-tests section is not touched in this
                                                                                                                                                                                                                    // branch.
                                                                                                                                                                                                                    binding.rvRecommendedContent.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                                                                                                                                                                                                    // Skipped when the fragment is detached, which
                                                                                                                                                                                                                    // leaves the list without an adapter.
                                                                                                                                                                                                                    if (getActivity() != null) {
                                                                                                                                                                                                                        ContentAdapter2 contentAdapter2 = new ContentAdapter2(getActivity(), new ItemClickListener() {
                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                            public void onItemClick(int position, View v) {
                                                                                                                                                                                                                                firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_recommend_click", null);
                                                                                                                                                                                                                                // Indexes recommendedContent, the same list given to
                                                                                                                                                                                                                                // the adapter, so position matches the row that was
                                                                                                                                                                                                                                // tapped.
                                                                                                                                                                                                                                Content mContent = recommendedContent.get(position);
                                                                                                                                                                                                                                Intent intent;
                                                                                                                                                                                                                                // Same routing as in showRecommendations: t or p in
                                                                                                                                                                                                                                // any case opens DocViewerActivity, and every other
                                                                                                                                                                                                                                // type opens ContentDisplayActivity.
                                                                                                                                                                                                                                if (mContent.getType().equalsIgnoreCase("t")
                                                                                                                                                                                                                                        || mContent.getType().equalsIgnoreCase("p")) {
                                                                                                                                                                                                                                    intent = new Intent(getActivity(), DocViewerActivity.class);
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    intent = new Intent(getActivity(), ContentDisplayActivity.class);

                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                Bundle bundle = new Bundle();
                                                                                                                                                                                                                                bundle.putLong("conId", mContent.getConId());
                                                                                                                                                                                                                                bundle.putString("contentType", mContent.getType());
                                                                                                                                                                                                                                // Only this path tags the launch with click_src_name
                                                                                                                                                                                                                                // set to Learn.
                                                                                                                                                                                                                                bundle.putString("click_src_name", "Learn");
                                                                                                                                                                                                                                intent.putExtras(bundle);
                                                                                                                                                                                                                                startActivity(intent);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }, recommendedContent);

                                                                                                                                                                                                                        binding.rvRecommendedContent.setAdapter(contentAdapter2);
                                                                                                                                                                                                                    }

                                                                                                                                                                                                                }

                                                                                                                                                                                                                // Same default preferences as the preferences field,
                                                                                                                                                                                                                // read again here for the category used by the
                                                                                                                                                                                                                // upgrade banners.
                                                                                                                                                                                                                SharedPreferences infinityPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                                                                                                                                                                                                String catId = infinityPreference.getString("catId", "0");
                                                                                                                                                                                                                // Both defaults are the text 0, so the emptiness
                                                                                                                                                                                                                // checks below fail only when an empty string was
                                                                                                                                                                                                                // actually stored.
                                                                                                                                                                                                                String catName = infinityPreference.getString("catName", "0");

                                                                                                                                                                                                                //check if Studying Course Name is there or not?
                                                                                                                                                                                                                if (!TextUtils.isEmpty(catId) && !TextUtils.isEmpty(catName) &&
                                                                                                                                                                                                                        userCacheManager.getUserData() != null && !userCacheManager.getUserData().isSubscribed()) {
                                                                                                                                                                                                                    if (!TextUtils.isEmpty(catName)) {
                                                                                                                                                                                                                        // The banners are set up only for users whose cached
                                                                                                                                                                                                                        // data is present and not subscribed. message_index
                                                                                                                                                                                                                        // 2 or 5 hides the newer banner and fills the older
                                                                                                                                                                                                                        // infinityOld one. Every other value, including the
                                                                                                                                                                                                                        // default 0, shows the newer banner and hides the
                                                                                                                                                                                                                        // old one. Each choice logs its own view event with
                                                                                                                                                                                                                        // the banner title.
                                                                                                                                                                                                                        int message_index = infinityPreference.getInt("message_index", 0);

                                                                                                                                                                                                                        if (message_index == 2 || message_index == 5) {
                                                                                                                                                                                                                            ((InfinityBannerFaqBinding) binding.llInfinityBanner).bannerLayout.setVisibility(View.GONE);

                                                                                                                                                                                                                            // The old banner's title is read for analytics only
                                                                                                                                                                                                                            // after this call returns, so the logged text is
                                                                                                                                                                                                                            // whatever the banner shows after setup.
                                                                                                                                                                                                                            CommonUtil.Companion.setupInfinityBanner(getActivity(), ((AdBannerBinding2) binding.infinityOld).cvBanner, ((AdBannerBinding2) binding.infinityOld).tvBannerTitle, ((AdBannerBinding2) binding.infinityOld).tvBannerSubtitle, ((AdBannerBinding2) binding.infinityOld).bannerDetail, ((AdBannerBinding2) binding.infinityOld).ivBanner, ((AdBannerBinding2) binding.infinityOld).bannerExtra, ((AdBannerBinding2) binding.infinityOld).bannerFooter, catName);


                                                                                                                                                                                                                            Bundle bundle = new Bundle();
                                                                                                                                                                                                                            bundle.putString("Ad_Text_old", ((AdBannerBinding2) binding.infinityOld).tvBannerTitle.getText().toString());
                                                                                                                                                                                                                            // The old banner logs under an event name ending in
                                                                                                                                                                                                                            // _v_o, with its title stored under Ad_Text_old.
                                                                                                                                                                                                                            firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_Infinity_Ad_v_o", bundle);
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            ((InfinityBannerFaqBinding) binding.llInfinityBanner).bannerLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                            ((AdBannerBinding2) binding.infinityOld).bannerLayout.setVisibility(View.GONE);

                                                                                                                                                                                                                            CommonUtil.Companion.setupInfinityBanner(getActivity(), (CardView) ((InfinityBannerFaqBinding) binding.llInfinityBanner).cvBanner, ((InfinityBannerFaqBinding) binding.llInfinityBanner).tvBannerTitle, ((InfinityBannerFaqBinding) binding.llInfinityBanner).tvBannerSubtitle, ((InfinityBannerFaqBinding) binding.llInfinityBanner).bannerDetail, (ImageView) ((InfinityBannerFaqBinding) binding.llInfinityBanner).ivBanner, ((InfinityBannerFaqBinding) binding.llInfinityBanner).bannerExtra, ((InfinityBannerFaqBinding) binding.llInfinityBanner).bannerFooter, catName);

                                                                                                                                                                                                                            // The newer banner logs under an event name ending
                                                                                                                                                                                                                            // in _v, with its title stored under Ad_Text.
                                                                                                                                                                                                                            Bundle bundle = new Bundle();
                                                                                                                                                                                                                            bundle.putString("Ad_Text", ((InfinityBannerFaqBinding) binding.llInfinityBanner).tvBannerTitle.getText().toString());
                                                                                                                                                                                                                            firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_Infinity_Ad_v", bundle);

                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        ((InfinityBannerFaqBinding) binding.llInfinityBanner).tvBannerTitle.setText(R.string.all_that_you_need_to_study);
                                                                                                                                                                                                                        ((InfinityBannerFaqBinding) binding.llInfinityBanner).tvBannerSubtitle.setText(R.string.all_tests_all_videos_all_notes);

                                                                                                                                                                                                                    }

                                                                                                                                                                                                                    ((CardView) ((InfinityBannerFaqBinding) binding.llInfinityBanner).cvBanner).setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                        // Tapping the new banner records the payment source.
                                                                                                                                                                                                                        // It then opens PaymentBaseActivity with the
                                                                                                                                                                                                                        // category, a course id of 0, the source and the
                                                                                                                                                                                                                        // banner title, and logs the click afterwards. catId
                                                                                                                                                                                                                        // and catName are effectively final locals captured
                                                                                                                                                                                                                        // by this listener.
                                                                                                                                                                                                                        @Override
                                                                                                                                                                                                                        public void onClick(View v) {
                                                                                                                                                                                                                            CommonUtil.Companion.savePaymentSource(getActivity(), "LearnTab Header Document");
                                                                                                                                                                                                                            Bundle bundle = new Bundle();
                                                                                                                                                                                                                            bundle.putString("catId", catId);
                                                                                                                                                                                                                            bundle.putString("catName", catName);
                                                                                                                                                                                                                            bundle.putString("courseId", "0");
                                                                                                                                                                                                                            bundle.putString("source", "LearnTab Header Document");
                                                                                                                                                                                                                            bundle.putString("ad_text", ((InfinityBannerFaqBinding) binding.llInfinityBanner).tvBannerTitle.getText().toString());
                                                                                                                                                                                                                            // The payment screen reads every value from the
                                                                                                                                                                                                                            // extras bundle built just above.
                                                                                                                                                                                                                            Intent intent1 = new Intent(getActivity(), PaymentBaseActivity.class);
                                                                                                                                                                                                                            intent1.putExtras(bundle);
                                                                                                                                                                                                                            startActivity(intent1);
                                                                                                                                                                                                                            Bundle bundle1 = new Bundle();
                                                                                                                                                                                                                            bundle1.putString("Ad_Text", ((InfinityBannerFaqBinding) binding.llInfinityBanner).tvBannerTitle.getText().toString());
                                                                                                                                                                                                                            firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_Infinity_Ad_c", bundle1);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    });

                                                                                                                                                                                                                    ((AdBannerBinding2) binding.infinityOld).cvBanner.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                        // Same flow for the old banner, except the title
                                                                                                                                                                                                                        // goes under ad_text_old and the click event name
                                                                                                                                                                                                                        // ends in _c_o. The analytics bundle still uses the
                                                                                                                                                                                                                        // Ad_Text key.
                                                                                                                                                                                                                        @Override
                                                                                                                                                                                                                        public void onClick(View v) {
                                                                                                                                                                                                                            CommonUtil.Companion.savePaymentSource(getActivity(), "LearnTab Header Document");
                                                                                                                                                                                                                            Bundle bundle = new Bundle();
                                                                                                                                                                                                                            bundle.putString("catId", catId);
                                                                                                                                                                                                                            bundle.putString("catName", catName);
                                                                                                                                                                                                                            bundle.putString("courseId", "0");
                                                                                                                                                                                                                            bundle.putString("source", "LearnTab Header Document");
                                                                                                                                                                                                                            bundle.putString("ad_text_old", ((AdBannerBinding2) binding.infinityOld).tvBannerTitle.getText().toString());
                                                                                                                                                                                                                            Intent intent1 = new Intent(getActivity(), PaymentBaseActivity.class);
                                                                                                                                                                                                                            intent1.putExtras(bundle);
                                                                                                                                                                                                                            startActivity(intent1);
                                                                                                                                                                                                                            Bundle bundle1 = new Bundle();
                                                                                                                                                                                                                            bundle1.putString("Ad_Text", ((AdBannerBinding2) binding.infinityOld).tvBannerTitle.getText().toString());
                                                                                                                                                                                                                            firebaseAnalytics.logEvent("LearnScr_headerDocVidScr_Infinity_Ad_c_o", bundle1);

                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    });

                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    ((AdBannerBinding2) binding.infinityOld).bannerLayout.setVisibility(View.GONE);
                                                                                                                                                                                                                    ((InfinityBannerFaqBinding) binding.llInfinityBanner).bannerLayout.setVisibility(View.GONE);
                                                                                                                                                                                                                }

                                                                                                                                                                                                                ((CardView) binding.cvViewedVideoDocs).setOnClickListener(this);

                                                                                                                                                                                                                // this routes the tap to onClick above, which
                                                                                                                                                                                                                // switches the host pager.
                                                                                                                                                                                                                binding.cvSavedVideoDocs.setOnClickListener(this);
                                                                                                                                                                                                                // Leaves the labeled block on success, so the throw
                                                                                                                                                                                                                // below is skipped.
                                                                                                                                                                                                                break parsing;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null. getResourceName turns the last id into its
            // full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedLayout.getResources().getResourceName(id)));
        }
        }
        // From here on the code runs on every onCreateView, including when binding was reused.
        binding.rvRecommendedTests.setNestedScrollingEnabled(false);
        binding.rvPopularTests.setNestedScrollingEnabled(false);
        ((RecyclerView) ((AttemptAgainDialogBinding) binding.llWeakTopics).rvWeakTopics).setNestedScrollingEnabled(false);

        // Opens DynamicPopularTestActivity with a fade transition. The transition is applied only
        // while the fragment still has an activity.
        binding.cvDynamicTestOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("LearnScr_headerTestScr_createOwnTest", null);

                Intent intent1 = new Intent(getActivity(), DynamicPopularTestActivity.class);
                startActivity(intent1);
                if (getActivity() != null)
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Opens MarkedForReviewActivity after logging the click.
        binding.cvMarkedForReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("LearnScr_headerTestScr_mark_for_review", null);

                Intent intent1 = new Intent(getActivity(), MarkedForReviewActivity.class);
                startActivity(intent1);
            }
        });

        ((CardView) binding.cvUnAttemptedTest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("LearnScr_headerTestScr_unattempted_tests", null);

                // This click switches to the second page of the host's pager. The host activity
                // must be a RecommendedDocActivity for the cast to succeed.
                if (getActivity() != null) {
                    ((RecommendedDocActivity) getActivity()).binding.viewPager.setCurrentItem(1);
                }
            }
        });

        // Non-empty only when showRecommendations already ran on this instance, for example before
        // the view was recreated. The held tests are then redrawn with TestListClickListener
        // instead of being fetched.
        if (recommendedTests.size() != 0) {
            ((LinearLayout) binding.llRecommendedTests).setVisibility(View.VISIBLE);
            binding.rvRecommendedTests.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.rvRecommendedTests.setAdapter(new NewTestAdapter(getActivity(), recommendedTests, new TestListClickListener(this, recommendedTests)));


        }

        // Same freshness rule as for recommendations, with the old-recommendation keys. A fetch
        // happens when RECOMENDATION_OLD_API_DATE is missing or over 24 hours old, or when
        // RECOMMENDED_OLD_API_RESPONSE is empty; otherwise the list is redrawn from cache.
        if (oldRecommendedTests.size() == 0) {
            if (preferences.getString("RECOMENDATION_OLD_API_DATE", "").isEmpty()) {
                /* Fetch from API */
                fetchOldRecommendations();
            } else if (!TextUtils.isEmpty(preferences.getString("RECOMENDATION_OLD_API_DATE", ""))
                    && AppReminderUtil.isOlderThan24Hours(preferences.getString("RECOMENDATION_OLD_API_DATE", ""))) {
                /* Fetch from API */
                fetchOldRecommendations();
            } else if (preferences.getString("RECOMMENDED_OLD_API_RESPONSE", "").isEmpty()) {
                /* Fetch from API */
                fetchOldRecommendations();
            } else {
                // Decodes the cached popular tests and renders them without a request.
                RecommendationsResponse recommendationsResponse = new Gson().fromJson(preferences.getString("RECOMMENDED_OLD_API_RESPONSE", ""), RecommendationsResponse.class);
                showOldRecommendations(recommendationsResponse);
            }
        } else if (oldRecommendedTests.size() != 0) {
            ((LinearLayout) binding.llPopularTests).setVisibility(View.VISIBLE);
            // Tests already held in oldRecommendedTests are shown directly, with
            // TestListClickListener over that same list.
            binding.rvPopularTests.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.rvPopularTests.setAdapter(new NewTestAdapter(getActivity(), oldRecommendedTests, new TestListClickListener(this, oldRecommendedTests)));
        }


        // Reveals every bundle: it hides the link, raises the cap to the full size of
        // popularTests, and tells the adapter to redraw.
        binding.tvViewallBuyTogether.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The try block covers popularTestsAdapter still being null when no bundle reply
                // was rendered yet. Any exception is only printed.
                try {
                    binding.tvViewallBuyTogether.setVisibility(View.GONE);
                    popularTestsAdapter.visibleCount = popularTests.size();
                    popularTestsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ((CardView) binding.cvViewMore1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ((CardView) binding.cvViewMore1).setVisibility(View.GONE);
                // Index 4 is the last row shown while collapsed. showTopCourses marked it not
                // expanded, and it is marked expanded again before all rows appear. get(4) relies
                // on the card being shown only for more than five courses.
                topCourses.get(4).setExpanded(true);
                // Raises the cap to every course and redraws the whole list.
                topCoursesAdapter.visibleCount = topCourses.size();
                topCoursesAdapter.notifyDataSetChanged();
            }
        });
        // The popular-tests heading text depends on whether the user cache marks a paid user.
        if (userCacheManager.isPaidUser()) {
            binding.tvPopularTest.setText("Popular Tests on StudyNest");
        } else {
            binding.tvPopularTest.setText("Free Tests on StudyNest");
        }


        // Uses the first package in the host's list. parentActivity must have been set by
        // onAttach, and the host must be RecommendedDocActivity. Nothing in this branch runs when
        // the list is empty.
        if (((RecommendedDocActivity) parentActivity).packageList.size() > 0) {
            packageId = String.valueOf(((RecommendedDocActivity) parentActivity).packageList.get(0).getId());
            packageName = ((RecommendedDocActivity) parentActivity).packageList.get(0).getTitle();
            // The title gets the word package appended, so a package titled Physics shows as
            // Physics package.
            binding.tvAddExamTitle.setText(((RecommendedDocActivity) parentActivity).packageList.get(0).getTitle() + " package");
            packageImageUrl = ((RecommendedDocActivity) parentActivity).packageList.get(0).getImageUrl();
            // Picasso loads the image asynchronously into ivAddExam with no callback. A null url
            // skips loading and leaves the layout's own image.
            if (packageImageUrl != null) {
                Picasso.get().load(packageImageUrl).into(binding.ivAddExam, null);
            }
            // A one-element array gives ScrollVisibilityListener a mutable int that it shares by
            // reference across scroll events.
            final int[] oldScrollY = {0};
            binding.nScrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this, oldScrollY));

            // Computed from the same first package id, through CommonUtil and the user cache.
            isSubscribed = CommonUtil.Companion.isCourseSubscribed(userCacheManager, String.valueOf(((RecommendedDocActivity) parentActivity).packageList.get(0).getId()));
        }
        // AddExamClickListener is created without arguments, unlike the other listener classes
        // here, which receive this fragment.
        binding.cvAddExam.setOnClickListener(new AddExamClickListener());
        binding.tvAddExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openPlans receives the package fields set above, or empty strings when the host
                // had no packages.
                firebaseAnalytics.logEvent("LearnScr_headerDocVid_ftr_viewPlan_click", null);
                ((RecommendedDocActivity) parentActivity).openPlans(packageName, packageId);
            }
        });


        // The root is returned even when the binding was reused, so the same view tree is handed
        // back.
        return binding.root;
    }

    /**
     * Runs each time the fragment resumes, after onCreateView has set preferences and binding, and
     * refreshes the bundles and top classes from cache or network.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Fetch when BUNDLE_BUY_TOGETHER_DATE is missing or over 24 hours old, or when
        // BUNDLE_BUY_TOGETHER is empty; otherwise draw the cached bundles. fetchBuyTogether writes
        // both keys, so a successful reply keeps this check on the cache for the next day.
        if (preferences.getString("BUNDLE_BUY_TOGETHER_DATE", "").isEmpty()) {
            /* Fetch from API */
            fetchBuyTogether();
        } else if (!TextUtils.isEmpty(preferences.getString("BUNDLE_BUY_TOGETHER_DATE", ""))
                && AppReminderUtil.isOlderThan24Hours(preferences.getString("BUNDLE_BUY_TOGETHER_DATE", ""))) {
            /* Fetch from API */
            fetchBuyTogether();
        } else if (preferences.getString("BUNDLE_BUY_TOGETHER", "").isEmpty()) {
            /* Fetch from API */
            fetchBuyTogether();
        } else {
            // Decoded and drawn without a network call. showBuyTogether also handles a decoded
            // null by hiding the section.
            BundleResponse2 recommendationsResponse = new Gson().fromJson(preferences.getString("BUNDLE_BUY_TOGETHER", ""), BundleResponse2.class);
            showBuyTogether(recommendationsResponse);
        }

        // Top-classes freshness is read from the buy-together date, so top classes are fetched on
        // the same schedule as the bundles. Only the emptiness of TOP_CLASSES_DATA is checked on
        // its own. fetchBuyTogether replies asynchronously, so the date read here is the one
        // stored before any request started just above.
        if (preferences.getString("BUNDLE_BUY_TOGETHER_DATE", "").isEmpty()) {
            /* Fetch from API */
            fetchTopClasses();
        } else if (!TextUtils.isEmpty(preferences.getString("BUNDLE_BUY_TOGETHER_DATE", ""))
                && AppReminderUtil.isOlderThan24Hours(preferences.getString("BUNDLE_BUY_TOGETHER_DATE", ""))) {
            /* Fetch from API */
            fetchTopClasses();
        } else if (preferences.getString("TOP_CLASSES_DATA", "").isEmpty()) {
            /* Fetch from API */
            fetchTopClasses();
        } else {
            // TOP_CLASSES_DATA holds a JSON list of Course objects. It is decoded with a TypeToken
            // and passed straight to showTopCourses.
            ArrayList<Course> topCourse = new Gson().fromJson(preferences.getString("TOP_CLASSES_DATA", ""), new TypeToken<List<Course>>() {
            }.getType());
            showTopCourses(topCourse);
        }

    }


}
