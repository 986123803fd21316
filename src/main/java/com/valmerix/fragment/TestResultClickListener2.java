/*
 * Opens the result screen for a test from a bottom sheet. The sheet is dismissed first.
 * TestResultActivity then starts with the test's course, sub-course and quiz ids, name and GUID,
 * or a toast appears when the quiz id or name is empty.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valmerix.R;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.Test;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TestResultClickListener2 implements View.OnClickListener {
    public final Fragment fragment;
    public final BottomSheetDialog dialog;
    public final Test test;

    public TestResultClickListener2(final Fragment fragment, final BottomSheetDialog dialog, final Test test) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.test = test;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed even when the fragment has no activity and nothing else follows.
        dialog.dismiss();
        if (fragment.getActivity() == null) {
            return;
        }
        // Both quiz id and quiz name must be non-empty. If either is missing, the user sees the
        // "something went wrong" toast.
        if (!TextUtils.isEmpty(test.getQuizId()) && !TextUtils.isEmpty(test.getQuizName())) {
            Bundle bundle = new Bundle();
            // An empty or null course id is sent as "-1". The sub-course id and GUID are passed as
            // they are, null included.
            bundle.putString("courseId", !TextUtils.isEmpty(test.getCourseId()) ? test.getCourseId() : "-1");
            bundle.putString("subCourseId", test.getSubCourseId());
            bundle.putString("quizId", test.getQuizId());
            bundle.putString("quizName", test.getQuizName());
            bundle.putString("quizGuid", test.getQuizGuid());
            Intent intent = new Intent(fragment.getActivity(), TestResultActivity.class);
            intent.putExtras(bundle);
            fragment.getActivity().startActivity(intent);
        } else {
            Toast.makeText(fragment.getActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
