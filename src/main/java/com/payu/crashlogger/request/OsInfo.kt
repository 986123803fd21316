package com.payu.crashlogger.request

/**
 * A class that represents information about the operating system of the device where the crash occurred.
 * It contains details such as OS name, build, and kernel version.
 *
 * @property build A string representing the build version of the operating system.
 * @property kernelVersion An optional string representing the kernel version of the operating system.
 * @property osName A string representing the name of the operating system, "Android" when built from the three-argument constructor.
 * @property osVersion A string representing the version of the operating system.
 */
data class OsInfo(
    val build: String,
    val kernelVersion: String?,
    val osName: String,
    val osVersion: String
) {
    constructor(build: String, kernelVersion: String?, osVersion: String) :
        this(build, kernelVersion, "Android", osVersion)

    override fun toString(): String =
        "Os(build=$build, kernel_version=$kernelVersion, name=$osName, version=$osVersion)"
}
