/*
 * When online, sends the cached login token, the API key and the app version to the token-login
 * endpoint in the background. The reply goes to TokenLoginCallback, along with this task, the
 * Activity, the parameters as text and the cache manager.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public final class TokenLoginTask extends AsyncTask<Void, Void, Void> {
    /**
     * This strong field keeps the Activity reachable for as long as the task is referenced,
     * alongside the weak one.
     */
    public final Activity activity;
    public final WeakReference<Activity> activityRef;

    public TokenLoginTask(Activity context) {
        this.activityRef = new WeakReference<>(context);
        this.activity = context;
    }

    @Override
    public final Void doInBackground(Void... voids) {

        if (CommonUtil.Companion.isOnline(this.activity) && this.activityRef != null && this.activityRef.get() != null) {
            UserCacheManager cacheManager = new UserCacheManager((Context) this.activityRef.get());
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(cacheManager.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(534, "AppVersion");
            CommonParams params = new CommonParams(builder);
            Call<UserProfile> call = RestClient.getApiService().tokenLogin(params.getMap());
           // enqueue returns at once and the callback runs later, so doInBackground finishes
           // before the reply arrives.
           call.enqueue(new TokenLoginCallback(this, this.activity, params.toString(), cacheManager));
        }
        return null;
    }



}
