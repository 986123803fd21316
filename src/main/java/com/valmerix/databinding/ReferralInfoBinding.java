/*
 * Inflates the referral info dialog layout and gathers its icons and text views into final fields.
 * inflate looks up the required ids in order and calls the constructor, which in turn resolves
 * tvAppShare itself through requireView against getRoot. Because of that second step, a complete
 * binding needs both the ids checked in inflate and tvAppShare. Either failure throws a
 * NullPointerException naming the missing resource.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class ReferralInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHideReferral;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivReferEarn;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvValmeRixShare;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvWhatsAppShare;
    /**
     * Not a constructor parameter: the constructor fills it by searching under the root, so it can
     * be set only after rootView is assigned.
     */
    public final TextView tvAppShare;

  public ReferralInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHideReferral,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull ImageView ivReferEarn, @NonNull TextView tvAlertTitle,
      @NonNull TextView tvValmeRixShare, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvWhatsAppShare) {
    this.rootView = rootView;
    this.ivHideReferral = ivHideReferral;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivReferEarn = ivReferEarn;
    this.tvAlertTitle = tvAlertTitle;
    this.tvValmeRixShare = tvValmeRixShare;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvWhatsAppShare = tvWhatsAppShare;
    // Must stay after the rootView assignment, because getRoot reads that field and calling it
    // earlier would pass null to the lookup. If the id is absent, construction itself throws, even
    // after inflate's own checks have passed.
    this.tvAppShare = requireView(getRoot(), R.id.tvAppShare);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_referral_info, null, false);
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivHideReferral;
      ImageView ivHideReferral = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHideReferral == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivReferEarn;
      ImageView ivReferEarn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReferEarn == null) {
        break missingId;
      }

      // The cast happens here, partway through the checks, so a root that is not a RelativeLayout
      // throws ClassCastException before tvAlertTitle and the later ids are examined.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvValmeRixShare;
      TextView tvValmeRixShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValmeRixShare == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppShare;
      TextView tvWhatsAppShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppShare == null) {
        break missingId;
      }

      // rootView_ is the same view as rootView, already typed as RelativeLayout for the
      // constructor.
      return new ReferralInfoBinding(rootView_, ivHideReferral, ivImage1, ivImage2,
          ivImage3, ivReferEarn, tvAlertTitle, tvValmeRixShare, tvText2, tvText3, tvWhatsAppShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Gives single lookups the same failure behaviour as the labelled block in inflate: it returns
     * the found view or throws with the resource name. The result type is inferred from the
     * assignment target, so a view of another type fails with ClassCastException where the value
     * is assigned, not inside this method.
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
