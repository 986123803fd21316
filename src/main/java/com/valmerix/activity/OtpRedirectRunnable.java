/*
 * Runs after OTP entry to save the verified profile and send the user onward. Users who are not
 * enrolled go to the course-joining screen with their first name. Enrolled users go to the home
 * screen, and any link stored under "clicked_link" is logged, opened as a deep link and then
 * cleared. The OTP activity finishes on both paths.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.home.HomeActivity;
import com.valmerix.util.CommonUtil;

public final class OtpRedirectRunnable implements Runnable {
    public final OTPInputActivity activity;

    public OtpRedirectRunnable(OTPInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cacheManager.saveUser(activity.profile);
        Intent intent;
        String link = activity.preferences.getString("clicked_link","");
        if (!activity.profile.isEnrolled()) {
            intent = new Intent(activity, JoinNewCourseActivity.class);
            String firstName = activity.profile.getFullName();
            // The first name is the first space-separated word when the full name has more than
            // one word, otherwise the whole name. For example, "A B" gives "A" and "A" stays "A".
            if (activity.profile.getFullName().split(" ").length > 1)
                firstName = activity.profile.getFullName().split(" ")[0];
            intent.putExtra("first_name", firstName);
            // These flags start a fresh task and clear the old one, so Back does not return to the
            // OTP screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            if(!TextUtils.isEmpty(link)){
                Uri uri = Uri.parse(link);
                CommonUtil.Companion.logDeepLink(activity, link, activity.cacheManager.getToken());
                CommonUtil.Companion.openDeepLink(uri, activity, "");
                // Clearing the stored link stops the same deep link from opening again on a later
                // login.
                activity.preferences.edit().putString("clicked_link", "").apply();
            }
        }
        activity.finish();
    }
}
