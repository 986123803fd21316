/*
 * Sorts activation items by flag first, then breaks ties by position, using the flag comparator
 * passed in.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.StartedBlockData

class ByFlagThenPositionComparator(private val byFlag: ByFlagComparator) : Comparator<StartedBlockData.ActivationItem?> {
    override fun compare(o1: StartedBlockData.ActivationItem?, o2: StartedBlockData.ActivationItem?): Int {
        var result = byFlag.compare(o1, o2)
        if (result == 0) {
            // Reached only when the flags are equal; for example, positions 3 and 1 give a
            // positive result.
            result = compareValues(o1!!.getPosition(), o2!!.getPosition())
        }
        return result
    }
}
