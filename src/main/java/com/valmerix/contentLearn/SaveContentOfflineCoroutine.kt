/*
 * Stamps the current content details with the bundle id, the course ids and the course name, then
 * passes them to the view model together with the load state, a new database helper and the
 * content resolver.
 */
package com.valmerix.contentLearn

import android.util.Log
import com.valmerix.sqlite.ContentPageDbHelper

// Persists viewed content for offline access
suspend fun DocViewerActivity.saveContentForOffline() {

    val doc = getContentDetails(this@saveContentForOffline)

    doc?.bundleId = mContVModel.currentBundleId

    // Each course id is copied only when it is non-null, so a value already on the details is not
    // overwritten with null.
    if (mContVModel.directCourseId != null)
        doc?.extraDetails?.subCouId = mContVModel.directCourseId
    if (mContVModel.baseCourseID != null)
        doc?.extraDetails?.baseCouId = mContVModel.baseCourseID

    Log.e(logTag,"saveContentForOFfline  " + doc?.extraDetails?.subCouId
                + "  ")
    doc?.extraDetails?.subCouName = mContVModel.subCouName

    mContVModel.saveContentForOffline(
        doc,
        isDocLoaded,
        ContentPageDbHelper(this),
        contentResolver
    )
}
