package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them. The phone flags are
 * those of UserData, the name some screens give the signed-in user's record.
 */
public class UserProfile extends UserData {
    public long userId;
    /** The edit-profile form sends the name as ProfileName; a reply that carries it is the name now. */
    @com.google.gson.annotations.SerializedName(value = "fullName", alternate = {"ProfileName"})
    public String fullName;
    public String token;
    public ArrayList<CategoryItem> categories;
    public String name;
    public ArrayList<CategoryItem> enrolledCourses;
    public String email;
    public boolean profileComplete;
    public String firstName;
    public boolean courseAdded;
    public boolean verified;
    public boolean joinedCourse;
    public boolean subscribed;
    /** The edit-profile form sends the city as City, the designation as Designation. */
    @com.google.gson.annotations.SerializedName(value = "city", alternate = {"City"})
    public String city;
    @com.google.gson.annotations.SerializedName(value = "designation", alternate = {"Designation"})
    public String designation;
    public String accessToken;
    public String countryCode;
    public ArrayList<ExamCategory> examCategories;
    public String lastActiveSession;
    public String primaryCategoryName;
    public String sessionId;
    public ArrayList<CategoryItem> subscribedCourses;
    public String totalEmoney;
    public boolean courseJoined;
    public boolean emailLocked;
    public boolean loggedIn;
    /** The edit-profile form sends the about text as AboutMe. */
    @com.google.gson.annotations.SerializedName(value = "about", alternate = {"AboutMe"})
    public String about;
    public ArrayList<Object> bannerList;
    public ArrayList<CategoryItem> categoryItems;
    public ArrayList<Object> categoryList;
    public int courseCount;
    public String details;
    public int followerCount;
    public int followingCount;
    public String id;
    public String image;
    public String imageUrl;
    public String joiningDate;
    public String message;
    public String phoneNumber;
    public String primaryCategory;
    public String profileImage;
    public int signupStatus;
    public int signupType;
    public int status;
    public String userEmail;
    // Read through getUserName (the profile header reads it as userName).
    private String userName;
    public String userToken;
    public boolean follower;
    /** How many users this user follows (the profile's count). */
    public long following;
    /** Whether the signed-in user follows this user. */
    public boolean isFollowing;
    public boolean infinityUser;
    public boolean newUser;
    public boolean numberVerified;
    public boolean requestInProgress;
    public boolean synced;
    public String mobile;
    public boolean isMobileVerified;
    public ArrayList<Object> items;
    public boolean enabled;
    public ArrayList<ActiveSubscription> activeSubscriptions;
    public boolean complete;
    public boolean isIndianUser;
    public boolean isPremium;
    public String longId;
    public ArrayList<Object> users;
    /** How many users follow this user. */
    public long followers;
    public String followersText;
    public String followingText;
    /** The edit-profile form sends the institution as Insitution. */
    @com.google.gson.annotations.SerializedName(value = "institute", alternate = {"Insitution"})
    public String institute;
    public boolean emailVerified;
    public boolean isInfinityMember;
    public boolean isPaidUser;
    public boolean isPasswordSet;
    public boolean premiumUser;
    public boolean isPurchased;
    public boolean isSetPassword;
    public String isdCode;
    public int levelPoints;
    public String location;
    public String organization;
    public String phone;
    public int planType;
    public String profileImageUrl;
    public String profilePic;
    public String userImage;

