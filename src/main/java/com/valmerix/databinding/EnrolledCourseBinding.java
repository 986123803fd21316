/*
 * One binding class shared by three layouts, picked by constructor: a CardView course card with a
 * hand animation, image and title; a RelativeLayout icon row with content and explore titles; and
 * a ConstraintLayout scale with an indicator, marks text and SeekBar. Each constructor fills its
 * own group of fields and sets every field of the other two groups to null, while tvSeekLabel,
 * rlRoot and animationView are looked up in every form. bind builds only the ConstraintLayout
 * form.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.valmerix.R;

public final class EnrolledCourseBinding implements ViewBinding {
  /**
   * Typed as View because the three constructors pass different root classes; getRoot returns it
   * as View for the same reason.
   */
  public final View rootView;

  public final LottieAnimationView handAnimationView;

  public final RoundedImageView ivCourseImage;

  public final CardView cardView;

  public final TextView tvTitle;

  public final RoundedImageView ivIconImage;

  public final RelativeLayout rlIcons;

  public final TextView tvContentTitle;

  public final TextView tvExploreTitle;

  public final TextView indicator;

  public final ImageView ivScale;

  public final TextView marks;

  public final SeekBar seekBar;

  public final TextView tvSeekLabel;

  public final RelativeLayout rlRoot;

  public final LottieAnimationView animationView;

  /**
   * The card form: cardView is a separate argument from rootView, so it may be the root card
   * itself or a nested one, as the caller passes it.
   */
  public EnrolledCourseBinding(CardView rootView, LottieAnimationView handAnimationView, RoundedImageView ivCourseImage, CardView cardView, TextView tvTitle) {
    this.rootView = rootView;
    this.handAnimationView = handAnimationView;
    this.ivCourseImage = ivCourseImage;
    this.cardView = cardView;
    this.tvTitle = tvTitle;
    this.ivIconImage = null;
    this.rlIcons = null;
    this.tvContentTitle = null;
    this.tvExploreTitle = null;
    this.indicator = null;
    this.ivScale = null;
    this.marks = null;
    this.seekBar = null;
    // These three lookups run in every constructor and return null when the id is absent from that
    // layout, so they are optional in each form.
    this.tvSeekLabel = rootView.findViewById(R.id.tvSeekLabel);
    this.rlRoot = rootView.findViewById(R.id.rlRoot);
    this.animationView = rootView.findViewById(R.id.animationView);
  }

  public EnrolledCourseBinding(RelativeLayout rootView, RoundedImageView ivIconImage, RelativeLayout rlIcons, TextView tvContentTitle, TextView tvExploreTitle) {
    this.rootView = rootView;
    this.ivIconImage = ivIconImage;
    this.rlIcons = rlIcons;
    this.tvContentTitle = tvContentTitle;
    this.tvExploreTitle = tvExploreTitle;
    this.handAnimationView = null;
    this.ivCourseImage = null;
    this.cardView = null;
    this.tvTitle = null;
    this.indicator = null;
    this.ivScale = null;
    this.marks = null;
    this.seekBar = null;
    this.tvSeekLabel = rootView.findViewById(R.id.tvSeekLabel);
    this.rlRoot = rootView.findViewById(R.id.rlRoot);
    this.animationView = rootView.findViewById(R.id.animationView);
  }

  /**
   * Its four arguments are exactly the views bind finds, passed in the same order they are looked
   * up.
   */
  public EnrolledCourseBinding(ConstraintLayout rootView, TextView indicator, ImageView ivScale, TextView marks, SeekBar seekBar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivScale = ivScale;
    this.marks = marks;
    this.seekBar = seekBar;
    this.handAnimationView = null;
    this.ivCourseImage = null;
    this.cardView = null;
    this.tvTitle = null;
    this.ivIconImage = null;
    this.rlIcons = null;
    this.tvContentTitle = null;
    this.tvExploreTitle = null;
    this.tvSeekLabel = rootView.findViewById(R.id.tvSeekLabel);
    this.rlRoot = rootView.findViewById(R.id.rlRoot);
    this.animationView = rootView.findViewById(R.id.animationView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the seek bar section (the ConstraintLayout form).
   */
  public static EnrolledCourseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivScale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.marks;
      TextView marks = ViewBindings.findChildViewById(rootView, id);
      if (marks == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only with all four views found, then the root is cast to ConstraintLayout; a
      // layout lacking ivScale instead stops at the break with id set to R.id.ivScale, and the
      // exception names that id.
      return new EnrolledCourseBinding((ConstraintLayout) rootView, indicator, ivScale, marks, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
