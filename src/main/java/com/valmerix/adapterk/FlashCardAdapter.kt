/*
 * Feeds a RecyclerView of flash-card pages of two kinds: rich text or image slides rendered in a
 * WebView, and quiz questions with up to five options or a typed answer. getItemViewType picks the
 * kind from each record's slideType, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it, handing slides to ImageTextViewHolder.bindSlide. Clicks go to
 * separate listener classes built with the adapter, holder and record, and the adapter exposes
 * userAnswers, typeface pickers and HTML builders for them. QuestionViewHolder's highlight methods
 * and setOptionVisibility repaint or hide option rows by the letters a to e. headCss and
 * isDarkModeEnable shape slide HTML at bind time, so they should be set before cards are bound.
 */
package com.valmerix.adapterk

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.R
import com.valmerix.Course.ClickHandler2
import com.valmerix.Course.DispatchingClickListener
import com.valmerix.activity.SwitchClickListener
import com.valmerix.callback.FlashCardPageListener
import com.valmerix.databinding.FlashCardImageTextItemLayoutBinding
import com.valmerix.databinding.ItemFlashQuestionsBinding
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.util.CommonUtil
import com.valmerix.util.TapAwareLinearLayout
import com.valmerix.util.UserCacheManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern

/**
 * flashCards may be null or hold null entries; both are tolerated by the count and type lookups.
 * userId is passed to CommonUtil.hasAccess when the last slide is bound.
 */
