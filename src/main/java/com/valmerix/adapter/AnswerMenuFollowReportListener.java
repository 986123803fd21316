/*
 * Handles the follow and report choices in an answer's popup menu, using the adapter and answer
 * from the wrapped ReplyClickListener. Follow sends a follow/unfollow request for the answer's
 * author, but only when the cached profile is verified. Report logs an analytics event, then shows
 * either a demo or the report dialog for the answer's post.
 */
package com.valmerix.adapter;

import android.view.MenuItem;

import com.valmerix.R;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;

public final class AnswerMenuFollowReportListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final QuestionAnswerAdapter.ReplyClickListener replyClickListener;
    public final boolean isFollowing;

    public AnswerMenuFollowReportListener(QuestionAnswerAdapter.ReplyClickListener replyClickListener, boolean isFollowing) {
        this.replyClickListener = replyClickListener;
        this.isFollowing = isFollowing;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_follow) {
            UserProfile profileData = this.replyClickListener.adapter.userCache.getUserProfile();
            // A missing or unverified profile gets the phone verification popup instead of the
            // request.
            if (profileData != null && profileData.isVerified()) {
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(this.replyClickListener.adapter.userCache.getToken(), "token");
                builder.putParam(this.replyClickListener.answer.getUserId(), "PeopleUserId");
                CommonParams commonParams = new CommonParams(builder);
                // FollowResponseCallback receives this listener, together with the activity and
                // the request parameters as a string.
                RestClient.getApiService().followUnFollow(commonParams.getMap()).enqueue(new FollowResponseCallback(this, this.replyClickListener.adapter.activity, commonParams.toString()));
            } else {
                PhoneNumberPopup.showPhoneVerificationPopup(this.replyClickListener.adapter.activity, "");
            }
            return true;
        } else if (menuItem.getItemId() != R.id.action_report) {
            // Items other than follow and report are not consumed.
            return false;
        } else {
            this.replyClickListener.adapter.analytics.logEvent("QuesScr_Answered_report_answer", null);
            // The "demo_report" flag in the private "show_demo" preferences picks the screen.
            // While the flag is false or unset the demo is shown; once it is true the report
            // dialog opens directly.
            if (!this.replyClickListener.adapter.activity.getSharedPreferences("show_demo", 0).getBoolean("demo_report", false)) {
                CommonUtil.Companion.showReportDemo(this.replyClickListener.adapter.activity, this.replyClickListener.answer.getPostId(), false);
            } else {
                CommonUtil.Companion.showReportDialog(this.replyClickListener.adapter.activity, this.replyClickListener.answer.getPostId(), false);
            }
            return true;
        }
    }
}
