/*
 * Binds the how-gifting-works layout. inflate creates the view tree and optionally adds it to a
 * parent. It then requires sixteen child ids to be present before handing the RelativeLayout root,
 * four image views and one text view to the constructor. A missing id ends the lookup and raises a
 * NullPointerException carrying that id's resource name, and getRoot returns the stored root.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each field is assigned once in the constructor and is final.
 */
public final class GiftingWorksBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView actIv;

  /**
   * Holds the view found under crossGiftExpilainIv, because inflate passes that view into this
   * slot.
   */
  @NonNull
  public final ImageView crossGiftIv;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView tvOkay;

  public GiftingWorksBinding(@NonNull RelativeLayout root, @NonNull ImageView actIv,
      @NonNull ImageView crossGiftIv, @NonNull ImageView imageView18, @NonNull ImageView shareIv,
      @NonNull TextView tvOkay) {
    this.root = root;
    this.actIv = actIv;
    this.crossGiftIv = crossGiftIv;
    this.imageView18 = imageView18;
    this.shareIv = shareIv;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * parent is used only when attachToParent is true. A null parent with true fails at addView with
   * a NullPointerException.
   */
  @NonNull
  public static GiftingWorksBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand, so the method returns the
    // binding for the inflated root rather than the parent. A non-null parent still lets the
    // inflater create layout params for the root.
    View rootView = inflater.inflate(R.layout.layout_how_gifting_works, parent, false);
    // The view is added before the id checks run, so if a check throws, the view has already been
    // added to the parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id keeps the last id looked up, so that after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.actIv;
      ImageView actIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      // These containers and text views must exist for inflate to succeed. Each must also be of
      // the class it is cast to.
      ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.crossGiftExpilainIv;
      ImageView crossGiftExpilainIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossGiftExpilainIv == null) {
        break missingId;
      }

      id = R.id.enterCodeTV;
      // Cast to MaterialTextView, so a plain TextView under this id would throw
      // ClassCastException.
      MaterialTextView enterCodeTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTV == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.mainl;
      LinearLayout mainl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainl == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shareLinkTV;
      MaterialTextView shareLinkTV = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareLinkTV == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      MaterialTextView textView14 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView9;
      MaterialTextView textView9 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. crossGiftExpilainIv fills the crossGiftIv slot.
      return new GiftingWorksBinding((RelativeLayout) rootView, actIv, crossGiftExpilainIv,
          imageView18, shareIv, tvOkay);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
