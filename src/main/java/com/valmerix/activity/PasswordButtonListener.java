/*
 * Validates the two new-password fields of a SetPasswordActivity when its button is clicked, and
 * submits the password when the checks pass. The checks run in a fixed order and stop at the first
 * failure, which is reported in a MessageDialog with its own handler. When every check passes, it
 * builds request parameters from the cached user token and the new password and enqueues an
 * asynchronous addPassword call, handled by AddPasswordCallback.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.R;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class PasswordButtonListener implements View.OnClickListener {
    /**
     * Supplies both input fields, the user cache, the string resources and the context for every
     * dialog.
     */
    public final SetPasswordActivity owner;
    public PasswordButtonListener(SetPasswordActivity setPasswordActivity) {
        owner = setPasswordActivity;
    }

    @Override
    public void onClick(View view) {

        // Both inputs are trimmed, so leading or trailing spaces neither count toward the length
        // nor break the match check.
        String str_Password = owner.newPasswordInput.getText().toString().trim();
        String str_Re_Password = owner.confirmPasswordInput.getText().toString().trim();

        // Only the first failing check shows a dialog, so one click never stacks several messages.
        if (str_Password.isEmpty()) {
            new com.valmerix.commondialog.MessageDialog(owner)
                    .showDialog(null, owner.getString(R.string.please_enter_new_password), owner.getString(R.string.okay), true,
                    new EmptyPasswordHandler());
        }
        else if (str_Password.length()<6){
            // A trimmed length of 5, such as "abc12", fails here, while 6 passes.
            new com.valmerix.commondialog.MessageDialog(owner).showDialog(null, owner.getString(R.string.must_be_greater_than_5_character)
                , owner.getString(R.string.okay), true,
                    new ShortPasswordHandler());
        }
        else if (str_Re_Password.isEmpty()) {
            new com.valmerix.commondialog.MessageDialog(owner)
                    .showDialog(null, owner.getString(R.string.please_re_enter_new_password), owner.getString(R.string.okay), true,
                    new EmptyConfirmHandler());
        }
        else if (str_Re_Password.length()<6){
            new com.valmerix.commondialog.MessageDialog(owner)
                    .showDialog(null, owner.getString(R.string.must_be_greater_than_5_character),
                        owner.getString(R.string.okay), true,
                        new ShortConfirmHandler());
        }
        else if (!str_Password.equals(str_Re_Password)) {
            // String.equals is case-sensitive, so "Secret1" against "secret1" is reported as a
            // mismatch.
            new com.valmerix.commondialog.MessageDialog(owner)
                    .showDialog(null, owner.getString(R.string.password_mismatch), owner.getString(R.string.okay), true,
                    new PasswordMismatchHandler());
        }
        else {

            // Only reached after all five checks pass.
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(owner.userCache.getUserToken(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = builder.add(str_Password, "newPassword").build();

            // The call runs asynchronously; AddPasswordCallback receives this listener, the owner
            // and the string form of the parameters.
            RestClient.getApiService().addPassword(commonParams.getMap())
                    .enqueue(new AddPasswordCallback(this, owner, commonParams.toString()));
        }
    }
}
