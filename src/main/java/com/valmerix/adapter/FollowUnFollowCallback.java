package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;
import com.valmerix.Course.SubCourseActivity;
import com.valmerix.datamodels.TopicAnalysisData;

/**
 * The learn action of a weak-topic row (WeakTopicAdapter): the topic's course opens as enrolled,
 * with its course and base course ids.
 */
public final class FollowUnFollowCallback implements View.OnClickListener {
    public final WeakTopicAdapter adapter;
    public final TopicAnalysisData.WeakTopicItem item;

    public FollowUnFollowCallback(WeakTopicAdapter adapter, TopicAnalysisData.WeakTopicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.firebaseAnalytics.logEvent("Analysis_learn_again_click", null);
        Intent intent = new Intent(adapter.context, SubCourseActivity.class);
        intent.putExtra("courseId", String.valueOf(item.courseId));
        intent.putExtra("baseCourseId", String.valueOf(item.baseCourseId));
        intent.putExtra("isEnrolled", true);
        adapter.context.startActivity(intent);
    }
}
