/*
 * Serves two roles through one class: as an RxJava Consumer it logs a test-attempt error event for
 * SearchContentFragment, and as a refresh listener it loads the next timeline page. Refresh goes
 * to MyAnswerFragment for type 1 and to TimelineFragment for any other type. Each refresh may
 * append a null placeholder row to the fragment's list before calling loadTimeline. The fragment
 * must match the type or its cast fails.
 */
package com.valmerix.fragment;

import androidx.fragment.app.Fragment;

import com.valmerix.callback.RefreshListener;
import com.valmerix.datamodels.TimelineItem;

import java.util.ArrayList;

public final class PagingTask implements io.reactivex.rxjava3.functions.Consumer, RefreshListener {
    public final int type;
    public final Fragment fragment;

    public PagingTask(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) throws Throwable {
        // The throwable is not examined; every error produces the same event.
        Throwable th = (Throwable) obj;
        ((SearchContentFragment) fragment).analytics.logEvent("Er_atmptTest", null);
    }

    @Override
    public void onRefresh() {
        switch (type) {
            case 1: {
                MyAnswerFragment myAnswerFragment = (MyAnswerFragment) fragment;
                try {
                    ArrayList<TimelineItem> arrayList2 = myAnswerFragment.timelineItems;
                    // A trailing null acts as the loading-row marker; it is added only when the
                    // last item is not already null, so repeated refreshes do not stack markers.
                    // The size check skips an empty list, so loadTimeline still runs for it.
                    if (arrayList2 != null && arrayList2.size() != 0 && arrayList2.get(arrayList2.size() - 1) != null) {
                        myAnswerFragment.timelineItems.add(null);
                    }
                    myAnswerFragment.loadTimeline();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                // This cast sits outside the try, so a mismatched fragment throws
                // ClassCastException to the caller.
                TimelineFragment timelineFragment = (TimelineFragment) fragment;
                try {
                    ArrayList<TimelineItem> arrayList = timelineFragment.mListItem;
                    if (arrayList != null && arrayList.size() != 0 && timelineFragment.mListItem.get(timelineFragment.mListItem.size() - 1) != null) {
                        timelineFragment.mListItem.add(null);
                        if (!timelineFragment.mListItem.isEmpty()) {
                            // Unlike the type 1 branch, this one tells the adapter about the
                            // placeholder at the last index; a list of 10 items gets the null at
                            // index 10.
                            timelineFragment.mAdapter.notifyItemInserted(timelineFragment.mListItem.size() - 1);
                        }
                    }
                    timelineFragment.loadTimeline();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }
}
