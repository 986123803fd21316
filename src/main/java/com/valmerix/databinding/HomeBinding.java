/*
 * Binds the home layout in two stages. bind checks three children under the root and passes them
 * to the constructor, which then finds emoneyAdText and referralLayout itself through requireView.
 * A missing id ends in a NullPointerException naming it, whether it is raised in bind or in the
 * constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class HomeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View notificationButton;

  public final TextView adText;

  public final TextView tvReview;
    public final TextView emoneyAdText;
    public final ReferralLayoutBinding referralLayout;

  public HomeBinding(LinearLayout rootView, View notificationButton, TextView adText, TextView tvReview) {
    this.rootView = rootView;
    this.notificationButton = notificationButton;
    this.adText = adText;
    this.tvReview = tvReview;
    // These lookups search getRoot(), so rootView must be assigned first; moved above that
    // assignment they would search a null root.
    this.emoneyAdText = requireView(getRoot(), R.id.emoneyAdText);
    this.referralLayout = ReferralLayoutBinding.bind(requireView(getRoot(), R.id.referralLayout));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.notificationButton;
      View notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      return new HomeBinding((LinearLayout) rootView, notificationButton, adText, tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Performs the same missing-id check as bind, but for a single id. V is inferred from the
     * field the result is assigned to, so a child of another class fails with ClassCastException
     * at that assignment.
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
