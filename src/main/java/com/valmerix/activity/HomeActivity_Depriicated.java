package com.valmerix.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.EditProfileReminder;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PromptType;
import com.valmerix.util.UserCacheManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The former home screen. Nothing starts it any more (home.HomeActivity took its place); the
 * listeners and resolvers written for it still read these members.
 */
public class HomeActivity_Depriicated extends BaseActivity {
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences appPrefs;
    public UserCacheManager userCacheManager;
    public Dialog alertDialog;
    public Dialog changeExamDialog;
    public Dialog loadingDialog;
    /** The home popup on screen (offer, rating, notification prompts). */
    public Dialog popupDialog;
    public String paymentRef = "";
    public String categoryName = "";
    public String categoryId = "";
    public String authToken = "";
    public String pendingSource = "";
    public String bundleTitle = "";
    public int pendingTabIndex;
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /** The popup the home screen shows at the moment, if any. */
    public static PromptType activePopupType;

    public ActivityHomeBinding binding;
    /** This screen as the plain Activity its helpers take. */
    public Activity activity = this;
    public MainRepository mainRepository;
    /** Default preferences (study reminder flags). */
    public SharedPreferences sharedPreferences;
    /** The streak cache ("streak_date"), cleared on logout. */
    public SharedPreferences cachePreferences;
    /** The quiz state, cleared on logout. */
    public SharedPreferences quizPrefs;
    public BottomSheetDialog practiceReminderSheet;
    public UserProfile userProfile;
    public boolean hasActiveSubscription;
    public boolean isInfinityUser;
    public boolean hasPendingSetup;
    public boolean hasExamSelected;
    public boolean isFirstLaunch;
    public boolean isDialogShown;
    public int bundleId;
    public int launchCount;
    /** The plan of a failed gift purchase: 1 one month, 2 one year, 3 two years. */
    public int failedPurchaseType;
    /** What is left of the Infinity offer's countdown, in milliseconds. */
    public long infinityTimeMillis;
    public String transactionId = "";
    public String bannerText = "";
    public String inviteToken = "";
    /** The analytics parameters of the purchase in progress. */
    public Bundle analyticsBundle = new Bundle();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences = appPrefs;
        cachePreferences = getSharedPreferences("pref_streak_cache", MODE_PRIVATE);
        quizPrefs = getSharedPreferences("quiz_prefs", MODE_PRIVATE);
        userCacheManager = new UserCacheManager(this);
        userProfile = userCacheManager.getUserProfile();
        launchCount = appPrefs.getInt("launch_count", 0) + 1;
        isFirstLaunch = launchCount == 1;
        appPrefs.edit().putInt("launch_count", launchCount).apply();
    }

    /** Opens the plans screen for the given source, as home.HomeActivity does. */
    public static void openPaymentScreen(HomeActivity_Depriicated activity, String source, String loader) {
        CommonUtil.logPaymentSource(activity, source);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", "0");
        bundle.putString("source", source);
        bundle.putString("loader", loader);
        bundle.putInt("bundleId", activity.bundleId);
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /** Shows the study reminder sheet; reset clears the stored reminder first. */
    public static void showPracticeReminderSheet(HomeActivity_Depriicated activity, boolean reset) {
        if (reset) {
            activity.sharedPreferences.edit().putBoolean("study_reminder_alarm_set", false).apply();
        }
        if (activity.practiceReminderSheet != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.practiceReminderSheet.show();
        }
    }

    /** Refreshes the stored user after a purchase gave access to the given courses and subjects. */
    public static void fetchUserInfo(HomeActivity_Depriicated activity, ArrayList<Object> courseIds, ArrayList<Object> subjectIds) {
        if (!CommonUtil.isNetworkAvailable(activity)) {
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey")
                .putParam(activity.userCacheManager.getUserLongId(), "userid")
                .putParam(activity.userCacheManager.getUserId(), "token");
        RestClient.getApiService().getUserInfo(new CommonParams(builder).getMap()).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful() && response.body() != null) {
                    activity.userCacheManager.saveUserData(response.body());
                    activity.userProfile = response.body();
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
            }
        });
    }

    /** The outcome of a pending purchase: a successful one is tracked and unlocks the plan. */
    public static void handleTransactionStatus(HomeActivity_Depriicated activity, boolean paymentSuccess, boolean subscriptionActive) {
        activity.hasActiveSubscription = subscriptionActive;
        if (paymentSuccess) {
            activity.trackPurchase();
        }
    }

    /** A home popup was closed; shown tells whether it had been on screen. */
    public static void onPopupDismissed(HomeActivity_Depriicated activity, boolean shown) {
        activePopupType = null;
        activity.isDialogShown = shown;
    }

    /** Logs the purchase with the analytics parameters gathered for it, and forgets it as pending. */
    public void trackPurchase() {
        firebaseAnalytics.logEvent("purchase", analyticsBundle);
        appPrefs.edit().remove("pending_transaction").apply();
    }

    /** Cancels the edit-profile reminder (the same PendingIntent AppReminderUtil schedules). */
    public void cancelProfileReminder() {
        Intent intent = new Intent(this, EditProfileReminder.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(sender);
        }
    }

    /** Applies and stores the dark-mode choice ("dark_mode_yes" or "dark_mode_no"). */
    public void applyThemeMode(String mode) {
        boolean dark = "dark_mode_yes".equalsIgnoreCase(mode);
        appPrefs.edit().putString("dark_mode", mode).apply();
        firebaseAnalytics.setUserProperty("dark_mode", mode);
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Thanks the user (message, if any) and asks for a Play Store rating. */
    public void showRatingDialog(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (message != null) {
            builder.setTitle(message);
        }
        builder.setMessage("Enjoying the app? Please rate us on the Play Store.");
        builder.setPositiveButton("Rate now", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()))));
        builder.setNegativeButton("Later", null);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /** The exam's short name: its first word, e.g. "SSC CGL 2024" gives "SSC". */
    public String shortExamName(String examName) {
        if (TextUtils.isEmpty(examName)) {
            return "";
        }
        return examName.trim().split("\\s+")[0];
    }

    /** The exam's name as a banner title, e.g. "ssc cgl" gives "SSC CGL Preparation". */
    public String formatExamTitle(String examName) {
        if (TextUtils.isEmpty(examName)) {
            return "";
        }
        return examName.trim().toUpperCase() + " Preparation";
    }

    /** Sends an invite (referral) code; fromInvite tells it came from the invite dialog. */
    public void applyCoupon(String code, boolean fromInvite) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(code, "ReferralCode");
        builder.add(categoryId, "categoryId");
        builder.add(bundleId, "bundleId");
        RestClient.getApiService().applyReferral(builder.build().getMap()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (fromInvite && changeExamDialog != null && changeExamDialog.isShowing()) {
                        changeExamDialog.dismiss();
                    }
                    CommonUtil.showMessage(HomeActivity_Depriicated.this, "Code applied");
                } else {
                    CommonUtil.showMessage(HomeActivity_Depriicated.this, "Invalid code");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtil.showMessage(HomeActivity_Depriicated.this, "Something went wrong. Please try again!");
            }
        });
    }

    /** Tells the backend whether notifications are off, as home.HomeActivity does. */
    public void updateBanckendWithNotificationPermission(boolean disabled) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(disabled, "disabled");
        RestClient.getApiService().updateNotifications(new CommonParams(builder).getMap()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.code() == 200) {
                    appPrefs.edit().putBoolean("NOTIF_PERM_UPDATED_BACKEND", disabled).apply();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
            }
        });
    }

    /** Asks the user to turn notifications on, opening the app's notification settings. */
    public void showNotificationPermissionDialog(String title, String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Enable", (dialog, which) -> {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null));
            }
            startActivity(intent);
        });
        builder.setNegativeButton("Not now", null);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /** The in-app update of this screen; its Snackbar action (handleClick) installs the update. */
    public final UpdateHandler appUpdateManager = new UpdateHandler();

    public final class UpdateHandler {
        /** Installs the downloaded update (the app restarts into it). */
        public void handleClick() {
            AppUpdateManagerFactory.create(HomeActivity_Depriicated.this).completeUpdate();
        }
    }
}
