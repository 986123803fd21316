package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class BannerAd {
    public String type;
    public String adText;
    public String inviteCode;
    public String imageUrl;
    public int displayLimit;
    public String bannerUrl;
    public String title;
    public String url;
    public String couponData;
    public String endDate;

    public String getType() {
        return type;
    }

    public String getAdText() {
        return adText;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDisplayLimit() {
        return displayLimit;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


    // The banner's kind as the saved-list banner reads it (the reply's "type").
    public String getAdType() {
        return type;
    }

    /** What a tap on the banner does, handed to PopupAdApiListener.onCustomClick. */
    public String clickAction;
}
