package com.valmerix.activity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * The Graph "me?fields=friends" answer after a Facebook login on the friends screen: the friends
 * part is uploaded as the user's contacts; an error or a missing friends field uploads nothing.
 */
public final class FriendsGraphCallback implements GraphRequest.Callback {
    public final FriendsLoginCallback loginCallback;

    public FriendsGraphCallback(FriendsLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (response == null || response.getError() != null) return;
        JSONObject me = response.getJSONObject();
        if (me == null) return;
        JSONObject friends = me.optJSONObject("friends");
        if (friends == null) return;
        FriendsActivity1 activity = loginCallback.activity;
        activity.contactsData = friends.toString();
        FriendsActivity1.uploadFacebookContacts(activity, activity.contactsData);
    }
}
