/*
 * Lists the tests the current user has attempted in a class, in a pull-to-refresh list. onCreate
 * reads classId from the arguments. onCreateView builds one list shared by the adapter and
 * loadAttemptedTests and starts the first load, and a swipe on the refresh layout bound as
 * tvDialogTitle repeats it. Each request sends the cached token and the user's long id as UserId;
 * a non-empty reply replaces the shared list in place and notifies the adapter. The overlay under
 * tvMessage shows progress, a no-internet layout or a message while the list has no rows.
 */
package com.valmerix.leaderboardgroupchat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.R;
import com.valmerix.adapter.TestAdapter;
import com.valmerix.databinding.ClassAttemptedTestsBinding;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class ClassAttemptedTestsFragment extends Fragment {

    public ClassAttemptedTestsBinding binding;
    public int classId;
    public ArrayList<Test> tests;
    public TestAdapter adapter;
    public UserCacheManager userCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, classId stays 0.
            classId = this.getArguments().getInt("classId");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ClassAttemptedTestsBinding.inflate(inflater);
        tests = new ArrayList<>();

        userCache = new UserCacheManager(getActivity());
        // The adapter keeps a reference to tests, which later loads clear and refill, so the field
        // must not be reassigned; this screen passes true as the last flag, where the search
        // results pass false.
        adapter = new TestAdapter(getActivity(), tests, classId, true);

        binding.tvYes.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.tvYes.setAdapter(adapter);
        binding.tvDialogTitle.setOnRefreshListener(this::loadAttemptedTests);
        loadAttemptedTests();
        return binding.getRoot();
    }

    public final void loadAttemptedTests() {
        // Only an empty list gets the full loading overlay; on a refresh over existing rows only
        // the swipe spinner runs.
        if (tests.size() == 0) {
            binding.tvMessage.rootScrollView.setVisibility(View.VISIBLE);
            binding.tvMessage.placeholderText.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            binding.tvMessage.progressWheel.startSpinning();
            binding.tvMessage.progressWheel.setVisibility(View.VISIBLE);
            binding.tvMessage.noInternetLayout.setVisibility(View.GONE);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCache.getUserLongId(), "UserId");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getAttemptedTests(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Test>>(getActivity(), "Class_EnrolledTest", commonParams.toString()) {
                    @Override
                    public void onError(APIError error) {
                        binding.tvDialogTitle.setRefreshing(false);
                        // Network errors show the no-internet layout, while other errors put their
                        // message in the placeholder text, which stays hidden if the list already
                        // had rows.
                        if (error.isNetworkError()) {
                            binding.tvMessage.noInternetLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvMessage.placeholderText.setText(error.getMessage());
                            binding.tvMessage.noInternetLayout.setVisibility(View.GONE);
                        }
                        binding.tvMessage.progressWheel.stopSpinning();
                        binding.tvMessage.progressWheel.setVisibility(View.GONE);
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void success(ArrayList<Test> quizTests) {
                        binding.tvMessage.noInternetLayout.setVisibility(View.GONE);
                        binding.tvDialogTitle.setRefreshing(false);
                        binding.tvMessage.progressWheel.stopSpinning();
                        binding.tvMessage.progressWheel.setVisibility(View.GONE);

                        // With no tests in the reply, the previous rows are kept and the overlay
                        // shows the no-tests-attempted message.
                        if (quizTests.size() != 0) {
                            // Clear then addAll swaps the rows in place, so a refresh returning 5
                            // tests leaves exactly 5 rows however many were shown before.
                            tests.clear();
                            tests.addAll(quizTests);
                            adapter.notifyDataSetChanged();
                            binding.tvMessage.rootScrollView.setVisibility(View.GONE);
                        } else {
                            binding.tvMessage.placeholderText.setText(R.string.no_tests_attempted);
                            binding.tvMessage.rootScrollView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
