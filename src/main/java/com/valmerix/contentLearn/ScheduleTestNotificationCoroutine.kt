package com.valmerix.contentLearn

import com.valmerix.util.CommonUtil

/**
 * Only runs when the chapter id and course name are non-empty and testSize is null or non-zero.
 */
fun DocViewerActivity.scheduleTestNotification() {

    // Current Date
    val today = getCurrentDate()

    // Check - chapter id and subcategory name are not empty strings
    if (sourceId != "" && mContVModel.subCouName != "") {
        // Check 1 - If "testSize" is null OR not equal to zero
        if (testSize == null || testSize != 0) {
            // Check 2: If today's date does not match with date stored in "dateStoredForPracticeTest"
            if (today != prefs!!.getString("dateStoredForPracticeTest", "")) {
                // Both branches are identical, so the notification is shown and the flag set
                // whatever the stored value.
                if (prefs!!.getInt("intStoredForTestNoti", 0) == 3645) {
                    CommonUtil.showTestNotification(this, sourceId.toString(), mContVModel.subCouName)
                    prefs!!.edit().putInt("intStoredForTestNoti", 3645).apply()
                } else {
                    CommonUtil.showTestNotification(this, sourceId.toString(), mContVModel.subCouName)
                    prefs!!.edit().putInt("intStoredForTestNoti", 3645).apply()
                }

                // Store today's date
                prefs!!.edit().putString("dateStoredForPracticeTest", today).apply()
            } else {
                // Date has not changed yet
                if (prefs!!.getInt("intStoredForTestNoti", 0) == 3645) {
                    CommonUtil.showTestNotification(this, sourceId.toString(), mContVModel.subCouName)
                    prefs!!.edit().putInt("intStoredForTestNoti", 3645).apply()
                } else {
                    CommonUtil.showTestNotification(this, sourceId.toString(), mContVModel.subCouName)
                    prefs!!.edit().putInt("intStoredForTestNoti", 3645).apply()
                }
            }

            // store chapter id, name & test size
            prefs!!.edit().putString("latestViewedChapterId", sourceId).apply()
            // Each apply opens a separate editor; the writes are not grouped into one commit.
            prefs!!.edit().putString("latestViewedChapterName", mContVModel.subCouName).apply()
            // A null testSize is stored as 0.
            prefs!!.edit().putInt("latestViewedChapterTests", testSize ?: 0).apply()
            // Saved to defaultPreferences, not prefs, so readers must use that store.
            mContVModel.defaultPreferences.edit()
                .putString("latestViewedCourseId", mContVModel.baseCourseID).apply()
        }
    }
}
