/*
 * Builds a request from the conId and guidWithType of already loaded details, with forceOpen true
 * and the session token. It then asks the view model to fetch the extra details.
 */
package com.valmerix.ui

import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.retrofit2.CommonParams

    internal suspend fun FlashCardActivityNew.FetchExtraDetails(details: ContentDetails) {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(details.conId, "conId")
        builder.add(details.guidWithType, "guidWithType")
        builder.add(true, "forceOpen")
        builder.add(sessionManager().token(), "token")
        val commonParams = CommonParams(builder)
        // call api
        flashCardViewModel().fetchExtraDetails(commonParams.getMap())
    }
