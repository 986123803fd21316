/*
 * Dispatches clicks and callbacks from several fragments through one class, using the
 * constructor's int to pick the behaviour and casting the stored Fragment to the matching type
 * inside each method. As a chart fill formatter it serves QuizScoreFragment, and as an RxJava
 * Consumer it logs a test-attempt error for ExploreCourseFragment. As an item-click listener it
 * either routes a course content tap (type 1, CourseSubFragment) or picks a dynamic-test timer
 * (any other type, DynamicTestBottomSheet). The content path reads and writes the fragment's
 * shared lists, preferences and content provider, then, by item type, opens a payment screen, a
 * viewer, a test screen or a dialog.
 */
package com.valmerix.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.sqlite.CourseDbContract;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.util.stream.Collectors;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

public final class CourseContentClickHandler implements io.reactivex.rxjava3.functions.Consumer, ItemClickListener, com.github.mikephil.charting.formatter.IFillFormatter {
    /**
     * Chooses the onItemClick branch: 1 handles course content taps, and every other value handles
     * dynamic-test timer taps.
     */
    public final int type;
    /**
     * Cast to QuizScoreFragment, ExploreCourseFragment, CourseSubFragment or
     * DynamicTestBottomSheet depending on which method runs, so a caller that pairs the wrong
     * fragment with a method gets a ClassCastException.
     */
    public final Fragment fragment;

    public CourseContentClickHandler(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
        // Returns the lowest value of the quiz chart's left axis, so the area under the line is
        // filled down to the bottom of the visible axis.
        return ((LineChart) ((QuizScoreFragment) fragment).binding.chartContainer.chart).getAxisLeft().getAxisMinimum();
    }

    @Override
    public void accept(Object obj) throws Throwable {
        // The throwable is never examined; every error delivered here produces the same analytics
        // event.
        Throwable th = (Throwable) obj;
        ((ExploreCourseFragment) fragment).analytics.logEvent("Er_atmptTest", null);
    }

