package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.payment.ui.PaymentOtherOptionActivity;

/**
 * The "other payment options" card of a locked item's unlock sheet: opens the full payment options
 * screen (PaymentOtherOptionActivity) for the bundle whose payment the app stored, with the same
 * extras that screen reads. Amounts are stored as text; empty text counts as 0.
 */
final class OtherPaymentOptions {

    private OtherPaymentOptions() {
    }

    static void open(Activity activity, int bundleId, int purchaseType, String courseId, String catId,
                     String catName, String inviteCode, String actualAmount, String finalAmount,
                     String currencyType, String currencySymbol, String validDate, String giftName,
                     String giftEmail, String giftPhone, String bundleTitle, String bundleImage,
                     SubscriptionPaymentData.DefaultPaymentGateway gateway) {
        Intent intent = new Intent(activity, PaymentOtherOptionActivity.class);
        intent.putExtra("bundleId", bundleId);
        intent.putExtra("purchaseType", purchaseType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("catId", catId);
        intent.putExtra("catName", catName);
        intent.putExtra("inviteCode", inviteCode);
        intent.putExtra("actualAmount", amount(actualAmount));
        intent.putExtra("finalAmount", amount(finalAmount));
        intent.putExtra("currencyType", currencyType);
        intent.putExtra("currencySymbol", currencySymbol);
        intent.putExtra("subscriptionValidDate", validDate);
        intent.putExtra("GiftName", giftName);
        intent.putExtra("GiftEmail", giftEmail);
        intent.putExtra("GiftPhn", giftPhone);
        intent.putExtra("plan_name", bundleTitle);
        intent.putExtra("bundleTitle", bundleTitle);
        intent.putExtra("bundleImage", bundleImage);
        intent.putExtra("defaultPaymentGateway", gateway);
        activity.startActivity(intent);
    }

    private static double amount(String text) {
        return TextUtils.isEmpty(text) ? 0d : Double.parseDouble(text);
    }
}
