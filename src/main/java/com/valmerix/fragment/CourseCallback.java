/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.valmerix.fragment;

public interface CourseCallback {
}
