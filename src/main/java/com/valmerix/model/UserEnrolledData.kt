package com.valmerix.model

/**
 * Every field has a default, so a no-argument instance is possible.
 */
data class UserEnrolledData(
    val id: String = "",
    val name: String = "",
    val date: String = "",
    val iconPath: String = "",
    val bundleId: Int = 0
)
