package com.valmerix.activity

import android.view.View

/** The content screen's rating form submit button: sends the rating with the typed feedback. */
class RatingSubmitClickListener(private val activity: ContentDisplayActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ContentDisplayActivity.onRatingSubmitClick(activity, view)
    }
}
