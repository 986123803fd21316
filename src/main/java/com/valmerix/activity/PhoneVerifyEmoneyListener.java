/*
 * Receives currency information from the observable started after a successful phone update. It
 * saves three values into the activity's preferences: the currency symbol, the conversion rate,
 * and a formatted converted amount. Only onNext does any work; subscription, error and completion
 * are ignored, so a failed lookup leaves the previously stored values in place.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.datamodels.CurrencyInfo;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;

public final class PhoneVerifyEmoneyListener implements Observer {
  public final PhoneVerifyActivity phoneVerifyActivity;

  public PhoneVerifyEmoneyListener(PhoneVerifyActivity phoneVerifyActivity) {
    this.phoneVerifyActivity = phoneVerifyActivity;
  }

  @Override
  public final void onNext(Object obj) {
    CurrencyInfo currencyInfo = (CurrencyInfo) obj;
    PhoneVerifyActivity phoneVerifyActivity2 = this.phoneVerifyActivity;
    // A null item writes nothing, so the earlier preference values remain.
    if (currencyInfo == null) {
      return;
    }
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    String symbol = currencyInfo.getSymbol();
    String rate = currencyInfo.getRate();
    phoneVerifyActivity2.prefs.edit().putString("total_emoney_currency", symbol).apply();
    phoneVerifyActivity2.prefs.edit().putString("user_currency_converter", rate).apply();
    // A null or empty rate falls back to 1.0, so the converted amount is just 50. A rate that is
    // not a number throws NumberFormatException.
    double parseDouble = !TextUtils.isEmpty(currencyInfo.getRate()) ? Double.parseDouble(currencyInfo.getRate()) : 1.0d;

    // The fixed 50 is divided by the rate and formatted with at most two decimals. For example,
    // symbol "$" and rate "80" give 0.625, which formats as "$0.62".
    phoneVerifyActivity2.prefs.edit().putString("converted_earn_emoney", new StringBuilder(symbol).append(decimalFormat.format(50.0d / parseDouble)).toString()).apply();
  }

  @Override
  public final void onSubscribe(Disposable disposable) {
  }

  @Override
  public final void onError(Throwable th) {
  }

  @Override
  public final void onComplete() {
  }
}
