/*
 * Binds first_day_layout: a CardView root holding a ConstraintLayout with id background and a
 * TextView with id startButton. Both inflate overloads go through bind, which checks background
 * and then startButton and throws NullPointerException naming the first one absent. The
 * constructor is private, so bind is the only way to build the binding.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FirstDayLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /** The root view, under the name the callers read. */
  @NonNull
  public final CardView root;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView startButton;

  private FirstDayLayoutBinding(@NonNull CardView rootView, @NonNull ConstraintLayout background, @NonNull TextView startButton) {
    this.rootView = rootView;
    // root and rootView hold the same CardView, so getRoot() and root always return the same
    // object.
    this.root = rootView;
    this.background = background;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstDayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params, but attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.first_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; binding any other root view here throws
      // ClassCastException.
      return new FirstDayLayoutBinding((CardView) rootView, background, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
