package com.valmerix.datamodels.contentPage;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ContentPageList {
    public String duration;
    public String type;
    public String id;
    public String quizId;
    public long conId;
    public String imageUrl;
    public String questionCount;
    public String thumbnailUrl;
    public String title;
    public String contentType;
    public String courseId;
    public String contentId;
    public String iconLink;
    public String chapterId;
    public String name;
    public String icon;
    public String testId;
    public String description;

    public ContentPageList() {
    }

    /**
     * A test of a course's content list: its duration in minutes and question count.
     */
    public ContentPageList(int conId, String type, String quizId, String title, int duration, String questionCount,
                           String courseId, String contentType, String imageUrl) {
        this(conId, type, quizId, title, String.valueOf(duration), "", courseId, contentType, imageUrl);
        this.questionCount = questionCount;
    }

    public ContentPageList(int conId, int type, String quizId, String title, String duration, String description,
                           String courseId, String contentType, String imageUrl) {
        this(conId, String.valueOf(type), quizId, title, duration, description, courseId, contentType, imageUrl);
    }

    public ContentPageList(int conId, String type, String quizId, String title, String duration, String description,
                           String courseId, String contentType, String imageUrl) {
        this.conId = conId;
        this.id = String.valueOf(conId);
        this.type = type;
        this.quizId = quizId;
        this.title = title;
        this.duration = duration;
        this.description = description;
        this.courseId = courseId;
        this.contentType = contentType;
        this.imageUrl = imageUrl;
    }

    /**
     * An item whose id comes as text; a non-numeric id leaves conId at 0.
     */
    public ContentPageList(String id, int type, String quizId, String title, String duration, String description,
                           String courseId, String contentType, String imageUrl) {
        this(0, String.valueOf(type), quizId, title, duration, description, courseId, contentType, imageUrl);
        this.id = id;
        try {
            this.conId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            this.conId = 0;
        }
    }

    public String getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getQuizId() {
        return quizId;
    }

    public long getConId() {
        return conId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTestId() {
        return testId;
    }

    // The sub-course an up-next item belongs to (ContentDisplayActivity opens it with this id).
    public String subCourseId;
    // Up-next rows built from the chapter's cached content.
    public int viewCount;
    public String subCourseName;
    // An up-next item built from a stored content item: its type letter ("q" for a quiz), the
    // content's own flag, view count and sub-course.
    public int typeFlag;

    /** An up-next row of the content screen, built from a stored content item. */
    public ContentPageList(int conId, int typeFlag, String title, String imageUrl, String duration, int viewCount,
                           String courseId, String type, String subCourseId, String subCourseName) {
        this(conId, type, "", title, duration, "", courseId, type, imageUrl);
        this.typeFlag = typeFlag;
        this.viewCount = viewCount;
        this.subCourseId = subCourseId;
        this.subCourseName = subCourseName;
    }

    /**
     * An item whose id and type both come as text (ContentAdapter's list); a non-numeric id leaves
     * conId at 0.
     */
    public ContentPageList(String id, String type, String quizId, String title, String duration, String description,
                           String courseId, String contentType, String imageUrl) {
        this(0, type, quizId, title, duration, description, courseId, contentType, imageUrl);
        this.id = id;
        try {
            this.conId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            this.conId = 0;
        }
    }
}
