/*
 * Filters FAQ entries as text is typed. After each edit the trimmed query is matched against every
 * question, and the matches replace the filtered list in place before the adapter is told to
 * redraw. An empty query restores the full list. When nothing remains, parts of the banner are
 * hidden, the banner layout is shown and focus moves to the comment box.
 */
package com.valmerix.payment.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.valmerix.adapter.FaqExpandableAdapter
import com.valmerix.databinding.InfinityBannerFaqBinding
import com.valmerix.datamodels.SubscriptionPaymentData
import java.util.Locale

class FaqSearchWatcher(
    private val adapter: FaqExpandableAdapter,
    private val binding: InfinityBannerFaqBinding,
    private val filteredFaqs: MutableList<SubscriptionPaymentData.BundleFAQ>,
    private val allFaqs: ArrayList<SubscriptionPaymentData.BundleFAQ>
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Every leading and trailing character at or below the space code is dropped, control
        // characters included.
        val query = s.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(query)) {
            filteredFaqs.clear()
            allFaqs.forEach {item->
                if (item.question?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true) {
                    filteredFaqs.add(item)
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            filteredFaqs.clear()
            filteredFaqs.addAll(allFaqs)
            adapter.notifyDataSetChanged()
        }
        // nothing matched: hide the FAQ search and carry the typed text over to the comment box
        if (filteredFaqs.size == 0) {
            // This also runs when the full list is empty, and it repeats on every edit while
            // nothing matches.
            binding.viewSeparator.visibility = View.GONE
            binding.tvAdSubText2.visibility = View.GONE
            // tvTimer's text is read before that view is hidden, then becomes etComment's editable
            // text.
            val temp = binding.tvTimer.text
            binding.tvTimer.visibility = View.GONE
            binding.tvAdMainText.visibility = View.GONE
            binding.llInfinityBanner.visibility = View.VISIBLE
            binding.etComment.setText(temp, TextView.BufferType.EDITABLE)
            binding.etComment.requestFocus()
        }
    }
}
