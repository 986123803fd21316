/*
 * Builds and recycles the pages of a ViewPager that shows one quiz question per page, and later
 * grades or reveals answers on pages that are already built. instantiateItem inflates an
 * ItemQuizBinding and renders the question, solution and option HTML. It then restores a saved
 * answer and, in practice mode, grades it at once, writing status and marks back onto the
 * QuizItem. Live pages are kept in viewsByPosition, so revealAnswer, startCountDown and
 * updateDataOnVisibility can reach them after they are built. Because getItemPosition returns
 * POSITION_NONE, refresh and setQuestions rebuild every page.
 */
package com.valmerix.testModule.adapters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter

import com.valmerix.Course.ActionClickListener3
import com.valmerix.Course.AppEventsInitTask
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.CourseDialogClickListener
import com.valmerix.Course.DismissDialogListener
import com.valmerix.Course.MultiActionClickListener2
import com.valmerix.R
import com.valmerix.activity.ActionClickListener2
import com.valmerix.activity.ClickDispatchListener
import com.valmerix.activity.ClickDispatcher
import com.valmerix.activity.DispatchClickListener
import com.valmerix.adapter.TapActionListener
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.ItemQuizBinding
import com.valmerix.databinding.ReportQuizQuestionBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.payment.ui.DeferredAction
import com.valmerix.util.CommonUtil
import com.valmerix.util.HtmlImageGetter
import com.valmerix.util.UserCacheManager
import com.valmerix.util.WebViewPool
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Arrays
import java.util.Locale

/**
 * The boolean parameters fix each page's mode for the adapter's whole life. isPractice grades
 * restored answers on build and shows the practice buttons. isReview tints the header and skips
 * the toasts. hideMarks hides marks and discussion and keeps the submit button hidden.
 * showSubmitIcon shows the report link in tests. suppressCorrectToast silences the plain Correct!
 * toast. questions may be null; getCount then reports 0 and no page is built.
 */
