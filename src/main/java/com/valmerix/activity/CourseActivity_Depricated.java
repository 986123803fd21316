/*
 * Shows a course screen and keeps it in step with course data and purchase events. onCreate fills
 * the header from intent extras, watches a CourseChapterViewModel to toggle the no-internet view,
 * and registers three local broadcast receivers. It also posts a short-delayed task that may show
 * an in-app notification and then attaches CourseSubFragment. onNewIntent reloads details for a
 * new courseId and hands them to that fragment. The receivers and onNewIntent share courseId,
 * courseDetails, binding and subFragment, and onDestroy unregisters the receivers.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ViewCleaner;
import com.valmerix.databinding.ActivityCourseBinding;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.fragment.CourseSubFragment;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.CourseChapterViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CourseActivity_Depricated extends InjectableActivity {
    /**
     * Set only by the onNewIntent observer, and cleared to null when that observer gets no data;
     * testAttemptedReceiver reads it.
     */
    public CourseDetailsObject courseDetails;
    /**
     * Defaults to "0" when the extra is missing, but stays null in onCreate if the intent has no
     * extras at all, and is then passed to the ViewModel as null.
     */
    public String courseId;
    /**
     * Recomputed from the user cache each time a purchase broadcast arrives.
     */
    public boolean isEnrolled;
    /**
     * Only set in onNewIntent, where it chooses between loadCourse(false) and showCourseDetails
     * once plan data arrives.
     */
    public boolean isFromLeaveActivity;
    public ActivityCourseBinding binding;
    public UserCacheManager userCacheManager;
    /**
     * Taken from the test-attempted broadcast; -1 when the extra is absent.
     */
    public long viewedContentId;

    /**
     * Built with the activity, so the receivers and the delayed task always refer to the same
     * non-null fragment instance.
     */
    public final CourseSubFragment subFragment = new CourseSubFragment();

    /**
     * Bound to the main looper, so posted work runs on the UI thread where views and fragment
     * transactions may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CourseActivity_Depricated() {
        // Results are discarded.
        new DecimalFormat("#.#");
        new DecimalFormat("##,##,###");
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new Bundle();
        new Bundle();
        new com.payu.payuui.Widget.MonthYearPickerDialog();
    }

    @Override
    public final void onBackPressed() {
        // The superclass back handler runs once per press.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);
        // The binding must be assigned before the receivers are registered below, since every
        // receiver writes to its views.
        binding = ActivityCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);

        userCacheManager = new UserCacheManager(this);

        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getString("sourceUrl", "");
            courseId = getIntent().getExtras().getString("courseId", "0");
            // A missing COURSETYPE extra reads as false and picks the partner label; the tag is
            // set to GONE before either label is chosen.
            boolean hasInfinity = getIntent().getExtras().getBoolean("COURSETYPE");
            binding.tvCourseTypeTag2.setVisibility(View.GONE);
            if (hasInfinity) {
                binding.tvCourseTypeTag2.setText(R.string.infinity_course);
                binding.tvCourseTypeTag2.setTextColor(ContextCompat.getColor(this, R.color.golden_banner));
            } else {
                binding.tvCourseTypeTag2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryOnly));
                binding.tvCourseTypeTag2.setText(R.string.partner_course);
            }

            binding.tvCourseTitle.setText(getIntent().getExtras().getString("TITLE"));

            // The image loads only for a non-empty URL on a live activity; fit() waits for the
            // ImageView to be measured and centerCrop() fills it.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("IMAGE")) && !isFinishing() && !isDestroyed()) {
                RequestCreator request = Picasso.get().load(getIntent().getExtras().getString("IMAGE"));
                request.fit();
                request.centerCrop();
                request.into(binding.ivCourseImage, null);
            }

        }
        // Writes into static AppConstants fields that live for the whole process; a missing key
        // stores null.
        if (getIntent().getExtras() != null) {
            AppConstants.courseImage = getIntent().getExtras().getString("IMAGE");
            AppConstants.courseTitle = getIntent().getExtras().getString("TITLE");
        }
        // The ViewModel is built directly, so each onCreate gets a new one, and observing with
        // this activity delivers updates only while it is started.
        CourseChapterViewModel viewModel = new CourseChapterViewModel(this, courseId);
        viewModel.getCourseDetailsLiveData().observe(this, courseDetailsModel -> {
            // A null model means no data and shows the no-internet view; a model without a plan
            // list leaves that view as it is.
            if (courseDetailsModel == null) {
                binding.noInternet.getRoot().setVisibility(View.VISIBLE);
            } else if (courseDetailsModel.getPlanList() != null) {
                // The no-internet view is hidden once plan data arrives, on every API level.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    binding.noInternet.getRoot().setVisibility(View.GONE);
                } else
                    binding.noInternet.getRoot().setVisibility(View.GONE);
            }
        });

        // A delay of 1 ms moves this work to a later turn of the main loop, after onCreate has
        // returned.
        handler.postDelayed(()-> {

            if (getIntent() != null) {
                Bundle b = getIntent().getExtras();
                // The source is matched without regard to case, and toString lets a value of any
                // type be compared.
                if (b != null && b.get("source") != null && b.get("source").toString().equalsIgnoreCase("Infinity In-App Notifications")) {
                    String notiTitle = b.getString("notiTitle");
                    String notiDes = b.getString("notiDes");
                    String notiNotificationType = b.getString("notificationType");
                    String notiNotificationTypeName = b.getString("notificationTypeName");
                    CommonUtil.Companion.showInfinityNotification(CourseActivity_Depricated.this, notiTitle, notiDes, notiNotificationType, notiNotificationTypeName);
                }
            }

            try {
                FragmentManager fm1 = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fm1.beginTransaction();
                // commitAllowingStateLoss does not throw if the state has already been saved; any
                // other failure is caught and only logged.
                fragmentTransaction.replace(R.id.your_placeholder, subFragment, null);
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1);
        // subFragment is a final field set at construction, so this test always passes and all
        // three receivers are always registered.
        if (subFragment != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(testAttemptedReceiver, new IntentFilter("test_attempted"));
            LocalBroadcastManager.getInstance(this).registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));
            LocalBroadcastManager.getInstance(this).registerReceiver(partnerCoursePurchasedReceiver, new IntentFilter("partner_course_purchased"));
        }
    }

    /**
     * Runs when an existing instance gets a new intent; it reloads the course for that intent's
     * id.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Without extras the id falls back to "0" and isFromLeaveActivity keeps its earlier value.
        if (intent.getExtras() != null) {
            courseId = intent.getExtras().getString("courseId", "0");
            isFromLeaveActivity = intent.getExtras().getBoolean("isFromLeaveActivity", false);
        } else
            courseId = "0";
        if (binding.mScroll != null)
            binding.mScroll.scrollTo(0, 0);

        // Each new intent creates another ViewModel and adds another observer bound to this
        // activity's lifecycle.
        CourseChapterViewModel viewModel = new CourseChapterViewModel(this, courseId);
        viewModel.getCourseDetailsLiveData().observe(this, courseDetailsModel -> {
            // With no data, the cached details are cleared and the fragment reloads; with a plan
            // list, they are bound first and then loaded or shown.
            if (courseDetailsModel == null) {
                courseDetails = null;
                subFragment.loadCourse(true);
            } else if (courseDetailsModel.getPlanList() != null) {
                courseDetails = courseDetailsModel;
                subFragment.bindCourseDetails(courseDetailsModel);
                if (isFromLeaveActivity) {
                    subFragment.loadCourse(false);
                } else
                    subFragment.showCourseDetails(courseDetails);

            }
        });
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();

    }



    /**
     * Notes the viewed content id, clears the attempted-test id on any cached details, and then
     * asks the fragment to reload its content.
     */
    public final BroadcastReceiver testAttemptedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            viewedContentId = intent.getLongExtra("ViewedContentID", -1);
            if (intent.getStringExtra("AttemptedTestID") != null) {
                intent.getStringExtra("AttemptedTestID");
            }

            if (courseDetails != null) {
                courseDetails.setAttemptedTestId("");
            }
            subFragment.reloadContent();
        }
    };

    /**
     * Re-reads enrollment for the current courseId, hides the buy, blur, error and loading views,
     * and then makes the fragment load the course again.
     */
    public final BroadcastReceiver partnerCoursePurchasedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (subFragment != null) {
                isEnrolled = CommonUtil.Companion.isCourseEnrolled(userCacheManager, courseId);
                binding.llBuyNow.setVisibility(View.GONE);
                // The fragment's enroll view is hidden only when the cache shows the course as
                // enrolled.
                if (isEnrolled) {
                    subFragment.binding.shimmer.enrollView.setVisibility(View.GONE);
                }
                binding.viewBlured.setVisibility(View.GONE);
                subFragment.binding.errorLayout.setVisibility(View.GONE);
                subFragment.binding.loadingLayout.setVisibility(View.GONE);
                // The fragment's progress dialog is closed only while this activity is not
                // finishing.
                if (subFragment.progressDialog != null && !isFinishing()) {
                    subFragment.progressDialog.setCancelable(true);
                    subFragment.progressDialog.dismiss();
                }
                subFragment.loadCourse(true);
            }
        }
    };

    /**
     * Does the same as the partner-purchase receiver, but without the subFragment null test.
     */
    public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            isEnrolled = CommonUtil.Companion.isCourseEnrolled(userCacheManager, courseId);
            binding.llBuyNow.setVisibility(View.GONE);
            if (isEnrolled) {
                subFragment.binding.shimmer.enrollView.setVisibility(View.GONE);
            }
            binding.viewBlured.setVisibility(View.GONE);
            subFragment.binding.errorLayout.setVisibility(View.GONE);
            subFragment.binding.loadingLayout.setVisibility(View.GONE);
            if (subFragment.progressDialog != null && !isFinishing()) {
                subFragment.progressDialog.setCancelable(true);
                subFragment.progressDialog.dismiss();
            }
            subFragment.loadCourse(true);
        }
    };


    /**
     * Unregisters the three receivers registered in onCreate before calling super, so no broadcast
     * reaches views being destroyed.
     */
    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contentPurchasedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(testAttemptedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(partnerCoursePurchasedReceiver);
        ViewCleaner.cleanUp();
        super.onDestroy();
    }
}
