package com.valmerix.ui.activities;

import com.valmerix.callback.ItemClickListener;

/**
 * A tap on a course of a profile's course list.
 */
public interface CourseItemClickListener extends ItemClickListener {
}
