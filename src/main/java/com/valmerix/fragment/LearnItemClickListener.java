/*
 * Handles a tap on a document in the Learn tab's recommendation dialog. It closes the dialog,
 * opens the tapped content, records that it was opened, and marks the read-doc activation step as
 * done both in memory and in preferences. It then reorders the fragment's activation list. It
 * reads and writes the fragment's public fields directly, so it checks first that the fragment is
 * still attached.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ContentViewActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.StartedBlockData;
import com.valmerix.util.CommonUtil;
import com.valmerix.utilsk.AppToast;

import java.util.ArrayList;

/**
 * Opens a recommended document picked from the Learn tab's activation popup,
 * marks the "read doc" activation step as done and moves the activation item
 * at {@code position} to just before the last one.
 */
public final class LearnItemClickListener implements ItemClickListener {

    public final LearnFragment fragment;
    /**
     * Items are cast to Content and indexed by the position argument of onItemClick, not by the
     * position field.
     */
    public final ArrayList contents;
    /**
     * Index into fragment.activationItems of the activation entry to move; it is fixed when the
     * listener is built.
     */
    public final int position;

    public LearnItemClickListener(LearnFragment fragment,
                                  ArrayList contents,
                                  int position) {
        this.fragment = fragment;
        this.contents = contents;
        this.position = position;
    }

    @Override
    public final void onItemClick(int position, View view) {
        LearnFragment f = this.fragment;
        // When the fragment is detached, getActivity() would give no context to start anything
        // from, so the whole tap is skipped.
        if (f.isAdded()) {
            f.recommendDialog.dismiss();
            Content content = (Content)this.contents.get(position);
            // Content of type "f" goes through AppToast.openContent with its id and parent id as
            // strings. Every other type opens ContentViewActivity with the id, the type and the
            // click source as extras.
            if (content.getContentType().equals("f")) {
                AppToast.openContent(f.getActivity(), String.valueOf(content.getConId()), String.valueOf(content.getParentId()));
            } else {
                Intent intent = new Intent(f.getActivity(), ContentViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("conId", content.getConId());
                bundle.putString("contentType", content.getContentType());
                bundle.putString("click_src", "Learn Tab Activation Document");
                bundle.putString("click_src_name", "Learn Tab");
                intent.putExtras(bundle);
                f.startActivity(intent);
            }
            CommonUtil.Companion.onContentOpened(f.getActivity(), "Learn Tab Activation Document", content.getContentType());
            // The step is stored in the in-memory map and in SharedPreferences, where apply()
            // writes asynchronously.
            f.activationSteps.put("user_activation_read_doc", true);
            f.prefs.edit().putBoolean("user_activation_read_doc", true).apply();
            StartedBlockData.ActivationItem item = new StartedBlockData.ActivationItem();
            int elementPos = this.position;
            // Moves the entry to second-to-last. With [A, B, C, D] and position 1, removing B
            // leaves [A, C, D] of size 3, and adding at 2 gives [A, C, B, D]. With position 3, D
            // returns at index 2, before C. The list needs at least two entries, because a single
            // one leaves size 0 and the add at -1 throws.
            item = (StartedBlockData.ActivationItem) f.activationItems.get(elementPos);
            f.activationItems.remove(elementPos);
            int lastPos = f.activationItems.size();
            f.activationItems.add(lastPos - 1, item);
        }
    }
}
