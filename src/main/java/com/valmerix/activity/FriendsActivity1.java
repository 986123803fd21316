/*
 * Opens a friend-finding screen that starts a Facebook login for the user_friends permission as
 * soon as it is created, by clicking its own Facebook button. The click registers this activity in
 * the static FacebookHelper.activity, logs out any current session, then requests login and
 * attaches a FriendsLoginCallback to the CallbackManager in facebookLoginManager. onDestroy clears
 * the static slot only if it still points here. uploadFacebookContacts is the static step that
 * sends a contacts string to the server with the user's token.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.FacebookHelper;
import com.valmerix.util.UserCacheManager;
import com.facebook.AccessToken;

import java.util.Collections;
import java.util.Date;

public class FriendsActivity1 extends BaseActivity implements View.OnClickListener {
    public TextView facebookButton;
    public com.facebook.CallbackManager facebookLoginManager;
    public UserCacheManager userCacheManager;
    public String contactsData;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setup(this);
        setContentView(R.layout.activity_friends1);

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.find_frnds);
        ImageView ivBack = findViewById(R.id.ivBackButton);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userCacheManager = new UserCacheManager(this);


        facebookLoginManager = com.facebook.CallbackManager.Factory.create();
        facebookButton = (TextView) findViewById(R.id.tvFacebookButton);
        facebookButton.setOnClickListener(this);

        // performClick runs onClick at once, after userCacheManager and facebookLoginManager have
        // been created, both of which the login and upload rely on.
        facebookButton.performClick();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Comparing before clearing keeps a newer instance's registration if one has replaced this
        // one.
        if (FacebookHelper.activity == this) {
            FacebookHelper.activity = null;
        }
        super.onDestroy();
    }

    /**
     * Reads activity.userCacheManager, so the activity's onCreate must already have run; the
     * response goes to a FacebookContactsCallback given the activity and the request's string
     * form.
     */
    public static void uploadFacebookContacts(FriendsActivity1 activity, final String contacts) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.putParam(activity.userCacheManager.getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(contacts, "contacts");
        CommonParams params = new CommonParams(builder);

        RestClient.getApiService().saveFacebookContacts(params.getMap())
                .enqueue(new FacebookContactsCallback(activity, activity, params.toString()));
    }

    @Override
    public void onClick(View v) {
        // Only the Facebook button is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.tvFacebookButton) {
            FacebookHelper.activity = FriendsActivity1.this;
                // When the SDK is unavailable, the click only sets FacebookHelper.activity and
                // starts no login.
                if (FacebookHelper.sdk.isAvailable()) {
                Date tokenDate = AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getExpires() : null;
                    // a previous Facebook session is logged out first
                    if (AccessToken.getCurrentAccessToken() != null) {
                    com.facebook.login.LoginManager.getInstance().logOut();
                }
                try {
                    com.facebook.login.LoginManager loginManager = com.facebook.login.LoginManager.getInstance();
                    // Login is requested before the callback is registered; both steps sit inside
                    // the try, so an exception from either is caught and shown as a toast.
                    loginManager.logInWithReadPermissions(FriendsActivity1.this, Collections.singletonList("user_friends"));
                    loginManager.registerCallback(facebookLoginManager, new FriendsLoginCallback(FriendsActivity1.this));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FriendsActivity1.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
