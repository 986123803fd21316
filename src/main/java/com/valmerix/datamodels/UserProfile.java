package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class UserProfile {
    public String userId;
    public boolean phoneVerified;
    public String fullName;
    public String token;
    public ArrayList<Category> categories;
    public String name;
    public ArrayList<EnrolledCourse> enrolledCourses;
    public String email;
    public boolean profileComplete;
    public String firstName;
    public boolean courseAdded;
    public boolean verified;
    public boolean joinedCourse;
    public boolean subscribed;
    public String city;
    public String designation;
    public String accessToken;
    public String countryCode;
    public ArrayList<ExamCategory> examCategories;
    public String lastActiveSession;
    public String primaryCategoryName;
    public String sessionId;
    public ArrayList<Object> subscribedCourses;
    public int totalEmoney;
    public boolean courseJoined;
    public boolean emailLocked;
    public boolean loggedIn;

    public String getUserId() {
        return userId;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public String getFullName() {
        return fullName;
    }

    public String getToken() {
        return token;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getName() {
        return name;
    }

    public ArrayList<EnrolledCourse> getEnrolledCourses() {
        return enrolledCourses;
    }

    public String getEmail() {
        return email;
    }

    public boolean isProfileComplete() {
        return profileComplete;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean isCourseAdded() {
        return courseAdded;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean hasJoinedCourse() {
        return joinedCourse;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getCity() {
        return city;
    }

    public String getDesignation() {
        return designation;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public ArrayList<ExamCategory> getExamCategories() {
        return examCategories;
    }

    public String getLastActiveSession() {
        return lastActiveSession;
    }

    public String getPrimaryCategoryName() {
        return primaryCategoryName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<Object> getSubscribedCourses() {
        return subscribedCourses;
    }

    public int getTotalEmoney() {
        return totalEmoney;
    }

    public boolean isCourseJoined() {
        return courseJoined;
    }

    public boolean isEmailLocked() {
        return emailLocked;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
