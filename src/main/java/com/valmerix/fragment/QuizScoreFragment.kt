/*
 * Builds the score screen after a quiz or practice attempt from the answered questions in
 * TestResultActivity.savedPages and the quiz and course details in the arguments. onCreate reads
 * the arguments; onCreateView loads preferences, typefaces, the user cache and analytics, wires
 * the clicks, then requests the test result or, for practice, the practice or dynamic stats.
 * Practice replies reach showResultStats, which counts answers, computes score and percentage into
 * fields and then calls showRecommendations, which reads those fields to pick a layout. Static
 * companion helpers and hooks serve the resolver and listener classes, and many of them need
 * onCreateView to have run first.
 */
package com.valmerix.fragment


import androidx.viewbinding.ViewBindings
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ActionClickListener as ImproveViewAllClickListener
import com.valmerix.Course.ActionClickListener3 as IncorrectDialogPrimaryClickListener
import com.valmerix.Course.ClickHandler2 as UpNextViewAllClickListener
import com.valmerix.R
import com.valmerix.activity.FullMarksHandler
import com.valmerix.activity.IncorrectDialogSecondaryClickListener
import com.valmerix.activity.RecommendedDocActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestResultActivity
import com.valmerix.activity.TestResultHostCallback
import com.valmerix.activity.TestResultLoaderRunnable
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapter.RecommendationAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.callback.ResultCallback
import com.valmerix.commondialog.CommonDialog
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.DialogPracticeIncorrectBinding
import com.valmerix.databinding.FragmentQuizScoreBinding
import com.valmerix.databinding.LayoutRatingNewBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.datamodels.CourseContent
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.datamodels.DynamicStats
import com.valmerix.datamodels.LeaderboardEntry
import com.valmerix.datamodels.PracticeStats
import com.valmerix.datamodels.QuizItem
import com.valmerix.datamodels.UserProfile
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.service.MyNotificationPublisher
import com.valmerix.sqlite.CourseDbContract as CourseContract
import com.valmerix.util.CommonUtil
import com.valmerix.util.CourseNavigator
import com.valmerix.util.CustomTypefaceSpan
import com.valmerix.util.PracticeInCorrectUtilGetUniqueListTypeClosure
import com.valmerix.util.UserCacheManager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class QuizScoreFragment : BaseHiltQuizScoreFragment(), View.OnClickListener {
    /**
     * Regular face from fonts/lato_regular.ttf, loaded once in onCreateView; the leaderboard
     * adapter resets rows of other users to it, while the black and bold faces below mark the
     * current user's row and the difficulty counts.
     */
    lateinit var regularTypeface: Typeface
    /**
     * Questions of the attempt, taken in onCreate from TestResultActivity.savedPages and not from
     * the arguments. fetchDynamicStats and fetchPracticeStats show an error dialog and stop when
     * it is null, while showResultStats reads it with !!, so it must be non-null by the time a
     * reply is handled.
     */
    var attempts: ArrayList<QuizItem>? = null
    @JvmField var isInfinity = false
    @JvmField var bundleId = 0
    /**
     * Index of this quiz inside contentPages, read with -1 as default. showUpNext lists up to
     * three pages after it and hides the section when it equals the last index; with -1 and a
     * non-empty list the listing starts at index 0, and an empty list (size - 1 = -1) hides the
     * section.
     */
    @JvmField var position = 0
    /**
     * Set in onCreateView: with a courseId it is whether that course is bought, otherwise whether
     * the user cache reports a user list. It hides the view-plans banner and, together with
     * got_scholarship, keeps showResultStats from offering the scholarship banner.
     */
    var isPremium = false
    /**
     * Rating picked in the radio group (5, 3 or 1). tvSubmit sends it with the typed feedback,
     * while the excellent choice is sent at once with an empty comment.
     */
    @JvmField var selectedRating = 0f
    @JvmField var isSubscribed = false
    lateinit var binding: FragmentQuizScoreBinding
    /**
     * Argument flag that gates two things: the once-only congratulations sheet in
     * showCongratsDialog and the per-day test counter in onCreateView that schedules the practice
     * reminder on the second qualifying result.
     */
    @JvmField var showPopup = false
    /**
     * Documents and videos of the course, parsed in onCreate from the JSON argument. showUpNext
     * takes the pages after position; the improve branch of showRecommendations takes the first
     * three of type v, t or p.
     */
    @JvmField var contentPages: ArrayList<ContentPageList>? = null
    @JvmField var courseId: String? = null
    @JvmField var quizId: String? = null
    /**
     * Score and maximum as text, written by showResultStats with percentFormat.
     * showRecommendations compares the two as strings to tell an incomplete score apart, and both
     * share messages join them with a slash.
     */
    @JvmField var scoreText: String? = null
    @JvmField var maxScoreText: String? = null
    @JvmField var quizGuid: String? = null
    /**
     * Compared with 70 in showRecommendations: at 50% or more a test result needs a percentile of
     * at least 70 for the strong-result layout, while a practice result does not.
     */
    var scorePercentile = 0
    @JvmField var subCourseId: String? = null
    /**
     * Set from the isShowInfo argument; when true, onCreateView shows layoutInfo.
     */
    var showInfo = false
    @JvmField var userName: String? = null
    var userProfile: UserProfile? = null
    @JvmField var quizName: String? = null
    var fromScreen: String? = null
    /**
     * Chooses where the seek-bar label sits in the scroll listener: 0 shifts it 50 pixels right
     * with the left box, the bar's maximum shifts it 90 pixels left with the right box, and any
     * value in between shifts it 17 pixels left with the middle box.
     */
    @JvmField var seekProgress = 0
    /**
     * The incorrect-questions dialog built by the cvIncorrectQuestionsTest click; it is kept so
     * the second share-link click, dismissDialogTask and onDestroy can close it.
     */
    var resultDialog: AlertDialog? = null
    /**
     * Accuracy for the you, topper and average bars; the accuracy filter hands them to
     * showPercentChart. The score, time, attempt, correct and incorrect trios declared among these
     * fields feed the other five filters in the same you, topper, average order.
     */
    @JvmField var accuracyYou = 0.0
    @JvmField var hostActivity: FragmentActivity? = null
    @JvmField var accuracyTopper = 0.0
    @JvmField var accuracyAverage = 0.0
    @JvmField var scoreYou = 0.0
    /**
     * Created in onCreateView; showCongratsDialog posts its five-second auto-dismiss on it with
     * !!, so that sheet must not be requested before the view exists.
     */
    @JvmField var dialogHandler: Handler? = null
    @JvmField var scoreTopper = 0.0
    /**
     * Source of the user id sent as token in every request here and of the user-list and purchase
     * checks; it is lateinit, so any request made before onCreateView throws.
     */
    lateinit var userCache: UserCacheManager
    @JvmField var attemptYou = 0
    var answerCount = 0
    @JvmField var attemptTopper = 0
    /**
     * Correct answers still needed for the next level, shown on the level-up card. onCreateView
     * takes correct_answers modulo 10 as correctRemainder and stores 10 minus it here: 23 stored
     * answers give a remainder of 3 and 7 to go, and 30 give 0 and 10 to go.
     */
    @JvmField var correctToNextLevel = 0
    @JvmField var attemptAverage = 0
    @JvmField var correctRemainder = 0
    @JvmField var correctYou = 0
    /**
     * Time spent on the attempt in milliseconds, from the timeTaken argument. showResultStats
     * formats it for layoutTime, hides that layout when it is 0, and compares it with the server's
     * average time.
     */
    var timeTakenMillis = 0L
    @JvmField var correctTopper = 0
    /**
     * Default shared preferences, opened in onCreateView. They hold catId and catName for
     * requests, the result flags written by fetchTestResult, got_scholarship, the per-day test
     * counter and the practice list kept by showResultStats.
     */
    lateinit var prefs: SharedPreferences
    @JvmField var correctAverage = 0
    /**
     * The user_level store; onCreateView reads correct_answers for the level numbers and test for
     * the level-up click target.
     */
    lateinit var levelPrefs: SharedPreferences
    @JvmField var incorrectYou = 0
    lateinit var analytics: FirebaseAnalytics
    @JvmField var incorrectTopper = 0
    /**
     * Seen flags for the scroll listener: each one turns true the first time its view scrolls into
     * sight, so each view event is logged at most once per fragment instance.
     */
    var attemptAgainSeen = false
    var shareScoreSeen = false
    @JvmField var emptyText: String? = null
    var challengeSeen = false
    @JvmField var subCourseName: String? = null
    var leaderBoardSeen = false
    @JvmField var courseName: String? = null
    var friendLeaderBoardSeen = false
    @JvmField var courseImageUrl: String? = null
    var analysisSeen = false
    var rankCatId: String? = null
    /**
     * Practice flag from the isPractise argument. It selects a stats request instead of the test
     * result, hides the incorrect-questions card, and lets showRecommendations choose the
     * strong-result layout without the percentile check.
     */
    @JvmField var isPractice = false
    /**
     * Chooses how showResultStats reads each question: in test mode correctness comes from the
     * test-mode status of questions whose answer status is 99, and the score sums getMarksScored
     * instead of getPracticeMarks.
     */
    var isTestMode = false
    /**
     * Whether the user cache reports a user list, set in onCreateView. The attempt-again click
     * asks the server about a one-time attempt when it is true and opens the payment screen
     * otherwise.
     */
    var hasPaidPlan = false
    var isIncorrect = false
    var lineChartSeen = false
    var barChartSeen = false
    var seekBarSeen = false
    @JvmField var catId: String? = null
    @JvmField var catName: String? = null
    var extraText: String? = null
    lateinit var blackTypeface: Typeface
    lateinit var boldTypeface: Typeface
    /**
     * Formats with at most two decimals and drops a zero tail: 7.0 gives "7" and 66.666 gives
     * "66.67". Every score, maximum, percentage and difference on this screen goes through it, and
     * numberFormat is the same object.
     */
    @JvmField val percentFormat = DecimalFormat("#.##")
    var congratsShown = false
    /**
     * This runnable dismisses the result dialog only if it is still showing. The congratulations
     * sheet uses its own five-second timer.
     */
    @JvmField val dismissDialogTask = Runnable {
        val dialog = resultDialog
        if (dialog != null && dialog.isShowing) {
            resultDialog!!.dismiss()
        }
    }
    /**
     * Reset to false by the try-again click before the result or stats request is sent again.
     */
    @JvmField var isRetrying = false
    var currentStep = 1
    /**
     * Link from the last successful createShareUrl reply. The two share-link clicks reuse it and
     * only request a new link while it is empty.
     */
    var shareUrl = ""
    var isShared = false
    @JvmField var timeYou = 0L
    @JvmField var timeTopper = 0L
    @JvmField var timeAverage = 0L
    /**
     * Result percentage written by showResultStats just before it calls showRecommendations; the
     * 50% check there and the 20% check in the detailed-analysis click read it.
     */
    @JvmField var percentage = 0.0
    /**
     * Handler bound to the thread that creates the fragment; fetchTestResult posts its loader
     * runnable on it, and handler points to the same object.
     */
    @JvmField val mainHandler = Handler()
    @JvmField var scoreAverage = 0.0
    @JvmField var incorrectAverage = 0
    var rankCount = 0
    /**
     * Cleared by showDifficultyStats when easy, medium and hard totals are all zero, so the
     * detailed-analysis click does not bring back an empty difficulty panel.
     */
    var showDifficultyPanel = true
    /**
     * Formats with at most one decimal, for example 7.25 gives "7.2" under the half-even rounding
     * DecimalFormat uses by default.
     */
    @JvmField val oneDecimalFormat = DecimalFormat("#.#")

    /**
     * Registration runs during construction because the Activity Result API only accepts it before
     * the fragment is created. The callback hides the scholarship banner when the launched screen
     * returns result code -1; any other code leaves the banner as it is.
     */
    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == -1) {
                    binding.scholarshipBanner.root.visibility = View.GONE
                }
            })
    }

    /**
     * Scales the star along the path: the path's x drives SCALE_X and its y drives SCALE_Y, so a
     * line from (1,1) to (2.6,2.6) grows the star evenly to 2.6 times. Each run lasts 610 ms and
     * is repeated 65 times with repeat mode 2, so the star moves for 66 runs, about 40 seconds.
     */
    fun animateStar(view: ImageView, path: Path) {
        val animator = ObjectAnimator.ofFloat(view, View.SCALE_X, View.SCALE_Y, path)
        animator.interpolator = AnimationUtils.loadInterpolator(activity, android.R.interpolator.linear)
        animator.repeatCount = 65
        animator.duration = 610L
        animator.repeatMode = 2
        animator.start()
    }

    /**
     * Asks the server for a web link to this quiz (type 15, linkType 33) with the loading dialog
     * up, then shares it through shareTestLink with the same appId. A non-empty reply is cached in
     * shareUrl so later share taps skip the request; an empty one shows a toast instead.
     */
    fun createShareUrl(appId: Int) {
        LoadingDialog.show(activity, "Sharing this test...")
        val builder = CommonParams.Builder()
        builder.putParam(userCache.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(quizId, "Id")
        builder.putParam(15, "type")
        builder.add(userCache.getUserId(), "userId")
        builder.putParam(prefs.getString("catId", "0"), "catId")
        builder.putParam(prefs.getString("catName", "0"), "catName")
        builder.putParam(33, "linkType")
        val params = CommonParams(builder)
        RestClient.getApiService().createWebUrl(params.map).enqueue(
            object : ResponseResolver<ApiResponse>(
                activity, true, true, "CreateWebUrl", params.toString()
            ) {
                override fun onError(error: APIError) {}

                override fun success(response: ApiResponse) {
                    // The reply may arrive after the user has left the screen; this check keeps
                    // the dialog dismissal and the share or toast from running on a detached
                    // fragment.
                    if (isAdded && activity != null) {
                        LoadingDialog.dismiss()
                        if (!TextUtils.isEmpty(response.getUrl())) {
                            shareUrl = response.getUrl()
                            val url = response.getUrl()
                            shareTestLink(appId, url)
                        } else {
                            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            })
    }

    fun fetchTestResult() {
        // Only the lottie animation is shown while waiting: the container becomes visible and the
        // progress wheel is started but hidden, and the result scroll view and error layout stay
        // hidden until a reply arrives.
        binding.loader.loaderContainer.visibility = View.VISIBLE
        val loaderTask = TestResultLoaderRunnable(this, 1)
        // A delay of 0 still queues the runnable, so it runs on a later pass of the looper after
        // this method has returned, not inline.
        mainHandler.postDelayed(loaderTask, 0L)
        binding.loader.progressWheel.spin()
        binding.loader.ivLoader.visibility = View.GONE
        binding.loader.progressWheel.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.loader.errorLayout.visibility = View.GONE
        binding.loader.lottieLoader.visibility = View.VISIBLE
        // The three flags are stored as soon as the result is requested, before any reply, so they
        // are set even when the request fails.
        prefs.edit().putBoolean("is_new_testattempted", true).apply()
        prefs.edit().putBoolean("is_new_testupadte_analysis", true).apply()
        prefs.edit().putBoolean("is_new_testupadte_attemptedtest", true).apply()
        val builder = CommonParams.Builder()
        builder.putParam(userCache.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(courseId, "CourseId")
        builder.putParam(quizId, "QuizId")
        val params = CommonParams(builder)
        // QuizResultResolver receives the fragment, the host activity, the request text and the
        // same loader runnable that was just posted.
        RestClient.getApiService().getTestResult(params.map)
            .enqueue(QuizResultResolver(this, activity, params.toString(), loaderTask))
    }

    /**
     * Builds practice stats for an attempt without a quiz id from the local question list: it sums
     * scored marks and numeric total marks and sends both. Example: two questions scored 3 and 1
     * with totals "4" and "" give CurrentScore 4.0 and MaxScore 4.0, because the empty total fails
     * the number pattern. Both reply paths end in showResultStats; a failure passes null stats,
     * which hides the rank, percentile and average hints.
     */
    fun fetchDynamicStats() {
        val list = attempts
        // Without a question list nothing can be summed, so an error dialog with
        // DynamicStatsErrorDialogListener replaces the request.
        if (list == null) {
            val currentActivity = activity
            CommonDialog(currentActivity).show(
                null, getString(R.string.something_went_wrong), getString(R.string.okay), false,
                DynamicStatsErrorDialogListener()
            )
            return
        }
        var currentScore = 0.0
        var maxScore: Double
        // An empty list skips the loop and sends 0.0 for both scores.
        if (!list.isEmpty()) {
            maxScore = 0.0
            for (item in attempts!!) {
                currentScore += item.getMarksScored()
                val totalMarks = item.getTotalMarks()
                // Only numeric totals count towards the maximum score
                if (Pattern.matches(
                        "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                        totalMarks
                    )
                ) {
                    // The pattern matches the text Java's double parsing accepts, including signs,
                    // exponents, hex forms, NaN and Infinity, so this conversion cannot throw; a
                    // total of "NaN" or "Infinity" still passes and makes maxScore NaN or
                    // infinite.
                    maxScore = item.getTotalMarks().toDouble() + maxScore
                }
            }
        } else {
            maxScore = 0.0
        }
        val builder = CommonParams.Builder()
        builder.putParam(userCache.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(currentScore, "CurrentScore")
        builder.putParam(maxScore, "MaxScore")
        val params = CommonParams(builder)
        RestClient.getApiService().getQuizResultDynamicStats(params.map).enqueue(
            object : ResponseResolver<DynamicStats>(
                activity, true, true, "quizResultDynamicStats", params.toString()
            ) {
                override fun onError(error: APIError) {
                    showResultStats(this@QuizScoreFragment, null)
                }

                override fun success(stats: DynamicStats) {
                    // showResultStats already ends by calling showRecommendations, so on success
                    // the section choice runs twice with the same fields.
                    showResultStats(this@QuizScoreFragment, stats)
                    showRecommendations()
                }
            })
    }

    /**
     * Requests the stats of a practice quiz that has a quiz id: the local scored marks are summed
     * and sent with the quiz id, and the loader replaces the result view until the reply. Unlike
     * fetchDynamicStats no maximum is sent, and a failure leaves the screen on the loader instead
     * of drawing results.
     */
    fun fetchPracticeStats() {
        val list = attempts
        if (list == null) {
            val currentActivity = activity
            CommonDialog(currentActivity).show(
                null, getString(R.string.something_went_wrong), getString(R.string.okay), false,
                PracticeStatsErrorDialogListener()
            )
            return
        }
        var currentScore = 0.0
        for (item in list) {
            currentScore += item.getMarksScored()
        }
        binding.loader.loaderContainer.visibility = View.VISIBLE
        binding.loader.progressWheel.spin()
        binding.loader.ivLoader.visibility = View.GONE
        binding.loader.progressWheel.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.loader.errorLayout.visibility = View.GONE
        binding.loader.lottieLoader.visibility = View.VISIBLE
        val builder = CommonParams.Builder()
        builder.putParam(userCache.getUserId(), "token")
        builder.putParam("YOUR_API_KEY", "apiKey")
        builder.putParam(quizId, "QuizId")
        builder.putParam(currentScore, "CurrentScore")
        val params = CommonParams(builder)
        RestClient.getApiService().getQuizResultPracticeStats(params.map).enqueue(
            object : ResponseResolver<DynamicStats>(
                activity, true, true, "quizResultPracticeStats", params.toString()
            ) {
                override fun onError(error: APIError) {
                    // The error's retryable flag picks which part of the error area changes; the
                    // spinner is stopped and hidden in both cases.
                    val retryable = error.isRetryable()
                    if (retryable) {
                        binding.loader.errorLayout.visibility = View.VISIBLE
                    } else {
                        binding.loader.tvErrorMessage.text = getString(R.string.please_check_internet) + " " +
                                ResponseResolver.getErrorMessage(error.getStatusCode())
                        binding.loader.errorLayout.visibility = View.GONE
                    }
                    binding.loader.progressWheel.stopSpinning()
                    binding.loader.progressWheel.visibility = View.GONE
                }

                // The stats are drawn first, then the loader container is hidden and the scroll
                // view revealed, so the user only sees filled values.
                override fun success(stats: DynamicStats) {
                    binding.loader.progressWheel.stopSpinning()
                    showResultStats(this@QuizScoreFragment, stats)
                    binding.loader.container.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Sends a rating and comment for the current quiz, and does nothing when quizId is null or
     * empty. It is called with the typed feedback from tvSubmit and with 5 and an empty comment
     * from the excellent choice; FeedbackResolver receives the comment text along with the reply.
     */
    fun submitRating(commentText: String, rating: Float) {
        val id = quizId
        if (id != null && !id.isEmpty()) {
            val builder = CommonParams.Builder()
            builder.putParam(rating, "rating")
            builder.putParam(commentText, "message")
            builder.putParam(quizId, "quizid")
            builder.putParam(userCache.getUserId(), "token")
            builder.putParam("YOUR_API_KEY", "apiKey")
            val params = CommonParams(builder)
            val bundle = Bundle()
            bundle.putString("Screen_Name", "Quiz Result Screen")
            analytics.logEvent("Rating_Given", bundle)
            RestClient.getApiService().updateTestRating(params.map)
                .enqueue(FeedbackResolver(this, activity, params.toString(), commentText))
        }
    }

    fun setupContinueLearning() {
        // The section needs a real course: an empty courseId, or one equal to "0" in any case,
        // hides it without wiring the click.
        if (!TextUtils.isEmpty(courseId) && !courseId!!.equals("0", ignoreCase = true)) {
            binding.layoutContinueLearning.setOnClickListener {
                analytics.logEvent("TestResultScr_cont_learning_view_crs", null)
                CourseNavigator.openCourse(requireActivity(), courseId)
            }
            val title = courseName
            // A title from courseName wins, otherwise AppConstants.mTitle is used, and the section
            // hides only when both are empty. Example: courseName "" and mTitle "Algebra" shows
            // "Algebra".
            if (title != null && !title.isEmpty() || !AppConstants.mTitle.isEmpty()) {
                binding.layoutContinueLearning.visibility = View.VISIBLE
            } else {
                binding.layoutContinueLearning.visibility = View.GONE
            }
            val courseTitle = courseName
            binding.tvCourseName.text =
                if (courseTitle != null && !courseTitle.isEmpty()) courseName else AppConstants.mTitle
            val image = courseImageUrl
            if (image != null && !image.isEmpty() || !AppConstants.mBgImg.isEmpty()) {
                binding.ivCourseImage.visibility = View.VISIBLE
                val imageUrl = courseImageUrl
                // The image follows the same fallback, courseImageUrl if set and
                // AppConstants.mBgImg otherwise, with http: replaced by https: before it is loaded
                // fitted and centre-cropped.
                val request = Picasso.get().load(
                    (if (imageUrl != null && !imageUrl.isEmpty()) courseImageUrl!! else AppConstants.mBgImg)
                        .replace("http:", "https:")
                )
                request.fit()
                request.centerCrop()
                request.placeholder(R.drawable.course_placeholder)
                request.into(binding.ivCourseImage, null)
            } else {
                binding.ivCourseImage.visibility = View.GONE
            }
        } else {
            binding.layoutContinueLearning.visibility = View.GONE
        }
    }

    /**
     * Sends a plain-text share of the quiz link. appId 0 opens the system chooser, 1 and 2 each
     * address one fixed app package and show a toast when that app is missing, and any other value
     * does nothing. resolveActivity is checked first so startActivity is not called when nothing
     * can handle the intent.
     */
    fun shareTestLink(appId: Int, url: String?) {
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.TEXT", "Try attempting this test on StudyHub: " + url)
        // activity!! throws when the fragment is detached; createShareUrl calls this only after
        // its isAdded check.
        val packageManager: PackageManager = activity!!.packageManager
        if (appId != 0) {
            if (appId != 1) {
                if (appId == 2) {
                    intent.setPackage("com.facebook.katana")
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        Toast.makeText(activity, "Facebook application not installed.", Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                intent.setPackage("com.whatsapp")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(activity, "WhatsApp application not installed.", Toast.LENGTH_LONG).show()
                }
            }
        } else if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "Share using"))
        } else {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        }
    }

    fun scheduleScoreNotification(currentActivity: FragmentActivity, text: String, type: Int, notificationId: Int) {
        // A random request code from 1 to 10000 gives each call its own PendingIntent, so a later
        // call does not replace an earlier pending one unless the two codes happen to match.
        val requestCode = Random().nextInt(10000) + 1
        val bundle = Bundle()
        bundle.putString("quizId", quizId)
        bundle.putString("courseId", courseId)
        bundle.putString("subCourseId", subCourseId)
        bundle.putBoolean("isIncorrect", true)
        val intent: Intent
        // Tapping opens PaymentBaseActivity only when the user has no user list and the type is
        // not 1030; otherwise it opens HomeActivity. The quiz and course ids ride on this inner
        // intent as well as on the publisher intent.
        if (!userCache.hasUserList() && type != 1030) {
            intent = Intent(currentActivity, PaymentBaseActivity::class.java)
        } else {
            intent = Intent(currentActivity, HomeActivity::class.java)
        }
        intent.putExtras(bundle)
        val publisherIntent = Intent(currentActivity, MyNotificationPublisher::class.java)
        publisherIntent.putExtra("quizId", quizId)
        publisherIntent.putExtra("courseId", courseId)
        publisherIntent.putExtra("intent", intent)
        if (type == 1030) {
            val nameActivity = requireActivity()
            publisherIntent.putExtra(
                "title",
                CommonUtil.formatName(CommonUtil.getUserName(nameActivity)) + ", Practice makes you perfect!\ud83d\udcdd"
            )
        } else {
            val nameActivity = requireActivity()
            publisherIntent.putExtra(
                "title",
                "Well done " + CommonUtil.formatName(CommonUtil.getUserName(nameActivity)) + " \ud83c\udfc6"
            )
        }
        publisherIntent.putExtra("text", text)
        publisherIntent.putExtra("notification_id", notificationId)
        // The offline notification id and name depend on the type first, and then on whether the
        // user has a user list.
        if (type == 1030) {
            publisherIntent.putExtra("offlineNotificationTypeID", "10092")
            publisherIntent.putExtra("offlineNotificationName", "Notif_2TestsAttempt_2230")
        } else if (userCache.hasUserList()) {
            publisherIntent.putExtra("offlineNotificationTypeID", "10086")
            publisherIntent.putExtra("offlineNotificationName", "Notif_Test_Score_Above80_2100")
        } else {
            publisherIntent.putExtra("offlineNotificationTypeID", "10088")
            publisherIntent.putExtra("offlineNotificationName", "Notif_Test_Score_Above80_NonInfinity_2100")
        }
        val broadcast = PendingIntent.getBroadcast(currentActivity, requestCode, publisherIntent, 201326592)
        val instance = Calendar.getInstance()
        // Calendar fields 11 and 12 of the current date are set to 22 and 30 for type 1030;
        // otherwise only field 11 is set, to 21, so the minute keeps its current value.
        if (type == 1030) {
            instance.set(11, 22)
            instance.set(12, 30)
        } else {
            instance.set(11, 21)
        }
        val alarmManager = currentActivity.getSystemService("alarm") as AlarmManager?
        if (Build.VERSION.SDK_INT >= 31) {
            // From SDK 31 the helper is used only when the system reports that exact alarms may be
            // scheduled, otherwise the plain set call takes the time. Below SDK 31 the helper is
            // used whenever the alarm service exists.
            if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                androidx.privacysandbox.ads.adservices.java.internal.a.rescheduleAlarm(alarmManager, broadcast, instance, 0, broadcast)
            } else {
                alarmManager?.set(0, instance.timeInMillis, broadcast)
            }
        } else if (alarmManager != null) {
            androidx.privacysandbox.ads.adservices.java.internal.a.rescheduleAlarm(alarmManager, broadcast, instance, 0, broadcast)
        }
    }

    /**
     * Redraws the five stars of the rating sheet for a chosen level. Stars before the chosen one
     * are filled and tinted by level (bad_red for 2, avg_orange for 3, good_yellow for 4,
     * great_green for 5), the chosen one gets its level drawable, later ones are unfilled, and the
     * matching label turns bold and dark. Levels 1 to 3 ask how to improve, 4 and 5 ask for a
     * review; any value that is not 1 to 4, such as 0 or 2.5, takes the level-5 branch.
     */
    fun updateRatingStars(selected: Float, vb: LayoutRatingNewBinding) {
        if (selected == 1.0f) {
            vb.etReview.hint = "Please share what you did not like & if you have any other requirements..."
            vb.tvFeedbackTitle.text = "Please tell us how can we improve?"
            // Clearing first drops tints and bold labels from an earlier choice; moving from 5 to
            // 2 would otherwise leave stars 3 and 4 green.
            resetRatingStars(vb)
            vb.ivStar1.setImageResource(R.drawable.ic_bad)
            vb.layoutReview.visibility = View.VISIBLE
            val typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_bold.ttf")
            val label = vb.tvPoor
            label.typeface = typeface
            label.setTextColor(ContextCompat.getColor(activity!!, R.color.black_white))
            vb.ivStar2.setImageResource(R.drawable.ic_star_non_filled)
            vb.ivStar3.setImageResource(R.drawable.ic_star_non_filled)
            vb.ivStar4.setImageResource(R.drawable.ic_star_non_filled)
            vb.ivStar5.setImageResource(R.drawable.ic_star_non_filled)
        } else if (selected == 2.0f) {
            vb.etReview.hint = "Please share what you did not like & if you have any other requirements..."
            vb.tvFeedbackTitle.text = "Please tell us how can we improve?"
            resetRatingStars(vb)
            val star1 = vb.ivStar1
            star1.setImageResource(R.drawable.ic_star_filled)
            star1.setColorFilter(ContextCompat.getColor(hostActivity!!, R.color.bad_red), PorterDuff.Mode.SRC_IN)
            vb.ivStar2.setImageResource(R.drawable.ic_bad2)
            vb.layoutReview.visibility = View.VISIBLE
            val typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_bold.ttf")
            val label = vb.tvBad
            label.typeface = typeface
            label.setTextColor(ContextCompat.getColor(activity!!, R.color.black_white))
            vb.ivStar3.setImageResource(R.drawable.ic_star_non_filled)
            vb.ivStar4.setImageResource(R.drawable.ic_star_non_filled)
            vb.ivStar5.setImageResource(R.drawable.ic_star_non_filled)
        } else if (selected == 3.0f) {
            vb.etReview.hint = "Please share what you did not like & if you have any other requirements..."
            vb.tvFeedbackTitle.text = "Please tell us how can we improve?"
            resetRatingStars(vb)
            val star1 = vb.ivStar1
            star1.setImageResource(R.drawable.ic_star_filled)
            val color = ContextCompat.getColor(hostActivity!!, R.color.avg_orange)
            val mode = PorterDuff.Mode.SRC_IN
            star1.setColorFilter(color, mode)
            val star2 = vb.ivStar2
            star2.setImageResource(R.drawable.ic_star_filled)
            star2.setColorFilter(ContextCompat.getColor(hostActivity!!, R.color.avg_orange), mode)
            vb.ivStar3.setImageResource(R.drawable.ic_avg)
            vb.layoutReview.visibility = View.VISIBLE
            val typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_bold.ttf")
            val label = vb.tvAverage
            label.typeface = typeface
            label.setTextColor(ContextCompat.getColor(activity!!, R.color.black_white))
            vb.ivStar4.setImageResource(R.drawable.ic_star_non_filled)
            vb.ivStar5.setImageResource(R.drawable.ic_star_non_filled)
        } else if (selected == 4.0f) {
            vb.etReview.hint = getString(R.string.we_would_love_to_know_ur_feedback)
            vb.tvFeedbackTitle.text = "Write a review for others to read"
            resetRatingStars(vb)
            val star1 = vb.ivStar1
            star1.setImageResource(R.drawable.ic_star_filled)
            val color = ContextCompat.getColor(hostActivity!!, R.color.good_yellow)
            val mode = PorterDuff.Mode.SRC_IN
            star1.setColorFilter(color, mode)
            val star2 = vb.ivStar2
            star2.setImageResource(R.drawable.ic_star_filled)
            star2.setColorFilter(ContextCompat.getColor(hostActivity!!, R.color.good_yellow), mode)
            val star3 = vb.ivStar3
            star3.setImageResource(R.drawable.ic_star_filled)
            star3.setColorFilter(ContextCompat.getColor(hostActivity!!, R.color.good_yellow), mode)
            vb.ivStar4.setImageResource(R.drawable.ic_good)
            vb.layoutReview.visibility = View.VISIBLE
            val typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_bold.ttf")
            val label = vb.tvGood
            label.typeface = typeface
            label.setTextColor(ContextCompat.getColor(activity!!, R.color.black_white))
            vb.ivStar5.setImageResource(R.drawable.ic_star_non_filled)
        } else {
            vb.etReview.hint = getString(R.string.we_would_love_to_know_ur_feedback)
            vb.tvFeedbackTitle.text = "Write a review for others to read"
            resetRatingStars(vb)
            val star1 = vb.ivStar1
            star1.setImageResource(R.drawable.ic_star_filled)
            val color = ContextCompat.getColor(hostActivity!!, R.color.great_green)
            val mode = PorterDuff.Mode.SRC_IN
            star1.setColorFilter(color, mode)
            val star2 = vb.ivStar2
            star2.setImageResource(R.drawable.ic_star_filled)
            star2.setColorFilter(ContextCompat.getColor(hostActivity!!, R.color.great_green), mode)
            val star3 = vb.ivStar3
            star3.setImageResource(R.drawable.ic_star_filled)
            star3.setColorFilter(ContextCompat.getColor(hostActivity!!, R.color.great_green), mode)
            val star4 = vb.ivStar4
            star4.setImageResource(R.drawable.ic_star_filled)
            star4.setColorFilter(ContextCompat.getColor(hostActivity!!, R.color.great_green), mode)
            vb.ivStar5.setImageResource(R.drawable.ic_grt)
            val typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_bold.ttf")
            val label = vb.tvExcellent
            label.typeface = typeface
            label.setTextColor(ContextCompat.getColor(activity!!, R.color.black_white))
        }
    }

    /**
     * Returns all five stars and labels to the neutral look: no visible tint, the regular face and
     * grey_light1 text. updateRatingStars calls it before drawing a new level.
     */
    fun resetRatingStars(vb: LayoutRatingNewBinding) {
        // setColorFilter with color 0 tints with a fully transparent colour, which leaves each
        // drawable looking unchanged.
        vb.ivStar1.setColorFilter(0)
        vb.ivStar2.setColorFilter(0)
        vb.ivStar3.setColorFilter(0)
        vb.ivStar4.setColorFilter(0)
        vb.ivStar5.setColorFilter(0)
        val excellent = vb.tvExcellent
        excellent.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_regular.ttf")
        val good = vb.tvGood
        good.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_regular.ttf")
        val average = vb.tvAverage
        average.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_regular.ttf")
        val bad = vb.tvBad
        bad.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_regular.ttf")
        val poor = vb.tvPoor
        poor.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_regular.ttf")
        excellent.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_light1))
        good.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_light1))
        average.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_light1))
        bad.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_light1))
        poor.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_light1))
    }

    /**
     * Fills the difficulty panel from easy, medium and hard totals and correct counts. Each row
     * hides when its total is 0, the whole panel hides when all three are 0, and each bar shows
     * correct over total as a whole percent: 3 of 8 easy gives 37.5, shown as 37. Rows with at
     * least one correct answer also get darker text.
     */
    fun showDifficultyStats(stats: PracticeStats) {
        binding.difficulty.root.visibility = View.VISIBLE
        // The panel is first made visible and only then hidden for the all-zero case, so a later
        // call with data brings it back; showDifficultyPanel, once cleared, is not set again here.
        if (stats.getEasyTotal() == 0 && stats.getMediumTotal() == 0 && stats.getHardTotal() == 0) {
            binding.difficulty.root.visibility = View.GONE
            showDifficultyPanel = false
        }
        if (stats.getEasyTotal() == 0) {
            binding.difficulty.layoutEasy.visibility = View.GONE
        } else {
            binding.difficulty.layoutEasy.visibility = View.VISIBLE
        }
        if (stats.getMediumTotal() == 0) {
            binding.difficulty.layoutMedium.visibility = View.GONE
        } else {
            binding.difficulty.layoutMedium.visibility = View.VISIBLE
        }
        if (stats.getHardTotal() == 0) {
            binding.difficulty.layoutHard.visibility = View.GONE
        } else {
            binding.difficulty.layoutHard.visibility = View.VISIBLE
        }
        var mediumPercent = 0.0
        val easyPercent: Double
        // The division runs only for a non-zero correct count; with 0 correct the percent stays
        // 0.0, which also covers a total of zero.
        if (stats.getEasyCorrect() != 0) {
            binding.difficulty.tvEasyCount.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
            binding.difficulty.tvEasyLabel.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
            easyPercent = stats.getEasyCorrect().toDouble() / stats.getEasyTotal() * 100.0
        } else {
            easyPercent = 0.0
        }
        val hardPercent: Double
        if (stats.getHardCorrect() != 0) {
            hardPercent = stats.getHardCorrect().toDouble() / stats.getHardTotal() * 100.0
            binding.difficulty.tvHardLabel.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
            binding.difficulty.tvHardCount.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
        } else {
            hardPercent = 0.0
        }
        if (stats.getMediumCorrect() != 0) {
            mediumPercent = stats.getMediumCorrect().toDouble() / stats.getMediumTotal() * 100.0
            binding.difficulty.tvMediumLabel.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
            binding.difficulty.tvMediumCount.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.almost_black_only))
        }
        binding.difficulty.progressEasy.setProgressCompat(easyPercent.toInt(), true)
        binding.difficulty.progressHard.setProgressCompat(hardPercent.toInt(), true)
        binding.difficulty.progressMedium.setProgressCompat(mediumPercent.toInt(), true)
        val easyCount = stats.getEasyCorrect().toString() + "/" + stats.getEasyTotal()
        val hardCount = stats.getHardCorrect().toString() + "/" + stats.getHardTotal()
        val mediumCount = stats.getMediumCorrect().toString() + "/" + stats.getMediumTotal()
        // Each count reads like "3/8": the correct part uses the black face and the slash and
        // total the bold face, with a 16 dp size span over the front part.
        val easySpannable = SpannableString(easyCount)
        easySpannable.setSpan(CustomTypefaceSpan(blackTypeface), 0, easyCount.indexOf("/"), 0)
        easySpannable.setSpan(CustomTypefaceSpan(boldTypeface), easyCount.indexOf("/"), easyCount.length, 0)
        easySpannable.setSpan(AbsoluteSizeSpan(16, true), 0, easyCount.indexOf("/") + 1, 33)
        binding.difficulty.tvEasyCount.text = easySpannable
        val hardSpannable = SpannableString(hardCount)
        hardSpannable.setSpan(CustomTypefaceSpan(blackTypeface), 0, hardCount.indexOf('/'), 0)
        hardSpannable.setSpan(CustomTypefaceSpan(boldTypeface), hardCount.indexOf('/'), hardCount.length, 0)
        hardSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, hardCount.indexOf('/'), 33)
        binding.difficulty.tvHardCount.text = hardSpannable
        val mediumSpannable = SpannableString(mediumCount)
        mediumSpannable.setSpan(CustomTypefaceSpan(blackTypeface), 0, mediumCount.indexOf('/') + 1, 0)
        mediumSpannable.setSpan(CustomTypefaceSpan(boldTypeface), mediumCount.indexOf('/'), mediumCount.length, 0)
        mediumSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, mediumCount.indexOf('/'), 33)
        binding.difficulty.tvMediumCount.text = mediumSpannable
    }

    /**
     * Shows the up-next list of pages after this quiz and hides the improve section. It needs the
     * binding and an attached activity and does nothing otherwise; the view-all click is wired
     * with code 10 in both outcomes.
     */
    fun showUpNext() {
        if (this::binding.isInitialized && activity != null) {
            binding.improveSection.root.visibility = View.GONE
            binding.upNextSection.root.visibility = View.VISIBLE
            val list = contentPages
            // The list appears only when contentPages exists and this quiz is not its last page;
            // otherwise the section and its view-all link are hidden.
            if (list != null && position != list.size - 1) {
                binding.upNextSection.root.visibility = View.VISIBLE
                binding.upNextSection.tvTitle.text = hostActivity!!.resources.getString(R.string.up_next)
                binding.upNextSection.layoutSubCourse.visibility = View.GONE
                binding.upNextSection.tvSubtitle.visibility = View.GONE
                val filteredList = ArrayList<ContentPageList>()
                // Takes at most three pages after position: position 2 in a list of 10 gives pages
                // 3, 4 and 5, and position 8 gives only page 9.
                var i = position + 1
                while (i < position + 4 && i < contentPages!!.size) {
                    filteredList.add(contentPages!![i])
                    i++
                }
                val theme = CommonUtil.getDarkModeSetting(hostActivity)
                if (filteredList.size == 0) {
                    binding.upNextSection.root.visibility = View.GONE
                }
                val context: Context? = hostActivity
                if (context != null) {
                    val nightMode = context.resources.configuration.uiMode and 0x30
                    if (!theme.equals("dark_mode_yes", ignoreCase = true)) {
                    }
                }
                val adapterActivity = activity
                val clickListener = ItemClickRouter(1, this, filteredList)
                val adapter = RecommendationAdapter(adapterActivity, filteredList, clickListener)
                binding.upNextSection.rvContent.isNestedScrollingEnabled = false
                val recyclerView = binding.upNextSection.rvContent
                recyclerView.layoutManager = LinearLayoutManager(activity)
                binding.upNextSection.rvContent.adapter = adapter
            } else {
                binding.upNextSection.tvViewAll.visibility = View.GONE
                binding.upNextSection.root.visibility = View.GONE
            }
            binding.upNextSection.tvViewAll.setOnClickListener(UpNextViewAllClickListener(this, 10))
        }
    }

    /**
     * Chooses between two layouts from percentage and scorePercentile. A result of at least 50%
     * with a percentile of 70 or more, or a practice result at 50% or more, gets the strong
     * layout: detailed analysis open, re-attempt and practice banners hidden, a more-tests card
     * for an incomplete score, then showUpNext. Anything else gets the improve layout with up to
     * three documents, videos or tests and the analysis panels hidden. A NaN percentage, from a
     * zero maximum and zero score, fails the below-50 test and so counts as strong.
     */
    fun showRecommendations() {
        val percent = percentage
        val percentile = scorePercentile
        if (!(percent < 50.0) && (percentile >= 70 || isPractice)) {
            if (!isPractice) {
                // Moves layoutContinueLearning to sit just before llViewDetailedAnalysis: it is
                // removed first and the insert index is read after the removal. Running this again
                // finds it already there and puts it back in the same place.
                val container = binding.resultContainer
                val continueLearning = container.getChildAt(container.indexOfChild(binding.layoutContinueLearning))
                container.removeViewAt(container.indexOfChild(binding.layoutContinueLearning))
                container.addView(continueLearning, container.indexOfChild(binding.llViewDetailedAnalysis))
            }
            binding.llViewDetailedAnalysis.visibility = View.GONE
            binding.layoutDetailedAnalysis.visibility = View.VISIBLE
            binding.reattemptBanner.root.visibility = View.GONE
            if (!isPremium) {
                binding.reattemptBannerPremium.root.visibility = View.GONE
            }
            binding.practiceIncorrectBanner.root.visibility = View.GONE
            // The more-tests card shows only when the score text differs from the maximum text and
            // a sub-course name exists; its view-all and explore buttons stay hidden.
            val score = scoreText
            if (score != null) {
                val maxScore = maxScoreText
                if (maxScore != null && score != maxScore) {
                    val subCourse = subCourseName
                    if (subCourse != null && subCourse != "") {
                        binding.moreTests.root.visibility = View.VISIBLE
                        binding.moreTests.tvSubCourseName.text = subCourseName
                        binding.moreTests.btnViewAll.visibility = View.GONE
                        binding.moreTests.btnExplore.visibility = View.GONE
                    }
                }
            }
            showUpNext()
        } else {
            if (this::binding.isInitialized && activity != null) {
                binding.improveSection.root.visibility = View.VISIBLE
                val subCourse = subCourseName
                if (subCourse == null || subCourse == "") {
                    binding.improveSection.layoutSubCourse.visibility = View.GONE
                }
                binding.upNextSection.root.visibility = View.GONE
                if (contentPages != null) {
                    analytics.logEvent("TestResultScr_docvid_improve_view", null)
                    binding.improveSection.root.visibility = View.VISIBLE
                    binding.improveSection.tvImproveTitle.visibility = View.GONE
                    val sortedContent = ArrayList<ContentPageList>()
                    // Keeps the first three pages whose type is v, t or p in any case, in list
                    // order; pages of other types are skipped.
                    for (i in 0 until contentPages!!.size) {
                        val item = contentPages!![i]
                        if (sortedContent.size == 3) {
                            break
                        }
                        if (item.getType().equals("v", ignoreCase = true) || item.getType().equals("t", ignoreCase = true)
                            || item.getType().equals("p", ignoreCase = true)
                        ) {
                            sortedContent.add(item)
                        }
                    }
                    // With no such page the more-tests card and the up-next list are shown
                    // instead; showUpNext hides the improve section, while the rest of this branch
                    // still binds an empty adapter to it.
                    if (sortedContent.size == 0) {
                        val maxScore = maxScoreText
                        if (maxScore != null) {
                            val score = scoreText
                            if (score != null && subCourseName != null && score != maxScore && subCourseName != "") {
                                binding.moreTests.root.visibility = View.VISIBLE
                                binding.moreTests.tvSubCourseName.text = subCourseName
                                binding.moreTests.btnViewAll.visibility = View.GONE
                                binding.moreTests.btnExplore.visibility = View.GONE
                            }
                        }
                        showUpNext()
                    }
                    val theme = CommonUtil.getDarkModeSetting(hostActivity)
                    if (activity != null) {
                        val nightMode = hostActivity!!.resources.configuration.uiMode and 0x30
                        if (!theme.equals("dark_mode_yes", ignoreCase = true)) {
                        }
                    }
                    val adapterActivity = activity
                    val clickHandler = ItemClickHandler(this, sortedContent, 2)
                    val adapter = RecommendationAdapter(adapterActivity, sortedContent, clickHandler)
                    binding.improveSection.rvContent.isNestedScrollingEnabled = false
                    val recyclerView = binding.improveSection.rvContent
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    binding.improveSection.rvContent.adapter = adapter
                    binding.improveSection.tvViewAll.visibility = View.VISIBLE
                    val subCourseTitle = subCourseName
                    if (subCourseTitle != null && !subCourseTitle.isEmpty()) {
                        binding.improveSection.tvSubCourseName.text = subCourseName
                    } else {
                        binding.improveSection.layoutSubCourse.visibility = View.GONE
                    }
                } else {
                    binding.improveSection.tvViewAll.visibility = View.GONE
                    binding.improveSection.divider.visibility = View.GONE
                    binding.improveSection.layoutSubCourse.visibility = View.GONE
                }
                // The view-all link gets code 9 whether or not contentPages exists.
                binding.improveSection.tvViewAll.setOnClickListener(ImproveViewAllClickListener(this, 9))
            }
            // The improve layout hides every detailed-analysis panel, the premium re-attempt
            // banner and the incorrect-questions card; the plain re-attempt banner is hidden only
            // for non-premium users.
            binding.llViewDetailedAnalysis.visibility = View.GONE
            binding.layoutDetailedAnalysis.visibility = View.VISIBLE
            binding.difficulty.root.visibility = View.GONE
            binding.analysisPrompt.root.visibility = View.GONE
            binding.comparisonChart.root.visibility = View.GONE
            binding.seekBarSection.root.visibility = View.GONE
            binding.tvSeekBarTitle.visibility = View.GONE
            binding.lineChart.root.visibility = View.GONE
            binding.reattemptBannerPremium.root.visibility = View.GONE
            if (!isPremium) {
                binding.reattemptBanner.root.visibility = View.GONE
            }
            binding.cvIncorrectQuestionsTest.visibility = View.GONE
        }
        // Practice ends with the detailed layout open and its opener hidden, whichever branch ran
        // above.
        if (isPractice) {
            binding.llViewDetailedAnalysis.visibility = View.GONE
            binding.layoutDetailedAnalysis.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the scholarship banner and records got_scholarship, which showResultStats checks, so
     * later results do not offer it again.
     */
    fun showScholarshipBanner() {
        binding.scholarshipBanner.root.visibility = View.VISIBLE
        prefs.edit().putBoolean("got_scholarship", true).apply()
    }

    /**
     * Handles every view wired to this fragment as a listener. The checks are separate ifs rather
     * than a chain, so each is tested against the same id; the branches that send a request act
     * only once the reply arrives.
     */
    override fun onClick(view: View) {
        val id = view.id
        val shareType: Int? = 5
        // Score sharing asks for a link with type 5 and linkType 31; the challenge branch uses
        // linkType 32, and the plain share buttons use type 15 with linkType 33 through
        // createShareUrl.
        if (id == R.id.tvShareScore) {
            CommonUtil.trackEvent(activity, "Quiz Result Share Score")
            analytics.logEvent("TestResultScr_share_score_click", null)
            val builder = CommonParams.Builder()
            builder.putParam(userCache.getUserId(), "token")
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam(quizId, "Id")
            builder.putParam(shareType, "type")
            builder.add(userCache.getUserId(), "userId")
            builder.putParam(prefs.getString("catId", "0"), "catId")
            builder.putParam(prefs.getString("catName", "0"), "catName")
            builder.putParam(31, "linkType")
            val params = CommonParams(builder)
            RestClient.getApiService().createWebUrl(params.map).enqueue(
                object : ResponseResolver<ApiResponse>(
                    activity, true, true, "CreateWebUrl", params.toString()
                ) {
                    override fun onError(error: APIError) {}

                    override fun success(response: ApiResponse) {
                        if (isAdded) {
                            if (!TextUtils.isEmpty(response.getUrl())) {
                                val messageToShare = "I scored " + scoreText + "/" + maxScoreText +
                                        " in this test! How much can you score? " + response.getUrl()
                                try {
                                    // The page scrolls to the top and the branding strip is
                                    // visible only while the screenshot is taken, so the image
                                    // carries the branding and the screen does not keep it.
                                    binding.scrollView.scrollTo(0, 0)
                                    binding.layoutShareBranding.visibility = View.VISIBLE
                                    CommonUtil.shareScreenshot(activity, messageToShare)
                                    binding.layoutShareBranding.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    val sharingIntent = Intent("android.intent.action.SEND")
                                    sharingIntent.type = "text/plain"
                                    sharingIntent.putExtra("android.intent.extra.TEXT", messageToShare)
                                    startActivity(Intent.createChooser(sharingIntent, "Share using"))
                                }
                            } else {
                                CommonDialog(activity).show(
                                    null, getString(R.string.something_went_wrong), "OK", false,
                                    ShareScoreErrorDialogListener()
                                )
                            }
                        }
                    }
                })
        }
        if (view.id == R.id.llViewDetailedAnalysis) {
            binding.llViewDetailedAnalysis.visibility = View.GONE
            binding.layoutDetailedAnalysis.visibility = View.VISIBLE
            if (showDifficultyPanel) {
                binding.difficulty.root.visibility = View.VISIBLE
            }
            binding.analysisPrompt.root.visibility = View.GONE
            if (percentage >= 20.0) {
                binding.comparisonChart.root.visibility = View.VISIBLE
                binding.lineChart.root.visibility = View.VISIBLE
                binding.tvSeekBarTitle.visibility = View.VISIBLE
                binding.seekBarSection.root.visibility = View.VISIBLE
            }
        }
        if (view.id == R.id.cvChallenge) {
            CommonUtil.trackEvent(activity, "Quiz Result Challenge Friend")
            analytics.logEvent("TestResultScr_challenge_frnd_click", null)
            val builder = CommonParams.Builder()
            builder.putParam(userCache.getUserId(), "token")
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam(quizId, "Id")
            builder.putParam(shareType, "type")
            builder.add(userCache.getUserId(), "userId")
            builder.putParam(prefs.getString("catId", "0"), "catId")
            builder.putParam(prefs.getString("catName", "0"), "catName")
            builder.putParam(32, "linkType")
            val params = CommonParams(builder)
            RestClient.getApiService().createWebUrl(params.map).enqueue(
                object : ResponseResolver<ApiResponse>(
                    activity, true, true, "CreateWebUrl", params.toString()
                ) {
                    override fun onError(error: APIError) {}

                    override fun success(response: ApiResponse) {
                        if (isAdded) {
                            if (!TextUtils.isEmpty(response.getUrl())) {
                                val messageToShare = "I scored " + scoreText + "/" + maxScoreText +
                                        " in this test! How much can you score? " + response.getUrl()
                                try {
                                    binding.scrollView.scrollTo(0, 0)
                                    binding.layoutShareBranding.visibility = View.VISIBLE
                                    CommonUtil.shareScreenshot(activity, messageToShare)
                                    // After the screenshot the view scrolls back to the challenge
                                    // card, whose offset is taken as its own top plus its
                                    // grandparent's top.
                                    val y = (binding.cvChallenge.parent.parent as View).top + binding.cvChallenge.top
                                    binding.scrollView.scrollTo(0, y)
                                    binding.layoutShareBranding.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    val sharingIntent = Intent("android.intent.action.SEND")
                                    sharingIntent.type = "text/plain"
                                    sharingIntent.putExtra("android.intent.extra.TEXT", messageToShare)
                                    startActivity(Intent.createChooser(sharingIntent, "Share using"))
                                }
                            } else {
                                CommonDialog(activity).show(
                                    null, getString(R.string.something_went_wrong), "OK", false,
                                    ChallengeErrorDialogListener()
                                )
                            }
                        }
                    }
                })
        }
        // Declining the store rating sends a rating event with 1, hides both rating areas and logs
        // the dismissal.
        if (view.id == R.id.tvNotNow) {
            val token = userCache.getUserId()
            CommonUtil.sendRatingEvent(activity, token, "PlayStore_Rate_No", 1)
            binding.playStoreRating.root.visibility = View.GONE
            binding.layoutRating.visibility = View.GONE
            val bundle = Bundle()
            bundle.putString("Screen_Name", "Quiz Result Screen")
            analytics.logEvent("PlayStore_Rating_Dismiss", bundle)
        }
        // Accepting opens the store rating page, shows the thank-you toast, hides the rating area
        // and sends a rating event with 5; it needs an attached activity.
        if (view.id == R.id.tvOkay && isAdded && activity != null) {
            CommonUtil.openPlayStoreRating(hostActivity, prefs)
            Toast.makeText(activity, R.string.feedback_success_message, Toast.LENGTH_LONG).show()
            binding.layoutRating.visibility = View.GONE
            val bundle = Bundle()
            bundle.putString("Screen_Name", "Quiz Result Screen")
            analytics.logEvent("PlayStore_Rating_Given", bundle)
            CommonUtil.sendRatingEvent(activity, userCache.getUserId(), "PlayStore_Rate_Yes", 5)
        }
        if (view.id == R.id.llAttemptAgain) {
            analytics.logEvent("TestResultScr_attempt_again", null)
            // With hasPaidPlan the server is asked about a one-time attempt for this quiz;
            // otherwise the payment screen opens with request code 200, carrying course, category,
            // source and the quiz id written as "qid=" plus the id.
            if (hasPaidPlan) {
                val builder = CommonParams.Builder()
                builder.putParam(userCache.getUserId(), "token")
                builder.putParam("YOUR_API_KEY", "apiKey")
                builder.putParam(quizId, "quizId")
                val params = CommonParams(builder)
                RestClient.getApiService().checkForOneTimeAttempt(params.map)
                    .enqueue(OneTimeAttemptResolver(this, activity, params.toString()))
            } else {
                CommonUtil.trackPurchaseSource(activity, "Scorecard attempt again")
                val bundle = Bundle()
                bundle.putString("courseId", courseId)
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("source", "Scorecard")
                bundle.putString("id", "qid=" + quizId)
                bundle.putString("loader", "Attempt Again \nFeature of StudyHub Infinity Package")
                bundle.putBoolean("loader_icon_Invisible", true)
                bundle.putInt("bundleId", bundleId)
                bundle.putBoolean("isInfinity", isInfinity)
                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 200)
            }
        }
        if (view.id == R.id.tvShareValmeRix) {
            CommonUtil.trackEvent(activity, "Quiz Result Normal share")
            analytics.logEvent("TestResultScr_share_share", null)
            if (TextUtils.isEmpty(shareUrl)) {
                createShareUrl(0)
            } else {
                shareTestLink(0, shareUrl)
            }
        }
        if (view.id == R.id.tvShareWhatsApp) {
            CommonUtil.trackEvent(activity, "Quiz Result WhatsApp share")
            analytics.logEvent("TestResultScr_share_whatsapp", null)
            // An open incorrect-questions dialog is dismissed before sharing.
            val dialog = resultDialog
            if (dialog != null) {
                dialog.dismiss()
            }
            if (TextUtils.isEmpty(shareUrl)) {
                createShareUrl(1)
            } else {
                shareTestLink(1, shareUrl)
            }
        }
        // Submitting hides the rating area and sends selectedRating with the trimmed feedback
        // text.
        if (view.id == R.id.tvSubmit) {
            binding.layoutRating.visibility = View.GONE
            val rating = selectedRating
            submitRating(binding.etFeedback.text.toString().trim(), rating)
        }
        // Opens the home screen on tab 2 with the analysis extras and flag value 67108864, then
        // finishes this activity.
        if (view.id == R.id.tvAnalysis) {
            analytics.logEvent("TestResultScr_Complete_Analysis", null)
            val intent = Intent(hostActivity, HomeActivity::class.java)
            intent.putExtra("tab_index", 2)
            intent.putExtra("analysis", 0)
            intent.putExtra("isFromQuizScore", true)
            intent.putExtra("user_id", userCache.getUserLongId().toString())
            intent.flags = 67108864
            hostActivity!!.startActivity(intent)
            activity!!.finish()
        }
        // Retry repeats the request made in onCreateView: the test result for tests, practice
        // stats when a quiz id exists, and dynamic stats otherwise.
        if (view.id == R.id.tvTryAgain) {
            isRetrying = false
            if (!isPractice) {
                fetchTestResult()
            } else if (!TextUtils.isEmpty(quizId)) {
                fetchPracticeStats()
            } else {
                fetchDynamicStats()
            }
        }
        // Both solution buttons switch the host's pager to page 1; the cast expects the host to be
        // TestResultActivity and throws for any other activity.
        if (view.id == R.id.tvViewSolution || view.id == R.id.cvViewSolutions) {
            analytics.logEvent("TestResultScr_viewSoln_btn_click", null)
            if (activity != null) {
                (activity as TestResultActivity).binding.viewPager.currentItem = 1
            }
        }
        // A new incorrect-questions dialog is built on each tap, with confirm code 10 and cancel
        // code 4, and stored in resultDialog.
        if (view.id == R.id.cvIncorrectQuestionsTest) {
            val dialogBinding = DialogPracticeIncorrectBinding.inflate(layoutInflater)
            val confirmListener = IncorrectDialogPrimaryClickListener(this, 10)
            dialogBinding.tvConfirm.setOnClickListener(confirmListener)
            val cancelListener = IncorrectDialogSecondaryClickListener(this, 4)
            dialogBinding.tvCancel.setOnClickListener(cancelListener)
            val builder = AlertDialog.Builder(activity!!)
            builder.setView(dialogBinding.root)
            resultDialog = builder.create()
            try {
                // The dialog is shown only while the activity is neither finishing nor destroyed;
                // an exception while showing is swallowed and leaves no dialog on screen.
                if (!activity!!.isFinishing && !activity!!.isDestroyed) {
                    resultDialog!!.show()
                    analytics.logEvent("TestResultScr_practice_incrrct_bnr_click", null)
                    val dialog = resultDialog
                    if (dialog != null && dialog.window != null) {
                        // The window background becomes a transparent drawable inset by 20 pixels
                        // on each side.
                        val drawable = ColorDrawable(0)
                        val insetDrawable = InsetDrawable(drawable, 20)
                        resultDialog!!.window!!.setBackgroundDrawable(insetDrawable)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Copies the arguments into fields with empty-string or false defaults; when there are no
     * arguments the fields keep their start values. The question list comes from
     * TestResultActivity.savedPages, and contentPages from the docsVideosList JSON.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val bundle = requireArguments()
            quizName = bundle.getString("quizName", "")
            isIncorrect = bundle.getBoolean("isIncorrect", false)
            courseId = bundle.getString("courseId", "")
            quizId = bundle.getString("quizId", "")
            quizGuid = bundle.getString("quizGuid", "")
            showPopup = bundle.getBoolean("showPopup", false)
            subCourseId = bundle.getString("subCourseId", "")
            isPractice = bundle.getBoolean("isPractise", false)
            isInfinity = bundle.getBoolean("isInfinity", false)
            timeTakenMillis = bundle.getLong("timeTaken", 0L)
            // The question list is static state of the result activity, not an argument, so it
            // must be in place before a result reply is handled.
            attempts = TestResultActivity.savedPages
            // A default of -1 means no current page; showUpNext then starts the up-next list at
            // index 0.
            position = bundle.getInt("position", -1)
            courseName = bundle.getString("courseName", "")
            isTestMode = bundle.getBoolean("isTestMode", false)
            subCourseName = bundle.getString("subCourseName", "")
            fromScreen = bundle.getString("FROM_SCREEN", "")
            emptyText = ""
            if (bundle.getBoolean("isShowInfo")) {
                showInfo = true
            }
            val gson = Gson()
            // A missing docsVideosList falls back to the JSON of an empty list, so contentPages
            // becomes an empty list rather than null in that case.
            contentPages = gson.fromJson<ArrayList<ContentPageList>>(
                bundle.getString("docsVideosList", gson.toJson(ArrayList<Any>())),
                QuizScoreDocsVideosTypeToken().type
            )
        }
    }

    /**
     * Builds the view and the state the rest of the class needs, in order: binding, host, both
     * preference stores, typefaces, user cache, profile and analytics come first, because the
     * handlers and requests set up further down read them. It then wires banners, the scroll
     * tracker, rating controls and chart filters, starts the result or stats request, and
     * schedules the practice reminder when the day's counter calls for it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuizScoreBinding.inflate(inflater, container)
        this.binding = binding
        hostActivity = activity
        prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity!!)
        levelPrefs = activity!!.getSharedPreferences("user_level", 0)
        correctRemainder = levelPrefs.getInt("correct_answers", 0) % 10
        correctToNextLevel = 10 - correctRemainder
        blackTypeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_black.ttf")
        boldTypeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_bold.ttf")
        regularTypeface = Typeface.createFromAsset(activity!!.assets, "fonts/lato_regular.ttf")
        catId = prefs.getString("catId", "0")
        catName = prefs.getString("catName", "0")
        userCache = UserCacheManager(activity)
        userProfile = userCache.getUserData()
        analytics = FirebaseAnalytics.getInstance(hostActivity!!)
        // An empty courseId falls back to the user-list check; otherwise the course's own purchase
        // decides isPremium.
        if (TextUtils.isEmpty(courseId)) {
            isPremium = userCache.hasUserList()
        } else {
            isPremium = CommonUtil.isCoursePurchased(userCache, courseId)
        }
        val profile = userProfile
        // A null profile counts as not subscribed, and the unlimited-attempt banner shows for
        // anyone not subscribed.
        isSubscribed = profile != null && profile.isSubscribed()
        val root = binding.root
        val okayView = root.findViewById<TextView>(R.id.tvOkay)
        val notNowView = root.findViewById<TextView>(R.id.tvNotNow)
        val defaultTitle = AppConstants.mTitle
        if (isSubscribed) {
            binding.unlimitedAttemptBanner.root.visibility = View.GONE
        } else {
            binding.unlimitedAttemptBanner.root.visibility = View.VISIBLE
        }
        binding.unlimitedAttemptBanner.tvUnlock.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("catId", catId)
            bundle.putString("catName", catName)
            bundle.putString("source", "Attempted Tests")
            bundle.putBoolean("loader_icon_Invisible", true)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            analytics.logEvent("TestResultScr_unlimited_atmpt_bnr", null)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        if (showInfo) {
            binding.layoutInfo.visibility = View.VISIBLE
        }
        // The scholarship sheet looks up seven views in a nested chain; when one is missing,
        // viewId still holds its id and the code below throws with that resource name. When all
        // exist, the three stars scale up to 2.6, 1.8 and 1.5 times, the sub-heading is rendered
        // from HTML, and the heading uses the profile name, which needs a non-null profile.
        binding.scholarshipBanner.root.setOnClickListener {
            analytics.logEvent("TestResultScr_scholar_bnrclick", null)
            val sheetActivity = requireActivity()
            val bottomSheetDialog = BottomSheetDialog(sheetActivity)
            val message = "Use code <b>SCLH248</b> to avail the scholarship discount  boost your <b>" +
                    catName + "</b> preparation now!"
            val dialogView = layoutInflater.inflate(R.layout.dialog_congratulations_scholarship, null, false)
            var viewId = R.id.cvBackground
            if ((ViewBindings.findChildViewById(dialogView, viewId) as CardView?) != null) {
                viewId = R.id.ivGiftIng
                if ((ViewBindings.findChildViewById(dialogView, viewId) as ImageView?) != null) {
                    viewId = R.id.ivStar1
                    val ivStar1 = ViewBindings.findChildViewById(dialogView, viewId) as ImageView?
                    if (ivStar1 != null) {
                        viewId = R.id.ivStar2
                        val ivStar2 = ViewBindings.findChildViewById(dialogView, viewId) as ImageView?
                        if (ivStar2 != null) {
                            viewId = R.id.ivStar3
                            val ivStar3 = ViewBindings.findChildViewById(dialogView, viewId) as ImageView?
                            if (ivStar3 != null) {
                                viewId = R.id.tvContinue
                                val tvContinue = ViewBindings.findChildViewById(dialogView, viewId) as TextView?
                                if (tvContinue != null) {
                                    viewId = R.id.tvHeading
                                    val tvHeading = ViewBindings.findChildViewById(dialogView, viewId) as TextView?
                                    if (tvHeading != null) {
                                        viewId = R.id.tvSubHeading
                                        val tvSubHeading =
                                            ViewBindings.findChildViewById(dialogView, viewId) as MaterialTextView?
                                        if (tvSubHeading != null) {
                                            val layout = dialogView as LinearLayout
                                            val path = Path()
                                            path.moveTo(1.0f, 1.0f)
                                            path.lineTo(2.6f, 2.6f)
                                            animateStar(ivStar3, path)
                                            val path2 = Path()
                                            path2.moveTo(1.0f, 1.0f)
                                            path2.lineTo(1.8f, 1.8f)
                                            animateStar(ivStar2, path2)
                                            val path3 = Path()
                                            path3.moveTo(1.0f, 1.0f)
                                            path3.lineTo(1.5f, 1.5f)
                                            animateStar(ivStar1, path3)
                                            tvSubHeading.text = Html.fromHtml(message)
                                            tvHeading.text = "Congratulations " + userProfile!!.getName() + "!"
                                            tvContinue.setOnClickListener(
                                                ScholarshipBannerClickListener(this, sheetActivity, bottomSheetDialog)
                                            )
                                            bottomSheetDialog.setContentView(layout)
                                            bottomSheetDialog.show()
                                            return@setOnClickListener
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = dialogView.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        prefs.getString("converted_earn_emoney", "")
        binding.rvLeaderboard.isNestedScrollingEnabled = false
        binding.rvFriendLeaderboard.isNestedScrollingEnabled = false
        userName = CommonUtil.getUserName(activity)
        if (!TextUtils.isEmpty(userName)) {
            binding.tvAnalysis.text = String.format(getString(R.string.view_complete_analysis_of) + " %s", userName)
        } else {
            binding.tvAnalysis.setText(R.string.view_complete_analysis)
        }
        // A normal result with a quiz id keeps analysis closed and shows score sharing when
        // hasPaidPlan is true at this point; incorrect-questions mode or a missing quiz id opens
        // the detailed layout with every panel hidden and removes sharing, attempt-again and the
        // premium re-attempt banner.
        if (!TextUtils.isEmpty(quizId) && !isIncorrect) {
            if (hasPaidPlan) {
                binding.tvShareScore.visibility = View.VISIBLE
            }
        } else {
            binding.llViewDetailedAnalysis.visibility = View.GONE
            binding.layoutDetailedAnalysis.visibility = View.VISIBLE
            binding.difficulty.root.visibility = View.GONE
            binding.analysisPrompt.root.visibility = View.GONE
            binding.comparisonChart.root.visibility = View.GONE
            binding.seekBarSection.root.visibility = View.GONE
            binding.tvSeekBarTitle.visibility = View.GONE
            binding.lineChart.root.visibility = View.GONE
            binding.llViewDetailedAnalysis.visibility = View.GONE
            binding.layoutDetailedAnalysis.visibility = View.VISIBLE
            binding.tvShareScore.visibility = View.GONE
            binding.llAttemptAgain.visibility = View.GONE
            binding.reattemptBannerPremium.root.visibility = View.GONE
        }
        // The incorrect-questions card is for tests only; its view event is logged each time a
        // test result view is built.
        if (isPractice) {
            binding.cvIncorrectQuestionsTest.visibility = View.GONE
        } else {
            analytics.logEvent("TestResultScr_practice_incrrct_bnr_view", null)
            binding.cvIncorrectQuestionsTest.visibility = View.VISIBLE
        }
        // Runs on every scroll step. Each tracked view logs its view event the first time any part
        // of it is on screen, and the comparison chart also gets a click then. The host's nav
        // button is hidden while the solution area shows or after a single attempt, and shown
        // otherwise.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val scrollBounds = Rect()
            binding.scrollView.getHitRect(scrollBounds)
            if (binding.llAttemptAgain.getLocalVisibleRect(scrollBounds) && !attemptAgainSeen) {
                attemptAgainSeen = true
                analytics.logEvent("TestResultScr_attempt_again_btn_view", null)
            }
            if (binding.tvShareScore.getLocalVisibleRect(scrollBounds) && !shareScoreSeen) {
                shareScoreSeen = true
                analytics.logEvent("TestResultScr_share_score_view", null)
            }
            if (binding.cvChallenge.getLocalVisibleRect(scrollBounds) && !challengeSeen) {
                challengeSeen = true
                analytics.logEvent("TestResultScr_challenge_frnd_view", null)
            }
            if (binding.layoutLeaderboard.getLocalVisibleRect(scrollBounds) && !leaderBoardSeen) {
                leaderBoardSeen = true
                analytics.logEvent("TestResultScr_LeaderBoard_view", null)
            }
            if (binding.layoutFriendLeaderboard.getLocalVisibleRect(scrollBounds) && !friendLeaderBoardSeen) {
                friendLeaderBoardSeen = true
                analytics.logEvent("TestResultScr_Friend_LeaderBoard_view", null)
            }
            if (binding.tvAnalysis.getLocalVisibleRect(scrollBounds) && !analysisSeen) {
                analytics.logEvent("TestResultScr_Analysis_view", null)
                analysisSeen = true
            }
            if (binding.lineChart.root.getLocalVisibleRect(scrollBounds) && !lineChartSeen) {
                analytics.logEvent("TestResultScr_lineChart_view", null)
                lineChartSeen = true
            }
            if (binding.comparisonChart.root.getLocalVisibleRect(scrollBounds) && !barChartSeen) {
                analytics.logEvent("TestResultScr_barChart_view", null)
                binding.comparisonChart.barChart.performClick()
                barChartSeen = true
            }
            if (binding.seekBarSection.root.getLocalVisibleRect(scrollBounds) && !seekBarSeen) {
                analytics.logEvent("TestResultScr_seekBar_view", null)
                seekBarSeen = true
            }
            if (binding.layoutViewSolution.getLocalVisibleRect(scrollBounds)) {
                // testResultHost must hold a TestResultHostCallback before scrolling starts; the
                // cast throws for null or any other type.
                val resultActivity = (testResultHost as TestResultHostCallback).activity
                resultActivity.isNavButtonHidden = true
                resultActivity.binding.navButton.visibility = View.GONE
            } else {
                val resultActivity = (testResultHost as TestResultHostCallback).activity
                if (resultActivity.attemptCount == 1) {
                    resultActivity.isNavButtonHidden = true
                    resultActivity.binding.navButton.visibility = View.GONE
                } else {
                    resultActivity.showNavButton()
                }
            }
            // The label follows the thumb: x is progress over max of the track width without
            // padding. With a 600-pixel track, max 100 and progress 30, x is 180 and a middle
            // value puts the label at 163. The box choice reads seekProgress, while the position
            // reads the bar's own progress.
            if (binding.seekBarSection.root.getLocalVisibleRect(scrollBounds)) {
                val seekBar = binding.seekBarSection.seekBar
                val width = (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight).toFloat()
                val x = seekBar.progress.toFloat() / seekBar.max * width
                if (seekProgress == seekBar.max) {
                    binding.seekBarSection.tvSeekLabel.x = x - 90.0f
                    binding.seekBarSection.tvSeekLabel.background =
                        ContextCompat.getDrawable(activity!!, R.drawable.ic_box_right)
                }
                val progress = seekProgress
                if (progress > 0 && progress < seekBar.max) {
                    binding.seekBarSection.tvSeekLabel.x = x - 17.0f
                    binding.seekBarSection.tvSeekLabel.background =
                        ContextCompat.getDrawable(activity!!, R.drawable.ic_box_bg)
                }
                if (seekProgress == 0) {
                    binding.seekBarSection.tvSeekLabel.x = x + 50.0f
                    binding.seekBarSection.tvSeekLabel.background =
                        ContextCompat.getDrawable(activity!!, R.drawable.ic_box_left)
                }
            }
        })
        // Submit appears only while the feedback box holds at least one character.
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val length = s.length
                if (length > 0) {
                    binding.tvSubmit.visibility = View.VISIBLE
                } else {
                    binding.tvSubmit.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.cvChallenge.setOnClickListener(this)
        binding.tvShareScore.setOnClickListener(this)
        notNowView.setOnClickListener(this)
        okayView.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.llAttemptAgain.setOnClickListener(this)
        binding.llViewDetailedAnalysis.setOnClickListener(this)
        binding.tvAnalysis.setOnClickListener(this)
        binding.tvViewSolution.setOnClickListener(this)
        binding.loader.tvTryAgain.setOnClickListener(this)
        binding.cvIncorrectQuestionsTest.setOnClickListener(this)
        binding.viewSolutions.cvViewSolutions.setOnClickListener(this)
        // The referral line puts the stored converted_earn_emoney code in bold between two
        // strings, rendered in legacy HTML mode.
        binding.referral.tvShareCode.text = androidx.core.text.HtmlCompat.fromHtml(
            getString(R.string.share_your_code) + " <b>" + prefs.getString("converted_earn_emoney", "") +
                    "</b> " + getString(R.string.for_every_friend), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.referral.btnShare.setOnClickListener(QuizCouponShareListener(this))
        binding.referral.btnWhatsApp.setOnClickListener(CopyReferralCodeClickListener(this))
        // Excellent submits 5 at once and opens the store rating page; when rating_count in the
        // apprater store is below 2 the in-screen store prompt also appears with the question text
        // changed. Average and poor only open the feedback box with the keyboard, and tvSubmit
        // sends 3 or 1 later.
        binding.rgRating.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbExcellent) {
                selectedRating = 5.0f
                submitRating("", 5.0f)
                val raterPrefs = activity!!.getSharedPreferences("apprater", 0)
                val bundle = Bundle()
                bundle.putString("Screen_Name", "Quiz Result Screen")
                analytics.logEvent("PlayStore_Rating_Shown", bundle)
                binding.layoutRating.visibility = View.GONE
                CommonUtil.openPlayStoreRating(hostActivity, prefs)
                if (raterPrefs.getInt("rating_count", 0) < 2) {
                    binding.playStoreRating.root.visibility = View.VISIBLE
                    binding.rgRating.visibility = View.GONE
                    binding.tvRatingQuestion.text = getString(R.string.what_did_u_not_like)
                } else {
                    binding.layoutRating.visibility = View.GONE
                }
            }
            if (checkedId == R.id.rbAverage) {
                selectedRating = 3.0f
                binding.rgRating.visibility = View.GONE
                binding.layoutFeedback.visibility = View.VISIBLE
                binding.etFeedback.requestFocus()
                CommonUtil.showKeyboard(activity, binding.etFeedback)
            }
            if (checkedId == R.id.rbPoor) {
                selectedRating = 1.0f
                binding.rgRating.visibility = View.GONE
                binding.layoutFeedback.visibility = View.VISIBLE
                binding.etFeedback.requestFocus()
                CommonUtil.showKeyboard(activity, binding.etFeedback)
            }
        })
        // Must exist before showCongratsDialog runs, because that method posts on it with !!.
        dialogHandler = Handler()
        // Tests load their result; practice hides every analysis panel and the share and
        // re-attempt pieces first, then asks for practice stats when a quiz id exists and for
        // dynamic stats otherwise.
        if (!isPractice) {
            fetchTestResult()
        } else {
            binding.llViewDetailedAnalysis.visibility = View.GONE
            binding.layoutDetailedAnalysis.visibility = View.GONE
            binding.difficulty.root.visibility = View.GONE
            binding.analysisPrompt.root.visibility = View.GONE
            binding.comparisonChart.root.visibility = View.GONE
            binding.seekBarSection.root.visibility = View.GONE
            binding.tvSeekBarTitle.visibility = View.GONE
            binding.lineChart.root.visibility = View.GONE
            binding.reattemptBannerPremium.root.visibility = View.GONE
            binding.reattemptBanner.root.visibility = View.GONE
            binding.tvShareScore.visibility = View.GONE
            if (!TextUtils.isEmpty(quizId)) {
                fetchPracticeStats()
            } else {
                fetchDynamicStats()
            }
        }
        hasPaidPlan = userCache.hasUserList()
        // streak_duration is divided by 60, so a stored 900 gives 15 and passes the threshold of
        // 10 below.
        val streakMinutes =
            activity!!.getSharedPreferences("pref_streak_cache", 0).getLong("streak_duration", 0L) / 60L
        val activationActivity = activity!!
        val preferences = PreferenceManager.getDefaultSharedPreferences(activationActivity)
        val map = LinkedHashMap<String, Boolean>()
        map["user_activation_read_doc"] = preferences.getBoolean("user_activation_read_doc", false)
        map["user_activation_attempt_test"] = preferences.getBoolean("user_activation_attempt_test", false)
        map["user_activation_watch_video"] = preferences.getBoolean("user_activation_watch_video", false)
        map["user_activation_dynamic_test"] = preferences.getBoolean("user_activation_dynamic_test", false)
        map["user_activation_explore_course"] = preferences.getBoolean("user_activation_explore_course", false)
        map["user_activation_course"] = preferences.getBoolean("user_activation_course", false)
        var countTrue = 0
        // The count re-reads the same six keys, so a count of 6 means every activation step is
        // done; the level-up card needs that plus a streak of at least 10.
        for (key in map.keys) {
            if (preferences.getBoolean(key, false)) {
                countTrue++
            }
        }
        if (countTrue >= 6 && streakMinutes >= 10L) {
            analytics.logEvent("TestResultScr_correct_answer_level_view", null)
            // Read once when the card is built; the click opens recommended documents below 4 and
            // unattempted tests from 4 on.
            val attemptedTests = levelPrefs.getInt("test", 0)
            binding.levelUp.tvLevelInfo.text = getString(R.string.view) + " " + correctToNextLevel + " " +
                    getString(R.string.more_correct_answers)
            binding.levelUp.cvLevelUp.visibility = View.VISIBLE
            binding.levelUp.cvLevelUp.setOnClickListener {
                analytics.logEvent("TestResultScr_correct_answer_levl_attmpt", null)
                if (attemptedTests < 4) {
                    startActivity(Intent(activity, RecommendedDocActivity::class.java))
                } else {
                    startActivity(Intent(activity, UnAttemptedTestActivity::class.java))
                }
            }
        } else {
            binding.levelUp.cvLevelUp.visibility = View.GONE
        }
        if (isPremium) {
            binding.layoutViewPlans.visibility = View.GONE
        } else {
            binding.layoutViewPlans.visibility = View.VISIBLE
        }
        binding.layoutViewPlans.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            bundle.putString("source", "StudyHub Pricing Content Tab")
            bundle.putInt("bundleId", bundleId)
            analytics.logEvent("TestResultScr_ViewPlans_bnr", null)
            val intent = Intent(activity, PaymentBaseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The practice open count is read once here and handed to the listener; the more-tests
        // practice button forwards to the same listener by clicking btnPractice.
        val openCount = intArrayOf(prefs.getInt("practiceOpenCount", 0))
        binding.improveSection.btnPractice.setOnClickListener(PracticeAreaClickListener(this, openCount))
        binding.moreTests.btnPractice.setOnClickListener { binding.improveSection.btnPractice.performClick() }
        val date = Calendar.getInstance()
        // Key compared with dayStoredForTest; its parts come from calendar fields 1, 2 (plus one)
        // and 5, joined with dashes.
        val dayCreatedAt = date.get(1).toString() + "-" + (date.get(2) + 1) + "-" + date.get(5)
        // On the second qualifying result of a day, the practice reminder is scheduled. The counter
        // below then either resets to 1 on a new day or increases by one on the same day. This
        // check must run before the counter update, because it reads the count left by the
        // previous result.
        if (showPopup && prefs.getInt("countStoredForTest", 0) == 1 && prefs.getString("dayStoredForTest", "") == dayCreatedAt) {
            scheduleScoreNotification(
                activity!!,
                "You attempted 2 tests today, keep practicing to improve your exam score. Tap to take the next challenge.",
                1030,
                485
            )
        }
        // Trace with showPopup set: the first qualifying result of a day finds another day stored
        // and writes count 1; the second finds count 1 and today's key, schedules the reminder,
        // then raises the count to 2; a third sees 2 and schedules nothing. Without showPopup the
        // counter is untouched.
        if (showPopup && prefs.getString("dayStoredForTest", "") != dayCreatedAt) {
            prefs.edit().putInt("countStoredForTest", 1).putString("dayStoredForTest", dayCreatedAt).apply()
        } else if (showPopup) {
            val editor = prefs.edit()
            editor.putInt("countStoredForTest", prefs.getInt("countStoredForTest", 0) + 1).apply()
        }
        setupContinueLearning()
        // Six filter chips share one pattern: log the tap, set the title and which axis label
        // shows, grey out the children of filterGroup, draw the chart, then highlight the tapped
        // chip. Score, accuracy and time use showPercentChart; attempt, correct and incorrect use
        // showCountChart.
        binding.comparisonChart.tvScoreFilter.setOnClickListener {
            analytics.logEvent("TestResultScr_score_comp_click", null)
            binding.comparisonChart.tvScoreLabel.text = "Total Score"
            binding.comparisonChart.tvScoreLabel.visibility = View.VISIBLE
            binding.comparisonChart.tvCountLabel.visibility = View.GONE
            binding.comparisonChart.tvComparisonTitle.text = "Score Comparison"
            // The loop walks exactly six children of filterGroup, one per chip.
            for (i in 0 until 6) {
                val childAt = binding.comparisonChart.filterGroup.getChildAt(i)
                binding.comparisonChart.filterGroup.getChildAt(i).background =
                    activity!!.getDrawable(R.drawable.border_dark_grey_20dp)
                (childAt as TextView).setTextColor(resources.getColor(R.color.grey_darker))
            }
            if (activity != null) {
                showPercentChart(this, scoreYou.toFloat(), scoreTopper.toFloat(), scoreAverage.toFloat(), "Score")
            }
            binding.comparisonChart.tvScoreFilter.background = activity!!.getDrawable(R.drawable.border_fill_blue_20dp)
            binding.comparisonChart.tvScoreFilter.setTextColor(resources.getColor(R.color.white_only))
        }
        binding.comparisonChart.tvAccuracyFilter.setOnClickListener {
            analytics.logEvent("TestResultScr_accuracyfltr_click", null)
            binding.comparisonChart.tvScoreLabel.text = "Accuracy"
            binding.comparisonChart.tvScoreLabel.visibility = View.VISIBLE
            binding.comparisonChart.tvCountLabel.visibility = View.GONE
            binding.comparisonChart.tvComparisonTitle.text = "Accuracy Comparison"
            for (i in 0 until 6) {
                val childAt = binding.comparisonChart.filterGroup.getChildAt(i)
                binding.comparisonChart.filterGroup.getChildAt(i).background =
                    activity!!.getDrawable(R.drawable.border_dark_grey_20dp)
                if (childAt is TextView) {
                    childAt.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
            if (activity != null) {
                showPercentChart(
                    this, accuracyYou.toFloat(), accuracyTopper.toFloat(), accuracyAverage.toFloat(), "Accuracy"
                )
            }
            binding.comparisonChart.tvAccuracyFilter.background =
                activity!!.getDrawable(R.drawable.border_fill_blue_20dp)
            binding.comparisonChart.tvAccuracyFilter.setTextColor(resources.getColor(R.color.white_only))
        }
        binding.comparisonChart.tvAttemptFilter.setOnClickListener {
            analytics.logEvent("TestResultScr_attemptfltr_click", null)
            binding.comparisonChart.tvCountLabel.text = "Total Attempted Questions"
            binding.comparisonChart.tvCountLabel.visibility = View.VISIBLE
            binding.comparisonChart.tvScoreLabel.visibility = View.GONE
            binding.comparisonChart.tvComparisonTitle.text = "Attempt Comparison"
            for (i in 0 until 6) {
                val childAt = binding.comparisonChart.filterGroup.getChildAt(i)
                binding.comparisonChart.filterGroup.getChildAt(i).background =
                    activity!!.getDrawable(R.drawable.border_dark_grey_20dp)
                if (childAt is TextView) {
                    childAt.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
            if (activity != null) {
                showCountChart(this, attemptYou, attemptTopper, attemptAverage, "Attempt")
            }
            binding.comparisonChart.tvAttemptFilter.background =
                activity!!.getDrawable(R.drawable.border_fill_blue_20dp)
            binding.comparisonChart.tvAttemptFilter.setTextColor(resources.getColor(R.color.white_only))
        }
        binding.comparisonChart.tvCorrectFilter.setOnClickListener {
            analytics.logEvent("TestResultScr_correctfltr_click", null)
            binding.comparisonChart.tvCountLabel.text = "Total Correct Answers"
            binding.comparisonChart.tvCountLabel.visibility = View.VISIBLE
            binding.comparisonChart.tvScoreLabel.visibility = View.GONE
            binding.comparisonChart.tvComparisonTitle.text = "Correct Comparison"
            for (i in 0 until 6) {
                val childAt = binding.comparisonChart.filterGroup.getChildAt(i)
                binding.comparisonChart.filterGroup.getChildAt(i).background =
                    activity!!.getDrawable(R.drawable.border_dark_grey_20dp)
                if (childAt is TextView) {
                    childAt.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
            if (activity != null) {
                showCountChart(this, correctYou, correctTopper, correctAverage, "Correct")
            }
            binding.comparisonChart.tvCorrectFilter.background =
                activity!!.getDrawable(R.drawable.border_fill_blue_20dp)
            binding.comparisonChart.tvCorrectFilter.setTextColor(resources.getColor(R.color.white_only))
        }
        binding.comparisonChart.tvIncorrectFilter.setOnClickListener {
            analytics.logEvent("TestResultScr_incorrectfltr_click", null)
            binding.comparisonChart.tvCountLabel.text = "Total Incorrect Answers"
            binding.comparisonChart.tvCountLabel.visibility = View.VISIBLE
            binding.comparisonChart.tvScoreLabel.visibility = View.GONE
            binding.comparisonChart.tvComparisonTitle.text = "Incorrect Comparison"
            for (i in 0 until 6) {
                val childAt = binding.comparisonChart.filterGroup.getChildAt(i)
                binding.comparisonChart.filterGroup.getChildAt(i).background =
                    activity!!.getDrawable(R.drawable.border_dark_grey_20dp)
                if (childAt is TextView) {
                    childAt.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
            if (activity != null) {
                showCountChart(this, incorrectYou, incorrectTopper, incorrectAverage, "Incorrect")
            }
            binding.comparisonChart.tvIncorrectFilter.background =
                activity!!.getDrawable(R.drawable.border_fill_blue_20dp)
            binding.comparisonChart.tvIncorrectFilter.setTextColor(resources.getColor(R.color.white_only))
        }
        binding.comparisonChart.tvTimeFilter.setOnClickListener {
            analytics.logEvent("TestResultScr_timefltr_click", null)
            binding.comparisonChart.tvCountLabel.text = "Average Time Per Question"
            binding.comparisonChart.tvCountLabel.visibility = View.VISIBLE
            binding.comparisonChart.tvScoreLabel.visibility = View.GONE
            binding.comparisonChart.tvComparisonTitle.text = "Time Comparison"
            for (i in 0 until 6) {
                val childAt = binding.comparisonChart.filterGroup.getChildAt(i)
                binding.comparisonChart.filterGroup.getChildAt(i).background =
                    activity!!.getDrawable(R.drawable.border_dark_grey_20dp)
                if (childAt is TextView) {
                    childAt.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
            // Times are kept in milliseconds and passed as whole seconds, so 45,500 ms becomes 45;
            // ScoreMarkerView multiplies by 1000 again for the Time title.
            if (activity != null) {
                showPercentChart(
                    this,
                    (timeYou / 1000L).toFloat(),
                    (timeTopper / 1000L).toFloat(),
                    (timeAverage / 1000L).toFloat(),
                    "Time"
                )
            }
            binding.comparisonChart.tvTimeFilter.background = activity!!.getDrawable(R.drawable.border_fill_blue_20dp)
            binding.comparisonChart.tvTimeFilter.setTextColor(resources.getColor(R.color.white_only))
        }
        // One sheet and one rating binding are built per view creation and shared by the submit
        // button and the five star listeners of the on-screen rating bar.
        val rateUsDialog = BottomSheetDialog(hostActivity!!)
        val ratingDialogBinding = LayoutRatingNewBinding.bind(
            hostActivity!!.layoutInflater.inflate(R.layout.layout_rating_new, null, false)
        )
        rateUsDialog.setContentView(ratingDialogBinding.root)
        ratingDialogBinding.layoutReview.visibility = View.VISIBLE
        val submitListener = RatingSubmitClickListener(ratingDialogBinding, this, rateUsDialog)
        ratingDialogBinding.btnSubmit.setOnClickListener(submitListener)
        binding.ratingBar.ivStar1.setOnClickListener(RatingStar1ClickListener(ratingDialogBinding, this, rateUsDialog))
        binding.ratingBar.ivStar2.setOnClickListener(RatingStar2ClickListener(ratingDialogBinding, this, rateUsDialog))
        binding.ratingBar.ivStar3.setOnClickListener(RatingStar3ClickListener(ratingDialogBinding, this, rateUsDialog))
        binding.ratingBar.ivStar4.setOnClickListener(RatingStar4ClickListener(ratingDialogBinding, this, rateUsDialog))
        binding.ratingBar.ivStar5.setOnClickListener(RatingStar5ClickListener(ratingDialogBinding, this, rateUsDialog))
        // Both re-attempt banners log their own event and then click llAttemptAgain, so the
        // attempt-again branch of onClick runs and logs its event as well.
        binding.reattemptBanner.root.setOnClickListener {
            analytics.logEvent("TestResultScr_reattempt_click", null)
            binding.llAttemptAgain.performClick()
        }
        binding.reattemptBannerPremium.root.setOnClickListener {
            analytics.logEvent("TestResultScr_reattempt_click", null)
            binding.llAttemptAgain.performClick()
        }
        // The banner's practice button reuses the click of the incorrect-questions card.
        binding.practiceIncorrectBanner.btnPractice.setOnClickListener { binding.cvIncorrectQuestionsTest.performClick() }
        binding.difficulty.root.setOnClickListener {
            analytics.logEvent("TestResultScr_difficulty_click", null)
        }
        return root
    }

    /**
     * The dialog is dismissed before the fragment is destroyed so its window does not outlive the
     * activity.
     */
    override fun onDestroy() {
        val dialog = resultDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    @SuppressLint("ApplySharedPref")
    override fun onPause() {
        super.onPause()
    }

    /**
     * The price line is rebuilt on every resume from per_month_cost and total_emoney_currency,
     * with defaults when they are missing, so a value stored while another screen was in front is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        val monthlyCost = prefs.getString("per_month_cost", "99")
        val currency = prefs.getString("total_emoney_currency", "\u20b9")
        binding.tvPlanPrice.text =
            androidx.privacysandbox.ads.adservices.java.internal.a.concatFive(" ", currency, "", monthlyCost, " per month")
    }

    /** The full-marks hook under the name the result resolver reads it (FullMarksCallback is one). */
    interface OnFullMarksListener

    /**
     * showResultStats casts fullMarksListener to FullMarksHandler before calling onFullMarks, so
     * the object assigned there must also be a FullMarksHandler.
     */
    interface FullMarksCallback : OnFullMarksListener

    /**
     * The scroll listener casts testResultHost to TestResultHostCallback to reach the host
     * activity.
     */
    interface ResultHostCallback

    /**
     * Marker for the comparison bar chart: the header shows the chart title and the sub-line the
     * highlighted value formatted for that title. Each chart function builds a new one per redraw
     * with the title it was given.
     */
    class ScoreMarkerView(activity: FragmentActivity?, layoutResource: Int, val title: String) :
        MarkerView(activity, layoutResource) {
        val tvMainTitle: TextView = findViewById(R.id.tvMainTitle)
        val tvSubTitle: TextView = findViewById(R.id.tvSubTitle)

        /**
         * Formats the number entry.a() returns. Dataset index 1 prints it as a percentile. For
         * Accuracy a whole value drops its ".0" and gets a percent sign: 75.0 gives "75%", 62.5
         * gives "62.5%". Attempt, Correct and Incorrect print the integer part. Time reads seconds
         * and prints s, m s or h m s: 75 gives "1m 15s". Any other title, such as Score, prints
         * the number with a whole tail removed.
         */
        override fun refreshContent(entry: Entry, highlight: Highlight) {
            val chartTitle = title
            tvMainTitle.text = chartTitle
            val dataSetIndex = highlight.dataSetIndex
            val subTitle = tvSubTitle
            if (dataSetIndex == 1) {
                subTitle.text = "Percentile: " + entry.a()
            } else {
                val value = entry.a().toString()
                val indexOf = value.indexOf(".")
                val allMatch: Boolean
                if (indexOf != -1) {
                    val decimals = value.substring(indexOf + 1)
                    // Whole numbers are shown without their ".0" tail
                    if (Build.VERSION.SDK_INT >= 24) {
                        allMatch = decimals.chars().allMatch { it == '0'.code }
                    } else {
                        // Below SDK 24 the stream check is not used, so whole values keep their
                        // ".0", for example "75.0%".
                        allMatch = false
                    }
                } else {
                    allMatch = false
                }
                if (chartTitle == "Accuracy") {
                    val entryValue = entry.a()
                    subTitle.text = String.format(
                        "%s",
                        if (allMatch) entryValue.toString().substring(0, entry.a().toString().indexOf("."))
                        else entryValue
                    ) + "%"
                } else if (chartTitle != "Attempt" && chartTitle != "Correct" && chartTitle != "Incorrect") {
                    if (chartTitle == "Time") {
                        val millis = (entry.a() * 1000.0f).toLong()
                        if (millis < 60000L) {
                            subTitle.text = String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(millis))
                        } else if (millis < 3600000L) {
                            val unit = TimeUnit.MILLISECONDS
                            val minutes = unit.toMinutes(millis)
                            val toSeconds = unit.toSeconds(millis)
                            subTitle.text = String.format(
                                "%dm %ds", minutes,
                                toSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millis))
                            )
                        } else if (millis >= 3600000L) {
                            // 3,725 seconds becomes 3,725,000 ms: toHours gives 1, the minutes are
                            // 62 - 60 = 2 and the seconds 3,725 - 3,720 = 5, so "1h 2m 5s".
                            val unit = TimeUnit.MILLISECONDS
                            val hours = unit.toHours(millis)
                            val toMinutes = unit.toMinutes(millis)
                            val minutes = toMinutes - TimeUnit.HOURS.toMinutes(unit.toHours(millis))
                            val toSeconds = unit.toSeconds(millis)
                            subTitle.text = String.format(
                                "%dh %dm %ds", hours, minutes,
                                toSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millis))
                            )
                        }
                    } else {
                        val entryValue = entry.a()
                        subTitle.text = String.format(
                            "%s",
                            if (allMatch) entryValue.toString().substring(0, entry.a().toString().indexOf("."))
                            else entryValue
                        )
                    }
                } else {
                    subTitle.text = "" + entry.a().toInt()
                }
            }
            super.refreshContent(entry, highlight)
        }

        /**
         * Places the marker centred over the touched point and raised by its own height plus 30
         * pixels.
         */
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-(height + 30)).toFloat())
        }
    }

    /**
     * Lists leaderboard entries as rows of rank, name, score and picture. The current user's row
     * uses the black face and other rows the regular face; both branches set the face because
     * holders are reused for other rows.
     */
    inner class LeaderboardAdapter(
        val leaderboardEntries: ArrayList<LeaderboardEntry>?,
        private val listener: com.valmerix.callback.OnItemClickCallback?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * A null list shows no rows, so onBindViewHolder is not called and its !! is not reached.
         */
        override fun getItemCount(): Int {
            val entries = leaderboardEntries
            return entries?.size ?: 0
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            val holder = viewHolder as LeaderboardViewHolder
            val entries = leaderboardEntries!!
            val entry = entries[i]
            // The profile's user id, as text, is compared with the entry's id ignoring case.
            if (userProfile != null && userProfile!!.getUserId().toString().equals(entries[i].getUserId(), ignoreCase = true)) {
                holder.rankView!!.typeface = blackTypeface
                holder.scoreView!!.typeface = blackTypeface
                holder.nameView!!.typeface = blackTypeface
            } else {
                holder.rankView!!.typeface = regularTypeface
                holder.scoreView!!.typeface = regularTypeface
                holder.nameView!!.typeface = regularTypeface
            }
            holder.rankView!!.text = entry.getRank()
            holder.scoreView!!.text = entry.getScore()
            holder.nameView!!.text = entry.getName()
            // A tap on a row is handed to the screen (the leaderboard opens that user's profile).
            holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition, it) }
            // A picture is loaded only for a non-empty URL, with http: turned into https: and
            // spaces into +.
            if (!TextUtils.isEmpty(entry.getImageUrl())) {
                val imgUrl = entry.getImageUrl().replace("http:", "https:")
                val request = Picasso.get().load(imgUrl.replace(" ", "+"))
                request.placeholder(R.mipmap.user_icon_placeholder)
                request.fit()
                request.centerCrop()
                request.into(holder.picView, null)
            }
        }

        /**
         * Inflates item_view_leaderboard and finds the four views once per holder, so binding a
         * row only sets their content.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(activity)
                .inflate(R.layout.item_view_leaderboard, viewGroup, false)
            val viewHolder = LeaderboardViewHolder(itemView)
            viewHolder.rankView = itemView.findViewById(R.id.tvRank)
            viewHolder.nameView = itemView.findViewById(R.id.tvName)
            viewHolder.scoreView = itemView.findViewById(R.id.tvScore)
            viewHolder.picView = itemView.findViewById(R.id.ivProfilePic)
            return viewHolder
        }

        inner class LeaderboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var rankView: TextView? = null
            var nameView: TextView? = null
            var scoreView: TextView? = null
            var picView: ImageView? = null
        }
    }

    /**
     * Static state shared by every instance: the hooks are read by the scroll listener and
     * showResultStats, and the functions take the fragment as a parameter so resolver and listener
     * classes can call them.
     */
    companion object {
        /**
         * Read by the scroll listener on each scroll step; it has to hold a TestResultHostCallback
         * by then.
         */
        @JvmField
        var testResultHost: ResultHostCallback? = null

        @JvmField
        var resultCallback: ResultCallback? = null

        /**
         * showResultStats calls it only when set and when the percentage is exactly 100.0; 9.999
         * of 10 gives 99.99 and does not trigger it, even though the formatted texts then match.
         */
        @JvmField
        var fullMarksListener: FullMarksCallback? = null

        /**
         * Draws the you, topper and average values as three bars at x 1, 2 and 3, coloured
         * blue_mu_purchase_new, baby_pink and dark_pink and animated over 800 ms. The label array
         * starts with a blank so index 1 reads "You", 2 "Topper" and 3 "Average". The marker gets
         * the title, and only this function attaches the chart selection listener.
         */
        @JvmStatic
        fun showPercentChart(fragment: QuizScoreFragment, you: Float, topper: Float, average: Float, title: String) {
            val barChart = fragment.binding.comparisonChart.barChart
            barChart.animateY(800, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
            val typeface = Typeface.createFromAsset(fragment.activity!!.assets, "fonts/lato_regular.ttf")
            val entries = ArrayList<BarEntry>()
            entries.add(BarEntry(1.0f, you))
            entries.add(BarEntry(2.0f, topper))
            entries.add(BarEntry(3.0f, average))
            val colors = ArrayList<Int>()
            colors.add(fragment.resources.getColor(R.color.blue_mu_purchase_new))
            colors.add(fragment.resources.getColor(R.color.baby_pink))
            colors.add(fragment.resources.getColor(R.color.dark_pink))
            barChart.description.isEnabled = false
            barChart.setDrawBorders(false)
            barChart.setPinchZoom(false)
            barChart.setDrawBarShadow(false)
            barChart.setDrawGridBackground(false)
            barChart.setMaxVisibleValueCount(3)
            val markerView: MarkerView =
                com.valmerix.fragment.ScoreMarkerView(fragment.activity, R.layout.item_view_graph_marker, title)
            markerView.setChartView(barChart)
            barChart.setMarker(markerView)
            barChart.performClick()
            barChart.setOnChartValueSelectedListener(ResultChartSelectionListener(fragment))
            val dataSet = BarDataSet(entries, "")
            dataSet.colors = colors
            dataSet.k_3 = false
            dataSet.e_3 = true
            dataSet.y = 10
            val barData = BarData(dataSet)
            barData.setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
            barData.setValueTypeface(typeface)
            barData.barWidth = 0.6f
            barChart.data = barData
            val legend: Legend = barChart.legend
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.k = false
            legend.textColor = ContextCompat.getColor(fragment.activity!!, R.color.almost_black)
            legend.typeface = typeface
            legend.b(10.0f)
            legend.xOffset = 10.0f
            legend.q = 10.0f
            legend.a(12.0f)
            legend.isEnabled = false
            val labels = arrayOf(" ", "You", "Topper", "Average")
            val xAxis: XAxis = barChart.xAxis
            xAxis.A = 1.9f
            xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            xAxis.textColor = ContextCompat.getColor(fragment.requireActivity(), R.color.black_white)
            xAxis.typeface = typeface
            xAxis.q = 1.0f
            xAxis.r = true
            xAxis.s = false
            xAxis.y = false
            xAxis.v = false
            xAxis.u = true
            xAxis.j(5.2f)
            xAxis.a(10.0f)
            xAxis.typeface = Typeface.DEFAULT_BOLD
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.i(1.8f)
            val axisLeft: YAxis = barChart.axisLeft
            axisLeft.valueFormatter = com.github.mikephil.charting.formatter.PercentFormatter()
            axisLeft.t = false
            axisLeft.s = true
            axisLeft.gridLineWidth = 2.0f
            axisLeft.z = true
            axisLeft.h = fragment.resources.getColor(R.color.progress_bar_background)
            axisLeft.J = 30.0f
            // axisLeft.k receives 0 while you is zero or more; a negative you passes 10 below it,
            // so -4 gives -14.
            if (you >= 0.0) {
                axisLeft.k(0.0f)
            } else {
                axisLeft.k(you - 10.0f)
            }
            axisLeft.textColor = ContextCompat.getColor(fragment.activity!!, R.color.almost_black)
            barChart.axisRight.isEnabled = false
            barChart.description.isEnabled = false
            barChart.invalidate()
        }

        /**
         * Same chart as showPercentChart for whole counts converted to floats: the colours, labels
         * and marker match, but axisLeft.k always gets 0 and no selection listener is attached.
         */
        @JvmStatic
        fun showCountChart(fragment: QuizScoreFragment, you: Int, topper: Int, average: Int, title: String) {
            val barChart = fragment.binding.comparisonChart.barChart
            barChart.animateY(800, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
            val typeface = Typeface.createFromAsset(fragment.activity!!.assets, "fonts/lato_regular.ttf")
            val entries = ArrayList<BarEntry>()
            entries.add(BarEntry(1.0f, you.toFloat()))
            entries.add(BarEntry(2.0f, topper.toFloat()))
            entries.add(BarEntry(3.0f, average.toFloat()))
            val colors = ArrayList<Int>()
            colors.add(fragment.resources.getColor(R.color.blue_mu_purchase_new))
            colors.add(fragment.resources.getColor(R.color.baby_pink))
            colors.add(fragment.resources.getColor(R.color.dark_pink))
            barChart.description.isEnabled = false
            barChart.setDrawBorders(false)
            barChart.setPinchZoom(false)
            barChart.setDrawBarShadow(false)
            barChart.setDrawGridBackground(false)
            barChart.setMaxVisibleValueCount(3)
            val markerView: MarkerView =
                com.valmerix.fragment.ScoreMarkerView(fragment.activity, R.layout.item_view_graph_marker, title)
            markerView.setChartView(barChart)
            barChart.setMarker(markerView)
            barChart.performClick()
            val dataSet = BarDataSet(entries, "")
            dataSet.colors = colors
            dataSet.k_3 = false
            dataSet.e_3 = true
            dataSet.y = 10
            val barData = BarData(dataSet)
            barData.setValueFormatter(com.github.mikephil.charting.formatter.PercentFormatter())
            barData.setValueTypeface(typeface)
            barData.barWidth = 0.6f
            barChart.data = barData
            val legend: Legend = barChart.legend
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.k = false
            legend.textColor = ContextCompat.getColor(fragment.activity!!, R.color.almost_black)
            legend.typeface = typeface
            legend.b(10.0f)
            legend.xOffset = 10.0f
            legend.q = 10.0f
            legend.a(12.0f)
            legend.isEnabled = false
            val labels = arrayOf(" ", "You", "Topper", "Average")
            val xAxis: XAxis = barChart.xAxis
            xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            xAxis.textColor = ContextCompat.getColor(fragment.requireActivity(), R.color.black_white)
            xAxis.typeface = typeface
            xAxis.q = 1.0f
            xAxis.r = true
            xAxis.s = false
            xAxis.y = false
            xAxis.v = false
            xAxis.u = true
            xAxis.j(5.2f)
            xAxis.a(10.0f)
            xAxis.typeface = Typeface.DEFAULT_BOLD
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.i(1.8f)
            xAxis.A = 1.9f
            val axisLeft: YAxis = barChart.axisLeft
            axisLeft.valueFormatter = com.github.mikephil.charting.formatter.PercentFormatter()
            axisLeft.t = false
            axisLeft.s = true
            axisLeft.gridLineWidth = 2.0f
            axisLeft.z = true
            axisLeft.h = fragment.resources.getColor(R.color.progress_bar_background)
            axisLeft.J = 30.0f
            axisLeft.k(0.0f)
            axisLeft.textColor = ContextCompat.getColor(fragment.activity!!, R.color.almost_black)
            barChart.axisRight.isEnabled = false
            barChart.description.isEnabled = false
            barChart.invalidate()
        }

        /**
         * Turns the rating sheet into its feedback form for a star tapped on screen: background
         * cleared, padding set, behaviour state 3, feedback title shown, and the stars drawn by
         * updateRatingStars. It then gives each of the sheet's own stars a listener built with the
         * same binding, fragment and sheet, and shows the sheet.
         */
        @JvmStatic
        fun showRatingSheet(
            fragment: QuizScoreFragment,
            sheet: BottomSheetDialog,
            rating: Float,
            ratingBinding: LayoutRatingNewBinding
        ) {
            fragment.analytics.logEvent("TestResultScr_Rating_click", null)
            ratingBinding.root.background = null
            ratingBinding.root.setPadding(25, 40, 0, 0)
            sheet.behavior.state = 3
            ratingBinding.tvRateTitle.visibility = View.INVISIBLE
            ratingBinding.tvFeedbackTitle.visibility = View.VISIBLE
            ratingBinding.tvRateSubtitle.visibility = View.GONE
            fragment.updateRatingStars(rating, ratingBinding)
            val star1Listener = QuizScoreSetOneListener(ratingBinding, fragment, sheet)
            ratingBinding.ivStar1.setOnClickListener(star1Listener)
            val star2Listener = QuizScoreSetTwoListener(ratingBinding, fragment, sheet)
            ratingBinding.ivStar2.setOnClickListener(star2Listener)
            val star3Listener = QuizScoreRate3Listener(ratingBinding, fragment, sheet)
            ratingBinding.ivStar3.setOnClickListener(star3Listener)
            val star4Listener = QuizScoreRate4Listener(ratingBinding, fragment, sheet)
            ratingBinding.ivStar4.setOnClickListener(star4Listener)
            val star5Listener = QuizScoreRate5Listener(ratingBinding, fragment, sheet)
            ratingBinding.ivStar5.setOnClickListener(star5Listener)
            sheet.show()
        }

        // The result resolvers' names for the helpers below.
        @JvmStatic
        fun getBinding(fragment: QuizScoreFragment): FragmentQuizScoreBinding = bindingOf(fragment)

        @JvmStatic
        fun fetchRankList(fragment: QuizScoreFragment) = fetchAllTestRanks(fragment)

        @JvmStatic
        fun saveCourseProgress(stats: PracticeStats, contentId: String?, resolver: ContentResolver, courseId: String) =
            updateCourseProgress(stats, contentId, resolver, courseId)

        @JvmStatic
        fun scheduleReattemptAlarm(fragment: QuizScoreFragment, activity: FragmentActivity, text: String?, delayMillis: Int, notificationId: Int) =
            scheduleIncorrectReminder(fragment, activity, text, delayMillis, notificationId)

        @JvmStatic
        fun showAchievementDialog(fragment: QuizScoreFragment, title: String?, subText: String?) =
            showCongratsDialog(fragment, title, subText)

        /**
         * Plain accessor; it throws while binding has not yet been assigned in onCreateView.
         */
        @JvmStatic
        fun bindingOf(fragment: QuizScoreFragment): FragmentQuizScoreBinding {
            return fragment.binding
        }

        /**
         * Turns the question list and optional server stats into the result screen. It counts
         * correct, incorrect, answered and unattempted questions, sums score and maximum, stores
         * scoreText, maxScoreText and percentage, then calls showRecommendations. With stats it
         * shows rank, percentile and comparisons with the averages; without them those parts are
         * hidden. Nothing happens while the fragment is not added.
         */
        @JvmStatic
        fun showResultStats(fragment: QuizScoreFragment, stats: DynamicStats?) {
            if (fragment.isAdded) {
                fragment.binding.loader.progressWheel.stopSpinning()
                fragment.binding.loader.progressWheel.visibility = View.GONE
                fragment.binding.loader.loaderContainer.visibility = View.GONE
                var correctCount = 0
                // In test mode a question is correct when its answer status is 99 and its
                // test-mode status 5, and incorrect with test-mode status 55; otherwise answer
                // status 5 is correct and 55 incorrect.
                for (item in fragment.attempts!!) {
                    if (if (fragment.isTestMode) item.getAnswerStatus() == 99 && item.getTestModeStatus() == 5
                        else item.getAnswerStatus() == 5
                    ) {
                        correctCount++
                    }
                }
                var incorrectCount = 0
                for (item in fragment.attempts!!) {
                    if (if (fragment.isTestMode) item.getAnswerStatus() == 99 && item.getTestModeStatus() == 55
                        else item.getAnswerStatus() == 55
                    ) {
                        incorrectCount++
                    }
                }
                var answeredCount = 0
                // Answered means status 99, 5 or 55 in either mode; this count is the base for
                // accuracy and for time per question.
                for (item in fragment.attempts!!) {
                    if (item.getAnswerStatus() != 99 && item.getAnswerStatus() != 5 && item.getAnswerStatus() != 55) {
                        continue
                    }
                    answeredCount++
                }
                fragment.attempts!!.size
                var unattemptedCount = 0
                // Unattempted in test mode means any status other than 99; otherwise only statuses
                // 9 and 99999 count.
                for (item in fragment.attempts!!) {
                    if (if (fragment.isTestMode) item.getAnswerStatus() == 99
                        else item.getAnswerStatus() != 9 && item.getAnswerStatus() != 99999
                    ) {
                        continue
                    }
                    unattemptedCount++
                }
                var correctText = "" + correctCount
                // Counts below 10 get a leading zero, so 7 shows as "07" and 12 stays "12".
                if (correctCount < 10) {
                    correctText = "0" + correctText
                }
                val correctSpannable = SpannableString(correctText)
                fragment.binding.tvCorrectCount.text = correctSpannable
                fragment.binding.summary.tvCorrect.text = correctText
                val incorrectRaw = "" + incorrectCount
                val incorrectText = if (incorrectCount < 10) "0" + incorrectRaw else incorrectRaw
                val incorrectSpannable = SpannableString(incorrectText)
                fragment.binding.tvIncorrectCount.text = incorrectSpannable
                fragment.binding.summary.tvIncorrect.text = incorrectSpannable
                val attemptedPercentView = fragment.binding.tvAttemptedPercent
                val attemptedCount = incorrectCount + correctCount
                // Attempted share of all questions with two decimals: 6 correct and 2 incorrect
                // out of 10 give "80.00%".
                attemptedPercentView.text = String.format(
                    "%.2f",
                    attemptedCount.toFloat() / fragment.attempts!!.size * 100.0f
                ) + "%"
                fragment.binding.tvAttemptedInfo.text = StringBuilder("You have attempted ").append(attemptedCount)
                    .append("/").append(fragment.attempts!!.size).append(" questions").toString()
                var unattemptedText = "" + unattemptedCount
                if (unattemptedCount < 0) {
                    unattemptedText = "00"
                } else if (unattemptedCount < 10) {
                    unattemptedText = "0" + unattemptedText
                }
                val unattemptedSpannable = SpannableString(unattemptedText)
                fragment.binding.tvUnattemptedCount.text = unattemptedSpannable
                fragment.binding.summary.tvUnattempted.text = unattemptedText
                // Primary progress is attempted and secondary is correct, both over attempted plus
                // unattempted: 8 attempted, 6 correct and 2 unattempted give 80 and 60. A total of
                // 0 makes both NaN, which toInt turns into 0.
                val totalCount = (attemptedCount + unattemptedCount).toDouble()
                fragment.binding.summary.progressAttempted.progress = (attemptedCount / totalCount * 100.0).toInt()
                fragment.binding.summary.progressAttempted.secondaryProgress =
                    (correctCount / totalCount * 100.0).toInt()
                val accuracy: Long
                // Whole-number accuracy with the remainder dropped: 6 of 8 gives 75 and 2 of 3
                // gives 66; no answered question gives 0.
                if (answeredCount != 0) {
                    accuracy = correctCount * 100L / answeredCount
                } else {
                    accuracy = 0L
                }
                fragment.binding.layoutAccuracy.visibility = View.VISIBLE
                fragment.binding.tvAccuracy.text = accuracy.toString() + "%"
                fragment.binding.tvAccuracyInfo.visibility = View.GONE
                var maxScore = 0.0
                var score = 0.0
                for (item in fragment.attempts!!) {
                    // Test mode sums getMarksScored and practice sums getPracticeMarks; the
                    // maximum uses the same number filter as fetchDynamicStats.
                    score = (if (fragment.isTestMode) item.getMarksScored() else item.getPracticeMarks()) + score
                    val totalMarks = item.getTotalMarks()
                    // Only numeric totals count towards the maximum score
                    if (Pattern.matches(
                            "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.(\\p{Digit}+)([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*",
                            totalMarks
                        )
                    ) {
                        maxScore += item.getTotalMarks().toDouble()
                    }
                }
                // The score and the maximum are both stored formatted, for example "7" and "10".
                // The share message joins the two texts as they are.
                fragment.scoreText = fragment.percentFormat.format(score)
                val format: NumberFormat = fragment.percentFormat
                fragment.maxScoreText = format.format(maxScore)
                if (maxScore != 0.0) {
                    val scoreLine = format.format(score) + " / " + format.format(maxScore)
                    val scoreSpannable = SpannableString(scoreLine)
                    scoreSpannable.setSpan(RelativeSizeSpan(1.2f), 0, scoreLine.indexOf("/") + 1, 0)
                    scoreSpannable.setSpan(CustomTypefaceSpan(fragment.blackTypeface), 0, scoreLine.indexOf("/"), 0)
                    fragment.binding.tvScoreLarge.text = scoreSpannable
                }
                fragment.binding.summary.tvScore.text = format.format(score)
                fragment.binding.summary.tvMaxScore.text = "/" + format.format(maxScore)
                // Full marks are judged on the formatted texts, so 9.999 of 10 counts because both
                // read "10"; the incorrect-questions card is then hidden and isFullMarks is
                // stored.
                if (format.format(score) == format.format(maxScore)) {
                    fragment.binding.cvIncorrectQuestionsTest.visibility = View.GONE
                    fragment.prefs.edit().putBoolean("isFullMarks", true).apply()
                }
                // A zero maximum gives NaN for a zero score and Infinity for a positive one; the
                // percent text shows "0%" for a score of 0 or less and the formatted value
                // otherwise.
                val percent = score * 100.0 / maxScore
                val listener = fullMarksListener
                if (listener != null && percent == 100.0) {
                    (listener as FullMarksHandler).onFullMarks()
                }
                if (score <= 0.0) {
                    fragment.binding.tvPercentage.text = "0%"
                } else {
                    val percentageView = fragment.binding.tvPercentage
                    percentageView.text = format.format(percent) + "%"
                }
                // A result of at least 60% reached from the LEARN screen adds the quiz id to the
                // JSON list PRACTICE_UNIQUE_LIST; an id already listed is not written again.
                if (percent >= 60.0 && fragment.fromScreen!!.equals("LEARN", ignoreCase = true)) {
                    val preferences = fragment.prefs
                    val gson = Gson()
                    val value = fragment.quizId
                    val json = preferences.getString("PRACTICE_UNIQUE_LIST", null)
                    val storedList: List<String?>
                    if (json != null) {
                        val parsed = gson.fromJson<List<String?>>(json, PracticeInCorrectUtilGetUniqueListTypeClosure().type)
                        storedList = parsed!!
                    } else {
                        storedList = emptyList()
                    }
                    val uniqueList = ArrayList(storedList)
                    if (!uniqueList.contains(value)) {
                        uniqueList.add(value)
                        preferences.edit().putString("PRACTICE_UNIQUE_LIST", gson.toJson(uniqueList)).apply()
                    }
                    uniqueList.toString()
                }
                fragment.binding.layoutPercentage.visibility = View.VISIBLE
                // Whole-number share of unattempted questions: 3 of 10 gives 30 and keeps the
                // score tiers, while 5 of 10 gives 50 and shows the attempt-more hint whatever the
                // score.
                val unattemptedPercent = unattemptedCount * 100 / fragment.attempts!!.size
                fragment.binding.tvGreeting.text = "Hey, " + fragment.userName + "!"
                if (unattemptedPercent < 50) {
                    // Score tiers of 90 and above, 70 to below 90, 50 to below 70, 20 to below 50,
                    // and the rest each set their own text and image; the top two also offer the
                    // scholarship banner to users who are not premium and have not had it.
                    if (percent >= 90.0) {
                        if (!fragment.isPremium && !fragment.prefs.getBoolean("got_scholarship", false)) {
                            fragment.showScholarshipBanner()
                        }
                        fragment.binding.tvGreeting.text = "Brilliant attempt"
                        fragment.binding.tvSuggestion.text = fragment.getString(R.string.brilliant_attempt)
                        fragment.binding.ivSuggestion.setImageResource(R.drawable.ic_suggest5)
                    } else if (percent >= 70.0) {
                        fragment.prefs.getBoolean("got_scholarship", false)
                        if (!fragment.isPremium && !fragment.prefs.getBoolean("got_scholarship", false)) {
                            fragment.showScholarshipBanner()
                        }
                        fragment.binding.tvGreeting.text = "Good work"
                        fragment.binding.tvSuggestion.text = fragment.getString(R.string.just_a_little_away)
                        fragment.binding.ivSuggestion.setImageResource(R.drawable.ic_suggest4)
                    } else if (percent >= 50.0) {
                        fragment.binding.tvGreeting.text = "Not a bad attempt"
                        fragment.binding.tvSuggestion.text = fragment.getString(R.string.not_a_bad_attempt)
                        fragment.binding.ivSuggestion.setImageResource(R.drawable.ic_suggest3)
                    } else if (percent >= 20.0) {
                        fragment.binding.tvSuggestion.text = fragment.getString(R.string.people_who_keep_trying)
                        fragment.binding.ivSuggestion.setImageResource(R.drawable.ic_suggest2)
                    } else {
                        fragment.binding.tvSuggestion.text = fragment.getString(R.string.dont_wry_abt_this)
                        fragment.binding.ivSuggestion.setImageResource(R.drawable.ic_suggest6)
                    }
                } else {
                    fragment.binding.tvSuggestion.text = fragment.getString(R.string.attempt_more_to_improve_score)
                    fragment.binding.ivSuggestion.setImageResource(R.drawable.ic_suggest1)
                }
                // Stored before the call because showRecommendations reads percentage to choose
                // its layout.
                fragment.percentage = percent
                fragment.showRecommendations()
                if (stats != null) {
                    val rank = stats.getRank()
                    val totalStudents = stats.getTotalStudents()
                    if (!TextUtils.isEmpty(rank) && !TextUtils.isEmpty(totalStudents)) {
                        val rankLine = rank + "/" + totalStudents
                        val rankSpannable = SpannableString(rankLine)
                        rankSpannable.setSpan(RelativeSizeSpan(1.27f), 0, rankLine.indexOf("/"), 0)
                        rankSpannable.setSpan(CustomTypefaceSpan(fragment.blackTypeface), 0, rankLine.indexOf("/"), 0)
                        fragment.binding.tvRank.text = rankSpannable
                        fragment.binding.layoutRank.visibility = View.VISIBLE
                    } else {
                        fragment.binding.layoutRank.visibility = View.GONE
                    }
                    val percentile = stats.getPercentile()
                    if (!TextUtils.isEmpty(percentile)) {
                        fragment.binding.tvPercentile.text = percentile
                        // A percentile of "85.5" means 14.5% are ahead, formatted with
                        // percentFormat.
                        val ahead = 100.0 - percentile.toDouble()
                        val percentileInfo = fragment.binding.tvPercentileInfo
                        percentileInfo.text = CommonUtil.fromHtml(
                            "<b>" + format.format(ahead) + "%</b> of all students are ahead of you"
                        )
                        fragment.binding.layoutPercentile.visibility = View.VISIBLE
                    } else {
                        fragment.binding.layoutPercentile.visibility = View.GONE
                    }
                    val averageAccuracy = stats.getAverageAccuracy()
                    if (!TextUtils.isEmpty(averageAccuracy)) {
                        // Accuracy 75 against an average of "62.5" reads "12.5% more", and an
                        // equal value hides the line. Without an average the hint comes from
                        // accuracy alone: up to 40, below 80, or 80 and above.
                        val difference = accuracy - averageAccuracy.toDouble()
                        if (difference > 0.0) {
                            fragment.binding.tvAccuracyInfo.visibility = View.VISIBLE
                            fragment.binding.tvAccuracyInfo.text = fragment.getString(R.string.ur_percentage_is) + " " +
                                    format.format(difference) + "% " + fragment.getString(R.string.more_than_avg_accuracy)
                        } else if (difference < 0.0) {
                            fragment.binding.tvAccuracyInfo.text = fragment.getString(R.string.ur_percentage_is) + " " +
                                    format.format(Math.abs(difference)) + "% " +
                                    fragment.getString(R.string.less_than_avg_accuracy)
                            fragment.binding.tvAccuracyInfo.visibility = View.VISIBLE
                        } else if (difference == 0.0) {
                            fragment.binding.tvAccuracyInfo.visibility = View.GONE
                        }
                    } else {
                        if (accuracy <= 40L) {
                            fragment.binding.tvAccuracyInfo.text = "Attempt more carefully & you will improve your accuracy"
                        } else if (accuracy < 80L) {
                            fragment.binding.tvAccuracyInfo.text = "Good Accuracy! Let's make it even better next time."
                        } else {
                            fragment.binding.tvAccuracyInfo.text = "This is a great accuracy. Keep it up!"
                        }
                        fragment.binding.tvAccuracyInfo.visibility = View.VISIBLE
                    }
                    val averagePercentage = stats.getAveragePercentage()
                    if (!TextUtils.isEmpty(averagePercentage)) {
                        // Same pattern for the percentage; without an average the hint bands are
                        // up to 40, above 40 and below 80, and 80 and above.
                        val difference = percent - averagePercentage.toDouble()
                        if (difference > 0.0) {
                            fragment.binding.tvPercentageInfo.visibility = View.VISIBLE
                            fragment.binding.tvPercentageInfo.text = "Your percentage is " + format.format(difference) +
                                    "% more than the average percentage"
                        } else if (difference < 0.0) {
                            fragment.binding.tvPercentageInfo.text = "Your percentage is " +
                                    format.format(Math.abs(difference)) + "% less than the average percentage"
                            fragment.binding.tvPercentageInfo.visibility = View.VISIBLE
                        } else if (difference == 0.0) {
                            fragment.binding.tvPercentageInfo.visibility = View.GONE
                        }
                    } else {
                        if (percent <= 40.0) {
                            fragment.binding.tvPercentageInfo.text = "Learn more & re-attempt to improve your percentage."
                        } else if (percent > 40.0 && percent < 80.0) {
                            fragment.binding.tvPercentageInfo.text = "This is a good score but you can do better."
                        } else {
                            fragment.binding.tvPercentageInfo.text = "Great Score! Keep up the good work."
                        }
                        fragment.binding.tvPercentageInfo.visibility = View.VISIBLE
                    }
                    val averageTime = stats.getAverageTime()
                    if (!TextUtils.isEmpty(averageTime)) {
                        // The time difference is in milliseconds. It is shown in seconds under one
                        // minute, as minutes and seconds under one hour, and as hours, minutes and
                        // seconds from one hour on.
                        val timeDifference = (fragment.timeTakenMillis - averageTime.toDouble()).toLong()
                        if (timeDifference > 0L) {
                            if (timeDifference < 60000L) {
                                fragment.binding.tvTimeInfo.text = String.format(
                                    "Time taken by you is: %ds greater than the average time taken",
                                    TimeUnit.MILLISECONDS.toSeconds(timeDifference)
                                )
                            } else if (timeDifference < 3600000L) {
                                val timeInfo = fragment.binding.tvTimeInfo
                                val unit = TimeUnit.MILLISECONDS
                                val minutes = unit.toMinutes(timeDifference)
                                val toSeconds = unit.toSeconds(timeDifference)
                                timeInfo.text = String.format(
                                    "Time taken by you is: %dm %ds greater than the average time taken",
                                    minutes,
                                    toSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeDifference))
                                )
                            } else if (timeDifference >= 3600000L) {
                                val timeInfo = fragment.binding.tvTimeInfo
                                val unit = TimeUnit.MILLISECONDS
                                val hours = unit.toHours(timeDifference)
                                val toMinutes = unit.toMinutes(timeDifference)
                                val minutes = toMinutes - TimeUnit.HOURS.toMinutes(unit.toHours(timeDifference))
                                val toSeconds = unit.toSeconds(timeDifference)
                                timeInfo.text = String.format(
                                    "Time taken by you is: %dh %dm %ds greater than the average time taken",
                                    hours, minutes,
                                    toSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeDifference))
                                )
                            }
                            fragment.binding.tvTimeInfo.visibility = View.VISIBLE
                        } else if (timeDifference < 0L) {
                            val abs = Math.abs(timeDifference)
                            if (abs < 60000L) {
                                fragment.binding.tvTimeInfo.text = String.format(
                                    "Time taken by you is: %ds less than the average time taken",
                                    TimeUnit.MILLISECONDS.toSeconds(abs)
                                )
                            } else if (abs < 3600000L) {
                                val timeInfo = fragment.binding.tvTimeInfo
                                val unit = TimeUnit.MILLISECONDS
                                val minutes = unit.toMinutes(abs)
                                val toSeconds = unit.toSeconds(abs)
                                timeInfo.text = String.format(
                                    "Time taken by you is: %dm %ds less than the average time taken",
                                    minutes,
                                    toSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(abs))
                                )
                            } else if (abs >= 3600000L) {
                                val timeInfo = fragment.binding.tvTimeInfo
                                val unit = TimeUnit.MILLISECONDS
                                val hours = unit.toHours(abs)
                                val toMinutes = unit.toMinutes(abs)
                                val minutes = toMinutes - TimeUnit.HOURS.toMinutes(unit.toHours(abs))
                                val toSeconds = unit.toSeconds(abs)
                                timeInfo.text = String.format(
                                    "Time taken by you is: %dh %dm %ds less than the average time taken",
                                    hours, minutes,
                                    toSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(abs))
                                )
                            }
                            fragment.binding.tvTimeInfo.visibility = View.VISIBLE
                        } else {
                            fragment.binding.tvTimeInfo.visibility = View.GONE
                        }
                    } else if (answeredCount != 0) {
                        // Without a server average the line shows time per answered question:
                        // 120,000 ms over 8 answers is 15,000 ms, shown as "15s"; with no answers
                        // the line hides.
                        val perQuestion = fragment.timeTakenMillis / answeredCount
                        fragment.binding.tvTimeInfo.text = "You have taken average " +
                                TimeUnit.MILLISECONDS.toSeconds(perQuestion) + "s per question"
                        fragment.binding.tvTimeInfo.visibility = View.VISIBLE
                    } else {
                        fragment.binding.tvTimeInfo.visibility = View.GONE
                    }
                } else {
                    // With no stats the rank, percentile and both average hints hide; the time
                    // hint is left as the layout had it.
                    fragment.binding.layoutRank.visibility = View.GONE
                    fragment.binding.layoutPercentile.visibility = View.GONE
                    fragment.binding.tvAccuracyInfo.visibility = View.GONE
                    fragment.binding.tvPercentageInfo.visibility = View.GONE
                }
                val timeTaken = fragment.timeTakenMillis
                // Time taken uses the same seconds, minutes and hours split as the hints above; 0
                // hides layoutTime.
                if (timeTaken != 0L) {
                    if (timeTaken < 60000L) {
                        fragment.binding.tvTimeTaken.text =
                            String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(timeTaken))
                    } else if (timeTaken < 3600000L) {
                        val timeView = fragment.binding.tvTimeTaken
                        val unit = TimeUnit.MILLISECONDS
                        val minutes = unit.toMinutes(timeTaken)
                        val toSeconds = unit.toSeconds(timeTaken)
                        timeView.text = String.format(
                            "%dm %ds", minutes,
                            toSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeTaken))
                        )
                    } else if (timeTaken >= 3600000L) {
                        val timeView = fragment.binding.tvTimeTaken
                        val unit = TimeUnit.MILLISECONDS
                        val hours = unit.toHours(timeTaken)
                        val toMinutes = unit.toMinutes(timeTaken)
                        val minutes = toMinutes - TimeUnit.HOURS.toMinutes(unit.toHours(timeTaken))
                        val toSeconds = unit.toSeconds(timeTaken)
                        timeView.text = String.format(
                            "%dh %dm %ds", hours, minutes,
                            toSeconds - TimeUnit.MINUTES.toSeconds(unit.toMinutes(timeTaken))
                        )
                    }
                    fragment.binding.layoutTime.visibility = View.VISIBLE
                } else {
                    fragment.binding.layoutTime.visibility = View.GONE
                }
                // These areas end hidden after a result is drawn, whichever branch ran above.
                fragment.binding.layoutRating.visibility = View.GONE
                fragment.binding.ratingBar.root.visibility = View.GONE
                fragment.binding.layoutLeaderboard.visibility = View.GONE
                fragment.binding.layoutFriendLeaderboard.visibility = View.GONE
            }
        }

        /**
         * Requests the top scorers of the quiz; first and second go unchanged to
         * TopScorersResolver together with the fragment.
         */
        @JvmStatic
        fun fetchTopScorers(fragment: QuizScoreFragment, first: String?, second: String?) {
            val builder = CommonParams.Builder()
            builder.putParam(fragment.userCache.getUserId(), "token")
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam(fragment.quizId, "QuizId")
            val params = CommonParams(builder)
            fragment.userCache.getUserId()
            RestClient.getApiService().getTestTopScorers(params.map)
                .enqueue(TopScorersResolver(fragment, fragment.activity, params.toString(), first, second))
        }

        /**
         * Schedules a reminder to re-attempt the incorrect questions of this quiz: tapping opens
         * TestActivity with the quiz, course and sub-course ids and isIncorrect set, and the title
         * adds the quiz name. The notification id is also the PendingIntent request code, so a
         * later call with the same id refers to the same PendingIntent as the earlier one.
         */
        @JvmStatic
        fun scheduleIncorrectReminder(
            fragment: QuizScoreFragment,
            activity: FragmentActivity,
            text: String?,
            delayMillis: Int,
            notificationId: Int
        ) {
            val bundle = Bundle()
            bundle.putString("quizId", fragment.quizId)
            bundle.putString("courseId", fragment.courseId)
            bundle.putString("subCourseId", fragment.subCourseId)
            bundle.putBoolean("isIncorrect", true)
            val intent = Intent(activity, TestActivity::class.java)
            intent.putExtras(bundle)
            val publisherIntent = Intent(activity, MyNotificationPublisher::class.java)
            publisherIntent.putExtra("quizId", fragment.quizId)
            publisherIntent.putExtra("courseId", fragment.courseId)
            publisherIntent.putExtra("intent", intent)
            publisherIntent.putExtra("title", "Re-attempt incorrect questions | " + fragment.quizName)
            publisherIntent.putExtra("text", text)
            publisherIntent.putExtra("icon", R.drawable.test_noti)
            publisherIntent.putExtra("notification_id", notificationId)
            publisherIntent.putExtra("offlineNotificationTypeID", "3554")
            publisherIntent.putExtra("offlineNotificationName", "Notif_trig_improve_weakness")
            val broadcast = PendingIntent.getBroadcast(activity, notificationId, publisherIntent, 201326592)
            val instance = Calendar.getInstance()
            // The time is now plus delayMillis with calendar field 11 then set to 10, keeping the
            // rest of that date. delayMillis is an Int, so the furthest delay is about 24.8 days.
            instance.timeInMillis = System.currentTimeMillis() + delayMillis
            instance.set(11, 10)
            val alarmManager = activity.getSystemService("alarm") as AlarmManager?
            if (Build.VERSION.SDK_INT >= 31) {
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    androidx.privacysandbox.ads.adservices.java.internal.a.rescheduleAlarm(alarmManager, broadcast, instance, 0, broadcast)
                } else {
                    alarmManager?.set(0, instance.timeInMillis, broadcast)
                }
            } else if (alarmManager != null) {
                androidx.privacysandbox.ads.adservices.java.internal.a.rescheduleAlarm(alarmManager, broadcast, instance, 0, broadcast)
            }
        }

        /**
         * Shows a congratulations sheet with the given title and text at most once per fragment
         * instance, and only when showPopup is set and the activity is neither finishing nor
         * destroyed. The sheet closes itself after 5,000 ms if still open, QuizDismissListener
         * receives the fragment, and any exception while showing is swallowed.
         */
        @JvmStatic
        fun showCongratsDialog(fragment: QuizScoreFragment, title: String?, subText: String?) {
            val dialog = BottomSheetDialog(fragment.requireActivity(), R.style.AppBottomSheetDialogTheme3)
            val view = LayoutInflater.from(fragment.activity).inflate(R.layout.dialog_congrats, null)
            val ivIcon = view.findViewById<ImageView>(R.id.ivIconImage)
            val tvTitle = view.findViewById<TextView>(R.id.tvContentTitle)
            val tvSubText = view.findViewById<TextView>(R.id.tvSubText)
            tvTitle.text = title
            tvSubText.text = subText
            dialog.setContentView(view)
            dialog.setOnDismissListener(QuizDismissListener(fragment))
            try {
                if (!fragment.requireActivity().isFinishing && !fragment.congratsShown && fragment.showPopup
                    && !fragment.activity!!.isDestroyed
                ) {
                    fragment.congratsShown = true
                    dialog.show()
                    fragment.dialogHandler!!.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 5000L)
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Requests the rank list for the quiz in the category held by rankCatId; requireActivity
         * throws if the fragment is detached.
         */
        @JvmStatic
        fun fetchAllTestRanks(fragment: QuizScoreFragment) {
            val builder = CommonParams.Builder()
            builder.putParam(fragment.userCache.getUserId(), "token")
            builder.putParam("YOUR_API_KEY", "apiKey")
            builder.putParam(fragment.quizId, "quizId")
            builder.putParam(fragment.rankCatId, "catId")
            val params = CommonParams(builder)
            RestClient.getApiService().getAllTestRanksList(params.map)
                .enqueue(TestRankListResolver(fragment, fragment.requireActivity()))
        }

        /**
         * Writes a practice score into the locally cached course JSON. It queries the course row,
         * parses course_string leniently, finds the content whose id equals contentId ignoring
         * case, stores the score percentage and marks the item for revision below 50, then writes
         * the JSON back. A row whose content list is empty, or no row at all, is left untouched.
         */
        @JvmStatic
        fun updateCourseProgress(
            stats: PracticeStats,
            contentId: String?,
            resolver: ContentResolver,
            courseId: String
        ) {
            val builder = GsonBuilder()
            builder.setLenient()
            val gson = builder.create()
            val uri = Uri.withAppendedPath(CourseContract.CourseEntry.CONTENT_URI, courseId)
            val projection = arrayOf("_id", "course_id", "course_date", "course_string", "course_visit_count")
            val cursor = resolver.query(uri, projection, null, null, null)
            if (cursor != null && cursor.count >= 1 && cursor.moveToFirst()) {
                val courseDetails = gson.fromJson(
                    cursor.getString(cursor.getColumnIndex("course_string")),
                    CourseDetailsObject::class.java
                ) as CourseDetailsObject
                val list: ArrayList<CourseContent>? = courseDetails.getContentList()
                if (list != null && list.size > 0) {
                    var index = 0
                    while (index < list.size) {
                        val id = list[index].getContentId()
                        if (id == null || !id.equals(contentId, ignoreCase = true)) {
                            index++
                            continue
                        }
                        // Example: "42.5" is stored and, being under 50, marks the item; ""
                        // becomes "0" and also marks it. A non-numeric text makes toFloat throw.
                        var scorePercentage = stats.getScorePercentage()
                        if (TextUtils.isEmpty(scorePercentage)) {
                            scorePercentage = "0"
                        }
                        list[index].getScore()
                        list[index].setScore(scorePercentage)
                        if (scorePercentage.toFloat() < 50.0f) {
                            list[index].markForRevision()
                        }
                        break
                    }
                    // The list is written back even when no content id matched, so the row is then
                    // rewritten with the same data.
                    courseDetails.setContentList(list)
                    val json = gson.toJson(courseDetails)
                    val values = ContentValues()
                    values.put("course_id", courseId)
                    values.put("course_string", json)
                    values.put("course_date", courseDetails.getDate())
                    values.put("course_visit_count", courseDetails.isVisited())
                    // A second query decides between update and insert: an existing row is updated
                    // in place, otherwise a new row goes under the base content URI. Both cursors
                    // are closed before returning.
                    val existing = resolver.query(uri, projection, null, null, null)
                    if (existing != null && existing.count >= 1) {
                        resolver.update(uri, values, null, null)
                    } else {
                        resolver.insert(CourseContract.CourseEntry.CONTENT_URI, values)
                    }
                    existing?.close()
                    cursor.close()
                    return
                }
            }
            cursor?.close()
        }
    }

    // The fragment's values under the names the result screen's listeners read them by.
    val EMPTY_STRING: String
        get() = ""

    /**
     * Exposes analytics; reading it before onCreateView throws because the backing field is
     * lateinit.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() = analytics

    // The result resolver's names for this screen's steps, and the state it keeps here.
    fun showScoreNotification(currentActivity: FragmentActivity, text: String, type: Int, notificationId: Int) =
        scheduleScoreNotification(currentActivity, text, type, notificationId)

    fun bindTestStats(stats: PracticeStats) = showDifficultyStats(stats)

    fun setupCourseBanner() = setupContinueLearning()

    fun showUpgradeSuggestion() = showScholarshipBanner()

    /**
     * Runs the layout choice again with the current percentage and scorePercentile.
     */
    fun updateSectionVisibility() = showRecommendations()

    /** Questions left unattempted in the shown result. */
    @JvmField
    var remainingCount = 0

    /** How often the result request has been repeated while pending or failing. */
    @JvmField
    var retryCount = 0

    @JvmField
    var isFullMarks = false

    /** Whether a scholarship popup may be offered for this result. */
    @JvmField
    var hasScholarship = false

    /**
     * Same object as percentFormat, so any change to its settings affects both names.
     */
    @JvmField
    val numberFormat: NumberFormat = percentFormat

    /** Whether the leaderboard reply already lists the current user. */
    @JvmField
    var currentUserListed = false

    /** The result quote shown next; the quote line cycles through them on mainHandler. */
    @JvmField
    var quoteIndex = 0

    /**
     * Same Handler as mainHandler, so work posted or removed through either name uses one queue.
     */
    @JvmField
    val handler: Handler = mainHandler

    /** The user's rank from the result reply; the leaderboard request is sent with it. */
    @JvmField
    var rank: String? = null
}
