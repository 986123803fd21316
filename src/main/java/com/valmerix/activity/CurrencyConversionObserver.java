/*
 * Applies a currency lookup result to the home screen. The symbol and rate are saved to the
 * activity's preferences, fixed reward amounts are divided by the rate and saved as formatted
 * strings, and the call date is stored. The referral text is then rebuilt from the saved earn
 * amount, so it must come after that amount is written. Only onNext acts; a null result, errors
 * and completion change nothing.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.R;
import com.valmerix.datamodels.CurrencyInfo;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CurrencyConversionObserver implements Observer {
    public final HomeActivity_Depriicated activity;

    public CurrencyConversionObserver(HomeActivity_Depriicated homeActivity_Depriicated) {
        this.activity = homeActivity_Depriicated;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        CurrencyInfo currencyInfo = (CurrencyInfo) obj;
        if (currencyInfo != null) {
            String currency = currencyInfo.getCurrencySymbol();
            String rate = currencyInfo.getConversionRate();
            HomeActivity_Depriicated homeActivity_Depriicated = this.activity;
            homeActivity_Depriicated.appPrefs.edit().putString("total_emoney_currency", currency).apply();
            // A null or empty rate is stored as "0.0" so the saved value is a number string.
            if (!TextUtils.isEmpty(rate)) {
                homeActivity_Depriicated.appPrefs.edit().putString("user_currency_converter", rate).apply();
            } else {
                homeActivity_Depriicated.appPrefs.edit().putString("user_currency_converter", "0.0").apply();
            }
            // The base amounts stay unconverted when the rate is empty; a non-numeric rate makes
            // parseDouble throw out of onNext.
            double conversionRate = 1.0;
            if (!TextUtils.isEmpty(currencyInfo.getConversionRate())) {
                conversionRate = Double.parseDouble(currencyInfo.getConversionRate());
            }
            double off300 = 300.0d;
            double off250 = 250.0d;
            double surveyEarn = 100.0d;
            double couponAmount = 200.0d;
            double earnAmount = 50.0d;
            // A zero rate skips the division and keeps the base amounts; with a rate of 2.0 the 50
            // earn amount becomes 25 and 300 becomes 150.
            if (conversionRate != 0.0d) {
                earnAmount = 50.0d / conversionRate;
                off300 = 300.0d / conversionRate;
                off250 = 250.0d / conversionRate;
                surveyEarn = 100.0d / conversionRate;
                couponAmount = 200.0d / conversionRate;
            }
            // Coupon, survey and earn strings carry the currency symbol as a prefix, while the two
            // off amounts below are stored as bare formatted numbers.
            homeActivity_Depriicated.appPrefs.edit().putString("converted_coupon_amount", new StringBuilder(currency).append(homeActivity_Depriicated.decimalFormat.format(couponAmount)).toString()).apply();
            homeActivity_Depriicated.appPrefs.edit().putString("converted_survey_earn_emoney", new StringBuilder(currency).append(homeActivity_Depriicated.decimalFormat.format(surveyEarn)).toString()).apply();
            homeActivity_Depriicated.appPrefs.edit().putString("converted_earn_emoney", new StringBuilder(currency).append(homeActivity_Depriicated.decimalFormat.format(earnAmount)).toString()).apply();
            homeActivity_Depriicated.appPrefs.edit().putString("converted_off_emoney300", homeActivity_Depriicated.decimalFormat.format(off300)).apply();
            homeActivity_Depriicated.appPrefs.edit().putString("converted_off_emoney250", homeActivity_Depriicated.decimalFormat.format(off250)).apply();
            // Today's date in yyyy-MM-dd form, using the device's default time zone.
            homeActivity_Depriicated.appPrefs.edit().putString("CURRENCY_API_CALL_DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).apply();
            // Reads converted_earn_emoney back from preferences; apply() updates the in-memory
            // values at once, so the value written above is seen here.
            homeActivity_Depriicated.binding.contentMain.referralLayout.referralText.setText(androidx.core.text.HtmlCompat.fromHtml(homeActivity_Depriicated.getString(R.string.share_your_code) + " <b>" + homeActivity_Depriicated.appPrefs.getString("converted_earn_emoney", "") + "</b> " + homeActivity_Depriicated.getString(R.string.for_every_friend), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}
