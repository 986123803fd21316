/*
 * Shows another user's profile timeline with five filter chips. onCreateView wires the views, the
 * refresh triggers and the question_deleted receiver, then calls loadTimeline, which enqueues a
 * network request handled by UserProfileTimelineResolver. The displayed list mListItem is shared
 * with the adapter, and filter taps rebuild it from fullMList. Swipe-to-refresh, try-again and the
 * broadcast all set needsRefresh before calling loadTimeline, so the lists and filters are reset
 * before refetching.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.adapter.OtherProfileTimelineAdapter;
import com.valmerix.databinding.TimelineBinding;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.WrapContentLinearLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class TimelineFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by try-again, swipe-to-refresh and the question_deleted broadcast. When true,
     * loadTimeline clears both lists, deselects the filters and empties endDate before sending the
     * request.
     */
    public boolean needsRefresh = false;
    public boolean initialized = false;

    public LinearLayout llJoiningDate, llCheckBox, llNoInternet;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public TextView tvPlaceholder, tvJoiningDate;
    public RecyclerView mRecyclerView;
    public RelativeLayout rlPlaceholder;
    public OtherProfileTimelineAdapter mAdapter;
    public ProgressWheel mProgressWheel;
    /**
     * Items currently displayed; this same list object is given to the adapter, so every change to
     * it needs an adapter notify.
     */
    public ArrayList<TimelineItem> mListItem;
    public FirebaseAnalytics mFirebaseAnalytics;
    public String userId;
    public String joiningDate;
    public TimelineBinding binding;
    /**
     * Unfiltered items that the filter chips select from; the visible list is rebuilt from it on
     * each filter tap.
     */
    public ArrayList<TimelineItem> fullMList;
    public UserCacheManager userCacheManager;
    /**
     * Sent as "EndDate" with every request and reset to empty on refresh.
     */
    public String endDate = "";

    public ArrayList<String> durationList;
    /**
     * Built with the no-argument Handler constructor, so posted work runs on the looper of the
     * thread that constructed the fragment. TimelineRefreshRunnable posts adapter refreshes
     * through it.
     */
    public final android.os.Handler handler = new android.os.Handler();

    /**
     * Issues one timeline request. On refresh it empties both lists, deselects the chips and
     * clears endDate; otherwise, when nothing is shown yet, it puts up the loading placeholder and
     * spinner. In both cases it then builds the parameters and enqueues the call.
     */
    public void loadTimeline() {
        if(needsRefresh){
            mListItem.clear();

            // The thread only posts an adapter notify back to handler, so the list emptied above
            // is redrawn on the handler's thread.
            Thread mThread = new Thread(new TimelineRefreshRunnable(this));
            mThread.start();

            // ✅ Clear and reload
            fullMList.clear();
            // With all five chips deselected, the state after a refresh matches the unfiltered
            // list.
            binding.tvFilterByDocVideo.setSelected(false);
            binding.tvFilterByAnswer.setSelected(false);
            binding.tvFilterByQuestion.setSelected(false);
            binding.tvFilterByTest.setSelected(false);
            binding.tvFilterByCourse.setSelected(false);
            
            endDate = "";
        }
        else if (mListItem.size() == 0) {
            rlPlaceholder.setVisibility(View.VISIBLE);
            tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));

            mProgressWheel.startSpinning();
            mProgressWheel.setVisibility(View.VISIBLE);
        }
        // The request carries the cached user id labelled "token", the viewed profile's userId and
        // endDate.
        CommonParams.Builder builder = new CommonParams.Builder().add("apiKey", "YOUR_API_KEY");
        builder.putParam(userCacheManager.getUserId(), "token");
        builder.putParam(userId, "userid");
        builder.putParam(endDate, "EndDate");
        CommonParams mParam = new CommonParams(builder);
        userCacheManager.getUserId();
        // The resolver receives this fragment, the activity and the string form of the parameters.
        RestClient.getApiService().getUserTimeline(mParam.getMap()).enqueue(new UserProfileTimelineResolver(this, getActivity(), mParam.toString()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TimelineBinding.inflate(getLayoutInflater());

        // getArguments() must be non-null here. The userId and joining_date arguments each default
        // to an empty string when absent.
        userId = getArguments().getString("userId", "");
        joiningDate = getArguments().getString("joining_date", "");

        RelativeLayout rltivLayout = binding.getRoot();
        // The lists are created before the adapter below, which is handed mListItem itself rather
        // than a copy.
        this.mListItem = new ArrayList<>();
        this.fullMList = new ArrayList<>();
        this.durationList = new ArrayList<>();

        llCheckBox = rltivLayout.findViewById(R.id.llCheckBox);
        llJoiningDate = rltivLayout.findViewById(R.id.llJoiningDate);
        llNoInternet = rltivLayout.findViewById(R.id.llNoInternet);
        mRecyclerView = rltivLayout.findViewById(R.id.mRecyclerView);

        TextView tvTryAgain = rltivLayout.findViewById(R.id.tvTryAgain);
        // Try-again forces a full refresh rather than a plain load.
        tvTryAgain.setOnClickListener(v -> {
            needsRefresh = true;
            loadTimeline();
        });

        mSwipeRefreshLayout = rltivLayout.findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.red);
        // Pull-to-refresh uses the same reset-and-reload path as try-again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            needsRefresh = true;
            loadTimeline();
        });

        mProgressWheel = rltivLayout.findViewById(R.id.progress_wheel);
        rlPlaceholder = rltivLayout.findViewById(R.id.rlPlaceholder);
        tvPlaceholder = rltivLayout.findViewById(R.id.tvPlaceholder);
        tvJoiningDate = rltivLayout.findViewById(R.id.tvJoiningDate);
        // This default text is replaced by the loading message when loadTimeline starts with an
        // empty list.
        tvPlaceholder.setText(getString(R.string.no_more_feed_for_today));

        // All five filter cards share this fragment's onClick, which tells them apart by view id.
        binding.cvFilterByAnswer.setOnClickListener(this);
        binding.cvFilterByCourse.setOnClickListener(this);
        binding.cvFilterByQuestion.setOnClickListener(this);
        binding.cvFilterByTest.setOnClickListener(this);
        binding.cvFilterByDocVideo.setOnClickListener(this);

        // On API 33 and above the receiver is registered on the activity as not exported; below
        // that it goes through LocalBroadcastManager. A question_deleted sender therefore reaches
        // it through a different channel depending on API level.
        if(Build.VERSION.SDK_INT>=33) {
            ContextCompat.registerReceiver(requireActivity(), refreshReceiver, new IntentFilter("question_deleted"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        else
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("question_deleted"));

        // This must come before loadTimeline at the end of the method, which reads
        // userCacheManager for the request.
        userCacheManager = new UserCacheManager(getActivity());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(RecyclerView.VERTICAL));
        // When no user is cached, the adapter is given the name "Demo User".
        String name = userCacheManager.getUser()==null?"Demo User": userCacheManager.getUser().getName();
        mAdapter = new OtherProfileTimelineAdapter(getActivity(), mListItem, mRecyclerView, joiningDate, userId, name);
        mRecyclerView.setAdapter(mAdapter);

        // On the first load needsRefresh is false and mListItem is empty, so the placeholder and
        // spinner are shown while the request runs.
        loadTimeline();

        return rltivLayout;
    }

    @Override
    public void onDestroyView() {
        // On API 33 and above it is unregistered from the activity; the LocalBroadcastManager
        // unregister below runs on every API level.
        if (Build.VERSION.SDK_INT >= 33) {
            requireActivity().unregisterReceiver(refreshReceiver);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    /**
     * Any question_deleted broadcast triggers a full reset and refetch, the same as a
     * pull-to-refresh.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-fetch data
            needsRefresh = true;
            loadTimeline();
        }
    };


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Case-insensitive match on each item's filter type; items whose type is null or empty never
     * match. For example, "doc" keeps items typed "DOC" or "Doc". It returns a new list, which is
     * empty when nothing matches, and leaves fullMList unchanged.
     */
    public ArrayList<TimelineItem> getFilteredTimeline(String type) {
        ArrayList<TimelineItem> filteredList = new ArrayList<>();
        for (TimelineItem item : fullMList) {
            if (!TextUtils.isEmpty(item.getFilterType()) && item.getFilterType().equalsIgnoreCase(type)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Each chip toggles. Tapping an unselected chip selects only that chip and shows its matching
     * items, while tapping the selected chip deselects every chip and restores the full list.
     * Selection state is read from the tv views inside the tapped cards.
     */
    @Override
    public void onClick(View v) {
        // Returns early if the fragment is no longer attached, since the analytics and adapter
        // calls below assume a live fragment.
        if (!isAdded() || getActivity() == null) return;
        
        mFirebaseAnalytics.logEvent("OtherProfile_Timeline_filter_click", null);

        // The adapter's loading flag is cleared before the list is replaced.
        mAdapter.loading = false;

        if (v.getId() == R.id.cvFilterByDocVideo) {
            if (!binding.tvFilterByDocVideo.isSelected()) {
                binding.tvFilterByDocVideo.setSelected(true);
                binding.tvFilterByCourse.setSelected(false);
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByTest.setSelected(false);
                // The list is cleared and notified before refilling, so the adapter drops the old
                // rows before the filtered ones arrive.
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                mListItem.addAll(getFilteredTimeline("doc"));
                mAdapter.notifyDataSetChanged();
                // Jumping to the top means the filtered list is seen from its first item.
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            } else {
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByCourse.setSelected(false);
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByTest.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                // Restoring from fullMList brings back every item, whatever its filter type.
                mListItem.addAll(fullMList);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The same toggle applies to the course chip, filtering on type "course".
        if (v.getId() == R.id.cvFilterByCourse) {
            if (!binding.tvFilterByCourse.isSelected()) {
                binding.tvFilterByCourse.setSelected(true);
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByTest.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                mListItem.addAll(getFilteredTimeline("course"));
                mAdapter.notifyDataSetChanged();
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            } else {
                binding.tvFilterByCourse.setSelected(false);
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByTest.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                mListItem.addAll(fullMList);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The same toggle applies to the test chip, filtering on type "test".
        if (v.getId() == R.id.cvFilterByTest) {
            if (!binding.tvFilterByTest.isSelected()) {
                binding.tvFilterByTest.setSelected(true);
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByCourse.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                mListItem.addAll(getFilteredTimeline("test"));
                mAdapter.notifyDataSetChanged();
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            } else {
                binding.tvFilterByTest.setSelected(false);
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByCourse.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                mListItem.addAll(fullMList);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The same toggle applies to the question chip, filtering on type "question".
        if (v.getId() == R.id.cvFilterByQuestion) {
            if (!binding.tvFilterByQuestion.isSelected()) {
                binding.tvFilterByQuestion.setSelected(true);
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByTest.setSelected(false);
                binding.tvFilterByCourse.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                mListItem.addAll(getFilteredTimeline("question"));
                mAdapter.notifyDataSetChanged();
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            } else {
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByTest.setSelected(false);
                binding.tvFilterByCourse.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                mListItem.addAll(fullMList);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The same toggle applies to the answer chip, filtering on type "answer".
        if (v.getId() == R.id.cvFilterByAnswer) {
            if (!binding.tvFilterByAnswer.isSelected()) {
                binding.tvFilterByAnswer.setSelected(true);
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByTest.setSelected(false);
                binding.tvFilterByCourse.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                // This branch refills the list without a scrollToPosition call.
                mListItem.addAll(getFilteredTimeline("answer"));
                mAdapter.notifyDataSetChanged();
            } else {
                binding.tvFilterByAnswer.setSelected(false);
                binding.tvFilterByDocVideo.setSelected(false);
                binding.tvFilterByQuestion.setSelected(false);
                binding.tvFilterByTest.setSelected(false);
                binding.tvFilterByCourse.setSelected(false);
                mListItem.clear();
                mAdapter.notifyDataSetChanged();
                mListItem.addAll(fullMList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
