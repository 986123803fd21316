package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LearnBannerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View message;

  public final ImageView image;

  public final LinearLayout llDots;

  public LearnBannerBinding(LinearLayout rootView, View message, ImageView image, LinearLayout llDots) {
    this.rootView = rootView;
    this.message = message;
    this.image = image;
    this.llDots = llDots;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LearnBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      return new LearnBannerBinding((LinearLayout) rootView, message, image, llDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
