/*
 * Binds the gift form for entering a name, an email and a phone number, each as an EditText inside
 * a TextInputLayout, plus a proceed-to-payment text. bind looks up all seven views in order and
 * constructs the binding only when all are present. The constructor then copies the three field
 * pairs into second names such as nameEdit and nameLayout. Both names refer to the same widgets,
 * so either can be used to read text or set state on them.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutGiftEnterUserDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvProceedToPayment;

  public final EditText etNameGift;

  public final TextInputLayout filledTextFieldGiftName;

  public final EditText etEmailGift;

  public final TextInputLayout filledTextFieldEmail;

  public final EditText etPhoneGift;

  public final TextInputLayout filledTextFieldPhone;
    // The same fields under the names the proceed check (ViewClickDispatcher 17) reads.
    public final EditText emailEdit;
    public final TextInputLayout emailLayout;
    public final EditText nameEdit;
    public final TextInputLayout nameLayout;
    public final EditText phoneEdit;
    public final TextInputLayout phoneLayout;

  /**
   * No argument is checked. If a caller passes null for a field, its second name is null too,
   * since both are assigned from the same parameter rather than looked up again.
   */
  public LayoutGiftEnterUserDetailBinding(LinearLayout rootView, TextView tvProceedToPayment, EditText etNameGift, TextInputLayout filledTextFieldGiftName, EditText etEmailGift, TextInputLayout filledTextFieldEmail, EditText etPhoneGift, TextInputLayout filledTextFieldPhone) {
    this.rootView = rootView;
    this.tvProceedToPayment = tvProceedToPayment;
    this.etNameGift = etNameGift;
    this.filledTextFieldGiftName = filledTextFieldGiftName;
    this.etEmailGift = etEmailGift;
    this.filledTextFieldEmail = filledTextFieldEmail;
    this.etPhoneGift = etPhoneGift;
    this.filledTextFieldPhone = filledTextFieldPhone;
    this.emailEdit = etEmailGift;
    this.emailLayout = filledTextFieldEmail;
    this.nameEdit = etNameGift;
    this.nameLayout = filledTextFieldGiftName;
    this.phoneEdit = etPhoneGift;
    this.phoneLayout = filledTextFieldPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutGiftEnterUserDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_enter_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The proceed text is looked up first, then name, email and phone, each EditText before its
   * layout. The first missing id ends the block with id still set to it; a layout holding the five
   * views before filledTextFieldEmail but not that one fails naming filledTextFieldEmail.
   */
  public static LayoutGiftEnterUserDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvProceedToPayment;
      TextView tvProceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedToPayment == null) {
        break missingId;
      }

      id = R.id.etNameGift;
      EditText etNameGift = ViewBindings.findChildViewById(rootView, id);
      if (etNameGift == null) {
        break missingId;
      }

      id = R.id.filledTextFieldGiftName;
      TextInputLayout filledTextFieldGiftName = ViewBindings.findChildViewById(rootView, id);
      if (filledTextFieldGiftName == null) {
        break missingId;
      }

      id = R.id.etEmailGift;
      EditText etEmailGift = ViewBindings.findChildViewById(rootView, id);
      if (etEmailGift == null) {
        break missingId;
      }

      id = R.id.filledTextFieldEmail;
      TextInputLayout filledTextFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (filledTextFieldEmail == null) {
        break missingId;
      }

      id = R.id.etPhoneGift;
      EditText etPhoneGift = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneGift == null) {
        break missingId;
      }

      id = R.id.filledTextFieldPhone;
      TextInputLayout filledTextFieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (filledTextFieldPhone == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. The second names are filled inside the
      // constructor, not here.
      return new LayoutGiftEnterUserDetailBinding((LinearLayout) rootView, tvProceedToPayment, etNameGift, filledTextFieldGiftName, etEmailGift, filledTextFieldEmail, etPhoneGift, filledTextFieldPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Returns the child cast to the caller's expected type, or throws NullPointerException with
     * the same message bind produces. The cast is unchecked, so a wrong target type shows up as
     * ClassCastException where the result is assigned.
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
