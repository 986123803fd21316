/*
 * Binds flash_card_image_text_item_layout. Its LinearLayout root holds a WebView, a clickable
 * ConstraintLayout, a logo, a CardView, completion controls, a loader and five option rows A to E,
 * each a LinearLayout with its TextView. bind searches all twenty ids one after another and either
 * builds the binding from the views found or throws NullPointerException naming the first id it
 * could not find. inflate always returns a binding built by bind, while the public constructor
 * stores what it is given without checking.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FlashCardImageTextItemLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final WebView wvTextImageData;

  public final ConstraintLayout clCardWebViewClick;

  public final ImageView ivFlashLogo;

  public final CardView cardView;

  /**
   * laFlashCard, unlockFlashCardTv and RLloader are typed as plain View, so bind accepts any kind
   * of view for those ids and callers get only View methods.
   */
  public final View laFlashCard;

  public final TextView tvKeep;

  public final TextView tvCompleted;

  public final LinearLayout llLastPageBtn;

  public final View unlockFlashCardTv;

  /**
   * Options come in pairs from A to E: a row layout and the TextView inside it. bind looks up each
   * row just before its label.
   */
  public final LinearLayout llOptionALayout;

  public final TextView tvOptionA;

  public final LinearLayout llOptionBLayout;

  public final TextView tvOptionB;

  public final LinearLayout llOptionCLayout;

  public final TextView tvOptionC;

  public final LinearLayout llOptionDLayout;

  public final TextView tvOptionD;

  public final LinearLayout llOptionELayout;

  public final TextView tvOptionE;

  public final View RLloader;

  /**
   * A caller may pass null for any view here, unlike bind, which hands over only views it actually
   * found.
   */
  public FlashCardImageTextItemLayoutBinding(LinearLayout rootView, WebView wvTextImageData, ConstraintLayout clCardWebViewClick, ImageView ivFlashLogo, CardView cardView, View laFlashCard, TextView tvKeep, TextView tvCompleted, LinearLayout llLastPageBtn, View unlockFlashCardTv, LinearLayout llOptionALayout, TextView tvOptionA, LinearLayout llOptionBLayout, TextView tvOptionB, LinearLayout llOptionCLayout, TextView tvOptionC, LinearLayout llOptionDLayout, TextView tvOptionD, LinearLayout llOptionELayout, TextView tvOptionE, View RLloader) {
    this.rootView = rootView;
    this.wvTextImageData = wvTextImageData;
    this.clCardWebViewClick = clCardWebViewClick;
    this.ivFlashLogo = ivFlashLogo;
    this.cardView = cardView;
    this.laFlashCard = laFlashCard;
    this.tvKeep = tvKeep;
    this.tvCompleted = tvCompleted;
    this.llLastPageBtn = llLastPageBtn;
    this.unlockFlashCardTv = unlockFlashCardTv;
    this.llOptionALayout = llOptionALayout;
    this.tvOptionA = tvOptionA;
    this.llOptionBLayout = llOptionBLayout;
    this.tvOptionB = tvOptionB;
    this.llOptionCLayout = llOptionCLayout;
    this.tvOptionC = tvOptionC;
    this.llOptionDLayout = llOptionDLayout;
    this.tvOptionD = tvOptionD;
    this.llOptionELayout = llOptionELayout;
    this.tvOptionE = tvOptionE;
    this.RLloader = RLloader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FlashCardImageTextItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added below when asked, so bind always gets the
    // item root. parent supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.flash_card_image_text_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlashCardImageTextItemLayoutBinding bind(View rootView) {
    int id;
    // Each step sets id first, then breaks out of the labelled block on a null result, so leaving
    // the block means a lookup failed and id still holds that id. For example, if tvOptionC is
    // missing, rows A and B pass, llOptionCLayout passes, and the message names tvOptionC; the D,
    // E and loader ids are never searched.
    missingId: {
      id = R.id.wvTextImageData;
      WebView wvTextImageData = ViewBindings.findChildViewById(rootView, id);
      if (wvTextImageData == null) {
        break missingId;
      }

      id = R.id.clCardWebViewClick;
      ConstraintLayout clCardWebViewClick = ViewBindings.findChildViewById(rootView, id);
      if (clCardWebViewClick == null) {
        break missingId;
      }

      id = R.id.ivFlashLogo;
      ImageView ivFlashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLogo == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.laFlashCard;
      View laFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (laFlashCard == null) {
        break missingId;
      }

      id = R.id.tvKeep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.llLastPageBtn;
      LinearLayout llLastPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLastPageBtn == null) {
        break missingId;
      }

      id = R.id.unlockFlashCardTv;
      View unlockFlashCardTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockFlashCardTv == null) {
        break missingId;
      }

      id = R.id.llOptionALayout;
      LinearLayout llOptionALayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionALayout == null) {
        break missingId;
      }

      id = R.id.tvOptionA;
      TextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.llOptionBLayout;
      LinearLayout llOptionBLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionBLayout == null) {
        break missingId;
      }

      id = R.id.tvOptionB;
      TextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.llOptionCLayout;
      LinearLayout llOptionCLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionCLayout == null) {
        break missingId;
      }

      id = R.id.tvOptionC;
      TextView tvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.llOptionDLayout;
      LinearLayout llOptionDLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionDLayout == null) {
        break missingId;
      }

      id = R.id.tvOptionD;
      TextView tvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = R.id.llOptionELayout;
      LinearLayout llOptionELayout = ViewBindings.findChildViewById(rootView, id);
      if (llOptionELayout == null) {
        break missingId;
      }

      id = R.id.tvOptionE;
      TextView tvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionE == null) {
        break missingId;
      }

      // RLloader is looked up last, so it is reported missing only when all nineteen earlier ids
      // were found.
      id = R.id.RLloader;
      View RLloader = ViewBindings.findChildViewById(rootView, id);
      if (RLloader == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other root throws
      // ClassCastException here, after all the lookups have passed.
      return new FlashCardImageTextItemLayoutBinding((LinearLayout) rootView, wvTextImageData, clCardWebViewClick, ivFlashLogo, cardView, laFlashCard, tvKeep, tvCompleted, llLastPageBtn, unlockFlashCardTv, llOptionALayout, tvOptionA, llOptionBLayout, tvOptionB, llOptionCLayout, tvOptionC, llOptionDLayout, tvOptionD, llOptionELayout, tvOptionE, RLloader);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
