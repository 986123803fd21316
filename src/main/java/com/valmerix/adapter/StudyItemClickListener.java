package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.StudyActivity;

/**
 * A study day's "view more": asks the study screen for the next page of that day. The screen
 * merges the page into the row at the same position and refreshes only that row.
 */
public final class StudyItemClickListener implements View.OnClickListener {
    public final StudyParentAdapter owner;
    public final int position;

    public StudyItemClickListener(StudyParentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position < 0 || position >= owner.items.size() || !(owner.context instanceof StudyActivity)) {
            return;
        }
        Integer asked = owner.viewMorePages.get(position);
        int page = (asked == null ? 0 : asked) + 1;
        owner.viewMorePages.put(position, page);
        ((StudyActivity) owner.context).prepareDateRange(page, position);
    }
}
