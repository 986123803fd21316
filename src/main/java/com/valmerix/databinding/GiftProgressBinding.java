/*
 * Holds typed references to the views of a gift progress layout in one of two variants, so callers
 * read fields instead of searching the view tree. bind looks up each required child in a fixed
 * order, stops at the first one that is missing and reports its resource name; when all are found
 * it builds variant 1, whose root is a ConstraintLayout. The other constructor builds variant 0
 * with a RelativeLayout root and different widget types in the same fields. Both constructors set
 * variant once, and getRoot reads it to choose the cast applied to the shared rootView.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class GiftProgressBinding implements ViewBinding {
  // Which layout this binding holds; 0 has a RelativeLayout root, the others a ConstraintLayout root.
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Typed as View because variant 0 stores a LinearLayout here and variant 1 stores a ProgressBar,
   * so check variant before casting; step3Text and daysText follow the same rule.
   */
  public final View progressBar;

  public final View step3Text;

  /**
   * Typed as Object because variant 0 stores an IncludedLayoutBinding, not a view, while variant 1
   * stores a TextView.
   */
  public final Object step4Text;

  public final View daysText;

  public final TextView step1Text;

  public final TextView step2Text;

  public GiftProgressBinding(final RelativeLayout rootView, final LinearLayout progressBar,
      final NestedScrollView step3Text, final IncludedLayoutBinding step4Text,
      final RecyclerView daysText, final TextView step1Text, final TextView step2Text) {
    this.variant = 0;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.step3Text = step3Text;
    this.step4Text = step4Text;
    this.daysText = daysText;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
  }

  public static GiftProgressBinding bind(final View rootView) {
    // id always holds the last id tried, so a failed lookup falls out of the nested ifs and the
    // message at the end names that view. For example, a layout without step3txt fails with
    // step3txt after step1txt and step2txt were found.
    int id = R.id.constrnParentIV;
    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) != null) {
      id = R.id.linearPgBarStepGift;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.step1txt;
        TextView step1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (step1Text != null) {
          id = R.id.step2txt;
          TextView step2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (step2Text != null) {
            id = R.id.step3txt;
            TextView step3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step3Text != null) {
              id = R.id.step4txt;
              TextView step4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (step4Text != null) {
                id = R.id.tvchallenge;
                // tvchallenge must be present for binding to succeed, but the view itself is not
                // kept in any field.
                if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                  id = R.id.tvdays;
                  TextView daysText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (daysText != null) {
                    // The passed view itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException after every child was found.
                    return new GiftProgressBinding((ConstraintLayout) rootView, progressBar,
                        step1Text, step2Text, step3Text, step4Text, daysText);
                  }
                }
              }
            }
          }
        }
      }
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    // Any value other than 0 falls to the ConstraintLayout cast, which fits variant 1, the only
    // other value a constructor sets.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Used by bind; argument order matches the order in which bind passes its found views.
   */
  public GiftProgressBinding(final ConstraintLayout rootView, final ProgressBar progressBar,
      final TextView step1Text, final TextView step2Text, final TextView step3Text,
      final TextView step4Text, final TextView daysText) {
    this.variant = 1;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.step4Text = step4Text;
    this.daysText = daysText;
  }
}
