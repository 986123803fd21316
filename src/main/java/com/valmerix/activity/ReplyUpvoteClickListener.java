/*
 * Toggles the current user's upvote on a reply post. It keeps the post's count string, the upvote
 * label and its icon in step, then sends the add or remove request. A user who is not logged in
 * gets the phone verification popup instead, and nothing changes.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.R;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhoneNumberPopup;

public final class ReplyUpvoteClickListener implements View.OnClickListener {
  public final ReplyActivity activity;
  public final ForumPost item;

  public ReplyUpvoteClickListener(ReplyActivity activity, ForumPost item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ForumPost post = item;
    ReplyActivity replyActivity = activity;
    UserProfile user = replyActivity.userCacheManager.getUser();
    if (user != null && user.isLoggedIn()) {
      if (post.isUpvoted()) {
        // The count is lowered only when it parses above zero. For example, "1" becomes 0 and
        // shows the singular upvote label, and "3" becomes "2 upvotes". An empty or "0" count is
        // left as is, though the post is still marked not upvoted.
        if (!TextUtils.isEmpty(post.getUpvoteCount()) && Integer.parseInt(post.getUpvoteCount()) > 0) {
          int parseInt = Integer.parseInt(post.getUpvoteCount()) - 1;
          post.setUpvoteCount(String.valueOf(parseInt));
          if (parseInt != 0) {
            replyActivity.upvoteText.setText(String.format("%s " + replyActivity.getString(R.string.upvotes), Integer.valueOf(parseInt)));
          } else {
            replyActivity.upvoteText.setText(replyActivity.getString(R.string.upvote));
          }
        }
        post.setUpvoted(false);
        replyActivity.upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote, 0, 0, 0);
        CommonUtil.Companion.removeUpvote(replyActivity, post.getPostId());
      } else {
        post.setUpvoted(true);
        // A count above zero is raised by one, so "4" becomes "5", while an empty or "0" count is
        // set to "1". A count that is not a number makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(post.getUpvoteCount()) && Integer.parseInt(post.getUpvoteCount()) > 0) {
          int parseInt2 = Integer.parseInt(post.getUpvoteCount()) + 1;
          post.setUpvoteCount(String.valueOf(parseInt2));
          replyActivity.upvoteText.setText(String.format("%s " + replyActivity.getString(R.string.upvotes), Integer.valueOf(parseInt2)));
        } else {
          post.setUpvoteCount("1");
          replyActivity.upvoteText.setText(String.format("%s " + replyActivity.getString(R.string.upvotes), "1"));
        }
        replyActivity.upvoteText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_upvote_selected, 0, 0, 0);
        CommonUtil.Companion.addUpvote(replyActivity, post.getPostId());
      }
    } else {
      PhoneNumberPopup.showPhoneVerificationPopup(replyActivity, "");
    }
  }
}
