/*
 * Handles a tap on the "attempt again" choice in a bottom sheet for one content item. The sheet is
 * closed first, and then the code branches on the host adapter's isSubscribed flag. Subscribed
 * users trigger a server check through checkForOneTimeAttempt, and AttemptCheckCallback handles
 * the reply. Everyone else is sent to PaymentBaseActivity with a bundle that describes the course,
 * the category and the quiz. The adapter's token, activity, ids and flags are read at click time,
 * while the item and category are fixed when the listener is built.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

import retrofit2.Call;

public final class AttemptAgainClickListener2 implements View.OnClickListener {
    public final ContentItem2 attempt;
    public final String catId;
    public final String catName;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final CourseContentAdapter host;

    public AttemptAgainClickListener2(CourseContentAdapter courseContentAdapter, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, ContentItem2 contentItem2, String catId, String catName) {
        this.host = courseContentAdapter;
        this.dialog = bottomSheet;
        this.attempt = contentItem2;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before either branch, so it closes even when the activity turns
        // out to be null and nothing else happens.
        this.dialog.dismiss();
        CourseContentAdapter courseContentAdapter = this.host;
        if (courseContentAdapter.isSubscribed) {
            String quizId = this.attempt.getQuizId();
            String contentName = this.attempt.getContentName();
            CommonParams.Builder builder = new CommonParams.Builder();
            // The builder takes the value first and the parameter name second, so this adds the
            // cached user token as "token" and the key as "apiKey".
            builder.add(courseContentAdapter.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            CommonParams params = builder.add(quizId, "quizId").build();
            // The same parameter map is used for the request and, as a string, handed to the
            // callback below.
            Call<OneTimeAttemptResponse> contentCourseData = RestClient.getApiService().checkForOneTimeAttempt(params.getMap());
            // The callback gets the adapter, its activity, the quiz name and the course, subject
            // and quiz ids, so it can act on the reply without this listener.
            contentCourseData.enqueue(new AttemptCheckCallback(this.host, this.host.activity, params.toString(), contentName, this.host.courseId, this.host.subjectId, quizId));
        } else {
            Activity activity = courseContentAdapter.activity;
            // With no activity the tap only closes the sheet and does nothing more.
            if (activity != null) {
                String screenName = "Attempted Tests attempt again";
                CommonUtil.Companion.logEvent(activity, screenName);
                Bundle bundle = new Bundle();
                bundle.putString("courseId", this.host.courseId);
                bundle.putString("catId", this.catId);
                bundle.putString("catName", this.catName);
                bundle.putString("source", "Attempted Tests");
                // The quiz id is sent with a "qid=" prefix, so quiz 42 becomes "qid=42".
                bundle.putString("id", "qid=" + this.attempt.getQuizId());
                bundle.putInt("bundleId", this.host.pageType);
                bundle.putBoolean("isInfinity", this.host.showUnlock);
                bundle.putString("loader", "Attempt Again \nFeature of StudyHub Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                // Request code 200 is what the activity's onActivityResult receives when the
                // payment screen returns.
                activity.startActivityForResult(intent, 200);
            }
        }
    }
}
