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
    public ArrayList<Plan> plans;

    public static class Filterforcourse {
        public String bundleId;
    }

    public static class Plan {
        public String bundle_id;
        public String category_name;
        public int couponDiscount;
        public int courseCount;
        public ArrayList<Object> courses;
        public String description;
        public String discount_coupon;
        public String displayText;
        public String endDate;
        public String finalPriceAfterUseEmoney;
        public String amount;
        public String message;
        public ArrayList<Object> months;
        public String perMonthAmount;
        public String planId;
        public String planName;
        public String price;
        public String showingprice;
        public String group_offer_discount_price_new;
        public boolean isSelected;
        public boolean isBestValue;
        public boolean selected;
        public boolean isUseEmoney;
        public String parentPlanKey;
        public String payment_gateway_paytm;
        public String planKey;
        public String planPrice;
        public int planType;
        public ArrayList<Object> price_details;
        public String selectedOption;
        public String title;
        public String usedEmoney;

        public String getAmount() {
            return amount;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<Object> getMonths() {
            return months;
        }

        public String getPerMonthAmount() {
            return perMonthAmount;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPrice() {
            return price;
        }

        public String getShowingprice() {
            return showingprice;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<Plan> getPlans() {
        return plans;
    }
}
