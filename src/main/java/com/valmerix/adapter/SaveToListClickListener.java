/*
 * Handles the save button on a timeline row, either removing an already-saved item or adding an
 * item to the user's saved list. The item's type picks the path. Type 1341 sends
 * removeFromSavedList and, on success, drops the row from the adapter's item list. Every other
 * type is mapped to a content, test or course id plus a list-type string and sent to
 * addToSavedList. Both requests carry the cached token and are resolved through anonymous
 * ResponseResolver subclasses whose success callbacks update the same view holder.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.TimelineItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class SaveToListClickListener implements View.OnClickListener {

    public final TimelineAdapter adapter;
    public final TimelineItem item;
    public final RecyclerView.ViewHolder holder;

    public SaveToListClickListener(RecyclerView.ViewHolder holder, TimelineAdapter timelineAdapter, TimelineItem timelineItem) {
        this.adapter = timelineAdapter;
        this.item = timelineItem;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        String contentId;
        String listType;
        TimelineAdapter timelineAdapter = this.adapter;
        activity = timelineAdapter.activity;
        if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
            CommonUtil.showNoInternetDialog(timelineAdapter.activity);
            return;
        }
        TimelineItem timelineItem = this.item;
        int type = timelineItem.getType();
        RecyclerView.ViewHolder b = this.holder;
        if (type == 1341) {
            // Item is already saved: this click removes it from the list
            ((TimelineAdapter.TimelineViewHolder) b).feedCard.setVisibility(0);
            ((TimelineAdapter.TimelineViewHolder) b).forumCard.setVisibility(8);
            // Removal uses only the content id, paired with list type "1", the same pair the
            // popup-menu removal sends.
            contentId = String.valueOf(timelineItem.getContentId());
            ((TimelineAdapter.TimelineViewHolder) b).tvSave.setVisibility(0);
            ((TimelineAdapter.TimelineViewHolder) b).tvSaved.setVisibility(8);
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.putParam(UserCacheManager.Companion.getInstance(timelineAdapter.activity).getToken(), "token");
            builder.putParam("YOUR_API_KEY", "apiKey");
            builder.putParam(contentId, "ContentId");
            builder.putParam("1", "Type");
            final CommonParams commonParams = new CommonParams(builder);
            RestClient.getApiService().removeFromSavedList(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(timelineAdapter.activity, true, true, "RemoveFromUsersSavedList", commonParams.toString()) {

                @Override
                public final void onError(APIError aPIError) {
                }

                @Override
                public void success(ApiResponse apiResponse) {
                    SaveToListClickListener saveToListClickListener = SaveToListClickListener.this;
                    RecyclerView.ViewHolder b2 = saveToListClickListener.holder;
                    // The position is read again when the response arrives, because the row may
                    // have moved or been unbound in the meantime. In that case
                    // getBindingAdapterPosition returns -1, which the range check rejects.
                    int position = b2.getBindingAdapterPosition();
                    if (position >= 0 && position < saveToListClickListener.adapter.items.size()) {
                        saveToListClickListener.adapter.items.remove(position);
                        // notifyDataSetChanged rebinds the whole list after the removal, so every
                        // visible row is refreshed.
                        saveToListClickListener.adapter.notifyDataSetChanged();
                    }
                }
            });
            // This value is not sent, because the add request below is skipped when the type is
            // 1341.
            listType = "1";
        } else {
            // Example: type 7 sends the course id with list type "2", type 10 sends the test id
            // with list type "3", and type 2 sends the content id with list type "1".
            switch (type) {
                case 1340:
                case 1:
                case 2:
                case 3:
                case 13:
                    ((TimelineAdapter.TimelineViewHolder) b).feedCard.setVisibility(0);
                    ((TimelineAdapter.TimelineViewHolder) b).forumCard.setVisibility(8);
                    contentId = String.valueOf(timelineItem.getContentId());
                    listType = "1";
                    break;
                case 4:
                case 5:
                case 6:
                case 10:
                case 12:
                case 14:
                    contentId = timelineItem.getTestId();
                    listType = "3";
                    break;
                case 7:
                case 8:
                case 9:
                case 11:
                case 15:
                case 16:
                case 17:
                    contentId = timelineItem.getCourseId();
                    listType = "2";
                    break;
                // Types not listed still reach the add request, with an empty ContentId and an
                // empty Type.
                default:
                    contentId = "";
                    listType = "";
                    break;
            }
        }
        // The type is checked again because the removal branch falls through to this point. The
        // check keeps a single click from both removing and adding.
        if (timelineItem.getType() != 1341) {
            CommonParams.Builder builder2 = new CommonParams.Builder();
            // The token here comes from the adapter's userCacheManager, while the removal branch
            // fetches a UserCacheManager instance from the activity.
            builder2.add(timelineAdapter.userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey");
            builder2.putParam(contentId, "ContentId");
            builder2.putParam(listType, "Type");
            final CommonParams commonParams2 = new CommonParams(builder2);
            RestClient.getApiService().addToSavedList(commonParams2.getMap()).enqueue(new ResponseResolver<ApiResponse>(timelineAdapter.activity, false, true, "AddToUsersSavedList", commonParams2.toString()) {

                @Override
                public final void onError(APIError aPIError) {
                }

                @Override
                public void success(ApiResponse apiResponse) {
                    SaveToListClickListener saveToListClickListener = SaveToListClickListener.this;
                    ((TimelineAdapter.TimelineViewHolder) saveToListClickListener.holder).tvSave.setVisibility(8);
                    ((TimelineAdapter.TimelineViewHolder) saveToListClickListener.holder).tvSaved.setVisibility(0);
                    // Disabling llSave after a successful add stops the row from sending the same
                    // add request again.
                    Toast.makeText(saveToListClickListener.adapter.activity, "Saved to your list", Toast.LENGTH_SHORT).show();
                    ((TimelineAdapter.TimelineViewHolder) saveToListClickListener.holder).llSave.setEnabled(false);
                }
            });
        }
    }
}
