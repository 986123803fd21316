/*
 * Handles the reply of the GetCourseNextContent request for the test instructions screen. With
 * more than one content page it appends them to the activity's contentPages list, shows the
 * next-content views and binds a horizontal RecommendationAdapter whose clicks go to a
 * NextContentClickListener. With one page or none it hides those views. Errors are ignored.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.LinearLayout;


import com.valmerix.adapter.RecommendationAdapter;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class ContentPageResponseResolver extends ResponseResolver<ArrayList<ContentPageList>> {
    public final TestInstructionsActivity instructionsActivity;
    /**
     * The first argument is the screen updated on success; the second is passed only to the base
     * resolver, together with two false flags.
     */
    public ContentPageResponseResolver(TestInstructionsActivity context, TestInstructionsActivity testInstructionsActivity, String method) {
        super(testInstructionsActivity, false, false, "GetCourseNextContent", method);
        this.instructionsActivity = context;
    }

    @Override
    public void success(ArrayList<ContentPageList> contentPageLists) {
        int size = contentPageLists.size();
        // A single page is handled like an empty reply: both next-content views are hidden, while
        // tvLoginWithEmail is shown in either branch.
        if (size > 1) {
            // Pages are appended rather than replaced, so a second reply adds its pages after
            // those already in the activity's list.
            instructionsActivity.contentPages.addAll(contentPageLists);
            instructionsActivity.binding.nextContent.tvGiftedToPhone.setVisibility(View.VISIBLE);
            instructionsActivity.binding.nextContent.tvSubscriptionGiftedTo.setVisibility(View.VISIBLE);
            ((LinearLayout) instructionsActivity.binding.nextContent.tvLoginWithEmail).setVisibility(View.VISIBLE);
            RecommendationAdapter adapter = new RecommendationAdapter(instructionsActivity, instructionsActivity.contentPages,
                    new NextContentClickListener(instructionsActivity));
            // The view named tvSubscriptionGiftedTo is the recycler that lists the pages, laid out
            // horizontally and not reversed.
            instructionsActivity.binding.nextContent.tvSubscriptionGiftedTo.setLayoutManager(
                    new androidx.recyclerview.widget.LinearLayoutManager(instructionsActivity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
            instructionsActivity.binding.nextContent.tvSubscriptionGiftedTo.setAdapter(adapter);
        } else {
            instructionsActivity.binding.nextContent.tvGiftedToPhone.setVisibility(View.GONE);
            instructionsActivity.binding.nextContent.tvSubscriptionGiftedTo.setVisibility(View.GONE);
            ((LinearLayout) instructionsActivity.binding.nextContent.tvLoginWithEmail).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onError(APIError error) {

    }
}
