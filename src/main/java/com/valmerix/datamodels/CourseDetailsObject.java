/*
 * Carries a course-details reply between the server, its view model and the course screens: Gson
 * fills the public fields, and screens add their own state, such as course name, hierarchy, next
 * contents and enrolment, through the setters. Some accessors convert rather than return:
 * getContents and getContentItemList rebuild each element as a ContentItem2 through a JSON tree,
 * and getCourseType parses the text type. courseDate is shared by setDate, setDateTime, getDate
 * and getCourseDate, so the last write wins. The object crosses screens as a Parcelable whose
 * parcel holds the whole object as one JSON string.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseDetailsObject implements android.os.Parcelable {
    public ArrayList<Content> contents;
    public ArrayList<CourseContent> contentList;
    public Course course;
    public ArrayList<Course> courseList;
    public ArrayList<Course> subCourses;
    public int bundleId;
    public boolean infinity;
    public Course courseInfo;
    public long enrolledCount;
    public boolean visited;
    public ArrayList<Course> courses;
    public int ratingCount;
    public String downloadDate;
    public String lastUpdateDateTime;
    public ArrayList<ContentItem2> nextContents;
    /** The cached course's date (its course_date column), which the screens set and read as date, dateTime and courseDate. */
    public String courseDate;
    public String courseType;
    /**
     * Fields typed Object or raw ArrayList, here and in currentContent, planList and upNextList,
     * come back from Gson, and so after a parcel round trip, as generic maps, lists, numbers and
     * strings rather than the classes first put in.
     */
    public ArrayList<Object> data;
    public ArrayList<Course> otherCourses;
    public float rating;
    public int statusCode;
    public int visitCount;
    public boolean enrolled;
    public boolean locked;
    public String attemptedTestId;
    public Object currentContent;
    public ArrayList<ContentItem2> prefetchList;
    public ArrayList upNextList;
    public String chapterName;
    public String lastVisitedDate;
    public ArrayList<Course> chapterList;
    public ArrayList<Course> childCourses;
    public Course baseCourse;
    public ArrayList<Course> plannerCourses;
    public ArrayList<Course> relatedCourses;
    public ArrayList<Course> subjects;
    public String lastUpdated;
    public boolean subscribed;
    public String status;
    public ArrayList<Course> subCourseList;
    public ArrayList<Object> planList;
    public ArrayList<Course> appendedCourses;
    public ArrayList<ContentItem2> contentItems;
    public boolean isPurchased;
    public ArrayList<ContentItem2> sectionList;

    /** The contents as the up-next list draws them (ContentItem2 rows read from the same JSON). */
    public ArrayList<ContentItem2> getContents() {
        // A missing list gives null here, whereas getContentItemList gives an empty list for the
        // same case.
        if (contents == null) {
            return null;
        }
        // Each call builds a fresh list of fresh items, so edits to the result never reach
        // contents; a null element stays null, and ContentItem2 fields with no matching JSON name
        // in Content keep their defaults.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        ArrayList<ContentItem2> items = new ArrayList<>();
        for (Content content : contents) {
            items.add(content == null ? null : gson.fromJson(gson.toJsonTree(content), ContentItem2.class));
        }
        return items;
    }

    public ArrayList<CourseContent> getContentList() {
        return contentList;
    }

    public Course getCourse() {
        return course;
    }

    public ArrayList<Course> getCourseList() {
        return courseList;
    }

    public ArrayList<Course> getSubCourses() {
        return subCourses;
    }

    public int getBundleId() {
        return bundleId;
    }

    public void setBundleId(int bundleId) {
        this.bundleId = bundleId;
    }

    public boolean isInfinity() {
        return infinity;
    }

    public void setInfinity(boolean infinity) {
        this.infinity = infinity;
    }

    public Course getCourseInfo() {
        return courseInfo;
    }

    public long getEnrolledCount() {
        return enrolledCount;
    }

    public boolean isVisited() {
        return visited;
    }

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public String getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(String downloadDate) {
        this.downloadDate = downloadDate;
    }

    public String getLastUpdateDateTime() {
        return lastUpdateDateTime;
    }

    public void setLastUpdateDateTime(String lastUpdateDateTime) {
        this.lastUpdateDateTime = lastUpdateDateTime;
    }

    public ArrayList<ContentItem2> getNextContents() {
        return nextContents;
    }

    /** The contents that follow the opened one; screens hand them as a list of content items. */
    public void setNextContents(ArrayList<?> nextContents) {
        // A null argument clears the list; every element must be a ContentItem2, or the cast
        // throws ClassCastException partway through and the old list is kept.
        if (nextContents == null) {
            this.nextContents = null;
            return;
        }
        // Copying means later edits to the caller's list do not change nextContents.
        ArrayList<ContentItem2> items = new ArrayList<>();
        for (Object item : nextContents) {
            items.add((ContentItem2) item);
        }
        this.nextContents = items;
    }

    public String getCourseDate() {
        return courseDate;
    }

    /** The course type as a number (the reply sends it as text); 0 when absent. */
    public int getCourseType() {
        // Blank or missing text gives 0, as does text that is not a whole number: " 7 " gives 7,
        // while "7a" and "7.0" give 0.
        if (courseType == null || courseType.trim().isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(courseType.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public ArrayList<Object> getData() {
        return data;
    }

    public ArrayList<Course> getOtherCourses() {
        return otherCourses;
    }

    public float getRating() {
        return rating;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setAttemptedTestId(String attemptedTestId) {
        this.attemptedTestId = attemptedTestId;
    }

    public void setContents(ArrayList<Content> contents) {
        this.contents = contents;
    }

    public void setCurrentContent(Object currentContent) {
        this.currentContent = currentContent;
    }

    /**
     * setDate and setDateTime both overwrite courseDate, so whichever runs last decides what
     * getDate returns.
     */
    public void setDate(String date) {
        this.courseDate = date;
    }

    public void setDateTime(String dateTime) {
        this.courseDate = dateTime;
    }

    public void setPrefetchList(ArrayList<ContentItem2> prefetchList) {
        this.prefetchList = prefetchList;
    }

    public void setUpNextList(ArrayList upNextList) {
        this.upNextList = upNextList;
    }

    public void setCourses(ArrayList<Course> courses) {
        this.courses = courses;
    }

    public Course getBaseCourse() {
        return baseCourse;
    }

    public String getDate() {
        return courseDate;
    }

    public ArrayList<Course> getPlannerCourses() {
        return plannerCourses;
    }

    public ArrayList<Course> getRelatedCourses() {
        return relatedCourses;
    }

    /** The chapters the course page lists: the view model keeps them in courses. */
    public ArrayList<Course> getSubjects() {
        return courses;
    }

    public void setContentList(ArrayList<CourseContent> contentList) {
        this.contentList = contentList;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSubCourses(ArrayList<Course> subCourses) {
        this.subCourses = subCourses;
    }

    public ArrayList<Object> getPlanList() {
        return planList;
    }

    /**
     * Travels between screens as its JSON, the form the server sends it in.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The whole object, nested courses and contents included, is written as a single string;
        // createFromParcel must read exactly that one string back.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object on the
     * receiving side.
     */
    public static final android.os.Parcelable.Creator<CourseDetailsObject> CREATOR = new android.os.Parcelable.Creator<CourseDetailsObject>() {
        @Override
        public CourseDetailsObject createFromParcel(android.os.Parcel source) {
            // Parsing through Gson again means the received object is a new instance, not the one
            // sent.
            return new com.google.gson.Gson().fromJson(source.readString(), CourseDetailsObject.class);
        }

        @Override
        public CourseDetailsObject[] newArray(int size) {
            return new CourseDetailsObject[size];
        }
    };

    // Course page members.
    public void setCourses(java.util.List<Course> courses) {
        // The overload is chosen by the argument's declared type: an argument declared as
        // ArrayList goes to the other setCourses, which keeps that very list, while one declared
        // as List comes here and is copied.
        this.courses = courses == null ? null : new ArrayList<>(courses);
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    // The course screen copies the host's enrolment and course type into the details.
    public void setEnrolled(boolean enrolled) {
        // isEnrolled returns exactly this value.
        this.enrolled = enrolled;
    }

    public void setCourseType(int courseType) {
        // Stored as text so that getCourseType parses it back: 5 becomes "5" and reads again as 5.
        this.courseType = String.valueOf(courseType);
    }

    // The course tabs hand the open course's name, sub-course and hierarchy on
    // with the details.
    public String courseName;
    public String subCourse;
    public String hierarchy;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubCourse() {
        return subCourse;
    }

    public void setSubCourse(String subCourse) {
        this.subCourse = subCourse;
    }

    public String getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(String hierarchy) {
        this.hierarchy = hierarchy;
    }

    /** The sub-course tab hands on its selected contents as content items. */
    public void setContents(java.util.List<ContentItem2> contentItems) {
        // Fills contentItems, not contents, so getContents and getContentItemList do not see these
        // items; the list is copied.
        this.contentItems = contentItems == null ? null : new ArrayList<ContentItem2>(contentItems);
    }

    /** The course these details describe (DocumentFragment hands on its host's course). */
    public void setCourseInfo(Course courseInfo) {
        // Chosen over setCourseInfo(String) by the argument's type; this one fills courseInfo, and
        // the other fills courseInfoText.
        this.courseInfo = courseInfo;
    }

    /** The course screen's info text about the course, handed on with the next contents. */
    public String courseInfoText;

    public void setCourseInfo(String courseInfoText) {
        this.courseInfoText = courseInfoText;
    }

    /** The content list as ContentItem2 rows, read from the same JSON. */
    public ArrayList<ContentItem2> getContentItemList() {
        if (contentList == null) {
            // An empty list rather than null when there is no content list, so callers can loop
            // without a null check.
            return new ArrayList<>();
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        ArrayList<ContentItem2> items = new ArrayList<>();
        // As in getContents, each call yields new ContentItem2 objects, so changes to them are not
        // written back to contentList.
        for (CourseContent content : contentList) {
            items.add(content == null ? null : gson.fromJson(gson.toJsonTree(content), ContentItem2.class));
        }
        return items;
    }
}
