/*
 * Shows the current user's answered questions as a paged timeline list. On view creation it shows
 * a cached copy from the view model's offline list, then fetches pages from the profile timeline
 * API. Each successful page is merged into timelineItems and written back to the content provider
 * under "answered_question_data". Unsubscribed users may also get a single promo banner row. Local
 * broadcasts refresh or prune the list, and an "answer_deleted" broadcast defers a full reload to
 * the next onResume.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.databinding.ExploreCourseBinding;
import com.valmerix.databinding.RecyclerInsightBinding;
import com.valmerix.datamodels.HomeFeedData;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.CourseDbContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.WrapContentLinearLayoutManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;

public class MyAnswerFragment extends Fragment {

    public RecyclerView recyclerView;
    public Context context;
    public Handler handler;
    public ArrayList<TimelineItem> timelineItems;
    public ProgressWheel progressWheel;
    public RecyclerInsightBinding binding;
    public TimelineAdapter adapter;
    public LinearLayout noInternetLayout;
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public UserCacheManager cacheManager;
    public String userId;
    /**
     * Page index sent with the next request; success increments it and a reload resets it to 0.
     */
    public int page = 0;
    /**
     * isReloading makes the next loadTimeline clear the list and restart from page 0; it is reset
     * when the request ends, whether it succeeds or fails.
     */
    public boolean isSubscribed, isReloading = false;
    public String userName;
    /**
     * Set by answerDeletedReceiver and consumed by onResume.
     */
    public boolean needsRefresh;
    /**
     * True while timelineItems holds cached data that the first non-empty server page should
     * replace instead of extend.
     */
    public boolean dataChanged = false;
    public SharedPreferences prefs;
    /**
     * Limits the banner row to one insert per load cycle; only a reload resets it.
     */
    public boolean bannerAdded = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the root is returned as the fragment view and cast to
        // RelativeLayout below.
        View view = getLayoutInflater().inflate(R.layout.fragment_my_answer, null, false);
        // The layout must contain these views; the first one missing is reported
        int id = R.id.fab;
        View nodataView = null;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.mRecyclerView;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.nodataView;
                nodataView = ViewBindings.findChildViewById(view, id);
            }
        }
        if (nodataView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        RelativeLayout layout = (RelativeLayout) view;
        binding = new RecyclerInsightBinding(1, layout, ExploreCourseBinding.bind(nodataView));
        cacheManager = new UserCacheManager(getActivity());
        UserProfile data = cacheManager.getUserData();
        // Defaults to not subscribed when no user is cached, so the banner logic in success
        // applies.
        isSubscribed = cacheManager.getUserData()!=null && cacheManager.getUserData().isSubscribed();
        if(getActivity()!=null)prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        if(data!=null && !TextUtils.isEmpty(data.getImage())){
        }
        if(data != null) {
            // userId stays null without a cached profile, and is then passed as null both to the
            // adapter and as the "userid" request parameter.
            userId = String.valueOf(cacheManager.getUserLongId());
        }

        handler = new Handler();
        // initVariable must run before initView, which hands timelineItems to the adapter; the
        // list is later changed in place and followed by notify calls.
        initVariable();
        initView(layout);
        if(getActivity()!=null) {
            // deleteReceiver and profileReceiver both listen for "profile_updated", so one
            // broadcast both prunes banner rows and triggers a fetch. All three receivers are
            // unregistered in onDestroyView.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(answerDeletedReceiver, new IntentFilter("answer_deleted"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileReceiver, new IntentFilter("profile_updated"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deleteReceiver, new IntentFilter("profile_updated"));
        }

        DiscussTabViewModel viewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
        // Reads the same list_name key that success writes, so the cached list is whatever the
        // last successful fetch stored.
        viewModel.loadOfflineList("answered_question_data");
        // Observes with the view's lifecycle as owner, so the callback runs for the view's
        // lifetime, not the activity's.
        viewModel.offlineList.observe(getViewLifecycleOwner(), o -> {
            // dataChanged ends up true on every emission, and every emission starts a network
            // fetch; a null or empty cached list leaves timelineItems as it was.
            ArrayList list = (ArrayList) o;
            if (list != null && list.size() != 0) {
                timelineItems.clear();
                timelineItems.addAll(list);
                dataChanged = true;
            }
            dataChanged = true;
            loadTimeline();
        });

        return layout;
    }

    /**
     * true shows the empty state: the group gets the question icon, the no-answers message and a
     * link that opens open questions. The texts are set only while context is non-null. false
     * hides the group.
     */
    public final void setPlaceholderVisible(boolean isVisible) {
        if (isVisible) {
            ((ExploreCourseBinding) binding.contentView).gpayOption.setVisibility(View.VISIBLE);
            ((ExploreCourseBinding) binding.contentView).upiOption.setImageResource(R.drawable.ic_question);
            if (context != null) {
                ((ExploreCourseBinding) binding.contentView).separator.setText(context.getString(R.string.you_havnt_answered_any_q));
                ((ExploreCourseBinding) binding.contentView).otherOptionsText.setText(context.getString(R.string.view_recent_questions));
            }
            ((ExploreCourseBinding) binding.contentView).otherOptionsText.setVisibility(View.VISIBLE);
            ((ExploreCourseBinding) binding.contentView).otherOptionsText.setOnClickListener(new OpenQuestionsClickListener(this));
        } else {
            ((ExploreCourseBinding) binding.contentView).gpayOption.setVisibility(View.GONE);
        }
    }

    private void initVariable() {
        timelineItems = new ArrayList<>();
        new ArrayList<TimelineItem>();
    }


    private void initView(View root) {
        noInternetLayout = root.findViewById(R.id.llNoInternet);
        recyclerView = root.findViewById(R.id.mRecyclerView);
        TextView tvTryAgain = root.findViewById(R.id.tvTryAgain);
        CardView cvDownloads = root.findViewById(R.id.cvViewDownloads);
        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forces a full reload from page 0 after a failure.
                isReloading = true;
                loadTimeline();
            }
        });
        cvDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OfflineContentActivity.class);
                startActivity(intent);
            }
        });
        progressWheel = root.findViewById(R.id.progress_wheel);
        placeholderLayout = root.findViewById(R.id.rlPlaceholder);
        placeholderText = root.findViewById(R.id.tvPlaceholder);
        placeholderText.setText(getString(R.string.no_more_feed_for_today));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Falls back to a fixed display name when no user is cached.
        userName = cacheManager.getUserData()==null?"StudyHub User"
                :cacheManager.getUserData().getFullName();

        adapter = new TimelineAdapter(getActivity(), timelineItems, recyclerView, userId,
                userName, true);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Fetches the page held in page and merges the result in success. A reload first empties the
     * list and resets page and bannerAdded. With no network it returns before any request and
     * leaves the progress wheel and error views untouched.
     */
    public final void loadTimeline() {
        setPlaceholderVisible(false);
        if (isReloading) {
            timelineItems.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            // The thread does no work itself; it only posts a second notifyDataSetChanged back to
            // the main thread through handler.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            thread.start();
            page = 0;
            bannerAdded = false;
        }

        if (!CommonUtil.Companion.isNetworkConnected(requireActivity()))
            return;
        CommonParams.Builder params = new CommonParams.Builder();
        params.add("YOUR_API_KEY", "apiKey");
        params.add(cacheManager.getUserId(), "token");
        params.add(userId, "userid");
        params.add(page, "page");
        params.add(20, "type");

        final CommonParams mParams = new CommonParams(params);
        Call<HomeFeedData> call = RestClient.getApiService().getUserProfileTimelineForum(mParams.getMap());
        call.enqueue(new ResponseResolver<HomeFeedData>(getActivity(), "UserProfile_TimeLine_Pagination", mParams.toString()) {
            @Override
            public void success(HomeFeedData d) {
                // Incremented before the response is examined, so even an empty page moves the
                // index forward.
                page = page + 1;
                // Cached rows are dropped only when the server returned at least one item, so an
                // empty first page keeps showing the cache. Clearing also resets dataChanged, so
                // later pages append.
                if (timelineItems.size() != 0 && dataChanged) {
                    if (d.getFeedList().size() != 0) {
                        timelineItems.clear();
                        adapter.notifyDataSetChanged();
                        dataChanged = false;
                    }
                }
                // An empty list means a first page: an empty response shows the empty state;
                // otherwise the rows are shown and a PagingTask is attached as the adapter's
                // item-action callback.
                if (timelineItems.size() == 0) {
                    timelineItems.addAll(d.getFeedList());
                    if (timelineItems.size() == 0) {
                        placeholderLayout.setVisibility(View.GONE);
                        setPlaceholderVisible(true);
                    } else {
                        setPlaceholderVisible(false);
                        placeholderLayout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        adapter.itemActionCallback = new PagingTask(MyAnswerFragment.this, 1);
                    }
                } else {

                    // Drops the trailing null loading row before appending. notifyItemRemoved gets
                    // the post-removal size, which is the removed row's old index: 21 rows with
                    // null at 20 leave 20 rows and report position 20.
                    if (timelineItems.get(timelineItems.size() - 1) == null) {
                        timelineItems.remove(timelineItems.size() - 1);
                        adapter.notifyItemRemoved(timelineItems.size());
                    }
                    if (d.getFeedList().size() != 0) {
                        int startPos = timelineItems.size();
                        // Starts at startPos, so it adds every item of the page.
                        for (int i = startPos, j = 0; i < startPos + d.getFeedList().size(); i++, j++) {
                            timelineItems.add((TimelineItem) d.getFeedList().get(j));
                        }
                        adapter.notifyDataSetChanged();
                        adapter.isRefreshing = false;
                    }
                }
                // Serialised before this call's banner insert, but a banner added on an earlier
                // page is already in the list and gets cached too.
                String timelineData = new Gson().toJson(timelineItems);
                try {
                    String tableName = "answered_question_data";
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("list_name", tableName);
                    contentValues.put("list_data", timelineData);

                    final String[] PROJECTION = {"list_name"};

                    // Upsert: queries the row at the URI with the list name appended, updates it
                    // if any row comes back, and otherwise inserts into the base URI. The cursor
                    // is closed on both paths.
                    Uri uri = Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, tableName);

                    if (getActivity() != null) {
                        Cursor cursor = getActivity().getContentResolver().query(uri, PROJECTION, null, null, null);
                        if (cursor != null && cursor.getCount() != 0) {
                            cursor.close();
                            getActivity().getContentResolver().update(uri, contentValues, null, null);
                        } else {
                            if (cursor != null) {
                                cursor.close();
                            }
                            getActivity().getContentResolver().insert(CourseDbContract.ContentContract.CONTENT_URI, contentValues);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!isSubscribed) {
                    String bannerData = prefs.getString("banner_data", "");
                    // Inserts one type-1006 banner row when banner data is stored. With more than
                    // 3 rows it goes at index 2, so 20 rows become 21 with the banner third. With
                    // 1 to 3 rows it is appended. With none it is not inserted, yet bannerAdded is
                    // still set, so no banner appears until a reload.
                    if (!bannerAdded && !TextUtils.isEmpty(bannerData)) {
                        TimelineItem timelineItem = new TimelineItem();
                        timelineItem.setType(1006);
                        if (timelineItems.size() > 3) {
                            timelineItems.add(2, timelineItem);
                        }else if(timelineItems.size() != 0) {
                            timelineItems.add( timelineItem);
                        }
                        bannerAdded = true;
                    }
                }
                adapter.notifyDataSetChanged();
                isReloading = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onError(APIError error) {
                // With nothing on screen the error is shown: the no-internet layout for
                // connectivity errors, otherwise the message in placeholderText. With rows present
                // the placeholder is hidden and the list stays.
                if (timelineItems.size() == 0) {
                    if (error.isNoInternet()) {
                        noInternetLayout.setVisibility(View.VISIBLE);
                    } else {
                        placeholderText.setText(error.getMessage());
                        noInternetLayout.setVisibility(View.GONE);
                    }
                } else {
                    placeholderLayout.setVisibility(View.GONE);
                }
                // Removes the loading row left by a failed page fetch; the size check avoids
                // indexing an empty list.
                if (timelineItems.size() > 0 && timelineItems.get(timelineItems.size() - 1) == null) {
                    timelineItems.remove(timelineItems.size() - 1);
                    adapter.notifyItemRemoved(timelineItems.size());
                    adapter.isRefreshing = false;
                }
                isReloading = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Removes banner (1006) and type-59 items when a "profile_updated" broadcast arrives; the
     * loading-more row (a null item that PagingTask adds) stays.
     */
    public final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (timelineItems == null || timelineItems.size() == 0)
                return;

            // Iterator.remove lets rows be deleted during the walk without a
            // ConcurrentModificationException.
            Iterator<TimelineItem> iterator = timelineItems.iterator();
            while (iterator.hasNext()) {
                TimelineItem item = iterator.next();
                if (item != null && (item.getType() == 1006 || item.getType() == 59)) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    };


    public final BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isReloading is not set, so the list is kept and the request uses the current page
            // value.
            userName = cacheManager.getUserData()==null?"StudyHub User"
                    :cacheManager.getUserData().getFullName();
            loadTimeline();
        }
    };

    public final BroadcastReceiver answerDeletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only flags the change; the reload waits for onResume so it runs when the fragment is
            // resumed.
            needsRefresh = true;
        }
    };

    @Override
    public final void onDestroyView() {
        // Guarded on getActivity, like the registration in onCreateView.
        if(getActivity()!=null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(answerDeletedReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deleteReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requires a view and an attached fragment because loadTimeline touches views and calls
        // requireActivity.
        if (getView() != null && isAdded() && needsRefresh) {
            isReloading = true;
            loadTimeline();
            needsRefresh = false;
        }
    }
}
