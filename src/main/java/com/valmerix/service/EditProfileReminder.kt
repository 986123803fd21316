package com.valmerix.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valmerix.util.CommonUtil

/**
 * Reminds a user whose profile is still incomplete to finish it; a tap opens the profile editor.
 * The profile screen and logout cancel the alarm.
 */
class EditProfileReminder : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!CommonUtil.isUserLoggedIn(context) || CommonUtil.isProfileCompleted(context)) return
        val open = Intent().setClassName(context, "com.valmerix.ui.activities.EditProfileActivityKot")
        ReminderNotifications.post(
            context, 0,
            intent.getStringExtra("title") ?: "Complete your profile",
            intent.getStringExtra("description") ?: "Add your details so we can suggest the right courses for you.",
            open
        )
    }
}
