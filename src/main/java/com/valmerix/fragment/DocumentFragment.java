/*
 * Shows a course's content items in a list and routes each tap to a viewer, a test or a payment
 * screen, based on the item's category, its paid status and whether the user owns the course.
 * onCreateView reads the fragment arguments and decides ownership from the cached user course
 * list. It then decodes the item JSON and builds the adapter whose click callback does the
 * routing. Each tap also hands the following items and the recent course ids to the hosting
 * SubCourseActivity__, and schedules reminder alarms through scheduleNotification. A local
 * "content_purchased" broadcast refreshes the rows between onCreateView and onDestroyView, and
 * onResume and onContentStateChanged switch the progress bar and the empty-state views.
 */
package com.valmerix.fragment;

import com.valmerix.util.DateUtils;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.Course.ActionClickListener2;
import com.valmerix.R;
import com.valmerix.activity.ClickDispatchListener;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.adapter.ContentListAdapter2;
import com.valmerix.callback.ContentStateListener;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.databinding.FragmentDocumentBinding;
import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The host activity has to be a SubCourseActivity__, because the click handler casts
 * requireActivity() to it and a different host would throw ClassCastException on the first tap.
 * The fragment also registers itself as the adapter's ContentStateListener.
 */
public class DocumentFragment extends Fragment implements ContentStateListener {
    public FragmentDocumentBinding binding;
    /**
     * All five strings come from the fragment arguments and default to "" when a key is absent.
     * courseId is the id pushed onto the recent-course list and sent as subCourseId and sourceId.
     * baseCourseId is what the payment and test screens receive as courseId.
     */
    public String courseId, baseCourseId, catId, catName, hierarchy;
    public CourseDetailsObject courseDetails;
    public boolean isInfinity;
    /**
     * Compared with the stored "payment_bundle_id" to decide whether a locked tap shows the
     * infinity dialog instead of the payment screen. Inside the click lambda a local of the same
     * name shadows it, so there the field is read as this.bundleId.
     */
    public int bundleId;
    /**
     * Replaced by the adapter's filteredItems on every tap, so the position given to the callback
     * indexes the filtered list and not the list decoded from the arguments.
     */
    public ArrayList<ContentItem2> contentList;
    /**
     * Null until the first tap, then the same list object as the activity's recentCourseIds field,
     * so the reordering done here changes the activity's list too.
     */
    public ArrayList<String> courseIdList;
    /**
     * Holds at most three items following the tapped one, and is passed to courseDetails as its
     * next contents.
     */
    public final ArrayList<ContentItem2> addedContents = new ArrayList<>();
    /**
     * Searched by conId or quizId to find the tapped item's position before a viewer or the test
     * instructions open, and sent to them as JSON. The position stays -1 when no entry matches.
     */
    public final ArrayList<ContentPageList> contentPages = new ArrayList<>();
    public ContentListAdapter2 adapter;
    public SharedPreferences prefs;
    public FirebaseAnalytics analytics;
    /**
     * Set in onCreateView before the adapter is built and passed to the adapter's constructor.
     * When true, every locked-content branch of the click handler is skipped; for category 3 this
     * flag alone decides.
     */
    public boolean isPurchased = false;
    public UserCacheManager userCacheManager;
    /**
     * Refreshes all rows when a local "content_purchased" broadcast arrives. The null check covers
     * a broadcast that lands when the list was empty and no adapter was created.
     */
    public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent and attachToRoot false; the root returned at the end is
        // attached by the framework.
        binding = FragmentDocumentBinding.inflate(getLayoutInflater(), null, false);
        userCacheManager = new UserCacheManager(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        contentList = new ArrayList<>();
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        // Missing keys fall back to "", false or 0, and courseDetails stays null when no
        // parcelable was passed.
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId", "");
            baseCourseId = getArguments().getString("baseCourseId", "");
            catId = getArguments().getString("catId", "");
            catName = getArguments().getString("catName", "");
            hierarchy = getArguments().getString("hierarchy", "");
            isInfinity = getArguments().getBoolean("isInfinity", false);
            bundleId = getArguments().getInt("bundleId");
            courseDetails = getArguments().getParcelable("courseDetailsObject");
        }
        // The user owns this content when any cached course id, compared as a string, equals
        // courseId or baseCourseId; for example, a cached id 42 matches courseId "42". The loop
        // stops at the first match.
        if (userCacheManager.getUserData() != null) {
            ArrayList<CategoryItem> list = new ArrayList<>();
            if (userCacheManager.hasUserList()) {
                list.addAll(userCacheManager.getUserData().getCourseList());
                for (int i = 0; i < list.size(); i++) {
                    if (String.valueOf(list.get(i).getCourseId()).equals(courseId) || String.valueOf(list.get(i).getCourseId()).equals(baseCourseId)) {
                        isPurchased = true;
                        break;
                    }
                }
            }
        }
        Gson gson = new Gson();
        // The default for "course_content" is the JSON of an empty list, so a missing argument
        // decodes to an empty list and the list view is hidden further down.
        String json = gson.toJson(new ArrayList<ContentItem2>());
        contentList = gson.fromJson(getArguments().getString("course_content", json), new TypeToken<ArrayList<ContentItem2>>() {
        }.getType());
        // daysText is the RecyclerView. It is shown and given an adapter only when at least one
        // item was decoded.
        if (contentList != null && contentList.size() != 0) {
            binding.daysText.setVisibility(View.VISIBLE);
            adapter = new ContentListAdapter2(requireActivity(), (pos, view) -> {
                // The next item exists only when pos is at most size minus 2: with 5 items, pos 3
                // yields item 4 and pos 4 yields none.
                contentList = adapter.filteredItems;
                ContentItem2 item = contentList.get(pos);
                ContentItem2 newItem = null;
                if (contentList.size() > 0 && pos <= contentList.size() - 2) {
                    newItem = contentList.get(pos + 1);
                }
                // The stored payment bundle id defaults to 0 and is compared with this.bundleId in
                // each locked-content gate below.
                int bundleId = prefs.getInt("payment_bundle_id", 0);
                addedContents.clear();
                // Up to three following items are taken. With 10 items, pos 6 takes 7, 8 and 9.
                // pos 7 fails the first test (10 < 11) and takes 8 and 9, pos 8 takes only 9, and
                // pos 9 takes none.
                if (contentList.size() >= pos + 4 && pos <= contentList.size() - 3) {
                    // addedContents is a field and is cleared above, so each click holds only the
                    // items that follow the clicked position.
                    addedContents.add(contentList.get(pos + 1));
                    addedContents.add(contentList.get(pos + 2));
                    addedContents.add(contentList.get(pos + 3));
                } else if (contentList.size() >= pos + 3) {
                    addedContents.add(contentList.get(pos + 1));
                    addedContents.add(contentList.get(pos + 2));
                } else if (contentList.size() >= pos + 2) {
                    addedContents.add(contentList.get(pos + 1));
                }
                // courseDetails from the arguments has to be non-null here. It is updated in place
                // with the course info, infinity flag, field bundleId and next contents, then
                // handed back to the activity.
                courseDetails.setCourseInfo(((SubCourseActivity__) getActivity()).courseInfo);
                courseDetails.setInfinity(isInfinity);
                courseDetails.setBundleId(this.bundleId);
                courseDetails.setNextContents(addedContents);
                ((SubCourseActivity__) requireActivity()).setCourseDetails(courseDetails);
                if (courseIdList == null) {
                    courseIdList = ((SubCourseActivity__) requireActivity()).recentCourseIds;
                }
                // Recent courses are saved only when the tapped item has at least one following
                // item. Inserting courseId at index 0 and rebuilding through a LinkedHashSet keeps
                // each id's first occurrence, which moves courseId to the front without
                // duplicates. For example, [b, a, c, d] tapped in course a becomes [a, b, a, c,
                // d], then [a, b, c, d], and the first three, [a, b, c], are saved as JSON.
                if (addedContents.size() > 0) {
                    courseIdList.add(0, courseId);
                    int size = courseIdList.size();
                    Set<String> mySet = new LinkedHashSet<>(courseIdList);
                    int size1 = mySet.size();
                    courseIdList.clear();
                    courseIdList.addAll(mySet);
                    int size2 = addedContents.size();
                    List<String> ids;
                    if (courseIdList.size() > 3) {
                        // Streams need API 24, so older devices take a subList view of the first
                        // three ids, which is serialized right away.
                        ids = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? courseIdList.stream().limit(3).collect(Collectors.toList()) : courseIdList.subList(0, 3);
                    } else {
                        ids = new ArrayList<>(courseIdList);
                    }
                    Gson gson1 = new Gson();
                    String data = gson1.toJson(ids);
                    ((SubCourseActivity__) requireActivity()).saveRecentCourses(data);
                }
                // Two reminders are set for the next item: 6 hours is 21,600,000 ms and 24 hours
                // is 86,400,000 ms, both within int range. The fixed ids 271 and 272 are also the
                // request codes, so a later tap replaces the previous pair instead of adding more.
                if (newItem != null) {
                    scheduleNotification(requireActivity(), 1000 * 60 * 60 * 6, newItem, 271);
                    scheduleNotification(requireActivity(), 1000 * 60 * 60 * 24, newItem, 272);
                    // When the tapped item is a test (category 2 or 3), a third reminder is built
                    // for noon tomorrow. Its random request code, from 1 to 10000, usually keeps
                    // it from replacing earlier ones. If the next item is neither category 2 nor
                    // 3, the broadcast carries only the text and notification_id extras.
                    if (item.getContentCategory() == 2 || item.getContentCategory() == 3) {
                        Context context = requireActivity();
                        Random rand = new Random();
                        int rndInt = rand.nextInt(10000) + 1;
                        Intent intent = new Intent(context, MyNotificationPublisher.class);
                        if (newItem.getContentCategory() == 2) {
                            Intent notificationIntent = new Intent(context, TestInstructionsActivity.class);
                            intent.putExtra("quizId", newItem.getQuizId());
                            intent.putExtra("courseId", baseCourseId);
                            intent.putExtra("intent", notificationIntent);
                            intent.putExtra("title", "Did you test your " + hierarchy + " learning?");
                            intent.putExtra("icon", R.drawable.test_noti);
                            intent.putExtra("offlineNotificationTypeID", "10728");
                            intent.putExtra("offlineNotificationName", " Notif_trig_cont_study_test_D2");
                        } else if (newItem.getContentCategory() == 3) {
                            Intent notificationIntent = new Intent(context, TestActivity.class);
                            intent.putExtra("quizId", newItem.getQuizId());
                            intent.putExtra("courseId", baseCourseId);
                            intent.putExtra("intent", notificationIntent);
                            intent.putExtra("title", "Did you test your " + hierarchy + " learning?");
                            intent.putExtra("icon", R.drawable.test_noti);
                            intent.putExtra("offlineNotificationTypeID", "10728");
                            intent.putExtra("offlineNotificationName", " Notif_trig_cont_study_test_D2");
                        }
                        intent.putExtra("text", "Attempt " + newItem.getTitle());
                        intent.putExtra("notification_id", rndInt);
                        PendingIntent pendingIntent;
                        // FLAG_IMMUTABLE exists from API 23 and is added there; API 31 and later
                        // require every PendingIntent to state its mutability.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pendingIntent = PendingIntent.getBroadcast(context, rndInt, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(context, rndInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        AlarmManager mNotifyMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // Only the hour and minute are reset, so seconds and milliseconds come
                        // from the moment of the tap: a tap at 21:47:13 schedules 12:00:13 the
                        // next day.
                        Calendar cTomorrow = Calendar.getInstance();
                        cTomorrow.add(Calendar.DAY_OF_YEAR, 1);
                        cTomorrow.set(Calendar.HOUR_OF_DAY, 12);
                        cTomorrow.set(Calendar.MINUTE, 0);

                        // From API 31 an exact alarm is set only when canScheduleExactAlarms
                        // allows it; otherwise set() gives an inexact alarm. cancel() first drops
                        // any alarm already registered under the same PendingIntent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (mNotifyMgr != null && mNotifyMgr.canScheduleExactAlarms()) {
                                mNotifyMgr.cancel(pendingIntent);
                                mNotifyMgr.setExact(AlarmManager.RTC_WAKEUP, cTomorrow.getTimeInMillis(), pendingIntent);
                            } else {
                                mNotifyMgr.cancel(pendingIntent);
                                mNotifyMgr.set(AlarmManager.RTC_WAKEUP, cTomorrow.getTimeInMillis(), pendingIntent);
                            }
                        } else {
                            if (mNotifyMgr != null) {
                                mNotifyMgr.cancel(pendingIntent);
                                mNotifyMgr.setExact(AlarmManager.RTC_WAKEUP, cTomorrow.getTimeInMillis(), pendingIntent);
                            }
                        }
                    }
                }
                // Category 1 items are routed by their type letter. paidStatus is parsed as an
                // int, so a non-numeric value throws NumberFormatException before any routing.
                if (item.getContentCategory() == 1) {
                    if (Integer.parseInt(item.getPaidStatus()) > 0 && !isPurchased) {
                        // A locked item with no connection ends the tap here: the payment screen
                        // does not open and the open count is left unchanged.
                        if (!CommonUtil.Companion.isNetworkConnected(getActivity())) {
                            CommonUtil.showNoInternetDialog(getActivity());
                            return;
                        }
                        analytics.logEvent("App_unlock_content_click", null);
                        // The same gate repeats for categories 2, 3 and 4. A count above 3,
                        // together with a stored payment bundle id equal to this fragment's
                        // bundleId, shows the activity's infinity dialog. Otherwise the payment
                        // screen opens and the count grows by one. For example, count 3 opens the
                        // screen and stores 4, so the next locked tap in the same bundle shows the
                        // dialog.
                        int count = prefs.getInt("infinityOpenCount", 0);
                        if (count > 3 && this.bundleId == bundleId) {
                            ((SubCourseActivity__) requireActivity()).showInfinityDialog(item.getContentCategory(), item.getType());

                        } else {
                            CommonUtil.Companion.trackPaidContentClick((FragmentActivity) requireActivity(), "Paid Content");
                            Bundle bundle = new Bundle();
                            bundle.putString("courseId", baseCourseId);
                            bundle.putString("catId", catId);
                            bundle.putString("catName", catName);
                            bundle.putString("source", "Paid Content");
                            bundle.putInt("bundleId", this.bundleId);
                            bundle.putBoolean("isInfinity", isInfinity);
                            // Content is identified to the payment screen as "did=" plus the
                            // content id; tests use "qid=" plus the quiz id.
                            bundle.putString("id", "did=" + item.getConId());

                            // Types "p" and "t" share the document label, "f" gets the flashcard
                            // label, and every other type gets the video label.
                            if (item.getType().equalsIgnoreCase("p")) {
                                bundle.putString("loader", "Locked Document \nPart of StudyHub Infinity Package");
                            } else if (item.getType().equalsIgnoreCase("t")) {
                                bundle.putString("loader", "Locked Document \nPart of StudyHub Infinity Package");
                            } else if (item.getType().equalsIgnoreCase("f")) {
                                bundle.putString("loader", "Locked Flashcard \nPart of StudyHub Infinity Package");
                            } else {
                                bundle.putString("loader", "Locked Video \nPart of StudyHub Infinity Package");
                            }
                            Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                            intent.putExtras(bundle);
                            // Started from the activity with request code 200, so the result goes
                            // to the activity's onActivityResult and not to this fragment.
                            requireActivity().startActivityForResult(intent, 200);
                            prefs.edit().putInt("infinityOpenCount", count + 1).apply();
                        }

                    } else {
                        // The last entry in contentPages with a matching conId sets the position;
                        // -1 is passed on when none match.
                        int position = -1;
                        for (ContentPageList content : contentPages) {
                            if (item.getConId() == content.getConId()) {
                                position = contentPages.indexOf(content);
                            }
                        }
                        // Every unlocked category 1 item is marked viewed before its analytics
                        // event and launch.
                        item.markAsViewed();

                        if (item.getType().equalsIgnoreCase("c") || item.getType().equalsIgnoreCase("v")) {
                            analytics.logEvent("Course_Screen_Video_Click", null);
                        } else if (item.getType().equalsIgnoreCase("f"))
                            analytics.logEvent("Course_Screen_FlashCard_Click", null);
                        else {
                            analytics.logEvent("Course_Screen_Document_Click", null);
                        }
                        // Flashcards ("f") open without a network check. "p" and "v" need a
                        // connection, "c" and "v" open ContentDisplayActivity, and every other
                        // type opens DocViewerActivity.
                        if (item.getType().equalsIgnoreCase("f")) {
                            Intent intent = new Intent(requireActivity(), FlashCardActivityNew.class);
                            intent.putExtra("content_ID", String.valueOf(item.getConId()));
                            intent.putExtra("courseId", baseCourseId);
                            intent.putExtra("TITLE", item.getTitle());
                            intent.putExtra("DURATION", item.getDuration());
                            requireActivity().startActivity(intent);
                        } else {
                            if (item.getType().equalsIgnoreCase("p") || item.getType().equalsIgnoreCase("v")) {
                                if (!CommonUtil.Companion.isNetworkConnected(getActivity())) {
                                    CommonUtil.showNoInternetDialog(getActivity());
                                    return;
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            bundle.putString("docsVideosList", new Gson().toJson(contentPages));
                            bundle.putLong("conId", item.getConId());
                            bundle.putBoolean("isCalledFromCourse", true);
                            bundle.putString("contentType", item.getType());
                            bundle.putString("hierarchy", hierarchy);
                            bundle.putString("click_src", "SubCourse Doc Screen");
                            bundle.putString("click_src_name", "Course");
                            bundle.putString("cntTitle", item.getTitle());
                            bundle.putString("catName", catName);
                            bundle.putInt("bundleId", this.bundleId);
                            bundle.putInt("sourceType", 2);
                            bundle.putString("sourceId", courseId);
                            bundle.putString("baseCourseId", baseCourseId);

                            Intent intent = new Intent(requireActivity(), DocViewerActivity.class);
                            if (item.getType().equalsIgnoreCase("c") || item.getType().equalsIgnoreCase("v")) {
                                intent = new Intent(requireActivity(), ContentDisplayActivity.class);
                            }
                            intent.putExtras(bundle);
                            requireActivity().startActivity(intent);
                            CommonUtil.Companion.trackCourseContentClick(requireContext(), "SubCourse Doc Screen", item.getType());
                        }
                    }
                } else if (item.getContentCategory() == 2) {
                    // Locked tests use the same gate with the "Paid Test" source and a "qid=" id.
                    // Unlike category 1, there is no network check before the payment screen.
                    if (Integer.parseInt(item.getPaidStatus()) > 0 && !isPurchased) {
                        int count = prefs.getInt("infinityOpenCount", 0);
                        if (count > 3 && this.bundleId == bundleId) {
                            ((SubCourseActivity__) requireActivity()).showInfinityDialog(item.getContentCategory(), item.getType());

                        } else {
                            CommonUtil.Companion.trackPaidContentClick((FragmentActivity) requireActivity(), "Paid Test");
                            Bundle bundle = new Bundle();
                            bundle.putString("courseId", baseCourseId);
                            bundle.putString("catId", catId);
                            bundle.putString("catName", catName);
                            bundle.putString("source", "Paid Test");
                            bundle.putString("loader", "Locked Test \nPart of StudyHub Infinity Package");
                            bundle.putInt("bundleId", this.bundleId);
                            bundle.putBoolean("isInfinity", isInfinity);
                            bundle.putString("id", "qid=" + item.getQuizId());
                            Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                            intent.putExtras(bundle);
                            requireActivity().startActivityForResult(intent, 200);
                            prefs.edit().putInt("infinityOpenCount", count + 1).apply();
                        }
                    } else {
                        int position = -1;
                        // The event name depends on isPractice and the test duration string; a
                        // non-practice test always logs the one-time event.
                        if (item.isPractice()) {
                            if (item.getTestDuration().equals("518400")) {
                                analytics.logEvent("Course_Screen_Prctice_Test_Click", null);
                            } else {
                                analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                            }
                        } else {
                            analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
                        }

                        // A non-empty quizId is matched case-insensitively against each page's
                        // quizId. Only items without a quizId fall back to matching by conId, and
                        // the last match sets the position.
                        for (ContentPageList content : contentPages) {
                            if (!TextUtils.isEmpty(item.getQuizId())) {
                                if (item.getQuizId().equalsIgnoreCase(content.getQuizId())) {
                                    position = contentPages.indexOf(content);
                                }
                            } else {
                                if (item.getConId() == content.getConId()) {
                                    position = contentPages.indexOf(content);
                                }
                            }
                        }

                        // Tests already attempted, and practice tests, open through the activity's
                        // openTest. Any other test goes through TestInstructionsActivity with an
                        // empty quizGuid.
                        if (item.isAttempted() || item.isPractice()) {
                            ((SubCourseActivity__) requireActivity()).openTest(item);
                        } else {
                            Intent intent = new Intent(requireActivity(), TestInstructionsActivity.class);
                            intent.putExtra("quizId", item.getQuizId());
                            intent.putExtra("quizGuid", "");
                            intent.putExtra("courseId", baseCourseId);
                            intent.putExtra("subCourseId", courseId);
                            intent.putExtra("docsVideosList", new Gson().toJson(contentPages));
                            intent.putExtra("position", position);
                            intent.putExtra("sourceType", 2);
                            intent.putExtra("sourceId", courseId);
                            requireActivity().startActivity(intent);
                        }

                        CommonUtil.Companion.trackTestClick(requireContext(), requireActivity().getClass().getSimpleName());
                    }
                } else if (item.getContentCategory() == 3) {
                    // Dynamic tests are gated on ownership alone, not on paidStatus, and log their
                    // click event before the gate is decided.
                    if (!isPurchased) {
                        int count = prefs.getInt("infinityOpenCount", 0);
                        Bundle eventParams = new Bundle();
                        eventParams.putString("Type", item.getType());
                        analytics.logEvent("SubCourseScr_content_dynamic_test_click", eventParams);
                        if (count > 3 && this.bundleId == bundleId) {
                            ((SubCourseActivity__) requireActivity()).showInfinityDialog(item.getContentCategory(), item.getType());

                        } else {
                            CommonUtil.Companion.trackPaidContentClick((FragmentActivity) requireActivity(), "Paid Test");
                            Bundle bundle = new Bundle();
                            bundle.putString("courseId", baseCourseId);
                            bundle.putString("catId", catId);
                            bundle.putString("catName", catName);
                            bundle.putString("source", "Paid Test");
                            bundle.putString("loader", "Locked Dynamic Test \nPart of StudyHub Infinity Package");
                            bundle.putInt("bundleId", this.bundleId);
                            bundle.putBoolean("isInfinity", isInfinity);
                            bundle.putString("id", "qid=" + item.getQuizId());
                            Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                            intent.putExtras(bundle);
                            requireActivity().startActivityForResult(intent, 200);
                            prefs.edit().putInt("infinityOpenCount", count + 1).apply();
                        }
                    } else {
                        int diff;
                        // Matching is case-sensitive: "Easy", "Medium" and "Hard" map to 1, 2 and
                        // 3, and anything else, "easy" included, maps to 0.
                        switch (item.getType()) {
                            case "Easy":
                                diff = 1;
                                break;
                            case "Medium":
                                diff = 2;
                                break;
                            case "Hard":
                                diff = 3;
                                break;
                            default:
                                diff = 0;
                        }
                        Bundle eventParams = new Bundle();
                        eventParams.putString("Type", item.getType());
                        analytics.logEvent("SubCourseScr_content_dynamic_test_click", eventParams);
                        Intent intent = new Intent(requireActivity(), TestActivity.class);
                        intent.putExtra("courseId", baseCourseId);
                        intent.putExtra("subCourseId", courseId);
                        // questionCount is parsed with Integer.parseInt, so a non-numeric count
                        // throws NumberFormatException before the test opens.
                        intent.putExtra("count", Integer.parseInt(item.getQuestionCount()));
                        intent.putExtra("name", hierarchy);
                        intent.putExtra("quesLevel", diff);
                        requireActivity().startActivity(intent);
                    }
                } else if (item.getContentCategory() == 4) {
                    // Locked live classes go through the same gate with a "did=" id and the live
                    // class label.
                    if (Integer.parseInt(item.getPaidStatus()) > 0 && !isPurchased) {
                        int count = prefs.getInt("infinityOpenCount", 0);
                        if (count > 3 && this.bundleId == bundleId) {
                            ((SubCourseActivity__) requireActivity()).showInfinityDialog(item.getContentCategory(), item.getType());

                        } else {
                            CommonUtil.Companion.trackPaidContentClick((FragmentActivity) requireActivity(), "Paid Content");
                            Bundle bundle = new Bundle();
                            bundle.putString("courseId", baseCourseId);
                            bundle.putString("catId", catId);
                            bundle.putString("catName", catName);
                            bundle.putString("source", "Paid Content");
                            bundle.putInt("bundleId", this.bundleId);
                            bundle.putBoolean("isInfinity", isInfinity);
                            bundle.putString("id", "did=" + item.getConId());
                            bundle.putString("loader", "Locked Live class \nPart of StudyHub Infinity Package");
                            Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                            intent.putExtras(bundle);
                            requireActivity().startActivityForResult(intent, 200);
                            prefs.edit().putInt("infinityOpenCount", count + 1).apply();
                        }

                    }
                }
            }, contentList, isPurchased);

            // The list is laid out vertically in a single column.
            binding.daysText.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.daysText.setAdapter(adapter);
        } else {
            binding.daysText.setVisibility(View.GONE);
        }

        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as this view.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));
        }

        if (getActivity() != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

            String planAmt = prefs.getString("per_month_cost", "99");
            String currency = prefs.getString("total_emoney_currency", "₹");
        }

        // A DocumentScrollListener holding this fragment is added to step3Text's ViewTreeObserver,
        // so it is called on scroll changes in that view tree.
        binding.step3Text.getViewTreeObserver().addOnScrollChangedListener(new DocumentScrollListener(this));

        // The empty-state block starts hidden; onContentStateChanged(0) shows it.
        binding.step4Text.phonePeOption.setVisibility(View.GONE);

        if (adapter != null) {
            // The fragment receives state changes only when an adapter was built, which needs a
            // non-empty list.
            adapter.contentStateListener = this;
        }

        binding.step2Text.setOnClickListener(new ActionClickListener2(this, 4));

        binding.step1Text.setOnClickListener(new ClickDispatchListener(this, 6));

        // The empty-state text reuses step1Text's listener through performClick, so both views run
        // the same ClickDispatchListener.
        binding.step4Text.otherOptionsText.setOnClickListener(view -> binding.step1Text.performClick());

        return binding.getRoot();
    }

    /**
     * Schedules one reminder broadcast to MyNotificationPublisher, delay milliseconds from now.
     * notificationId serves as both the request code and the notification_id extra, so a later
     * call with the same id replaces the earlier alarm. Categories 2 and 3 carry a test screen
     * intent, category 1 carries a viewer intent, and other categories carry only the text and id.
     */
    public void scheduleNotification(FragmentActivity context, int delay, ContentItem2 item, int notificationId) {
        PendingIntent pendingIntent;
        Intent notificationIntent = new Intent(context, MyNotificationPublisher.class);
        if (item.getContentCategory() == 2) {
            Intent intent = new Intent(context, TestInstructionsActivity.class);
            notificationIntent.putExtra("quizId", item.getQuizId());
            notificationIntent.putExtra("courseId", baseCourseId);
            notificationIntent.putExtra("intent", intent);
            notificationIntent.putExtra("title", "Test what you learnt in " + hierarchy);
            notificationIntent.putExtra("icon", R.drawable.test_noti);
            notificationIntent.putExtra("offlineNotificationTypeID", "3964");
            notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
        } else if (item.getContentCategory() == 3) {
            Intent intent = new Intent(context, TestActivity.class);
            notificationIntent.putExtra("quizId", item.getQuizId());
            notificationIntent.putExtra("courseId", baseCourseId);
            notificationIntent.putExtra("intent", intent);
            notificationIntent.putExtra("title", "Test what you learnt in " + hierarchy);
            notificationIntent.putExtra("icon", R.drawable.test_noti);
            notificationIntent.putExtra("offlineNotificationTypeID", "3964");
            notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
        } else if (item.getContentCategory() == 1) {
            Intent intent = new Intent(context, DocViewerActivity.class);
            if (item.getType().equalsIgnoreCase("v") || item.getType().equalsIgnoreCase("c")) {
                intent = new Intent(context, ContentDisplayActivity.class);
            }
            notificationIntent.putExtra("conId", item.getConId());
            // Here "contentType" holds the numeric category, which is always 1 in this branch, not
            // the type letter used elsewhere.
            notificationIntent.putExtra("contentType", item.getContentCategory());
            notificationIntent.putExtra("intent", intent);
            notificationIntent.putExtra("title", "Continue studying " + hierarchy);
            notificationIntent.putExtra("icon", R.drawable.document_noti);
            notificationIntent.putExtra("offlineNotificationTypeID", "3556");
            notificationIntent.putExtra("offlineNotificationName", "Notif_trig_cont_study_content");
        }

        notificationIntent.putExtra("text", item.getTitle());
        notificationIntent.putExtra("notification_id", notificationId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager mNotifyMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        // The target time is now plus delay; for example, a 6-hour delay at 20:00 targets 02:00
        // the next day.
        cal.setTimeInMillis(System.currentTimeMillis() + delay);
        Date date = cal.getTime();
        // "HH" is the 24-hour clock, so 14:30:00 and 02:30:00 stay apart for the quiet-hours check.
        String timeFormat = "HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
        String timeStr = simpleDateFormat.format(date);
        try {
            // If the target time falls in quiet hours, the alarm moves to the next 08:00 after the
            // target time.
            if (DateUtils.isInNightWindow(timeStr)) {
                // Postpone to 8 AM on the next day
                Calendar cd = (Calendar) cal.clone();
                Date currDate = cd.getTime();
                // A day is added only when the hour is 8 or later. A 23:30 target becomes 08:00
                // the next day. A 02:15 target keeps its date and becomes 08:00 that morning,
                // still after the target. Seconds and milliseconds are kept from the target.
                if (cd.get(Calendar.HOUR_OF_DAY) >= 8) {
                    cd.add(Calendar.DAY_OF_YEAR, 1);
                }
                cd.set(Calendar.HOUR_OF_DAY, 8);
                cd.set(Calendar.MINUTE, 0);
                Date scheduleDate = cd.getTime();
                // Exact alarms follow the same rule as the noon reminder above, with cancel()
                // dropping any earlier alarm under this id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (mNotifyMgr != null && mNotifyMgr.canScheduleExactAlarms()) {
                        mNotifyMgr.cancel(pendingIntent);
                        mNotifyMgr.setExact(AlarmManager.RTC_WAKEUP, cd.getTimeInMillis(), pendingIntent);
                    } else {
                        mNotifyMgr.cancel(pendingIntent);
                        mNotifyMgr.set(AlarmManager.RTC_WAKEUP, cd.getTimeInMillis(), pendingIntent);
                    }
                } else {
                    if (mNotifyMgr != null) {
                        mNotifyMgr.cancel(pendingIntent);
                        mNotifyMgr.setExact(AlarmManager.RTC_WAKEUP, cd.getTimeInMillis(), pendingIntent);
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (mNotifyMgr != null && mNotifyMgr.canScheduleExactAlarms()) {
                        mNotifyMgr.cancel(pendingIntent);
                        mNotifyMgr.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                    } else {
                        mNotifyMgr.cancel(pendingIntent);
                        mNotifyMgr.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                    }
                } else {
                    if (mNotifyMgr != null) {
                        mNotifyMgr.cancel(pendingIntent);
                        mNotifyMgr.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView and is guarded the same way on
        // getActivity().
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contentPurchasedReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    public boolean isPaused = false;

    @Override
    public void onResume() {
        super.onResume();
        // With no items, the progress bar is hidden and the completion scan is skipped.
        if (contentList == null || contentList.isEmpty()) {
            binding.progressBar.setVisibility(View.GONE);
            return;
        }
        // Every item's view status, compared as text ignoring case, has to equal the first item's
        // status for isCompleted to stay true. [1, 1, 1] hides the bar, [1, 1, 0] shows it, and
        // [0, 0, 0] also hides it.
        String mForld = String.valueOf(contentList.get(0).getViewStatus());
        boolean isCompleted = true;
        for (int i = 1; i < contentList.size(); i++) {
            if (!String.valueOf(contentList.get(i).getViewStatus()).equalsIgnoreCase(mForld)) {
                isCompleted = false;
                break;
            }
        }

        if (isCompleted) {
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives state from the adapter it is registered on. A value of 0 swaps the list for the
     * empty-state icon, message and continue text, and any other value restores the list and hides
     * the empty state.
     */
    @Override
    public void onContentStateChanged(int isApicall) {
        if (isApicall == 0) {
            binding.daysText.setVisibility(View.GONE);
            binding.step4Text.phonePeOption.setVisibility(View.VISIBLE);
            binding.step4Text.upiOption.setImageResource(R.drawable.ic_oops_icon);
            binding.step4Text.separator.setText(getString(R.string.you_havnt_view_any_document));
            binding.step4Text.otherOptionsText.setText(getString(R.string.continue_learning));

        } else {
            binding.daysText.setVisibility(View.VISIBLE);
            binding.step4Text.phonePeOption.setVisibility(View.GONE);
        }
    }

}
