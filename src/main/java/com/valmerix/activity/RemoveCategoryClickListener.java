/*
 * Asks the user to confirm removing a category from the class-change list. A tap inflates a bottom
 * sheet, binds its four text views by id, and fills the title and message with the category name.
 * Remove is wired to a confirm listener carrying the category id and row position, and Cancel to a
 * dismiss listener. The sheet is shown only while the activity is alive, and a view missing from
 * the layout ends the tap with a NullPointerException naming that id.
 */
package com.valmerix.activity;
import com.valmerix.fragment.DismissClickListener;

import androidx.viewbinding.ViewBindings;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.R;
import com.valmerix.datamodels.CourseDictionary;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RemoveCategoryClickListener implements View.OnClickListener {
    /**
     * Supplies the activity that hosts the sheet and is handed to the confirm listener.
     */
    public final ChangeAddRemoveClassActivity.CategoryAdapter adapter;
    /**
     * Category this row stands for; its name fills the texts and its id goes to the confirm
     * listener.
     */
    public final CourseDictionary.UserCategoriesOfInterest category;
    /**
     * Row position, passed unchanged to the confirm listener.
     */
    public final int position;

    public RemoveCategoryClickListener(ChangeAddRemoveClassActivity.CategoryAdapter categoryAdapter, CourseDictionary.UserCategoriesOfInterest userCategoriesOfInterest, int i) {
        this.adapter = categoryAdapter;
        this.category = userCategoriesOfInterest;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ChangeAddRemoveClassActivity changeAddRemoveClassActivity = this.adapter.getActivity();
        CourseDictionary.UserCategoriesOfInterest userCategoriesOfInterest = this.category;
        String categoryName = userCategoriesOfInterest.getName();
        // The numeric id is turned into text because the confirm listener takes it as a String.
        String categoryId = String.valueOf(userCategoriesOfInterest.getCategoryId());
        View inflate = changeAddRemoveClassActivity.getLayoutInflater().inflate(R.layout.bottomsheet_remove_cat, null, false);
        // i is set before each lookup, so when one returns null it still holds the id of that
        // missing view for the exception message.
        int i = R.id.tvCancel;
        TextView cancelView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (cancelView != null) {
            i = R.id.tvRemove;
            TextView removeView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (removeView != null) {
                i = R.id.tvRemoveCat;
                TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (titleView != null) {
                    i = R.id.tvRemoveMessage;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (messageView != null) {
                        // The layout's root must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        BottomSheetDialog bottomSheet = new BottomSheetDialog(changeAddRemoveClassActivity);
                        bottomSheet.setContentView(constraintLayout);
                        // Cancelable lets the back button and outside taps close the sheet as well
                        // as the Cancel text.
                        bottomSheet.setCancelable(true);
                        // Builds the title as the remove string, a space, the name and a question
                        // mark; a category named Physics gives that string followed by "
                        // Physics?".
                        titleView.setText(new StringBuilder().append(changeAddRemoveClassActivity.getString(R.string.remove)).append(" ").append(categoryName).append("?").toString());
                        // From API 24 the two-argument Html.fromHtml is used in legacy mode; older
                        // versions only have the one-argument form.
                        if (Build.VERSION.SDK_INT >= 24) {
                            messageView.setText(Html.fromHtml(androidx.privacysandbox.ads.adservices.java.internal.a.builderOf(categoryName, " ").append(changeAddRemoveClassActivity.getString(R.string.exam_will_removed)).toString(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            messageView.setText(Html.fromHtml(androidx.privacysandbox.ads.adservices.java.internal.a.builderOf(categoryName, " ").append(changeAddRemoveClassActivity.getString(R.string.exam_will_removed)).toString()));
                        }
                        removeView.setOnClickListener(new RemoveConfirmClickListener(changeAddRemoveClassActivity, categoryId, this.position, bottomSheet));
                        cancelView.setOnClickListener(new DismissClickListener(bottomSheet));
                        // Showing a dialog on a finishing or destroyed activity can throw a window
                        // error, so the sheet is skipped then.
                        if (!changeAddRemoveClassActivity.isDestroyed() && !changeAddRemoveClassActivity.isFinishing()) {
                            bottomSheet.show();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id held in i
        // into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
