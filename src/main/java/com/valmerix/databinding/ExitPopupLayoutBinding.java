/*
 * Binds the exit popup layout, whose root is a LinearLayout, to its single required cancelButton.
 * The inflate methods create the view tree and pass it to bind. bind throws NullPointerException
 * naming the id if cancelButton is missing.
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

public final class ExitPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Private, so instances exist only after bind has found cancelButton.
   */
  private ExitPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static ExitPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so bind always
    // receives the popup's own root.
    View root = inflater.inflate(R.layout.exit_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches only the views under rootView, so a root view that itself carries this id does
      // not count.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child has been
      // found.
      return new ExitPopupLayoutBinding((LinearLayout) rootView, cancelButton);
    }
    // getResourceName returns a name of the form package:id/cancelButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
