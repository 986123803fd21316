/*
 * Orders B values by k_3 ascending and breaks ties with hashCode.
 */
package androidx.compose.ui.node

class m : Comparator<B> {
    override fun compare(l1: B, l2: B): Int {
        val primaryComparison = Integer.compare(l1.k_3, l2.k_3)
        return if (primaryComparison == 0) {
            // If the hash codes are equal too, the two values compare as 0.
            Integer.compare(l1.hashCode(), l2.hashCode())
        } else {
            primaryComparison
        }
    }
}
