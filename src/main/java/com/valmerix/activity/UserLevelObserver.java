package com.valmerix.activity;

import android.view.View;

import com.valmerix.datamodels.LevelDetails;
import com.valmerix.datamodels.UserProfile;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The user's level, fetched when the chat screen had none cached: it is cached ("content" in the
 * user_level prefs) and the chat opens as for a cached level: below level 8 the discussion limit
 * shows, else the history loads once the phone is verified.
 */
public final class UserLevelObserver implements Observer<LevelDetails> {
    public final ContactChatActivity activity;

    public UserLevelObserver(ContactChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(LevelDetails levelDetails) {
        if (levelDetails == null || activity.isFinishing()) return;
        activity.contentLevel = levelDetails.content;
        activity.userLevelPrefs.edit().putInt("content", levelDetails.content).apply();
        UserProfile userData = activity.userCache.getUserData();
        if (activity.contentLevel < 8) {
            activity.discussLimitLayout.setVisibility(View.VISIBLE);
        } else if (userData != null && userData.isPhoneVerified()) {
            activity.discussLimitLayout.setVisibility(View.GONE);
            activity.loadPage(ContactChatActivity.initialPage + 1);
        } else {
            activity.showPhoneVerificationDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
