package com.valmerix.ui.activities

import android.app.NotificationManager
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import com.valmerix.constant.AppConstants
import com.valmerix.sqlite.CourseCacheColumns
import com.valmerix.sqlite.CourseDbContract
import com.valmerix.sqlite.DbContracts
import com.valmerix.sqlite.UserDataContract
import com.valmerix.util.CommonUtil
import com.valmerix.util.RatingUtils
import com.valmerix.util.UserCacheManager
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@Suppress("DEPRECATION")
@AndroidEntryPoint
class EditProfileActivityKot : Hilt_EditProfileActivityKot(), View.OnClickListener {
    var userCacheManager: UserCacheManager? = null

    var composeInteropView: androidx.compose.ui.viewinterop.a? = null

    var defaultPrefs: SharedPreferences? = null
    var appPreferences: SharedPreferences? = null
    var streakPrefs: SharedPreferences? = null
    var cachePreferences: SharedPreferences? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var activity: EditProfileActivityKot? = null

    /**
     * Signs the user out by resetting the streak date, cancelling notifications and reminders,
     * ending the Facebook session, wiping preferences and content-provider tables, deleting the
     * messaging token and cancelling background work, then finishing this screen and calling
     * logout(). Any exception in the main clearing block returns early, so finish() and logout()
     * run only when every step before them succeeded.
     */
    fun logout2() {
        try {
            if (activity != null && !activity!!.isFinishing()) {
            }
            // The streak step has its own try so a date format or parse failure only skips the
            // streak reset and never stops the clearing below.
            try {
                // Formatting the current time and parsing it back trims it to whatever precision
                // CURRENT_DATE_FORMAT keeps, so the value passed on carries no finer fields than
                // that format holds.
                val currentDate = Date(System.currentTimeMillis())
                val format = AppConstants.CURRENT_DATE_FORMAT.format(currentDate)
                val parsedDate = AppConstants.CURRENT_DATE_FORMAT.parse(format)
                if (parsedDate != null) {
                    val formattedDate: String = AppConstants.STREAK_DATE_FORMAT.format(parsedDate)
                    Log.e("#streak", "___savingdd$formattedDate")
                    // The stored streak date must be read here, before streakPrefs is cleared
                    // further down; if the key is missing, today's formatted date is used instead.
                    val dateStreak = streakPrefs?.getString("streak_date", formattedDate)
                    // If the stored string does not match STREAK_DATE_FORMAT, parse throws and the
                    // surrounding catch skips setStreakDate.
                    val streakDate = AppConstants.STREAK_DATE_FORMAT.parse(dateStreak)
                    CommonUtil.setStreakDate(this, streakDate)
                } else {
                    throw IllegalArgumentException("Invalid date")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // cancelAll removes only the notifications this app has posted.
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancelAll()

                // The Facebook logout runs only when a Facebook access token is present, so
                // accounts that did not sign in through Facebook skip it.
                val currentAccessToken = AccessToken.getCurrentAccessToken()
                if (currentAccessToken != null) {
                    LoginManager.getInstance().logOut()
                }
                cancelReminder()

                // These helpers run before the local preference wipes, so anything they write to
                // the same stores is removed by the clears that follow.
                CommonUtil.clearAppCaches(this)
                CommonUtil.clearSessionData(this)
                CommonUtil.clearNotifications(this)
                if (userCacheManager != null) {
                    userCacheManager!!.clearUserData()
                }

                // Each store is cleared with apply(), which commits in memory at once and writes
                // to disk in the background, so later reads in this process already see the empty
                // store.
                if (streakPrefs != null) {
                    val edit1: SharedPreferences.Editor? = streakPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.clear()
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (cachePreferences != null) {
                    val edit1: SharedPreferences.Editor? = cachePreferences!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.clear()
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // If defaultPrefs is null, this `!!` throws; the inner catch then returns, and
                // every later removal, the table deletes, finish() and logout() are all skipped.
                CommonUtil.clearPreferencesData(defaultPrefs!!, contentResolver)

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("SAVED_TO_MY_LIST")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("is_signup_seven_daychallenge")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("referral_applied")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // Mode 0 is Context.MODE_PRIVATE. Each of these named preference files is emptied
                // completely, unlike defaultPrefs, where only the listed keys are removed.
                val apply0 = getSharedPreferences("user_data", 0).edit().clear()
                if (apply0 != null) {
                    apply0.apply()
                }

                val apply1 = getSharedPreferences("phonenumber", 0).edit().clear()
                if (apply1 != null) {
                    apply1.apply()
                }

                val apply2 = getSharedPreferences("profile_alarm", 0).edit().clear()
                if (apply2 != null) {
                    apply2.apply()
                }

                val apply3 = getSharedPreferences("personal_chat_alarm", 0).edit().clear()
                if (apply3 != null) {
                    apply3.apply()
                }

                val apply4 = getSharedPreferences("user_level", 0).edit().clear()
                if (apply4 != null) {
                    apply4.apply()
                }

                val apply5 = getSharedPreferences("weak_topic_test_caching", 0).edit().clear()
                if (apply5 != null) {
                    apply5.apply()
                }

                val apply6 = getSharedPreferences("weak_topic_test_api_hit_date", 0).edit().clear()
                if (apply6 != null) {
                    apply6.apply()
                }

                val apply7 = getSharedPreferences("is_new_testattempted", 0).edit().clear()
                if (apply7 != null) {
                    apply7.apply()
                }

                val apply8 = getSharedPreferences("message_sent_pref", 0).edit().clear()
                if (apply8 != null) {
                    apply8.apply()
                }

                val apply9 = getSharedPreferences("test_attempt_pref", 0).edit().clear()
                if (apply9 != null) {
                    apply9.apply()
                }

                val apply10 = getSharedPreferences("question_view_pref", 0).edit().clear()
                if (apply10 != null) {
                    apply10.apply()
                }

                val apply11 = getSharedPreferences("doc_video_view_pref", 0).edit().clear()
                if (apply11 != null) {
                    apply11.apply()
                }

                // In the "apprater" file only launch_count is removed; its other keys survive
                // logout.
                val apply = getSharedPreferences("apprater", 0)

                if (apply != null) {
                    val edit1: SharedPreferences.Editor? = apply.edit()

                    if (edit1 != null) {
                        val edit2 = edit1.remove("launch_count")

                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // Each remove here opens its own editor and applies it separately. Applies from
                // one store are queued in call order, so the final state is the same as one
                // batched edit.
                defaultPrefs!!.edit().remove("timerForFlashSale").apply()
                defaultPrefs!!.edit().remove("timerForLps").apply()
                defaultPrefs!!.edit().remove("video_page_open_count").apply()

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recentchapterIds")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("showappupdatenoti")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("notificationsCount")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recent5chapterNames")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("COUPON_DATA")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("LOGIN_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("number_already_verified")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.SESSION_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recentpracticedata")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("study_package_api_hit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recentviwedchapter")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("STREAK_TOAST")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("OFFLINE_NOTIFIACTION_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("GETCATCOURSE_API_TIME")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("doc_video_view_date_Time")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("doc_video_viewed")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("SAVESHAREDPREF_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("COURSEPERCENTAGE_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("course_completion_perc")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("IS_SEVEN_DAY_POP_SHOWN")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("GetUserAnalyticsCounts")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("GetCategoriesCoursesList_Pagination")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // These removals have no null check, so they depend on defaultPrefs being
                // non-null, which the earlier `!!` already required.
                defaultPrefs!!.edit().remove("unlimited_access_count").apply()
                defaultPrefs!!.edit().remove("OPENED_QUESTION_DATA").apply()
                defaultPrefs!!.edit().remove("UNLIMITED_ACCESS_CLEAR").apply()
                defaultPrefs!!.edit().remove("UNLIMITED_ACCESS_DATE").apply()
                defaultPrefs!!.edit().remove("NEW_CATNAME").apply()
                defaultPrefs!!.edit().remove("NEW_BUNDLE_ID").apply()
                defaultPrefs!!.edit().remove("NEW_CATID").apply()
                defaultPrefs!!.edit().remove("priceAfterEmoneyApply").apply()
                defaultPrefs!!.edit().remove("showingprice").apply()
                defaultPrefs!!.edit().remove("SignUpForStreak").apply()
                defaultPrefs!!.edit().remove("freeAttemptsForAi").apply()

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("EXAMNAME")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("EXAMDATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("EXAMIMAGE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                defaultPrefs!!.edit().remove("SHOW_EXAM_BANNER").apply()

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("PERCENTAGE_OFF")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("PARTNER_COURSE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("revisionlist")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("NOTIF_LAST_UPDATED")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("NOTIF_OPENED_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CATEGORY_COURSE_API_CALL_T")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("video_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("doc_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("course_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("chapter_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("test_rating_info")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("PRACTICE_UNIQUE_LIST")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("website_dialog_view_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("notifications_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("video_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("doc_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("test_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("course_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("chapter_morefeedback_list")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("SEVEN_DAY_CHALLENGE_LAST_APP_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("rating_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.RATING_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.RATING_DIALOG_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("beta_dialog_ttscount")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("update_app_check_hit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("RECOMMENDED_CONTENT_API_CALL")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("is_new_testattempted")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("weak_topic_test_api_hit_date")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("weak_topic_test_caching")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_question")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("first_time_discuss_open")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("ask_a_doubt")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("valid_coupon_code_discount")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("valid_coupon_code")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CHECKDEVICE_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CHECKDEVICE_API_CALL_TIME")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("payment_bundle_id")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("payu_date_fetched")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_last_dialog")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_TEST")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_content")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_DISCUSS")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("special_offer_iteration_question")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("notification_iteration_count_coupon")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.OFFER_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("discuss_visit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(AppConstants.DISCUSS_PREF_KEY)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // Rating keys are built for indices 0 to 4, so five keys are removed. Any key
                // built from an index outside that range is left in place.
                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(0))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(1))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(2))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(3))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove(RatingUtils.buildRatingKey(4))
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("asner_this_question")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("reply_a_question")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("is_signup")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_coupon_code")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("banner_list_api_hit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("dialog_rating_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("learn_5_star_rating")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("learn_page_rating")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("isRate5Count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        // enrolled_student_count is written as 0 instead of removed, so later
                        // reads get 0 rather than the default the caller passes.
                        val edit2 = edit1.putLong("enrolled_student_count", 0)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("hadSubscription")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("dynamic_test_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("infinity_time_long")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("infinity_tIMER_show")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        // new_account is set to false instead of removed, so reads after logout
                        // see false whatever default the reader supplies.
                        val edit2 = edit1.putBoolean("new_account", false)
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("failed_status")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("recommended_tests")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("infinity_back_pressed")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("skip_test_instructions")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("catId")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("dynamic_test_alert")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("catName")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("initial_course_notification")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("banner_data")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("total_emoney")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("total_emoney_currency")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("progress_date")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("subscription_cached_data")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("subscription_cached_hitting_date")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("subscription_last_CatId")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("update_device_token_hit")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_read_doc")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_attempt_test")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_watch_video")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_dynamic_test")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_explore_course")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("USER_ACTIVATION_COMPLETE_PROFILE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_activation_course")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("last_active_seesion")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }


                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("is_from_sign_in")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("primary_cat_name")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("pref_has_opened_edit_profile")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("one_tap_cancel_count")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CURRENCY_API_CALL_DATE")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("OPEN_SAVED")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("learningTime")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("CorrectAnswer")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("total_emoney_currency")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("user_currency_converter")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                if (defaultPrefs != null) {
                    val edit1: SharedPreferences.Editor? = defaultPrefs!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.remove("converted_earn_emoney")
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // appPreferences is cleared only after the key-by-key removals on defaultPrefs. If
                // both names refer to the same store, this clear also wipes the keys that were
                // just set above.
                if (appPreferences != null) {
                    val edit1: SharedPreferences.Editor? = appPreferences!!.edit()
                    if (edit1 != null) {
                        val edit2 = edit1.clear()
                        if (edit2 != null) {
                            edit2.apply()
                        }
                    }
                }

                // Local data is cleared before the content-provider tables are emptied below.
                CommonUtil.clearLocalData(this)

                // A null selection and null arguments delete every row in the table at this URI.
                // The same applies to each delete below.
                contentResolver.delete(
                    DbContracts.FeedTable.contentUri,
                    null,
                    null
                )


                contentResolver.delete(DbContracts.UserContentTable.contentUri, null, null)
                contentResolver.delete(DbContracts.UserRecordTable.contentUri, null, null)
                contentResolver.delete(CourseCacheColumns.contentUri, null, null)
                contentResolver.delete(UserDataContract.contentUri, null, null)
                contentResolver.delete(CourseDbContract.contentUri, null, null)
                contentResolver.delete(CourseDbContract.ContentContract.contentUri, null, null)

                // deleteToken runs asynchronously and its result is not awaited, so the token may
                // still be valid when finish() runs.
                FirebaseMessaging.getInstance().deleteToken()

                // This analytics event is logged after the user data has been wiped, and only when
                // firebaseAnalytics has been set.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics!!.logEvent("Splash_Screen_View", null)
                }

                // Cancels the unique work "save_device_data_15min" on the work task thread
                val workManager = androidx.work.impl.K.f(this)
                val cancelRunnable =
                    androidx.work.impl.utils.d(workManager, "save_device_data_15min", true)
                // Cancelling the unique work stops future runs of the periodic device-data save
                // for the signed-out user.
                workManager.d.d(cancelRunnable)
            } catch (e: Exception) {
                e.printStackTrace()
                // Returning here leaves the activity open and skips logout() whenever any clearing
                // step has thrown.
                return
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
            return
        }

        try {
            // finish() runs before logout(); any exception from either is swallowed without
            // logging.
            finish()
            logout()
        } catch (e2: Exception) {
        }
    }
}
