/*
 * Shows the signed-in user's own questions as a paged timeline. onCreateView checks the layout,
 * builds the shared items list, the adapter and the broadcast receivers, then asks a view model
 * for the offline copy; each delivery of that copy shows it and calls loadData. loadData requests
 * one page from the forum timeline endpoint using the page counter, merges the result into items,
 * writes the whole list back to the content provider cache and may insert one banner entry.
 * Callers set isLoading to true before loadData to clear the list and restart from page 0. A
 * "question_deleted" broadcast only marks pendingRefresh, and the reload waits for the next
 * onResume.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.databinding.EbooksMainBinding;
import com.valmerix.databinding.NoDataLayoutBinding;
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

public class MyQuestionsFragment extends Fragment {

    /**
     * Passed to the adapter when it is built, and every change made here is followed by a notify
     * call; a null last entry is removed whenever a page or an error arrives.
     */
    public ArrayList<TimelineItem> items;
    public TimelineAdapter adapter;

    public Handler handler;
    public RecyclerView recyclerView;
    public String userName, userId;
    public ProgressWheel progressWheel;

    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public LinearLayout noInternetLayout;
    public UserCacheManager userCacheManager;
    /**
     * isLoading is set back to false by every response; when it is true as loadData starts, the
     * list is reset. needsReload is set when cached offline items were shown, so the first
     * non-empty server page replaces them instead of being appended.
     */
    public boolean isLoading = false, isPremium, needsReload = false;

    /**
     * Zero-based page sent with each request; it rises by one per successful response and returns
     * to 0 on a reset, so after two successful pages it is 2.
     */
    public int page = 0;
    public EbooksMainBinding binding;
    public Context context;
    public SharedPreferences preferences;
    /**
     * Limits the list to one inserted banner per fill; it is cleared together with page on a
     * reset.
     */
    public boolean bannerAdded = false;
    /**
     * Set by the question-deleted broadcast and consumed in onResume.
     */
    public boolean pendingRefresh;

    public final void loadData() {
        showEmptyState(false);
        // A reset clears the list, the banner flag and the page counter, so the request below
        // starts again from the first page.
        if (isLoading) {
            items.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            // The adapter is told about the cleared list at once, and again through the handler
            // after this method returns.
            new Thread(() -> handler.post(() -> {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            })).start();
            bannerAdded = false;
            page = 0;
        }
        // With no network nothing is requested, and isLoading and the spinner stay as they were.
        if (!CommonUtil.Companion.isNetworkAvailable(requireActivity()))
            return;
        // The request carries the key, the cached user id as "token", the profile id as "userid",
        // the fixed type 18 and the current page.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCacheManager.getUserId(), "token");
        builder.putParam(userId, "userid");
        builder.putParam(18, "type");
        builder.putParam(page, "page");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiService().getUserProfileTimelineForum(commonParams.getMap()).enqueue(new ResponseResolver<HomeFeedData>(getActivity(), "UserProfile_TimeLine_Pagination", commonParams.toString()) {
            @Override
            public void success(HomeFeedData feedData) {
                // The counter advances before merging, so the next call asks for the following
                // page even when this one came back empty.
                page++;

                // Cached offline items are dropped only when a reload is pending and the server
                // page is non-empty; an empty page leaves the cached items on screen.
                if (items.size() != 0 && needsReload && feedData.getFeedList().size() != 0) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    needsReload = false;
                }

                if (items.size() == 0) {
                    items.addAll(feedData.getFeedList());
                    if (items.size() == 0) {
                        placeholderLayout.setVisibility(View.GONE);
                        showEmptyState(true);
                    } else {
                        placeholderLayout.setVisibility(View.GONE);
                        showEmptyState(false);
                        adapter.notifyDataSetChanged();

                        // This callback calls loadData without a reset, so it fetches the page
                        // after the last one loaded.
                        adapter.itemActionCallback = () -> {
                                loadData();
                        };
                    }
                } else {
                    // A trailing null entry is the loading placeholder
                    if (items.get(items.size() - 1) == null) {
                        items.remove(items.size() - 1);
                        // The index is taken after removal, so it equals the removed position.
                        adapter.notifyItemRemoved(items.size());
                    }

                    if (feedData.getFeedList().size() != 0) {
                        // i runs from the current size to size plus the page length while j
                        // indexes the page, so the items are appended in order; 10 items plus a
                        // page of 5 gives i 10..14 and j 0..4.
                        for (int i = items.size(), end = items.size() + feedData.getFeedList().size(), j = 0; i < end; i++, j++) {
                            items.add(feedData.getFeedList().get(j));
                        }
                        adapter.notifyDataSetChanged();
                        adapter.isRefreshing = false;
                    }
                }

                // The list is serialized before the banner step below, so a banner added during
                // this call is not in the cached copy.
                Gson gson = new Gson();
                String strFeedItemsInDb = gson.toJson(items);
                // Cache the list so it can be shown offline
                try {
                    ContentValues values = new ContentValues();
                    values.put("list_name", "asked_question_data");
                    values.put("list_data", strFeedItemsInDb);

                    String[] projection = new String[]{"list_name"};
                    Uri uri = Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, "asked_question_data");

                    if (getActivity() != null) {
                        // An existing row for this list name is updated through the list-specific
                        // URI; otherwise a new row is inserted at the base content URI. The cursor
                        // is closed in both branches.
                        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null && cursor.getCount() != 0) {
                            cursor.close();

                            getActivity().getContentResolver().update(uri, values, null, null);
                        } else {
                            if (cursor != null) {
                                cursor.close();
                            }
                            getActivity().getContentResolver().insert(CourseDbContract.ContentContract.CONTENT_URI, values);
                        }
                    }
                } catch (Exception e) {
                    // A failed cache write is only logged, and the list update below still runs.
                    e.printStackTrace();
                }


                // Only non-premium users with stored banner data get a banner, of type 1006. With
                // more than 3 items it goes in at index 2, so 10 items make it the third row. With
                // 1 to 3 items it is appended. With none it is skipped, but bannerAdded is still
                // set, so no banner appears until a reset.
                if (!isPremium) {
                    String bannerData = preferences.getString("banner_data", "");

                    if (!bannerAdded && !TextUtils.isEmpty(bannerData)) {
                        TimelineItem bannerItem = new TimelineItem();
                        bannerItem.setType(1006);

                        if (items.size() > 3) {
                            items.add(2, bannerItem);
                        } else if (items.size() != 0) {
                            items.add(bannerItem);
                        }

                        bannerAdded = true;
                    }
                }
                adapter.notifyDataSetChanged();
                // Clearing isLoading here lets a later loadData call page forward instead of
                // resetting.
                isLoading = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }

            @Override
            public final void onError(APIError error) {

                // With an empty list, a network error shows the no-internet layout and any other
                // error puts its message in the placeholder text. With items already shown, only
                // the placeholder is hidden.
                if (items.size() == 0) {
                    if (error.isNetworkError()) {
                        noInternetLayout.setVisibility(View.VISIBLE);
                    } else {
                        placeholderText.setText(error.getMessage());
                        noInternetLayout.setVisibility(View.GONE);
                    }
                } else {
                    placeholderLayout.setVisibility(View.GONE);
                }
                // A trailing loading row is removed, and the rows from the new last position are
                // refreshed.
                if (items.size() > 0 && items.get(items.size() - 1) == null) {
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                    adapter.notifyItemRangeChanged(items.size() - 1, items.size());
                    adapter.isRefreshing = false;
                }
                isLoading = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reuses the included no-data layout. Its texts are set only once onAttach has stored a
     * context, while the image, the action button and its listener are set in every case.
     */
    public final void showEmptyState(boolean show) {
        if (show) {
            ((NoDataLayoutBinding) binding.includedBinding).noDataLayout.setVisibility(View.VISIBLE);
            ((ImageView) ((NoDataLayoutBinding) binding.includedBinding).ivNoData).setImageResource(R.drawable.ic_question);
            if (context != null) {
                ((TextView) ((NoDataLayoutBinding) binding.includedBinding).tvNoDataTitle).setText(context.getString(R.string.you_havnt_asked_any_q));
                ((NoDataLayoutBinding) binding.includedBinding).tvAction.setText(context.getString(R.string.ask_a_question));
            }
            ((NoDataLayoutBinding) binding.includedBinding).tvAction.setVisibility(View.VISIBLE);
            ((NoDataLayoutBinding) binding.includedBinding).tvAction.setOnClickListener(new ForumFeedClickListener(this));
        } else {
            ((NoDataLayoutBinding) binding.includedBinding).noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes entries of type 1006 or 59 through the iterator, so removing during the loop raises
     * no ConcurrentModificationException. Null entries are skipped.
     */
    public final BroadcastReceiver bannerRemovalReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (items == null || items.size() == 0) {
                return;
            }

            // Drop the banner entries from the list
            Iterator<TimelineItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                TimelineItem item = iterator.next();
                if (item != null && (item.getType() == 1006 || item.getType() == 59)) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Re-reads the user name from the cache and calls loadData without setting isLoading, so the
     * list is kept and the next page is requested.
     */
    public final BroadcastReceiver profileUpdateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            userName = userCacheManager.getUserData() == null ? "ValmeRix User" : userCacheManager.getUserData().getName();
            loadData();
        }
    };

    /**
     * Only flags the change, so the reload happens when the fragment next resumes.
     */
    public final BroadcastReceiver questionDeletedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            pendingRefresh = true;
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_my_questions, null, false);
        // Make sure the views the binding needs are present in the layout
        int missingId = R.id.fab;
        if (ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.mRecyclerView;
            if (ViewBindings.findChildViewById(view, missingId) != null) {
                missingId = R.id.nodataView;
                View noDataView = ViewBindings.findChildViewById(view, missingId);
                if (noDataView != null) {
                    NoDataLayoutBinding noDataBinding = NoDataLayoutBinding.bind(noDataView);
                    RelativeLayout rootView = (RelativeLayout) view;
                    binding = new EbooksMainBinding(2, rootView, noDataBinding);
                    userCacheManager = new UserCacheManager(getActivity());
                    UserProfile profile = userCacheManager.getUserData();
                    // With no cached user, the user is treated as not premium.
                    isPremium = userCacheManager.getUserData() != null && userCacheManager.getUserData().isPremium();
                    if (getActivity() != null) {
                        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    }
                    if (profile != null && !TextUtils.isEmpty(profile.getFullName())) {
                        // the full name is read but not used
                    }
                    if (profile != null) {
                        userId = String.valueOf(userCacheManager.getUserLongId());
                    }

                    // Created on the main thread during onCreateView, so posted tasks run on the
                    // main thread.
                    handler = new Handler();
                    items = new ArrayList<>();
                    new ArrayList<>();
                    noInternetLayout = rootView.findViewById(R.id.llNoInternet);
                    recyclerView = rootView.findViewById(R.id.mRecyclerView);
                    TextView tvTryAgain = rootView.findViewById(R.id.tvTryAgain);
                    ((CardView) rootView.findViewById(R.id.cvViewDownloads)).setOnClickListener(v -> startActivity(new Intent(getActivity(), OfflineContentActivity.class)));
                    // Try again sets isLoading first, so loadData clears the list and starts again
                    // at page 0.
                    tvTryAgain.setOnClickListener(v -> {
                        isLoading = true;
                        loadData();
                    });
                    progressWheel = rootView.findViewById(R.id.progress_wheel);
                    placeholderLayout = rootView.findViewById(R.id.rlPlaceholder);
                    placeholderText = rootView.findViewById(R.id.tvPlaceholder);
                    placeholderText.setText(getString(R.string.no_more_feed_for_today));
                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(RecyclerView.VERTICAL));

                    userName = userCacheManager.getUserData() == null ? "ValmeRix User" : userCacheManager.getUserData().getName();

                    adapter = new TimelineAdapter(getActivity(), items, recyclerView, userId, userName, true);
                    recyclerView.setAdapter(adapter);

                    if (getActivity() != null) {
                        // These registrations on the activity's LocalBroadcastManager are matched
                        // by unregistrations of the same receiver instances in onDestroyView.
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(questionDeletedReceiver, new IntentFilter("question_deleted"));
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileUpdateReceiver, new IntentFilter("profile_updated"));
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bannerRemovalReceiver, new IntentFilter("profile_updated"));
                    }

                    // The view model is scoped to this fragment, and it loads with the same list
                    // name that loadData uses when writing the cache.
                    DiscussTabViewModel discussTabViewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
                    discussTabViewModel.loadOfflineData("asked_question_data");

                    // Each emission calls loadData, whether or not cached data arrived. Observing
                    // with the view lifecycle stops deliveries once the view is destroyed.
                    discussTabViewModel.offlineData.observe(getViewLifecycleOwner(), result -> {
                        ArrayList arrayList = (ArrayList) result;
                        if (arrayList != null && arrayList.size() != 0) {
                            items.clear();
                            items.addAll(arrayList);
                            needsReload = true;
                        }
                        loadData();
                    });

                    return rootView;
                }
            }
        }
        // The message carries the resource name of the id that failed the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(questionDeletedReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileUpdateReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bannerRemovalReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The pending reload runs only with an attached view, and it uses a reset so the list
        // restarts from page 0.
        if (getView() != null && isAdded() && pendingRefresh) {
            isLoading = true;
            loadData();
            pendingRefresh = false;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the string lookups in showEmptyState.
        this.context = context;
    }
}
