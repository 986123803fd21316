/*
 * bind needs a LinearLayout root that holds a LottieAnimationView with id lottieAnimation. It
 * returns a binding of the two or throws.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.valmerix.R;

/** The learn tab's streak block: its animation. */
public final class LearnStreakBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LottieAnimationView lottieAnimation;

  public LearnStreakBinding(LinearLayout rootView, LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With only one view to find, the labeled-block pattern is not used. The missing-id exception is
   * thrown straight from the null check, with a message built from the resource name of
   * lottieAnimation. The cast runs only after the lookup succeeds.
   */
  public static LearnStreakBinding bind(View rootView) {
    int id = R.id.lottieAnimation;
    LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
    if (lottieAnimation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new LearnStreakBinding((LinearLayout) rootView, lottieAnimation);
  }
}
