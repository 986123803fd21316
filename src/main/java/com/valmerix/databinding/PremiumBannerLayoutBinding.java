/*
 * Holds the premium_banner_layout view tree: its LinearLayout root, the upgrade text, the plan
 * price text and the banner container. Callers either inflate it, which routes to bind, or bind a
 * view inflated elsewhere. bind resolves tvUpgrade, tvPlanPrice and llBanner in that order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class PremiumBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final LinearLayout llBanner;

  private PremiumBannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpgrade, @NonNull TextView tvPlanPrice, @NonNull LinearLayout llBanner) {
    this.rootView = rootView;
    this.tvUpgrade = tvUpgrade;
    this.tvPlanPrice = tvPlanPrice;
    this.llBanner = llBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root, not parent; attaching
    // then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, and the message below
    // turns it into a resource name. On success, the LinearLayout cast throws if the root has
    // another type.
    missingId: {
      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      return new PremiumBannerLayoutBinding((LinearLayout) rootView, tvUpgrade, tvPlanPrice, llBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
