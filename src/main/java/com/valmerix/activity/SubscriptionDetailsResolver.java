/*
 * Handles the subscription-details response for a payment screen by copying the plan, category and
 * payment data into that screen's fields and preferences. A valid category leads through analytics
 * events and a JSON comparison that stores and redraws only changed data. After that come a course
 * open or a delayed task, expiry bookkeeping, the money-applied notice and an optional popup. A
 * category id or name of "0" sends the user to course selection and closes the screen instead. On
 * error, the data already held is persisted and drawn again.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Handles the GetSubscriptionDetails response: stores plan and category, logs analytics, caches
 * changed data, applies ValmeRix money and may show the popup.
 */
public final class SubscriptionDetailsResolver extends ResponseResolver<SubscriptionPaymentData> {
  public final SubscriptionPaymentBaseClass paymentActivity;

  /**
   * The payment screen receives all results, while the second activity and the string go only to
   * the base resolver.
   */
  public SubscriptionDetailsResolver(SubscriptionPaymentBaseClass activity, Activity activity2, String str) {
    super(activity2, "GetSubscriptionDetails", str);
    paymentActivity = activity;
  }

  /** Details requested for a given category: the screen takes that category as its own. */
  public SubscriptionDetailsResolver(SubscriptionPaymentBaseClass activity, Activity activity2, String str, String catId, String catName) {
    this(activity, activity2, str);
    activity.categoryId = catId;
    activity.catId = catId;
    activity.categoryName = catName;
  }

  @Override
  public final void onError(APIError aPIError) {
    // With no data held there is nothing to fall back on, so only the pending course id is
    // cleared. Otherwise the held data is stored and shown again.
    if (paymentActivity.subscriptionData != null) {
      SubscriptionPaymentBaseClass.persistSubscription(paymentActivity, paymentActivity.subscriptionData);
      SubscriptionPaymentBaseClass.refreshSubscriptionViews(paymentActivity, paymentActivity.subscriptionData);
    }
    // Clearing this keeps the next successful response from posting the delayed pending-course
    // task.
    paymentActivity.pendingCourseId = "";
  }

