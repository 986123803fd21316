/*
 * Opens the conversation of a saved doubt when it is tapped, but only when the network is
 * available. The long conversation id is turned into a string and passed to
 * CourseNavigator.openConversation with false and the literal "SavedDoubt".
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.View;

import com.valmerix.model.SaveDoubtList;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseNavigator;

public final class SavedDoubtClickListener implements View.OnClickListener {
    public final SaveDoubtList doubtList;
    public final SaveDoubtListAdapter host;

    public SavedDoubtClickListener(SaveDoubtListAdapter saveDoubtListAdapter, SaveDoubtList saveDoubtList) {
        this.host = saveDoubtListAdapter;
        this.doubtList = saveDoubtList;
    }

    @Override
    public final void onClick(View view) {
        SaveDoubtListAdapter saveDoubtListAdapter = this.host;
        boolean isNetworkAvailable = CommonUtil.Companion.isNetworkAvailable(saveDoubtListAdapter.context);
        Context context = saveDoubtListAdapter.context;
        // Without a network, a no-internet dialog is shown and nothing is opened.
        if (!isNetworkAvailable) {
            CommonUtil.showNoInternetDialog(saveDoubtListAdapter.context);
            return;
        }
        long convId = this.doubtList.getConId();
        // For example, a conId of 1234 is passed as "1234".
        String str = String.valueOf(convId);
        CourseNavigator.openConversation(context, str, false, "SavedDoubt");
    }
}
