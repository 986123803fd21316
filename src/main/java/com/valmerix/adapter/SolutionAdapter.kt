/*
 * Shows a quiz's per-question solutions in a RecyclerView, optionally led by a header row whose
 * tvAttempt view reports clicks to the given ItemClickListener. Each solution row starts in a
 * shimmer loading state. onBindViewHolder renders the QuizItem at once with bindSolution, or, when
 * its question text is empty, calls fetchSolution, which fills the item from the network and calls
 * bindSolution only if the row still shows that position. bindSolution builds HTML for the
 * question and options, colours the options from status, userAnswer and correctAnswer, and loads
 * it and the solution into two WebViews. The row total comes from visibleLimit, which count,
 * visibleCount and visibleItemCount all read and write, not from the size of questions.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.datamodels.QuizItem
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * context is cast to Activity whenever a request is sent, so it must be an Activity instance or
 * the cast throws. The items in questions are changed in place by fetchSolution and by the
 * mark-for-review click, so the caller's list sees those updates.
 */
class SolutionAdapter(val isReviewMode: Boolean, val context: Context, val questions: ArrayList<QuizItem>, val quizId: String
    , val clickCallback: ItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both colours are resolved once, at construction, from the given context, so a later theme
     * change is not picked up by this adapter.
     */
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.screen_bg_white)
    private val greyColor: Int = ContextCompat.getColor(context, R.color.grey_daker)
    /**
     * Despite its name, this holds the hex of the screen background colour, and it is used as the
     * background of the question HTML.
     */
    val textColor: String
    /**
     * Holds the hex of the grey colour; it is the body text colour of the question HTML and the
     * default colour of every option.
     */
    val bgColor: String
    /**
     * Exposed to Java as a plain field; it starts at 0, so the adapter shows no rows until a
     * caller sets it or one of the count properties.
     */
    @JvmField
    var visibleLimit: Int = 0
    /**
     * Checked by both fetchSolution callbacks to cap how many times a request is repeated.
     */
    var retryCount: Int = 0

    init {
        // Masking drops the alpha byte and %06x pads to six lowercase hex digits, so a colour of
        // 0xFFFFFFFF becomes "#ffffff" and 0xFF00FF00 becomes "#00ff00".
        this.textColor = String.format("#%06x", backgroundColor and 0xFFFFFF)
        this.bgColor = String.format("#%06x", greyColor and 0xFFFFFF)
    }

    /**
     * The preference is read again on every call. Only position 0 outside review mode can be type
     * 0 (the header), and even then the header is replaced by a solution row once "isFullMarks"
     * plus quizId is stored as true.
     */
    override fun getItemViewType(position: Int): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val isFullMarks = prefs.getBoolean("isFullMarks" + quizId, false)
        return if (position == 0 && !isReviewMode) {
            if (isFullMarks) 1 else 0
        } else {
            1
        }
    }

    /**
     * Rows come from visibleLimit, not from questions.size. For example, visibleLimit 12 with 10
     * questions gives 12 rows, and positions 10 and 11 keep only the shimmer because of the bounds
     * check below.
     */
    override fun getItemCount(): Int {
        return count
    }

    /**
     * Holders are recycled, so every bind first resets the row to its loading state before content
     * is shown again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SolutionHolder) {
            Log.e("sol", "expanded" + position)
            holder.binding.spaceLayout.visibility = View.GONE
            holder.binding.shimmerLayout.visibility = View.VISIBLE
            holder.binding.containerLayout.visibility = View.GONE
            holder.binding.bottomLayout.visibility = View.GONE
            holder.binding.quotesText.setText(CommonUtil.getSolutionLabel(context))
            // The tag marks which position the row currently shows; fetchSolution's callback
            // compares it to decide whether a late response may still draw into this binding.
            holder.binding.root.tag = position
            // The adapter position is used directly as the index into questions, so a header at
            // position 0 means questions[0] is never bound as a solution row.
            if (position < questions.size && position >= 0) {
                val q = questions.get(position)
                Log.e("sol", position.toString() + "" + "__title" + q.questionText)
                // A non-empty question text means the item was already fetched or arrived
                // complete, so no request is made.
                if (!TextUtils.isEmpty(q.questionText)) bindSolution(holder.binding, q, position)
                else {
                    // Starting a row's fetch from its bind gives it a fresh retry budget, which
                    // any other row's fetch can still consume.
                    retryCount = 0
                    fetchSolution(holder.binding, q, position)
                }
            }
        } else {
            (holder as AttemptHolder).attemptText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clickCallback.onItemClick(position, v)
                }
            })
        }
    }

    /**
     * viewType 0 from getItemViewType gives the header layout; every other value gives a solution
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_practice_incorrect_ques_solution, parent, false)
            val scorecardViewHolder = AttemptHolder(viewHolder)
            scorecardViewHolder.attemptText = viewHolder.findViewById(R.id.tvAttempt)
            return scorecardViewHolder
        }
        // Inflating without a parent leaves the root with no layout params, so full width and
        // wrapping height are set here.
        val binding = ItemViewSolutionChildBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val v = SolutionHolder(binding.getRoot())
        v.binding = binding
        return v
    }

    class AttemptHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var attemptText: TextView
    }

    inner class SolutionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ItemViewSolutionChildBinding
    }

    /**
     * Offline, this returns without a request and the row stays in the shimmer state. Parameters
     * are given to putParam value first and name second.
     */
    fun fetchSolution(binding: ItemViewSolutionChildBinding, q: QuizItem, position: Int) {
        if (!CommonUtil.isNetworkConnected(context)) return
        // retryCount belongs to the adapter, not to a question. Every fetch from every row adds to
        // the same counter, which is reset when a row starts a new fetch from its bind.
        retryCount++

        val builder = CommonParams.Builder()
        builder.putParam(q.questionId, "QuestionId")
        builder.putParam(UserCacheManager.getInstance(context).userId, "token")
        builder.putParam("apiKey", "YOUR_API_KEY")
        val params: CommonParams = builder.build()
        // The callback receives the Activity cast of context, a label, and the parameter string.
        RestClient.getApiService().getSolutionPerQuestion(params.map).enqueue(object : ResponseResolver<QuizItem>(context as Activity,
            "Test_Solutions_PerQuestion", params.toString()) {
            override fun success(it: QuizItem) {
                // A response is accepted only if its questionId matches this item's, ignoring
                // case; its fields are then copied into q, so later binds of the same item skip
                // the network.
                if (!TextUtils.isEmpty(it.questionId) && it.questionId.equals(q.questionId, ignoreCase = true)) {
                    q.questionText = it.questionText
                    q.optionA = it.optionA
                    q.optionB = it.optionB
                    q.optionC = it.optionC
                    q.optionD = it.optionD
                    q.optionE = it.optionE
                    q.positiveMarks = it.positiveMarks
                    q.negativeMarks = it.negativeMarks
                    q.averageTime = it.averageTime
                    q.solution = it.solution
                    // If the holder has since been rebound to another position, the data is kept
                    // in q but this binding is not redrawn.
                    if (binding.root.tag == position) bindSolution(binding, q, position)
                } else {
                    // A mismatched response repeats the request while the shared counter is below
                    // 3. After a bind resets it, the counter reads 1, 2 and then 3, so at most
                    // three requests are made in a row.
                    if (retryCount < 3) fetchSolution(binding, q, position)
                }
            }

            override fun onError(e: APIError?) {
                // Errors use a lower cap: the first request makes the counter 1, one retry makes
                // it 2, and 2 < 2 then fails, so two requests in all.
                if (retryCount < 2) fetchSolution(binding, q, position)
            }
        })
    }

    fun bindSolution(binding: ItemViewSolutionChildBinding, q: QuizItem, position: Int) {
        binding.quotesText.setText(CommonUtil.getSolutionLabel(context))
        binding.questionNumberText.setText("Q" + q.questionNumber)
        val timeTakenText = binding.timeTakenText
        // The only difference between the branches is that a positive questionLevel also fills the
        // level text; the time formatting is the same in both.
        if (q.questionLevel > 0) {
            binding.qLevelText.setText(CommonUtil.formatLevel(q.questionLevel))
            if (!TextUtils.isEmpty(q.timeTaken) && !q.timeTaken.equals("0", ignoreCase = true)) {
                // timeTaken is in milliseconds, and toLong throws if it is not numeric. For
                // example, 75000 gives "1m 15s". A value of exactly 3600000 gives "1h 0m 0s".
                val millis: Long = q.timeTaken.toLong()
                if (millis < 60000) {
                    timeTakenText.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(millis)))
                } else if (millis < 3600000) {
                    val mins = TimeUnit.MILLISECONDS.toMinutes(millis)
                    timeTakenText.setText(String.format("%dm %ds", mins, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(mins)))
                } else if (millis >= 3600000) {
                    // Hours, leftover minutes and leftover seconds are each derived from the
                    // total. For example, 3725000 ms gives hours 1, minutes 62 - 60 = 2, seconds
                    // 3725 - 3720 = 5, which is "1h 2m 5s".
                    val hours = TimeUnit.MILLISECONDS.toHours(millis)
                    val mins = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
                    timeTakenText.setText(String.format("%dh %dm %ds", hours, mins, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))))
                }
            } else {
                // An empty time or "0" shows the zero_s string rather than a formatted duration.
                timeTakenText.setText(context.getResources().getString(R.string.zero_s))
            }
        } else {
            if (!TextUtils.isEmpty(q.timeTaken) && !q.timeTaken.equals("0", ignoreCase = true)) {
                // Same millisecond formatting as the branch above; a non-numeric timeTaken throws
                // here too.
                val millis: Long = q.timeTaken.toLong()
                if (millis < 60000) {
                    timeTakenText.setText(String.format("%ds", TimeUnit.MILLISECONDS.toSeconds(millis)))
                } else if (millis < 3600000) {
                    val mins = TimeUnit.MILLISECONDS.toMinutes(millis)
                    timeTakenText.setText(String.format("%dm %ds", mins, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(mins)))
                } else if (millis >= 3600000) {
                    val hours = TimeUnit.MILLISECONDS.toHours(millis)
                    val mins = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
                    timeTakenText.setText(String.format("%dh %dm %ds", hours, mins, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))))
                }
            } else {
                timeTakenText.setText(R.string.zero_s)
            }
        }

        // Status 99 is resolved through secondaryStatus only in review mode. In review mode, a
        // secondaryStatus other than 5 or 55 shows not attempted.
        if (q.status == 5) {
            binding.questionStateText.setText(R.string.correct)
            binding.questionStateText.setTextColor(ContextCompat.getColor(context, R.color.correct_green))
        } else if (q.status == 55) {
            binding.questionStateText.setText(R.string.incorrect)
            binding.questionStateText.setTextColor(ContextCompat.getColor(context, R.color.incorrect_red))
        } else if (isReviewMode && q.status == 99) {
            if (q.secondaryStatus == 5) {
                binding.questionStateText.setText(R.string.correct)
                binding.questionStateText.setTextColor(ContextCompat.getColor(context, R.color.correct_green))
            } else if (q.secondaryStatus == 55) {
                binding.questionStateText.setText(R.string.incorrect)
                binding.questionStateText.setTextColor(ContextCompat.getColor(context, R.color.incorrect_red))
            } else {
                binding.questionStateText.setText(R.string.not_attempted)
                binding.questionStateText.setTextColor(ContextCompat.getColor(context, R.color.grey_daker))
            }
        } else {
            binding.questionStateText.setText(R.string.not_attempted)
            binding.questionStateText.setTextColor(ContextCompat.getColor(context, R.color.grey_daker))
        }
        // This sets the 15dp marked icon, but the same check runs again further down with the 20dp
        // icon, and that later setting is what the row ends up showing.
        if (!TextUtils.isEmpty(q.markedForReview) && q.markedForReview.equals("1", true)) binding.markForReviewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_mark_question_15dp))
        else binding.markForReviewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark))
        // All five option colours start as the grey default, so for question types other than 1
        // and 2 every option keeps that colour.
        var a = bgColor
        var b = a
        var c = a
        var d = a
        var e = a
        // a first holds the status colour (green for 5, red for 55, grey otherwise). It is then
        // moved to the first letter found in userAnswer, checked in the order A to E, and a is set
        // back to grey. For example, userAnswer "bd" with status 55 colours only b red.
        if (q.questionType == 1 || q.questionType == 2) {
            var user_answer = q.userAnswer
            if (user_answer == null) user_answer = ""
            a = bgColor
            if (q.status == 5) a = "#08BD80"
            else if (q.status == 55) a = "#EB5757"
            if (user_answer.contains("A") || user_answer.contains("a")) {
                d = bgColor
                c = bgColor
                b = bgColor
                e = bgColor
            } else if (user_answer.contains("B") || user_answer.contains("b")) {
                b = a
                a = bgColor
                c = bgColor
                d = bgColor
                e = bgColor
            } else if (user_answer.contains("C") || user_answer.contains("c")) {
                c = a
                a = bgColor
                d = bgColor
                e = bgColor
                b = bgColor
            } else if (user_answer.contains("D") || user_answer.contains("d")) {
                d = a
                a = bgColor
                e = bgColor
                c = bgColor
                b = bgColor
            } else if (user_answer.contains("E") || user_answer.contains("e")) {
                e = a
                a = bgColor
                d = bgColor
                c = bgColor
                b = bgColor
            } else {
                // No letter A to E in userAnswer leaves every option grey.
                a = bgColor
            }
            // For statuses 55, 9 and 99999, every letter contained in correctAnswer is turned green.
            // This runs after the user's colour is placed, so a green answer overrides it.
            if (q.status == 55 || q.status == 9 || q.status == 99999) {
                val correct = q.correctAnswer
                if (correct.contains("A") || correct.contains("a")) {
                    a = "#08BD80"
                }
                if (correct.contains("B") || correct.contains("b")) {
                    b = "#08BD80"
                }
                if (correct.contains("C") || correct.contains("c")) {
                    c = "#08BD80"
                }
                if (correct.contains("D") || correct.contains("d")) {
                    d = "#08BD80"
                }
                if (correct.contains("E") || correct.contains("e")) {
                    e = "#08BD80"
                }
            }
        }
        // The body takes bgColor as its text colour and textColor as its background, matching how
        // those fields were derived.
        var content = "<style> body {" +
                "color: " + bgColor + "; " +
                "background-color: " + textColor + ";" +
                "}" +
                "</style> "
        // questionText is inserted as raw HTML, so any markup it holds is rendered by the WebView.
        content += "<b style='line-height: 1.5;font-size:15px'>" + q.questionText + "</b>"
        if (!TextUtils.isEmpty(q.optionA)) {
            // An option containing an image and carrying a non-default colour is drawn as a
            // bordered box in that colour; every other option is a paragraph whose text takes the
            // colour. The regex removes every tag whose name starts with p, with or without a
            // slash (for example <p class='x'> and </p>), plus all newlines, so the option sits
            // inside the single <p> added here.
            if (q.optionA.contains("<img") && !a.equals(bgColor, ignoreCase = true))
                content += "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + a + ";'>a. &nbsp;" + q.optionA.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
            else
                content += "<p style='margin-left: 5px; color:" + a.toString() + "'>a. &nbsp;" + q.optionA.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
        }
        if (!TextUtils.isEmpty(q.optionB)) {
            // Same rule as option a, using b's colour.
            if (q.optionB.contains("<img") && !b.equals(bgColor, ignoreCase = true))
                content += "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + b + ";'>b. &nbsp;" + q.optionB.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
            else
                content += "<p style='margin-left: 5px; color:" + b.toString() + "'>b. &nbsp;" + q.optionB.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
        }
        if (!TextUtils.isEmpty(q.optionC)) {
            // Same rule as option a, using c's colour.
            if (q.optionC.contains("<img") && !c.equals(bgColor, ignoreCase = true))
                content += "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + c + ";'>c. &nbsp;" + q.optionC.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
            else
                content += "<p style='margin-left: 5px; color:" + c.toString() + "'>c. &nbsp;" + q.optionC.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
        }
        if (!TextUtils.isEmpty(q.optionD)) {
            // Same rule as option a, using d's colour.
            if (q.optionD.contains("<img") && !d.equals(bgColor, ignoreCase = true))
                content += "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + d + ";'>d. &nbsp;" + q.optionD.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
            else
                content += "<p style='margin-left: 5px; color:" + d.toString() + "'>d. &nbsp;" + q.optionD.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
        }
        if (!TextUtils.isEmpty(q.optionE)) {
            // Same rule as option a, using e's colour.
            if (q.optionE.contains("<img") && !e.equals(bgColor, ignoreCase = true))
                content += "<p style='border:1px; border-style:solid; padding: 1em; border-color:" + e + ";'>e. &nbsp;" + q.optionE.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
            else content += "<p style='margin-left: 5px; color:" + e.toString() + "'>e. &nbsp;" + q.optionE.replace("</*p.*?>".toRegex(), "").replace("\n".toRegex(), "") + "</p>"
        }

        // The stylesheet link resolves against the base URL below, so solution.css is read from
        // the app's assets. Every image is limited to the view width and given a white background.
        content = "<link rel='stylesheet' type='text/css' href='solution.css' />" +
                content.replace("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ")
                    .replace("\"", "\"")
        binding.questionWebView.loadDataWithBaseURL("file:///android_asset/", content, "text/html; charset=utf-8", "UTF-8", null)
        // A new client is set on each bind, so the reveal below acts on the binding and position
        // of the latest bind.
        binding.questionWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // When the question page finishes loading, the row's content is shown and the
            // placeholders are hidden.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.containerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.visibility = View.GONE
                binding.spaceLayout.visibility = View.GONE
                Log.e("sol", position.toString() + "" + "wvquestion_ loaded")
            }
        })
        // The solution view gets its own client, built with this position and binding.
        binding.solutionWebView.setWebViewClient(SolutionWebViewClient(position, binding))


        val user_ans = binding.userAnswerText
        // The user's answer is hidden for type 1. For type 2 it is also hidden once the answer is
        // correct. Statuses other than 5 and 55 set no colour here, so the text keeps whatever
        // colour the view already had.
        if (q.questionType != 1) {
            user_ans.visibility = View.VISIBLE
            val ha = "<b>Your Answer:</b> " + (q.userAnswer ?: "")
            user_ans.setText(CommonUtil.toHtml(ha))
            if (q.status == 5) {
                user_ans.setTextColor(ContextCompat.getColor(context, R.color.correct_green))
                if (q.questionType == 2) user_ans.visibility = View.GONE
            } else if (q.status == 55) {
                user_ans.setTextColor(ContextCompat.getColor(context, R.color.incorrect_red))
            }
        } else user_ans.visibility = View.GONE

        // With an empty correctAnswer the view's visibility is left unchanged. Type 1 hides it,
        // type 2 shows it in upper case only when not correct, and any other type shows it as
        // given.
        if (!TextUtils.isEmpty(q.correctAnswer)) {
            val ca = binding.correctAnswerText
            if (q.questionType == 1) {
                ca.visibility = View.GONE
            } else if (q.questionType == 2) {
                if (q.status == 5) ca.visibility = View.GONE
                else {
                    ca.visibility = View.VISIBLE
                    val hc = "<b>Correct Answer:</b> " + q.correctAnswer.uppercase(Locale.getDefault())
                    ca.setText(CommonUtil.toHtml(hc))
                }
            } else {
                ca.visibility = View.VISIBLE
                ca.setText(CommonUtil.toHtml("<b>Correct Answer:</b> " + q.correctAnswer))
            }
        }
        val text = "<b>Average Time Taken:</b> "
        val avgTime = binding.averageTimeText
        // averageTime is appended as given, with no unit conversion; an empty value or "0" shows
        // "0 s".
        if (!TextUtils.isEmpty(q.averageTime) && !q.averageTime.equals("0", ignoreCase = true)) {
            avgTime.setText(CommonUtil.toHtml(text + q.averageTime))
        } else {
            avgTime.setText(CommonUtil.toHtml("<b>Average Time Taken:</b> 0 s"))
        }
        // Both colours are masked to their RGB part and written as hex for the style rules of the
        // solution HTML.
        val fTextColor = String.format("#%01x", ContextCompat.getColor(context, R.color.black_white) and 0xFFFFFF)
        val fBGColor = String.format("#%02x", ContextCompat.getColor(context, R.color.screen_bg_white) and 0xFFFFFF)
        if (!TextUtils.isEmpty(q.solution)) {
            // Images in the solution are limited to the view width and get a dark background,
            // unlike the white one used for the question.
            var ss = q.solution.replace("<img ", "<img style='max-width: 100%; background-color:#121212' ").replace("\"", "\"")
            // The !important rules on every element force the text and background colours over any
            // inline styles inside the solution markup.
            ss = ("<link rel='stylesheet' type='text/css' href='solution.css' />" +
                    "<style> " +
                    "p {\n" +
                    "  line-height: 1.5;\n" +
                    "} " +
                    "*,body {" +
                    "color: " + fTextColor + " !important; " +
                    "background-color:" + fBGColor + " !important;}</style>" + ss)
                    .replace("#0;", "#000;")
            binding.solutionWebView.loadDataWithBaseURL("file:///android_asset/", ss, "text/html; charset=utf-8", "UTF-8", "")
            binding.solutionWebView.visibility = View.VISIBLE
            binding.solutionLayout.visibility = View.VISIBLE
        } else {
            // Without a solution, both the section and its WebView are hidden.
            binding.solutionLayout.visibility = View.GONE
            binding.solutionWebView.visibility = View.GONE
        }

        val n = binding.negativeText
        val p = binding.positiveText
        // Status 5 shows only the positive marks, 55 only the negative, and 9 and 99999 show both;
        // 99 picks by secondaryStatus whether or not review mode is on. Any other status leaves
        // both views as they were. A missing mark string hides its view.
        when (q.status) {
            5 -> {
                if (!q.positiveMarks.isNullOrEmpty()) {
                    p.visibility = View.VISIBLE
                    p.setText("+" + q.positiveMarks)
                } else p.visibility = View.GONE
                n.visibility = View.GONE
            }

            9 -> {
                if (!q.positiveMarks.isNullOrEmpty()) {
                    p.visibility = View.VISIBLE
                    p.setText("+" + q.positiveMarks)
                } else p.visibility = View.GONE
                if (!q.negativeMarks.isNullOrEmpty()) {
                    n.visibility = View.VISIBLE
                    n.setText("-" + q.negativeMarks)
                } else {
                    n.visibility = View.GONE
                }
            }

            55 -> {
                if (!q.negativeMarks.isNullOrEmpty()) {
                    n.visibility = View.VISIBLE
                    n.setText("-" + q.negativeMarks)
                } else {
                    n.visibility = View.GONE
                }
                p.visibility = View.GONE
            }

            99 -> {
                if (q.secondaryStatus == 5) {
                    if (!q.positiveMarks.isNullOrEmpty()) {
                        p.visibility = View.VISIBLE
                        p.setText("+" + q.positiveMarks)
                    } else p.visibility = View.GONE
                    n.visibility = View.GONE
                } else {
                    if (!q.negativeMarks.isNullOrEmpty()) {
                        n.visibility = View.VISIBLE
                        n.setText("-" + q.negativeMarks)
                    } else {
                        n.visibility = View.GONE
                    }
                    p.visibility = View.GONE
                }
            }

            99999 -> {
                if (!q.positiveMarks.isNullOrEmpty()) {
                    p.visibility = View.VISIBLE
                    p.setText("+" + q.positiveMarks)
                } else p.visibility = View.GONE
                if (!q.negativeMarks.isNullOrEmpty()) {
                    n.visibility = View.VISIBLE
                    n.setText("-" + q.negativeMarks)
                } else {
                    n.visibility = View.GONE
                }
            }
        }

        val rept = binding.reportText
        // The report and discuss listeners are rebuilt on each bind, so a recycled row acts on the
        // question it now shows.
        val review_listener = ReportIssueOpenListener(this, q, binding)
        rept.setOnClickListener(review_listener)

        val listener_dis = DiscussQuestionListener(this, q)
        binding.discussText.setOnClickListener(listener_dis)

        if (!TextUtils.isEmpty(q.markedForReview) && q.markedForReview.equals("1", ignoreCase = true))
            binding.markForReviewIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_mark_question_20dp))
        else binding.markForReviewIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_bookmark))
        // An empty or "0" flag becomes "1" with a toast, and "1" becomes "0" with no toast. Any
        // other value is left unchanged and still sends 1. The local flag and the icon change
        // before the network check, so when offline the toggle is only local.
        binding.markForReviewIcon.setOnClickListener {
            var markedFlag = 1
            if (TextUtils.isEmpty(q.markedForReview)) {
                q.markedForReview = "1"
                Toast.makeText(context, "Marked for review", Toast.LENGTH_SHORT).show()
                binding.markForReviewIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_mark_question_20dp))
            } else if (q.markedForReview.equals("0", ignoreCase = true)) {
                q.markedForReview = "1"
                Toast.makeText(context, "Marked for review", Toast.LENGTH_SHORT).show()
                binding.markForReviewIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_mark_question_20dp))
            } else if (q.markedForReview.equals("1", ignoreCase = true)) {
                markedFlag = 0
                q.markedForReview = "0"
                binding.markForReviewIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_bookmark))
            }
            if (!CommonUtil.isNetworkConnected(context)) return@setOnClickListener
            val builder = CommonParams.Builder()
            // The request carries the quiz, the question, the new flag and the user id, and its
            // result goes to MarkForReviewCallback with the Activity cast of context.
            builder.putParam(quizId, "quizid")
            builder.putParam(q.questionId, "QuestionId")
            builder.putParam(markedFlag, "selectedValue")
            builder.putParam(UserCacheManager.getInstance(context).userId, "token")
            builder.putParam("apiKey", "YOUR_API_KEY")
            val PARAMS: CommonParams = builder.build()
            RestClient.getApiService().markForReview(PARAMS.map).enqueue(MarkForReviewCallback(context as Activity,
                "Test_OneTime_SaveQuestionsAnswerMarkForReview", PARAMS.toString()))
        }

        // The row is revealed here as soon as the views are filled, without waiting for either
        // WebView to finish loading.
        binding.containerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.visibility = View.GONE
        binding.spaceLayout.visibility = View.GONE
    }

    /** The shown row count ([count]) under the name the result filter uses when it collapses. */
    var visibleItemCount: Int
        get() = count
        set(value) {
            // This only changes visibleLimit; the caller has to call a notify method before the
            // list shows the new row total.
            count = value
        }

    /**
     * Another alias of count, reading and writing the same visibleLimit.
     */
    var visibleCount: Int
        get() = count
        set(value) {
            count = value
        }

    /** The shown row count, stored as visibleLimit (which the load-more listener raises). */
    var count: Int
        get() = visibleLimit
        set(value) {
            // No check is made against questions.size, so a larger value adds rows that stay in
            // the loading state.
            visibleLimit = value
        }
}
