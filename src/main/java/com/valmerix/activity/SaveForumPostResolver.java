/*
 * Handles the "SaveForumPost" response for ForumActivity2. An error whose message contains "href"
 * opens a custom dialog that can open that link, and other errors go to a message dialog. A
 * successful save with an id takes one of two paths. When classId is 0 it opens the new question
 * in QuestionActivity and closes this screen. Otherwise it posts the question to the class through
 * a second saveClassMessage request handled by SaveClassMessageResolver. A response that is
 * neither an error nor has an id does nothing.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class SaveForumPostResolver extends ResponseResolver<ApiResponse> {
    public final ForumActivity2 activity;

    public SaveForumPostResolver(ForumActivity2 activity, Activity context, String logTag) {
        super(context, true,  true, "SaveForumPost", logTag);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        if(apiResponse.isError()){
            final String message = apiResponse.getMessage();
            if(!TextUtils.isEmpty(message) && message.contains("href")) {
                View viewToDisplay = activity.getLayoutInflater().inflate(R.layout.dialog_question_aleardy_exsist, null, false);

                // both buttons are required in the dialog layout
                int missingId = R.id.tvCancel;
                // missingId always holds the id being looked up, so a null lookup falls through to
                // the throw with that id. A layout lacking tvCancel reports tvCancel, and one
                // lacking only tvViewSolution reports tvViewSolution.
                TextView dialogCancel = (TextView) ViewBindings.findChildViewById(viewToDisplay, missingId);
                if (dialogCancel != null) {
                    missingId = R.id.tvViewSolution;
                    TextView dialogViewSolution = (TextView) ViewBindings.findChildViewById(viewToDisplay, missingId);
                    if (dialogViewSolution != null) {
                        // The view-solution button closes the dialog before opening the link in
                        // the message. It reads activity.alertDialog at click time, and that field
                        // is assigned a few lines below, before the dialog is shown.
                        dialogViewSolution.setOnClickListener(new View.OnClickListener(){
                            public void onClick(View v) {
                                activity.alertDialog.dismiss();
                                CommonUtil.Companion.openLinkFromHtml(activity.activityInstance, message);
                            }
                        });
                        dialogCancel.setOnClickListener(new View.OnClickListener(){
                            public void onClick(View v) {
                                if (activity.alertDialog != null)
                                    activity.alertDialog.dismiss();
                            }
                        });
                        activity.alertDialog = new AlertDialog.Builder(activity)
                                .setView((LinearLayout) viewToDisplay)
                                .setCancelable(true)
                                .create();
                        try {
                            // Showing is skipped for a finishing or destroyed activity, but the
                            // message lookup still runs. Any exception in this block is swallowed,
                            // so the method still returns normally.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                activity.alertDialog.show();
                            }
                            // When the built dialog contains a view with the platform message id,
                            // the message is set on it as linked HTML.
                            TextView text_dialog = activity.alertDialog.findViewById(android.R.id.message);
                            if (text_dialog != null) {
                                activity.setLinkedHtmlText(text_dialog, message);
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                        // Returning here skips the throw below, which is reached only when one of
                        // the two views is missing.
                        return;
                    }
                }
                String resourceName = viewToDisplay.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                new MessageDialog(activity).showDialog(null, apiResponse.getMessage(),
                        activity.getString(R.string.okay), true, new SaveForumPostDialogCallback());
            }
        } else if (!TextUtils.isEmpty(apiResponse.getId())) {
            if(activity.classId == 0){
                // RESULT_OK is set before finish() so it is the result delivered when this
                // activity closes.
                activity.setResult(Activity.RESULT_OK);
                Bundle bundle = new Bundle();
                bundle.putString("forum_id", apiResponse.getId());
                bundle.putBoolean("OpenAnswerDialog", false);
                bundle.putBoolean("ShareQuestionDialog", true);
                bundle.putBoolean("isAlreadyExist", apiResponse.isAlreadyExist());
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtras(bundle);
                final int newFlag = 131072;
                // The launch flag is added only when REORDER_TASKS is granted; otherwise
                // QuestionActivity starts with default flags.
                if(ContextCompat.checkSelfPermission(activity, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED){
                    intent.setFlags(newFlag);
                }
                // QuestionActivity starts with request code 133. Then this activity finishes, a
                // local "question_deleted" broadcast goes out and the screen view is tracked.
                activity.startActivityForResult(intent, 133);
                activity.finish();
                Intent intent2 = new Intent("question_deleted");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2);
                CommonUtil.Companion.trackScreen(activity, "Ask Question Screen");
            } else {
                String contentId = apiResponse.getId();
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add(activity.userCacheManager.getToken(), "token");
                builder.add("YOUR_API_KEY", "apiKey");
                builder.add(activity.classId, "classId");
                // The class message is sent with an empty text and postType 5, and it points at
                // the saved post through contentId.
                builder.add("", "message");
                builder.add(5, "postType");
                builder.add(contentId, "contentId");
                CommonParams commonParams = new CommonParams(builder);
                RestClient.getApiService().saveClassMessage(commonParams.getMap()).enqueue(new SaveClassMessageResolver(activity, activity, commonParams.toString()));
            }
        }
    }

    @Override
    public void onError(APIError error) {}
}
