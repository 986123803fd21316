/*
 * Binds a level-up layout: a LinearLayout root with an info TextView and a CardView. Both inflate
 * overloads build the tree from R.layout.level_up_layout and pass it to bind. bind looks up
 * tvLevelInfo then cvLevelUp and throws a NullPointerException naming the first missing one. The
 * constructor is private, so instances come only from inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LevelUpLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLevelInfo;

  @NonNull
  public final CardView cvLevelUp;

  private LevelUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLevelInfo, @NonNull CardView cvLevelUp) {
    this.rootView = rootView;
    this.tvLevelInfo = tvLevelInfo;
    this.cvLevelUp = cvLevelUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the new view is returned without being attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level_up_layout, parent, false);
    // attachToParent true needs a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLevelInfo;
      TextView tvLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInfo == null) {
        break missingId;
      }

      id = R.id.cvLevelUp;
      CardView cvLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (cvLevelUp == null) {
        break missingId;
      }

      return new LevelUpLayoutBinding((LinearLayout) rootView, tvLevelInfo, cvLevelUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
