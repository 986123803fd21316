package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BaseFragActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public BaseFragActivityBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseFragActivityBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.base_frag_activity, null, false));
  }

  public static BaseFragActivityBinding bind(View rootView) {
    int id;
    missingId: {
      return new BaseFragActivityBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
