package com.valmerix.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

/**
 * "Remove" on the remove-exam sheet: the exam leaves the list and is added to the removed ids the
 * screen sends when the changes are submitted.
 */
public final class RemoveConfirmClickListener implements View.OnClickListener {
    public final ChangeAddRemoveClassActivity activity;
    public final String categoryId;
    public final int position;
    public final Dialog sheet;

    public RemoveConfirmClickListener(ChangeAddRemoveClassActivity activity, String categoryId, int position, Dialog sheet) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.position = position;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        activity.removedCategoryIds = TextUtils.isEmpty(activity.removedCategoryIds)
                ? categoryId : activity.removedCategoryIds + "," + categoryId;
        activity.hasChanges = true;
        if (position >= 0 && position < activity.categories.size()) {
            activity.categories.remove(position);
        }
        activity.categoryAdapter.notifyDataSetChanged();
        sheet.dismiss();
    }
}
