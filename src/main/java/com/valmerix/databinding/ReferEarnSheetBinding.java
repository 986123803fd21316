/*
 * Builds the refer-and-earn sheet binding. It finds three offer texts, then three included
 * sub-layouts, and wraps those sub-layouts in their own bindings. The share block is bound once.
 * The referral-code binding is then built from that same block's root and code view, rather than
 * from the referralCodeLayout view, so two fields reach one TextView. A missing view stops binding
 * with a NullPointerException that names it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds refer_earn_sheet.xml, the refer-and-earn bottom sheet: the offer texts, the share block
 * (unlockBlockImage), the e-money invite card (unlockCourseText) and the referral code to copy
 * (referralCodeLayout). Field names are the ones the
 * sheet reads.
 */
public final class ReferEarnSheetBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView finalPriceText;
  public final TextView strikePriceText;
  public final TextView claimOfferText;
  /**
   * This is the share-block binding built from the referCodeBlock include.
   */
  public final ReferCodeBlockBinding unlockBlockImage;
  public final ReferInviteBinding unlockCourseText;
  /**
   * It shares its LinearLayout root and code text with unlockBlockImage.
   */
  public final LayoutReferralCodeBinding referralCodeLayout;

  public ReferEarnSheetBinding(LinearLayout root, TextView finalPriceText, TextView strikePriceText,
      TextView claimOfferText, ReferCodeBlockBinding unlockBlockImage, ReferInviteBinding unlockCourseText,
      LayoutReferralCodeBinding referralCodeLayout) {
    this.root = root;
    this.finalPriceText = finalPriceText;
    this.strikePriceText = strikePriceText;
    this.claimOfferText = claimOfferText;
    this.unlockBlockImage = unlockBlockImage;
    this.unlockCourseText = unlockCourseText;
    this.referralCodeLayout = referralCodeLayout;
  }

  /**
   * The layout is inflated with no parent, so no parent layout params are applied. The caller must
   * attach the root itself.
   */
  public static ReferEarnSheetBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.refer_earn_sheet, null, false));
  }

  /**
   * Lookup order is tvFinalPrice, tvStrikePrice, tvClaimOffer, referCodeBlock, referInvite,
   * referralCodeLayout. The first missing id is the one reported.
   */
  public static ReferEarnSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvFinalPrice;
      TextView finalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceText == null) {
        break missingId;
      }
      id = R.id.tvStrikePrice;
      TextView strikePriceText = ViewBindings.findChildViewById(rootView, id);
      if (strikePriceText == null) {
        break missingId;
      }
      id = R.id.tvClaimOffer;
      TextView claimOfferText = ViewBindings.findChildViewById(rootView, id);
      if (claimOfferText == null) {
        break missingId;
      }
      id = R.id.referCodeBlock;
      View referCodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (referCodeBlock == null) {
        break missingId;
      }
      id = R.id.referInvite;
      View referInvite = ViewBindings.findChildViewById(rootView, id);
      if (referInvite == null) {
        break missingId;
      }
      // This lookup still requires the view to be present, even though the binding below is
      // assembled from referCodeBlock.
      id = R.id.referralCodeLayout;
      View referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }
      // The code to copy is the one the block shows (tvShareCodeValue), so the copy reads it there.
      ReferCodeBlockBinding codeBlock = ReferCodeBlockBinding.bind(referCodeBlock);
      // The root cast needs a LinearLayout; the referCodeBlock cast needs a LinearLayout too. Any
      // other type throws ClassCastException here. ReferInviteBinding.bind can throw its own
      // missing-view error at this point.
      return new ReferEarnSheetBinding((LinearLayout) rootView, finalPriceText, strikePriceText,
          claimOfferText, codeBlock, ReferInviteBinding.bind(referInvite),
          new LayoutReferralCodeBinding((LinearLayout) referCodeBlock, codeBlock.tvShareCodeValue));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
