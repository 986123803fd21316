package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;

public final class ActivityNewProfileBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final NoInternetBinding2 placeholder;

  public final ViewPager viewPager;

  public final View followButton;

  public final View infinityText;

  public final View levelLayout;

  public ActivityNewProfileBinding(LinearLayout rootView, NoInternetBinding2 placeholder, ViewPager viewPager, View followButton, View infinityText, View levelLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.viewPager = viewPager;
    this.followButton = followButton;
    this.infinityText = infinityText;
    this.levelLayout = levelLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNewProfileBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_new_profile, null, false));
  }

  public static ActivityNewProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      NoInternetBinding2 placeholder = NoInternetBinding2.bind(placeholderView);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.followButton;
      View followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.infinityText;
      View infinityText = ViewBindings.findChildViewById(rootView, id);
      if (infinityText == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      View levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      return new ActivityNewProfileBinding((LinearLayout) rootView, placeholder, viewPager, followButton, infinityText, levelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
