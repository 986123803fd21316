/*
 * Handles the two buttons of a double-button dialog for a CourseActivity. The negative button asks
 * the server to remove the course enrollment and right away opens a feedback bottom sheet wired to
 * rating, submit and text-change listeners. It then turns off leaving the course in the view
 * model. The positive button does nothing.
 */
package com.valmerix.Course;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.commondialog.DoubleButtonDialog;
import com.valmerix.databinding.FeedbackBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import retrofit2.Call;

public final class CourseRatingDialogListener implements DoubleButtonDialog.DoubleDialogCallback
{

    public final CourseActivity activity;

    public CourseRatingDialogListener(CourseActivity courseActivity)
    {
        this.activity = courseActivity;
    }

    @Override
    public final void onNegative()
    {
        CourseActivity courseActivity = this.activity;
        CommonParams.Builder builder = new CommonParams.Builder();
        // Builder.add takes the value first and the key name second, so the cached token goes
        // under "token" and a constant under "apiKey".
        builder.add(courseActivity.userCacheManager.getToken(), "token").add("API_KEY_PLACEHOLDER", "apiKey");
        CommonParams params = builder.add(courseActivity.getViewModel().courseId, "CourseId").build();
        Call<ApiResponse> call = RestClient.getApiService().removeEnrolledCourse(params.getMap());
        String paramsText = params.toString();
        // The request runs asynchronously, with its result going to RemovePurchaseResolver along
        // with the parameters as text, so the sheet below opens without waiting for the server.
        call.enqueue(new RemovePurchaseResolver(courseActivity, paramsText));
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(courseActivity.getHostActivity());
        FeedbackBinding inflate = FeedbackBinding.inflate(courseActivity.getLayoutInflater());
        String title = courseActivity.getString(R.string.how_much_would_you_rate_this_course);
        inflate.titleText.setText(title);
        ((RadioGroup) inflate.ratingGroup).setOnCheckedChangeListener(new RatingRadioListener(courseActivity, inflate, dialog, 0));
        ((TextView) inflate.submitButton).setOnClickListener(new FeedbackClickListener(inflate, courseActivity, dialog, 0));
        ((EditText) inflate.feedbackInput).addTextChangedListener(new ButtonStateTextWatcher(inflate, courseActivity));
        dialog.setContentView((LinearLayout) inflate.rootLayout);
        try
        {
            // Showing a dialog for a finishing or destroyed activity can fail on its window token,
            // so the sheet is skipped in that case, and any exception from show is swallowed so
            // the flag update below still runs.
            if (!courseActivity.isFinishing() && !courseActivity.isDestroyed())
            {
                dialog.show();
            }
        }
        catch (Exception e)
        {}
        // Runs whether or not the sheet appeared.
        courseActivity.getViewModel().setLeaveCourseAllowed(false);
    }

    /**
     * Left empty, so the positive choice sends no request and changes no UI.
     */
    @Override
    public final void onPositive()
    {
    }
}
