/*
 * A single View.OnClickListener serves many screens by switching on actionType, a number from 0 to
 * 20, with any other value treated as a search view. On each click, target is cast to the type
 * that branch expects and the handler works directly on that object's fields and methods. It
 * dismisses dialogs, logs analytics events, opens activities with extras, or builds practice
 * bottom sheets from adapters and preferences. Handlers can both read and change the target's
 * state, for example assigning views and adapters into it or changing quiz items in place. The
 * pair given at construction must match, because a target of the wrong type fails at its cast.
 */
package com.valmerix.Course

import com.valmerix.payment.ui.contactLayout
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.CategoryCourseActivity
import com.valmerix.activity.DialogKeyListener
import com.valmerix.activity.MySavedListActivity
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.activity.PracticeReviseKeyListener
import com.valmerix.activity.RecommendedCourseActivity
import com.valmerix.activity.ScheduleCallBackActivity
import com.valmerix.activity.SubscriptionPaymentBaseClass
import com.valmerix.activity.TestActivity
import com.valmerix.activity.ViewAnswersActivity
import com.valmerix.adapter.ChapterListAdapter
import com.valmerix.adapter.CourseGridAdapter
import com.valmerix.adapter.FeedAdapter
import com.valmerix.adapter.RecommendedCourseAdapter
import com.valmerix.databinding.FragmentSelectPlanBinding
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.QuizItem
import com.valmerix.datamodels.Test
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.fragment.ReferEarnBottomSheet
import com.valmerix.leaderboardgroupchat.AttachContentActivity
import com.valmerix.opencalculator.MainActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.testModule.adapters.QuestionPagerAdapter
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.ui.activities.NewCompProfileActivity
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.AppReminderUtil
import com.valmerix.util.CommonUtil
import com.facebook.internal.WebDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.search.SearchView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.stream.Collectors

// Click listener shared by several screens; actionType selects the behaviour.
class ActionClickListener3(val target: Any, val actionType: Int) : View.OnClickListener {

