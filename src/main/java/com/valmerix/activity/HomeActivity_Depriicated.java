package com.valmerix.activity;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.util.UserCacheManager;

import java.text.DecimalFormat;

/**
 * The former home screen. Nothing starts it any more (home.HomeActivity took its place); the
 * listeners and resolvers written for it still read these members.
 */
public class HomeActivity_Depriicated extends BaseActivity {
    public FirebaseAnalytics firebaseAnalytics;
    public SharedPreferences appPrefs;
    public UserCacheManager userCacheManager;
    public Dialog alertDialog;
    public Dialog changeExamDialog;
    public Dialog loadingDialog;
    public String paymentRef = "";
    public String categoryName = "";
    public String categoryId = "";
    public String authToken = "";
    public String pendingSource = "";
    public String bundleTitle = "";
    public int pendingTabIndex;
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
}
