package com.valmerix.model

/**
 * pos is kept next to id so a selection can be matched back to its list position.
 */
data class FilterCat(
    val pos: Int,
    val catName: String,
    val id: Int,
) {
    // The filter list reads the position and name under these names.
    val position: Int get() = pos
    val name: String get() = catName
}
