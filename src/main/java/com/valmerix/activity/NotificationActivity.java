/*
 * Shows the signed-in user's notification list: it builds the screen, fetches the list from the
 * server and adds three locally built entries (an Infinity note, a welcome note and, when flagged,
 * an app-update note). onCreate binds the views by hand, creates the fixed entries, records in
 * preferences that the screen was opened, and starts loadNotifications. loadNotifications calls
 * the server. On success it caches the raw list as JSON through a content provider via
 * insertAllCoursesAsync, rebuilds the shared notifications list and refreshes the adapter. On
 * failure it shows either the placeholder message or the offline layout, but only while the list
 * is empty.
 */
package com.valmerix.activity;

import androidx.viewbinding.ViewBindings;
import com.valmerix.home.HomeActivity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.DrawableRes2;
import com.valmerix.adapter.NotificationAdapter;
import com.valmerix.databinding.ItemGroupChatContactBinding;
import com.valmerix.databinding.NoInternetBinding2;
import com.valmerix.databinding.ToolbarBinding;
import com.valmerix.datamodels.NotificationItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.CourseDbContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Each field below is set in onCreate before loadNotifications first runs; the success callback
 * reads notifications, the three NotificationItem fields, sharedPreferences and
 * notificationAdapter.
 */
public class NotificationActivity extends BaseActivity {

    /**
     * Its fields are used under names unrelated to their content, as the casts below show:
     * userNameText holds the toolbar binding, adminText the RecyclerView and userImage the
     * placeholder binding.
     */
    public ItemGroupChatContactBinding binding;
    public ArrayList<NotificationItem> notifications;
    public NotificationAdapter notificationAdapter;
    public SharedPreferences sharedPreferences;
    public NotificationItem welcomeNotice, appUpdateNotice, infinityNotice;
    /**
     * Server items are inserted at this position, so they come before the two local entries.
     */
    public static final int DEFAULT_INDEX = 0;
    public UserCacheManager userCacheManager;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        // Each required child is looked up in turn, and id is updated before each lookup. If a
        // lookup fails, id still names the missing view for the exception at the end.
        View view = getLayoutInflater().inflate(R.layout.activity_notification, null, false);
        int id = R.id.customPlaceholder;
        View placeholderView = ViewBindings.findChildViewById(view, id);
        if (placeholderView != null) {
            NoInternetBinding2 placeholderBinding = NoInternetBinding2.bind(placeholderView);
            id = R.id.rvNotifications;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    // The RelativeLayout cast assumes activity_notification's root is a
                    // RelativeLayout; any other root type throws ClassCastException here.
                    binding = new ItemGroupChatContactBinding(0, recyclerView, rootLayout, placeholderBinding, toolbarBinding);
                    setContentView(rootLayout);

                    // The search button is hidden, but it still gets a listener, so performClick
                    // in onToolbarActionClick still opens HomeActivity.
                    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    ((ImageView) ((ToolbarBinding) binding.userNameText).searchButton).setVisibility(View.GONE);

                    ((ImageView) ((ToolbarBinding) binding.userNameText).searchButton).setOnClickListener(v -> {
                        Intent intent = new Intent(NotificationActivity.this, HomeActivity.class);
                        // Opens HomeActivity on its home tab with an empty search keyword.
                        intent.putExtra("GOTO", "TabHome");
                        intent.putExtra("SearchKeyWord", "");
                        startActivity(intent);
                    });

                    ((ToolbarBinding) binding.userNameText).titleView.setText(getString(R.string.title_activity_notification));
                    ((ToolbarBinding) binding.userNameText).backButton.setVisibility(View.VISIBLE);
                    ((ToolbarBinding) binding.userNameText).backButton.setOnClickListener(v -> finish());

                    userCacheManager = new UserCacheManager(this);
                    notifications = new ArrayList<>();
                    // The adapter holds the same list object that loadNotifications clears and
                    // refills, so notifyDataSetChanged is enough to show new contents.
                    notificationAdapter = new NotificationAdapter(this, notifications);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(NotificationActivity.this);
                    ((RecyclerView) binding.adminText).setLayoutManager(mLayoutManager);
                    ((RecyclerView) binding.adminText).setAdapter(notificationAdapter);

                    ((CardView) ((NoInternetBinding2) binding.userImage).downloadsCard).setOnClickListener(v -> startActivity(new Intent(NotificationActivity.this, OfflineContentActivity.class)));

                    // The one preferences store used for every flag and counter this activity
                    // reads or writes.
                    sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);

