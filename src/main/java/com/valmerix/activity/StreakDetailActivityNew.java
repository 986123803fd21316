/*
 * Shows a learner's streak screen: a Monday-to-Sunday attendance grid for the current week, the
 * current and longest streak, learning totals, achievement badges, recommendations and a
 * leaderboard. onCreate builds the week's date keys and requests their streak data. It then
 * reconciles the streak from a locally cached row for the day before the stored streak date, and
 * asks the server for the last streak when no cached learning days exist. The reconciled counts
 * are written back to the content provider and, when online, to the server. fetchLearningStats
 * then merges local and server stats, keeping the larger values, and updateStreakViews redraws the
 * streak widgets from the activity's shared fields, while scrolling blends the status bar colour
 * and logs each section view once.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.StreakAdapter;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.ActivityStreakDetailsBinding;
import com.valmerix.databinding.LatestAchievementsBinding;
import com.valmerix.datamodels.DailyStreakData;
import com.valmerix.datamodels.LeaderboardEntry;
import com.valmerix.datamodels.StreakDate;
import com.valmerix.datamodels.StreakStats;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.util.AppReminderUtil;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * One screen whose public fields are shared state: onCreate, the network callbacks and the static
 * updateStreakViews all read and write them, so updateStreakViews draws whatever values the most
 * recent callback left behind.
 */
@SuppressLint("ApplySharedPref")
public class StreakDetailActivityNew extends BaseActivity {

    /**
     * View binding for the whole screen; it is created in onCreate before any listener or request
     * is set up, because every callback and updateStreakViews reach views through it.
     */
    public ActivityStreakDetailsBinding binding;

    public Calendar calendar;
    public GridLayoutManager gridLayoutManager;
    /**
     * Raw map from yyyy-MM-dd date strings to StreakDate objects for the shown week, filled Sunday
     * first down to Monday; as a LinkedHashMap it keeps that insertion order.
     */
    public LinkedHashMap streakDaysMap;
    public SimpleDateFormat dateFormat;
    /**
     * Lato faces loaded from assets: the bold one marks today's weekday header and a non-zero
     * streak count, the regular one a zero count.
     */
    public Typeface regularTypeface, boldTypeface;
    public StreakAdapter streakDaysAdapter;
    public UserCacheManager userCache;
    public ArrayList recommendations;
    /**
     * Current streak length in days. It starts from the cached previous-day value, moves one step
     * by the stored study duration, and may be raised by the server's streak days;
     * updateStreakViews maps it onto the week progress bar.
     */
    public int streakCount = 0;
    /**
     * Test and document totals; fetchLearningStats overwrites them only with non-empty, non-"0"
     * server values, and updateStreakViews uses 10, 50 and 100 as badge tiers.
     */
    public int totalTests = 0;
    public int totalDocs;
    /**
     * After the cached load, every update keeps the larger of this value and the candidate, so it
     * only grows.
     */
    public int longestStreak;
    /**
     * Streak badge counts copied straight from the server stats; they stay zero until that
     * response arrives and are passed on to BadgesActivity.
     */
    public int badgeCount3x, badgeCount5x, badgeCount7x;
    public String categoryName = "";
    public FirebaseAnalytics analytics;
    public static final int DEFAULT_INDEX = 0;
    public int spareCounter = 0;
    /**
     * Private preference file holding the last streak date (streak_date) and the study time
     * recorded for it in seconds (streak_duration).
     */
    public SharedPreferences streakPrefs;
    /**
     * Default preferences, read for the category name, the sign-up streak flag and its API call
     * date.
     */
    public SharedPreferences defaultPrefs;
    /**
     * One-shot flags, so each section's view event is logged at most once per activity instance,
     * however many scroll events follow.
     */
    public boolean testsViewLogged;
    public boolean docsViewLogged;
    public boolean leaderboardViewLogged;
    /**
     * Total learning days: the cached value, plus one for a qualifying day, possibly raised by the
     * server; zero here selects the server fallback in onCreate.
     */
    public int totalDays;
    /**
     * Total study time in minutes, rebuilt from zero in every fetchLearningStats call.
     */
    public long totalMinutes;

