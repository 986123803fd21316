package com.valmerix.contentLearn

import java.io.File
import java.util.Comparator

// Orders files by their last-modified time
class LastModifiedComparator : Comparator<File> {
    /**
     * Older files sort first when the helper compares like a standard long comparison.
     */
    override fun compare(lhs: File, rhs: File): Int {
        return compareValues(lhs.lastModified(), rhs.lastModified())
    }
}
