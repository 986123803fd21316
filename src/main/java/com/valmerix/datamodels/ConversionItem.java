package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ConversionItem {
    public boolean selected;
    public String currencybigN;
    public String amount;
    public String currencyCode;
    public String currencyName;
    public String currencySymbol;
    public String currencyType;
    public String currencyamount;
    public String fullName;
    public boolean active;
    public boolean international;
    public boolean isStripePaySupport;
    public String price;
    public String shortName;
    public String symbol;

    public boolean isSelected() {
        return selected;
    }

    public String getCurrencybigN() {
        return currencybigN;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isInternational() {
        return international;
    }

    // The rate the payment screen applies for this currency.
    public String currencyRate;

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String currencySymbol() {
        return currencySymbol;
    }
}
