/*
 * Binds a view tree that holds a card banner, a logo and five text views. bind checks five IDs in
 * order and passes the views it finds to the constructor. The constructor then looks up
 * tvFriendName and tvOfferTimer below the root through requireView. So every path to an instance,
 * including direct calls to the public constructor, needs all seven views, and a missing one of
 * the last two throws from the constructor, not from bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class InfinityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CardView cvInfinityBanner;

  public final ImageView ivLogo;

  public final TextView tvAdMainText;

  public final TextView tvAdSubText;

  public final TextView tvTimer;
    /**
     * Not a constructor parameter. The constructor fills it from the root, after rootView has been
     * assigned.
     */
    public final TextView tvFriendName;
    public final TextView tvOfferTimer;

  public InfinityBinding(LinearLayout rootView, CardView cvInfinityBanner, ImageView ivLogo, TextView tvAdMainText, TextView tvAdSubText, TextView tvTimer) {
    this.rootView = rootView;
    this.cvInfinityBanner = cvInfinityBanner;
    this.ivLogo = ivLogo;
    this.tvAdMainText = tvAdMainText;
    this.tvAdSubText = tvAdSubText;
    this.tvTimer = tvTimer;
    // getRoot reads rootView, so these two lookups must stay after the assignment of rootView at
    // the top of the constructor.
    this.tvFriendName = requireView(getRoot(), R.id.tvFriendName);
    this.tvOfferTimer = requireView(getRoot(), R.id.tvOfferTimer);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfinityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cvInfinityBanner;
      CardView cvInfinityBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBanner == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAdMainText;
      TextView tvAdMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMainText == null) {
        break missingId;
      }

      id = R.id.tvAdSubText;
      TextView tvAdSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new InfinityBinding((LinearLayout) rootView, cvInfinityBanner, ivLogo, tvAdMainText, tvAdSubText, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * V is inferred from the assignment target, so the field's type sets the expected view type,
     * and a type mismatch shows up as ClassCastException at the assignment.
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
