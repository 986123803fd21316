/*
 * Saves an app link and logs it as a content click, both using the notification activity's
 * activity, token and content type.
 */
package com.valmerix.activity

import com.valmerix.util.CommonUtil

class SaveAppLinkContinuation(
    // @formatter:off
    private val activity: NotificationHandlerActivity,
    private val link: String
// @formatter:on
) {
    fun invokeSuspend() {
        // @formatter:off
        CommonUtil.saveAppLink(activity.activity, link, activity.token);
        CommonUtil.logContentClick(activity.activity,link, activity.contentType);
        // @formatter:on
        return
    }
}
