/*
 * Shows the discussion feed: a RecyclerView whose FeedAdapter reads the feedItems list, filled
 * first from rows restored from the database and then page by page from the backend. loadFeed
 * requests page pageIndex. showFeed maps row types, adds the groups and classes header rows and a
 * footer once, appends the page, saves it through FeedSaveTask and advances pageIndex. A reload
 * starts over by resetting pageIndex and the three row flags. A local "content_purchased"
 * broadcast removes some rows, and a scroll-to-end counter is kept in preferences, raised at most
 * once per resume.
 */
package com.valmerix.fragment;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.CourseListPresenter;
import com.valmerix.adapter.FeedAdapter;
import com.valmerix.databinding.AttemptBinding;
import com.valmerix.databinding.CreateClassGroupBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.datamodels.CourseItemModel;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussFeedViewModel;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

public class DiscussFeedFragment extends Fragment implements View.OnClickListener, FeedAdapter.GroupActionListener, CourseListPresenter.FeedActionListener {
    /**
     * Built by hand in onCreateView. Its attemptText field holds the feed RecyclerView and its
     * image field holds the no-internet placeholder binding.
     */
    public AttemptBinding binding;
    public SharedPreferences prefs;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics analytics;
    public FragmentActivity hostActivity;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public FeedAdapter feedAdapter;
    /**
     * The header and footer flags stay set until a reload from page 0, so later pages never add
     * those rows a second time.
     */
    public boolean hasFirstHeader=false;
    public boolean hasSecondHeader;
    public boolean hasFooter=false;
    public int pageIndex = 0;
    /**
     * The list handed to FeedAdapter at creation. The shown code changes it in place with clear,
     * addAll and remove, each followed by a notify call.
     */
    public ArrayList<TimelineItem> feedItems;
    /**
     * Receives a copy of each non-empty row list restored from the database.
     */
    public ArrayList<TimelineItem> cachedItems;
    public DiscussFeedViewModel feedViewModel;

    /**
     * Set once the adapter has been notified for a non-empty list on resume, so this notify
     * happens only the first time.
     */
    public boolean hasNotifiedData;

    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered for the local "content_purchased" action in onCreateView and unregistered in
     * onDestroyView.
     */
    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(feedItems==null || feedItems.size() == 0)
                return;

