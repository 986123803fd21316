/*
 * Wraps the quote view and resolves its quote text once, when constructed.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_quote.xml, the quote line of the quiz result.
 */
public final class QuizQuoteBinding implements ViewBinding {
  public final View rootView;
  public final TextView quoteText;

  public QuizQuoteBinding(View rootView) {
    this.rootView = rootView;
    // quoteText is null when no view with that id exists; no exception is thrown.
    this.quoteText = rootView.findViewById(R.id.quoteText);
  }

  public static QuizQuoteBinding bind(View rootView) {
    return new QuizQuoteBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
