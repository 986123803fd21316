/*
 * Receives the Facebook login result for FriendsActivity1. An error or a cancellation shows a long
 * toast. A successful login fires an asynchronous Graph request on "me" for the friends field,
 * whose reply goes to FriendsGraphCallback.
 */
package com.valmerix.activity;

import android.widget.Toast;
import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class FriendsLoginCallback implements FacebookCallback
{
    public final FriendsActivity1 activity;

    public FriendsLoginCallback(FriendsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(FacebookException exception) {
        Toast.makeText(activity, "Login unsuccessful!", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCancel() {
        Toast.makeText(activity, "Login failed!", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(Object result) {
        // The raw FacebookCallback type hands over an Object, so the result is cast to
        // LoginResult.
        LoginResult loginResult = (LoginResult) result;
        FriendsGraphCallback callback = new FriendsGraphCallback(this);
        // The request uses the access token from the fresh login. Its null parameters are replaced
        // on the next line by a Bundle that requests only the friends field.
        GraphRequest request = new GraphRequest(loginResult.getAccessToken(), "me", null, null, callback);
        Bundle fields = new Bundle(); fields.putString("fields", "friends"); request.setParameters(fields);
        request.executeAsync();
    }
}
