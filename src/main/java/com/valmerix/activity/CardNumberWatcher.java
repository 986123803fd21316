/*
 * Formats a card number field as the user types and updates the card UI from the detected card
 * type. afterTextChanged rewrites the text through CommonUtil.formatCardNumber and puts the cursor
 * at the end; isFormatting stops the nested afterTextChanged that its own setText triggers. Once
 * the text passes six characters, onTextChanged detects the card type and caches it in cardType.
 * From that type it sets the card icon, the CVV length and the number field's maximum length. At
 * six characters or fewer it drops the cached type, restores the generic icon and clears the CVV.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class CardNumberWatcher implements TextWatcher {

    public final EditText editText;

    /**
     * This is the detected type, kept until the text shrinks to six characters or fewer; null
     * means no type has been detected yet.
     */
    public String cardType;
    // Guards against re-entry while the formatted text is being set.
    public boolean isFormatting;

    public final PaymentUtil paymentUtil;

    public final PaymentOptionActivity_Depricated_ paymentActivity;

    public CardNumberWatcher(PaymentOptionActivity_Depricated_ paymentActivity,
                             PaymentUtil paymentUtil, TextInputEditText textInputEditText) {
        this.paymentActivity = paymentActivity;
        this.paymentUtil = paymentUtil;
        this.editText = textInputEditText;
        this.isFormatting = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText editText2 = this.editText;
        try {
            if (!this.isFormatting) {
                String formatted = CommonUtil.Companion.formatCardNumber(editable.toString());
                if (!formatted.equals((Object) null)) {
                    this.isFormatting = true;
                    // setText fires this watcher again, including onTextChanged, which
                    // isFormatting does not guard. So the formatted text also goes through card
                    // type handling.
                    editText2.setText(formatted);
                    editText2.setSelection(formatted.length());
                    this.isFormatting = false;
                }
            }
        } catch (Exception e) {
            // Resetting the flag here keeps a failed format from leaving every later change
            // unformatted.
            this.isFormatting = false;
            e.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        PaymentOptionActivity_Depricated_ paymentOptionActivity_Depricated_ = this.paymentActivity;
        if (charSequence.length() > 6) {
            // Detection runs only while no type is cached, so typing more digits does not detect
            // again. Spaces are removed first so the type is matched on digits alone.
            if (this.cardType == null) {
                String charSequence2 = charSequence.toString();
                this.cardType = PaymentUtil.getCardType(charSequence2.replace(" ", ""));
            }
            new StringBuilder("isssues").append(this.cardType).append("sss").toString();
            String s = this.cardType;
            // A null or single-character type leaves the icon and limits unchanged. A null type is
            // tried again on the next change.
            if (!(s == null || s.length() <= 1)) {
                String s2 = this.cardType;
                ((ImageView) paymentOptionActivity_Depricated_.binding.cardDetails.ivCardType).setImageResource(PaymentUtil.getCardIcon(s2));
                // AMEX allows a four-digit CVV; every other type allows three.
                if (Objects.equals(this.cardType, "AMEX")) {
                    ((TextInputEditText) paymentOptionActivity_Depricated_.binding.cardDetails.etCvv).setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                } else {
                    ((TextInputEditText) paymentOptionActivity_Depricated_.binding.cardDetails.etCvv).setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }
                String str = this.cardType;
                // 65535 matches no case below, so any type not listed falls to the default limit
                // of 19.
                char c = 65535;
                switch (str) {
                    case "MAES":
                        c = 0;
                        break;
                    case "SMAE":
                        c = 1;
                        break;
                    case "DINR":
                        c = 2;
                        break;
                    case "AMEX":
                        c = 3;
                        break;
                }
                TextView textView = this.editText;
                switch (c) {
                    case 0:
                    case 1:
                        // LengthFilter counts every character in the field, including spaces added
                        // by formatting. MAES and SMAE get 23, DINR gets 17 and AMEX gets 18.
                        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                        return;
                    case 2:
                        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                        return;
                    case 3:
                        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        return;
                    default:
                        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        return;
                }
            }
            return;
        }
        // Shrinking to six characters or fewer clears the cached type, so the next longer text is
        // detected afresh; it also empties the CVV field.
        this.cardType = null;
        ((ImageView) paymentOptionActivity_Depricated_.binding.cardDetails.ivCardType).setImageResource(com.payu.payuui.R.drawable.icon_card);
        ((TextInputEditText) paymentOptionActivity_Depricated_.binding.cardDetails.etCvv).getText().clear();
    }
}
