/*
 * Holds direct references to the referral block's share-code text and its two buttons, built by
 * bind from a view that is already inflated. bind looks each child up in a fixed order and returns
 * a binding only when all three are found; otherwise it throws a NullPointerException naming the
 * first id it could not find. getRoot returns the same view that was passed to bind.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds the referral block of the quiz score screen: the share-code text and its two share buttons.
 */
public final class QuizScoreReferralBinding implements ViewBinding {
  public final View rootView;
  public final TextView tvShareCode;
  public final TextView btnShare;
  public final TextView btnWhatsApp;

  public QuizScoreReferralBinding(View rootView, TextView tvShareCode, TextView btnShare, TextView btnWhatsApp) {
    this.rootView = rootView;
    this.tvShareCode = tvShareCode;
    this.btnShare = btnShare;
    this.btnWhatsApp = btnWhatsApp;
  }

  public static QuizScoreReferralBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it naming the child
    // that was not found.
    missingId: {
      id = R.id.tvShareCode;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }
      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.btnWhatsApp;
      TextView btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }
      return new QuizScoreReferralBinding(rootView, tvShareCode, btnShare, btnWhatsApp);
    }
    // For example, if tvShareCode and btnShare are found but btnWhatsApp is not, id is
    // R.id.btnWhatsApp here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
