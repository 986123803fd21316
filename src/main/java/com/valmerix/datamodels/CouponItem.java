package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CouponItem {
    public String couponCode;
    public double discount;
    public String code;
    /** The amount a coupon takes off (CouponClickHandler formats it as a number). */
    public double offAmount;

    public String getCouponCode() {
        return couponCode;
    }

    public double getDiscount() {
        return discount;
    }

}
