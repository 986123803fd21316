// Stand-in for the e-book "app-in-app" SDK's ApiUrls (a private SDK: no registry serves it): the
// base address is the one the app chose on RemoteClient.
package com.android.wonderslate.appinapp.data.remote

object ApiUrls {
    @JvmStatic
    val baseUrl: String?
        get() = RemoteClient.baseUrl
}
