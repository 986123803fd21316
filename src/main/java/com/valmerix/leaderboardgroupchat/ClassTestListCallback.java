/*
 * Network callback for the class test list that hands a successful result to the shared
 * LeaderboardViewModel, so the screen observing testList gets it.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.LeaderboardEntry2;

import java.util.ArrayList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of the class's test list: posted to the view model's testList, which the screen observes. */
public final class ClassTestListCallback extends ResponseResolver<ArrayList<LeaderboardEntry2>> {
    public final LeaderboardViewModel viewModel;

    public ClassTestListCallback(LeaderboardViewModel viewModel, Activity activity, String params) {
        // The request's label and its parameter string go to the base resolver, which receives the
        // answer.
        super(activity, false, true, "getClassTestList", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ArrayList<LeaderboardEntry2> body) {
        // Observers of testList, and of testsData, which is the same object, get this list.
        viewModel.testList.setValue(body);
    }

    /**
     * A failed call leaves testList as it was, so observers are not notified.
     */
    @Override
    public void onError(APIError error) {
    }
}
