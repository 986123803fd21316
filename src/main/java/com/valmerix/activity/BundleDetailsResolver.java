/*
 * Fills the bundle info section of a subscription payment screen from a GetBundleDetails reply.
 * The constructor keeps the screen, and success writes straight into its binding: the course count
 * line, a horizontal faculty list, the student count, the title and the preview button. It then
 * replaces the screen's courseList and refreshes its courseAdapter. Errors are ignored, so the
 * section keeps whatever it showed before. The screen's binding, bundle and courseList must
 * already exist when the reply arrives.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.BundleDetails;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public final class BundleDetailsResolver extends ResponseResolver<BundleDetails> {
    public final SubscriptionPaymentActivity_Depricated subscriptionActivity;

    /**
     * The activity goes to the base resolver with the request name and authorization. The payment
     * screen is kept separately because success writes into its views and fields.
     */
    public BundleDetailsResolver(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity, Activity activity, String authorization) {
        super(activity, "GetBundleDetails", authorization);
        subscriptionActivity = subscriptionPaymentActivity;
    }

    @Override
    public final void onError( APIError aPIError) {
    }


    @Override
    public void success(final BundleDetails facultyCoupon) {
        SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity = subscriptionActivity;
        // The count comes from the reply only when it lists more than one course: three courses
        // give the include text, " 3 ", then the courses1 text. A list of one, an empty list or a
        // null list falls back to the bundle's own getCourseCount.
        if (facultyCoupon != null && facultyCoupon.getCourses() != null && facultyCoupon.getCourses().size() > 1) {
            subscriptionPaymentActivity.binding.bundleInfo.tvIncludes.setText(String.format(subscriptionPaymentActivity.getString(R.string.include) + " %s " + subscriptionPaymentActivity.getString(R.string.courses1), facultyCoupon.getCourses().size()));
        } else
            subscriptionPaymentActivity.binding.bundleInfo.tvIncludes.setText(String.format(subscriptionPaymentActivity.getString(R.string.include) + " %s " + subscriptionPaymentActivity.getString(R.string.courses1), subscriptionPaymentActivity.bundle.getCourseCount()));

        if (facultyCoupon.getFaculties() != null && !facultyCoupon.getFaculties().isEmpty()) {
            List<BundleDetails.Faculty> faculties = facultyCoupon.getFaculties();
            // The adapter gets its context and list through fields, not a constructor. A reply
            // with no faculties leaves the RecyclerView's adapter and layout manager untouched.
            com.valmerix.adapter.FacultyAdapter facultyAdapter = new com.valmerix.adapter.FacultyAdapter();
            facultyAdapter.context = subscriptionPaymentActivity;
            facultyAdapter.facultyList = faculties;
            FirebaseAnalytics.getInstance(subscriptionPaymentActivity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(subscriptionPaymentActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((RecyclerView) subscriptionPaymentActivity.binding.bundleInfo.rvFaculties).setLayoutManager(linearLayoutManager);
            ((RecyclerView) subscriptionPaymentActivity.binding.bundleInfo.rvFaculties).setAdapter(facultyAdapter);
        }
        // A zero count hides the line with GONE (8) instead of showing "0". Any other count is put
        // before the student_learn text, so 120 gives "120 " followed by that text.
        if (facultyCoupon.getStudentCount() != 0) {
            subscriptionPaymentActivity.binding.bundleInfo.tvStudentCount.setText(String.format("%s " + subscriptionPaymentActivity.getString(R.string.student_learn), facultyCoupon.getStudentCount()));
        } else subscriptionPaymentActivity.binding.bundleInfo.tvStudentCount.setVisibility(8);
        subscriptionPaymentActivity.binding.bundleInfo.tvBundleTitle.setText(facultyCoupon.getTitle());
        if (!subscriptionPaymentActivity.isFinishing() && !subscriptionPaymentActivity.isDestroyed()) {
            TextUtils.isEmpty(facultyCoupon.getImage());
        }
        // The preview URL is stored on the screen only when present. A missing URL hides the
        // button but leaves any earlier previewUrl in place.
        if (!TextUtils.isEmpty(facultyCoupon.getPreviewUrl())) {
            subscriptionPaymentActivity.binding.bundleInfo.btnPreview.setVisibility(View.VISIBLE);
            subscriptionPaymentActivity.previewUrl = facultyCoupon.getPreviewUrl();
        } else subscriptionPaymentActivity.binding.bundleInfo.btnPreview.setVisibility(View.GONE);

        // An empty or null course list returns here, so the screen keeps its previous courseList
        // and the adapter is not refreshed.
        if (facultyCoupon.getCourses() == null || facultyCoupon.getCourses().size() == 0) return;

        // The list is cleared and refilled in place rather than replaced, and then the adapter is
        // told to redraw. When no adapter exists yet, only the list changes.
        subscriptionPaymentActivity.courseList.clear();
        subscriptionPaymentActivity.courseList.addAll(facultyCoupon.getCourses());
        RecyclerView.Adapter<?> courseAdapter = subscriptionPaymentActivity.courseAdapter;
        if (courseAdapter != null) courseAdapter.notifyDataSetChanged();
    }
}
