/*
 * Resolves the rank slider's container, seek bar, rank info text and marks text once in the
 * constructor and exposes them as fields.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binds quiz_rank_seek.xml, the rank slider of the quiz result.
 */
public final class QuizRankSeekBinding implements ViewBinding {
  public final View rootView;
  public final View seekContainer;
  public final View seekBar;
  public final TextView rankInfoText;
  public final TextView marksText;

  public QuizRankSeekBinding(View rootView) {
    this.rootView = rootView;
    this.seekContainer = rootView.findViewById(R.id.seekContainer);
    // Each lookup may return null on a missing id. seekBar is kept as a plain View, so slider
    // calls on it need a cast.
    this.seekBar = rootView.findViewById(R.id.seekBar);
    this.rankInfoText = rootView.findViewById(R.id.rankInfoText);
    this.marksText = rootView.findViewById(R.id.marksText);
  }

  public static QuizRankSeekBinding bind(View rootView) {
    return new QuizRankSeekBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
