/*
 * Binds a plan card under a LinearLayout root. bind looks up cardView, then relativeLayout, and
 * returns a binding holding the cast root and both views. Otherwise it throws a
 * NullPointerException naming whichever id it first fails to find.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** A plan card of the old Learn tab (current plan, subscription offer): the card and its row. */
public final class LearnPlanBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up before relativeLayout, so with both missing the message names cardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout relativeLayout;

  public LearnPlanBinding(@NonNull LinearLayout root, @NonNull CardView cardView, @NonNull RelativeLayout relativeLayout) {
    this.root = root;
    this.cardView = cardView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      // Searched from rootView, not inside cardView, so it need only lie somewhere under the root.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      return new LearnPlanBinding((LinearLayout) rootView, cardView, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
