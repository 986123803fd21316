/*
 * Inflates or wraps wallet_layout and exposes walletContainer, the mobileInput field and
 * payButton. Both inflate overloads end in bind, which checks the three children in order and
 * throws on the first one not found, so a returned binding never holds null.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class WalletLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout walletContainer;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final TextView payButton;

  private WalletLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout walletContainer, @NonNull EditText mobileInput, @NonNull TextView payButton) {
    this.rootView = rootView;
    this.walletContainer = walletContainer;
    this.mobileInput = mobileInput;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the root's layout params come from parent without
    // adding it; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which id the message names. If walletContainer resolves but
    // mobileInput does not, id is R.id.mobileInput at the break and payButton is never searched.
    missingId: {
      id = R.id.walletContainer;
      RelativeLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.mobileInput;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.payButton;
      // payButton is looked up as a TextView, so any TextView subclass under this id passes, while
      // a view of another type throws ClassCastException here.
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new WalletLayoutBinding((LinearLayout) rootView, walletContainer, mobileInput, payButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
