package com.valmerix.adapter

/** The search screen's study packages (CourseSearchFragment) are PackageAdapter's cards, the header first. */
typealias StudyPackageAdapter = PackageAdapter
