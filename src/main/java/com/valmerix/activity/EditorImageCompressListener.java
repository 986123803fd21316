/*
 * Handles images chosen in the editor's file picker by uploading the first one and inserting the
 * returned URL into the rich-text editor. The file is stored on the activity, sent as a multipart
 * request with key and token parts, and the response callbacks dismiss the progress dialog. On
 * success, the editor's JavaScript inserts the image.
 */
package com.valmerix.activity;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.FilePicker;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class EditorImageCompressListener implements FilePicker.FileSelectListener {
    public final EditorActivity activity;

    public EditorImageCompressListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImagesSelected(ArrayList<File> uriList) {
        // Only the first file is used, and any extra selections are ignored. An empty list makes
        // get(0) throw IndexOutOfBoundsException.
        File selectedFile = uriList.get(0);
        EditorActivity a = this.activity;
        a.tempFile = selectedFile;

        MultipartBody.Part fileData = MultipartBody.Part.createFormData("file", selectedFile.getName(), RequestBody.create(MediaType.parse("image/*"), a.tempFile));
        MultipartBody.Part keyData = MultipartBody.Part.createFormData("apiKey", "YOUR_API_KEY");
        MultipartBody.Part tokenData = MultipartBody.Part.createFormData("token", a.userCacheManager.getAuthToken());
        RestClient.getApiService().uploadImage(fileData, keyData, tokenData).enqueue(new ResponseResolver<ApiResponse>(a, "addImage", "{token: " + a.userCacheManager.getAuthToken() + ", apiKey: YOUR_API_KEY}") {

            @Override
            public final void onError(APIError errorCode) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void success(ApiResponse response) {
                ProgressDialogHelper.dismiss();
                String imgUrl = response.getUrl();
                EditorActivity a = EditorImageCompressListener.this.activity;
                RichEditor editor = a.editor;
                // The prepare call is loaded before insertImage, so the editor runs its
                // preparation step before the image with the server's URL is added.
                editor.loadUrl("javascript:RE.prepareInsert();");
                editor.loadUrl("javascript:RE.insertImage('" + imgUrl + "', 'Image');");
            }
        });
    }

    @Override
    public final void onError(String errorMsg) {
        // A picker failure only dismisses the progress dialog, and no upload is attempted.
        ProgressDialogHelper.dismiss();
    }
}
