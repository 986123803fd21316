package com.valmerix.constant

/**
 * Default-preference keys of the plan the user picked on the plans screen.
 */
object PreferenceKeys {
    const val SELECTED_PLAN_ID = "selected_plan_id"
    const val SELECTED_PLAN_INDEX = "selected_plan_index"
}
