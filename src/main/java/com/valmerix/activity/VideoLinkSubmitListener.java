package com.valmerix.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

/**
 * Listener for the video link submit button inside VideoLinkDialog.
 * Reads the pasted YouTube link, extracts the video id, requests the video
 * title via RestClient#getYouTubeVideoTitle and dismisses the dialog.
 */
public final class VideoLinkSubmitListener implements View.OnClickListener {

    public final VideoLinkDialog videoLinkDialog;
    public final DialogInterface dialogInterface;

    /**
     * @param videoLinkDialog the dialog hosting the link input
     * @param dialogInterface the dialog to dismiss once the request is sent
     */
    public VideoLinkSubmitListener(VideoLinkDialog videoLinkDialog, DialogInterface dialogInterface) {
        this.videoLinkDialog = videoLinkDialog;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public final void onClick(View view) {
        VideoLinkDialog dialogHost = videoLinkDialog;
        try {
            EditorActivity host = dialogHost.activity;

            // Leading and trailing spaces are trimmed first, so a link of only spaces counts as
            // empty and the click does nothing, leaving the dialog open.
            host.youtubeLink = dialogHost.linkInput.getText().toString().trim();
            if(!host.youtubeLink.isEmpty()){
                Uri uri = Uri.parse(host.youtubeLink);
                // A link carrying a "v" query parameter uses that as the id; any other link falls
                // back to its last path segment, which may be null when the path is empty.
                if(!TextUtils.isEmpty(uri.getQueryParameter("v"))) host.videoId = uri.getQueryParameter("v");
                else host.videoId = uri.getLastPathSegment();

                CommonParams.Builder builder = new CommonParams.Builder();
                builder.putParam(host.userCacheManager.getToken(), "token");
                builder.putParam("YOUR_API_KEY", "apiKey");
                builder.putParam(host.videoId, "VideoId");
                CommonParams commonParams = new CommonParams(builder);

                // The dialog is dismissed only after the request is queued, so a failure while
                // building the request keeps it open and shows the toast instead.
                RestClient.getApiService().getYouTubeVideoTitle(commonParams.getMap()).enqueue(new VideoTitleCallback(this, host, commonParams.toString()));
                dialogInterface.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown while reading or parsing the link ends up here and shows the
            // invalid-link message.
            Toast.makeText(dialogHost.activity, com.valmerix.R.string.please_enter_valid_link, Toast.LENGTH_SHORT).show();
        }
    }

}
