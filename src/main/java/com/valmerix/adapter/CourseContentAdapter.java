/*
 * Displays a course's items as RecyclerView rows. Item type 1 is video, flash card or document
 * content, 2 is a test, 3 is a dynamic test and 4 is a live class. The adapter also opens the
 * unlock payment sheet and schedules reminder alarms. The constructor keeps the caller's item list
 * and derives contentPages from it. onCreateViewHolder caches each row's views; onBindViewHolder
 * styles the row, checks subscription against the cached user categories and attaches a
 * ContentItemClickListener. showPaymentSheet loads payment data from shared preferences into
 * public fields, which its option listeners read through the adapter, and scheduleContentReminder
 * sets an AlarmManager alarm that moves to the next morning inside the night window.
 */
package com.valmerix.adapter;

import com.valmerix.util.DateUtils;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.databinding.PaymentFailureCommonBinding;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.List;

/**
 * Binds each ContentItem2 in contents to one item_view_course_content row, choosing icons, labels
 * and colours from the item type, content type, premium flag and the user's cached categories.
 * Besides binding, it holds the payment details that showPaymentSheet loads for the unlock sheet's
 * listeners, and static helpers that schedule reminder alarms for a single item.
 */
public final class CourseContentAdapter extends RecyclerView.Adapter {
    public final int pageType;
    /**
     * Fixed by the constructor; onBindViewHolder compares it with "Course Screen" to choose
     * between two icon and layout schemes.
     */
    public final String screenType;
    public final String subjectId;
    public final String courseId;
    public final String categoryName;
    public final String courseName;
    public String bundleTitleMain;
    public final String groupId;
    public final boolean showUnlock;
    public String inviteToken, giftName, giftEmail, giftPhone, paymentCatId, paymentCourseId;
    /**
     * Starts false and is switched to true in onBindViewHolder once a cached category id matches
     * subjectId or courseId; nothing resets it, so every row bound afterwards keeps the unlocked
     * state.
     */
    public boolean isSubscribed;
    /**
     * Replaced by a fresh UserCacheManager on each bind, so the subscription check reads the
     * cached user data as it is at that moment.
     */
    public UserCacheManager userCache;
    /**
     * Filled by showPaymentSheet from shared preferences; the two gateway values and purchasedType
     * default to -1 when nothing is stored.
     */
    public int infinityOpenCount, phonePeGateway, gPayGateway, purchasedType, paymentOption;
    public ArrayList<String> pendingTypes = new ArrayList<>();
    /**
     * Payment sheet texts loaded by showPaymentSheet, with empty strings as defaults; finalAmount
     * must parse as a double before the sheet can show its price.
     */
    public String bundleImage, bundleEndDate, actualAmount, catName, bundleTitle, currencyType, finalAmount, currencySymbol;
    public final FirebaseAnalytics analytics;
    public final SharedPreferences prefs;
    /**
     * The list passed to the constructor, not a copy, so updateItems and the caller's own changes
     * act on the same object that getItemCount and binding read.
     */
    public final ArrayList<ContentItem2> contents;
    /**
     * Keeps at most one decimal place and drops a trailing zero: 499.0 prints as 499 and 12.3
     * stays 12.3.
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.#");
    public final Activity activity;
    /**
     * Built once in the constructor from contents; updateItems does not rebuild it, so it keeps
     * mirroring the list the adapter was created with.
     */
    public final ArrayList<ContentPageList> contentPages;
    public final CourseDetailsObject courseDetails;

