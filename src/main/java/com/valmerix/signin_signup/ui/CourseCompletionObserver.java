/*
 * Stores the course-completion list returned by a server call as a JSON string in the login
 * screen's shared preferences. Errors and completion are ignored, so a failed call leaves any
 * earlier stored value in place.
 */
package com.valmerix.signin_signup.ui;

import com.google.gson.Gson;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CourseCompletionObserver implements Observer<ArrayList<?>> {
    public final LoginActivity activity;

    public CourseCompletionObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(ArrayList<?> result) {
        // Gson serializes the whole list, so an empty list is stored as "[]".
        String coursePerc = new Gson().toJson(result);
        activity.prefs.edit().putString("course_completion_perc", coursePerc).apply();
    }

    @Override
    public void onComplete() {
    }
}
