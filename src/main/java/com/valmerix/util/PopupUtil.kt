/*
 * Builds and shows bottom-sheet dialogs and a custom snackbar, all inflated against the Activity
 * held in appContext, which must be set before any of them runs. Each dialog method inflates a
 * view binding, fills it from its arguments or from AppConstants, attaches click handlers built
 * from the dialog, binding or callback they act on, and calls show only while the activity is
 * neither finishing nor destroyed. The practice-question sheet is the largest path: it picks an
 * answer mode from the quiz item's difficulty and renders the question and each option either as
 * HTML in a WebView when it holds an image tag or as styled text otherwise. It also stores that
 * sheet in currentDialog. The state shared across calls is appContext, currentDialog and the
 * signup back-press counter in AppConstants.
 */
package com.valmerix.util

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.activity.NavClickListener
import com.valmerix.activity.BottomSheetClickListener
import com.valmerix.callback.SignupCallback
import com.valmerix.constant.AppConstants
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.DialogDismissClickListener
import com.valmerix.Course.MultiActionClickListener2
import com.valmerix.Course.ToolbarActionListener
import com.valmerix.datamodels.QuizItem
import com.valmerix.databinding.BottomSheetSaveToMyListBinding
import com.valmerix.databinding.ExpandableTextBinding
import com.valmerix.databinding.SignupBackpressDialogBinding
import com.valmerix.payment.ui.PlansPurchaseDismissListener
import com.valmerix.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Singleton holder, so appContext and currentDialog are process-wide and each call overwrites what
 * the previous caller left there.
 */
object PopupUtil {
    /**
     * Serves both as the Context for inflation, colours, strings and assets, and as the Activity
     * whose isFinishing and isDestroyed flags gate every show call; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Activity
    /**
     * Written only by showAttemptTestDialog in this code, just before that sheet is shown; it
     * keeps pointing at the last sheet built even if show was skipped.
     */
    var currentDialog: BottomSheetDialog? = null
    object Popups {


        /**
         * Styling depends on AppConstants.signupBackpressCount: at 3 the orange gift variant, at 2
         * the purple variant, and at any other value the layout's own defaults. For example, count
         * 2 shows purple and becomes 3, the next call shows orange and becomes 4, and the call
         * after that builds a sheet but does not show it, leaving the count at 5.
         */
        fun showSignupBackpressDialog(item: SignupCallback) {
            val dailog = BottomSheetDialog(appContext)
            val binding = SignupBackpressDialogBinding.inflate(LayoutInflater.from(appContext))
            val cvBackground = binding.cvBackground
            val ivGiftIng = binding.ivGiftIng
            val tvHeading = binding.tvHeading
            val tvSubHeading = binding.tvSubHeading
            val tvContinue = binding.tvContinue

            // The content view is set before styling; the styling calls below work on the
            // binding's views, which are already inside this dialog.
            dailog.setContentView(binding.root)

            Log.e("signup", "${AppConstants.signupBackpressCount}__${appContext.isDestroyed}")
            if (AppConstants.signupBackpressCount == 3) {
                cvBackground.setCardBackgroundColor(ContextCompat.getColor(appContext, R.color.light_orange_1))
                ivGiftIng.setImageResource(R.drawable.ic_gift_signup_3);
                tvHeading.setText(appContext.getString(R.string.welcome_gift_on_signup))
                tvSubHeading.setText(appContext.getString(R.string.signup_now_and_unlock))
                tvContinue.setText(appContext.getString(R.string.claim_now))

            } else if (AppConstants.signupBackpressCount == 2) {
                cvBackground.setCardBackgroundColor(ContextCompat.getColor(appContext, R.color.light_purple_1))
                ivGiftIng.setImageResource(R.drawable.ic_gift_signup_2);
                tvHeading.setText(appContext.getString(R.string.dont_leave_empty_handed))
                tvSubHeading.setText(appContext.getString(R.string.access_100_free_docs))
                tvContinue.setText(appContext.getString(R.string.start_preparing_for_free))

            }
            // The continue handler receives both the callback and the dialog, so one object can
            // reach the caller and dismiss the sheet.
            tvContinue.setOnClickListener(MultiActionClickListener2(15, item, dailog))


            // Cancel (back press or tapping outside) goes to a separate listener built from the
            // same callback, so dismissing through the button and cancelling reach the callback by
            // different paths.
            dailog.setOnCancelListener(SignupCancelListener(item))

            Log.e("signup___", "${AppConstants.signupBackpressCount}__${appContext.isDestroyed}")


            // Counts above 3 suppress the sheet; the isFinishing and isDestroyed checks keep show
            // from running against a dead window.
            if (AppConstants.signupBackpressCount <= 3) {
                if (!appContext.isFinishing) {
                    if (!appContext.isDestroyed) {
                        dailog.show()

                    }
                }
            }
            // The counter advances on every call, including calls where the sheet was not shown,
            // so each call moves the styling one step forward.
            AppConstants.signupBackpressCount++;


        }

