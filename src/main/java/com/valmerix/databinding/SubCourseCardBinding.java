/*
 * Holds a card-entry form rooted in a LinearLayout: a card-type image and four EditTexts named for
 * CVV, card name, card number and expiry. It can be inflated on its own or bound to an existing
 * tree, as SubCourseBinding does for its cardLayout include. bind checks the five ids in order and
 * throws for the first missing one. The visibility methods act on the root so an owner can show or
 * hide the whole form through the binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class SubCourseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpiry;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private SubCourseCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardType, @NonNull EditText etCvv, @NonNull EditText etCardName, @NonNull EditText etCardNumber, @NonNull EditText etExpiry) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.etCvv = etCvv;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
  }

  /** Visibility of the included layout, as callers that treat it as one view read it. */
  public int getVisibility() {
    return rootView.getVisibility();
  }

  /**
   * Hides or shows the root, and with it every field of the form, without changing the children's
   * own visibility values.
   */
  public void setVisibility(int visibility) {
    rootView.setVisibility(visibility);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCourseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching. When attachToParent is true, parent
    // must be non-null or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.sub_course_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCourseCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCardType;
      // The generic lookup is cast to ImageView on assignment, so a different widget under this id
      // throws ClassCastException rather than taking the break.
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.etCardName;
      EditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      // The root cast requires the top element to be a LinearLayout; getRoot and the visibility
      // methods depend on it.
      return new SubCourseCardBinding((LinearLayout) rootView, ivCardType, etCvv, etCardName, etCardNumber, etExpiry);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
