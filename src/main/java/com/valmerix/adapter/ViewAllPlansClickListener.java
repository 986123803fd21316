package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.payment.ui.PaymentBaseActivity;

/**
 * "View more plans" on CourseContentAdapter's unlock sheet: opens the plans screen for the locked
 * item, as a locked click does before the sheet takes over (ContentClickListener). type is the
 * sheet's item type (1 content, 2 test, 3 dynamic test, 4 live class), resId the content or quiz
 * id and watchVideoType the content type.
 */
public final class ViewAllPlansClickListener implements View.OnClickListener {
    public final CourseContentAdapter adapter;
    public final int type;
    public final String resId;
    public final String watchVideoType;

    public ViewAllPlansClickListener(CourseContentAdapter adapter, int type, String resId, String watchVideoType) {
        this.adapter = adapter;
        this.type = type;
        this.resId = resId;
        this.watchVideoType = watchVideoType;
    }

    @Override
    public final void onClick(View view) {
        adapter.analytics.logEvent("App_unlock_SubPop_More_plans", null);
        Bundle b = new Bundle();
        b.putString("courseId", adapter.courseId);
        b.putString("catId", adapter.groupId);
        b.putString("catName", adapter.categoryName);
        b.putInt("bundleId", adapter.pageType);
        b.putBoolean("isInfinity", adapter.showUnlock);
        if (type == 2 || type == 3) {
            b.putString("source", "Paid Test");
            b.putString("id", "qid=" + resId);
            b.putString("loader", type == 2 ? "Locked Test \nPart of ValmeRix Infinity Package"
                    : "Locked Dynamic Test \nPart of ValmeRix Infinity Package");
        } else {
            b.putString("source", "Paid Content");
            b.putString("id", "did=" + resId);
            if (type == 4) {
                b.putString("loader", "Locked Live class \nPart of ValmeRix Infinity Package");
            } else if ("p".equalsIgnoreCase(watchVideoType) || "t".equalsIgnoreCase(watchVideoType)) {
                b.putString("loader", "Locked Document \nPart of ValmeRix Infinity Package");
            } else if ("f".equalsIgnoreCase(watchVideoType)) {
                b.putString("loader", "Locked Flashcard \nPart of ValmeRix Infinity Package");
            } else {
                b.putString("loader", "Locked Video \nPart of ValmeRix Infinity Package");
            }
        }
        Intent intent = new Intent(adapter.activity, PaymentBaseActivity.class);
        intent.putExtras(b);
        adapter.activity.startActivityForResult(intent, 200);
    }
}
