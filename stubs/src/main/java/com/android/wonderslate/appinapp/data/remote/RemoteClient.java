// Stand-in for the e-book "app-in-app" SDK's RemoteClient (a private SDK: no registry serves it).
// Keeps the environment and base address the app selects; the e-book service itself is not rebuilt.
package com.android.wonderslate.appinapp.data.remote;

public final class RemoteClient {
    public enum Environment {
        QA, QADEV, STAGING, PUBLISH, LIVE, LOCAL
    }

    public static Environment environment;
    public static String baseUrl;
    private static RemoteClient instance;

    private RemoteClient() {
    }

    public static RemoteClient getInstance() {
        if (instance == null) {
            instance = new RemoteClient();
        }
        return instance;
    }
}
