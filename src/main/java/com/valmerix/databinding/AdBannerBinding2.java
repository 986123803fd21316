/*
 * Wraps an inflated card view and resolves its child views by resource ID so callers can reach
 * them through fields. bind casts the given root to a CardView, looks up eight required children
 * in a fixed order, and throws naming the first ID it cannot find. The constructor then resolves
 * nine further children under the same root, and those must be present too. The root fills both
 * rootView and cardView, so the two fields point at one object.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class AdBannerBinding2 implements ViewBinding {
  /**
   * Returned by getRoot, and used as the search root by every requireView call in the constructor.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBannerAd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAdMainText;

  @NonNull
  public final TextView tvAdSubText;

  @NonNull
  public final TextView tvAdSubText2;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTimer;
    /**
     * Filled by the constructor through requireView rather than passed in, so a root lacking any
     * of these IDs fails construction with the same missing-ID exception that bind throws.
     */
    public final View bannerDetail;
    public final View bannerExtra;
    public final View bannerFooter;
    public final LinearLayout bannerLayout;
    public final CardView cvBanner;
    public final ImageView ivBanner;
    public final TextView tvBannerSubtitle;
    public final TextView tvBannerTitle;
    public final TextView tvOfferTimer;

  public AdBannerBinding2(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivBannerAd, @NonNull ImageView ivLogo, @NonNull TextView tvAdMainText,
      @NonNull TextView tvAdSubText, @NonNull TextView tvAdSubText2, @NonNull TextView tvStart,
      @NonNull TextView tvTimer) {
    // rootView must be assigned before the requireView calls below because getRoot reads it;
    // moving those calls earlier would hand requireView a null root.
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBannerAd = ivBannerAd;
    this.ivLogo = ivLogo;
    this.tvAdMainText = tvAdMainText;
    this.tvAdSubText = tvAdSubText;
    this.tvAdSubText2 = tvAdSubText2;
    this.tvStart = tvStart;
    this.tvTimer = tvTimer;
    this.bannerDetail = requireView(getRoot(), R.id.bannerDetail);
    this.bannerExtra = requireView(getRoot(), R.id.bannerExtra);
    this.bannerFooter = requireView(getRoot(), R.id.bannerFooter);
    this.bannerLayout = requireView(getRoot(), R.id.bannerLayout);
    this.cvBanner = requireView(getRoot(), R.id.cvBanner);
    this.ivBanner = requireView(getRoot(), R.id.ivBanner);
    this.tvBannerSubtitle = requireView(getRoot(), R.id.tvBannerSubtitle);
    this.tvBannerTitle = requireView(getRoot(), R.id.tvBannerTitle);
    this.tvOfferTimer = requireView(getRoot(), R.id.tvOfferTimer);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, which
    // skips the return and reaches the throw; for example, a missing tvStart leaves id =
    // R.id.tvStart.
    missingId: {
      // Cast first because it needs no lookup; a root that is not a CardView throws
      // ClassCastException before any ID is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.ivBannerAd;
      ImageView ivBannerAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAd == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Required like the other IDs: bind fails here if the root lacks this child.
      id = R.id.llInfinityBanner;
      RelativeLayout llInfinityBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBanner == null) {
        break missingId;
      }

      id = R.id.tvAdMainText;
      TextView tvAdMainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdMainText == null) {
        break missingId;
      }

      id = R.id.tvAdSubText;
      TextView tvAdSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText == null) {
        break missingId;
      }

      id = R.id.tvAdSubText2;
      TextView tvAdSubText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText2 == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new AdBannerBinding2(cardView, cardView, ivBannerAd, ivLogo, tvAdMainText,
          tvAdSubText, tvAdSubText2, tvStart, tvTimer);
    }
    // getResourceName gives the package:type/entry form, so the message names the ID rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Resolves one child under rootView and casts it to the type the assignment expects. A wrong
     * type surfaces as ClassCastException in the constructor, and an absent ID as
     * NullPointerException carrying the resource name.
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
