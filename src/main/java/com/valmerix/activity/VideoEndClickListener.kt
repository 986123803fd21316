package com.valmerix.activity

import android.view.View

/** A tap on the content screen's video end screen hides it and opens the next content. */
class VideoEndClickListener(private val activity: ContentDisplayActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ContentDisplayActivity.onVideoEndClick(activity, view)
    }
}
