package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CurrencyInfo {
    public String conversionamount;
    public String conversionRate;
    public String rate;
    public String currencySymbol;
    public String symbol;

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
        return symbol;
    }
}
