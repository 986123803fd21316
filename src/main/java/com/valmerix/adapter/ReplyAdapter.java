/*
 * Shows the replies to a forum post in a RecyclerView, one row per ForumPost, with the author's
 * name and round picture, the answer and how long ago it was posted. The caller fills the public
 * activity, replies and userCacheManager fields, since there is no constructor and the bind and
 * click code read them directly. Answers that hold images or separator markers render as HTML in a
 * WebView, and all others render in a TextView, with only one of the two visible. Click listeners
 * built on each bind open the author's profile, offer edit, delete or report, and route links
 * tapped in the WebView. A successful delete removes the row from replies.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableRes2;
import com.valmerix.R;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.util.CircleTransform;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateUtils;
import com.valmerix.util.UserCacheManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class ReplyAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * May be null, in which case getItemCount returns zero. A successful delete removes entries
     * from this same list, so it must be the list the adapter is showing.
     */
    public ArrayList<ForumPost> replies;
    public OnReplyActionListener listener;
    public UserCacheManager userCacheManager;

    public interface OnReplyActionListener { default void onPostUpdated() { } }

    @Override
    public final int getItemCount() {
        ArrayList<ForumPost> arrayList = replies;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here and cached on the holder, so binding a recycled row needs
        // no further findViewById calls.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_reply, parent, false);
        ReplyViewHolder holder = new ReplyViewHolder(inflate);
        holder.moreView = inflate.findViewById(R.id.ivMore);
        holder.userImageView = inflate.findViewById(R.id.ivUserImage);
        holder.answeredByView = inflate.findViewById(R.id.tvAnsweredBy);
        holder.dateView = inflate.findViewById(R.id.tvDate);
        holder.answerView = inflate.findViewById(R.id.tvAnswer);
        holder.webView = inflate.findViewById(R.id.wvAnswer);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder holder2 = (ReplyViewHolder) holder;
        ForumPost post = replies.get(position);

        // Name, picture and answer are each set only when the post has a non-empty value for them.
        if (!TextUtils.isEmpty(post.getUserName())) {
            TextView answeredByView = holder2.answeredByView;
            String name = post.getUserName();
            Activity activity = this.activity;
            answeredByView.setText(CommonUtil.Companion.getFormattedName(activity, name));
        }

        if (!TextUtils.isEmpty(post.getUserImage())) {
            // Spaces in the image URL are replaced with plus signs before loading, so "a b.jpg"
            // becomes "a+b.jpg". The picture is cropped to a circle, and a placeholder shows until
            // it arrives.
            RequestCreator requestCreator = Picasso.get().load(post.getUserImage().replace(" ", "+"));
            requestCreator.transform(new CircleTransform(0));
            requestCreator.placeholder(DrawableRes2.user_icon_placeholder);
            requestCreator.into(holder2.userImageView, null);
        }

        if (!TextUtils.isEmpty(post.getAnswer())) {
            // Answers with embedded images or separators are rendered as HTML in the WebView
            if (post.getAnswer().contains("forumsepratorstart") || post.getAnswer().contains("<img")) {
                // Uploaded images and plain img tags get max-width 100% so they fit the WebView's
                // width. The calc width rule is removed when the answer contains it.
                String replace = post.getAnswer().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"").replace("<img src", "<img style=\"max-width: 100%\" src").replaceAll("\"", "\"");
                if (replace.contains("calc")) {
                    replace = replace.replace("width: calc(100% - 55px);", "");
                }
                holder2.webView.setWebViewClient(new ReplyWebViewClient(this));
                // Loading a blank page first replaces whatever an earlier bind of this recycled
                // WebView showed. The new HTML is then loaded inside a bold body with no margin or
                // padding.
                holder2.webView.loadUrl("about:blank");
                holder2.webView.loadDataWithBaseURL("", "<body style=\"margin: 0; padding: 0\"><b>" + replace + "</b></body>", "text/html; charset=utf-8", "UTF-8", "");
                holder2.webView.setVisibility(View.VISIBLE);
                holder2.answerView.setVisibility(View.GONE);
            } else {
                // Plain answers are converted from HTML to styled text and given
                // LinkMovementMethod so their links respond to taps.
                TextView answerView = holder2.answerView;
                String answer = post.getAnswer();
                answerView.setText(CommonUtil.Companion.fromHtml(answer));
                holder2.answerView.setMovementMethod(LinkMovementMethod.getInstance());
                holder2.answerView.setVisibility(View.VISIBLE);
                holder2.webView.setVisibility(View.GONE);
            }
        }

        // timeAgo is tried first, giving "replied " followed by its result. When it returns null,
        // the text falls back to "replied on " followed by formatMonthDay of the same date.
        if (DateUtils.timeAgo(post.getDate()) != null) {
            TextView dateView = holder2.dateView;
            dateView.setText(("" + "replied " + DateUtils.timeAgo(post.getDate())));
        } else {
            holder2.dateView.setText("replied on ".concat(DateUtils.formatMonthDay(post.getDate())));
        }

        // New listeners are created on each bind so they capture this row's current post, not the
        // one a recycled holder showed before.
        holder2.userImageView.setOnClickListener(new ReplyUserImageClickListener(this, post));
        holder2.answeredByView.setOnClickListener(new ReplyAuthorClickListener(this, post));
        holder2.moreView.setOnClickListener(new ReplyMoreClickListener(this, post));
    }

    public static final class ReplyViewHolder extends RecyclerView.ViewHolder {
        public TextView answerView;
        public TextView answeredByView;
        public TextView dateView;
        public ImageView moreView;
        public ImageView userImageView;
        public WebView webView;

        public ReplyViewHolder(View view) {
            super(view);
        }
    }

    // A reply's author line and picture open the author's profile; the more button lets the
    // reply's author edit or delete it and others report it; links in the reply open in the app.

    public static final class ReplyAuthorClickListener implements View.OnClickListener {
        public final ReplyAdapter adapter;
        public final ForumPost post;

        public ReplyAuthorClickListener(ReplyAdapter adapter, ForumPost post) {
            this.adapter = adapter;
            this.post = post;
        }

        @Override
        public void onClick(View view) {
            com.valmerix.util.CourseNavigator.openUserProfile(adapter.activity, post.getUserId());
        }
    }

    /**
     * Does the same as ReplyAuthorClickListener, but for taps on the picture.
     */
    public static final class ReplyUserImageClickListener implements View.OnClickListener {
        public final ReplyAdapter adapter;
        public final ForumPost post;

        public ReplyUserImageClickListener(ReplyAdapter adapter, ForumPost post) {
            this.adapter = adapter;
            this.post = post;
        }

        @Override
        public void onClick(View view) {
            com.valmerix.util.CourseNavigator.openUserProfile(adapter.activity, post.getUserId());
        }
    }

    public static final class ReplyMoreClickListener implements View.OnClickListener {
        public final ReplyAdapter adapter;
        public final ForumPost post;

        public ReplyMoreClickListener(ReplyAdapter adapter, ForumPost post) {
            this.adapter = adapter;
            this.post = post;
        }

        @Override
        public void onClick(View view) {
            // Ownership is decided by turning the cached user's numeric id into a string and
            // comparing it with the post's user id. Any other user gets only the report dialog for
            // this post.
            boolean own = String.valueOf(adapter.userCacheManager.getUserLongId()).equals(post.getUserId());
            if (!own) {
                com.valmerix.util.CommonUtil.Companion.showReportDialog(adapter.activity, post.getPostId(), false);
                return;
            }
            // Own replies get a popup built from menu_answer_own, anchored to the tapped more
            // button.
            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(adapter.activity, view);
            popup.getMenuInflater().inflate(R.menu.menu_answer_own, popup.getMenu());
            // Returning true marks the edit and delete items as handled; any other item returns
            // false.
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.action_edit) {
                    View input = android.view.LayoutInflater.from(adapter.activity).inflate(R.layout.dialog_answer, null);
                    android.widget.EditText editText = input.findViewById(R.id.etUserInput);
                    // The edit box is prefilled with the post's content field converted from HTML.
                    // The OK button hands the box and the post to ReplyPostClickListener.
                    editText.setText(com.valmerix.util.CommonUtil.Companion.fromHtml(post.getContent()));
                    new androidx.appcompat.app.AlertDialog.Builder(adapter.activity)
                            .setTitle("Edit your reply")
                            .setView(input)
                            .setPositiveButton(R.string.okay, new ReplyPostClickListener(adapter, editText, post))
                            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                            .show();
                    return true;
                }
                if (item.getItemId() == R.id.action_delete) {
                    com.valmerix.retrofit2.CommonParams.Builder builder = new com.valmerix.retrofit2.CommonParams.Builder();
                    // Each add and putParam call takes the value first and the parameter name
                    // second. The request carries the session token, the API key, the root post id
                    // and the reply's own id.
                    builder.add(adapter.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
                    builder.putParam(post.getRootPostId(), "RootPostId");
                    builder.putParam(post.getPostId(), "PostId");
                    com.valmerix.retrofit2.CommonParams params = new com.valmerix.retrofit2.CommonParams(builder);
                    com.valmerix.retrofit2.RestClient.getApiService().deleteForumPost(params.getMap()).enqueue(
                            new com.valmerix.retrofit2.ResponseResolver<com.valmerix.datamodels.ApiResponse>(adapter.activity, true, true, "DeleteForumPost", params.toString()) {
                                @Override
                                public void success(com.valmerix.datamodels.ApiResponse response) {
                                    // The row is found again with indexOf instead of the bound
                                    // position, because other rows may have been removed while the
                                    // request ran. If the post is already gone, nothing changes.
                                    int index = adapter.replies.indexOf(post);
                                    if (index >= 0) {
                                        adapter.replies.remove(index);
                                        adapter.notifyItemRemoved(index);
                                    }
                                }

                                @Override
                                public void onError(com.valmerix.retrofit2.APIError error) {
                                }
                            });
                    return true;
                }
                return false;
            });
            popup.show();
        }
    }

    /**
     * Set on each WebView before its answer loads, so link taps inside a rendered answer come to
     * shouldOverrideUrlLoading.
     */
    public static final class ReplyWebViewClient extends android.webkit.WebViewClient {
        public final ReplyAdapter adapter;

        public ReplyWebViewClient(ReplyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // URLs containing the first host are passed to openDeepLink with the label "Replies"
            // and are not loaded here. Of all other URLs, only those containing the second host
            // load inside the WebView; the rest are dropped by returning true.
            if (url.contains("learnhub.example")) {
                com.valmerix.util.CommonUtil.Companion.openDeepLink(android.net.Uri.parse(url), adapter.activity, "Replies");
                return true;
            }
            return !url.contains("learnhub-links.example");
        }
    }
}
