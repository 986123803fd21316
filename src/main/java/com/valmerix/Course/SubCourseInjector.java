/*
 * Declares the injection method that fills a SubCourseActivity's injected fields.
 */
package com.valmerix.Course;

public interface SubCourseInjector
{
	void inject(SubCourseActivity subCourseActivity);
}
