package com.valmerix.util

import android.content.Context

/** Network checks for screens that set [context] once and then ask without one. */
object NetworkUtil {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun isNetworkAvailable(): Boolean = CommonUtil.isNetworkAvailable(context)

    @JvmStatic
    fun isOnline(context: Context?): Boolean = CommonUtil.isNetworkAvailable(context)
}
