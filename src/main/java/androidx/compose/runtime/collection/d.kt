/*
 * Associates each value, matched by reference rather than equality, with a c<T> holder of scopes.
 * Values live in b and holders in c at fixed slot numbers, while the first d_3 entries of a list
 * those slots ordered by System.identityHashCode of their values. d binary-searches through a and
 * returns either a position or -(insertion point + 1), and the methods that add and remove entries
 * act on that result. Entries of a from d_3 onward are free slots: removals move freed slots
 * there, and a later insert takes the one at a[d_3]. Holders in c stay after their slot is freed
 * and are reused when the slot is used again.
 */
package androidx.compose.runtime.collection

/**
 * Maps values, compared by identity, to the set of scopes they are associated with.
 * Values are kept sorted by identity hash code through the index array [a].
 */
internal class d<T> {
    /**
     * Indexed by slot number, not sorted position; a freed slot keeps its holder so a later insert
     * can reuse it.
     */
    var c = arrayOfNulls<c<T>>(50)
    /**
     * Value per slot; null once the slot is freed.
     */
    var b = arrayOfNulls<Any>(50)
    /**
     * Permutation of slot numbers: positions below d_3 are sorted by the values' identity hash,
     * and the rest are free slots, starting as a[i] = i.
     */
    var a = IntArray(50) { it }
    var d_3 = 0

    fun c(element: Any): Boolean {
        return d(element) >= 0
    }

    /**
     * Drops the value entirely once its holder's a reaches 0, returning remove's result, or false
     * if the value or its holder is missing. Example: d_3 = 3 and a = [4, 0, 2]; emptying position
     * 0 gives a = [0, 2, 4] and d_3 = 2, so slot 4 is the next one reused.
     */
    fun e(value: Any, scope: T): Boolean {
        val oldSize = d_3
        val index = d(value)
        if (index >= 0) {
            val realIndex = a[index]
            val scopeSet = this.c[realIndex] ?: return false
            val removed = scopeSet.remove(scope)
            if (scopeSet.a == 0) {
                if (index + 1 < oldSize) {
                    val sortedIndices = this.a
                    // Shift the following indices one place to the left
                    System.arraycopy(sortedIndices, index + 1, sortedIndices, index,
                        oldSize - index - 1)
                }
                val newSize = oldSize - 1
                this.a[newSize] = realIndex
                this.b[realIndex] = null

                d_3 = newSize
            }
            return removed
        } else {
            return false
        }
    }

    /**
     * Remove [scope] from all the values it is associated with.
     */
    fun f(scope: T) {
        val sortedIndices = this.a
        val scopeSets = this.c
        val values = this.b
        val oldSize = d_3
        var writeIndex = 0

        // Compacts in place: live entries are swapped down to writeIndex in their existing hash
        // order, so emptied slots collect after writeIndex.
        for (index in 0 until oldSize) {
            val nextIndex = sortedIndices[index]
            val scopeSet = scopeSets[nextIndex]!!
            scopeSet.remove(scope)

            if (scopeSet.a > 0) {
                if (writeIndex != index) {
                    val temp = sortedIndices[writeIndex]
                    sortedIndices[writeIndex] = nextIndex
                    sortedIndices[index] = temp
                }
                writeIndex++
            }
        }

        // Only values are cleared; holders stay for reuse.
        for (index in writeIndex until oldSize) {
            values[sortedIndices[index]] = null
        }

        d_3 = writeIndex
    }

    /**
     * index must be a sorted position below d_3.
     */
    fun g(index: Int): c<T> = c[a[index]]!!

    /**
     * Resets a to the identity order and empties every holder without discarding it.
     */
    fun b() {
        val scopeSets = this.c
        val sortedIndices = this.a
        val values = this.b
        for (index in scopeSets.indices) {
            scopeSets[index]?.clear()
            sortedIndices[index] = index
            values[index] = null
        }
        d_3 = 0
    }

    fun d(value: Any): Int {
        val identityHashCode = System.identityHashCode(value)
        var low = 0
        var high = d_3 - 1
        var found: Int
        // Distinct objects can share an identity hash, so a hash match is followed by scans
        // backward and forward through the run of equal hashes. Example: hashes [3, 7, 7, 9] and a
        // new object with hash 7: mid = 1 matches, the backward scan stops at hash 3, the forward
        // scan stops at index 3, and the result is -4, meaning insert at position 3.
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = b[a[mid]]
            val midValIdentityHashCode = System.identityHashCode(midVal)
            if (midValIdentityHashCode < identityHashCode) {
                low = mid + 1
            } else if (midValIdentityHashCode > identityHashCode) {
                high = mid - 1
            } else {
                if (value === midVal) return mid
                for (i in (mid - 1) downTo 0) {
                    // Look backward for the object in the set
                    val nextVal = b[a[i]]
                    if (nextVal === value)
                        return i
                    if (System.identityHashCode(nextVal) != identityHashCode)
                        break
                }
                // Not found before mid, so continue from the index after the mid
                found = mid + 1
                for (i in found until d_3) {
                    // Look forward for matching hash value to see if there are
                    // any values that match but it wasn't in the set
                    val nextVal = b[a[i]]
                    if (nextVal === value)
                        return i
                    if (System.identityHashCode(nextVal) != identityHashCode) {
                        return -(i + 1)
                    }
                }
                return -(d_3 + 1)
            }
        }
        // No equal hash, so low is where the value belongs.
        found = -(low + 1)
        return found
    }

    fun a(value: Any, scope: T) {
        var foundIndex = -1
        if (d_3 > 0) {
            foundIndex = d(value)
            if (foundIndex >= 0) {
                g(foundIndex).add(scope)
                return
            }
        }

        // With d_3 = 0, foundIndex stays -1 and the insert goes to position 0.
        val index = -(foundIndex + 1)
        val sizeIndex = d_3
        if (sizeIndex < a.size) {
            // Read before the shift below, which overwrites a[d_3].
            val unusedIndex = a[sizeIndex]
            b[unusedIndex] = value
            val scopeSet = c[unusedIndex] ?: c<T>().also {
                c[unusedIndex] = it
            }

            if (index < sizeIndex) {
                System.arraycopy(a, index, a, index + 1,
                    sizeIndex - index)
            }

            a[index] = unusedIndex
            d_3++

            scopeSet.add(scope)
        } else {
            // Full: the new value takes slot sizeIndex, the first new slot. Example with capacity
            // 50, inserting at position 10: a[0..9] are copied, a[10] = 50, a[11..50] are old
            // a[10..49], and a[51..99] = 51..99.
            val newSize = a.size * 2

            val dstScopeSets = c.copyOf(newSize)
            val scopeSet = c<T>()
            dstScopeSets[sizeIndex] = scopeSet
            c = dstScopeSets

            val dstValues = b.copyOf(newSize)
            dstValues[sizeIndex] = value
            b = dstValues

            val newSortedIndices = IntArray(newSize)
            for (i in sizeIndex + 1 until newSize) {
                newSortedIndices[i] = i
            }
            if (index < sizeIndex) {
                System.arraycopy(a, index, newSortedIndices, index + 1,
                    sizeIndex - index)
            }
            newSortedIndices[index] = sizeIndex
            if (index > 0) {
                System.arraycopy(a, 0, newSortedIndices, 0, index)
            }
            a = newSortedIndices

            d_3++
            scopeSet.add(scope)
        }
    }
}
