package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;

/**
 * Binding for the create class group dialog layout. The root comes from this layout alone, so
 * there is no variant.
 */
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
     * rootView is the last parameter here, unlike most bindings in this package. Callers must pass
     * the ConstraintLayout in the final position.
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
        View root = inflater.inflate(LayoutIds.dialog_create_class_group, null, false);

        int id = IdRes.etClassGroupName;
        EditText etClassGroupName = (EditText) com.payu.gpay.utils.c.t(id, root);
        if (etClassGroupName == null) {
            throw missingId(root, id);
        }

        id = IdRes.ivCreateGroup;
        ImageView ivCreateGroup = (ImageView) com.payu.gpay.utils.c.t(id, root);
        if (ivCreateGroup == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvCancel;
        TextView tvCancel = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvCancel == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvCreate;
        TextView tvCreate = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvCreate == null) {
            throw missingId(root, id);
        }

        // tvCreateGroup and tvWantCreate are required in the layout but not kept, so removing
        // either one still makes inflate throw.
        id = IdRes.tvCreateGroup;
        TextView tvCreateGroup = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvCreateGroup == null) {
            throw missingId(root, id);
        }

        id = IdRes.tvWantCreate;
        TextView tvWantCreate = (TextView) com.payu.gpay.utils.c.t(id, root);
        if (tvWantCreate == null) {
            throw missingId(root, id);
        }

        // The cast requires the layout's top element to be a ConstraintLayout. The arguments
        // follow the constructor's order, with root last.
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
        String resName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }
}
