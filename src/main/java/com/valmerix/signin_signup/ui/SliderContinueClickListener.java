/*
 * Click handler that continues the sign-in as the given user from the slider screen. It saves the
 * user through the shared cache manager and clears the session cache. It then opens course
 * selection with the activity's first name when the profile is incomplete, or otherwise the home
 * screen and any stored deep link. The slider activity finishes in both cases.
 */
package com.valmerix.signin_signup.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;


import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class SliderContinueClickListener implements View.OnClickListener {
    public final SliderContinueCallback owner;
    public final UserProfile user;

    public SliderContinueClickListener(SliderContinueCallback owner, UserProfile user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View it) {
        SliderActivity owner = this.owner.activity;
        UserCacheManager manager = UserCacheManager.Companion.getInstance(owner);
        manager.saveUserData(user);
        CommonUtil.Companion.clearSessionCache(this.owner.activity);
        if (!user.isProfileComplete()) {
            Intent intent2 = new Intent(owner, JoinNewCourseActivity.class);
            // firstName is read from the activity, not from this user, so it holds whatever was
            // last set there.
            intent2.putExtra("first_name", owner.firstName);
            owner.startActivity(intent2);
        } else {
            owner.startActivity(new Intent(owner, HomeActivity.class));
            // The deep link is handled after home is started, then removed from preferences so it
            // is not replayed.
            if (!TextUtils.isEmpty(owner.clickedLink)) {
                Uri uri = Uri.parse(owner.clickedLink);
                CommonUtil.Companion.handleDeepLink(uri, owner, "");
                owner.preferences.edit().remove("clicked_link").apply();
            }
        }
        owner.finish();
    }
}
