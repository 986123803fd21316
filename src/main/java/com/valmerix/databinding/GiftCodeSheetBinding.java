/*
 * Binds the gift_code_sheet layout: a LinearLayout root holding etGiftCode, ivClose and btnApply.
 * inflate creates the layout without a parent and hands it to bind. bind checks the three ids in
 * that order and throws a NullPointerException naming the first one that is absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class GiftCodeSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText etGiftCode;

  public final ImageView ivClose;

  public final Button btnApply;

  public GiftCodeSheetBinding(LinearLayout rootView, EditText etGiftCode, ImageView ivClose, Button btnApply) {
    this.rootView = rootView;
    this.etGiftCode = etGiftCode;
    this.ivClose = ivClose;
    this.btnApply = btnApply;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GiftCodeSheetBinding inflate(LayoutInflater inflater) {
    // The null parent and false attachToRoot return the root unattached, so the caller decides
    // where the sheet goes and supplies its layout parameters.
    return bind(inflater.inflate(R.layout.gift_code_sheet, null, false));
  }

  public static GiftCodeSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etGiftCode;
      EditText etGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (etGiftCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new GiftCodeSheetBinding((LinearLayout) rootView, etGiftCode, ivClose, btnApply);
    }
    // id holds the id of the lookup that failed, so the message names that view; for example, a
    // missing btnApply is reported only after etGiftCode and ivClose were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
