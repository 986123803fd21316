// Stand-in for the e-book "app-in-app" SDK's ApiConstants (a private SDK: no registry serves it).
package com.android.wonderslate.appinapp.data.remote;

public final class ApiConstants {
    /** The e-book service's address; the app sets it on RemoteClient (null until then). */
    public static String BASE_URL = RemoteClient.baseUrl;

    private ApiConstants() {
    }
}
