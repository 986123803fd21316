package com.valmerix.activity

import com.valmerix.datamodels.ForumPost

/** Once the answers are shown, scrolls the question screen down to them (when there are any). */
class ScrollToAnswerRunnable(val resolver: PostDetailsResolver, val answers: ArrayList<ForumPost>) : Runnable {
    override fun run() {
        val activity = resolver.activity
        val list = activity.questionsList ?: return
        if (answers.size > 1) {
            activity.scrollView?.smoothScrollTo(0, list.top)
        }
    }
}
