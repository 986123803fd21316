/*
 * Reacts to page changes in the home screen's four-tab pager by reconfiguring the shared bottom
 * bar, wallet balance, badge and buttons for the chosen tab. Each selection logs analytics and
 * updates `SharedPreferences` counters and flags such as "walletIconVisible", "emoneyPopup" and
 * "partner_tab_opened". The listener works only through fields on the activity, notably
 * `pendingSource`, `authToken`, `alertDialog` and `binding`. The tab most recently left is passed
 * as the source when the next open is logged. After the per-tab work it decides whether to
 * schedule an exam tooltip or show a promo tooltip, and it cancels any tooltip still pending from
 * the previous selection.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.PartnerCourseDialogBinding;
import com.valmerix.util.CommonUtil;

/*
* On tab selection listener
* */
public final class HomeTabChangeListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * All state read and changed here lives on this activity; the listener holds a strong
     * reference to it for as long as the pager keeps the listener.
     */
    public final HomeActivity_Depriicated activity;

    /**
     * Created on the constructing thread's looper, so the listener must be built on a thread that
     * has one, normally the main thread; only one delayed tooltip post is kept alive at a time.
     */
    private final Handler tooltipHandler = new Handler();

    public HomeTabChangeListener(HomeActivity_Depriicated homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i2) {
    }

    /**
     * Positions 0 to 3 each have a case; any other position does only the tooltip logic after the
     * switch.
     */
    @Override
    public final void onPageSelected(int position) {
        // Set only in the exam-tooltip branch below.
        String selectedTabName = "";
        switch (position) {
            case 0:
                CommonUtil.Companion.logScreenView(activity, "Home: Learn");
                // The previous `pendingSource` is logged before it is overwritten, so the open is
                // credited to the tab the user came from. Tab 1 neither logs nor changes it, so
                // after Learn → Store → Profile the Profile open is still credited to "Learn Tab".
                CommonUtil.Companion.logLearnTabOpen(activity, activity.pendingSource);
                activity.pendingSource = "Learn Tab";
                // `commit()` writes to disk before returning, unlike the `apply()` calls used
                // elsewhere.
                activity.appPrefs.edit().putString("catName", activity.categoryName).commit();
                // Shows whatever `authToken` last held; the Discuss tab and the exam-tooltip
                // branch are what set it.
                activity.binding.homeContent.bottomBannerTV.setText(activity.authToken);
                activity.binding.homeContent.walletBtnLayout.setVisibility(View.GONE);
                activity.binding.homeContent.bottomBannerTV.setVisibility(View.VISIBLE);
                activity.binding.homeContent.bottomBannerIcon.setVisibility(View.GONE);
                activity.binding.homeContent.btnLayout.setVisibility(View.VISIBLE);
                activity.binding.homeContent.btnLayout2.setVisibility(View.GONE);
                activity.binding.homeContent.reviewBtnLayout.setVisibility(View.VISIBLE);
                activity.binding.homeContent.walletIcon.setVisibility(View.GONE);
                // The badge shows only for a subscriber who has not dismissed it.
                if (!CommonUtil.Companion.isBadgeDismissed(activity) && activity.hasActiveSubscription) {
                    activity.binding.homeContent.badge.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.homeContent.badge.setVisibility(View.GONE);
                }
                break;
            case 1: {
                SharedPreferences prefs = activity.appPrefs;
                // The partner intro dialog appears only while this flag is false. The flag is set
                // after the show attempt whether or not the dialog appeared, so the dialog is
                // offered at most once.
                boolean isTabOpened = prefs.getBoolean("partner_tab_opened", false);
                if (!isTabOpened){
                    PartnerCourseDialogBinding binding = PartnerCourseDialogBinding.inflate(activity.getLayoutInflater());
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(binding.rootView).setCancelable(false);
                    activity.alertDialog = builder.create();
                    if (activity.alertDialog.getWindow() != null) {
                        int i = 20;
                        // Converts 20 dp to pixels for the current density; at density 3.0 this
                        // gives 60 px.
                        int marginInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, activity.getResources().getDisplayMetrics());
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(activity.alertDialog.getWindow().getAttributes());
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // The width is the screen width minus the margin on both sides (1080 −
                        // 2×60 = 960 px at density 3.0), and the height wraps the content.
                        activity.alertDialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels - (marginInDp * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                        Drawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                        InsetDrawable insetDrawable = new InsetDrawable(backgroundDrawable, i);
                        // A transparent window background removes the default dialog frame, so
                        // only the inflated layout is drawn.
                        activity.alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
                    }
                    // The button's listener gets the activity, which holds `alertDialog`, so the
                    // click can act on this dialog.
                    binding.actionButton.setOnClickListener(new PartnerTabIntroClickListener(activity));
                    try {
                        // Showing a dialog on a finishing or destroyed activity fails with a bad
                        // window token; the check and the catch keep a failed show from crashing
                        // the tab switch.
                        if (!activity.isFinishing() && !activity.isDestroyed()){
                            activity.firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                            activity.alertDialog.show();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    prefs.edit().putBoolean("partner_tab_opened", true).apply();
                }

                String totalEmoney = prefs.getString("total_emoney", "");
                String currency = prefs.getString("total_emoney_currency", "₹");
                // The wallet button shows only when the balance is non-empty, is not "0" or "0.0",
                // and "BANNER_VISIBLE_ON_LEARN" is true; in every other case the plain wallet icon
                // is shown instead.
                if(!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && !totalEmoney.equalsIgnoreCase("0.0") && prefs.getBoolean("BANNER_VISIBLE_ON_LEARN", false)){
                    activity.firebaseAnalytics.logEvent("MyProfile_top_emoney_view", null);
                    // Stripping a trailing ".0" or ".00" turns "150.0" into "150", while
                    // "10.05" stays as it is.
                    activity.binding.homeContent.money.setText(currency + activity.appPrefs.getString("total_emoney", "").replaceAll("\\.0+$", ""));
                    activity.binding.homeContent.walletBtnLayout.setVisibility(View.VISIBLE);
                    // "walletIconVisible" records which of the two wallet views is showing.
                    prefs.edit().putBoolean("walletIconVisible", true).apply();
                    activity.binding.homeContent.walletIcon.setVisibility(View.GONE);
                }else{
                    activity.binding.homeContent.walletIcon.setVisibility(View.VISIBLE);
                    activity.binding.homeContent.walletBtnLayout.setVisibility(View.GONE);
                    prefs.edit().putBoolean("walletIconVisible", false).apply();
                }
                CommonUtil.Companion.logStoreTabOpen(activity);
                activity.firebaseAnalytics.logEvent("Store_Tab_click", null);
                activity.binding.homeContent.badge.setVisibility(View.GONE);
                activity.binding.homeContent.bottomBannerTV.setVisibility(View.VISIBLE);
                activity.binding.homeContent.bottomBannerTV.setText("Studyhub Store");
                activity.binding.homeContent.bottomBannerIcon.setVisibility(View.GONE);
                activity.binding.homeContent.btnLayout.setVisibility(View.GONE);
                activity.binding.homeContent.btnLayout2.setVisibility(View.GONE);
                activity.binding.homeContent.reviewBtnLayout.setVisibility(View.GONE);
                break;
            }
            case 2:
                CommonUtil.Companion.logScreenView(activity, "MyProfile: "+ activity.userCacheManager.getUserId());
                CommonUtil.Companion.logProfileTabOpen(activity, activity.pendingSource);
                activity.pendingSource = "Profile Tab";
                String userName = "";
                if(activity.userProfile != null) {
                    userName = activity.userProfile.getFullName();
                    // A full name over 13 characters is cut to its first space-separated word, so
                    // "Firstname Lastname" becomes "Firstname". A single long word stays whole.
                    if (userName.length() > 13) {
                        userName = activity.userProfile.getFullName().split(" ").length > 1 ? activity.userProfile.getFullName().split(" ")[0] : activity.userProfile.getFullName();
                    }
                }
                activity.binding.homeContent.bottomBannerTV.setText(userName);
                activity.binding.homeContent.badge.setVisibility(View.GONE);
                activity.binding.homeContent.bottomBannerTV.setVisibility(View.GONE);
                activity.binding.homeContent.sugg.setVisibility(View.GONE);
                try {
                    String currency = activity.appPrefs.getString("total_emoney_currency", "₹");
                    String totalEmoney = activity.appPrefs.getString("total_emoney", "");
                    // This is the same balance rule as the Store tab, except that no wallet icon
                    // is shown when the rule fails.
                    if(TextUtils.isEmpty(totalEmoney) || totalEmoney.equalsIgnoreCase("0") || totalEmoney.equalsIgnoreCase("0.0") || !activity.appPrefs.getBoolean("BANNER_VISIBLE_ON_LEARN", false)) {
                        activity.binding.homeContent.walletBtnLayout.setVisibility(View.GONE);
                        activity.appPrefs.edit().putBoolean("walletIconVisible", false).apply();
                    }else {
                        activity.firebaseAnalytics.logEvent("MyProfile_top_emoney_view", null);
                        activity.binding.homeContent.money.setText(currency + activity.appPrefs.getString("total_emoney", "").replaceAll("\\.0+$", ""));
                        activity.binding.homeContent.walletBtnLayout.setVisibility(View.VISIBLE);
                        activity.appPrefs.edit().putBoolean("walletIconVisible", true).apply();
                    }
                } catch (Exception e) {
                    String currency = activity.appPrefs.getString("total_emoney_currency", "₹");
                    // The fallback shows the raw stored balance without trimming and leaves the
                    // wallet visibility as it was.
                    activity.binding.homeContent.money.setText(currency + activity.appPrefs.getString("total_emoney", ""));
                }
                activity.binding.homeContent.btnLayout.setVisibility(View.VISIBLE);
                activity.binding.homeContent.btnLayout2.setVisibility(View.GONE);
                activity.binding.homeContent.reviewBtnLayout.setVisibility(View.GONE);
                activity.binding.homeContent.bottomBannerIcon.setVisibility(View.GONE);
                activity.binding.homeContent.walletIcon.setVisibility(View.GONE);
                break;
            case 3:
                CommonUtil.Companion.logScreenView(activity, "Home: Discuss");
                activity.firebaseAnalytics.logEvent("More_Tab_click", null);
                // Counts every Discuss selection, including the first.
                int count = activity.appPrefs.getInt("discuss_visit", 0) + 1;
                activity.appPrefs.edit().putInt("discuss_visit", count).apply();
                boolean isFirst = activity.appPrefs.getBoolean("first_time_discuss_open", true);
                // The first Discuss visit seeds "special_offer_iteration_DISCUSS" at 5, and each
                // later visit adds one, so the third visit leaves it at 7.
                if(isFirst){
                    activity.appPrefs.edit().putBoolean("first_time_discuss_open", false).apply();
                    activity.appPrefs.edit().putInt("special_offer_iteration_DISCUSS", 5).apply();
                }else{
                    int j = activity.appPrefs.getInt("special_offer_iteration_DISCUSS", 0);
                    activity.appPrefs.edit().putInt("special_offer_iteration_DISCUSS", ++j).apply();
                }
                int k = activity.appPrefs.getInt("emoneyPopup", 0);
                activity.appPrefs.edit().putInt("emoneyPopup", ++k).apply();
                activity.binding.homeContent.badge.setVisibility(View.GONE);
                // The stored badge count is reset to 0 together with hiding the badge view.
                CommonUtil.Companion.updateBadgeCount(activity.activity,0);
                // `apply()` updates the in-memory preference values at once, so this re-read
                // already sees the value incremented just above.
                int popupCount = activity.appPrefs.getInt("emoneyPopup", 0);
                String totalEmoney3 = activity.appPrefs.getString("total_emoney", "");
                // The counter reaches 5 on every fifth Discuss visit, then resets to 0. It sets
                // the global popup flag only for a nonzero balance and a user without an active
                // subscription; otherwise the count is still reset without setting the flag.
                if(popupCount == 5 && !TextUtils.isEmpty(totalEmoney3) && !totalEmoney3.equalsIgnoreCase("0") && !totalEmoney3.equalsIgnoreCase("0.0") && !activity.hasActiveSubscription){
                    String currency2 = activity.appPrefs.getString("total_emoney_currency", "₹");
                    totalEmoney3 = totalEmoney3.replace(".0", "");
                    AppConstants.showEmoneyPopup = true;
                    activity.appPrefs.edit().putInt("emoneyPopup", 0).apply();
                } else if (popupCount >= 5) {
                    activity.appPrefs.edit().putInt("emoneyPopup", 0).apply();
                }
                // With no category set (empty or "0"), the banner falls back to the discuss label
                // and `authToken` takes it; otherwise `authToken` keeps its earlier value.
                if(TextUtils.isEmpty(activity.categoryName) || activity.categoryName.equalsIgnoreCase("0")){
                    activity.binding.homeContent.bottomBannerTV.setText(R.string.discuss);
                    activity.authToken = activity.getString(R.string.discuss);
                }
                CommonUtil.Companion.logDiscussTabOpen(activity, activity.pendingSource);
                activity.pendingSource = "Discuss Tab";
                activity.binding.homeContent.walletBtnLayout.setVisibility(View.GONE);
                activity.binding.homeContent.bottomBannerTV.setText(activity.authToken);
                activity.binding.homeContent.bottomBannerTV.setVisibility(View.VISIBLE);
                activity.binding.homeContent.btnLayout.setVisibility(View.VISIBLE);
                activity.binding.homeContent.btnLayout2.setVisibility(View.GONE);
                activity.binding.homeContent.reviewBtnLayout.setVisibility(View.GONE);
                activity.binding.homeContent.bottomBannerIcon.setVisibility(View.VISIBLE);
                activity.binding.homeContent.walletIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Cancels a tooltip still waiting from an earlier selection, so a quick tab switch cannot
        // show a stale one.
        tooltipHandler.removeCallbacksAndMessages(null);
        // On Discuss both tooltips and the badge are hidden and no new tooltip is scheduled.
        if(position == 3){
            activity.binding.homeContent.examTooltip.rootView.setVisibility(View.GONE);
            activity.binding.homeContent.promoTooltip.rootView.setVisibility(View.GONE);
            activity.binding.homeContent.badge.setVisibility(View.GONE);
        }else if (activity.launchCount % 9 == 0 && !activity.isInfinityUser &&
                activity.hasExamSelected && !TextUtils.isEmpty(activity.categoryName)
                && !activity.categoryName.equalsIgnoreCase("0") && !activity.isDialogShown){
            // This branch needs `launchCount` to be a multiple of 9, for example 18 or 27. A
            // tooltip is scheduled only if neither tooltip is already visible.
            if (activity.binding.homeContent.examTooltip.rootView.getVisibility() == View.GONE && activity.binding.homeContent.promoTooltip.rootView.getVisibility() == View.GONE) {
                selectedTabName = activity.shortExamName(activity.categoryName);
                // Overwrites `authToken` with the exam title, which the Learn and Discuss banners
                // show afterwards.
                activity.authToken = activity.formatExamTitle(activity.categoryName);
                // A final copy lets the anonymous `Runnable` capture the short name.
                final String shortName = selectedTabName;
                // The tooltip appears 1.5 s later unless another selection cancels it first.
                tooltipHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The "Category" placeholder in the string resource is replaced with the
                        // short exam name.
                        activity.binding.homeContent.examTooltip.tooltip.setText(activity.getString(R.string.all_you_need).replace("Category", shortName));
                        activity.binding.homeContent.examTooltip.rootView.setVisibility(View.VISIBLE);
                        activity.binding.homeContent.examTooltip.rootView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_slide_up));
                    }
                }, 1500);
            }
        } else if (activity.launchCount % 6 == 0 && !activity.isInfinityUser &&
                activity.binding.homeContent.attemptAgainDialog.rootView.getVisibility() == View.GONE && !activity.isFirstLaunch
                && activity.binding.homeContent.promoTooltip.rootView.getVisibility() == View.GONE
                && activity.binding.homeContent.examTooltip.rootView.getVisibility() == View.GONE && activity.launchCount %20 != 0
        ) {
            // The promo tooltip shows when `launchCount` is a multiple of 6 but not of 20. For
            // example, 12 qualifies and 60 does not. It also shows when the count is 18 but the
            // exam branch's other conditions failed.
            activity.binding.homeContent.promoTooltip.rootView.setVisibility(View.VISIBLE);
        }
    }

}
