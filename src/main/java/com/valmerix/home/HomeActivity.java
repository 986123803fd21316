package com.valmerix.home;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.activity.MessagesClickListener;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.BottomSheetSupportBinding;
import com.valmerix.Course.DispatchingClickListener;
import com.valmerix.fragment.DiscussFeedFragment;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.fragment.StoreFragment;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.AppReminderUtil;
import com.valmerix.util.CheckForUpdatesJob;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PromptType;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.HomeViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The home hub: a drawer (side bar, binding.subtitleText) around the main content
 * (binding.titleText) with the header, four tabs (0 learn, 1 store, 2 profile, 3 feed) and the
 * bottom tab bar. The listeners, runnables and coroutines of this package do the work; this class
 * holds the state they share and wires them up.
 */
public class HomeActivity extends Hilt_HomeActivity {
    /** Action of the broadcast that tells the screens whether the network is up. */
    public static final String NETWORK_STATE_ACTION = "com.valmerix.NETWORK_STATE";

    /** Set once a full-screen prompt (upgrade, coupon, rating) was shown in this process. */
    public static PromptType permissionState;
    public static PromptType promptType;

    public MainRepository mainRepository;
    public HomeViewModel homeViewModel;
    public ActivityHomeBinding binding;
    public Activity activityContext;
    public AppUpdateManager appUpdateManager;
    private AppUpdateListener appUpdateListener;

    public AlertDialog alertDialog;
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetDialog bottomSheetDialog2;
    public Dialog dialog;

    public String lastEventName;
    public String analyticsEvent;
    public String analyticsEventName;
    public String shortCatTitle;
    public String activeTabName;
    public final DecimalFormat decimalFormat = new DecimalFormat("0.##");
    public String userId;
    public int lastLaunchFlag;
    public int sevenDayCountdown;
    public long infinityTimeLong;
    public boolean isReferralPending;
    public boolean isPopupShown;
    public boolean isCategoryPromptEnabled = true;
    public boolean isCategoryPromptShown;
    public boolean isUpgradeShown;
    public boolean isBannerHidden;

    public static Intent networkStateIntent(boolean connected) {
        Intent intent = new Intent(NETWORK_STATE_ACTION);
        intent.putExtra("isConnected", connected);
        return intent;
    }

