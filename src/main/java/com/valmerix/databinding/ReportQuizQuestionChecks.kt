package com.valmerix.databinding

import android.widget.Checkable
import android.widget.TextView

/**
 * ReportQuizQuestionBinding keeps its issue boxes in TextView fields (one field type serves both
 * of its layouts); the report sheet that inflate() builds holds CheckBoxes there. This reads a
 * box's checked state; a plain text view counts as unchecked.
 */
val TextView.isChecked: Boolean
    get() = (this as? Checkable)?.isChecked ?: false
