package com.valmerix.activity

/** The exam search runs on the join screen (its search box and results): one screen, two names. */
typealias ExamSearchActivity = JoinNewCourseActivity
