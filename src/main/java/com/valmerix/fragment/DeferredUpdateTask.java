/*
 * Runnable that, when run, makes the given CourseSubFragment show its own subSectionList, read at
 * run time rather than when the task is built.
 */
package com.valmerix.fragment;

public final class DeferredUpdateTask implements Runnable {
    public final CourseSubFragment fragment;

    public DeferredUpdateTask(CourseSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showSubSections(fragment.subSectionList);
    }
}
