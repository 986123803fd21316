// Stand-in for the e-book "app-in-app" SDK's AppInAppConfig (a private SDK: no registry serves it).
// Holds the site and user settings the app hands to the e-book screen.
package com.android.wonderslate.appinapp;

public final class AppInAppConfig {
    private static AppInAppConfig instance;

    private String siteId;
    private String secret;
    private String userName;
    private String userMobile;
    private String userEmail;

    private AppInAppConfig() {
    }

    public static AppInAppConfig getInstance() {
        if (instance == null) {
            instance = new AppInAppConfig();
        }
        return instance;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
