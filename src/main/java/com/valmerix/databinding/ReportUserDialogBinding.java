/*
 * Binds a report-user dialog layout whose root type depends on a variant, keeping the input,
 * cancel and report views plus optional children looked up by ID. inflate requires three views and
 * then calls the first constructor with variant 0. Each constructor stores the given views and
 * then searches the root for five optional children, leaving a field null when its ID is absent.
 * getRoot casts the stored root according to variant, so variant and root type must agree.
 */
package com.valmerix.databinding;

import android.widget.ExpandableListView;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ReportUserDialogBinding implements ViewBinding {

    // Which of the layouts sharing this binding class was bound; it decides the root type.
    public final int variant;

    public final ViewGroup rootView;

    /**
     * Typed Object, so callers must cast before use; inflate stores an EditText here.
     */
    public final Object userInput;

    public final View cancelButton;

    public final Object reportButton;
    public final EditText commentEditText;
    public final ExpandableListView expandableListView;
    public final ExploreCourseBinding nodata;
    public final QuotesBinding quotesLayout;
    public final LinearLayout rootLayout;

    /**
     * Argument order differs from the other constructor: variant comes first and cancelButton
     * comes before rootView, so both easily take a misplaced View.
     */
    public ReportUserDialogBinding(int variant, View cancelButton, ViewGroup rootView, Object userInput,
            Object reportButton) {
        this.variant = variant;
        this.rootView = rootView;
        this.userInput = userInput;
        this.cancelButton = cancelButton;
        this.reportButton = reportButton;
        // getRoot reads variant and rootView, so both must be assigned before this lookup. A
        // missing ID leaves the field null, and a view of another class throws ClassCastException
        // at this assignment.
        this.commentEditText = ViewBindings.findChildViewById(getRoot(), R.id.commentEditText);
        this.expandableListView = ViewBindings.findChildViewById(getRoot(), R.id.expandableListView);
        View nodataView = ViewBindings.findChildViewById(getRoot(), R.id.nodata);
        // A nested binding is built only when the included view exists; otherwise the field stays
        // null.
        this.nodata = nodataView != null ? ExploreCourseBinding.bind(nodataView) : null;
        View quotesLayoutView = ViewBindings.findChildViewById(getRoot(), R.id.quotesLayout);
        this.quotesLayout = quotesLayoutView != null ? QuotesBinding.bind(quotesLayoutView) : null;
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    }

    /**
     * Does the same optional-child lookups as the other constructor, with rootView first and
     * variant last.
     */
    public ReportUserDialogBinding(ViewGroup rootView, View userInput, View reportButton, TextView cancelButton,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.userInput = userInput;
        this.reportButton = reportButton;
        this.cancelButton = cancelButton;
        this.commentEditText = ViewBindings.findChildViewById(getRoot(), R.id.commentEditText);
        this.expandableListView = ViewBindings.findChildViewById(getRoot(), R.id.expandableListView);
        View nodataView = ViewBindings.findChildViewById(getRoot(), R.id.nodata);
        this.nodata = nodataView != null ? ExploreCourseBinding.bind(nodataView) : null;
        View quotesLayoutView = ViewBindings.findChildViewById(getRoot(), R.id.quotesLayout);
        this.quotesLayout = quotesLayoutView != null ? QuotesBinding.bind(quotesLayoutView) : null;
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 2 give LinearLayout, 1 and 3 RelativeLayout, and any other value
        // ConstraintLayout; inflate passes 0, matching its LinearLayout cast.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            case 3:
                return (RelativeLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Inflate a new {@link ReportUserDialogBinding} instance from the
     * {@link LayoutInflater android.view.LayoutInflater}, without a parent.
     * @param inflater The LayoutInflater service to be used to inflate the View.
     * @return The new instance of binding.
     */
    @NonNull
    public static ReportUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated root itself is returned, not
        // attached to any container.
        View rootView = inflater.inflate(R.layout.dialog_report_user, null, false);

        int id = R.id.etUserInput;
        missingId: {
            @Nullable EditText userInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (userInput == null) {
                break missingId;
            }

            // The cast comes after the first lookup, so a root that is not a LinearLayout fails
            // only once etUserInput is found.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvCancel;
            @Nullable TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tvReport;
            @Nullable TextView reportButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            return new ReportUserDialogBinding(0, cancelButton, root, userInput, reportButton);
        }
        // Reached only via a break, with id naming the first required view not found.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
