/*
 * Each value emitted to this observer is treated as an ArrayList, serialized to JSON with Gson,
 * and stored in the activity's preferences under "course_completion_perc", replacing the previous
 * value. Subscribe, error and complete events do nothing.
 */
package com.valmerix.activity;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class CourseCompletionObserver implements Observer {
    public final OTPInputActivity activity;

    public CourseCompletionObserver(OTPInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(Object obj) {
        // Any emitted value that is not an ArrayList makes this cast throw a ClassCastException.
        ArrayList arrayList = (ArrayList) obj;
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        activity.preferences.edit().putString("course_completion_perc", json).apply();
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
