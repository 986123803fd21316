/*
 * Handles the result delivered to an activity-result launcher by reading its result code.
 */
package com.valmerix.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    @Override
    public final void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
    }
}
