package com.valmerix.activity

import android.view.View

/** Edits the user's own answer when it is made of several parts (text and pictures). */
class SeparatorClickListener(val resolver: PostDetailsResolver) : View.OnClickListener {
    override fun onClick(view: View) {
        val post = resolver.activity.currentPost ?: return
        QuestionActivity.updateForumPost(resolver.activity, post)
    }
}
