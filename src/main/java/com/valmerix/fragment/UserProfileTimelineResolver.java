/*
 * Handles pages of a user's profile timeline for TimelineFragment. mListItem is the list rebuilt
 * for display, and fullMList keeps every loaded item. A first page fills both lists; a later page
 * removes the trailing null loading row and appends only to fullMList. Untagged items of known
 * types then get a filter tag that decides which filter chips appear, and the displayed list is
 * rebuilt from the selected filter, or from fullMList when none is selected and it has grown. Both
 * callbacks do nothing once the fragment is detached.
 */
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

public final class UserProfileTimelineResolver extends ResponseResolver<HomeFeedData> {
    public final TimelineFragment fragment;

    public UserProfileTimelineResolver(TimelineFragment fragment, FragmentActivity activity, String str) {
        super(activity, "UserProfile_TimeLine", str);
        this.fragment = fragment;
    }

    @Override
    public final void onError(APIError aPIError) {
        TimelineFragment homeFragment = this.fragment;

        if (!homeFragment.isAdded()) {
            return;
        }

        if (homeFragment.mAdapter == null)
            homeFragment.llCheckBox.setVisibility(View.GONE);

        // With nothing loaded yet the error decides the empty screen: a network error shows the
        // no-internet view, and anything else puts the message into the placeholder text; with
        // items loaded the placeholder is hidden and the list stays.
        if (homeFragment.mListItem.size() == 0) {
            if (aPIError.isNetworkError()) {
                homeFragment.llNoInternet.setVisibility(View.VISIBLE);
            } else {
                homeFragment.tvPlaceholder.setText(aPIError.getMessage());
                homeFragment.llNoInternet.setVisibility(View.GONE);
            }
        } else {
            homeFragment.rlPlaceholder.setVisibility(View.GONE);
        }

        // A trailing null entry is the loading row
        if (homeFragment.mListItem.size() > 0 && homeFragment.mListItem.get(homeFragment.mListItem.size() - 1) == null) {
            homeFragment.mListItem.remove(homeFragment.mListItem.size() - 1);
            // After removal the size equals the index the null row had: 11 items with the loader
            // at index 10 leave 10, and removal is notified at 10.
            homeFragment.mAdapter.notifyItemRemoved(homeFragment.mListItem.size());
            homeFragment.mAdapter.loading = false;
        }
        homeFragment.needsRefresh = false;
        homeFragment.mSwipeRefreshLayout.setRefreshing(false);
        homeFragment.mProgressWheel.stopSpinning();
        homeFragment.mProgressWheel.setVisibility(View.GONE);
    }

