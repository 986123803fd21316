/*
 * Handles a tap on a course content row that raises a demand. It needs a network connection, looks
 * up the item at the tapped position, logs the click and opens a viewer with the item's details in
 * the extras. Content types "t" and "p" open DocViewerActivity; every other type opens
 * ContentDisplayActivity.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.contentLearn.DocViewerActivity
import com.valmerix.datamodels.ContentItem2
import com.valmerix.util.CommonUtil

class CourseDemandCallback(private val courseActivity: CourseActivity) : ItemClickListener {
    override fun onItemClick(pos: Int, view: View) {
        // Without a network the dialog is shown, and nothing is logged or opened.
        if (!CommonUtil.isNetworkAvailable(courseActivity)) {
            CommonUtil.showNoInternetDialog(courseActivity)
            return
        }

        // Positions outside the list are ignored. contentItems must be non-null here, because its
        // size is read with !!.
        if (pos > -1 && pos < courseActivity.contentItems?.size!!) {
            val content: ContentItem2? = courseActivity.contentItems?.get(pos)
            CommonUtil.logClickEvent(
                courseActivity.hostActivity,
                "Course Screen raise demand",
                content?.contentType ?: ""
            )

            val bundle = Bundle()
            // A missing or non-numeric id becomes 0; for example, "abc" gives 0L.
            bundle.putLong("conId", content?.contentId?.toLongOrNull() ?: 0L)
            bundle.putString("contentType", content?.contentType)
            bundle.putString("click_src", "Course Screen raise demand")
            bundle.putString("click_src_name", "Course")
            bundle.putInt("bundleId", courseActivity.bundleId)
            bundle.putBoolean(
                "isInfinity",
                courseActivity.viewModel.isInfinity.value ?: true
            )
            // Type matching ignores case, and a null item or type falls through to
            // ContentDisplayActivity.
            val intent: Intent = if (content?.contentType.equals("t", true)
                || content?.contentType.equals("p", true)
            ) {
                Intent(courseActivity.hostActivity, DocViewerActivity::class.java)
            } else {
                Intent(
                    courseActivity.hostActivity,
                    ContentDisplayActivity::class.java
                )
            }

            intent.putExtras(bundle)
            courseActivity.startActivity(intent)
        }
    }
}
