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
    public ArrayList<Object> plans;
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

    public ArrayList<Object> getPlans() {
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

    // The plans screen reads these: the package, its prices and offers, the payment options and
    // the support contact.
    public int activeUsersCount;
    public String bundleImage;
    public String emoneyAmount;
    public int catId;
    public int courseCount;
    public String endDate;
    public String image;
    public String promoType;
    public String showCurrencyType;
    public ArrayList<ViewMorePlansModel.Plan> subsPaymentPlans;
    public String supportContactNumber;
    public String totalEmoney;
    public boolean purchased;
    public boolean course;
    public boolean indian;
    public boolean indianIP;
    public boolean infinityBundle;
    public boolean internationalPayment;
    public boolean paypal;
    public boolean phonePeEnabled;
    public boolean razorpayEnabled;
    public boolean showCourseList;
    public boolean stripePaySupport;
    public String offerType;
    public String razorPayKey;
    public boolean hideOption;
    public String supportPhone;

    public String getBundleImage() {
        return bundleImage;
    }

    public int getCatId() {
        return catId;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPromoType() {
        return promoType;
    }

    public String getShowCurrencyType() {
        return showCurrencyType;
    }

    public ArrayList<ViewMorePlansModel.Plan> getSubsPaymentPlans() {
        return subsPaymentPlans;
    }

    public String getSupportContactNumber() {
        return supportContactNumber;
    }

    public String getTotalEmoney() {
        return totalEmoney;
    }

    public boolean hasPurchased() {
        return purchased;
    }

    public boolean isCourse() {
        return course;
    }

    public boolean isIndian() {
        return indian;
    }

    public boolean isIndianIP() {
        return indianIP;
    }

    public boolean isInfinityBundle() {
        return infinityBundle;
    }

    public boolean isInternationalPayment() {
        return internationalPayment;
    }

    public boolean isPaypal() {
        return paypal;
    }

    public boolean isPhonePeEnabled() {
        return phonePeEnabled;
    }

    public boolean isRazorpayEnabled() {
        return razorpayEnabled;
    }

    public boolean isShowCourseList() {
        return showCourseList;
    }

    public boolean isStripePaySupport() {
        return stripePaySupport;
    }

    public boolean shouldHideOption() {
        return hideOption;
    }

    /** The package's icon (its icon path). */
    public String getBundleIcon() {
        return bundleIconPath;
    }

    public String getImage() {
        return image != null ? image : bundleImage;
    }

    public String getCatName() {
        return categoryName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getTitle() {
        return title;
    }

    /** A bundle package, as against a single course. */
    public boolean isBundle() {
        return bundlePlan;
    }
}
