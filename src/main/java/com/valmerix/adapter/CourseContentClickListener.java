/*
 * Handles a tap on one row of an up-next learning list by reading and updating shared state on the
 * host adapter and then opening a screen chosen by the row's item type. Each click logs an
 * analytics event, extends the shared up-next list, and records the course name in a short
 * recent-ids list. If a following item exists, it also schedules reminders about it. It then
 * either routes a locked row to the payment screen, bumping a persisted open counter, or opens the
 * matching viewer, test or retake dialog. Everything a click reads is fixed at construction,
 * except what it reads through the host.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Random;

/**
 * One listener is built per bound row; it holds that row's position, item, view holder and
 * following item, and reaches everything else through the host adapter.
 */
public final class CourseContentClickListener implements View.OnClickListener {

  public final int position;
  public final ContentItem2 item;
  /**
   * The holder is read only to check whether its unlock labels are visible, which decides between
   * payment and opening the content.
   */
  public final UpNextLearnAdapter.UpNextViewHolder holder;
  /**
   * May be null; when it is, no reminders are scheduled.
   */
  public final ContentItem2 nextItem;
  /**
   * Raw list, shared with the host and handed to the course details object, so additions here are
   * visible wherever that list is held.
   */
  public final ArrayList upNextList;
  public final UpNextLearnAdapter host;