            // Remove the feed rows of view types 1006 and 59
            Iterator<TimelineItem> iterator = feedItems.iterator();
            // An explicit iterator is used because removing from an ArrayList inside a for-each
            // loop would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                TimelineItem item = iterator.next();
                if (item.getViewType() == 1006 || item.getViewType() == 59) {
                    iterator.remove();
                }
            }
            feedAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Number of times the user has reached the end of the list, mirrored from the
     * "website_dialog_view_count" preference.
     */
    public int websiteDialogViewCount = 0;
    /**
     * True from onResume until the first scroll to the end or until onPause, so each resume adds
     * at most one to the counter.
     */
    public Boolean websiteDialogPending = false;


    @Override
    public void onGroupClick(CourseItemModel customGroup) {
        analytics.logEvent("Discuss_Groups_click", null);
        Intent intent = new Intent(getActivity(), LeaderBoardGroupActivity.class);
        intent.putExtra("classId",customGroup.getClassId());
        intent.putExtra("classInviteLink",customGroup.getInviteLink());
        intent.putExtra("ClassGroupName", customGroup.getGroupName());
        // Request code 55 is what onActivityResult checks to rebuild the feed after the group
        // screen returns RESULT_OK.
        startActivityForResult(intent, 55);
        if(getActivity()!=null)
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    @Override
    public void onCreateGroupClick() {
        if (getActivity() == null) return;
        analytics.logEvent("Discuss_Groups_create_icon", null);
        // Builds a cancelable bottom sheet. Its create button is handled by
        // CreateClassClickListener, and its cancel button only dismisses the sheet.
        final CreateClassGroupBinding viewDataBinding = CreateClassGroupBinding.inflate(getLayoutInflater());
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme3);
        bottomSheetDialog.setContentView(viewDataBinding.rootView);
        bottomSheetDialog.setCancelable(true);
        viewDataBinding.createButton.setOnClickListener(new CreateClassClickListener(this,viewDataBinding,bottomSheetDialog));
        viewDataBinding.cancelButton.setOnClickListener(new DismissClickListener(bottomSheetDialog));
        bottomSheetDialog.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        websiteDialogPending=true;
        // && binds tighter than ||, so a fetch starts when the list exists and is empty, or
        // whenever needsRefresh was set by rows restored from the database. In both cases the view
        // must exist and the fragment must be added.
        if (feedItems!=null && feedItems.size() == 0 || needsRefresh) {
            if (getView() != null && isAdded()) {
                if (feedItems == null) {
                    feedItems = new ArrayList<>();

                    cachedItems = new ArrayList<>();

                }
                loadFeed();
            }
        }
        // Redraws a non-empty list once; later resumes skip this unless the visit count below
        // applies.
        if(feedItems!=null && !feedItems.isEmpty() && !hasNotifiedData) {
            hasNotifiedData = true;
            if (feedAdapter != null)
                feedAdapter.notifyDataSetChanged();
        }
        // Once the stored "discuss_visit" count exceeds 4, every resume redraws the list.
        if(feedAdapter!=null && prefs.getInt("discuss_visit",0)>4)
            feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // quitSafely stops the background thread's looper once messages already due have been
        // handled.
        backgroundThread.quitSafely();
        if (mainHandler != null)
            mainHandler.removeCallbacks(null);
        if (backgroundHandler != null)
            backgroundHandler.getLooper().quit();
        // Clears the flag so that only a later onResume can arm the scroll counter again.
        websiteDialogPending = false;
        super.onPause();
    }
    @Override
    public void onDestroyView() {
        backgroundThread.quitSafely();
        if (mainHandler != null)
            mainHandler.removeCallbacks(null);
        if (backgroundHandler != null)
            backgroundHandler.getLooper().quit();
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the shared static values held in CommonUtil when the fragment stops.
        CommonUtil.storedValue = null;
        CommonUtil.storedHandle = null;
        CommonUtil.storedState = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Each required child is looked up in turn, and i holds the id last tried. If a child is
        // missing, the exception at the end names that id.
        View root = inflater.inflate(R.layout.fragment_feed, null, false);
        int i = R.id.placeholder;
        View placeholderView = ViewBindings.findChildViewById(root, i);
        if (placeholderView != null) {
            NoInternetBinding2 noInternetBinding = NoInternetBinding2.bind(placeholderView);
            i = R.id.progress_bar_small_new;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, i);
            if (progressBar != null) {
                i = R.id.rvFeed;
                RecyclerView rvFeed = (RecyclerView) ViewBindings.findChildViewById(root, i);
                if (rvFeed != null) {
                    binding = new AttemptBinding(0, rvFeed, (RelativeLayout) root, noInternetBinding);

                    // A new view starts with empty lists, page 0 and no header or footer rows, so
                    // the first loadFeed rebuilds the full layout.
                    feedItems = new ArrayList<>();

                    cachedItems = new ArrayList<>();
                    pageIndex = 0;
                    hasFirstHeader = hasSecondHeader = hasFooter = false;

                    hostActivity=getActivity();
                    analytics = FirebaseAnalytics.getInstance(hostActivity);
                    prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    userCacheManager = new UserCacheManager(hostActivity);
                    if (userCacheManager.getUserData() != null) {
                        userCacheManager.getUserData().getDisplayName();
                    }

                    recyclerView = (RecyclerView) binding.attemptText;
                    layoutManager = new LinearLayoutManager(getActivity());


                    DiscussTabViewModel discussTabViewModel;

                    discussTabViewModel = new ViewModelProvider(DiscussFeedFragment.this).get(DiscussTabViewModel.class);
                    ((RecyclerView) binding.attemptText).setLayoutManager(layoutManager);
                    // The fragment is passed twice, once as the group action listener and once as
                    // the feed action listener.
                    feedAdapter = new FeedAdapter(hostActivity, getChildFragmentManager(), feedItems, (RecyclerView) binding.attemptText, this, this, discussTabViewModel);
                    ((RecyclerView) binding.attemptText).setAdapter(feedAdapter);
                    backgroundThread = new HandlerThread("background-handler");
                    backgroundThread.start();
                    Looper looper = backgroundThread.getLooper();
                    // Must exist before onViewCreated, which hands backgroundHandler to the view
                    // model.
                    backgroundHandler = new Handler(looper);

                    if (hostActivity != null) {
                        LocalBroadcastManager.getInstance(getActivity())
                                .registerReceiver(purchaseReceiver, new IntentFilter("content_purchased"));
                    }

                    ((NoInternetBinding2) binding.image).tryAgainText.setOnClickListener(this);

                    ((RecyclerView) binding.attemptText).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Count one view each time the list is scrolled to its end
                            if (!recyclerView.canScrollVertically(+1)) {
                                // Only the first end-of-list scroll after a resume is counted: the
                                // stored count is read, raised by one and written back.
                                if (websiteDialogPending) {
                                    websiteDialogViewCount = prefs.getInt("website_dialog_view_count", 0) + 1;
                                    prefs.edit().putInt("website_dialog_view_count", websiteDialogViewCount).apply();
                                    websiteDialogPending = false;
                                }
                                prefs.getInt("website_dialog_view_count", 0);
                            }
                        }
                    });
                    return (RelativeLayout) binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvTryAgain) {
            try {
                // Position 0 is expected to hold the groups row. A different holder type there
                // throws ClassCastException, which the catch absorbs so that the feed reload below
                // still runs.
                FeedAdapter.ChatGroupsHolder groupHolder = (FeedAdapter.ChatGroupsHolder) recyclerView.findViewHolderForAdapterPosition(0);
                FeedAdapter.MyClassesHolder classesHolder = (FeedAdapter.MyClassesHolder) recyclerView.findViewHolderForAdapterPosition(1);
                if (groupHolder != null)
                    feedAdapter.reloadGroups(groupHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Resets paging and the row flags so loadFeed starts over from page 0 with fresh
            // headers and a fresh footer.
            pageIndex = 0;
            hasFirstHeader = hasSecondHeader = hasFooter = false;
            loadFeed();
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (feedViewModel == null) {
            feedViewModel = new ViewModelProvider(this).get(DiscussFeedViewModel.class);
        }
        // Starts the view model's load with the background handler; its savedFeed result is
        // observed below.
        feedViewModel.getDbAlarms(backgroundHandler, getContext());
        // Handles only the first value, because the observer removes itself after running. A
        // non-empty saved list replaces feedItems, is also copied into cachedItems, and sets
        // needsRefresh so the next onResume fetches page 0 from the backend.
        feedViewModel.savedFeed.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ArrayList dbFeed = (ArrayList) o;
                if (dbFeed != null && dbFeed.size() != 0) {
                    feedItems.clear();
                    feedItems.addAll(dbFeed);
                    cachedItems.addAll(dbFeed);
                    String.valueOf(feedItems.size());
                    needsRefresh = true;
                }
                feedViewModel.savedFeed.removeObserver(this);
            }
        });
    }

    /** Asks the backend for the next page of doubts (page pageIndex); showFeed appends it. */
    private void loadFeed() {
        // Sends the token, api key and page number as a map. The call runs on the io scheduler and
        // its result is delivered on the main thread.
        CommonParams.Builder params = new CommonParams.Builder();
        params.add(userCacheManager.getToken(), "token");
        params.add("YOUR_API_KEY", "apiKey");
        params.addNumber(pageIndex, "pageNumber");
        RestClient.getApiService().getTopAnswersWithPaginationCatId(params.build().toMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply arriving after the fragment was detached is dropped; errors are only
                    // printed.
                    if (isAdded()) {
                        showFeed(response.list);
                    }
                }, Throwable::printStackTrace);
    }

    private void showFeed(ArrayList<TimelineItem> page) {
        ArrayList<TimelineItem> dataList = new ArrayList<TimelineItem>(page);

        // Backend rows with view type 0 become type 18 when they have no title and type 20 when
        // they do.
        for(TimelineItem feedItem: dataList) {
            if(feedItem.getViewType() == 0) {
                if (TextUtils.isEmpty(feedItem.getTitle())) {
                    feedItem.setViewType(18);
                } else {
                    feedItem.setViewType(20);
                }
            }
        }
        // The two header rows and the footer row are added only once
        if (pageIndex == 0) {
            needsRefresh = false;
            // Page 0 replaces everything shown, including rows restored from the database.
            feedItems.clear();
            if (!hasFirstHeader) {
                TimelineItem groupsHeader = new TimelineItem();
                groupsHeader.setViewType(1002);
                dataList.add(0, groupsHeader);
                hasFirstHeader = true;
            }
            if (!hasSecondHeader) {
                TimelineItem classesHeader = new TimelineItem();
                classesHeader.setViewType(1007);
                // The classes header goes right after the groups header. The else runs only when
                // the list holds at most the groups header, where index 1 is the end anyway.
                // Example: a page of three rows becomes [1002, 1007, r1, r2, r3] before the footer
                // is added.
                if (dataList.size() > 1)
                    dataList.add(1, classesHeader);
                else
                    dataList.add(classesHeader);
                hasSecondHeader = true;
            }
        }
        // The footer is added to whichever page is shown first after a reset, giving [1002, 1007,
        // r1, r2, r3, 1008]. Later pages are appended at the end of feedItems.
        if (!hasFooter) {
            TimelineItem footerItem = new TimelineItem();
                    footerItem.setViewType(1008);
                    dataList.add(footerItem);
            hasFooter = true;
        }

        feedItems.addAll(dataList);
        feedAdapter.notifyDataSetChanged();
        if (isAdded() && getActivity() != null) {
            // Saves this page, including any header and footer rows, on a new thread. FeedSaveTask
            // calls getActivity, hence the check.
            Thread thread = new Thread(new FeedSaveTask(DiscussFeedFragment.this, dataList));
            thread.start();
        }
        ((RelativeLayout) ((NoInternetBinding2) binding.image).rootScrollView).setVisibility(View.GONE);
        ((ProgressWheel) ((NoInternetBinding2) binding.image).progressWheel).stopSpinning();
        ((ProgressWheel) ((NoInternetBinding2) binding.image).progressWheel).setVisibility(View.GONE);
        // Advanced only after a page is shown, so a failed request asks for the same page on the
        // next load.
        pageIndex++;
    }


    /**
     * Set when saved rows are shown and cleared when page 0 arrives from the backend. onResume
     * fetches while it is set.
     */
    public boolean needsRefresh = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            // The group just made (or left) is asked for again with the groups header's next bind.
            feedAdapter.groups = null;
            feedAdapter.notifyItemChanged(0);
            // Rebuilt from the first page with its headers and footer, as on a first load.
            pageIndex = 0;
            hasFirstHeader = hasSecondHeader = hasFooter = false;
            loadFeed();
        }
    }

}
