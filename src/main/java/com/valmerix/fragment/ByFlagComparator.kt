/*
 * Orders activation items by their flag values through compareValues; a null item throws at the
 * non-null assertion.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.StartedBlockData

class ByFlagComparator : Comparator<StartedBlockData.ActivationItem?> {
    override fun compare(o1: StartedBlockData.ActivationItem?, o2: StartedBlockData.ActivationItem?): Int {
        return compareValues(o1!!.getFlag(), o2!!.getFlag())
    }
}
