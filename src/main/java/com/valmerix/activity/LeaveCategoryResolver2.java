/*
 * Handles the reply to the leave-category request, which the base resolver labels
 * "ChangeExamWithCatId_v1". On failure it shows a short toast and closes the shared progress
 * dialog. On success it flags the add/remove change, saves the returned course dictionary, and
 * restarts the home screen while finishing the class-change screen.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class LeaveCategoryResolver2 extends ResponseResolver<CourseDictionary> {
    /**
     * Supplies the preferences and receives the toast and navigation; it is separate from the
     * Activity handed to the base class.
     */
    public final ChangeAddRemoveClassActivity activity;

    public LeaveCategoryResolver2(ChangeAddRemoveClassActivity changeAddRemoveClassActivity, Activity activity2, String str) {
        super(activity2, "ChangeExamWithCatId_v1", str);
        this.activity = changeAddRemoveClassActivity;
    }

    @Override
    public final void onError(APIError error) {
        Toast.makeText(this.activity, "Failed to leave category, Try again!", Toast.LENGTH_SHORT).show();
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void success(CourseDictionary courseDictionary) {
        // The flag and the saved dictionary are both written before HomeActivity is started.
        this.activity.preferences.edit().putBoolean("IsAddRemove", true).apply();
        CommonUtil.Companion.getClass();
        CommonUtil.Companion.saveCourseDictionary(this.activity, courseDictionary, this.activity.preferences);
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.putExtra("showInfinityPopup", false);
        intent.setFlags(335577088);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
