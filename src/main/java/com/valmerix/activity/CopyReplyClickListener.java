/*
 * Copies a forum reply's text to the clipboard as plain text and confirms with a toast.
 */
package com.valmerix.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.datamodels.ForumPost;

/** Tapping a reply's action row copies the reply's text (its HTML as plain text). */
public final class CopyReplyClickListener implements View.OnClickListener {
    public final ReplyActivity activity;
    public final ForumPost post;

    public CopyReplyClickListener(ReplyActivity activity, ForumPost post) {
        this.activity = activity;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // The content field wins, and answer is used only when content is null or empty. If both
        // are empty, nothing is copied and no toast shows.
        String text = !TextUtils.isEmpty(post.content) ? post.content : post.answer;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Html.fromHtml drops the markup and trim cuts the surrounding whitespace, so "<p>Hi</p>"
        // is copied as "Hi".
        clipboard.setPrimaryClip(ClipData.newPlainText("label", Html.fromHtml(text).toString().trim()));
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