        /**
         * Builds the practice-question sheet from mQuizItem: difficulty selects the answer input,
         * each text field is rendered as WebView HTML or as TextView HTML, and option rows, the
         * check button, the answer watcher and skip are wired to the shared binding.
         * leaderboardCallback is reached only through the dismiss listener installed after show.
         */
        fun showAttemptTestDialog(
            mQuizItem: QuizItem,
            leaderboardCallback: com.valmerix.callback.ItemClickListener
        ) {
            // held in refs because the answer check listener shares them
            val bflags = Ref.ObjectRef<Typeface>()
            bflags.element = Typeface.createFromAsset(appContext.assets, "fonts/lato_bold.ttf")
            val viewedColour = Ref.IntRef()
            viewedColour.element = ContextCompat.getColor(appContext, R.color.green)
            val colourError = Ref.IntRef()
            colourError.element = ContextCompat.getColor(appContext, R.color.red)
            // Used only when a text-rendered question contains a subscript tag.
            val type = Typeface.createFromAsset(appContext.assets, "fonts/roboto_black.ttf")

            val view = LayoutInflater.from(appContext)
                .inflate(R.layout.dialog_attempt_test, null, false)
            // bind looks up each id inside the inflated dialog_attempt_test view, so that layout
            // must contain every view ExpandableTextBinding declares.
            val binding = ExpandableTextBinding.bind(view)
            val space = binding.space
            val cvSkip = binding.cvSkip
            val tvOkayGotIt = binding.tvOkayGotIt
            val tvCheck = binding.tvCheck
            val wvOptionA = binding.wvOptionA
            val wvOptionB = binding.wvOptionB
            val wvOptionC = binding.wvOptionC
            val wvOptionD = binding.wvOptionD
            val wvOptionE = binding.wvOptionE
            val tvOptionA = binding.tvOptionA
            val tvOptionB = binding.tvOptionB
            val tvOptionC = binding.tvOptionC
            val tvOptionD = binding.tvOptionD
            val tvOptionE = binding.tvOptionE
            val tvQuestion = binding.tvQuestion
            val wvQuestion = binding.wvQuestion
            val tvCorrectAnswer = binding.tvCorrectAnswer
            val tvMultipleMsg = binding.tvMultipleMsg
            val llOptionLayout = binding.llOptionLayout
            val llA = binding.llOptionALayout
            val llB = binding.llOptionBLayout
            val llC = binding.llOptionCLayout
            val llD = binding.llOptionDLayout
            val llE = binding.llOptionELayout
            val etAnswer = binding.etAnswer
            val tvSeeMore = binding.tvSeeMore

            // The spacer is removed only for difficulty 2, the one mode that also shows
            // tvMultipleMsg above the options.
            if (mQuizItem.difficulty == 2) {
                space.setVisibility(View.GONE)
            } else {
                space.setVisibility(View.VISIBLE)
            }
            // One drawable id shared by all six listeners below (five option rows and the check
            // button).
            val notSelectedId = R.drawable.blue_bg_selector
            // the question type decides between the option list and a typed answer
            when (mQuizItem.difficulty) {
                1 -> {
                    tvMultipleMsg.setVisibility(View.GONE)
                    llOptionLayout.setVisibility(View.VISIBLE)
                    etAnswer.setVisibility(View.GONE)
                }
                2 -> {
                    tvMultipleMsg.setVisibility(View.VISIBLE)
                    llOptionLayout.setVisibility(View.VISIBLE)
                    etAnswer.setVisibility(View.GONE)
                }
                3 -> {
                    tvMultipleMsg.setVisibility(View.GONE)
                    llOptionLayout.setVisibility(View.GONE)
                    etAnswer.setVisibility(View.VISIBLE)
                    etAnswer.setInputType(InputType.TYPE_CLASS_TEXT)
                }
                4, 5 -> {
                    tvMultipleMsg.setVisibility(View.GONE)
                    llOptionLayout.setVisibility(View.GONE)
                    etAnswer.setVisibility(View.VISIBLE)
                    etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER)
                    etAnswer.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    etAnswer.setKeyListener(DigitsKeyListener.getInstance(true, true))

                }
            }
            // Only difficulty 1 gets the check button; the same flag is passed to every option
            // listener, so their behaviour can differ between that mode and the rest.
            val which = mQuizItem.difficulty == 1
            Log.e("ffff", "__" + which + "__" + mQuizItem.difficulty)
            if (which) {
                tvCheck.setVisibility(View.VISIBLE)
            } else {
                tvCheck.setVisibility(View.GONE)
            }
            // An empty or null question configures neither tvQuestion nor wvQuestion, leaving both
            // as the layout declares them.
            if (!TextUtils.isEmpty(mQuizItem.question)) {
                if (mQuizItem.question.contains("<img")) {
                    // The WebView default size comes from a dimension resource converted to whole
                    // pixels, while the body CSS below sets 15px explicitly for the question text.
                    wvQuestion.getSettings().setDefaultFontSize(
                        appContext.resources
                            .getDimension(R.dimen.five_dp).toInt()
                    )
                    tvQuestion.setVisibility(View.GONE)
                    wvQuestion.setVisibility(View.VISIBLE)
                    val quesHtmlText: String = mQuizItem.question
                    // Builds a full HTML page that loads the bundled Lato font through an
                    // android_asset URL, forces black text on white, and adds max-width 100% to
                    // every img tag so wide images scale down to the WebView width.
                    val htmlText = (
                            "<html><head><style type=\"text/css\">@font-face {\n" +
                                    "    font-family: MyFont;\n" +
                                    "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n" +
                                    "} body{color: #000; background-color: #fff; font-family:MyFont;font-size:15px}</style></head><body>"
                                    + quesHtmlText.replace("<img ", "<img style=\"max-width: 100%\" ").replace("\"", "\"")
                                    + "</body></html>")

                    // The bold tags wrap the whole page, outside its html element.
                    val ffHtmlText = "<b>" + htmlText + "</b>"
                    // The mime type is given with its charset and the encoding is passed as UTF-8,
                    // so non-ASCII question text decodes as UTF-8; the empty base URL means no
                    // base for relative links.
                    wvQuestion.loadDataWithBaseURL(
                        "",
                        ffHtmlText,
                        "text/html; charset=utf-8",
                        "UTF-8",
                        ""
                    )
                    wvQuestion.setOnLongClickListener(CopyTextLongClickListener())
                } else {
                    if (mQuizItem.question.contains("<sub>")) {
                        // Only questions with subscripts switch to the black-weight typeface;
                        // other questions keep the TextView's layout typeface.
                        tvQuestion.setTypeface(type)
                    }
                    tvQuestion.setVisibility(View.VISIBLE)
                    wvQuestion.setVisibility(View.GONE)
                    try {
                        // Each sub and sup tag is wrapped in two small tags, so a question like
                        // H<sub>2</sub>O renders the 2 two size steps smaller than the baseline
                        // text.
                        val charSequenceQuestion = CommonUtil.fromHtml(mQuizItem.question
                            .replace("<sub>".toRegex(),"<sub><small><small>")
                            .replace("</sub>".toRegex(),"</small></small></sub>")
                            .replace("<sup>".toRegex(),"<sup><small><small>")
                            .replace("</sup>".toRegex(),"</small></small></sup>"))
                        // trimText gets the plain string form of the parsed HTML plus its length,
                        // and its result is copied into a SpannableStringBuilder for display.
                        val charSequenceQuestionString = charSequenceQuestion.toString()
                        val spannableStringQuestion =
                            CommonUtil.trimText(charSequenceQuestion.length, charSequenceQuestionString)

                        tvQuestion.setText(SpannableStringBuilder(spannableStringQuestion))
                    } catch (e: Exception) {
                        // If parsing or trimming throws, the raw question is shown through
                        // fromHtml alone, without the sub and sup resizing.
                        tvQuestion.setText(CommonUtil.fromHtml(mQuizItem.question))
                    }
                    // The read-more listener runs on each layout pass of the whole view tree,
                    // after tvQuestion has been measured, and gets the binding so it can reach
                    // tvSeeMore and the question view.
                    tvQuestion.getViewTreeObserver()
                        .addOnGlobalLayoutListener(ReadMoreLayoutListener(binding))

                    tvSeeMore.setOnClickListener(
                        ViewClickDispatcher(
                            binding,
                            18
                        )
                    )
                }
            }
            // Options A and B have no else branch, so when either is empty its row keeps its
            // layout visibility, unlike C, D and E whose rows are hidden.
            if (!TextUtils.isEmpty(mQuizItem.optionA)) {
                val isA = mQuizItem.optionA.contains("<img")

                if (isA) {
                    tvOptionA.setVisibility(View.GONE)
                    wvOptionA.setVisibility(View.VISIBLE)
                    // The paragraph tags wrap the complete document returned by wrapInHtml,
                    // outside its html element.
                    val htmlText =
                        "<p>" + wrapInHtml(mQuizItem.optionA) + "</p>"
                    wvOptionA.loadDataWithBaseURL("", htmlText, "text/html; charset=utf-8", "UTF-8", "")
                    wvOptionA.setOnLongClickListener(CopyTextLongClickListener())
                } else {
                    tvOptionA.setVisibility(View.VISIBLE)
                    wvOptionA.setVisibility(View.GONE)
                    // Newlines go first, since a regex dot does not match a line break; then any
                    // tag whose name starts with p or br, opening or closing, is dropped along
                    // with its attributes. For example "<p>x<sup>2</sup></p>\n" becomes
                    // "x<sup><small><small>2</small></small></sup>".
                    tvOptionA.setText(
                        CommonUtil.fromHtml(
                                mQuizItem.optionA
                                    .replace("\n".toRegex(), "")
                                    .replace("</*p.*?>".toRegex(), "")
                                    .replace("</*br.*?>".toRegex(), "")
                                    .replace("<sub>".toRegex(),"<sub><small><small>")
                                    .replace("</sub>".toRegex(),"</small></small></sub>")
                                    .replace("<sup>".toRegex(),"<sup><small><small>")
                                    .replace("</sup>".toRegex(),"</small></small></sup>")

                            ))
                }
            }
            if (!TextUtils.isEmpty(mQuizItem.optionB)) {
                val isB = mQuizItem.optionB.contains("<img")

                if (isB) {
                    tvOptionB.setVisibility(View.GONE)
                    wvOptionB.setVisibility(View.VISIBLE)
                    val htmlText =
                        "<p>" + wrapInHtml(mQuizItem.optionB) + "</p>"
                    wvOptionB.loadDataWithBaseURL("", htmlText, "text/html; charset=utf-8", "UTF-8", "")
                    wvOptionB.setOnLongClickListener(CopyTextLongClickListener())
                } else {
                    tvOptionB.setVisibility(View.VISIBLE)
                    wvOptionB.setVisibility(View.GONE)
                    tvOptionB.setText(
                        CommonUtil.fromHtml(
                            mQuizItem.optionB
                                .replace("\n".toRegex(), "")
                                .replace("</*p.*?>".toRegex(), "")
                                .replace("</*br.*?>".toRegex(), "")
                                .replace("<sub>".toRegex(),"<sub><small><small>")
                                .replace("</sub>".toRegex(),"</small></small></sub>")
                                .replace("<sup>".toRegex(),"<sup><small><small>")
                                .replace("</sup>".toRegex(),"</small></small></sup>")
                        ))
                }
            }
            if (!TextUtils.isEmpty(mQuizItem.optionC)) {
                // Same test as options A, B, D and E, written with an explicit null guard.
                val isC = if (mQuizItem.optionC != null) mQuizItem.optionC.contains("<img") else false

                if (isC) {
                    tvOptionC.setVisibility(View.GONE)
                    wvOptionC.setVisibility(View.VISIBLE)
                    val htmlText =
                        "<p>" + wrapInHtml(mQuizItem.optionC) + "</p>"
                    wvOptionC.loadDataWithBaseURL("", htmlText, "text/html; charset=utf-8", "UTF-8", "")
                    wvOptionC.setOnLongClickListener(CopyTextLongClickListener())
                } else {
                    tvOptionC.setVisibility(View.VISIBLE)
                    wvOptionC.setVisibility(View.GONE)
                    tvOptionC.setText(
                        CommonUtil.fromHtml(
                            mQuizItem.optionC
                                .replace("\n".toRegex(), "")
                                .replace("</*p.*?>".toRegex(), "")
                                .replace("</*br.*?>".toRegex(), "")
                                .replace("<sub>".toRegex(),"<sub><small><small>")
                                .replace("</sub>".toRegex(),"</small></small></sub>")
                                .replace("<sup>".toRegex(),"<sup><small><small>")
                                .replace("</sup>".toRegex(),"</small></small></sup>")
                        ))
                }
            } else {
                // Hiding the whole row also takes its click target away, although a listener is
                // still attached below.
                llC.setVisibility(View.GONE)
            }
            if (!TextUtils.isEmpty(mQuizItem.optionD)) {
                val isD = mQuizItem.optionD.contains("<img")
                if (isD) {
                    tvOptionD.setVisibility(View.GONE)
                    wvOptionD.setVisibility(View.VISIBLE)
                    val htmlText =
                        "<p>" + wrapInHtml(mQuizItem.optionD) + "</p>"
                    wvOptionD.loadDataWithBaseURL("", htmlText, "text/html; charset=utf-8", "UTF-8", "")
                    wvOptionD.setOnLongClickListener(CopyTextLongClickListener())
                } else {
                    tvOptionD.setVisibility(View.VISIBLE)
                    wvOptionD.setVisibility(View.GONE)
                    tvOptionD.setText(
                        CommonUtil.fromHtml(
                            mQuizItem.optionD
                                .replace("\n".toRegex(), "")
                                .replace("</*p.*?>".toRegex(), "")
                                .replace("</*br.*?>".toRegex(), "")
                                .replace("<sub>".toRegex(),"<sub><small><small>")
                                .replace("</sub>".toRegex(),"</small></small></sub>")
                                .replace("<sup>".toRegex(),"<sup><small><small>")
                                .replace("</sup>".toRegex(),"</small></small></sup>")
                        ))
                }
            } else {
                llD.setVisibility(View.GONE)
            }
            if (!TextUtils.isEmpty(mQuizItem.optionE)) {
                val isE = mQuizItem.optionE.contains("<img")
                if (isE) {
                    tvOptionE.setVisibility(View.GONE)
                    wvOptionE.setVisibility(View.VISIBLE)
                    val htmlText =
                        "<p>" + wrapInHtml(mQuizItem.optionE) + "</p>"
                    wvOptionE.loadDataWithBaseURL("", htmlText, "text/html; charset=utf-8", "UTF-8", "")
                    wvOptionE.setOnLongClickListener(CopyTextLongClickListener())
                } else {
                    tvOptionE.setVisibility(View.VISIBLE)
                    wvOptionE.setVisibility(View.GONE)
                    tvOptionE.setText(
                        CommonUtil.fromHtml(
                            mQuizItem.optionE
                                .replace("\n".toRegex(), "")
                                .replace("</*p.*?>".toRegex(), "")
                                .replace("</*br.*?>".toRegex(), "")
                                .replace("<sub>".toRegex(),"<sub><small><small>")
                                .replace("</sub>".toRegex(),"</small></small></sub>")
                                .replace("<sup>".toRegex(),"<sup><small><small>")
                                .replace("</sup>".toRegex(),"</small></small></sup>")
                        ))
                }
            } else {
                llE.setVisibility(View.GONE)
            }

