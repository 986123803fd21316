/*
 * Binds referral_layout: a LinearLayout root holding one referral text. The inflate overloads
 * inflate the layout and always pass it to bind. That method either returns a binding or throws
 * NullPointerException with the missing view's resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ReferralLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView referralText;

  /**
   * The constructor is private, so instances come only from bind or inflate, after the lookup has
   * succeeded.
   */
  private ReferralLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView referralText) {
    this.rootView = rootView;
    this.referralText = referralText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, even with false, lets its layout params apply. Attaching is then done by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.referral_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.referralText;
      TextView referralText = ViewBindings.findChildViewById(rootView, id);
      if (referralText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new ReferralLayoutBinding((LinearLayout) rootView, referralText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
