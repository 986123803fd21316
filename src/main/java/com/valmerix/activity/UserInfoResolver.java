/*
 * Handles the GetUserInfo reply for a subscription payment screen and publishes the profile
 * through the screen's userInfoLiveData. Before posting, a category item built from the screen's
 * catId, when set, is appended to the profile's category items, and the banner_list_api_hit
 * preference is removed. A null profile or an error changes nothing.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;


import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver extends ResponseResolver<UserProfile> {
    public final SubscriptionPaymentBaseClass paymentBase;
    public final boolean forceRefresh;
    public final boolean checkSubscription;
    public UserInfoResolver(SubscriptionPaymentBaseClass paymentBase, Activity a, String method, boolean refresh, boolean check) {
        super(a, "GetUserInfo", method);
        this.paymentBase = paymentBase;
        this.forceRefresh = refresh;
        this.checkSubscription = check;
    }
    @Override
    public void success(UserProfile userProfile) {
        if (userProfile != null) {
            if ((forceRefresh || !checkSubscription) && !userProfile.isSubscribed()) {
                userProfile.getBannerList();
                userProfile.getCategoryList();
            }

            if (!TextUtils.isEmpty(paymentBase.catId)) {
                // catId must be a numeric string: "12" works, while "abc" makes Long.valueOf throw
                // a NumberFormatException.
                CategoryItem item = new CategoryItem(Long.valueOf(paymentBase.catId));
                if (userProfile.getCategoryItems() != null) {
                    // The item is added only when the profile already has a category list; a null
                    // list is left as it is.
                    userProfile.getCategoryItems().add(item);
                }
            }
            paymentBase.defaultPreferences.edit().remove("banner_list_api_hit").apply();

            // postValue hands the profile to observers on the main thread, even when this callback
            // runs on another thread.
            paymentBase.userInfoLiveData.postValue(userProfile);
        }
    }

    @Override
    public final void onError(APIError error) {

    }
}
