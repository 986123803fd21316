/*
 * Shows a course's content items as cards in a RecyclerView, followed by one extra row holding a
 * view-all button, and can schedule a reminder alarm for an item. The constructor takes the
 * content list, lock state and title from a CourseDetailsObject. getItemCount and getItemViewType
 * add the trailing row, using layout ids as view types that onCreateViewHolder inflates and stores
 * in an UpNextViewHolder. onBindViewHolder lays each card out by item type; for type 4 live
 * classes it calls isLiveClassEnded and checkSessionDate, which read contents at the same
 * position. It then attaches a click listener built from the item and the one after it.
 * scheduleNotification is static, reads subjectName and courseId from the adapter it is given, and
 * sets an AlarmManager broadcast whose fire time is pushed to 08:00 when it falls in a night
 * window.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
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
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateUtils;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so each holder arrives as
 * RecyclerView.ViewHolder and onBindViewHolder casts it. The cast holds because onCreateViewHolder
 * builds an UpNextViewHolder for both view types.
 */
public final class UpNextLearnAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final String courseId;
    public final String courseName;
    public final String subjectName;
    public final boolean isEnrolled;
    public UserCacheManager userCacheManager;
    public int selectedPosition;
    public final String tagLabel;
    public final FirebaseAnalytics analytics;
    public final CourseDetailsObject courseDetails;
    /**
     * The constructor fixes this to "Learn". onBindViewHolder picks its branch by comparing it,
     * case-insensitively, with "Course Screen".
     */
    public final String screenName;
    public ArrayList<String> selectedIds=new ArrayList<>();
    public final String sourceTag;
    public final SharedPreferences preferences;
    /**
     * This is the course object's own list, not a copy, so list indexes are the adapter positions
     * 0 to size-1. A null list makes getItemCount report zero rows.
     */
    public final ArrayList<ContentItem2> contents;
    /**
     * Read from the course. It decides whether premium items show the unlock labels, and which
     * time text type 3 items show.
     */
    public final boolean isLocked;
    public final int courseType;

    /**
     * Holds the views of both row layouts. Its constructor sets none of the fields;
     * onCreateViewHolder fills them by id lookup, and a field whose id the inflated layout lacks
     * stays null.
     */
    public static final class UpNextViewHolder extends RecyclerView.ViewHolder {
        public TextView viewedLabel, unlockDynamicLabel, questionCount, contentType, unlockLabel, numberLabel, contentTitle,
                        totalTimeLabel, unlockLiveLabel, liveTimeLabel, liveLabel, liveDateLabel, liveDateSubCourseLabel;
        public RelativeLayout viewAllButtonLayout, videoIconLayout;
        public CardView cardView;
        public ImageView iconImage, iconTestImage;
        public LinearLayout contentStatsLayout, liveStatsLayout;

        public UpNextViewHolder(View view)
        {
            super(view);
        }
    }

    /**
     * Requires courseDetailsObject.getCourse() to be non-null, since the course id and title are
     * read from it. The stored category id and name are also read here, each defaulting to "0"
     * when nothing is stored, and the FirebaseAnalytics instance is taken for this activity.
     */
    public UpNextLearnAdapter(CourseDetailsObject courseDetailsObject,FragmentActivity activity, String sclTag, String tagLabelP) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        userCacheManager = new UserCacheManager(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        catId = preferences.getString("catId", "0");
        catName = preferences.getString("catName", "0");
        String string = userCacheManager.getUserId();
        boolean isEmpty = TextUtils.isEmpty(string);
        this.activity = activity;
        contents = courseDetailsObject.contentItems;
        courseName=  courseDetailsObject.getCourse().getCourseId();
        courseId=  courseDetailsObject.getCourse().getCourseId();
        this.sourceTag = sclTag;
        isLocked = courseDetailsObject.isLocked();
        this.tagLabel = tagLabelP;
        // The course title becomes subjectName, which scheduleNotification appends to its
        // notification titles, e.g. "Continue studying " followed by the title.
        subjectName=courseDetailsObject.getCourse().getTitle();
        screenName="Learn";
        this.courseType=courseDetailsObject.getCourseType();
        this.isEnrolled = courseDetailsObject.isEnrolled();
        this.courseDetails = courseDetailsObject;
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final int getItemCount() {
        // Returns one row per content item plus one trailing view-all row, so three items give 4.
        // A null list gives no rows, and so no view-all button either.
        return (contents == null) ? 0 : contents.size() + 1;
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports -1, the value of RecyclerView.NO_ID, so rows carry no stable ids.
        return -1L;
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type is the layout resource id itself, which onCreateViewHolder inflates
        // directly. The position equal to contents.size() is the trailing view-all row.
        if (i == contents.size()) {
            return R.layout.item_view_view_all_button;
        }
        return R.layout.item_view_upnext_learn;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UpNextViewHolder upNextViewHolder =(UpNextViewHolder) holder;
        // This is the trailing row. Its holder came from the view-all layout, so only the button
        // listener is set and the content binding below is skipped.
        if (i == contents.size()) {
            upNextViewHolder.viewAllButtonLayout.setOnClickListener(new ViewAllClickListener(this, upNextViewHolder));
            return;
        }
        ContentItem2 contentItem2 = contents.get(i);

        // Passed to the click listener empty; nothing is added to it in this method.
        ArrayList arrayList = new ArrayList();

        // Holds the item after this one, for the click listener, and null for the last content
        // item. With five items, position 3 gets index 4, and position 4 gets null because 4 > 5 -
        // 2.
        ContentItem2 contentItem23 = (contents.size() <= 0 || i > contents.size() - 2) ? null : contents.get(i + 1);

        // The constructor sets screenName to "Learn", which takes this first branch. The else
        // branch handles the "Course Screen" value and keeps a number label.
        if (!screenName.equalsIgnoreCase("Course Screen")) {
            // Each card starts with the number label and video overlay hidden and the icon shown;
            // the type cases below override these per item type.
            upNextViewHolder.numberLabel.setVisibility(8);
            upNextViewHolder.iconImage.setVisibility(0);
            upNextViewHolder.videoIconLayout.setVisibility(8);
            // The nested ifs route by item type. Type 1 falls past them to the content block,
            // types 2 and 3 both reach the test-icon block, and type 4 takes the live-class block.
            // Any other value breaks out with only the defaults above.
            int s = contentItem2.getItemType();
            LinearLayout linearLayout = upNextViewHolder.contentStatsLayout;
            LinearLayout linearLayout2 = upNextViewHolder.liveStatsLayout;
            TextView textView = upNextViewHolder.contentTitle;
            TextView textView2 = upNextViewHolder.liveDateLabel;
            TextView textView3 = upNextViewHolder.liveDateSubCourseLabel;
            // Breaking out only ends the type-specific setup; the shared binding below still runs.
            typeViews:
            {
                if (s != 1) {
                    if (s != 2) {
                        if (s != 3) {
                            // A live class shows the live stats row and liveDateSubCourseLabel,
                            // and hides the content stats row, liveDateLabel and both icons.
                            if (s == 4) {
                                linearLayout2.setVisibility(0);
                                linearLayout.setVisibility(8);
                                textView3.setVisibility(0);
                                textView2.setVisibility(8);
                                upNextViewHolder.iconImage.setVisibility(8);
                                upNextViewHolder.iconTestImage.setVisibility(8);
                                // Start dates must be in 12-hour "MM/dd/yyyy hh:mm:ss a" form, read
                                // with US AM/PM markers. If parsing fails, date stays null and the
                                // labels below are left empty.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                                Date date = null;
                                try {
                                    if (contentItem2.getStartDate() != null)
                                        date = simpleDateFormat.parse(contentItem2.getStartDate());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // These display formats use the device's default locale, unlike
                                // the US-locale parser above. A start at 5:30 PM on the 7th of a
                                // month gives "07", a short month name and "05:30 PM". If parsing
                                // failed, all three strings are empty.
                                DateFormat dateFormat2 = new SimpleDateFormat("dd");
                                DateFormat dateFormat3 = new SimpleDateFormat("MMM");
                                DateFormat dateFormat4 = new SimpleDateFormat("hh:mm a");
                                String format = date != null ? dateFormat2.format(date) : "";
                                String format2 = date != null ? dateFormat3.format(date) : "";
                                String format3 = date != null ? dateFormat4.format(date) : "";
                                checkSessionDate(i);
                                // Puts the month above the day: the short month name, a newline,
                                // then " 07" for the 7th. With no parsed date the label holds just
                                // the newline and a space.
                                textView3.setText(format2 + "\n " + format);
                                // An ended class switches to plain text in the tag_text colour.
                                // The wording "Live class ended at" is followed by format3, the
                                // start time formatted as hh:mm a.
                                if (isLiveClassEnded(i)) {
                                    upNextViewHolder.liveLabel.setTypeface(null, 0);
                                    upNextViewHolder.liveLabel.setText("Live class ended at " + format3);
                                    upNextViewHolder.liveTimeLabel.setVisibility(8);
                                    textView3.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                                    upNextViewHolder.liveTimeLabel.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                                    upNextViewHolder.liveLabel.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                                    textView.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                                    break typeViews;
                                }
                                // A class that has not ended gets the bold live label in red, "at
                                // " plus the start time in grey, and the date in blue.
                                upNextViewHolder.liveLabel.setTypeface(Typeface.DEFAULT_BOLD);
                                upNextViewHolder.liveLabel.setText(R.string.live);
                                upNextViewHolder.liveTimeLabel.setVisibility(0);
                                upNextViewHolder.liveTimeLabel.setText(new StringBuilder("at ").append(format3).toString());
                                textView3.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                                upNextViewHolder.liveTimeLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray_text2));
                                upNextViewHolder.liveLabel.setTextColor(ContextCompat.getColor(activity, R.color.red));
                                textView.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                                break typeViews;
                            }
                            // Item types outside 1 to 4 end up here and keep only the defaults set
                            // before the nested ifs.
                            break typeViews;
                        }
                    } else {
                        // Reached only for type 2: hides the video overlay. The lines after this
                        // else, shared with type 3, then set the icon visibility again.
                        upNextViewHolder.videoIconLayout.setVisibility(8);
                        upNextViewHolder.iconTestImage.setVisibility(0);
                        upNextViewHolder.iconImage.setVisibility(8);
                    }
                    // For types 2 and 3, the test icon replaces the content icon. The content
                    // stats row is used, and the live row and both date labels are hidden.
                    upNextViewHolder.iconTestImage.setVisibility(0);
                    upNextViewHolder.iconImage.setVisibility(8);
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                    linearLayout2.setVisibility(8);
                    linearLayout.setVisibility(0);
                    textView3.setVisibility(8);
                    textView2.setVisibility(8);
                    upNextViewHolder.iconImage.setImageResource(R.drawable.ic_recom_tests);
                    break typeViews;
                }
                // Type 1 content shows the content icon and the content stats row; the icon image
                // depends on conType below.
                upNextViewHolder.iconTestImage.setVisibility(8);
                upNextViewHolder.iconImage.setVisibility(0);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                linearLayout2.setVisibility(8);
                linearLayout.setVisibility(0);
                textView2.setVisibility(8);
                textView3.setVisibility(8);

                // A non-empty conType of "v" or "c" gets the video overlay and a thumbnail loaded
                // as type "v". Any other non-empty conType is loaded under its own type, with no
                // overlay.
                if (!TextUtils.isEmpty(contentItem2.getConType())) {
                    if (!contentItem2.getConType().equalsIgnoreCase("v") && !contentItem2.getConType().equalsIgnoreCase("c")) {
                        upNextViewHolder.videoIconLayout.setVisibility(8);
                        CommonUtil.Companion companion = CommonUtil.Companion;
                        Activity activity3 = this.activity;
                        String thumbnail = contentItem2.getThumbnail();
                        companion.loadContentThumbnail(activity3, upNextViewHolder.iconImage, thumbnail, contentItem2.getStaticUrl(), contentItem2.getConType(), true);
                    } else {
                        upNextViewHolder.videoIconLayout.setVisibility(0);
                        CommonUtil.Companion companion = CommonUtil.Companion;
                        Activity activity3 = this.activity;
                        String thumbnail = contentItem2.getThumbnail();
                        companion.loadContentThumbnail(activity3, upNextViewHolder.iconImage, thumbnail, contentItem2.getStaticUrl(), "v", true);
                    }
                } else if (contentItem2.getConType().equalsIgnoreCase("f")) {
                    upNextViewHolder.videoIconLayout.setVisibility(0);
                    CommonUtil.Companion.loadContentThumbnail(this.activity, upNextViewHolder.iconImage, contentItem2.getThumbnail(), contentItem2.getStaticUrl(), "f", true);
                } else {
                    upNextViewHolder.videoIconLayout.setVisibility(8);
                    upNextViewHolder.iconImage.setImageResource(R.drawable.ic_doc_new_content_big);
                }
            }
        } else {
            // In the Course Screen form, the number label stays visible unless the item has a
            // static URL or a thumbnail. The icon starts as the video drawable before the type
            // cases override it.
            upNextViewHolder.iconTestImage.setVisibility(8);

            TextView textView5 = upNextViewHolder.numberLabel;

            if (!TextUtils.isEmpty(contentItem2.getStaticUrl()) || !TextUtils.isEmpty(contentItem2.getThumbnail())) {
                textView5.setVisibility(8);
            }
            upNextViewHolder.iconImage.setVisibility(0);
            upNextViewHolder.videoIconLayout.setVisibility(8);
            upNextViewHolder.iconImage.setImageResource(R.drawable.icon_vimeo_video);

            int s2 = contentItem2.getItemType();
            LinearLayout linearLayout3 = upNextViewHolder.contentStatsLayout;
            LinearLayout linearLayout4 = upNextViewHolder.liveStatsLayout;
            TextView textView6 = upNextViewHolder.contentTitle;
            TextView textView7 = upNextViewHolder.liveDateLabel;
            TextView textView8 = upNextViewHolder.liveDateSubCourseLabel;
            // Type 1 picks its icon by conType. "v" loads a thumbnail with the video overlay, "c"
            // keeps the video drawable, "f" uses the flashcard drawable, and anything else loads a
            // thumbnail under its own type.
            if (s2 == 1) {
                    textView6.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                    linearLayout4.setVisibility(8);
                    linearLayout3.setVisibility(0);
                    textView7.setVisibility(8);
                    textView8.setVisibility(8);

                    if (!TextUtils.isEmpty(contentItem2.getConType())) {
                        if (contentItem2.getConType().equalsIgnoreCase("v")) {
                            upNextViewHolder.videoIconLayout.setVisibility(0);
                            CommonUtil.Companion.loadContentThumbnail(this.activity, upNextViewHolder.iconImage, contentItem2.getThumbnail(), contentItem2.getStaticUrl(), contentItem2.getConType(), true);
                        } else if (contentItem2.getConType().equalsIgnoreCase("c")) {
                            upNextViewHolder.videoIconLayout.setVisibility(8);
                            upNextViewHolder.iconImage.setImageResource(R.drawable.icon_vimeo_video);
                        } else if (contentItem2.getConType().equalsIgnoreCase("f")) {
                            upNextViewHolder.videoIconLayout.setVisibility(8);
                            upNextViewHolder.iconImage.setImageResource(R.drawable.ic_flashcard_icon);
                        } else {
                            CommonUtil.Companion.loadContentThumbnail(this.activity, upNextViewHolder.iconImage, contentItem2.getThumbnail(), contentItem2.getStaticUrl(), contentItem2.getConType(), true);
                        }

                    } else {
                    upNextViewHolder.videoIconLayout.setVisibility(8);
                    upNextViewHolder.iconImage.setImageResource(R.drawable.ic_doc_new_content_big);
                }
            }

            else if (s2 != 2) {
                if (s2 != 3) {
                    // Type 4 in this form hides the number and shows liveDateLabel instead of
                    // liveDateSubCourseLabel. The date parsing, the formatting and the ended check
                    // follow the same steps as the list branch.
                    if (s2 == 4) {
                        textView5.setVisibility(8);
                        linearLayout4.setVisibility(0);
                        linearLayout3.setVisibility(8);
                        textView7.setVisibility(0);
                        textView8.setVisibility(8);
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                        Date date2 = null;
                        try {
                            if (contentItem2.getStartDate() != null)
                                date2 = simpleDateFormat2.parse(contentItem2.getStartDate());
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                        DateFormat dateFormat5 = new SimpleDateFormat("dd");
                        DateFormat dateFormat6 = new SimpleDateFormat("MMM");
                        DateFormat dateFormat7 = new SimpleDateFormat("hh:mm a");
                        String format4 = date2 != null ? dateFormat5.format(date2) : "";
                        String format5 = date2 != null ? dateFormat6.format(date2) : "";
                        String format6 = date2 != null ? dateFormat7.format(date2) : "";
                        checkSessionDate(i);
                        textView7.setText(format5 + "\n " + format4);
                        if (isLiveClassEnded(i)) {
                            upNextViewHolder.liveLabel.setTypeface(null, 0);
                            upNextViewHolder.liveLabel.setText("Live class ended at " + format6);
                            upNextViewHolder.liveTimeLabel.setVisibility(8);
                            textView8.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                            upNextViewHolder.liveTimeLabel.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                            upNextViewHolder.liveLabel.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                            textView6.setTextColor(ContextCompat.getColor(activity, R.color.tag_text));
                        } else {
                            upNextViewHolder.liveLabel.setTypeface(Typeface.DEFAULT_BOLD);
                            upNextViewHolder.liveLabel.setText(R.string.live);
                            upNextViewHolder.liveTimeLabel.setVisibility(0);
                            upNextViewHolder.liveTimeLabel.setText(new StringBuilder("at ").append(format6).toString());
                            textView8.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue));
                            upNextViewHolder.liveTimeLabel.setTextColor(ContextCompat.getColor(activity, R.color.gray_text2));
                            upNextViewHolder.liveLabel.setTextColor(ContextCompat.getColor(activity, R.color.red));
                            textView6.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
                        }
                    }
                } else {
                    // Type 3 puts the test drawable on iconImage and uses the content stats row.
                    upNextViewHolder.iconImage.setImageResource(R.drawable.ic_recom_tests);
                    textView6.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));

                    linearLayout4.setVisibility(8);
                    linearLayout3.setVisibility(0);
                    textView7.setVisibility(8);
                    textView8.setVisibility(8);
                }
            }
            else {
                // Type 2 shows the separate test icon and hides iconImage and the video overlay.
                upNextViewHolder.videoIconLayout.setVisibility(8);
                upNextViewHolder.iconTestImage.setVisibility(0);
                upNextViewHolder.iconImage.setVisibility(8);
                textView6.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));

                linearLayout4.setVisibility(8);
                linearLayout3.setVisibility(0);
                textView7.setVisibility(8);
                textView8.setVisibility(8);

            }

        }
        // Numbers are one-based and zero-padded below ten: position 0 shows "01.", position 8
        // shows "09." and position 9 shows "10.".
        int i2 = i + 1;
        if (i2 <= 9) {
            upNextViewHolder.numberLabel.setText("0" + i2 + ".");
        } else {
            upNextViewHolder.numberLabel.setText(("" + i2 + "."));
        }
        upNextViewHolder.contentTitle.setText(contentItem2.getTitle());
        // A new cache manager is created on every bind, replacing the one made in the constructor.
        userCacheManager = new UserCacheManager(activity);
        // getPremium must hold an integer string, because Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text, and nothing here catches it. A
        // premium value above zero on a course that isn't locked shows both unlock labels.
        if (Integer.parseInt(contentItem2.getPremium()) > 0 && !isLocked) {
            upNextViewHolder.unlockLabel.setVisibility(0);
            upNextViewHolder.unlockLiveLabel.setVisibility(0);
        } else {
            upNextViewHolder.unlockLabel.setVisibility(8);
            upNextViewHolder.unlockLiveLabel.setVisibility(8);
        }
        // viewedLabel ends hidden in both outcomes here. Of all item types, only an attempted type
        // 2 item makes it visible, further down.
        if (!TextUtils.isEmpty(contentItem2.getViewed()) && contentItem2.getViewed().equals("1")) {
            upNextViewHolder.viewedLabel.setVisibility(8);
            upNextViewHolder.viewedLabel.setText(R.string.viewed);
        } else {
            upNextViewHolder.viewedLabel.setVisibility(8);
        }
        // The dynamic-test unlock label starts hidden, and only the type 3 case below can show it.
        upNextViewHolder.unlockDynamicLabel.setVisibility(8);
        // Type 1 labels read video for conType "c" or "v", flash card for "f" and doc for anything
        // else. getConType must be non-null here, because equalsIgnoreCase is called on it.
        if (contentItem2.getItemType() == 1) {
            upNextViewHolder.questionCount.setVisibility(8);
            String b = contentItem2.getConType();
            if (b.equalsIgnoreCase("c")||b.equalsIgnoreCase("v")) {
                upNextViewHolder.contentType.setText(R.string.video);
            } else if (b.equalsIgnoreCase("f")) {
                upNextViewHolder.contentType.setText(R.string.flash_Card);
            } else {
                upNextViewHolder.contentType.setText(R.string.doc);
            }
            // The duration string is shown as given, without formatting, and the label is hidden
            // when it is null or empty.
            if (TextUtils.isEmpty(contentItem2.getDuration())) {
                upNextViewHolder.totalTimeLabel.setVisibility(8);
            } else {
                upNextViewHolder.totalTimeLabel.setText(contentItem2.getDuration());
                upNextViewHolder.totalTimeLabel.setVisibility(0);
            }
        } else if (contentItem2.getItemType() == 2) {
            // Type 2 tests show the question count, e.g. 25 questions as "25 ques".
            upNextViewHolder.questionCount.setVisibility(0);
            upNextViewHolder.questionCount.setText(contentItem2.getQuestionCount() + " ques");

            // A test counts as untimed if isNoTimeLimit is set or the limit string is exactly
            // "518400". Otherwise the limit is shown in minutes, so "30" becomes "30 min".
            // getTimeLimit must be non-null when isNoTimeLimit is false.
            if (contentItem2.isNoTimeLimit() || contentItem2.getTimeLimit().equals("518400")) {
                upNextViewHolder.totalTimeLabel.setText(R.string.no_time_limit);
            } else {
                upNextViewHolder.totalTimeLabel.setText(("" + contentItem2.getTimeLimit() + " min"));
            }

            // An attempted test is labelled as a result with the attempted tag, and its time and
            // question count are hidden. A test not yet attempted shows the test label and its
            // time.
            if (contentItem2.isAttempted()) {
                upNextViewHolder.contentType.setText(R.string.result);
                upNextViewHolder.totalTimeLabel.setVisibility(8);
                upNextViewHolder.questionCount.setVisibility(8);
                upNextViewHolder.viewedLabel.setText(R.string.attempted);
                upNextViewHolder.viewedLabel.setVisibility(0);
            } else {
                upNextViewHolder.contentType.setText(R.string.test);
                upNextViewHolder.totalTimeLabel.setVisibility(0);
                upNextViewHolder.viewedLabel.setVisibility(8);
            }
        } else if (contentItem2.getItemType() == 3) {
            upNextViewHolder.questionCount.setText(("" + contentItem2.getQuestionCount() + " ques"));
            upNextViewHolder.contentType.setText(R.string.dynamic_test);
            // With isLocked true, the time label reads no time limit and the dynamic unlock label
            // is hidden. Otherwise the time is hidden and the dynamic unlock label is shown.
            if (isLocked) {
                upNextViewHolder.totalTimeLabel.setText(R.string.no_time_limit);
                upNextViewHolder.totalTimeLabel.setVisibility(0);
                upNextViewHolder.unlockDynamicLabel.setVisibility(8);
            } else {
                upNextViewHolder.totalTimeLabel.setVisibility(8);
                upNextViewHolder.unlockDynamicLabel.setVisibility(0);
            }
        }
        // A new listener is attached on every bind, carrying the position, the empty list, the
        // next item (null for the last) and the current item, so a recycled card doesn't keep the
        // previous row's listener.
        CourseContentClickListener courseContentClickListener = new CourseContentClickListener(this, i, arrayList, contentItem23, contentItem2, upNextViewHolder);
        upNextViewHolder.cardView.setOnClickListener(courseContentClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate;
        // The view type is a layout id from getItemViewType, so the content layout is inflated for
        // it and the view-all layout for anything else. attachToRoot is false because RecyclerView
        // adds the view itself.
        if (i == R.layout.item_view_upnext_learn) {
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_view_upnext_learn, recyclerView, false);
        } else {
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_view_view_all_button, recyclerView, false);
        }
        UpNextViewHolder upNextViewHolder = new UpNextViewHolder(inflate);
        // The same lookups run for both layouts. findViewById returns null for an id the inflated
        // layout doesn't contain, which leaves that holder field null.
        upNextViewHolder.iconTestImage = inflate.findViewById(R.id.ivIconTestImage);
        upNextViewHolder.videoIconLayout = inflate.findViewById(R.id.rlVidIcon);
        upNextViewHolder.cardView = (CardView) inflate.findViewById(R.id.mCardView);
        CardView cardView = (CardView) inflate.findViewById(R.id.cvUnlock);
        upNextViewHolder.contentTitle = (TextView) inflate.findViewById(R.id.tvContentTitle);
        upNextViewHolder.contentType = (TextView) inflate.findViewById(R.id.tvContentType);
        upNextViewHolder.questionCount = (TextView) inflate.findViewById(R.id.tvQuestionCount);
        upNextViewHolder.totalTimeLabel = (TextView) inflate.findViewById(R.id.tvTotalTime);
        upNextViewHolder.numberLabel = (TextView) inflate.findViewById(R.id.tvNumber);
        TextView textView = (TextView) inflate.findViewById(R.id.tvPremium);
        upNextViewHolder.unlockLabel = (TextView) inflate.findViewById(R.id.tvUnlock);
        upNextViewHolder.iconImage = inflate.findViewById(R.id.ivIconImage);
        upNextViewHolder.viewedLabel = (TextView) inflate.findViewById(R.id.tvViewed);
        upNextViewHolder.liveDateLabel = (TextView) inflate.findViewById(R.id.tvLiveDate);
        upNextViewHolder.liveStatsLayout = inflate.findViewById(R.id.llLiveStats);
        upNextViewHolder.contentStatsLayout = inflate.findViewById(R.id.llContentStats);
        upNextViewHolder.liveTimeLabel = inflate.findViewById(R.id.tvLiveTime);
        upNextViewHolder.liveLabel = inflate.findViewById(R.id.tvLive);
        upNextViewHolder.liveDateSubCourseLabel = (TextView) inflate.findViewById(R.id.tvLiveDateSubCourse);
        upNextViewHolder.unlockLiveLabel = (TextView) inflate.findViewById(R.id.tvUnlockLive);
        upNextViewHolder.unlockDynamicLabel = (TextView) inflate.findViewById(R.id.tvUnlockDynamic);
        upNextViewHolder.viewAllButtonLayout = inflate.findViewById(R.id.llViewAllButton);
        return upNextViewHolder;
    }

    /**
     * Reads subjectName and courseId from the adapter passed in; the activity supplies the context
     * for the intents, the PendingIntent and the AlarmManager. delay is in milliseconds from now.
     * id is both the PendingIntent request code and the notification_id extra, so a later call
     * with the same id and target replaces the earlier alarm.
     */
    public static void scheduleNotification(UpNextLearnAdapter upNextLearnAdapter, Activity activity, int delay, ContentItem2 contentItem2, int id) {
        // The broadcast goes to MyNotificationPublisher. The activity to open is chosen by item
        // type and nested as the "intent" extra.
        Intent intent = new Intent(activity, MyNotificationPublisher.class);
        // Type 1 opens DocViewerActivity by default, or ContentDisplayActivity when conType is "c"
        // or "v". Its extras carry the content id and content type, and conType must be non-null.
        if (contentItem2.getItemType() == 1) {
            Intent intent2 = new Intent(activity, DocViewerActivity.class);
            if (contentItem2.getConType().equalsIgnoreCase("c") || contentItem2.getConType().equalsIgnoreCase("v")) {
                intent2 = new Intent(activity, ContentDisplayActivity.class);
            }
            intent.putExtra("conId", contentItem2.getConId());
            intent.putExtra("contentType", contentItem2.getType());
            intent.putExtra("intent", intent2);
            intent.putExtra("title", "Continue studying " + upNextLearnAdapter.subjectName);
            intent.putExtra("icon", R.drawable.document_noti);
            intent.putExtra("offlineNotificationTypeID", "3556");
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_content");
        } else if (contentItem2.getItemType() == 2) {
            Intent intent3 = new Intent(activity, TestInstructionsActivity.class);
            intent.putExtra("quizId", contentItem2.getQuizId());
            intent.putExtra("courseId", upNextLearnAdapter.courseId);
            intent.putExtra("intent", intent3);
            intent.putExtra("title", "Test what you learnt in " + upNextLearnAdapter.subjectName);
            intent.putExtra("icon", R.drawable.test_noti);
            intent.putExtra("offlineNotificationTypeID", "3964");
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
        } else if (contentItem2.getItemType() == 3) {
            Intent intent4 = new Intent(activity, TestActivity.class);
            intent.putExtra("quizId", contentItem2.getQuizId());
            intent.putExtra("courseId", upNextLearnAdapter.courseId);
            intent.putExtra("intent", intent4);
            intent.putExtra("title", "Test what you learnt in " + upNextLearnAdapter.subjectName);
            intent.putExtra("icon", R.drawable.test_noti);
            intent.putExtra("offlineNotificationTypeID", "3964");
            intent.putExtra("offlineNotificationName", "Notif_trig_cont_study_test");
        }
        // Item types outside 1 to 3 get no target activity, and these two extras are the only ones
        // they receive.
        intent.putExtra("text", contentItem2.getTitle());
        intent.putExtra("notification_id", id);
        // FLAG_IMMUTABLE is added from API 23, where it first exists. FLAG_UPDATE_CURRENT makes an
        // existing PendingIntent with the same id and target take this call's extras.
        PendingIntent broadcast = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getBroadcast(activity, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(activity, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Calendar instance = Calendar.getInstance();
        // delay is an int, so the longest lead time it can express is Integer.MAX_VALUE
        // milliseconds, a little under 25 days.
        instance.setTimeInMillis(System.currentTimeMillis() + delay);

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
        // The time of day is checked in 24-hour form, as DateUtils.isInNightWindow reads it.
        String hourMinuteAmPm= sdfTime.format(instance.getTime());

        try {
            // Fire times inside the night window are moved to the next 08:00 after the fire time,
            // keeping its seconds and milliseconds.
            if (DateUtils.isInNightWindow(hourMinuteAmPm)) {
                Calendar calendarFor7Am = (Calendar) instance.clone();
                Date date = calendarFor7Am.getTime();
                // A fire time of 23:15:42 has hour 23, so it moves to the next day at 08:00:42. A
                // night-window time of 02:10:05 keeps its day and becomes 08:00:05 that morning.
                if (calendarFor7Am.get(Calendar.HOUR_OF_DAY) >= 8) {
                    calendarFor7Am.add(Calendar.DAY_OF_YEAR, 1);
                }
                calendarFor7Am.set(Calendar.HOUR_OF_DAY, 8);
                calendarFor7Am.set(Calendar.MINUTE, 0);
                date = calendarFor7Am.getTime();
                // From API level S, canScheduleExactAlarms decides between setExact and the
                // inexact set, which the system may defer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        // cancel removes any alarm already set for a matching PendingIntent, so
                        // the new time replaces it rather than adding a second alarm.
                        alarmManager.cancel(broadcast);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendarFor7Am.getTimeInMillis(), broadcast);
                    } else {
                        alarmManager.cancel(broadcast);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendarFor7Am.getTimeInMillis(), broadcast);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(broadcast);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendarFor7Am.getTimeInMillis(), broadcast);
                }
            } else {
                // Outside the night window the alarm fires at the computed time, with the same
                // choice between exact and inexact scheduling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(broadcast);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis(), broadcast);
                    } else {
                        alarmManager.cancel(broadcast);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis(), broadcast);
                    }
                } else if (alarmManager != null) {
                    alarmManager.cancel(broadcast);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, instance.getTimeInMillis(), broadcast);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the item's end date parses and lies before now. Now is formatted to the
     * second and parsed back, which drops its milliseconds. An end date that fails to parse, or
     * that equals or follows the current second, gives false, so the card shows as live.
     */
    public final boolean isLiveClassEnded(int position) {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        String format = simpleDateFormat.format(instance.getTime());
        Date date1 = null;
        Date date2 = null;

        String sessionEndDate = contents.get(position).getEndDate();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);

        try {
            date2 = simpleDateFormat2.parse(format);
            date1 = simpleDateFormat2.parse(sessionEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1 != null && date1.before(date2);
    }

    /**
     * Parses today's date and the item's start date, both at MM/dd/yyyy day precision in the
     * default locale, and compares them. It returns nothing and changes no field; a ParseException
     * is printed and swallowed.
     */
    public final void checkSessionDate(int position) {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        String format = simpleDateFormat.format(instance.getTime());
        Date date1 = null;
        Date date2 = null;

        String sessionEndDate = contents.get(position).getStartDate();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd/yyyy");

        try {
            date2 = simpleDateFormat2.parse(format);
            date1 = simpleDateFormat2.parse(sessionEndDate);
            if ((date1 != null) && date1.equals(date2));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // The chosen category, read with the preferences; the content click listener sends it to payment.
    public String catId;
    /**
     * The category name, read together with catId in the constructor and defaulting to "0" when
     * nothing is stored.
     */
    public String catName;
}