            // Every row gets a listener even when hidden; each receives the mode flag, the item,
            // the binding and the unselected drawable, so selection state lives in the binding's
            // views rather than in this method.
            llA.setOnClickListener(
                OptionOneClickListener(
                    which,
                    mQuizItem,
                    binding,
                    notSelectedId
                )
            )
            llB.setOnClickListener(
                OptionTwoClickListener(
                    which,
                    mQuizItem,
                    binding,
                    notSelectedId
                )
            )
            llC.setOnClickListener(
                ThirdOptionClickListener(
                    which,
                    mQuizItem,
                    binding,
                    notSelectedId
                )
            )
            llD.setOnClickListener(
                FourthOptionClickListener(
                    which,
                    mQuizItem,
                    binding,
                    notSelectedId
                )
            )
            llE.setOnClickListener(
                FifthOptionClickListener(
                    which,
                    mQuizItem,
                    binding,
                    notSelectedId
                )
            )
            // The watcher is added for every difficulty, though the field is visible only in modes
            // 3, 4 and 5.
            etAnswer.addTextChangedListener(AnswerTextWatcher(mQuizItem, binding))

            // The check handler gets the same Ref holders created at the top (green, red, bold
            // Lato), so it can read the colours and font this method loaded.
            tvCheck.setOnClickListener(
                QuizOptionClickListener(
                    mQuizItem, binding,
                    viewedColour, colourError, bflags,
                    notSelectedId
                )
            )
            cvSkip.setOnClickListener(ToolbarActionListener(binding, 9))