    /**
     * Builds the screen in a fixed order: binding, then preferences and caches, then the week grid
     * and its date-range request, then streak reconciliation. That last step decides whether
     * fetchLearningStats runs at once or after the server fallback answers.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // ORs the light-status-bar flag into the existing flags so dark icons are drawn; in dark
        // mode the scroll handler can later clear all flags again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityStreakDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only an intent whose source extra matches the in-app notification value, ignoring case,
        // hands its title, description and type fields to the shared notification handler; any
        // other source, or no extras at all, skips it.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.get("source") != null) {
                if (extras.get("source").toString().equalsIgnoreCase("Infinity In-App Notifications")) {
                    String title = extras.getString("notiTitle");
                    String des = extras.getString("notiDes");
                    String de = extras.getString("notificationType");
                    String ds = extras.getString("notificationTypeName");

                    CommonUtil.Companion.handleInAppNotification(StreakDetailActivityNew.this, title, des, de, ds);
                }
            }
        }


        userCache = new UserCacheManager(this);
        streakPrefs = getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
        analytics = FirebaseAnalytics.getInstance(this);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        userCache = new UserCacheManager(this);
        userCache.getUserData();
        // Falls back to "0" when no category is stored; that value is non-empty and lacks "class",
        // so it selects the study-calendar headings below.
        categoryName = defaultPrefs.getString("catName", "0");

        analytics.logEvent("StreakScr_view", null);
        streakDaysMap = new LinkedHashMap();
        // calendar is reused: first to pick today's weekday header, then reset to now and walked
        // across the week to build the grid keys.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf");
        // Seven columns, one per weekday, matching the seven keys placed in streakDaysMap below.
        gridLayoutManager = new GridLayoutManager(StreakDetailActivityNew.this, 7);
        binding.rvAttendenceDays.setLayoutManager(gridLayoutManager);
        // The grid keys and the startDate and endDate request parameters all share this pattern,
        // so they line up with each other.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Marks today's weekday header with its indicator view, the bold face and the primary
        // colour; the other six headers keep their layout styling.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {

            case Calendar.SUNDAY:
                binding.vSun.setVisibility(View.VISIBLE);
                binding.tvSun.setTypeface(boldTypeface);
                binding.tvSun.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                break;
            case Calendar.MONDAY:
                binding.vMon.setVisibility(View.VISIBLE);
                binding.tvMon.setTypeface(boldTypeface);
                binding.tvMon.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                break;
            case Calendar.TUESDAY:
                binding.vTue.setVisibility(View.VISIBLE);
                binding.tvTue.setTypeface(boldTypeface);
                binding.tvTue.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case Calendar.WEDNESDAY:
                binding.vWed.setVisibility(View.VISIBLE);
                binding.tvWed.setTypeface(boldTypeface);
                binding.tvWed.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case Calendar.THURSDAY:
                binding.vThus.setVisibility(View.VISIBLE);
                binding.tvThu.setTypeface(boldTypeface);
                binding.tvThu.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                break;
            case Calendar.FRIDAY:
                binding.vFri.setVisibility(View.VISIBLE);
                binding.tvFri.setTypeface(boldTypeface);
                binding.tvFri.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case Calendar.SATURDAY:
                binding.vSat.setVisibility(View.VISIBLE);
                binding.tvSat.setTypeface(boldTypeface);
                binding.tvSat.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                break;
        }
        // Default title, kept as is when categoryName is empty; in that case the heading keeps its
        // layout text.
        binding.tvTitle.setText(R.string.my_streaks);

        if (!TextUtils.isEmpty(categoryName)) {
            // Matches "Class" or "class" anywhere in the name; other casings such as "CLASS" fall
            // to the study-calendar branch.
            if (categoryName.contains("Class") || categoryName.contains("class")) {
                binding.tvHeading.setText(R.string.attendence);
                binding.tvTitle.setText(R.string.my_attendence);
            } else {
                binding.tvHeading.setText(R.string.study_calender);
                binding.tvTitle.setText(R.string.my_streaks);
            }
        }

        binding.ivInfo.setOnClickListener(new StreakInfoClickListener(this));
        binding.ivBackButton.setVisibility(View.VISIBLE);
        binding.ivBackButton.setOnClickListener(new StreakIconClickListener(this));
        binding.latstAchievments.testsBadge.setOnClickListener(new StreakEmptyClickListener());
        binding.latstAchievments.testsBadge.setOnClickListener(new StreakGridClickListener(this));
        binding.latstAchievments.docsBadge.setOnClickListener(new StreakDocsClickListener(this));

        recommendations = new ArrayList();

        // The adapter is handed streakDaysMap and the empty recommendations list before the week's
        // keys are put into the map below.
        streakDaysAdapter = new StreakAdapter(this, streakDaysMap, recommendations, analytics);
        binding.rvAttendenceDays.setAdapter(streakDaysAdapter);
        StreakDate streakDate = null;
        Date lastDate = null;
        streakDate = new StreakDate();
        Date now = new Date();
        calendar.setTime(now);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // 1 = Sunday, 7 = Saturday

        // Days to add to reach this week's Sunday (none on a Sunday)
        int daysToNextSunday = (8 - dayOfWeek) % 7;
        // For a Wednesday (4) this adds (8 - 4) % 7 = 4 days; for a Saturday (7) it adds 1; for a
        // Monday (2) it adds 6. The shown week therefore always ends on a Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, daysToNextSunday);
        // Now calendar points to the last day of the displayed week
        Date dateForStartStreak = calendar.getTime();
        // futureDate starts at Sunday and, once the loop ends, holds the Monday six days earlier,
        // which becomes startDate.
        Date futureDate = calendar.getTime();
        streakDate.setDate(dateFormat.format(dateForStartStreak));
        // On a Sunday no days were added, so the Sunday entry is today.
        streakDate.isToday = daysToNextSunday == 0;
        streakDaysMap.put(streakDate.getDate(), streakDate);
        // Six steps back from the Sunday give seven keys in all, one per grid column. The Sunday
        // entry is today on a Sunday; the loop entries are compared with now.
        for (int i = 0; i < 6; i++) {
            // Stepping back one day at a time crosses month and year boundaries correctly, since
            // Calendar.add adjusts the larger fields.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            futureDate = calendar.getTime();

            streakDate = new StreakDate();
            // Compares year, month and day through the deprecated Date getters, so the time of day
            // plays no part.
            if (futureDate.getMonth() == now.getMonth() &&
                    futureDate.getDate() == now.getDate() &&
                    futureDate.getYear() == now.getYear()) {
                streakDate.isToday = true; // same calendar day as today
            }
            streakDate.setDate(dateFormat.format(futureDate));
            streakDaysMap.put(streakDate.getDate(), streakDate);
            Log.d("streak_date_time", "getDateForStreaks: " + streakDate.getDate());

        }
        // The request covers the same Monday to Sunday range as the grid keys.
        String startDate = dateFormat.format(futureDate);
        String endDate = dateFormat.format(dateForStartStreak);
        CommonParams.Builder commonParamsnew = new CommonParams.Builder();
        commonParamsnew.putParam(userCache.getToken(), "token");
        commonParamsnew.putParam("YOUR_API_KEY", "apiKey");
        commonParamsnew.putParam(startDate, "startDate");
        commonParamsnew.putParam(endDate, "endDate");
        CommonParams body = new CommonParams(commonParamsnew);
        Objects.toString(calendar.getTime());
        body.getMap().toString();
        // StreakDatesResolver gets the activity and handles the reply, so the grid data arrives
        // separately from the streak reconciliation further down.
        RestClient.getApiService().getStreakDataForDates(body.getMap()).enqueue(new StreakDatesResolver(this, this, body.toString()));
        binding.latstAchievments.tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("StreakScr_badge_viewAll_click", null);
                Intent intent = new Intent(StreakDetailActivityNew.this, BadgesActivity.class);
                // The bundle under "dd" carries counts read at tap time; before fetchLearningStats
                // answers they are still the field defaults of zero.
                Bundle bundle = new Bundle();
                bundle.putInt("3x", badgeCount3x);
                bundle.putInt("5x", badgeCount5x);
                bundle.putInt("7x", badgeCount7x);
                bundle.putInt("totalTests", totalTests);
                bundle.putInt("totalDocs", totalDocs);
                intent.putExtra("dd", bundle);
                startActivity(intent);
            }
        });
        // Nested scrolling is off for the three lists inside mScroll, so the outer
        // NestedScrollView does the scrolling that drives the listener below.
        binding.rvRecommendedContent.setNestedScrollingEnabled(false);
        binding.rvRecommendedTests.setNestedScrollingEnabled(false);
        binding.rvStreakLeaderBoard.setNestedScrollingEnabled(false);

        getWindow();
        // End points of the status bar blend: colorFrom at the top of the page, finalBg from 600
        // px of scroll on.
        int colorFrom = getResources().getColor(R.color.status_bar_color);
        getResources().getColor(R.color.status_bar_color1);
        int finalBg = getResources().getColor(R.color.screen_bg_white);

        binding.mScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int i1) {
                // These checks run on every scroll event. Each one logs its event only the first
                // time its section becomes at least partly visible, and the matching flag stops
                // repeats.
                Rect scrollBounds = new Rect();
                binding.mScroll.getHitRect(scrollBounds);
                if (binding.llRecommendedContent.getLocalVisibleRect(scrollBounds) && !docsViewLogged) {
                    docsViewLogged = true;
                    analytics.logEvent("StreakScr_rec_docs_view", null);
                }
                if (binding.llRecommendedTests.getLocalVisibleRect(scrollBounds) && !testsViewLogged) {
                    testsViewLogged = true;
                    analytics.logEvent("StreakScr_rec_tests_view", null);

                }
                if (binding.rvStreakLeaderBoard.getLocalVisibleRect(scrollBounds) && !leaderboardViewLogged) {
                    leaderboardViewLogged = true;
                    analytics.logEvent("StreakScr_leaderboard_view", null);
                }
                String.valueOf(i);
                // Scroll offset is mapped linearly over 600 px. A scroll of 300 gives 0.5, which
                // is halfway between colorFrom and finalBg. Beyond 600 the fraction stays at 1.
                float offset = Math.min(1f, (float) i / 600);
                // blendARGB mixes each channel by offset: 0 gives colorFrom, 1 gives finalBg.
                int newColor = androidx.core.graphics.ColorUtils.blendARGB(colorFrom, finalBg, offset);
                Window window = getWindow();
                // Every scroll event reapplies the decor-fits setting, a transparent colour and a
                // fresh insets listener; the blended colour set at the end is the one that shows.
                androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, true);
                window.setStatusBarColor(Color.TRANSPARENT);
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new WindowInsetsPaddingListener());

                View decorView = window.getDecorView();
                // Dark icons on a light bar colour, light icons on a dark one.
                androidx.core.view.WindowCompat.getInsetsController(window, decorView)
                        .setAppearanceLightStatusBars(androidx.core.graphics.ColorUtils.calculateLuminance(newColor) > 0.5);

                window.setStatusBarColor(newColor);
                // Past 600 px the bar is already fully finalBg. In dark mode all system UI flags
                // are then cleared, which also drops the light-status-bar flag set at the top of
                // onCreate.
                if (i > 600) {
                    CommonUtil.Companion.refreshThemePreference(StreakDetailActivityNew.this);
                    if (Objects.equals(CommonUtil.Companion.getDarkModePreference(StreakDetailActivityNew.this), "DARK_MODE_YES")) {
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }

        });
        String streakDateStr = streakPrefs.getString("streak_date", "");
        try {
            // If the stored date cannot be parsed, the parse throws and control jumps straight to
            // the catch block, so no local streak row is read or written.
            lastDate = AppConstants.DATE_FORMAT.parse(streakDateStr);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(lastDate.getTime());
            // dayOfYear1 is taken before the calendar moves back, so it belongs to the stored
            // streak date itself and becomes the _id of that date's row.
            int dayOfYear1 = c.get(Calendar.DAY_OF_YEAR);
            // Day before the last streak date
            c.add(Calendar.DAY_OF_YEAR, -1);
            long dateInMillis = c.getTimeInMillis();
            Date date = new Date(dateInMillis);
            String dayKey = AppConstants.DAY_KEY_FORMAT.format(date);
            // Try to fetch cached streak data for the previous day
            Uri allRecordsUri = StreakContract.DailyStreakEntry.CONTENT_URI;
            // The previous day's row is addressed by its DAY_KEY_FORMAT key appended to the
            // content URI.
            Uri dayUri = Uri.withAppendedPath(allRecordsUri, dayKey);
            // Column order matters: the cursor reads indexes 1 to 3 below as streak count, longest
            // streak and total learning days, while index 0 is the date.
            String[] projection = {"date", "streak_count", "longest_streak", "total_learning_days"};
            Cursor cursor = getContentResolver().query(dayUri, projection, null, null, null);
            // With no row for that day the three counts keep their field values, zero on a first
            // visit, and that sends control to the server fallback.
            if (cursor != null && cursor.moveToFirst()) {
                // Load cached streak values
                streakCount = cursor.getInt(1);
                longestStreak = cursor.getInt(2);
                totalDays = cursor.getInt(3);
            }
            if (cursor != null) cursor.close();
            // Profile counts are requested on both branches, before either the fallback or the
            // local update runs.
            fetchProfileCounts();
            // Zero learning days counts as no usable cache: fetchLastStreak loads the total from
            // the server and applies the same update in its callback.
            if (totalDays == 0) {
                fetchLastStreak(dayOfYear1, projection, lastDate);
            } else {

                // Retrieve total streak duration accumulated today (in seconds)
                long duration = streakPrefs.getLong("streak_duration", 0);
                Log.d("readduration", "onCreate: " + duration);
                // This is the qualifying rule shared with fetchLastStreak: 600 seconds or more on
                // the stored date extends the streak and adds a learning day, while less resets
                // the current streak but keeps the total. A cached row of streak 4, longest 4,
                // total 10 with 720 s gives 5, 5 and 11; with 300 s it gives 0, 4 and 10.
                if (duration >= 600) {
                    streakCount++;
                    totalDays++;
                } else {
                    streakCount = 0;
                }
                // A reset leaves the longest streak at its earlier peak.
                if (streakCount > longestStreak) longestStreak = streakCount;

                // Row written for the stored streak date: its id is the day of the year, and it
                // carries the raw duration plus the updated counts.
                ContentValues values = new ContentValues();
                values.put("_id", dayOfYear1); // Use day of year as ID
                values.put("date", streakDateStr);
                values.put("duration", duration);
                values.put("streak_count", streakCount);
                values.put("longest_streak", longestStreak);
                values.put("total_learning_days", totalDays);
                // An existing row for this date is updated in place; otherwise a new row is
                // inserted at the base URI. The check cursor is closed on both paths before the
                // write.
                Uri todayUri = Uri.withAppendedPath(allRecordsUri, streakDateStr);
                // Check if record already exists for that date
                Cursor existingCursor = getContentResolver().query(todayUri, projection, null, null, null);
                if (existingCursor != null && existingCursor.getCount() != 0) {
                    existingCursor.close();
                    getContentResolver().update(todayUri, values, null, null);
                } else {
                    if (existingCursor != null) existingCursor.close();
                    getContentResolver().insert(allRecordsUri, values);
                }
                // The server copy is sent only when a network is available, so offline only the
                // provider row holds the update. saveStreakData2 reads streakCount and totalDays
                // when called, so it has to come after the update above.
                if (CommonUtil.Companion.isNetworkAvailable(StreakDetailActivityNew.this)) {
                    saveStreakData2(lastDate, duration);
                }

            }
            // A cached study day asks for the stats here; the server fallback asks for them
            // once its response has been applied. Leaderboard and recommendations follow too.
            fetchRecommendations();
            if (totalDays != 0) fetchLearningStats();
            fetchLeaderBoard();

        } catch (Exception e) {
            // Any exception from the date parse onwards lands here. All four requests are still
            // made so the screen fills from server data, with the streak fields at whatever values
            // they had reached.
            e.printStackTrace();
            fetchProfileCounts();
            fetchRecommendations();
            fetchLearningStats();
            fetchLeaderBoard();
        }
        Drawable myNewDrawable = null;
        // API level 24 and up gets the gradient background and older devices the plain variant;
        // updateStreakViews makes the same split for the reactivate card.
        if (Build.VERSION.SDK_INT >= 24) {
            myNewDrawable = ContextCompat.getDrawable(this, R.drawable.background_firstday);
        } else {
            myNewDrawable = ContextCompat.getDrawable(this, R.drawable.background_wihout_grad_streak);
        }
        ((ConstraintLayout) binding.firstDay.background).setBackground(myNewDrawable);
        ((TextView) binding.firstDay.startButton).setOnClickListener(v -> startActivity(new Intent(StreakDetailActivityNew.this, RecommendedCourseActivity.class)));
        // Both start buttons open RecommendedCourseActivity, but only this one logs an analytics
        // event first.
        binding.reactivateStreak.startButton.setOnClickListener(v -> {
            analytics.logEvent("StreakScr_startLearn_click", null);
            startActivity(new Intent(StreakDetailActivityNew.this, RecommendedCourseActivity.class));
        });
        boolean SIGNUP_FOR_STREAK;
        SIGNUP_FOR_STREAK = defaultPrefs.getBoolean("SignUpForStreak", false);
        // The first-day card shows only for users flagged at sign-up whose stored API call date is
        // within 24 hours and whose streak is still zero. At this point streakCount reflects only
        // the cached path, and updateStreakViews hides the card again once a non-zero streak
        // arrives.
        if (SIGNUP_FOR_STREAK) {
            String streak_date = defaultPrefs.getString("SAVESHAREDPREF_API_CALL_DATE", "");
            if (AppReminderUtil.isOlderThan24Hours(streak_date) || streakCount != 0) {
                ((CardView) binding.firstDay.root).setVisibility(View.GONE);
            } else {
                ((CardView) binding.firstDay.root).setVisibility(View.VISIBLE);
            }
        } else {
            ((CardView) binding.firstDay.root).setVisibility(View.GONE);
            // Stores false explicitly, since this branch runs when the key was false or missing.
            defaultPrefs.edit().putBoolean("SignUpForStreak", false).apply();
        }

        defaultPrefs.getInt("SEVEN_DAY_CHALLENGE_SELECTED_TIME", 10);
    }

    /**
     * Posts the user id and token; StreakStatsResolver handles the answer. onCreate calls this on
     * both streak paths and again in its catch block.
     */
    public final void fetchProfileCounts() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCache.getUserId(), "userId");
        builder.putParam(userCache.getToken(), "token");
        CommonParams body = new CommonParams(builder);
        RestClient.getApiService().getOtherProfileBasicCounts(body.getMap()).enqueue(new StreakStatsResolver(this, StreakDetailActivityNew.this, body.toString()));

    }

    /**
     * Server fallback used when no cached learning days exist. The parameters carry the stored
     * date's day of year, the query projection and the parsed stored date, which the callback
     * needs for the row id, the existence check and the server save. Both the success and the
     * error callback end by calling fetchLearningStats, so the stats merge sees the fallback's
     * result.
     */
    public final void fetchLastStreak(int dayOfYear1, String[] projection, Date finalLastDate) {
        CommonParams.Builder commonParamsnew = new CommonParams.Builder();
        commonParamsnew.putParam(userCache.getToken(), "token");
        commonParamsnew.putParam("YOUR_API_KEY", "apiKey");
        CommonParams body = new CommonParams(commonParamsnew);
        RestClient.getApiService().getLastStreakData(body.getMap()).enqueue(new ResponseResolver<DailyStreakData>(this, false, "LastStreakdata", body.toString()) {
            @Override
            public void success(DailyStreakData response) {
                Gson gson = new Gson();
                gson.toJson(response);

                // An empty total leaves all counts untouched and skips both writes, going straight
                // to the stats request.
                String totalStreakDays = response.getTotalDays();
                if (!TextUtils.isEmpty(totalStreakDays)) {
                    // totalDays is replaced by the server total before the 600-second rule from
                    // onCreate is applied. streakCount and longestStreak are not loaded from the
                    // server here, so they start from their current field values, zero when no
                    // cached row was found: a server total of 10 with 700 s stored gives
                    // streakCount 1, totalDays 11 and longestStreak 1.
                    totalDays = Integer.parseInt(totalStreakDays);
                    // Retrieve total streak duration accumulated today (in seconds)
                    String streak_date = streakPrefs.getString("streak_date", "");
                    long duration = streakPrefs.getLong("streak_duration", 0);
                    if (duration >= 600) { // consider as a streak day
                        streakCount++;
                        totalDays++;
                    } else {
                        streakCount = 0;
                    }
                    if (streakCount > longestStreak) longestStreak = streakCount;
                    ContentValues values = new ContentValues();
                    values.put("_id", dayOfYear1); // Use day of year as ID
                    values.put("date", streak_date);
                    values.put("duration", duration);
                    values.put("streak_count", streakCount);
                    values.put("longest_streak", longestStreak);
                    values.put("total_learning_days", totalDays);
                    Uri allRecordsUri = StreakContract.DailyStreakEntry.CONTENT_URI;
                    // Same upsert as in onCreate: update when a row for the date exists, insert
                    // otherwise.
                    Uri todayUri = Uri.withAppendedPath(allRecordsUri, streak_date);
                    // Check if record already exists for that date
                    Cursor existingCursor = getContentResolver().query(todayUri, projection, null, null, null);
                    if (existingCursor != null && existingCursor.getCount() != 0) {
                        existingCursor.close();
                        getContentResolver().update(todayUri, values, null, null);
                    } else {
                        if (existingCursor != null) existingCursor.close();
                        getContentResolver().insert(allRecordsUri, values);
                    }
                    if (CommonUtil.Companion.isNetworkAvailable(StreakDetailActivityNew.this)) {
                        saveStreakData2(finalLastDate, duration);
                    }
                }
                fetchLearningStats();

            }

            @Override
            public final void onError(APIError error) {
                // A failed fallback still requests the stats, so the views get drawn with whatever
                // local values exist.
                fetchLearningStats();
            }
        });

    }

    /**
     * Resets totalMinutes and rebuilds it from local rows, then merges the local values with the
     * server stats. Each merged value keeps the larger of the two.
     */
    public final void fetchLearningStats() {
        // Step 1: Calculate total minutes from local storage (via ContentResolver).
        Uri q = StreakContract.DailyStreakEntry.CONTENT_URI;
        String[] proj = new String[]{"duration"};
        // Reset first, because this method can run more than once and the sum below adds onto the
        // field.
        totalMinutes = 0;

        // Query the content provider for all saved streak records
        Cursor cursor = getContentResolver().query(q, proj, null, null, null);

        // A null cursor leaves totalMinutes at zero.
        if (cursor != null) {
            // Sum total watch time (in minutes) across all cached days
            while (cursor.moveToNext()) {
                // Durations are stored in seconds: they are summed first and divided by 60 once.
                // For example, rows of 90 s and 90 s give 180 / 60 = 3 minutes.
                totalMinutes += cursor.getLong(0);
            }
            totalMinutes /= 60;
            cursor.close();
        }

        // Unlike the other requests here, the stats call is an RxJava stream: it runs on the io
        // scheduler and delivers its callbacks on the main thread, where they update views.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCache.getToken(), "token");

        CommonParams body = new CommonParams(builder);
        body.toString();

        // Execute the API request
        RestClient.getApiService().getLearningStatsNew(body.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StreakStats>() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                    }

                    @Override
                    public final void onNext(StreakStats responseModel) {
                        // Handle successful API response
                        if (responseModel != null) {
                            // Compare API total watch time and local total
                            if (!TextUtils.isEmpty(responseModel.getTotalWatchTime()) && !responseModel.getTotalWatchTime().equalsIgnoreCase("0")) {
                                // Server watch time is in seconds and is converted with integer
                                // division, so 3599 becomes 59 minutes. An empty or "0" value
                                // leaves the local total in place.
                                long watchtime = Long.parseLong(responseModel.getTotalWatchTime()) / 60;
                                // Use whichever total is greater
                                if (watchtime > totalMinutes) {
                                    totalMinutes = watchtime;
                                }
                            }

                            // Step 4: Raise the longest streak to the current streak if higher
                            if (!TextUtils.isEmpty(responseModel.getCurrentStreak()) && !responseModel.getCurrentStreak().equalsIgnoreCase("0")) {
                                // Only a server current streak above the stored longest raises it,
                                // and the label is set at once; updateStreakViews sets the same
                                // label again afterwards.
                                int currentStreak = Integer.parseInt(responseModel.getCurrentStreak());
                                Log.d("currentstreak", "onNext: " + currentStreak);
                                if (currentStreak > longestStreak) {
                                    longestStreak = currentStreak;
                                    binding.tvLongestStreak.setText(responseModel.getCurrentStreak());
                                }
                            }

                            // Step 5: Sync total learning days
                            if (!TextUtils.isEmpty(responseModel.getTotalLearningDays()) && !responseModel.getTotalLearningDays().equalsIgnoreCase("0")) {
                                // Learning days follow the keep-the-larger rule, like watch time
                                // and the longest streak.
                                int learningDays = Integer.parseInt(responseModel.getTotalLearningDays());
                                if (learningDays > totalDays) {
                                    totalDays = learningDays;
                                }
                            }

                            // Step 6: Update document count
                            if (!TextUtils.isEmpty(responseModel.getTotalDocs()) && !responseModel.getTotalDocs().equalsIgnoreCase("0")) {
                                // Docs and tests are assigned outright rather than compared, but
                                // only when the server value is non-empty and not "0", so a zero
                                // reply keeps the earlier counts.
                                totalDocs = Integer.parseInt(responseModel.getTotalDocs());
                            }

                            // Step 7: Update test count
                            if (!TextUtils.isEmpty(responseModel.getTotalTests()) && !responseModel.getTotalTests().equalsIgnoreCase("0")) {
                                totalTests = Integer.parseInt(responseModel.getTotalTests());
                                // This visibility is not final: updateStreakViews runs next and
                                // hides the tests badge again when totalTests is under 10, so 7
                                // tests leave it hidden.
                                binding.latstAchievments.testsBadge.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(responseModel.getTotalDays()) && !responseModel.getTotalDays().equalsIgnoreCase("0")) {
                                Integer.parseInt(responseModel.getTotalDays());
                            }
                            if (!TextUtils.isEmpty(responseModel.getStreakDays()) && !responseModel.getStreakDays().equalsIgnoreCase("0")) {
                                // A server streak above the local one replaces it; a lower one
                                // leaves the local value alone.
                                int streakDays = Integer.parseInt(responseModel.getStreakDays());
                                if (streakDays > streakCount) streakCount = streakDays;
                            }
                            // Badge counts are taken as sent, zeros included.
                            badgeCount3x = responseModel.getBadge3xCount();
                            badgeCount5x = responseModel.getBadge5xCount();
                            badgeCount7x = responseModel.getBadge7xCount();

                            // Step 8: Update UI with all consolidated data
                            updateStreakViews(StreakDetailActivityNew.this);
                        }

                    }

                    @Override
                    public final void onError(Throwable e) {
                        // On failure the views are still drawn, from the local and cached values
                        // alone.
                        updateStreakViews(StreakDetailActivityNew.this);
                        e.getMessage();

                    }

                    @Override
                    public final void onComplete() {
                    }
                });
    }

    /**
     * Posts only the token; StreakRecommendationsResolver handles the reply, apart from the stats
     * flow.
     */
    public final void fetchRecommendations() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams body = new CommonParams(builder);
        RestClient.getApiService().getRecommendations(body.getMap()).enqueue(new StreakRecommendationsResolver(this, StreakDetailActivityNew.this, body.toString()));

    }


    /* ============================  Leaderboard RECYCLER VIEW  ============================ */

    public final void fetchLeaderBoard() {
        // Without a token no request is made and the leaderboard card keeps its layout visibility.
        if (TextUtils.isEmpty(userCache.getToken())) {
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCache.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams body = new CommonParams(builder);
        RestClient.getApiService().getStreakLeaderBoard(body.getMap()).enqueue(new ResponseResolver<ArrayList<LeaderboardEntry>>(this, false, "StreakLeaderBoard", body.toString()) {
            @Override
            public void success(ArrayList<LeaderboardEntry> response) {
                // A null or empty list hides the card.
                if (response == null || response.size() == 0) {
                    binding.cvStreakLeaderBoard.setVisibility(View.GONE);
                    return;
                }
                // A fresh layout manager and adapter are attached on every successful reply,
                // replacing any earlier list.
                binding.rvStreakLeaderBoard.setLayoutManager(new LinearLayoutManager(StreakDetailActivityNew.this));
                StreakLeaderboardAdapter adapter = new StreakLeaderboardAdapter(response);
                binding.rvStreakLeaderBoard.setAdapter(adapter);
                binding.cvStreakLeaderBoard.setVisibility(View.VISIBLE);
            }

            // Errors are ignored and the card stays as it was.
            @Override
            public final void onError(APIError error) {

            }
        });
    }

    /**
     * Static and driven only by the activity's fields: it makes no requests, only sets views.
     * Parts that this method only ever switches on, such as the milestones and the badge images,
     * stay on across later calls with smaller values.
     */
    public static void updateStreakViews(StreakDetailActivityNew activity) {
        int progress;
        // Maps 0 to 7 streak days to a fixed progress value and fills milestones 1, 3, 5 and 7
        // cumulatively as each is reached: 4 days gives 57 with milestones 1 and 3 filled. Counts
        // outside 0 to 7 hit the default and give 0.
        switch (activity.streakCount) {
            case 0:
                // A zero streak gets 2 rather than 0; only counts outside 0 to 7 give 0.
                progress = 2;
                break;

            case 1:
                progress = 20;
                activity.binding.latstAchievments.weekProgress.milestone1.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone1.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                break;
            case 2:
                progress = 32;
                activity.binding.latstAchievments.weekProgress.milestone1.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone1.setTextColor(ContextCompat.getColor(activity, R.color.white_only));

                break;
            case 3:
                progress = 47;
                activity.binding.latstAchievments.weekProgress.milestone1.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone3.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone1.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone3.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                break;

            case 4:
                progress = 57;
                activity.binding.latstAchievments.weekProgress.milestone1.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone3.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone1.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone3.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                break;
            case 5:
                progress = 71;
                activity.binding.latstAchievments.weekProgress.milestone1.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone3.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone5.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone1.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone3.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone5.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                break;
            case 6:
                progress = 82;
                activity.binding.latstAchievments.weekProgress.milestone1.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone3.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone5.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone1.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone3.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone5.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                break;
            case 7:
                progress = 100;
                activity.binding.latstAchievments.weekProgress.milestone1.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone3.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone5.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone7.setBackgroundResource(R.drawable.background_filled_number);
                activity.binding.latstAchievments.weekProgress.milestone1.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone3.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone5.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                activity.binding.latstAchievments.weekProgress.milestone7.setTextColor(ContextCompat.getColor(activity, R.color.white_only));
                break;

            default:
                progress = 0;
                break;

        }
        ((ProgressBar) activity.binding.latstAchievments.weekProgress.progressBar).setProgress(progress);
        ((TextView) activity.binding.latstAchievments.weekProgress.tvDayProgress).setText(String.format("Day " + activity.streakCount + " out of 7"));
        // With no docs and no tests the stats card and every badge view are hidden; the branches
        // below re-show parts only for a non-zero total.
        if (activity.totalDocs == 0 && activity.totalTests == 0) {
            activity.binding.cvLearningStats.setVisibility(View.GONE);
            activity.binding.latstAchievments.contentBadges.setVisibility(View.GONE);
            activity.binding.latstAchievments.testsBadge.setVisibility(View.GONE);
            activity.binding.latstAchievments.docsBadge.setVisibility(View.GONE);

        }
        // A non-zero docs total shows its count; 10 or more also shows the content badge section
        // and the docs badge. For example, 7 docs shows 7 and hides the docs badge.
        if (activity.totalDocs != 0) {
            activity.binding.tvTotalDocs.setText(String.valueOf(activity.totalDocs));
            activity.binding.tvTotalDocs.setVisibility(View.VISIBLE);
            activity.binding.tvLabelDocuments.setVisibility(View.VISIBLE);
            if (activity.totalDocs >= 10) {
                activity.binding.latstAchievments.contentBadges.setVisibility(View.VISIBLE);
                activity.binding.latstAchievments.docsBadge.setVisibility(View.VISIBLE);
            } else {
                activity.binding.latstAchievments.docsBadge.setVisibility(View.GONE);
            }
        } else {
            activity.binding.tvTotalDocs.setVisibility(View.GONE);
            activity.binding.tvTotalDocs.setText("0");
            activity.binding.tvLabelDocuments.setVisibility(View.GONE);
        }

        // Tests follow the same rule, so contentBadges is shown once either total reaches 10.
        if (activity.totalTests != 0) {
            activity.binding.tvTotalTests.setText(String.valueOf(activity.totalTests));
            activity.binding.tvTotalTests.setVisibility(View.VISIBLE);
            activity.binding.tvLabelTests.setVisibility(View.VISIBLE);
            if (activity.totalTests >= 10) {
                activity.binding.latstAchievments.contentBadges.setVisibility(View.VISIBLE);
                activity.binding.latstAchievments.testsBadge.setVisibility(View.VISIBLE);
            } else {
                activity.binding.latstAchievments.testsBadge.setVisibility(View.GONE);
            }
        } else {
            activity.binding.tvTotalTests.setText("0");
            activity.binding.tvTotalTests.setVisibility(View.GONE);
            activity.binding.tvLabelTests.setVisibility(View.GONE);
        }

        // A zero total only sets the text; the view keeps its previous visibility.
        if (activity.totalDays != 0) {
            activity.binding.tvTotalDays.setText(String.valueOf(activity.totalDays));
            activity.binding.tvTotalDays.setVisibility(View.VISIBLE);
        } else {
            activity.binding.tvTotalDays.setText("0");

        }
        // The applause layout shows when the current streak is non-zero and equals the longest.
        // Otherwise the reactivate card is shown here, but the streakCount check further down
        // hides it again for any non-zero streak, so it stays visible only for a zero streak with
        // a non-zero longest: streak 3 with longest 5 shows it here and hides it below.
        if (activity.longestStreak != 0) {
            activity.binding.tvLongestStreak.setText(String.valueOf(activity.longestStreak));
            activity.binding.tvLongestStreak.setVisibility(View.VISIBLE);
            if (activity.streakCount != 0 && activity.streakCount == activity.longestStreak) {
                ((ConstraintLayout) activity.binding.applause.root).setVisibility(View.VISIBLE);
                activity.binding.llLearningTime.setVisibility(View.VISIBLE);
                activity.binding.llTestAttempted.setVisibility(View.VISIBLE);
                activity.binding.llDocVideoViewed.setVisibility(View.GONE);
                ((CardView) activity.binding.reactivateStreak.root).setVisibility(View.GONE);
            } else {
                ((ConstraintLayout) activity.binding.applause.root).setVisibility(View.GONE);
                ((CardView) activity.binding.reactivateStreak.root).setVisibility(View.VISIBLE);
                Drawable myNewDrawable = null;
                if (Build.VERSION.SDK_INT >= 24) {
                    myNewDrawable = ContextCompat.getDrawable(activity, R.drawable.background_reactivate);
                } else {
                    myNewDrawable = ContextCompat.getDrawable(activity, R.drawable.background_wihout_grad_streak);
                }
                ((ConstraintLayout) activity.binding.reactivateStreak.background).setBackground(myNewDrawable);
                activity.binding.llLearningTime.setVisibility(View.GONE);
                activity.binding.llTestAttempted.setVisibility(View.VISIBLE);
                activity.binding.llDocVideoViewed.setVisibility(View.VISIBLE);
            }
        } else {
            activity.binding.tvLongestStreak.setText("0");

        }
        // The tier label picks the highest threshold reached, so 73 docs shows "50" with the
        // fifty-docs text. Under 10, both texts stay unchanged.
        if (activity.totalDocs >= 100) {
            activity.binding.latstAchievments.tvDocsBadgeCount.setText("100");
            activity.binding.latstAchievments.tvDocsBadgeLabel.setText(R.string.hundred_docs);
        } else if (activity.totalDocs >= 50) {
            activity.binding.latstAchievments.tvDocsBadgeCount.setText("50");
            activity.binding.latstAchievments.tvDocsBadgeLabel.setText(R.string.fifty_docs);

        } else if (activity.totalDocs >= 10) {
            activity.binding.latstAchievments.tvDocsBadgeCount.setText("10");
            activity.binding.latstAchievments.tvDocsBadgeLabel.setText(R.string.ten_docs);

        }
        // Tests use the same 100, 50 and 10 tiers.
        if (activity.totalTests >= 100) {
            activity.binding.latstAchievments.tvTestsBadgeCount.setText("100");
            activity.binding.latstAchievments.tvTestsBadgeLabel.setText(R.string.hundred_tests);

        } else if (activity.totalTests >= 50) {
            activity.binding.latstAchievments.tvTestsBadgeCount.setText("50");
            activity.binding.latstAchievments.tvTestsBadgeLabel.setText(R.string.fifty_tests);

        } else if (activity.totalTests >= 10) {
            activity.binding.latstAchievments.tvTestsBadgeCount.setText("10");
            activity.binding.latstAchievments.tvTestsBadgeLabel.setText(R.string.ten_tests);

        }
        // A non-zero streak shows the flame animation, a bold count with the red flame icon and
        // the day text, and hides the progress layout, the reactivate card and the first-day card.
        if (activity.streakCount != 0) {
            ((CardView) activity.binding.reactivateStreak.root).setVisibility(View.GONE);
            activity.binding.tvnDays.setVisibility(View.VISIBLE);
            activity.binding.fireAnimation.setAnimation(R.raw.streak_icon);
            activity.binding.fireAnimation.setVisibility(View.VISIBLE);
            activity.binding.tvStreakCount.setTypeface(activity.boldTypeface);
            activity.binding.tvStreakCount.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
            // Exactly 1 takes the singular string; any other non-zero count takes the plural.
            if (activity.streakCount == 1) {
                activity.binding.tvnDays.setText(String.valueOf(activity.streakCount));
                activity.binding.tvStreakCount.setText(activity.streakCount + " " + activity.getString(R.string.day));

            } else {
                activity.binding.tvnDays.setText(String.valueOf(activity.streakCount));
                activity.binding.tvStreakCount.setText(activity.streakCount + " " + activity.getString(R.string.days));

            }
            ((LinearLayout) activity.binding.streakProgress.progressLayout).setVisibility(View.GONE);
            ((CardView) activity.binding.firstDay.root).setVisibility(View.GONE);
            activity.binding.tvStreakCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_flame_red_24dp, 0, 0, 0);

        } else {
            // A zero streak shows 0 with the off animation started explicitly and hides the count
            // label, while still restyling it in the regular face, default colour and gray flame.
            activity.binding.tvnDays.setText(String.valueOf(activity.streakCount));
            activity.binding.tvnDays.setVisibility(View.VISIBLE);
            activity.binding.fireAnimation.setAnimation(R.raw.streak_icon_off);
            activity.binding.fireAnimation.setVisibility(View.VISIBLE);
            activity.binding.fireAnimation.playAnimation();
            activity.binding.tvStreakCount.setVisibility(View.GONE);
            activity.binding.tvStreakCount.setTypeface(activity.regularTypeface);
            activity.binding.tvStreakCount.setTextColor(ContextCompat.getColor(activity, R.color.default_textview));
            activity.binding.tvStreakCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_flame_gray_24dp, 0, 0, 0);

        }
        // Each of the three streak badges follows one rule: a positive count reveals the badge
        // section and the badge image in place of its placeholder, with the plural string above 1
        // and the singular at exactly 1, while zero shows the placeholder and "0" with the
        // singular string. This method never hides the section itself.
        if (activity.badgeCount3x > 0) {
            activity.binding.latstAchievments.streakBadges.setVisibility(View.VISIBLE);
            activity.binding.latstAchievments.placeholder3x.setVisibility(View.GONE);
            activity.binding.latstAchievments.ivBadge3x.setVisibility(View.VISIBLE);
            if (activity.badgeCount3x > 1)
                activity.binding.latstAchievments.tvCount3x.setText(activity.badgeCount3x + " " + activity.getString(R.string.times1));
            else
                activity.binding.latstAchievments.tvCount3x.setText(activity.badgeCount3x + " " + activity.getString(R.string.time1));
        } else {
            activity.binding.latstAchievments.tvCount3x.setText(0 + " " + activity.getString(R.string.time1));
            activity.binding.latstAchievments.placeholder3x.setVisibility(View.VISIBLE);

        }
        if (activity.badgeCount5x > 0) {
            activity.binding.latstAchievments.streakBadges.setVisibility(View.VISIBLE);
            activity.binding.latstAchievments.placeholder5x.setVisibility(View.GONE);
            activity.binding.latstAchievments.ivBadge5x.setVisibility(View.VISIBLE);
            if (activity.badgeCount5x > 1)
                activity.binding.latstAchievments.tvCount5x.setText(activity.badgeCount5x + " " + activity.getString(R.string.times1));
            else
                activity.binding.latstAchievments.tvCount5x.setText(activity.badgeCount5x + " " + activity.getString(R.string.time1));
        } else {
            activity.binding.latstAchievments.tvCount5x.setText(0 + " " + activity.getString(R.string.time1));
            activity.binding.latstAchievments.placeholder5x.setVisibility(View.VISIBLE);

        }
        if (activity.badgeCount7x > 0) {
            activity.binding.latstAchievments.streakBadges.setVisibility(View.VISIBLE);
            activity.binding.latstAchievments.placeholder7x.setVisibility(View.GONE);
            activity.binding.latstAchievments.ivBadge7x.setVisibility(View.VISIBLE);
            if (activity.badgeCount7x > 1)
                activity.binding.latstAchievments.tvCount7x.setText(activity.badgeCount7x + " " + activity.getString(R.string.times1));
            else
                activity.binding.latstAchievments.tvCount7x.setText(activity.badgeCount7x + " " + activity.getString(R.string.time1));
        } else {
            activity.binding.latstAchievments.tvCount7x.setText(0 + " " + activity.getString(R.string.time1));
            activity.binding.latstAchievments.placeholder7x.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds a new bottom sheet from LatestAchievementsBinding on every call; length fills the
     * count, and item both picks the wording and ends the message. An item containing "Docs"
     * (case-sensitive) sets the type text and the viewed subtitle, while anything else gets the
     * tests-attempted subtitle and keeps the type text from the layout.
     */
    public static void showCongratsSheet(StreakDetailActivityNew activity, String length, String item) {
        BottomSheetDialog bottomsheetDialog = null;
        LatestAchievementsBinding view = LatestAchievementsBinding.inflate(activity.getLayoutInflater());
        bottomsheetDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        bottomsheetDialog.setContentView((ConstraintLayout) view.root);
        ((TextView) view.tvCount).setText(length);
        if (item.contains("Docs")) {
            ((TextView) view.tvType).setText("Docs");
            view.tvSubtitle.setText(item + " " + activity.getString(R.string.viewed));

        } else {
            view.tvSubtitle.setText(item + " " + activity.getString(R.string.tests_attempted_1));
        }
        // The message joins the congratulations string, the user's name, the completion string and
        // item, so an item of "10 Docs" ends it with "10 Docs".
        String test = activity.getString(R.string.congratulations_only) + " " + CommonUtil.Companion.getUserName(activity) + "! " + activity.getString(R.string.you_have_completed) + " " + item;
        ((TextView) view.tvMessage).setText(test);
        ((TextView) view.tvDone).setOnClickListener(new SheetDismissClickListener(bottomsheetDialog));

        bottomsheetDialog.show();
    }

    /**
     * Sends one day's result to the server: the date formatted with DATE_FORMAT, the raw duration
     * in seconds as readtime, and the current streakCount and totalDays fields. Because the counts
     * come from fields, it belongs after the 600-second rule has been applied, as at both call
     * sites. The reply goes to StreakDetailActivityNew$SaveStreakResolver.
     */
    public final void saveStreakData2(Date cdate, long duration) {
        CommonParams.Builder b = new CommonParams.Builder();
        b.putParam(userCache.getToken(), "token");
        b.putParam("YOUR_API_KEY", "apiKey");
        b.putParam(AppConstants.DATE_FORMAT.format(cdate), "date");
        b.putParam(duration, "readtime");
        b.putParam(streakCount, "streakcount");
        b.putParam(totalDays, "totaldays");

        CommonParams body = new CommonParams(b);

        RestClient.getApiService().saveStreakData(body.getMap()).enqueue(new StreakDetailActivityNew$SaveStreakResolver(this, this, body.toString()));
    }

    /**
     * Turns a seconds string into whole minutes capped at 10: "750" gives 12 and returns 10, "300"
     * returns 5, "59" returns 0, and an empty or null string returns 0. A non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
     */
    public final int parseMinutesCapped(String minutes) {
        int time = 0;
        if (!TextUtils.isEmpty(minutes))
            time = Integer.parseInt(minutes) / 60;
        if (time > 10)
            return 10; // capped at 10
        else
            return time;
    }


    /* ============================  INNER CLASS for the Leaderboard DATA ============================ */
    public final class StreakLeaderboardAdapter extends RecyclerView.Adapter<StreakLeaderboardAdapter.LeaderboardViewHolder> {

        /**
         * Inner, non-static adapter, so it can use the enclosing activity for image loading and
         * strings. It keeps the server's list as given, and since row position becomes the rank,
         * the list order decides the ranking.
         */
        public final ArrayList<LeaderboardEntry> items;

        public StreakLeaderboardAdapter(ArrayList<LeaderboardEntry> data) {
            this.items = data;
        }

        @Override
        public final int getItemCount() {
            // A null list shows no rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public final void onBindViewHolder(LeaderboardViewHolder holder, int index) {
            LeaderboardEntry entry = items.get(index);

            // Rank is 1-based, so the entry at position 0 shows 1.
            holder.rankText.setText(String.valueOf(index + 1));

            // Load user image using CommonUtil helper
            CommonUtil.Companion.loadUserImage(StreakDetailActivityNew.this, holder.userImage, entry.getImageUrl(), entry.getImageUrl(), "u", true);

            holder.userName.setText(entry.getName());
            holder.totalMinutesText.setText(entry.getTotalMinutes());
            // Only the exact string "1" takes the singular day; an empty or missing count goes
            // through this branch with the plural string, like every other value.
            if (TextUtils.isEmpty(entry.getStreakCount())) {
                holder.streakCountText.setText(String.format("%s " + getString(R.string.days), entry.getStreakCount()));
            } else {
                if (!TextUtils.isEmpty(entry.getStreakCount()) && entry.getStreakCount().equals("1")) {
                    holder.streakCountText.setText(String.format("%s " + getString(R.string.day), entry.getStreakCount()));
                } else {
                    holder.streakCountText.setText(String.format("%s " + getString(R.string.days), entry.getStreakCount()));
                }

            }

        }

        @Override
        public final LeaderboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the row without attaching it, leaving that to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_streak_leaderboard, parent, false);
            return new LeaderboardViewHolder(view);
        }

        // Inner holder
        public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
            public final ImageView userImage;
            public final TextView userName, totalMinutesText, streakCountText, rankText;

            /**
             * Each row view is looked up once when the holder is made, so binding only sets
             * values.
             */
            public LeaderboardViewHolder(View itemView) {
                super(itemView);
                userImage = itemView.findViewById(R.id.ivUserImage);
                userName = itemView.findViewById(R.id.tvUserName);
                totalMinutesText = itemView.findViewById(R.id.tvTotalMinutes);
                streakCountText = itemView.findViewById(R.id.tvStreakCount);
                rankText = itemView.findViewById(R.id.tvRank);
                RelativeLayout mainLayout = itemView.findViewById(R.id.rlMainLayout);
            }
        }
    }
}
