/*
 * Binds the reactivate-streak card: a start button and a ConstraintLayout background under a
 * CardView root. inflate builds the tree and passes it to bind, which requires both children and
 * returns a binding only when both exist; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ReactivateStreakLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /** The root view, under the name the callers read. */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final ConstraintLayout background;

  private ReactivateStreakLayoutBinding(@NonNull CardView rootView, @NonNull TextView startButton, @NonNull ConstraintLayout background) {
    this.rootView = rootView;
    // root and rootView reference the same CardView, so getRoot() and the public root field always
    // agree; both are final, so neither can be reassigned.
    this.root = rootView;
    this.startButton = startButton;
    this.background = background;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactivateStreakLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactivateStreakLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.reactivate_streak_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactivateStreakLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException even though both
      // children were found.
      return new ReactivateStreakLayoutBinding((CardView) rootView, startButton, background);
    }
    // If startButton is missing, id is still R.id.startButton and background is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
