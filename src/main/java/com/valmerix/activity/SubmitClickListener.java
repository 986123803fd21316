/*
 * Handles the create-course submit button. It first requires a designation radio button to be
 * checked, then validates the form fields in order. If every check passes, it builds a single
 * message from the course fields and designation. It then sends the request with the user's
 * details and enqueues it with a CreateCourseResolver.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class SubmitClickListener implements View.OnClickListener {
    public final CreateCourseActivity activity;

    public SubmitClickListener(CreateCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateCourseActivity activity = this.activity;
        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        if (activity.rgDesignation.getCheckedRadioButtonId() == -1) {
            new MessageDialog(activity).showDialog(null, "Please select whether you a student or a teacher", "OK", false, new DesignationDialogListener());
        } else {
            // && stops at the first failing check, in this order: name, phone, email, title,
            // qualification, message. So only the first invalid field is reported, and nothing is
            // sent.
            if (activity.validator.validateName(activity.etName) && activity.validator.validatePhone(activity.etPhone) && activity.validator.validateEmail(activity.etEmail) && activity.validator.validateRequired(activity.etTitle, "The title for the course is required") && activity.validator.validateRequired(activity.etQualification, "Your qualifications are required") && activity.validator.validateRequired(activity.etMessage, "The message is required")) {

                // Any checked ID other than rbStudent maps to "Teacher".
                String designation = activity.rgDesignation.getCheckedRadioButtonId() == R.id.rbStudent ? "Student" : "Teacher";

                // For title "Java", message "Intro", Student and qualification "MSc", this yields
                // "Title: Java\nIntro\n Student\nMSc", with a space before the designation.
                String message = "Title: " + activity.etTitle.getText().toString().trim() +
                        "\n" + activity.etMessage.getText().toString().trim() +
                        "\n " + designation +
                        "\n" + activity.etQualification.getText().toString().trim();

                CommonParams.Builder builder = new CommonParams.Builder();
                // putParam takes the value first and the key second; here the user ID is sent
                // under "token".
                builder.putParam(UserCacheManager.Companion.getInstance(activity).getUserId(), "token");
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(activity.etName.getText().toString().trim(), "UserName");
                builder.putParam(activity.etEmail.getText().toString().trim(), "emailId");
                builder.putParam(message, "message");
                builder.putParam(activity.etPhone.getText().toString().trim(), "contactNumber");

                CommonParams params = new CommonParams(builder);
                // The call runs asynchronously. The resolver receives this listener, the activity
                // and the params' string form.
                RestClient.getApiService().applyForCourseCreation(params.getMap()).enqueue(new CreateCourseResolver(this, activity, params.toString()));
            }
        }
    }
}
