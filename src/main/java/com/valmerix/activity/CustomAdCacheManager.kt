package com.valmerix.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Stand-in for the app's ad loader (ads are not rebuilt here): a template's ad is never served,
 * so the placeholder it would fill is emptied and hidden, and the content around it stays usable.
 */
object CustomAdCacheManager {
    @JvmStatic
    fun loadAd(
        activity: Activity,
        templateId: String?,
        adUnit: Any?,
        placeholder: View?,
        onLoaded: Any?,
        onFailed: Any?
    ) {
        (placeholder as? ViewGroup)?.removeAllViews()
        placeholder?.visibility = View.GONE
    }
}
