/*
 * Receives course-list and visibility results for two fragments, chosen by the integer given at
 * construction. Type 0 fills the course filter of a ProfileAnalysisFragment from a
 * CourseListResponse and hides its progress spinner. Any other type shows or hides a
 * RecommendedTestFragment's container from a VisibilityStatus, and hides it on error. Each branch
 * casts the fragment and the item without checking, so the type must match what is passed in.
 */
package com.valmerix.fragment;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseListResponse;
import com.valmerix.datamodels.VisibilityStatus;
import com.valmerix.util.ProgressWheel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CourseListObserver2 implements Observer {
    /**
     * 0 selects the profile-analysis branch; every other value selects the recommended-test
     * branch.
     */
    public final int type;
    public final Fragment fragment;

    public CourseListObserver2(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        int i = this.type;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        // On type 0 failure the filter state is reset and -1 marks no selection. The progress
        // spinner is stopped and hidden while the fragment is added.
        switch (this.type) {
            case 0:
                ProfileAnalysisFragment profileAnalysisFragment = (ProfileAnalysisFragment) this.fragment;
                profileAnalysisFragment.courses.clear();
                profileAnalysisFragment.courseNames.clear();
                profileAnalysisFragment.selectedCourseIndex = -1;
                if (profileAnalysisFragment.isAdded()) {
                    ((ProgressWheel) profileAnalysisFragment.binding.progressLayout.progressWheel).stopSpinning();
                    ((ProgressWheel) profileAnalysisFragment.binding.progressLayout.progressWheel).setVisibility(8);
                    ((RelativeLayout) profileAnalysisFragment.binding.progressLayout.progressContainer).setVisibility(8);
                }
                return;
            // Any non-zero type hides the recommended-test container on failure.
            default:
                th.getLocalizedMessage();
                ((RecommendedTestFragment) this.fragment).binding.container.setVisibility(8);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        int i = this.type;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        switch (this.type) {
            case 0:
                CourseListResponse response = (CourseListResponse) obj;
                ProfileAnalysisFragment profileAnalysisFragment = (ProfileAnalysisFragment) this.fragment;
                // Nothing is touched once the fragment is detached, including the spinner.
                if (profileAnalysisFragment.isAdded()) {
                    // A null response leaves the lists as they were but still stops the spinner
                    // below.
                    if (response != null) {
                        // A null or empty course list clears both lists, marks no selection with
                        // -1 and hides the whole filter layout.
                        if (response.getCourses() == null || response.getCourses().size() == 0) {
                            profileAnalysisFragment.courses.clear();
                            profileAnalysisFragment.courseNames.clear();
                            profileAnalysisFragment.selectedCourseIndex = -1;
                            profileAnalysisFragment.binding.courseFilterLayout.setVisibility(8);
                        } else {
                            profileAnalysisFragment.binding.courseFilterButton.setVisibility(0);
                            profileAnalysisFragment.courses.clear();
                            profileAnalysisFragment.courses.addAll(response.getCourses());
                            // An extra Course built with 0 goes first, so indices shift by one:
                            // with 3 returned courses, courses holds 4 entries and the first
                            // returned course sits at index 1.
                            Course course = new Course(0);
                            profileAnalysisFragment.courses.add(0, course);
                            profileAnalysisFragment.courseNames.clear();
                            // Names are rebuilt in the same order as courses, so an index into
                            // courseNames picks the matching Course.
                            for (Course course2 : profileAnalysisFragment.courses) {
                                profileAnalysisFragment.courseNames.add(course2.getTitle());
                            }
                            // Both the fragment and the filter adapter start on the inserted first
                            // entry before the sheet opens.
                            profileAnalysisFragment.selectedCourseIndex = 0;
                            profileAnalysisFragment.courseFilterAdapter.selectedPosition = 0;
                            profileAnalysisFragment.showCourseFilterSheet();
                        }
                    }
                    ((ProgressWheel) profileAnalysisFragment.binding.progressLayout.progressWheel).stopSpinning();
                    ((ProgressWheel) profileAnalysisFragment.binding.progressLayout.progressWheel).setVisibility(8);
                    ((RelativeLayout) profileAnalysisFragment.binding.progressLayout.progressContainer).setVisibility(8);
                    return;
                }
                return;
            default:
                // Visible maps to 0 (View.VISIBLE), otherwise 8 (View.GONE).
                if (((VisibilityStatus) obj).isVisible()) {
                    ((RecommendedTestFragment) this.fragment).binding.container.setVisibility(0);
                    return;
                } else {
                    ((RecommendedTestFragment) this.fragment).binding.container.setVisibility(8);
                    return;
                }
        }
    }
}
