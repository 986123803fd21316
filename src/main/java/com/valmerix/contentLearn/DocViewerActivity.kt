/*
 * Opens one document from the intent extras, fills the shared ContentViewModel with them, and
 * shows the document once its details arrive, either from the copy kept on the device or from the
 * server. The contentDetails observer in onCreate drives the page: null shows the error page, a
 * value that arrives before contentBinding exists inflates the motion_content stub and hands both
 * to ContentStubInflateListener, and later values go straight to setupContentOnResponse. That
 * method wires the toolbar and page buttons to this package's listener classes, each picking its
 * action by a numeric kind. Text documents are drawn as HTML built from the details with the
 * current text size and background, while a pdf goes to the Google viewer in a second web view.
 * Reading aloud, report, rating and share each run their own path through TextToSpeech or
 * RestClient.
 */
package com.valmerix.contentLearn

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.WebView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.Course.FeedbackClickListener
import com.valmerix.Course.RatingRadioListener
import com.valmerix.R
import com.valmerix.ViewClickDispatcher
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.databinding.ActivityDocViewerBinding
import com.valmerix.databinding.ContentToolbarMotionBinding
import com.valmerix.databinding.DocViewerBinding
import com.valmerix.databinding.PdfFeedbackBinding
import com.valmerix.databinding.VideoOptionsBinding
import com.valmerix.databinding.YouFoundProblemBinding
import com.valmerix.datamodels.ApiResponse
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.PopupUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.ContentViewModel
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Document viewer: loads a document's details by its content id ("conId", else a push's "guidWithType"), shows it in a web view
 * (text documents) or the Google viewer (pdf), and offers the document's actions: save, share,
 * download, text format, read aloud, report and rating. The screen's listeners in this package
 * reach back into it.
 */
