/*
 * Receives the study packages list for StoreFragment and hands it to
 * StoreFragment.setStudyPackages whatever it holds, including null or empty. A non-empty list also
 * records the current time under "study_package_api_hit" and is saved as JSON in LocalCacheStore
 * under "StudyPackages".
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.StudyPackage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sqlite.LocalCacheStore;
import com.valmerix.util.AppReminderUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class StudyPackagesResolver extends ResponseResolver<ArrayList<StudyPackage>> {
    public final StoreFragment fragment;

    public StudyPackagesResolver(StoreFragment fragment, FragmentActivity activity, String type) {
        super(activity, "StudyPackages", type);
        this.fragment = fragment;
    }

    @Override
    public final void onError(APIError e) {
    }

    @Override
    public void success(ArrayList<StudyPackage> res) {
        StoreFragment fragment = this.fragment;
        if (res != null && res.size() != 0) {
            fragment.prefs.edit().putString("study_package_api_hit", AppReminderUtil.currentDateTime()).apply();
            LocalCacheStore.save(fragment.context, "StudyPackages", new Gson().toJson(res));
        }
        StoreFragment.setStudyPackages(fragment, res);
    }
}
