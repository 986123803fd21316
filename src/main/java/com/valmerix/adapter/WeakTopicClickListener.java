package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;
import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.TopicAnalysisData;

/**
 * The practice action of a weak-topic row (WeakTopicAdapter): a practice test of the topic opens,
 * with the topic's courseId under "topicId".
 */
public final class WeakTopicClickListener implements View.OnClickListener {
    public final WeakTopicAdapter adapter;
    public final TopicAnalysisData.WeakTopicItem item;

    public WeakTopicClickListener(WeakTopicAdapter adapter, TopicAnalysisData.WeakTopicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.firebaseAnalytics.logEvent("Analysis_practice_incorrect_click", null);
        Intent intent = new Intent(adapter.context, TestActivity.class);
        intent.putExtra("name", item.name);
        intent.putExtra("topicId", String.valueOf(item.courseId));
        adapter.context.startActivity(intent);
    }
}
