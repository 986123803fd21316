/*
 * Shows each UserInfo value as a bulleted text row, with each row held through a generated view
 * binding. A null list reports zero rows.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.RecyclerInsightBinding;
import com.valmerix.datamodels.userInfo.UserInfo;

import java.util.ArrayList;

public final class UserInfoListAdapter extends RecyclerView.Adapter {
    public final ArrayList<UserInfo> items;

    public static final class UserInfoViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerInsightBinding binding;

        public UserInfoViewHolder(@NonNull RecyclerInsightBinding recyclerInsightBinding) {
            super(recyclerInsightBinding.getRoot());
            this.binding = recyclerInsightBinding;
        }
    }

    public UserInfoListAdapter(ArrayList<UserInfo> arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        UserInfoViewHolder userInfoViewHolder = (UserInfoViewHolder) viewHolder;
        ArrayList<UserInfo> items2 = this.items;
        // The guard skips writing when the list is null or empty. Because getItemCount returns 0
        // in both cases, no bind normally happens then.
        if (items2 != null && items2.size() != 0) {
            // The text is a bullet, three spaces and the value, so "Grade 10" shows as "•   Grade
            // 10".
            userInfoViewHolder.binding.content.setText("\u2022" + "   " + this.items.get(i).getValue());
        }
    }
    @NonNull
    @Override
    public final UserInfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The binding is created against the parent, and the holder keeps it for use in
        // onBindViewHolder.
        return new UserInfoViewHolder(RecyclerInsightBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public final int getItemCount() {
        ArrayList<UserInfo> arrayList = this.items;
        // A null list counts as empty, so the adapter can be attached before data is available.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
