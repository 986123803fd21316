/*
 * Turns the rating_layout view tree into a binding of sixteen public references, two of them
 * nested bindings for the play-store and share sub-layouts. Callers get a binding from inflate,
 * which builds the tree and passes it on, or from bind when the tree already exists. bind checks
 * each child in a fixed order and builds the binding only after every looked-up view is found
 * non-null; the first absent id ends the walk with a NullPointerException naming it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class RatingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public children below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ratingGroup;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final CardView cardView;

  /**
   * Produced by handing the found sub-layout view to PlayStoreLayoutBinding.bind during this
   * class's bind, before the later children are looked up.
   */
  @NonNull
  public final PlayStoreLayoutBinding playStoreLayout;

  @NonNull
  public final ShareLayoutBinding shareLayout;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView btnSubmitRating;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RadioGroup rgRating;

  /**
   * The five rating options are held as plain View, so RadioButton methods need a cast; they are
   * looked up separately from rgRating, which holds the group itself.
   */
  @NonNull
  public final View rbRating1;

  @NonNull
  public final View rbRating2;

  @NonNull
  public final View rbRating3;

  @NonNull
  public final View rbRating4;

  @NonNull
  public final View rbRating5;

  @NonNull
  public final LinearLayout llRatingContainer;

  /**
   * Private, so instances come only from bind or inflate and always pass through the null checks
   * there.
   */
  private RatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull View ratingGroup, @NonNull LinearLayout commentLayout, @NonNull EditText commentEditText, @NonNull CardView cardView, @NonNull PlayStoreLayoutBinding playStoreLayout, @NonNull ShareLayoutBinding shareLayout, @NonNull LinearLayout ratingContainer, @NonNull TextView btnSubmitRating, @NonNull EditText etFeedback, @NonNull RadioGroup rgRating, @NonNull View rbRating1, @NonNull View rbRating2, @NonNull View rbRating3, @NonNull View rbRating4, @NonNull View rbRating5, @NonNull LinearLayout llRatingContainer) {
    this.rootView = rootView;
    this.ratingGroup = ratingGroup;
    this.commentLayout = commentLayout;
    this.commentEditText = commentEditText;
    this.cardView = cardView;
    this.playStoreLayout = playStoreLayout;
    this.shareLayout = shareLayout;
    this.ratingContainer = ratingContainer;
    this.btnSubmitRating = btnSubmitRating;
    this.etFeedback = etFeedback;
    this.rgRating = rgRating;
    this.rbRating1 = rbRating1;
    this.rbRating2 = rbRating2;
    this.rbRating3 = rbRating3;
    this.rbRating4 = rbRating4;
    this.rbRating5 = rbRating5;
    this.llRatingContainer = llRatingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind expects; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the root stays in parent even though
    // an exception is thrown.
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching, so a break leaves id naming
    // the missing child; if only rbRating3 is absent, the walk stops there, rbRating4, rbRating5
    // and llRatingContainer are never searched, and the message names rbRating3.
    missingId: {
      id = R.id.ratingGroup;
      View ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.playStoreLayout;
      View playStoreLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (playStoreLayoutView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before shareLayout and the
      // remaining children are looked up.
      PlayStoreLayoutBinding playStoreLayout = PlayStoreLayoutBinding.bind(playStoreLayoutView);

      id = R.id.shareLayout;
      View shareLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutView == null) {
        break missingId;
      }
      ShareLayoutBinding shareLayout = ShareLayoutBinding.bind(shareLayoutView);

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.btnSubmitRating;
      TextView btnSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rgRating;
      RadioGroup rgRating = ViewBindings.findChildViewById(rootView, id);
      if (rgRating == null) {
        break missingId;
      }

      id = R.id.rbRating1;
      View rbRating1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRating1 == null) {
        break missingId;
      }

      id = R.id.rbRating2;
      View rbRating2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRating2 == null) {
        break missingId;
      }

      id = R.id.rbRating3;
      View rbRating3 = ViewBindings.findChildViewById(rootView, id);
      if (rbRating3 == null) {
        break missingId;
      }

      id = R.id.rbRating4;
      View rbRating4 = ViewBindings.findChildViewById(rootView, id);
      if (rbRating4 == null) {
        break missingId;
      }

      id = R.id.rbRating5;
      View rbRating5 = ViewBindings.findChildViewById(rootView, id);
      if (rbRating5 == null) {
        break missingId;
      }

      id = R.id.llRatingContainer;
      LinearLayout llRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRatingContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is of another type fails here
      // with ClassCastException after every child lookup has succeeded.
      return new RatingLayoutBinding((LinearLayout) rootView, ratingGroup, commentLayout, commentEditText, cardView, playStoreLayout, shareLayout, ratingContainer, btnSubmitRating, etFeedback, rgRating, rbRating1, rbRating2, rbRating3, rbRating4, rbRating5, llRatingContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
