/*
 * Binds a contact row for a RecyclerView list. inflate creates the row in the RecyclerView's
 * layout context without attaching it. It finds an image and two text views by ID and builds a
 * type 1 binding around a LinearLayout root. getRoot uses the stored type to choose the cast for
 * the root.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ItemGroupChatContactBinding implements ViewBinding {

    // Which of the merged layouts this binding was created for
    public final int bindingType;
    public final ViewGroup rootView;
    public final View adminText;
    /**
     * userImage and userNameText are typed Object, so callers must cast them before use; inflate
     * stores an ImageView and a TextView in them.
     */
    public final Object userImage;
    public final Object userNameText;

    /**
     * The caller picks the type and must pass a root whose class matches it, or getRoot's cast
     * will throw.
     */
    public ItemGroupChatContactBinding(int i, View view, ViewGroup viewGroup, Object obj, Object obj2) {
        this.bindingType = i;
        this.rootView = viewGroup;
        this.userImage = obj;
        this.adminText = view;
        this.userNameText = obj2;
    }

    public static ItemGroupChatContactBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Passing the RecyclerView as parent gives the row proper layout parameters, while
        // attachToRoot false leaves adding the row to the RecyclerView.
        View inflate = layoutInflater.inflate(R.layout.item_group_chat_contact_list, (ViewGroup) recyclerView, false);

        int i = R.id.ivUserImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.tvGroupAdmin;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.tvUserName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    return new ItemGroupChatContactBinding(1, textView, (LinearLayout) inflate, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding

    public final View getRoot() {
        // Type 0 expects a RelativeLayout root; every other value expects a LinearLayout.
        switch (this.bindingType) {
            case 0:
                return (RelativeLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /** For adapters that hand in their parent as a plain ViewGroup (it is the RecyclerView). */
    public static ItemGroupChatContactBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // The cast selects the RecyclerView overload; without it, this call would resolve to
        // itself and recurse. A parent that is not a RecyclerView throws ClassCastException.
        return inflate(layoutInflater, (RecyclerView) parent);
    }
}
