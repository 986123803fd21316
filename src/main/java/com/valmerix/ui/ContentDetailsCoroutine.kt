/*
 * Builds the parameter map for the content details request and hands it to the view model. When
 * offline, it first switches the no-internet overlay to a loading state with a spinning progress
 * wheel.
 */
package com.valmerix.ui

import android.view.View
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.CommonUtil

internal suspend fun FlashCardActivityNew.RequestContentDetails() {
    // Being offline does not stop the request below from being sent. This block only shows the
    // overlay and its spinner and hides the no-internet layout.
    if (isNoInternet) {
        binding.noInternet.root.visibility = View.VISIBLE
        binding.noInternet.placeholderText.text = CommonUtil.getNoInternetMessage(this)
        binding.noInternet.progressWheel.spin()
        binding.noInternet.progressWheel.visibility = View.VISIBLE
        binding.noInternet.noInternetLayout.visibility = View.GONE
    }
    // Each add takes the value first and the key second.
    val builder = CommonParams.Builder()
    builder.add("YOUR_API_KEY", "apiKey")
    builder.add(conId, "conId")
    // A null guidWithType is sent as an empty string.
    builder.add(guidWithType ?: "", "guidWithType")
    builder.add(false, "forceOpen")
    builder.add("", "lastUpdateTime")
    builder.add("", "click_src")
    builder.add("", "sourceType")
    builder.add("", "sourceId")
    builder.add(1, "checkpermission")
    builder.add(0, "showTableOfContent")
    builder.add(true, "showNewYTPlayer")
    builder.add("", "sourceUrl")
    builder.add(sessionManager().token(), "token")
    val commonParams = CommonParams(builder)

    // Request the content details with the params map
    flashCardViewModel().fetchContentDetails(commonParams.getMap())
}
