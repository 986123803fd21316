/*
 * Receives a list from an RxJava stream, turns it into JSON with Gson and stores it in the slider
 * activity's preferences under "course_completion_perc". Subscribe, error and complete events do
 * nothing, so a failed stream leaves the stored value as it was.
 */
package com.valmerix.signin_signup.ui;

import com.google.gson.Gson;

import java.util.ArrayList;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CompletionPercentObserver implements Observer<ArrayList<?>> {
	public final SliderActivity activity;

	public CompletionPercentObserver(SliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubscribe(@NonNull Disposable d) {

	}

	@Override
	public void onNext(@NonNull ArrayList<?> details) {
		String str = new Gson().toJson(details);
		activity.preferences.edit().putString("course_completion_perc", str).apply();
	}

	@Override
	public void onError(@NonNull Throwable e) {
	}

	@Override
	public void onComplete() {
	}
}
