package com.valmerix.fragment

import androidx.fragment.app.Fragment

/**
 * The enrolled-courses answer of a fragment's screen, as ClickDispatcher's case 3 reads it: the
 * fragment from which the course picker opens after the user left a course.
 */
class EnrolledCoursesResolver(val fragment: Fragment)
