package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class AppVersionInfo {
    public String playStoreVersionUrl;
    public int versionCode;
    public String apkUrl;
    public boolean forceUpdate;

    public String getPlayStoreVersionUrl() {
        return playStoreVersionUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
