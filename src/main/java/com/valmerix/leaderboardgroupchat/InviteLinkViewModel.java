/*
 * Lifecycle-surviving holder for the class group's invitation link, filled by InviteLinkCallback.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.InviteLinkResponse;
import com.valmerix.util.UserCacheManager;

/** Holds the class group's invitation link; InviteLinkCallback posts it. */
public final class InviteLinkViewModel extends AndroidViewModel {
    /**
     * Not assigned in this class, so it stays null unless a caller sets it.
     */
    public UserCacheManager userCacheManager;
    /**
     * Final, so observers keep one instance; it is empty until the callback posts.
     */
    public final MutableLiveData<InviteLinkResponse> inviteLinkLiveData = new MutableLiveData<>();

    public InviteLinkViewModel(Application app) {
        super(app);
    }
}
