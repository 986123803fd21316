package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.TopicAnalysisData;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;

/**
 * A weak topic's "re-attempt": opens the test again from its instructions (the practice button
 * next to it opens only the incorrect questions). Offline, the no-internet dialog shows instead.
 */
public final class IncorrectClickListener implements View.OnClickListener {
    public final EnrolledCourseAdapter owner;
    public final TopicAnalysisData.WeakTopicItem item;

    public IncorrectClickListener(EnrolledCourseAdapter owner, TopicAnalysisData.WeakTopicItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = owner.context;
        if (!CommonUtil.Companion.isOnline(context)) {
            CommonUtil.showNoInternetDialog(context);
            return;
        }
        String title = !TextUtils.isEmpty(item.getContentName()) ? item.getContentName() : item.getTitle();
        CourseNavigator.openTest(context, item.getId(), title, item.getCourseId());
    }
}
