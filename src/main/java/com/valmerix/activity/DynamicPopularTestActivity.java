/*
 * Sets up the screen for building a custom test: a toolbar with action and instruction buttons, a
 * row of recent practice items read from preferences, and several Retrofit requests. Each request
 * carries the user id as token and an api key, and is enqueued with a callback object that
 * receives this activity. The user test count request is sent only when the cache holds a user
 * without a user list, while the course data, marked-for-review and incorrect-count requests are
 * sent on every creation. The incorrect questions request waits for a tap. A receiver for the
 * in-app broadcast dynamic_test_started closes the screen, and onDestroy unregisters it.
 */
package com.valmerix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valmerix.Course.ActionClickListener2;
import com.valmerix.R;
import com.valmerix.adapter.CourseNameAdapter;
import com.valmerix.adapter.RecentPracticeAdapter;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityDynamicPopularTestBinding;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.datamodels.CourseDataResponse;
import com.valmerix.datamodels.InCorrectQuestionCountModel;
import com.valmerix.datamodels.IncorrectQuesResponse;
import com.valmerix.datamodels.PracticeStats2;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.datamodels.RecentPractice;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DynamicPopularTestActivity extends BaseActivity implements CourseNameAdapter.CourseClickListener {
    public ActivityDynamicPopularTestBinding binding;
    public boolean isRefreshing, isLoading;
    public SharedPreferences prefs;
    public int position = 0;
    public UserCacheManager cacheManager;
    public ArrayList<QuizItem> courseList, practiceList;
    public FirebaseAnalytics firebaseAnalytics;
    public static final int DEFAULT_INDEX = 0;
    public DynamicPopularTestActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of any view setup.
        CommonUtil.Companion.prepareActivity(this);
        super.onCreate(savedInstanceState);
        activity = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        binding = ActivityDynamicPopularTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cacheManager = new UserCacheManager(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.getString("catName", "0");
        prefs.getString("catId", "0");
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content width with left gravity keeps the title at the start of the toolbar instead
        // of letting it stretch.
        params.gravity = Gravity.LEFT;
        binding.toolbar.tvTitle.setLayoutParams(params);
        binding.toolbar.tvTitle.setText(getString(R.string.create_your_own_test));
        binding.toolbar.actionButton.setVisibility(View.VISIBLE);
        binding.toolbar.actionButton.setOnClickListener(new ActionClickListener2(this, 1));
        binding.toolbar.instructionButton.setVisibility(View.VISIBLE);
        binding.toolbar.instructionButton.setOnClickListener(new InstructionDialogClickListener(this));
        CommonParams.Builder builder = new CommonParams.Builder();
        // Each add call passes the value first and the parameter name second, as in the user id
        // under token on the next line.
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(cacheManager.getUserId(), "token");
        CommonParams commonParams = new CommonParams(builder);
        Call<CourseDataResponse> call = RestClient.getApiService().getTopDynamicTestAndCourseData(commonParams.getMap());
        // DynamicCourseDataResolver handles the reply; it gets this activity and the request
        // parameters as text.
        call.enqueue(new DynamicCourseDataResolver(this, this, commonParams.toString()));
        new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        DynamicTestBottomSheetBinding.inflate(activity.getLayoutInflater());
        IntentFilter intentFilter = new IntentFilter("dynamic_test_started");
        // Registered through the context rather than LocalBroadcastManager, and not exported, so
        // only broadcasts sent from inside this app can reach dynamicTestReceiver.
        ContextCompat.registerReceiver(this, dynamicTestReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // The count request is sent only for a cached user whose hasUserList is false.
        if (cacheManager.getUserData() != null && !cacheManager.hasUserList()) {
            CommonParams.Builder builder1 = new CommonParams.Builder();
            builder1.add(cacheManager.getUserId(), "token");
            builder1.add("YOUR_API_KEY", "apiKey");
            CommonParams commonParams1 = new CommonParams(builder1);
            Call<PracticeStats2> call1 = RestClient.getApiService().getUserDynamicTestCount(commonParams1.getMap());
            call1.enqueue(new UserDynamicTestCountCallback(this, activity, commonParams1.toString()));
        }
        // Recent practice items are stored as a JSON array under recentpracticedata; when the key
        // is missing, Gson returns null for the null string and the else branch runs.
        String recentPracticeList = prefs.getString("recentpracticedata", null);
        ArrayList<RecentPractice> list = new Gson().fromJson(recentPracticeList,
                new TypeToken<List<RecentPractice>>() {
                }.getType());
        if (list != null && list.size() > 0) {
            binding.rvPracticeTest.setVisibility(View.VISIBLE);
            // The adapter's fields are set directly, and itemCount copies the list size at this
            // moment.
            RecentPracticeAdapter adapter = new RecentPracticeAdapter();
            adapter.activity = this;
            adapter.recentItems = list;
            adapter.itemCount = list.size();
            adapter.prefs = PreferenceManager.getDefaultSharedPreferences(this);
            adapter.analytics = FirebaseAnalytics.getInstance(this);
            adapter.userId = "DynamicTest";
            binding.rvPracticeTest.setAdapter(adapter);
            // A single row laid out horizontally, so the recent items scroll sideways.
            binding.rvPracticeTest.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        } else {
            // With no saved items, both the list and its heading are hidden.
            binding.rvPracticeTest.setVisibility(View.GONE);
            binding.tvPractice.setVisibility(View.GONE);
        }
        // Created after the requests above are enqueued; on Android, Retrofit delivers enqueued
        // results on the main thread only after onCreate returns.
        courseList = new ArrayList<>();
        practiceList = new ArrayList<>();
        CommonParams.Builder builder1 = new CommonParams.Builder();
        builder1.add(cacheManager.getUserId(), "token");
        builder1.add("YOUR_API_KEY", "apiKey");
        CommonParams commonParams2 = new CommonParams(builder1);
        // The marked-for-review and incorrect-count requests are sent on every creation, whatever
        // the user checks above found.
        Call<IncorrectQuesResponse> call2 = RestClient.getApiService().getAllMarkedForReviewQuestions(commonParams2.getMap());
        call2.enqueue(new MarkedForReviewQuestionsCallback(this, this, commonParams2.toString()));
        CommonParams.Builder builder2 = new CommonParams.Builder();
        builder2.add(cacheManager.getUserId(), "token");
        builder2.add("YOUR_API_KEY", "apiKey");
        CommonParams commonParams3 = new CommonParams(builder2);
        Call<InCorrectQuestionCountModel> call3 = RestClient.getApiService().getAllIncorrectCountQuestions(commonParams3.getMap());
        call3.enqueue(new IncorrectCountQuestionsCallback(this, this, commonParams3.toString()));

        binding.tvPracticeIncorrectQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Each tap shows the progress dialog and sends a new request for all incorrect
                // questions, which IncorrectQuestionsCallback receives.
                ProgressDialogHelper.showProgress(activity);
                CommonParams.Builder builder1 = new CommonParams.Builder();
                builder1.add(cacheManager.getUserId(), "token");
                builder1.add("YOUR_API_KEY", "apiKey");
                CommonParams commonParams3 = new CommonParams(builder1);
                RestClient.getApiService().getAllIncorrectQuestions(commonParams3.getMap())
                        .enqueue(new IncorrectQuestionsCallback(activity, activity, commonParams3.toString()));
            }
        });
    }

    // closes this screen once a dynamic test has been started
    public final BroadcastReceiver dynamicTestReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dynamicTestReceiver);
        // Removes the context registration made in onCreate, so no later broadcast reaches a
        // destroyed activity.
        unregisterReceiver(dynamicTestReceiver);
        super.onDestroy();
    }
}
