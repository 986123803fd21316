/*
 * On a successful course-creation reply, a thank-you dialog that cannot be cancelled is shown on
 * the create-course screen and kept in the screen's dialog field. The OK button's handler is then
 * replaced; a failure only shows a short error toast.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The reply to a course-creation request (applyForCourseCreation): the user is thanked in a
 * dialog whose button (ConfirmDismissListener) opens the sample course and closes the dialog.
 */
public final class CreateCourseResolver extends ResponseResolver<ApiResponse> {
    public final SubmitClickListener listener;

    public CreateCourseResolver(SubmitClickListener listener, Activity host, String params) {
        super(host, "ApplyForCourseCreation", params);
        this.listener = listener;
    }

    @Override
    public void success(ApiResponse response) {
        CreateCourseActivity activity = listener.activity;
        // A reply can arrive after the screen is closing or gone, and a dialog cannot be shown on
        // such a window, so the thank-you is skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.dialog = new AlertDialog.Builder(activity)
                .setMessage("Thank you! Your request to create a course has been received. Our team will get in touch with you soon.")
                .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) null)
                .setCancelable(false)
                .create();
        activity.dialog.show();
        // getButton returns the button only after show(), so this must follow it. Replacing the
        // click listener here drops the default close-on-click, so only ConfirmDismissListener
        // decides when the dialog goes.
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ConfirmDismissListener(this));
    }

    @Override
    public void onError(APIError error) {
        Toast.makeText(listener.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
