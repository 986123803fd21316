/*
 * Decides, once the first category response arrives, whether to show it or fetch again. A response
 * is shown when no last-call time is stored or the stored time is under six hours old. A null
 * response, an older time or an unparsable time triggers a fresh fetch.
 */
package com.valmerix.fragment

import androidx.lifecycle.Observer
import com.valmerix.datamodels.CategoryListResponse
import com.valmerix.viewmodels.DiscussTabViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ExploreCategoryObserver(
    private val fragment: ExploreCourseFragment,
    private val viewModel: DiscussTabViewModel
) : Observer<CategoryListResponse?> {

    override fun onChanged(response: CategoryListResponse?) {
        // Removes every observer this view lifecycle owner holds on the live data, so the decision
        // runs once per emission.
        viewModel.exploreCategoryLiveData.removeObservers(fragment.viewLifecycleOwner)

        if (response != null) {
            val lastCall = fragment.prefs.getString("EXPLORESCREENCATEGORY_API_CALL_DATE", "").toString()

            if (lastCall.isEmpty()) {
                fragment.bindCategoryData(response)
                return
            }

            // Stored time must match this pattern in English or device-locale digits; anything else counts as stale.
            val lastTime = (runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(lastCall) }.getOrNull()
                ?: runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(lastCall) }.getOrNull())?.time ?: 0L

            // An unparsed time becomes 0, so the difference is hours since the epoch and fails the
            // test. toHours truncates, so a stored 10:00 checked at 15:59 gives 5 and the data is
            // shown.
            val diffHours = TimeUnit.MILLISECONDS.toHours(Date().time - lastTime)
            if (diffHours < 6) {
                fragment.bindCategoryData(response)
                return
            }
        }
        fragment.fetchExploreCategories()
    }
}
