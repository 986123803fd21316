/*
 * Holds direct references to the views of a content toolbar so callers can reach them without
 * repeated ID lookups. The static bind method walks a fixed list of child IDs under a MotionLayout
 * root and stops at the first one that comes back null. When every ID is found, it hands the views
 * to the first constructor, which marks the binding as type 1. A second constructor fills the same
 * fields from a RelativeLayout-based set of widgets and marks type 0. getRoot reads that type to
 * decide which class to cast the stored root to.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ContentToolbarMotionBinding implements ViewBinding {

    // Which of the merged layouts this binding was created for
    public final int bindingType;
    /**
     * Typed as ViewGroup because it holds either a MotionLayout or a RelativeLayout, depending on
     * which constructor ran.
     */
    public final ViewGroup rootView;
    public final ImageView backButton;
    public final TextView contentTitleText;
    public final ImageView displaySettingButton;
    /**
     * downloadButton, docChapterText, fabAudioButton, menuButton, motionLayout, shareButton and
     * toolbar are plain View because the type 0 constructor stores a Button, CardView, EditText,
     * RadioGroup or RelativeLayout in them. Callers must check the real class before casting.
     */
    public final View downloadButton;
    public final View docChapterText;
    public final View fabAudioButton;
    public final View menuButton;
    public final View motionLayout;
    /**
     * Null whenever the type 0 constructor built this binding, since its CheckBox argument can
     * never be an ImageView.
     */
    public final ImageView saveButton;
    public final View shareButton;
    public final View toolbar;

    /**
     * Builds the type 1 variant. bind passes the same MotionLayout both as the root and as the
     * motionLayout argument.
     */
    public ContentToolbarMotionBinding(MotionLayout motionLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, MotionLayout motionLayout2, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.bindingType = 1;
        this.rootView = motionLayout;
        this.backButton = imageView;
        this.displaySettingButton = imageView2;
        this.fabAudioButton = imageView3;
        this.downloadButton = imageView4;
        // The instanceof test keeps the ImageView when one is given. A null imageView5 leaves
        // saveButton null, because instanceof is false for null.
        this.saveButton = (View) imageView5 instanceof ImageView ? (ImageView) (View) imageView5 : null;
        this.shareButton = imageView6;
        this.menuButton = imageView7;
        this.motionLayout = motionLayout2;
        this.toolbar = constraintLayout;
        this.contentTitleText = textView;
        this.docChapterText = textView2;
    }

    /**
     * Builds the type 0 variant around a RelativeLayout root. Each argument goes to the field in
     * the matching position, whatever its widget class.
     */
    public ContentToolbarMotionBinding(RelativeLayout relativeLayout, Button button, CheckBox checkBox, CardView cardView, EditText editText, EditText editText2, EditText editText3, ImageView imageView, ImageView imageView2, RadioGroup radioGroup, RelativeLayout relativeLayout2, TextView textView) {
        this.bindingType = 0;
        this.rootView = relativeLayout;
        this.downloadButton = button;
        // CheckBox descends from TextView, not ImageView, so this test is always false and
        // saveButton is null for this variant.
        this.saveButton = (View) checkBox instanceof ImageView ? (ImageView) (View) checkBox : null;
        this.shareButton = cardView;
        this.menuButton = editText;
        this.motionLayout = editText2;
        this.toolbar = editText3;
        this.backButton = imageView;
        this.displaySettingButton = imageView2;
        this.docChapterText = radioGroup;
        this.fabAudioButton = relativeLayout2;
        this.contentTitleText = textView;
    }

    /**
     * Looks up each required child in a fixed order and returns a type 1 binding only when all of
     * them exist. i always holds the ID being tried, so the throw at the end can name the one that
     * failed.
     */
    public static ContentToolbarMotionBinding bind(View view) {

        int i = R.id.back_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.displaySetting;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.fabAudio;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.ivDownload;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.ivSave;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = R.id.ivShare;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView6 != null) {
                                i = R.id.menu;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView7 != null) {
                                    // The root itself is cast here, after the first seven lookups
                                    // pass. A root that is not a MotionLayout throws
                                    // ClassCastException. The same object later fills both
                                    // rootView and motionLayout.
                                    MotionLayout motionLayout = (MotionLayout) view;
                                    i = R.id.toolbar;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        // topbar must exist, but it is only checked and never
                                        // stored.
                                        i = R.id.topbar;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                            i = R.id.tvContentTitle;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                i = R.id.tvDocChapter;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView2 != null) {
                                                    return new ContentToolbarMotionBinding(motionLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, motionLayout, constraintLayout, textView, textView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if ivShare is absent, i still holds
        // R.id.ivShare and the message ends with its resource name in package:id/ivShare form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding

    public final View getRoot() {
        // Type 0 roots are RelativeLayouts and all other types are MotionLayouts. Each
        // constructor's parameter type guarantees that the cast matches the stored root.
        switch (this.bindingType) {
            case 0:
                return (RelativeLayout) this.rootView;
            default:
                return (MotionLayout) this.rootView;
        }
    }
}
