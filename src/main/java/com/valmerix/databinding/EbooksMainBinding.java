/*
 * Binding for the ebooks main screen built in one of two shapes chosen by constructor: a
 * ConstraintLayout root with an ImageView, or a RelativeLayout root with a no-data include.
 * variantId records which form the caller built, and the fields belonging to the other form are
 * null.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class EbooksMainBinding implements ViewBinding {
  public final View rootView;

  public final ImageView ivScolar;

  public final NoDataLayoutBinding nodataView;

  public final Object includedBinding;

  public final int variantId;

  public EbooksMainBinding(int variantId, ConstraintLayout rootView, ImageView ivScolar) {
    this.variantId = variantId;
    this.rootView = rootView;
    this.ivScolar = ivScolar;
    this.nodataView = null;
    this.includedBinding = rootView.findViewById(R.id.includedBinding);
  }

  public EbooksMainBinding(int variantId, RelativeLayout rootView, NoDataLayoutBinding nodataView) {
    this.variantId = variantId;
    this.rootView = rootView;
    this.nodataView = nodataView;
    this.ivScolar = null;
    // In this form includedBinding is the same object as nodataView.
    this.includedBinding = nodataView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
