package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityTestModeChooseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvStartQuiz;

  public final RadioButton rbPractice;

  public ActivityTestModeChooseBinding(LinearLayout rootView, TextView tvStartQuiz, RadioButton rbPractice) {
    this.rootView = rootView;
    this.tvStartQuiz = tvStartQuiz;
    this.rbPractice = rbPractice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTestModeChooseBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_test_mode_choose, null, false));
  }

  public static ActivityTestModeChooseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvStartQuiz;
      TextView tvStartQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvStartQuiz == null) {
        break missingId;
      }

      id = R.id.rbPractice;
      RadioButton rbPractice = ViewBindings.findChildViewById(rootView, id);
      if (rbPractice == null) {
        break missingId;
      }

      return new ActivityTestModeChooseBinding((LinearLayout) rootView, tvStartQuiz, rbPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
