package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of one currency of the conversion reply; all its fields and getters are in
 * ConversionResponse.ConversionItem, which the older payment screen lists.
 */
public class ConversionItem extends ConversionResponse.ConversionItem {
}