class QuestionPagerAdapter(
    val suppressCorrectToast: Boolean,
    @JvmField val activity: Activity,
    var questions: ArrayList<QuizItem>?,
    val isPractice: Boolean,
    val testTitle: String?,
    val hideMarks: Boolean,
    val testViewModel: QuizItemViewModel,
    val isReview: Boolean,
    val showSubmitIcon: Boolean,
    val callback: ItemClickListener?,
    vararg args: String
) : PagerAdapter() {

    /**
     * Joins the trailing string arguments into one bracketed text: args "x" and "y" give "[x, y]",
     * and no args give "[]".
     */
    val extraArgs: String = Arrays.toString(args)
    /**
     * The six typefaces are loaded once from the app's font assets in init. getTypefaceFor and
     * getAlternateTypeface choose a Roboto face for text containing <sub> and a Lato face
     * otherwise. The Black faces mark option labels and subscripted questions.
     */
    val latoBoldTypeface: Typeface
    val latoRegularTypeface: Typeface
    val robotoBlackTypeface: Typeface
    val robotoRegularTypeface: Typeface
    val robotoBoldTypeface: Typeface
    val latoBlackTypeface: Typeface
    /**
     * Resolved once in init from R.color.green and R.color.red. greenColor paints correct options
     * and redColor paints a wrong pick during practice grading.
     */
    val greenColor: Int
    val redColor: Int

    val userCacheManager = UserCacheManager(activity)
    /**
     * Created in init and also exposed as firebaseAnalytics. instantiateItem logs the
     * submit-button view event through it.
     */
    val analytics: FirebaseAnalytics
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * adapter. Every delayed label restore, reveal follow-up and toast task in this file goes
     * through this one handler.
     */
    val handler = Handler()
    /**
     * Once-only flags for the encouragement toasts. showStreakToast sets each flag to its own
     * fixed value: startShown 1, gettingBetterShown 2, impressiveShown 3, okayShown 4, fireShown
     * 5, geniusShown 6, perfectionShown 7, masterShown 8, hatTrickShown 1, fiveInRowShown 2,
     * streakShown 3. It skips a message while its flag holds that value, so each message appears
     * at most once per adapter unless other code resets the flag.
     */
    var startShown: Int = 0
    var geniusShown: Int = 0
    var perfectionShown: Int = 0
    var gettingBetterShown: Int = 0
    var impressiveShown: Int = 0
    var masterShown: Int = 0
    var okayShown: Int = 0
    var fireShown: Int = 0
    var hatTrickShown: Int = 0
    var fiveInRowShown: Int = 0
    var streakShown: Int = 0
    /**
     * Set to the current wall-clock time by updateDataOnVisibility whenever a page comes on
     * screen, marking when time on that question began.
     */
    var timerStartMillis: Long = 0
    /**
     * Read by showStreakToast to choose the 3, 5, 8 and above-8 streak messages.
     * resetStreakOnRevealed sets it back to 0.
     */
    var streakCount: Int = 0
    /**
     * At most one countdown is tracked. startCountDown cancels the previous one before starting a
     * new one, and updateDataOnVisibility cancels it when the visible page has no timer.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds the QuizScrollRunnable made for the most recently built single-choice page. Each such
     * instantiateItem call replaces it, whichever page is on screen.
     */
    var pendingTextWatcher: QuizScrollRunnable? = null
    var lastAnswerText: String? = null
    /**
     * 1500 in practice mode and 0 otherwise; fixed when the adapter is constructed.
     */
    val toastDelayMillis: Int = if (isPractice) 1500 else 0
    /**
     * Number of earlier 20-question sets. instantiateItem adds 20 per set to each page's question
     * number, and setQuestions replaces the value.
     */
    var questionOffset: Int = 0
    /**
     * Set to "0" by startCountDown when the page is given no timer value.
     */
    @JvmField var timerText: String? = null
    /**
     * Live page roots keyed by adapter position. instantiateItem adds each page, and destroyItem
     * removes it only if the stored view is the one being destroyed. Methods that update a page
     * after it was built look it up here and do nothing when it is gone.
     */
    val viewsByPosition = SparseArray<View>()
    @JvmField
    var listener: QuestionActionListener? = null
    /**
     * Read only while a page is built. true shows btnCalculator with its click listener; false
     * hides it. A change affects only pages built afterwards, for example after refresh.
     */
    var showNotes: Boolean = false
    /**
     * Read only while a page is built. true shows tvReferenceData with its ClickDispatcher; false
     * hides it. Already-built pages keep their state until they are rebuilt.
     */
    var showBookmark: Boolean = false
    @JvmField
    var isReviewMode: Boolean = false
    val isFinished = false

    /**
     * Callbacks to the screen hosting the pager. The five abstract methods must be implemented,
     * while the defaulted ones below are optional.
     */
    interface QuestionActionListener {
        fun onPageChanged(position: Int)
        fun onPreviousClicked()
        /**
         * Called by instantiateItem just before it grades a restored practice answer, and by
         * revealAnswer before it highlights the right options.
         */
        fun onReset()
        fun onTimerToggled(show: Boolean)
        fun onFinished()

        // Finer-grained events of the same pager (DynamicTestPagerListener); no-ops unless a
        // listener wants them.
        fun onPageSettled() {}
        fun onPreviousRequested() {}
        fun onNextRequested(position: Int) {}
        fun onAnswerChanged(performClick: Boolean) {}
        fun onAutoAdvanceRequested() {}
        /**
         * Reached through the default submitListener.
         */
        fun onSubmitRequested() {}
        fun onStatusChanged() {}
        fun onRestartHint() {}
    }

    /**
     * Runs after the property initialisers, so userCacheManager, handler and extraArgs already
     * exist. createFromAsset reads font files on the constructing thread and throws if a font file
     * is missing.
     */
    init {
        this.latoBoldTypeface = Typeface.createFromAsset(activity.assets, "fonts/lato_bold.ttf")
        this.latoRegularTypeface = Typeface.createFromAsset(activity.assets, "fonts/lato_regular.ttf")
        this.robotoBlackTypeface = Typeface.createFromAsset(activity.assets, "fonts/roboto_black.ttf")
        this.robotoRegularTypeface = Typeface.createFromAsset(activity.assets, "fonts/roboto_regular.ttf")
        this.robotoBoldTypeface = Typeface.createFromAsset(activity.assets, "fonts/roboto_bold.ttf")
        this.latoBlackTypeface = Typeface.createFromAsset(activity.assets, "fonts/lato_black.ttf")
        this.greenColor = ContextCompat.getColor(activity, R.color.green)
        this.redColor = ContextCompat.getColor(activity, R.color.red)
        this.analytics = FirebaseAnalytics.getInstance(activity)
    }

    /**
     * Called by the ViewPager with the object instantiateItem returned, which is the page's root
     * view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        // Applies only when the root itself is a WebView. The page is blanked, its history and
        // cache cleared and the view destroyed, after which it must not be reused.
        if (view is WebView) {
            view.loadUrl("about:blank")
            view.clearHistory()
            view.clearCache(true)
            view.removeAllViews()
            view.destroy()
        }

        view.clearAnimation()
        // clearPendingCredentialRequest exists only from VANILLA_ICE_CREAM onward, so older
        // devices skip the call instead of failing on a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.clearPendingCredentialRequest()
        }

        // instantiateItem stored its TrimTextWatcher as a tag under R.id.etAnswer. Removing it
        // here stops that watcher, which holds the binding and the QuizItem, from reacting to
        // later text changes. The safe cast yields null when no watcher was stored, and then
        // nothing is removed.
        val etAnswer = view.findViewById<EditText>(R.id.etAnswer)
        val answerWatcher = etAnswer?.getTag(R.id.etAnswer) as? TextWatcher
        if (etAnswer != null && answerWatcher != null) etAnswer.removeTextChangedListener(answerWatcher)

        // The identity check stops a newer page, already registered for the same position, from
        // being dropped.
        if (viewsByPosition[position] === view) viewsByPosition.remove(position)
        container.removeView(view)
    }

    /**
     * A null question list counts as 0 pages, so the pager never calls instantiateItem and its
     * questions!! is not reached.
     */
    override fun getCount(): Int {
        return questions?.size ?: 0
    }

    /**
     * POSITION_NONE makes the ViewPager treat every existing page as gone on notifyDataSetChanged,
     * destroying and rebuilding it. refresh and setQuestions rely on this to redraw pages with new
     * data.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Builds one question page in fixed stages. First come layout and visibility by mode and
     * question type, then HTML rendering of question, solution and options, then listener wiring.
     * After that it restores a saved answer (grading it in practice), sets button visibility, and
     * finally adds and registers the root. The root view is returned as the page key that
     * isViewFromObject matches. Later stages overwrite earlier ones on the same views, so the
     * order of the blocks matters.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent. The root joins the container only at the end, after all
        // binding is done.
        val binding = ItemQuizBinding.inflate(activity.layoutInflater)

        // The default option background. It is passed to every option click listener and to the
        // check button's listener, and it is used to reset unpicked rows during grading.
        val blue_bg_selector = R.drawable.blue_bg_selector
        WebViewPool.prepareWebView(activity)

        // The list must be non-null here; getCount returning 0 for a null list keeps the pager
        // from calling in.
        val quItem = questions!![position]
        // Review pages show the reattempt icon and tint the header area, spacer and
        // multiple-choice message. Other pages use the white screen background for the same three
        // views.
        if (isReview) {
            binding.ivReattempt.visibility = View.VISIBLE
            binding.flQuesInfo.setBackgroundColor(Color.parseColor("#FFF5D2"))
            binding.space.setBackgroundColor(Color.parseColor("#FFF5D2"))
            binding.tvMultipleMsg.setBackgroundColor(Color.parseColor("#FFF5D2"))
        } else {
            binding.ivReattempt.visibility = View.GONE
            binding.flQuesInfo.setBackgroundResource(R.color.screen_bg_white)
            binding.space.setBackgroundResource(R.color.screen_bg_white)
            binding.tvMultipleMsg.setBackgroundResource(R.color.screen_bg_white)
        }

        val tvMultipleMsg = binding.tvMultipleMsg
        val tvMakersIncorrect = binding.tvMarksForIncorrect
        // Only hides these views. Nothing here shows them again, so when hideMarks is false the
        // layout's default visibility applies.
        if (hideMarks) {
            binding.tvDiscuss.visibility = View.GONE
            binding.tvMarksForCorrect.visibility = View.GONE
            tvMakersIncorrect.visibility = View.GONE
        }

        val onClickListener = QuizAdapterClickListener(this, position)
        binding.tvReportQues.setOnClickListener(onClickListener)

        // Marks are shown with a sign: marks 4 and negative 1 read "+4" and "-1". The values are
        // formatted as text, so decimals appear as stored.
        binding.tvMarksForCorrect.text = String.format("+%s", quItem.marks)
        tvMakersIncorrect.text = String.format("-%s", quItem.negative)

        binding.tvMarksForCorrect.setOnClickListener(CourseDialogClickListener(7, binding, quItem))
        tvMakersIncorrect.setOnClickListener(CourseClickListener(11, binding, quItem))
        if (showNotes) {
            binding.btnCalculator.visibility = View.VISIBLE
            binding.btnCalculator.setOnClickListener(ActionClickListener3(this, 14))
        } else {
            binding.btnCalculator.visibility = View.GONE
        }

        if (showBookmark) {
            binding.tvReferenceData.visibility = View.VISIBLE
            binding.tvReferenceData.setOnClickListener(ClickDispatcher(this, 7))
        } else {
            binding.tvReferenceData.visibility = View.GONE
        }

        // Type 1 is treated as single choice (isSingleChoice). Type 2 shows the options plus
        // tvMultipleMsg and hides the spacer. Types 3 to 5 hide the options and take typed input
        // in etAnswer. Any other type keeps the layout's default visibility for these views.
        val queType = quItem.questionType
        if (queType == 2) {
            binding.space.visibility = View.GONE
        } else {
            binding.space.visibility = View.VISIBLE
        }

        val isSingleChoice = queType == 1
        if (isSingleChoice) pendingTextWatcher = QuizScrollRunnable(this, position)

        // In tests the report link appears when showSubmitIcon is set. Practice pages show it only
        // when hideMarks is set and the page is graded or revealed.
        if (!isPractice && showSubmitIcon) {
            binding.tvReportQues.visibility = View.VISIBLE
        }

        when (queType) {
            1 -> {
                tvMultipleMsg.visibility = View.GONE
                binding.llOptionLayout.visibility = View.VISIBLE
                binding.etAnswer.visibility = View.GONE
            }

            2 -> {
                tvMultipleMsg.visibility = View.VISIBLE
                binding.llOptionLayout.visibility = View.VISIBLE
                binding.etAnswer.visibility = View.GONE
            }

            3 -> {
                tvMultipleMsg.visibility = View.GONE
                binding.llOptionLayout.visibility = View.GONE
                binding.etAnswer.visibility = View.VISIBLE
                binding.etAnswer.inputType = InputType.TYPE_CLASS_TEXT
            }

            // Type 4 uses a DigitsKeyListener that accepts a sign and a decimal point. Type 5
            // instead accepts exactly the characters 0 to 9, '.', ',' and '-'.
            4 -> {
                tvMultipleMsg.visibility = View.GONE
                binding.llOptionLayout.visibility = View.GONE
                binding.etAnswer.visibility = View.VISIBLE
                binding.etAnswer.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                binding.etAnswer.keyListener = DigitsKeyListener.getInstance(true, true)
            }

            5 -> {
                tvMultipleMsg.visibility = View.GONE
                binding.llOptionLayout.visibility = View.GONE
                binding.etAnswer.visibility = View.VISIBLE
                binding.etAnswer.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                binding.etAnswer.keyListener = DigitsKeyListener.getInstance("0123456789.,-")
            }
        }

        // Numbers continue across sets of 20: offset 2 and position 4 give "Question 45".
        binding.tvQuestionNo.text = "Question ${(20 * questionOffset) + position + 1}"

        // Only the string "1", in any case, counts as marked. Null, empty or any other value shows
        // the unmarked text in blue with no icon.
        if (!TextUtils.isEmpty(quItem.markedForReview)
            && quItem.markedForReview.equals("1", ignoreCase = true)
        ) {
            binding.btnMark.setText(R.string.marked)
            binding.btnMark.setTextColor(ContextCompat.getColor(activity, R.color.orange_new))
            binding.btnMark.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_mark_question,
                0,
                0,
                0
            )
        } else {
            binding.btnMark.setText(R.string.mark_for_review)
            binding.btnMark.setTextColor(ContextCompat.getColor(activity, R.color.text_Blue))
            binding.btnMark.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        val queHtml: String
        // Every <img tag gets a style that caps it at the view width over a white backdrop before
        // parsing. The question view is shown and the web view hidden whatever the content.
        if (!TextUtils.isEmpty(quItem.ques)) {
            queHtml = quItem.ques.replace("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ")
                .replace("\"", "\"")
            binding.tvQuestion.setOnTouchListener(TapActionListener(1, this, quItem))
            // A plain contains check, so only a lower-case <sub> switches the question to Roboto
            // Black.
            if (queHtml.contains("<sub>")) binding.tvQuestion.typeface = robotoBlackTypeface
            binding.tvQuestion.visibility = View.VISIBLE
            binding.wvQuestion.visibility = View.GONE
            // Questions with images are parsed by HtmlImageGetter, which loads the images into
            // tvQuestion. Text-only questions are parsed with CSS colours and trimmed of leading
            // and trailing whitespace before display.
            if (queHtml.contains("<img", true)) {
                binding.tvQuestion.text =
                    HtmlCompat.fromHtml(queHtml, HtmlCompat.FROM_HTML_MODE_LEGACY,
                        HtmlImageGetter(binding.tvQuestion, activity, 1), null
                    )
                binding.tvQuestion.text.toString()
            } else {
                val queSpanned = HtmlCompat.fromHtml(
                    queHtml, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                )
                val trimmedQuestion = queSpanned.trim()
                binding.tvQuestion.text = trimmedQuestion
                trimmedQuestion.toString()
            }
            // The layout listener and the See more handler are attached only when the question has
            // text.
            binding.tvQuestion.viewTreeObserver.addOnGlobalLayoutListener(
                LineCountLayoutListener(binding)
            )
            binding.tvSeeMore.setOnClickListener(ClickDispatchListener(binding, 11))
        }

        // Solution HTML gets width-capped images, indented lists and 18px list items. With images
        // it is parsed by HtmlImageGetter. Without images, font padding and extra line spacing are
        // turned off and the parsed text is trimmed. An empty solution leaves the solution views
        // at their layout defaults.
        if (!TextUtils.isEmpty(quItem.sol)) {
            var sol = quItem.sol.replace("<img ", "<img style=\"max-width: 100%\" ")
                .replace("\"", "\"")
            sol = sol.replace("<ul>", "<ul style='margin-left:20px;'>")
                .replace("<li>", "<li style='font-size:18px;'>")
            if (sol.contains("<img", true)) {
                binding.tvQuizSolution.text =
                    HtmlCompat.fromHtml(sol, HtmlCompat.FROM_HTML_MODE_LEGACY,
                        HtmlImageGetter(binding.tvQuizSolution, activity, 1),
                        null
                    )
            } else {
                val solSpanned = HtmlCompat.fromHtml(sol,
                    HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
                binding.tvQuizSolution.includeFontPadding = false
                binding.tvQuizSolution.setLineSpacing(0f, 1f)
                binding.tvQuizSolution.text = solSpanned.trim()
            }
            binding.wvSolution.visibility = View.GONE
            binding.tvQuizSolution.visibility = View.VISIBLE
        }

        Integer.toHexString(
            ContextCompat.getColor(activity, R.color.pure_black) and 0x00ffffff
        )

        if (!TextUtils.isEmpty(quItem.a)) {
            binding.wvOptionA.visibility = View.GONE
            val optionAHtml: String = quItem.a.replace("\n", "")
                .replace("""</*p.*?>""".toRegex(), "")
                .replace("""</*br.*?>""".toRegex(), "")
                .replace("<sub>", "<sub><small><small>")
                .replace("</sub>", "</small></small></sub>")
                .replace("<sup>", "<sup><small><small>")
                .replace("</sup>", "</small></small></sup>")
            if (optionAHtml.contains("<sub>")) binding.tvOptionA.typeface = robotoRegularTypeface
            binding.tvOptionA.visibility = View.VISIBLE
            binding.tvOptionA.text =
                HtmlCompat.fromHtml(optionAHtml, HtmlCompat.FROM_HTML_MODE_LEGACY,
                    HtmlImageGetter(binding.tvOptionA, activity, 0), null
                )
        }
        if (!TextUtils.isEmpty(quItem.b)) {
            binding.tvOptionB.visibility = View.VISIBLE
            binding.wvOptionB.visibility = View.GONE

            val optionBHtml: String = quItem.b.replace("\n", "")
                .replace("""</*p.*?>""".toRegex(), "")
                .replace("""</*br.*?>""".toRegex(), "")
                .replace("<sub>", "<sub><small><small>")
                .replace("</sub>", "</small></small></sub>")
                .replace("<sup>", "<sup><small><small>")
                .replace("</sup>", "</small></small></sup>")
            if (optionBHtml.contains("<sub>")) binding.tvOptionB.typeface = robotoRegularTypeface
            binding.tvOptionB.text =
                HtmlCompat.fromHtml(optionBHtml, HtmlCompat.FROM_HTML_MODE_LEGACY,
                    HtmlImageGetter(binding.tvOptionB, activity, 0), null
                )
        }

        // An empty C, D or E hides its whole row, so no label or tap target remains for that
        // letter.
        if (!TextUtils.isEmpty(quItem.c)) {
            binding.tvOptionC.visibility = View.VISIBLE
            binding.wvOptionC?.visibility = View.GONE
            val optionCHtml: String = quItem.c.replace("\n", "")
                .replace("""</*p.*?>""".toRegex(), "")
                .replace("""</*br.*?>""".toRegex(), "")
                .replace("<sub>", "<sub><small><small>")
                .replace("</sub>", "</small></small></sub>")
                .replace("<sup>", "<sup><small><small>")
                .replace("</sup>", "</small></small></sup>")
            if (optionCHtml.contains("<sub>")) binding.tvOptionC.typeface = robotoRegularTypeface
            binding.tvOptionC.text =
                HtmlCompat.fromHtml(optionCHtml, HtmlCompat.FROM_HTML_MODE_LEGACY,
                    HtmlImageGetter(binding.tvOptionC, activity, 0), null
                )
        } else
            binding.llOptionCLayout.visibility = View.GONE

        if (!TextUtils.isEmpty(quItem.d)) {
            binding.tvOptionD.visibility = View.VISIBLE
            binding.wvOptionD?.visibility = View.GONE

            val optionDHtml: String = quItem.d.replace("\n", "")
                .replace("""</*p.*?>""".toRegex(), "")
                .replace("""</*br.*?>""".toRegex(), "")
                .replace("<sub>", "<sub><small><small>")
                .replace("</sub>", "</small></small></sub>")
                .replace("<sup>", "<sup><small><small>")
                .replace("</sup>", "</small></small></sup>")
            if (optionDHtml.contains("<sub>")) binding.tvOptionD.typeface = robotoRegularTypeface
            binding.tvOptionD.text =
                HtmlCompat.fromHtml(optionDHtml, HtmlCompat.FROM_HTML_MODE_LEGACY,
                    HtmlImageGetter(binding.tvOptionD, activity, 0), null
                )
        } else {
            binding.llOptionDLayout.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(quItem.e)) {
            binding.tvOptionE.visibility = View.VISIBLE
            binding.wvOptionE?.visibility = View.GONE
            val optionEHtml: String = quItem.e.replace("\n", "")
                .replace("""</*p.*?>""".toRegex(), "")
                .replace("""</*br.*?>""".toRegex(), "")
                .replace("<sub>", "<sub><small><small>")
                .replace("</sub>", "</small></small></sub>")
                .replace("<sup>", "<sup><small><small>")
                .replace("</sup>", "</small></small></sup>")
            if (optionEHtml.contains("<sub>")) binding.tvOptionE.typeface = robotoRegularTypeface
            binding.tvOptionE.text =
                HtmlCompat.fromHtml(optionEHtml, HtmlCompat.FROM_HTML_MODE_LEGACY,
                    HtmlImageGetter(binding.tvOptionE, activity, 0), null
                )
        } else {
            binding.llOptionELayout.visibility = View.GONE
        }

        // Each row gets its own listener carrying the single-choice flag, the item, the binding,
        // the default background and the position. Practice grading further down may clear these
        // again.
        binding.llOptionALayout.setOnClickListener(QuizOptionAClickListener(isSingleChoice, quItem, binding, this, blue_bg_selector, position))
        binding.llOptionBLayout.setOnClickListener(QuizOptionBClickListener(isSingleChoice, quItem, binding, this, blue_bg_selector, position))
        binding.llOptionCLayout.setOnClickListener(QuizOptionCClickListener(isSingleChoice, quItem, binding, this, blue_bg_selector, position))
        binding.llOptionDLayout.setOnClickListener(OptionDClickListener(isSingleChoice, quItem, binding, this, blue_bg_selector, position))
        binding.llOptionELayout.setOnClickListener(OptionEClickListener(isSingleChoice, quItem, binding, this, blue_bg_selector, position))

        // One watcher per page, stored as a tag under R.id.etAnswer so that destroyItem can detach
        // exactly this instance.
        val answerWatcher = TrimTextWatcher(quItem, binding, this)
        binding.etAnswer.addTextChangedListener(answerWatcher)
        binding.etAnswer.setTag(R.id.etAnswer, answerWatcher)

        // The cast needs tvMarksForIncorrect's layout params to be RelativeLayout.LayoutParams,
        // which holds only under a RelativeLayout parent; otherwise it throws ClassCastException.
        // Review mode repeats the same pinning below.
        if (isPractice) {
            binding.ivMarkForReview.visibility = View.GONE
            var layoutParams = tvMakersIncorrect.layoutParams
            layoutParams = layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            tvMakersIncorrect.layoutParams = layoutParams
        }

        if (isReviewMode) {
            binding.ivMarkForReview.visibility = View.GONE
            var layoutParams = tvMakersIncorrect.layoutParams
            layoutParams = layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            tvMakersIncorrect.layoutParams = layoutParams
        }

        binding.ivMarkForReview.setOnClickListener(ActionClickListener2(this, binding, quItem, 2))
        binding.tvDiscuss.setOnClickListener(MultiActionClickListener2(14, this, quItem))

        binding.btnCheck.setOnClickListener(
            AnswerClickListener(quItem, this, binding, blue_bg_selector)
        )

        // Restores a saved answer. Every option letter found in selected, in either case, gets its
        // row selected and its text and label made bold: "ac" selects A and C. The null checks
        // skip letters whose option has no value.
        if (!TextUtils.isEmpty(quItem.selected)) {
            val selectedOptionText = quItem.selected
            if ((selectedOptionText.contains("A") || selectedOptionText.contains("a")) && quItem.a != null) {
                binding.tvOptionA.typeface = getTypefaceFor(quItem.a)
                binding.tvOptionALabel.typeface = latoBlackTypeface
                binding.tvOptionALabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                binding.llOptionALayout.isSelected = true
            }
            if ((selectedOptionText.contains("B") || selectedOptionText.contains("b")) && quItem.b != null) {
                binding.tvOptionB.typeface = getTypefaceFor(quItem.b)
                binding.tvOptionBLabel.typeface = latoBlackTypeface
                binding.tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                binding.llOptionBLayout.isSelected = true
            }
            if ((selectedOptionText.contains("C") || selectedOptionText.contains("c")) && quItem.c != null) {
                binding.tvOptionC.typeface = getTypefaceFor(quItem.c)
                binding.tvOptionCLabel.typeface = latoBlackTypeface
                binding.tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                binding.llOptionCLayout.isSelected = true
            }
            if ((selectedOptionText.contains("D") || selectedOptionText.contains("d")) && quItem.d != null) {
                binding.tvOptionD.typeface = getTypefaceFor(quItem.d)
                binding.tvOptionDLabel.typeface = latoBlackTypeface
                binding.tvOptionDLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                binding.llOptionDLayout.isSelected = true
            }
            if ((selectedOptionText.contains("E") || selectedOptionText.contains("e")) && quItem.e != null) {
                binding.tvOptionE.typeface = getTypefaceFor(quItem.e)
                binding.tvOptionELabel.typeface = latoBlackTypeface
                binding.tvOptionELabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                binding.llOptionELayout.isSelected = true
            }
            // For typed question types (3 and above), the saved text goes back into etAnswer with
            // the cursor at its end. Blank text leaves the box empty.
            if (selectedOptionText.trim { it <= ' ' }.isNotEmpty() && queType >= 3) {
                binding.etAnswer.setText(selectedOptionText)
                binding.etAnswer.setSelection(selectedOptionText.length)
            }

            // Practice mode grades the restored answer immediately. The check button gives way to
            // the practice buttons, pages that are not single choice show the answer area, and the
            // listener's onReset fires before any view is recoloured.
            if (isPractice) {
                val selAns = quItem.selected
                binding.btnCheck.visibility = View.GONE
                binding.llPracticeButtonLayout.visibility = View.VISIBLE
                binding.llOneTimeButtonLayout.visibility = View.GONE
                val type = quItem.questionType
                if (type != 1) binding.llAnswer.visibility = View.VISIBLE
                listener?.onReset()
                // Starts green. A type branch may switch it to red for a wrong answer before
                // painting the picked rows.
                var correctColor = greenColor
                when (type) {
                    1 -> {
                        val statusRes: Int
                        val borderRes: Int
                        val isWrong: Boolean
                        // An exact match, ignoring case, decides the verdict. Status becomes 5
                        // when right or 55 when wrong, but only if it is neither yet, so the first
                        // graded verdict sticks across rebuilds. marksObtained is recomputed every
                        // time: marks 4 and negative 1 give 4.0 or -1.0.
                        if (selAns.equals(quItem.answer, ignoreCase = true)) {
                            borderRes = R.drawable.green_border
                            statusRes = R.string.correct_answer_emoji
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 5
                            // In review, a correct answer removes the item from the view model's
                            // quizItemMap by its id. Outside review, a wrong answer is handed to
                            // prepareAndAddQuizItem.
                            if (isReview) {
                                testViewModel.quizItemMap.remove(quItem.getId())
                            }
                            quItem.marksObtained = quItem.marks.toDouble()
                            correctColor = greenColor
                            isWrong = false
                        } else {
                            borderRes = R.drawable.button_rounded_corner_red
                            statusRes = R.string.your_answer_emoji
                            if (!isReview) {
                                testViewModel.prepareAndAddQuizItem(quItem)
                            }
                            quItem.marksObtained = 0 - quItem.negative.toDouble()
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 55
                            correctColor = redColor
                            isWrong = true
                        }
                        // Single choice looks for the upper-case letter in selected. The picked
                        // row gets the verdict border and colour, and its status text is set. Its
                        // label is hidden and a runnable is posted for 3 s later. The other four
                        // rows are reset to the default background and deselected.
                        if (selAns.contains("A")) {
                            binding.llOptionALayout.setBackgroundResource(borderRes)
                            binding.tvOptionA.typeface = getTypefaceFor(quItem.a)
                            binding.tvOptionA.setTextColor(correctColor)
                            binding.tvOptionALabel.typeface = latoBlackTypeface
                            binding.tvOptionALabel.setTextColor(correctColor)
                            binding.llOptionALayout.isSelected = true
                            binding.tvOptionALabel.visibility = View.GONE
                            handler.postDelayed(BindItemRunnable(binding, 1), 3000)
                            binding.llOptionBLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionCLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionDLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionELayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionBLayout.isSelected = false
                            binding.llOptionCLayout.isSelected = false
                            binding.llOptionDLayout.isSelected = false
                            binding.llOptionELayout.isSelected = false
                            binding.tvOptionAStatus.setText(statusRes)
                            binding.tvOptionAStatus.visibility = View.VISIBLE
                        }
                        if (selAns.contains("B")) {
                            binding.llOptionBLayout.setBackgroundResource(borderRes)
                            binding.tvOptionB.typeface = getTypefaceFor(quItem.b)
                            binding.tvOptionB.setTextColor(correctColor)
                            binding.tvOptionBLabel.typeface = latoBlackTypeface
                            binding.tvOptionBLabel.setTextColor(correctColor)
                            binding.llOptionBLayout.isSelected = true
                            binding.tvOptionBLabel.visibility = View.GONE
                            handler.postDelayed(BindItemVisibilityRunnable(binding, 1), 3000)
                            binding.llOptionALayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionCLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionDLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionELayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionALayout.isSelected = false
                            binding.llOptionCLayout.isSelected = false
                            binding.llOptionDLayout.isSelected = false
                            binding.llOptionELayout.isSelected = false
                            binding.tvOptionBStatus.setText(statusRes)
                            binding.tvOptionBStatus.visibility = View.VISIBLE
                        }
                        if (selAns.contains("C")) {
                            binding.llOptionCLayout.setBackgroundResource(borderRes)
                            binding.tvOptionC.typeface = getTypefaceFor(quItem.c)
                            binding.tvOptionC.setTextColor(correctColor)
                            binding.tvOptionCLabel.typeface = latoBlackTypeface
                            binding.tvOptionCLabel.setTextColor(correctColor)
                            binding.llOptionCLayout.isSelected = true
                            binding.tvOptionCLabel.visibility = View.GONE
                            // The C, D and E branches bring their label back with this 3 s lambda,
                            // which captures the binding.
                            handler.postDelayed({ binding.tvOptionCLabel.visibility = View.VISIBLE }, 3000)
                            binding.llOptionALayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionBLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionDLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionELayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionALayout.isSelected = false
                            binding.llOptionBLayout.isSelected = false
                            binding.llOptionDLayout.isSelected = false
                            binding.llOptionELayout.isSelected = false
                            binding.tvOptionCStatus.setText(statusRes)
                            binding.tvOptionCStatus.visibility = View.VISIBLE
                        }
                        if (selAns.contains("D")) {
                            binding.llOptionDLayout.setBackgroundResource(borderRes)
                            binding.tvOptionD.typeface = getTypefaceFor(quItem.d)
                            binding.tvOptionD.setTextColor(correctColor)
                            binding.tvOptionDLabel.typeface = latoBlackTypeface
                            binding.tvOptionDLabel.setTextColor(correctColor)
                            binding.llOptionDLayout.isSelected = true
                            binding.tvOptionDLabel.visibility = View.GONE
                            handler.postDelayed({ binding.tvOptionDLabel.visibility = View.VISIBLE }, 3000)
                            binding.llOptionALayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionBLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionCLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionELayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionALayout.isSelected = false
                            binding.llOptionBLayout.isSelected = false
                            binding.llOptionCLayout.isSelected = false
                            binding.llOptionELayout.isSelected = false
                            binding.tvOptionDStatus.setText(statusRes)
                            binding.tvOptionDStatus.visibility = View.VISIBLE
                        }
                        if (selAns.contains("E")) {
                            binding.llOptionELayout.setBackgroundResource(borderRes)
                            binding.tvOptionE.typeface = getTypefaceFor(quItem.e)
                            binding.tvOptionE.setTextColor(correctColor)
                            binding.tvOptionELabel.typeface = latoBlackTypeface
                            binding.tvOptionELabel.setTextColor(correctColor)
                            binding.llOptionELayout.isSelected = true
                            binding.tvOptionELabel.visibility = View.GONE
                            handler.postDelayed({ binding.tvOptionELabel.visibility = View.VISIBLE }, 3000)
                            binding.llOptionALayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionBLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionCLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionDLayout.setBackgroundResource(blue_bg_selector)
                            binding.llOptionALayout.isSelected = false
                            binding.llOptionBLayout.isSelected = false
                            binding.llOptionCLayout.isSelected = false
                            binding.llOptionDLayout.isSelected = false
                            binding.tvOptionEStatus.setText(statusRes)
                            binding.tvOptionEStatus.visibility = View.VISIBLE
                        }
                        // After a wrong pick, also highlight the right option
                        if (isWrong) {
                            // This runs after the picked row was painted, so the reset of the
                            // other rows there cannot undo the green. For example, picking B when
                            // the answer is D leaves B red with your_answer_emoji and D green with
                            // correct_answer_without_emoji.
                            val correctBorder = R.drawable.green_border
                            val correctAnswer = quItem.answer
                            if (correctAnswer.contains("A") || correctAnswer.contains("a")) {
                                binding.llOptionALayout.setBackgroundResource(correctBorder)
                                binding.tvOptionA.typeface = getTypefaceFor(quItem.a)
                                binding.tvOptionA.setTextColor(greenColor)
                                binding.tvOptionALabel.typeface = latoBlackTypeface
                                binding.tvOptionALabel.setTextColor(greenColor)
                                binding.llOptionALayout.isSelected = true
                                binding.tvOptionAStatus.setText(R.string.correct_answer_without_emoji)
                                binding.tvOptionAStatus.visibility = View.VISIBLE
                            }
                            if (correctAnswer.contains("B") || correctAnswer.contains("b")) {
                                binding.llOptionBLayout.setBackgroundResource(correctBorder)
                                binding.tvOptionB.typeface = getTypefaceFor(quItem.b)
                                binding.tvOptionB.setTextColor(greenColor)
                                binding.tvOptionBLabel.typeface = latoBlackTypeface
                                binding.tvOptionBLabel.setTextColor(greenColor)
                                binding.llOptionBLayout.isSelected = true
                                binding.tvOptionBStatus.setText(R.string.correct_answer_without_emoji)
                                binding.tvOptionBStatus.visibility = View.VISIBLE
                            }
                            if (correctAnswer.contains("C") || correctAnswer.contains("c")) {
                                binding.llOptionCLayout.setBackgroundResource(correctBorder)
                                binding.tvOptionC.typeface = getTypefaceFor(quItem.c)
                                binding.tvOptionC.setTextColor(greenColor)
                                binding.tvOptionCLabel.typeface = latoBlackTypeface
                                binding.tvOptionCLabel.setTextColor(greenColor)
                                binding.llOptionCLayout.isSelected = true
                                binding.tvOptionCStatus.setText(R.string.correct_answer_without_emoji)
                                binding.tvOptionCStatus.visibility = View.VISIBLE
                            }
                            if (correctAnswer.contains("D") || correctAnswer.contains("d")) {
                                binding.llOptionDLayout.setBackgroundResource(correctBorder)
                                binding.tvOptionD.typeface = getTypefaceFor(quItem.d)
                                binding.tvOptionD.setTextColor(greenColor)
                                binding.tvOptionDLabel.typeface = latoBlackTypeface
                                binding.tvOptionDLabel.setTextColor(greenColor)
                                binding.llOptionDLayout.isSelected = true
                                binding.tvOptionDStatus.setText(R.string.correct_answer_without_emoji)
                                binding.tvOptionDStatus.visibility = View.VISIBLE
                            }
                            if (correctAnswer.contains("E") || correctAnswer.contains("e")) {
                                binding.llOptionELayout.setBackgroundResource(correctBorder)
                                binding.tvOptionE.typeface = getTypefaceFor(quItem.e)
                                binding.tvOptionE.setTextColor(greenColor)
                                binding.tvOptionELabel.typeface = latoBlackTypeface
                                binding.tvOptionELabel.setTextColor(greenColor)
                                binding.llOptionELayout.isSelected = true
                                binding.tvOptionEStatus.setText(R.string.correct_answer_without_emoji)
                                binding.tvOptionEStatus.visibility = View.VISIBLE
                            }
                        }
                        // Clearing the row listeners locks a graded single-choice page against
                        // further taps.
                        binding.llOptionALayout.setOnClickListener(null)
                        binding.llOptionBLayout.setOnClickListener(null)
                        binding.llOptionCLayout.setOnClickListener(null)
                        binding.llOptionDLayout.setOnClickListener(null)
                        binding.llOptionELayout.setOnClickListener(null)
                    }

                    // The whole selected string is compared with the answer, ignoring case, so
                    // "ac" matches "AC". Every picked row then gets the same border, colour and
                    // status text: green for a match, red otherwise. No correct-answer overlay is
                    // drawn for this type.
                    2 -> {
                        val correctStatus: Int
                        val borderRes: Int
                        if (selAns.equals(quItem.answer, ignoreCase = true)) {
                            quItem.marksObtained = quItem.marks.toDouble()
                            borderRes = R.drawable.green_border
                            correctStatus = R.string.correct_answer_emoji
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 5
                        } else {
                            quItem.marksObtained = 0 - quItem.negative.toDouble()
                            borderRes = R.drawable.button_rounded_corner_red
                            correctStatus = R.string.your_answer_emoji
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 55
                            correctColor = redColor
                        }
                        if ((selAns.contains("A") || selAns.contains("a"))) {
                            binding.llOptionALayout.setBackgroundResource(borderRes)
                            binding.tvOptionA.typeface = getTypefaceFor(quItem.a)
                            binding.tvOptionA.setTextColor(correctColor)
                            binding.tvOptionALabel.typeface = latoBlackTypeface
                            binding.tvOptionALabel.setTextColor(correctColor)
                            binding.llOptionALayout.isSelected = true
                            binding.tvOptionAStatus.setText(correctStatus)
                            binding.tvOptionAStatus.visibility = View.VISIBLE
                        }
                        if ((selAns.contains("B") || selAns.contains("b"))) {
                            binding.llOptionBLayout.setBackgroundResource(borderRes)
                            binding.tvOptionB.typeface = getTypefaceFor(quItem.b)
                            binding.tvOptionB.setTextColor(correctColor)
                            binding.tvOptionBLabel.typeface = latoBlackTypeface
                            binding.tvOptionBLabel.setTextColor(correctColor)
                            binding.llOptionBLayout.isSelected = true
                            binding.tvOptionBStatus.setText(correctStatus)
                            binding.tvOptionBStatus.visibility = View.VISIBLE
                        }
                        if ((selAns.contains("C") || selAns.contains("c"))) {
                            binding.llOptionCLayout.setBackgroundResource(borderRes)
                            binding.tvOptionC.typeface = getTypefaceFor(quItem.c)
                            binding.tvOptionC.setTextColor(correctColor)
                            binding.tvOptionCLabel.typeface = latoBlackTypeface
                            binding.tvOptionCLabel.setTextColor(correctColor)
                            binding.llOptionCLayout.isSelected = true
                            binding.tvOptionCStatus.setText(correctStatus)
                            binding.tvOptionCStatus.visibility = View.VISIBLE
                        }
                        if ((selAns.contains("D") || selAns.contains("d"))) {
                            binding.llOptionDLayout.setBackgroundResource(borderRes)
                            binding.tvOptionD.typeface = getTypefaceFor(quItem.d)
                            binding.tvOptionD.setTextColor(correctColor)
                            binding.tvOptionDLabel.typeface = latoBlackTypeface
                            binding.tvOptionDLabel.setTextColor(correctColor)
                            binding.llOptionDLayout.isSelected = true
                            binding.tvOptionDStatus.setText(correctStatus)
                            binding.tvOptionDStatus.visibility = View.VISIBLE
                        }
                        if ((selAns.contains("E") || selAns.contains("e"))) {
                            binding.llOptionELayout.setBackgroundResource(borderRes)
                            binding.tvOptionE.typeface = getTypefaceFor(quItem.e)
                            binding.tvOptionE.setTextColor(correctColor)
                            binding.tvOptionELabel.typeface = latoBlackTypeface
                            binding.tvOptionELabel.setTextColor(correctColor)
                            binding.llOptionELayout.isSelected = true
                            binding.tvOptionEStatus.setText(correctStatus)
                            binding.tvOptionEStatus.visibility = View.VISIBLE
                        }

                        binding.llOptionALayout.setOnClickListener(null)
                        binding.llOptionBLayout.setOnClickListener(null)
                        binding.llOptionCLayout.setOnClickListener(null)
                        binding.llOptionDLayout.setOnClickListener(null)
                        binding.llOptionELayout.setOnClickListener(null)
                    }

                    // Text answers are compared after trimming spaces and control characters at
                    // both ends, ignoring case: " Paris " matches "paris". The box is then
                    // disabled and made unfocusable so it cannot be edited.
                    3 -> {
                        val borderRes: Int
                        if (selAns.trim { it <= ' ' }
                                .equals(quItem.answer.trim { it <= ' ' }, ignoreCase = true)
                        ) {
                            quItem.marksObtained = quItem.marks.toDouble()
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 5
                            borderRes = R.drawable.green_border
                        } else {
                            quItem.marksObtained = 0 - quItem.negative.toDouble()
                            borderRes = R.drawable.button_rounded_corner_red
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 55
                        }
                        binding.etAnswer.setBackgroundResource(borderRes)
                        binding.etAnswer.isEnabled = false
                        binding.etAnswer.isFocusable = false
                    }

                    // Both sides are parsed as numbers, so "2.50" matches "2.5". Text that
                    // CommonUtil.isNumeric rejects becomes 0.0.
                    4 -> {
                        val ansD =
                            if (CommonUtil.isNumeric(quItem.answer)) quItem.answer.toDouble() else 0.0
                        val mark =
                            if (CommonUtil.isNumeric(selAns)) selAns.toDouble() else 0.0
                        val borderRes: Int
                        if (mark == ansD) {
                            quItem.marksObtained = quItem.marks.toDouble()
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 5
                            borderRes = R.drawable.green_border
                        } else {
                            quItem.marksObtained = 0 - quItem.negative.toDouble()
                            borderRes = R.drawable.button_rounded_corner_red
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 55
                        }
                        binding.etAnswer.setBackgroundResource(borderRes)
                        binding.etAnswer.isEnabled = false
                        binding.etAnswer.isFocusable = false
                    }

                    5 -> {
                        // The stored answer is split on commas; its first field is the lower
                        // bound and its second the upper bound (0 when absent).
                        // Trailing empty fields are dropped.
                        val stringArray = quItem.answer.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val minAnsD = if (CommonUtil.isNumeric(stringArray[0]))
                            stringArray[0].toDouble()
                        else 0.0
                        val maxAnsD = if (stringArray.size > 1 && CommonUtil.isNumeric(stringArray[1]))
                            stringArray[1].toDouble()
                        else 0.0
                        val minAnsS = if (CommonUtil.isNumeric(selAns)) selAns.toDouble()
                        else 0.0
                        val borderRes: Int
                        // Correct when the entered number lies in the closed range. Answer
                        // "1.5,2.5" accepts 1.5, 2 and 2.5 but not 2.6. With no upper bound the
                        // maximum is 0.0.
                        if (minAnsD <= minAnsS && maxAnsD >= minAnsS) {
                            quItem.marksObtained = quItem.marks.toDouble()
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 5
                            borderRes = R.drawable.green_border
                        } else {
                            quItem.marksObtained = 0 - quItem.negative.toDouble()
                            borderRes = R.drawable.button_rounded_corner_red
                            if (quItem.status != 5 && quItem.status != 55) quItem.status = 55
                        }
                        binding.etAnswer.setBackgroundResource(borderRes)
                        binding.etAnswer.isEnabled = false
                        binding.etAnswer.isFocusable = false
                    }
                }
                // The solution panel opens only when there is solution text; the earlier rendering
                // of tvQuizSolution is what shows.
                if (!TextUtils.isEmpty(quItem.sol)) {
                    binding.llSolution.visibility = View.VISIBLE
                    val sol = quItem.sol
                        .replace("<img ", "<img style=\"max-width: 100%\" ")
                    "\"".toRegex().replace(sol, "\"")
                    binding.tvQuizSolution.visibility = View.VISIBLE
                } else {
                    binding.llSolution.visibility = View.GONE
                }

                // On hideMarks pages the report link appears once the page has been graded.
                if (hideMarks) binding.tvReportQues.visibility = View.VISIBLE

                // Difficulty shows only in practice with a non-zero level. Levels 1, 2 and 3 get
                // an icon; any other non-zero level shows only its label from
                // CommonUtil.getLevelLabel.
                if (!isPractice || quItem.difficulty == 0) {
                    binding.tvDifficultyLevel.visibility = View.GONE
                } else {
                    binding.tvDifficultyLevel.visibility = View.VISIBLE
                    binding.tvDifficultyLevel.text =
                        CommonUtil.getLevelLabel(quItem.difficulty)
                    when (quItem.difficulty) {
                        1 -> binding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_level_easy,
                            0,
                            0,
                            0
                        )

                        2 -> binding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_level_medium,
                            0,
                            0,
                            0
                        )

                        3 -> binding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_level_hard,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
        } else if (!TextUtils.isEmpty(quItem.correctFlag)) {
            // When there is no saved selection, a non-empty correctFlag other than "n" marks the
            // options and restores the text the same way selected does. Here the text box is also
            // locked.
            val flag = quItem.correctFlag
            if (flag != null && !flag.equals("n", ignoreCase = true)) {
                if (flag.contains("A") || flag.contains("a")) {
                    binding.tvOptionA.typeface = getTypefaceFor(quItem.a)
                    binding.tvOptionALabel.typeface = latoBlackTypeface
                    binding.tvOptionALabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                    binding.llOptionALayout.isSelected = true
                }
                if (flag.contains("B") || flag.contains("b")) {
                    binding.tvOptionB.typeface = getTypefaceFor(quItem.b)
                    binding.tvOptionBLabel.typeface = latoBlackTypeface
                    binding.tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                    binding.llOptionBLayout.isSelected = true
                }
                if (flag.contains("C") || flag.contains("c")) {
                    binding.tvOptionC.typeface = getTypefaceFor(quItem.c)
                    binding.tvOptionCLabel.typeface = latoBlackTypeface
                    binding.tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                    binding.llOptionCLayout.isSelected = true
                }
                if (flag.contains("D") || flag.contains("d")) {
                    binding.tvOptionD.typeface = getTypefaceFor(quItem.d)
                    binding.tvOptionDLabel.typeface = latoBlackTypeface
                    binding.tvOptionDLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                    binding.llOptionDLayout.isSelected = true
                }
                if (flag.contains("E") || flag.contains("e")) {
                    binding.tvOptionE.typeface = getTypefaceFor(quItem.e)
                    binding.tvOptionELabel.typeface = latoBlackTypeface
                    binding.tvOptionELabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                    binding.llOptionELayout.isSelected = true
                }

                if (flag.trim { it <= ' ' }.isNotEmpty() && queType >= 3) {
                    binding.etAnswer.setText(flag)
                    binding.etAnswer.setSelection(flag.length)
                    binding.etAnswer.isEnabled = false
                    binding.etAnswer.isFocusable = false
                }
            }
            // Runs whenever correctFlag is non-empty, including "n". On a single-choice practice
            // page it triggers btnCheck's AnswerClickListener against this freshly built page.
            if (isSingleChoice && isPractice) {
                binding.btnCheck.performClick()
            }
        }

        // Writes the same item back at its position. The item was already changed in place above.
        questions?.set(position, quItem)

        // Practice and review pages hide discussion and show the check button only for types other
        // than single choice. A one-letter answer is shown in lower case ("B" as "b"), while
        // longer answers appear unchanged. A saved selection switches to the practice buttons;
        // otherwise the one-time buttons show.
        if (isPractice || isReview) {
            binding.tvDiscuss.visibility = View.GONE
            if (isSingleChoice) binding.btnCheck.visibility =
                View.GONE
            else binding.btnCheck.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(quItem.answer) && quItem.answer.length == 1) {
                binding.tvCorrectAnswer.text = quItem.answer.lowercase(Locale.getDefault())
            } else {
                binding.tvCorrectAnswer.text = quItem.answer
            }

            if (!TextUtils.isEmpty(quItem.selected)) {
                binding.llPracticeButtonLayout.visibility = View.VISIBLE
                binding.llOneTimeButtonLayout.visibility = View.GONE
            } else {
                binding.llPracticeButtonLayout.visibility = View.GONE
                binding.llOneTimeButtonLayout.visibility = View.VISIBLE
            }
        } else {
            // In a plain test the check and practice buttons are hidden and the one-time buttons
            // shown.
            binding.btnCheck.visibility = View.GONE
            binding.llPracticeButtonLayout.visibility = View.GONE
            binding.llOneTimeButtonLayout.visibility = View.VISIBLE
        }

        // Only the last page can submit, and only when marks are shown and the pager is a test or
        // in review mode. The view event is logged each time that page is built, so every rebuild
        // after refresh logs it again.
        val last = position == count - 1
        if (!hideMarks && last && (!isPractice || isReviewMode)) {
            binding.btnSubmit.visibility = View.VISIBLE
            analytics.logEvent("TestScr_submit_btn_view", null)
            binding.btnSubmit.setOnClickListener(DispatchClickListener(this, 11))
        } else {
            binding.btnSubmit.visibility = View.GONE
        }

        // Registering after adding lets revealAnswer, startCountDown and updateDataOnVisibility
        // find this page until destroyItem removes it.
        container.addView(binding.root)
        viewsByPosition.append(position, binding.root)
        return binding.root
    }

    /**
     * instantiateItem returns the root view itself as the key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * The bold face for a highlighted option: Roboto Bold when the text contains <sub>
     * (case-sensitive), otherwise Lato Bold, including for null or empty text.
     */
    fun getTypefaceFor(text: String?): Typeface {
        return if (!TextUtils.isEmpty(text) && text!!.contains("<sub>", false)) robotoBoldTypeface else latoBoldTypeface
    }

    /**
     * The regular counterpart of getTypefaceFor, using the same <sub> test.
     */
    fun getAlternateTypeface(text: String?): Typeface {
        return if (!TextUtils.isEmpty(text) && text!!.contains("<sub>", false)) robotoRegularTypeface else latoRegularTypeface
    }

    /**
     * Reveals the page's answer only when asked, but resets the streak in either case, so the
     * streak milestones in showStreakToast count again from 0.
     */
    fun resetStreakOnRevealed(position: Int, shouldReveal: Boolean) {
        if (shouldReveal) {
            revealAnswer(position)
        }
        streakCount = 0
    }

    /**
     * Shows the correct answer on a page that is already on screen. A page no longer registered in
     * viewsByPosition (destroyed) is left alone. The question is always recorded as wrong
     * and all option taps are removed. The page fades in over 400 ms, and a follow-up runnable is
     * posted after 1 s.
     */
    fun revealAnswer(position: Int) {
        viewsByPosition.size()
        val quizItem = questions!![position]

        // ItemQuizBinding.bind wraps the existing views instead of inflating new ones, so every
        // change below lands on the page on screen.
        val viewBinding = ItemQuizBinding.bind(viewsByPosition[position] ?: return)

        if (hideMarks) viewBinding.tvReportQues.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(quizItem.sol)) {
            viewBinding.llSolution.visibility = View.VISIBLE
            viewBinding.tvQuizSolution.visibility = View.VISIBLE
        } else {
            viewBinding.llSolution.visibility = View.GONE
        }

        // Runs before any view change, for every question type, including the typed ones.
        testViewModel.prepareAndAddQuizItem(quizItem)
        viewBinding.btnCheck.visibility = View.GONE
        viewBinding.llPracticeButtonLayout.visibility = View.VISIBLE
        viewBinding.llOneTimeButtonLayout.visibility = View.GONE

        val type = quizItem.questionType

        if (type != 1) viewBinding.llAnswer.visibility = View.VISIBLE

        listener?.onReset()

        val correctColor = greenColor

        // For choice types, each letter in the answer, in either case, gets the green border,
        // green text, bold label and correct status: answer "AB" highlights A and B. Typed types
        // only get the llAnswer area opened above.
        if (type == 1 || type == 2) {
            val addingResId = R.drawable.green_border
            val defaultAnswer = quizItem.answer
            if (defaultAnswer.contains("A", false) || defaultAnswer.contains("a", false)) {
                viewBinding.llOptionALayout.setBackgroundResource(addingResId)
                viewBinding.tvOptionA.typeface = getTypefaceFor(quizItem.a)
                viewBinding.tvOptionA.setTextColor(correctColor)
                viewBinding.tvOptionALabel.typeface = latoBlackTypeface
                viewBinding.tvOptionALabel.setTextColor(correctColor)
                viewBinding.llOptionALayout.isSelected = true
                viewBinding.tvOptionAStatus.setText(R.string.correct_answer_without_emoji)
                viewBinding.tvOptionAStatus.visibility = View.VISIBLE
            }
            if (defaultAnswer.contains("B", false) || defaultAnswer.contains("b", false)) {
                viewBinding.llOptionBLayout.setBackgroundResource(addingResId)
                viewBinding.tvOptionB.typeface = getTypefaceFor(quizItem.b)
                viewBinding.tvOptionB.setTextColor(correctColor)
                viewBinding.tvOptionBLabel.typeface = latoBlackTypeface
                viewBinding.tvOptionBLabel.setTextColor(correctColor)
                viewBinding.llOptionBLayout.isSelected = true
                viewBinding.tvOptionBStatus.setText(R.string.correct_answer_without_emoji)
                viewBinding.tvOptionBStatus.visibility = View.VISIBLE
            }
            if (defaultAnswer.contains("C", false) || defaultAnswer.contains("c", false)) {
                viewBinding.llOptionCLayout.setBackgroundResource(addingResId)
                viewBinding.tvOptionC.typeface = getTypefaceFor(quizItem.c)
                viewBinding.tvOptionC.setTextColor(correctColor)
                viewBinding.tvOptionCLabel.typeface = latoBlackTypeface
                viewBinding.tvOptionCLabel.setTextColor(correctColor)
                viewBinding.llOptionCLayout.isSelected = true
                viewBinding.tvOptionCStatus.setText(R.string.correct_answer_without_emoji)
                viewBinding.tvOptionCStatus.visibility = View.VISIBLE
            }
            if (defaultAnswer.contains("D", false) || defaultAnswer.contains("d", false)) {
                viewBinding.llOptionDLayout.setBackgroundResource(addingResId)
                viewBinding.tvOptionD.typeface = getTypefaceFor(quizItem.d)
                viewBinding.tvOptionD.setTextColor(correctColor)
                viewBinding.tvOptionDLabel.typeface = latoBlackTypeface
                viewBinding.tvOptionDLabel.setTextColor(correctColor)
                viewBinding.llOptionDLayout.isSelected = true
                viewBinding.tvOptionDStatus.setText(R.string.correct_answer_without_emoji)
                viewBinding.tvOptionDStatus.visibility = View.VISIBLE
            }
            if (defaultAnswer.contains("E", false) || defaultAnswer.contains("e", false)) {
                viewBinding.llOptionELayout.setBackgroundResource(addingResId)
                viewBinding.tvOptionE.typeface = getTypefaceFor(quizItem.e)
                viewBinding.tvOptionE.setTextColor(correctColor)
                viewBinding.tvOptionELabel.typeface = latoBlackTypeface
                viewBinding.tvOptionELabel.setTextColor(correctColor)
                viewBinding.llOptionELayout.isSelected = true
                viewBinding.tvOptionEStatus.setText(R.string.correct_answer_without_emoji)
                viewBinding.tvOptionEStatus.visibility = View.VISIBLE
            }
        }

        // Multiple choice also marks the user's picks after the green pass, so an option that is
        // both picked and correct ends with a black label on a green row. Answer "AB" with
        // selected "BC" leaves A green, B green with a black label, and C selected with its
        // background unchanged.
        if (type == 2) {
            val selectedAnswer = quizItem.selected
            if (selectedAnswer.contains("A", false) || selectedAnswer.contains("a", false)) {
                viewBinding.tvOptionA.typeface = getTypefaceFor(quizItem.a)
                viewBinding.tvOptionALabel.typeface = latoBlackTypeface
                viewBinding.tvOptionALabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                viewBinding.llOptionALayout.isSelected = true
            }
            if (selectedAnswer.contains("B", false) || selectedAnswer.contains("b", false)) {
                viewBinding.tvOptionB.typeface = getTypefaceFor(quizItem.b)
                viewBinding.tvOptionBLabel.typeface = latoBlackTypeface
                viewBinding.tvOptionBLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                viewBinding.llOptionBLayout.isSelected = true
            }
            if (selectedAnswer.contains("C", false) || selectedAnswer.contains("c", false)) {
                viewBinding.tvOptionC.typeface = getTypefaceFor(quizItem.c)
                viewBinding.tvOptionCLabel.typeface = latoBlackTypeface
                viewBinding.tvOptionCLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                viewBinding.llOptionCLayout.isSelected = true
            }
            if (selectedAnswer.contains("D", false) || selectedAnswer.contains("d", false)) {
                viewBinding.tvOptionD.typeface = getTypefaceFor(quizItem.d)
                viewBinding.tvOptionDLabel.typeface = latoBlackTypeface
                viewBinding.tvOptionDLabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                viewBinding.llOptionDLayout.isSelected = true
            }
            if (selectedAnswer.contains("E", false) || selectedAnswer.contains("e", false)) {
                viewBinding.tvOptionE.typeface = getTypefaceFor(quizItem.e)
                viewBinding.tvOptionELabel.typeface = latoBlackTypeface
                viewBinding.tvOptionELabel.setTextColor(ContextCompat.getColor(activity, R.color.pure_black))
                viewBinding.llOptionELayout.isSelected = true
            }

            viewBinding.llOptionALayout.setOnClickListener(null)
            viewBinding.llOptionBLayout.setOnClickListener(null)
            viewBinding.llOptionCLayout.setOnClickListener(null)
            viewBinding.llOptionDLayout.setOnClickListener(null)
            viewBinding.llOptionELayout.setOnClickListener(null)
        }

        if (isPractice && quizItem.difficulty != 0) {
            viewBinding.tvDifficultyLevel.visibility = View.VISIBLE
            viewBinding.tvDifficultyLevel.text =
                CommonUtil.getLevelLabel(quizItem.difficulty)
            when (quizItem.difficulty) {
                1 -> viewBinding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_easy,
                    0,
                    0,
                    0
                )

                2 -> viewBinding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_medium,
                    0,
                    0,
                    0
                )

                3 -> viewBinding.tvDifficultyLevel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_level_hard,
                    0,
                    0,
                    0
                )
            }
        } else {
            viewBinding.tvDifficultyLevel.visibility = View.GONE
        }

        viewBinding.llOptionALayout.setOnClickListener(null)
        viewBinding.llOptionBLayout.setOnClickListener(null)
        viewBinding.llOptionCLayout.setOnClickListener(null)
        viewBinding.llOptionDLayout.setOnClickListener(null)
        viewBinding.llOptionELayout.setOnClickListener(null)

        // Starts from alpha 0, so the whole llMain disappears and then eases back in with an
        // accelerate-decelerate curve.
        val anim = ObjectAnimator.ofFloat(viewBinding.llMain, "alpha", 0f, 1f)
        anim.setDuration(400)
        anim.interpolator = AccelerateDecelerateInterpolator()
        val set = AnimatorSet()
        set.play(anim)

        set.start()

        // BindItemRunnable gets this binding and 0, where instantiateItem's practice grading
        // passed 1.
        handler.postDelayed(BindItemRunnable(viewBinding, 0), 1000)
    }

    /**
     * Shows a per-question countdown on the page at position; timer is a whole number of seconds
     * given as text. Nothing happens if the page is not built or has no tvCountDownTimer. Null or
     * "0" hides the timer and records timerText "0". Any other value must parse as an integer:
     * "45" gives 45000 ms, while "1.5" throws NumberFormatException.
     */
    fun startCountDown(position: Int, timer: String?) {
        val pagePosition = position
        val primaryView = viewsByPosition[pagePosition]
        if (primaryView == null) return
        val tvTimer = primaryView.findViewById<TextView>(R.id.tvCountDownTimer)
        if (tvTimer != null) {
            if (timer == null || timer.equals("0", ignoreCase = true)) {
                tvTimer.visibility = View.GONE
                timerText = "0"
            } else {
                tvTimer.visibility = View.VISIBLE
                val millis = (Integer.parseInt(timer) * 1000).toLong()
                // Cancelling first keeps a single countdown alive, even when the previous one
                // belonged to another page.
                countDownTimer?.cancel()
                // ExamCountdownTimer receives the adapter, the timer view, the position and the
                // length in milliseconds; the field keeps the started instance.
                countDownTimer =
                    ExamCountdownTimer(
                        this,
                        tvTimer,
                        pagePosition,
                        millis
                    )
                        .start()
                // While a countdown is set up, the page's two marks labels are hidden.
                primaryView.findViewById<View>(R.id.tvMarksForCorrect).visibility = View.GONE
                primaryView.findViewById<View>(R.id.tvMarksForIncorrect).visibility = View.GONE
            }
        }
    }

    /**
     * Opens the report sheet for the question at position. incorrectMarksText is passed through to
     * ReportClickListener and may be null.
     */
    fun showReportDialog(position: Int, incorrectMarksText: View?) {
        FirebaseAnalytics.getInstance(activity).logEvent("TestScr_report_click", null)
        val dialog = BottomSheetDialog(
            activity
        )
        val binding = ReportQuizQuestionBinding.inflate(
            activity.layoutInflater
        )
        dialog.setContentView(binding.root)
        // A 2000 px peek height, set without animation, lets the sheet open up to that height.
        dialog.behavior.setPeekHeight(2000, false)
        dialog.show()

        // Tests relabel two checkboxes and hide the no-solution option, while practice keeps the
        // layout's labels. The casts require these binding fields to be CheckBox views.
        if (!isPractice) {
            (binding.wrongQuestionCheckBox as CheckBox).text = "Wrong question or options"
            (binding.noSolutionCheckBox as CheckBox).visibility = View.GONE
            (binding.wrongAnswerCheckBox as CheckBox).text = "Technical issue"
        }

        binding.reportText.setOnClickListener(
            ReportClickListener(
                binding,
                this,
                dialog,
                position,
                incorrectMarksText
            )
        )
        binding.cancelText.setOnClickListener(DismissDialogListener(dialog, 1))
        // This show runs only while the activity is neither finishing nor destroyed; any exception
        // is printed rather than thrown.
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by all adapters. It holds the last toast built by the helpers below and is
         * replaced by each new one.
         */
        @JvmField var currentToast: Toast? = null

        /**
         * Returns a player for the correct-answer sound at 0.2 volume on both channels. It is not
         * started, so the caller starts and releases it.
         */
        fun playCorrectSound(adapterLocal: QuestionPagerAdapter): MediaPlayer {
            val mediaPlayer = MediaPlayer.create(adapterLocal.activity, R.raw.correct_1)
            val soundVolume = 0.2f
            mediaPlayer.setVolume(soundVolume, soundVolume)
            return mediaPlayer
        }

        /**
         * Builds the incorrect toast only outside review and only when correctFlag is empty or "N"
         * in any case. The toast is stored in currentToast and a DeferredAction(1) is posted 400
         * ms later instead of calling show here.
         */
        fun showIncorrectToast(adapterLocal: QuestionPagerAdapter, q: QuizItem) {
            if (adapterLocal.isReview) return
            if (TextUtils.isEmpty(q.correctFlag) || q.correctFlag.equals("N", ignoreCase = true)) {
                val toastIncorrect =
                    View.inflate(adapterLocal.activity, R.layout.toast_incorrect, null)
                currentToast = Toast(adapterLocal.activity)
                currentToast!!.setGravity(16, 0, 0)
                currentToast?.setDuration(0)
                currentToast?.setView(toastIncorrect)
                val runnable = DeferredAction(1)
                adapterLocal.handler.postDelayed(runnable, 400)
            }
        }

        /**
         * Chooses one encouragement message for a correct answer and writes its text to
         * q.correctText. Most branches post a DeferredAction(1) 600 ms later. Streak milestones
         * take priority over score bands. Every milestone except the above-8 one, and every band,
         * fires at most once per adapter. When none applies, a plain Correct! toast is shown at
         * once.
         */
        fun showStreakToast(adapterLocal: QuestionPagerAdapter, q: QuizItem) {
            if (adapterLocal.isReview) return
            val toastView = View.inflate(adapterLocal.activity, R.layout.toast_practise_test, null)
            currentToast = Toast(adapterLocal.activity)
            currentToast!!.setGravity(0x37, 0, 20)
            currentToast?.setDuration(0)
            currentToast?.setView(toastView)
            val ivMessage = toastView.findViewById<ImageView>(R.id.ivInspirationToast)
            val tvMessage = toastView.findViewById<TextView>(R.id.tvHeadingInspirationToast)
            val llCard = toastView.findViewById<LinearLayout>(R.id.llCard)
            // Scores 100 per question with status 5, divided by the count of questions with status
            // 99, 5, 55, 9 or 99999, using integer division. At least one question must have one
            // of those statuses, or the division throws ArithmeticException. For example, 3 at
            // status 5 among 8 counted gives 300 / 8 = 37, which lands in the 25 to 37.5 band.
            val quizPoints: Int = adapterLocal.questions!!.filter { item -> item.status == 5 }.size * 100
            val attempted: Int = adapterLocal.questions!!
                .filter { item: QuizItem -> item.status == 99 || item.status == 5 || item.status == 55 }
                .size
            val unattempted: Int = adapterLocal.questions!!
                .filter { item: QuizItem -> item.status == 9 || item.status == 99999 }
                .size
            val marks = quizPoints / (attempted + unattempted)
            // Once hatTrickShown is 1, a streak of 3 falls through to the score bands.
            if (adapterLocal.streakCount == 3 && adapterLocal.hatTrickShown != 1) {
                ivMessage.setImageResource(R.drawable.ic_dart_board)
                tvMessage.text = "That\u2019s a Hat-trick!"
                q.correctText = "That\u2019s a Hat-trick!"
                llCard.setBackgroundColor(Color.parseColor("#BCD4FF"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.hatTrickShown = 1
            } else if (adapterLocal.streakCount == 5 && adapterLocal.fiveInRowShown != 2) {
                ivMessage.setImageResource(R.drawable.ic_wow)
                llCard.setBackgroundColor(Color.parseColor("#FFD15B"))
                tvMessage.text = "Superb, 5 in a row!"
                q.correctText = "Superb, 5 in a row!"
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.fiveInRowShown = 2
            } else if (adapterLocal.streakCount == 8 && adapterLocal.streakShown != 3) {
                ivMessage.setImageResource(R.drawable.ic_hot_streak)
                tvMessage.text = "You are on a winning streak!"
                q.correctText = "You are on a winning streak!"
                llCard.setBackgroundColor(Color.parseColor("#97D5FF"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.streakShown = 3
            } else if (adapterLocal.streakCount > 8) {
                ivMessage.setImageResource(R.drawable.ic_smileyy)
                tvMessage.text = adapterLocal.streakCount.toString() + " in a row - winning streak!"
                q.correctText =
                    adapterLocal.streakCount.toString() + " in a row - winning streak!"
                llCard.setBackgroundColor(Color.parseColor("#DF99C1"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
            } else if (marks >= 0 && marks < 12.5 && adapterLocal.startShown != 1) {
                ivMessage.setImageResource(R.drawable.ic_pencil_rocket)
                tvMessage.text = "Good Start!"
                q.correctText = "Good Start!"
                // This band posts AppEventsInitTask(1) and leaves the card colour unchanged.
                adapterLocal.handler.postDelayed(AppEventsInitTask(1), (600).toLong())
                adapterLocal.startShown = 1
            } else if (marks >= 12.5 && marks < 25 && adapterLocal.gettingBetterShown != 2) {
                ivMessage.setImageResource(R.drawable.ic_thumbs_up)
                tvMessage.text = "Getting Better!"
                q.correctText = "Getting Better!"
                llCard.setBackgroundColor(Color.parseColor("#FFEC9B"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.gettingBetterShown = 2
            } else if (marks >= 25 && marks < 37.5 && adapterLocal.impressiveShown != 3) {
                ivMessage.setImageResource(R.drawable.ic_congo)
                tvMessage.text = "Getting impressive!"
                q.correctText = "Getting impressive!"
                llCard.setBackgroundColor(Color.parseColor("#FFCA7F"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.impressiveShown = 3
            } else if (marks >= 37.5 && marks < 50 && adapterLocal.okayShown != 4) {
                ivMessage.setImageResource(R.drawable.ic_okay)
                tvMessage.text = "Good going, keep it up!"
                q.correctText = "Good going, keep it up!"
                llCard.setBackgroundColor(Color.parseColor("#D9FFD0"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.okayShown = 4
            } else if (marks >= 50 && marks < 62.5 && adapterLocal.fireShown != 5) {
                ivMessage.setImageResource(R.drawable.ic_fire)
                tvMessage.text = "Superb, you're on fire!"
                q.correctText = "Superb, you're on fire!"
                llCard.setBackgroundColor(Color.parseColor("#D3EB77"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.fireShown = 5
            } else if (marks >= 62.5 && marks < 75 && adapterLocal.geniusShown != 6) {
                ivMessage.setImageResource(R.drawable.ic_brain)
                tvMessage.text = "Hidden Genius"
                q.correctText = "Hidden Genius"
                llCard.setBackgroundColor(Color.parseColor("#FFEC9B"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.geniusShown = 6
            } else if (marks >= 75 && marks < 87.5 && adapterLocal.perfectionShown != 7) {
                ivMessage.setImageResource(R.drawable.ic_growth)
                tvMessage.text = "Getting close to Perfection!"
                q.correctText = "Getting close to Perfection!"
                llCard.setBackgroundColor(Color.parseColor("#FFB17E"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.perfectionShown = 7
            } else if (marks >= 87.5 && marks < 100 && adapterLocal.masterShown != 8) {
                ivMessage.setImageResource(R.drawable.ic_trophy)
                tvMessage.text = "You are the MASTER!"
                q.correctText = "You are the MASTER!"
                llCard.setBackgroundColor(Color.parseColor("#FFF16A"))
                adapterLocal.handler.postDelayed(DeferredAction(1), 600)
                adapterLocal.masterShown = 8
            } else {
                // correctText is set even when the toast is skipped. The plain toast is skipped
                // when suppressCorrectToast is set or when correctFlag is anything other than
                // empty or "N".
                q.correctText = "Correct!"
                if (!adapterLocal.suppressCorrectToast && (TextUtils.isEmpty(q.correctFlag) || q.correctFlag.equals(
                        "N",
                        ignoreCase = true
                    ))
                ) {
                    val toastCorrect = View.inflate(adapterLocal.activity, R.layout.toast_correct, null)
                    currentToast = Toast(adapterLocal.activity)
                    currentToast!!.setGravity(16, 0, 0)
                    currentToast?.setDuration(0)
                    currentToast?.setView(toastCorrect)
                    // Unlike the other branches, this toast is shown immediately, with
                    // AppEventsInitTask(2) posted 400 ms later.
                    currentToast?.show()
                    adapterLocal.handler.postDelayed(AppEventsInitTask(2), 400)
                }
            }
        }
    }

    // Set by the practise/revise screen: a report from there names the practice set it came from.
    var isPracticeRevise: Boolean = false
    var practiceReviseInfo: String? = null

    // ---- Members the test/practice screens and the submit button's listener use ----
    /** The screen hosting the pager. */
    val context: Activity get() = activity
    /**
     * The same instance as analytics.
     */
    val firebaseAnalytics: FirebaseAnalytics get() = analytics

    /** The last page's submit button; by default it asks the hosting screen to submit. */
    fun interface SubmitListener {
        fun onSubmit()
    }

    /**
     * The default lambda looks up listener when it runs, so a listener set after construction
     * still receives onSubmitRequested. Assigning null or another SubmitListener replaces this
     * forwarding.
     */
    var submitListener: SubmitListener? = SubmitListener { listener?.onSubmitRequested() }

    /** Redraws the pages after questions were added to the list. */
    fun refresh() {
        // Because getItemPosition returns POSITION_NONE, every page is destroyed and rebuilt, so
        // grading, restored answers and the submit button are all recomputed.
        notifyDataSetChanged()
    }

    /** Shows a new set of questions; the offset numbers them after the earlier sets. */
    fun setQuestions(newQuestions: ArrayList<QuizItem>?, offset: Int) {
        // A null list leaves the pager empty. Offset 1 makes the first new page "Question 21".
        questions = newQuestions
        questionOffset = offset
        notifyDataSetChanged()
    }

    /**
     * The page at position came on screen: its time starts now. Without a per-question timer a
     * running countdown stops and the page's timer is hidden.
     */
    fun updateDataOnVisibility(position: Int, showTimer: Boolean) {
        // Reset on every call, whether or not the page has a timer.
        timerStartMillis = System.currentTimeMillis()
        if (!showTimer) {
            // Only this position's timer view is hidden; the cancelled timer object stays in
            // countDownTimer until startCountDown replaces it.
            countDownTimer?.cancel()
            viewsByPosition[position]?.findViewById<View>(R.id.tvCountDownTimer)?.visibility = View.GONE
        }
    }

    /** The listener's setter for the Java screens that set it by call (the field is public too). */
    fun setListener(listener: QuestionActionListener?) {
        this.listener = listener
    }
}
