/*
 * Handles the save button of the edit-class-name dialog. A blank or whitespace-only name only
 * shows a toast and keeps the dialog open, while a valid name is sent to the server and the dialog
 * is closed. The reply reaches UpdateClassNameCallback, and the GroupNameObserver registered here
 * either applies the name or shows the error.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.databinding.DialogEditClassGroupNameBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class SaveClassNameClickListener implements View.OnClickListener {
    public final GroupDetailActivity activity;
    public final DialogEditClassGroupNameBinding binding;
    public final Dialog dialog;

    public SaveClassNameClickListener(GroupDetailActivity activity, DialogEditClassGroupNameBinding binding,
                               Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Trimmed first, so "  " counts as empty and the saved name carries no surrounding spaces.
        String text = binding.etClassGroupName.getText().toString().trim();
        if (!text.isEmpty()) {

            ClassGroupViewModel viewModel = activity.viewModel;
            int classId = activity.classDetails.getClassId();
            viewModel.userCacheManager = new UserCacheManager(activity);

            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam(viewModel.userCacheManager.getUserId(), "token");
            builder.putParam(classId, "classId");
            builder.putParam(text, "className");
            CommonParams params = new CommonParams(builder);

            RestClient.getApiService().updateClassName(params.getMap()).enqueue(
                    new UpdateClassNameCallback(viewModel, activity, params.toString()));
            // Using the activity as lifecycle owner ties the observer to it, and the observer gets
            // the trimmed text so that the name applied on success matches what was sent.
            viewModel.messageLiveData.observe(activity,
                    new GroupNameObserver(activity, text));

            dialog.dismiss();

        } else {
            Toast.makeText(activity, R.string.enter_class_name_error_text, Toast.LENGTH_SHORT).show();
        }
    }
}
