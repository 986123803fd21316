package com.valmerix.adapter

/** The profile analysis's course filter (ProfileAnalysisFragment) is the list of names with one chosen. */
typealias CourseFilterAdapter = SectionFilterAdapter
