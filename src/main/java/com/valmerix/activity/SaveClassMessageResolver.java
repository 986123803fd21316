/*
 * Closes the ask screen with RESULT_OK once the class message is saved, so the screen that opened
 * it learns of the success; a failure only shows a toast.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** The question asked from a class is posted into the class chat; the ask screen then closes. */
public final class SaveClassMessageResolver extends ResponseResolver<ApiResponse> {
    public final ForumActivity2 activity;

    public SaveClassMessageResolver(ForumActivity2 activity, Activity context, String params) {
        super(context, "SaveClassMessage", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(APIError error) {
        // The screen stays open on failure so the user can try again.
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