    /**
     * Arms one offline notification: it fires delayMillis from today at hour:00 and opens the home
     * screen; typeId and name are what the publisher reports when it is shown or clicked.
     */
    public static void scheduleOfflineNotification(Context context, String typeId, String name, long delayMillis, int hour, int requestCode) {
        Intent target = new Intent(context, HomeActivity.class);
        target.putExtra("offlineNotificationClicked", true);
        Intent intent = new Intent(context, MyNotificationPublisher.class);
        intent.putExtra("intent", target);
        intent.putExtra("title", context.getString(R.string.app_name));
        intent.putExtra("text", context.getString(R.string.explore_courses));
        intent.putExtra("notification_id", requestCode);
        intent.putExtra("offlineNotificationTypeID", typeId);
        intent.putExtra("offlineNotificationName", name);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(broadcast);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + delayMillis, broadcast);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + delayMillis, broadcast);
        }
    }

    public HomeViewModel getHomeViewModel() {
        return homeViewModel;
    }

    /** The page listener reaches the view model under this name. */
    public HomeViewModel getSessionManager() {
        return homeViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        HomeViewModelFactory factory = new HomeViewModelFactory();
        factory.setRepository(mainRepository != null ? mainRepository : new MainRepository(RestClient.getApiService()));
        homeViewModel = new ViewModelProvider(this, factory).get(HomeViewModel.class);
        homeViewModel.setDefaultPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        // The category the learner joined (the join screen keeps its name), which the header, store and reminders name.
        homeViewModel.setCatNameEnrolled(homeViewModel.getDefaultPreferences().getString("catName", "0"));
        // Its id, which Learn asks courses for and the ninth start's remove-exam prompt leaves out.
        homeViewModel.setCatIdEnrolled(homeViewModel.getDefaultPreferences().getString("catId", "0"));
        homeViewModel.setStreakPreferences(getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE));
        homeViewModel.setCourseSchedulerPreferences(getSharedPreferences("course_scheduler_cache", Context.MODE_PRIVATE));
        homeViewModel.setFirebaseAnalytics(FirebaseAnalytics.getInstance(this));
        homeViewModel.setAppEventsLogger(AppEventsLogger.newLogger(this));
        homeViewModel.setLocalBroadcastManager(LocalBroadcastManager.getInstance(this));
        homeViewModel.setUserCacheManager(UserCacheManager.Companion.getInstance(this));
        homeViewModel.loadUserDataFromCache();
        // The Learn tab's plan blocks follow whether the learner's category is bought (a subscriber's).
        homeViewModel.isCatEnrolledPurchased().setValue(homeViewModel.getUserCacheManager().isSubscribed());
        appPrefs = homeViewModel.getDefaultPreferences();
        firebaseAnalytics = homeViewModel.getFirebaseAnalytics();
        hasPendingSetup = homeViewModel.getUserCacheManager().getUserData() != null
                && homeViewModel.getUserCacheManager().getUserData().isInfinityMember();
        homeViewModel.setLaunchCount(homeViewModel.getDefaultPreferences().getLong("launch_count", 0L) + 1);
        homeViewModel.getDefaultPreferences().edit().putLong("launch_count", homeViewModel.getLaunchCount()).apply();
        userId = homeViewModel.getUserCacheManager().getUserId();

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        catNameTextView = binding.titleText.headerTitle; // My Profile's collapsed header names her here
        binding.titleText.progressBar.setVisibility(View.VISIBLE);
        binding.rootView.addDrawerListener(new SideBarDrawerListener(this));

        // Header and bottom bar.
        binding.titleText.navArrow.setOnClickListener(new HomeNavClickListener(this, 3));
        binding.titleText.walletIcon.setOnClickListener(new HomeNavClickListener2(this, 1));
        binding.titleText.profileHeader.setOnClickListener(new HomeNavClickListener2(this, 0));
        binding.titleText.searchBar.setOnClickListener(new HomeStudyClickListener(this, 1));
        binding.titleText.moreIcon.setOnClickListener(new HomeSearchClickListener(this, 0));
        binding.titleText.badge.setOnClickListener(new HomeUpgradeClickListener(this, 0));
        binding.titleText.notificationBadge.setOnClickListener(new HomeUpgradeClickListener(this, 1));
        binding.titleText.upgradeBanner.setOnClickListener(new HomeNavClickListener(this, 2));
        binding.titleText.emoneyBanner.setOnClickListener(new HomeReminderListener(this, 0));

        // Side bar.
        binding.subtitleText.nonSubscriberItem.setOnClickListener(new HomeCoursesClickListener(this, 0));
        binding.subtitleText.subscriberItem.setOnClickListener(new HomeSidebarListener(this, 2));
        binding.subtitleText.extraItem.setOnClickListener(new HomeSidebarListener(this, 0));
        binding.subtitleText.subscriberExtraItem.setOnClickListener(new HomeDrawerClickListener(this, 3));
        binding.subtitleText.moreSecondItem.setOnClickListener(new HomeDrawerClickListener(this, 2));
        binding.subtitleText.moreThirdItem.setOnClickListener(new HomeMenuClickListener(this, 2));
        binding.subtitleText.moreButton.setOnClickListener(new HomeSearchClickListener(this, 1));
        binding.subtitleText.downloadSwitch.setOnClickListener(new HomeMenuClickListener(this, 3));
        binding.subtitleText.adText.setOnClickListener(new HomeMenuListener(this, 0));
        binding.subtitleText.giftView.setOnClickListener(new HomeMenuListener(this, 2));
        binding.subtitleText.moreFirstItem.setOnClickListener(new HomeMenuListener(this, 1));
        binding.subtitleText.getRoot().findViewById(R.id.studyActivityItem).setOnClickListener(new HomeInviteListener(this, 1));
        binding.subtitleText.getRoot().findViewById(R.id.messagesItem).setOnClickListener(new MessagesClickListener(this));
        binding.subtitleText.getRoot().findViewById(R.id.applyInviteItem).setOnClickListener(new HomeInviteListener(this, 0));
        binding.titleText.getRoot().findViewById(R.id.savedListIcon).setOnClickListener(new HomeSearchClickListener(this, 2));

        // Back asks before leaving: the exit sheet's continue opens my library, quit closes the app.
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitSheet();
            }
        });

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        HomeNetworkCallback networkCallback = new HomeNetworkCallback(this);
        homeViewModel.setNetworkCallback(networkCallback);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);

        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateListener = new AppUpdateListener(this);
        appUpdateManager.registerListener(appUpdateListener);

        new ClearUnlimitedAccessCoroutine(this).run();
        new HomeStreakNotificationScheduler(this).schedule();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new AdvertisingIdCoroutine(this).run(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new CountryCodeCoroutine(this).run(continuation));
        // The server checks that this device is one the account may use (a refused one is signed out).
        AppReminderUtil.checkDeviceRestriction(this, homeViewModel.getFirebaseAnalytics());
        // The store is asked for an update once a day (the job stores the day it asked).
        Calendar today = Calendar.getInstance();
        if (appPrefs.getInt("updateCheckYY", 0) != today.get(Calendar.YEAR) || appPrefs.getInt("updateCheckDD", 0) != today.get(Calendar.DAY_OF_YEAR)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new CheckForUpdatesJob(this, appPrefs, today, binding.rootView).run(continuation));
        }

        // The pager and header are set up once the first frame is drawn.
        new Handler(Looper.getMainLooper()).post(new HomeUpgradeRunnable(this, 1));
        new Handler(Looper.getMainLooper()).postDelayed(new NightToastRunnable(this, 1), 2000);
        new Handler(Looper.getMainLooper()).postDelayed(new SevenDayChallengeRunnable(this, 1), 4000);

        // Opened with a class group's invite link: its token names the group, which the join sheet shows.
        if (getIntent().getData() != null) {
            authToken = getIntent().getData().getLastPathSegment();
            CommonParams params = new CommonParams.Builder().add(userId, "token").add("YOUR_API_KEY", "apiKey").add(authToken, "inviteToken").build();
            RestClient.getApiService().getClassInfoByToken(params.getMap()).enqueue(new ClassInfoResolver(this, params.toString()));
        }
    }

    /** Fills the pager with the four tabs and hooks the tab bar to it. */
    public void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(new LearnFragmentNew(), new StoreFragment(),
                new ProfileFragment(), new DiscussFeedFragment()));
        // Home made anew (night mode, a recreate): the pager shows the tabs the fragment manager kept
        // (tag "f" + position), and the tab listener scrolls the adapter's, so the adapter holds those.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment kept = getSupportFragmentManager().findFragmentByTag("f" + i);
            if (kept != null) {
                fragments.set(i, kept);
            }
        }
        List<String> titles = Arrays.asList(getString(R.string.learn), getString(R.string.store),
                getString(R.string.my_profile), getString(R.string.discuss));
        binding.titleText.viewPager.setAdapter(new HomeTabsAdapter(this, fragments, titles));
        binding.titleText.viewPager.setOffscreenPageLimit(fragments.size());
        binding.titleText.viewPager.registerOnPageChangeCallback(new HomePageChangeListener(this));
        ImageView[] icons = new ImageView[titles.size()];
        new TabLayoutMediator(binding.titleText.tabButton, binding.titleText.viewPager, (tab, position) -> {
            tab.setText(titles.get(position));
            // The tab shows its title; the icons are only the targets of the selection animations.
            icons[position] = new ImageView(this);
        }).attach();
        binding.titleText.tabButton.addOnTabSelectedListener(new HomeTabSelectionListener(this, icons[3], icons[1], icons[2], icons[0]));
        int tabIndex = getIntent().getIntExtra("tab_index", 0);
        binding.titleText.viewPager.setCurrentItem(tabIndex, false);
    }

    /** Shows the category title and the user's e-money in the header. */
    public void setupHeader() {
        shortCatTitle = homeViewModel.getSHortCatNAmeTitle();
        binding.titleText.headerTitle.setText(shortCatTitle);
        String currency = homeViewModel.getDefaultPreferences().getString("total_emoney_currency", "\u20b9");
        String emoney = homeViewModel.getDefaultPreferences().getString("total_emoney", "");
        if (!TextUtils.isEmpty(emoney)) {
            binding.titleText.walletAmount.setText(String.format("%s%s", currency, emoney));
            binding.titleText.tvEmoney.setText(String.format("%s%s", currency, emoney));
        }
        new ShareCodeTextCoroutine(this).run();
    }

    /** Hides the header banner. */
    public void clearBanner() {
        binding.titleText.bannerView.setVisibility(View.GONE);
        binding.titleText.bottomBanner.setVisibility(View.GONE);
    }

    public void onDiscussTabSelected() {
        CommonUtil.trackScreen(this, "Home: Feed");
        binding.titleText.tabTitleExtra.setVisibility(View.GONE);
    }

    public void showEnrolledCategoryPrompt() {
        isPopupShown = true;
        isCategoryPromptShown = true;
        // showCatRemoveAd weighs the first and last five of the learner's enrolled courses, which the Learn
        // tab loads (getCourseEnrolled), often after Home's first page is selected: it runs once they are in.
        homeViewModel.getCourseEnrolled().observe(this, new androidx.lifecycle.Observer<com.valmerix.datamodels.CourseDictionary>() {
            @Override
            public void onChanged(com.valmerix.datamodels.CourseDictionary enrolled) {
                if (enrolled == null) {
                    return;
                }
                homeViewModel.getCourseEnrolled().removeObserver(this);
                if (enrolled.getCourses() != null && enrolled.getCourses().size() >= 5) {
                    homeViewModel.showCatRemoveAd();
                }
            }
        });
    }

    public void showUpgradePopup() {
        isPopupShown = true;
        isUpgradeShown = true;
        new Handler(Looper.getMainLooper()).post(new HomeUpgradeRunnable(this, 0));
    }

    public void openPaymentScreen(String source, String loader) {
        CommonUtil.logPaymentSource(this, source);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", "0");
        bundle.putString("source", source);
        bundle.putString("loader", loader);
        Intent intent = new Intent(this, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** The support form (Need help's Support): the typed message is sent as support feedback. */
    public void showScheduleCallSheet() {
        binding.rootView.closeDrawer(GravityCompat.START);
        BottomSheetSupportBinding form = BottomSheetSupportBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(form.getRoot());
        ((View) form.tvFeedbackSubmit).setOnClickListener(new DispatchingClickListener(form, this, sheet, 5));
        sheet.show();
    }

    public void showCallScheduledDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.call_scheduled);
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(android.R.string.ok, null);
        alertDialog = builder.create();
        if (!isFinishing() && !isDestroyed()) {
            alertDialog.show();
        }
    }

    /**
     * The study reminder: the set-reminder dialog when none is set or when asked again, else the
     * reminder-set confirmation.
     */
    public void showPracticeReminderSheet(boolean reset) {
        if (reset) {
            homeViewModel.getDefaultPreferences().edit().putBoolean("study_reminder_alarm_set", false).apply();
        }
        new HomeReminderListener(this, 1).onClick(binding.getRoot());
    }

    public void updateBanckendWithNotificationPermission(boolean disabled) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(homeViewModel.getUserCacheManager().getUserId(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(disabled, "disabled");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().updateNotifications(commonParams.getMap()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // The flag is stored only when the server accepted the change.
                if (response.code() == 200) {
                    homeViewModel.getDefaultPreferences().edit().putBoolean("NOTIF_PERM_UPDATED_BACKEND", disabled).apply();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
            }
        });
    }

    public void sendAdvertiserId(String advertisingId) {
        homeViewModel.getFirebaseAnalytics().setUserProperty("advertising_id", advertisingId);
    }

    public void logAnalyticsEvents(String name, Bundle params) {
        homeViewModel.getFirebaseAnalytics().logEvent(name, params);
    }

    /** Applies a saved dark-mode choice (dark_mode_yes or dark_mode_no). */
    public void trackDarkMode(String mode) {
        homeViewModel.getFirebaseAnalytics().setUserProperty("dark_mode", mode);
        int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean currentlyDark = currentMode == Configuration.UI_MODE_NIGHT_YES;
        boolean dark = "dark_mode_yes".equalsIgnoreCase(mode);
        if (currentlyDark == dark) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ((UiModeManager) getSystemService(Context.UI_MODE_SERVICE)).setApplicationNightMode(
                    dark ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
        }
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    protected void onDestroy() {
        if (appUpdateManager != null && appUpdateListener != null) {
            appUpdateManager.unregisterListener(appUpdateListener);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            connectivityManager.unregisterNetworkCallback(homeViewModel.getNetworkCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    // Seven-day challenge and ad state the home screen's click handlers set.
    /** Minutes a day picked in the seven-day challenge popup (5, 10 or 15). */
    public int selectedChallengeTime = 5;
    /** Set once the bottom ad banner was tapped in this session. */
    public boolean isBottomAdClicked;
    // State and actions the home tabs, the side bar and their listeners use.
    public int analysisFlag;
    public int challengeMinutes;
    public int goalMinutes;
    public android.widget.TextView catNameTextView;

    /** Asks for the notification permission; the answer is reported to the backend. */
    public final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                    granted -> updateBanckendWithNotificationPermission(!granted));

    public HomeViewModel getViewModel() {
        return homeViewModel;
    }

    /** The class group invite's token from the link Home was opened with (CommonUtil.handleDeepLink), which Join sends. */
    public String authToken = "";

    public String getAuthToken() {
        return authToken;
    }
    /** Opens the payment screen again for the purchase that failed last (its stored details). */
    public void retryPayment() {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Bundle bundle = new Bundle();
        bundle.putString("catId", prefs.getString("failed_catid", ""));
        bundle.putString("catName", prefs.getString("failed_cat_name", ""));
        int bundleId = prefs.getInt("failed_bundle_id", 0);
        if (bundleId != 0) {
            bundle.putInt("bundleId", bundleId);
        }
        bundle.putString("courseId", prefs.getString("failed_courseid", ""));
        Intent intent = new Intent(this, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** The class group that an invite's congratulations opened (request 55, MultiActionClickListener2) returns here: the Feed lists the learner's groups again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscussFeedFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** The exit sheet (kept in bottomSheetDialog, which its continue and quit listeners dismiss). */
    public void showExitSheet() {
        View sheet = getLayoutInflater().inflate(R.layout.home_exit_popup, null);
        sheet.findViewById(R.id.continueButton).setOnClickListener(new HomeDrawerClickListener(this, 1));
        sheet.findViewById(R.id.quitButton).setOnClickListener(new ExitLevelQuitListener(this, 0));
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheet);
        bottomSheetDialog.show();
    }

    // The side bar's messages entry (MessagesClickListener) reads these.
    public String paymentRef = "";
    public FirebaseAnalytics firebaseAnalytics;
    public android.content.SharedPreferences appPrefs;
    /** Set for an Infinity member, whom messages take straight to the chats. */
    public boolean hasPendingSetup;

    /** Applies a friend's invite (referral) code; ApplyCouponResolver shows the server's answer when asked for. */
    public void applyInviteCode(String inviteCode, boolean showMessage) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(homeViewModel.getUserCacheManager().getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(inviteCode, "ReferralCode");
        CommonParams params = builder.build();
        RestClient.getApiService().applyReferral(params.getMap()).enqueue(new ApplyCouponResolver(this, showMessage, params.toString()));
    }
}
