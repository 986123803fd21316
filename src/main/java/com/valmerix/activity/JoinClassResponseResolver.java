/*
 * Handles the Class_JoinClass response for HomeActivity_Depriicated. A response code of "400"
 * shows a non-cancelable dialog with the server message and an accept button wired to
 * DismissDialogListener. Any other code shows a cancelable congratulations dialog with the course
 * title, the message and a button wired to LeaderBoardClickListener. Both dialogs are stored in
 * the activity's changeExamDialog field, replacing any earlier reference. API errors are ignored.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.databinding.ClassRankBinding;
import com.valmerix.databinding.CongratulationsDialogBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.BundleInfo;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class JoinClassResponseResolver extends ResponseResolver<ApiResponse>
{
    public final HomeActivity_Depriicated activity;
    public final BundleInfo course;

    public JoinClassResponseResolver(HomeActivity_Depriicated activity, HomeActivity_Depriicated context,
                                     String apiName, BundleInfo course)
    {
        super(context, "Class_JoinClass", apiName);
        this.activity = activity;
        this.course = course;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(ApiResponse response) {
        String message;
        // Compares the code as a string, with the literal first. A null code therefore counts as
        // success: for example, null and "200" both take the congratulations branch.
        final boolean isError = "400".equals(response.getCode());
        if(isError) {
            message = response.getMessage();

            activity.changeExamDialog = new Dialog(activity);
            // The error dialog can only be closed through its accept button.
            activity.changeExamDialog.setCancelable(false);

            ClassRankBinding binding = ClassRankBinding.bind(activity.getLayoutInflater());

            activity.changeExamDialog.setContentView((RelativeLayout) binding.rootView);

            ((TextView) binding.headerView).setText(com.valmerix.R.string.snap);
            ((TextView) binding.titleView).setText(message);

            DismissDialogListener listener = new DismissDialogListener(activity);
            ((TextView) binding.acceptButton).setOnClickListener(listener);

            // A transparent window background leaves only the layout's own background visible.
            activity.changeExamDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            // Showing a dialog for a finishing or destroyed activity fails, so show() is skipped
            // in that case. Any other exception from show() is printed and swallowed.
            try {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.changeExamDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            message = response.getMessage();

            activity.changeExamDialog = new Dialog(activity);
            // Unlike the error dialog, this one closes on Back or on an outside tap.
            activity.changeExamDialog.setCancelable(true);

            CongratulationsDialogBinding binding = CongratulationsDialogBinding.inflate(activity.getLayoutInflater());

            activity.changeExamDialog.setContentView((RelativeLayout) binding.firstView);

            ((TextView) binding.secondView).setText(course.getTitle());
            ((TextView) binding.thirdView).setText(message);

            activity.changeExamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The button receives the joined course, so the listener knows which course it opens.
            LeaderBoardClickListener leaderBoardListener = new LeaderBoardClickListener(activity, course);
            ((TextView) binding.actionButton).setOnClickListener(leaderBoardListener);

            try {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.changeExamDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