    @Override
    public void onItemClick(int i, View view) {
        switch (type) {
            case 1: {
                final int i2 = i;
                final CourseSubFragment courseSubFragment = (CourseSubFragment) fragment;
                final CommonUtil.Companion companion = CommonUtil.Companion;
                final FragmentActivity activity = courseSubFragment.getActivity();
                // When offline only the no-internet dialog is shown; the final else of this chain
                // shows the same dialog if the second connectivity check fails.
                if (!companion.isNetworkConnected(activity)) {
                    CommonUtil.showNoInternetDialog(courseSubFragment.getActivity());
                } else if (companion.isNetworkConnected(courseSubFragment.getActivity())) {
                    final ContentItem2 storeItem = courseSubFragment.contentItems.get(i2);
                    // Stored payment bundle id, defaulting to 0; each paid branch below compares
                    // it with the fragment's bundleId to decide between openLockedContent and the
                    // payment screen.
                    final int int1 = courseSubFragment.prefs.getInt("payment_bundle_id", 0);
                    final int size = courseSubFragment.contentItems.size();
                    final ArrayList<ContentItem2> pendingItems = courseSubFragment.pendingItems;
                    // The next three items are queued only when they all exist: with 10 items, tap
                    // position 5 adds 6, 7 and 8, and position 6 adds 7, 8 and 9. Position 7 adds
                    // nothing because 10 >= 11 fails.
                    if (size >= i2 + 4 && i2 <= courseSubFragment.contentItems.size() - 3) {
                        // pendingItems belongs to the fragment and is only appended to here, so
                        // items from earlier taps stay in it and go into later requests too.
                        pendingItems.add(courseSubFragment.contentItems.get(i2 + 1));
                        pendingItems.add(courseSubFragment.contentItems.get(i2 + 2));
                        pendingItems.add(courseSubFragment.contentItems.get(i2 + 3));
                    }

                    // The infinity request is refilled and shown on every connected tap, before
                    // the item type is checked, so it happens for free and purchased content as
                    // well.
                    courseSubFragment.infinityRequest.setInfinity(courseSubFragment.isInfinity);
                    courseSubFragment.infinityRequest.setBundleId(courseSubFragment.bundleId);
                    courseSubFragment.infinityRequest.setItems(pendingItems);

                    courseSubFragment.showContentPayment(courseSubFragment.infinityRequest);
                    if (courseSubFragment.recentCourseIds == null) {
                        courseSubFragment.recentCourseIds = new ArrayList<String>();
                    }
                    // The recent-course list and its stored copy are updated only while
                    // pendingItems holds at least one item.
                    if (pendingItems.size() > 0) {
                        List<String> list = null;
                        courseSubFragment.recentCourseIds.add(0, courseSubFragment.courseId);
                        // Putting the current id first and then passing the list through a
                        // LinkedHashSet keeps each id's first position, so a repeated id moves to
                        // the front: [b, a, c] plus a gives [a, b, a, c] and then [a, b, c].
                        final LinkedHashSet<String> set = new LinkedHashSet<String>(courseSubFragment.recentCourseIds);
                        courseSubFragment.recentCourseIds.clear();
                        courseSubFragment.recentCourseIds.addAll(set);
                        // Keep only the three most recent course ids
                        if (courseSubFragment.recentCourseIds.size() > 3) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                list = courseSubFragment.recentCourseIds.stream().limit(3L).collect(Collectors.toList());
                            } else {
                                // subList returns a view backed by recentCourseIds, and it is
                                // serialised straight away below, before that list can change
                                // again.
                                list = courseSubFragment.recentCourseIds.subList(0, 3);
                            }
                        } else {
                            list = new ArrayList<String>(courseSubFragment.recentCourseIds);
                        }
                        // The stored value is the JSON array of at most three ids, such as
                        // ["a","b","c"].
                        final String json = new Gson().toJson(list);
                        try {
                            final ContentValues contentValues = new ContentValues();
                            contentValues.put("list_name", "courseId_list");
                            contentValues.put("list_data", json);
                            // The lookup appends the list name to the content URI; if a row is
                            // found it is updated, otherwise a new row is inserted at the base
                            // URI.
                            final Cursor query = courseSubFragment.getActivity().getContentResolver().query(Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, "courseId_list"), new String[]{"list_name"}, (String)null, (String[])null, (String)null);
                            // The cursor is closed on both branches before the write, and a null
                            // cursor is handled like an empty one, leading to an insert.
                            if (query != null && query.getCount() != 0) {
                                query.close();
                                courseSubFragment.getActivity().getContentResolver().update(Uri.withAppendedPath(CourseDbContract.ContentContract.CONTENT_URI, "courseId_list"), contentValues, (String)null, (String[])null);
                            }
                            else {
                                if (query != null) {
                                    query.close();
                                }
                                courseSubFragment.getActivity().getContentResolver().insert(CourseDbContract.ContentContract.CONTENT_URI, contentValues);
                            }
                        }
                        catch (Exception ex) {
                            // Any failure in the provider calls is printed and swallowed, so the
                            // tap still goes on to open the content.
                            ex.printStackTrace();
                        }
                    }
                    // Item type 1 covers the type letters p, t, f and the rest, as the loader
                    // texts and intents below show. Types 2, 3 and 4 follow, and any other value
                    // does nothing beyond the infinity request above.
                    if (storeItem.getItemType() == 1) {
                        // The price must be an integer string or Integer.parseInt throws
                        // NumberFormatException. A price of 0 or less, or a purchased course,
                        // takes the open-directly path.
                        if (Integer.parseInt(storeItem.getPrice()) > 0 && !courseSubFragment.isPurchased) {
                            courseSubFragment.analytics.logEvent("App_unlock_content_click", null);
                            final int int2 = courseSubFragment.prefs.getInt("infinityOpenCount", 0);
                            // While the counter is 3 or less, the payment screen opens and the
                            // counter rises: counts 0, 1, 2 and 3 each open it, leaving 4. After
                            // that, if the fragment's bundle matches the stored payment bundle,
                            // openLockedContent runs instead and the counter stops rising. With a
                            // different bundle the payment screen keeps opening.
                            if (int2 > 3 && courseSubFragment.bundleId == int1) {
                                courseSubFragment.openLockedContent(storeItem.getContentType(), storeItem.getType());
                            }
                            else {
                                CommonUtil.Companion companion2 = CommonUtil.Companion;
                                final FragmentActivity activity2 = courseSubFragment.getActivity();
                                companion2.trackSource(activity2, "Paid Content");
                                final Bundle bundle = new Bundle();
                                bundle.putString("courseId", courseSubFragment.courseId);
                                bundle.putString("source", "Paid Content");
                                bundle.putInt("bundleId", courseSubFragment.bundleId);
                                bundle.putBoolean("isInfinity", courseSubFragment.isInfinity); bundle.putString("id", "did=" + storeItem.getId());
                                // The loader text is chosen by type letter, ignoring case: p or t
                                // gives the document text, f gives the flashcard text, and
                                // anything else gives the video text.
                                if (storeItem.getType().equalsIgnoreCase("p") || storeItem.getType().equalsIgnoreCase("t")) {
                                    bundle.putString("loader", "Locked Document \nPart of StudyNest Prime Package");
                                }
                                else if (storeItem.getType().equalsIgnoreCase("f")) {
                                    bundle.putString("loader", "Locked Flashcard \nPart of StudyNest Prime Package");
                                }
                                else {
                                    bundle.putString("loader", "Locked Video \nPart of StudyNest Prime Package");
                                }
                                final Intent intent = new Intent(courseSubFragment.getActivity(), PaymentBaseActivity.class);
                                intent.putExtras(bundle);
                                // Request code 200 is used for every payment screen this handler
                                // opens, so result handling sees the same code whatever kind of
                                // item was locked.
                                courseSubFragment.startActivityForResult(intent, 200);
                                courseSubFragment.prefs.edit().putInt("infinityOpenCount", int2 + 1).apply();
                            }
                        }
                        else {
                            int size2 = -1;
                            // The loop has no break, so when several pages share the id the last
                            // match wins; the position stays -1 when none match.
                            for (ContentPageList contentPageList : courseSubFragment.contentPages) {
                                if (storeItem.getId() == contentPageList.getId()) {
                                    size2 = courseSubFragment.contentPages.indexOf(contentPageList);
                                }
                            }

                            // The item is marked viewed before any screen is started, for every
                            // type in this branch.
                            storeItem.markViewed();
                            if (storeItem.getType().equalsIgnoreCase("c") || storeItem.getType().equalsIgnoreCase("v")) {
                                courseSubFragment.analytics.logEvent("Course_Screen_Video_Click", null);
                            }
                            else if (storeItem.getType().equalsIgnoreCase("f")) {
                                courseSubFragment.analytics.logEvent("Course_Screen_FlashCard_Click", null);
                            }
                            else {
                                courseSubFragment.analytics.logEvent("Course_Screen_Document_Click", null);
                            }
                            if (storeItem.getType().equalsIgnoreCase("f")) {
                                final Intent intent2 = new Intent(courseSubFragment.getActivity(), FlashCardActivityNew.class);
                                // The flashcard screen receives the id as a string plus course,
                                // title and duration, but no page position.
                                intent2.putExtra("content_ID", String.valueOf(storeItem.getId()));
                                intent2.putExtra("courseId",courseSubFragment.courseId);
                                intent2.putExtra("TITLE",storeItem.getTitle());
                                intent2.putExtra("DURATION",storeItem.getDuration());
                                courseSubFragment.startActivity(intent2);
                            }
                            else {
                                // The position may be -1 when the item had no matching page.
                                final Bundle bundle2 = new Bundle(); bundle2.putInt("position", size2);
                                bundle2.putLong("conId", storeItem.getConId());
                                bundle2.putBoolean("isCalledFromCourse", true);
                                bundle2.putString("contentType", storeItem.getType());
                                bundle2.putString("hierarchy", "CourseActivity_Depricated");
                                bundle2.putString("click_src", "SubCourse Doc Screen");
                                bundle2.putString("click_src_name", "Course");
                                bundle2.putString("catName", courseSubFragment.catName);
                                bundle2.putInt("bundleId", courseSubFragment.bundleId);
                                bundle2.putInt("sourceType", 2);
                                bundle2.putString("sourceId", courseSubFragment.courseId);
                                bundle2.putString("baseCourseId", courseSubFragment.courseId);
                                Intent intent3;
                                // Only types t and p open the document viewer; every other type,
                                // including c and v, opens the general content display.
                                if (!storeItem.getType().equalsIgnoreCase("t") && !storeItem.getType().equalsIgnoreCase("p")) {
                                    intent3 = new Intent(courseSubFragment.getActivity(), ContentDisplayActivity.class);
                                }
                                else {
                                    intent3 = new Intent(courseSubFragment.getActivity(), DocViewerActivity.class);
                                }
                                intent3.putExtras(bundle2);
                                courseSubFragment.startActivity(intent3);
                                CommonUtil.Companion companion3 = CommonUtil.Companion;
                                final FragmentActivity activity3 = courseSubFragment.getActivity();
                                // The content click is tracked after startActivity, which only
                                // queues the new screen, so this still runs within the same tap.
                                companion3.trackContentClick(activity3, "SubCourse Doc Screen", storeItem.getType());
                            }
                        }
                    }
                    else if (storeItem.getItemType() == 2) {
                        if (Integer.parseInt(storeItem.getPrice()) > 0 && !courseSubFragment.isPurchased) {
                            final int int3 = courseSubFragment.prefs.getInt("infinityOpenCount", 0);
                            if (int3 > 3 && courseSubFragment.bundleId == int1) {
                                courseSubFragment.openLockedContent(storeItem.getContentType(), storeItem.getType());
                            }
                            else {
                                final CommonUtil.Companion companion4 = CommonUtil.Companion;
                                final FragmentActivity activity4 = courseSubFragment.getActivity();
                                companion4.trackSource(activity4, "Paid Test");
                                final Bundle bundle3 = new Bundle();
                                bundle3.putString("courseId", courseSubFragment.courseId);
                                bundle3.putString("source", "Paid Test");
                                bundle3.putString("loader", "Locked Test \nPart of StudyNest Prime Package");
                                bundle3.putInt("bundleId", courseSubFragment.bundleId);
                                // Test payment ids use the quiz id behind "qid=", while content
                                // payment ids use the item id behind "did=".
                                bundle3.putBoolean("isInfinity", courseSubFragment.isInfinity); bundle3.putString("id", "qid=" + storeItem.getQuizId());
                                final Intent intent4 = new Intent(courseSubFragment.getActivity(), PaymentBaseActivity.class);
                                intent4.putExtras(bundle3);
                                courseSubFragment.startActivityForResult(intent4, 200);
                                courseSubFragment.prefs.edit().putInt("infinityOpenCount", int3 + 1).apply();
                            }
                        }
                        else {
                            int size3 = -1;
                            // Validity is compared with this exact string. Only a practice item
                            // carrying it logs the practice event; every other item logs the
                            // one-time event.
                            if (storeItem.isPractice() && storeItem.getValidity().equals("518400")) {
                                courseSubFragment.analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                            }
                            else {
                                courseSubFragment.analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                            }
                            for (final ContentPageList contentPageList2 : courseSubFragment.contentPages) {
                                // Pages are matched by quiz id, ignoring case, when the item has
                                // one, and by item id otherwise; as above, the last match sets the
                                // position.
                                if (!TextUtils.isEmpty(storeItem.getQuizId())) {
                                    if (storeItem.getQuizId().equalsIgnoreCase(contentPageList2.getQuizId())) {
                                        size3 = courseSubFragment.contentPages.indexOf(contentPageList2);
                                    }
                                }
                                else if (storeItem.getId() == contentPageList2.getId()) {
                                    size3 = courseSubFragment.contentPages.indexOf(contentPageList2);
                                }
                            }
                            // Only tests that are neither dynamic nor practice go to the
                            // instructions screen; the rest get a bottom sheet offering to attempt
                            // again or view the result.
                            if (!storeItem.isDynamic() && !storeItem.isPractice()) {
                                final Intent intent5 = new Intent(courseSubFragment.getActivity(), TestInstructionsActivity.class);
                                intent5.putExtra("quizId", storeItem.getQuizId());
                                intent5.putExtra("quizGuid", "");
                                intent5.putExtra("courseId", courseSubFragment.courseId);
                                intent5.putExtra("subCourseId", courseSubFragment.courseId);
                                // The whole page list is sent as JSON together with the position
                                // into it, which is -1 when unmatched.
                                intent5.putExtra("docsVideosList", new Gson().toJson(courseSubFragment.contentPages));
                                intent5.putExtra("position", size3);
                                intent5.putExtra("sourceType", 2);
                                intent5.putExtra("sourceId", courseSubFragment.courseId);
                                courseSubFragment.startActivity(intent5);
                            }
                            else {
                                final SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(courseSubFragment.getActivity());
                                preferences.getString("catId", "0");
                                preferences.getString("catName", "0");
                                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(courseSubFragment.getActivity(), com.valmerix.R.style.AppBottomSheetDialogTheme3);
                                final AttemptAgainDialogBinding inflate = AttemptAgainDialogBinding.inflate(LayoutInflater.from(courseSubFragment.getActivity()));
                                dialog.setContentView((RelativeLayout) inflate.rootView);
                                if (courseSubFragment.isPurchased) {
                                    // For a purchased course the attempt-again label has all
                                    // compound drawables removed.
                                    inflate.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                inflate.tvAttemptAgain.setOnClickListener(new AttemptAgainClickListener(courseSubFragment, dialog, storeItem));
                                final TestResultClickListener onClickListener = new TestResultClickListener(courseSubFragment, dialog, storeItem);
                                ((TextView)inflate.cvViewResult).setOnClickListener(onClickListener);
                                try {
                                    // The dialog is shown only while the activity is neither
                                    // finishing nor destroyed, and any exception from show is
                                    // swallowed, so a tap during teardown shows nothing.
                                    if (!courseSubFragment.getActivity().isFinishing() && !courseSubFragment.getActivity().isDestroyed()) {
                                        dialog.show();
                                    }
                                }
                                catch (Exception ex2) {}
                            }
                            // The course action is tracked for every test that reaches this
                            // branch, whichever screen or dialog was chosen.
                            CommonUtil.Companion companion5 = CommonUtil.Companion;
                            final FragmentActivity activity5 = courseSubFragment.getActivity();
                            companion5.trackCourseAction(activity5, "CourseActivity_Depricated");
                        }
                    }
                    else if (storeItem.getItemType() == 3) {
                        // Dynamic tests are gated only on purchase; unlike item types 1, 2 and 4
                        // no price is parsed, so every tap on a non-purchased course goes through
                        // the counter check.
                        if (!courseSubFragment.isPurchased) {
                            final int int4 = courseSubFragment.prefs.getInt("infinityOpenCount", 0);
                            final Bundle bundle4 = new Bundle();
                            bundle4.putString("Type", storeItem.getType());
                            // The click event is logged with the type before the gate, and the
                            // purchased path logs the same event, so every type-3 tap logs it
                            // once.
                            courseSubFragment.analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle4);
                            if (int4 > 3 && courseSubFragment.bundleId == int1) {
                                courseSubFragment.openLockedContent(storeItem.getContentType(), storeItem.getType());
                            }
                            else {
                                CommonUtil.Companion companion6 = CommonUtil.Companion;
                                final FragmentActivity activity6 = courseSubFragment.getActivity();
                                companion6.trackSource(activity6, "Paid Test");
                                final Bundle bundle5 = new Bundle();
                                bundle5.putString("courseId", courseSubFragment.courseId);
                                bundle5.putString("catId", courseSubFragment.catId);
                                bundle5.putString("catName", courseSubFragment.catName);
                                bundle5.putString("source", "Paid Test");
                                bundle5.putString("loader", "Locked Dynamic Test \nPart of StudyNest Prime Package");
                                bundle5.putInt("bundleId", courseSubFragment.bundleId);
                                bundle5.putBoolean("isInfinity", courseSubFragment.isInfinity); bundle5.putString("id", "qid=" + storeItem.getQuizId());
                                final Intent intent6 = new Intent(courseSubFragment.getActivity(), PaymentBaseActivity.class);
                                intent6.putExtras(bundle5);
                                courseSubFragment.startActivityForResult(intent6, 200);
                                courseSubFragment.prefs.edit().putInt("infinityOpenCount", int4 + 1).apply();
                            }
                        }
                        else {
                            int int5 = 0;
                            final String type = storeItem.getType();
                            // Switching on a String is case-sensitive and throws
                            // NullPointerException for a null type; any value other than Easy,
                            // Medium or Hard leaves the level at 0.
                            switch (type) {
                                case "Easy": {
                                    int5 = 1;
                                    break;
                                }
                                case "Medium": {
                                    int5 = 2;
                                    break;
                                }
                                case "Hard": {
                                    int5 = 3;
                                    break;
                                }
                            }
                            final Bundle bundle6 = new Bundle();
                            bundle6.putString("Type", storeItem.getType());
                            courseSubFragment.analytics.logEvent("SubCourseScr_content_dynamic_test_click", bundle6);
                            final Intent intent7 = new Intent(courseSubFragment.getActivity(), TestActivity.class);
                            intent7.putExtra("courseId", courseSubFragment.courseId);
                            intent7.putExtra("subCourseId", courseSubFragment.courseId);
                            // The question count must be an integer string or parseInt throws.
                            intent7.putExtra("count", Integer.parseInt(storeItem.getQuestionCount()));
                            intent7.putExtra("name", "CourseActiviy");
                            intent7.putExtra("quesLevel", int5);
                            courseSubFragment.startActivity(intent7);
                        }
                    }
                    else if (storeItem.getItemType() == 4) {
                        if (Integer.parseInt(storeItem.getPrice()) > 0 && !courseSubFragment.isPurchased) {
                            final int int6 = courseSubFragment.prefs.getInt("infinityOpenCount", 0);
                            if (int6 > 3 && courseSubFragment.bundleId == int1) {
                                courseSubFragment.openLockedContent(storeItem.getContentType(), storeItem.getType());
                            }
                            else {
                                CommonUtil.Companion companion7 = CommonUtil.Companion;
                                final FragmentActivity activity7 = courseSubFragment.getActivity();
                                companion7.trackSource(activity7, "Paid Content");
                                final Bundle bundle7 = new Bundle();
                                bundle7.putString("courseId", courseSubFragment.courseId);
                                bundle7.putString("source", "Paid Content");
                                bundle7.putInt("bundleId", courseSubFragment.bundleId);
                                bundle7.putBoolean("isInfinity", courseSubFragment.isInfinity); bundle7.putString("id", "did=" + storeItem.getId());
                                bundle7.putString("loader", "Locked Live class \nPart of StudyNest Prime Package");
                                final Intent intent8 = new Intent(courseSubFragment.getActivity(), PaymentBaseActivity.class);
                                intent8.putExtras(bundle7);
                                courseSubFragment.startActivityForResult(intent8, 200);
                                courseSubFragment.prefs.edit().putInt("infinityOpenCount", int6 + 1).apply();
                            }
                        }
                        else {
                            storeItem.markViewed();
                            // A local broadcast carries the viewed content id to receivers
                            // registered in this app.
                            final Intent intent9 = new Intent("test_attempted");
                            intent9.putExtra("ViewedContentID", storeItem.getId());
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(courseSubFragment.getActivity()).sendBroadcast(intent9);
                            final ArrayList<ContentItem2> contentItems = courseSubFragment.contentItems;
                            if (i2 >= 0 && i2 < contentItems.size()) {
                                final Calendar instance = Calendar.getInstance();
                                final String startDate = contentItems.get(i2).getStartDate();
                                final String endDate = contentItems.get(i2).getEndDate();
                                // The pattern uses a 12-hour clock with an AM/PM marker, so item
                                // dates must look like 03/14/2024 09:05:00 AM or parsing throws.
                                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
                                String.valueOf(instance);
                                // Formatting the current time and parsing it back drops
                                // milliseconds, so it sits at the same one-second precision as the
                                // parsed item dates.
                                final String format = simpleDateFormat.format(instance.getTime());
                                try {
                                    final Date parse = simpleDateFormat.parse(format);
                                    final Date parse2 = simpleDateFormat.parse(startDate);
                                    final Calendar instance3 = Calendar.getInstance();
                                    if (parse2 != null) {
                                        instance3.setTime(parse2);
                                    }
                                    // Calendar field 12 is Calendar.MINUTE, so the start time
                                    // moves ten minutes earlier, for example 10:00:00 AM becomes
                                    // 09:50:00 AM.
                                    instance3.add(12, -10);
                                    final Date parse3 = simpleDateFormat.parse(simpleDateFormat.format(instance3.getTime()));
                                    final Date parse4 = simpleDateFormat.parse(endDate);
                                    if ((parse3 == null || !parse3.equals(parse)) && (parse3 == null || !parse3.before(parse) || parse4 == null || !parse4.after(parse))
                                            && (parse3 == null || !parse3.after(parse)) && parse4 != null) {
                                        parse4.before(parse);
                                    }
                                }
                                catch (ParseException ex3) {
                                    // Date strings that do not match the pattern throw
                                    // ParseException, which is printed and ignored.
                                    ex3.printStackTrace();
                                }
                            }
                        }
                    }
                }
                else {
                    CommonUtil.showNoInternetDialog(courseSubFragment.getActivity());
                }
                break;
            }
            default: {
                final int i2 = i;
                DynamicTestBottomSheet B= (DynamicTestBottomSheet) fragment;

                // Position 0 is the no-timer choice and any other position logs the timed event;
                // either way the position is passed unchanged to selectTimeLimit.
                if(i2 == 0){
                    B.analytics.logEvent("DynamicTest_NoTimer",null);
                }
                else{
                    B.analytics.logEvent("DynamicTest_TimerWithValue",null);
                }
                B.selectTimeLimit(i2);
                break;
            }
        }
    }

}
