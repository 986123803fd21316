/*
 * Binds infinity_card_layout, a LinearLayout root with a LinearLayout container and a CardView
 * background. inflate creates the tree and passes it to bind. bind requires both children in that
 * order and throws with the name of the first one it does not find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class InfinityCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final CardView cardBackground;

  private InfinityCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardContainer, @NonNull CardView cardBackground) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardBackground = cardBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the tree is built detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfinityCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it. The
    // view is added by hand only when attachToParent is set, so bind gets the root view in either
    // case. A null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.infinity_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfinityCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      return new InfinityCardLayoutBinding((LinearLayout) rootView, cardContainer, cardBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
