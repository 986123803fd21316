/*
 * Runs a category auto-enrollment when a broadcast carrying a category id and a token arrives.
 * onReceive hands the work to CategoryEnrollTask and keeps the broadcast open with goAsync. The
 * task enrolls, refreshes the cached profile through a token login, cancels the auto-enroll
 * reminder alarm, and finishes the broadcast in onPostExecute.
 */
package com.valmerix.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class AutoEnrollReceiver extends BroadcastReceiver {
    public static final int enrollResult=0;
    public static final class CategoryEnrollTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<Context> contextRef;
        /**
         * Both come from the broadcast extras and may be empty strings, which are still sent as
         * parameters.
         */
        public final String catId, token;
        // The receiver's goAsync result, finished once the enrollment is done.
        public PendingResult pendingResult;
        public CategoryEnrollTask(Context context, String catId_, String token_) {
            catId = catId_;
            token = token_;
            contextRef = new WeakReference<>(context);
        }

        /**
         * A failed or empty enrollment response returns early, so no profile refresh or alarm
         * cancel happens; onPostExecute still runs and finishes the broadcast.
         */
        @Override
        public final Void doInBackground(Void[] voidArr) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(token,"token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam(catId, "catId");
            CommonParams commonParams = builder.build();
            try {
                Response<ApiResponse> response = RestClient.getApiService().enrollCategoryCourses(commonParams.getMap()).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {
                Context context = contextRef.get();
                Intent intent = new Intent(context, MyNotificationPublisher.class);
                intent.putExtra("offlineNotificationTypeID", "3128");
                intent.putExtra("offlineNotificationName", "OLN_AutoEnroll");
                // AlarmManager.cancel removes only an alarm whose PendingIntent has request code
                // 687 and an intent equal in action, data and target class; extras are not
                // compared.
                PendingIntent pendingIntent=PendingIntent.getBroadcast(contextRef.get(), 687, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                CommonParams.Builder loginBuilder = new CommonParams.Builder();
                loginBuilder.putParam(token, "token");
                loginBuilder.putParam("YOUR_API_KEY", "apiKey");
                // 534 is the same version number that CommonParams adds as ER_AppVersion.
                loginBuilder.putParam(534, "AppVersion");
                CommonParams loginParams = loginBuilder.build();

                Response<UserProfile> response = RestClient.getApiService().tokenLogin(loginParams.getMap()).execute();
                if (response.isSuccessful() && response.body() != null) {
                    UserProfile profile = response.body();
                    // The profile is cached only when it carries a positive user id.
                    if(profile.getUserId() > 0)
                    {
                        UserCacheManager.Companion.getInstance(contextRef.get()).saveUserData(profile);
                    }
                } else if(response.errorBody()!=null) {
                    response.errorBody().string();
                }
                // the enrollment succeeded, so the pending reminder is no longer needed
                AlarmManager alarmManager = (AlarmManager) contextRef.get().getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                }
            } catch (Exception e) {
                // Any exception here is printed, and the steps after it, including the alarm
                // cancel, are skipped.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras no task starts and goAsync is not called, so the broadcast ends at once.
        if (intent.getExtras() == null) {
            return;
        }
        String catId = intent.getExtras().getString("catId", "");
        CategoryEnrollTask task = new CategoryEnrollTask(context, catId, intent.getExtras().getString("token", ""));
        // Keeps the broadcast, and so the process, alive until the task has saved the profile
        // and cancelled the reminder.
        task.pendingResult = goAsync();
        task.execute(new Void[0]);
    }
}
