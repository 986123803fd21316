package com.valmerix.activity

/** The question failed to load: it is asked for again; after the second failure the error shows. */
class RetryLoadRunnable(val resolver: PostDetailsResolver) : Runnable {
    override fun run() {
        resolver.activity.startIndex += 1
        resolver.activity.loadQuestionDetails("")
    }
}
