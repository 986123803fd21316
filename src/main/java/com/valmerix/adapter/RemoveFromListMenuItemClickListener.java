/*
 * Runs when the remove entry of the saved-list popup is chosen. It first switches the row back to
 * its unsaved look: feed card and save label shown, forum card and saved label hidden. It then
 * posts a removeFromSavedList request with the user's token, the item's content id and list type
 * "1". The response is handed to RemoveFromListCallback.
 */
package com.valmerix.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class RemoveFromListMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final RemoveFromListClickListener parent;

    public RemoveFromListMenuItemClickListener(RemoveFromListClickListener removeFromListClickListener) {
        this.parent = removeFromListClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        RemoveFromListClickListener removeFromListClickListener = this.parent;
        RecyclerView.ViewHolder b = removeFromListClickListener.holder;
        ((TimelineAdapter.TimelineViewHolder) b).feedCard.setVisibility(0);
        ((TimelineAdapter.TimelineViewHolder) b).forumCard.setVisibility(8);
        String valueOf = String.valueOf(removeFromListClickListener.item.getContentId());
        ((TimelineAdapter.TimelineViewHolder) b).tvSave.setVisibility(0);
        ((TimelineAdapter.TimelineViewHolder) b).tvSaved.setVisibility(8);
        CommonParams.Builder builder = new CommonParams.Builder();
        TimelineAdapter timelineAdapter = removeFromListClickListener.adapter;
        builder.putParam(UserCacheManager.Companion.getInstance(timelineAdapter.activity).getToken(), "token");
        builder.putParam("YOUR_API_KEY", "apiKey");
        builder.putParam(valueOf, "ContentId");
        // Type "1" is the same value SaveToListClickListener sends when removing a saved item.
        builder.putParam("1", "Type");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getApiService().removeFromSavedList(commonParams.getMap()).enqueue(new RemoveFromListCallback(this, timelineAdapter.activity, commonParams.toString()));
        // Returning true tells PopupMenu the selection was handled.
        return true;
    }
}
