package com.valmerix.adapter

/** The purchases screen's courses included in a package (MyPurchasesActivityK) are a CourseAdapter list. */
typealias IncludedCoursesAdapter = CourseAdapter
