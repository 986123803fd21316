package com.valmerix.leaderboardgroupchat;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.ClassDetails;
import com.valmerix.util.UserCacheManager;

/** Holds the class group's details for the group screen; ClassDetailCallback posts them. */
public final class LeaderBoardGroupViewModel extends AndroidViewModel {
    public UserCacheManager userCacheManager;
    public final MutableLiveData<ClassDetails> classLiveData = new MutableLiveData<>();

    public LeaderBoardGroupViewModel(Application app) {
        super(app);
    }
}
