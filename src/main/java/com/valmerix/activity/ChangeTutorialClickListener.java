package com.valmerix.activity;

import android.view.View;

import com.valmerix.util.CommonUtil;

/** The change-class screen's tutorial card plays the tutorial video. */
public final class ChangeTutorialClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (v.getContext() instanceof ChangeAddRemoveClassActivity) {
            CommonUtil.Companion.playVideo((ChangeAddRemoveClassActivity) v.getContext(), "-0Z9rSrIJlA");
        }
    }
}
