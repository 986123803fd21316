/*
 * On click, shows a progress dialog and requests all incorrect questions for the current user. The
 * reply goes to IncorrectQuestionsCallback together with the list adapter, the activity, the
 * request description and an empty list of course ids.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

public final class IncorrectQuestionsClickListener implements View.OnClickListener {
    public final ContentListAdapter adapter;

    public IncorrectQuestionsClickListener(ContentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = adapter.activity;
        // The dialog is shown before the request is queued, and nothing in this listener hides it.
        ProgressDialogHelper.show(activity);
        UserCacheManager manager = new UserCacheManager(activity);
        ArrayList courseIds = new ArrayList<>();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(manager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().getAllIncorrectQuestions(commonParams.getMap()).enqueue(new IncorrectQuestionsCallback(adapter, activity, commonParams.toString(), courseIds));
    }
}
