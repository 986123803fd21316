/*
 * Declares the injection method that fills a CourseActivity's injected fields.
 */
package com.valmerix.Course;

public interface CourseActivityInjector
{
	void inject(CourseActivity courseActivity);
}
