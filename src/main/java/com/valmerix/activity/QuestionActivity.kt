/*
 * Shows one forum question with its answers and lets the user answer, edit, share, save, report or
 * delete it. It also limits how many questions a non-paid user may open. onCreate binds the views,
 * reads the intent extras and wires the answer adapter's callbacks. It then applies the daily view
 * limit and calls refreshQuestion, whose post-details request returns through resolver and
 * callback classes that are handed the activity. onNewIntent repeats the same setup for a new
 * forum_id, reusing this instance. Answers are typed in a sliding panel opened by showAnswerInput,
 * and images go from picker to crop to compressAndAttachImages. onResume keeps the opened question
 * ids in preferences and locks the screen when the stored set is full and lacks this id.
 */
package com.valmerix.activity


import com.valmerix.util.ListViewUtil
import com.valmerix.util.ImageTempFiles
import androidx.viewbinding.ViewBindings
import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.ForumPostAdapter
import com.valmerix.adapter.RelatedContentAdapter
import com.valmerix.commondialog.ConfirmDialog
import com.valmerix.constant.AppConfig
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ForumPost
import com.valmerix.datamodels.RelatedContent
import com.valmerix.home.HomeActivity
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.CourseDbContract
import com.valmerix.ui.activities.EditProfileActivityKot
import com.valmerix.util.CommonUtil
import com.valmerix.util.ImageCompressor
import com.valmerix.util.PermissionHelper
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.valmerix.util.VerificationPrompt
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.truecaller.android.sdk.oAuth.TcSdk
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Implements View.OnClickListener so that one onClick, branching on view id, serves most buttons
 * that onCreate registers with this.
 */
class QuestionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Root post id of the question shown. It comes from the forum_id extra and is an empty string
     * when the bundle lacks it. It is sent as RootPostId, ParentId, ContentId or Id depending on
     * the request, and is the key in openedQuestions.
     */
    var forumId: String? = null
    var bannerAdImage: ImageView? = null
    lateinit var practiceTopicText: TextView
    var limitText: TextView? = null
    /**
     * Camera output target prepared by openImagePicker. It is null when the external cache
     * directory is unavailable, and it is used as the picked image when the picker result has no
     * data.
     */
    var cameraImageUri: Uri? = null
    /**
     * Image chosen in the picker result. cropImage falls back to attaching it directly when
     * cropping can't start.
     */
    var pickedImageUri: Uri? = null
    /**
     * File the crop app is asked to write into. It is read back when request code 400 returns
     * RESULT_OK.
     */
    var cropOutputUri: Uri? = null
    var attachButton: Button? = null
    var questionView: TextView? = null
    var blurView: View? = null
    /**
     * Panel holding the answer editor. ANCHORED or EXPANDED counts as open for the back handling,
     * and HIDDEN counts as closed.
     */
    var answerPanel: SlidingUpPanelLayout? = null
    var logoImage: ImageView? = null
    /**
     * Stays null when the fallback layout without a WebView was inflated, so showAnswerInput
     * checks it before choosing HTML rendering.
     */
    var questionWebView: WebView? = null
    lateinit var cancelButton: ImageButton
    var submitButton: Button? = null
    lateinit var placeholderText: TextView
    @JvmField
    var markedText: TextView? = null
    lateinit var editAnswerButton: Button
    @JvmField
    var timerText: TextView? = null
    var monthPriceText: TextView? = null
    lateinit var progressWheel: ProgressWheel
    var limitLayout: LinearLayout? = null
    var practiceTopicCard: CardView? = null
    lateinit var categoryText: TextView
    lateinit var categoryImage: ImageView
    lateinit var topCoursesShimmer: LinearLayout


    /**
     * Receives the content_attached broadcast carrying a link extra. A non-empty link replaces the
     * whole draft, and a missing or empty link shows a generic error toast.
     */
    val answerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getExtras() != null) {
                val link = intent.extras!!.getString("link", "")
                if (!TextUtils.isEmpty(link)) {
                    // The trailing space lets the user keep typing after the link. Any text
                    // already in the field is overwritten.
                    answerInput!!.setText("$link ")
                } else Toast.makeText(
                    this@QuestionActivity,
                    R.string.something_went_wrong,
                    Toast.LENGTH_SHORT
                ).show()
            } else Toast.makeText(
                this@QuestionActivity,
                R.string.something_went_wrong,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    var hasLoadedContent: Boolean = false
    var separatorView: View? = null
    var separatorView2: View? = null
    var scrollView: NestedScrollView? = null
    var answerInput: EditText? = null
    /**
     * Same instance as this, set first thing in onCreate. It is used where a non-null activity
     * reference is passed on, such as the answer guide and the token lookup.
     */
    var self: QuestionActivity? = null
    var questionsList: RecyclerView? = null
    var topDocList: RecyclerView? = null
    lateinit var answerLayout: LinearLayout
    lateinit var contentTitle: TextView
    var addAnswerLayout: LinearLayout? = null
    lateinit var topDocLayout: LinearLayout
    lateinit var topDocTitle: TextView
    lateinit var placeholderLayout: RelativeLayout
    /**
     * Backing list shared with questionAdapter, so it must be changed together with a notify call.
     * The report menu acts on element 0, and a size of 1 is logged as the unanswered case.
     */
    lateinit var answers: ArrayList<ForumPost>
    var topDocVideos: ArrayList<RelatedContent>? = null
    lateinit var noInternetLayout: LinearLayout
    var isLoading = false
    var isRefreshing = false
    var prefs: SharedPreferences? = null
    var defaultPrefs: SharedPreferences? = null
    lateinit var viewPrefs: SharedPreferences
    var infinityCard: CardView? = null
    /**
     * Set from the OpenAnswerDialog extra. When true, onCreate opens the answer panel at once, and
     * showAnswerInput clears it again.
     */
    var openAnswerDialog = false
    var isVerifiedUser = false
    var showShareDialog = false
    var shareSheet: BottomSheetDialog? = null
    lateinit var viewAllLayout: LinearLayout
    /**
     * Cleared at the start of every details request.
     */
    var isFetching = false
    var isSubscribed: Boolean = false
    var isPaidUser: Boolean = false
    lateinit var pendingAnswers: ArrayList<ForumPost>
    /**
     * Daily view count read from questions_viewed in viewPrefs. At 40 or more, a non-paid user
     * gets the limit message instead of a request.
     */
    var questionsViewedCount = 0
    lateinit var userCache: UserCacheManager
    var infinityBannerAd: ImageView? = null
    var infinityLogo: ImageView? = null
    @JvmField
    var infinityTimeMillis: Long = 0L

    /**
     * Countdown shown in timerText. A new one is created on each resume that qualifies, and it is
     * cancelled on pause.
     */
    var infinityTimer: OfferCountDownTimer? = null
    lateinit var permissionHelper: PermissionHelper
    var tempFile: File? = null
    /**
     * Question HTML, starting empty and cleared again by onNewIntent. It feeds the practice card
     * visibility, the answer panel header and the similar-content search word.
     */
    var questionText: String? = ""

    lateinit var topBar: ConstraintLayout
    lateinit var analytics: FirebaseAnalytics
    lateinit var saveIcon: ImageView
    var startIndex = 1
    var premiumPriceLayout: ConstraintLayout? = null

    /**
     * Question ids the user has opened, stored as JSON under OPENED_QUESTION_DATA. It is replaced
     * from preferences on the first resume.
     */
    var openedQuestions: MutableMap<String?, Int?>? = HashMap()
    lateinit var viewAllText: TextView
    var pageNumber = 0
    /**
     * Makes the opened-question check in onResume run only once per activity instance.
     */
    var firstResume = true
    /**
     * Time of the last accepted save click, which drives the one-second debounce in onClick.
     */
    var lastClickTime: Long? = 0L
    var categoryId: String? = null
    var categoryName: String? = null
    var screenFrom: String? = null
    @JvmField
    var markedCard: CardView? = null
    /**
     * Whether the question is bookmarked. It decides whether a save click sends the remove request
     * or the add request.
     */
    @JvmField
    var isSaved = false
    var pendingText: String? = null
    var sourceUrl: String? = null
    /**
     * Taken from the isAlreadyExist extra. When true, the post-creation share sheet is never
     * offered.
     */
    var alreadyExists = false
    var learnMoreCard: CardView? = null
    var similarContentsCard: CardView? = null
    var limitMessageText: TextView? = null
    lateinit var questionAdapter: ForumPostAdapter
    var topDocAdapter: RelatedContentAdapter? = null
    /**
     * Single slot used by the permission-denied dialog and the edit-answer dialog. A new dialog
     * replaces the old one, and onDestroy dismisses whatever is left.
     */
    var answerDialog: AlertDialog? = null
    lateinit var emptyView: View
    var currentPost: ForumPost? = null


    /**
     * Views, lists and the adapter are all set up before the limit check near the end calls
     * refreshQuestion. loadQuestionDetails touches answers, placeholderLayout, placeholderText,
     * progressWheel and noInternetLayout, so they must already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
        CommonUtil.applyTheme(this)
        try {
            setContentView(R.layout.activity_question)
        } catch (e: Exception) {
            // Layout without the WebView, used when the regular layout can't be inflated
            setContentView(R.layout.activity_question_no_webview)
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Separate preference file holding only the per-day question view count and the date it
        // belongs to.
        viewPrefs = getSharedPreferences("question_view_pref", MODE_PRIVATE)
        userCache = UserCacheManager(this)
        // Each of these flags is false when no cached user exists, so a signed-out state counts as
        // unverified and unsubscribed.
        isVerifiedUser =
            userCache!!.getUserData() != null && userCache!!.getUserData()!!
            .isVerified()
        isSubscribed =
            userCache!!.getUserData() != null && userCache!!.getUserData()!!
            .isSubscribed()
        isPaidUser = userCache!!.isPaidUser()

        analytics = FirebaseAnalytics.getInstance(this)
        analytics!!.logEvent("Question_Screen_View", null)


        // SCREEN_FROM carries a fully qualified class name. When Class.forName resolves it, only
        // the simple name goes into the analytics event; otherwise the raw string is kept.
        if (intent.hasExtra("SCREEN_FROM")) {
            screenFrom = intent.getStringExtra("SCREEN_FROM")
            try {
                val clazz = Class.forName(screenFrom)
                screenFrom = clazz.simpleName
                println("Valid class: ${clazz.simpleName}")
            } catch (e: ClassNotFoundException) {
                println("Invalid class name or class not found.")
            }
            analytics!!.logEvent("QuesScrn_Prev$screenFrom", null)

        }
        // Read here, before anything else touches it, and written back as count + 1 at the end of
        // onCreate. prefs and defaultPrefs are both the default preferences file.
        val count = prefs!!.getInt("questionActivityCount", 0)
        try {
            // The Facebook event is guarded twice. CrashShieldHandler skips a flagged logger and
            // handles anything the call throws, and the outer catch covers failures in creating
            // the logger.
            val appEventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(this)
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(appEventsLogger)) {
                try {
                    appEventsLogger.logEvent("Question Screen View", null)
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, appEventsLogger)
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        permissionHelper = PermissionHelper(this)
        val bundle = intent.extras
        // Reset first so that an intent without extras never shows the share sheet.
        showShareDialog = false
        if (bundle != null) {
            alreadyExists = bundle.getBoolean("isAlreadyExist", false)
            forumId = bundle.getString("forum_id", "")
            openAnswerDialog = bundle.getBoolean("OpenAnswerDialog", false)
            showShareDialog = bundle.getBoolean("ShareQuestionDialog", false)
            sourceUrl = bundle.getString("sourceUrl", "")
        }
        answerPanel = findViewById(R.id.sliding_layout)
        // The panel anchors at 90% of its travel, the state that showAnswerInput moves it to.
        answerPanel!!.anchorPoint = 0.9f
        // Tapping the faded area behind the panel hides it without touching the draft.
        answerPanel!!.setFadeOnClickListener(View.OnClickListener {
            answerPanel!!.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        })
        blurView = findViewById(R.id.viewBlured)
        cancelButton = findViewById(R.id.ivCancel)
        markedCard = findViewById(R.id.cvMarkedd)
        markedText = findViewById(R.id.tvmarked)
        attachButton = findViewById(R.id.btnAttach)
        submitButton = findViewById(R.id.btnSubmit)
        topDocTitle = findViewById(R.id.tvTopDoc)
        questionView = findViewById(R.id.tvQuestion)
        contentTitle = findViewById(R.id.tvContentTitle)
        limitText = findViewById(R.id.tvLimit)
        premiumPriceLayout = findViewById(R.id.llPremiumPrice)
        monthPriceText = findViewById(R.id.tvPmonthPrice)
        topDocList = findViewById(R.id.rvTopDocVideo)
        viewAllText = findViewById(R.id.tvViewAll)
        limitMessageText = findViewById(R.id.tvLimitMessage)
        saveIcon = findViewById(R.id.ivSave)
        val reportImage = findViewById<ImageView>(R.id.ivReport)
        val backButton = findViewById<ImageView>(R.id.ivBackButton)
        val simpleButton = findViewById<ImageView>(R.id.ivGoToLearnTab)
        scrollView = findViewById(R.id.nestedScrollView)
        questionWebView = findViewById(R.id.wvQuestion)
        answerInput = findViewById(R.id.etAnswer)
        // Replaces any existing filters, so ListViewUtil.inputFilter alone vets every edit of the
        // answer text.
        answerInput!!.filters = arrayOf<InputFilter>(
            ListViewUtil.inputFilter)
        val answerText = findViewById<TextView>(R.id.tvSubmitAnswer)
        val submitButton = findViewById<ImageView>(R.id.btnSubmitAnswer)
        editAnswerButton = findViewById(R.id.btnEditAnswer)
        similarContentsCard = findViewById(R.id.cvViewSimilarContents)
        topDocLayout = findViewById(R.id.llTopDocVideo)
        progressWheel = findViewById(R.id.progress_wheel)
        val infinityMain = findViewById<LinearLayout>(R.id.infinity)
        val shimmerParent = findViewById<LinearLayout>(R.id.llShimmer)
        topCoursesShimmer = findViewById(R.id.llTopCoursesShimmer)
        infinityCard = findViewById(R.id.infinityOld)
        // The banner ids occur both in the activity layout and inside infinityCard. Lookups
        // through infinityCard reach the copy inside the card, while activity lookups return the
        // first match in the whole hierarchy.
        val infinityMainLayout = infinityCard!!.findViewById<LinearLayout>(R.id.llInfinityBannerMain)
        val infinityBottomMain = findViewById<CardView>(R.id.cvInfinityBanner)
        val infinityBottom = infinityCard!!.findViewById<CardView>(R.id.cvInfinityBanner)
        learnMoreCard = findViewById(R.id.cvLearnMore)
        viewAllLayout = findViewById(R.id.cvViewAll)
        limitLayout = findViewById(R.id.llLimit)
        val infinityBannerLayout = findViewById<LinearLayout>(R.id.llInfinityBanner)
        val infinityLayoutMain = findViewById<LinearLayout>(R.id.llInfinityBannerMain)
        val bufferView = findViewById<View>(R.id.buffer)
        logoImage = findViewById(R.id.ivLogo)
        bannerAdImage = findViewById(R.id.ivBannerAd)
        val startText = findViewById<TextView>(R.id.tvStart)
        separatorView = findViewById(R.id.viewSeparator1)
        infinityLogo = infinityCard!!.findViewById(R.id.ivLogo)
        infinityBannerAd = infinityCard!!.findViewById(R.id.ivBannerAd)
        val startButton = infinityCard!!.findViewById<TextView>(R.id.tvStart)
        separatorView2 = infinityCard!!.findViewById(R.id.viewSeparator1)
        timerText = findViewById(R.id.tvTimer)
        val messageMain = findViewById<TextView>(R.id.tvAdMainText)
        val subMain = findViewById<TextView>(R.id.tvAdSubText)
        val sub2Main = findViewById<TextView>(R.id.tvAdSubText2)
        val message = infinityCard!!.findViewById<TextView>(R.id.tvAdMainText)
        val sub = infinityCard!!.findViewById<TextView>(R.id.tvAdSubText)
        val sub2 = infinityCard!!.findViewById<TextView>(R.id.tvAdSubText2)
        placeholderText = findViewById(R.id.tvPlaceholder)
        placeholderLayout = findViewById(R.id.rlPlaceholder)
        answerLayout = findViewById(R.id.llAnswer)
        addAnswerLayout = findViewById(R.id.llAddAnswer)
        noInternetLayout = findViewById(R.id.llNoInternet)
        val tryAgainButton = findViewById<TextView>(R.id.tvTryAgain)
        val downloadsButton = findViewById<CardView>(R.id.cvViewDownloads)
        practiceTopicText = findViewById(R.id.tvPracticeTopic)
        practiceTopicCard = findViewById(R.id.cvPracticeTopic)
        categoryText = findViewById(R.id.categoryText)
        topBar = findViewById(R.id.clTopBar)
        categoryImage = findViewById(R.id.ivCatImage)
        // Nested scrolling is turned off so these lists scroll with the outer NestedScrollView
        // instead of on their own.
        topDocList?.setNestedScrollingEnabled(false)
        topDocList?.setLayoutManager(GridLayoutManager(this, 1))
        answers = ArrayList()
        pendingAnswers = ArrayList()
        questionsList = findViewById<View>(R.id.rvQuestions) as RecyclerView
        emptyView = findViewById(R.id.emptyView)
        questionsList!!.isNestedScrollingEnabled = false
        // The adapter is given the same answers list, so filling or clearing answers changes what
        // it shows once it is notified.
        questionAdapter = ForumPostAdapter(
            this,
            answers,
            forumId
        )
        questionAdapter!!.callback = object :
            ForumPostAdapter.Callback {
            // Deleting the question removes its offline copy and closes the screen. It also
            // broadcasts question_deleted locally so that other registered receivers can react.
            override fun onQuestionDeleted() {
                deleteLocalQuestion(this@QuestionActivity, forumId)
                finish()

                // Send a local broadcast
                val intL = Intent("question_deleted")
                LocalBroadcastManager.getInstance(this@QuestionActivity).sendBroadcast(intL)
            }

            override fun onReload() {
                showLoadingState(this@QuestionActivity)

            }

            // Only number-verified users get the answer panel, and everyone else sees the
            // verification prompt.
            override fun onAnswerClick(text: String?) {
                val userObject = userCache!!.getUserData()
                if (userObject != null && userObject.isNumberVerified()){
                    showAnswerInput(text)
                }
                else VerificationPrompt.show(this@QuestionActivity, "Please verify your number to post an image. Only Verified users can post answers.")
            }

        }
        questionsList!!.setLayoutManager(GridLayoutManager(this, 1))
        questionsList!!.setAdapter(questionAdapter)
        // The practice card hides while the premium price block is on screen and again at the very
        // bottom of the content. Example: content 3000 px tall in a 2000 px view gives a bound of
        // 1000, so scrollY 1000 hides the card.
        scrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
                val scrollBounds = Rect()
                view.getHitRect(scrollBounds)
                if (!questionText.isNullOrEmpty())
                    practiceTopicCard!!.visibility = View.VISIBLE
                if (premiumPriceLayout!!.getLocalVisibleRect(scrollBounds)) {
                    practiceTopicCard!!.visibility = View.GONE
                } else {
                    practiceTopicCard!!.visibility = View.VISIBLE
                }
                // Hide the practice card once the bottom of the content is reached
                val scrollBound = view.getChildAt(0).measuredHeight - view.measuredHeight
                if (scrollY == scrollBound) {
                    practiceTopicCard!!.visibility = View.GONE
                }
            })
        // This runs before the question has loaded, so questionText is still empty. The panel
        // therefore opens without a question header.
        if (openAnswerDialog) {
            val userObject = userCache!!.getUserData()
            if (userObject != null && userObject.isNumberVerified())
                showAnswerInput(questionText)
            else
                VerificationPrompt.show(this, "Please verify your number to post an image. Only Verified users can post answers.")
        }
        // From Android 13 the receiver is registered on the activity as not exported. Before that,
        // the bare registerReceiver inside apply resolves to LocalBroadcastManager. onDestroy
        // unregisters along the same version split.
        LocalBroadcastManager.getInstance(this).apply {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    ContextCompat.registerReceiver(
                        this@QuestionActivity,
                        answerReceiver,
                        IntentFilter("content_attached"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
                else -> {
                    registerReceiver(answerReceiver, IntentFilter("content_attached"))
                }
            }
        }
        // This is the daily limit for non-paid users. The first question of a new day resets the
        // count field, fewer than 40 views loads the question, and 40 or more shows the limit
        // panel instead. The share-sheet flow right after posting bypasses it.
        if (!isPaidUser && !showShareDialog) {
            questionsViewedCount = viewPrefs!!.getInt("questions_viewed", 0)
            // Both dates go through the same day-only format and are parsed back, so they compare
            // at local midnight. diff is 0 on the same day and a whole number of days otherwise.
            val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val date = Calendar.getInstance()
            date.timeInMillis = System.currentTimeMillis()
            val todaysDate = dateFormat.format(date.time)
            // Today is the default, so a first run with nothing stored gives diff 0 and counts as
            // the same day.
            val storedDate = viewPrefs!!.getString("questions_viewed_date", todaysDate)
            try {
                val date_storedDate = dateFormat.parse(storedDate)
                val date_todaysDate = dateFormat.parse(todaysDate)
                val diff = date_todaysDate!!.time - date_storedDate!!.time
                // Less than one day covers the same day and also a stored date later than today.
                // Example: a date stored the previous day gives diff 86,400,000 ms, which is not
                // less, so the reset branch runs.
                if (diff < 24 * 60 * 60 * 1000) {
                    if (questionsViewedCount < 40) {
                        // The stored date is rewritten only when it already equals today.
                        if (diff == 0L)
                            viewPrefs!!.edit().putString("questions_viewed_date", todaysDate).apply()
                        refreshQuestion()
                    }
                    else {
                        // At 40 or more views no request is sent. The placeholder shows the limit
                        // texts, and Learn more opens PaymentBaseActivity with fixed zero ids and
                        // the popup source.
                        placeholderLayout!!.visibility = View.VISIBLE
                        limitLayout!!.visibility = View.VISIBLE
                        limitMessageText!!.setText(R.string.question_limit_message)
                        limitText!!.setText(R.string.maximum_question_limit_reached)
                        learnMoreCard!!.setOnClickListener {
                            CommonUtil.trackPaymentSource(this, "Question Screen limit popup")
                            val bundle = Bundle()
                            bundle.putString("catId", "0")
                            bundle.putString("catName", "0")
                            bundle.putString("courseId", "0")
                            bundle.putString("source", "Question limit popup")
                            bundle.putString("ad_text", "Maximum question limit reached for the day")
                            val intent =
                                Intent(
                                    this@QuestionActivity,
                                    PaymentBaseActivity::class.java
                                )
                            intent.putExtras(bundle)
                            startActivity(intent)
                            // This screen closes right after the payment screen is started, so
                            // going back from payment does not return here.
                            finish()
                        }
                    }
                } else {
                    questionsViewedCount = 0
                    viewPrefs!!.edit()
                        .putString("questions_viewed_date", todaysDate).apply()
                    refreshQuestion()
                }
            } catch (p: Exception) {
                p.printStackTrace()
                refreshQuestion()
            }
        } else refreshQuestion()
        saveIcon!!.setOnClickListener(this)
        reportImage.setOnClickListener(this)
        bufferView.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
        backButton.setOnClickListener(this)
        answerText.setOnClickListener(this)
        submitButton.setOnClickListener(this)
        simpleButton.setOnClickListener(this)
        viewAllLayout!!.setOnClickListener(this)
        similarContentsCard!!.setOnClickListener(this)
        // An empty error string makes loadQuestionDetails show the standard loading message again.
        tryAgainButton.setOnClickListener { loadQuestionDetails("") }
        downloadsButton.setOnClickListener {
            startActivity(
                Intent(
                    this@QuestionActivity,
                    OfflineContentActivity::class.java
                )
            )
        }
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        val cat_id = defaultPrefs!!.getString("catId", "")
        val cat_name = defaultPrefs!!.getString("catName", "")
        topDocVideos = ArrayList()
        topDocAdapter =
            RelatedContentAdapter(this, topDocVideos)
        topDocList!!.setLayoutManager(GridLayoutManager(this, 1))
        topDocList!!.setAdapter(topDocAdapter)
        // The share sheet is offered only for a newly posted question, meaning ShareQuestionDialog
        // is true and isAlreadyExist is false.
        if (!alreadyExists) {
            if (showShareDialog) {
                val dialogView =
                    LayoutInflater.from(this).inflate(R.layout.dialog_question_share, null)
                val cancelBtn = dialogView.findViewById<TextView>(R.id.tvCancel)
                val shareBtn = dialogView.findViewById<TextView>(R.id.tvShare)
                val tvDialogTitle = dialogView.findViewById<TextView>(R.id.tvDialogTitle)
                val tvDialogMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
                tvDialogTitle.setText(R.string.question_live)
                tvDialogMessage.setText(R.string.share_quick)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Together with the margins this
                // leaves a 10 dp gap at the sides and bottom of the sheet.
                val layoutParams = RelativeLayout.LayoutParams(-1, -2)
                val margin = ListViewUtil.dpToPx(this, 10)
                layoutParams.marginStart = margin
                layoutParams.marginEnd = margin
                layoutParams.setMargins(margin, 0, margin, margin)
                shareSheet = BottomSheetDialog(this)
                shareSheet!!.setContentView(dialogView, layoutParams)
                shareSheet!!.setCancelable(true)
                shareSheet!!.setCanceledOnTouchOutside(true)
                // The sheet places dialogView in its own container, and making that container
                // transparent leaves only dialogView's background and margins visible.
                val parentLayout = dialogView.parent as View
                parentLayout.setBackgroundColor(resources.getColor(android.R.color.transparent))
                cancelBtn.setOnClickListener {
                    shareSheet!!.dismiss()
                }
                shareBtn.setOnClickListener {
                    shareSheet!!.dismiss()
                    // Sharing needs a cached user whose number is verified, and both failure cases
                    // show the same prompt.
                    if (userCache!!.getUserData() != null) {
                        if (userCache!!.getUserData()!!.isNumberVerified()) {
                            CommonUtil.trackShare(this, "Question Screen Top")
                            shareQuestion(this, false)
                        } else
                            VerificationPrompt.show(
                                this,
                                "Please verify your number for first step to get expert answers."
                            )
                    } else
                        VerificationPrompt.show(
                            this,
                            "Please verify your number for first step to get expert answers."
                        )

                }

                try {
                    // The sheet is shown only while the activity is alive; any exception from
                    // show() is only printed.
                    if (!isFinishing && !isDestroyed) //Activity Not Destroyed And Not Finishing
                        shareSheet!!.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val infinityApiKey = AppConfig.infinityApiKey
        // Incremented on every onCreate under special_offer_iteration_question, using apply.
        val editor = prefs!!.edit()
        editor.putInt(
            "special_offer_iteration_question",
            prefs!!.getInt("special_offer_iteration_question", 0) + 1
        ).apply()

        // After two seconds the offer dialog appears only if the lock overlay is not visible, so
        // it never covers the limited-access dialog.
        if (!AppConfig.isSpecialOfferShown) {
            Handler(mainLooper).postDelayed({
                if (blurView!!.visibility == View.GONE)
                    CommonUtil.showSpecialOfferDialog(this, 3)
            }, (2 * 1000).toLong())
        }

        // CommonParams.Builder.add takes the value first and the key second, and params.map is
        // what the API call sends.
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(UserCacheManager.getInstance(self!!).getToken(), "token")
        builder.add(prefs!!.getString("catId", ""), "catId")
        builder.add(prefs!!.getString("catName", ""), "catName")
        val params = CommonParams(builder)
        // Related content is fetched on an IO thread and delivered to RelatedContentObserver on
        // the main thread.
        val rcObs = RestClient.getApiService().relatedContentDataQuestionPage(params.map)
        rcObs.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RelatedContentObserver(this, 1))

        // commit writes synchronously, so the incremented count is on disk before onCreate
        // returns.
        defaultPrefs!!.edit().putInt("questionActivityCount", count + 1).commit()

        practiceTopicCard!!.setOnClickListener(PracticeButtonListener(this))
        topBar!!.setOnClickListener {
            // Non-paid users are sent from the top bar to the payment screen, and paid users to
            // the category's course list, which also logs an event.
            if (!isPaidUser) {
                val bundle = Bundle()
                bundle.putString("catId", categoryId)
                bundle.putString("catName", categoryName)
                bundle.putString("courseId", "0")
                val intent = Intent(
                    this@QuestionActivity,
                    PaymentBaseActivity::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                val bundle = Bundle()
                bundle.putString("catId", categoryId)
                bundle.putString("catName", categoryName)
                analytics!!.logEvent("Question_title_click", null)
                startActivity(
                    Intent(this, CategoryCourseActivity::class.java)
                        .putExtras(bundle)
                )
            }
        }
        // Paid users get the save icon and no price block. Others see a monthly price built from
        // stored cost and currency, which with the defaults reads " ₹99 per month".
        if (isPaidUser) {
            saveIcon!!.visibility = View.VISIBLE
            premiumPriceLayout!!.visibility = View.GONE
        } else {
            premiumPriceLayout!!.visibility = View.VISIBLE
            val costText = defaultPrefs!!.getString("per_month_cost", "99")
            val currencyText = defaultPrefs!!.getString("total_emoney_currency", "₹")
            monthPriceText!!.text = (
                " " + currencyText + "" + costText + " per month"
            )
            premiumPriceLayout!!.setOnClickListener { v: View? ->
                if (!CommonUtil.isNetworkAvailable(this@QuestionActivity)) {
                    CommonUtil.showNoInternetDialog(this@QuestionActivity)
                    return@setOnClickListener
                }
                val bundle = Bundle()
                bundle.putString("catId", categoryId)
                bundle.putString("catName", categoryName)
                bundle.putString("courseId", "0")
                val intent = Intent(
                    this@QuestionActivity,
                    PaymentBaseActivity::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
                analytics!!.logEvent("QuestionScr_btm_infinity_viewplans_click", null)
            }
        }
    }

    /**
     * Dismissing the dialogs first keeps their windows from outliving the activity. The receiver
     * is then unregistered from the same place it was registered in onCreate.
     */
    override fun onDestroy() {
        if (answerDialog != null)
            answerDialog!!.dismiss()
        if (shareSheet != null)
            shareSheet!!.dismiss()
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The receiver is registered on the activity itself from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            unregisterReceiver(answerReceiver)
        else
            LocalBroadcastManager.getInstance(this).unregisterReceiver(answerReceiver)
        super.onDestroy()
    }

    /**
     * Reuses this instance for another question. With extras present it resets the scroll, answers
     * and questionText, builds a fresh adapter for the new forumId, and reruns the daily limit
     * check from onCreate with extra analytics on the limit popup. Without extras nothing changes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val bundle = intent.extras
        if (bundle != null) {
            forumId = bundle.getString("forum_id", "")
            openAnswerDialog = bundle.getBoolean("OpenAnswerDialog", false)
            showShareDialog = bundle.getBoolean("ShareQuestionDialog", false)
            scrollView!!.scrollTo(0, 0)
            answers!!.clear()
            questionText = ""
            // A new adapter is built because the forum id is a constructor argument. Its callbacks
            // repeat the ones set in onCreate.
            questionAdapter = ForumPostAdapter(
                this,
                answers,
                forumId
            )
            questionAdapter!!.callback = object : ForumPostAdapter.Callback {
                override fun onAnswerClick(text: String?) {
                    val userObject = userCache!!.getUserData()
                    if (userObject != null && userObject.isNumberVerified())
                        showAnswerInput(text)
                    else
                        VerificationPrompt.show(this@QuestionActivity, "Please verify your number to post an image. Only Verified users can post answers.")
                }

                override fun onQuestionDeleted() {
                    deleteLocalQuestion(this@QuestionActivity, forumId)
                    finish()

                    // Send a local broadcast
                    val intL = Intent("question_deleted")
                    LocalBroadcastManager.getInstance(this@QuestionActivity).sendBroadcast(intL)

                }

                override fun onReload() {
                    showLoadingState(this@QuestionActivity)
                }
            }
            questionsList!!.setLayoutManager(GridLayoutManager(this, 1))
            questionsList!!.setAdapter(questionAdapter)
            // Same branch structure as in onCreate. Paid users and the share flow load at once, a
            // new day resets the count field, and 40 or more views shows the limit panel.
            if (!isPaidUser && !showShareDialog) {
                questionsViewedCount = viewPrefs!!.getInt("questions_viewed", 0)
                val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val date = Calendar.getInstance()
                date.timeInMillis = System.currentTimeMillis()
                val todaysDate = dateFormat.format(date.time)
                val storedDate = viewPrefs!!.getString("questions_viewed_date", todaysDate)
                try {
                    val date_storedDate = dateFormat.parse(storedDate)
                    val date_todaysDate = dateFormat.parse(todaysDate)
                    val diff = date_todaysDate!!.time - date_storedDate!!.time
                    if (diff < 24 * 60 * 60 * 1000) {
                        if (questionsViewedCount < 40) {
                            if (diff == 0L) viewPrefs!!
                                .edit()
                                .putString("questions_viewed_date", todaysDate).apply()
                            refreshQuestion()
                        } else {
                            placeholderLayout!!.visibility = View.VISIBLE
                            limitLayout!!.visibility = View.VISIBLE
                            analytics!!.logEvent(
                                "MaxLimit_popup_view", Bundle().apply {
                                    putString(
                                        "Activity",
                                        "QuestionActivity"
                                    )
                                })

                            limitMessageText!!.setText(R.string.question_limit_message)
                            limitText!!.setText(R.string.maximum_question_limit_reached)
                            learnMoreCard!!.setOnClickListener {
                                CommonUtil.trackPaymentSource(this, "Question Screen limit popup")
                                val bundle = Bundle()
                                bundle.putString("catId", "0")
                                bundle.putString("catName", "0")
                                bundle.putString("courseId", "0")
                                bundle.putString("source", "Question limit popup")
                                bundle.putString("ad_text", "Maximum question limit reached for the day")
                                val intent =
                                    Intent(
                                        this@QuestionActivity,
                                        PaymentBaseActivity::class.java
                                    )
                                intent.putExtras(bundle)
                                startActivity(intent)
                                finish()
                                analytics!!.logEvent(
                                    "MaxLimit_popup_learn_more", Bundle().apply {
                                        putString("Activity", "QuestionActivity")
                                    })
                            }
                        }
                    } else {
                        questionsViewedCount = 0
                        viewPrefs!!.edit().putString("questions_viewed_date", todaysDate)
                            .apply()
                        refreshQuestion()
                    }
                } catch (p: Exception) {
                    p.printStackTrace()
                    refreshQuestion()
                }
            } else refreshQuestion()
        }
    }

    /**
     * Saves the running offer countdown value and the wall-clock pause time so that onResume can
     * subtract the time spent away. commit writes synchronously before the timer is cancelled.
     */
    @SuppressLint("ApplySharedPref")
    override fun onPause() {
        super.onPause()
        if (infinityTimeMillis != 0L && infinityTimer != null) {
            val timeStamp = Date(System.currentTimeMillis())
            val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
            val time = sdf.format(timeStamp)
            defaultPrefs!!.edit().putLong("infinity_time_long", infinityTimeMillis).commit()
            defaultPrefs!!.edit().putString("infinity_time_date", time).commit()
            infinityTimer?.cancel()
        }
    }

    /**
     * Handles request code 1900. Granted storage permission opens the image picker straight away;
     * otherwise any open answer dialog is closed and a new dialog offers the app's settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1900) {
            var storagePermissionGranted = false

            // An empty result array, as when the request is interrupted, counts as denied and
            // falls through to the settings dialog.
            if (grantResults.isNotEmpty()) {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                        // Only the second of two results is taken into account here
                        if (grantResults.size == 2)
                            grantResults[0] = PackageManager.PERMISSION_GRANTED
                        storagePermissionGranted =
                            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                    }
                    // On Android 13 and below every returned result must be granted.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        storagePermissionGranted =
                            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                    }
                    else -> {
                        storagePermissionGranted =
                            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                    }
                }

                if (storagePermissionGranted) {
                    openImagePicker()
                    return
                }
            }
            if (answerDialog != null && answerDialog!!.isShowing)
                answerDialog!!.dismiss()
            val builder = AlertDialog.Builder(this)
            builder.setIcon(R.drawable.ic_valmerix_50dp)
            builder.setTitle(R.string.valmerix)
            // Opens this app's details screen in a new task that is kept out of history and
            // recents.
            val OkButtonListener: DialogInterface.OnClickListener =
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        answerDialog!!.dismiss()
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:" + this@QuestionActivity.packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        startActivity(intent)
                    }
                }
            val cancelButtonListener: DialogInterface.OnClickListener =
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        answerDialog!!.dismiss()
                    }
                }
            val message =
                "Permissions denied. Please grant permission for storage in setting"
            builder.setMessage(message)
            builder.setPositiveButton("Settings", OkButtonListener)
            builder.setNegativeButton("Cancel", cancelButtonListener)
            // Stored in answerDialog so that both button listeners and onDestroy can dismiss it.
            answerDialog = builder.create()
             try {
                 if (!isFinishing && !isDestroyed) //Activity Not Destroyed And Not Finishing
                     answerDialog!!.show()
             }catch (e:Exception){e.printStackTrace()}
        }
    }

    /**
     * Restores the offer countdown on every resume. On the first resume only, it applies the limit
     * on distinct opened questions for non-paid users.
     */
    override fun onResume() {
        super.onResume()
        // The stored value is multiplied by 1000, and the time since the saved pause moment is
        // taken off. Example: a stored 3600 gives 3,600,000 ms; paused 600,000 ms ago leaves
        // 3,000,000 ms.
        var timeLeft = defaultPrefs!!.getLong("infinity_time_long", 0L)*1000
        val currentDate = defaultPrefs!!.getString("infinity_time_date", "")
        if (!TextUtils.isEmpty(currentDate)) {
            try {
                val dateFormat: DateFormat =
                    SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                val lastDate = dateFormat.parse(currentDate)
                val timeDifference: Long = System.currentTimeMillis() - lastDate!!.time
                // When more time has passed than remained, the result is 0 and no timer starts.
                timeLeft = if (timeDifference < timeLeft) timeLeft-timeDifference else 0
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // The timer runs only for unverified users with more than 0 and under 48 hours
        // (172,800,000 ms) left. Otherwise the text is hidden.
        if (!isVerifiedUser && timeLeft > 0 && timeLeft < 48 * 60 * 60 * 1000) {
            timerText!!.visibility = View.VISIBLE
            if (infinityTimer != null) infinityTimer!!.cancel()
            infinityTimer = OfferCountDownTimer(this, timeLeft)
            infinityTimer!!.start()
        } else timerText!!.visibility = View.GONE

        if (firstResume) {
            firstResume = false
            // Gson returns null for an empty string, which sends a first run to the else branch
            // and a fresh map.
            openedQuestions = Gson().fromJson(
                prefs!!.getString("OPENED_QUESTION_DATA", ""),
                object : TypeToken<HashMap<String?, Int?>?>() {}.type
            )

            if (openedQuestions != null) {
                // A new id is added only while fewer than five are stored. An id already present
                // is rewritten without changing the size, so it stays unlocked.
                if (openedQuestions!!.size < 5)
                    openedQuestions!![forumId] = 0

                // Lock the screen for non-paid users when this question isn't among the opened ones
                if (!isPaidUser && !openedQuestions!!.containsKey(forumId)) {
                    blurView!!.visibility = View.VISIBLE
                    practiceTopicCard!!.visibility = View.GONE
                    val alertLayout: View = layoutInflater
                    .inflate(R.layout.limited_access_dailog, null, false)

                    // missingId always holds the id currently being looked up. If any of the four
                    // views is absent, the exception below names exactly that one.
                    var missingId = R.id.ivSwitchDayMode
                    var dialogShown = false
                    val ivSwitchDayMode: View? = ViewBindings.findChildViewById(alertLayout, missingId)
                    if (ivSwitchDayMode != null) {
                        missingId = R.id.tvUnlockAccess
                        val tvUnlockAccess: View? = ViewBindings.findChildViewById(alertLayout, missingId)
                        if (tvUnlockAccess != null) {
                            missingId = R.id.tvUnlockAccessDes
                            val tvUnlockAccessDes: View? = ViewBindings.findChildViewById(alertLayout, missingId)
                            if (tvUnlockAccessDes != null) {
                                missingId = R.id.tvUpgradeNow
                                val tvUpgradeNow: View? = ViewBindings.findChildViewById(alertLayout, missingId)
                                if (tvUpgradeNow != null) {
                                    val layout = alertLayout as ConstraintLayout
                                    val dialog = android.app.AlertDialog.Builder(this).setView(layout).create()
                                    // the dialog can't be cancelled with back or an outside touch
                                    dialog.setCancelable(false)
                                    tvUpgradeNow.setOnClickListener(UpgradeClickListener(this, dialog))
                                    dialog.setOnKeyListener(LimitDialogKeyListener(this))
                                    val backgroundColor = ColorDrawable(Color.TRANSPARENT)
                                    // A transparent background inset 5 px on every side replaces
                                    // the default window background behind the layout.
                                    val backgroundColorDrawable = InsetDrawable(backgroundColor, 5)
                                    dialog.window!!.setBackgroundDrawable(backgroundColorDrawable)
                                    dialog.show()
                                    dialogShown = true
                                }
                            }
                        }
                    }
                    // Reached only when a required child view is missing from the inflated layout,
                    // because every view found leads on to showing the dialog.
                    if (!dialogShown) {
                        val resourceName = alertLayout.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                } else blurView!!.visibility = View.GONE
            } else {
                openedQuestions = HashMap()
                openedQuestions!![forumId] = 0
            }
            // Remaining free opens. Example: four stored ids leave 1, and a full set of five
            // leaves 0.
            prefs!!.edit().putInt("unlimited_access_count", 5 - openedQuestions!!.size).apply()
            // The map is saved on every first resume, so an id added above persists even if the
            // app is killed.
            prefs!!.edit().putString(
                "OPENED_QUESTION_DATA",
                Gson().toJson(openedQuestions)
            ).apply()
        }
    }

    /**
     * Handles the views registered with this in onCreate. Every branch is a separate if keyed on
     * the view id, so only the matching one acts.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.ivGoToLearnTab){
            // Returns to the first home tab, adding REORDER_TO_FRONT only when the REORDER_TASKS
            // permission is granted. It finishes this screen and logs the limit-cancel event.
            val simpleIntent = Intent(this, HomeActivity::class.java)
            simpleIntent.putExtra("tab_index", 0)
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.REORDER_TASKS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                simpleIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            startActivity(simpleIntent)
            finish()
            analytics!!.logEvent(
                "MaxLimit_popup_cancel", Bundle().apply {
                    putString(
                        "Activity",
                        "QuestionActivity"
                    )
                })
        }
        if (view.id == R.id.ivCancel) {
            answerPanel!!.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
             // The keyboard is hidden 350 ms later, after the panel has started hiding, using the
             // panel's window token.
             answerPanel!!.postDelayed({
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(answerPanel!!.windowToken, 0)
            }, 350)
        }
        if (view.id == R.id.ivBackButton) {
            // Mirrors onBackPressed: an open panel is closed first, a non-blank draft asks for
            // confirmation, and otherwise the screen finishes. No result code is set on this path.
            if (answerPanel!!.panelState == SlidingUpPanelLayout.PanelState.ANCHORED || answerPanel!!.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                answerPanel!!.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            } else if (!TextUtils.isEmpty(answerInput!!.text.toString().trim())) {
              ConfirmDialog(this).show(null, "Do you want to exit without posting your answer?", "Yes", "No", false, object : ConfirmDialog.Listener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        finish()
                    }

                 })


            } else finish()
        }
        // Logs whether the question looked unanswered, with a single entry in answers, then opens
        // the panel with the question header for verified users.
        if (view.id == R.id.btnSubmitAnswer || view.id == R.id.tvSubmitAnswer) {
            if (answers!!.size == 1) analytics!!.logEvent(
                "QuesScr_Unanswered_type_answer_bottom",
                null
            ) else analytics!!.logEvent("QuesScr_Answered_type_answer_bottom", null)
            val userObject = userCache!!.getUserData()
            if (userObject != null && userObject.isNumberVerified()) {
                val questionText = questionText
                showAnswerInput(questionText)
                // The answer guide is shown only once, and the asner_this_question flag records
                // that it has been seen.
                if (!defaultPrefs!!.getBoolean("asner_this_question", false)) {
                    defaultPrefs!!.edit().putBoolean("asner_this_question", true).apply()
                    CommonUtil.showAnswerGuide(self!!)
                }
            } else
                VerificationPrompt.show(this, "Please verify your number to post an image. Only Verified users can post answers.")
        }
        if (view.id == R.id.buffer) {
            showKeyboard()
        }
        if (view.id == R.id.ivReport) {
            // The menu acts on answers[0], so it does nothing until the question post has loaded.
            if (answers!!.size == 0) return
            val answer = answers!![0]
            val popup = PopupMenu(this, view)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            popup.setOnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_delete) {
                        deleteForumPost(answer)
                        return@setOnMenuItemClickListener true
                    }
                    if (item.itemId == R.id.action_shareDoubt) {
                        if (answers!!.size != 1) analytics!!.logEvent(
                            "QuesScr_Answered_share_topright",
                            null
                        ) else analytics!!.logEvent(
                            "QuesScr_Unanswered_share_topright",
                            null
                        )
                        CommonUtil.trackShare(this@QuestionActivity, "Question Screen Top")
                        shareQuestion(this@QuestionActivity, false)
                        return@setOnMenuItemClickListener true
                    }
                    if (item.itemId == R.id.action_report) {
                        if (answers!!.size == 1) analytics!!.logEvent(
                            "QuesScr_Unanswered_report_ques",
                            null
                        ) else analytics!!.logEvent("QuesScr_Answered_report_ques", null)
                        val showDemoSharedPreferences =
                            getSharedPreferences("show_demo", MODE_PRIVATE)
                        if (!showDemoSharedPreferences.getBoolean("demo_report", false))
                            CommonUtil.showReportDemo(this, forumId, true)
                        else CommonUtil.showReportDialog(this, forumId, true)
                        return@setOnMenuItemClickListener true
                    }
                    false
                }
            // Delete is offered only when the question's author id matches the cached user id,
            // compared ignoring case.
            if (answer.getUserId().equals(userCache!!.getUserId().toString(), ignoreCase = true)) {
                popup.menu.findItem(R.id.action_delete).isVisible = true
            } else {
                popup.menu.findItem(R.id.action_delete).isVisible = false
            }
            popup.show()
        }
        if (view.id == R.id.ivSave) {
            analytics!!.logEvent("QuesScr_bookmark_click", null)
            val currentclick = System.currentTimeMillis()
            // Clicks within a second of the last accepted one are ignored
            if (currentclick - lastClickTime!! > 1000) {
                lastClickTime = currentclick
                // Both requests send ContentId and Type 5. The resolvers receive the activity and
                // the parameter string.
                if (isSaved) {
                    val builder = CommonParams.Builder()
                    builder.add(UserCacheManager.getInstance(this).getToken(), "token")
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add(forumId, "ContentId")
                    builder.add("5", "Type")
                    val params = CommonParams(builder)
                    RestClient.getApiService().removeFromSavedList(params.map).enqueue(
                        RemoveSavedResolver(
                            this,
                            this, params.toString()
                        )
                    )
                } else {
                    val builder = CommonParams.Builder()
                    builder.add(userCache!!.getToken(), "token")
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add(forumId, "ContentId")
                    builder.add("5", "Type")
                    val params = CommonParams(builder)
                    RestClient.getApiService().addToSavedList(params.map).enqueue(
                        AddSavedResolver(
                            this,
                            this, params.toString()
                        )
                    )
                }
            }
        }
        // Shows every answer by raising the adapter's visible count to the list size and hiding
        // the View all button.
        if (view.id == R.id.cvViewAll) {
            viewAllLayout!!.visibility = View.GONE
            questionAdapter!!.visibleCount = answers!!.size
            questionAdapter!!.notifyDataSetChanged()
        }
        if (view.id == R.id.cvViewSimilarContents) {
            analytics!!.logEvent("QuesScr_similar_doubt_click", null)
            similarContentsCard!!.visibility = View.GONE
            // The question HTML is reduced to plain text before it is used as a search word.
            val searchWord =  CommonUtil.fromHtml(questionText).toString()
            if (searchWord.length > 15) searchWord.substring(0, 15)
        }

    }

    /**
     * Focus has to move to the field first; showSoftInput with SHOW_IMPLICIT acts on the focused
     * view.
     */
    fun showKeyboard() {
        answerInput!!.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
         imm?.showSoftInput(answerInput, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * When permissions are missing it requests them and returns without opening anything.
     * Otherwise it points the camera output at profile.png in the external cache and builds one
     * capture intent per camera app. It then starts a chooser over the gallery pick intent with
     * request code 101.
     */
    fun openImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionHelper.hasPermissions()) {
            permissionHelper.request(1)
            return
        }
        cameraImageUri = null
        val externalCacheDir = externalCacheDir
        if (externalCacheDir != null)
            // A file Uri is used here, not a FileProvider one.
            cameraImageUri = Uri.fromFile(File(externalCacheDir.path, "profile.png"))
        val intentList = ArrayList<Intent>()
        val pickIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = packageManager
        val listCam = packageManager.queryIntentActivities(pickIntent, 0)
        for (res in listCam) {
            val packageName = res.activityInfo.packageName
            val intent = Intent(pickIntent)
            intent.component = ComponentName(packageName, res.activityInfo.name)
            intent.setPackage(packageName)
            if (cameraImageUri != null)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            intentList.add(intent)
        }
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        val chooserIntent = Intent.createChooser(galleryIntent, "Select Source")
        startActivityForResult(chooserIntent, 101)
    }

    /**
     * Hands the file at path to a crop app through a FileProvider content Uri and asks for the
     * output in a new temp file in public Pictures, with request code 400. Any failure on the way,
     * including no crop app, falls back to compressing the picked image as it is.
     */
    fun cropImage(path: String?) {
        try {
            val cropIntent = Intent("com.android.camera.action.CROP")
            val file = File(path)
            val contentUri: Uri =
                FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file)
            cropOutputUri =
                Uri.fromFile(
                    ImageTempFiles.getInstance(this).createTempImageFile(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        )
                    )
                )
            cropIntent.setDataAndType(contentUri, "image/*")
            cropIntent.putExtra("crop", "true")
            // Read and write grants let the crop app open the content Uri without storage
            // permission of its own.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cropIntent.putExtra("return-data", true)
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri)
            val list = packageManager.queryIntentActivities(cropIntent, 0)
            // Throwing here routes the case of no crop app into the fallback in the catch block
            // below.
            if (list.size == 0) throw NullPointerException("No apps for cropping")
            startActivityForResult(
                Intent.createChooser(cropIntent, "Crop image using"),
                400
            )
        } catch (anfe: Exception) {
            anfe.printStackTrace()
            // Without a cropping app the picked image is attached as it is
            try {
                val filePath = ImageTempFiles.UriPathResolver.resolvePath(this@QuestionActivity, pickedImageUri!!)
                val finalFile = File(filePath)
                compressAndAttachImages(finalFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Request code 100 is forwarded to the Truecaller SDK, 101 is the picker result and 400 is the
     * crop result. Results other than RESULT_OK are ignored for 101 and 400.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
         super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
            400 ->
                if (resultCode == RESULT_OK) try {
                    val filePath = ImageTempFiles.UriPathResolver.resolvePath(this@QuestionActivity, cropOutputUri!!)
                    val finalFile = File(filePath)
                    compressAndAttachImages(finalFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            101 -> if (resultCode == RESULT_OK) {
                try {
                    if (data != null) {
                        val action = data.action
                        // Treated as a gallery pick unless the returned action is the capture
                        // action. When no data comes back at all, the camera is assumed to have
                        // written to cameraImageUri.
                        if (action == null || action != MediaStore.ACTION_IMAGE_CAPTURE) {
                            //gallery
                            pickedImageUri = data.data
                        } else {
                            pickedImageUri = cameraImageUri
                        }
                    } else pickedImageUri = cameraImageUri
                    // The Uri goes through EditProfileActivityKot.resolveImageUri before it is
                    // resolved to a file path for cropping.
                    val path = ImageTempFiles.UriPathResolver.resolvePath(
                        this@QuestionActivity,
                        EditProfileActivityKot.resolveImageUri(this, pickedImageUri)
                    )
                    cropImage(path)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Closes an open panel first and asks before discarding a non-blank draft. Only a plain exit
     * sets result code 1578 before finishing.
     */
    override fun onBackPressed() {
        if (answerPanel!!.panelState == SlidingUpPanelLayout.PanelState.ANCHORED || answerPanel!!.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            answerPanel!!.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        } else if (!TextUtils.isEmpty(answerInput!!.text.toString().trim())) {

            ConfirmDialog(this).show(null, "Do you want to exit without posting your answer?", "Yes", "No", false, object : ConfirmDialog.Listener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finish()
                }

            })


        } else {
            setResult(1578)
            finish()
        }
    }

    /**
     * Fills the panel header with the question, anchors the panel, opens the keyboard after 350
     * ms, and wires the submit and attach buttons. Empty text leaves the header as it was.
     */
    fun showAnswerInput(text: String?) {
        openAnswerDialog = false
        if (!TextUtils.isEmpty(text)) {
            // The WebView is used for HTML containing the forum separator marker or an image tag,
            // and only when the layout has one. Everything else goes to the TextView.
            if ((text!!.contains("forumsepratorstart") || text.contains("<img")) && questionWebView != null) {
                questionView!!.visibility = View.GONE
                questionWebView!!.visibility = View.VISIBLE
                val mime = "text/html; charset=utf-8"
                val encoding = "UTF-8"
                // Text and background colours come from resources with the alpha byte masked off,
                // so white becomes ffffff. The question is wrapped in bold tags.
                val data: String =
                    "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {" +
                            "color: #" + Integer.toHexString(
                        ContextCompat.getColor(
                            this,
                            R.color.pure_black
                        ) and 0x00ffffff
                    ) + "; " +
                            "background-color: #" + Integer.toHexString(
                        ContextCompat.getColor(
                            this,
                            R.color.screen_bg_white
                        ) and 0x00ffffff
                    ) + ";" +
                            "}</style> <body style='margin: 0; padding: 0'><b>" + text + "</b></body>"
                // A black colour comes out of toHexString as "0"
                val `val` = data.replace("#0;", "#000;")
                // The android_asset base URL is what lets solution.css resolve from the app's
                // assets.
                questionWebView!!.loadDataWithBaseURL("file:///android_asset/", `val`, mime, encoding, "")
            } else {
                val tf = Typeface.createFromAsset(assets, "fonts/lato_bold.ttf")
                // The TextView path uses the bundled Lato Bold font, and LinkMovementMethod makes
                // links in the HTML tappable.
                questionView!!.visibility = View.VISIBLE
                if (questionWebView != null)
                    questionWebView!!.visibility = View.GONE
                CommonUtil.setHtmlText(text, questionView!!)
                questionView!!.typeface = tf
                questionView!!.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        answerPanel!!.panelState =
            SlidingUpPanelLayout.PanelState.ANCHORED
        Handler().postDelayed({ showKeyboard() }, 350)
        // The submit listener is replaced on each call, so only one posting handler is ever
        // attached.
        submitButton!!.setOnClickListener {
            analytics!!.logEvent("QuesScr_type_answerScr_submit", null)
            // trim with it <= ' ' also strips control characters at both ends, and a blank result
            // posts nothing.
            var answer = answerInput!!.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(answer)) return@setOnClickListener
            try {
                // Newlines become br tags before URL encoding. Example: "a b", newline, "c"
                // becomes "a b<br>c" and then "a+b%3Cbr%3Ec".
                answer = URLEncoder.encode(answer.replace("\n".toRegex(), "<br>"), "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            postAnswerReply(this, answer)
        }
        attachButton!!.setOnClickListener(OptionsMenuHandler(this))
    }

    /**
     * Sends the post-details request for forumId, and PostDetailsResolver handles the response.
     * The placeholder with the error or loading message appears only while no answers are shown,
     * so a refresh keeps the current list on screen.
     */
    fun loadQuestionDetails(error: String?) {
        isFetching = false
        if (answers!!.size == 0) {
            placeholderLayout!!.visibility = View.VISIBLE
            placeholderText!!.text = if (TextUtils.isEmpty(
                    error
                )
            ) CommonUtil.getLoadingMessage(this) else error
            progressWheel!!.spin()
            progressWheel!!.visibility = View.VISIBLE
            noInternetLayout!!.visibility = View.GONE
        }
        val builder = CommonParams.Builder()
        builder.add(userCache!!.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(forumId, "RootPostId")
        // sourceUrl is an empty string unless the sourceUrl extra was given.
        builder.add(sourceUrl, "sourceUrl")
        val params = CommonParams(builder)
        RestClient.getApiService().getForumPostDetails(params.map).enqueue(
            PostDetailsResolver(
                this, this, params.toString()
            )
        )
    }

    /**
     * Posts without an id are skipped. The request carries the root and post ids, and
     * DeletePostCallback receives the outcome.
     */
    private fun deleteForumPost(answer: ForumPost) {
        if (TextUtils.isEmpty(answer.getPostId())) return
        val builder = CommonParams.Builder()
        builder.add(userCache!!.getToken(), "token")
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(answer.getRootPostId(), "RootPostId")
        builder.add(answer.getPostId(), "PostId")
        val params = CommonParams(builder)
        RestClient.getApiService().deleteForumPost(params.map)
            .enqueue(DeletePostCallback(this, this, params.toString()))
    }

    /**
     * Reloads with no error text, which shows the loading message when the list is empty.
     */
    fun refreshQuestion() {
        loadQuestionDetails("")
    }

    /**
     * Shows a progress dialog, then compresses the single file to at most 1000 by 1000 at quality
     * 65 on the compressor's task. ImageUploadCallback receives the result.
     */
    fun compressAndAttachImages(file: File) {
        ProgressDialogHelper.show(this)
        val imageCompressor = ImageCompressor(this)
        imageCompressor.maxWidth = 1000f
        imageCompressor.maxHeight = 1000f
        imageCompressor.quality = 65
        val files = imageCompressor.files
        // files is the compressor's own list; clearing it first means only this file is processed.
        files.clear()
        files.add(file)
        imageCompressor.callback = ImageUploadCallback(this)
        if (files.size > 0 && imageCompressor.callback != null)
            if (files.size == 0)
                imageCompressor.callback!!.onError("No files added")
            else {
                imageCompressor.CompressTask().execute(
                        *files.toTypedArray()
                )
            }
    }

    companion object {
        @JvmField
        val ZERO: Int = 0

        /**
         * Clears the list and sets the adapter's visible count to 0, then shows the spinning
         * placeholder. After two seconds it posts ActionRunnable2 with the activity and 0 on the
         * main thread.
         */
        @JvmStatic
        fun showLoadingState(activity: QuestionActivity) {
            val answers: ArrayList<ForumPost>? = activity.answers
            answers!!.clear()
            val questionAdapter: ForumPostAdapter? = activity.questionAdapter
            questionAdapter!!.visibleCount = 0
            questionAdapter.notifyDataSetChanged()
            activity.placeholderLayout!!.visibility = View.VISIBLE
            activity.placeholderText!!.text = CommonUtil.getLoadingMessage(activity)
            activity.progressWheel!!.spin()
            activity.progressWheel!!.visibility = View.VISIBLE
            activity.noInternetLayout!!.visibility = View.GONE
            Handler().postDelayed(ActionRunnable2(activity, 0), 2000)
        }

        /**
         * Shows a progress message that depends on isAnswer, then requests a web link for the
         * question with type 7 and linkType 24. ShareUrlCallback receives the response along with
         * isAnswer. The category values default to "0".
         */
        @JvmStatic
        fun shareQuestion(activity: QuestionActivity, isAnswer: Boolean) {
            if (isAnswer)
                ProgressDialogHelper.show(activity, "Sharing this answer...")
            else ProgressDialogHelper.show(activity, "Sharing this question...")
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(activity.userCache!!.getToken(), "token")
            builder.add(activity.forumId, "Id")
            builder.add(7, "type")
            builder.add(activity.userCache!!.getUserId(), "userId")
            builder.add(activity.defaultPrefs!!.getString("catId", "0"), "catId")
            builder.add(activity.defaultPrefs!!.getString("catName", "0"), "catName")
            builder.add(24, "linkType")
            val shareParams = CommonParams(builder)
            RestClient.getApiService().createWebUrl(shareParams.map).enqueue(
                ShareUrlCallback(
                    activity,
                    activity, shareParams.toString(), isAnswer
                )
            )
        }

        /**
         * Sends only the post id with the token. EditPostCallback receives the answer object to
         * act on the response.
         */
        @JvmStatic
        fun updateForumPost(activity: QuestionActivity, answer: ForumPost) {
            val builder = CommonParams.Builder()
            builder.add(activity.userCache!!.getToken(), "token")
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(answer.getPostId(), "PostId")
            val params = CommonParams(builder)
            RestClient.getApiService().editForumDetails(params.map)
                .enqueue(EditPostCallback(activity, activity, params.toString(), answer))
        }

        /**
         * Opens a dialog that can't be cancelled, prefilled with the answer's HTML as text, after
         * closing any dialog already in answerDialog. ForumCommentClickListener receives the
         * edited field and the answer when OK is pressed.
         */
        @JvmStatic
        fun showEditAnswerDialog(activity: QuestionActivity, answer: ForumPost) {
            activity.openAnswerDialog = false
            if (activity.answerDialog != null) activity.answerDialog?.dismiss()
            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(R.layout.dialog_answer, null)
            val etUserInput = dialogView.findViewById<EditText>(R.id.etUserInput)
            etUserInput.setText(CommonUtil.fromHtml(answer.getMessage()))
            //set custom dialog to AlertDialog
            val alertDialogBuilder =
                AlertDialog.Builder(activity).setTitle("Edit your post").setView(dialogView)
                    .setPositiveButton(R.string.okay, ForumCommentClickListener(activity, etUserInput, answer))
                    .setNegativeButton(R.string.cancel,
                        CancelEditListener()
                    ).setCancelable(false)
            activity.answerDialog = alertDialogBuilder.create()
            try {
                // The dialog is shown only while the activity is alive, and the cancel button is
                // coloured gray once shown.
                if (!activity.isFinishing && !activity.isDestroyed) //Activity Not Destroyed And Not Finishing
                {
                    activity.answerDialog!!.show()
                    val negativeButton = activity.answerDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE)
                    negativeButton?.setTextColor(ContextCompat.getColor(activity, R.color.gray))
                }
            }catch (e:Exception){e.printStackTrace()}
        }

        /**
         * Deletes the offline row whose id is appended to the questions content Uri. A null
         * forumId becomes the text "null" through toString.
         */
        @JvmStatic
        fun deleteLocalQuestion(activity: QuestionActivity, forumId: String?) {
            val myQuestions: Uri = Uri.withAppendedPath(CourseDbContract.QuestionsOffline.CONTENT_URI, forumId.toString())
            activity.contentResolver.delete(myQuestions, null, null)
        }

        /**
         * RootPostId and ParentId are both forumId, so the reply attaches to the question itself.
         * The submit handler passes the text already URL-encoded, and SaveReplyCallback receives
         * the result.
         */
        @JvmStatic
        fun postAnswerReply(activity: QuestionActivity, answer: String?) {
            val builder = CommonParams.Builder()
            builder.add(activity.userCache!!.getToken(), "token")
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(answer, "PostMessage")
            builder.add(activity.forumId, "RootPostId")
            builder.add(activity.forumId, "ParentId")
            val params = CommonParams(builder)
            RestClient.getApiService().saveForumPostReply(params.map)
                .enqueue(SaveReplyCallback(activity, activity, params.toString()))
        }
    }


    /** The "add your answer" prompt, hidden once the user's own answer is among the posts. */
    val answerHint: LinearLayout get() = addAnswerLayout!!
}
