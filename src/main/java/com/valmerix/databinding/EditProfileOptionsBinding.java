package com.valmerix.databinding;

import android.graphics.Rect;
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

public final class EditProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpgradeToInfinity;

  @NonNull
  public final View firstOption;

  @NonNull
  public final View secondOption;

  @NonNull
  public final View fourthOption;

  @NonNull
  public final View thirdOption;

  private EditProfileOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpgradeToInfinity, @NonNull View firstOption, @NonNull View secondOption, @NonNull View fourthOption, @NonNull View thirdOption) {
    this.rootView = rootView;
    this.tvUpgradeToInfinity = tvUpgradeToInfinity;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.fourthOption = fourthOption;
    this.thirdOption = thirdOption;
  }

  /** Hit rectangle of the included layout, in its parent's coordinates. */
  public void getHitRect(@NonNull Rect outRect) {
    rootView.getHitRect(outRect);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUpgradeToInfinity;
      TextView tvUpgradeToInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToInfinity == null) {
        break missingId;
      }

      id = R.id.firstOption;
      View firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      View secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.fourthOption;
      View fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.thirdOption;
      View thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      return new EditProfileOptionsBinding((LinearLayout) rootView, tvUpgradeToInfinity, firstOption, secondOption, fourthOption, thirdOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
