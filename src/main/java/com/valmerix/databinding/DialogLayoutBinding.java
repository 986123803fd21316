/*
 * Binds dialog_layout: a CardView root with one required TextView named couponInput. The inflate
 * overloads create the tree and pass it to bind, which checks for the TextView and throws if it is
 * absent. The private constructor makes inflate and bind the only ways to obtain an instance.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The exam countdown card of the exam-date sheet: the card and its exam name text. */
public final class DialogLayoutBinding implements ViewBinding {
  /**
   * Public here, unlike several other bindings that keep the root private. It is the same object
   * getRoot returns.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView couponInput;

  private DialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView couponInput) {
    this.rootView = rootView;
    this.couponInput = couponInput;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because inflating with attach set to true would return the
    // parent instead of the card. attachToParent true therefore needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponInput;
      // Searches only the card's descendants. A miss sends control to the error path with id still
      // set to couponInput's ID.
      TextView couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a CardView.
      return new DialogLayoutBinding((CardView) rootView, couponInput);
    }
    // Reached only through the break above. The message names the missing ID by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
