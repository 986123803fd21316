/*
 * Formats and limits a card-number field as the user types. onTextChanged detects the card brand
 * once more than six characters are present, shows its icon and sets maximum lengths on both the
 * number field and the CVV field. Dropping back to six characters or fewer resets the brand, the
 * icon and the CVV. afterTextChanged rewrites the text through CommonUtil.formatCardNumber and
 * moves the cursor to the end, using the updating flag so its own setText does not format again.
 */
package com.valmerix.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class CardNumberWatcher implements TextWatcher {

    public final EditText editText;
    public final PaymentUtil paymentUtil;
    /**
     * True only while afterTextChanged is writing formatted text back, because setText re-enters
     * this watcher.
     */
    public boolean updating;
    /**
     * Brand code from PaymentUtil, cached until the text shrinks to six characters or fewer.
     */
    public String cardType;
    public final CourseSubFragment fragment;

    public CardNumberWatcher(CourseSubFragment courseSubFragment, PaymentUtil paymentUtil, TextInputEditText editTextM) {
        this.fragment = courseSubFragment;
        this.paymentUtil = paymentUtil;
        editText = editTextM;
        updating = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No action needed.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 6) {
            if (cardType == null) {
                // Spaces are stripped before detection, and detection runs only while no brand is
                // cached, so a brand found at seven characters is kept as the input grows.
                cardType = paymentUtil.getCardType(s.toString().replace(" ", ""));

            }
            android.util.Log.e("sss", new StringBuilder("isssues").append(cardType).toString());

            if (cardType != null && cardType.length() > 1) {
                int drawable = paymentUtil.getCardIconResId(cardType);
                fragment.binding.layoutCardPayment.ivCardType.setImageResource(drawable);
                // AMEX allows a four-digit CVV and every other brand three.
                if (Objects.equals(cardType, "AMEX")) {
                    ((TextInputEditText) fragment.binding.layoutCardPayment.etCvv).setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                } else {
                    ((TextInputEditText) fragment.binding.layoutCardPayment.etCvv).setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

                }
                // Length caps count the text as it sits in the field, and brands not listed fall
                // to the default of 19.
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

                }

            }
        } else {
            cardType = null;
            fragment.binding.layoutCardPayment.ivCardType.setImageResource(com.payu.payuui.R.drawable.icon_card);
            ((TextInputEditText) fragment.binding.layoutCardPayment.etCvv).getText().clear();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (updating) {
            return;
        }

        String input = s.toString();
        String formatted = CommonUtil.Companion.formatCardNumber(input);
        if (!formatted.equals(null)) {
            updating = true;
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            updating = false;
        }
    }
}
