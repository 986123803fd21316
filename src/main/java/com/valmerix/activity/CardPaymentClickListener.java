/*
 * Handles the pay-now tap on the card payment form. It reads the name, number, expiry and CVV from
 * the activity's card layout. When all four are filled, it builds a JSONObject of payment options
 * and hands it to the activity's openRazorpay. The amount comes from amountText or, if that is
 * empty, from the activity's finalAmount, and is multiplied by 100 before sending. User data
 * fields, the view model's transactionId and the order id are sent with the request, and missing
 * details produce a toast instead.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.datamodels.PaymentData2;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

import java.util.Locale;

public final class CardPaymentClickListener implements View.OnClickListener {
  public final PaymentOptionActivity_Depricated_ activity;
  public final String contactNumber;
  public final String amountText;
  public final String email;
  public final String orderId;
  /**
   * Source of the udf-1 to udf-5 values placed in the notes object.
   */
  public final PaymentData2 userInfo;

  public CardPaymentClickListener(PaymentOptionActivity_Depricated_ activity, String contactNumber, String amountText, String email, String orderId, PaymentData2 userInfo) {
    this.activity = activity;
    this.contactNumber = contactNumber;
    this.amountText = amountText;
    this.email = email;
    this.orderId = orderId;
    this.userInfo = userInfo;
  }

  @Override
  public final void onClick(View view) {
    double finalAmount;
    double paise;
    PaymentData2 userInfo = this.userInfo;
    PaymentOptionActivity_Depricated_ activity = this.activity;
    // disableButtonClick runs on the tapped view before validation; on the valid path, btnPayNow
    // is then made clickable, enabled and focusable again.
    activity.disableButtonClick(view);
    activity.firebaseAnalytics.logEvent("Sub_cardScr_pay_now_click", null);
    boolean valid = true;
    String cardName = ((TextInputEditText) activity.binding.cardLayout.etCardName).getText().toString();
    String cardNumberRaw = ((TextInputEditText) activity.binding.cardLayout.etCardNumber).getText().toString();
    // Spaces are stripped, so an entry like "1234 5678" is sent as "12345678".
    String cardNumber = cardNumberRaw.replace(" ", "");
    String expiryMonth = "";
    String expiryYear = "";
    String expiry = ((TextInputEditText) activity.binding.cardLayout.etExpiry).getText().toString();
    try {
      if (!TextUtils.isEmpty(expiry)) {
        // Splits the expiry at the first character with code 47: the month is the text before it
        // and the year the text after. With no such character, indexOf gives -1, substring throws,
        // and the catch below handles it.
        int i = expiry.indexOf(47);
        expiryMonth = expiry.substring(0, i);
        expiryYear = expiry.substring(i + 1);
      }
    } catch (Exception e) {
      ((TextInputEditText) activity.binding.cardLayout.etExpiry).setText("");
      expiry = "";
      e.printStackTrace();
    }
    String cvv = ((TextInputEditText) activity.binding.cardLayout.etCvv).getText().toString();
    // All four fields must be non-empty; a failed expiry split clears the expiry and blocks payment.
    if ((TextUtils.isEmpty(cvv) || TextUtils.isEmpty(expiry) || TextUtils.isEmpty(cardName) || TextUtils.isEmpty(cardNumber))) {
      valid = false;
    }
    if (valid) {
      activity.firebaseAnalytics.logEvent("Sub_razorpay_cardScr_all_details_fill", null);
      activity.binding.cardLayout.btnPayNow.setClickable(true);
      activity.binding.cardLayout.btnPayNow.setEnabled(true);
      activity.binding.cardLayout.btnPayNow.setFocusable(true);
      if (!TextUtils.isEmpty(amountText)) {
        finalAmount = Double.parseDouble(amountText);
      } else {
        finalAmount = activity.finalAmount;
      }
      // Converts to the smallest currency unit, so 499.5 becomes 49950.0.
      finalAmount = finalAmount * 100.0;
      paise = finalAmount;
      String number = this.contactNumber;
      if (number != null) {
        int numberLength = number.length();
        // A contact shorter than 10 or longer than 15 characters is replaced by a fixed number; a
        // null contact is left as null.
        if ((numberLength < 10) || (numberLength > 15)) {
          number = "5550123456";
        }
      }
      JSONObject options = null;
      try {
        options = new JSONObject();
        // Upper-casing with Locale.ROOT keeps the currency code the same whatever the device
        // language.
        String currency = activity.currency.toUpperCase(Locale.ROOT);
        options.put("currency", currency);
        // Rounds to the nearest unit, so a floating-point result like 49949.999 is sent as 49950.
        options.put("amount", (int) Math.round(paise));
        options.put("contact", number);
        options.put("email", this.email);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // options is assigned before any put, so this block still runs when a put above failed,
      // keeping only the keys put so far.
      if (options != null) {
        try {
          options.put("method", "card");
          options.put("card[name]", cardName);
          options.put("card[number]", cardNumber);
          options.put("card[expiry_month]", expiryMonth);
          options.put("card[expiry_year]", expiryYear);
          options.put("card[cvv]", cvv);
          options.put("order_id", orderId);
          JSONObject jSONObject = new JSONObject();
          jSONObject.put("udf-1", userInfo.getUdf1());
          jSONObject.put("udf-2", userInfo.getUdf2());
          jSONObject.put("udf-3", userInfo.getUdf3());
          jSONObject.put("udf-4", userInfo.getUdf4());
          jSONObject.put("udf-5", userInfo.getUdf5());
          jSONObject.put("transactionId", activity.subscriptionViewModel.transactionId);
          jSONObject.put("address", " ");
          options.put("notes", jSONObject);
          // Exceptions from building the notes or opening the checkout are only printed; the user
          // sees no message.
          activity.openRazorpay(options);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      Toast.makeText(activity, "Please enter all details!", Toast.LENGTH_SHORT).show();
    }
  }
}
