/*
 * Shows the user's attempted tests in a paged, sortable list, next to a list of courses read from
 * preferences and cards that open related screens. onCreateView builds the views and listeners
 * once per binding and then calls loadAttemptedTests. That method fetches one page from the REST
 * service and merges it into the shared tests list, which the adapter, the sort headers and the
 * view-more toggle all read and reorder. pageNumber, hasNextPage, isListTruncated and the
 * adapter's itemCount together decide how many rows are visible: page 0 replaces the list and
 * later pages append to it. callSource, taken from the "calledFrom" argument, decides what a row
 * tap does and which headers and tabs appear.
 */
package com.valmerix.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.HeaderSingleViewActivity;
import com.valmerix.activity.MarkedForReviewActivity;
import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.adapter.AttemptedTestsAdapter;
import com.valmerix.adapter.RecommendedCourseAdapter;
import com.valmerix.databinding.FragmentAttemptedTestBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.Test;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The fields are public, and the fragment itself is passed to helper objects such as the scroll
 * listener, the practice card listener and the dialog click listeners, so those objects share this
 * state.
 */
public class AttemptedTestFragment extends Fragment
{
    /**
     * Copied from each successful response. The view-more handler reads it to decide between
     * fetching the next page and switching to the "view less" state.
     */
    public boolean hasNextPage = true;
    /**
     * True only while page 0 returned more than 7 tests and the adapter was capped at 7 rows. The
     * attempted-tab click reads it to decide whether the view-more button comes back.
     */
    public boolean isListTruncated = false;
    /**
     * Zero-based page sent with each request. Page 0 clears tests before adding the response. It
     * is raised by one per view-more click while hasNextPage holds, and reset to 0 in onResume
     * when the refresh flag is set.
     */
    public int pageNumber = 0;
    /**
     * Read from the "calledFrom" argument and 0 when absent. The code treats values 0 and 1 as
     * opening the options sheet, 2 as showing the heading row, and 3 as the discussion flow.
     */
    public int callSource=0;
    public FirebaseAnalytics analytics;
    /**
     * Backing list for testAdapter. The sort listeners sort or reverse it in place and
     * loadAttemptedTests clears or extends it, so each change is followed by an adapter notify.
     */
    public ArrayList<Test> tests = new ArrayList<>();
    public RecyclerView filterList;
    public RecyclerView unattemptedList;
    public TextView titleView;
    public CardView retryCard;
    public LinearLayoutManager layoutManager;
    /**
     * Each sort column has its own toggle flag. False means the next click sorts with that
     * column's comparator, and true means the next click reverses the current list order.
     */
    public boolean dateSortAscending;
    public boolean scoreSortAscending;
    public boolean rankSortAscending;
    public ImageView placeholderImage;
    public LinearLayout headerLayout;
    public SharedPreferences preferences;
    public TextView dateSortView;
    public TextView scoreSortView;
    public TextView rankSortView;
    public boolean isPaidUser;
    public ArrayList<Course> courses;
    public HashMap<String, ArrayList<Test>> testsByCourse;
    public ArrayList selectedCourses = new ArrayList<>();
    public ProgressWheel progressWheel;
    public Context context;
    /**
     * True while the list shows a capped number of rows, so the view-more button expands. False
     * after a full expansion with no further pages, so the button collapses.
     */
    public boolean isCollapsed = true;
    /**
     * Set after the first collapse. From then on, expanding uses a full notifyDataSetChanged
     * instead of a range insert.
     */
    public boolean hasExpanded = false;
    /**
     * Assigned in onCreateView. The unattempted-tests card only acts when this is non-null.
     */
    public FragmentActivity activity;
    public FragmentAttemptedTestBinding binding;
    public RecommendedCourseAdapter courseAdapter;
    public RecyclerView testList;
    public AttemptedTestsAdapter testAdapter;
    public RelativeLayout placeholderLayout;
    public UserCacheManager userCacheManager;
    public long lastUpdateTime;
    public int currentPosition;
    /**
     * Stores calledFrom in the arguments so it survives fragment re-creation. onCreateView reads
     * it back into callSource.
     */
    public static AttemptedTestFragment newInstance(int calledFrom) {
        AttemptedTestFragment fragment = new AttemptedTestFragment();
        Bundle args = new Bundle();
        args.putInt("calledFrom", calledFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for analytics calls and as the theme context of the options bottom sheet in
        // showTestOptions.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The fragment is not retained, so binding and its listeners are rebuilt after a
        // configuration change. The null check below keeps them from being built a second time.
        super.onSaveInstanceState(savedInstanceState);
        if (binding == null) {
            binding = FragmentAttemptedTestBinding.inflate(getLayoutInflater(), null, false);
            // The activity field is assigned inline here, so it stays null until the first binding
            // is built.
            analytics = FirebaseAnalytics.getInstance(activity=getActivity());
            preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
            userCacheManager=new UserCacheManager(getActivity());
            // The paid flag is taken once per binding. It controls the tabs, the free tag and the
            // attempt-again icon in the options sheet.
            isPaidUser = userCacheManager.hasUserList();
            progressWheel = binding.getRoot().findViewById(R.id.progress_wheel);

            if(getArguments()!=null){
                callSource = getArguments().getInt("calledFrom");
            }
            Log.d("TAG", "onCreateView: ----callform"+callSource);
            // Source 2 shows the heading row from the start. For the other sources it only appears
            // after a non-null response arrives.
            if(callSource==2){
                binding.lrHeading.setVisibility(View.VISIBLE);
            }
            binding.tvQuotes.setText(CommonUtil.Companion.getQuote(context));
            // Replaces the list so the adapter built below and the sort listeners all share this
            // one instance. Reassigning tests later would detach it from the adapter.
            tests = new ArrayList<>();

            testList = binding.getRoot().findViewById(R.id.mRecyclerView);


            testAdapter = new AttemptedTestsAdapter(getActivity(),tests, callSource, new AttemptedTestsAdapter.ItemClickCallback()
            {
                @Override
                public void onItemClick(int p)
                {
                    // The network check runs before any source-specific action, so an offline tap
                    // shows the dialog and does nothing else, whatever the callSource.
                    if (!CommonUtil.Companion.isNetworkAvailable(requireActivity()))
                    {
                        CommonUtil.showNoInternetDialog(requireActivity());
                        return;
                    }
                    switch (callSource)
                    {
                        case 0:
                            showTestOptions(AttemptedTestFragment.this,p);
                            if (getActivity() != null)
                                FirebaseAnalytics.getInstance(context).logEvent("LearnScr_headerTestScr_attempted_click", null);
                            break;
                        case 1:
                            showTestOptions(AttemptedTestFragment.this,p);
                            FirebaseAnalytics.getInstance(context).logEvent("MyProfile_TestsTab_test_click", null);
                            break;
                        // The discussion flow passes the tapped test's course, test, chapter ids
                        // and name to the navigation destination. It then casts the host to
                        // DiscusQuestionsActivity to set its header, which throws a
                        // ClassCastException under any other host.
                        case 3:
                            FirebaseAnalytics.getInstance(requireContext()).logEvent("Discuss_hdrQues_TestQues_Test_click", null);
                            Bundle bundle = new Bundle();
                            bundle.putString("courseId", tests.get(p).getCourseId());
                            bundle.putString("testId", tests.get(p).getTestId());
                            bundle.putString("chapterid", tests.get(p).getChapterId());
                            bundle.putString("testName", tests.get(p).getTestName());
                            tests.get(p).getClass();
                            tests.get(p).getClass();
                            tests.get(p).getClass();
                            androidx.navigation.Navigation.findNavController(requireView()).navigate(R.id.testDiscussionFragment, bundle);
                            ((DiscusQuestionsActivity) requireContext()).showCourse(null,"Discuss your tests");
                            break;
                    }

                }
            });
            getActivity();
            // Vertical, not reversed. Nested scrolling is turned off below so the list scrolls
            // together with its parent instead of on its own.
            layoutManager= new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
            testList.setLayoutManager(layoutManager);
            testList.setNestedScrollingEnabled(false);
            testList.setAdapter(testAdapter);


            TextView retryText = binding.getRoot().findViewById(R.id.tvRetry);
            retryCard = binding.getRoot().findViewById(R.id.cvRetry);
            placeholderImage = binding.getRoot().findViewById(R.id.ivPlaceholder);
            // The retry card opens the unattempted tests screen rather than repeating the request.
            // Reloading is done by the try-again text.
            retryCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), UnAttemptedTestActivity.class));
                }
            });
            placeholderLayout = binding.getRoot().findViewById(R.id.rlPlaceholder);
            headerLayout = binding.getRoot().findViewById(R.id.llHeader);
            LinearLayout noInternetLayout = binding.getRoot().findViewById(R.id.llNoInternet);
            TextView placeholderText = binding.getRoot().findViewById(R.id.tvPlaceholder);
            dateSortView = binding.getRoot().findViewById(R.id.tvDate);
            scoreSortView = binding.getRoot().findViewById(R.id.tvScore);
            rankSortView = binding.getRoot().findViewById(R.id.tvRank);
            ArrayList<String> selectedCourses = new ArrayList<>();
            ArrayList<String> deSelectedCourses = new ArrayList<>();
            dateSortView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.tvDate.setSelected(true);
                    binding.tvRank.setSelected(false);
                    binding.tvScore.setSelected(false);
                    // First click: date ascending by comparator, with the other two arrows
                    // cleared. Second click: the list is reversed as it currently stands, so it
                    // mirrors whatever order it had at that moment.
                    if (!dateSortAscending)
                    {
                        dateSortAscending=true;
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_black_10dp, 0);
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                        // Sorts with KindComparator(1); the descending state comes only from the
                        // reverse below.
                        Collections.sort(tests,new KindComparator(1));
                    }
                    else
                    {
                        dateSortAscending=false;
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_black_10dp, 0);
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.reverse(tests);
                    }
                    testAdapter.notifyDataSetChanged();
                }
            });

            scoreSortView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    binding.tvDate.setSelected(false);
                    binding.tvRank.setSelected(false);
                    binding.tvScore.setSelected(true);
                    // Score follows the same two-state toggle as date: the first click sorts with
                    // ScoreSortComparator and the next reverses the list in place.
                    if (!scoreSortAscending)
                    {
                        scoreSortAscending = true;
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_black_10dp, 0);
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.sort(tests, new ScoreSortComparator());
                        testAdapter.notifyDataSetChanged();
                    } else {
                        scoreSortAscending = false;
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_black_10dp, 0);
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.reverse(tests);
                        testAdapter.notifyDataSetChanged();
                    }
                }
            });
            rankSortView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    binding.tvDate.setSelected(false);
                    binding.tvRank.setSelected(true);
                    binding.tvScore.setSelected(false);
                    // Rank uses the same toggle pattern with RankSortComparator. Each column's
                    // flag is independent of the others.
                    if(!rankSortAscending){
                        rankSortAscending = true;
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_black_10dp, 0);
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        Collections.sort(tests, new RankSortComparator());
                        testAdapter.notifyDataSetChanged();
                    }
                    else{
                        rankSortAscending=false;
                        rankSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_black_10dp, 0);
                        scoreSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        dateSortView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                        Collections.reverse(tests);
                        testAdapter.notifyDataSetChanged();
                    }
                }
            });
            TextView tryAgainText = binding.getRoot().findViewById(R.id.tvTryAgain);
            tryAgainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retries at the current pageNumber, so after a failed next-page load the same
                    // page is requested again.
                    loadAttemptedTests();
                }
            });
            registerForContextMenu(binding.mRecyclerView);
            // The scroll listener receives this fragment so it can work with the shared paging
            // fields.
            binding.mRecyclerView.addOnScrollListener(new AttemptedTestScrollListener(this));
        }
        // Everything from here runs on every onCreateView, including re-creations that keep the
        // existing binding, so each view creation triggers a fresh request and rebuilds the course
        // adapter.
        loadAttemptedTests();
        if(userCacheManager.hasUserList()){
            binding.cvUnlockReAttempts.setVisibility(View.GONE);
        }else{
            binding.cvUnlockReAttempts.setVisibility(View.VISIBLE);
        }


        final Type courseListType = new TypeToken<ArrayList<Course>>() {}.getType();
        // The course list comes from a JSON string in preferences. When the key is missing, Gson
        // returns null for the null string, and filterCourses turns that into an empty list.
        courses = (ArrayList<Course>) new Gson().fromJson(
                preferences.getString("unattemptedTestCourses",null),
                courseListType);
        final List<Course> courseList = filterCourses(courses);
        // Each course tap opens the single-view screen for that course, with the type "TEST" and
        // the subtitle "All Tests".
        courseAdapter = new RecommendedCourseAdapter(getActivity(), courseList, "",
                (position, extraData) -> startActivity(new Intent(requireContext(), HeaderSingleViewActivity.class).putExtra("courseID",
                        courseList.get(position).getCourseId()).putExtra("Title",
                        courseList.get(position).getTitle()).putExtra("TYPE",
                        "TEST").putExtra("SubTitle", "All Tests")));
        // The attempted/unattempted tabs appear only for paid users outside the discussion flow.
        // Everyone else sees the plain attempted-tests text instead.
        if(isPaidUser && callSource != 3){
            binding.tabs.setVisibility(View.VISIBLE);
            binding.tvAttempTestTv.setVisibility(View.GONE);
        }else{
            binding.tabs.setVisibility(View.GONE);
            binding.tvAttempTestTv.setVisibility(View.VISIBLE);
        }
        // Orientation 1 is the vertical constant of LinearLayoutManager.
        binding.lvCourses.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(binding.lvCourses.getContext(), 1, false));
        binding.lvCourses.setAdapter(courseAdapter);
        // Starts on the attempted tab: the test list is visible while the course list keeps its
        // layout visibility until the unattempted tab is chosen.
        binding.tvAttempted.setSelected(true);
        binding.mRecyclerView.setVisibility(View.VISIBLE);
        binding.tvUnAttemptedTest.setSelected(false);
        // Switching to unattempted hides the test list, the view-more button and the divider and
        // shows the course list. The tests list itself is left untouched.
        binding.tvUnattempted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("MyProfile_testTab_unatmptFltr",null);
                binding.tvUnattempted.setSelected(true);
                binding.tvAttempted.setSelected(false);
                binding.lvCourses.setVisibility(View.VISIBLE);
                binding.mRecyclerView.setVisibility(View.GONE);
                binding.cvOtherOptions.setVisibility(View.VISIBLE);
                binding.tvViewMoreOthers.setVisibility(View.GONE);
                binding.view0.setVisibility(View.GONE);
            }
        });
        binding.tvAttempted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("MyProfile_testTab_atmptFltr",null);
                binding.tvUnattempted.setSelected(false);
                binding.tvAttempted.setSelected(true);
                binding.lvCourses.setVisibility(View.GONE);
                binding.mRecyclerView.setVisibility(View.VISIBLE);
                // The view-more button returns only if the first page was capped, which keeps it
                // hidden for short lists.
                if(isListTruncated) {
                    binding.tvViewMoreOthers.setVisibility(View.VISIBLE);
                }
                binding.view0.setVisibility(View.VISIBLE);

            }
        });

        // The counter is read with default 0, so a user who never set it counts as within the
        // first five opens and sees the free tag when unpaid.
        int practiceOpenCount = preferences.getInt("practiceOpenCount",0);
        if(!isPaidUser && practiceOpenCount<=4)
            binding.freeTag.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    /**
     * Shows the shimmer only when nothing is loaded yet, so paging past page 0 keeps the current
     * rows on screen. Results arrive on the main thread through the observer below.
     */
    public void loadAttemptedTests()
    {
        // The header row is hidden for the duration of every load.
        headerLayout.setVisibility(View.GONE);
        if(tests.size()==0) {
            binding.lrShimmerLayout.setVisibility(View.VISIBLE);
            binding.rlContent.setVisibility(View.GONE);
            // In the discussion flow the attempted-tests text keeps its visibility during the
            // load.
            if(callSource!=3)
                binding.tvAttempTestTv.setVisibility(View.GONE);
        }
        FirebaseAnalytics.getInstance(context).logEvent("apiCallForAttemptedTest",null);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        // The request carries the API key, the user id, the page and the token. Only the map's
        // keys are logged in the analytics event below.
        builder.add(userCacheManager.getUserId(), "UserId");
        builder.putParam(pageNumber, "page");
        CommonParams commonParams = builder.add(userCacheManager.getToken(), "token").build();
        Bundle b = new Bundle();
        b.putString("apiname","apiCallForAttemptedTest");
        // The keys are joined by the set's toString, for example "[apiKey, UserId, page, token]"
        // in whatever order the map holds them.
        b.putString("params",commonParams.getMap().keySet().toString());
        analytics.logEvent("AttemptedTestFragment",b);
        RestClient.getApiService().getAttemptedTest(commonParams.getMap())
                .doOnError(new io.reactivex.rxjava3.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        if (isAdded()) {
                            binding.lrShimmerLayout.setVisibility(View.GONE);
                        }
                        analytics.logEvent("Er_atmptTest",null);
                    }
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CommonResponse t) {
                        progressWheel.stopSpinning();
                        binding.lrShimmerLayout.setVisibility(View.GONE);
                        binding.rlContent.setVisibility(View.VISIBLE);
                        binding.progressbarsmallnew.setVisibility(View.GONE);
                        progressWheel.setVisibility(View.GONE);
                        placeholderLayout.setVisibility(View.GONE);
                        // A non-null response always ends the no-data state and stores
                        // hasNextPage, even when its test list is null or empty.
                        if (t != null) {
                            binding.lrHeading.setVisibility(View.VISIBLE);
                            binding.nodataView.noDataLayout.setVisibility(View.GONE);
                            binding.cvOtherOptions.setVisibility(View.VISIBLE);
                            hasNextPage = t.hasNextPage();
                            if (t.test != null && isAdded())
                                if (!t.test.isEmpty())
                                {
                                    // Overrides the visibility set just above: the other-options
                                    // card stays only for source 1.
                                    if(callSource == 1)
                                    {
                                        binding.cvOtherOptions.setVisibility(View.VISIBLE);
                                    }else
                                    {
                                        binding.cvOtherOptions.setVisibility(View.GONE);
                                    }
                                    // Page 0 replaces the list, for example after the onResume
                                    // refresh. Higher pages append, and the whole list is then
                                    // re-sorted with TestOrFileComparator(0), so appended rows can
                                    // land between existing ones.
                                    if (pageNumber == 0)
                                    {
                                        tests.clear();
                                    }
                                    tests.addAll(t.test);
                                    Collections.sort(tests,new TestOrFileComparator(0));
                                    if(tests.size()>0 && !isPaidUser)
                                        binding.tvAttempTestTv.setVisibility(View.VISIBLE);
                                    else if(callSource!=3)
                                        binding.tvAttempTestTv.setVisibility(View.GONE);
                                    // Only page 0 sets the cap. For example, 12 tests give
                                    // itemCount 7 with view-more shown, and 5 tests give itemCount
                                    // 5 with it hidden. Later pages leave itemCount as it is; the
                                    // expand handler raises it.
                                    if (tests.size() > 7 && pageNumber == 0)
                                    {
                                        testAdapter.itemCount = 7;
                                        binding.tvViewMoreOthers.setVisibility(View.VISIBLE);
                                        isListTruncated = true;
                                    }else{
                                        if(pageNumber==0) {
                                            testAdapter.itemCount = tests.size();
                                            binding.tvViewMoreOthers.setVisibility(View.GONE);
                                            isListTruncated=false;
                                        }
                                    }
                                }
                                else
                                {
                                    // An empty page hides the content, the view-more button and
                                    // the tabs. The tests already held are kept.
                                    binding.rlContent.setVisibility(View.GONE);
                                    binding.tvViewMoreOthers.setVisibility(View.GONE);
                                    binding.tabs.setVisibility(View.GONE);
                                }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // The progress views are touched only while attached, because the response
                        // can arrive after the fragment has left its activity.
                        if (isAdded()) {
                            binding.progressbarsmallnew.setVisibility(View.GONE);
                            progressWheel.stopSpinning();
                            progressWheel.setVisibility(View.GONE);
                            binding.lrShimmerLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Never returns null: a null input yields an empty list. On API 24 and later, courses pass
     * through PaidCoursePredicate; below that, every course is kept unfiltered.
     */
    public List<Course> filterCourses(List<Course> courses)
    {
        List<Course> filteredResult = new ArrayList<>();
        if(courses != null)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                filteredResult = courses.stream().filter(new PaidCoursePredicate()).collect(Collectors.toList());
            }
            else
            {
                filteredResult.addAll(courses);
            }
        }
        return filteredResult;
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

    }


    @Override
    public void onResume()
    {
        super.onResume();
        // A one-shot flag in shared preferences: it is cleared before reloading, so one set value
        // causes exactly one refresh from page 0.
        if (preferences != null && preferences.getBoolean("is_new_testupadte_attemptedtest", false))
        {
            preferences.edit().putBoolean("is_new_testupadte_attemptedtest", false).apply();
            pageNumber=0;
            loadAttemptedTests();
        }
        // The cast only succeeds when hosted by DiscusQuestionsActivity. A failure is caught and
        // printed, so resuming under another host still continues.
        try{
            if(callSource == 3)
                ((DiscusQuestionsActivity)requireContext()).showCourse(null,requireContext().getResources().getString(R.string.discuss_question));
        }
        catch (Exception e){
            e.printStackTrace();
        }
        if(requireContext() instanceof RecommendedTestActivity){

        }
    }



    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            if (getActivity().getLocalClassName().equals("RecommendedTestActivity")) {
                Log.d("llll", "onStart: ,,RecommendedTestActivity,,,reco" + getActivity().getLocalClassName());
            }
        } else
            Log.d("llll", "onStart: " + getActivity().getLocalClassName() + "hhhh");

        // These listeners are set on every onStart. Each setOnClickListener replaces the previous
        // one, so repeated starts do not stack handlers.
        binding.cvMarkedForReview.setOnClickListener(v -> {
            FirebaseAnalytics.getInstance(context).logEvent("LearnScr_headerTestScr_mark_for_review", null);
            startActivity(new Intent(requireContext(), MarkedForReviewActivity.class));
        });
        binding.cvUnlockReAttempts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics.getInstance(context).logEvent("MyProfile_test_oth_unlock_click", null);
                Bundle bundle = new Bundle();
                bundle.putInt("bundleId",0);
                Intent intent = new Intent(getActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                // Started through the activity with request code 200, so the payment result goes
                // to the activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 200);
            }
        });

        binding.cvPracticeNdRevise.setOnClickListener(new AttemptedCardClickListener(this));
        binding.cvUnAttemptedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics.getInstance(context).logEvent("LearnScr_headerTestScr_unattempted_tests", null);
                if (activity != null)
                    CommonUtil.Companion.openUnattemptedTests(requireActivity(), preferences);

            }
        });

        // When collapsed, the button first shows all loaded rows and then either fetches the next
        // page or, when none is left, switches to "view less". When expanded, it collapses back to
        // 6 rows.
        binding.tvViewMoreOthers.setOnClickListener(v -> {
            if (isCollapsed) {
                int shownCount = testAdapter.itemCount;
                testAdapter.itemCount = tests.size();

                // Every row past the ones already shown is notified as inserted. After a
                // collapse, a full refresh is used instead.
                if(tests.size()>20 && !hasExpanded) {
                    // For example, 7 shown of 25 loaded notifies an insert of 18 rows starting at
                    // position 7.
                    testAdapter.notifyItemRangeInserted(shownCount, tests.size() - shownCount);
                } else
                    testAdapter.notifyDataSetChanged();

                // While more pages exist the button stays in its expand state, and the appended
                // page becomes visible on the next click, which again sets itemCount to the full
                // size.
                if(hasNextPage)
                {
                    pageNumber = pageNumber+1;
                    loadAttemptedTests();
                }
                else {
                    isCollapsed = false;
                    binding.tvViewMoreOthers.setText(R.string.view_less2);
                    binding.tvViewMoreOthers.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_up_blue,0);
                }
            } else {
                isCollapsed = true;
                hasExpanded = true;
                // Collapsing keeps 6 rows and labels the rest. For example, 15 loaded tests give
                // the text "View 9 more".
                testAdapter.itemCount = 6;
                testAdapter.notifyDataSetChanged();
                binding.tvViewMoreOthers.setText("View " + (tests.size() - 6) + " more");
                binding.tvViewMoreOthers.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down,0);
            }
        });
    }


    /**
     * Static, so it works through the passed fragment's public fields. It rejects a missing
     * activity, -1 (RecyclerView's no-position value) and indexes past the list before reading the
     * test.
     */
    public static void showTestOptions(AttemptedTestFragment obj, int p)
    {
        if (obj.getActivity() == null || p == -1 || p >= obj.tests.size())
            return;
        Test test = obj.tests.get(p);
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(obj.getActivity());
        // The category id and name come from preferences with "0" as default and are handed to the
        // attempt-again listener together with the test.
        String catId = preferences.getString("catId", "0");
        String catName = preferences.getString("catName", "0");
        com.google.android.material.bottomsheet.BottomSheetDialog dialogSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(obj.context, R.style.AppBottomSheetDialogTheme3);
        com.valmerix.databinding.AttemptAgainDialogBinding b = com.valmerix.databinding.AttemptAgainDialogBinding.inflate(obj.getLayoutInflater());
        dialogSheet.setContentView((RelativeLayout) b.rootView);
        // Paid users get the attempt-again text without its trailing icon.
        if(obj.isPaidUser){
            ((TextView) b.tvAttemptAgain).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }
        ((TextView) b.tvAttemptAgain).setOnClickListener(new AttemptAgainClickListener3(obj, dialogSheet, test, catId, catName));

        ((TextView) b.cvViewResult).setOnClickListener(new TestResultClickListener2(obj, dialogSheet, test));
        // The sheet is shown only while the activity is neither finishing nor destroyed, and any
        // exception from show is discarded, so a late tap does not crash the screen.
        try {
            if (!obj.getActivity().isFinishing() && !obj.getActivity().isDestroyed())
                dialogSheet.show();
        } catch (Exception ignored) {
        }
    }
}
