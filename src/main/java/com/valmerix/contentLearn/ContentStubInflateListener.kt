/*
 * Runs once the viewer's content stub has been inflated. It binds the three sub-layouts found
 * inside the inflated view onto the activity, hides the loading view, and then lets the activity
 * set up the PDF and the content.
 */
package com.valmerix.contentLearn

import android.util.Log
import android.view.View
import android.view.ViewStub
import com.valmerix.R
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.databinding.ContentToolbarMotionBinding
import com.valmerix.databinding.DocViewerBinding
import com.valmerix.databinding.VideoOptionsBinding

class ContentStubInflateListener(
    private val activity: DocViewerActivity,
    private val content: ContentDetails?
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        Log.e(activity.logTag, "stupsimple added")
        activity.hasExtraPadding = true
        activity.binding.loadingView.visibility = View.GONE
        activity.contentBinding = DocViewerBinding.bind(inflated.findViewById(R.id.contentScrollable))
        activity.docBinding = VideoOptionsBinding.bind(inflated.findViewById(R.id.otherOption))
        activity.toolbarBinding = ContentToolbarMotionBinding.bind(inflated.findViewById(R.id.header))
        // The bindings are assigned first because the setup calls run afterward and use the
        // activity's fields. The content must be non-null, or !! throws here.
        activity.setupPdf()
        activity.setupContentOnResponse(content!!)
    }
}
