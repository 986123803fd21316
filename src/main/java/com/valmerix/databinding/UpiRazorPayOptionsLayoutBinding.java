/*
 * Inflates or wraps upi_razor_pay_options_layout and exposes a container, a text input and a
 * submit text inside it. Both inflate overloads route through bind, which searches for the three
 * children in order and throws on the first one not found, so a returned binding always holds all
 * three.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class UpiRazorPayOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout upiLayout;

  @NonNull
  public final EditText upiEditText;

  @NonNull
  public final TextView upiSubmitText;

  private UpiRazorPayOptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout upiLayout, @NonNull EditText upiEditText, @NonNull TextView upiSubmitText) {
    this.rootView = rootView;
    this.upiLayout = upiLayout;
    this.upiEditText = upiEditText;
    this.upiSubmitText = upiSubmitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiRazorPayOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiRazorPayOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the lone root; attachToParent true then adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.upi_razor_pay_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiRazorPayOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so that, after a break, it names the view that was not
    // found. If upiLayout and upiEditText resolve but upiSubmitText does not, the message names
    // upiSubmitText.
    missingId: {
      id = R.id.upiLayout;
      LinearLayout upiLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiLayout == null) {
        break missingId;
      }

      id = R.id.upiEditText;
      EditText upiEditText = ViewBindings.findChildViewById(rootView, id);
      if (upiEditText == null) {
        break missingId;
      }

      id = R.id.upiSubmitText;
      TextView upiSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (upiSubmitText == null) {
        break missingId;
      }

      // The root cast is separate from the child checks and throws ClassCastException when the
      // root is not a LinearLayout.
      return new UpiRazorPayOptionsLayoutBinding((LinearLayout) rootView, upiLayout, upiEditText, upiSubmitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
