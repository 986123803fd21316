/*
 * Turns a currency reply into stored preference values. The symbol and rate are saved, a fixed set
 * of base amounts is divided by the rate and saved as formatted strings, and the day of the update
 * is recorded. This runs on a background dispatcher, then switches to the main thread to rebuild
 * the share-code text from the converted earn amount saved just before.
 */
package com.valmerix.home

import android.text.TextUtils
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.valmerix.R
import com.valmerix.datamodels.CurrencyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

class UserCurrencyUpdateCoroutine
    (private val currencyModel: CurrencyInfo, private val activity: HomeActivity) {
    suspend fun run() {

        val userCurrencySymbol = currencyModel.symbol
        val userCurrencyConverter = currencyModel.conversionamount

        activity. homeViewModel.defaultPreferences.edit().putString("total_emoney_currency", userCurrencySymbol).apply()
        if (!TextUtils.isEmpty(userCurrencyConverter)) {
            activity. homeViewModel.defaultPreferences.edit().putString("user_currency_converter", userCurrencyConverter).apply()
        } else {
            // An empty rate is stored as "0.0", while the calculation below uses 1.0 for the same
            // case.
            activity. homeViewModel.defaultPreferences.edit().putString("user_currency_converter", "0.0").apply()
        }
        val conversionAmount = if (!TextUtils.isEmpty(currencyModel.conversionamount)) {
            // A non-numeric rate throws NumberFormatException here.
            currencyModel.conversionamount.toDouble()
        } else {
            1.0
        }

        // With a rate of 2.5 the coupon amount is 200 / 2.5 = 80; a rate of 0 gives Infinity,
        // which the check below replaces.
        var couponAmount = 200 / conversionAmount
        var earnAmount = 50 / conversionAmount
        var off300Amount = 300 / conversionAmount
        var off250Amount = 250 / conversionAmount
        var surveyAmount = 100 / conversionAmount

        // Without a conversion rate the base amounts are used unchanged
        if (conversionAmount == 0.0) {
            couponAmount = 200.0
            earnAmount = 50.0
            off300Amount = 300.0
            off250Amount = 250.0
            surveyAmount = 100.0
        }

        activity. homeViewModel.defaultPreferences.edit().putString("converted_coupon_amount", userCurrencySymbol + activity. decimalFormat .format(couponAmount)).apply()
        activity. homeViewModel.defaultPreferences.edit().putString("converted_survey_earn_emoney", userCurrencySymbol + activity. decimalFormat .format(surveyAmount)).apply()
        activity. homeViewModel.defaultPreferences.edit().putString("converted_earn_emoney", userCurrencySymbol + activity. decimalFormat .format(earnAmount)).apply()
        // These two values are stored without the currency symbol, unlike the three above.
        activity. homeViewModel.defaultPreferences.edit().putString("converted_off_emoney300", activity. decimalFormat .format(off300Amount)).apply()
        activity. homeViewModel.defaultPreferences.edit().putString("converted_off_emoney250", activity. decimalFormat .format(off250Amount)).apply()
        //saving current date
        val format = SimpleDateFormat("yyyy-MM-dd")

        // SimpleDateFormat without a locale uses the device's default locale and time zone for
        // this date string.
        val currentDt: String = format.format(Date())
        activity. homeViewModel.defaultPreferences.edit()
            .putString("CURRENCY_API_CALL_DATE", currentDt).apply()

        // The share-code text is a view, so it is updated on the main thread.
        withContext(Dispatchers.Main) {
            ShareCodeTextCoroutine(activity).run()
        }
    }

    class ShareCodeTextCoroutine(private val activity: HomeActivity) {
        fun run() {
            (activity. binding!!.subtitleText.shareCodeLayout.tvShareCode as TextView).text =
                HtmlCompat.fromHtml(activity. getString(R.string.share_your_code) + " <b>" + activity. homeViewModel.defaultPreferences.getString(
                    "converted_earn_emoney", ""
                ) + "</b> " + activity. getString(R.string.for_every_friend), 0)
        }
    }
}
