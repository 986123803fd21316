/*
 * Lists the questions the user has upvoted as a paged timeline, filled first from a locally stored
 * copy and then from the server. onCreateView checks the layout, builds the adapter, registers
 * three local broadcast receivers and observes DiscussTabViewModel's saved list, and each emission
 * of that list calls loadTimeline. loadTimeline either resets the list or shows a loading state,
 * stops when offline, and otherwise requests page pageNumber with type 22. A successful response
 * appends the page, advances pageNumber, saves the whole list under "upvoted_question_data"
 * through the content provider and may insert one banner item for unsubscribed users. The flags
 * refreshRequested, resetList, pendingRefresh and bannerAdded carry state between these calls and
 * the receivers.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.databinding.DialogNoReferralCodeBinding;
import com.valmerix.databinding.ExploreCourseBinding;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

public class UpvotedQuestionsFragment extends Fragment {
    /**
     * Both values are passed to the TimelineAdapter when it is created; userId is also sent as
     * "userid" with every request.
     */
    public String userName, userId;
    public TimelineAdapter timelineAdapter;
    /**
     * refreshRequested makes the next loadTimeline clear the list and restart at page 0, and each
     * response clears it; pendingRefresh defers that refresh to onResume; resetList makes the
     * first non-empty server page replace a list loaded from the stored copy.
     */
    public boolean refreshRequested = false, pendingRefresh, resetList = false;
    public RecyclerView recyclerView;
    public TextView placeholderText;
    public RelativeLayout placeholderLayout;
    public ProgressWheel progressWheel;
    /**
     * This is the same list instance the adapter shows, so it is changed in place and never
     * reassigned; a null last entry is treated as a loading row and removed before a page is
     * appended.
     */
    public ArrayList<TimelineItem> timelineItems;
    public Handler handler;
    /**
     * Next page to request: it starts at 0, goes up by one on each successful response and goes
     * back to 0 on refresh.
     */
    public int pageNumber = 0;
    //for the banner item
    public boolean bannerAdded = false, isSubscribed;
    public LinearLayout noInternetLayout;
    public SharedPreferences prefs;
    public UserCacheManager userCacheManager;
    public DialogNoReferralCodeBinding binding;
    /**
     * Set in onAttach; setEmptyStateVisible only sets its texts when this is non-null.
     */
    public Context context;

    public UpvotedQuestionsFragment() {
    }

    /**
     * Removes every item with feed type 1006, the type given to banner items inserted below, or
     * feed type 59. It uses the iterator so that removal during traversal is allowed, and it is
     * registered for "profile_updated".
     */
    private final class ItemRemovalReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null or empty list returns early, before timelineAdapter is touched.
            if (timelineItems == null || timelineItems.size() == 0)
                return;

            Iterator<TimelineItem> iterator = timelineItems.iterator();
            while (iterator.hasNext()) {
                TimelineItem item = iterator.next();
                if (item != null && (item.getFeedType() == 1006 || item.getFeedType() == 59))
                    iterator.remove();
            }

            timelineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-reads the user's name, falling back to "Guest User" without user data, then reloads.
     * refreshRequested is not set here, so with a non-empty list this fetches the next page.
     */
    private final class ProfileNameReceiver extends BroadcastReceiver {
        public final void onReceive(Context context, Intent intent) {
            userName = userCacheManager.getUserData() == null ? "Guest User" : userCacheManager.getUserData().getName();
            loadTimeline();
        }
    }

    /**
     * Only marks the list as stale; onResume turns the flag into a full refresh.
     */
    private final class UpvoteReceiver extends BroadcastReceiver {
        public final void onReceive(Context context, Intent intent) {
            pendingRefresh = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a RelativeLayout because it is cast to one
        // below.
        View view = getLayoutInflater().inflate(R.layout.fragment_my_upvotes, null, false);
        // The layout must contain these views; the first missing one is reported
        int missingId = R.id.fab;
        if ((FloatingActionButton) ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.mRecyclerView;
            if ((RecyclerView) ViewBindings.findChildViewById(view, missingId) != null) {
                missingId = R.id.nodataView;
                View noDataView = ViewBindings.findChildViewById(view, missingId);
                if (noDataView != null) {
                    ExploreCourseBinding noDataBinding = ExploreCourseBinding.bind(noDataView);
                    RelativeLayout layout = (RelativeLayout) view;
                    binding = new DialogNoReferralCodeBinding(2, layout, noDataBinding);

                    userCacheManager = new UserCacheManager(getActivity());
                    UserProfile userdata = userCacheManager.getUserData();
                    // With no stored user data this is false, so the banner logic below applies.
                    isSubscribed = userCacheManager.getUserData() != null && userCacheManager.getUserData().isSubscribed();

                    if(getActivity() != null)
                        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

                    if(userdata != null && userdata.getUserId() > 0L) {
                    }

                    if (userdata != null) {
                        // For a guest, userId stays null and that null is passed to the adapter
                        // and the request.
                        userId = String.valueOf(userCacheManager.getUserLongId());
                    }

                    // The handler is created on the thread running onCreateView, so the background
                    // thread in loadTimeline posts adapter updates back to that thread.
                    handler = new Handler();
                    timelineItems = new ArrayList<>();
                    ArrayList<String> adminMsgs = new ArrayList<>();

                    noInternetLayout = layout.findViewById(R.id.llNoInternet);
                    recyclerView = layout.findViewById(R.id.mRecyclerView);

                    TextView tvTryAgain = layout.findViewById(R.id.tvTryAgain);
                    CardView cvDownloads = layout.findViewById(R.id.cvViewDownloads);
                    // Try again sets refreshRequested, so the reload clears the list and starts
                    // from page 0.
                    tvTryAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshRequested = true;
                            loadTimeline();
                        }
                    });
                    cvDownloads.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OfflineContentActivity.class));
                        }
                    });

                    progressWheel = layout.findViewById(R.id.progress_wheel);
                    placeholderLayout = layout.findViewById(R.id.rlPlaceholder);
                    placeholderText = layout.findViewById(R.id.tvPlaceholder);
                    placeholderText.setText(getString(R.string.no_more_feed_for_today));
                    recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                    userName = userCacheManager.getUserData() == null ? "Guest User" : userCacheManager.getUserData().getName();
                    timelineAdapter = new TimelineAdapter(getActivity(), timelineItems, recyclerView, userId, userName, true);
                    recyclerView.setAdapter(timelineAdapter);

                    if(getActivity() != null) {
                        // Two receivers listen for "profile_updated", so each such broadcast both
                        // reloads and removes banner and type-59 items; all three receivers are
                        // unregistered in onDestroyView.
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(upvoteReceiver, new IntentFilter("upvote_updated"));
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileNameReceiver, new IntentFilter("profile_updated"));
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(itemRemovalReceiver, new IntentFilter("profile_updated"));
                    }

                    // The view model is scoped to the fragment, not its view, and loadSavedList is
                    // called again on each onCreateView.
                    DiscussTabViewModel discussTabViewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
                    discussTabViewModel.loadSavedList("upvoted_question_data");
                    // The observer is tied to the view's lifecycle, so it ends with this view.
                    // Every emission triggers loadTimeline(), even an empty one.
                    discussTabViewModel.savedList.observe(getViewLifecycleOwner(), new Observer<ArrayList<TimelineItem>>() {
                        @Override
                        public void onChanged(ArrayList<TimelineItem> itemArrayList) {
                            // A null or empty stored list leaves timelineItems untouched and
                            // resetList unset, so the first server page fills the empty list
                            // directly.
                            if(itemArrayList != null && itemArrayList.size() != 0) {
                                timelineItems.clear();
                                timelineItems.addAll(itemArrayList);
                                resetList = true;
                            }

                            loadTimeline();
                        }
                    });

                    return layout;
                }
            }
        }
        // Reached only when a required child is missing; the message names the first missing id,
        // checked in the order fab, mRecyclerView, nodataView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void loadTimeline() {
        // The empty state is hidden on every call and shown again only when a response confirms an
        // empty list.
        setEmptyStateVisible(false);

        // On refresh the list is emptied, pageNumber returns to 0 and bannerAdded is cleared so
        // that a banner can be inserted again.
        if(refreshRequested) {
            timelineItems.clear();
            if(timelineAdapter != null)
                timelineAdapter.notifyDataSetChanged();
            // The adapter is told at once, and again through the handler on a later frame.
            Runnable runnable = () -> {
                handler.post(() -> {
                    if(timelineAdapter != null) {
                        timelineAdapter.notifyDataSetChanged();
                    }
                });
            };
            // The thread does no work itself; its only job is to post the second notify through
            // the handler.
            Thread thread = new Thread(runnable);
            thread.start();
            bannerAdded = false;
            pageNumber = 0;
        } else if(timelineItems.size() == 0) {
            placeholderLayout.setVisibility(View.VISIBLE);
            placeholderText.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            progressWheel.spin();
            progressWheel.setVisibility(View.VISIBLE);
        }

        // When offline, no request is made; the spinner is stopped and, with an empty list, the
        // no-internet layout is shown.
        if(!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
            if(timelineItems.size() == 0)
                noInternetLayout.setVisibility(View.VISIBLE);
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
            return;
        }

        // putParam takes the value first and the parameter name second.
        CommonParams.Builder builder = new CommonParams.Builder()
                .putParam("YOUR_API_KEY", "apiKey")
                .putParam(userCacheManager.getUserId(), "token")
                .putParam(userId, "userid")
                .putParam(pageNumber, "page")
                .putParam(22, "type");

        CommonParams commonParams = new CommonParams(builder);

        ResponseResolver<HomeFeedData> responseResolver = new ResponseResolver<HomeFeedData>(getActivity(), "UserProfile_TimeLine_Pagination", commonParams.toString()) {
            @Override
            public void success(HomeFeedData homeFeedData) {
                // The page counter advances on every success, even for an empty page; for example,
                // after pages 0 and 1 succeed, the next request is page 2.
                pageNumber++;
                // Replacement happens only when the list already has items, resetList is set and
                // the server page is non-empty; an empty page keeps the stored items and leaves
                // resetList true.
                if (timelineItems.size() != 0 && resetList && homeFeedData.getFeedList().size() != 0) {
                    timelineItems.clear();
                    timelineAdapter.notifyDataSetChanged();
                    resetList = false;
                }

                // With an empty list the page becomes the whole list; if it is still empty, the
                // empty state is shown. Otherwise the adapter's item actions are routed back to
                // loadTimeline.
                if (timelineItems.size() == 0) {
                    timelineItems.addAll(homeFeedData.getFeedList());
                    if(timelineItems.size() == 0) {
                        placeholderLayout.setVisibility(View.GONE);
                        setEmptyStateVisible(true);
                    } else {
                        setEmptyStateVisible(false);
                        placeholderLayout.setVisibility(View.GONE);
                        timelineAdapter.notifyDataSetChanged();
                        timelineAdapter.itemActionCallback = UpvotedQuestionsFragment.this::loadTimeline;
                    }
                } else {
                    // A null last entry is a loading row; after removing it, the new size equals
                    // its old index. For example, with 11 entries the null at index 10 is removed
                    // and notifyItemRemoved(10) is called.
                    if(timelineItems.get(timelineItems.size() - 1) == null) {
                        timelineItems.remove(timelineItems.size() - 1);
                        timelineAdapter.notifyItemRemoved(timelineItems.size());
                    }

                    if (homeFeedData.getFeedList().size() != 0) {
                        int i = 0;
                        int index = timelineItems.size();
                        // size holds the count before appending, so the growing list does not move
                        // the bound. For example, 10 items and a page of 5 run index 10 to 14
                        // while i runs 0 to 4.
                        for (int size = timelineItems.size(); index < size + homeFeedData.getFeedList().size(); ++index) {
                            timelineItems.add((TimelineItem) homeFeedData.getFeedList().get(i));
                            i++;
                        }

                        timelineAdapter.notifyDataSetChanged();
                        timelineAdapter.setLoading(false);
                    }
                }

                Gson gson = new Gson();
                // The list is saved before the banner is inserted below, so the stored copy never
                // holds a banner created by this call.
                String timelineData = gson.toJson(timelineItems);
                try {
                    ContentValues values = new ContentValues();
                    values.put("list_name", "upvoted_question_data");
                    values.put("list_data", timelineData);
                    String[] projection = {"list_name"};
                    Uri uri = Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, "upvoted_question_data");
                    if(getActivity() != null) {
                        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
                        // Inserts a row the first time and updates it afterwards, so there is one
                        // stored row per list name. The cursor is closed on both branches.
                        if (cursor == null || cursor.getCount() == 0) {
                            if (cursor != null) cursor.close();
                            getActivity().getContentResolver().insert(CourseDbContract.ContentContract.CONTENT_URI, values);
                        } else {
                            cursor.close();
                            getActivity().getContentResolver().update(uri, values, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A banner is inserted only for unsubscribed users, once, and only when
                // "banner_data" is non-empty.
                if(!isSubscribed) {
                    String data = prefs.getString("banner_data", "");
                    if(!bannerAdded && !TextUtils.isEmpty(data)) {
                        TimelineItem item = new TimelineItem();
                        item.setFeedType(1006);
                        // With more than 3 items the banner goes at position 2; with 1 to 3 it
                        // goes at the end, for example 2 items gives position 2; with none it is
                        // skipped, but bannerAdded is still set.
                        if(timelineItems.size() > 3)
                            timelineItems.add(2, item);
                        else if(timelineItems.size() != 0)
                            timelineItems.add(item);
                        bannerAdded = true;
                    }
                }

                timelineAdapter.notifyDataSetChanged();
                // Clearing the flag here means a refresh restarts the list only once; later loads
                // append pages again.
                refreshRequested = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onError(APIError error) {
                // With an empty list, a network error shows the no-internet layout, and any other
                // error puts its message into the placeholder text; with items already shown, only
                // the placeholder is hidden.
                if(timelineItems.size() == 0) {
                    if(error.isNetworkError())
                        noInternetLayout.setVisibility(View.VISIBLE);
                    else {
                        placeholderText.setText(error.getMessage());
                        noInternetLayout.setVisibility(View.GONE);
                    }
                } else {
                    placeholderLayout.setVisibility(View.GONE);
                }

                // A trailing loading row is removed and the adapter's loading flag cleared;
                // pageNumber is unchanged, so the same page is requested again on the next load.
                if(timelineItems.size() > 0 && timelineItems.get(timelineItems.size() - 1) == null) {
                    timelineItems.remove(timelineItems.size() - 1);
                    timelineAdapter.notifyItemRemoved(timelineItems.size());
                    timelineAdapter.setLoading(false);
                }

                refreshRequested = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }
        };

        // The request runs asynchronously; the success and onError callbacks above handle its
        // outcome.
        RestClient.getApiService().getUserProfileTimelineForum(commonParams.getMap()).enqueue(responseResolver);
    }

    /**
     * Shows or hides the no-data view. When shown, it displays the question icon, sets its texts
     * only if context is attached and routes the action button to a DiscussQuestionsClickListener
     * for this fragment.
     */
    public final void setEmptyStateVisible(boolean visible) {
        if(visible) {
            ExploreCourseBinding noDataBinding = (ExploreCourseBinding) binding.noDataBinding;
            noDataBinding.container.setVisibility(View.VISIBLE);
            ((ImageView) noDataBinding.ivIcon).setImageResource(R.drawable.ic_question);
            if(context != null) {
                ((TextView) noDataBinding.tvTitle).setText(context.getString(R.string.you_havnt_upvoted_any_q));
                noDataBinding.tvAction.setText(context.getString(R.string.view_top_answers));
            }

            noDataBinding.tvAction.setVisibility(View.VISIBLE);
            noDataBinding.tvAction.setOnClickListener(new DiscussQuestionsClickListener(this));
        } else {
            ((ExploreCourseBinding) binding.noDataBinding).container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the same three receiver instances registered in onCreateView, under the same
        // getActivity() guard.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upvoteReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileNameReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(itemRemovalReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending upvote change becomes a full refresh only while the view exists; the flag is
        // cleared after the reload is started.
        if (getView() != null && isAdded()) {
            if (pendingRefresh) {
                refreshRequested = true;
                loadTimeline();
                pendingRefresh = false;
            }
        }
    }

    /**
     * The receivers are created once with the fragment, so the same instances are registered and
     * unregistered across view recreations.
     */
    public final ItemRemovalReceiver itemRemovalReceiver = new ItemRemovalReceiver();
    public final ProfileNameReceiver profileNameReceiver = new ProfileNameReceiver();
    public final UpvoteReceiver upvoteReceiver = new UpvoteReceiver();
}
