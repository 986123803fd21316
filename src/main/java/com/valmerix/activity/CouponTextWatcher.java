package com.valmerix.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;

/**
 * Watches the deprecated subscription screen's card-number field (the form names it etCoupon):
 * once more than six characters are typed the card type sets the CVV and number lengths, and the
 * number is regrouped after each change.
 */
public final class CouponTextWatcher implements TextWatcher {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final EditText editText;
    public final PaymentUtil paymentUtil;
    public String cardType;
    /** Set while this watcher writes the formatted text back, so the nested call returns at once. */
    public boolean selfChanging;

    public CouponTextWatcher(SubscriptionPaymentActivity_Depricated activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        this.paymentUtil = new PaymentUtil(activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText cvv = activity.binding.cardPayment.etCvv;
        if (s.length() > 6) {
            if (cardType == null) {
                cardType = paymentUtil.getCardType(s.toString().replace(" ", ""));
            }
            if (cardType != null && cardType.length() > 1) {
                cvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter("AMEX".equals(cardType) ? 4 : 3)});
                int maxLength;
                switch (cardType) {
                    case "AMEX":
                        maxLength = 18;
                        break;
                    case "DINR":
                        maxLength = 17;
                        break;
                    case "MAES":
                    case "SMAE":
                        maxLength = 23;
                        break;
                    default:
                        maxLength = 19;
                        break;
                }
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        } else {
            // A changed prefix is checked afresh, and a CVV of the old length is cleared.
            cardType = null;
            cvv.getText().clear();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (selfChanging) return;
        String formatted = CommonUtil.Companion.formatCardNumber(editable.toString());
        if (formatted != null && !formatted.equals(editable.toString())) {
            selfChanging = true;
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            selfChanging = false;
        }
    }
}
