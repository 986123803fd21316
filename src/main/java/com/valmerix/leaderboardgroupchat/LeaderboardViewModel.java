package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.datamodels.QuizItem2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * The class leaderboard's tests: the tests every member took (commonTests), the class's test list
 * (testList) and one test's results table (detailsLiveData).
 */
public final class LeaderboardViewModel extends AndroidViewModel {
    public UserCacheManager userCacheManager;
    public final MutableLiveData<ArrayList<QuizItem2>> commonTests = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<com.valmerix.datamodels.LeaderboardEntry2>> testList = new MutableLiveData<>();
    public final MutableLiveData<ClassTestDetails> detailsLiveData = new MutableLiveData<>();

    public LeaderboardViewModel(Application app) {
        super(app);
    }

    /** Loads the results of one class test; the answer arrives through detailsLiveData. */
    public final void getClassTestDetails(int classId, Activity activity, String testGuid) {
        userCacheManager = new UserCacheManager(activity);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(userCacheManager.getToken(), "token");
        builder.putParam(classId, "classId");
        builder.putParam(testGuid, "testGuid");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getClassTestDetails(params.getMap()).enqueue(
                new ResponseResolver<ClassTestDetails>(activity, "getClassTestDetails", params.toString()) {
                    @Override
                    public void success(ClassTestDetails body) {
                        detailsLiveData.setValue(body);
                    }

                    @Override
                    public void onError(APIError error) {
                    }
                });
    }

    /** The test results table, under the name the table's observer uses. */
    public MutableLiveData<ClassTestDetails> getLiveData() {
        return detailsLiveData;
    }

    /** The test list under the name the leaderboard's one-shot observer removes itself from. */
    public final MutableLiveData<ArrayList<com.valmerix.datamodels.LeaderboardEntry2>> testsData = testList;
}
