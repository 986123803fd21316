/*
 * Binds a LinearLayout root with one required TextView, offerTimerText. bind checks for that child
 * and throws if it is absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The offer banner of the course screen: its countdown text. */
public final class CourseSubOfferBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView offerTimerText;

  /**
   * Public and unchecked: unlike bind, it stores whatever views it is given, including null.
   */
  public CourseSubOfferBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView offerTimerText) {
    this.rootView = rootView;
    this.offerTimerText = offerTimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSubOfferBannerBinding bind(@NonNull View rootView) {
    int id = R.id.offerTimerText;
    // Searches only the root's descendants. A miss leads straight to the exception below.
    TextView offerTimerText = ViewBindings.findChildViewById(rootView, id);
    if (offerTimerText == null) {
      // The message holds the full resource name of offerTimerText, resolved through the root's
      // Resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException when the root is not a LinearLayout.
    return new CourseSubOfferBannerBinding((LinearLayout) rootView, offerTimerText);
  }
}
