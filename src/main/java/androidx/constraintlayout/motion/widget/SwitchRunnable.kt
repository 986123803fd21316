/*
 * Runs one of four UI actions picked by kind, casting target and payload to the types that action
 * expects. It can load a partner web page into a FiloActivityWebView, pass a transaction
 * response's success and pending flags on to UnAttemptedTestActivity, reveal a loaded solution
 * item, or fill a TextView with a saved category name. Whoever creates it must pair kind with
 * matching target and payload types, because each branch casts unchecked and a mismatch throws
 * ClassCastException. Any kind other than 5 to 8 does nothing.
 */
package androidx.constraintlayout.motion.widget

import android.view.View
import android.widget.TextView
import com.valmerix.activity.FiloActivityWebView
import com.valmerix.activity.TransactionDetailsResolver4
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.databinding.ItemViewSolutionChildBinding
import com.valmerix.datamodels.TransactionDetailsResponse
import com.valmerix.fragment.TestResultSolutionsFragment as SolutionsFragment
import com.valmerix.viewPagerLooping.BannerPagerAdapter

/** Runnable that performs one of several posted actions, selected by [kind]. */
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val filoActivityWebView = payload as FiloActivityWebView
                // webView is asserted non-null, so running this before the activity's WebView
                // exists throws; target is cast to String and joined into the query text as is.
                val webView = filoActivityWebView.webView!!
                webView.loadUrl("https://partner.staging.example/sdk/app?partnerToken=" + (target as String) + "&partnerId=partner&questionText=")
            }
            6 -> {
                val transactionDetailsResolver4 = target as TransactionDetailsResolver4
                val transactionDetailsResponse = payload as TransactionDetailsResponse
                val successful = transactionDetailsResponse.isSuccessful()
                val pending = transactionDetailsResponse.isPending()
                // Only the two flags and the resolver's activity reach updateTestState; the rest
                // of the response is not used here.
                UnAttemptedTestActivity.updateTestState(transactionDetailsResolver4.activity, successful, pending)
            }
            7 -> {
                val client = target as SolutionsFragment.SolutionWebViewClient
                val itemViewSolutionChildBinding = payload as ItemViewSolutionChildBinding
                // The content is shown and the shimmer placeholder hidden together, so the item
                // stops looking like it is loading.
                itemViewSolutionChildBinding.containerLayout.visibility = View.VISIBLE
                itemViewSolutionChildBinding.shimmerLayout.visibility = View.GONE
                // The bottom layout is hidden only when there is exactly one solution item; with
                // zero, two or more items it is shown.
                if (client.outer.solutionItems.size == 1) {
                    itemViewSolutionChildBinding.bottomLayout.visibility = View.GONE
                } else {
                    itemViewSolutionChildBinding.bottomLayout.visibility = View.VISIBLE
                }
            }
            8 -> {
                val bannerPagerAdapter = payload as BannerPagerAdapter
                // preferences is asserted non-null; if "catName" is missing, getString returns its
                // default and the text is only that default followed by the suffix.
                val sharedPreferences = bannerPagerAdapter.preferences!!
                (target as TextView).text = sharedPreferences.getString("catName", "") + " package today"
            }
        }
    }
}
