package com.valmerix.util

import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.widget.ListView
import com.valmerix.datamodels.TimeSlot

/**
 * Small view helpers shared by the list screens: sizes in dp, ListViews inside scroll views,
 * input filters, the study-reminder time slots, and the pooled web views.
 */
object ListViewUtil {

    // ---------------------------------------------------------------- sizes

    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
    }

    @JvmStatic fun convertDpToPx(context: Context?, dp: Int): Int = dpToPx(context, dp)

    // ---------------------------------------------------------------- list heights

    /** Sizes a ListView to all its rows, so it shows whole inside a scroll view. */
    @JvmStatic
    fun setListViewHeight(listView: ListView?) {
        val adapter = listView?.adapter ?: return
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            if (listView.width > 0) listView.width else Resources.getSystem().displayMetrics.widthPixels,
            View.MeasureSpec.AT_MOST
        )
        var total = 0
        for (i in 0 until adapter.count) {
            val item = adapter.getView(i, null, listView)
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
            total += item.measuredHeight
        }
        val params = listView.layoutParams ?: return
        params.height = total + listView.dividerHeight * maxOf(0, adapter.count - 1)
        listView.layoutParams = params
        listView.requestLayout()
    }

    @JvmStatic fun adjustListViewHeight(listView: ListView?) = setListViewHeight(listView)
    @JvmStatic fun updateListView(listView: ListView?) = setListViewHeight(listView)

    // ---------------------------------------------------------------- text

    /** Html.fromHtml text without the blank lines it leaves at the end. */
    @JvmStatic
    fun formatText(text: CharSequence?): CharSequence = CommonUtil.trimSpanned(text, text?.length ?: 0)

    @JvmStatic fun toLinkedText(text: CharSequence?): CharSequence = formatText(text)

    /** Collapses runs of blank lines and trims the ends. */
    @JvmStatic
    fun cleanText(text: String?): String = (text ?: "").replace(Regex("\n{2,}"), "\n").trim()

    @JvmStatic fun trimNewLines(text: String?): String = cleanText(text)

    /** At most 100 characters (profile fields). */
    @JvmField val lengthFilter: InputFilter = InputFilter.LengthFilter(100)

    /** Letters, digits, spaces and common punctuation only (no emoji). */
    @JvmField val textFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val c = source[i]
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL.toInt()) changed = true else kept.append(c)
        }
        if (changed) kept else null
    }

    @JvmField val TEXT_FILTER: InputFilter = textFilter
    @JvmField val inputFilter: InputFilter = textFilter

    /** No spaces in an email address. */
    @JvmField val emailFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end).toString()
        if (text.contains(' ')) text.replace(" ", "") else null
    }

    // ---------------------------------------------------------------- app

    /** This build is the main app (not a white-label variant). */
    @JvmStatic fun isMainApp(): Boolean = AppVariant.isMainApp()

    /** Sign-up finishes in one step here: the sign-up screen sends its request itself. */
    @JvmStatic fun isDeferredSignUp(): Boolean = false

    /** The study-reminder suggestions, in the order of the slot views (early morning .. night). */
    @JvmStatic
    fun getTimeSlots(): List<TimeSlot> =
        listOf("6:00 AM", "9:00 AM", "2:00 PM", "6:00 PM", "9:00 PM").map { TimeSlot().apply { time = it } }

    // ---------------------------------------------------------------- pooled web views

    /** Lets go of the pooled web views (their pages, caches and history). */
    @JvmStatic
    fun releaseWebViews() {
        for (webView in WebViewPool.webViewPool) {
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.clearCache(true)
            webView.destroy()
        }
        WebViewPool.webViewPool.clear()
    }

    @JvmStatic fun release() = releaseWebViews()
    @JvmStatic fun reset() = releaseWebViews()
    @JvmStatic fun prepareWebViewCleanup() = releaseWebViews()
    @JvmStatic fun clearWebViewCache() = releaseWebViews()
}
