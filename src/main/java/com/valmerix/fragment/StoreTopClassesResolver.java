/*
 * Handles the top classes reply for StoreFragment and acts only while the fragment is attached.
 * Both paths pass the result on to TopEducatorsObserver. A failure hides the top classes title and
 * list. A success hides the whole section when the list is empty, records the request time when it
 * is not, and caches the list as JSON under "top_classes" either way.
 */
package com.valmerix.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;

import java.util.Objects;

import java.util.ArrayList;

public final class StoreTopClassesResolver extends ResponseResolver<ArrayList<Course>> {

    public final StoreFragment fragment;

    public StoreTopClassesResolver(StoreFragment storeFragment, FragmentActivity fragmentActivity, String string) {
        super(fragmentActivity, "TopClasses", string);
        this.fragment = storeFragment;
    }

    @Override
    public final void onError(APIError aPIError) {
        StoreFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            fragment.binding.topClassesTitle.setVisibility(8);
            fragment.binding.topClassesList.setVisibility(8);
            // The failure goes to the top-courses observer too, which hides the top courses and
            // then requests the top educators.
            new TopEducatorsObserver(fragment).onError(new Exception(aPIError.getErrorMessage()));
        }
    }

    @Override
    public void success(ArrayList<Course> arrayList) {
        StoreFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            Objects.toString(arrayList);
            // The top courses, then (its onComplete) the top educators under them, empty or not.
            Observable.just(arrayList).subscribe(new TopEducatorsObserver(fragment));
            // The time is saved only for a non-empty list, so an empty reply leaves
            // store_api_hit_date untouched.
            if (arrayList.size() == 0) {
                fragment.binding.topClassesTitle.setVisibility(8);
                fragment.binding.topClassesList.setVisibility(8);
                fragment.binding.topClassesLayout.setVisibility(8);
            } else {
                fragment.prefs.edit().putLong("store_api_hit_date", System.currentTimeMillis()).apply();
            }
            Context context = fragment.context;
            // The cache is written even for an empty list, which Gson writes as "[]".
            String json = new Gson().toJson(arrayList);
            CommonUtil.Companion.saveToCache(context, "top_classes", json);
        }
    }
}
