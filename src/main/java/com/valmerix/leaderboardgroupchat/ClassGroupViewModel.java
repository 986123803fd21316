/*
 * Holds one LiveData per class-group action for a screen to observe. removeUsersFromGroup builds a
 * parameter map, sends the removal request and returns removeUsersResult at once, passing this
 * view model to RemoveClassUsersCallback. The other LiveData fields are only created in this code.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassGroupUsers;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class ClassGroupViewModel extends AndroidViewModel {
	public UserCacheManager userCacheManager;
	public final MutableLiveData<ClassGroupUsers> groupUsersResult = new MutableLiveData<>();
	public final MutableLiveData<ApiResponse> addAdminResult;
	public final MutableLiveData<ApiResponse> removeUsersResult;
	public final MutableLiveData<ApiResponse> messageLiveData;
	public final MutableLiveData<ApiResponse> unblockResult;
	public final MutableLiveData<ApiResponse> deleteGroupResult;
	public final MutableLiveData<ApiResponse> leaveGroupResult;

	public final MutableLiveData removeUsersFromGroup(int groupId, Activity activity, String classUserType, long userId) {
		// Recreated on each call from the given activity, and the token sent is read from it.
		this.userCacheManager = new UserCacheManager(activity);
		CommonParams.Builder builder = new CommonParams.Builder();
		builder.putParam("YOUR_API_KEY", "apiKey");
		builder.putParam(this.userCacheManager.getToken(), "token");
		// The group id is sent under the key classId.
		builder.putParam(groupId, "classId");
		builder.putParam(userId, "userId");
		builder.putParam(classUserType, "classUserType");
		CommonParams commonParams = new CommonParams(builder);
		RestClient.getApiService().removeUsersFromClassGroup(commonParams.getMap()).enqueue(new RemoveClassUsersCallback(this, activity, commonParams.toString()));
		// The same LiveData instance comes back on every call, before the request has finished, so
		// callers observe it for the outcome.
		return this.removeUsersResult;
	}

	public ClassGroupViewModel(Application app) {
		super(app);
		new MutableLiveData<>();
		this.addAdminResult = new MutableLiveData<>();
		this.removeUsersResult = new MutableLiveData<>();
		this.messageLiveData = new MutableLiveData<>();
		this.unblockResult = new MutableLiveData<>();
		this.deleteGroupResult = new MutableLiveData<>();
		this.leaveGroupResult = new MutableLiveData<>();
	}
}
