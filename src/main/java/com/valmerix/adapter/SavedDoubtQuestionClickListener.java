/*
 * Handles a tap on a saved doubt's question. With a network it forwards the tap by calling
 * performClick on the holder's container view, so that view's own click handling runs. Without a
 * network it shows the no-internet dialog instead.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.util.CommonUtil;

public final class SavedDoubtQuestionClickListener implements View.OnClickListener {
    public final SaveDoubtListAdapter.SaveDoubtViewHolder holder;
    public final SaveDoubtListAdapter parent;

    public SavedDoubtQuestionClickListener(SaveDoubtListAdapter saveDoubtListAdapter, SaveDoubtListAdapter.SaveDoubtViewHolder saveDoubtViewHolder) {
        this.parent = saveDoubtListAdapter;
        this.holder = saveDoubtViewHolder;
    }

    @Override
    public final void onClick(View v) {
        SaveDoubtListAdapter saveDoubtListAdapter = this.parent;
        Context context = saveDoubtListAdapter.context;
        // The network is checked at tap time, so a tap made offline never reaches the container's
        // click handling.
        if (CommonUtil.Companion.isNetworkAvailable(context)) {
            ((ConstraintLayout) this.holder.binding.clContainer).performClick();
        } else {
            CommonUtil.showNoInternetDialog(saveDoubtListAdapter.context);
        }
    }
}