  /**
   * Stores references only; nothing is copied, so later changes to the host's fields or the list
   * are seen at click time.
   */
  public CourseContentClickListener(UpNextLearnAdapter host, int position, ArrayList upNextList, ContentItem2 nextItem, ContentItem2 item, UpNextLearnAdapter.UpNextViewHolder holder) {
    this.host = host;
    this.position = position;
    this.upNextList = upNextList;
    this.nextItem = nextItem;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    UpNextLearnAdapter host = this.host;
    // Logged on every click before any branch, including clicks that end on the payment screen.
    host.analytics.logEvent("LearnScr_upNext_click", null);
    ArrayList<ContentItem2> contents = host.contents;
    int position = this.position;
    ArrayList upNextList = this.upNextList;
    // Adds the three items after this one only when all of them exist. For example, with 10
    // contents and position 6, indexes 7, 8 and 9 are added; with position 7, 7 + 4 = 11 exceeds
    // 10 and nothing is added. The items are skipped when the list already holds them, so
    // repeated clicks on the same listener do not add them again.
    if (contents.size() >= position + 4 && position <= contents.size() - 3 && !upNextList.contains(contents.get(position + 1))) {
      upNextList.add(contents.get(position + 1));
      upNextList.add(contents.get(position + 2));
      upNextList.add(contents.get(position + 3));
    }

    CourseDetailsObject courseDetails = host.courseDetails;
    courseDetails.setEnrolled(host.isEnrolled);
    courseDetails.setCourseType(host.courseType);
    // Passes the same list reference, so the up-next items just added travel with the course
    // details.
    courseDetails.setUpNextList(upNextList);
    if (host.selectedIds == null) {
      host.selectedIds = new ArrayList<>();
    }

    // Example: [A, B, C] plus D becomes [A, B, C, D], and trimming leaves [B, C, D]; adding A
    // again instead leaves [A, B, C] unchanged, because the set keeps an id at its first position.
    host.selectedIds.add(host.courseName);
    // drop duplicates while keeping insertion order
    LinkedHashSet<String> uniqueIds = new LinkedHashSet<>(host.selectedIds);
    host.selectedIds.clear();
    host.selectedIds.addAll(uniqueIds);
    // selectedIds keeps only the last three unique entries.
    if (host.selectedIds.size() >= 3) {
      host.selectedIds = new ArrayList<>(host.selectedIds.subList(Math.max(host.selectedIds.size() - 3, 0), host.selectedIds.size()));
    } else {
      new ArrayList<>(host.selectedIds);
    }

    ContentItem2 nextItem = this.nextItem;
    ContentItem2 item = this.item;
    String subjectName = host.subjectName;
    String courseId = host.courseId;
    Activity activity = host.activity;
    if (nextItem != null) {
      // Two reminders about the following item are scheduled through the host with different
      // codes, 271 and 272, so the second does not overwrite the first.
      UpNextLearnAdapter.scheduleNotification(host, activity, 21600000, nextItem, 271);
      UpNextLearnAdapter.scheduleNotification(host, activity, 86400000, nextItem, 272);
      // A next-day test reminder is added only when the tapped item itself has item type 2 or 3.
      if (item.getItemType() == 2 || item.getItemType() == 3) {
        // Random code from 1 to 10000, used both as the PendingIntent request code and as the
        // notification id, so separate taps usually produce separate pending broadcasts.
        int requestCode = new Random().nextInt(10000) + 1;
        Intent notificationIntent = new Intent(activity, MyNotificationPublisher.class);
        Intent targetIntent;
        // If the following item is neither type 2 nor type 3, no quiz id, target screen or title
        // is added, but the text and id below are still set and the alarm is still scheduled.
        if (nextItem.getItemType() == 2) {
          targetIntent = new Intent(activity, TestInstructionsActivity.class);
          notificationIntent.putExtra("quizId", nextItem.getQuizId());
          notificationIntent.putExtra("courseId", courseId);
          notificationIntent.putExtra("intent", targetIntent);
          notificationIntent.putExtra("title", "Did you test your " + subjectName + " learning?");
          notificationIntent.putExtra("icon", R.drawable.test_noti);
          notificationIntent.putExtra("offlineNotificationTypeID", "10728");
          notificationIntent.putExtra("offlineNotificationName", " Notif_trig_cont_study_test_D2");
        } else if (nextItem.getItemType() == 3) {
          targetIntent = new Intent(activity, TestActivity.class);
          notificationIntent.putExtra("quizId", nextItem.getQuizId());
          notificationIntent.putExtra("courseId", courseId);
          notificationIntent.putExtra("intent", targetIntent);
          notificationIntent.putExtra("title", "Did you test your " + subjectName + " learning?");
          notificationIntent.putExtra("icon", R.drawable.test_noti);
          notificationIntent.putExtra("offlineNotificationTypeID", "10728");
          notificationIntent.putExtra("offlineNotificationName", " Notif_trig_cont_study_test_D2");
        }

        notificationIntent.putExtra("text", "Attempt " + nextItem.getTitle());
        notificationIntent.putExtra("notification_id", requestCode);
        PendingIntent broadcast;
        // From API 23 the broadcast is marked immutable; older versions get a single flag value
        // instead.
        if (Build.VERSION.SDK_INT >= 23) {
          broadcast = PendingIntent.getBroadcast(activity, requestCode, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
          broadcast = PendingIntent.getBroadcast(activity, requestCode, notificationIntent, 134217728);
        }

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // next day at 12:00
        Calendar calendar = Calendar.getInstance();
        calendar.add(6, 1);
        calendar.set(11, 12);
        calendar.set(12, 0);
        // From API 31 exact alarms depend on the user's permission, so the inexact path is used
        // when it is missing or the service is unavailable; before 31 the alarm is set only when
        // the service is present.
        if (Build.VERSION.SDK_INT >= 31) {
          if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
            androidx.privacysandbox.ads.adservices.java.internal.a.rescheduleAlarm(alarmManager, broadcast, calendar, 0, broadcast);
          } else {
            scheduleInexact(alarmManager, broadcast, calendar, 0, broadcast);
          }
        } else if (alarmManager != null) {
          androidx.privacysandbox.ads.adservices.java.internal.a.rescheduleAlarm(alarmManager, broadcast, calendar, 0, broadcast);
        }
      }
    }

    // Item type 1 rows hold readable content whose letter code picks the screen: f opens
    // flashcards, c or v opens the content display, and anything else opens the document viewer.
    if (item.getItemType() == 1) {
      // Payment is shown only when the unlock label is View.VISIBLE and the host is not locked;
      // every other case opens the content.
      if (holder.unlockLabel.getVisibility() == 0 && !host.isLocked) {
        host.analytics.logEvent("App_unlock_content_click", null);
        // The open counter is read from preferences, incremented after launching payment and
        // written back, so a stored 4 becomes 5; selectedPosition serves as the scratch variable
        // for it.
        host.selectedPosition = host.preferences.getInt("infinityOpenCount", 0);
        CommonUtil.Companion.trackPaymentScreenSource(activity, "Paid Content");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("catId", host.catId);
        bundle.putString("catName", host.catName);
        bundle.putString("source", "Paid Content");
        bundle.putInt("bundleId", host.courseType);
        bundle.putBoolean("isInfinity", host.isEnrolled);
        bundle.putString("id", "did=" + item.getContentId());
        String type = item.getType();
        // p or t gives the document loader text, f the flashcard text, and any other code the
        // video text.
        if (!type.equalsIgnoreCase("p") && !type.equalsIgnoreCase("t")) {
          if (item.getType().equalsIgnoreCase("f")) {
            bundle.putString("loader", "Locked Flashcard \nPart of StudyNest Infinity Package");
          } else {
            bundle.putString("loader", "Locked Video \nPart of StudyNest Infinity Package");
          }
        } else {
          bundle.putString("loader", "Locked Document \nPart of StudyNest Infinity Package");
        }

        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        // The payment result returns to the host activity under request code 200.
        activity.startActivityForResult(intent, 200);
        host.selectedPosition++;
        host.preferences.edit().putInt("infinityOpenCount", host.selectedPosition).apply();
      } else {
        // Marks the item opened before launching, whichever viewer follows.
        item.markOpened();
        String type = item.getType();
        if (!type.equalsIgnoreCase("c") && !item.getType().equalsIgnoreCase("v")) {
          if (item.getType().equalsIgnoreCase("f")) {
            host.analytics.logEvent("Course_Screen_FlashCard_Click", null);
          } else {
            host.analytics.logEvent("Course_Screen_Document_Click", null);
          }
        } else {
          host.analytics.logEvent("Course_Screen_Video_Click", null);
        }

        if (item.getType().equalsIgnoreCase("f")) {
          Intent intent = new Intent(activity, FlashCardActivityNew.class);
          intent.putExtra("content_ID", String.valueOf(item.getContentId()));
          intent.putExtra("courseId", courseId);
          intent.putExtra("TITLE", item.getTitle());
          intent.putExtra("DURATION", item.getDuration());
          activity.startActivity(intent);
        } else {
          Bundle bundle = new Bundle();
          bundle.putInt("position", -1);
          // The content id must be numeric, because Long.parseLong throws on any other string.
          bundle.putLong("conId", Long.parseLong(item.getContentId()));
          bundle.putBoolean("isCalledFromCourse", true);
          bundle.putString("contentType", item.getType());
          bundle.putString("hierarchy", subjectName);
          bundle.putString("pageNo", item.getDuration());
          bundle.putString("click_src", host.screenName);
          bundle.putString("click_src_name", "Course");
          bundle.putString("catName", host.catName);
          bundle.putInt("bundleId", host.courseType);
          bundle.putInt("sourceType", 2);
          bundle.putString("sourceId", host.courseName);
          bundle.putString("baseCourseId", courseId);
          Intent intent = new Intent(activity, DocViewerActivity.class);
          // The document viewer is the default; only v and c switch to the content display screen.
          if (item.getType().equalsIgnoreCase("v") || item.getType().equalsIgnoreCase("c")) {
            intent = new Intent(activity, ContentDisplayActivity.class);
          }

          intent.putExtras(bundle);
          activity.startActivity(intent);
          CommonUtil.Companion.trackContentClick(activity, host.screenName, item.getType());
        }
      }
    } else if (item.getItemType() == 2) {
      if (holder.unlockLabel.getVisibility() == 0 && !host.isLocked) {
        host.selectedPosition = host.preferences.getInt("infinityOpenCount", 0);
        CommonUtil.Companion.trackPaymentScreenSource(activity, "Paid Test");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("catId", host.catId);
        bundle.putString("catName", host.catName);
        bundle.putString("source", "Paid Test");
        bundle.putString("loader", "Locked Test \nPart of StudyNest Infinity Package");
        bundle.putInt("bundleId", host.courseType);
        bundle.putBoolean("isInfinity", host.isEnrolled);
        bundle.putString("id", "qid=" + item.getQuizId());
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 200);
        host.selectedPosition++;
        host.preferences.edit().putInt("infinityOpenCount", host.selectedPosition).apply();
      } else {
        // The practice-test event needs both a retake allowance and a retake time whose text is
        // exactly 518400; otherwise the one-time event is logged.
        if (item.isRetakeAllowed() && String.valueOf(item.getRetakeTime()).equals("518400")) {
          host.analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
        } else {
          host.analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
        }

        // A test that is neither attempted nor retakable goes straight to the instructions screen;
        // any other test first shows the attempt-again sheet.
        if (!item.isAttempted() && !item.isRetakeAllowed()) {
          Intent intent = new Intent(activity, TestInstructionsActivity.class);
          intent.putExtra("quizId", item.getQuizId());
          intent.putExtra("quizGuid", "");
          intent.putExtra("courseId", courseId);
          intent.putExtra("subCourseId", host.courseName);
          intent.putExtra("position", -1);
          intent.putExtra("sourceType", 2);
          intent.putExtra("sourceId", host.courseName);
          activity.startActivity(intent);
        } else {
          SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
          // Both values fall back to the text "0" when nothing was saved, and are passed to the
          // attempt-again handler.
          String savedCatId = prefs.getString("catId", "0");
          String savedCatName = prefs.getString("catName", "0");
          BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme3);
          AttemptAgainDialogBinding binding = AttemptAgainDialogBinding.inflate(LayoutInflater.from(activity));
          dialog.setContentView((RelativeLayout) binding.rootView);
          TextView attemptAgainView = (TextView) binding.tvAttemptAgain;
          // For a locked host, the attempt-again label loses its compound drawables.
          if (host.isLocked) {
            attemptAgainView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
          }

          // Both sheet buttons get the dialog so their handlers can work with it, along with the
          // tapped item.
          attemptAgainView.setOnClickListener(new AttemptAgainClickListener(host, dialog, this.item, savedCatId, savedCatName));
          ((TextView) binding.tvCancel).setOnClickListener(new DismissDialogClickListener(host, dialog, this.item));

          try {
            // Showing a dialog on a finishing or destroyed activity can throw, so both states are
            // checked before showing.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
              dialog.show();
            }
          } catch (Exception ignored) {
            // the activity may be gone before the dialog can be shown
          }
        }

