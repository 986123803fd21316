/*
 * Binds a title/subtitle block whose root is a RelativeLayout or ConstraintLayout, chosen by
 * variant. bind checks that tvSubtitle1, tvSubtitle2, tvSubtitle3 and tvTitle exist under the
 * view, keeps tvSubtitle3, and builds variant 1 with a ConstraintLayout root. Both constructors
 * then look up subtitle3Text by ID, which stays null when the layout lacks it.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class TitleSubtitleBinding implements ViewBinding {
  /**
   * 1 and 2 mean ConstraintLayout; 0 and every other value mean RelativeLayout.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View tvSubtitle3;
    /**
     * Typed EditText, so a view of another type under subtitle3Text throws ClassCastException in
     * the constructor.
     */
    public final EditText subtitle3Text;

  public TitleSubtitleBinding(int variant, View tvSubtitle3, ViewGroup rootView) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvSubtitle3 = tvSubtitle3;
    this.subtitle3Text = ViewBindings.findChildViewById(getRoot(), R.id.subtitle3Text);
  }

  /**
   * Fixes variant 0, which matches the RelativeLayout the parameter type already requires.
   */
  public TitleSubtitleBinding(EditText tvSubtitle3, RelativeLayout rootView, TextView otherText1,
      TextView otherText2) {
    this.variant = 0;
    this.rootView = rootView;
    this.tvSubtitle3 = tvSubtitle3;
    this.subtitle3Text = ViewBindings.findChildViewById(getRoot(), R.id.subtitle3Text);
  }

  @Override
  public final View getRoot() {
    // The root's type depends on the layout this binding was created for.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  public static TitleSubtitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvSubtitle1;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvSubtitle3;
      // Read as TextView and kept in the View-typed tvSubtitle3; the EditText field subtitle3Text
      // comes from a separate lookup.
      TextView tvSubtitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Variant 1 matches the ConstraintLayout cast; a RelativeLayout root throws
      // ClassCastException at this cast.
      return new TitleSubtitleBinding(1, tvSubtitle3, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
