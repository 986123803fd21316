/*
 * Shows the user's questions marked for review, or their saved test questions when the intent asks
 * for them, with a bottom-sheet picker for choosing one test. onCreate checks that every required
 * view exists, builds the adapters, wires the click handlers and then calls loadMarkedQuestions.
 * That method shows the shimmer loading state and enqueues an asynchronous request for all marked
 * questions, which MarkedQuestionsCallback handles. The test list is fetched lazily, on a tap of
 * the test-name card while tests is still empty. selectedIndex, tests and testNames are public
 * state that the callbacks and the static helpers read and write through the activity reference.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import com.valmerix.adapter.SingleChoiceOptionAdapter;
import com.valmerix.adapter.SectionFilterAdapter;
import com.valmerix.adapter.MarkedQuestionsAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.DialogAskFilterBinding;
import com.valmerix.databinding.FilterBottomSheetBinding;
import com.valmerix.databinding.FragmentQuizSolutionBinding;
import com.valmerix.databinding.OfflinePlaceholderBinding;
import com.valmerix.databinding.ToolbarLayoutBinding;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MarkedForReviewActivity extends BaseActivity {

    public MarkedQuestionsAdapter questionAdapter;
    /**
     * Backing list of questionAdapter, and also the list serialized to JSON when the attempt view
     * starts TestActivity.
     */
    public ArrayList<QuizItem> markedQuestions;
    public UserCacheManager userCacheManager;
    public LinearLayout noInternetLayout;
    public TextView placeholderText,testNameView;
    public FragmentQuizSolutionBinding binding;
    /**
     * One list shared by testNameAdapter and selectableTestAdapter, so a change made to it shows
     * in both once each adapter is notified.
     */
    public ArrayList<String> testNames;
    public SingleChoiceOptionAdapter selectableTestAdapter;
    /**
     * Kept equal to selectableTestAdapter.selectedIndex by the row-click and try-again handlers; 0
     * is the first entry.
     */
    public int selectedIndex=0;
    /**
     * An empty list is what sends a tap on the test picker to fetchMarkedTests instead of opening
     * the sheet.
     */
    public ArrayList<Test> tests;
    public SectionFilterAdapter testNameAdapter;
    public SharedPreferences preferences;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);

        // Inflated with no parent and not attached; the root is cast to RelativeLayout once every
        // child has been checked.
        View view = getLayoutInflater().inflate(R.layout.activity_marked_for_review, null, false);
        // Bind the layout by hand; a missing required view ends in a NullPointerException
        int id;
        // Any break out of this labeled block falls through to the throw after it, which names the
        // last id that was assigned. The success path leaves through the return before that throw.
        missingId:
        {
            id = R.id.cvTestName;
            // Several views are only checked for presence here and are not kept; the later
            // findViewById calls depend on them existing.
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.ivNoData;
            ImageView ivNoData = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivNoData == null) break missingId;
            id = R.id.placholder;
            View placholder = ViewBindings.findChildViewById(view, id);
            if (placholder == null) break missingId;
            int childId;
            // A break from this inner block reaches the throw that names a child id of placholder.
            // Breaks to missingId inside it skip that throw and go to the outer one.
            missingChildId:
            {
                childId = R.id.cvViewDownloads;
                if ((CardView) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                childId = R.id.fire_animation;
                if ((LottieAnimationView) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                childId = R.id.ivIcon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(placholder, childId);
                if (ivIcon == null) break missingChildId;
                childId = R.id.llNoInternet;
                if ((LinearLayout) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                childId = R.id.pbtryagain;
                if ((ProgressBar) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                childId = R.id.tvAttemptTest;
                TextView tvAttemptTest = (TextView) ViewBindings.findChildViewById(placholder, childId);
                if (tvAttemptTest == null) break missingChildId;
                childId = R.id.tvDownload;
                if ((TextView) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                childId = R.id.tvNoInternet;
                if ((TextView) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                childId = R.id.tvSubTitle;
                if ((TextView) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                childId = R.id.tvTitle;
                if ((TextView) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                childId = R.id.tvTryAgain;
                if ((TextView) ViewBindings.findChildViewById(placholder, childId) == null) break missingChildId;
                // Only ivIcon and tvAttemptTest from the checked children go into the placeholder
                // binding.
                OfflinePlaceholderBinding placeholderBinding = new OfflinePlaceholderBinding((ConstraintLayout) placholder,
                        ivIcon, tvAttemptTest, 3);

                id = R.id.rlNoData;
                RelativeLayout rlNoData = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (rlNoData == null) break missingId;
                id = R.id.rlshowTest;
                RelativeLayout rlshowTest = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (rlshowTest == null) break missingId;
                id = R.id.rvCustomList;
                RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvList == null) break missingId;
                id = R.id.shimmerLayout;
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                if (shimmerLayout == null) break missingId;
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar == null) break missingId;
                // The returned binding is discarded; the back button and the title are looked up
                // later with findViewById.
                ToolbarLayoutBinding.bind(toolbar);
                id = R.id.tvAccessCount;
                if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
                id = R.id.tvAllTests;
                TextView tvAllTests = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvAllTests == null) break missingId;
                id = R.id.tvAttempt;
                TextView tvAttempt = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvAttempt == null) break missingId;
                id = R.id.tvQuotes;
                TextView tvQuotes = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvQuotes == null) break missingId;
                id = R.id.tvSubtitle;
                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvSubtitle == null) break missingId;
                id = R.id.tvTestName;
                if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

                RelativeLayout rootLayout = (RelativeLayout) view;
                binding = new FragmentQuizSolutionBinding(rootLayout, ivNoData, placeholderBinding, rlNoData, rlshowTest,
                        rvList, shimmerLayout, tvAllTests, tvAttempt, tvQuotes, tvSubtitle);
                // This must come before the findViewById calls below, because they search the
                // activity's content view, which is set here.
                setContentView(rootLayout);

                preferences = PreferenceManager.getDefaultSharedPreferences(this);
                tests = new ArrayList<>();
                testNames = new ArrayList<>();
                testNameAdapter = new SectionFilterAdapter(this, testNames, true);


                ImageView ivBackButton = findViewById(R.id.ivBackButton);
                ivBackButton.setVisibility(View.VISIBLE);
                ivBackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

                TextView tvTitle = findViewById(R.id.tvTitle);
                // The extra defaults to false, so without it the screen shows the
                // marked-for-review title with tvAttempt hidden.
                if(getIntent().getBooleanExtra("isFromSavedList", false)){
                    tvTitle.setText("Saved Test questions");
                    binding.tvAttempt.setVisibility(View.VISIBLE);
                }else {
                    tvTitle.setText(R.string.marked_for_review_questions);
                    binding.tvAttempt.setVisibility(View.GONE);
                }

                userCacheManager = new UserCacheManager(this);
                markedQuestions = new ArrayList<>();

                RecyclerView rvCustomList = findViewById(R.id.rvCustomList);
                rvCustomList.setNestedScrollingEnabled(false);
                questionAdapter = new MarkedQuestionsAdapter(this, markedQuestions);
                rvCustomList.setLayoutManager(new LinearLayoutManager(this));
                rvCustomList.setAdapter(questionAdapter);

                noInternetLayout = findViewById(R.id.llNoInternet);
                placeholderText = findViewById(R.id.tvPlaceholder);
                testNameView = findViewById(R.id.tvTestName);
                // Tapping a row only moves the highlight; no questions are reloaded here.
                selectableTestAdapter = new SingleChoiceOptionAdapter(this, testNames, new ItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // Positions outside the list are ignored, including -1. For example, with
                        // 3 test names a position of 3 leaves the selection unchanged.
                        if(position > -1 && position < testNames.size()){
                            selectedIndex = position;
                            selectableTestAdapter.selectedIndex = position;
                            selectableTestAdapter.notifyDataSetChanged();
                        }
                    }
                });


                // The first tap, while tests is empty, only starts the fetch. The picker opens
                // from here only when tests already holds entries.
                findViewById(R.id.cvTestName).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(tests.size() == 0) {
                            fetchMarkedTests(MarkedForReviewActivity.this);
                        }else {
                            showTestPicker(MarkedForReviewActivity.this);
                        }
                    }
                });

                // Same behaviour as the test-name card, so either view reaches the picker.
                binding.testPickerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(tests.size() == 0) {
                            fetchMarkedTests(MarkedForReviewActivity.this);
                        }else {
                            showTestPicker(MarkedForReviewActivity.this);
                        }
                    }
                });

                // Resets every copy of the selection to the first entry and the label to all tests
                // before reloading, so the list and the label agree again.
                findViewById(R.id.tvTryAgain).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        testNameAdapter.selectedPosition = 0;
                        selectedIndex = 0;
                        selectableTestAdapter.selectedIndex = 0;
                        selectableTestAdapter.notifyDataSetChanged();
                        testNameView.setText(R.string.all_tests);
                        loadMarkedQuestions();
                    }
                });

                // The current markedQuestions are sent as a Gson JSON string; an empty list is
                // sent as "[]".
                binding.attemptView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MarkedForReviewActivity.this, TestActivity.class);
                        intent.putExtra("isForMarkedQuestions", true);
                        intent.putExtra("markedQuesList", new Gson().toJson(markedQuestions));
                        startActivity(intent);
                    }
                });

                // Initial load; the test list is not requested here.
                loadMarkedQuestions();
                return;
            }
            // Reached only when a child of placholder is missing.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(placholder.getResources().getResourceName(childId)));
        }
        // Reached when a direct child of the root is missing, including the ones checked inside
        // the inner block.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Builds a new dialog on each call but reuses the activity's selectableTestAdapter, so the
     * highlighted row carries over between openings.
     */
    public static void showTestPicker(MarkedForReviewActivity activity){
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        DialogAskFilterBinding dialogBinding = DialogAskFilterBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(dialogBinding.rootLayout);

        Window window = dialog.getWindow();
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout draws.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((androidx.recyclerview.widget.RecyclerView) dialogBinding.primaryView).setLayoutManager(new LinearLayoutManager(activity));
        ((androidx.recyclerview.widget.RecyclerView) dialogBinding.primaryView).setAdapter(activity.selectableTestAdapter);
        dialogBinding.primaryView.setNestedScrollingEnabled(false);

        // The cast assumes tvDialogTitle holds the filter bottom-sheet binding, as inflate() stores it. Any
        // other type fails here.
        FilterBottomSheetBinding bindingBottomSheet = (FilterBottomSheetBinding) dialogBinding.tvDialogTitle;
        // The confirm button's label comes from resources and not from the layout.
        bindingBottomSheet.contentTag.setText(activity.getResources().getString(R.string.confirm));
        if(activity.selectableTestAdapter != null) {
            // Rebinds the rows so the highlight matches the current selectedIndex before the sheet
            // appears.
            activity.selectableTestAdapter.notifyDataSetChanged();
        }

        // The confirm tap is handled with both the activity and this dialog.
        bindingBottomSheet.contentTag.setOnClickListener(new TestSelectionConfirmListener(activity, dialog));

        // A tap on contentView is handed to DismissClickListener2 with this dialog.
        bindingBottomSheet.contentView.setOnClickListener(new DismissClickListener2(dialog));

        try {
            // Showing a dialog on an activity that is finishing or destroyed can throw, so the
            // sheet is skipped in that case. Any exception is printed and not rethrown.
            if(!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Static like showTestPicker and takes the activity explicitly. The user id goes in under
     * "token". enqueue returns at once, and MarkedTestListCallback receives the result together
     * with the params' string form.
     */
    public static void fetchMarkedTests(MarkedForReviewActivity activity){
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(activity.userCacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getMarkedForReviewTestList(commonParams.getMap()).enqueue(
                new MarkedTestListCallback(activity, activity, commonParams.toString()));
    }






    /**
     * Puts the screen into its loading state by hiding the no-data, placeholder and no-internet
     * views and starting the shimmer. It then requests every marked question with the same token
     * and apiKey params as fetchMarkedTests. It is called from onCreate and from try again. The
     * call returns before the response arrives.
     */
    public final void loadMarkedQuestions(){
        binding.noDataLayout.setVisibility(View.GONE);
        CommonUtil.Companion.startShimmer(binding.shimmerLayout);
        binding.quoteText.setText(CommonUtil.Companion.getLoadingText(this));
        binding.placeholderBinding.rootView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getAllMarkedForReviewQuestions(commonParams.getMap()).enqueue(
                new MarkedQuestionsCallback(this, this, commonParams.toString()));
    }
}
