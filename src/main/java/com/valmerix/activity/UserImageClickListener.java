/*
 * A tap does nothing while the reply screen has no answer post or its author id is empty.
 * Otherwise the author's id goes to the profile screen in the "user_id" extra.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/** The answer author's picture on the reply screen: opens the author's profile. */
public final class UserImageClickListener implements View.OnClickListener {
    public final ReplyActivity activity;

    public UserImageClickListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.answerPost == null || TextUtils.isEmpty(activity.answerPost.getUserId())) {
            return;
        }
        activity.startActivity(new Intent(activity, NewProfileActivity.class)
                .putExtra("user_id", activity.answerPost.getUserId()));
    }
}
