/*
 * Handles a tap on one exit-popup button for a get-started checklist item. It marks the item
 * clicked, saves the list, moves the item toward the end, closes the popup, logs the tap with its
 * type and follows its link. All state it touches lives on the LearnFragment reached through the
 * DialogDismissListener's fragment field.
 */
package com.valmerix.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.StartedBlockData;
import com.valmerix.fragment.LearnFragment.DialogDismissListener;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class ChecklistItemClickListener implements View.OnClickListener {
    public final DialogDismissListener listener;
    /**
     * Index into fragment.activationItems, fixed when the listener is built; that slot must still
     * hold the same item when the tap arrives.
     */
    public final int position;
    public final String type;
    public final String link;

    public ChecklistItemClickListener(DialogDismissListener dialogDismissListener, int i, String str, String str2) {
        this.listener = dialogDismissListener;
        this.position = i;
        this.type = str;
        this.link = str2;
    }

    @Override
    public final void onClick(View view) {
        DialogDismissListener dialogDismissListener = this.listener;
        int i = this.position;
        String str = this.type;
        String str2 = this.link;
        ((StartedBlockData.ActivationItem) dialogDismissListener.fragment.activationItems.get(i)).setClicked();
        LearnFragment learnFragment = dialogDismissListener.fragment;
        // Saved as Gson JSON under "get_started_block" before the move below, so the stored copy
        // has the clicked flag but the old order.
        learnFragment.saveListData("get_started_block", new Gson().toJson(learnFragment.activationItems));
        new StartedBlockData.ActivationItem();
        StartedBlockData.ActivationItem activationItem = (StartedBlockData.ActivationItem) dialogDismissListener.fragment.activationItems.get(i);
        dialogDismissListener.fragment.activationItems.remove(i);
        LearnFragment learnFragment2 = dialogDismissListener.fragment;
        // Move the clicked item to just before the last two entries
        ArrayList arrayList = learnFragment2.activationItems;
        // The index is taken after the removal. With 6 items and position 1, removal leaves 5 and
        // the item goes back in at index 3, ahead of the last two. The list needs at least 3 items
        // before the tap; otherwise the index is negative and add throws.
        arrayList.add(arrayList.size() - 2, activationItem);
        dialogDismissListener.fragment.exitDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        dialogDismissListener.fragment.analytics.logEvent("Act_checklist_Exitpopup_btn_click", bundle);
        Uri uri = Uri.parse(str2);
        FragmentActivity fragmentActivity = dialogDismissListener.fragment.activity;
        // The link string becomes a Uri and is opened through the shared deep-link helper, tagged
        // "Learn".
        CommonUtil.Companion.openDeepLink(uri, fragmentActivity, "Learn");
    }
}
