/*
 * Records one course's progress entry for the course screen's cache, with every value kept as text
 * so it goes into JSON and back unchanged.
 */
package com.valmerix.datamodels;

/**
 * One course's progress as the course screen caches it (JSON in the course scheduler preferences).
 */
public class CourseCompletionEntry {
    public String categoryId;
    public String courseId;
    public String completed;
    public String totalCount;
    public String coveredCount;
    public String attemptedScore;
    public String readpercen;

    /**
     * All seven arguments are strings taken by position, so swapping two, such as totalCount and
     * coveredCount, still compiles.
     */
    public CourseCompletionEntry(String categoryId, String courseId, String completed, String totalCount,
                                 String coveredCount, String attemptedScore, String readpercen) {
        this.categoryId = categoryId;
        this.courseId = courseId;
        this.completed = completed;
        this.totalCount = totalCount;
        this.coveredCount = coveredCount;
        this.attemptedScore = attemptedScore;
        this.readpercen = readpercen;
    }

    public String getCourseId() {
        return courseId;
    }
}
