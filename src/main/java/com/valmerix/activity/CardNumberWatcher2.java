/*
 * Formats a card number field as the user types and adapts the payment form to the detected card
 * type. onTextChanged detects the type once the text is longer than six characters and caches it
 * in cardType until the text drops back to six or fewer. It uses that type to set the card icon,
 * the CVV length limit and the number field's own length limit. afterTextChanged replaces the text
 * with CommonUtil's formatted version and uses selfChanging to ignore the callback that its own
 * setText triggers.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class CardNumberWatcher2 implements TextWatcher {
    public final SubCourseActivity__ activity;
    public final PaymentUtil paymentUtil;
    public final EditText editText;
    /**
     * Card type detected from the digits; it stays fixed while the text grows and is reset to null
     * only when the field is shortened to six characters or fewer.
     */
    public String cardType;
    /**
     * True only while afterTextChanged writes its own formatted text, so the nested callback
     * returns without formatting again.
     */
    public boolean selfChanging;

    public CardNumberWatcher2(SubCourseActivity__ activity, PaymentUtil paymentUtil, TextInputEditText editText) {
        this.activity = activity;
        this.paymentUtil = paymentUtil;
        this.editText = editText;
        this.selfChanging = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence msg, int start, int before, int count) {
        // Detection waits for more than six characters, spaces included; shorter text resets the
        // type, restores the generic icon and empties the CVV field.
        if (msg.length() > 6) {
            if (this.cardType == null) {
                // Spaces are stripped before detection so that formatted text is looked up the
                // same way as plain digits.
                this.cardType = paymentUtil.getCardType(msg.toString().replace(" ", ""));
            }
            new StringBuilder("isssues").append(this.cardType).append("sss").toString();
            // A null type or one of a single character counts as unknown and leaves the icon and
            // both length limits unchanged.
            if (this.cardType != null && this.cardType.length() > 1) {
                int iconResId = paymentUtil.getCardIconResId(this.cardType);
                ((ImageView) activity.binding.cardLayout.ivCardType).setImageResource(iconResId);
                // AMEX cards take a four-digit CVV and every other type three; the filter replaces
                // any earlier limit on the CVV field.
                if (Objects.equals(this.cardType, "AMEX")) {
                    ((TextInputEditText) activity.binding.cardLayout.etCvv).setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                } else {
                    ((TextInputEditText) activity.binding.cardLayout.etCvv).setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }

                // Maximum length of the formatted card number, spaces included
                switch (cardType) {
                    case "AMEX":
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        break;
                    case "DINR":
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                        break;
                    case "MAES":
                    case "SMAE":
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                        break;
                    default:
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        break;
                }
            }
        } else {
            // The CVV is cleared each time the number gets this short, so a code typed for one
            // card does not stay for a differently detected one.
            this.cardType = null;
            ((ImageView) activity.binding.cardLayout.ivCardType).setImageResource(com.payu.payuui.R.drawable.icon_card);
            ((TextInputEditText) activity.binding.cardLayout.etCvv).getText().clear();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (selfChanging) return;
        String s1 = editable.toString();
        String s = CommonUtil.Companion.formatCardNumber(s1);
        if (!(s.equals(null))) {
            // The flag is raised before setText because setText fires this watcher again; the
            // nested call sees the flag and returns at once instead of re-formatting in a loop.
            selfChanging = true;
            editText.setText(s);
            // Places the caret after the last character of the freshly set text.
            editText.setSelection(s.length());
            selfChanging = false;
        }
    }

}
