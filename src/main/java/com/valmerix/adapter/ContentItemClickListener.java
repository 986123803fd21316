/*
 * Handles a tap on a course content row, choosing the action from the item's kind. If the row's
 * unlock label is visible, it logs the unlock click and opens the host's payment sheet instead.
 * Otherwise kind 1 opens a flash card, video or document viewer, kind 2 opens test instructions
 * and kind 3 starts a dynamic test. An unlocked kind 4 does nothing. Course, subject, names and
 * analytics all come from the host adapter.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.datamodels.ContentItem2;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

/**
 * A course content row, told apart by the item's kind as the up-next rows are: 1 opens the
 * document, video or flash card, 2 opens the test's instructions, 3 starts the dynamic test and 4
 * (live class) only reacts when locked. A row showing its unlock label opens the payment sheet
 * instead. The next item and the page list are kept for the screens that follow on.
 */
public final class ContentItemClickListener implements View.OnClickListener {
    public final CourseContentAdapter host;
    public final int position;
    public final ArrayList<ContentPageList> pages;
    public final ContentItem2 nextItem;
    public final ContentItem2 item;
    public final CourseContentAdapter.ContentViewHolder holder;

    public ContentItemClickListener(CourseContentAdapter host, int position, ArrayList<ContentPageList> pages,
                                    ContentItem2 nextItem, ContentItem2 item, CourseContentAdapter.ContentViewHolder holder) {
        this.host = host;
        this.position = position;
        this.pages = pages;
        this.nextItem = nextItem;
        this.item = item;
        this.holder = holder;
    }

    /** A content id as the viewers take it; an id that is not a number is 0. */
    private static long idOf(Object id) {
        try {
            return Long.parseLong(String.valueOf(id).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        int kind = item.getItemType();
        // A null type becomes "", which in openContent leads to the document viewer.
        String type = item.getType() == null ? "" : item.getType();
        // Each kind has its own unlock label: kind 3 checks unlockDynamic, kind 4 checks
        // unlockLive, and every other kind checks unlock. A label that is missing or not visible
        // means the row is open.
        boolean locked = kind == 3 ? shown(holder.unlockDynamic) : kind == 4 ? shown(holder.unlockLive) : shown(holder.unlock);
        if (locked) {
            host.analytics.logEvent("App_unlock_content_click", null);
            // Tests (kinds 2 and 3) are identified to the payment sheet by quiz id, as in "qid=…",
            // and everything else by content id, as in "did=…".
            String resId = (kind == 2 || kind == 3 ? "qid=" + item.getQuizId() : "did=" + item.getContentId());
            host.showPaymentSheet(kind, type, resId);
            return;
        }
        if (kind == 1) {
            openContent(type);
        } else if (kind == 2) {
            host.analytics.logEvent("Course_Screen_OneTime_Test_Click", null);
            Intent intent = new Intent(host.activity, TestInstructionsActivity.class);
            intent.putExtra("quizId", item.getQuizId());
            intent.putExtra("quizGuid", "");
            intent.putExtra("courseId", host.courseId);
            intent.putExtra("subCourseId", host.subjectId);
            // Position -1 and sourceType 2 are passed as fixed values, and the subject id also
            // serves as the source id.
            intent.putExtra("position", -1);
            intent.putExtra("sourceType", 2);
            intent.putExtra("sourceId", host.subjectId);
            host.activity.startActivity(intent);
            CommonUtil.Companion.trackTestClick(host.activity, host.activity.getClass().getSimpleName());
        } else if (kind == 3) {
            // The match is case-sensitive, so "Medium" gives level 2 while "medium" or any unknown
            // type gives 0.
            int level = "Easy".equals(type) ? 1 : "Medium".equals(type) ? 2 : "Hard".equals(type) ? 3 : 0;
            Bundle event = new Bundle();
            event.putString("Type", type);
            host.analytics.logEvent("SubCourseScr_content_dynamic_test_click", event);
            Intent intent = new Intent().setClassName(host.activity, "com.valmerix.activity.TestActivity");
            intent.putExtra("courseId", host.courseId);
            intent.putExtra("subCourseId", host.subjectId);
            int count = 0;
            try {
                // The count is trimmed before parsing, so " 20" gives 20.
                count = Integer.parseInt(String.valueOf(item.getQuestionCount()).trim());
            } catch (NumberFormatException ignored) {
                // a count that is not a number starts the test with the server's default
            }
            intent.putExtra("count", count);
            intent.putExtra("name", host.courseName);
            intent.putExtra("quesLevel", level);
            host.activity.startActivity(intent);
        }
    }

    private void openContent(String type) {
        // The item is marked opened before any viewer starts, on both the flash card path and the
        // viewer path.
        item.markOpened();
        // Type "f" goes to the flash card screen and returns early. "v" or "c", in any case, opens
        // the video screen, and every other type opens the document viewer.
        boolean video = type.equalsIgnoreCase("v") || type.equalsIgnoreCase("c");
        if (type.equalsIgnoreCase("f")) {
            host.analytics.logEvent("Course_Screen_FlashCard_Click", null);
            Intent intent = new Intent(host.activity, FlashCardActivityNew.class);
            intent.putExtra("content_ID", String.valueOf(item.getContentId()));
            intent.putExtra("courseId", host.courseId);
            intent.putExtra("TITLE", item.getTitle());
            intent.putExtra("DURATION", item.getDuration());
            host.activity.startActivity(intent);
            return;
        }
        host.analytics.logEvent(video ? "Course_Screen_Video_Click" : "Course_Screen_Document_Click", null);
        Bundle bundle = new Bundle();
        bundle.putInt("position", -1);
        bundle.putLong("conId", idOf(item.getContentId()));
        bundle.putBoolean("isCalledFromCourse", true);
        bundle.putString("contentType", type);
        bundle.putString("hierarchy", host.courseName);
        // The viewer receives the item's duration as a string under the key "pageNo".
        bundle.putString("pageNo", String.valueOf(item.getDuration()));
        bundle.putString("click_src", host.screenType);
        bundle.putString("click_src_name", "Course");
        bundle.putString("catName", host.categoryName);
        bundle.putInt("sourceType", 2);
        bundle.putString("sourceId", host.subjectId);
        bundle.putString("baseCourseId", host.courseId);
        Intent intent = new Intent(host.activity, video ? ContentDisplayActivity.class : DocViewerActivity.class);
        intent.putExtras(bundle);
        host.activity.startActivity(intent);
        CommonUtil.Companion.trackContentClick(host.activity, host.screenType, type);
    }
}
