package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityAskValmerixAiBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ActivityAskValmerixAiBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAskValmerixAiBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_ask_valmerix_ai, null, false));
  }

  public static ActivityAskValmerixAiBinding bind(View rootView) {
    int id;
    missingId: {
      return new ActivityAskValmerixAiBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