    /**
     * Each branch casts target with a plain `as`, so a target of another type throws
     * ClassCastException before any work is done; the `!!` reads likewise throw when those fields
     * are null.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Dismisses the share dialog before sharing. TextUtils.isEmpty is true for both
                // null and "", and either case takes the web-URL share path instead of the
                // screenshot share.
                val t: CourseActivity = target as CourseActivity
                t.shareDialog!!.dismiss()
                CommonUtil.trackEvent(t, "Course Screen Normal Share")
                t.trackShareClick(1)
                if (TextUtils.isEmpty(t.shareDescription)) {
                    t.createWebUrlAndShare(
                        0, 16, true
                    )
                } else {
                    t.takeAndShareScreenshot(0, t.shareDescription)
                }
            }

            1 -> {
                // Builds the Practice & Revise sheet, but unlike case 2 it stores the lists, title
                // view and chapter adapter in the activity's own fields, so they stay reachable
                // through the activity after this click returns.
                val t: AskValmerixAi = target as AskValmerixAi
                t.analytics!!.logEvent("AskAI_chatScr_prctSession", null)
                val dialog = BottomSheetDialog(t, R.style.AppBottomSheetDialogTheme2)
                val bsdView: View =
                    LayoutInflater.from(t).inflate(R.layout.bsd_attempt_a_practice_test, null)
                dialog.setContentView(bsdView)
                dialog.show()
                t.responseList = bsdView.findViewById(R.id.rvEnrolledCourses2)
                t.courseList = bsdView.findViewById(R.id.rvChapterList)
                t.titleView = bsdView.findViewById(R.id.tv1)
                t.titleView!!.text = "Practice & Revise"
                // A fresh empty map is assigned on every click, so the chapter adapter built next
                // always starts over an empty map and empty lists.
                t.testsByCourse = HashMap()
                val coursesWithChapters: ArrayList<Test> = ArrayList()
                val chapters: ArrayList<Test> = ArrayList()
                t.chatAdapter = ChapterListAdapter(
                    t,
                    t.testsByCourse,
                    coursesWithChapters,
                    chapters,
                    "",
                    "",
                    false
                )
                t.courseList!!.adapter = t.chatAdapter
                t.courseList!!.layoutManager = LinearLayoutManager(t)
                // Only the course list is made visible here; the chapter list is attached but has
                // empty data.
                t.responseList!!.visibility = View.VISIBLE
                // Item clicks go back to the activity's onPracticeReviseClicked with the chosen
                // item and its title.
                val listener = RecommendedCourseAdapter.RecommendedCourseItemListener { item, title -> t.onPracticeReviseClicked(item, title) }
                val concatenatedString: String = ""
                // The rows come from the activity's filteredCourses, not from preferences as in
                // case 2.
                val practiceTestAdapter = RecommendedCourseAdapter(
                    t,
                    t.filteredCourses,
                    concatenatedString, listener
                )
                // Key events on the sheet go to DialogKeyListener, which is given both the
                // activity and the dialog.
                dialog.setOnKeyListener(
                    DialogKeyListener(t, dialog)
                )
                t.responseList!!.adapter = practiceTestAdapter
                t.responseList!!.layoutManager = LinearLayoutManager(t)
                dialog.show()
            }

            2 -> {
                // Same sheet as case 1, but built from local views, with a free-attempts banner
                // and a course list read from preferences.
                val t: MySavedListActivity = target as MySavedListActivity
                t.firebaseAnalytics.logEvent("MySavedList_PracticeRevise_click", null)
                t.firebaseAnalytics.logEvent("Profile_MyActivity_test_oth_P_R_click", null)
                val dialog = BottomSheetDialog(t, R.style.AppBottomSheetDialogTheme2)
                val bsdView: View =
                    LayoutInflater.from(t).inflate(R.layout.bsd_attempt_a_practice_test, null)
                dialog.setContentView(bsdView)
                dialog.show()
                val responseList: RecyclerView =
                    bsdView.findViewById<RecyclerView>(R.id.rvEnrolledCourses2)
                val courseList: RecyclerView = bsdView.findViewById<RecyclerView>(R.id.rvChapterList)
                val titleView: TextView = bsdView.findViewById<TextView>(R.id.tv1)
                titleView.setText("Practice & Revise")
                val clTopbar: ConstraintLayout = bsdView.findViewById<ConstraintLayout>(R.id.clTopbar)
                val tvfreetests: TextView = bsdView.findViewById<TextView>(R.id.tvfreetests)
                // The counter defaults to 0 when the key has never been written.
                val practiceOpenCount: Int = t.defaultPreferences.getInt("practiceOpenCount", 0)
                // The banner is hidden once the user has a list or the counter reaches 5 or more.
                // Otherwise it shows 5 minus the count: a count of 2 gives "You've got 3 Free
                // attempts!", and 4 gives 1.
                if (t.userCacheManager!!.hasUserList() || practiceOpenCount > 4) {
                    clTopbar.setVisibility(View.INVISIBLE)
                    // INVISIBLE keeps the bar's space in the layout, and the title's margins are
                    // cleared through its existing layout params object.
                    val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                } else {
                    clTopbar.setVisibility(View.VISIBLE)
                    tvfreetests.setText("You've got " + (5 - practiceOpenCount) + " Free attempts!")
                }
                val testsByCourse: HashMap<String, ArrayList<Test>> = HashMap()
                val coursesWithChapters: ArrayList<Test> = ArrayList()
                val chapters: ArrayList<Test> = ArrayList()
                val chapterListAdapter =
                    ChapterListAdapter(
                        t,
                        testsByCourse,
                        coursesWithChapters,
                        chapters,
                        "",
                        "",
                        false
                    )
                courseList.setAdapter(chapterListAdapter)
                courseList.setLayoutManager(LinearLayoutManager(t))
                responseList.setVisibility(View.VISIBLE)
                // The TypeToken carries the full ArrayList<Course> type to Gson, which a plain
                // class literal cannot do because of generic type erasure.
                val type = object : TypeToken<ArrayList<Course>>() {}.type
                val pref: SharedPreferences = t.defaultPreferences
                // The key is missing on first use, so attemptsJson is null, Gson returns null and
                // vHistory stays empty.
                val attemptsJson: String? = pref.getString("unattemptedTestCourses", null)
                val gson: Gson = Gson()
                val test = gson.fromJson<ArrayList<Course>?>(attemptsJson, type)
                val vHistory: ArrayList<Course> = ArrayList()
                if (test != null) {
                    // From API 24 null entries are dropped with a stream filter, and older
                    // versions copy the list as is. A stored [c1, null, c2] gives two rows on API
                    // 24 and above and three rows below it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        vHistory.addAll(
                            test.stream().filter { x ->
                                x != null
                            }.collect(Collectors.toList())
                        )
                    } else {
                        vHistory.addAll(test)
                    }
                }
                // Row clicks are sent to the activity's onPracticeReviseClicked with the course
                // and its category.
                val practiceTestAdapter =
                    RecommendedCourseAdapter(
                        t,
                        vHistory,
                        "",
                        RecommendedCourseAdapter.RecommendedCourseItemListener { course, category ->
                            t.onPracticeReviseClicked(
                                course,
                                category
                            )
                        }
                    )
                // The key listener is given both lists, the title and the dialog, so key handling
                // can work on those views.
                dialog.setOnKeyListener(PracticeReviseKeyListener(responseList, courseList, titleView, dialog))
                responseList.setAdapter(practiceTestAdapter)
                responseList.setLayoutManager(LinearLayoutManager(t))
                dialog.show()
            }

            3 -> {
                // Closes the callback dialog and then finishes the whole activity.
                val t: ScheduleCallBackActivity = target as ScheduleCallBackActivity
                t.dialog.dismiss()
                t.finish()
            }

            4 -> {
                // The listener reaches its enclosing screen through outer, which holds both the
                // analytics instance and the offer dialog.
                val t: SubscriptionPaymentBaseClass.OfferJoinListener = target as SubscriptionPaymentBaseClass.OfferJoinListener
                t.outer.firebaseAnalytics.logEvent("Sub_offer_applied_popup_join_click", null)
                t.outer.joinOfferDialog.dismiss()
            }

            5 -> {
                // The submit dialog is dismissed and the countdown stopped before submitting. The
                // timer is read into a local once, so the null check and the cancel act on the
                // same object.
                val t: TestActivity = target as TestActivity
                t.submitDialog.dismiss()
                val countDownTimer: CountDownTimer? = t.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                }
                // The end time is stored on the activity, and the duration is the wall-clock gap
                // in milliseconds: a start of 1000 and an end of 61000 give 60000.
                t.endTimeMillis = System.currentTimeMillis()
                val timeTaken = t.endTimeMillis - t.startTimeMillis
                t.analytics.logEvent("TestScr_submitScr_submit_btn_click", null)
                // Submission gets the progress text, the pager's current page index and the
                // measured duration.
                t.submitTest(
                    t.getString(R.string.submitting),
                    t.pager.getCurrentItem(),
                    timeTaken
                )
            }

            6 -> {
                val t: ViewAnswersActivity = target as ViewAnswersActivity
                t.finish()
            }

            7 -> {
                // A filter of "all" opens RecommendedCourseActivity. Any other filter opens
                // CategoryCourseActivity with the category id and name in its extras.
                val t: CourseGridAdapter = target as CourseGridAdapter
                val filterCat = t.filterCategory
                @Suppress("UNCHECKED_CAST")
                val mainCat: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = t.categories as ArrayList<CourseDictionary.UserCategoriesOfInterest>?
                val preferences = t.preferences
                val context = t.activity
                // The match ignores case, so "All" and "ALL" also take this path. The online check
                // applies only on this path.
                if (filterCat.equals("all", ignoreCase = true)) {
                    if (!CommonUtil.isOnline(context)) {
                        CommonUtil.showNoInternetDialog(
                            context
                        )
                    } else {
                        val intent: Intent = Intent(context, RecommendedCourseActivity::class.java)
                        // The category list is saved as JSON under CAT_ARRAYLIST only when
                        // view-all is enabled and preferences exist. apply() writes in the
                        // background, so the write may not have finished when the next screen
                        // starts.
                        if (t.viewAllEnabled && preferences != null) {
                            val editor: SharedPreferences.Editor? = preferences?.edit()
                            if (editor != null) {
                                editor?.putString("CAT_ARRAYLIST", Gson().toJson(mainCat))?.apply()
                            }
                        }
                        context.startActivity(intent)
                    }
                } else {
                    // position stays null when there is no category list, and indexOfFirst gives
                    // -1 when no name equals the filter exactly (this comparison is
                    // case-sensitive).
                    var position: Int? = null
                    if (mainCat != null) {
                        // index of the category matching the filter, or -1
                        position = mainCat.indexOfFirst { category ->
                            category.getCatName() == filterCat
                        }
                    }
                    val bundle = Bundle()
                    // A non-zero maxItems takes the ids from preferences, with "0" when a key is
                    // missing. Otherwise the matched category is used: with names [A, B] and
                    // filter "B", position is 1 and B's id and name are sent. With no match the
                    // bundle stays empty and the activity still opens.
                    if (t.maxItems != 0) {
                        bundle.putString("catId", preferences!!.getString("catId", "0"))
                        bundle.putString("catName", preferences!!.getString("catName", "0"))
                    } else if (mainCat != null && (position != null && position != -1)) {
                        if (position < mainCat.size) {
                            bundle.putString("catId", mainCat.get(position).getCatId().toString())
                            bundle.putString("catName", mainCat.get(position).getCatName())
                        }
                    }
                    context.startActivity(
                        Intent(context, CategoryCourseActivity::class.java).putExtras(
                            bundle
                        )
                    )
                }
            }

            8 -> {
                // Only logs the footer click.
                val t: FeedAdapter = target as FeedAdapter
                t.analytics.logEvent("DiscussScr_Watermark_Footer_click", null)
            }

            9 -> {
                val t: BottomSheetDialog = target as BottomSheetDialog
                t.dismiss()
            }

            10 -> {
                // Starts a practice run of the questions to retry and then finishes the activity
                // that holds the result screen.
                val t: QuizScoreFragment = target as QuizScoreFragment
                t.resultDialog?.dismiss()
                val extras = Bundle()
                extras.putString("quizId", t.quizId)
                extras.putString("courseId", t.courseId)
                extras.putString("subCourseId", t.subCourseId)
                extras.putBoolean("isIncorrect", true)
                // With a quiz id, only the ids and isIncorrect are passed. Without one, the
                // questions to retry are collected from the fragment's attempts.
                if (t.quizId.isNullOrEmpty()) {
                    val incorrectQuizItems: ArrayList<QuizItem> = ArrayList<QuizItem>()
                    val attempts = t.attempts // read once: the fragment may replace its list
                    if (attempts != null && !attempts.isEmpty()) {
                        for (i in attempts.indices) {
                            // In test mode a question is kept unless its status is 99 (answered)
                            // and its test-mode status is not 55. Outside test mode it is kept only
                            // for statuses 55, 9 or 99999.
                            if (t.isTestMode) {
                                // In test mode, answerStatus 99 with testModeStatus 0 is skipped,
                                // while answerStatus 99 with 55, or answerStatus 9, is kept.
                                // Outside test mode, answerStatus 9 is kept and 99 is skipped.
                                if (attempts.get(i).answerStatus != 99 || attempts.get(i)
                                        .testModeStatus == 55
                                ) {
                                    // The kept items are the same objects held in the fragment's
                                    // list, so these resets to status 9 and answer "n" also change
                                    // the fragment's own attempts.
                                    attempts.get(i).setStatus(9)
                                    attempts.get(i).setMarkedStatus(9)
                                    attempts.get(i).resetAnswer()
                                    attempts.get(i).setUserAnswer("n")
                                    incorrectQuizItems.add(attempts.get(i))
                                }
                            } else if (attempts.get(i)
                                    .answerStatus == 55 || attempts.get(i)
                                    .answerStatus == 9 || attempts.get(i)
                                    .answerStatus == 99999
                            ) {
                                attempts.get(i).setStatus(9)
                                attempts.get(i).setMarkedStatus(9)
                                attempts.get(i).resetAnswer()
                                attempts.get(i).setUserAnswer("n")
                                incorrectQuizItems.add(attempts.get(i))
                            }
                        }
                    }
                    // The list is put even when it is empty, for example when attempts is null or
                    // has no entries.
                    extras.putSerializable("incorrectQuesList", incorrectQuizItems)
                }
                val activity: FragmentActivity? = t.activity
                // The intent is built from the possibly null host activity, while the fragment
                // itself starts the activity.
                val intent = Intent(activity, TestActivity::class.java)
                intent.putExtras(extras)
                t.startActivity(intent)
                // The host is finished after the new activity starts, so going back does not
                // return to the result screen.
                if (t.activity != null) {
                    t.activity!!.finish()
                }
                // The event is logged last, after the host has been asked to finish.
                t.analytics.logEvent("TestResultScr_practice_incorrect", null)
            }

            11 -> {
                val t: ReferEarnBottomSheet = target as ReferEarnBottomSheet
                // The flag is set before the share call; all four arguments go to
                // AppReminderUtil.shareApp unchanged.
                t.pendingShow = true
                AppReminderUtil.shareApp(
                    0, t.requireActivity(),
                    t.analytics!!, ""
                )
            }

            12 -> {
                val t: AttachContentActivity = target as AttachContentActivity
                t.finish()
            }

            13 -> {
                val t: PlansPurchaseFragment = target as PlansPurchaseFragment
                // The coupon sheet closes first, and then a click is run on the contact button so
                // that button's own handler does the work.
                t.applyCouponSheet!!.dismiss()
                t.binding.contactLayout.btnContactUs.performClick()
                t.firebaseAnalytics2!!.logEvent("Sub_FailPop_contact_us", null)
            }

            14 -> {
                val t: QuestionPagerAdapter = target as QuestionPagerAdapter
                // The adapter supplies the activity used both as the intent's context and to start
                // the calculator screen.
                val context = t.activity
                context.startActivity(Intent(context, MainActivity::class.java))

            }

            15 -> {
                val t: AnalysisFragNewKot = target as AnalysisFragNewKot
                // Hands the fragment and the clicked view to the function on AnalysisFragNewKot.
                AnalysisFragNewKot.onTopTutorialClick(t, view)
            }

            16 -> {
                val t: EditProfileActivityKot = target as EditProfileActivityKot
                // The method returns at once when CommonUtil.isConnected reports false.
                if (!CommonUtil.isConnected(t)) {
                    return
                }
                // The user counts as unverified when user data is missing or isPhoneVerified is
                // not true, and also the preference flag is false (false by default). Both
                // conditions must hold.
                if (t.userCacheManager!!.getUserData()?.isPhoneVerified() != true && !t.defaultPrefs!!.getBoolean(
                        "number_already_verified",false)) {
                    // When Truecaller OAuth is usable it is tried first and the method returns;
                    // otherwise PhoneVerifyActivity starts with request code 8751, and the result
                    // comes back in onActivityResult.
                    if (t.truecallerSdk.isOAuthFlowUsable()) {
                        t.firebaseAnalytics?.logEvent("Phone_truecaller_view", null)
                        t.truecallerSdk.getAuthorizationCode(t)
                        return
                    }
                    t.startActivityForResult(
                        Intent(
                            t,
                            PhoneVerifyActivity::class.java
                        ), 8751
                    )
                } else {
                    // Already verified users also open PhoneVerifyActivity with the same request
                    // code, so its result comes back through the same onActivityResult path.
                    t.startActivityForResult(
                        Intent(
                            t,
                            PhoneVerifyActivity::class.java
                        ), 8751
                    )
                }
            }

            17 -> {
                val t: NewCompProfileActivity = target as NewCompProfileActivity
                // The dismiss runs only when the delegate is present, so a missing one leaves the
                // click doing nothing.
                if (t.appCompatDelegate != null) {
                    t.appCompatDelegate!!.dismiss()
                }
            }

            18 -> {
                val t: SelectPlanFragment = target as SelectPlanFragment
                t.getFirebaseAnalytics().logEvent("Popup_gift_select_plan_viewAllPlan_click", null)
                // expanded stays false when there is no adapter, so the label then always reads
                // "View More".
                var expanded = false
                if (t.plansAdapter != null) {
                    // Toggles the adapter's flag: false becomes true and the label shows "View
                    // Less" with an up arrow, and a second click flips it back.
                    t.plansAdapter!!.expanded = !t.plansAdapter!!.expanded
                    expanded = t.plansAdapter!!.expanded
                }
                // The gift plans screen's binding holds the view-all label under the same id.
                val binding2: FragmentSelectPlanBinding = t.binding as? FragmentSelectPlanBinding ?: FragmentSelectPlanBinding.bind(t.binding!!.root)
                if (expanded) {
                    binding2.tvViewAllPlans.setText("View Less")
                    binding2.tvViewAllPlans.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_blue, 0)
                } else {
                    binding2.tvViewAllPlans.setText("View More")
                    binding2.tvViewAllPlans.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_blue, 0)
                }
                if (t.plansAdapter != null) {
                    // A full refresh makes the adapter redraw its rows under the new expanded
                    // flag.
                    t.plansAdapter!!.notifyDataSetChanged()
                }
            }

            19 -> {
                // Closes the dialog given as target.
                val t: AlertDialog = target as AlertDialog
                t.dismiss()
            }

            20 -> {
                val t: WebDialog = target as WebDialog
                // Android's Dialog.cancel runs any cancel listener set on the dialog before
                // dismissing it, unlike the plain dismiss used in cases 9 and 19.
                t.cancel()
            }

            else -> {
                // Every actionType outside 0 to 20, negative values included, lands here and must
                // come with a SearchView target, which is then shown.
                val t: SearchView = target as SearchView
                t.show()
            }
        }
    }
}
