/*
 * Models the currency-conversion reply: the outer object carries the amount and discount to show,
 * and currencyList holds one entry per currency. Every amount, rate and symbol stays text here and
 * nothing is parsed, so callers convert before any arithmetic. Selection is kept in two unlinked
 * fields per object, the boolean isSelected and the text selected, each written by its own
 * setSelected overload.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ConversionResponse {
    public String showingAmount;
    public String additionalDiscount;
    /**
     * Typed as the subclass, so Gson builds datamodels.ConversionItem objects and fills the
     * inherited fields declared in the nested class.
     */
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

    /**
     * One currency of the reply's list, with its converted amount; the payment screens read it as
     * datamodels.ConversionItem, a subclass of this one.
     */
    public static class ConversionItem {
        public String currencySymbol;
        public String currencyType;
        public String currencyamount;
        public String currencybigN;
        public String amount;
        public String currencyCode;
        public String currencyName;
        /** The rate the payment screen applies for this currency. */
        public String currencyRate;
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

        /**
         * Gives the same value as getCurrencySymbol; both read currencySymbol.
         */
        public String currencySymbol() {
            return currencySymbol;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Writes only the boolean; the text field selected keeps its old value, and
         * setSelected(String) likewise leaves isSelected alone.
         */
        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public boolean isInternational() {
            return international;
        }

        public void setSelected(String selected) {
            this.selected = selected;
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

        public String getCurrencyRate() {
            return currencyRate;
        }
    }

    /**
     * Sets the text selection of the whole reply; the outer isSelected boolean has no setter here.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }
}
