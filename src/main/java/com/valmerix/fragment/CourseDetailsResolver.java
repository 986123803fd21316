/*
 * Receives the course details reply for CourseSubFragment, retrying failed fetches and applying
 * results to the fragment and its host activity. On error it re-runs fetchCourseDetails on the UI
 * thread, but only while no details are held and the retry count is below 2. On success it hides
 * the host's loader and shows the content. A 200 status then only refreshes the enrolment and
 * rating texts. Any other status stores the object as the fragment's details and redraws when its
 * JSON differs from the previous one.
 */
package com.valmerix.fragment;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.CourseActivity_Depricated;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class CourseDetailsResolver extends ResponseResolver<CourseDetailsObject> {
    public final CourseSubFragment fragment;
    public final boolean refresh;

    public CourseDetailsResolver(CourseSubFragment fragment, FragmentActivity activity, String str, boolean bl) {
        super(activity, "Course_AllDetails_Testing", str);
        this.fragment = fragment;
        this.refresh = bl;
    }

    @Override
    public final void onError(APIError aPIError) {
        CourseSubFragment fragment = this.fragment;
        // Retries happen only while the fragment has no details and is attached. The count is
        // raised inside the posted runnable, so it is read here before the increment. At exactly 2
        // it is set back to 1; values above 2 schedule nothing.
        if (fragment.courseDetails == null && fragment.isAdded()) {
            int n = fragment.retryCount;
            if (n < 2) {
                fragment.requireActivity().runOnUiThread(new Runnable() {

                    @Override
                    public final void run() {
                        CourseSubFragment target = CourseDetailsResolver.this.fragment;
                        target.retryCount++;
                        target.fetchCourseDetails(refresh);
                    }
                });
            } else if (n == 2) {
                fragment.retryCount = 1;
            }
        }
    }

    @Override
    public void success(CourseDetailsObject courseDetailsObject) {
        CourseSubFragment fragment = this.fragment;
        fragment.getClass();
        if (fragment.isAdded()) {
            ((CourseActivity_Depricated)fragment.requireActivity()).binding.loaderLayout.setVisibility(8);
            fragment.binding.contentLayout.setVisibility(0);
            // A null reply still leaves the content visible and the loader hidden.
            if (courseDetailsObject == null) {
                return;
            }
            if (courseDetailsObject.getCourseInfo() != null) {
                fragment.courseTitle = courseDetailsObject.getCourseInfo().getTitle();
            }
            if (courseDetailsObject.getStatusCode() == 200) {
                // The stored enrolment count only grows, and counts above 15000 are divided by 3
                // first. For example, 30000 stores 10000 if the saved value is lower, while 12000
                // is stored as is.
                long l = fragment.preferences.getLong("enrolled_student_count", 0L);
                long l2 = courseDetailsObject.getEnrolledCount();
                long l3 = l2;
                if (l2 > 15000L) {
                    l3 = l2 / 3L;
                }
                if (l < l3) {
                    fragment.preferences.edit().putLong("enrolled_student_count", l3).apply();
                }
                if (courseDetailsObject.getEnrolledCount() > 0L) {
                    // The weekly figure is a tenth of the enrolled count, so 30000 shows 3000
                    // formatted by numberFormat.
                    l = courseDetailsObject.getEnrolledCount() / 10L;
                    ((TextView) ((CourseActivity_Depricated)fragment.requireActivity()).binding.studentsLearningText).setText(fragment.numberFormat.format(l) + " students learning this week");
                }
                if (courseDetailsObject.getRating() > 0.0f) {
                    // The text is built from the rating in this response.
                    fragment.binding.ratingsText.setText(CommonUtil.Companion.fromHtml("<b>" + courseDetailsObject.getRating() + "</b>/5 ratings ·"));
                    if (courseDetailsObject.getRatingCount() > 0) {
                        TextView textView = fragment.binding.ratingsText;
                        textView.append((CharSequence)(" (" + courseDetailsObject.getRatingCount() + "+ students)"));
                    }
                }
                return;
            }
            fragment.courseInfo = courseDetailsObject.getCourseInfo();
            // Gson writes a null previous value as "null", so the first non-200 reply always
            // differs and triggers updateUi. courseInfo and courseDetails are replaced even when
            // the JSON matches.
            String string2 = fragment.gson.toJson(courseDetailsObject);
            String string3 = fragment.gson.toJson(fragment.courseDetails);
            fragment.courseDetails = courseDetailsObject;
            if (!string3.equals(string2)) {
                fragment.updateUi();
            }
        }
    }
}
