package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class SubscriptionPaymentData {
    public String bundleId;
    public String categoryName;
    public String bundleIconPath;
    public String offerLabel;
    public String offerName;
    public String bundleTitle;
    public String categoryId;
    public int contactNumber;
    public String description;
    public String infinityEndDate;
    public String packageName;
    public String planId;
    public ArrayList<Object> userJoinedNumbers;
    public boolean showTimer;
    public boolean subscribed;
    public ArrayList<ViewMorePlansModel.Plan> plans;
    public String currentPlanEndDateMMddyyyy;
    public String courseId;
    public String defaultPaymentGateway;
    public String infinityTimeLeft;
    public String inviteAmount;
    public int remainingSeconds;
    public String subscriptionMessage;
    public boolean offerPlans;
    public boolean active;
    public boolean bundlePlan;
    public boolean expired;
    public boolean infinityPlan;
    public boolean infinityTimerEnabled;
    public String currency;
    public ArrayList<Object> featureList;
    public String inviteCode;
    public ArrayList<Object> packages;
    public boolean joined;
    public boolean timerEnabled;
    public String timerValue;
    public String amount;
    public String currencySymbol;
    public ArrayList<BundleFAQ> bundleFaqs;
    public String title;

    public String getBundleId() {
        return bundleId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getBundleIconPath() {
        return bundleIconPath;
    }

    public String getOfferLabel() {
        return offerLabel;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getBundleTitle() {
        return bundleTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getContactNumber() {
        return contactNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getInfinityEndDate() {
        return infinityEndDate;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlanId() {
        return planId;
    }

    public ArrayList<Object> getUserJoinedNumbers() {
        return userJoinedNumbers;
    }

    public boolean isShowTimer() {
        return showTimer;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public ArrayList<ViewMorePlansModel.Plan> getPlans() {
        return plans;
    }

    public String getCurrentPlanEndDateMMddyyyy() {
        return currentPlanEndDateMMddyyyy;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDefaultPaymentGateway() {
        return defaultPaymentGateway;
    }

    public String getInfinityTimeLeft() {
        return infinityTimeLeft;
    }

    public String getInviteAmount() {
        return inviteAmount;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public String getSubscriptionMessage() {
        return subscriptionMessage;
    }

    public boolean hasOfferPlans() {
        return offerPlans;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isBundlePlan() {
        return bundlePlan;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isInfinityPlan() {
        return infinityPlan;
    }

    public boolean isInfinityTimerEnabled() {
        return infinityTimerEnabled;
    }

    public static class BundleFAQ {
        public String question;
        // The answer shown under the question (adapter.FaqExpandableAdapter).
        public String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }

    public static class DefaultPaymentGateway {
        public String cardGateway;
        public String gpayGateway;
        public String paytmGateway;
        public String phonepeGateway;
        public String upiGateway;
    }

    public String getCurrency() {
        return currency;
    }

    public ArrayList<Object> getFeatureList() {
        return featureList;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public ArrayList<Object> getPackages() {
        return packages;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isTimerEnabled() {
        return timerEnabled;
    }

    public ArrayList<BundleFAQ> getBundleFaqs() {
        return bundleFaqs;
    }

    // Read by the subscription screens (SubscriptionPaymentBaseClass and its resolvers).
    public String emoney;
    public String couponCode;
    public String promoCode;
    public String subscriptionFlag;

    public String getEmoney() {
        return emoney;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getSubscriptionFlag() {
        return subscriptionFlag;
    /** The currency code the plans are priced in, sent back when plans are asked for again. */
    public String currencyType;
    }
}
