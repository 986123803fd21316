package com.valmerix.activity

// Loads the extra content details for the current content.
internal suspend fun ContentExtraDetailsLoader(
    activity: ContentDisplayActivity
) {
    // This only delegates, so any suspension or failure comes from the activity call.
    activity.getContenExtatDetails()
}
