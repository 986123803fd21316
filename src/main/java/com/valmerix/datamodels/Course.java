/*
 * Describes a course as the course lists, course page and progress code see it: Gson fills the
 * public fields by JSON name, the constructors build entries by hand, and screens then write
 * display state such as selected, expanded, dates and position through the setters. subCourses
 * holds nested Course objects, so one instance can carry a whole tree. Several values come in
 * parallel forms (name or title, imageUrl or image, enrolled and isEnrolled), and a few getters
 * pick between them with a fallback. Counts and percentages are stored as given; only getProgress
 * and setReadPercentage turn a fraction into a whole number.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class Course {
    public String title;
    public String courseId;
    public String categoryName;
    public ArrayList<CategoryNode> categories;
    public String image;
    public String imageUrl;
    public String id;
    /**
     * Kept as a float; getProgress cuts the fraction off, so 42.9 reads as 42 and any value
     * between 0 and 1 reads as 0.
     */
    public float progress;
    public int videoCount;
    public String category;
    public String stream;
    public int subCourseCount;
    public int testCount;
    public int liveClassCount;
    public String catId;
    public String catName;
    public int docCount;
    public String authorName;
    public int bundleId;
    public String categoryId;
    public String name;
    public String displayTitle;
    public long enrolledCount;
    public String link;
    public double price;
    /**
     * Nested courses of the same type, each of which can have its own subCourses.
     */
    public ArrayList<Course> subCourses;
    public int subtopicCount;
    public boolean infinityCourse;
    public boolean selected;
    public boolean expanded;
    public boolean highlighted;
    public boolean showDivider;
    public boolean showMore;
    public float attemptedScore;
    /**
     * Declared with Object elements, so Gson fills any JSON objects here as generic maps rather
     * than typed classes.
     */
    public ArrayList<Object> callbacks;
    public String courseType;
    public int coveredCount;
    public int readPercentage;
    public int totalCount;
    public boolean bundle;
    public boolean isEnrolled;
    public boolean isMarkedCompleted;
    public String courseKey;
    public String endDate;
    public String endDateText;
    public String startDate;
    public boolean enrolled;
    public boolean isPaid;
    public boolean paid;
    public int lastOrder;
    public int order;
    public String parentId;
    public int position;
    public String formattedEndDate;
    public String formattedStartDate;
    public String startDateText;
    public int subjectCount;
    public String subscriptionId;
    public String description;
    public int ratingCount;
    public String info;
    public String subCatName;

    /**
     * Gson calls this no-argument constructor, so every field starts at its Java default (null, 0
     * or false) before the reply's keys are set.
     */
    public Course() {
    }

    /**
     * Only id is set, as text: 42 becomes "42"; every other field stays at its default.
     */
    public Course(int id) {
        this.id = String.valueOf(id);
    }

    public Course(String courseId, String name, String imageUrl) {
        this.courseId = courseId;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /**
     * courseId comes first here, while the next constructor starts with title; the two are told
     * apart only by where the long enrolled count sits, fifth here and last there.
     */
    public Course(String courseId, String title, String imageUrl, String description, long enrolledCount,
                  int ratingCount, int testCount, int docCount) {
        this.courseId = courseId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.enrolledCount = enrolledCount;
        this.ratingCount = ratingCount;
        this.testCount = testCount;
        this.docCount = docCount;
    }

    /**
     * Fills info rather than description, and takes title, imageUrl and courseId in that order.
     */
    public Course(String title, String imageUrl, String courseId, String info, int testCount, int docCount,
                  int videoCount, long enrolledCount) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.courseId = courseId;
        this.info = info;
        this.testCount = testCount;
        this.docCount = docCount;
        this.videoCount = videoCount;
        this.enrolledCount = enrolledCount;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<CategoryNode> getCategories() {
        return categories;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getId() {
        return id;
    }

    /** The progress in whole percent, as the course lists show it (the field keeps the fraction). */
    public int getProgress() {
        return (int) progress;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getCategory() {
        return category;
    }

    public String getStream() {
        return stream;
    }

    public int getSubCourseCount() {
        return subCourseCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public int getLiveClassCount() {
        return liveClassCount;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getBundleId() {
        return bundleId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public long getEnrolledCount() {
        return enrolledCount;
    }

    public String getLink() {
        return link;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns the stored list itself, so changes made to it show in this course.
     */
    public ArrayList<Course> getSubCourses() {
        return subCourses;
    }

    public int getSubtopicCount() {
        return subtopicCount;
    }

    public boolean isInfinityCourse() {
        return infinityCourse;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public int getCoveredCount() {
        return coveredCount;
    }

    public int getReadPercentage() {
        return readPercentage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isBundle() {
        return bundle;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * setEnrolled writes both enrolled and isEnrolled, but a reply can fill them differently, and
     * this getter reads enrolled alone.
     */
    public boolean isEnrolled() {
        return enrolled;
    }

    /**
     * Reads paid; the isPaid field is a separate flag that this getter does not consult.
     */
    public boolean isPaid() {
        return paid;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFormattedEndDate(String formattedEndDate) {
        this.formattedEndDate = formattedEndDate;
    }

    public void setFormattedStartDate(String formattedStartDate) {
        this.formattedStartDate = formattedStartDate;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Stores the given list itself, so later edits by the caller change this course's children.
     */
    public void setSubCourses(ArrayList<Course> subCourses) {
        this.subCourses = subCourses;
    }


    // The course screen's rating, purchase state and direct parent course.
    public String rating;
    public boolean purchased;
    public String courseIdDirectParent;

    public String getRating() {
        return rating;
    }
    // Course page and chapter page: the progress, certificate and planner state that the course
    // details reply carries for its course.
    public String about;
    public boolean certificateAvailable;
    public boolean studyPlannerEnabled;
    public boolean addedToMyCourses;
    public float percentage;
    public int count;
    public int viewedDOCVid;
    public int attemptedTests;

    /**
     * Reads certificateAvailable, as isCertificateAvailable does; the certificate field below is a
     * separate flag that neither getter reads.
     */
    public boolean hasCertificate() {
        return certificateAvailable;
    }

    public void setEnrolled(boolean enrolled) {
        // Both flags get the same value, so code reading either field agrees after this call.
        this.enrolled = enrolled;
        this.isEnrolled = enrolled;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isPurchased() {
        return purchased;
    }

    /**
     * Returns percentage, which is kept apart from progress and readPercentage; each is filled on
     * its own.
     */
    public float getCompletionPercentage() {
        return percentage;
    }

    /** Documents and videos viewed plus tests attempted. */
    public void setCompletedCount(int completedCount) {
        // The sum lands in coveredCount, the value getCoveredCount returns.
        this.coveredCount = completedCount;
    }

    public String getCourseName() {
        // Falls back to title only when name is null; an empty name is still returned as is.
        return name != null ? name : title;
    }

    public String getCourseImage() {
        // Prefers imageUrl and falls back to image only when imageUrl is null.
        return imageUrl != null ? imageUrl : image;
    }

    public boolean certificate;

    public int getCount() {
        return count;
    }



    public boolean isCertificateAvailable() {
        return certificateAvailable;
    }

    public boolean isAddedToMyCourses() {
        return addedToMyCourses;
    }




    public boolean isStudyPlannerEnabled() {
        return studyPlannerEnabled;
    }

    // Setters the course-progress code uses when it refreshes cached percentages.
    public void setCompletionPercentage(float percentage) {
        // Stored unrounded, unlike setReadPercentage.
        this.percentage = percentage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** The cached read percentage, rounded to a whole percent. */
    public void setReadPercentage(float readPercentage) {
        // Math.round rounds half up: 66.5 gives 67, 66.4 gives 66, and -0.5 gives 0.
        this.readPercentage = Math.round(readPercentage);
    }

    public int getPosition() {
        return position;
    }
}
