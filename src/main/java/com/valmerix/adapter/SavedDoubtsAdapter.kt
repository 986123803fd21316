package com.valmerix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.datamodels.QuizItem

/**
 * The saved doubts list: each saved question is shown as HTML (question in bold, then its
 * lettered options) in the screen's text and page colours, as the discussed questions are.
 * The screen sets [context], [items] and the colours before attaching the adapter.
 */
class SavedDoubtsAdapter : RecyclerView.Adapter<SavedDoubtsAdapter.DoubtViewHolder>() {
    lateinit var context: Context
    var items: MutableList<QuizItem>? = null
    var textColor: String = "#000000"
    var backgroundColor: String = "#ffffff"

    class DoubtViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionView: WebView = view.findViewById(R.id.wvQuestion)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoubtViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_discuss_question, parent, false)
        // The trailing card belongs to the discussion list; saved doubts have none.
        view.findViewById<View>(R.id.cvFilter)?.visibility = View.GONE
        return DoubtViewHolder(view)
    }

    override fun onBindViewHolder(holder: DoubtViewHolder, position: Int) {
        val item = items?.getOrNull(position) ?: return
        val html = StringBuilder()
        html.append("<style> body {color: ").append(textColor).append("; background-color: ")
            .append(backgroundColor).append(";word-break: break-word;} *{word-break: break-word;}</style>")
            .append("<b style='line-height: 1.5'>").append(item.getQuestion() ?: "").append("</b>")
        val options = listOf(item.getOptionA(), item.getOptionB(), item.getOptionC(), item.getOptionD(), item.getOptionE())
        options.forEachIndexed { index, option ->
            if (!TextUtils.isEmpty(option)) {
                html.append("<p style='margin-left: 5px; color:").append(textColor).append("'>")
                    .append('a' + index).append(". &nbsp;")
                    .append(option!!.replace(Regex("</*p.*?>"), "").replace("\n", ""))
                    .append("</p>")
            }
        }
        val page = "<link rel='stylesheet' type='text/css' href='solution.css' />" +
            html.toString().replace("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ")
        holder.questionView.loadDataWithBaseURL("file:///android_asset/", page, "text/html; charset=utf-8", "UTF-8", null)
    }
}
