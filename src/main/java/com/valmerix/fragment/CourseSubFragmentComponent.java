/*
 * Declares the inject method that HiltCourseSubFragment calls on its generated component.
 */
package com.valmerix.fragment;

public interface CourseSubFragmentComponent {
  void inject(CourseSubFragment courseSubFragment);
}
