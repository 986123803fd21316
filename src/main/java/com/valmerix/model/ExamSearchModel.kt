package com.valmerix.model

/**
 * This model has no serialization annotations, so the property names themselves are the field
 * names.
 */
data class ExamSearchModel (
    var id: String,
    var title: String,
    var icon: String,
    var hasPseudocategories: Boolean
)
{
    // The exam search list shows an exam's title and icon under these names.
    val name: String get() = title
    val imageUrl: String get() = icon
    val image: String get() = icon

    /** The kind of the exam, as the search reply names it. */
    var type: String? = null
}
