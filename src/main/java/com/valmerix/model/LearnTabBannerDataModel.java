package com.valmerix.model;

import com.valmerix.datamodels.BannerAd;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class LearnTabBannerDataModel {
    public ArrayList<BannerAd> bannerAds;
    public ArrayList<Object> bannerList;

    public ArrayList<BannerAd> getBannerAds() {
        return bannerAds;
    }

    public ArrayList<Object> getBannerList() {
        return bannerList;
    }
}
