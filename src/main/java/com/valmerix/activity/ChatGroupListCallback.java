package com.valmerix.activity;

import android.app.Activity;
import android.widget.ListView;

import com.valmerix.datamodels.CategoryModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.ListViewUtil;

import java.util.ArrayList;

/**
 * The categories of the ask-a-doubt screen (getChatGroupList): they fill its list, whose height is
 * computed again for the new rows (the list sits in a ScrollView).
 */
public final class ChatGroupListCallback extends ResponseResolver<ArrayList<CategoryModel>> {
    public final ForumActivity2 activity;
    public final CommonParams params;

    public ChatGroupListCallback(ForumActivity2 activity, Activity host, String paramsText, CommonParams params) {
        super(host, "GetChatGroupList", paramsText);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void success(ArrayList<CategoryModel> categories) {
        activity.items.clear();
        if (categories != null) {
            activity.items.addAll(categories);
        }
        activity.adapter.notifyDataSetChanged();
        ListViewUtil.setListViewHeight((ListView) activity.binding.hideIcon);
    }

    @Override
    public void onError(APIError error) {
    }
}
