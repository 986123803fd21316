/*
 * Shows one ranked list of a class test's results, for the result type and top-list flag it is
 * given. newInstance stores both values in fields and also attaches the whole bundle as arguments.
 * onCreateView reads them back from the arguments together with the test details and, when details
 * are present, hands all three to ClassTestScorerAdapter.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.adapter.ClassTestScorerAdapter;
import com.valmerix.databinding.ItemTestFilterDiscussBinding;
import com.valmerix.datamodels.ClassTestDetails;

public class TestResultListFragment extends Fragment {

    public ClassTestScorerAdapter adapter;
    public ClassTestDetails testDetails;
    public String resultType;
    public boolean topList;
    public ItemTestFilterDiscussBinding binding;

    public static TestResultListFragment newInstance(Bundle bundle) {
        TestResultListFragment fragment = new TestResultListFragment();
        String str = bundle.getString("ResultType");
        boolean b = bundle.getBoolean("isTopList");
        fragment.resultType = str;
        fragment.topList = b;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemTestFilterDiscussBinding.inflate(getLayoutInflater());
        // Reading from the arguments again restores the values when the system recreates the
        // fragment through its no-argument constructor, which skips newInstance.
        if (getArguments() != null) {
            testDetails = getArguments().getParcelable("ClassTestDetail");
            resultType = getArguments().getString("ResultType");
            topList = getArguments().getBoolean("isTopList");
        }

        binding.tvResultType.setText(resultType);

        // Without details, no adapter is attached, so only the result type label appears.
        if (testDetails != null) {
            adapter = new ClassTestScorerAdapter(getActivity(), testDetails, resultType, topList);
            binding.rvLeaderBoard.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvLeaderBoard.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        return binding.getRoot();
    }
}
