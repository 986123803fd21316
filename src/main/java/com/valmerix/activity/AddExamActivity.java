package com.valmerix.activity;

/**
 * Adding an exam: the join-courses screen, where an exam category is chosen and its courses
 * joined (its extras are those of AddExamActivityNew).
 */
public class AddExamActivity extends JoinNewCourseActivity {
}
