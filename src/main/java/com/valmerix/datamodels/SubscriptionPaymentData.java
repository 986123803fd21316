/*
 * Gathers what the subscription and plans screens need about one purchasable bundle or course:
 * identity, prices and currency, offer and timer state, invite and e-money figures, plans, FAQs
 * and default payment gateways. Gson fills the public fields, and callers read them through
 * getters, several of which are aliases for a single field. Only three outer members do more than
 * return a field: getSubsPaymentPlans replaces null with an empty list, getPhoneNumber picks
 * between two support numbers, and setInrPricing records a choice. DefaultPaymentGateway is
 * Parcelable, so it can be passed between Android components.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class SubscriptionPaymentData {
    /**
     * bundleId is a String here, while StudyPackage.bundleId is an int. Matching a package to this
     * detail therefore needs a conversion.
     */
    public String bundleId;
    public String categoryName;
    public String bundleIconPath;
    public String offerLabel;
    public String offerName;
    public String bundleTitle;
    public int categoryId;
    public String contactNumber;
    public String description;
    public String infinityEndDate;
    public String packageName;
    public String planId;
    public int userJoinedNumbers;
    public boolean showTimer;
    public boolean subscribed;
    /**
     * plans and subsPaymentPlans are separate fields of the same element type. getPlans returns
     * plans unchanged, while getSubsPaymentPlans guards the other field against null.
     */
    public ArrayList<ViewMorePlansModel.Plan> plans;
    public String currentPlanEndDateMMddyyyy;
    public String courseId;
    /**
     * getDefaultPaymentGateway and getDefaultGateway both return this same nested object.
     */
    public DefaultPaymentGateway defaultPaymentGateway;
    public long infinityTimeLeft;
    public String inviteAmount;
    public int remainingSeconds;
    public String subscriptionMessage;
    public boolean offerPlans;
    public boolean active;
    public boolean bundlePlan;
    public boolean expired;
    public boolean infinityPlan;
    public boolean infinityTimerEnabled;
    /**
     * currency, currencySymbol, currencyType and showCurrencyType are four independent strings;
     * none is computed from another.
     */
    public String currency;
    public ArrayList<Object> featureList;
    public String inviteCode;
    public ArrayList<StudyPackage> packages;
    public boolean joined;
    public boolean timerEnabled;
    /**
     * timerValue is text while remainingSeconds is an int. timerEnabled, showTimer and
     * infinityTimerEnabled are three separate switches.
     */
    public String timerValue;
    /**
     * amount, inviteAmount, emoneyAmount and totalEmoney are all kept as Strings, so callers must
     * parse them before any arithmetic.
     */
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

    public int getCategoryId() {
        return categoryId;
    }

    public String getContactNumber() {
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

    public int getUserJoinedNumbers() {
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

    public DefaultPaymentGateway getDefaultPaymentGateway() {
        return defaultPaymentGateway;
    }

    public long getInfinityTimeLeft() {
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

    /**
     * One question and answer pair from bundleFaqs. Both strings are returned as received.
     */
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

    /**
     * Holds one integer code per payment method. The codes are boxed Integers, so a method the
     * server leaves out stays null instead of reading as zero.
     */
    public static class DefaultPaymentGateway implements android.os.Parcelable {
        public Integer cardGateway;
        public Integer gpayGateway;
        public Integer paytmGateway;
        public Integer phonepeGateway;
        public Integer upiGateway;

        /**
         * Gson uses this no-argument constructor when one exists. It leaves every code null.
         */
        public DefaultPaymentGateway() {
        }

        /**
         * Reads the six codes back in the exact order writeToParcel wrote them: card, gpay, paytm,
         * phonepe, upi, netBanking. Adding or reordering a field in one method without the other
         * shifts every later value into the wrong field.
         */
        protected DefaultPaymentGateway(android.os.Parcel in) {
            // readValue returns null for a value that was written as null, so absent gateways stay
            // null across the round trip.
            cardGateway = (Integer) in.readValue(Integer.class.getClassLoader());
            gpayGateway = (Integer) in.readValue(Integer.class.getClassLoader());
            paytmGateway = (Integer) in.readValue(Integer.class.getClassLoader());
            phonepeGateway = (Integer) in.readValue(Integer.class.getClassLoader());
            upiGateway = (Integer) in.readValue(Integer.class.getClassLoader());
            netBankingGateway = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Android finds this CREATOR field by name to rebuild instances from a Parcel, so it must
         * stay public, static and final.
         */
        public static final Creator<DefaultPaymentGateway> CREATOR = new Creator<DefaultPaymentGateway>() {
            @Override
            public DefaultPaymentGateway createFromParcel(android.os.Parcel in) {
                return new DefaultPaymentGateway(in);
            }

            @Override
            public DefaultPaymentGateway[] newArray(int size) {
                return new DefaultPaymentGateway[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero, because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            // writeValue tags each value with its type, so a null code is written as null instead
            // of failing as a primitive int write would.
            dest.writeValue(cardGateway);
            dest.writeValue(gpayGateway);
            dest.writeValue(paytmGateway);
            dest.writeValue(phonepeGateway);
            dest.writeValue(upiGateway);
            dest.writeValue(netBankingGateway);
        }

        /**
         * getPhonePeGateway, getPhonePeId, getPhonepe and getPhonePe all return phonepeGateway, so
         * changing that field changes all four.
         */
        public Integer getPhonePeGateway() {
            return phonepeGateway;
        }

        public Integer getPhonePeId() {
            return phonepeGateway;
        }

        public Integer getPhonepe() {
            return phonepeGateway;
        }

        /**
         * getGpayId, getGpay and getGooglePay all return gpayGateway.
         */
        public Integer getGpayId() {
            return gpayGateway;
        }

        public Integer getGpay() {
            return gpayGateway;
        }

        // The same gateway codes under the names the other payment screens read.
        public Integer netBankingGateway;

        /**
         * Each of these returns null when the server sent no code for that method, so callers that
         * unbox to int must check for null first.
         */
        public Integer getUpi() {
            return upiGateway;
        }

        public Integer getPaytm() {
            return paytmGateway;
        }

        public Integer getGooglePay() {
            return gpayGateway;
        }

        public Integer getPhonePe() {
            return phonepeGateway;
        }

        public Integer getCards() {
            return cardGateway;
        }

        public Integer getNetBanking() {
            return netBankingGateway;
        }

        public Integer getPaytmGateway() {
            return paytmGateway;
        }

        public Integer getCardGateway() {
            return cardGateway;
        }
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

    public ArrayList<StudyPackage> getPackages() {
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
    /**
     * couponCode and promoCode are separate fields; no preference between them is applied here.
     */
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
    }
    // Members the plans screen reads on the subscription detail.
    public String offerType;
    public boolean isStripePaySupport;
    public String razorPayKey;
    public String bundleImage;
    public boolean isIndianIP;
    public boolean isIndian;
    public boolean showCourseList;
    public int courseCount;
    public boolean paypal;
    public String promoType;
    public boolean internationalPayment;
    public boolean infinityBundle;
    public String supportContactNumber;
    public String emoneyAmount;
    public String supportPhone;
    public int activeUsersCount;
    public String catName;
    public int catId;
    public boolean course;
    public boolean bundle;
    public ArrayList<ViewMorePlansModel.Plan> subsPaymentPlans;
    public boolean hideOption;
    public boolean purchased;
    public String endDate;
    public boolean razorpayEnabled;
    public boolean phonePeEnabled;
    public String showCurrencyType;
    public String totalEmoney;
    public String image;

    /**
     * Returns bundleIconPath, not bundleImage or image; getBundleImage and getImage read those
     * other two fields.
     */
    public String getBundleIcon() {
        return bundleIconPath;
    }

    public boolean shouldHideOption() {
        return hideOption;
    }

    public boolean hasPurchased() {
        return purchased;
    }

    // Whether the plans show their INR prices (set when the user picks INR).
    public boolean inrPricing;

    // Members the gift and share handlers read on the subscription detail.
    public String planName;
    public String whatsappNumber;

    /**
     * Returns the same object as getDefaultPaymentGateway with no copy, so changes made through
     * one are seen through the other.
     */
    public DefaultPaymentGateway getDefaultGateway() {
        return defaultPaymentGateway;
    }

    public boolean isRazorPaySupport() {
        return razorpayEnabled;
    }

    public boolean isPaypalSupport() {
        return paypal;
    }
    /** The currency code the plans are priced in, sent back when plans are asked for again. */
    public String currencyType;

    // Accessors the plans screen and its handlers read on the subscription detail.
    public ArrayList<ViewMorePlansModel.Plan> getSubsPaymentPlans() {
        // When subsPaymentPlans is null, a fresh empty list is returned but not stored, so items
        // added to it do not reach this object. When the field is set, the caller gets the field's
        // own list and edits do reach this object.
        return subsPaymentPlans != null ? subsPaymentPlans : new ArrayList<>();
    }

    public String getBundleImage() {
        return bundleImage;
    }

    public String getCatName() {
        return catName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImage() {
        return image;
    }

    public String getPromoType() {
        return promoType;
    }

    public String getShowCurrencyType() {
        return showCurrencyType;
    }

    public String getSupportContactNumber() {
        return supportContactNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalEmoney() {
        return totalEmoney;
    }

    public boolean isBundle() {
        return bundle;
    }

    public boolean isCourse() {
        return course;
    }

    /**
     * Reads isIndianIP only; isIndian is not consulted.
     */
    public boolean isIndianIp() {
        return isIndianIP;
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

    public int getCatId() {
        return catId;
    }

    public int getCourseCount() {
        return courseCount;
    }

    /**
     * The only setter in the outer class. It writes inrPricing directly and has no other effect.
     */
    public void setInrPricing(boolean inrPricing) {
        this.inrPricing = inrPricing;
    }
    // The support number as the dial button reads it.
    public String getPhoneNumber() {
        // Uses supportPhone when it is non-null and non-empty, otherwise supportContactNumber,
        // which may itself be null. Example: an empty supportPhone with a set contact number
        // yields the contact number.
        return supportPhone != null && !supportPhone.isEmpty() ? supportPhone : supportContactNumber;
    }
}
