/*
 * Completes a course enrollment for JoinNewCourseActivity2, reading everything it needs from the
 * holder's activity. It deletes the locally stored enrolled-course rows and sets two preference
 * flags. It saves the chosen CourseDictionary, then restarts HomeActivity as the only task.
 * Finally it opens any pending explore deep link.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.home.HomeActivity;
import com.valmerix.util.CommonUtil;

public final class EnrollCourseRunnable implements Runnable
{
    public final JoinNewCourseActivity2.CourseEnrollHolder activityHolder;
    public final CourseDictionary courseDictionary;

    public EnrollCourseRunnable(JoinNewCourseActivity2.CourseEnrollHolder activityHolder, CourseDictionary courseDictionary) {
        this.activityHolder = activityHolder;
        this.courseDictionary = courseDictionary;
    }

    @Override
    public final void run()
    {
        JoinNewCourseActivity2.CourseEnrollHolder holder = activityHolder;

        Uri uri = Uri.withAppendedPath(com.valmerix.sqlite.CourseDbContract.ContentContract.CONTENT_URI, "enrolled_courses");
        // With a null selection the delete targets every row at the enrolled_courses path, which
        // clears the list before the new dictionary is saved.
        holder.activity.getContentResolver().delete(uri, null, null);

        JoinNewCourseActivity2 activity = holder.activity;

        activity.prefs.edit().putBoolean("removeCategoryBannerShown", false).apply();
        activity.prefs.edit().putBoolean("IsAddRemove", true).apply();

        CommonUtil.Companion.saveCourseDictionary(activity, courseDictionary, activity.prefs);

        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("IS_FROM_SIGNUP", activity.isFromSignup);
        intent.putExtra("isFromLeaveActivity", activity.fromLeaveActivity);
        // These flags clear the existing task, so HomeActivity becomes its root and Back cannot
        // return to the enrollment screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivity(intent);
        activity.finish();

        // Runs after finish(), so the finishing activity serves as the context for handleDeepLink.
        // The stored clicked_link preference is removed afterwards.
        if (!TextUtils.isEmpty(activity.exploreLink))
        {
            Uri uri1 = Uri.parse(activity.exploreLink);
            CommonUtil.Companion.handleDeepLink(uri1,activity,"Explore Course");
            activity.prefs.edit().remove("clicked_link").apply();
        }
    }
}
