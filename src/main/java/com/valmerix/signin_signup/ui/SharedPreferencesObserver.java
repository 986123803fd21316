/*
 * Observer that copies the server's stored preferences into local ones. The message string is
 * parsed as a JSON object, and each entry is written with a setter chosen by its Java value type,
 * all in one editor that is applied at the end.
 */
package com.valmerix.signin_signup.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Restores the preferences the server keeps for the user after a sign-in: the answer's message is
 * a JSON object whose entries are written into the default preferences. Errors leave them as they
 * are.
 */
public final class SharedPreferencesObserver implements Observer<ApiResponse> {
    public final Activity activity;

    public SharedPreferencesObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse response) {
        // A null answer or an empty message returns before preferences are opened.
        if (response == null || TextUtils.isEmpty(response.message)) {
            return;
        }
        try {
            JSONObject values = new JSONObject(response.message);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            // Example: {"sound":true,"level":3,"name":"x","ratio":0.5} writes sound as a boolean,
            // level as an int, name as "x" and ratio as the string "0.5". Doubles, nested objects
            // and arrays all fall through to String.valueOf.
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = values.get(key);
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else {
                    editor.putString(key, String.valueOf(value));
                }
            }
            // Nothing is written before this apply, so a JSONException anywhere in the loop leaves
            // every key untouched.
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
