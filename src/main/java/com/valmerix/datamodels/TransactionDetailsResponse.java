/*
 * Gathers a wide purchase or gift reply into flat fields: bundle and gift details, contact text,
 * three UserProfile slots and many boolean flags. Getters return each field as stored, with no
 * fallback between fields that look alike, so a caller must read the one the reply fills. Flags
 * absent from the reply read false, and both lists hold untyped Objects.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TransactionDetailsResponse {
    /**
     * userProfile, user and userData are three separate UserProfile fields. getUserProfile,
     * getUser and getUserData each return only their own field, so a reply that fills one leaves
     * the other two null.
     */
    public UserProfile userProfile;
    /**
     * giftCode and giftingCode are independent strings, and neither getter reads the other.
     */
    public String giftCode;
    public String validity;
    public UserProfile user;
    public String bundleTitle;
    public String title;
    /** The signed-in user's record after the purchase, which the screens store in the cache. */
    public UserProfile userData;
    public String appLink;
    public String giftingCode;
    public String shareLink;
    public String status;
    public String image;
    public boolean partnerCourse;
    public String userName;
    public String bundleImage;
    public String giftName;
    public String recipient;
    public String recipientName;
    public String giftedTo;
    /**
     * failed, paymentSuccess, successful, success and transactionSuccessful are independent flags,
     * and none is derived from another. A reply that sets none of them reads as neither failed nor
     * successful.
     */
    public boolean failed;
    public boolean paymentSuccess;
    public boolean subscribed;
    public boolean subscription;
    public boolean subscriptionActive;
    public boolean successful;
    public boolean success;
    public String bundleIcon;
    public String bundleId;
    public String bundleName;
    /**
     * Elements are untyped, so a caller must check each element's type before using it as an id;
     * subjectIds works the same way.
     */
    public ArrayList<Object> courseIds;
    public String email;
    public String endDate;
    public String giftEmail;
    public String giftPhone;
    public String icon;
    public String phone;
    public ArrayList<Object> subjectIds;
    public String url;
    public boolean autoRenew;
    public boolean contentPurchase;
    public boolean forceUpdate;
    public boolean fromLogin;
    public boolean gift;
    public boolean pending;
    public boolean purchased;
    public boolean alreadyProcessed;
    /**
     * isComplete, isForceRefresh, isSilentFetch, shouldFetchSubscription and shouldFetchUser have
     * no getters here and are read as public fields.
     */
    public boolean isComplete;
    public boolean isForceRefresh;
    public boolean isSilentFetch;
    public boolean transactionSuccessful;
    public String paymentDetail;
    public String recipientEmail;
    public String recipientPhone;
    public boolean shouldFetchSubscription;
    public boolean shouldFetchUser;
    public String statusMessage;
    public String transactionId;

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public String getValidity() {
        return validity;
    }

    public UserProfile getUser() {
        return user;
    }

    public String getBundleTitle() {
        return bundleTitle;
    }

    public String getTitle() {
        return title;
    }

    public UserProfile getUserData() {
        return userData;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getGiftingCode() {
        return giftingCode;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public boolean isPartnerCourse() {
        return partnerCourse;
    }

    public String getUserName() {
        return userName;
    }

    public String getBundleImage() {
        return bundleImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getGiftedTo() {
        return giftedTo;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isPaymentSuccess() {
        return paymentSuccess;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public boolean isSubscriptionActive() {
        return subscriptionActive;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getBundleIcon() {
        return bundleIcon;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getBundleName() {
        return bundleName;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show in this object.
     */
    public ArrayList<Object> getCourseIds() {
        return courseIds;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGiftEmail() {
        return giftEmail;
    }

    public String getGiftPhone() {
        return giftPhone;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<Object> getSubjectIds() {
        return subjectIds;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public boolean isContentPurchase() {
        return contentPurchase;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isFromLogin() {
        return fromLogin;
    }

    public boolean isGift() {
        return gift;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isAlreadyProcessed() {
        return alreadyProcessed;
    }

    public boolean isTransactionSuccessful() {
        return transactionSuccessful;
    }


    // With no user in the reply, the course screen fetches it with these.
    public String token;
    /**
     * A String here, while UserProfile keeps userId as a long, so a caller moving a value between
     * the two must convert it.
     */
    public String userId;

    /**
     * Returns only this field; it is never filled from the token of any of the three UserProfile
     * fields.
     */
    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
