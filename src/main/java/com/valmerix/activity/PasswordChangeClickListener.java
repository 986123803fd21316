/*
 * Checks the change-password form of ChangePasswordActivity and either reports the first problem
 * or sends the change request. The fields are trimmed and tested in a fixed order: old password
 * present, new password present and at least 6 characters, confirmation present and at least 6
 * characters, then new equal to confirmation. The first failing test shows a MessageDialog with
 * its own listener and stops there. When every test passes, the parameters are built and
 * changePassword is queued on the API service, with PasswordChangeCallback handling the reply.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class PasswordChangeClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public PasswordChangeClickListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        // Trimming means input of only spaces counts as empty, and lengths are measured without
        // outer spaces.
        String oldPassword = activity.oldPasswordInput.getText().toString().trim();
        String newPassword = activity.newPasswordInput.getText().toString().trim();
        String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
        if (oldPassword.isEmpty()) {
            new MessageDialog(this.activity)
                    .showDialog(null, activity.getString(R.string.please_enter_old_password), activity.getString(R.string.okay), true, new OldPasswordRequiredListener());
        } else if (newPassword.isEmpty()) {
            new MessageDialog(this.activity)
                    .showDialog(null, activity.getString(R.string.please_enter_new_password), activity.getString(R.string.okay), true, new NewPasswordRequiredListener());
        } else if (newPassword.length() < 6) {
            new MessageDialog(this.activity)
                    .showDialog(null, activity.getString(R.string.must_be_greater_than_5_character), activity.getString(R.string.okay), true, new NewPasswordLengthListener());
        } else if (confirmPassword.isEmpty()) {
            new MessageDialog(this.activity)
                    .showDialog(null, activity.getString(R.string.please_re_enter_new_password), activity.getString(R.string.okay), true, new ConfirmPasswordRequiredListener());
        } else if (confirmPassword.length() < 6) {
            new MessageDialog(this.activity).showDialog(null, activity.getString(R.string.must_be_greater_than_5_character), activity.getString(R.string.okay), true, new ConfirmPasswordLengthListener());
        } else if (!newPassword.equals(confirmPassword)) {
            new MessageDialog(this.activity)
                    .showDialog(null, activity.getString(R.string.password_mismatch), activity.getString(R.string.okay), true, new PasswordMismatchListener());
        } else {
            // putParam takes the value first and the key second; the "token" key carries the
            // cached user id.
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(UserCacheManager.Companion.getInstance(activity).getUserId(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam(oldPassword, "oldPassword");
            builder.putParam(newPassword, "newPassword");
            CommonParams params = new CommonParams(builder);
            // enqueue runs the call asynchronously; the callback gets this listener, the activity
            // and the params as text.
            RestClient.getApiService().changePassword(params.getMap()).enqueue(new PasswordChangeCallback(this, activity, params.toString()));
        }
    }
}
