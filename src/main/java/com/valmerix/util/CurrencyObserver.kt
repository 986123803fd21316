/*
 * Receives currency data from an RxJava stream and stores three values in default
 * SharedPreferences: the currency symbol, the raw conversion amount, and a formatted converted
 * earning. Subscription, error and completion callbacks do nothing.
 */
package com.valmerix.util

import android.app.Activity
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.valmerix.datamodels.CurrencyInfo
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DecimalFormat

class CurrencyObserver(
    private val activity: Activity,
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(res: Any) {
        // The stream must emit CurrencyInfo, because the cast throws for any other item type.
        val info = res as CurrencyInfo
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val df = DecimalFormat("#.##")
        val symbol = info.currencySymbol
        val value = info.conversionamount
        preferences.edit().putString("total_emoney_currency", symbol).apply()
        preferences.edit().putString("user_currency_converter", value).apply()
        val currencyVal = if (!TextUtils.isEmpty(info.conversionamount)) info.conversionamount.toDouble() else 1.0
        val cvtValue = 50 / currencyVal
        preferences.edit().putString("converted_earn_emoney", symbol + df.format(cvtValue))
            .apply()
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
