/*
 * Inflates dialog_create_class_group and keeps direct references to its EditText, ImageView and
 * two TextViews. inflate checks six ids in order and throws a NullPointerException naming the
 * first one missing. It then builds the binding from four of the found views and the
 * ConstraintLayout root, which getRoot returns unchanged.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class CreateClassGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText classGroupNameInput;

    @NonNull
    public final ImageView createIcon;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView createButton;

    /**
     * Unlike the other bindings in these files, rootView comes last in the parameter list. Callers
     * must keep this order, because the assignments follow parameter position.
     */
    public CreateClassGroupBinding(
            @NonNull EditText etClassGroupName,
            @NonNull ImageView ivCreateGroup,
            @NonNull TextView tvCancel,
            @NonNull TextView tvCreate,
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
        this.classGroupNameInput = etClassGroupName;
        this.createIcon = ivCreateGroup;
        this.cancelButton = tvCancel;
        this.createButton = tvCreate;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the returned tree stays detached until the caller places
        // it somewhere.
        View root = inflater.inflate(R.layout.dialog_create_class_group, null, false);

        // The lookups run in this order, and the first missing id is the one named in the
        // exception.
        int id = R.id.etClassGroupName;
        EditText etClassGroupName = (EditText) ViewBindings.findChildViewById(root, id);
        if (etClassGroupName == null) {
            throw missingId(root, id);
        }

        id = R.id.ivCreateGroup;
        ImageView ivCreateGroup = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivCreateGroup == null) {
            throw missingId(root, id);
        }

        id = R.id.tvCancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvCancel == null) {
            throw missingId(root, id);
        }

        id = R.id.tvCreate;
        TextView tvCreate = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvCreate == null) {
            throw missingId(root, id);
        }

        // tvCreateGroup and tvWantCreate must exist for inflate to return, but neither is stored
        // in the binding.
        id = R.id.tvCreateGroup;
        TextView tvCreateGroup = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvCreateGroup == null) {
            throw missingId(root, id);
        }

        id = R.id.tvWantCreate;
        TextView tvWantCreate = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvWantCreate == null) {
            throw missingId(root, id);
        }

        // Throws ClassCastException if the layout's top view is not a ConstraintLayout, even after
        // every lookup has passed.
        return new CreateClassGroupBinding(
                etClassGroupName,
                ivCreateGroup,
                tvCancel,
                tvCreate,
                (ConstraintLayout) root
        );

    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName converts the numeric id into its readable package:type/entry name for
        // the message.
        String resName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
