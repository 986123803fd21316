/*
 * Wraps the views of the share block: the code text and the share, WhatsApp and copy actions. The
 * static bind looks up each child under the given root, builds the binding, and fails fast if any
 * is absent. No inflate method exists here, so the block is always bound from a view that has
 * already been inflated, such as an included layout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds refer_code_block.xml, the refer-and-earn sheet's share block: the user's code and the
 * share, WhatsApp and copy actions. The coupon reply writes the code through subCategoryImage,
 * the same view as tvShareCodeValue.
 */
public final class ReferCodeBlockBinding implements ViewBinding {
  public final View rootView;
  public final TextView tvShareCodeValue;
  /**
   * This holds the same TextView object as tvShareCodeValue, so text written through either field
   * shows in the one view.
   */
  public final TextView subCategoryImage;
  public final TextView tvShareCode;
  public final TextView tvWhatsapp;
  public final TextView tvCopyCode;

  public ReferCodeBlockBinding(View rootView, TextView tvShareCodeValue, TextView tvShareCode,
      TextView tvWhatsapp, TextView tvCopyCode) {
    this.rootView = rootView;
    this.tvShareCodeValue = tvShareCodeValue;
    this.subCategoryImage = tvShareCodeValue;
    this.tvShareCode = tvShareCode;
    this.tvWhatsapp = tvWhatsapp;
    this.tvCopyCode = tvCopyCode;
  }

  /**
   * Views are looked up in this order: tvShareCodeValue, tvShareCode, tvWhatsapp, tvCopyCode. The
   * first one missing decides the error.
   */
  public static ReferCodeBlockBinding bind(View rootView) {
    int id;
    // Before each lookup, id is set to that view's id, so a break leaves id naming the view that
    // was missing.
    missingId: {
      id = R.id.tvShareCodeValue;
      TextView tvShareCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCodeValue == null) {
        break missingId;
      }
      id = R.id.tvShareCode;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }
      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }
      id = R.id.tvCopyCode;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }
      return new ReferCodeBlockBinding(rootView, tvShareCodeValue, tvShareCode, tvWhatsapp, tvCopyCode);
    }
    // getResourceName gives the full "package:type/entry" name. For example, a missing tvWhatsapp
    // is reported as ...:id/tvWhatsapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
