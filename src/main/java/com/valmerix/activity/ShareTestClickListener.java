/*
 * Starts sharing a test result when tapped. It logs the click and shows a progress dialog, then
 * builds a CreateWebUrl request from the user's token and id, the quiz id, the category saved in
 * default preferences, and fixed type and link-type codes. The reply goes to ShareUrlCallback,
 * which hides the dialog and opens the share sheet.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class ShareTestClickListener implements View.OnClickListener {
    public final TestResultActivity testResultActivity;

    public ShareTestClickListener(TestResultActivity testResultActivity) {
        this.testResultActivity = testResultActivity;
    }

    @Override
    public void onClick(View view) {
        CommonUtil.Companion.trackClick(testResultActivity, "Test Result Top");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(testResultActivity);

        ProgressDialogHelper.show(testResultActivity, "Sharing this test...");

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(testResultActivity.userCacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(testResultActivity.quizId, "Id");
        builder.add(5, "type");
        builder.add(testResultActivity.userCacheManager.getUserId(), "userId");
        // Both category values fall back to "0" when the preferences hold none.
        builder.add(prefs.getString("catId", "0"), "catId");
        builder.add(prefs.getString("catName", "0"), "catName");
        builder.add(36, "linkType");
        CommonParams commonParams = new CommonParams(builder);

        // This listener goes to the callback so the callback can reach the result activity. The
        // request's string form is passed along with it.
        RestClient.getApiService().createWebUrl(commonParams.getMap()).enqueue(new ShareUrlCallback(this, testResultActivity, commonParams.toString()));
    }
}
