/*
 * ResponseResolver calls success or onError once the GetScheduleCallData request the screen
 * started answers. Both paths stop and hide the shared progress wheel first, and only success
 * reveals rlParent, so the form stays hidden after a failure.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.ScheduleCallResponse2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The schedule-call screen's data: the loading placeholder gives way to the form, with the call
 * purposes the server offers; an error stays on the placeholder with its message.
 */
public final class ScheduleCallRetrofitCallback extends ResponseResolver<ScheduleCallResponse2> {
    public final ScheduleCallBackActivity activity;
    public final CommonParams params;

    public ScheduleCallRetrofitCallback(ScheduleCallBackActivity activity, Activity context, String message, CommonParams params) {
        // The message string goes to ResponseResolver as the request's parameter text, alongside
        // the API name.
        super(context, "GetScheduleCallData", message);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void success(ScheduleCallResponse2 response) {
        activity.binding.progressWheel.stopSpinning();
        activity.binding.progressWheel.setVisibility(View.GONE);
        activity.binding.rlPlaceholder.setVisibility(View.GONE);
        activity.binding.rlParent.setVisibility(View.VISIBLE);
        // A null reply, null options or an empty array leave activity.options as it was, so
        // whatever the screen held before is kept.
        if (response != null && response.getOptions() != null && response.getOptions().length > 0) {
            activity.options = response.getOptions();
        }
    }

    @Override
    public void onError(APIError error) {
        activity.binding.progressWheel.stopSpinning();
        activity.binding.progressWheel.setVisibility(View.GONE);
        // rlPlaceholder is not hidden on this path, so the error text replaces the placeholder's
        // text while the form stays hidden.
        activity.binding.tvPlaceholder.setText(error.getMessage());
    }
}
