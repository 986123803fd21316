/*
 * Opens ForumActivity1 from the my-questions fragment, with the extra "screenName" set to "feed".
 */
package com.valmerix.fragment;

import android.view.View;

public final class ForumFeedClickListener implements View.OnClickListener {
    public ForumFeedClickListener(MyQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    public final MyQuestionsFragment fragment;

    @Override
    public final void onClick(View v) {
        // getActivity() supplies the intent's context and is null while the fragment is detached.
        android.content.Intent intent = new android.content.Intent( fragment.getActivity(), com.valmerix.activity.ForumActivity1.class);
        fragment.startActivity(intent.putExtra("screenName", "feed"));
    }
}
