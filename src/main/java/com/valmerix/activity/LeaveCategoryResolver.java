/*
 * Handles the "ChangeExamWithCatId_v1" response that leaves a category. On error it shows a toast
 * and dismisses the progress dialog. On a non-null result it resets two preference flags, saves
 * the returned course dictionary and syncs the preferences to the content resolver. It then starts
 * HomeActivity with the infinity popup turned off.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class LeaveCategoryResolver extends ResponseResolver<CourseDictionary> {
    public final LeaveCategoryActivity activity;

    /**
     * The first activity is used for toasts, preferences and navigation. The second goes to the
     * base resolver together with the request string.
     */
    public LeaveCategoryResolver(LeaveCategoryActivity leaveCategoryActivity, LeaveCategoryActivity leaveCategoryActivity2, String str) {
        super(leaveCategoryActivity2,"ChangeExamWithCatId_v1", str);
        this.activity = leaveCategoryActivity;
    }

    @Override
    public final void onError(APIError apiError) {
        Toast.makeText(activity, "Failed to leave category, Try again!",
                Toast.LENGTH_SHORT).show();
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void success(CourseDictionary courseDictionary) {
        // A null result does nothing: no navigation, and the progress dialog is not dismissed
        // here.
        if (courseDictionary != null) {
            activity.preferences.edit().putBoolean("removeCategoryBannerShown", false).apply();
            activity.preferences.edit().putBoolean("IsAddRemove", true).apply();
            // The dictionary is written to preferences before the sync below, so the content
            // resolver receives the updated values.
            CommonUtil.Companion.saveCourseDictionary(activity, courseDictionary, activity.preferences);
            CommonUtil.Companion.syncToContentResolver(activity.preferences, activity.getContentResolver());
            // The extra below keeps the infinity popup from showing when HomeActivity opens.
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("showInfinityPopup", false);
            intent.setFlags(335577088);
            activity.startActivity(intent);
        }

    }
}
