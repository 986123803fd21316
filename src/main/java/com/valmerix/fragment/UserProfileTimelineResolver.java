package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.datamodels.HomeFeedData;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.DateUtils;

/**
 * Handles the response for a user profile timeline page and keeps the fragment's displayed and
 * full item lists, filter chips and loading indicators in step with it.
 */
public final class UserProfileTimelineResolver extends ResponseResolver<HomeFeedData> {
    public final TimelineFragment fragment;

    public UserProfileTimelineResolver(TimelineFragment fragment, FragmentActivity activity, String str) {
        super(activity, "UserProfile_TimeLine", str);
        this.fragment = fragment;
    }

    @Override
    public final void onError(APIError aPIError) {
        TimelineFragment homeFragment = this.fragment;

        // A detached fragment has no usable views, so nothing is touched after it leaves its
        // activity.
        if (!homeFragment.isAdded()) {
            return;
        }

        if (homeFragment.adapter == null)
            homeFragment.checkBoxLayout.setVisibility(View.GONE);

        // With nothing on screen the error replaces the list; with items already shown the
        // existing list stays and only the placeholder is hidden.
        if (homeFragment.displayedItems.size() == 0) {
            if (aPIError.isNetworkError()) {
                homeFragment.noInternetLayout.setVisibility(View.VISIBLE);
            } else {
                homeFragment.placeholderText.setText(aPIError.getMessage());
                homeFragment.noInternetLayout.setVisibility(View.GONE);
            }
        } else {
            homeFragment.placeholderLayout.setVisibility(View.GONE);
        }

        // A trailing null entry is the loading row
        if (homeFragment.displayedItems.size() > 0 && androidx.appcompat.view.menu.d.j(1, homeFragment.displayedItems) == null) {
            homeFragment.displayedItems.remove(homeFragment.displayedItems.size() - 1);
            // Notifies with the new size, which is the index the removed row used to occupy.
            homeFragment.adapter.notifyItemRemoved(homeFragment.displayedItems.size());
            homeFragment.adapter.isLoading = false;
        }
        // Indicators are cleared on every error path so pull to refresh and the wheel never stay
        // active.
        homeFragment.needsRefresh = false;
        homeFragment.swipeRefreshLayout.setRefreshing(false);
        homeFragment.progressWheel.stopSpinning();
        homeFragment.progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void success(final HomeFeedData homeFeedData) {
        TimelineFragment homeFragment = this.fragment;

        // An empty end date keeps the previous one, so the next page request still has a cursor.
        if (!TextUtils.isEmpty(homeFeedData.getEndDate())) {
            homeFragment.endDate = homeFeedData.getEndDate();
        }

        // Reset flag
        if (homeFragment.displayedItems.size() != 0 && homeFragment.initialized && homeFeedData.getFeedList().size() != 0) {
            homeFragment.displayedItems.clear();
            homeFragment.adapter.notifyDataSetChanged();
            homeFragment.initialized = false;
        }

        if (homeFragment.displayedItems.size() == 0) {
            homeFragment.displayedItems.addAll(homeFeedData.getFeedList());
            homeFragment.allItems.addAll(homeFeedData.getFeedList());

            // With an empty first page the joining date is shown when known, otherwise the no more
            // feed placeholder.
            if (homeFragment.displayedItems.size() == 0 && !TextUtils.isEmpty(homeFragment.joiningDate)) {
                homeFragment.placeholderLayout.setVisibility(View.GONE);
                homeFragment.joiningDateLayout.setVisibility(View.VISIBLE);
                homeFragment.joiningDateText.setText(String.format(homeFragment.getString(R.string.joined_valmerix_on) + " %s", DateUtils.formatDateWithYear(homeFragment.joiningDate)));

            } else if (homeFragment.displayedItems.size() == 0 && TextUtils.isEmpty(homeFragment.joiningDate)) {
                homeFragment.placeholderLayout.setVisibility(View.VISIBLE);
                homeFragment.placeholderText.setText(R.string.no_more_feed_for_today);

            } else if (homeFragment.displayedItems.size() != 0) {
                homeFragment.joiningDateLayout.setVisibility(View.GONE);
                homeFragment.placeholderLayout.setVisibility(View.GONE);
                // Posts the refresh and paging setup through a background thread back onto the
                // fragment handler.
                new Thread(new TimelineRefreshRunnable(this)).start();
            }
        } else {
            // On later pages the trailing null loading row is removed before new items are merged.
            if (androidx.appcompat.view.menu.d.j(1, homeFragment.displayedItems) == null) {
                homeFragment.displayedItems.remove(homeFragment.displayedItems.size() - 1);
                homeFragment.adapter.notifyItemRemoved(homeFragment.displayedItems.size() - 1);
            }
            if (homeFeedData.getFeedList().size() != 0) {
                // Appends the whole new page to allItems; for example, 10 existing items and 5 new
                // ones run i2 from 11 to 15 and i3 from 0 to 4.
                int size = homeFragment.allItems.size();
                int size1 = size + homeFeedData.getFeedList().size();
                for (int i3= 0,i2= size + 1; i2 <= size1; i3++,i2++) {
                    homeFragment.allItems.add((TimelineItem) homeFeedData.getFeedList().get(i3));
                }
                // displayedItems is not extended here; it is rebuilt from allItems by the filter
                // step below.
                homeFragment.adapter.notifyDataSetChanged();
                homeFragment.adapter.isLoading = false;
            }
        }
        // Every item without a filter type is tagged once, and each tag reveals its chip and is
        // recorded in pendingIds at most once.
        if (homeFragment.displayedItems.size() != 0) {
            // Feed types: 1/13 doc, 7/15 course, 12 test, 18 question, 20-23 answer
            for (TimelineItem feed : homeFragment.allItems) {
                if(feed.getFeedType()!=0
                        && TextUtils.isEmpty(feed.getFilterType())) {
                    if(feed.getFeedType()==1
                            || feed.getFeedType()==13) {
                        feed.setFilterType("doc");
                        if(!homeFragment.pendingIds.contains("doc")) {
                            homeFragment.pendingIds.add("doc");
                        }
                        if(homeFragment.binding.llDoc.getVisibility()==View.GONE) {
                            homeFragment.binding.llDoc.setVisibility(View.VISIBLE);
                        }
                    } else if(feed.getFeedType()==7
                            || feed.getFeedType()==15) {
                        feed.setFilterType("course");
                        if(!homeFragment.pendingIds.contains("course")) {
                            homeFragment.pendingIds.add("course");
                        }
                        if(homeFragment.binding.llCourse.getVisibility()==View.GONE) {
                            homeFragment.binding.llCourse.setVisibility(View.VISIBLE);
                        }
                    } else if(feed.getFeedType()==12) {
                        feed.setFilterType("test");
                        if(!homeFragment.pendingIds.contains("test")) {
                            homeFragment.pendingIds.add("test");
                        }
                        if(homeFragment.binding.llTest.getVisibility()==View.GONE) {
                            homeFragment.binding.llTest.setVisibility(View.VISIBLE);
                        }
                    } else if(feed.getFeedType()==18) {
                        feed.setFilterType("question");
                        if(!homeFragment.pendingIds.contains("question")) {
                            homeFragment.pendingIds.add("question");
                        }
                        if(homeFragment.binding.llQuestion.getVisibility()==View.GONE) {
                            homeFragment.binding.llQuestion.setVisibility(View.VISIBLE);
                        }
                    } else if(feed.getFeedType()>=20
                            && feed.getFeedType()<=23) {
                        feed.setFilterType("answer");
                        if(!homeFragment.pendingIds.contains("answer")) {
                            homeFragment.pendingIds.add("answer");
                        }
                        if(homeFragment.binding.llAnswer.getVisibility()==View.GONE) {
                            homeFragment.binding.llAnswer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The filter bar only appears when the feed holds at least two kinds of items.
            if(homeFragment.pendingIds.size()>=2) {
                homeFragment.binding.llFilter.setVisibility(View.VISIBLE);
            } else {
                homeFragment.binding.llFilter.setVisibility(View.GONE);
            }
            // A selected chip rebuilds the visible list from allItems filtered to its type, so
            // newly loaded pages respect the active filter.
            if(homeFragment.binding.tvDoc.isSelected()) {
                homeFragment.displayedItems.clear();
                homeFragment.adapter.notifyDataSetChanged();
                homeFragment.displayedItems.addAll(homeFragment.filterByType("doc"));
                homeFragment.adapter.notifyDataSetChanged();
            } else if(homeFragment.binding.tvCourse.isSelected()) {
                homeFragment.displayedItems.clear();
                homeFragment.adapter.notifyDataSetChanged();
                homeFragment.displayedItems.addAll(homeFragment.filterByType("course"));
                homeFragment.adapter.notifyDataSetChanged();
            } else if(homeFragment.binding.tvTest.isSelected()) {
                homeFragment.displayedItems.clear();
                homeFragment.adapter.notifyDataSetChanged();
                homeFragment.displayedItems.addAll(homeFragment.filterByType("test"));
                homeFragment.adapter.notifyDataSetChanged();
            } else if(homeFragment.binding.tvQuestion.isSelected()) {
                homeFragment.displayedItems.clear();
                homeFragment.adapter.notifyDataSetChanged();
                homeFragment.displayedItems.addAll(homeFragment.filterByType("question"));
                homeFragment.adapter.notifyDataSetChanged();
            } else if(homeFragment.binding.tvAnswer.isSelected()) {
                homeFragment.displayedItems.clear();
                homeFragment.adapter.notifyDataSetChanged();
                homeFragment.displayedItems.addAll(homeFragment.filterByType("answer"));
                homeFragment.adapter.notifyDataSetChanged();
            } else if(homeFragment.displayedItems.size()<homeFragment.allItems.size()){
                homeFragment.displayedItems.clear();
                homeFragment.adapter.notifyDataSetChanged();
                homeFragment.displayedItems.addAll(homeFragment.allItems);
                homeFragment.adapter.notifyDataSetChanged();
            }
        }
        // Indicators are cleared on every success path, including the empty feed.
        homeFragment.needsRefresh = false;
        homeFragment.swipeRefreshLayout.setRefreshing(false);
        homeFragment.progressWheel.stopSpinning();
        homeFragment.progressWheel.setVisibility(View.GONE);

    }
}
