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
