package com.valmerix.activity

/**
 * No post came back: the question is asked for again, and after the second empty answer the
 * screen says it was removed (PostDetailsResolver).
 */
class QuestionRemovedRunnable(val resolver: PostDetailsResolver) : Runnable {
    override fun run() {
        resolver.activity.startIndex += 1
        resolver.activity.loadQuestionDetails("")
    }
}
