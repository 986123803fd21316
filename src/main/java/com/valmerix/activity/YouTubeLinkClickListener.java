/*
 * Reads a video link from the editor's link dialog, derives a video id from it, requests the
 * video's title and closes the dialog. The link and the id are stored on the editor activity; the
 * title request sends the user token, an apiKey and the id, and its reply goes to a
 * YouTubeTitleResolver. An empty link does nothing and leaves the dialog open, and any exception
 * shows an invalid-link toast.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class YouTubeLinkClickListener implements View.OnClickListener {
    public final EditorLinkDialog editorLinkDialog;
    public final DialogInterface dialog;

    public YouTubeLinkClickListener(EditorLinkDialog editorLinkDialog, DialogInterface dialog) {
        this.editorLinkDialog = editorLinkDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            editorLinkDialog.editorActivity.youtubeLink = editorLinkDialog.linkInput.getText().toString().trim();
            if (!editorLinkDialog.editorActivity.youtubeLink.isEmpty()) {
                Uri builtUri = Uri.parse(editorLinkDialog.editorActivity.youtubeLink);
                // The id is the v query value when present, otherwise the last path segment: a
                // watch link with v=abc gives "abc", and a short link ending in /abc gives "abc"
                // too.
                if (!TextUtils.isEmpty(builtUri.getQueryParameter("v"))) {
                    editorLinkDialog.editorActivity.videoId = builtUri.getQueryParameter("v");
                } else {
                    editorLinkDialog.editorActivity.videoId = builtUri.getLastPathSegment();
                }

                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam(editorLinkDialog.editorActivity.userCacheManager.getToken(), "token");
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(editorLinkDialog.editorActivity.videoId, "VideoId");
                CommonParams commonParams = new CommonParams(builder);
                RestClient.getApiService().getYouTubeVideoTitle(commonParams.getMap())
                        .enqueue(new YouTubeTitleResolver(this, editorLinkDialog.editorActivity, commonParams.toString()));
                // The dialog closes right after the request is queued, without waiting for the
                // title reply.
                dialog.dismiss();
            }
        } catch (Exception e) {
            // Input that Uri cannot read as a hierarchical link, such as text with a scheme but no
            // slashes, makes getQueryParameter throw and ends here with the toast.
            e.printStackTrace();
            Toast.makeText(editorLinkDialog.editorActivity, com.valmerix.R.string.please_enter_valid_link, Toast.LENGTH_SHORT).show();
        }
    }
}
