/*
 * Handles the reply to the signup call made from the join-course screen. Errors split by status:
 * 402 hides the content behind a two-button dialog, 400 shows a one-button message, and any other
 * status clears the signed-up flag and may schedule a delayed retry. Success records signup facts
 * in preferences. For a valid user id it then starts the session, loads categories, caches the
 * profile and syncs the token, and a complete profile moves on to the home screen and any saved
 * deep link.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.valmerix.R;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.adapter.CategorySelection;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SignupResolver extends ResponseResolver<UserProfile> {
    /**
     * The join screen whose handler, flags, retry count, preferences and binding this resolver
     * reads and changes.
     */
    public final JoinNewCourseActivity joinActivity;

    public SignupResolver(JoinNewCourseActivity joinNewCourseActivity, Activity activity, String str) {
        super(activity, "Signup", str);
        this.joinActivity = joinNewCourseActivity;
    }

    @Override
    public final void onError(APIError error) {
        int status = error.status();
        JoinNewCourseActivity joinNewCourseActivity = this.joinActivity;
        // A 402 waits on the user's choice, so the content is hidden and the dialog's buttons are
        // left to SignupLimitDialogListener.
        if (status == 402) {
            joinNewCourseActivity.binding.layoutContent.setVisibility(8);
            new DoubleButtonDialog(this.joinActivity).showDoubleDialog(this.joinActivity.getString(R.string.error), error.message(), this.joinActivity.getString(R.string.okay), this.joinActivity.getString(R.string.cancel), false, new SignupLimitDialogListener(this));
        } else if (error.status() == 400) {
            new MessageDialog(this.joinActivity).showDialog(this.joinActivity.getString(R.string.error), error.message(), this.joinActivity.getString(R.string.okay), false, new SignupErrorDialogListener(this));
        } else {
            // retryCount is kept on the activity, not in this resolver, and this class never
            // resets it.
            joinNewCourseActivity.isSignedUp = false;
            int attempt = joinNewCourseActivity.retryCount + 1;
            joinNewCourseActivity.retryCount = attempt;
            // Retry up to four times with a growing delay
            if (attempt <= 4) {
                // Delay by attempt: the first waits 2 s, the second 5 s, the third and fourth 15
                // s; from the fifth failure nothing is scheduled.
                int delayMillis = 15000;
                if (attempt == 1) {
                    delayMillis = 2000;
                } else if (attempt == 2) {
                    delayMillis = 5000;
                }
                joinNewCourseActivity.handler.postDelayed(new SignupRetryRunnable(this), (long) delayMillis);
            }
        }
    }

    @Override
    public void success(UserProfile userProfile) {
        // Progress is closed before any check, so neither the warning dialog nor the home screen
        // appears over it.
        if (ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.dismiss();
        }
        this.joinActivity.isSignedUp = true;
        this.joinActivity.binding.layoutContent.setVisibility(0);
        // Signup time, the account counter and the new-account flag are saved even when the user
        // id below turns out invalid.
        this.joinActivity.prefs.edit().putString("accountRegisteredTime", new SimpleDateFormat("MM/dd/yyyy").format((Calendar.getInstance()).getTime())).apply();
        // If accounts_created is absent it reads 0 and is stored as 1; each success adds one.
        this.joinActivity.prefs.edit().putInt("accounts_created", this.joinActivity.prefs.getInt("accounts_created", 0) + 1).apply();
        this.joinActivity.prefs.edit().putBoolean("new_account", true).apply();
        // A null profile or a user id of zero or less shows the credentials warning and stops
        // before any session work.
        if (userProfile == null || userProfile.getUserId() <= 0) {
            new MessageDialog(this.joinActivity).showDialog(this.joinActivity.getString(R.string.warning), this.joinActivity.getString(R.string.error_credentials), this.joinActivity.getString(R.string.okay), false, new SignupCredentialsDialogListener(this));
            return;
        }
        this.joinActivity.firebaseAnalytics.logEvent("SignUp_signup_successful", null);
        CommonUtil.Companion.getClass();
        CommonUtil.Companion.initUserSession(this.joinActivity);
        String token = userProfile.getToken();
        // The view model is scoped to the join activity, and TabModelObserver gets both the view
        // model and the signup token when categories arrive.
        DiscussTabViewModel discussTabViewModel = new ViewModelProvider(this.joinActivity).get(DiscussTabViewModel.class);
        discussTabViewModel.loadCategories("ExploreScreenCategories");
        discussTabViewModel.getCategories().observe(this.joinActivity, new TabModelObserver(this.joinActivity, discussTabViewModel, token));
        UserCacheManager.Companion.getInstance(this.joinActivity).saveUserData(userProfile);
        // The token is synced only when online; offline the profile is still cached above.
        if (CommonUtil.Companion.isNetworkConnected(this.joinActivity)) {
            CommonUtil.Companion.syncUserToken(this.joinActivity, userProfile.getToken());
        }
        this.joinActivity.prefs.edit().putString("infinity_device_limit", "").apply();
        // With an incomplete profile the method ends here and the join screen stays open.
        if (userProfile.isProfileComplete()) {
            if (ProgressDialogHelper.isShowing()) {
                ProgressDialogHelper.dismiss();
            }
            // Resets the shared category selection to the first item before the home screen
            // starts.
            CategorySelection.setSelectedPosition(0);
            this.joinActivity.finish();
            this.joinActivity.prefs.edit().putBoolean("ISEXPLORE_API_CALL", false).apply();
            Intent intent = new Intent(this.joinActivity, HomeActivity.class);
            intent.setFlags(335577088);
            this.joinActivity.startActivity(intent);
            // The saved deep link is opened after the home screen is started, and its preference
            // key is then removed.
            if (!TextUtils.isEmpty(this.joinActivity.clickedLink)) {
                CommonUtil.Companion.openDeepLink(Uri.parse(this.joinActivity.clickedLink), this.joinActivity, "Explore Course");
                this.joinActivity.prefs.edit().remove("clicked_link").apply();
            }
        }
    }

    // ---- What a retry (SignupRetryRunnable) sends again ----
    public String loginId = "", loginType = "", referralCode = "";

    /**
     * Delegates to the three-argument constructor, then replaces the empty default credentials.
     */
    public SignupResolver(JoinNewCourseActivity joinNewCourseActivity, Activity activity, String str,
                          String loginId, String loginType, String referralCode) {
        this(joinNewCourseActivity, activity, str);
        this.loginId = loginId;
        this.loginType = loginType;
        this.referralCode = referralCode;
    }
}
