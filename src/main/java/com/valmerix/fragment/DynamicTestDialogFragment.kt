package com.valmerix.fragment

/** The create-your-own-test sheet under the name the sub course screen uses. */
/** The chapter screen's name for the "create your own test" sheet (SubCourseActivity). */
typealias DynamicTestDialogFragment = DynamicTestBottomSheet
