/*
 * Binds in_aska_i_layout, whose LinearLayout root must contain one TextView with the ID tvAskAi.
 * The inflate overloads create the tree and pass it to bind. bind looks up the text view and
 * returns a holder for both views, or throws with the name of the missing ID.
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

public final class InAskaILayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAskAi;

  private InAskaILayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAskAi) {
    this.rootView = rootView;
    this.tvAskAi = tvAskAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAskaILayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAskaILayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater apply the parent's
    // layout params. The view is added by hand only when asked, so a null parent combined with
    // true fails at addView.
    View root = inflater.inflate(R.layout.in_aska_i_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAskaILayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAskAi;
      TextView tvAskAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAi == null) {
        break missingId;
      }

      return new InAskaILayoutBinding((LinearLayout) rootView, tvAskAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