                    ((NoInternetBinding2) binding.userImage).tryAgainText.setOnClickListener(v -> loadNotifications());


                    String Name = CommonUtil.Companion.getUserName(this);
                    // Set on every open of this screen, whatever the load result.
                    sharedPreferences.edit().putBoolean("notification_viewed",true).apply();
                    int resId = DrawableRes2.ic_infinity_newer;
                    String description = "Infinity is a special pass that unlocks all courses under the Infinity package, remove all maximum limits and does even more than that! Want to know more? Tap on this to find out!";
                    infinityNotice = new NotificationItem("What is Brightpath Infinity?", description, "https://brightpath.example/subscription", resId);
                    String string = Name + ", Welcome to Brightpath!";
                    String welcomeMsg = "We are glad to have you become a part of one of the greatest learning community! We promise to try our best to make your learning much much better! Hope to see you happily learning forward! <br>-Team Brightpath";
                    int ids = R.drawable.ic_valmerix_80dp;
                    welcomeNotice = new NotificationItem(string, welcomeMsg, "https://brightpath.example/feedback", ids);
                    String updateMsg = getString(R.string.whats_new);
                    SpannableString spanString = new SpannableString(updateMsg);
                    spanString.setSpan(new RelativeSizeSpan(0.3f), 26, spanString.length(), 0);
                    String appMsg = spanString.toString();
                    int ide = R.drawable.ic_valmerix_80dp;
                    appUpdateNotice = new NotificationItem("App_updated", appMsg, "https://brightpath.example/feedback", ide);
                    // The key matches the list_name that insertAllCoursesAsync writes, so the view
                    // model is asked for the list this screen caches.
                    new ViewModelProvider(this).get(DiscussTabViewModel.class).loadSavedList("notification_list");
                    // Started before the mark-read request, so both network calls run at the same
                    // time.
                    loadNotifications();