    /**
     * Stores its arguments, then looks up shared preferences, the user cache and Firebase
     * Analytics before deriving contentPages. The activity is kept as the context for colours,
     * dialogs, image loading and alarms.
     */
    public CourseContentAdapter(CourseDetailsObject courseDetails, FragmentActivity context, ArrayList<ContentItem2> contentList, String subjectId, String courseId, String groupId, String categoryName, String courseName, int pageType, boolean showUnlock) {
        new Bundle();
        new Bundle();
        userCache = new UserCacheManager(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String token = userCache.getUserId();
        boolean isToken = TextUtils.isEmpty(token);
        this.activity = context;
        this.contents = contentList;
        this.subjectId = subjectId;
        this.courseId = courseId;
        this.groupId = groupId;
        this.categoryName = categoryName;
        this.courseName = courseName;
        this.screenType = "SubCourse All Live";
        this.pageType = pageType;
        this.showUnlock = showUnlock;
        this.courseDetails = courseDetails;
        this.analytics = FirebaseAnalytics.getInstance(context);

        contentPages = new ArrayList<>();
        // Quiz items (type 2) become pages carrying test duration, question count and the content
        // type "q". Type 3 items are left out. Every other type, live classes included, becomes a
        // page with its media duration, an empty question count and its own content type. Example:
        // items typed 1, 2, 3, 4 give three pages, in the order 1, 2, 4.
        for (ContentItem2 item : contentList) {
            if (item.getItemType() == 2) {
                if (!isSubscribed) {
                    contentPages.add(new ContentPageList(item.getConId(), item.getType(), item.getQuizId(), item.getTitle(), item.getTestDuration(), item.getQuestionCount(), subjectId, "q", item.getImageUrl()));
                } else {
                    contentPages.add(new ContentPageList(item.getConId(), item.getType(), item.getQuizId(), item.getTitle(), item.getTestDuration(), item.getQuestionCount(), subjectId, "q", item.getImageUrl()));
                }
            } else if (item.getItemType() != 3) {
                if (!isSubscribed) {
                    contentPages.add(new ContentPageList(item.getConId(), item.getType(), item.getQuizId(), item.getTitle(), item.getDuration(), "", subjectId, item.getContentType(), item.getImageUrl()));
                } else {
                    contentPages.add(new ContentPageList(item.getConId(), item.getType(), item.getQuizId(), item.getTitle(), item.getDuration(), "", subjectId, item.getContentType(), item.getImageUrl()));
                }
            }
        }
    }

    // Schedules a local reminder notification that reopens the given content item.
    public static void scheduleContentReminder(CourseContentAdapter adapter, Activity activity, int delayMillis, ContentItem2 item, int notificationId) {
        // The broadcast for MyNotificationPublisher carries everything as extras, including a
        // nested Intent under "intent" that names the screen the reminder points to.
        Intent intent = new Intent(activity, MyNotificationPublisher.class);
        int type = item.getItemType();
        String courseName = adapter.courseName;
        // Type 1 points to ContentDisplayActivity for content types v and c and to
        // DocViewerActivity otherwise; type 2 points to TestInstructionsActivity and type 3 to
        // TestActivity. Any other type, such as a live class (4), gets no target, title or icon,
        // only the text and id set below.
        if (type == 1) {
            Intent docIntent = new Intent(activity, DocViewerActivity.class);
            // equalsIgnoreCase means "V" and "C" also select the display activity.
            Intent contentIntent = item.getContentType().equalsIgnoreCase("v") || item.getContentType().equalsIgnoreCase("c")
                    ? new Intent(activity, ContentDisplayActivity.class) : docIntent;
            // Extras differ by branch: content reminders carry conId and the item's type, while
            // test reminders carry quizId and the adapter's courseId.
            intent.putExtra("conId", item.getConId());
            intent.putExtra("contentType", item.getType());
            intent.putExtra("intent", contentIntent);
            intent.putExtra("title", "Continue studying " + courseName);
            intent.putExtra("icon", R.drawable.document_noti);
            intent.putExtra("offlineNotificationTypeID", "3556");
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_content");
        } else {
            int itemType = item.getItemType();
            String courseId = adapter.courseId;
            if (itemType == 2) {
                Intent testIntent = new Intent(activity, TestInstructionsActivity.class);
                intent.putExtra("quizId", item.getQuizId());
                intent.putExtra("courseId", courseId);
                intent.putExtra("intent", testIntent);
                intent.putExtra("title", "Test what you learnt in " + courseName);
                intent.putExtra("icon", R.drawable.test_noti);
                intent.putExtra("offlineNotificationTypeID", "3964");
                intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
            } else if (item.getItemType() == 3) {
                Intent testIntent = new Intent(activity, TestActivity.class);
                intent.putExtra("quizId", item.getQuizId());
                intent.putExtra("courseId", courseId);
                intent.putExtra("intent", testIntent);
                intent.putExtra("title", "Test what you learnt in " + courseName);
                intent.putExtra("icon", R.drawable.test_noti);
                intent.putExtra("offlineNotificationTypeID", "3964");
                intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
            }
        }
        // Shared by every branch, so even an item type with no target still sends its title as the
        // text.
        intent.putExtra("text", item.getTitle());
        int lastId = MyNotificationPublisher.lastNotificationId;
        // notificationId is both an extra and the PendingIntent request code. A second call with
        // the same id matches the same PendingIntent, and FLAG_UPDATE_CURRENT then overwrites its
        // extras instead of creating another.
        intent.putExtra("notification_id", notificationId);
        int sdkInt = Build.VERSION.SDK_INT;
        PendingIntent broadcast;
        // From API 23 the PendingIntent is also marked immutable; apps targeting API 31 or later
        // must state mutability on every PendingIntent or creation throws.
        if (sdkInt >= 23) {
            broadcast = PendingIntent.getBroadcast(activity, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            broadcast = PendingIntent.getBroadcast(activity, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Each scheduling path below cancels the matching PendingIntent before setting it, so at
        // most one alarm per notification id stays pending.
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Calendar triggerTime = Calendar.getInstance();
        // Trigger time is now plus delayMillis; because the delay is an int, it cannot exceed
        // about 24.8 days (2^31 milliseconds).
        triggerTime.setTimeInMillis(System.currentTimeMillis() + delayMillis);
        // "HH" is the 24-hour clock, so 13:30 and 01:30 stay apart for the quiet-hours check.
        String triggerClock = new SimpleDateFormat("HH:mm:ss").format(triggerTime.getTime());
        try {
            // When DateUtils.isInNightWindow accepts the trigger clock string, the reminder moves
            // to the next morning; otherwise it fires at the computed trigger time. A
            // ParseException from that check only prints a stack trace and leaves no alarm set.
            if (DateUtils.isInNightWindow(triggerClock)) {
                // postpone to 8:00 on the next day
                Calendar nextMorning = Calendar.getInstance();
                nextMorning.getTime();
                // Counts from the current day rather than from triggerTime, and only hour and
                // minute are reset, so the current seconds and milliseconds carry over. Called at
                // 23:10:42, it fires at 08:00:42 the next day; called at 00:30 with a one-hour
                // delay, it still waits for 08:00 on the following day.
                nextMorning.add(Calendar.DAY_OF_YEAR, 1);
                nextMorning.set(Calendar.HOUR_OF_DAY, 8);
                nextMorning.set(Calendar.MINUTE, 0);
                nextMorning.getTime();
                // From API 31 exact alarms need the app to be allowed to schedule them.
                // canScheduleExactAlarms selects setExact when allowed and falls back to the
                // inexact set, which the system may defer.
                if (sdkInt >= 31) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(broadcast);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextMorning.getTimeInMillis(), broadcast);
                    } else {
                        alarmManager.cancel(broadcast);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, nextMorning.getTimeInMillis(), broadcast);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(broadcast);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextMorning.getTimeInMillis(), broadcast);
                }
            } else if (sdkInt >= 31) {
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.cancel(broadcast);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime.getTimeInMillis(), broadcast);
                } else {
                    alarmManager.cancel(broadcast);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime.getTimeInMillis(), broadcast);
                }
            } else if (alarmManager != null) {
                alarmManager.cancel(broadcast);
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime.getTimeInMillis(), broadcast);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the same layout for every row, since getItemViewType always returns 0, and stores
     * the row's views in a ContentViewHolder so binding never searches the view tree.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_course_content, parent, false);
        ContentViewHolder vh = new ContentViewHolder(v);
        vh.iconTestImage = v.findViewById(R.id.ivIconTestImage);
        vh.vidIcon = v.findViewById(R.id.rlVidIcon);
        vh.cardView = v.findViewById(R.id.mCardView);
        CardView cvUnlock = v.findViewById(R.id.cvUnlock);
        vh.contentTitle = v.findViewById(R.id.tvContentTitle);
        vh.contentType = v.findViewById(R.id.tvContentType);
        vh.questionCount = v.findViewById(R.id.tvQuestionCount);
        vh.totalTime = v.findViewById(R.id.tvTotalTime);
        vh.number = v.findViewById(R.id.tvNumber);
        TextView tvPremium = v.findViewById(R.id.tvPremium);
        vh.unlock = v.findViewById(R.id.tvUnlock);
        vh.iconImage = v.findViewById(R.id.ivIconImage);
        vh.viewedLabel = v.findViewById(R.id.tvViewed);
        vh.liveDate = v.findViewById(R.id.tvLiveDate);
        vh.liveStats = v.findViewById(R.id.llLiveStats);
        vh.contentStats = v.findViewById(R.id.llContentStats);
        vh.liveTime = v.findViewById(R.id.tvLiveTime);
        vh.liveLabel = v.findViewById(R.id.tvLive);
        vh.liveDateSubCourse = v.findViewById(R.id.tvLiveDateSubCourse);
        vh.unlockLive = v.findViewById(R.id.tvUnlockLive);
        vh.unlockDynamic = v.findViewById(R.id.tvUnlockDynamic);
        return vh;
    }
    /**
     * Styles one row in a fixed order. First come the icon, stats line and live-date labels from
     * screenType and item type, then the number and title. Next are the unlock labels from premium
     * flag and subscription, the viewed or attempted label and the type-specific stats. The click
     * listener comes last. Every branch sets visibility and colours explicitly because a recycled
     * holder keeps whatever the previous item left on it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder vh = (ContentViewHolder) holder;
        ContentItem2 currentItem = contents.get(position);
        // Handed to the click listener empty; nothing in this method adds to it.
        ArrayList<ContentPageList> downloadSubjectBottomList = new ArrayList<>();
        ContentItem2 downloadSubjectBottomContent = null;
        // The following item goes to the click listener, and the last row gets null. Example: with
        // 5 items, position 3 receives item 4, while position 4 (greater than 5 - 2) receives
        // null.
        if (contents.size() > 0) {
            if (position > contents.size() - 2) {
                downloadSubjectBottomContent = null;
            } else {
                downloadSubjectBottomContent = contents.get(position + 1);
            }
        }

        // Outside the course screen the row number is hidden, the item icon shown and the play
        // overlay off until a video type turns it back on.
        if (!screenType.equalsIgnoreCase("Course Screen")) {
            vh.number.setVisibility(View.GONE);
            vh.iconImage.setVisibility(View.VISIBLE);
            vh.vidIcon.setVisibility(View.GONE);
            // Content rows show the content stats line and hide every live-class date view.
            if (currentItem.getItemType() == 1) {
                vh.iconTestImage.setVisibility(View.GONE);
                vh.iconImage.setVisibility(View.VISIBLE);
                vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                vh.liveStats.setVisibility(View.GONE);
                vh.contentStats.setVisibility(View.VISIBLE);
                vh.liveDate.setVisibility(View.GONE);
                vh.liveDateSubCourse.setVisibility(View.GONE);
                // A non-empty content type of v or c shows the play overlay and loads the image as
                // "v"; any other non-empty value loads under its own code with the overlay hidden.
                if (!TextUtils.isEmpty(currentItem.getContentType())) {
                    if (!currentItem.getContentType().equalsIgnoreCase("v") && !currentItem.getContentType().equalsIgnoreCase("c")) {
                        vh.vidIcon.setVisibility(View.GONE);
                        CommonUtil.Companion.loadContentImage(activity, vh.iconImage, currentItem.getImageUrl(), currentItem.getThumbnailUrl(), currentItem.getContentType(), true);
                    } else {
                        vh.vidIcon.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.loadContentImage(activity, vh.iconImage, currentItem.getImageUrl(), currentItem.getThumbnailUrl(), "v", true);
                    }
                } else if (currentItem.getContentType().equalsIgnoreCase("f")) {
                    vh.vidIcon.setVisibility(View.VISIBLE);
                    CommonUtil.Companion.loadContentImage(activity, vh.iconImage, currentItem.getImageUrl(), currentItem.getThumbnailUrl(), "f", true);
                } else {
                    vh.vidIcon.setVisibility(View.GONE);
                    vh.iconImage.setImageResource(R.drawable.ic_doc_new_content_big);
                }
            } else if (currentItem.getItemType() == 2) {
                vh.vidIcon.setVisibility(View.GONE);
                vh.iconTestImage.setVisibility(View.VISIBLE);
                vh.iconImage.setVisibility(View.GONE);
                vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                vh.liveStats.setVisibility(View.GONE);
                vh.contentStats.setVisibility(View.VISIBLE);
                vh.liveDate.setVisibility(View.GONE);
                vh.liveDateSubCourse.setVisibility(View.GONE);
                vh.iconImage.setImageResource(R.drawable.ic_recom_tests);
            } else if (currentItem.getItemType() == 3) {
                vh.iconTestImage.setVisibility(View.VISIBLE);
                vh.iconImage.setVisibility(View.GONE);
                vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                vh.liveStats.setVisibility(View.GONE);
                vh.contentStats.setVisibility(View.VISIBLE);
                vh.liveDate.setVisibility(View.GONE);
                vh.liveDateSubCourse.setVisibility(View.GONE);
                vh.iconImage.setImageResource(R.drawable.ic_recom_tests);
            } else if (currentItem.getItemType() == 4) {
                vh.liveStats.setVisibility(View.VISIBLE);
                vh.contentStats.setVisibility(View.GONE);

                vh.liveDateSubCourse.setVisibility(View.VISIBLE);
                vh.liveDate.setVisibility(View.GONE);
                vh.iconImage.setVisibility(View.GONE);
                vh.iconTestImage.setVisibility(View.GONE);

                // Start dates are parsed in the US locale as month/day/year with a 12-hour clock
                // and AM/PM marker; a null or unparseable start leaves date null, and all three
                // derived labels become empty strings.
                SimpleDateFormat sdfbinutc = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                Date date = null;
                try {
                    if (currentItem.getStartDate() != null)
                        date = sdfbinutc.parse(currentItem.getStartDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // yearCal receives the two-digit day of month and day the short month name, so the
                // label below shows the month above the day. These formatters use the default
                // locale, so month names follow the device language.
                SimpleDateFormat yy = new SimpleDateFormat("dd");
                DateFormat month_name = new SimpleDateFormat("MMM");
                // hh:mm a gives a 12-hour time: in an English locale a start at 19:05 shows as
                // 07:05 PM.
                SimpleDateFormat ampm = new SimpleDateFormat("hh:mm a");
                String yearCal = date != null ? yy.format(date) : "";
                String day = date != null ? month_name.format(date) : "";
                String time = date != null ? ampm.format(date) : "";
                checkContentDate(position);
                vh.liveDateSubCourse.setText(day + "\n " + yearCal);
                // Ended classes are greyed with tag_text and say when they ended; other classes
                // show the bold live label, the start time and the blue, grey and red live
                // colours.
                if (isClassEnded(position)) {
                    vh.liveLabel.setTypeface(null, Typeface.NORMAL);
                    vh.liveLabel.setText("Live class ended at " + time);
                    vh.liveTime.setVisibility(View.GONE);
                    vh.liveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    vh.liveTime.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    vh.liveLabel.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                } else {
                    vh.liveLabel.setTypeface(Typeface.DEFAULT_BOLD);
                    vh.liveLabel.setText(R.string.live);
                    vh.liveTime.setVisibility(View.VISIBLE);
                    vh.liveTime.setText("at " + time);
                    vh.liveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                    vh.liveTime.setTextColor(ContextCompat.getColor(activity, R.color.gray_text2));
                    vh.liveLabel.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                }
            }
        } else {
            // On the course screen the test icon is hidden and the row number is hidden when the
            // item has a thumbnail or image URL; the video placeholder drawable is set first and
            // replaced below for most types.
            vh.iconTestImage.setVisibility(View.GONE);
            if ((!TextUtils.isEmpty(currentItem.getThumbnailUrl()) ||!TextUtils.isEmpty(currentItem.getImageUrl())))
                vh.number.setVisibility(View.GONE);
            vh.iconImage.setVisibility(View.VISIBLE);
            vh.vidIcon.setVisibility(View.GONE);
            vh.iconImage.setImageResource(R.drawable.icon_vimeo_video);
            // Here only v gets the play overlay and a loaded image; c and f use fixed drawables,
            // other codes load their image without the overlay, and an empty content type gets the
            // document drawable.
            if (currentItem.getItemType() == 1) {
                if (!TextUtils.isEmpty(currentItem.getContentType())) {
                    if (currentItem.getContentType().equalsIgnoreCase("v")) {
                        vh.vidIcon.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.loadContentImage(activity, vh.iconImage,currentItem.getImageUrl(),currentItem.getThumbnailUrl(),currentItem.getContentType(),true);
                    } else if (currentItem.getContentType().equalsIgnoreCase("c")) {
                        vh.vidIcon.setVisibility(View.GONE);
                        vh.iconImage.setImageResource(R.drawable.icon_vimeo_video);
                    } else if (currentItem.getContentType().equalsIgnoreCase("f")) {
                        vh.vidIcon.setVisibility(View.GONE);
                        vh.iconImage.setImageResource(R.drawable.ic_flashcard_icon);
                    } else {
                        CommonUtil.Companion.loadContentImage(activity, vh.iconImage,currentItem.getImageUrl(),currentItem.getThumbnailUrl(),currentItem.getContentType(),true);
                    }
                } else {
                    vh.vidIcon.setVisibility(View.GONE);
                    vh.iconImage.setImageResource(R.drawable.ic_doc_new_content_big);
                }
                vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                vh.liveStats.setVisibility(View.GONE);
                vh.contentStats.setVisibility(View.VISIBLE);
                vh.liveDate.setVisibility(View.GONE);
                vh.liveDateSubCourse.setVisibility(View.GONE);
            } else if (currentItem.getItemType() == 2) {
                vh.vidIcon.setVisibility(View.GONE);
                vh.iconTestImage.setVisibility(View.VISIBLE);
                vh.iconImage.setVisibility(View.GONE);
                vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                vh.liveStats.setVisibility(View.GONE);
                vh.contentStats.setVisibility(View.VISIBLE);
                vh.liveDate.setVisibility(View.GONE);
                vh.liveDateSubCourse.setVisibility(View.GONE);
            } else if (currentItem.getItemType() == 3) {
                // The dynamic test keeps the shared content icon, now showing the test drawable.
                vh.iconImage.setImageResource(R.drawable.ic_recom_tests);
                vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                vh.liveStats.setVisibility(View.GONE);
                vh.contentStats.setVisibility(View.VISIBLE);
                vh.liveDate.setVisibility(View.GONE);
                vh.liveDateSubCourse.setVisibility(View.GONE);
            } else if (currentItem.getItemType() == 4) {
                vh.number.setVisibility(View.GONE);
                vh.liveStats.setVisibility(View.VISIBLE);
                vh.contentStats.setVisibility(View.GONE);

                vh.liveDate.setVisibility(View.VISIBLE);
                vh.liveDateSubCourse.setVisibility(View.GONE);

                SimpleDateFormat sdfbinutc = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                Date date = null;
                try {
                    if (currentItem.getStartDate() != null)
                        date = sdfbinutc.parse(currentItem.getStartDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat yy = new SimpleDateFormat("dd");
                DateFormat month_name = new SimpleDateFormat("MMM");
                SimpleDateFormat ampm = new SimpleDateFormat("hh:mm a");
                String yearCal = date != null ? yy.format(date) : "";
                String day = date != null ? month_name.format(date) : "";
                String time = date != null ? ampm.format(date) : "";
                checkContentDate(position);
                vh.liveDate.setText(day + "\n " + yearCal);
                if (isClassEnded(position)) {
                    vh.liveLabel.setTypeface(null, Typeface.NORMAL);
                    vh.liveLabel.setText("Live class ended at " + time);
                    vh.liveTime.setVisibility(View.GONE);
                    vh.liveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    vh.liveTime.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    vh.liveLabel.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                    vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                } else {
                    vh.liveLabel.setTypeface(Typeface.DEFAULT_BOLD);
                    vh.liveLabel.setText(R.string.live);
                    vh.liveTime.setVisibility(View.VISIBLE);
                    vh.liveTime.setText("at " + time);
                    vh.liveDateSubCourse.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                    vh.liveTime.setTextColor(ContextCompat.getColor(activity, R.color.gray_text2));
                    vh.liveLabel.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    vh.contentTitle.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                }
            }
        }
        // First nine rows get a leading zero: position 0 shows 01., position 8 shows 09. and
        // position 9 shows 10.
        if (position + 1 <= 9)
            vh.number.setText("0" + (position + 1) + ".");
        else
            vh.number.setText((position + 1) + ".");
        vh.contentTitle.setText(currentItem.getTitle());

        // Scans the cached categories; a category whose id, as a string, equals subjectId or
        // courseId marks the user subscribed. Example: a category id of 42 matches a subjectId of
        // "42". The loop stops at the first match.
        userCache = new UserCacheManager(activity);
        if (userCache.getUserData() != null) {
            if (userCache.hasUserList()) {
                List<CategoryItem> subCourseList = userCache.getUserData().getCategories();
                for (int i = 0; i < subCourseList.size(); i++) {
                    CategoryItem item = subCourseList.get(i);
                    if (String.valueOf(item.getId()).equals(subjectId) || String.valueOf(item.getId()).equals(courseId)) {
                        isSubscribed = true;
                        break;
                    }
                }
            }
        }

        // The premium flag must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise; a value above 0 for an unsubscribed user shows both
        // unlock labels.
        if (Integer.parseInt(currentItem.getPremiumFlag()) > 0 && !isSubscribed) {
            vh.unlock.setVisibility(View.VISIBLE);
            vh.unlockLive.setVisibility(View.VISIBLE);
        } else {
            vh.unlock.setVisibility(View.GONE);
            vh.unlockLive.setVisibility(View.GONE);
        }

        // Only the exact string "1" counts as viewed; test rows may overwrite this label further
        // down.
        if (!TextUtils.isEmpty(currentItem.getViewed()) && currentItem.getViewed().equals("1")) {
            vh.viewedLabel.setVisibility(View.VISIBLE);
            vh.viewedLabel.setText(R.string.viewed);
        }else {
            vh.viewedLabel.setVisibility(View.GONE);
        }
        // Hidden for every row first, so only an unsubscribed dynamic test turns it back on.
        vh.unlockDynamic.setVisibility(View.GONE);
        // Content is labelled Video for c or v, Flash Card for f and Doc otherwise; the time line
        // appears only when a duration string is present.
        if (currentItem.getItemType() == 1) {
            vh.questionCount.setVisibility(View.GONE);
            String type = currentItem.getContentType();
            if (type.equalsIgnoreCase("c") || type.equalsIgnoreCase("v")) {
                vh.contentType.setText(R.string.video);
            } else if (type.equalsIgnoreCase("f")) {
                vh.contentType.setText(R.string.flash_Card);
            } else {
                vh.contentType.setText(R.string.doc);
            }
            if (!TextUtils.isEmpty(currentItem.getDuration())) {
                vh.totalTime.setText(currentItem.getDuration());
                vh.totalTime.setVisibility(View.VISIBLE);
            } else {
                vh.totalTime.setVisibility(View.GONE);
            }
        } else if (currentItem.getItemType() == 2) {
            vh.questionCount.setVisibility(View.VISIBLE);
            vh.questionCount.setText(currentItem.getQuestionCount() + " ques");
            // Shows minutes unless the item has no time limit or its duration string is exactly
            // "518400"; either case shows the no-time-limit text.
            if (!currentItem.isNoTimeLimit() && !currentItem.getTestDuration().equals("518400")) {
                vh.totalTime.setText(currentItem.getTestDuration() + " min");
            } else {
                vh.totalTime.setText(R.string.no_time_limit);
            }
            // An attempted test replaces the stats with the result label and an attempted tag,
            // overriding the viewed state set above.
            if (currentItem.isAttempted()) {
                vh.contentType.setText(R.string.result);
                vh.totalTime.setVisibility(View.GONE);
                vh.questionCount.setVisibility(View.GONE);
                vh.viewedLabel.setText(R.string.attempted);
                vh.viewedLabel.setVisibility(View.VISIBLE);
            } else {
                vh.contentType.setText(R.string.test);
                vh.totalTime.setVisibility(View.VISIBLE);
                vh.viewedLabel.setVisibility(View.GONE);
            }
        } else if (currentItem.getItemType() == 3) {
            vh.questionCount.setText(currentItem.getQuestionCount() + " ques");
            vh.contentType.setText(R.string.dynamic_test);
            if (isSubscribed) {
                vh.totalTime.setText(R.string.no_time_limit);
                vh.totalTime.setVisibility(View.VISIBLE);
                vh.unlockDynamic.setVisibility(View.GONE);
            } else {
                vh.totalTime.setVisibility(View.GONE);
                vh.unlockDynamic.setVisibility(View.VISIBLE);
            }
        }

        // A new listener per bind captures this row's position, current item and following item,
        // replacing the listener a recycled card held.
        ContentItemClickListener clickListener = new ContentItemClickListener(this, position, downloadSubjectBottomList, downloadSubjectBottomContent, currentItem, vh);
        vh.cardView.setOnClickListener(clickListener);
    }

    /**
     * Every row reports -1, which is RecyclerView.NO_ID, so items carry no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return -1;
    }

    /**
     * One view type for all rows; all differences between item kinds are made in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    /**
     * Compares the item's end date with now, both read with the same US pattern, where aa is the
     * same AM/PM marker as a. Now is formatted and parsed back, so it is cut to whole seconds like
     * the stored date. Returns true only when the end lies strictly before now, and an unparseable
     * end date prints a stack trace and counts as not ended. Example: an end of 06:00:00 PM
     * checked at 06:30 PM the same day returns true.
     */
    public boolean isClassEnded(int position) {
        Calendar calendar = Calendar.getInstance();
        String expireDate = contents.get(position).getEndDate();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        String currentDate = simpleDateFormat.format(calendar.getTime());

        try {
            Date d1 = simpleDateFormat.parse(currentDate);
            Date d2 = simpleDateFormat.parse(expireDate);

            if (d2 != null && d2.before(d1)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public void checkContentDate(int position) {
        Calendar calendar = Calendar.getInstance();
        String currentDate = contents.get(position).getStartDate();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        String calendarDate = simpleDateFormat.format(calendar.getTime());


        try {
            Date dateObj = simpleDateFormat.parse(calendarDate);
            Date date = simpleDateFormat.parse(currentDate);

            // the result of the comparison is not used
            if (date != null) {
                date.equals(dateObj);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain holder whose public view fields are assigned by onCreateViewHolder after construction,
     * so they stay null until that method fills them.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView contentTitle, contentType, questionCount, totalTime, number, unlock, viewedLabel;
        public TextView liveDate, liveTime, liveLabel, liveDateSubCourse;
        public TextView unlockLive, unlockDynamic;
        public ImageView iconImage, iconTestImage;
        public RelativeLayout vidIcon;
        public LinearLayout liveStats, contentStats;
        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds and shows the unlock bottom sheet for a locked item: type picks the title,
     * watchVideoType refines type 1, and resId goes to the view-all-plans listener together with
     * both.
     */
    public void showPaymentSheet(int type, String watchVideoType, String resId) {
        // Resets the stored infinityOpenCount to 0 each time the sheet opens.
        infinityOpenCount = 0;
        prefs.edit().putInt("infinityOpenCount", infinityOpenCount).apply();
        // Loads every payment field from the default shared preferences into adapter fields, so
        // the listeners created below, which receive this adapter, see the values for this
        // opening.
        bundleTitleMain = prefs.getString("payment_bundle_title_main", "");
        analytics.logEvent("App_unlock_SubPop_View", null);
        bundleTitle = prefs.getString("payment_bundle_title", "");
        bundleImage = prefs.getString("payment_bundle_image", "");
        phonePeGateway = prefs.getInt("payment_default_payment_gateway_phonepe", -1);
        gPayGateway = prefs.getInt("payment_default_payment_gateway_gpay", -1);
        paymentCourseId = prefs.getString("payment_courseid", "");
        paymentCatId = prefs.getString("payment_catid", "");
        catName = prefs.getString("payment_cat_name", "");
        purchasedType = prefs.getInt("payment_purchased_type", -1);

        currencyType = prefs.getString("payment_currency_type", "");
        bundleEndDate = prefs.getString("payment_bundle_end_date", "");
        actualAmount = prefs.getString("payment_actual_amount", "");
        inviteToken = prefs.getString("payment_invite_token", "");
        finalAmount = prefs.getString("payment_final_amount", "");
        giftName = prefs.getString("payment_gift_name", "");
        giftEmail = prefs.getString("payment_gift_email", "");
        giftPhone = prefs.getString("payment_gift_phone", "");
        currencySymbol = prefs.getString("payment_currency_symbol", "");
        final String supportContactNumber = prefs.getString("support_contact_number", "");
        String defaultPaymentSharedGateWayData = prefs.getString("payment_sahred_pref_gateway", "");

        Gson gson = new Gson();
        // The default gateway is stored as JSON text under payment_sahred_pref_gateway and decoded
        // with Gson for the other-options listener.
        SubscriptionPaymentData.DefaultPaymentGateway defaultPayment = gson.fromJson(defaultPaymentSharedGateWayData, SubscriptionPaymentData.DefaultPaymentGateway.class);

        PaymentUtil paymentUtil = new PaymentUtil(activity);
        BottomSheetDialog bottomSheetDialogPayment = new BottomSheetDialog(activity);
        final PaymentFailureCommonBinding paymentFailureBinding = PaymentFailureCommonBinding.inflate(activity.getLayoutInflater());
        bottomSheetDialogPayment.setCancelable(true);
        bottomSheetDialogPayment.setCanceledOnTouchOutside(true);
        bottomSheetDialogPayment.setContentView(paymentFailureBinding.getRoot());
        // Transparent window background, so only the inflated layout's own background shows.
        bottomSheetDialogPayment.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));


        paymentFailureBinding.paymentBundleTitle.setText(bundleTitle);
        paymentFailureBinding.paymentPrice.setText(finalAmount);
        // Overrides the raw amount set just above with the symbol and one-decimal price: a
        // finalAmount of "499.0" with symbol "$" becomes "$499" before formatPriceText. An empty
        // or non-numeric finalAmount throws NumberFormatException here.
        paymentFailureBinding.paymentPrice.setText(CommonUtil.Companion.formatPriceText(currencySymbol + priceFormat.format( Double.parseDouble(finalAmount))));
        String text = "Unlock this and all other content for " + bundleTitleMain;
        paymentFailureBinding.subTitle.setText(text);
        // Type 1 is a document for watch types p or t and a video otherwise; 2 and 3 are tests, 4
        // is a live class, and anything else falls back to a document.
        if (type == 1) {
            if (watchVideoType.equalsIgnoreCase("p") || watchVideoType.equalsIgnoreCase("t")) {
                paymentFailureBinding.title.setText("Locked Document");
            } else {
                paymentFailureBinding.title.setText("Locked Video");
            }
        } else if (type == 2 || type == 3) {
            paymentFailureBinding.title.setText("Locked Test");
        } else if (type == 4) {
            paymentFailureBinding.title.setText("Locked Live Class");
        } else {
            paymentFailureBinding.title.setText("Locked Document");
        }
        // Loads the bundle image only while the activity is alive and the URL is non-empty, with
        // http: replaced by https:, and shows the placeholder until it arrives.
        if (!activity.isFinishing() && !activity.isDestroyed() && !TextUtils.isEmpty(bundleImage)) {
            RequestCreator requestCreator = Picasso.get().load(bundleImage.replace("http:", "https:"));
            requestCreator.centerInside();
            requestCreator.placeholder(R.mipmap.ic_infinity_newer);
            requestCreator.into(paymentFailureBinding.paymentBundleImage, null);
        }

        // The PhonePe, GPay and other-option listeners each hold the adapter and this dialog; the
        // plans listener gets the item type, resId and watchVideoType instead.
        SubCoursePaymentClickListener2 myOnPhonePeClickListener = new SubCoursePaymentClickListener2(this, bottomSheetDialogPayment, paymentUtil);
        paymentFailureBinding.phonePeCard.setOnClickListener(myOnPhonePeClickListener);

        SubCoursePaymentClickListener myOnGPayClickListener = new SubCoursePaymentClickListener(this, bottomSheetDialogPayment, paymentUtil);
        paymentFailureBinding.gpayCard.setOnClickListener(myOnGPayClickListener);

        OtherPaymentOptionClickListener onClickListener = new OtherPaymentOptionClickListener(this, bottomSheetDialogPayment, defaultPayment);
        paymentFailureBinding.otherOptionCard.setOnClickListener(onClickListener);

        ViewAllPlansClickListener viewAllPlans = new ViewAllPlansClickListener(this, type, resId, watchVideoType);
        paymentFailureBinding.viewMorePlans.setOnClickListener(viewAllPlans);

        // Shown only while the activity is not finishing; any exception from show is printed
        // rather than thrown.
        try {
            if (!activity.isFinishing()) {
                bottomSheetDialogPayment.show();
            }
        }catch (Exception e){e.printStackTrace();}
    }

    // What the content click listener reads (ContentClickListener): the stored payment bundle id
    // it compares the page type with, and the next item's reminders.
    public int lastPosition;

    /**
     * Static alternative to scheduleContentReminder that passes the owner's courseName and
     * courseId to ContentReminder.schedule with the same delay, item and id.
     */
    public static void scheduleNotification(CourseContentAdapter owner, Activity activity, int delay, ContentItem2 item, int id) {
        ContentReminder.schedule(activity, delay, item, id, owner.courseName, owner.courseId);
    }

    /** Shows the given contents (e.g. the full list again once a filter is cleared) and redraws. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    public final void updateItems(ArrayList<ContentItem2> items) {
        // Passing the list already held only redraws. For any other list the items are copied
        // before contents is cleared, and null empties it. Because contents is the constructor's
        // list, the caller's original list changes too.
        if (items != contents) {
            ArrayList<ContentItem2> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
            contents.clear();
            contents.addAll(copy);
        }
        // Redraws every row; contentPages is not rebuilt from the new items.
        notifyDataSetChanged();
    }
}
