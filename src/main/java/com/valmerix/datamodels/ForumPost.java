/*
 * One shape for forum posts, questions, answers and replies: the reply fills whichever fields
 * apply and the rest stay null, false or 0. Most fields are exposed only through getters. A few
 * setters (date, upvotes, upvote state, id, the type codes and the author fields) let a caller
 * change a parsed post in place.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ForumPost {
    public String content;
    public String date;
    public String postId;
    public String userId;
    /**
     * upvotes and upvoteCount are separate strings with separate setters; updating one leaves the
     * other as it was, so a count shown from one field and changed through the other goes out of
     * step.
     */
    public String upvotes;
    public String userName;
    public String answerId;
    public String upvoteCount;
    public String userImage;
    /**
     * type, viewType, itemType and questionType are independent int codes that default to 0 when
     * absent; type and viewType can be read back through getters, while itemType and questionType
     * have only setters here.
     */
    public int type;
    public String answerCount;
    public String rootPostId;
    public String questionContent;
    public boolean upvoted;
    public String answer;
    public String categoryName;
    public String questionText;
    public boolean aiAnswer;
    public String id;
    public int viewType;
    public String otherAnswerCount;
    public String question;
    /**
     * replies has Object elements, so Gson fills each with its generic form (a map for a JSON
     * object, a Double for a number) and callers must cast.
     */
    public ArrayList<Object> replies;
    public String replyCount;
    public String contentId;
    public String peopleUserId;
    public String postMessage;
    public boolean following;
    public int itemType;
    public int questionType;
    public boolean isanswervarified;
    public String message;
    public String parentId;
    public int saveStatus;
    public String categoryId;
    public String imageUrl;
    public String relatedQuizId;
    public String text;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    /**
     * Replaces the date string as given; no format is checked.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getPostId() {
        return postId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUpvotes() {
        return upvotes;
    }

    public void setUpvotes(String upvotes) {
        this.upvotes = upvotes;
    }

    public String getUserName() {
        return userName;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getUpvoteCount() {
        return upvoteCount;
    }

    public void setUpvoteCount(String upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getType() {
        return type;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public String getRootPostId() {
        return rootPostId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public boolean isUpvoted() {
        return upvoted;
    }

    public void setUpvoted(boolean upvoted) {
        this.upvoted = upvoted;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getQuestionText() {
        return questionText;
    }

    public boolean isAiAnswer() {
        return aiAnswer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getOtherAnswerCount() {
        return otherAnswerCount;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<Object> getReplies() {
        return replies;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getContentId() {
        return contentId;
    }

    public String getPeopleUserId() {
        return peopleUserId;
    }

    public String getPostMessage() {
        return postMessage;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }


    /**
     * Stores the numeric id as its decimal string, so setUserId(1024L) makes getUserId() return
     * "1024".
     */
    public void setUserId(long userId) {
        this.userId = String.valueOf(userId);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
