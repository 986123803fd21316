/*
 * Takes the user-info response for LearnFragment. Any non-null profile is cached through the
 * fragment's userCache. When the profile reports a subscription, the fragment is flagged as
 * subscribed with a plan, its promotional and timer layouts are hidden, any infinity countdown is
 * cancelled and the related preference entries are cleared. Errors and non-subscribed profiles
 * change nothing else.
 */
package com.valmerix.fragment;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver extends ResponseResolver<UserProfile> {
    public final LearnFragment fragment;

    public UserInfoResolver(LearnFragment learnFragment, FragmentActivity activity, String str) {
        super(activity, "GetUserInfo", str);
        this.fragment = learnFragment;
    }

    @Override
    public final void onError(APIError aPIError) {
    }

    @Override
    public void success(com.valmerix.datamodels.UserProfile userProfile) {
        if (userProfile != null) {
            this.fragment.userCache.saveUserData(userProfile);
            boolean isSubscribed = userProfile.isSubscribed();
            if (isSubscribed) {
                // Subscribed users get no plan, offer or infinity banners
                this.fragment.isSubscribed = true;
                this.fragment.hasPlan = true;
                ((CardView) this.fragment.binding.planLayout.cardView).setVisibility(8);
                this.fragment.binding.upgradeLayout.setVisibility(8);
                this.fragment.binding.infinityLayout.root.setVisibility(8);
                this.fragment.binding.offerLayout.root.setVisibility(8);
                this.fragment.binding.promoLayout.root.setVisibility(8);
                ((CardView) this.fragment.binding.subscriptionLayout.cardView).setVisibility(8);
                RelativeLayout relativeLayout = (RelativeLayout) this.fragment.binding.planLayout.relativeLayout;
                relativeLayout.setVisibility(8);
                // The countdown may never have been started, so it is cancelled only if it exists.
                if (this.fragment.infinityTimer != null) {
                    this.fragment.infinityTimer.cancel();
                }
                // commit writes the removals synchronously, while apply queues the flag write in
                // the background. Each call opens its own editor, so the three changes are saved
                // as separate writes.
                this.fragment.prefs.edit().remove("infinity_end_date").commit();
                this.fragment.binding.infinityTimerLayout.setVisibility(8);
                this.fragment.prefs.edit().putBoolean("BANNER_VISIBLE_ON_LEARN", false).apply();
                this.fragment.prefs.edit().remove("banner_data").commit();
                this.fragment.binding.testSeriesLayout.container.setVisibility(8);
            }
        }
    }
}
