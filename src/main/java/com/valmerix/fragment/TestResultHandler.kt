/*
 * Consumes one test-results emission for MyActivityFragment. A non-null test list is cached as
 * JSON under Test_AllResult and shown. When that list is empty or every accuracy parses to 100,
 * the last contentList entry is removed and the adapter refreshed. A null response makes the
 * fragment observe weak topics instead.
 */
package com.valmerix.fragment

import com.valmerix.retrofit2.CommonResponse
import com.valmerix.util.CommonUtil
import com.google.gson.Gson

class TestResultHandler(
    private val learnFragment: MyActivityFragment
) : (CommonResponse?) -> Unit {
    override fun invoke(response: CommonResponse?) {
        val f = learnFragment
        if (response != null) {
            response.test?.size.toString()
            if (response.test != null) {
                val ctx = f.requireActivity()
                val gson = Gson().toJson(response.test)
                CommonUtil.saveString(ctx, "Test_AllResult", gson)
                f.showTests(response.test)
                // Accuracy text of "100" or "100.0" counts as full. Unparseable text gives null,
                // which counts as not full and keeps the content entry.
                if (response.test.isEmpty() || response.test.none { it.accuracy.toDoubleOrNull() != 100.0 }) {
                    if (f.contentList != null && f.contentList!!.isNotEmpty()) {
                        f.contentList!!.removeAt(f.contentList!!.size - 1)
                        f.contentAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // Every path, this early return included, removes the testResults observers
                    // from the view lifecycle owner, so only one emission is handled.
                    f.myActivityViewModel.testResults.removeObservers(f.viewLifecycleOwner)
                    return
                }
            }
        } else {
            f.observeWeakTopics()
        }
        f.myActivityViewModel.testResults.removeObservers(f.viewLifecycleOwner)
    }
}
