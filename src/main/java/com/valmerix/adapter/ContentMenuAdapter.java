package com.valmerix.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.model.SaveDoubtList;

/**
 * The three-dot menu of a saved doubt (SaveDoubtListAdapter): a popup with "remove", which takes
 * the doubt off the saved list (RemoveMenuItemListener).
 */
public final class ContentMenuAdapter implements View.OnClickListener {
    public final SaveDoubtListAdapter parentAdapter;
    public final RecyclerView.ViewHolder holder;
    public final SaveDoubtList content;

    public ContentMenuAdapter(SaveDoubtListAdapter parentAdapter, RecyclerView.ViewHolder holder, SaveDoubtList content) {
        this.parentAdapter = parentAdapter;
        this.holder = holder;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenuInflater().inflate(R.menu.menu_remove_list, popup.getMenu());
        popup.setOnMenuItemClickListener(new RemoveMenuItemListener(this));
        popup.show();
    }
}
