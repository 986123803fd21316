package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One block of the old Learn tab (fragment_learn) that the screen only shows, hides or checks for
 * visibility: the view itself is the block's container.
 */
public final class LearnBlockBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View container;

  public LearnBlockBinding(@NonNull View root) {
    this.root = root;
    this.container = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** The e-money block names its container card. */
  @NonNull
  public View getCard() {
    return container;
  }

  /** The watermark footer names its container footerLayout. */
  @NonNull
  public View getFooterLayout() {
    return container;
  }

  @NonNull
  public static LearnBlockBinding bind(@NonNull View rootView) {
    return new LearnBlockBinding(rootView);
  }
}
