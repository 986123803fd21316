/*
 * Handles a tap on the web-link control of a ClassChatAdapter feed row by posting a create-web-URL
 * request for its content. The content type picks which detail id is sent and two codes: type 2
 * sends the numeric id with type 1 and linkType 17; types 3, 4 and 8 send the content id with 3
 * and 19; type 9 sends the link id with 2 and 18. The request also carries the user's token and id
 * and the category id and name.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

import retrofit2.Call;

public final class WebUrlClickListener implements View.OnClickListener {
    public final ClassChatAdapter adapter;
    public final ContentItem content;
    public final ContentItem.ContentDetail detail;

    public WebUrlClickListener(ClassChatAdapter adapter, ContentItem contentItem, ContentItem.ContentDetail contentDetail) {
        this.adapter = adapter;
        this.content = contentItem;
        this.detail = contentDetail;
    }

    @Override
    public final void onClick(View view) {
        int contentType = this.content.getType();
        String str = "";
        int idType = 0;
        int linkType = 0;
        // Any other content type leaves the id empty and both codes at 0.
        if (contentType != 2) {
            if (contentType == 3 || contentType == 4 || contentType == 8) {
                str = this.detail.getContentId();
                idType = 3;
                linkType = 19;
            } else if (contentType == 9) {
                str = this.detail.getLinkId();
                idType = 2;
                linkType = 18;
            }
        } else {
            str = String.valueOf(this.detail.getId());
            idType = 1;
            linkType = 17;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        ClassChatAdapter adapter = this.adapter;
        builder.add(adapter.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
        // The type codes 1, 2 and 3 match the Type values SaveClickListener sends for the same
        // content types.
        builder.add(str, "Id").add(idType, "type");
        builder.add(adapter.userCache.getUserId(), "userId");
        // The category is read from the adapter's preferences at tap time, with "0" when a key is
        // absent.
        builder.putParam(adapter.preferences.getString("catId", "0"), "catId");
        builder.putParam(adapter.preferences.getString("catName", "0"), "catName");
        builder.putParam(linkType, "linkType");
        CommonParams build = new CommonParams(builder);
        Call<ApiResponse> call = RestClient.getApiService().createWebUrl(build.getMap());
        String paramsText = build.toString();
        Activity activity = adapter.activity;
        call.enqueue(new ResponseResolver<ApiResponse>(activity, true, true, "CreateWebUrl", paramsText) {
            @Override
            public final void onError(APIError aPIError) {
            }

            @Override
            public final void success(ApiResponse apiResponse) {
            }
        });
    }
}
