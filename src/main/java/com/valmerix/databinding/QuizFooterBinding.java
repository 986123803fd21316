/*
 * Holds the footer's root, its button and its action text, all resolved once in the constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_footer.xml, the quiz result footer with its action button.
 */
public final class QuizFooterBinding implements ViewBinding {
  public final View rootView;
  public final View footerButton;
  public final TextView footerAction;

  public QuizFooterBinding(View rootView) {
    this.rootView = rootView;
    // findViewById checks the root and its descendants and returns null when the id is absent, so
    // these fields may be null and binding never fails on a missing view.
    this.footerButton = rootView.findViewById(R.id.footerButton);
    this.footerAction = rootView.findViewById(R.id.footerAction);
  }

  public static QuizFooterBinding bind(View rootView) {
    return new QuizFooterBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
