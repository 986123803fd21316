package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.valmerix.R;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.ContentItem2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * "View result" on the attempt-again sheet of a test in the course content list: the sheet closes
 * and the test's result opens; a test without id or name only shows an error.
 */
public final class ViewResultClickListener implements View.OnClickListener {
    public final CourseContentAdapter host;
    public final BottomSheetDialog dialog;
    public final ContentItem2 content;

    public ViewResultClickListener(CourseContentAdapter host, BottomSheetDialog dialog, ContentItem2 content) {
        this.host = host;
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (TextUtils.isEmpty(content.getQuizId()) || TextUtils.isEmpty(content.getContentName())) {
            Toast.makeText(host.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", host.courseId);
        bundle.putString("subCourseId", host.courseId);
        bundle.putString("quizId", content.getQuizId());
        bundle.putString("quizName", content.getContentName());
        bundle.putString("quizGuid", content.quizGuid);
        Intent intent = new Intent(host.activity, TestResultActivity.class);
        intent.putExtras(bundle);
        host.activity.startActivity(intent);
    }
}
