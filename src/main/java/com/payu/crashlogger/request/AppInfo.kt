package com.payu.crashlogger.request

/**
 * A class that represents information about the app that has crashed.
 * It contains details such as app build number, identifier, and version.
 *
 * @property appBuild A string representing the app's build number.
 * @property appIdentifier An optional string representing the app's identifier.
 * @property appVersion A string representing the app's version name.
 */
data class AppInfo(
    val appBuild: String,
    val appIdentifier: String?,
    val appVersion: String
) {
    override fun toString(): String =
        "App(app_build=$appBuild, app_identifier=$appIdentifier, app_version=$appVersion)"
}
