package com.valmerix.ui.activities

import kotlin.text.MatchResult

/**
 * Regex replacement transform. It splits the match on spaces, keeps each word once (first
 * occurrence first), and rejoins them with single spaces.
 */
class WordJoinFunction: (MatchResult) -> CharSequence {

    override fun invoke(matchResult: MatchResult): CharSequence {
        return (matchResult.value.split(" ").toMutableSet().toList() as Iterable<*>)
            .joinToString(" ")
    }

    companion object {
        /**
         * Has no state, so one shared instance serves every call.
         */
        val instance = WordJoinFunction()
    }
}
