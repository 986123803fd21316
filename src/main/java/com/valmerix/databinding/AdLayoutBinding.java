/*
 * Gives typed access to the ad_layout views. Both inflate methods end in bind, which requires
 * three children found by id in order and throws a NullPointerException naming the first one it
 * cannot find. The three-argument inflate can also add the new root to a parent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.ProgressWheel;

import com.valmerix.R;

public final class AdLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWheel adContainer;

  @NonNull
  public final ProgressWheel homeAdPlaceholder;

  @NonNull
  public final View adPlaceholder;

  private AdLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressWheel adContainer, @NonNull ProgressWheel homeAdPlaceholder, @NonNull View adPlaceholder) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.homeAdPlaceholder = homeAdPlaceholder;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root, but attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.ad_layout, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      ProgressWheel adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.homeAdPlaceholder;
      ProgressWheel homeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (homeAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.adPlaceholder;
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      // Built only when all three views were found; the cast needs a LinearLayout root.
      return new AdLayoutBinding((LinearLayout) rootView, adContainer, homeAdPlaceholder, adPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