class DocViewerActivity : Hilt_DocViewerActivity() {
    /**
     * Shared with this package's listeners: it holds the ids from the intent, the default
     * preferences, analytics, the TextToSpeech engine and the loaded details.
     */
    lateinit var mContVModel: ContentViewModel
    lateinit var binding: ActivityDocViewerBinding
    /**
     * Null until the motion_content stub has inflated; the contentDetails observer uses this null
     * to choose between inflating the stub and rebinding the page.
     */
    var contentBinding: DocViewerBinding? = null
    /**
     * Like toolbarBinding, reached only through ?. in setupContentOnResponse, so its buttons are
     * skipped while it is null.
     */
    var docBinding: VideoOptionsBinding? = null
    var toolbarBinding: ContentToolbarMotionBinding? = null
    var motionLayout: MotionLayout? = null
    lateinit var filterPopup: PopupWindow
    lateinit var alertDialog: AlertDialog
    lateinit var prefs: SharedPreferences
    var snackbar: Snackbar? = null
    lateinit var gestureDetector: GestureDetector
    /**
     * Filled from the details' docSelectedWebText, and contentText from docDeselectedWebText, each
     * as "" when absent.
     */
    var chapterName: String? = ""
    var contentText: String? = ""
    var hitTestResult: WebView.HitTestResult? = null
    lateinit var activityResultPermissionLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    var userCacheManager: UserCacheManager? = null
    val logTag = "DocViewerActivity"
    val TAG = logTag
    /**
     * A CSS percentage for the body font in setupWebView: 100 gives font-size:100%, 120 gives
     * font-size:120%.
     */
    var textSize = 100
    /**
     * 1 means a white page with black text, and any other value a black page with white text;
     * setupWebView derives _backgroundColor from it.
     */
    var backgroundColor = 1
    var _backgroundColor = Color.WHITE
    /**
     * Index of the next chunk in textChunks; speakNextChunk reads and advances it.
     */
    var chunkIndex = 0
    var lastPageIndex = 0
    var pageIndex = 0
    var startTime = 0L
    var sourceType = 0
    var hasExtraPadding = false
    var isDocLoaded = false
    var isPageNumberShown = true
    var sourceId: String? = null
    /**
     * Stays null unless the extra is present, since getInt alone would return 0 for a missing key.
     */
    var testSize: Int? = null
    private var textChunks: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtil.initActivity(this)
        binding = ActivityDocViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContVModel = ViewModelProvider(this).get(ContentViewModel::class.java)
        PopupUtil.appContext = this
        userCacheManager = UserCacheManager.getInstance(this)
        mContVModel.userCacheManager = userCacheManager
        mContVModel.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        mContVModel.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        prefs = mContVModel.defaultPreferences
        // The listener is the empty SimpleOnGestureListener, so this detector reacts to no gesture
        // itself.
        gestureDetector = GestureDetector(this, GestureDetector.SimpleOnGestureListener())
        // When there are no extras, the view model keeps its defaults. Otherwise a missing conId
        // gives 0 and a missing guidWithType gives "", and getContentDetails sends both.
        intent.extras?.let { extras ->
            mContVModel.conId = extras.getLong("conId", 0L)
            mContVModel.guid = extras.getString("guidWithType") ?: ""
            mContVModel.contentType = extras.getString("contentType")
            mContVModel.directCourseId = extras.getString("sourceId")
            mContVModel.baseCourseID = extras.getString("baseCourseId")
            mContVModel.currentBundleId = extras.getInt("bundleId", 0)
            mContVModel.subCouName = extras.getString("chapterName") ?: ""
            sourceType = extras.getInt("sourceType", 0)
            sourceId = extras.getString("sourceId")
            if (extras.containsKey("testSize")) testSize = extras.getInt("testSize")
        }
        // Both launchers are registered in onCreate because registerForActivityResult must run
        // before the activity is started; their callbacks ignore the result.
        activityResultPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
        // Kind 0 of this listener is the error page's Retry.
        binding.noInternetLayout.retryButton.setOnClickListener(DocViewerControlsClickListener(this, 0))
        mContVModel.contentDetails.observe(this) { details ->
            if (details == null) {
                showError()
            } else if (contentBinding == null) {
                // The stub is added at index 0 of docContainer, which is why
                // setupContentOnResponse finds the inflated root as child 0.
                val stub = ViewStub(this, R.layout.motion_content)
                binding.docContainer.addView(stub, 0)
                // The inflate listener is set before inflate() so that it fires for this
                // inflation.
                stub.setOnInflateListener(ContentStubInflateListener(this, details))
                stub.inflate()
            } else {
                setupContentOnResponse(details)
            }
        }
        // The page kept for offline reading (onStop) opens from the device; the server is asked only when none is kept.
        mContVModel.savedContent.observe(this) { saved ->
            if (saved != null) mContVModel.contentDetails.value = saved else getContentDetails()
        }
        // Runs after both observers are attached. The savedContent observer then either publishes
        // the kept copy into contentDetails or falls back to getContentDetails.
        mContVModel.loadSavedContent(contentResolver)
    }

    /** Keeps the page read for offline reading (My Downloads), as the content screen does on stop. */
    override fun onStop() {
        // Nothing is saved when no details were loaded. The save runs on the IO dispatcher, away
        // from the main thread.
        if (mContVModel.contentDetails.value != null) lifecycleScope.launch(Dispatchers.IO, block = SaveContentCoroutine(this))
        super.onStop()
    }

    override fun onDestroy() {
        // Speech is stopped before the engine is shut down, so no queued chunk keeps playing.
        stopTts()
        mContVModel.tts?.shutdown()
        super.onDestroy()
    }

    /** Requests the document's details; the observer in onCreate shows them. */
    fun getContentDetails() {
        // setupContentOnResponse hides this view again once the details are bound.
        binding.loadingView.visibility = View.VISIBLE
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        // A screen opened by content id sends conId with guid "", and one opened by a push sends
        // conId 0 with its guid.
        builder.add(mContVModel.conId, "conId")
        builder.add(mContVModel.guid, "guidWithType")
        builder.add(userCacheManager?.getUserId(), "token")
        val params = builder.build()
        // Runs in lifecycleScope, so the request is cancelled with the activity. Its result comes
        // back only through the contentDetails LiveData.
        lifecycleScope.launch { mContVModel.getContentDetailDoc(params.map) }
    }

    /** The page's blocks that showError hid, shown again on Retry. */
    private val hiddenByError = ArrayList<View>()

    /** The error page alone, as the content screen's showError shows it: the error icon, its text and Retry. */
    fun showError() {
        // The page is errorLayout's parent, so its children are the error page and the blocks
        // beside it.
        val page = binding.errorLayout.root.parent as ViewGroup
        // Each child that is visible is hidden and recorded, so contentDetailsReload shows exactly
        // those again and leaves hidden ones hidden.
        for (i in 0 until page.childCount) page.getChildAt(i).takeIf { it.visibility == View.VISIBLE }?.let { it.visibility = View.GONE; hiddenByError.add(it) }
        // The no-internet layout's own sub-pages are hidden, so only its icon, text and Retry
        // show.
        binding.noInternetLayout.run { listOf(loadingLayout, noInternetLayout, noResultLayout).forEach { it.visibility = View.GONE } }
        binding.errorLayout.visibility = View.VISIBLE
        binding.noInternetLayout.errorIcon.setImageResource(R.drawable.ic_oops_icon)
        binding.noInternetLayout.errorIcon.visibility = View.VISIBLE
        binding.noInternetLayout.errorText.text = mContVModel.api_error
        binding.noInternetLayout.retryButton.visibility = View.VISIBLE
    }

    /**
     * Resets the view model's retry count, restores the blocks showError hid and closes the error
     * page; it does not request the details itself.
     */
    fun contentDetailsReload() {
        mContVModel.retryApiContet = 0
        hiddenByError.forEach { it.visibility = View.VISIBLE }
        hiddenByError.clear()
        binding.errorLayout.visibility = View.GONE
    }

    /**
     * Throws through !! when it is called before the stub has inflated.
     */
    fun getBinding(): DocViewerBinding = contentBinding!!

    /** Today as dd-MM-yyyy, the form the practice-test reminder stores its last date in. */
    fun getCurrentDate(): String = java.text.SimpleDateFormat("dd-MM-yyyy", Locale.US).format(java.util.Date())

    /** Binds the inflated viewer to [content]: title, toolbar actions and the document itself. */
    fun setupContentOnResponse(content: ContentDetails) {
        // Every later value of contentDetails rebinds the page through this method.
        binding.loadingView.visibility = View.GONE
        // A push opens the doc by its guidWithType alone: the loaded doc names its id for rating, remove, share and report.
        if (mContVModel.conId == 0L) mContVModel.conId = content.contentId?.toLongOrNull() ?: 0L
        // The doc's own MotionLayout: motion_content's root, which the stub inflated in its place.
        motionLayout = binding.docContainer.getChildAt(0) as? MotionLayout
        toolbarBinding?.contentTitleText?.text = content.title
        // Back and save share one listener class, with kind 0 for back and kind 1 for save; the
        // other pairs below tell their actions apart the same way.
        toolbarBinding?.backButton?.setOnClickListener(DocViewerSaveClickListener(this, 0))
        toolbarBinding?.saveButton?.setOnClickListener(DocViewerSaveClickListener(this, 1))
        toolbarBinding?.menuButton?.setOnClickListener(ContentMenuClickListener(this, 0))
        toolbarBinding?.shareButton?.setOnClickListener(ContentActionClickListener(this, 0))
        toolbarBinding?.fabAudioButton?.setOnClickListener(DocViewerControlsClickListener(this, 1))
        contentBinding?.run {
            shareButton.setOnClickListener(ViewClickDispatcher(this@DocViewerActivity, 7))
            downloadButton.setOnClickListener(ShareDownloadClickListener(this@DocViewerActivity, 1))
            infinityBanner.setOnClickListener(ContentActionClickListener(this@DocViewerActivity, 1))
            scrollIcon.setOnClickListener(DocViewerPopupClickListener(this@DocViewerActivity, 1))
            limitLayout.primaryView.setOnClickListener(DocViewerPopupClickListener(this@DocViewerActivity, 0))
            // A single listener, with one empty AtomicReference, serves both web views, so the
            // reference it keeps is shared between them.
            DocTouchListener(AtomicReference(), this@DocViewerActivity).let { docWebView.setOnTouchListener(it); pdfWebView.setOnTouchListener(it) }
        }
        docBinding?.run {
            cvViewMoreOthers.setOnClickListener(ContentActionClickListener(this@DocViewerActivity, 2))
            feedbackBinding.submitButton.setOnClickListener(ContentFeedbackClickListener(this@DocViewerActivity, 1))
            llDownload.setOnClickListener(ContentFeedbackClickListener(this@DocViewerActivity, 0))
            llReport.setOnClickListener(ContentLimitClickListener(this@DocViewerActivity, 2))
            llReferAndEarn.setOnClickListener(DocViewerPopupClickListener(this@DocViewerActivity, 2))
        }
        // Whether she holds a subscription of the doc's course, as the content screen asks it (CourseSubscriptionUpdater).
        mContVModel.isActiveSubscriptionOfCourseID.value = CommonUtil.hasActiveSubscription(userCacheManager,
            mContVModel.baseCourseID.takeUnless { it.isNullOrEmpty() } ?: mContVModel.directCourseId)
        // The document counts as saved when the details carry a savedDate.
        mContVModel.isSaved = content.savedDate != null
        chapterName = content.docSelectedWebText ?: ""
        contentText = content.docDeselectedWebText ?: ""
        // setupWebView draws only text documents and returns at once for a pdf.
        setupWebView()
        // Restarts the rating countdown for these details.
        showFeedbackCountDown(content)
        // Runs getContenExtatDetails in lifecycleScope, so it ends with the activity.
        lifecycleScope.launch { getContenExtatDetails() }
    }

    /** Shows a pdf through the Google viewer in the pdf web view. */
    fun setupPdf() {
        // Does nothing without details or for a text document.
        val content = mContVModel.contentDetails.value ?: return
        if (!isPdf(content)) return
        // The text view is hidden so that only the pdf view shows.
        contentBinding?.docWebView?.visibility = View.GONE
        contentBinding?.pdfWebView?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = DocPageWebViewClient(this, Ref.IntRef())
            webView.loadUrl(buildGoogleViewerUrl(content.url ?: ""))
        }
        isDocLoaded = true
    }

    /** Draws a text document with the chosen text size and background. */
    fun setupWebView() {
        val content = mContVModel.contentDetails.value ?: return
        if (isPdf(content)) return
        val webView = contentBinding?.docWebView ?: return
        // backgroundColor 1 gives a white page with #000000 text, and 2 gives a black page with
        // #FFFFFF text.
        val light = backgroundColor == 1
        _backgroundColor = if (light) Color.WHITE else Color.BLACK
        val textColor = if (light) "#000000" else "#FFFFFF"
        // The body rule comes after headCss, so it overrides a body font-size or color of the same
        // specificity there. For example, textSize 120 on a dark page gives
        // body{font-size:120%;color:#FFFFFF;}. The description goes into the body as raw HTML.
        val html = "<html><head><style>${content.headCss ?: ""} body{font-size:$textSize%;color:$textColor;}</style></head>" +
            "<body>${content.description ?: ""}</body></html>"
        webView.visibility = View.VISIBLE
        webView.setBackgroundColor(_backgroundColor)
        // The background set on the view shows behind the page, because the generated HTML sets no
        // background of its own.
        webView.loadDataWithBaseURL("", html, "text/html; charset=utf-8", "UTF-8", "")
        isDocLoaded = true
    }

    /**
     * Redraws the whole page with the current textSize, so the caller changes textSize first.
     */
    fun updateTextSize() = setupWebView()

    /** Adds this document to the ids of rated content ("content_rated_list"), as the content screen does. */
    fun cacheRatingForContent() {
        // The stored set is copied into a new HashSet, because the set getStringSet returns must
        // not be modified. The !! cannot fail because a default set is given.
        val rated = HashSet<String?>(mContVModel.defaultPreferences.getStringSet("content_rated_list", HashSet())!!)
        // Adding an id that is already in the set leaves it unchanged.
        rated.add(mContVModel.conId.toString())
        mContVModel.defaultPreferences.edit().putStringSet("content_rated_list", rated).apply()
    }

    /** A tap on the page shows the download button, or hides it again. */
    fun toggleDownloadButton() {
        contentBinding?.downloadButton?.let { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
    }

    /**
     * Hides both web views and shows the file in pdfView.
     */
    fun loadOfflinePdf(file: File) {
        contentBinding?.pdfWebView?.visibility = View.GONE
        contentBinding?.docWebView?.visibility = View.GONE
        contentBinding?.pdfView?.visibility = View.VISIBLE
        contentBinding?.pdfView?.fromFile(file)?.load()
    }

    fun applyIconTint(playing: Boolean) {
        // colorPrimary while speech plays, pure_black otherwise.
        val color = ContextCompat.getColor(this, if (playing) R.color.colorPrimary else R.color.pure_black)
        contentBinding?.playTtsIcon?.setColorFilter(color)
    }

    /** Starts reading the document aloud from its first chunk. */
    fun initTextToSpeech() {
        // Without details or a description, nothing starts.
        val text = mContVModel.contentDetails.value?.description ?: return
        // Html.fromHtml strips the markup, and chunked(3000) cuts the plain text into pieces of at
        // most 3000 characters. For example, 7000 characters become pieces of 3000, 3000 and 1000.
        textChunks = android.text.Html.fromHtml(text, 0).toString().chunked(3000)
        // The init callback runs later; speech starts only when status is SUCCESS, and any other
        // status leaves the engine silent.
        mContVModel.tts = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                mContVModel.tts?.language = Locale.getDefault()
                speakNextChunk()
            }
        }
    }

    fun speakNextChunk() {
        val tts = mContVModel.tts ?: return
        // Past the last chunk, speech stops. With 3 chunks, chunkIndex 3 ends it.
        if (chunkIndex >= textChunks.size) {
            stopTts()
            return
        }
        mContVModel.isPlayingTts = true
        // QUEUE_ADD appends after anything already queued. The utterance id names the chunk just
        // queued ("chunk0", "chunk1", and so on), because chunkIndex is advanced only afterwards.
        tts.speak(textChunks[chunkIndex], TextToSpeech.QUEUE_ADD, null, "chunk$chunkIndex")
        chunkIndex++
    }

    fun stopTts() {
        // The flag is cleared even when no engine exists.
        mContVModel.isPlayingTts = false
        mContVModel.tts?.stop()
    }

    /** Asks the backend for a share link of this document and shares it. */
    fun requestShareLink(sourceType: Int, linkType: Int) {
        ProgressDialogHelper.show(this)
        val builder = CommonParams.Builder()
        builder.add(userCacheManager?.getUserId(), "token")
        builder.add("<API_KEY>", "apiKey")
        builder.add(mContVModel.conId, "Id")
        // linkType is sent under both "type" and "linkType".
        builder.add(linkType, "type")
        builder.add(linkType, "linkType")
        val params = CommonParams(builder)
        // The call is asynchronous. DeepLinkResolver receives the source type, link type and the
        // text of the parameters.
        RestClient.getApiService().createWebUrl(params.map)
            .enqueue(DeepLinkResolver(this, sourceType, linkType, params.toString()))
    }

    fun shareContent(kind: Int, link: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // The message is the title, a line break and the link; a missing title leaves the message
        // starting with the line break.
        intent.putExtra(Intent.EXTRA_TEXT, (mContVModel.contentDetails.value?.title ?: "") + "\n" + link)
        startActivity(Intent.createChooser(intent, null))
    }

    fun goToPaymentScreen(source: String) {
        CommonUtil.trackSource(this, source)
        val intent = Intent(this, PaymentBaseActivity::class.java)
        // bundleId and courseId come from the intent extras read in onCreate, with bundleId 0 when
        // absent.
        intent.putExtra("bundleId", mContVModel.currentBundleId)
        intent.putExtra("courseId", mContVModel.baseCourseID)
        startActivity(intent)
    }

    /**
     * Source type 1 and link type 50 go to requestShareLink.
     */
    fun showInviteFriendsDialog() = requestShareLink(1, 50)

    fun showUnlockDialog(kind: Int, title: String) {
        // The snackbar is kept in the field. Its Upgrade action opens the payment screen with the
        // title as the tracked source.
        Snackbar.make(binding.root, title, Snackbar.LENGTH_LONG)
            .setAction(R.string.upgrade) { goToPaymentScreen(title) }
            .also { snackbar = it }
            .show()
    }

    fun showTextFormatDialog() {
        // Switches 1 to 2 and 2 to 1; any other value becomes 1.
        backgroundColor = if (backgroundColor == 1) 2 else 1
        setupWebView()
    }

    fun showSubscribedDownloadDialog() {
        // The save runs in lifecycleScope while the completion message shows at once, without
        // waiting for it.
        lifecycleScope.launch { saveContentForOffline() }
        alertDialog = AlertDialog.Builder(this).setMessage(R.string.download_completed).setPositiveButton(R.string.okay, null).create()
        alertDialog.setOnDismissListener(DocDismissListener(this, 0))
        alertDialog.show()
    }

    fun showUnsubscribedDownloadDialog() = goToPaymentScreen("Content Download Button")

    fun showRatingLayout() {
        docBinding?.root?.visibility = View.VISIBLE
    }

    private val ratingSheet = Runnable { showFeedbackSheet() }

    /** The rating sheet shows after the document's endScreenTime (seconds) on the page. */
    fun showFeedbackCountDown(content: ContentDetails?) {
        // An endScreenTime of 0 or less schedules no sheet. For example, 30 seconds posts the
        // sheet after 30000 ms.
        if (content != null && content.endScreenTime > 0) {
            // The earlier post is removed first, so details that arrive again do not open two
            // sheets.
            binding.root.removeCallbacks(ratingSheet)
            binding.root.postDelayed(ratingSheet, content.endScreenTime * 1000L)
        }
    }

    /** Poor or Average asks her comment, which Submit sends with the rating; Excellent sends 5 at once. */
    fun showFeedbackSheet() {
        // The delayed post can fire after the activity has begun finishing, and no sheet may show
        // then.
        if (isFinishing || isDestroyed) return
        // The sheet goes in a holder that both listeners receive, so they reach the same dialog
        // through its element.
        val sheet = Ref.ObjectRef<BottomSheetDialog>()
        sheet.element = BottomSheetDialog(this)
        val form = PdfFeedbackBinding.inflateFeedbackForm(layoutInflater)
        form.ratingGroup.setOnCheckedChangeListener(RatingRadioListener(this, form, sheet, 1))
        form.submitButton.setOnClickListener(FeedbackClickListener(sheet, form, this, 1))
        sheet.element.setContentView(form.rootView)
        sheet.element.show()
    }

    /** Asks what is wrong with the document (or the app) and sends the problem report she types. */
    fun showReportDetailsBottomSheet(isDetail: Boolean, problem: String) {
        val form = YouFoundProblemBinding.inflate(layoutInflater)
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(form.root)
        // The problem "App" gets the app text; any other problem gets the correction text followed
        // by a space and the problem's name.
        form.tvHelpUsCorrect.text = if (problem == "App") getString(R.string.please_help_us_to_improve_app)
            else getString(R.string.please_help_us_correct_this_) + " " + problem
        form.tvCancel.setOnClickListener { sheet.dismiss() }
        form.tvReport.setOnClickListener {
            val message = form.etProblemMessage.text.toString().trim()
            // A message that is empty after trimming only shows a toast and leaves the sheet open.
            if (message.isEmpty()) {
                Toast.makeText(this, R.string.please_share_your_feedback, Toast.LENGTH_SHORT).show()
            } else {
                sheet.dismiss()
                sendProblemReport(problem, message)
            }
        }
        if (!isFinishing && !isDestroyed) sheet.show()
    }

    private fun sendProblemReport(problem: String, message: String) {
        // The typed message is sent prefixed with "Problem Reported: ", next to the problem's name
        // and the content id.
        val params = CommonParams.Builder()
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(userCacheManager?.getUserId(), "token")
            .putParam(mContVModel.conId, "conId")
            .putParam(problem, "problem")
            .putParam("Problem Reported: $message", "message")
            .build()
        RestClient.getApiService().sendFeedback(params.map)
            .enqueue(object : ResponseResolver<ApiResponse?>(this, "SendFeedback", params.toString()) {
                // A success shows a thank-you toast; onError does nothing, so a failed report
                // stays silent.
                override fun success(response: ApiResponse?) {
                    Toast.makeText(this@DocViewerActivity, R.string.thank_you_for_valuable_feedback, Toast.LENGTH_SHORT).show()
                }

                override fun onError(error: APIError) {}
            })
    }

    /** Sends the rating of this document with the comment typed in [comment]. */
    fun apiCallForRating(comment: EditText, tag: String, close: Boolean) {
        // The rating value comes from the view model's contentRating; only the comment is taken
        // from the arguments.
        val params = CommonParams.Builder()
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(userCacheManager?.getUserId(), "token")
            .putParam(mContVModel.conId, "conId")
            .putParam(mContVModel.contentRating, "rating")
            .putParam(comment.text.toString().trim(), "comment")
            .build()
        RestClient.getApiService().updateContentRating(params.map)
            .enqueue(object : ResponseResolver<Int?>(this, "UpdateContentRating", params.toString()) {
                override fun success(response: Int?) {
                    // With close true, the screen finishes only after the server replies with
                    // success; an error leaves it open.
                    if (close) finish()
                }

                override fun onError(error: APIError) {}
            })
    }

    /**
     * A document is a pdf when its contentType is "p" in either case or its url ends in ".pdf" in
     * either case, such as "notes.PDF". A null url counts as "".
     */
    private fun isPdf(content: ContentDetails) =
        content.contentType.equals("p", true) || (content.url ?: "").endsWith(".pdf", true)

    companion object {
        const val PERMISSION_REQUEST_CODE = 101

        /** The Google viewer page that renders the document at [url]. */
        @JvmStatic
        fun buildGoogleViewerUrl(url: String): String =
            "https://drive.google.com/viewerng/viewer?embedded=true&url=" + URLEncoder.encode(url, "UTF-8")
    }

    /** Holds the deep link that the content's share message carries. */
    class ShareHelper {
        var deepLink: String? = null
    }

    /**
     * One ShareHelper per activity, so a deep link set on it lasts as long as this screen.
     */
    val shareHelper = ShareHelper()
}

/** The details of the document the viewer shows, or null before they arrive. */
fun getContentDetails(activity: DocViewerActivity): ContentDetails? = activity.mContVModel.contentDetails.value
