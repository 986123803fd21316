/*
 * Handles the "GetUserInfo" response for SubscriptionPaymentActivity_Depricated. It may clear
 * subscription and purchase data, adds the screen's category, logs an analytics event and
 * publishes the profile through userLiveData. A null user or a failure changes nothing.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver3 extends ResponseResolver<UserProfile> {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final boolean forceRefresh, checkSubscription;

    public UserInfoResolver3(SubscriptionPaymentActivity_Depricated activity,
                             Activity context, String logTag,
                             boolean forceRefresh, boolean checkSubscription) {
        super(context, "GetUserInfo", logTag);
        this.activity = activity;
        this.forceRefresh = forceRefresh;
        this.checkSubscription = checkSubscription;
    }

    @Override
    public void success(UserProfile user) {
        if (user != null) {
            // Clearing happens only for an unsubscribed user when forceRefresh is true or
            // checkSubscription is false. With forceRefresh false and checkSubscription true, the
            // data is kept.
            if ((forceRefresh || !checkSubscription) && !user.isSubscribed()) {
                user.resetSubscription();
                user.resetPurchases();
            }
            if (!TextUtils.isEmpty(activity.categoryId)) {
                // categoryId must parse as a long, or Long.valueOf throws. The item is added only
                // when the category list exists.
                CategoryItem categoryItem = new CategoryItem(Long.valueOf(activity.categoryId));
                if (user.getCategories() != null) {
                    user.getCategories().add(categoryItem);
                }
            }
            activity.firebaseAnalytics.logEvent("banner_list_api_hit", null);
            activity.userLiveData.setValue(user);
        }
    }

    @Override
    public void onError(APIError error) {}
}
