/*
 * Turns the recent unanswered-questions response into the list shown by RecentQuestionFragment. On
 * success it stops the progress wheel, gives items without a view type one based on whether they
 * carry an image, may insert one banner item for non-premium users, then refills the fragment's
 * questions list and refreshes the adapter; an empty response only sets the nothing-here-yet
 * message. On error it shows the no-internet layout or the error message when nothing is shown
 * yet, and hides the no-data layout when questions are already present.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecentQuestionsResolver extends ResponseResolver<ArrayList<TimelineItem>> {
    public final RecentQuestionFragment fragment;

    public RecentQuestionsResolver(RecentQuestionFragment recentQuestionFragment, FragmentActivity fragmentActivity, String str) {
        super(fragmentActivity, "Get_Recent_UnAnsweredQuestionsListWith_CatId", str);
        this.fragment = recentQuestionFragment;
    }

    @Override
    public final void onError(APIError aPIError) {
        RecentQuestionFragment recentQuestionFragment = this.fragment;
        // A null or empty list means nothing is on screen, so the error is surfaced; otherwise the
        // current items stay visible and only the no-data layout is hidden.
        if (recentQuestionFragment.questions == null || recentQuestionFragment.questions.size() == 0) {
            if (aPIError.isNetworkError()) {
                ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).noInternetLayout.setVisibility(0);
            } else {
                ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).messageText.setText(aPIError.getMessage());
                ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).noInternetLayout.setVisibility(8);
            }
        } else {
            ((RelativeLayout) ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).noDataLayout).setVisibility(8);
        }
        ((ProgressWheel) ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).progressWheel).stopSpinning();
        ((ProgressWheel) ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).progressWheel).setVisibility(8);
    }

    @Override
    public void success(ArrayList<TimelineItem> arrayList) {
        ArrayList<TimelineItem> arrayList2 = arrayList;
        RecentQuestionFragment recentQuestionFragment = this.fragment;
        ((ProgressWheel) ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).progressWheel).stopSpinning();
        ((ProgressWheel) ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).progressWheel).setVisibility(8);
        // An empty response leaves the previous questions untouched and only changes the message
        // text.
        if (arrayList2.size() != 0) {
            Iterator<TimelineItem> it = arrayList2.iterator();
            while (it.hasNext()) {
                TimelineItem next = it.next();
                // Only items with view type 0 are reassigned: a null or empty image URL gives 18,
                // any other URL gives 20.
                if (next.getViewType() == 0) {
                    if (TextUtils.isEmpty(next.getImageUrl())) {
                        next.setViewType(18);
                    } else {
                        next.setViewType(20);
                    }
                }
            }
            if (!recentQuestionFragment.isPremium) {
                String string = recentQuestionFragment.preferences.getString("banner_data", "");
                // loaded limits the banner to one insertion per fragment, and an empty banner_data
                // preference means no banner is added.
                if (!recentQuestionFragment.loaded && !TextUtils.isEmpty(string)) {
                    // Insert a banner item into the list
                    TimelineItem timelineItem = new TimelineItem();
                    timelineItem.setViewType(1006);
                    // With more than five items the banner goes at index 4, the fifth row, e.g. 8
                    // items become 9; with 3 items it is appended as the fourth row.
                    if (arrayList.size() > 5) {
                        arrayList2.add(4, timelineItem);
                    } else {
                        arrayList2.add(timelineItem);
                    }
                    recentQuestionFragment.loaded = true;
                }
            }
            ArrayList<TimelineItem> arrayList3 = recentQuestionFragment.questions;
            // Clearing and refilling keeps the fragment's existing list instance rather than
            // replacing it, before the adapter is told to redraw.
            arrayList3.clear();
            arrayList3.addAll(arrayList2);
            recentQuestionFragment.adapter.notifyDataSetChanged();
            ((RelativeLayout) ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).noDataLayout).setVisibility(8);
            return;
        }
        ((NoInternetBinding2) recentQuestionFragment.binding.statusLayout).messageText.setText(R.string.nothing_here_yet);
    }
}
