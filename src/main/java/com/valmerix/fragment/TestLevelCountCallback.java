package com.valmerix.fragment;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.valmerix.datamodels.TestCountResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * The question counts of a chapter by difficulty: the easy, medium and hard marks of the chapter's
 * test page, hidden until the counts arrive, show for each level that has questions.
 */
public final class TestLevelCountCallback extends ResponseResolver<TestCountResponse> {
    public final TestFragment fragment;

    public TestLevelCountCallback(TestFragment fragment, FragmentActivity activity, String params) {
        super(activity, "getQuestionTypeCount", params);
        this.fragment = fragment;
    }

    @Override
    public final void onError(APIError error) {
    }

    @Override
    public void success(TestCountResponse counts) {
        if (counts == null || !fragment.isAdded()) {
            return;
        }
        fragment.binding.easyMediumHard.ivEasy.setVisibility(counts.getEasyCount() > 0 ? View.VISIBLE : View.GONE);
        fragment.binding.easyMediumHard.ivMedium.setVisibility(counts.getMediumCount() > 0 ? View.VISIBLE : View.GONE);
        fragment.binding.easyMediumHard.ivHard.setVisibility(counts.getHardCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
