// Stand-in for the e-book "app-in-app" SDK's ApiUrls (a private SDK: no registry serves it): the
// base address is the one the app chose on RemoteClient.
package com.android.wonderslate.appinapp.data.remote;

public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getBaseUrl() {
        return RemoteClient.baseUrl;
    }
}
