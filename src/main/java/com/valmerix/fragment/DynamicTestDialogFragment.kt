package com.valmerix.fragment

/** The chapter screen's name for the "create your own test" sheet (SubCourseActivity). */
typealias DynamicTestDialogFragment = DynamicTestBottomSheet
