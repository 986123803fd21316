/*
 * Shows a user's profile for the id passed in the "user_id" intent extra. onCreate reads the
 * extras and the saved category, wires the back, follow, membership and level controls plus
 * per-page analytics, then starts up to two requests: basic counts when the network is up, and
 * user info when the id parses to a positive int. Each request logs a "NewProfileActivity"
 * analytics event and hands the activity to its Retrofit callback. otherUser and learningMinutes
 * are public fields that this class only reads. onNewIntent reloads the screen in place for a new
 * id.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityNewProfileBinding;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.LocaleHelper;
import com.valmerix.util.PhoneNumberPopup;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.truecaller.android.sdk.oAuth.TcSdk;

import java.text.DecimalFormat;

public class NewProfileActivity extends BaseActivity {

    public ActivityNewProfileBinding binding;
    public UserProfile currentUser;
    public UserProfile otherUser;
    public UserCacheManager userCacheManager;
    public String userId;
    public String sourceUrl;
    public SharedPreferences preferences;
    public String categoryId;
    public String categoryName;
    public boolean shouldRefresh = true;
    public ImageView moreButton;
    public boolean isRequestInProgress = false;
    /**
     * Parsed with Long.parseLong when the level screen opens, so it must hold a whole number;
     * while it is still "0" the level screen receives 0 minutes.
     */
    public String learningMinutes = "0";
    public String profileUserName;
    public FirebaseAnalytics firebaseAnalytics;
    public int retryCount = 0;
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Puts the placeholder into its loading state (message and spinning wheel shown, no-internet
     * layout hidden) before the request starts. Each add call passes the value first and the
     * parameter name second. The cached user id is sent as the token, together with the viewed
     * userId and sourceUrl. ProfileInfoResolver receives the activity twice and the parameters as
     * a string.
     */
    public final void loadUserInfo() {
        binding.placeholder.rootScrollView.setVisibility(View.VISIBLE);
        binding.placeholder.placeholderText.setText(CommonUtil.Companion.getLoadingMessage(this));
        ((com.valmerix.util.ProgressWheel) binding.placeholder.progressWheel).startSpinning();
        binding.placeholder.progressWheel.setVisibility(View.VISIBLE);
        binding.placeholder.noInternetLayout.setVisibility(View.GONE);
        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(userId, "userid")
                .add(userCacheManager.getUserId(), "token")
                .add(sourceUrl, "sourceUrl")
                .build();
        String apiName = "getUserInfo";
        String userToken = userCacheManager.getUserId();
        // The same pattern of api name plus the viewer's long id logged under "NewProfileActivity"
        // runs before each request in this class.
        Bundle params = new Bundle();
        params.putString("apiname", apiName);
        params.putString("useridd",""+ userCacheManager.getUserLongId());
        firebaseAnalytics.logEvent("NewProfileActivity", params);
        RestClient.getApiService()
                .getUserInfo(commonParams.getMap())
                .enqueue(new ProfileInfoResolver(this, this,commonParams.toString()));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context is wrapped before super, so resources and strings resolve in the saved
        // language rather than the system one.
        super.attachBaseContext(LocaleHelper.wrapWithSavedLanguage(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 goes to the Truecaller SDK; any other result reaches only the
        // superclass.
        if (requestCode == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CommonUtil.Companion.prepareActivity(this);
        userCacheManager = new UserCacheManager(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        currentUser = userCacheManager.getUserData();
        // A missing extras bundle gives an empty id, and with an empty id onCreate does not load
        // the profile.
        userId = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("user_id", "");
        sourceUrl = getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("sourceUrl", "");
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both default to "0" when nothing is saved; they are only forwarded to the payment
        // screen.
        categoryId = preferences.getString("catId", "0");
        categoryName = preferences.getString("catName", "0");
        ImageView backButton = findViewById(R.id.ivBackButton);
        moreButton = findViewById(R.id.ivMore);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

                // The viewer's own profile is detected by comparing userId with the cached user's
                // numeric id, ignoring case. For example, a cached id of 42 with userId "42"
                // counts as own, and only page 0 logs an event. For other profiles pages 0 and 1
                // log. Nothing is logged when there is no cached user, its id is 0 or less, or
                // userId is empty.
                if(currentUser != null && currentUser.getUserId() > 0 && !TextUtils.isEmpty(userId) &&
                        userId.equalsIgnoreCase(String.valueOf(currentUser.getUserId()))) {
                    // Current user
                    if(i==0){
                        firebaseAnalytics.logEvent("My_Profile_Analysis_Click", null);
                    }

                } else if(currentUser != null && currentUser.getUserId() > 0 && !TextUtils.isEmpty(userId) &&
                        !userId.equalsIgnoreCase(String.valueOf(currentUser.getUserId()))) {
                    // Other user
                    if (i == 0) {
                        firebaseAnalytics.logEvent("Other_Profile_Comparison_Click", null);
                    } else if(i == 1) {
                        firebaseAnalytics.logEvent("Other_Profile_Timeline_Click", null);
                    }

                }

            }
        });

        moreButton.setVisibility(View.VISIBLE);
        moreButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_dotss_hollow, null));

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("OtherProfile_follow_btn_click", null);
                // The cached user is read again at click time, so a verification finished after
                // onCreate is taken into account. This local variable hides the field of the same
                // name.
                UserProfile currentUser = userCacheManager.getUserData();
                // Following needs both a loaded otherUser and a verified viewer. In every other
                // case the phone verification popup is shown and no request is sent.
                if(otherUser != null && currentUser != null && currentUser.isVerified()){
                    CommonParams commonParams = new CommonParams.Builder()
                            .add("YOUR_API_KEY", "apiKey")
                            .add(userCacheManager.getToken(), "token")
                            .add(userId, "PeopleUserId").build();
                    String apiName = "followUnFollow";
                    Bundle params = new Bundle();
                    params.putString("apiname", apiName);
                    params.putString("useridd",""+ userCacheManager.getUserLongId());
                    firebaseAnalytics.logEvent("NewProfileActivity", params);
                    RestClient.getApiService().followUnFollow(commonParams.getMap())
                            .enqueue(new FollowUnFollowCallback(NewProfileActivity.this, NewProfileActivity.this, commonParams.toString()));
                } else {
                    PhoneNumberPopup.showPhoneVerificationPopup(NewProfileActivity.this, "");
                }
            }
        });

        binding.infinityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the payment screen with the saved category, course id "0" and a fixed
                // source label, after logging the payment source.
                CommonUtil.Companion.logPaymentSource(NewProfileActivity.this, "Other Profile Infinity Text");

                Bundle bundle = new Bundle();
                bundle.putString("catId", categoryId);
                bundle.putString("catName", categoryName);
                bundle.putString("courseId", "0");
                bundle.putString("source", "Other User Profile");
                bundle.putString("ad_text", getString(R.string.valmerix_infinity_member));
                Intent intent = new Intent(NewProfileActivity.this, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                firebaseAnalytics.logEvent("OtherProfile_infinity_user_text", null);
            }
        });

        binding.levelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("OtherProfile_level_click", null);
                Intent intent = new Intent(NewProfileActivity.this, LevelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                // isSubscribed stays false while otherUser is null.
                bundle.putBoolean("isSubscribed", otherUser != null && otherUser.isSubscribed());
                bundle.putBoolean("isFromOtherProfile", true);
                bundle.putLong("LearningMinutes", Long.parseLong(learningMinutes));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The counts request depends only on connectivity, not on the id check below, so it also
        // runs for an empty or non-positive userId.
        if(CommonUtil.Companion.isNetworkAvailable(this)){
            CommonParams commonParams = new CommonParams.Builder()
                    .add("YOUR_API_KEY", "apiKey")
                    .add(userId, "userId")
                    .add(userCacheManager.getUserId(), "token")
                    .build();
            String apiName = "getOtherProfileBasicCounts";
            Bundle params = new Bundle();
            params.putString("apiname", apiName);
            params.putString("useridd",""+ userCacheManager.getUserLongId());
            firebaseAnalytics.logEvent("NewProfileActivity", params);
            RestClient.getApiService().getOtherProfileBasicCounts(commonParams.getMap())
                    .enqueue(new ProfileCountsResolver(NewProfileActivity.this, NewProfileActivity.this,commonParams.toString()));
        }
        if(!TextUtils.isEmpty(userId)){
            int userIdInt = 0;

            // Non-numeric text such as "abc", or a value beyond int range such as "2147483648",
            // throws here and leaves userIdInt at 0, which leads to the deleted/blocked dialog.
            try {
                userIdInt = Integer.parseInt(userId);
            } catch (Exception ignored) {}

            // An id that is not a positive number belongs to a deleted or blocked user
            if(userIdInt>0){
                loadUserInfo();
            } else {
                // Confirming the dialog closes the screen. An empty userId reaches neither branch,
                // so the screen stays without loading user info.
                new MessageDialog(this).showDialog(null,
                        "This user has been deleted/blocked", getString(R.string.okay), false, new MessageDialog.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Any progress dialog shown through ProgressDialogHelper is hidden before the activity is
        // torn down.
        ProgressDialogHelper.hide();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only userId is replaced; sourceUrl keeps its value from the first intent. Unlike
        // onCreate there is no positive-number check here, so any non-empty id triggers a load.
        userId = intent.getExtras() == null ? "" : intent.getExtras().getString("user_id", "");
        if(!TextUtils.isEmpty(userId)){
            loadUserInfo();
        }
        // Called last so that later getIntent calls return the new intent.
        setIntent(intent);
    }

}
