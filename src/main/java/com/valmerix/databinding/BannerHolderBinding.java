/*
 * Binds a LinearLayout holding a nested payment card and a ViewPager, both found by id when the
 * holder is built. requireView does the lookup for both and throws on a missing id, so a holder
 * always has both children.
 */
package com.valmerix.databinding;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BannerHolderBinding implements ViewBinding {
  public final LinearLayout rootView;
    public final PaymentCardBinding paymentCard;
    public final ViewPager viewPager;

  public BannerHolderBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // getRoot reads rootView, which is why rootView is assigned first; the found child is then
    // handed to PaymentCardBinding.bind, so any required views inside the card are checked as
    // well.
    this.paymentCard = PaymentCardBinding.bind(requireView(getRoot(), R.id.paymentCard));
    // The field is named viewPager, but the id looked up is bannerPager.
    this.viewPager = requireView(getRoot(), R.id.bannerPager);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BannerHolderBinding bind(View rootView) {
    return new BannerHolderBinding((LinearLayout) rootView);
  }

    /**
     * The type parameter lets the caller's field decide the view type, so a view of another type
     * under the id throws ClassCastException where the result is assigned.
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
