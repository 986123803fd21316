package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ViewMorePlansModel {
    public String bundle_id;
    public String category_name;
    public int couponDiscount;
    public ArrayList<Object> courses;
    public String discount_coupon;
    public String displayText;
    public String finalPriceAfterUseEmoney;
    public String group_offer_discount_price_new;
    public boolean isSelected;
    public boolean selected;
    public String parentPlanKey;
    public String payment_gateway_paytm;
    public String planId;
    public String planKey;
    public String planPrice;
    public int planType;
    public String price;
    public ArrayList<Object> price_details;
    public String selectedOption;
    public String showingprice;
    public String title;
    public String usedEmoney;
    public ArrayList<Object> plans;

    public static class Filterforcourse {
    }

    public static class Plan {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<Object> getPlans() {
        return plans;
    }
}
