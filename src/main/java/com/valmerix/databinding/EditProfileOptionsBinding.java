/*
 * Binds the options block of the edit-profile form, a root View holding an upgrade entry and four
 * option rows, each typed as plain View. It can be inflated from its own layout, optionally
 * attached to a parent, or bound to an existing view; either way bind resolves the five ids and
 * returns a binding or throws naming the first id missing. getHitRect lets callers test touches
 * against the block's bounds.
 */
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

/**
 * The edit-profile screen's other-options block (otherOptionNewExtra): its rows, first to fourth,
 * are change password, language, dark mode and logout, the ids the screen's click handler tells
 * apart.
 */
public final class EditProfileOptionsBinding implements ViewBinding {
  /**
   * rootView is private here, so code outside reaches the root only through getRoot or getHitRect.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View tvUpgradeToInfinity;

  @NonNull
  public final View firstOption;

  @NonNull
  public final View secondOption;

  @NonNull
  public final View fourthOption;

  @NonNull
  public final View thirdOption;

  private EditProfileOptionsBinding(@NonNull View rootView, @NonNull View tvUpgradeToInfinity, @NonNull View firstOption, @NonNull View secondOption, @NonNull View fourthOption, @NonNull View thirdOption) {
    this.rootView = rootView;
    this.tvUpgradeToInfinity = tvUpgradeToInfinity;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.fourthOption = fourthOption;
    this.thirdOption = thirdOption;
  }

  /** Hit rectangle of the included layout, in its parent's coordinates. */
  public void getHitRect(@NonNull Rect outRect) {
    // Fills the caller's Rect in place rather than allocating one, so a single Rect can be reused
    // across touch events; outRect.contains(x, y) then tells whether a point in the parent falls
    // on the block.
    rootView.getHitRect(outRect);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created detached and without
    // layout parameters from any parent.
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
      View tvUpgradeToInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToInfinity == null) {
        break missingId;
      }

      id = R.id.llChangePassword;
      View firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      View secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // tvLogout is looked up before tvDarkMode, so when both are absent the exception names
      // tvLogout; which field each row lands in is fixed by the constructor arguments, not by
      // lookup order.
      id = R.id.tvLogout;
      View fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.tvDarkMode;
      View thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      return new EditProfileOptionsBinding(rootView, tvUpgradeToInfinity, firstOption, secondOption, fourthOption, thirdOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
