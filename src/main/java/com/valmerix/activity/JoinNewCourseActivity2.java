/*
 * Runs a two-step server flow on creation: enrolment into the category, then a reload of the
 * enrolled courses, with one progress dialog held across both calls. If either call fails, the
 * dialog is dismissed and the screen finishes with no message. The category id and name are saved
 * to default preferences before the first request goes out.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valmerix.asynctask.TokenLoginTask;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

/**
 * Joins the courses of the category chosen last (extras catId, catName, mainCatName), opened
 * from ExploreCourseFragment at the end of the category tree and from the Learn tab's category
 * cards. It enrolls the category's courses (enrollCategoryCourses), reloads the enrolled courses
 * (getEnrolledCourses) and hands them to EnrollCourseRunnable, which saves them and restarts home.
 */
public class JoinNewCourseActivity2 extends BaseActivity {
    /**
     * Default shared preferences; these also store the chosen catId and catName.
     */
    public SharedPreferences prefs;
    public String exploreLink;
    public boolean isFromSignup;
    public boolean fromLeaveActivity;
    /**
     * Taken from the catId extra, so it is null when the extra is absent; it is sent unchanged as
     * the catId parameter.
     */
    public String catId;
    public String catName;

    /** What EnrollCourseRunnable is handed: the activity whose enrollment finished. */
    public static final class CourseEnrollHolder {
        public final JoinNewCourseActivity2 activity;

        public CourseEnrollHolder(JoinNewCourseActivity2 activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        exploreLink = prefs.getString("clicked_link", "");
        catId = getIntent().getStringExtra("catId");
        catName = getIntent().getStringExtra("catName");
        isFromSignup = getIntent().getBooleanExtra("IS_FROM_SIGNUP", false);
        fromLeaveActivity = getIntent().getBooleanExtra("isFromLeaveActivity", false);
        // The values are saved with apply(), which writes to disk asynchronously, so later reads
        // in this process already see them.
        prefs.edit().putString("catId", catId).putString("catName", catName).apply();
        // Enrolment starts on every onCreate, including recreation, because the saved-state bundle
        // is not checked.
        enrollCategoryCourses();
    }

    public void showProgress(String message) {
        ProgressDialogHelper.showProgress(this, message);
    }

    /**
     * Shows the dialog, then sends the token and category id. On success, the token login and the
     * course reload start side by side. On error, the dialog closes and the screen finishes.
     */
    public void enrollCategoryCourses() {
        showProgress("Setting up your courses...");
        // The token is final so the success callback can hand the same token to
        // loadEnrolledCourses.
        final String token = new UserCacheManager(this).getToken();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(token, "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(catId, "catId");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().enrollCategoryCourses(params.getMap())
                .enqueue(new ResponseResolver<ApiResponse>(this, "Enroll_CategoryCourses", params.toString()) {
                    @Override
                    public void success(ApiResponse body) {
                        // The token login refreshes the cached user, as the other enrol paths do, so the
                        // next start sees the learner's courses.
                        new TokenLoginTask(JoinNewCourseActivity2.this).execute();
                        // The dialog stays up here; loadEnrolledCourses dismisses it when its own
                        // reply or error arrives.
                        loadEnrolledCourses(token);
                    }

                    @Override
                    public void onError(APIError error) {
                        ProgressDialogHelper.dismissDialog();
                        finish();
                    }
                });
    }

    /**
     * This is called only from the enrolment success path, so the progress dialog is already
     * showing when it runs.
     */
    public void loadEnrolledCourses(String token) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(token, "token");
        builder.add("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().getEnrolledCourses(params.getMap())
                .enqueue(new ResponseResolver<CourseDictionary>(this, "GetEnrolledCourses", params.toString()) {
                    @Override
                    public void success(CourseDictionary body) {
                        ProgressDialogHelper.dismissDialog();
                        // The runnable is posted to the main looper rather than run inline, so it
                        // runs after this callback has returned.
                        new Handler(Looper.getMainLooper()).post(
                                new EnrollCourseRunnable(new CourseEnrollHolder(JoinNewCourseActivity2.this), body));
                    }

                    @Override
                    public void onError(APIError error) {
                        ProgressDialogHelper.dismissDialog();
                        // This failure finishes the screen even though the server has already
                        // accepted the enrolment.
                        finish();
                    }
                });
    }
}
