/*
 * Binds share dialog views in four layout variants that share the same View-typed fields. Each
 * constructor sets variant and stores its widgets in fields whose names often do not match the
 * widget passed; variant 3, for instance, keeps a LottieAnimationView in hideReferralIcon. Each
 * constructor then looks up lottieView, which may be absent. inflate inflates dialog_share and
 * delegates to bind, which requires four ids and builds variant 1. getRoot casts rootView
 * according to variant, and the getters search the root on each call.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ShareDialogBinding implements ViewBinding {
  // Which layout this binding holds; it decides the type of the root view.
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Typed as View because the variants store an ImageView, a LottieAnimationView, a RelativeLayout
   * or a CardView here; check variant before casting. shareHeaderText and whatsAppShareText follow
   * the same rule.
   */
  public final View hideReferralIcon;

  public final TextView valmeRixShareText;

  public final View shareHeaderText;

  public final View whatsAppShareText;
    /**
     * Optional: findChildViewById returns null when no child has the id, and no constructor checks
     * the result, so this field can be null.
     */
    public final LottieAnimationView lottieView;

  public ShareDialogBinding(final RelativeLayout rootView, final ImageView hideReferralIcon,
      final TextView valmeRixShareText, final TextView shareHeaderText,
      final TextView whatsAppShareText) {
    this.variant = 1;
    this.rootView = rootView;
    this.hideReferralIcon = hideReferralIcon;
    this.valmeRixShareText = valmeRixShareText;
    this.shareHeaderText = shareHeaderText;
    this.whatsAppShareText = whatsAppShareText;
    // getRoot reads variant and rootView, so both are assigned before this lookup.
    this.lottieView = ViewBindings.findChildViewById(getRoot(), R.id.lottieView);
  }

  public static ShareDialogBinding inflate(final LayoutInflater inflater) {
    // No parent is given, and bind then requires the inflated root to be a RelativeLayout.
    View view = inflater.inflate(R.layout.dialog_share, null, false);
    return bind(view);
  }

  /**
   * Binds a view that holds the share views, such as a course_gridview_item row; throws
   * NullPointerException naming the first missing id.
   */
  public static ShareDialogBinding bind(final View view) {
    // id tracks the last id tried, so the message names the missing view. For example, without
    // tvShareHeader the message names it even though the two ids before it were found.
    int id = R.id.ivHideReferral;
    ImageView hideReferralIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (hideReferralIcon != null) {
      id = R.id.tvValmeRixShare;
      TextView valmeRixShareText = (TextView) ViewBindings.findChildViewById(view, id);
      if (valmeRixShareText != null) {
        id = R.id.tvShareHeader;
        TextView shareHeaderText = (TextView) ViewBindings.findChildViewById(view, id);
        if (shareHeaderText != null) {
          id = R.id.tvWhatsAppShare;
          TextView whatsAppShareText = (TextView) ViewBindings.findChildViewById(view, id);
          if (whatsAppShareText != null) {
            return new ShareDialogBinding((RelativeLayout) view, hideReferralIcon,
                valmeRixShareText, shareHeaderText, whatsAppShareText);
          }
        }
      }
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    // Variants 0 and 1 have a RelativeLayout root and variant 2 a CardView root. The default case
    // covers variant 3, the only value above 2 that a constructor sets.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return (CardView) rootView;
      default:
        return (CardView) rootView;
    }
  }

  /**
   * Parameter order differs from field order here: the RoundedImageView goes into
   * whatsAppShareText and the CardView into shareHeaderText.
   */
  public ShareDialogBinding(final CardView rootView, final LottieAnimationView hideReferralIcon,
      final RoundedImageView whatsAppShareText, final CardView shareHeaderText,
      final TextView valmeRixShareText) {
    this.variant = 3;
    this.rootView = rootView;
    this.hideReferralIcon = hideReferralIcon;
    this.whatsAppShareText = whatsAppShareText;
    this.shareHeaderText = shareHeaderText;
    this.valmeRixShareText = valmeRixShareText;
    this.lottieView = ViewBindings.findChildViewById(getRoot(), R.id.lottieView);
  }

  public ShareDialogBinding(final RelativeLayout rootView,
      final RoundedImageView whatsAppShareText, final RelativeLayout hideReferralIcon,
      final RelativeLayout shareHeaderText, final TextView valmeRixShareText) {
    this.variant = 0;
    this.rootView = rootView;
    this.whatsAppShareText = whatsAppShareText;
    this.hideReferralIcon = hideReferralIcon;
    this.shareHeaderText = shareHeaderText;
    this.valmeRixShareText = valmeRixShareText;
    this.lottieView = ViewBindings.findChildViewById(getRoot(), R.id.lottieView);
  }

  public ShareDialogBinding(final CardView rootView, final CardView hideReferralIcon,
      final ImageView shareHeaderText, final TextView valmeRixShareText,
      final TextView whatsAppShareText) {
    this.variant = 2;
    this.rootView = rootView;
    this.hideReferralIcon = hideReferralIcon;
    this.shareHeaderText = shareHeaderText;
    this.valmeRixShareText = valmeRixShareText;
    this.whatsAppShareText = whatsAppShareText;
    this.lottieView = ViewBindings.findChildViewById(getRoot(), R.id.lottieView);
  }

  // The course_gridview_item row (CourseGridAdapter) also holds a course cell and a "view all"
  // cell; their views are looked up in the root when read.
  public RelativeLayout getRlCourseItem() {
    // Each call looks the view up again through findViewById, which also checks the root itself
    // and returns null when no view has the id; nothing is cached.
    return rootView.findViewById(R.id.rlCourseItem);
  }

  public RelativeLayout getRlViewAll() {
    return rootView.findViewById(R.id.rlViewAll);
  }

  public RoundedImageView getIvCourseImage() {
    return rootView.findViewById(R.id.ivCourseImage);
  }

  public TextView getTvTitle() {
    return rootView.findViewById(R.id.tvTitle);
  }
}
