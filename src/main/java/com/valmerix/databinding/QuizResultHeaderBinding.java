/*
 * Wraps a result header view and resolves its subject name text once, at construction.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_result_header.xml, the subject header of the quiz result (includeHeader, stickyHeader).
 */
public final class QuizResultHeaderBinding implements ViewBinding {
  public final View rootView;
  public final TextView tvSubjectName;

  public QuizResultHeaderBinding(View rootView) {
    this.rootView = rootView;
    // The lookup searches only this root and its children, so separate header views each get their
    // own tvSubjectName; the field is null if the view is absent.
    this.tvSubjectName = rootView.findViewById(R.id.tvSubjectName);
  }

  public static QuizResultHeaderBinding bind(View rootView) {
    return new QuizResultHeaderBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
