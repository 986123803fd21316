/*
 * Binds a LinearLayout root to four required TextViews. bind looks them up in declaration order
 * and stops at the first absent one with a NullPointerException that names it. On success it
 * passes all four to the constructor in the same order.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogAskSomeoneToPayBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tv3;

  public final TextView tvInfintyupgradetxt;

  public final TextView tvSEndUpiReq;

  public final TextView tvShareAskToPayLink;

  /**
   * The parameter order matches the field order. Every child parameter is a TextView, so swapping
   * two arguments still compiles and binds the wrong views.
   */
  public DialogAskSomeoneToPayBinding(LinearLayout rootView, TextView tv3, TextView tvInfintyupgradetxt, TextView tvSEndUpiReq, TextView tvShareAskToPayLink) {
    this.rootView = rootView;
    this.tv3 = tv3;
    this.tvInfintyupgradetxt = tvInfintyupgradetxt;
    this.tvSEndUpiReq = tvSEndUpiReq;
    this.tvShareAskToPayLink = tvShareAskToPayLink;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAskSomeoneToPayBinding bind(View rootView) {
    int id;
    missingId: {
      // If several children were absent, only this first one in order would be reported, because
      // the block exits at the first null.
      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvInfintyupgradetxt;
      TextView tvInfintyupgradetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInfintyupgradetxt == null) {
        break missingId;
      }

      id = R.id.tvSEndUpiReq;
      TextView tvSEndUpiReq = ViewBindings.findChildViewById(rootView, id);
      if (tvSEndUpiReq == null) {
        break missingId;
      }

      // id now holds the last of the four IDs, so a miss here names tvShareAskToPayLink.
      id = R.id.tvShareAskToPayLink;
      TextView tvShareAskToPayLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAskToPayLink == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root of another type throws
      // ClassCastException here.
      return new DialogAskSomeoneToPayBinding((LinearLayout) rootView, tv3, tvInfintyupgradetxt, tvSEndUpiReq, tvShareAskToPayLink);
    }
    // getResourceName resolves the ID still held in id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
