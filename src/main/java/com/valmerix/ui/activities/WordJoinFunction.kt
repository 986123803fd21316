package com.valmerix.ui.activities

import kotlin.text.MatchResult

/**
 * Regex replacement transform. It splits the match on spaces, passes the words through K0 and then
 * G0, and rejoins them with single spaces.
 */
class WordJoinFunction: (MatchResult) -> CharSequence {

    override fun invoke(matchResult: MatchResult): CharSequence {
        return (kotlin.collections.u.G0(kotlin.collections.u.K0(matchResult.value.split(" "))) as Iterable<*>)
            .joinToString(" ")
    }

    companion object {
        /**
         * Has no state, so one shared instance serves every call.
         */
        val instance = WordJoinFunction()
    }
}
