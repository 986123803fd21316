/*
 * Binds a LinearLayout root and the single TextView with id tvReferralCode inside it. bind either
 * returns both or throws a NullPointerException naming tvReferralCode when that view is absent.
 * The root must be a LinearLayout for the cast to succeed.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutReferralCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvReferralCode;

  public LayoutReferralCodeBinding(LinearLayout rootView, TextView tvReferralCode) {
    this.rootView = rootView;
    this.tvReferralCode = tvReferralCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutReferralCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      return new LayoutReferralCodeBinding((LinearLayout) rootView, tvReferralCode);
    }
    // Reached only through the break above, so id still holds tvReferralCode here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
