/*
 * Binds payment_success_layout and exposes its statementText and successContainer views as typed
 * fields over a LinearLayout root. Both inflate overloads build the tree and then pass it to bind,
 * and bind can also be called on a tree that already exists. bind either returns a binding holding
 * both views or throws a NullPointerException that names the first one it could not find, since
 * the constructor is private.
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

public final class PaymentSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statementText;

  @NonNull
  public final LinearLayout successContainer;

  private PaymentSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView statementText, @NonNull LinearLayout successContainer) {
    this.rootView = rootView;
    this.statementText = statementText;
    this.successContainer = successContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, while false keeps the
    // new view detached. Attaching is done by hand on the next line, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.payment_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // statementText is checked before successContainer, and id always holds the id of the view
    // being searched for, so a break reports that view.
    missingId: {
      id = R.id.statementText;
      TextView statementText = ViewBindings.findChildViewById(rootView, id);
      if (statementText == null) {
        break missingId;
      }

      id = R.id.successContainer;
      LinearLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new PaymentSuccessLayoutBinding((LinearLayout) rootView, statementText, successContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
