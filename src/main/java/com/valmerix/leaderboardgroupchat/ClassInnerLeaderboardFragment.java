/*
 * Shows one leaderboard list for a class from a ClassDetails.AnalysisBean passed in the arguments.
 * newInstance stores resultType and topList both in fields and as arguments. onCreateView reads
 * all three values back from the arguments, so the bundle alone decides what is shown when the
 * fragment is recreated. The result type labels the list and, together with topList, configures
 * ClassAnalysisAdapter.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.ClassAnalysisAdapter;
import com.valmerix.databinding.FragmentClassInnerLeaderboardBinding;
import com.valmerix.datamodels.ClassDetails;

public class ClassInnerLeaderboardFragment extends Fragment {

    public FragmentClassInnerLeaderboardBinding binding;
    public ClassDetails.AnalysisBean analysis;
    public String resultType;
    public boolean topList;
    public ClassAnalysisAdapter adapter;

    /**
     * resultType and topList are copied from the bundle into fields here; onCreateView sets those
     * fields again from the arguments.
     */
    public static ClassInnerLeaderboardFragment newInstance(Bundle bundle) {
        ClassInnerLeaderboardFragment fragment = new ClassInnerLeaderboardFragment();
        fragment.resultType = bundle.getString("ResultType");
        fragment.topList = bundle.getBoolean("isTopList");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflate the layout for this fragment
        binding = FragmentClassInnerLeaderboardBinding.bind(getLayoutInflater().inflate(R.layout.fragment_class_inner_leaderboard,null,false));
        // Without arguments, analysis stays null, and resultType and topList keep whatever
        // newInstance set, or null and false.
        if(getArguments()!=null)
        {
            analysis = getArguments().getParcelable("classLeaderBoardDetail");
            resultType = getArguments().getString("ResultType");
            topList = getArguments().getBoolean("isTopList");
        }
        binding.tvResultType.setText(resultType);

        // If the bundle has no analysis under "classLeaderBoardDetail", no adapter is attached and
        // the list stays empty, while the result type label is still shown.
        if(analysis!=null) {
            adapter = new ClassAnalysisAdapter(getActivity(), analysis, resultType,topList);
            ((RecyclerView) binding.rvLeaderBoard).setLayoutManager(new LinearLayoutManager(getActivity()));
            ((RecyclerView) binding.rvLeaderBoard).setAdapter(adapter);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The bound root layout is returned as the fragment's view. The container is not used,
        // since the layout is inflated with a null parent.
        return (RelativeLayout) binding.rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
