/*
 * Handles a tap on the save control of a ClassChatAdapter feed row. It maps the content's type to
 * the request's Type code and id, posts them with the user's token, and, if the adapter's last tap
 * is more than one second old, sends the request. On success it shows a toast, marks the content
 * saved and, if the holder still shows the same row, disables the save control and sets its label
 * to the saved string.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

import retrofit2.Call;

public final class SaveClickListener implements View.OnClickListener {
    public final ClassChatAdapter adapter;
    public final ContentItem.ContentDetail detail;
    public final RecyclerView.ViewHolder holder;
    public final ContentItem content;

    public SaveClickListener(RecyclerView.ViewHolder b, ClassChatAdapter classChatAdapter, ContentItem.ContentDetail detail, ContentItem content) {
        this.adapter = classChatAdapter;
        this.content = content;
        this.detail = detail;
        this.holder = b;
    }

    @Override
    public final void onClick(View view) {
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        final ClassChatAdapter adapter = this.adapter;
        // Ignore repeated taps within one second
        if (valueOf.longValue() - adapter.selectedId > 1000) {
            // The last tap time is stored on the adapter, so the one-second window covers taps on
            // any row, not only this one.
            adapter.selectedId = valueOf;
            ContentItem contentItem = this.content;
            ContentItem.ContentDetail contentDetail = this.detail;
            String str = "";
            String str2 = "";
            int contentType = contentItem.getType();
            // Type 2 sends Type "1" with the detail's numeric id; types 3, 4 and 8 send "3" with
            // its content id; type 9 sends "2" with its link id; any other type sends both values
            // empty.
            if (contentType == 2) {
                str2 = "1";
                str = String.valueOf(contentDetail.getId());
            } else if (contentType == 3 || contentType == 4 || contentType == 8) {
                str2 = "3";
                str = contentDetail.getContentId();
            } else if (contentType == 9) {
                str2 = "2";
                str = contentDetail.getLinkId();
            }
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(adapter.userCache.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            builder.putParam(str, "ContentId");
            builder.putParam(str2, "Type");
            final CommonParams build = new CommonParams(builder);
            Call<ApiResponse> call = RestClient.getApiService().addToSavedList(build.getMap());
            String paramsText = build.toString();
            Activity activity = adapter.activity;
            // The position is taken when the request is sent; success updates the holder only if
            // it is still at that position, since a recycled holder may by then show another row.
            final int position = holder.getAdapterPosition();
            call.enqueue(new ResponseResolver<ApiResponse>(activity, false, true, "AddToUsersSavedList", paramsText) {
                @Override
                public final void onError(APIError aPIError) {
                }

                @Override
                public void success(ApiResponse apiResponse) {
                    Toast.makeText(adapter.activity, "Saved to your list", Toast.LENGTH_SHORT).show();
                    if (position != RecyclerView.NO_POSITION && holder.getAdapterPosition() == position) {
                        ((ClassChatAdapter.FeedViewHolder) holder).binding.saveLayout.setEnabled(false);
                        ((ClassChatAdapter.FeedViewHolder) holder).binding.saveText.setText(R.string.saved);
                    }
                    // The content model is marked saved whether or not the holder's views were
                    // updated.
                    content.markSaved();
                }
            });
        }
    }
}
