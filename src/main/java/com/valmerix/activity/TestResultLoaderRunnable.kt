package com.valmerix.activity

import com.valmerix.fragment.QuizScoreFragment

/**
 * The quiz result screen's loader while the result is requested: posted on the screen's handler,
 * it starts the loader animation (kind 1) unless the result has already come in and the resolver
 * removed it.
 */
class TestResultLoaderRunnable(@JvmField val fragment: QuizScoreFragment, @JvmField val kind: Int) : TimeoutRunnable() {
    override fun run() {
        if (kind == 1 && fragment.isAdded) {
            fragment.binding.loader.lottieLoader.playAnimation()
        }
    }
}
