package com.valmerix.activity

import androidx.lifecycle.Observer
import com.valmerix.datamodels.CategoryListResponse
import com.valmerix.viewmodels.DiscussTabViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchCategoryObserver(
    private val activity: SearchActivity,
    private val viewModel: DiscussTabViewModel
) : Observer<CategoryListResponse?> {
    override fun onChanged(categoryListResponse: CategoryListResponse?) {
        // Observers are removed on the first value, so this runs only once per registration.
        viewModel.categoryLiveData.removeObservers(activity)
        if (categoryListResponse != null) {
            val StrLastApiCall =
                activity.sharedPreferences.getString("EXPLORESCREENCATEGORY_API_CALL_DATE", "").toString()
            // An empty stored date means no earlier call was recorded, so the received categories
            // are shown as they are.
            if (StrLastApiCall.length == 0) activity.showCategories(categoryListResponse)
            else {
                // Cached categories are used for up to 6 hours after the last API call
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                // The stored date must use the "yyyy-MM-dd HH:mm" pattern in English or device-locale
                // digits; anything else counts as stale.
                val datedata = runCatching { df.parse(StrLastApiCall) }.getOrNull()
                    ?: runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(StrLastApiCall) }.getOrNull()
                val differsnce = (Date()).time - (datedata?.time ?: 0L)
                // Hours are truncated, so 5 h 59 m counts as 5 and still uses the cache.
                val differencehours = TimeUnit.MILLISECONDS.toHours(differsnce)
                if (differencehours < 6) activity.showCategories(categoryListResponse)
                else activity.fetchCategories()
            }
        } else activity.fetchCategories()
    }
}
