/*
 * Handles a tap on one course content row: it saves the course's progress, schedules study
 * reminders and then opens the content, a test or a payment screen. Each click first records the
 * next three rows and a timestamp in the adapter's shared course details, writes them to the
 * course provider and moves the subject to the front of a recent-subject list of at most three
 * entries. When there is a next item, it schedules reminders, plus a next-day noon alarm if both
 * items are tests. It then branches on item type (1 content, 2 test, 3 dynamic test, 4 live
 * class). A locked item goes to payment instead, and unlocked items open the matching activity.
 */
package com.valmerix.adapter;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.sqlite.CourseDbContract;
import com.valmerix.sqlite.CourseDbContract2;
import com.valmerix.ui.FlashCardActivityNew;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.stream.Collectors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Top-level listener used for content click.
 */
public final class ContentClickListener implements android.view.View.OnClickListener {
    /**
     * Adapter whose fields (prefs, contents, courseDetails, pendingTypes, activity, counters) this
     * listener reads and changes on every click.
     */
    public final CourseContentAdapter owner;
    /**
     * Adapter index of the clicked row, used to pick the rows after it.
     */
    public final int position;
    /**
     * List object supplied by the caller that is cleared and refilled on each click, then handed
     * to the course details as its next contents.
     */
    public final java.util.ArrayList subsequentItems;
    /**
     * Item after the clicked one, or null at the end; null skips all reminder scheduling.
     */
    public final com.valmerix.datamodels.ContentItem2 nextContent;
    public final com.valmerix.datamodels.ContentItem2 currentContent;
    public final CourseContentAdapter.ContentViewHolder holder;

    public ContentClickListener(CourseContentAdapter owner, int position, java.util.ArrayList subsequentItems,
                         com.valmerix.datamodels.ContentItem2 nextContent, com.valmerix.datamodels.ContentItem2 currentContent,
                         CourseContentAdapter.ContentViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.subsequentItems = subsequentItems;
        this.nextContent = nextContent;
        this.currentContent = currentContent;
        this.holder = holder;
    }

