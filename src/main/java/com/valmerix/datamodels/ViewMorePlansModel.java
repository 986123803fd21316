/*
 * Holds a plans reply: a few top-level plan fields and the list of Plan entries that getPlans
 * returns unchanged. Plan keeps each plan's prices as doubles and exposes the same figures under
 * several accessor names, so different plan lists can read one object. A plan's chosen state lives
 * in two booleans, selected and isSelected; setSelected and deselect write both, while
 * isSelected() reads only selected. Text amounts such as perMonthAmount are parsed on each read,
 * and a missing or unreadable amount becomes 0.0.
 */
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
    /**
     * Null when the reply has no plans array, since getPlans returns this field as is.
     */
    public ArrayList<Plan> plans;

    public static class Filterforcourse {
        public Integer bundleId;

        public Integer getBundleId() {
            return bundleId;
        }

        // The filter's label in the plan filter row (adapter.CategoryAdapter5).
        public String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Prices here are doubles, while the outer model keeps the same names as strings, or as an int
     * for couponDiscount.
     */
    public static class Plan {
        public int bundle_id;
        public String category_name;
        public double couponDiscount;
        public int courseCount;
        public ArrayList<com.valmerix.datamodels.Course> courses;
        public String description;
        public String discount_coupon;
        public String displayText;
        public String endDate;
        public String finalPriceAfterUseEmoney;
        public Integer amount;
        public String message;
        public Integer months;
        public String perMonthAmount;
        public String planId;
        public String planName;
        public double price;
        public double showingprice;
        public double group_offer_discount_price_new;
        public boolean isSelected;
        public boolean isBestValue;
        public boolean selected;
        public boolean isUseEmoney;
        public String parentPlanKey;
        public boolean payment_gateway_paytm;
        public String planKey;
        public double planPrice;
        public Integer planType;
        public ArrayList<Object> price_details;
        public boolean selectedOption;
        public String title;
        public String usedEmoney;

        public Integer getAmount() {
            return amount;
        }

        public String getMessage() {
            return message;
        }

        public Integer getMonths() {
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

        public double getPrice() {
            return price;
        }

        public double getShowingprice() {
            return showingprice;
        }

        /**
         * Reads only selected; it agrees with the isSelected field only while both are changed
         * through setSelected or deselect.
         */
        public boolean isSelected() {
            return selected;
        }

        /** Marks the plan chosen under both names: the plans screen reads the isSelected field. */
        public void setSelected(boolean selected) {
            this.selected = selected;
            this.isSelected = selected;
        }

        // What the plans list (adapter.PlansAdapter) reads of a plan.
        public boolean autoSelect;
        public boolean discounted;
        public Integer durationMonths;
        public String popularBadgeText;
        public ArrayList<Object> benefits;

        /**
         * Strips thousands commas and surrounding spaces before parsing, so "1,299.50" gives
         * 1299.5; null, "" or "abc" give 0.0 instead of throwing.
         */
        private static double amountOf(String value) {
            try {
                return value == null ? 0.0 : Double.parseDouble(value.replace(",", "").trim());
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }

        public String getDisplayName() {
            // Falls back to planName only when displayText is null; an empty displayText is still
            // returned.
            return displayText != null ? displayText : planName;
        }

        /**
         * Same effect as setSelected(false): both flags are cleared so no reader still sees the
         * plan as chosen.
         */
        public void deselect() {
            this.selected = false;
            this.isSelected = false;
        }

        // The plan the plans screen marks chosen (selectedOption, set again when the plans come back with a coupon).
        public boolean isAutoSelect() {
            return selectedOption;
        }

        public boolean isDiscounted() {
            return discounted;
        }

        public Integer getDurationMonths() {
            return durationMonths;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public String getEmoneyAmount() {
            return usedEmoney;
        }

        public String getPriceValue() {
            // Whole prices lose their decimal part: 499.0 gives "499", while 499.5 stays "499.5".
            return price == Math.floor(price) ? String.valueOf((long) price) : String.valueOf(price);
        }

        public double getSellingPrice() {
            return price;
        }

        public double getListPrice() {
            return showingprice;
        }

        public double getOriginalPrice() {
            // Reads the originalPrice field declared among the screen members below; it is 0.0
            // when the reply leaves it out.
            return originalPrice;
        }

        public double getMonthlyPrice() {
            // Parsed on every call through amountOf, so "1,200" gives 1200.0 and a null
            // perMonthAmount gives 0.0.
            return amountOf(perMonthAmount);
        }

        public String getPopularBadgeText() {
            return popularBadgeText;
        }

        public String getPlanMessage() {
            return message;
        }

        public ArrayList<Object> getBenefits() {
            return benefits;
        }

        // The same figures under the names the other plan lists read (PlansAdapter2, ViewMorePlansAdapter).
        public String getName() {
            return planName;
        }

        public String getShortMessage() {
            return getDisplayName();
        }

        /**
         * Returns the discounted field, not the isBestValue field, so it always matches
         * isDiscounted().
         */
        public boolean isBestValue() {
            return discounted;
        }

        public String getBadgeText() {
            return popularBadgeText;
        }

        public String getPopularText() {
            return popularBadgeText;
        }

        /**
         * Boxes getMonthlyPrice, so the result is never null, even when perMonthAmount is missing.
         */
        public Double getPerMonthCost() {
            return getMonthlyPrice();
        }

        /**
         * Boxes showingprice, the same value getListPrice returns.
         */
        public Double getCostPrice() {
            return getListPrice();
        }

        public double getCurrentPrice() {
            return getSellingPrice();
        }

        public int getDurationInMonths() {
            // A missing durationMonths reads as 0 rather than throwing on unboxing.
            return durationMonths == null ? 0 : durationMonths;
        }

        // Members the plans screen reads on a plan.
        public String offerId;
        public String priceBefore;
        public String priceAfter;
        public double originalPrice;
        public Integer purchasedType;
        public ArrayList<Filterforcourse> filterForCourses;
        public Integer discountType;
        public String processingFee;
        public String sTypeMessage;

        public String getPriceBefore() {
            return priceBefore;
        }

        public String getPriceAfter() {
            return priceAfter;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<Filterforcourse> getFilterForCourses() {
            // A null list yields a fresh empty list on each call, so adding to that result does
            // not change the plan.
            return filterForCourses != null ? filterForCourses : new ArrayList<>();
        }

        public String getUsedEmoney() {
            return usedEmoney;
        }

        /** The plan's discount under the coupon the server answered it with (couponDiscount). */
        public double getDiscount() {
            return couponDiscount;
        }

        public int getPlanType() {
            // Null planType reads as 0 here and as "0" in getPlantype, so both views of the type
            // agree.
            return planType != null ? planType : 0;
        }

        public String getsTypeMessage() {
            // Null becomes "", so callers can show the message without a null check.
            return sTypeMessage != null ? sTypeMessage : "";
        }

        public String getPlantype() {
            return planType != null ? String.valueOf(planType) : "0";
        }

        public String getValidDate() {
            return endDate;
        }

        public String getFinalPriceAfterUseEmoney() {
            return finalPriceAfterUseEmoney;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Writes only the outer selected field; unlike Plan.setSelected, the outer isSelected field is
     * left unchanged.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<Plan> getPlans() {
        return plans;
    }
}
