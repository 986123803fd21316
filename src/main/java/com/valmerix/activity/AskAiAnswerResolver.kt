/*
 * Shows the result of an AI answer request on the AskValmerixAi screen. On success it reveals the
 * answer layout and then takes one of three paths. Answers containing image or ordered-list tags
 * are wrapped in an HTML page and loaded into the WebView. Other non-empty answers are turned into
 * spans for the TextView. A null or empty answer shows the response's error message instead. Both
 * paths that show an answer hide the loading views.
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

class AskAiAnswerResolver(
    private val askValmerixAi: AskValmerixAi,
    private val startTime: Long,
    s: String
) : ResponseResolver<AskAiResponse?>(askValmerixAi, false, true, "SaveForumPost", s) {

    override fun success(response: AskAiResponse?) {
        (System.currentTimeMillis() - startTime).toString()

        askValmerixAi.binding.answerLayout.visibility = View.VISIBLE

        // The !! throws if response is null; only a null or empty answerText reaches the error
        // branch.
        val answer = response!!.answerText
        if (!answer.isNullOrEmpty()) {
            askValmerixAi.binding.loadingLayout.visibility = View.GONE
            askValmerixAi.binding.loadingIndicator.visibility = View.GONE

            // Answers with images or lists are rendered in the WebView
            if (answer.contains("<img") || answer.contains("<ol")) {
                askValmerixAi.binding.tvAnswer.visibility = View.GONE
                askValmerixAi.binding.webViewAnswer.visibility = View.VISIBLE

                // Every "<img " gets an inline style, so "<img src=a>" becomes "<img
                // style='max-width: 100%; background-color:#FFFFFF' src=a>". The body is then
                // wrapped in a page with black text on a white background.
                val finalhtmlcontent = "<html><head><style type=\"text/css\">body{color: #000; background-color: #fff;}</style></head><body>"+Regex("\"").replace(Regex("<img ").replace(answer, "<img style='max-width: 100%; background-color:#FFFFFF' "), "\"") + "</body></html>"
                // The whole page, html tags included, is wrapped in <b>, and an empty base URL is
                // passed.
                askValmerixAi.binding.webViewAnswer.loadDataWithBaseURL("", "<b>$finalhtmlcontent</b>", "text/html; charset=utf-8", "UTF-8", "")
            } else {
                askValmerixAi.binding.tvAnswer.visibility = View.VISIBLE
                askValmerixAi.binding.answerActionsLayout.visibility = View.VISIBLE
                askValmerixAi.binding.webViewAnswer.visibility = View.GONE
                // The asset font is applied only when a subscript is present, and nothing in this
                // method resets it for later answers.
                if (answer.contains("<sub>")) {
                    val font: Typeface = Typeface.createFromAsset(askValmerixAi.assets, "fonts/roboto_black.ttf")
                    askValmerixAi.binding.tvAnswer.typeface = font
                }

                askValmerixAi.binding.tvAnswer.visibility = View.VISIBLE

                try {
                    var escapedAnswer = answer
                    // Each sub/sup opening tag gains two nested <small> tags, closed in reverse
                    // order, so "H<sub>2</sub>O" becomes
                    // "H<sub><small><small>2</small></small></sub>O".
                    escapedAnswer = Pattern.compile("<sub>").matcher(escapedAnswer).replaceAll("<sub><small><small>")
                    escapedAnswer = Pattern.compile("</sub>").matcher(escapedAnswer).replaceAll("</small></small></sub>")
                    escapedAnswer = Pattern.compile("<sup>").matcher(escapedAnswer).replaceAll("<sup><small><small>")
                    escapedAnswer = Pattern.compile("</sup>").matcher(escapedAnswer).replaceAll("</small></small></sup>")
                    // lastQuery receives the rewritten answer HTML, not the untouched answer.
                    askValmerixAi.lastQuery = escapedAnswer
                    val spanned = CommonUtil.fromHtml( escapedAnswer)
                    val ssb = SpannableStringBuilder(CommonUtil.trimSpanned(spanned, spanned.length))
                    askValmerixAi.binding.tvAnswer.text = ssb
                } catch (e: Exception) {
                    askValmerixAi.binding.tvAnswer.text = CommonUtil.fromHtml( answer)
                }
            }
        } else {
            // Reached when answerText is null or empty. The TextView shows errorMessage and the
            // WebView is hidden.
            askValmerixAi.binding.tvAnswer.visibility = View.VISIBLE
            askValmerixAi.binding.webViewAnswer.visibility = View.GONE
            askValmerixAi.binding.tvAnswer.text = response.errorMessage
            askValmerixAi.binding.loadingLayout.visibility = View.GONE
            askValmerixAi.binding.loadingIndicator.visibility = View.GONE
        }
    }

    override fun onError(error: APIError) {
        (System.currentTimeMillis() - startTime).toString()
    }
}
