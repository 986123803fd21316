package com.valmerix.adapterk

/** A teacher's uploaded content on the profile (NewCompProfileActivity) is TeachContentAdapter's list. */
typealias TeacherContentAdapter = TeachContentAdapter
