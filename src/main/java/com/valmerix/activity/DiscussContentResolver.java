/*
 * Handles the "Forum_DiscussContent" response for ForumActivity2. An error whose message contains
 * "href" shows a spinner dialog with a failure text, then after three seconds dismisses it and
 * opens the link found in the message. Any other error message goes to a plain OK dialog. A
 * success carrying an id offers a two-button dialog that can open that content. A success without
 * an id, or a transport failure, does nothing here.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;

public final class DiscussContentResolver extends ResponseResolver<ApiResponse> {
    public final ForumActivity2 activity;

    public DiscussContentResolver(ForumActivity2 activity, ForumActivity2 context, String logTag) {
        super(context, true, true, "Forum_DiscussContent", logTag);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // isError is checked before the id, so an error response is never treated as new content
        // even if it carries an id.
        if (apiResponse.isError()) {
            final String message = apiResponse.getMessage();
            // A null or empty message fails TextUtils.isEmpty and goes to the OK dialog rather
            // than the link path.
            if (!TextUtils.isEmpty(message) && message.contains("href")) {
                View view = LayoutInflater.from(activity.activityInstance).inflate(R.layout.item_view_progress_bar, null);
                ProgressBar progressBar = view.findViewById(R.id.progressBar);
                progressBar.setIndeterminate(true);
                activity.alertDialog = new AlertDialog.Builder(activity.activityInstance)
                        .setView(view)
                        .setCancelable(true)
                        .setMessage(R.string.discuss_test_que_failure)
                        .create();
                // Showing is skipped for a finishing or destroyed activity, and any exception from
                // it is only printed, so the delayed step below is still scheduled.
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.alertDialog.show();
                        TextView text_dialog = activity.alertDialog.findViewById(android.R.id.message);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The no-argument Handler posts to the looper of the calling thread. After 3000 ms
                // the dialog is dismissed and the message's link opened, and a failure there shows
                // a "something went wrong" toast instead.
                new Handler().postDelayed(() -> {
                    try {
                        activity.alertDialog.dismiss();
                        CommonUtil.Companion.openLinkFromHtml(activity.activityInstance, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity.activityInstance, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                }, 3000);
            } else {
                new MessageDialog(activity.activityInstance).showOkDialog(apiResponse.getMessage(), true, new DiscussContentDialogCallback());
            }
        } else if (!TextUtils.isEmpty(apiResponse.getId())) {
            new DoubleButtonDialog(activity.activityInstance)
                    .showDoubleDialog(null, activity.getString(R.string.discuss_test_que_success),
                            activity.getString(R.string.view), activity.getString(R.string.cancel), false, new DoubleButtonDialog.DoubleDialogCallback() {
                        @Override
                        public void onPositive() {
                            //do nothing
                        }

                        @Override
                        public void onNegative() {
                            // The content opens from onNegative, which is tied to the first
                            // button label passed above.
                            CourseNavigator.openContent(activity.activityInstance, apiResponse.getId(), false, "ForumScreen");
                        }
                    });
        }
    }

    @Override
    public void onError(APIError error) {}
}
