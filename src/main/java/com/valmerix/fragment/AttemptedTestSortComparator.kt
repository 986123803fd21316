package com.valmerix.fragment

import com.valmerix.datamodels.Test

/** Orders attempted tests by score, lowest first (the score header of the attempted tests tab). */
class ScoreSortComparator : Comparator<Test> {
    override fun compare(first: Test, second: Test): Int = first.score.compareTo(second.score)
}

/**
 * Orders attempted tests by rank, best first (the rank header of the attempted tests tab): a
 * higher percentile is a better rank; a test without a percentile comes last.
 */
class RankSortComparator : Comparator<Test> {
    override fun compare(first: Test, second: Test): Int =
        (second.percentile?.toDoubleOrNull() ?: -1.0).compareTo(first.percentile?.toDoubleOrNull() ?: -1.0)
}
