/*
 * Serves two different layouts through one class. inflate builds the incorrect-test dialog with a
 * LinearLayout root (variant 0), and bind wraps an existing ConstraintLayout view (variant 1).
 * Each path checks its own required IDs before calling the constructor. The constructor then also
 * requires primaryView and secondaryView through requireView, so a layout lacking either one fails
 * with the same missing-view NullPointerException. getRoot casts rootView by variant, and the root
 * field keeps that result.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class DialogIncorrectTestBinding implements ViewBinding {
  /**
   * 0 means LinearLayout, 1 ConstraintLayout, and any other value CardView.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final View tvAttemptTest;

  public final View tvViewSolutions;
    public final TextView primaryView;
    public final View root;
    public final TextView secondaryView;

  /**
   * The requireView calls go through getRoot, so variant and rootView must be assigned first. A
   * missing primaryView or secondaryView throws from here even after inflate or bind passed its
   * own checks.
   */
  public DialogIncorrectTestBinding(ViewGroup rootView, View tvAttemptTest, View tvViewSolutions,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvAttemptTest = tvAttemptTest;
    this.tvViewSolutions = tvViewSolutions;
    this.primaryView = requireView(getRoot(), R.id.primaryView);
    this.root = getRoot();
    this.secondaryView = requireView(getRoot(), R.id.secondaryView);
  }

  @Override
  public final View getRoot() {
    // The root's type depends on the layout this binding was created for.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }

  public static DialogIncorrectTestBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_incorrect_test, null, false);
    int id;
    missingId: {
      id = R.id.tvAttemptTest;
      TextView tvAttemptTest = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAttemptTest == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
        break missingId;
      }

      id = R.id.tvViewSolutions;
      TextView tvViewSolutions = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvViewSolutions == null) {
        break missingId;
      }

      // Variant 0 matches the LinearLayout cast, so getRoot returns this same root.
      return new DialogIncorrectTestBinding((LinearLayout) root, tvAttemptTest, tvViewSolutions, 0);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogIncorrectTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }
      // The root is cast before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if tvDesc or tvTitle is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvDesc;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // ivImg fills the tvAttemptTest slot, and the root itself fills tvViewSolutions.
      return new DialogIncorrectTestBinding(root, ivImg, root, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Shared lookup for the constructor. It returns the view cast to the type the caller expects,
     * or throws with the view's resource name, the same message inflate and bind produce.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
