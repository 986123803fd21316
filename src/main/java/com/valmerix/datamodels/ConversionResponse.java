package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ConversionResponse {
    public String showingAmount;
    public int additionalDiscount;
    public ArrayList<Object> currencyList;
    public String currencySymbol;
    public String currencyamount;
    public String currencybigN;
    public boolean isSelected;
    public String selected;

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

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
