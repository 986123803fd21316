package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.contentLearn.DocViewerActivity

/**
 * A tap on the test instructions screen's next-content list: the content opens in the document
 * viewer (types "t" and "p") or the content screen, with the same extras the content screen's
 * own up-next list passes. Positions outside the list are ignored.
 */
class NextContentClickListener(private val activity: TestInstructionsActivity) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        val pages = activity.contentPages
        if (position < 0 || position >= pages.size) return
        val page = pages[position] ?: return
        val target = if (page.contentType.equals("t", true) || page.contentType.equals("p", true))
            DocViewerActivity::class.java else ContentDisplayActivity::class.java
        val bundle = Bundle()
        bundle.putString("courseId", page.courseId)
        bundle.putString("cntTitle", page.title)
        bundle.putLong("conId", page.conId)
        bundle.putString("contentType", page.contentType)
        bundle.putString("content_icon_link", if (!TextUtils.isEmpty(page.iconLink)) page.iconLink else page.icon)
        activity.startActivity(Intent(activity, target).putExtras(bundle))
    }
}