    public long getUserId() {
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

    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CategoryItem> getEnrolledCourses() {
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

    public ArrayList<CategoryItem> getSubscribedCourses() {
        return subscribedCourses;
    }

    public String getTotalEmoney() {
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

    public String getAbout() {
        return about;
    }

    public ArrayList<Object> getBannerList() {
        return bannerList;
    }

    public ArrayList<CategoryItem> getCategoryItems() {
        return categoryItems;
    }

    public ArrayList<Object> getCategoryList() {
        return categoryList;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public String getDetails() {
        return details;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getMessage() {
        return message;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPrimaryCategory() {
        return primaryCategory;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getSignupStatus() {
        return signupStatus;
    }

    public int getSignupType() {
        return signupType;
    }

    public int getStatus() {
        return status;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /** The profile's name: a reply without userName holds it as fullName (ProfileName once edited). */
    public String getUserName() {
        return userName != null ? userName : fullName;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean hasPhoneNumber() {
        return phoneNumber != null && !phoneNumber.isEmpty();
    }

    public boolean isFollower() {
        return follower;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isInfinityUser() {
        return infinityUser;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isNumberVerified() {
        return numberVerified;
    }

    public boolean isRequestInProgress() {
        return requestInProgress;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public String getMobile() {
        return mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isPremiumUser() {
        return premiumUser;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void resetSubscription() {
        subscribed = false;
        activeSubscriptions = new ArrayList<>();
    }

    public void resetPurchases() {
        subscribedCourses = new ArrayList<>();
    }

    // ContentDisplayActivity reads the premium flag through this call.
    public boolean isPremium() {
        return isPremium;
    }
    // Payment success: the extra data a returned profile may carry, cleared before it is cached.
    public String extraData;

    public String getExtraInfo() {
        return extraData;
    }

    /** The category the learn tab's future-course banner is about. */
    public CategoryItem showFutureAdCat;

    // A promo code the backend may attach to the user; the purchase flow clears it before saving.
    public String promoCode;
    public Object subscription;

    public boolean isPaidUser() {
        return isPaidUser;
    }

    // ---- Cleared by the payment resolvers before a returned profile replaces the cached one ----
    public Object localData;

    public void setExtraInfo(String extraInfo) {
        this.extraData = extraInfo;
    }

    public Object getSubscription() {
        return subscription;
    }

    public void setSubscription(Object subscription) {
        this.subscription = subscription;
    }

    public Object getLocalData() {
        return localData;
    }

    public void setLocalData(Object localData) {
        this.localData = localData;
    }

    /** The session token, under the call form the Learn tab's enrolled-courses request uses. */
    public String token() {
        return token;
    }

    /** Courses for you open only for a subscribed user. */
    public boolean canOpenCourse() {
        return isSubscribed();
    }

    // The home screen's purchases shortcut asks this as a call.
    public boolean isInfinityMember() {
        return isInfinityMember;
    }

    // An unfinished purchase the reply may carry; cleared once it completes.
    public Object pendingOrder;

    public Object getPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(Object pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    // After OTP login, a user who has joined no course goes to course selection (the other
    // sign-ins read the same flag as hasJoinedCourse).
    public boolean isEnrolled() {
        return joinedCourse;
    }

    public CategoryItem getShowFutureAdCat() {
        return showFutureAdCat;
    }

    // The course purchase resolver reads and clears the same extra data under these names.
    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /** The courses the user bought (the subscribed courses), as the test and video screens ask for them; empty when none came. */
    public ArrayList<CategoryItem> getPurchasedCourses() {
        return subscribedCourses != null ? subscribedCourses : new ArrayList<>();
    }

    /** Whether the user's subscription is active, as the server's subscribed flag says. */
    public boolean isSubscriptionActive() {
        return isSubscribed();
    }

    /** The same bought courses, under the name the document tab asks for them. */
    public ArrayList<CategoryItem> getCourseList() {
        return getPurchasedCourses();
    }

    /** The name shown for the user: the full name, or the user name when there is none. */
    public String getDisplayName() {
        return fullName != null && !fullName.isEmpty() ? fullName : name;
    }

    /** Whether the joining bonus has been credited to this user (the level screen's offer). */
    public boolean isJoiningBonusCredited;

    public boolean isJoiningBonusCredited() {
        return isJoiningBonusCredited;
    }

    /** Whether the user may still refer friends (the referral banner's state). */
    public boolean referralEligible;
    /** Whether screens opened for this user show a back button. */
    public boolean backButtonVisible;

    public String getUserImage() {
        return userImage;
    }

    public boolean isReferralEligible() {
        return referralEligible;
    }

    public boolean isBackButtonVisible() {
        return backButtonVisible;
    }

    public String getPhone() {
        return phone;
    }
}