  @Override
  public void success(SubscriptionPaymentData subscriptionPaymentData) {
    // A plan id already set is kept, and the response's id is used only while the screen still
    // holds 0, so 0 and "12" give 12. A non-numeric id makes parseInt throw.
    if (paymentActivity.planId == 0 && !TextUtils.isEmpty(subscriptionPaymentData.getPlanId())) {
      paymentActivity.planId = Integer.parseInt(subscriptionPaymentData.getPlanId());
    }
    String endDate = subscriptionPaymentData.currentPlanEndDateMMddyyyy;
    // A category id of 0 in the response keeps the screen's current id, so an id passed to the
    // constructor survives.
    if (subscriptionPaymentData.getCategoryId() != 0) {
      paymentActivity.categoryId = String.valueOf(subscriptionPaymentData.getCategoryId());
    }

    if (!TextUtils.isEmpty(subscriptionPaymentData.getCategoryName()) && !subscriptionPaymentData.getCategoryName().equalsIgnoreCase("0")) {
      paymentActivity.categoryName = subscriptionPaymentData.getCategoryName();
    }
    // A category id or name equal to "0" leads to the course-selection screen at the end instead
    // of this block. A null id or name also passes these checks, and a null name then matches no
    // case below.
    if (paymentActivity.categoryId == null || !paymentActivity.categoryId.equalsIgnoreCase("0") ) {
      if ( paymentActivity.categoryName == null || !paymentActivity.categoryName.equalsIgnoreCase("0")) {

          // Each known category name, compared in lower case, logs one screen event, and any other
          // name logs none.
          switch (String.valueOf(paymentActivity.categoryName).toLowerCase()) {
          case "computer science engineering (cse)":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_GATE_CSE");
            break;
          case "commerce":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_Commerce");
            break;
          case "physics":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_JAM_Phy");
            break;
          case "electronics and communication engineering (ece)":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_GATE_Elec");
            break;
          case "mathematics":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_JAM_Maths");
            break;
          case "electrical engineering (ee)":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_GATE_EEE");
            break;
          case "cat":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_CAT");
            break;
          case "jee":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_JEE");
            break;
          case "clat":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_CLAT");
            break;
          case "gmat":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_GMAT");
            break;
          case "neet":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_NEET");
            break;
          case "upsc":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_UPSC");
            break;
          case "humanities":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_Humanities");
            break;
          case "civil engineering (ce)":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_GATE_Civil");
            break;
          case "chemistry":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_JAM_Chem");
            break;
          case "class 10":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_C10");
            break;
          case "class 6":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_C6");
            break;
          case "class 7":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_C7");
            break;
          case "class 8":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_C8");
            break;
          case "class 9":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_C9");
            break;
          case "mechanical engineering":
            paymentActivity.screenTracker.logScreenEvent("SubscriptionScr_GATE_Mech");
            break;
        }

        // Category 31 logs an extra pay-screen event on top of any event already logged for the
        // name.
        if (!TextUtils.isEmpty(paymentActivity.categoryId) && paymentActivity.categoryId.equalsIgnoreCase("31")) {
          paymentActivity.screenTracker.logScreenEvent("PayScr_Humanities");
        }

        if (!TextUtils.isEmpty(subscriptionPaymentData.getPackageName())) {
          Bundle bundle = new Bundle();
          bundle.putString("Package_Name", subscriptionPaymentData.getPackageName());
          paymentActivity.firebaseAnalytics.logEvent("Subscription_Screen_View", bundle);
        }

        Gson gson = new Gson();
        // Comparing the Gson JSON of the held and new data catches any field change. With nothing
        // held, toJson(null) gives "null", so the first response is always stored.
        if (!gson.toJson(paymentActivity.subscriptionData).equals(gson.toJson(subscriptionPaymentData))) {
          Date date = new Date(System.currentTimeMillis());
          // The timer's time left, a show flag and today's date in AppConstants.dateFormat are
          // each written with commit, so each write reaches storage before the next line runs.
          // With the timer off, they are reset to false, 0 and empty.
          if (subscriptionPaymentData.isInfinityTimerEnabled()) {
            long v = (long) subscriptionPaymentData.getInfinityTimeLeft();
            paymentActivity.preferences.edit().putBoolean("infinity_tIMER_show", true).commit();
            paymentActivity.preferences.edit().putLong("infinity_time_long", v).commit();
            paymentActivity.preferences.edit().putString("infinity_time_date", AppConstants.dateFormat.format(date)).commit();

          } else {
            paymentActivity.preferences.edit().putBoolean("infinity_tIMER_show", false).commit();
            paymentActivity.preferences.edit().putLong("infinity_time_long", 0L).commit();
            paymentActivity.preferences.edit().putString("infinity_time_date", "").commit();
          }
          CommonUtil.Companion.saveStringPref(paymentActivity, "infinity_data", gson.toJson(subscriptionPaymentData));
          paymentActivity.subscriptionData = subscriptionPaymentData;

          SubscriptionPaymentBaseClass.persistSubscription(paymentActivity, subscriptionPaymentData);
          SubscriptionPaymentBaseClass.refreshSubscriptionViews(paymentActivity, subscriptionPaymentData);
        }

        // Past the block above, the held data is never null, because it was either just set or
        // serialized the same as the non-null response.
        paymentActivity.subscriptionFlag = paymentActivity.subscriptionData.getSubscriptionFlag();

        Calendar night = Calendar.getInstance();
        night.set(Calendar.HOUR_OF_DAY, 23);
        night.set(Calendar.MINUTE, 50);
        night.set(Calendar.SECOND, 0);

        Calendar morning = Calendar.getInstance();
        // Hour 24 rolls over to 00:30 the next day, so the window runs from 23:50 today to 00:30
        // tomorrow; the midnight to 00:30 part is matched by the hour and minute of now.
        morning.set(Calendar.HOUR_OF_DAY, 24);
        morning.set(Calendar.MINUTE, 30);
        morning.set(Calendar.SECOND, 0);

        Calendar now = Calendar.getInstance();
        // Inside the 23:50 to 00:30 window, the views are drawn again from the new response even
        // when the data was unchanged.
        if ((now.after(night) && now.before(morning)) || (now.get(Calendar.HOUR_OF_DAY) == 0 && now.get(Calendar.MINUTE) < 30)){
          SubscriptionPaymentBaseClass.refreshSubscriptionViews(paymentActivity, subscriptionPaymentData);
        }
        // A pending course id wins over the plain course id: it posts a task built from this
        // resolver after one second. A plain course id instead opens the course at once.
        if (!TextUtils.isEmpty(paymentActivity.pendingCourseId)) {
          new Handler().postDelayed(new androidx.credentials.playservices.d(this, 4), 1000);
        } else if (!TextUtils.isEmpty(paymentActivity.courseId)) {
          paymentActivity.openCourse(paymentActivity.courseId);
        }


        // For a subscribed user whose plan is expired or inactive, the infinity end date is saved
        // under both keys and written in the background with apply.
        if (subscriptionPaymentData.isSubscribed() && (subscriptionPaymentData.isExpired() || !subscriptionPaymentData.isActive())) {
          paymentActivity.preferences.edit().putString("infinity_end_date", subscriptionPaymentData.getInfinityEndDate()).apply();
          paymentActivity.preferences.edit().putString("day_left_expired_banner", subscriptionPaymentData.getInfinityEndDate()).apply();
        }


        // Entering needs either a coupon already flagged or held data with a money string,
        // together with an empty emoneyApplied value.
        if ((paymentActivity.hasAppliedCoupon || (paymentActivity.subscriptionData != null && !TextUtils.isEmpty(paymentActivity.valmeRixMoney)))
            && TextUtils.isEmpty(paymentActivity.emoneyApplied)) {
          //Apply valmeRix money
          boolean isFromCourse = TextUtils.isEmpty(paymentActivity.courseId);
          Log.d("SubscriptionPaymentBaseClass", "applyValmeRixMoney: " + isFromCourse);
          // the money value must be a number
          if (paymentActivity.subscriptionData != null &&
              !TextUtils.isEmpty(paymentActivity.subscriptionData.getEmoney()) &&
              !paymentActivity.subscriptionData.getEmoney().equalsIgnoreCase("0") &&
              Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                  paymentActivity.subscriptionData.getEmoney())) {
            // Reaching here needs an emoney value that is non-empty, not "0" and numeric by the
            // pattern above. The pattern allows an optional sign, decimal digits with an exponent,
            // hex floats, NaN or Infinity, and surrounding whitespace, so "150" and "1.5e2" pass
            // while "Rs150" does not. The coupon flag then stays set for later responses.
            paymentActivity.hasAppliedCoupon = true;
            paymentActivity.refreshUi();

            //Dont show dialog if already Shown
            if (!paymentActivity.dialogShown) {

              // isFromCourse is true when no course id is set, and in that case the dialog is
              // built here. When a course id is set, MoneyAppliedNotice is posted after three
              // seconds instead.
              if (!isFromCourse) {
                new Handler().postDelayed(new MoneyAppliedNotice(paymentActivity), 3000);
              } else {
                //Show valmeRix money Applied Window
                View dialogView = View.inflate(paymentActivity, R.layout.dialog_coupon_applied, null);
                TextView tvCouponName = dialogView.findViewById(R.id.tvCouponName);
                TextView tvCouponDiscount = dialogView.findViewById(R.id.tvCouponDiscount);
                TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
                TextView tvSavings = dialogView.findViewById(R.id.tvSavings);
                TextView tvThanks = dialogView.findViewById(R.id.tvThanks);

                LottieAnimationView lottieAnimationView = dialogView.findViewById(R.id.discountView);
                LottieAnimationView lottieAnimationView1 = dialogView.findViewById(R.id.congratulationsView);

                lottieAnimationView1.playAnimation();
                lottieAnimationView.playAnimation();

                //init UI with content
                tvCouponName.setText(R.string.money_applied);
                // The discount shows the screen's money amount with its currency symbol. Failing
                // that, it shows the stored total_emoney value and hides the message, and with
                // neither the layout's own text stays.
                if (!TextUtils.isEmpty(paymentActivity.valmeRixMoney) && !paymentActivity.valmeRixMoney.equalsIgnoreCase("0"))
                  tvCouponDiscount.setText(CommonUtil.Companion.formatCurrency(paymentActivity.currencySymbol + paymentActivity.valmeRixMoney));
                else if (!TextUtils.isEmpty(paymentActivity.preferences.getString("total_emoney", ""))) {
                  tvMessage.setVisibility(View.GONE);
                  tvCouponDiscount.setText(CommonUtil.Companion.formatCurrency(paymentActivity.currencySymbol + paymentActivity.preferences.getString("total_emoney", "")));
                }

                tvSavings.setText(R.string.saved_money);

                Dialog dialog = new Dialog(paymentActivity);

                // Showing waits one second, so the setup below runs first and the dialog is fully
                // built when shown. dialogShown is set only when the dialog actually shows, so a
                // finished screen leaves it false.
                new Handler().postDelayed(() -> { if (!paymentActivity.isFinishing() && !paymentActivity.isDestroyed()) { paymentActivity.dialogShown = true; dialog.show(); } }, 1000);

                //Dismiss after 5 seconds
                new Handler().postDelayed(new DialogDismissRunnable(paymentActivity, dialog), 5000);

                tvThanks.setOnClickListener(new com.valmerix.Course.DialogActionClickListener(3, paymentActivity, dialog));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                if (dialog.getWindow() != null) {
                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
              }
            }

          }
        }

        // The popup opens only for a showPopup value of "1" in any case, and only while the screen
        // is alive. Any exception from showing is printed and swallowed.
        if (!TextUtils.isEmpty(paymentActivity.showPopup) && paymentActivity.showPopup.equalsIgnoreCase("1")) {
          try {
            if (!paymentActivity.isFinishing() && !paymentActivity.isDestroyed())
              paymentActivity.popup.show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        return;
      }
    }

    // Reached only when the category id or name is "0". Course selection opens with no default
    // choice and without all courses, flagged as coming from the leave path, and this screen
    // finishes.
    Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("default_selection", false), new kotlin.Pair<>("show_all_courses", false));
    bundle.putBoolean("isFromLeaveActivity", true);
    paymentActivity.startActivity(new Intent(paymentActivity,JoinNewCourseActivity.class).putExtras(bundle));
    paymentActivity.finish();
  }
}
