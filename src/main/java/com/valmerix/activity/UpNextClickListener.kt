package com.valmerix.activity

import android.view.View

/** The content screen's "view course" row under the up-next list. */
class UpNextClickListener(private val activity: ContentDisplayActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ContentDisplayActivity.onUpNextClick(activity, view)
    }
}
