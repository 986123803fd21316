/*
 * Observes a list for a SubCourseActivity. When the list is non-empty and no bottom sheet is
 * already shown, it may open the improve-score sheet. Each such emission is counted per course in
 * the scheduler preferences.
 */
package com.valmerix.Course;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import java.util.List;

public final class ImproveScoreObserver implements Observer
{
	public final SubCourseActivity activity;

	public ImproveScoreObserver(SubCourseActivity subCourseActivity)
	{
		this.activity = subCourseActivity;
	}

	@Override
	public final void onChanged(Object obj)
	{
		List list = (List) obj;
		new Gson().toJson(list);
		if (list.size() > 0 && !this.activity.getBottomSheetShown())
		{
			SubCourseActivity subCourseActivity = this.activity;
			// The count is keyed by course id and defaults to 0, so the first qualifying emission
			// shows the sheet, counts 1 and 2 skip it, and count 3 shows it again.
			int i = subCourseActivity.getViewModel().getCourseSchedulerPreferences().getInt("ImproveScoreOpenCount" + subCourseActivity.getViewModel().courseId, 0);
			String.valueOf(i);
			// the dialog appears on every third open, with at most three entries
			if (i % 3 == 0)
			{
				if (list.size() <= 3)
				{
					this.activity.showImproveScoreSheet(list);
				}
				else
				{
					// subList returns a view of the first three items, not a copy.
					this.activity.showImproveScoreSheet(list.subList(0, 3));
				}
			}
			// The count grows on every qualifying emission, whether the sheet was shown or
			// skipped.
			this.activity.getViewModel().getCourseSchedulerPreferences().edit().putInt("ImproveScoreOpenCount" + activity.getViewModel().courseId, i + 1).apply();
		}
	}
}
