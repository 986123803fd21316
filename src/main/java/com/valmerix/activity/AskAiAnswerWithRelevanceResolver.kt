/*
 * Shows an AI answer on the AskValmerixAi screen, adding a separate view for "no relevant answer"
 * replies. Successful answers take the same path as the plain answer resolver. Answers containing
 * image or ordered-list tags become a styled HTML page in the WebView, and others become TextView
 * spans with shrunken sub/sup text. When the answer is null or empty, the error message decides
 * between showing it as text and showing the no-relevant-answer layout.
 */
package com.valmerix.activity

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import com.valmerix.datamodels.AskAiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import java.util.regex.Pattern

class AskAiAnswerWithRelevanceResolver(
    private val askValmerixAi: AskValmerixAi,
    private val startTime: Long,
    s: String
) : ResponseResolver<AskAiResponse?>(askValmerixAi, false, true, "SaveForumPost", s) {

    override fun success(response: AskAiResponse?) {
        (System.currentTimeMillis() - startTime).toString()

        askValmerixAi.binding.answerLayout.visibility = View.VISIBLE

        // The !! throws if response is null; a null or empty answerText selects the error branch
        // below.
        val answer = response!!.answerText
        if (!answer.isNullOrEmpty()) {
            askValmerixAi.binding.loadingLayout.visibility = View.GONE
            askValmerixAi.binding.loadingIndicator.visibility = View.GONE

            // Answers with images or lists are rendered in the WebView
            if (answer.contains("<img") || answer.contains("<ol")) {
                askValmerixAi.binding.tvAnswer.visibility = View.GONE
                askValmerixAi.binding.webViewAnswer.visibility = View.VISIBLE

                // Each "<img " tag is given an inline max-width of 100% and a white background,
                // and the answer is wrapped in a black-on-white page.
                val finalhtmlcontent = "<html><head><style type=\"text/css\">body{color: #000; background-color: #fff;}</style></head><body>"+Regex("\"").replace(Regex("<img ").replace(answer, "<img style='max-width: 100%; background-color:#FFFFFF' "), "\"") + "</body></html>"
                askValmerixAi.binding.webViewAnswer.loadDataWithBaseURL("", "<b>$finalhtmlcontent</b>", "text/html; charset=utf-8", "UTF-8", "")
            } else {
                askValmerixAi.binding.tvAnswer.visibility = View.VISIBLE
                askValmerixAi.binding.answerActionsLayout.visibility = View.VISIBLE
                askValmerixAi.binding.webViewAnswer.visibility = View.GONE
                // The asset typeface is set only for answers with subscripts, and this method
                // never sets it back.
                if (answer.contains("<sub>")) {
                    val font: Typeface = Typeface.createFromAsset(askValmerixAi.assets, "fonts/roboto_black.ttf")
                    askValmerixAi.binding.tvAnswer.typeface = font
                }

                askValmerixAi.binding.tvAnswer.visibility = View.VISIBLE

                try {
                    var escapedAnswer = answer
                    // Opening sub/sup tags get two inner <small> tags and closing tags close them
                    // first, keeping nesting balanced. For example, "x<sup>2</sup>" becomes
                    // "x<sup><small><small>2</small></small></sup>".
                    escapedAnswer = Pattern.compile("<sub>").matcher(escapedAnswer).replaceAll("<sub><small><small>")
                    escapedAnswer = Pattern.compile("</sub>").matcher(escapedAnswer).replaceAll("</small></small></sub>")
                    escapedAnswer = Pattern.compile("<sup>").matcher(escapedAnswer).replaceAll("<sup><small><small>")
                    escapedAnswer = Pattern.compile("</sup>").matcher(escapedAnswer).replaceAll("</small></small></sup>")
                    // lastQuery is set to the rewritten HTML of the answer.
                    askValmerixAi.lastQuery = escapedAnswer
                    val spanned = CommonUtil.fromHtml( escapedAnswer)
                    val ssb = SpannableStringBuilder(CommonUtil.trimSpanned(spanned, spanned.length))
                    askValmerixAi.binding.tvAnswer.text = ssb
                } catch (e: Exception) {
                    askValmerixAi.binding.tvAnswer.text = CommonUtil.fromHtml( answer)
                }
            }
        } else {
            // The error text is set before visibility is chosen, so it is already in place if the
            // TextView is shown below.
            askValmerixAi.binding.webViewAnswer.visibility = View.GONE
            askValmerixAi.binding.tvAnswer.text = response.errorMessage
            askValmerixAi.binding.loadingLayout.visibility = View.GONE
            askValmerixAi.binding.loadingIndicator.visibility = View.GONE

            // The match is case-sensitive and looks for a substring. A message like "No relevant
            // answer found" hides the TextView and shows noRelevantAnswerLayout, while "Relevant
            // ..." with a capital R does not match.
            if (response.errorMessage.contains("relevant")) {
                askValmerixAi.binding.tvAnswer.visibility = View.GONE
                askValmerixAi.binding.noRelevantAnswerLayout.visibility = View.VISIBLE
            } else {
                askValmerixAi.binding.tvAnswer.visibility = View.VISIBLE
                askValmerixAi.binding.noRelevantAnswerLayout.visibility = View.GONE
            }
        }
    }

    override fun onError(error: APIError) {
        (System.currentTimeMillis() - startTime).toString()
    }
}
