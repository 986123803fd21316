/*
 * Keeps the e-money views of a profile layout: a layout view, its background and the amount text.
 * bind finds them by id below the given root and builds the binding, while the public constructor
 * takes the views as given with no checks.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds profile_emoney.xml; the e-money block of the profile analysis screen (llValmerixMoney).
 */
public final class ProfileEmoneyBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts a root of any view type without a cast.
   */
  public final View rootView;
  public final View emoneyLayout;
  public final View emoneyBackground;
  public final TextView tvEmoney;

  public ProfileEmoneyBinding(View rootView, View emoneyLayout, View emoneyBackground, TextView tvEmoney) {
    this.rootView = rootView;
    this.emoneyLayout = emoneyLayout;
    this.emoneyBackground = emoneyBackground;
    this.tvEmoney = tvEmoney;
  }

  public static ProfileEmoneyBinding bind(View rootView) {
    int id;
    // Lookups run in field order; id is left at the one that failed, so the exception names that
    // view.
    missingId: {
      id = R.id.emoneyLayout;
      View emoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emoneyLayout == null) {
        break missingId;
      }
      id = R.id.emoneyBackground;
      View emoneyBackground = ViewBindings.findChildViewById(rootView, id);
      if (emoneyBackground == null) {
        break missingId;
      }
      id = R.id.tvEmoney;
      TextView tvEmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoney == null) {
        break missingId;
      }
      return new ProfileEmoneyBinding(rootView, emoneyLayout, emoneyBackground, tvEmoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