        // Tracked for both the instructions path and the dialog path, using the activity's simple
        // class name.
        CommonUtil.Companion.trackTestClick(activity, activity.getClass().getSimpleName());
      }
    } else if (item.getItemType() == 3) {
      // Item type 3 rows check their own dynamic unlock label rather than the general one.
      if (holder.unlockDynamicLabel.getVisibility() == 0 && !host.isLocked) {
        host.selectedPosition = host.preferences.getInt("infinityOpenCount", 0);
        Bundle eventBundle = new Bundle();
        eventBundle.putString("Type", item.getType());
        host.analytics.logEvent("SubCourseScr_content_dynamic_test_click", eventBundle);
        CommonUtil.Companion.trackPaymentScreenSource(activity, "Paid Test");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("catId", host.catId);
        bundle.putString("catName", host.catName);
        bundle.putString("source", "Paid Test");
        bundle.putString("loader", "Locked Dynamic Test \nPart of StudyNest Infinity Package");
        bundle.putInt("bundleId", host.courseType);
        bundle.putBoolean("isInfinity", host.isEnrolled);
        bundle.putString("id", "qid=" + item.getQuizId());
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 200);
        host.selectedPosition++;
        host.preferences.edit().putInt("infinityOpenCount", host.selectedPosition).apply();
      } else {
        int quesLevel;
        // Maps the level text to a number: Easy is 1, Medium 2, Hard 3; any other text, including
        // other letter case, gives 0.
        switch (item.getType()) {
          case "Medium":
            quesLevel = 2;
            break;
          case "Easy":
            quesLevel = 1;
            break;
          case "Hard":
            quesLevel = 3;
            break;
          default:
            quesLevel = 0;
            break;
        }

        Bundle eventBundle = new Bundle();
        eventBundle.putString("Type", item.getType());
        host.analytics.logEvent("SubCourseScr_content_dynamic_test_click", eventBundle);
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subCourseId", host.courseName);
        // The question count must be numeric text, because Integer.parseInt throws otherwise.
        intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
        intent.putExtra("name", subjectName);
        intent.putExtra("quesLevel", quesLevel);
        activity.startActivity(intent);
      }
    } else if (item.getItemType() == 4) {
      // For item type 4 only the locked case is handled here; an unlocked tap gets only the shared
      // steps above.
      if (holder.unlockLiveLabel.getVisibility() == 0 && !host.isLocked) {
        host.selectedPosition = host.preferences.getInt("infinityOpenCount", 0);
        CommonUtil.Companion.trackPaymentScreenSource(activity, "Paid Content");
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("catId", host.catId);
        bundle.putString("catName", host.catName);
        bundle.putString("source", "Paid Content");
        bundle.putInt("bundleId", host.courseType);
        bundle.putBoolean("isInfinity", host.isEnrolled);
        bundle.putString("id", "did=" + item.getContentId());
        bundle.putString("loader", "Locked Live class \nPart of StudyNest Infinity Package");
        Intent intent = new Intent(activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 200);
        host.selectedPosition++;
        host.preferences.edit().putInt("infinityOpenCount", host.selectedPosition).apply();
      }
    }
  }

    // Replaces the reminder's earlier alarm with an inexact one, for devices that may not set
    // exact alarms (R8 outline inlined here).
    private static void scheduleInexact(android.app.AlarmManager alarmManager, android.app.PendingIntent oldIntent, java.util.Calendar time, int type, android.app.PendingIntent newIntent) {
        // Returns without scheduling when the alarm service is unavailable.
        if (alarmManager == null) return;
        // Cancelling the given intent first clears any alarm already set for it, so only the one
        // set next remains for it.
        alarmManager.cancel(oldIntent);
        alarmManager.set(type, time.getTimeInMillis(), newIntent);
    }
}