    @Override
    public void success(final HomeFeedData homeFeedData) {
        TimelineFragment homeFragment = this.fragment;

        if (!homeFragment.isAdded()) {
            return;
        }

        // Only a non-empty end date replaces the stored one, so an empty value keeps the previous
        // endDate.
        if (!TextUtils.isEmpty(homeFeedData.getEndDate())) {
            homeFragment.endDate = homeFeedData.getEndDate();
        }

        // Reset flag
        if (homeFragment.mListItem.size() != 0 && homeFragment.initialized && homeFeedData.getFeedList().size() != 0) {
            homeFragment.mListItem.clear();
            homeFragment.fullMList.clear();
            homeFragment.mAdapter.notifyDataSetChanged();
            homeFragment.initialized = false;
        }

        if (homeFragment.mListItem.size() == 0) {
            homeFragment.mListItem.addAll(homeFeedData.getFeedList());
            homeFragment.fullMList.addAll(homeFeedData.getFeedList());

            // An empty first page shows the joining-date line when joiningDate is set, and the
            // placeholder with the no-more-feed text otherwise.
            if (homeFragment.mListItem.size() == 0 && !TextUtils.isEmpty(homeFragment.joiningDate)) {
                homeFragment.rlPlaceholder.setVisibility(View.GONE);
                homeFragment.llJoiningDate.setVisibility(View.VISIBLE);
                homeFragment.tvJoiningDate.setText(String.format(homeFragment.getString(R.string.joined_valmerix_on) + " %s", DateUtils.formatDateWithYear(homeFragment.joiningDate)));

            } else if (homeFragment.mListItem.size() == 0 && TextUtils.isEmpty(homeFragment.joiningDate)) {
                homeFragment.rlPlaceholder.setVisibility(View.VISIBLE);
                homeFragment.tvPlaceholder.setText(R.string.no_more_feed_for_today);

            } else if (homeFragment.mListItem.size() != 0) {
                homeFragment.llJoiningDate.setVisibility(View.GONE);
                homeFragment.rlPlaceholder.setVisibility(View.GONE);
                // A non-empty first page refreshes the adapter and attaches the paging listener
                // through a new thread that posts back to the fragment's handler.
                new Thread(new TimelineFirstPageRunnable(this)).start();
            }
        } else {
            // Later pages reach here with a non-empty list, so reading the last element is in
            // range; a trailing null loading row is removed first.
            if (homeFragment.mListItem.get(homeFragment.mListItem.size() - 1) == null) {
                homeFragment.mListItem.remove(homeFragment.mListItem.size() - 1);
                homeFragment.mAdapter.notifyItemRemoved(homeFragment.mListItem.size());
            }
            if (homeFeedData.getFeedList().size() != 0) {
                int size = homeFragment.fullMList.size();
                int size1 = size + homeFeedData.getFeedList().size();
                // i2 runs from size + 1 to size1 inclusive, once per new item, while i3 indexes
                // the feed from 0: with 10 stored and 5 new, i2 goes from 11 to 15 and feed items
                // 0 to 4 are appended. New items go only to fullMList; the filter step below
                // copies them into mListItem.
                for (int i3= 0,i2= size + 1; i2 <= size1; i3++,i2++) {
                    homeFragment.fullMList.add((TimelineItem) homeFeedData.getFeedList().get(i3));
                }
                homeFragment.mAdapter.notifyDataSetChanged();
                homeFragment.mAdapter.loading = false;
            }
        }
        // This step is skipped when the displayed list is empty, so an empty first page neither
        // tags items nor changes the filter bar.
        if (homeFragment.mListItem.size() != 0) {
            // Feed types: 1/13 doc, 7/15 course, 12 test, 18 question, 20-23 answer
            for (TimelineItem feed : homeFragment.fullMList) {
                // Items with type 0 or an existing filter tag are skipped, so each pass tags only
                // newly loaded items, and types outside the listed ones stay untagged and show no
                // chip. Each tag enters durationList once and makes its filter chip visible.
                if(feed.getFeedType()!=0
                        && TextUtils.isEmpty(feed.getFilterType())) {
                    if(feed.getFeedType()==1
                            || feed.getFeedType()==13) {
                        feed.setFilterType("doc");
                        if(!homeFragment.durationList.contains("doc")) {
                            homeFragment.durationList.add("doc");
                        }
                        if(homeFragment.binding.cvFilterByDocVideo.getVisibility()==View.GONE) {
                            homeFragment.binding.cvFilterByDocVideo.setVisibility(View.VISIBLE);
                        }
                    } else if(feed.getFeedType()==7
                            || feed.getFeedType()==15) {
                        feed.setFilterType("course");
                        if(!homeFragment.durationList.contains("course")) {
                            homeFragment.durationList.add("course");
                        }
                        if(homeFragment.binding.cvFilterByCourse.getVisibility()==View.GONE) {
                            homeFragment.binding.cvFilterByCourse.setVisibility(View.VISIBLE);
                        }
                    } else if(feed.getFeedType()==12) {
                        feed.setFilterType("test");
                        if(!homeFragment.durationList.contains("test")) {
                            homeFragment.durationList.add("test");
                        }
                        if(homeFragment.binding.cvFilterByTest.getVisibility()==View.GONE) {
                            homeFragment.binding.cvFilterByTest.setVisibility(View.VISIBLE);
                        }
                    } else if(feed.getFeedType()==18) {
                        feed.setFilterType("question");
                        if(!homeFragment.durationList.contains("question")) {
                            homeFragment.durationList.add("question");
                        }
                        if(homeFragment.binding.cvFilterByQuestion.getVisibility()==View.GONE) {
                            homeFragment.binding.cvFilterByQuestion.setVisibility(View.VISIBLE);
                        }
                    } else if(feed.getFeedType()>=20
                            && feed.getFeedType()<=23) {
                        feed.setFilterType("answer");
                        if(!homeFragment.durationList.contains("answer")) {
                            homeFragment.durationList.add("answer");
                        }
                        if(homeFragment.binding.cvFilterByAnswer.getVisibility()==View.GONE) {
                            homeFragment.binding.cvFilterByAnswer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The filter bar needs at least two distinct tags: a timeline of only docs and tests
            // shows it, while one of only docs hides it.
            if(homeFragment.durationList.size()>=2) {
                homeFragment.binding.llFilter.setVisibility(View.VISIBLE);
            } else {
                homeFragment.binding.llFilter.setVisibility(View.GONE);
            }
            // Only the first selected chip in the order doc, course, test, question, answer is
            // applied, and mListItem is rebuilt from getFilteredTimeline for that tag.
            if(homeFragment.binding.tvFilterByDocVideo.isSelected()) {
                homeFragment.mListItem.clear();
                homeFragment.mAdapter.notifyDataSetChanged();
                homeFragment.mListItem.addAll(homeFragment.getFilteredTimeline("doc"));
                homeFragment.mAdapter.notifyDataSetChanged();
            } else if(homeFragment.binding.tvFilterByCourse.isSelected()) {
                homeFragment.mListItem.clear();
                homeFragment.mAdapter.notifyDataSetChanged();
                homeFragment.mListItem.addAll(homeFragment.getFilteredTimeline("course"));
                homeFragment.mAdapter.notifyDataSetChanged();
            } else if(homeFragment.binding.tvFilterByTest.isSelected()) {
                homeFragment.mListItem.clear();
                homeFragment.mAdapter.notifyDataSetChanged();
                homeFragment.mListItem.addAll(homeFragment.getFilteredTimeline("test"));
                homeFragment.mAdapter.notifyDataSetChanged();
            } else if(homeFragment.binding.tvFilterByQuestion.isSelected()) {
                homeFragment.mListItem.clear();
                homeFragment.mAdapter.notifyDataSetChanged();
                homeFragment.mListItem.addAll(homeFragment.getFilteredTimeline("question"));
                homeFragment.mAdapter.notifyDataSetChanged();
            } else if(homeFragment.binding.tvFilterByAnswer.isSelected()) {
                homeFragment.mListItem.clear();
                homeFragment.mAdapter.notifyDataSetChanged();
                homeFragment.mListItem.addAll(homeFragment.getFilteredTimeline("answer"));
                homeFragment.mAdapter.notifyDataSetChanged();
            } else if(homeFragment.mListItem.size()<homeFragment.fullMList.size()){
                homeFragment.mListItem.clear();
                homeFragment.mAdapter.notifyDataSetChanged();
                homeFragment.mListItem.addAll(homeFragment.fullMList);
                homeFragment.mAdapter.notifyDataSetChanged();
            }
        }
        homeFragment.needsRefresh = false;
        homeFragment.mSwipeRefreshLayout.setRefreshing(false);
        homeFragment.mProgressWheel.stopSpinning();
        homeFragment.mProgressWheel.setVisibility(View.GONE);

    }
}
