/*
 * Reacts to page changes of the home ViewPager2 by reshaping the shared header (a
 * HomeContentBinding2 held at activity.binding.titleText) for the selected tab, logging analytics
 * and updating SharedPreferences counters and flags. Each of positions 0 to 3 sets its own
 * visibility for the header views, the wallet amount and the banners. The Store tab also shows a
 * one-time intro dialog. The Discuss tab advances visit counters that decide when the eMoney popup
 * appears. After the per-tab setup, a second check runs the Discuss hook or, on other tabs, one of
 * two launch-count-based prompts held by the activity.
 */
package com.valmerix.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.valmerix.R
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.PartnerCourseDialogBinding
import com.valmerix.databinding.HomeContentBinding2
import com.valmerix.util.CommonUtil

class HomePageChangeListener(val activity: HomeActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The position is stored on the activity before any view work, so it is recorded even if a
        // later cast or null assertion throws.
        activity.lastLaunchFlag = position
        when (position) {
            0 -> {
                activity.shortCatTitle = activity.sessionManager.getSHortCatNAmeTitle()
                CommonUtil.trackScreen(activity, "Home: Learn")
                CommonUtil.trackLearnTab(activity, "Learn Tab")
                // The cast throws ClassCastException if titleText holds a different binding type,
                // and every branch below repeats it.
                var titleText = activity.binding!!.titleText as HomeContentBinding2
                titleText.headerTitle.text = activity.shortCatTitle

                titleText.walletIcon.visibility = View.GONE
                titleText.headerTitle.visibility = View.VISIBLE
                titleText.bottomBanner.visibility = View.GONE
                titleText.searchBar.visibility = View.VISIBLE
                titleText.tabTitleExtra.visibility = View.GONE
                titleText.learnSection.visibility = View.VISIBLE
                titleText.emoneyBanner.visibility = View.GONE
                val userData = activity.sessionManager.userData
                if (!CommonUtil.shouldHideUpgradeBanner(activity) && userData != null && userData.isSubscribed) {
                    titleText.upgradeBanner.visibility = View.VISIBLE
                } else {
                    titleText.upgradeBanner.visibility = View.GONE
                }
            }

            1 -> {
                // Throws if defaultPreferences is null. The same prefs object is reused below for
                // the eMoney values.
                val preferences = activity.sessionManager.defaultPreferences!!
                // The intro dialog is offered only while partner_tab_opened is false, and that
                // flag is set further down.
                if (!preferences.getBoolean("partner_tab_opened", false)) {
                    val binding = PartnerCourseDialogBinding.inflate(
                        activity.layoutInflater
                    )
                    val mBuilder = AlertDialog.Builder(activity)
                    mBuilder.setView(
                        binding.rootView as LinearLayout?
                    )
                    mBuilder.setCancelable(false)
                    // The created dialog is stored in activity.alertDialog, replacing whatever
                    // reference was there, so the window setup below works on that field.
                    activity.alertDialog = mBuilder.create()
                    if (activity.alertDialog!!.window != null) {
                        // The 20dp margin is converted to pixels for the current density. For
                        // example, at density 3 it is 60 px, so a 1080 px wide screen gives the
                        // dialog a width of 1080 - 120 = 960 px.
                        val margin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            activity.resources.displayMetrics
                        ).toInt()
                        val layoutParams = WindowManager.LayoutParams()
                        layoutParams.copyFrom(activity.alertDialog!!.window!!.attributes)
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                        activity.alertDialog!!.window!!.setLayout(
                            activity.resources.displayMetrics.widthPixels - (2 * margin),
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        // InsetDrawable insets are raw pixels, so this transparent background pads
                        // the dialog by 20 px on each side, not 20dp.
                        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
                        activity.alertDialog!!.window!!.setBackgroundDrawable(inset)
                    }

                    // The dialog is not cancelable, so back presses and outside touches do not
                    // close it. Taps on the title go to HomeCoursesClickListener with argument 3.
                    binding.dialogTitle.setOnClickListener(
                        HomeCoursesClickListener(activity, 3)
                    )
                    try {
                        // Showing a dialog on a finishing or destroyed activity raises a window
                        // token error, so the dialog is only shown while the activity is alive.
                        // Any other exception is printed and swallowed.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.sessionManager.firebaseAnalytics.logEvent(
                                "pt_tab_intro_popup", null
                            )
                            activity.alertDialog?.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The flag is written even when the show was skipped or threw, so the intro is
                    // attempted at most once per stored preferences.
                    activity.sessionManager.defaultPreferences!!.edit()
                        .putBoolean("partner_tab_opened", true)
                        .apply()
                }
                // The currency symbol falls back to a built-in default when no currency has been
                // saved.
                val user_cureency = preferences.getString(
                    "total_emoney_currency", "\u20B9"
                )
                val total_emoney = preferences.getString("total_emoney", "")
                var titleText: HomeContentBinding2 = activity.binding!!.titleText as HomeContentBinding2
                // The wallet shows only for a non-empty amount other than "0" or "0.0", and only
                // while BANNER_VISIBLE_ON_LEARN is true. In every other case the eMoney banner
                // shows instead.
                if (!TextUtils.isEmpty(total_emoney)
                    && !total_emoney.equals("0", ignoreCase = true)
                    && !total_emoney.equals("0.0", ignoreCase = true)
                    && preferences.getBoolean("BANNER_VISIBLE_ON_LEARN", false)
                ) {
                    activity.sessionManager.firebaseAnalytics.logEvent(
                        "MyProfile_top_emoney_view", null
                    )
                    // The regex removes a trailing run of zeros after a dot. For example, "250.0"
                    // becomes "250" and "250.00" becomes "250", while "250.50" stays unchanged
                    // because a non-zero digit follows the dot.
                    titleText.walletAmount.text =
                        String.format(
                            "%s%s",
                            *arrayOf<Any?>(
                                user_cureency,
                                preferences.getString("total_emoney", "")!!
                                    .replace(Regex("\\.0+$"), "")
                            )
                        )

                    titleText.walletIcon.visibility = View.VISIBLE
                    // walletIconVisible mirrors the icon state just set, so other readers of the
                    // prefs see the same result.
                    preferences.edit()
                        .putBoolean("walletIconVisible", true).apply()
                    titleText.emoneyBanner.visibility = View.GONE
                } else {
                    titleText.emoneyBanner.visibility = View.VISIBLE
                    titleText.walletIcon.visibility = View.GONE
                    preferences.edit()
                        .putBoolean("walletIconVisible", false).apply()
                }

                CommonUtil.trackStoreTab(activity)
                activity.sessionManager.firebaseAnalytics.logEvent("Store_Tab_click", null)
                titleText.upgradeBanner.visibility = View.GONE
                titleText.headerTitle.visibility = View.VISIBLE
                // The Store tab uses a fixed header text rather than the category title used by
                // tabs 0 and 3.
                titleText.headerTitle.text = "Studyhub Store"
                titleText.bottomBanner.visibility = View.GONE
                titleText.searchBar.visibility = View.GONE
                titleText.tabTitleExtra.visibility = View.GONE
                titleText.learnSection.visibility = View.GONE
            }

            2 -> {
                // If userCacheManager is null, the safe call gives null and Kotlin string
                // concatenation writes it as "null" in the screen name.
                CommonUtil.trackScreen(
                    activity, "MyProfile: " + activity.sessionManager.userCacheManager?.getUserName()
                )
                CommonUtil.trackProfileTab(activity, "Profile Tab")
                var name =
                    if (activity.sessionManager.userData != null) activity.sessionManager.userData?.name ?: "" else ""
                // Long names are shortened to their first word
                if (name?.length ?: 0 > 13) {
                    // This runs only when the name is longer than 13 characters, so userData.name
                    // is non-null here. For example, "Firstname Lastname" (18 characters) splits
                    // into two parts and becomes "Firstname", while a 14-character single word has
                    // one part and is kept whole.
                    name = if (activity.sessionManager.userData?.name!!.split(" ".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray().size > 1
                    ) activity.sessionManager.userData?.name!!.split(" ".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0] else activity.sessionManager.userData?.name!!
                }
                var titleText: HomeContentBinding2 = activity.binding!!.titleText as HomeContentBinding2
                // The text is set, but the next lines hide headerTitle on this tab.
                titleText.headerTitle.text = name
                titleText.upgradeBanner.visibility = View.GONE
                titleText.headerTitle.visibility = View.GONE
                titleText.profileHeader.visibility = View.GONE
                val preferences = activity.sessionManager.defaultPreferences
                var showed = false
                try {
                    // Same wallet rule as the Store tab. Both branches set showed to true, so
                    // showed stays false only when something in this block throws first.
                    val cureency = preferences!!.getString(
                        "total_emoney_currency", "\u20B9"
                    )
                    val tot_emoney = preferences.getString("total_emoney", "")
                    if (!TextUtils.isEmpty(tot_emoney)
                        && !tot_emoney.equals("0", ignoreCase = true)
                        && !tot_emoney.equals("0.0", ignoreCase = true)
                        && preferences.getBoolean(
                            "BANNER_VISIBLE_ON_LEARN", false
                        )
                    ) {
                        activity.sessionManager.firebaseAnalytics.logEvent(
                            "MyProfile_top_emoney_view", null
                        )
                        titleText.walletAmount.text = String.format(
                            "%s%s",
                            *arrayOf<Any?>(
                                cureency,
                                preferences.getString("total_emoney", "")!!
                                    .replace(Regex("\\.0+$"), "")
                            )
                        )

                        titleText.walletIcon.visibility = View.VISIBLE
                        preferences.edit().putBoolean("walletIconVisible", true)
                            .apply()
                        showed = true
                    } else {
                        titleText.walletIcon.visibility = View.GONE
                        preferences.edit()
                            .putBoolean("walletIconVisible", false).apply()
                        showed = true
                    }
                } catch (ignore: Exception) {
                }
                // Fall back to the raw amount if the formatted one could not be shown
                if (!showed) {
                    // The fallback writes total_emoney as stored, without removing the trailing
                    // ".0".
                    titleText.walletAmount.text = java.lang.String.format(
                        "%s%s",
                        *arrayOf<Any?>(
                            preferences!!.getString(
                                "total_emoney_currency", "\u20B9"
                            ),
                            preferences.getString("total_emoney", "")
                        )
                    )

                }
                titleText.searchBar.visibility = View.VISIBLE
                titleText.tabTitleExtra.visibility = View.GONE
                titleText.learnSection.visibility = View.GONE
                titleText.bottomBanner.visibility = View.GONE
                titleText.emoneyBanner.visibility = View.GONE
            }

            3 -> {
                CommonUtil.trackScreen(activity, "Home: Discuss")
                activity.shortCatTitle = activity.sessionManager.getSHortCatNAmeTitle()
                activity.sessionManager.firebaseAnalytics.logEvent("More_Tab_click", null)
                // discuss_visit counts every selection of this tab. It starts from 0 when the key
                // is absent.
                val count = activity.sessionManager.defaultPreferences!!
                    .getInt("discuss_visit", 0)
                activity.sessionManager.defaultPreferences!!
                    .edit()
                    .putInt("discuss_visit", count + 1)
                    .apply()
                // On the first open, special_offer_iteration_DISCUSS is seeded with 5. Each later
                // open adds one to its stored value.
                if (activity.sessionManager.defaultPreferences!!
                        .getBoolean("first_time_discuss_open", true)
                ) {
                    activity.sessionManager.defaultPreferences!!
                        .edit()
                        .putBoolean("first_time_discuss_open", false)
                        .apply()
                    activity.sessionManager.defaultPreferences!!
                        .edit()
                        .putInt("special_offer_iteration_DISCUSS", 5)
                        .apply()
                } else {
                    activity.sessionManager.defaultPreferences!!
                        .edit()
                        .putInt(
                            "special_offer_iteration_DISCUSS",
                            activity.sessionManager.defaultPreferences!!
                                .getInt("special_offer_iteration_DISCUSS", 0) + 1
                        )
                        .apply()
                }
                // Each apply() updates the in-memory SharedPreferences map at once, so the getInt
                // reads below see the values just written even though the disk write is
                // asynchronous.
                val preferences = activity.sessionManager.defaultPreferences
                // emoneyPopup grows by one on each discuss visit and is reset to 0 on the fifth,
                // whether or not the popup is shown.
                preferences!!.edit().putInt(
                    "emoneyPopup",
                    preferences!!.getInt("emoneyPopup", 0) + 1
                ).apply()
                var titleText: HomeContentBinding2 = activity.binding!!.titleText as HomeContentBinding2
                titleText.upgradeBanner.visibility = View.GONE
                CommonUtil.updateDiscussCount(activity.activityContext, 0)

                // Reads the counter after the increment above. For example, a stored 4 becomes 5
                // here and meets the popup condition.
                val emoneyPopup = preferences!!.getInt("emoneyPopup", 0)
                val total_emoney = preferences!!.getString("total_emoney", "")
                // Every fifth discuss visit shows the eMoney popup to users without a subscription
                if (emoneyPopup == 5 && !TextUtils.isEmpty(total_emoney)
                    && !total_emoney.equals("0", ignoreCase = true) && !total_emoney.equals(
                        "0.0",
                        ignoreCase = true
                    ) && activity.sessionManager.userData?.isSubscribed == false
                ) {
                    val user_cureency = preferences!!.getString(
                        "total_emoney_currency", "\u20B9"
                    )
                    val sb = String.format(
                        "%s%s", user_cureency, total_emoney!!.replace(Regex("\\.0+$"), "")
                    )
                    // The global flag is set before showEmoneyPopup is called, so it is already
                    // true even if the popup call fails.
                    AppConstants.emoneyPopupShown = true
                    CommonUtil.showEmoneyPopup(
                        activity.activityContext!!, preferences!!, sb,
                        activity.sessionManager.catIdEnrolled,
                        0, false, "0", true
                    )
                    preferences!!.edit().putInt("emoneyPopup", 0).apply()
                } else if (emoneyPopup >= 5) {
                    preferences!!.edit().putInt("emoneyPopup", 0).apply()
                }

                titleText.headerTitle.text = activity.shortCatTitle
                // When no category is enrolled (empty or "0"), the header shows the discuss string
                // resource instead of the short category title set just above.
                if (TextUtils.isEmpty(activity.sessionManager.catNameEnrolled)
                    || activity.sessionManager.catNameEnrolled.equals("0", ignoreCase = true)
                ) {
                    titleText.headerTitle.setText(R.string.discuss)
                }
                CommonUtil.trackDiscussTab(activity, "Discuss Tab")
                titleText.walletIcon.visibility = View.GONE
                titleText.headerTitle.visibility = View.VISIBLE
                titleText.searchBar.visibility = View.VISIBLE
                titleText.tabTitleExtra.visibility = View.GONE
                titleText.learnSection.visibility = View.GONE
                titleText.bottomBanner.visibility = View.VISIBLE
                titleText.emoneyBanner.visibility = View.GONE
            }
        }
        // This runs after the tab setup. Position 3 gets the activity's Discuss hook, and the
        // upgrade banner is hidden again.
        if (position == 3) {
            activity.onDiscussTabSelected()
            val titleText = activity.binding!!.titleText as HomeContentBinding2
            titleText.upgradeBanner.visibility = View.GONE
        } else if (activity.sessionManager.launchCount % 9 == 0L && !activity.isPopupShown && activity.isCategoryPromptEnabled && !TextUtils.isEmpty(
                activity.sessionManager.catNameEnrolled
            ) && !activity.sessionManager.catNameEnrolled.equals(
                "0", ignoreCase = true
            ) && !activity.isCategoryPromptShown
        ) {
            // Shown when launchCount is a multiple of 9 (including 0), no popup or category prompt
            // has been shown yet, the prompt is enabled, and an enrolled category other than "0"
            // exists. For example, launchCount 18 qualifies.
            activity.showEnrolledCategoryPrompt()
        } else if (activity.sessionManager.launchCount % 6 == 0L && !activity.isPopupShown && !activity.isUpgradeShown && ("com.valmerix.rpsc".equals(
                "com.valmerix", ignoreCase = true
            ) || !"com.valmerix.rpsc".equals(
                "com.valmerix", ignoreCase = true
            ) && activity.sessionManager.launchCount % 20 != 0L)
        ) {
            // This branch is reached only when the category-prompt branch was not taken. It needs
            // launchCount to be a multiple of 6 and neither a popup nor the upgrade prompt to have
            // been shown already.
            activity.showUpgradePopup()
        }
    }
}
