/*
 * Handles a tap on an item in the fragment's recommend dialog. It dismisses the dialog, opens the
 * content, logs the click, marks the watch-video activation step in memory and in preferences, and
 * moves the tapped activation item toward the end of the list.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ContentViewActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.StartedBlockData.ActivationItem;
import com.valmerix.util.CommonUtil;
import com.valmerix.utilsk.AppToast;

import java.util.ArrayList;

public final class LearnContentClickListener implements ItemClickListener {
    public final LearnFragment fragment;

    /**
     * A raw list whose elements are cast to Content on click; i indexes it, while position indexes
     * the fragment's activationItems.
     */
    public final ArrayList contents;

    public final int position;

    public LearnContentClickListener(LearnFragment fragment, ArrayList contents, int position) {
        this.fragment = fragment;
        this.contents = contents;
        this.position = position;
    }

    @Override
    public final void onItemClick(int i, View view) {
        LearnFragment fragment = this.fragment;
        // If the fragment is detached, nothing happens, because the dialog, activity and
        // preferences are all reached through it.
        if (fragment.isAdded()) {
            fragment.recommendDialog.dismiss();
            Content feedCard = (Content) this.contents.get(i);
            // Content type "f" goes to AppToast.open with its id and title as text; every other
            // type opens ContentViewActivity with the id, the type and the click source in the
            // extras.
            if (feedCard.getContentType().equals("f")) {
                AppToast.open(fragment.getActivity(), String.valueOf(feedCard.getConId()), String.valueOf(feedCard.getTitle()));
            } else {
                Intent intent = new Intent(fragment.getActivity(), ContentViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("conId", feedCard.getConId());
                bundle.putString("contentType", feedCard.getContentType());
                bundle.putString("click_src", "Learn Tab Activation Video");
                bundle.putString("click_src_name", "Learn Tab");
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            }
            CommonUtil.Companion.trackContentClick(fragment.getActivity(), "Learn Tab Activation Video", feedCard.getContentType());
            fragment.activationSteps.put("user_activation_watch_video", true);
            fragment.prefs.edit().putBoolean("user_activation_watch_video", true).apply();
            ActivationItem activationItem = new ActivationItem();
            // For example, items [A,B,C] with position 0 become [B,A,C].
            ActivationItem moveToEnd = (ActivationItem) fragment.activationItems.get(this.position);
            fragment.activationItems.remove(this.position);
            // Reinserted just before the last item of the shortened list
            fragment.activationItems.add(fragment.activationItems.size() - 1, moveToEnd);
        }
    }
}
