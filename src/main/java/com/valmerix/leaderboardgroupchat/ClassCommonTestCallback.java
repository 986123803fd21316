package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.QuizItem2;

import java.util.ArrayList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/** Answer of the tests every member of the class took: posted to the view model's commonTests, which the screen observes. */
public final class ClassCommonTestCallback extends ResponseResolver<ArrayList<QuizItem2>> {
    public final LeaderboardViewModel viewModel;

    public ClassCommonTestCallback(LeaderboardViewModel viewModel, Activity activity, String params) {
        super(activity, false, true, "getClassCommonTest", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ArrayList<QuizItem2> body) {
        viewModel.commonTests.setValue(body);
    }

    @Override
    public void onError(APIError error) {
    }
}