class FlashCardAdapter(
    val context: Context,
    var userId: String?,
    var flashCards: List<FlashCardSlidesRecord?>?,
    val flashCardClickListener: FlashCardPageListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type codes; getItemViewType and onCreateViewHolder must agree on them, and any
     * record that is not slideType 1 uses QUESTION_ANSWER_TYPE.
     */
    private val IMAGE_TEXT_TYPE = 1
    private val QUESTION_ANSWER_TYPE = 2
    /**
     * Obtained once in init; bindSlide logs the completion event through it, and firebaseAnalytics
     * exposes it to the card listeners.
     */
    val analytics: FirebaseAnalytics
    var isSelectionEnabled = false
    /**
     * Mutable list of the user's chosen option letters. It is shared, not copied:
     * highlightMultipleAnswers removes the correct letters from this same list, so afterwards it
     * holds only the wrong picks.
     */
    val userAnswers = ArrayList<String>()
    // The option listeners keep the chosen options in the same list under this name.
    val selectedOptions: ArrayList<String> get() = userAnswers
    /**
     * CSS placed in every slide page's head and searched for theme background colors. While it
     * stays empty, themed slides find no color and keep their current backgrounds.
     */
    var headCss = ""
    /**
     * Typefaces are loaded once from assets in init and reused on every bind; the lato faces are
     * the defaults and the roboto faces are chosen for text containing <sub>.
     */
    val latoBold: Typeface
    val latoBlack: Typeface
    val latoRegular: Typeface
    val robotoBlack: Typeface
    val robotoBold: Typeface
    /**
     * Read only when a slide is bound, and only for slides without a theme; changing it does not
     * repaint cards that are already bound.
     */
    private var isDarkMode = false

    val robotoRegular: Typeface

    interface PositionListener {
        fun onPageChanged(bannerPosition: Int)
    }

    var positionListener: PositionListener? = null
    /**
     * Nullable in type but always assigned in init, which is what the !! in bindSlide relies on.
     */
    val userCacheManager: UserCacheManager?
    val preferences: SharedPreferences
    /**
     * Handler tied to the main looper, so anything posted through it runs on the UI thread
     * whichever thread posts it.
     */
    val mainHandler: Handler


    /**
     * Runs before the second init at the end of the class, because Kotlin runs initializers in
     * declaration order; analytics, the six typefaces and userCacheManager are ready before any
     * bind.
     */
    init {
        analytics = FirebaseAnalytics.getInstance(context)
        latoBold = Typeface.createFromAsset(context.assets, "fonts/lato_bold.ttf")
        latoBlack = Typeface.createFromAsset(context.assets, "fonts/lato_black.ttf")
        latoRegular = Typeface.createFromAsset(context.assets, "fonts/lato_regular.ttf")
        robotoBlack = Typeface.createFromAsset(context.assets, "fonts/roboto_black.ttf")
        robotoBold = Typeface.createFromAsset(context.assets, "fonts/roboto_bold.ttf")
        userCacheManager = UserCacheManager(context)
        robotoRegular =
            Typeface.createFromAsset(context.assets, "fonts/roboto_regular.ttf")
        val green = ContextCompat.getColor(context, R.color.green)
        val red = ContextCompat.getColor(context, R.color.red)
    }

    /**
     * A null list yields zero items, so RecyclerView never calls the bind methods.
     */
    override fun getItemCount(): Int {
        return flashCards?.size ?: 0
    }

    /**
     * A null record or a null slideType compares unequal to 1, so both produce the question type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (flashCards?.get(position)?.slideType == 1) IMAGE_TEXT_TYPE else QUESTION_ANSWER_TYPE
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's own view type decides the branch, which matches what getItemViewType
        // returned for this position when the holder was created.
        when (holder.getItemViewType()) {
            IMAGE_TEXT_TYPE -> {
                // A null record returns before anything is bound, leaving a recycled holder's
                // views as they were.
                val flashCard = flashCards?.get(position) ?: return
                (holder as ImageTextViewHolder).bindSlide(flashCard, position)
            }

            // Question pages: ansType picks the input mode, then the question text and five
            // options are rendered, and finally the option and check listeners are rebuilt for
            // this record.
            QUESTION_ANSWER_TYPE -> {
                val flashCard = flashCards?.get(position) ?: return
                val ansType = flashCard!!.ansType
                (holder as QuestionViewHolder).binding.bChekTapNext
                    .setOnClickListener(
                        ClickHandler2(
                            this,
                            7
                        )
                    )

                val space: View = holder.binding.space
                // The spacer shows for every ansType except 2, null included.
                if (ansType == null || ansType != 2) {
                    space.setVisibility(View.VISIBLE)
                } else {
                    space.setVisibility(View.GONE)
                }
                val llOneTimeButtonLayout: View =
                    holder.binding.llOneTimeButtonLayout
                val llOptionLayoutS: View =
                    holder.binding.llOptionLayout
                val llGroup: View = holder.binding.llGroup
                val etAnswer: EditText =
                    holder.binding.etAnswer

                // ansType 1 shows only the option list; 2 shows options with the group and the
                // one-time button; 3 is a free-text field; 4 and 5 are numeric fields. Any other
                // value, null included, leaves these four views as a recycled holder last had
                // them.
                if (ansType == null || ansType != 1) {
                    val llSolution: View = holder.binding.llSolution
                    if (ansType == null || ansType != 2) {
                        val llAnswer: View =
                            holder.binding.llAnswer
                        // Free-text answers: options and group hidden, the EditText and one-time
                        // button shown, and the answer row hidden.
                        if (ansType != null && ansType == 3) {
                            Log.d("TAG", "bind: -------3")
                            llGroup.setVisibility(View.GONE)
                            llOptionLayoutS.setVisibility(View.GONE)
                            etAnswer.setVisibility(View.VISIBLE)
                            llOneTimeButtonLayout.setVisibility(View.VISIBLE)
                            etAnswer.inputType = InputType.TYPE_CLASS_TEXT
                            val sol = flashCard.sol
                            // llSolution is only ever hidden here, and only for an empty sol; a
                            // null or non-empty sol leaves its current visibility untouched.
                            if (sol != null) {
                                if (sol.isEmpty()) {
                                    llSolution.setVisibility(View.GONE)
                                }
                            }
                            llAnswer.setVisibility(View.GONE)
                        } else if (ansType != null && ansType == 4) {

                            Log.d("TAG", "bind: -------4")
                            llGroup.setVisibility(View.GONE)
                            llOptionLayoutS.setVisibility(View.GONE)
                            etAnswer.setVisibility(View.VISIBLE)
                            llOneTimeButtonLayout.setVisibility(View.VISIBLE)
                            val sol = flashCard.sol
                            if (sol != null) {
                                if (sol.isEmpty()) {
                                    llSolution.setVisibility(View.GONE)
                                }
                            }
                            etAnswer.inputType = InputType.TYPE_CLASS_NUMBER
                            etAnswer.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                            // getInstance(true, true) accepts digits with an optional sign and a
                            // decimal point, so values such as -2.5 can be typed.
                            etAnswer.keyListener =
                                DigitsKeyListener.getInstance(true, true)
                            llAnswer.setVisibility(View.GONE)
                        } else if (ansType != null && ansType == 5) {

                            Log.d("TAG", "bind: -------5")
                            llGroup.setVisibility(View.GONE)
                            llOptionLayoutS.setVisibility(View.GONE)
                            etAnswer.setVisibility(View.VISIBLE)
                            llOneTimeButtonLayout.setVisibility(View.VISIBLE)
                            val sol1 = flashCard.sol
                            if (sol1 != null) {
                                if (sol1.isEmpty()) {
                                    llSolution.setVisibility(View.GONE)
                                }
                            }
                            etAnswer.inputType = InputType.TYPE_CLASS_NUMBER
                            etAnswer.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                            // Only the ten digits, the dot and the comma can be typed, so 3.5 and
                            // 3,5 are both accepted but a minus sign is not.
                            etAnswer.keyListener =
                                DigitsKeyListener.getInstance("0123456789.,")
                            llAnswer.setVisibility(View.GONE)
                        }
                    } else {
                        // ansType 2: option list plus group and one-time button, with the text
                        // field hidden.
                        Log.d("TAG", "bind: ........2")
                        llGroup.setVisibility(View.VISIBLE)
                        llOptionLayoutS.setVisibility(View.VISIBLE)
                        etAnswer.setVisibility(View.GONE)
                        llOneTimeButtonLayout.setVisibility(View.VISIBLE)
                        val sol = flashCard.sol
                        if (sol != null) {
                            if (sol.isEmpty()) {
                                llSolution.setVisibility(View.GONE)
                            }
                        }
                    }
                } else {
                    // ansType 1: the option list alone; group, text field and one-time button are
                    // hidden.
                    Log.d("TAG", "bind: ........1")
                    llGroup.setVisibility(View.GONE)
                    llOptionLayoutS.setVisibility(View.VISIBLE)
                    etAnswer.setVisibility(View.GONE)
                    llOneTimeButtonLayout.setVisibility(View.GONE)
                }

                // An empty or null questionText leaves both question views untouched. Text
                // containing <img or <ol is rendered in the WebView; everything else is parsed
                // with CommonUtil.fromHtml into the TextView.
                if (!TextUtils.isEmpty(flashCard.questionText)) {
                    if (flashCard.questionText!!.contains("<img")
                        || flashCard.questionText!!.contains("<ol")
                    ) {
                        holder.binding.tvQuestion.setVisibility(View.GONE)
                        holder.binding.wvQuestion.setVisibility(
                            View.VISIBLE
                        )
                        // max-width: 100% keeps images within the WebView's width, and the white
                        // background sits behind transparent image areas.
                        val QuestionText = flashCard.questionText!!
                            .replace("<img ".toRegex(), "<img style='max-width: 100%; background-color:#FFFFFF' ")
                            .replace("\"".toRegex(), "\"")
                        // buildHtmlDocument supplies the font face and the text and background
                        // colors; the result is wrapped in <b>.
                        val myHTML = "<b>" + buildHtmlDocument(this, QuestionText) + "</b>"
                        holder.binding.wvQuestion.loadDataWithBaseURL(
                            "",
                            myHTML,
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                        )
                        holder.binding.wvQuestion.webViewClient =
                            ImageWebViewClient()
                    } else {
                        // Text with a subscript switches the question TextView to robotoBlack.
                        if (flashCard.questionText!!.contains("<sub>")) {
                            holder.binding.tvQuestion.setTypeface(robotoBlack)
                        }
                        holder.binding.tvQuestion.setVisibility(View.VISIBLE)
                        holder.binding.wvQuestion.setVisibility(View.GONE)
                        try {
                            var QuestionText = flashCard.questionText
                            if (QuestionText != null) {
                                // Each sub or sup body is wrapped in two <small> tags to shrink it
                                // further: H<sub>2</sub>O becomes
                                // H<sub><small><small>2</small></small></sub>O. Only these exact
                                // lowercase tags match, so <SUB> or <sub class=...> is left as is.
                                var p = Pattern.compile("<sub>")
                                var m = p.matcher(QuestionText)
                                QuestionText = m.replaceAll("<sub><small><small>")
                                p = Pattern.compile("</sub>")
                                m = p.matcher(QuestionText)
                                QuestionText = m.replaceAll("</small></small></sub>")
                                p = Pattern.compile("<sup>")
                                m = p.matcher(QuestionText)
                                QuestionText = m.replaceAll("<sup><small><small>")
                                p = Pattern.compile("</sup>")
                                m = p.matcher(QuestionText)
                                QuestionText = m.replaceAll("</small></small></sup>")
                            }
                            // The rewritten text is parsed to a Spanned and passed, with its full
                            // length, through CommonUtil.trimSpanned before being set.
                            val spanned = CommonUtil.fromHtml(
                                QuestionText
                            )

                            holder.binding.tvQuestion.setText(
                                SpannableStringBuilder(
                                    CommonUtil.trimSpanned(
                                        spanned,
                                        spanned.length
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            val QuestionText = flashCard.questionText
                            holder.binding.tvQuestion.setText(CommonUtil.fromHtml(QuestionText))
                        }
                    }
                }

                // All five options follow one pattern: an empty or null option hides its row,
                // markup containing <img goes to the option's WebView via buildBlackHtmlDocument,
                // and other text is cleaned and shown in the TextView.
                if (!TextUtils.isEmpty(flashCard.opt1)) {
                    if (flashCard.opt1!!.contains("<img")) {
                        holder.binding.llOptionALayout.setVisibility(
                            View.VISIBLE
                        )
                        holder.binding.tvOptionA.setVisibility(View.GONE)
                        holder.binding.wvOptionA.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionA.loadDataWithBaseURL(
                            "",
                            "<p>" + buildBlackHtmlDocument(
                                this,
                                flashCard.opt1
                            ) + "</p>",
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                        )
                        // Image options get an ImageLongClickListener on their WebView; text rows
                        // get none.
                        holder.binding.wvOptionA.setOnLongClickListener(
                            ImageLongClickListener()
                        )
                    } else {
                        holder.binding.llOptionALayout.setVisibility(
                            View.VISIBLE
                        )
                        holder.binding.tvOptionA.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionA.setVisibility(View.GONE)
                        // Cleaning removes newlines and every <p>, </p>, <br> and <br/> tag, then
                        // shrinks sub and sup as the question does: "<p>x<br/>y</p>" becomes "xy".
                        var Opt1 = flashCard.opt1
                        if (Opt1 != null) {
                            Opt1 = Opt1.replace("\n".toRegex(), "")
                            Opt1 = Opt1.replace("</*p.*?>".toRegex(), "")
                            Opt1 = Opt1.replace("</*br.*?>".toRegex(), "")
                            Opt1 = Opt1.replace("<sub>".toRegex(), "<sub><small><small>")
                            Opt1 = Opt1.replace("</sub>".toRegex(), "</small></small></sub>")
                            Opt1 = Opt1.replace("<sup>".toRegex(), "<sup><small><small>")
                            Opt1 = Opt1.replace("</sup>".toRegex(), "</small></small></sup>")
                        }
                        // Opt1 cannot be null here because the isEmpty check above passed. The
                        // rewrite keeps the <sub> tag itself, so this check still finds it.
                        if (Opt1!!.contains("<sub>")) {
                            holder.binding.tvOptionA.setTypeface(robotoRegular)
                        }

                        holder.binding.tvOptionA.setText(CommonUtil.fromHtml(Opt1))
                    }
                } else {
                    holder.binding.llOptionALayout.setVisibility(View.GONE)
                }

                // Unlike option A, the row is made visible once before the image/text split; the
                // inner branches then toggle only the TextView and WebView.
                if (!TextUtils.isEmpty(flashCard.opt2)) {
                    Log.d("TAG", "bind: opt2")
                    holder.binding.llOptionBLayout.setVisibility(View.VISIBLE)
                    if (flashCard.opt2!!.contains("<img")) {
                        holder.binding.tvOptionB.setVisibility(View.GONE)
                        holder.binding.wvOptionB.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionB.loadDataWithBaseURL(
                            "",
                            "<p>" + buildBlackHtmlDocument(
                                this,
                                flashCard.opt2
                            ) + "</p>",
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                        )
                        holder.binding.wvOptionB.setOnLongClickListener(
                            ImageLongClickListener()
                        )
                    } else {
                        Log.d("TAG", "bind: ...........opt2 else...")
                        var Opt2 = flashCard.opt2
                        if (Opt2 != null) {
                            Opt2 = Opt2.replace("\n".toRegex(), "")
                            Opt2 = Opt2.replace("</*p.*?>".toRegex(), "")
                            Opt2 = Opt2.replace("</*br.*?>".toRegex(), "")
                            Opt2 = Opt2.replace("<sub>".toRegex(), "<sub><small><small>")
                            Opt2 = Opt2.replace("</sub>".toRegex(), "</small></small></sub>")
                            Opt2 = Opt2.replace("<sup>".toRegex(), "<sup><small><small>")
                            Opt2 = Opt2.replace("</sup>".toRegex(), "</small></small></sup>")
                        }
                        if (Opt2!!.contains("<sub>")) {
                            holder.binding.tvOptionB.setTypeface(robotoRegular)
                        }
                        holder.binding.tvOptionB.setText(CommonUtil.fromHtml(Opt2))
                        holder.binding.tvOptionB.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionB.setVisibility(View.GONE)
                    }
                } else {
                    holder.binding.llOptionBLayout.setVisibility(View.GONE)
                }

                // Option C uses the same image/text split and cleaning as options A and B.
                if (!TextUtils.isEmpty(flashCard.opt3)) {
                    holder.binding.llOptionCLayout.setVisibility(View.VISIBLE)
                    Log.d("TAG", "bind: opt3")
                    if (flashCard.opt3!!.contains("<img")) {
                        holder.binding.tvOptionC.setVisibility(View.GONE)
                        holder.binding.wvOptionC.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionC.loadDataWithBaseURL(
                            "",
                            "<p>" + buildBlackHtmlDocument(
                                this,
                                flashCard.opt3
                            ) + "</p>",
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                        )
                        holder.binding.wvOptionC.setOnLongClickListener(
                            ImageLongClickListener()
                        )
                    } else {
                        Log.d("TAG", "bind: opt3 else")
                        var Opt3 = flashCard.opt3
                        if (Opt3 != null) {
                            Opt3 = Opt3.replace("\n".toRegex(), "")
                            Opt3 = Opt3.replace("</*p.*?>".toRegex(), "")
                            Opt3 = Opt3.replace("</*br.*?>".toRegex(), "")
                            Opt3 = Opt3.replace("<sub>".toRegex(), "<sub><small><small>")
                            Opt3 = Opt3.replace("</sub>".toRegex(), "</small></small></sub>")
                            Opt3 = Opt3.replace("<sup>".toRegex(), "<sup><small><small>")
                            Opt3 = Opt3.replace("</sup>".toRegex(), "</small></small></sup>")
                        }
                        if (Opt3!!.contains("<sub>")) {
                            holder.binding.tvOptionC.setTypeface(robotoRegular)
                        }
                        holder.binding.tvOptionC.setVisibility(View.VISIBLE)
                        holder.binding.tvOptionC.setText(CommonUtil.fromHtml(Opt3))
                        holder.binding.wvOptionC.setVisibility(View.GONE)
                    }
                } else {
                    Log.d("TAG", "bind: ...llOptionCLayout___ELSE........")
                    holder.binding.llOptionCLayout.setVisibility(View.GONE)
                }

                // Option D uses the same image/text split and cleaning as the options above.
                if (!TextUtils.isEmpty(flashCard.opt4)) {
                    Log.d("TAG", "bind: .......opt4")
                    holder.binding.llOptionDLayout.setVisibility(View.VISIBLE)
                    if (flashCard.opt4!!.contains("<img")) {
                        holder.binding.tvOptionD.setVisibility(View.GONE)
                        holder.binding.wvOptionD.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionD.loadDataWithBaseURL(
                            "",
                            "<p>" + buildBlackHtmlDocument(
                                this,
                                flashCard.opt4
                            ) + "</p>",
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                        )
                        holder.binding.wvOptionD.setOnLongClickListener(
                            ImageLongClickListener()
                        )
                    } else {
                        Log.d("TAG", "bind: .....opt4 else")
                        holder.binding.tvOptionD.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionD.setVisibility(View.GONE)
                        var Opt4 = flashCard.opt4
                        if (Opt4 != null) {
                            Opt4 = Opt4.replace("\n".toRegex(), "")
                            Opt4 = Opt4.replace("</*p.*?>".toRegex(), "")
                            Opt4 = Opt4.replace("</*br.*?>".toRegex(), "")
                            Opt4 = Opt4.replace("<sub>".toRegex(), "<sub><small><small>")
                            Opt4 = Opt4.replace("</sub>".toRegex(), "</small></small></sub>")
                            Opt4 = Opt4.replace("<sup>".toRegex(), "<sup><small><small>")
                            Opt4 = Opt4.replace("</sup>".toRegex(), "</small></small></sup>")
                        }
                        if (Opt4!!.contains("<sub>")) {
                            holder.binding.tvOptionD.setTypeface(robotoRegular)
                        }
                        holder.binding.tvOptionD.setText(CommonUtil.fromHtml(Opt4))
                    }
                } else {
                    Log.d("TAG", "bind: ;...........llOptionDLayout__ELSE..")
                    holder.binding.llOptionDLayout.setVisibility(View.GONE)
                }

                // Option E is the last row; its listener and highlight cases use the letter "e".
                if (!TextUtils.isEmpty(flashCard.opt5)) {
                    Log.d("TAG", "bind: ....opt5")
                    holder.binding.llOptionELayout.setVisibility(
                        View.VISIBLE
                    )
                    if (flashCard.opt5!!.contains("<img")) {
                        holder.binding.tvOptionE.setVisibility(View.GONE)
                        holder.binding.wvOptionE.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionE.loadDataWithBaseURL(
                            "",
                            "<p>" + buildBlackHtmlDocument(
                                this,
                                flashCard.opt5
                            ) + "</p>",
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                        )
                        holder.binding.wvOptionE.setOnLongClickListener(
                            ImageLongClickListener()
                        )
                    } else {
                        Log.d("TAG", "bind: opt5__else")
                        holder.binding.tvOptionE.setVisibility(View.VISIBLE)
                        holder.binding.wvOptionE.setVisibility(View.GONE)
                        var Opt5 = flashCard.opt5
                        if (Opt5 != null) {
                            Opt5 = Opt5.replace("\n".toRegex(), "")
                            Opt5 = Opt5.replace("</*p.*?>".toRegex(), "")
                            Opt5 = Opt5.replace("</*br.*?>".toRegex(), "")
                            Opt5 = Opt5.replace("<sub>".toRegex(), "<sub><small><small>")
                            Opt5 = Opt5.replace("</sub>".toRegex(), "</small></small></sub>")
                            Opt5 = Opt5.replace("<sup>".toRegex(), "<sup><small><small>")
                            Opt5 = Opt5.replace("</sup>".toRegex(), "</small></small></sup>")
                        }
                        if (Opt5!!.contains("<sub>")) {
                            holder.binding.tvOptionE.setTypeface(robotoRegular)
                        }
                        holder.binding.tvOptionE.setText(CommonUtil.fromHtml(Opt5))
                    }
                } else {
                    holder.binding.llOptionELayout.setVisibility(View.GONE)
                }

                // Option listeners are created on every bind so they hold this bind's record,
                // holder and ansType instead of those of an earlier record shown in a recycled
                // row. Option B alone takes an extra argument, 0.
                holder.binding.llOptionALayout.setOnClickListener(
                    OptionAClickListener(
                        this,
                        ansType,
                        holder,
                        flashCard
                    )
                )
                holder.binding.llOptionBLayout.setOnClickListener(
                    OptionBClickListener(
                        this, ansType, holder, flashCard, 0
                    )
                )
                holder.binding.llOptionCLayout.setOnClickListener(
                    OptionCClickListener(
                        this, ansType, holder, flashCard
                    )
                )
                holder.binding.llOptionDLayout.setOnClickListener(
                    OptionDClickListener(
                        this, ansType, holder, flashCard
                    )
                )
                holder.binding.llOptionELayout.setOnClickListener(
                    OptionEClickListener(
                        this, ansType, holder, flashCard
                    )
                )
                // The check button gets a DispatchingClickListener built from the adapter, this
                // holder, the record and the code 2.
                val dispClickListener = DispatchingClickListener(
                    this,
                    (holder as QuestionViewHolder),
                    flashCard,
                    2
                )
                holder.binding.btnCheck
                    .setOnClickListener(dispClickListener)
            }
        }
    }

    @Override
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than IMAGE_TEXT_TYPE inflates the question layout, matching
        // getItemViewType's default. attachToRoot is false because RecyclerView adds the item view
        // itself.
        return if (viewType == IMAGE_TEXT_TYPE) {
            val imageAndTextBinding = FlashCardImageTextItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ImageTextViewHolder(imageAndTextBinding)
        } else {
            val questionAnswerBinding = ItemFlashQuestionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            QuestionViewHolder(
                questionAnswerBinding
            )
        }
    }

    /**
     * Text containing <sub> gets robotoBold; anything else, null or empty included, gets latoBold.
     */
    fun pickBoldTypeface(text: String?): Typeface? {
        return if (!TextUtils.isEmpty(text) && text!!.contains("<sub>")) {
            robotoBold
        } else latoBold
    }

    /**
     * Text containing <sub> gets robotoRegular; anything else, null or empty included, gets
     * latoRegular.
     */
    fun pickRegularTypeface(text: String?): Typeface? {
        return if (!TextUtils.isEmpty(text) && text!!.contains("<sub>")) {
            robotoRegular
        } else latoRegular
    }

    /**
     * Inner class, so while binding it reads the adapter's flashCards, headCss, isDarkMode,
     * analytics and userCacheManager directly.
     */
    inner class ImageTextViewHolder(val binding: FlashCardImageTextItemLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Fills one slide: loader or content visibility, click and touch listeners, a font size
         * chosen from the text length, theme or dark-mode colors, then the WebView load, and
         * finally switches the last slide to the completion layout.
         */
        fun bindSlide(flashCard: FlashCardSlidesRecord, position: Int) {
            binding.wvTextImageData.setScrollbarFadingEnabled(true)
            // Only the exact text "Loader" (ignoreCase is false) turns the card into a loading
            // placeholder; the HTML below is still built and loaded.
            if (flashCard.textDescription.equals("Loader", false)) {
                binding.clCardWebViewClick.visibility = View.GONE
                binding.RLloader.visibility = View.VISIBLE
            } else {
                binding.RLloader.visibility = View.GONE
                binding.clCardWebViewClick.visibility = View.VISIBLE
            }
            // The logo appears only on the card at position 0.
            if (position == 0) {
                binding.ivFlashLogo.visibility = View.VISIBLE
            } else {
                binding.ivFlashLogo.visibility = View.GONE
            }
            // Both listeners capture the position passed to this bind, so they keep that index
            // until the card is bound again.
            binding.cardView.setOnClickListener(
                HeaderClickListener(
                    this@FlashCardAdapter,
                    position
                )
            )
            binding.wvTextImageData.setOnTouchListener(
                FlashCardTouchListener(
                    this@FlashCardAdapter,
                    position
                )
            )
            // textDescription must be non-null here: a null value passes the loader check above
            // but throws at this !!.
            val description = flashCard.textDescription!!
            val html: String
            // The description is converted to plain text only to measure it; html.length counts
            // rendered characters rather than markup and decides the font size below.
            html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    description,
                    Html.FROM_HTML_MODE_LEGACY
                ).toString()
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(description).toString()
            }
            // modifiedValue is the HTML that will actually be shown; each "<img " tag gains an
            // inline style that fits images to the width.
            var modifiedValue =
                flashCard.textDescription?.replace("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ")
                    ?.replace("\"".toRegex(), "\"")
            // Enlarge and center short texts: the shorter the text, the bigger the font
            if (html.length > 0 && modifiedValue!!.contains("<img") && html.length >= 1 && html.length <= 150) {
                // With no "style" anywhere, a centered span opens right after each <p
                // class='flashCardTheme_text'> tag (lookbehind) and closes before each </p>
                // (lookahead). The img rewrite above adds a style attribute, so image slides whose
                // tags read "<img " take the else path.
                if (!modifiedValue.lowercase().contains("style")) {
                    modifiedValue =
                        modifiedValue.replace("(?<=<p class='flashCardTheme_text'>)".toRegex(), "<span style=\"font-size: 26px; display: block; text-align: center\">")
                            .replace("(?=</p>)".toRegex(), "</span>")
                } else {
                    // "style =" is rewritten to "style=" so the double-quoted style=" replacements
                    // below match. If 18px appears, every such style gets text-align: center and
                    // every 18px becomes 26px; otherwise each gets centering and 26px prepended.
                    // The single-quoted style added to images is not matched.
                    val styleIndex = modifiedValue.replace("style =", "style=")
                    modifiedValue =
                        if (styleIndex.contains("18px")) styleIndex.replace(
                            "style=\"",
                            "style=\"text-align: center; "
                        )
                            .replace("18px", "26px")
                        else styleIndex.replace(
                            "style=\"", "style=\"text-align: center; font-size: 26px; "
                        )
                }
            } else if (html.length > 0 && modifiedValue!!.contains("<img") && html.length >= 150 && html.length <= 250) {
                // Same two rewrites as the short-image case, at 20px.
                if (!modifiedValue.lowercase().contains("style")) {
                    modifiedValue =
                        modifiedValue.replace("(?<=<p class='flashCardTheme_text'>)".toRegex(), "<span style=\"font-size: 20px; display: block; text-align: center\">")
                            .replace("(?=</p>)".toRegex(), "</span>")
                } else {
                    val styleIndex = modifiedValue.replace("style =", "style=")
                    modifiedValue =
                        if (styleIndex.contains("18px")) styleIndex.replace(
                            "style=\"",
                            "style=\"text-align: center; "
                        )
                            .replace("18px", "20px")
                        else styleIndex.replace(
                            "style=\"", "style=\"text-align: center; font-size: 20px; "
                        )
                }
            } else if (html.length > 0 && html.length >= 1 && html.length <= 150) {
                // Slides without an image reach this branch for 1 to 150 characters; beyond the
                // span wrap, any literal "font-size: 18px" is raised to 26px.
                if (!modifiedValue!!.lowercase().contains("style")) {
                    modifiedValue =
                        modifiedValue.replace("(?<=<p class='flashCardTheme_text'>)".toRegex(), "<span style=\"font-size: 26px; display: block; text-align: center\">")
                            .replace("(?=</p>)".toRegex(), "</span>").replace("font-size: 18px", "font-size: 26px")
                } else {
                    val styleIndex = modifiedValue.replace("style =", "style=")
                    modifiedValue =
                        if (styleIndex.contains("18px")) styleIndex.replace(
                            "style=\"",
                            "style=\"text-align: center; "
                        )
                            .replace(
                                "18px",
                                "26px"
                            )
                        else styleIndex.replace(
                            "style=\"", "style=\"text-align: center; font-size: 26px; "
                        )
                }
            } else if (html.length > 0 && html.length >= 150 && html.length <= 250) {
                // Slides without an image and 151 to 250 characters use 24px with the same
                // rewrites.
                if (!modifiedValue!!.lowercase().contains("style")) {
                    modifiedValue =
                        modifiedValue.replace("(?<=<p class='flashCardTheme_text'>)".toRegex(), "<span style=\"font-size: 24px; display: block; text-align: center\">")
                            .replace("(?=</p>)".toRegex(), "</span>")
                } else {
                    val styleIndex = modifiedValue.replace("style =", "style=")
                    modifiedValue =
                        if (styleIndex.contains("18px")) styleIndex.replace(
                            "style=\"",
                            "style=\"text-align: center; "
                        )
                            .replace("18px", "24px")
                        else styleIndex.replace(
                            "style=\"", "style=\"text-align: center; font-size: 24px; "
                        )
                }
            }
            Log.d("tetttt", modifiedValue.toString())
            // Dark mode only affects slides with no theme, and only the exact spelling "color:
            // black" becomes "color: white"; themed slides keep their colors.
            if (isDarkMode) {
                if (flashCard.theme == null) {
                    Log.d("final is Dark", "true")
                    modifiedValue =
                        modifiedValue?.replace("color: black", "color: white")
                }
            }
            Log.d("v2v2v", modifiedValue.toString())
            // headCss goes into the page head so the theme classes used in the slide markup can
            // resolve.
            val html2 =
                "<Html>\n <Head>" + headCss + "</Head>\n\n<body>" + modifiedValue + "</body>\n    \n</Html>"
            var html3: String? = html2
            // Unthemed slides get fixed colors behind the card and the WebView, and the page built
            // above is passed through buildHtmlDocument, whose body rule sets the text and
            // background colors.
            if (flashCard.theme == null) {
                binding.clCardWebViewClick.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.dialog_white
                    )
                )
                binding.wvTextImageData.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white_only
                    )
                )
                html3 = buildHtmlDocument(this@FlashCardAdapter, html2)
            } else {
                // Read the theme's background color from the head CSS
                val parentclass: String = flashCard.theme + "_parent"
                val backgroundPattern = ("\\." + parentclass
                        + "\\{background-color:(#[0-9A-Fa-f]{6})")
                val patterns = Pattern.compile(backgroundPattern)
                // Every space is removed first, so ".t1_parent { background-color: #1A2B3C }"
                // still matches and yields #1A2B3C.
                val head: String = headCss.replace(" ", "")
                val matcher = patterns.matcher(head)
                var backgroundColor = ""
                if (matcher.find()) {
                    backgroundColor = matcher.group(1)!!.trim()
                    println("Background color of flashcardTheme_3_parent: $backgroundColor")
                } else {
                    println("Background color not found.")
                }
                // If no six-digit color was found, for instance a three-digit or named color, the
                // container and WebView keep their current backgrounds. Either way html3 stays
                // html2 and is loaded without buildHtmlDocument's page around it.
                if (!TextUtils.isEmpty(backgroundColor)) {
                    binding.clCardWebViewClick.setBackgroundColor(
                        Color.parseColor(
                            backgroundColor
                        )
                    )
                    binding.wvTextImageData.setBackgroundColor(Color.parseColor(backgroundColor))
                }
            }
            binding.wvTextImageData.loadDataWithBaseURL(
                "",
                html3.toString(),
                "text/html; charset=utf-8",
                "UTF-8",
                ""
            )
            // The slide at the last index of flashCards shows the completion screen. The holder's
            // bindingAdapterPosition is compared, not the position argument.
            val id: Int = bindingAdapterPosition
            val size: Int =
                if (flashCards != null) flashCards!!.size - 1 else 0
            if (id == size) {
                // The completion event is logged on every bind of the last card, so scrolling away
                // and back logs it again.
                analytics.logEvent("FlashCard_completed_scr_view", null)
                run {
                    binding.wvTextImageData.visibility = View.GONE
                    binding.laFlashCard.visibility = View.VISIBLE
                    binding.tvKeep.visibility = View.VISIBLE
                    binding.tvCompleted.visibility =
                        View.VISIBLE
                    (binding.laFlashCard as LottieAnimationView).animate()
                    // Users for whom CommonUtil.hasAccess returns true do not see the last-page
                    // buttons; userCacheManager is always set in init, so the !! holds.
                    if (CommonUtil.hasAccess(userCacheManager!!, userId)) {
                        binding.llLastPageBtn.visibility = View.GONE
                    } else {

                        binding.llLastPageBtn.visibility = View.VISIBLE
                    }
                    // On the last card the container wraps its content and the WebView's bottom
                    // constraint is cleared. The casts require the container to sit in a
                    // FrameLayout and the WebView in a ConstraintLayout.
                    val layoutParams = binding.clCardWebViewClick.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    binding.clCardWebViewClick.layoutParams = layoutParams
                    val layoutParams1: ConstraintLayout.LayoutParams =
                        binding.wvTextImageData.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    binding.wvTextImageData.layoutParams = layoutParams1
                }
            } else {
                // Every view the completion branch changes is reset here, MATCH_PARENT height and
                // bottom constraint included, so a holder recycled from the last card shows a
                // normal slide again.
                binding.wvTextImageData.visibility = View.VISIBLE
                binding.laFlashCard.visibility = View.GONE
                binding.tvKeep.visibility = View.GONE
                binding.tvCompleted.visibility =
                    View.GONE
                binding.llLastPageBtn.visibility = View.GONE
                val layoutParams = binding.clCardWebViewClick.layoutParams as FrameLayout.LayoutParams
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                binding.clCardWebViewClick.layoutParams = layoutParams
                val layoutParams1: ConstraintLayout.LayoutParams =
                    binding.wvTextImageData.layoutParams as ConstraintLayout.LayoutParams
                layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.wvTextImageData.layoutParams = layoutParams1
            }

            // The unlock text gets a SwitchClickListener built with the adapter and the code 3; it
            // is attached on every card, including those where its row is hidden.
            val listener = SwitchClickListener(
                this@FlashCardAdapter,
                3
            )
            binding.unlockFlashCardTv.setOnClickListener(listener)
        }
    }

    /**
     * Holds a question page's binding; the highlight methods repaint option rows after an answer,
     * where the letters "a" to "e" name rows A to E.
     */
    inner class QuestionViewHolder(val binding: ItemFlashQuestionsBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * Marks one correct option with the green border and the ic_tickrightoption drawable at
         * the end of its text. Only lowercase "a" to "e" match; null, uppercase or any other value
         * changes nothing. Nothing is cleared first, so earlier highlights stay.
         */
        fun highlightCorrectOption(corrAns: String?) {
            Log.d("TAG", "selectTheBackGroundColorOfCorrectAnswer: ........$corrAns")
            if (corrAns != null) {
                when (corrAns) {
                    "a" -> {
                        binding.llOptionALayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.green_border_new,
                                null
                            )
                        )
                        binding.tvOptionA.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_tickrightoption, 0
                        )
                    }

                    "b" -> {
                        binding.llOptionBLayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.green_border_new,
                                null
                            )
                        )
                        binding.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_tickrightoption, 0
                        )
                    }

                    "c" -> {
                        binding.llOptionCLayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.green_border_new,
                                null
                            )
                        )
                        binding.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_tickrightoption, 0
                        )
                    }

                    "d" -> {
                        binding.llOptionDLayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.green_border_new,
                                null
                            )
                        )
                        binding.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_tickrightoption, 0
                        )
                    }

                    "e" -> {
                        binding.llOptionELayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.green_border_new,
                                null
                            )
                        )
                        binding.tvOptionE.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_tickrightoption, 0
                        )
                    }
                }
            }
        }

        /**
         * listOfCorrectAns is the adapter's userAnswers itself, so the removals below change
         * userAnswers. Example: picks [a, c] with correctAnswers "a,b" paint a and b green, leave
         * [c] in the list, and paint c red.
         */
        fun highlightMultipleAnswers(correctAnswers: String?) {
            val listOfCorrectAns =
                userAnswers
            // The split doesn't trim, so "a, b" yields " b", which matches no letter. A null
            // correctAnswers skips the green pass, and every pick is then painted red.
            val correcAns =
                correctAnswers?.let { it.split(',') }
            Log.d(
                "TAG",
                "setMultipleOptionBackGround: $listOfCorrectAns..............$correcAns...."
            )
            if (correcAns != null) {
                Log.d("TAG", "setMultipleOptionBackGround: .correcAns != null...")
                for (oneAns: String in correcAns) {
                    // remove drops only the first matching pick, so an option picked twice stays
                    // in the list once and is repainted red after turning green.
                    listOfCorrectAns.remove(oneAns)
                    highlightCorrectOption(oneAns)
                }
            }
            Log.d("TAG", "setMultipleOptionBackGround:.listOfUserAnswer..$listOfCorrectAns")

            //listOfCorrectAns now contains which options user has marked as wrong
            for (wrongAns: String in listOfCorrectAns) {
                // Each remaining letter gets the red rounded border and the ic_tickwrongoption
                // drawable; letters outside "a" to "e" are skipped.
                Log.d("TAG", "selectTheBackGroundColorOfCorrectAnswer: ........$wrongAns")
                when (wrongAns) {
                    "a" -> {
                        binding.llOptionALayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.button_rounded_corner_red_new,
                                null
                            )
                        )
                        binding.tvOptionA.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_tickwrongoption, 0
                        )
                    }

                    "b" -> {
                        binding.llOptionBLayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.button_rounded_corner_red_new,
                                null
                            )
                        )
                        binding.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_tickwrongoption, 0
                        )
                    }

                    "c" -> {
                        binding.llOptionCLayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.button_rounded_corner_red_new,
                                null
                            )
                        )
                        binding.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_tickwrongoption, 0
                        )
                    }

                    "d" -> {
                        binding.llOptionDLayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.button_rounded_corner_red_new,
                                null
                            )
                        )
                        binding.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_tickwrongoption, 0
                        )
                    }

                    "e" -> {
                        binding.llOptionELayout.setBackground(
                            context.resources.getDrawable(
                                R.drawable.button_rounded_corner_red_new,
                                null
                            )
                        )
                        binding.tvOptionE.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_tickwrongoption, 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Public access to isDarkMode; set it before cards are bound, since bindSlide reads it only at
     * bind time.
     */
    var isDarkModeEnable: Boolean
        get() = isDarkMode
        set(darkModeEnable) {
            isDarkMode = darkModeEnable
        }

    /**
     * Helpers that take the adapter or the binding as an argument instead of using an adapter
     * instance's members.
     */
    companion object {
        // The option listeners pick a row's typeface through the adapter under these names.
        @JvmStatic
        fun pickRegularTypeface(adapter: FlashCardAdapter, text: String?): Typeface? = adapter.pickRegularTypeface(text)

        @JvmStatic
        fun pickBoldTypeface(adapter: FlashCardAdapter, text: String?): Typeface? = adapter.pickBoldTypeface(text)



        // Hides every option except the correct one and the chosen one
        fun setOptionVisibility(
            binding: ItemFlashQuestionsBinding,
            correctAns: String,
            wrongAns: String
        ) {
            // These casts require all five option rows to be TapAwareLinearLayout in the layout;
            // any other view type throws ClassCastException.
            val rOptionE: TapAwareLinearLayout =
                binding.llOptionELayout as TapAwareLinearLayout
            val llOptionD: TapAwareLinearLayout =
                binding.llOptionDLayout as TapAwareLinearLayout
            val llOptionB: TapAwareLinearLayout =
                binding.llOptionBLayout as TapAwareLinearLayout
            val llOptionA: TapAwareLinearLayout =
                binding.llOptionALayout as TapAwareLinearLayout
            val llOptionC: TapAwareLinearLayout =
                binding.llOptionCLayout as TapAwareLinearLayout
            // Outer key is the correct letter, inner key the chosen one: the three rows that are
            // neither are hidden, and when both letters match the other four are. Example: correct
            // "b", chosen "d" hides A, C and E. Letters outside "a" to "e" hide nothing, and no
            // row is made visible here; onBindViewHolder shows rows whose text is non-empty.
            when (correctAns) {
                "a" -> when (wrongAns) {
                    "b" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "c" -> {
                        llOptionB.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "d" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "e" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                    }

                    "a" -> {
                        llOptionB.setVisibility(View.GONE)
                        llOptionC.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }
                }

                "b" -> when (wrongAns) {
                    "e" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionA.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                    }

                    "d" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionA.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "a" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "c" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "b" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionC.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }
                }

                "c" -> when (wrongAns) {
                    "c" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "b" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "e" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                    }

                    "a" -> {
                        llOptionB.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "d" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }
                }

                "d" -> when (wrongAns) {
                    "b" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionC.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "d" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionA.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "a" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "c" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        rOptionE.setVisibility(View.GONE)
                    }

                    "e" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        llOptionA.setVisibility(View.GONE)
                    }
                }

                "e" -> when (wrongAns) {
                    "e" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionA.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                    }

                    "d" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        llOptionA.setVisibility(View.GONE)
                    }

                    "b" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        llOptionC.setVisibility(View.GONE)
                    }

                    "a" -> {
                        llOptionC.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                    }

                    "c" -> {
                        llOptionA.setVisibility(View.GONE)
                        llOptionB.setVisibility(View.GONE)
                        llOptionD.setVisibility(View.GONE)
                    }
                }
            }
        }

        /**
         * Builds a complete page whose body uses the pure_black text color on the dialog_white
         * background, with a MyFont face declared from the bundled lato_regular.ttf. Masking with
         * 0xffffff drops the alpha byte before hex formatting; a black color then formats as "0",
         * and the final replace turns "#0;" into "#000;".
         */
        fun buildHtmlDocument(adapter: FlashCardAdapter, text: String?): String {
            return ("<html><head><style type=\"text/css\">@font-face {\n" +
                    "    font-family: MyFont;\n" +
                    "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n" +
                    "        } body {color: #" + Integer.toHexString(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.pure_black
                ) and 0xffffff
            ) + "; background-color: #" + Integer.toHexString(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.dialog_white
                ) and 0xffffff
            ) + ";} </style></head><body>" + text + "</body></html>").replace(
                "#0;",
                "#000;",
                false
            )
        }

        /**
         * onBindViewHolder loads this page, wrapped in <p>, into the WebView of each option whose
         * markup contains an image.
         */
        fun buildBlackHtmlDocument(adapter: FlashCardAdapter, text: String?): String {
            // Same page as buildHtmlDocument, with black text on the dialog_white background.
            // The "#0;" to "#000;" replace
            // covers both declarations, because replace rewrites every occurrence.
            return ("<html><head><style type=\"text/css\">@font-face {\n" +
                    "    font-family: MyFont;\n" +
                    "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n" +
                    "        } body {color: #" + Integer.toHexString(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.pure_black
                ) and 0xffffff
            ) + "; background-color: #" + Integer.toHexString(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.dialog_white
                ) and 0xffffff
            ) + ";} </style></head><body>" + text + "</body></html>").replace(
                "#0;",
                "#000;",
                false
            )
        }
    }

    /**
     * Because initializers run in declaration order, this block runs after the first init and all
     * the property declarations above it; preferences and mainHandler receive their values here.
     */
    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        mainHandler = Handler(Looper.getMainLooper())
    }

    /** The adapter's analytics and default preferences under the names the card listeners use. */
    val firebaseAnalytics: FirebaseAnalytics
        get() = analytics

    /**
     * Declared nullable, though it returns preferences, which the init above always sets.
     */
    val defaultPreferences: SharedPreferences?
        get() = preferences
}
