/*
 * Shows the tests from the user's enrolled courses for one class in a swipe-to-refresh list. The
 * class id is read from the arguments in onCreate. onCreateView then builds the adapter with it,
 * so the id must be in the bundle under "classId" before the view exists. loadTests runs once when
 * the view is built and again on each pull-to-refresh. It fills the shared tests list in place and
 * tells the adapter, which holds that same list, to redraw.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.adapter.TestAdapter;
import com.valmerix.databinding.FragmentClassEnrolledTestBinding;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public class ClassEnrolledTestFragment extends Fragment {

    public FragmentClassEnrolledTestBinding binding;
    public int classId;
    public ArrayList<Test> tests;
    public TestAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, classId keeps its default of 0, and the adapter receives that 0.
        if (getArguments()!=null)
        {
            classId = getArguments().getInt("classId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentClassEnrolledTestBinding.inflate(inflater);
        // The list is created here and handed to the adapter. Later loads change this same
        // instance rather than replacing it, so the adapter keeps seeing the current data.
        tests = new ArrayList<>();
        adapter = new TestAdapter(getActivity(),tests,classId,false);
        binding.rvEnrolledTest.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvEnrolledTest.setAdapter(adapter);

        binding.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTests();
            }
        });

        loadTests();
        return binding.getRoot();
    }

    public void loadTests() {
        // The full-screen loading placeholder appears only while nothing is listed, as on the
        // first load. A refresh over existing rows relies on the swipe indicator and leaves the
        // rows visible.
        if(tests.size()==0) {
            binding.placeholder.placeholder.setVisibility(View.VISIBLE);
            binding.placeholder.tvNoData.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            ((ProgressWheel) binding.placeholder.pbLoading).startSpinning();
            binding.placeholder.pbLoading.setVisibility(View.VISIBLE);
            binding.placeholder.tryAgainButton.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        // The request map holds only the cached token and an API key; classId is not sent with it.
        builder.putParam(UserCacheManager.Companion.getInstance(getActivity()).getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getTestFromEnrolledCourses(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<Test>>(getActivity(), "Class_EnrolledTest",commonParams.toString()) {
            @Override
            public void success(ArrayList<Test> _tests) {
                binding.placeholder.tryAgainButton.setVisibility(View.GONE);
                binding.mSwipeRefreshLayout.setRefreshing(false);
                ((ProgressWheel) binding.placeholder.pbLoading).stopSpinning();
                binding.placeholder.pbLoading.setVisibility(View.GONE);

                // A non-empty result replaces the list wholesale. An empty result leaves any
                // earlier rows in place and shows the no-test message in the placeholder over
                // them.
                if(_tests.size()!=0){
                    tests.clear();
                    tests.addAll(_tests);
                    adapter.notifyDataSetChanged();
                    binding.placeholder.placeholder.setVisibility(View.GONE);
                } else{
                    binding.placeholder.tvNoData.setText(R.string.no_test_found);
                    binding.placeholder.placeholder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(APIError error) {
                binding.mSwipeRefreshLayout.setRefreshing(false);
                // Network failures offer the retry button, and other errors show the server's
                // message instead. Either way the spinner stops, but the placeholder's own
                // visibility is left as it was.
                if (error.isNetworkError()) {
                    binding.placeholder.tryAgainButton.setVisibility(View.VISIBLE);
                } else {
                    binding.placeholder.tvNoData.setText(error.getMessage());
                    binding.placeholder.tryAgainButton.setVisibility(View.GONE);
                }
                ((ProgressWheel) binding.placeholder.pbLoading).stopSpinning();
                binding.placeholder.pbLoading.setVisibility(View.GONE);
            }
        });
    }
}
