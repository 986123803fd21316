/*
 * Shows a splash screen that plays a GIF once under a rotating quote, and meanwhile sets up
 * analytics, the advertising ID, the install referrer and per-session preference flags. onCreate
 * fills the shared fields (prefs, token, userCacheManager, launchIntent, telephonyManager) and
 * starts the Glide load. routeAfterSplash runs when the GIF fails to load or its single loop ends.
 * It may start an update check and a deferred app-link fetch. It then sends signed-out users
 * (empty token) to SliderActivity after scheduling the first stored login reminder, and signed-in
 * users through a token login plus either a deep link or openEntryScreen. The advertiser ID is
 * cached under "AndroidAdvertiserId", and Clarity starts either from that cache or after
 * AdvertisingIdTask fetches it.
 */
package com.valmerix.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.android.installreferrer.api.InstallReferrerClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.asynctask.AppUpdateTask;
import com.valmerix.asynctask.TokenLoginTask;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.SplashBinding;
import com.valmerix.datamodels.LoginNotification;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.LoginReminder;
import com.valmerix.signin_signup.ui.SliderActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

public class SplashActivity extends Hilt_SplashActivity {

    public SplashBinding binding;
    /**
     * Starts null and is sent as the "referrer" parameter by sendFirstAppCall.
     */
    public String referrer = null;
    /**
     * Holds the cached user id; an empty value means signed out, which hides the title text and
     * selects the SliderActivity branch in routeAfterSplash.
     */
    public String token = "";
    public GoogleAnalytics googleAnalytics;
    public TelephonyManager telephonyManager;
    public Tracker tracker;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences prefs;
    /**
     * Kept so routeAfterSplash can read the launch URI and action after the GIF finishes.
     */
    public Intent launchIntent;
    /**
     * Read from the "logout" extra (false when absent) and passed on unchanged to SliderActivity.
     */
    public boolean logoutRequested;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        launchIntent = getIntent();
        userCacheManager = new UserCacheManager(this);
        userCacheManager.getUserData();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (userCacheManager != null) {
            token = userCacheManager.getUserId();
        }
        logoutRequested = getIntent().getBooleanExtra("logout", false);

        firebaseAnalytics.logEvent("Splash_Screen_View", null);

