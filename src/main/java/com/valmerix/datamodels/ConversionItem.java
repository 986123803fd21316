package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ConversionItem {
    public boolean selected;
    public String currencybigN;

    public boolean isSelected() {
        return selected;
    }

    public String getCurrencybigN() {
        return currencybigN;
    }
}
