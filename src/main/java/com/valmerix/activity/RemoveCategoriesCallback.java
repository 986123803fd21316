/*
 * Handles the answer to a category-removal request. Success syncs preferences and restarts the app
 * at the home screen; failure shows a toast and leaves the screen open.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

/**
 * The leave-category screen's changeAddRemoveCategory answer: as when a category is left from the
 * learn tab (LeaveCategoryCallback), the stored preferences are synced and the home screen starts
 * afresh with the remaining categories.
 */
public final class RemoveCategoriesCallback extends ResponseResolver<CourseDictionary> {
    public final LeaveCategoryActivity activity;

    public RemoveCategoriesCallback(LeaveCategoryActivity activity, Activity host, String params) {
        super(host, "ChangeAddRemoveCategory", params);
        this.activity = activity;
    }

    @Override
    public void success(CourseDictionary body) {
        // The progress dialog is dismissed first in both outcomes.
        ProgressDialogHelper.dismiss();
        // Preferences are synced before HomeActivity is started.
        CommonUtil.Companion.updatePreferences(PreferenceManager.getDefaultSharedPreferences(activity), activity.getContentResolver());
        Intent intent = new Intent(activity, HomeActivity.class);
        // The infinity popup is kept from showing on this restart.
        intent.putExtra("showInfinityPopup", false);
        // These flags clear the whole task, so the home screen starts as its only activity and the
        // leave-category screen cannot be returned to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onError(APIError error) {
        ProgressDialogHelper.dismiss();
        Toast.makeText(activity, "Failed to leave category, Try again!", Toast.LENGTH_SHORT).show();
    }
}
