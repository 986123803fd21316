/*
 * Screen that lists discussion entries for a course, chapter or single test, loaded from the REST
 * service one page at a time. onCreateView reads arguments and preferences, wires the filter
 * bottom sheet, the upgrade button, the adapter and the scroll listener, and starts the first page
 * with loadDiscussions(-1). It then works out enrolment and registers a back callback.
 * loadDiscussions reads the shared pageNumber, selectedPosition and list fields, and the filter,
 * scroll and dialog listener classes are each given this fragment. When the answer says the test
 * is not attempted, a dialog offering the attempt is shown instead of discussions.
 */
package com.valmerix.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.AnswerAdapter2;
import com.valmerix.adapter.TestFilterAdapter;
import com.valmerix.databinding.DialogUnattemptedTestBinding;
import com.valmerix.databinding.LayoutFilterResyclervBottomsheetBinding;
import com.valmerix.databinding.TestDiscussionBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.DiscussionResponse;
import com.valmerix.datamodels.FilterItem;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class TestDiscussionFragment extends Fragment {
    public TestDiscussionBinding binding;
    public AlertDialog dialog;
    public String courseId = "", testId = "", chapterId = "";
    public SharedPreferences preferences;
    public AnswerAdapter2 adapter;
    public String categoryId;
    public String categoryName;

    public LinearLayoutManager layoutManager;
    public int pageSize, totalPages, lastPage, selectedPosition = -1,  pageNumber = 0;
    public boolean isLoading = false,  hasNextPage = true, isPaid=false, isEnrolled=false;
    public ArrayList<FilterItem> tests;
    public ArrayList<TimelineItem> discussions;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics analytics;
    public UserProfile userData;

    @Override
    public final View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = TestDiscussionBinding.inflate(getLayoutInflater(), null, false);
        userCacheManager = UserCacheManager.Companion.getInstance(requireContext());
        userData = userCacheManager.getUserData();
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // getArguments must be non-null; courseId has no default and may be null, while testId and
        // chapterid fall back to empty strings.
        courseId = getArguments().getString("courseId");
        testId = getArguments().getString("testId","");
        // Category id and name come from default preferences, each falling back to the string "0";
        // here they are only forwarded to the payment screen.
        categoryId = preferences.getString("catId", "0");
        categoryName = preferences.getString("catName", "0");
        chapterId = getArguments().getString("chapterid","");
        binding.tvQuotes.setText(CommonUtil.Companion.getQuote(requireContext()));
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Discuss_hdrQues_Course_QueScr_view", null);
        // A test name means a single test is shown, so the filter is hidden and the test name
        // becomes the title; otherwise the course name is the title. onNext may later show the
        // filter again if the first page brings two or more tests.
        if(!TextUtils.isEmpty(getArguments().getString("testName"))){
            binding.lrFilterLayout.setVisibility(View.GONE);
            binding.tvTestName.setText(getArguments().getString("testName"));
        }else binding.tvTestName.setText(getArguments().getString("courseName"));
        analytics = FirebaseAnalytics.getInstance(requireContext());
        getArguments().getString("testId");
        getArguments().getString("chapterid");


        discussions = new ArrayList<>();
        tests = new ArrayList<>();
        layoutManager = new LinearLayoutManager(requireContext());
        binding.rvDiscussions.setLayoutManager(layoutManager);


        binding.lrFilterLayout.setOnClickListener(v -> {
            analytics.logEvent("Discuss_hdrQues_Course_QueScr_fltr_click", null);

            Context context = requireContext();

            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            BottomSheetBehavior<?> behavior = dialog.getBehavior();
            // The second call replaces the 1800 peek height with 1500 and animates to it.
            behavior.setPeekHeight(1800);
            behavior.setPeekHeight(1500, true);
            // This local binding shadows the fragment's binding inside the lambda.
            LayoutFilterResyclervBottomsheetBinding binding = LayoutFilterResyclervBottomsheetBinding.inflate(getLayoutInflater(), null, false);
            dialog.setContentView(binding.getRoot());

            binding.tvTitle.setText("Filter by tests");

            RecyclerView lvList = binding.lvList;
            requireContext();
            lvList.setLayoutManager(new LinearLayoutManager(requireContext()));
            // The adapter shares the tests list that the fragment fills and takes enrolment as it
            // stands when the sheet opens; its click listener receives this fragment and the
            // dialog.
            TestFilterAdapter adapter = new TestFilterAdapter(requireContext(), tests, isEnrolled,
                    new FilterItemClickListener(this, dialog));
            lvList.setAdapter(adapter);
            // The sheet is only shown while the fragment is added to an activity that is not
            // finishing.
            if (isAdded() && getActivity() != null && !getActivity().isFinishing()) { dialog.show(); }
        });

        binding.rlUpgradeBtn.setOnClickListener(view -> {
            // Without a network, the no-internet dialog shows and no payment screen opens.
            if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                CommonUtil.showNoInternetDialog(getActivity());
                return;
            }
            analytics.logEvent("Discuss_hdrQues_Cours_QueScr_upgrd_click", null);
            Bundle bundle_new = new Bundle();

            bundle_new.putString("courseId", courseId);
            bundle_new.putString("catId", categoryId);
            bundle_new.putString("catName", categoryName);
            bundle_new.putString("source", "Paid Test");
            bundle_new.putString("loader", "Locked Test \nPart of Paid Plan");
            // The id extra has the form qid= followed by the test id, for example qid=17 for test
            // 17, or just qid= when no test id was passed.
            bundle_new.putString("id", "qid=" + testId);
            Intent intent = new Intent(requireContext(), PaymentBaseActivity.class);
            intent.putExtras(bundle_new);
            requireActivity().startActivity(intent);
        });

        adapter = new AnswerAdapter2(requireActivity(), discussions,binding.rvDiscussions);
        binding.rvDiscussions.setAdapter(adapter);


        // Nothing in this class raises pageNumber, so further pages depend on code that is given
        // this fragment, such as this listener.
        binding.rvDiscussions.addOnScrollListener(new DiscussionScrollListener(this));

        // -1 means no test in the filter list is marked as selected.
        loadDiscussions(-1);

        // Enrolment is a case-insensitive match of courseId against each enrolled course id as
        // text. It runs after the first request is sent, so that request does not depend on it,
        // but the filter sheet reads it when opened.
        if(userData != null && userData.getEnrolledCourses() != null && userData.getEnrolledCourses().size() != 0){
            for(CategoryItem item: userData.getEnrolledCourses()){
                if(!TextUtils.isEmpty(courseId) && courseId.equalsIgnoreCase(String.valueOf(item.getCourseId()))){
                    isEnrolled = true;
                    break;
                }
            }
        }

        // Looks up the NavController from the container view; this throws if neither the view nor
        // its parents carry one.
        NavController navController = Navigation.findNavController(container);


        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        final DiscussionBackCallback callback = new DiscussionBackCallback(navController);
        // Registered on the activity dispatcher each time a view is created, so repeated view
        // creation adds a callback that lives only as long as that view.
        onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), callback);


        return binding.getRoot();
    }

    public final void loadDiscussions(int selectedPosition) {
        // Only the first page swaps the list for the shimmer; later pages keep the list visible.
        if (pageNumber == 0) {
            binding.lrShimmer.setVisibility(View.VISIBLE);
            binding.rlList.setVisibility(View.GONE);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(courseId, "courseid");
        builder.add(chapterId, "chapterid");
        builder.add(testId, "testid");
        // pageNumber is sent as it stands, so the first request asks for page 0.
        CommonParams commonParams = builder.add(pageNumber, "pageNumber").build();
        commonParams.getMap().toString();
        RestClient.getApiService().getDiscuss(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DiscussionResponse>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull DiscussionResponse response) {
                    response.getTests().size();
                    analytics.logEvent("Discuss_hdrQues_Course_QueScr_upgrd_view", null);
                    binding.lrShimmer.setVisibility(View.GONE);
                    binding.rlList.setVisibility(View.VISIBLE);
                    binding.progressbarsmallnew.setVisibility(View.GONE);
                    // Attempted tests show discussions; otherwise the unattempted dialog is shown
                    // and both lists are left unchanged.
                    if (response.isAttempted()) {
                        hasNextPage = response.hasNextPage();
                        // An empty first page shows the no-data view; an empty later page falls
                        // into the else branch and only refreshes the adapter.
                        if (response.getDiscussions().size() == 0 && pageNumber == 0) {
                            binding.nodata.gpayOption.setVisibility(View.VISIBLE);
                            binding.nodata.otherOptionsText.setVisibility(View.GONE);
                            ((TextView) binding.nodata.separator).setText("No discussions found!");
                        }
                        else {
                            if (pageNumber == 0) {
                                discussions.clear();
                                discussions.addAll(response.getDiscussions());
                                // Tests are taken only from an answer that finds the list empty,
                                // so later reloads keep the first test list and its selection
                                // flags.
                                if (tests.size() == 0) {
                                    tests.addAll(response.getTests());
                                    if (tests.size() <= 1) binding.lrFilterLayout.setVisibility(View.GONE);
                                    else binding.lrFilterLayout.setVisibility(View.VISIBLE);
                                    // The parameter shadows the field: the old field index is
                                    // unmarked and the new one marked, and the new index must be
                                    // below tests.size(). For example, loadDiscussions(2) as the
                                    // first fill, with the field at -1, unmarks nothing and marks
                                    // the third test.
                                    if(tests.size() > 0 && selectedPosition != -1){
                                        if (TestDiscussionFragment.this.selectedPosition != -1)
                                            tests.get(TestDiscussionFragment.this.selectedPosition).setSelected(false);
                                        TestDiscussionFragment.this.selectedPosition = selectedPosition;
                                        tests.get(TestDiscussionFragment.this.selectedPosition).setSelected(true);
                                    }

                                }
                            } else {
                                discussions.addAll(response.getDiscussions());
                            }

                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        // The ids are copied to locals so the attempt listener receives their
                        // current values.
                        String testID = testId;
                        String coseId = courseId;
                        if(isAdded()) {
                            analytics.logEvent("Discuss_hdrQues_TestQues_atmptTest_view", null);
                            // This binding shadows the fragment's binding within this branch.
                            final DialogUnattemptedTestBinding binding = DialogUnattemptedTestBinding.inflate(getLayoutInflater(), null, false);
                            binding.tvAttempt.setOnClickListener(new AttemptTestClickListener(TestDiscussionFragment.this, testID, coseId));
                            binding.tvCancel.setOnClickListener(new CancelAttemptClickListener(TestDiscussionFragment.this));
                            // Stored in the fragment's dialog field, replacing any earlier dialog
                            // held there.
                            dialog = new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).create();
                            if(isAdded()) {
                                if (dialog.getWindow() != null) {
                                    ColorDrawable backgroundcolor = new ColorDrawable(Color.TRANSPARENT);
                                    // The inset is 10 pixels on every side of the transparent
                                    // background.
                                    int inset = 10;
                                    InsetDrawable customDrawable = new InsetDrawable(backgroundcolor, inset);
                                    dialog.getWindow().setBackgroundDrawable(customDrawable);
                                }
                                dialog.show();
                            }
                        }
                    }
                }

                // A failed load takes the shimmer and the small progress bar down, shows the list
                // as it stands and says the load went wrong; isLoading is left unchanged.
                @Override
                public void onError(@NonNull Throwable e) {
                    if (isAdded()) {
                        binding.lrShimmer.setVisibility(View.GONE);
                        binding.rlList.setVisibility(View.VISIBLE);
                        binding.progressbarsmallnew.setVisibility(View.GONE);
                        CommonUtil.showToast(requireContext(), getString(com.valmerix.R.string.something_went_wrong));
                    }
                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Recomputed on every start from userCacheManager and courseId.
        isPaid = CommonUtil.Companion.isCoursePaid(userCacheManager, courseId);
    }
}
