package com.valmerix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.valmerix.R
import com.valmerix.datamodels.TestItem
import java.text.DecimalFormat

/**
 * The tests two users both took, on the comparison screen (OtherUserComparisonFragment): the
 * test and the two scores, the first visibleCount tests ("view all" shows all). The screen sets
 * the fields.
 */
class TestListAdapter : BaseAdapter() {
    var context: Context? = null
    var tests: ArrayList<TestItem> = ArrayList()
    var decimalFormat: DecimalFormat = DecimalFormat("#.##")
    var visibleCount: Int = 0

    override fun getCount(): Int = minOf(visibleCount, tests.size)

    override fun getItem(position: Int): Any = tests[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_analysis_stat, parent, false)
        val test = tests[position]
        view.findViewById<TextView>(R.id.tvStatTitle).text = test.getTitle()
        view.findViewById<TextView>(R.id.tvStatValue).text =
            decimalFormat.format(test.getMyScore()) + " / " + decimalFormat.format(test.getOtherScore())
        return view
    }
}
