package com.valmerix.contentLearn

import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.commondialog.DoubleButtonDialog
import com.valmerix.util.AppReminderUtil

/** After an excellent rating: "Share" shares the app with a friend, "Cancel" only closes the dialog. */
class RatingShareListener(private val activity: FragmentActivity) : DoubleButtonDialog.DoubleDialogCallback {
    override fun onNegative() {
        AppReminderUtil.shareApp(1, activity, FirebaseAnalytics.getInstance(activity), "")
    }

    override fun onPositive() {}
}
