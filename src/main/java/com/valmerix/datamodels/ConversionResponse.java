package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ConversionResponse {
    public String showingAmount;
    public int additionalDiscount;
    public ArrayList<Object> currencyList;

    public String getShowingAmount() {
        return showingAmount;
    }

    public int getAdditionalDiscount() {
        return additionalDiscount;
    }

    public ArrayList<Object> getCurrencyList() {
        return currencyList;
    }

    public static class ConversionItem {
    }
}
