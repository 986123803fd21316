/*
 * Saves the content details on the activity, then calls updateUi with the activity and those
 * details to redraw the screen.
 */
package com.valmerix.ui

import com.valmerix.contentLearn.model.ContentDetails

internal suspend fun FlashCardActivityNew.CacheContentDetails(contentDetails: ContentDetails) {
    contentDetails.let {
        setContentDetails(contentDetails)
        FlashCardActivityNew.updateUi(this, contentDetails)
    }
}
