/*
 * Handles a tap on a weak-topic item shown by an EnrolledCourseAdapter: it logs an analytics event
 * chosen by the adapter's displayMode, stops with a no-internet dialog when offline, and otherwise
 * opens TestActivity. Items of type TEST are launched as a quiz with isIncorrect set; every other
 * type is launched by topic.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.TopicAnalysisData;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class TestLaunchClickListener implements View.OnClickListener {
    public final EnrolledCourseAdapter owner;
    public final TopicAnalysisData.WeakTopicItem item;

    public TestLaunchClickListener(EnrolledCourseAdapter owner, TopicAnalysisData.WeakTopicItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        EnrolledCourseAdapter owner = this.owner;
        int mode = owner.displayMode;
        FirebaseAnalytics analytics = owner.firebaseAnalytics;
        // Mode 1 also writes "LEARN" into the adapter's shared fromScreen, which later taps on any
        // row of that adapter carry in the TEST bundle; modes 2 and 3 leave it as it was, and any
        // other mode logs nothing.
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    analytics.logEvent("MySavedlist_prac_int_ques_click", null);
                }
            } else {
                analytics.logEvent("Profile_MyActivity_prac_int_ques_click", null);
            }
        } else {
            owner.fromScreen = "LEARN";
            analytics.logEvent("LearnScr_improve_weakness_practice_test_", null);
        }
        Context context = owner.context;
        // The event is logged before the connectivity check, so a tap made while offline is still
        // counted.
        if (!CommonUtil.Companion.isOnline(context)) {
            CommonUtil.showNoInternetDialog(context);
            return;
        }

        TopicAnalysisData.WeakTopicItem weakTopic = this.item;
        // The type match ignores case, so "test" and "Test" take this path too; the numeric ids
        // are sent as strings.
        if (weakTopic.getType().equalsIgnoreCase("TEST")) {
            Bundle bundle = new Bundle();
            bundle.putString("quizId", String.valueOf(weakTopic.getId()));
            bundle.putBoolean("isIncorrect", true);
            bundle.putString("FROM_SCREEN", owner.fromScreen);
            bundle.putString("courseId", String.valueOf(weakTopic.getCourseId()));
            bundle.putString("subCourseId", String.valueOf(weakTopic.getSubCourseId()));
            bundle.putString("contentName", weakTopic.getContentName());
            Intent intent = new Intent(context, TestActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }

        // Other items open TestActivity by topic: a topic's courseId is its chapter, sent as topicId,
        // and its baseCourseId the course.
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("name", weakTopic.getName());
        intent.putExtra("topicId", String.valueOf(weakTopic.getCourseId()));
        intent.putExtra("contentId", weakTopic.getId());
        intent.putExtra("courseId", String.valueOf(weakTopic.baseCourseId));
        intent.putExtra("subCourseId", String.valueOf(weakTopic.getSubCourseId()));
        intent.putExtra("contentName", weakTopic.getContentName());
        context.startActivity(intent);
    }
}