        googleAnalytics = GoogleAnalytics.getInstance(this);
        // The dispatch period is in seconds, so queued hits are sent every 30 minutes.
        googleAnalytics.setLocalDispatchPeriod(1800);
        tracker = googleAnalytics.newTracker("UA-XXXXXXXX-X");
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);

        prefs.getString("AndroidAdvertiserId", "");
        // With no cached ID, the ID is fetched off the main thread and Clarity is started in
        // onPostExecute; otherwise Clarity starts at once with the cached value.
        if (TextUtils.isEmpty(prefs.getString("AndroidAdvertiserId", ""))) {
            tracker.enableAdvertisingIdCollection(true);
            AdvertisingIdTask advertisingIdTask = new AdvertisingIdTask(SplashActivity.this);
            advertisingIdTask.execute();
        } else {
            initClarity(prefs.getString("AndroidAdvertiserId", ""));
        }
        // The referrer client is built only while "install_referrer" is still empty; any exception
        // from building or connecting is logged and the splash carries on.
        if (TextUtils.isEmpty(prefs.getString("install_referrer", ""))) {
            try {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
                referrerClient.startConnection(new SplashInstallReferrerListener(this, referrerClient));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These session flags are reset every time the splash is created.
        prefs.edit().putBoolean("first_time_discuss_open", true).apply();
        prefs.edit().putBoolean("fullBAnnerOneViewed_in_a_session", false).apply();
        prefs.edit().putInt("homeOnResumeCalledCount", 0).apply();
        prefs.edit().putBoolean("isOldPlayerAutoPlayed", false).apply();

        if (telephonyManager != null) {
            // Stored in static AppConstants fields; countryCode is later sent as "ER_CountryCode"
            // by sendFirstAppCall.
            AppConstants.simOperatorName = telephonyManager.getSimOperatorName();
            AppConstants.countryCode = telephonyManager.getNetworkCountryIso();
        }

        // Set Quotes
        String quote;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The stored index advances by one per launch and wraps to 0 after the last quote;
            // with 3 quotes and index 2, quotes[2] is shown and 0 is stored.
            int index = prefs.getInt("splash_quote_index", 0);
            String[] quotes = getResources().getStringArray(R.array.splash_quotes);
            quote = quotes[index];
            if (index == quotes.length - 1) {
                prefs.edit().putInt("splash_quote_index", 0).apply();
            } else {
                prefs.edit().putInt("splash_quote_index", index + 1).apply();
            }
        } catch (Exception e) {
            // Any failure, such as a stored index past the end of the array, throws before the
            // index is updated and shows this fixed quote instead.
            e.printStackTrace();
            quote = "Better Learning & Teaching";
        }

        ((TextView) binding.subtitleText).setText(quote);

        // If the activity is already going away, the GIF load is skipped and routing happens
        // immediately.
        if (isFinishing() || isDestroyed()) {
            routeAfterSplash();
            return;
        }
        // Routing is triggered from exactly one of two places: onLoadFailed (including the 5000 ms
        // timeout) or the end of the single animation loop.
        Glide.with(this)
                .asGif()
                .load(DrawableRes2.valmerix_gif)
                .timeout(5000)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the ImageView target.
                        routeAfterSplash();
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (TextUtils.isEmpty(token)) {
                            ((View) binding.titleText).setVisibility(View.GONE);
                        }
                        // A loop count of 1 makes onAnimationEnd fire after one play, and that
                        // callback is what moves the user on.
                        resource.setLoopCount(1);
                        resource.start();
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                routeAfterSplash();
                            }
                        });
                        // Returning false lets Glide set the drawable on the ImageView as usual.
                        return false;
                    }
                })
                .into((ImageView) binding.imageView);
    }

    /**
     * An inner task that reads the advertising ID in the background. It holds the context only
     * weakly, so a finished activity can be collected while the lookup runs.
     */
    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Context> contextRef;

        public AdvertisingIdTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public final String doInBackground(Void... unused) {
            String x = null;
            Context context = contextRef.get();
            if (context != null) {
                AdvertisingIdClient.Info idInfo = null;
                try {
                    // Any exception, for example when the ID service is unavailable, leaves idInfo
                    // null, so the task returns null.
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(contextRef.get());
                } catch (Exception e) {
                }
                if (idInfo != null) {
                    x = idInfo.getId();
                }
            }
            return x;
        }

        @Override
        public final void onPostExecute(String s) {
            // A null or empty ID stores nothing and skips Clarity, so the empty cache makes the
            // next launch try again.
            if (!TextUtils.isEmpty(s)) {
                Context context = contextRef.get();
                if (context != null) {
                    PreferenceManager.getDefaultSharedPreferences(contextRef.get()).edit()
                            .putString("AndroidAdvertiserId", s).apply();
                    initClarity(s);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Firebase and the Facebook SDK are initialized on every start; exceptions are swallowed
        // so the splash can still route.
        try {
            FirebaseApp.initializeApp(SplashActivity.this);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.sdkInitialize(getApplicationContext());
            FacebookSdk.fullyInitialize();

        } catch (Exception e) {
        }
    }

    public final void routeAfterSplash() {
        // The update check runs at most once per 86400000 ms (24 hours) since
        // "update_app_check_hit". With no stored value the default of 0 gives a huge difference,
        // so it runs.
        if (checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            long lastHitGrammar = prefs.getLong("update_app_check_hit", 0);
            long currentTime = System.currentTimeMillis();
            long timeDiffAppUpdateCheck = Math.round(currentTime - lastHitGrammar);

            if (timeDiffAppUpdateCheck >= 86400000L) {
                try {
                    new AppUpdateTask(this).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // Repeats the onStart initialization if it did not complete, because the deferred
            // app-link fetch below runs only when the SDK reports it is initialized.
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.setAutoInitEnabled(true);
                FacebookSdk.sdkInitialize(getApplicationContext());
                FacebookSdk.fullyInitialize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (FacebookSdk.isInitialized()) {
            AppLinkData.fetchDeferredAppLinkData(SplashActivity.this, appLinkData -> {
            });
        }
        if (TextUtils.isEmpty(token)) {
            // Not signed in: schedule the series of login reminder notifications once
            SharedPreferences alarmPrefs = getSharedPreferences("login_alarm_prefs", MODE_PRIVATE);
            // The flag is set below after the first scheduling, so the reminder list is built at
            // most once for this preference file.
            boolean isAlarmSet = alarmPrefs.getBoolean("login_alarm_set", false);
            if (!isAlarmSet) {
                // Both arrays need at least 18 entries (indices 0 to 17), or the lookups below
                // throw.
                String titles[] = getResources().getStringArray(R.array.login_reminder_title);
                String descriptions[] = getResources().getStringArray(R.array.login_reminder_description);
                ArrayList<LoginNotification> list = new ArrayList<>();
                // The first two reminders are relative: 10 minutes and 2 hours from now.
                list.add(new LoginNotification(titles[0], descriptions[0], System.currentTimeMillis() + 10 * 60 * 1000));

                list.add(new LoginNotification(titles[1], descriptions[1], System.currentTimeMillis() + 2 * 60 * 60 * 1000));

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                // Later reminders use a day offset plus a fixed hour, 11 or 18. Only this entry
                // zeroes minute and second. Each later setTimeInMillis resets every field, so
                // those entries keep the current minute and second. At 14:37:20 on day D, entry 2
                // fires at D+1 11:00:00 and entry 3 at D+1 18:37:20.
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                list.add(new LoginNotification(titles[2], descriptions[2], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                list.add(new LoginNotification(titles[3], descriptions[3], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                list.add(new LoginNotification(titles[4], descriptions[4], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                list.add(new LoginNotification(titles[5], descriptions[5], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 4 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                list.add(new LoginNotification(titles[6], descriptions[6], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 5 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                list.add(new LoginNotification(titles[7], descriptions[7], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 6 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                list.add(new LoginNotification(titles[8], descriptions[8], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                list.add(new LoginNotification(titles[9], descriptions[9], calendar.getTimeInMillis()));

                // Entries 10 and 11 share the same 8-day offset and differ only in hour (11 and
                // 18).
                calendar.setTimeInMillis(System.currentTimeMillis() + 8 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                list.add(new LoginNotification(titles[10], descriptions[10], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 8 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                list.add(new LoginNotification(titles[11], descriptions[11], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 9 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                list.add(new LoginNotification(titles[12], descriptions[12], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 10 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                list.add(new LoginNotification(titles[13], descriptions[13], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 11 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                list.add(new LoginNotification(titles[14], descriptions[14], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 12 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                list.add(new LoginNotification(titles[15], descriptions[15], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 13 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 18);
                list.add(new LoginNotification(titles[16], descriptions[16], calendar.getTimeInMillis()));

                calendar.setTimeInMillis(System.currentTimeMillis() + 14 * 24 * 60 * 60 * 1000);
                calendar.set(Calendar.HOUR_OF_DAY, 11);
                list.add(new LoginNotification(titles[17], descriptions[17], calendar.getTimeInMillis()));

                // The full list is saved as JSON with index 0 and the set flag; only the first
                // entry is put on an alarm here.
                alarmPrefs.edit().putString("login_alarm_notifications", new Gson().toJson(list)).apply();
                alarmPrefs.edit().putInt("login_alarm_index", 0).apply();
                alarmPrefs.edit().putBoolean("login_alarm_set", true).apply();

                LoginNotification alarm = list.get(0);
                Intent intent = new Intent(this, LoginReminder.class);
                intent.putExtra("title", alarm.getTitle());
                intent.putExtra("description", alarm.getDescription());
                PendingIntent pendingIntent;
                final int sdk_version = Build.VERSION.SDK_INT;
                if (sdk_version >= Build.VERSION_CODES.M) {
                    // FLAG_IMMUTABLE is only added from API 23. The fixed request code 334435 with
                    // FLAG_UPDATE_CURRENT means cancel and set act on one shared broadcast, whose
                    // extras are updated to this reminder.
                    pendingIntent = PendingIntent.getBroadcast(this, 334435, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(this, 334435, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                // From Android 12 exact alarms need permission; without it the alarm falls back to
                // inexact set, which the system may delay.
                if (sdk_version >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm.getTriggerTime(), pendingIntent);
                    } else {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarm.getTriggerTime(), pendingIntent);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm.getTriggerTime(), pendingIntent);
                }
            }

            if (launchIntent.getData() != null) {
                // The launch URI is kept under "clicked_link"; the signed-in deep-link path
                // removes this key.
                prefs.edit().putString("clicked_link", launchIntent.getData().toString()).apply();
            }
            Objects.toString(launchIntent.getData());
            Intent i = new Intent(this, SliderActivity.class);
            i.putExtra("logout", logoutRequested);
            startActivity(i);
            finish();
        } else {
            // An empty profile is the fallback, so the id and course checks below work even
            // without a cache manager.
            UserProfile userData = new UserProfile();
            if (userCacheManager != null) {
                userData = userCacheManager.getUserData();
            }
            UserProfile finalUserData = userData;
            firebaseAnalytics.setUserId(String.valueOf(finalUserData.getId()));
            // The token login runs in the background while navigation below continues at once.
            TokenLoginTask tokenLoginTask = new TokenLoginTask(SplashActivity.this);
            tokenLoginTask.execute();
            // A deep link is handled only for an ACTION_VIEW launch that carries a URI.
            if (Intent.ACTION_VIEW.equals(launchIntent.getAction()) && launchIntent.getData() != null) {
                String clickedLink = launchIntent.getData().toString();
                try {
                    Intent i;
                    if (!finalUserData.isCourseJoined()) {
                        i = new Intent(SplashActivity.this, JoinNewCourseActivity.class);
                    } else {
                        i = new Intent(SplashActivity.this, WebViewActivity.class);
                    }
                    // CLEAR_TASK with NEW_TASK removes this splash and any earlier screens from
                    // the task, which is why no finish() call follows on this path.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    prefs.edit().remove("clicked_link").apply();
                    // After the screen starts, the link is tracked and passed to handleDeepLink.
                    // Any exception shows a toast and opens the entry screen for the user's course
                    // state instead.
                    CommonUtil.Companion.trackDeepLink(SplashActivity.this, launchIntent.getData().toString(), token);
                    CommonUtil.Companion.handleDeepLink(launchIntent.getData(), SplashActivity.this, "");
                } catch (Exception e) {
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    if (!finalUserData.isCourseJoined()) {
                        openEntryScreen(false);
                    } else {
                        openEntryScreen(true);
                    }
                }
            } else {
                if (!finalUserData.isCourseJoined()) {
                    openEntryScreen(false);
                } else {
                    openEntryScreen(true);
                }
            }
        }
    }

    /**
     * Users without a joined course go to JoinNewCourseActivity with "back_press_disable" set;
     * others go to WebViewActivity. Either way the task is cleared and the splash finishes.
     */
    public final void openEntryScreen(boolean isAnyCourseJoined) {
        Intent i;
        if (!isAnyCourseJoined) {
            i = new Intent(SplashActivity.this, JoinNewCourseActivity.class);
            i.putExtra("back_press_disable", true);
        } else {
            i = new Intent(SplashActivity.this, WebViewActivity.class);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Reads fields that onCreate sets (telephonyManager, prefs, token), so it may only run after
     * onCreate. It sends nothing when there is no connection.
     */
    public static void sendFirstAppCall(SplashActivity activity) {
        if (CommonUtil.Companion.isConnected(activity)) {
            String carrierName = activity.telephonyManager.getNetworkOperatorName();
            String connectionType = CommonUtil.Companion.getConnectionMode(activity);
            if (activity.userCacheManager != null) {
                // Each putParam takes the value first and the key second; referrer can still be
                // null here, and androidId is empty until an advertising ID has been cached.
                CommonParams params = new CommonParams.Builder()
                        .putParam(activity.token, "token")
                        .putParam("API_KEY_PLACEHOLDER", "apiKey")
                        .putParam(activity.prefs.getString("AndroidAdvertiserId", ""), "androidId")
                        .putParam(Build.VERSION.RELEASE, "androidVersion")
                        .putParam("5.3.4_rpsc", "appVersion")
                        .putParam(carrierName, "carrierName")
                        .putParam(AppConstants.countryCode + "", "ER_CountryCode")
                        .putParam(connectionType, "connectionMode")
                        .putParam(Build.BRAND, "brand")
                        .putParam(Build.MODEL, "model")
                        .putParam(Build.MANUFACTURER, "manufacturer")
                        .putParam(activity.referrer, "referrer")
                        .build();
                // The request is queued asynchronously; its callback is labeled
                // "SaveUserData_FirstAppCall" and also receives the text form of the parameters.
                RestClient.getApiService()
                        .saveUserDataFirstCall(params.getMap())
                        .enqueue(new SaveUserDataCallback(activity, "SaveUserData_FirstAppCall", params.toString()));
            }
        }
    }

    /**
     * Starts Clarity with a fixed user id string, then sets the advertising ID as the custom user
     * id along with fixed app name and version tags.
     */
    public final void initClarity(String advertisingId) {
        ClarityConfig config = new ClarityConfig("CLARITY_PROJECT_ID");
        config.setUserId("usr_5.3.4_rpsc");
        config.setLogLevel(LogLevel.Info);
        Clarity.initialize(getApplicationContext(), config);
        Clarity.setCustomUserId(advertisingId);
        Clarity.setCustomTag("appName", "rpsc");
        Clarity.setCustomTag("appVersion", "534");
    }
}
