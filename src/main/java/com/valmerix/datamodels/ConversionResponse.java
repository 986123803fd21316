package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ConversionResponse {
    public String showingAmount;
    public String additionalDiscount;
    public ArrayList<com.valmerix.datamodels.ConversionItem> currencyList;
    public String currencySymbol;
    public String currencyamount;
    public String currencybigN;
    public boolean isSelected;
    public String selected;

    public String getShowingAmount() {
        return showingAmount;
    }

    public String getAdditionalDiscount() {
        return additionalDiscount;
    }

    public ArrayList<com.valmerix.datamodels.ConversionItem> getCurrencyList() {
        return currencyList;
    }

    public static class ConversionItem {
        public String currencySymbol;
        public int currencyType;
        public String currencyamount;
        public String currencybigN;
        public String fullName;
        public boolean active;
        public boolean international;
        public boolean isSelected;
        public boolean isStripePaySupport;
        public String price;
        public String selected;
        public String shortName;
        public String symbol;

        public boolean isActive() {
            return active;
        }

        public String currencySymbol() {
            return currencySymbol;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public boolean isInternational() {
            return international;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
