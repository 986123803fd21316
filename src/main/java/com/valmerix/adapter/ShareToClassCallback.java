package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Reply to saveClassMessage from the class group's attach screens (a test, an answer or a document
 * shared into the class chat): on success the screen closes with RESULT_OK, which makes the class
 * chat reload (ClassGroupChatFragment, request 683).
 */
public class ShareToClassCallback extends ResponseResolver<ApiResponse> {
    private final Activity activity;

    public ShareToClassCallback(Activity activity, String params) {
        super(activity, true, true, "SaveClassMessage", params);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse response) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(APIError error) {
    }
}

/** A test shared from TestAdapter's row. */
final class SaveMessageCallback2 extends ShareToClassCallback {
    SaveMessageCallback2(TestAdapter adapter, Activity activity, String params) {
        super(activity, params);
    }
}

/** An answer shared from AnswerAdapter's row. */
final class SaveMessageCallback extends ShareToClassCallback {
    SaveMessageCallback(AnswerAdapter adapter, Activity activity, String params) {
        super(activity, params);
    }
}

/** A document shared from AttachDocumentAdapter's row. */
final class SaveClassMessageCallback extends ShareToClassCallback {
    SaveClassMessageCallback(AttachDocumentAdapter adapter, Activity activity, String params) {
        super(activity, params);
    }
}
