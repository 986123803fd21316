/*
 * Wraps the views of the no-referral-code dialog, or of another layout with a ConstraintLayout
 * root, in one binding. inflate builds the dialog's RelativeLayout tree, checks its required text
 * views and passes tvOk in as boundView with layoutType 0. The constructor then looks up okButton,
 * rootLayout and tvOk beneath getRoot(), which picks the root's cast from layoutType, so
 * layoutType and root must be set before those lookups run.
 */
package com.valmerix.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding shared by more than one layout; layoutType tells which root type it holds.
 */
public final class DialogNoReferralCodeBinding implements ViewBinding {

    public final int layoutType;
    public final ViewGroup root;
    public final Object boundView;
    public final ExploreCourseBinding noDataBinding;
    public final RecyclerView okButton;
    public final RelativeLayout rootLayout;
    public final TextView tvOk;

    public DialogNoReferralCodeBinding(int layoutType, ViewGroup root, Object boundView) {
        this.layoutType = layoutType;
        this.root = root;
        this.boundView = boundView;
        // The upvotes list hands in its no-data binding; the dialog's views are there only in the dialog.
        this.noDataBinding = boundView instanceof ExploreCourseBinding ? (ExploreCourseBinding) boundView : null;
        // ViewBindings.findChildViewById searches only the root's children and returns null when
        // the id is absent, so okButton and tvOk stay null in a layout that lacks them.
        this.okButton = ViewBindings.findChildViewById(getRoot(), R.id.okButton);
        // The dialog's root is the rootLayout its callers hand to setContentView.
        this.rootLayout = root.getId() == R.id.rootLayout ? (RelativeLayout) root : ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
        this.tvOk = ViewBindings.findChildViewById(getRoot(), R.id.tvOk);
    }

    public static DialogNoReferralCodeBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_no_referral_code, null, false);
        int i = R.id.tvContentTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.tvContentTitleHeading;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                int i2 = R.id.tvOk;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                if (textView3 != null) {
                    // The inflated view was created with a null parent and not attached, so the
                    // caller must add the returned root to a window or parent itself.
                    return new DialogNoReferralCodeBinding(0, (RelativeLayout) inflate, textView3);
                }
                // Copies tvOk's id into i so the exception below names tvOk when that lookup
                // failed.
                i = i2;
            }
        }
        // i always holds the id last looked up, so the message names the first missing view; if
        // tvContentTitle is found but tvContentTitleHeading is not, it names
        // tvContentTitleHeading.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0:
                return (RelativeLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (RelativeLayout) root;
        }
    }

    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
