package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CurrencyInfo {
    public String conversionamount;
    public String conversionRate;
    public String rate;
    /** The reply's symbol: UserCurrencyUpdateCoroutine reads it as symbol, CurrencyObserver as currencySymbol. */
    @com.google.gson.annotations.SerializedName(value = "currencySymbol", alternate = {"symbol"})
    public String currencySymbol;

    public String getConversionamount() {
        return conversionamount;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public String getRate() {
        return rate;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getSymbol() {
        return currencySymbol;
    }
}