            // show correct ans
            if (!TextUtils.isEmpty(mQuizItem.answer) && mQuizItem.answer.length == 1) {
                tvCorrectAnswer.setText(mQuizItem.answer.lowercase(Locale.getDefault()))
            } else {
                tvCorrectAnswer.setText(mQuizItem.answer)
            }

            val dailog = BottomSheetDialog(appContext)
            // Assigned before the activity checks, so currentDialog refers to this sheet even when
            // it is never shown.
            currentDialog = dailog

            dailog.setContentView(binding.getRoot())
            // The close listener is built without arguments, so it cannot receive this sheet
            // directly.
            tvOkayGotIt.setOnClickListener(CloseSheetListener())


            if (!appContext.isFinishing) {
                if (!appContext.isDestroyed) {
                    // The dismiss listener is attached after show and only when the sheet is
                    // shown, so the leaderboard callback is reached only through a dismissal of a
                    // sheet that actually appeared.
                    currentDialog!!.show()
                    currentDialog!!.setOnDismissListener(
                        PlansPurchaseDismissListener(
                            leaderboardCallback,
                            1
                        )
                    )
                    // The analytics event is logged once per displayed sheet, with no parameters,
                    // and never for a sheet skipped by the activity checks.
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
                    mFirebaseAnalytics.logEvent("VidScr_Practice_question_view", null)

                }


            }


        }

