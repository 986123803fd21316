/*
 * Broadcast receiver that refreshes the cached user profile on any broadcast. It starts an
 * AsyncTask whose background step builds request parameters from the cached user ids. The task
 * then calls getUserInfo synchronously and saves the returned profile into UserCacheManager when
 * the call succeeds with a body.
 */
package com.valmerix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.lifecycle.LifecycleObserver;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class PurchasedThroughCRMLinkReceiver extends BroadcastReceiver implements LifecycleObserver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        new UserInfoFetchTask(context).execute();
    }

    public static final class UserInfoFetchTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Held weakly so a pending task does not keep the context alive on its own.
         */
        public final WeakReference<Context> contextRef;

        public UserInfoFetchTask(Context context){
            contextRef = new WeakReference<>(context);
        }
        @Override
        public Void doInBackground(Void... aVoid)
        {
            UserCacheManager.Companion cm = UserCacheManager.Companion;
            cm.getInstance(contextRef.get()).getUserId();
            CommonParams.Builder builderUserData = new CommonParams.Builder();
            builderUserData.add(cm.getInstance(contextRef.get()).getUserId(), "token");
            builderUserData.add("YOUR_API_KEY", "apiKey");
            builderUserData.add(cm.getInstance(contextRef.get()).getUserLongId(), "userid");

            CommonParams commonParams = new CommonParams(builderUserData);
            try {
                // execute blocks, which is allowed here because doInBackground runs off the main
                // thread.
                Response<UserProfile> response = RestClient.getApiService().getUserInfo(commonParams.getMap()).execute();
                // An unsuccessful code or empty body leaves the cache unchanged; exceptions are
                // printed and swallowed.
                if(response.isSuccessful() && response.body()!=null)
                {
                    UserProfile userProfile = response.body();
                    cm.getInstance(contextRef.get()).saveUserData(userProfile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
