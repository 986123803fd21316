/*
 * Receives the user profile for CourseSubFragment and publishes it to the shared user view model.
 * Before publishing, it appends any course id saved by the payment flow to the profile's enrolled
 * courses.
 */
package com.valmerix.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver2 extends ResponseResolver<UserProfile> {
    /**
     * Together with fromLogin, this chooses whether the unverified-profile branch in success runs.
     */
    public final boolean forceUpdate;
    public final CourseSubFragment fragment;
    public final boolean fromLogin;

    public UserInfoResolver2(CourseSubFragment courseSubFragment, FragmentActivity fragmentActivity, String str, boolean z, boolean z2) {
        super(fragmentActivity, "GetUserInfo", str);
        this.fragment = courseSubFragment;
        this.forceUpdate = z;
        this.fromLogin = z2;
    }

    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(UserProfile userProfile) {
        if (userProfile != null) {
            if ((this.forceUpdate || !this.fromLogin) && !userProfile.isVerified()) {
                userProfile.getEmail();
                userProfile.getName();
            }
            CourseSubFragment courseSubFragment2 = this.fragment;
            // A saved "payment_courseid" such as "123" becomes CategoryItem(123L). A non-numeric
            // value makes Long.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(courseSubFragment2.prefs.getString("payment_courseid", ""))) {
                CategoryItem categoryItem = new CategoryItem(Long.valueOf(courseSubFragment2.prefs.getString("payment_courseid", "")));
                // With no enrolled list on the profile, the pending course is not added.
                if (userProfile.getEnrolledCourses() != null) {
                    userProfile.getEnrolledCourses().add(categoryItem);
                }
            }
            // Publishes the possibly extended profile. A null profile is never published.
            courseSubFragment2.userViewModel.setUserProfile(userProfile);
        }
    }
}
