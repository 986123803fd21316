// Stand-in for the e-book "app-in-app" SDK's ApiConstants (a private SDK: no registry serves it): the
// e-book service's address is the one the app chose on RemoteClient.
package com.android.wonderslate.appinapp.data.remote

object ApiConstants {
    @JvmStatic
    val BASE_URL: String?
        get() = RemoteClient.baseUrl
}
