package com.valmerix.adapter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.viewmodels.CourseChapterViewModel;

/**
 * A course row without sub-courses learns its chapters from the course cache: once the cached
 * details arrive, a course that has chapters shows their count in the sub-courses slot, and the
 * coming-soon label goes. An uncached course keeps the row as bound.
 */
public final class CourseChapterObserver implements Observer<CourseDetailsObject> {
    public final CourseAdapter2 adapter;
    public final CourseAdapter2.CourseViewHolder holder;
    public final CourseChapterViewModel viewModel;

    public CourseChapterObserver(CourseAdapter2 adapter, CourseAdapter2.CourseViewHolder holder, CourseChapterViewModel viewModel) {
        this.adapter = adapter;
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(CourseDetailsObject details) {
        viewModel.liveData.removeObserver(this);
        // A holder rebound since then shows another course, so the old reply is not written into it.
        if (holder.chapterViewModel != viewModel) return;
        int chapters = viewModel.chapterList.size();
        if (details == null || chapters == 0) {
            return;
        }
        holder.subCoursesLayout.setVisibility(View.VISIBLE);
        holder.subCoursesText.setText(String.valueOf(chapters));
        holder.comingSoonText.setVisibility(View.GONE);
    }
}
