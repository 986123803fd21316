package com.valmerix.fragment

/** The create-your-own-test sheet under the name the sub course screen uses. */
typealias DynamicTestDialogFragment = DynamicTestBottomSheet