                    // The default is true, so when the key has never been written the mark-read
                    // request is skipped.
                    if(!sharedPreferences.getBoolean("read_all_notifications",true)){
                        CommonParams.Builder builder = new CommonParams.Builder();
                        builder.putParam(userCacheManager.getToken(), "token");
                        builder.putParam("YOUR_API_KEY", "apiKey");
                        CommonParams commonParams = new CommonParams(builder);
                        RestClient.getApiService().markNotificationRead(commonParams.getMap())
                                .enqueue(new MarkNotificationCallback(this, NotificationActivity.this, commonParams.toString()));
                    }
                    try {
                        // Stores today's date as yyyy-MM-dd and resets the unread counter to 0.
                        // Any exception from formatting or the editor is ignored, so opening the
                        // screen never fails here.
                        sharedPreferences.edit().putString("NOTIF_OPENED_DATE",new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())).apply();
                        sharedPreferences.edit().putInt("notifications_count",0).apply();
                    }catch (Exception ignored){}
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the message names the resource
        // that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void loadNotifications(){
        // If loading is not allowed, nothing changes: no spinner and no request.
        if(!CommonUtil.Companion.canLoadData(this)) return;

        // The full-screen placeholder and spinner show only while the list is empty. A reload
        // after data arrived keeps the current items visible.
        if(notifications.size() == 0) {
            ((RelativeLayout) ((NoInternetBinding2) binding.userImage).rootScrollView).setVisibility(View.VISIBLE);
            ((NoInternetBinding2) binding.userImage).placeholderText.setText(CommonUtil.Companion.getLoadingText(this));
            ((ProgressWheel) ((NoInternetBinding2) binding.userImage).progressWheel).startSpinning();
            ((ProgressWheel) ((NoInternetBinding2) binding.userImage).progressWheel).setVisibility(View.VISIBLE);
            ((NoInternetBinding2) binding.userImage).noInternetLayout.setVisibility(View.GONE);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(userCacheManager.getToken(),"token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);
        // The anonymous resolver is built with the activity, a request label and the parameter
        // string, and its onError/success overrides update the UI.
        RestClient.getApiService().getNotifications(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<NotificationItem>>(this, "GetAllMyNotification", commonParams.toString()) {
            @Override
            public final void onError(APIError t) {
                ((ProgressWheel) ((NoInternetBinding2) binding.userImage).progressWheel).stopSpinning();
                ((ProgressWheel) ((NoInternetBinding2) binding.userImage).progressWheel).setVisibility(View.GONE);
                // With items already shown, an error just hides the placeholder and leaves the old
                // list in place.
                if (notifications == null || notifications.size() == 0) {
                    ((RelativeLayout) ((NoInternetBinding2) binding.userImage).rootScrollView).setVisibility(View.VISIBLE);
                    // No connection shows the offline layout (downloads card and try-again). Any
                    // other error puts the server message into the placeholder text instead.
                    if (t.isNoInternet()) {
                        ((NoInternetBinding2) binding.userImage).noInternetLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((NoInternetBinding2) binding.userImage).placeholderText.setText(t.getMessage());
                        ((NoInternetBinding2) binding.userImage).noInternetLayout.setVisibility(View.GONE);
                    }
                } else {
                    ((RelativeLayout) ((NoInternetBinding2) binding.userImage).rootScrollView).setVisibility(View.GONE);
                }
            }

            @Override
            public void success(ArrayList<NotificationItem> response) {
                Gson gson = new Gson();
                // The cache write is posted to the current thread's looper, so it runs after this
                // callback returns, not during it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        insertAllCoursesAsync(NotificationActivity.this, gson.toJson(response));
                    }
                });
                ((ProgressWheel) ((NoInternetBinding2) binding.userImage).progressWheel).stopSpinning();
                ((ProgressWheel) ((NoInternetBinding2) binding.userImage).progressWheel).setVisibility(View.GONE);
                // The list is rebuilt from scratch on each success, so repeated loads never
                // duplicate the local entries.
                notifications.clear();
                notifications.add(infinityNotice);
                notifications.add(welcomeNotice);
                if (response.size() != 0) {
                    // With 3 server items the list becomes [s1, s2, s3, infinity, welcome], size
                    // 5.
                    notifications.addAll(DEFAULT_INDEX, response);

                }
                // The update entry is placed by comparing the current size with a size stored the
                // first time it was shown. New server items then push it down, and it stays below
                // any items that arrived after it.
                if (sharedPreferences.getBoolean("showappupdatenoti", false)) {
                    // With no stored count the default equals the size, so the first run stores
                    // it: size 5 stores 5.
                    if (sharedPreferences.getInt("notificationsCount", notifications.size()) == notifications.size()) {
                        sharedPreferences.edit().putInt("notificationsCount", notifications.size()).apply();
                    }
                    // Worked example: stored 5 and size 5 gives index 0, the top; two more server
                    // items later give size 7, so index 2. The size is read before the update
                    // entry is added.
                    int index = notifications.size() - sharedPreferences.getInt("notificationsCount",
                                    notifications.size());
                    // If the list shrank below the stored count (size 4 vs stored 5, index -1),
                    // both keys are removed and the entry stops appearing.
                    if (index >= 0) {
                        notifications.add(index, appUpdateNotice);
                    } else {
                        sharedPreferences.edit().remove("showappupdatenoti").apply();
                        sharedPreferences.edit().remove("notificationsCount").apply();
                    }
                }

                notificationAdapter.notifyDataSetChanged();
                ((RelativeLayout) ((NoInternetBinding2) binding.userImage).rootScrollView).setVisibility(View.GONE);

            }
        });
    }

    /**
     * Saves or refreshes a single cached row named notification_list, whose list_data is the JSON
     * string passed in; list must already be serialized.
     */
    void insertAllCoursesAsync(Context context, String list) {
        try {
            // Cache the notification list as JSON under its list name.
            ContentValues values = new ContentValues();

            values.put("list_name", "notification_list");
            values.put("list_data",list);
            // Only list_name is projected because the query just checks whether the row exists.
            String[] projection = {"list_name"};
            Uri uri = Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, "notification_list");
            Cursor cursor = context.getContentResolver().query(uri, projection,  null, null, null);
            // A null cursor is also treated as missing and leads to an insert. The cursor is
            // closed before either path runs.
            boolean missing;
            try {
                missing = cursor == null || cursor.getCount() == 0;
            } finally {
                if (cursor != null) cursor.close();
            }
            if (missing) {
                    // New rows go to the base content URI, while updates target the row's own URI
                    // with no selection.
                    context.getContentResolver().insert(
                            CourseDbContract.ContentContract.CONTENT_URI,
                            values
                    );
            } else {
                context.getContentResolver().update(
                        uri,
                        values,
                        null,
                        null
                );
            }
        } catch (Exception e) {
            // Any provider failure is printed and dropped, so a failed cache write never affects
            // the screen.
            e.printStackTrace();
        }
    }


    /** The toolbar's action (its search button): the same as tapping it. */
    public void onToolbarActionClick() {
        ((ToolbarBinding) binding.userNameText).searchButton.performClick();
    }
}