    /**
     * Steps run in a fixed order: progress save, recent-list update, reminders, then the type
     * branch, so the save and reminders happen even when the click ends at a payment screen.
     */
    @Override
    public final void onClick(android.view.View view) {
        // Stored bundle id that is later compared with pageType to decide between the payment
        // sheet and the payment activity.
        owner.lastPosition = owner.prefs.getInt("payment_bundle_id", 0);
        ArrayList<com.valmerix.datamodels.ContentItem2> contentItemsNextHundredVar = owner.contents;
        subsequentItems.clear();
        // Needs index position+3 to exist. With 10 items, position 6 gives 10 >= 10 and adds rows
        // 7, 8 and 9. Position 7 gives 11 > 10, so the list stays empty.
        if (contentItemsNextHundredVar.size() >= position + 4 && position <= contentItemsNextHundredVar.size() - 3) {
            subsequentItems.add(contentItemsNextHundredVar.get(position + 1));
            subsequentItems.add(contentItemsNextHundredVar.get(position + 2));
            subsequentItems.add(contentItemsNextHundredVar.get(position + 3));
        }
        // Current content is nulled and next contents set before serializing, so the stored JSON
        // carries the three upcoming rows instead.
        owner.courseDetails.setCurrentContent(null);
        owner.courseDetails.setInfinity(owner.showUnlock);
        owner.courseDetails.setBundleId(owner.pageType);
        owner.courseDetails.setNextContents(subsequentItems);
        Date currentTime = Calendar.getInstance().getTime();
        // 12-hour clock with an AM/PM marker in the US locale, so the stored string does not
        // change with the device language.
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        java.lang.String currentDate = f.format(currentTime);
        owner.courseDetails.setDate(currentDate);
        // Serializes the whole course details object, including the fields set above, as the row's
        // payload.
        java.lang.String str = new Gson().toJson(owner.courseDetails);
        ContentValues values = new ContentValues();
        values.put("course_id", owner.subjectId);
        values.put("course_string", str);
        values.put("course_date", currentDate);
        // Row key is the subject id appended to the course content URI; the update changes that
        // row only.
        Uri uri = Uri.withAppendedPath(CourseDbContract.CourseEntry.CONTENT_URI, owner.subjectId);
        owner.activity.getContentResolver().update(uri, values, null, null);
        // Subject id is always placed at index 0, so the most recently opened subject comes first.
        if (owner.pendingTypes == null){
            owner.pendingTypes = new ArrayList<>();
            owner.pendingTypes.add(0, owner.subjectId);
        } else {
            owner.pendingTypes.add(0, owner.subjectId);
        }
        // LinkedHashSet keeps the first occurrence of each id, dropping older duplicates. For
        // example [B, A, C] plus a click on A becomes [A, B, A, C], then [A, B, C].
        java.util.LinkedHashSet linkedHashSet = new java.util.LinkedHashSet(owner.pendingTypes);
        owner.pendingTypes.clear();
        owner.pendingTypes.addAll(linkedHashSet);
        // Both branches keep the first three ids (the most recent). Five ids become the first
        // three, and three or fewer are copied whole.
        java.util.List last3Items = owner.pendingTypes.size() > 3 ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? (java.util.List) owner.pendingTypes.stream().limit(3).collect(Collectors.toList()) : owner.pendingTypes.subList(0, 3)) : new ArrayList(owner.pendingTypes);
        // JSON array of at most three subject ids, stored under the list name courseId_list.
        String pendingCourseIdsJson = new Gson().toJson(last3Items);
        try {
            ContentValues values2 = new ContentValues();
            values2.put("list_name", "courseId_list");
            values2.put("list_data", pendingCourseIdsJson);
            // Used as the query projection, not as selection arguments.
            String[] mSelectionArgs = {"list_name"};
            Uri listUri = CourseDbContract2.ListEntry.CONTENT_URI;
            // Query and update address the row by name, while the insert uses the bare list URI.
            Uri uri2 = Uri.withAppendedPath(listUri, "courseId_list");
            Cursor mCursor;
            if (owner.activity != null) {
                mCursor = owner.activity.getContentResolver().query(uri2, mSelectionArgs, null, null, null);
            } else {
                mCursor = null;
            }
            // If a row exists it is updated, otherwise one is inserted. A cursor that was returned
            // is closed on both paths before the write.
            if (mCursor != null && mCursor.getCount() != 0) {
                mCursor.close();
                owner.activity.getContentResolver().update(uri2, values2, null, null);
            } else if (owner.activity != null) {
                if (mCursor != null) mCursor.close();
                owner.activity.getContentResolver().insert(listUri, values2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (nextContent != null) {
            // Delays are in milliseconds: 6 hours is 21,600,000 and 24 hours is 86,400,000. The
            // ids 271 and 272 keep the two reminders apart.
            CourseContentAdapter.scheduleNotification(owner, owner.activity, 6 * 60 * 60 * 1000, nextContent, 271);
            CourseContentAdapter.scheduleNotification(owner, owner.activity, 24 * 60 * 60 * 1000, nextContent, 272);
            // Test reminder is added only when moving from one test item (type 2 or 3) to another.
            if ((currentContent.getItemType() == 2 || currentContent.getItemType() == 3)
                    && (nextContent.getItemType() == 2 || nextContent.getItemType() == 3)) {
                java.util.Random random = new java.util.Random();
                // Value from 1 to 10000 serves as both the broadcast request code and the
                // notification id, so reminders with different values get separate PendingIntents.
                int randomInt = random.nextInt(10000) + 1;
                Intent intent3 = new Intent(owner.activity, MyNotificationPublisher.class);
                // Type 2 reminders point to the instructions screen and type 3 to the test screen.
                // The target intent carries no extras, and the quiz and course ids ride on the
                // broadcast intent.
                if (nextContent.getItemType() == 2) {
                    Intent notificationIntent = new Intent(owner.activity, TestInstructionsActivity.class);
                    intent3.putExtra("quizId", nextContent.getQuizId());
                    intent3.putExtra("courseId", owner.courseId);
                    intent3.putExtra("intent", notificationIntent);
                    intent3.putExtra("title", "Did you test your " + owner.courseName + " learning?");
                    intent3.putExtra("icon", R.drawable.test_noti);
                    intent3.putExtra("offlineNotificationTypeID", "10728");
                    intent3.putExtra("offlineNotificationName", " Notif_trig_cont_study_test_D2");
                } else if (nextContent.getItemType() == 3) {
                    Intent notificationIntent = new Intent(owner.activity, TestActivity.class);
                    intent3.putExtra("quizId", nextContent.getQuizId());
                    intent3.putExtra("courseId", owner.courseId);
                    intent3.putExtra("intent", notificationIntent);
                    intent3.putExtra("title", "Did you test your " + owner.courseName + " learning?");
                    intent3.putExtra("icon", R.drawable.test_noti);
                    intent3.putExtra("offlineNotificationTypeID", "10728");
                    intent3.putExtra("offlineNotificationName", " Notif_trig_cont_study_test_D2");
                }
                intent3.putExtra("text", "Attempt " + nextContent.getTitle());
                intent3.putExtra("notification_id", randomInt);
                int flags;
                // FLAG_IMMUTABLE is added from API 23, where it exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                } else {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT;
                }
                PendingIntent pendingIntent = PendingIntent.getBroadcast(owner.activity, randomInt, intent3, flags);
                android.app.AlarmManager alarmManager = (android.app.AlarmManager) owner.activity.getSystemService(Context.ALARM_SERVICE);
                // Tomorrow at 12:00, but seconds and milliseconds are left unchanged. A click at
                // 18:40:27 fires the next day at 12:00:27.
                java.util.Calendar dateTime = java.util.Calendar.getInstance();
                dateTime.add(Calendar.DAY_OF_YEAR, 1);
                dateTime.set(Calendar.HOUR_OF_DAY, 12);
                dateTime.set(Calendar.MINUTE, 0);
                // From API 31, exact scheduling is used only when canScheduleExactAlarms allows
                // it; otherwise the inexact path is used. A null AlarmManager there reaches
                // scheduleInexact, which returns at once.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        // Type 0 is AlarmManager.RTC_WAKEUP (wall-clock time that wakes the
                        // device). The same PendingIntent is passed as both the one to cancel and
                        // the one to set.
                        androidx.privacysandbox.ads.adservices.java.internal.a.rescheduleAlarm(alarmManager, pendingIntent, dateTime, 0, pendingIntent);
                    } else {
                        scheduleInexact(alarmManager, pendingIntent, dateTime, 0, pendingIntent);
                    }
                } else if (alarmManager != null) {
                    androidx.privacysandbox.ads.adservices.java.internal.a.rescheduleAlarm(alarmManager, pendingIntent, dateTime, 0, pendingIntent);
                }
            }
        }
        // Type 1 covers documents (p, t), flashcards (f) and videos (other codes).
        if (currentContent.getItemType() == 1) {
            // Item counts as locked only when its unlock view is visible and the user is not
            // subscribed.
            if (holder.unlock.getVisibility() == android.view.View.VISIBLE && !owner.isSubscribed) {
                owner.analytics.logEvent("App_unlock_content_click", null);
                //Subscribe
                owner.infinityOpenCount = owner.prefs.getInt("infinityOpenCount", 0);
                // Count goes up once per payment-activity launch, so from the fifth locked tap on
                // the stored bundle the sheet is shown. The count is not increased on that path.
                if (owner.infinityOpenCount > 3 && owner.pageType == owner.lastPosition) {
                    owner.showPaymentSheet(1, currentContent.getContentType(), String.valueOf(currentContent.getId()));
                } else {
                    com.valmerix.util.CommonUtil.Companion.trackPaymentSource(owner.activity, "Paid Content");
                    Bundle b = new Bundle();
                    b.putString("courseId", owner.courseId);
                    b.putString("catId", owner.groupId);
                    b.putString("catName", owner.categoryName);
                    b.putString("source", "Paid Content");
                    b.putInt("bundleId", owner.pageType);
                    b.putBoolean("isInfinity", owner.showUnlock);
                    b.putString("id", "did=" + currentContent.getId());
                    // Content type picks the loader text: p or t is a document, f a flashcard, and
                    // anything else a video.
                    if (currentContent.getContentType().equalsIgnoreCase("p") || currentContent.getContentType().equalsIgnoreCase("t")) {
                        b.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package");
                    } else if (currentContent.getContentType().equalsIgnoreCase("f")) {
                        b.putString("loader", "Locked Flashcard \nPart of ValmeRix Infinity Package");
                    } else {
                        b.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package");
                    }
                    Intent paymentInternalIntent = new Intent(owner.activity, PaymentBaseActivity.class);
                    paymentInternalIntent.putExtras(b);
                    // Request code 200 routes the payment result back to the hosting activity.
                    owner.activity.startActivityForResult(paymentInternalIntent, 200);
                    owner.infinityOpenCount++;
                    owner.prefs.edit().putInt("infinityOpenCount", owner.infinityOpenCount).apply();
                }
            } else {
                // Finds the last page with an equal id; p stays -1 when no page matches and is
                // passed on as is.
                int p = -1;
                for (com.valmerix.datamodels.contentPage.ContentPageList item : owner.contentPages) {
                    if (java.util.Objects.equals(currentContent.getId(), item.getId())) {
                        p = owner.contentPages.indexOf(item);
                    }
                }
                // Item is marked opened before the event is logged and the activity started.
                currentContent.markOpened();
                if (currentContent.getContentType().equalsIgnoreCase("c") || currentContent.getContentType().equalsIgnoreCase("v")) {
                    owner.analytics.logEvent("Course_Screen_Video_Click", null);
                } else if (currentContent.getContentType().equalsIgnoreCase("f")) {
                    owner.analytics.logEvent("Course_Screen_FlashCard_Click", null);
                } else {
                    owner.analytics.logEvent("Course_Screen_Document_Click", null);
                }
                // Flashcards get their own screen with only id, course, title and duration,
                // without the page list.
                if (currentContent.getContentType().equalsIgnoreCase("f")) {
                    Intent intent3 = new Intent(owner.activity, FlashCardActivityNew.class);
                    intent3.putExtra("content_ID", String.valueOf(currentContent.getId()));
                    intent3.putExtra("courseId", owner.courseId);
                    intent3.putExtra("TITLE", currentContent.getTitle());
                    intent3.putExtra("DURATION", currentContent.getDuration());
                    owner.activity.startActivity(intent3);
                } else {
                    Bundle b = intBundle(p, "position");
                    b.putString("docsVideosList", new Gson().toJson(owner.contentPages));
                    // Content id must be numeric text; otherwise Long.parseLong throws and nothing
                    // opens.
                    b.putLong("conId", Long.parseLong(currentContent.getId()));
                    b.putBoolean("isCalledFromCourse", true);
                    b.putString("contentType", currentContent.getContentType());
                    b.putString("hierarchy", owner.courseName);
                    b.putString("click_src", owner.screenType);
                    b.putString("click_src_name", "Course");
                    b.putString("catName", owner.categoryName);
                    b.putInt("bundleId", owner.pageType);
                    b.putInt("sourceType", 2);
                    b.putString("sourceId", owner.subjectId);
                    b.putString("baseCourseId", owner.courseId);
                    Intent intent3;
                    // Text and PDF types (t, p) open in the document viewer, and all other
                    // non-flashcard types in the content display screen.
                    if (currentContent.getContentType().equalsIgnoreCase("t") || currentContent.getContentType().equalsIgnoreCase("p")) {
                        intent3 = new Intent(owner.activity, DocViewerActivity.class);
                    } else {
                        intent3 = new Intent(owner.activity, ContentDisplayActivity.class);
                    }
                    intent3.putExtras(b);
                    owner.activity.startActivity(intent3);
                    // Open tracking runs only on this path, not for flashcards.
                    com.valmerix.util.CommonUtil.Companion.trackContentOpen(owner.activity, owner.screenType, currentContent.getContentType());
                }
            }
        } else if (currentContent.getItemType() == 2) {
            // Type 2 tests use the same locked rule and payment counter as content items.
            if (holder.unlock.getVisibility() == android.view.View.VISIBLE && !owner.isSubscribed) {
                //Subscribe
                owner.infinityOpenCount = owner.prefs.getInt("infinityOpenCount", 0);
                if (owner.infinityOpenCount > 3 && owner.pageType == owner.lastPosition) {
                    owner.showPaymentSheet(2, currentContent.getContentType(), currentContent.getQuizId());
                } else {
                    com.valmerix.util.CommonUtil.Companion.trackPaymentSource(owner.activity, "Paid Test");
                    Bundle b = new Bundle();
                    b.putString("courseId", owner.courseId);
                    b.putString("catId", owner.groupId);
                    b.putString("catName", owner.categoryName);
                    b.putString("source", "Paid Test");
                    b.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package");
                    b.putInt("bundleId", owner.pageType);
                    b.putBoolean("isInfinity", owner.showUnlock);
                    b.putString("id", "qid=" + currentContent.getQuizId());
                    Intent paymentInternalIntent = new Intent(owner.activity, PaymentBaseActivity.class);
                    paymentInternalIntent.putExtras(b);
                    owner.activity.startActivityForResult(paymentInternalIntent, 200);
                    owner.infinityOpenCount++;
                    owner.prefs.edit().putInt("infinityOpenCount", owner.infinityOpenCount).apply();
                }
            } else {
                // Practice is logged only when the test is a practice test and its test time is
                // exactly 518400; every other case is logged as one-time.
                if (currentContent.isPracticeTest() && String.valueOf(currentContent.getTestTime()).equals("518400")) {
                    owner.analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                } else {
                    owner.analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                }
                int p = -1;
                // Matches by quiz id when the item has one, otherwise by id, keeping the last
                // match.
                for (com.valmerix.datamodels.contentPage.ContentPageList item : owner.contentPages) {
                    if (!TextUtils.isEmpty(currentContent.getQuizId())) {
                        if (currentContent.getQuizId().equalsIgnoreCase(item.getQuizId())) {
                            p = owner.contentPages.indexOf(item);
                        }
                    } else {
                        if (currentContent.getId() == item.getId()) {
                            p = owner.contentPages.indexOf(item);
                        }
                    }
                }
                // First attempt of a non-practice test goes to the instructions screen; attempted
                // or practice tests get the attempt-again sheet.
                if (!currentContent.isAttempted() && !currentContent.isPracticeTest()) {
                    Intent intent1 = new Intent(owner.activity, TestInstructionsActivity.class);
                    intent1.putExtra("quizId", currentContent.getQuizId());
                    intent1.putExtra("quizGuid", "");
                    intent1.putExtra("courseId", owner.courseId);
                    intent1.putExtra("subCourseId", owner.subjectId);
                    intent1.putExtra("docsVideosList", new Gson().toJson(owner.contentPages));
                    intent1.putExtra("position", p);
                    intent1.putExtra("sourceType", 2);
                    intent1.putExtra("sourceId", owner.subjectId);
                    owner.activity.startActivity(intent1);
                } else {
                    SharedPreferences prefs2 = androidx.preference.PreferenceManager.getDefaultSharedPreferences(owner.activity);
                    // Both values fall back to "0" when absent and are passed to the attempt-again
                    // handler.
                    String catId = prefs2.getString("catId", "0");
                    String catName = prefs2.getString("catName", "0");
                    BottomSheetDialog dialog = new BottomSheetDialog(owner.activity, R.style.AppBottomSheetDialogTheme3);
                    AttemptAgainDialogBinding binding3 = AttemptAgainDialogBinding.inflate(LayoutInflater.from(owner.activity));
                    dialog.setContentView((RelativeLayout) binding3.root);
                    // Subscribed users see the attempt-again label with no compound drawables.
                    if (owner.isSubscribed) {
                        ((TextView) binding3.tvAttemptAgain).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    ((TextView) binding3.tvAttemptAgain).setOnClickListener(new AttemptAgainClickListener2(owner, dialog, currentContent, catId, catName));
                    ((TextView) binding3.cvViewResult).setOnClickListener(new ViewResultClickListener(owner, dialog, currentContent));
                    // Sheet is shown only while the activity is alive, and any failure from show
                    // is ignored.
                    try{
                        if (!owner.activity.isFinishing() && !owner.activity.isDestroyed())
                            dialog.show();
                    } catch (Exception e){

                    }
                }
                // Screen is tracked for both the instructions and sheet paths of an unlocked test.
                com.valmerix.util.CommonUtil.Companion.trackScreen(owner.activity, owner.activity.getClass().getSimpleName());
            }
        } else if (currentContent.getItemType() == 3) {
            // Dynamic tests check their own unlockDynamic view and log the click event on both the
            // locked and unlocked paths.
            if (holder.unlockDynamic.getVisibility() == android.view.View.VISIBLE && !owner.isSubscribed) {
                //Subscribe
                owner.infinityOpenCount = owner.prefs.getInt("infinityOpenCount", 0);
                Bundle b2 = new Bundle();
                b2.putString("Type", currentContent.getContentType());
                owner.analytics.logEvent("SubCourseScr_content_dynamic_test_click", b2);
                if (owner.infinityOpenCount > 3 && owner.pageType == owner.lastPosition) {
                    owner.showPaymentSheet(3, currentContent.getContentType(), currentContent.getQuizId());
                } else {
                    com.valmerix.util.CommonUtil.Companion.trackPaymentSource(owner.activity, "Paid Test");
                    Bundle b = new Bundle();
                    b.putString("courseId", owner.courseId);
                    b.putString("catId", owner.groupId);
                    b.putString("catName", owner.categoryName);
                    b.putString("source", "Paid Test");
                    b.putString("loader", "Locked Dynamic Test \nPart of ValmeRix Infinity Package");
                    b.putInt("bundleId", owner.pageType);
                    b.putBoolean("isInfinity", owner.showUnlock);
                    b.putString("id", "qid=" + currentContent.getQuizId());
                    Intent paymentInternalIntent = new Intent(owner.activity, PaymentBaseActivity.class);
                    paymentInternalIntent.putExtras(b);
                    owner.activity.startActivityForResult(paymentInternalIntent, 200);
                    owner.infinityOpenCount++;
                    owner.prefs.edit().putInt("infinityOpenCount", owner.infinityOpenCount).apply();
                }
            } else {
                // Switch compares case by case: Easy gives 1, Medium 2, Hard 3, and any other
                // value stays 0. A null content type throws before the switch.
                int levelVar = 0;
                switch (currentContent.getContentType()) {
                    case "Easy":
                        levelVar = 1;
                        break;
                    case "Medium":
                        levelVar = 2;
                        break;
                    case "Hard":
                        levelVar = 3;
                        break;
                }
                Bundle b = new Bundle();
                b.putString("Type", currentContent.getContentType());
                owner.analytics.logEvent("SubCourseScr_content_dynamic_test_click", b);
                Intent intent1 = new Intent(owner.activity, TestActivity.class);
                intent1.putExtra("courseId", owner.courseId);
                intent1.putExtra("subCourseId", owner.subjectId);
                // Question count must be integer text or Integer.parseInt throws and the test does
                // not open.
                intent1.putExtra("count", Integer.parseInt(currentContent.getQuestionCount()));
                intent1.putExtra("name", owner.courseName);
                intent1.putExtra("quesLevel", levelVar);
                owner.activity.startActivity(intent1);
            }
        } else if (currentContent.getItemType() == 4) {
            // Only the locked live class is handled; an unlocked live tap ends after the save and
            // reminder steps.
            if (holder.unlockLive.getVisibility() == android.view.View.VISIBLE && !owner.isSubscribed) {
                //Subscribe
                owner.infinityOpenCount = owner.prefs.getInt("infinityOpenCount", 0);
                if (owner.infinityOpenCount > 3 && owner.pageType == owner.lastPosition) {
                    owner.showPaymentSheet(4, currentContent.getContentType(), String.valueOf(currentContent.getId()));
                } else {
                    com.valmerix.util.CommonUtil.Companion.trackPaymentSource(owner.activity, "Paid Content");
                    Bundle b = new Bundle();
                    b.putString("courseId", owner.courseId);
                    b.putString("catId", owner.groupId);
                    b.putString("catName", owner.categoryName);
                    b.putString("source", "Paid Content");
                    b.putInt("bundleId", owner.pageType);
                    b.putBoolean("isInfinity", owner.showUnlock);
                    b.putString("id", "did=" + currentContent.getId());
                    b.putString("loader", "Locked Live class \nPart of ValmeRix Infinity Package");
                    Intent paymentInternalIntent = new Intent(owner.activity, PaymentBaseActivity.class);
                    paymentInternalIntent.putExtras(b);
                    owner.activity.startActivityForResult(paymentInternalIntent, 200);
                    owner.infinityOpenCount++;
                    owner.prefs.edit().putInt("infinityOpenCount", owner.infinityOpenCount).apply();
                }
            }
        }
    }

    // Replaces the reminder's earlier alarm with an inexact one, for devices that may not set
    // exact alarms (R8 outline inlined here).
    private static void scheduleInexact(android.app.AlarmManager alarmManager, PendingIntent oldIntent, java.util.Calendar time, int type, PendingIntent newIntent) {
        // Nothing is scheduled without an AlarmManager.
        if (alarmManager == null) return;
        // Callers pass the same PendingIntent twice, so any pending alarm for it is removed before
        // the new time is set.
        alarmManager.cancel(oldIntent);
        alarmManager.set(type, time.getTimeInMillis(), newIntent);
    }

    // A bundle holding one int extra.
    private static Bundle intBundle(int value, String key) {
        // Value comes before key in the arguments, the reverse of Bundle.putInt.
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
