package com.valmerix.fragment

/** The score charts' marker under the package-level name the result screens use. */
typealias ScoreMarkerView = QuizScoreFragment.ScoreMarkerView