        /**
         * Builds the save-to-list confirmation sheet with its own theme; both buttons get handlers
         * built from this dialog, and the sheet is shown only while appContext is alive.
         */
        fun showSaveToListDialog() {
            val binding = BottomSheetSaveToMyListBinding.inflate(LayoutInflater.from(appContext))
            val okGotitBtn = binding.okGotitBtn
            val showMySavedListBtn = binding.showMySavedListBtn
            val rootView = binding.root
            val dialog = BottomSheetDialog(appContext, R.style.AppBottomSheetDialogTheme3);
            dialog.setContentView(rootView)

            okGotitBtn.setOnClickListener(DialogDismissClickListener(dialog, 2))
            showMySavedListBtn.setOnClickListener(BottomSheetClickListener(dialog, 3))

            if(!appContext.isDestroyed && !appContext.isFinishing) {
                dialog.show()
            }



        }

        /**
         * Shows a snackbar whose visible content is a custom saved-to-list layout; view must be
         * non-null, since the !! throws NullPointerException before anything is inflated.
         */
        fun showSavedToast(view: View?) {
            // Snackbar text is empty because the custom view added below supplies the message.
            val snackBar = Snackbar.make(view!!, "", Snackbar.LENGTH_LONG);
            val snackView = LayoutInflater.from(appContext).inflate(R.layout.toast_save_to_my_list, null)

            val snacLayout = snackBar.view as Snackbar.SnackbarLayout

            // A transparent background lets the custom view's own bordered drawable be the only
            // visible frame.
            snacLayout.setBackgroundColor(Color.TRANSPARENT)
            // The cast holds only when the snackbar's layout params are FrameLayout.LayoutParams;
            // the gravity change pins it to the bottom of that parent.
            val params = snacLayout.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.BOTTOM
            snacLayout.layoutParams = params;


            // 3000 ms replaces the LENGTH_LONG duration passed to make.
            snackBar.duration = 3000;


            val rlToastPopUp = snackView.findViewById<RelativeLayout>(R.id.rlToastPopUp)
            val dr = androidx.core.content.ContextCompat.getDrawable(
                appContext,
                R.drawable.saved_popup_blue_border_with_white_new
            )

            rlToastPopUp.setBackground(dr)
            // Adds a 50-pixel top inset inside the snackbar layout, above the custom view.
            snacLayout.setPadding(0, 50, 0, 0)
            val tvMessage = snackView.findViewById<TextView>(R.id.tvMessage)
            val tvViewList = snackView.findViewById<TextView>(R.id.tvViewList)

            tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_filled_20dp, 0, 0, 0)
            tvMessage.setText(R.string.saved_to_my_list)
            tvViewList.setText(R.string.view_bold)
            tvViewList.setOnClickListener(NavClickListener(2))
            // Tapping the custom background goes to a handler that holds the snackbar itself,
            // while the view-list text has its own navigation handler.
            rlToastPopUp.setOnClickListener(ActionClickListener2(snackBar, 12))

            // Index 0 puts the custom view ahead of the snackbar's own children in that layout.
            snacLayout.addView(snackView,0)
            snackBar.show()
        }

        /**
         * Returns a minimal page with black text on white and the fragment placed unchanged in the
         * body; unlike the question page it sets no font and no image width.
         */
        fun wrapInHtml(html: String): String {
            return "<html><head><style type=\"text/css\">body{color: #000; background-color: #fff;}</style></head><body>$html</body></html>"
        }


    }

    // Callers outside Popups open the save-to-list sheet from here.
    fun showSaveToListDialog() = Popups.showSaveToListDialog()
}
