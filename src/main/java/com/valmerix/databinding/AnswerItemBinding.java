/*
 * Collects the child views of the answer_item layout into public final fields so callers reach
 * each widget without their own lookups. inflate creates the layout and passes it to bind. bind
 * looks up each id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. The class sets no text or listeners; it only holds references, and getRoot
 * returns the LinearLayout the lookups started from.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class AnswerItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llAllShare;

  public final LinearLayout llButtonLayout;

  public final TextView tvMainUserName;

  public final ImageView ivMainUserImage;

  public final WebView wvQuestion;

  public final TextView tvQuestion;

  public final View answerSeparator;

  public final TextView tvAnswer;

  public final LinearLayout llAnswerUserLayout;

  public final TextView tvSeeMore2;

  public final ImageView ivUserImage;

  public final TextView tvUserName;

  public final TextView tvPostDate;

  public final WebView wvAnswer;

  public final TextView tvAnswerCount;

  public final LinearLayout llGroupChat;

  public final TextView tvSeeMore;

  public final View mCardView;

  public final View expandableText;

  public final TextView secondaryText;

  public final TextView secondaryViewMore;

  public final View showMore;

  public final TextView text;

  public final TextView viewMore;

  /**
   * Arguments are matched by position, and many share the type View or TextView, so swapping two
   * still compiles but binds the wrong widget; bind passes them in the same order as the fields.
   */
  public AnswerItemBinding(LinearLayout rootView, LinearLayout llAllShare, LinearLayout llButtonLayout, TextView tvMainUserName, ImageView ivMainUserImage, WebView wvQuestion, TextView tvQuestion, View answerSeparator, TextView tvAnswer, LinearLayout llAnswerUserLayout, TextView tvSeeMore2, ImageView ivUserImage, TextView tvUserName, TextView tvPostDate, WebView wvAnswer, TextView tvAnswerCount, LinearLayout llGroupChat, TextView tvSeeMore, View mCardView, View expandableText, View secondaryText, View secondaryViewMore, View showMore, TextView text, View viewMore) {
    this.rootView = rootView;
    this.llAllShare = llAllShare;
    this.llButtonLayout = llButtonLayout;
    this.tvMainUserName = tvMainUserName;
    this.ivMainUserImage = ivMainUserImage;
    this.wvQuestion = wvQuestion;
    this.tvQuestion = tvQuestion;
    this.answerSeparator = answerSeparator;
    this.tvAnswer = tvAnswer;
    this.llAnswerUserLayout = llAnswerUserLayout;
    this.tvSeeMore2 = tvSeeMore2;
    this.ivUserImage = ivUserImage;
    this.tvUserName = tvUserName;
    this.tvPostDate = tvPostDate;
    this.wvAnswer = wvAnswer;
    this.tvAnswerCount = tvAnswerCount;
    this.llGroupChat = llGroupChat;
    this.tvSeeMore = tvSeeMore;
    this.mCardView = mCardView;
    this.expandableText = expandableText;
    // This parameter and secondaryViewMore and viewMore arrive typed as View and are cast here, so
    // a view of another type under one of these ids throws ClassCastException while the holder is
    // built.
    this.secondaryText = (TextView) secondaryText;
    this.secondaryViewMore = (TextView) secondaryViewMore;
    this.showMore = showMore;
    this.text = text;
    this.viewMore = (TextView) viewMore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated without attaching, so the parent only supplies layout params, and the
   * new view is returned rather than the parent. It is then added by hand when attachToParent is
   * true, which needs a non-null parent, or addView throws NullPointerException.
   */
  public static AnswerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so when a lookup fails and breaks out of the
   * labelled block, id still holds that failed id for the error message. With several ids missing,
   * only the first in this order is reported.
   */
  public static AnswerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llAllShare;
      // findChildViewById takes its type from the variable it is assigned to, so a view of the
      // wrong type under a TextView, ImageView or WebView id throws ClassCastException here
      // instead of leading to the missing-id error.
      LinearLayout llAllShare = ViewBindings.findChildViewById(rootView, id);
      if (llAllShare == null) {
        break missingId;
      }

      id = R.id.llButtonLayout;
      LinearLayout llButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvMainUserName;
      TextView tvMainUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUserName == null) {
        break missingId;
      }

      id = R.id.ivMainUserImage;
      ImageView ivMainUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainUserImage == null) {
        break missingId;
      }

      id = R.id.wvQuestion;
      WebView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.answerSeparator;
      View answerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (answerSeparator == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.llAnswerUserLayout;
      LinearLayout llAnswerUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerUserLayout == null) {
        break missingId;
      }

      id = R.id.tvSeeMore2;
      TextView tvSeeMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore2 == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvPostDate;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.wvAnswer;
      WebView wvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerCount;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.llGroupChat;
      LinearLayout llGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (llGroupChat == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.mCardView;
      View mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.expandableText;
      View expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      View secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.secondaryViewMore;
      View secondaryViewMore = ViewBindings.findChildViewById(rootView, id);
      if (secondaryViewMore == null) {
        break missingId;
      }

      id = R.id.showMore;
      View showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewMore;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind also fails when handed a root of another
      // type.
      return new AnswerItemBinding((LinearLayout) rootView, llAllShare, llButtonLayout, tvMainUserName, ivMainUserImage, wvQuestion, tvQuestion, answerSeparator, tvAnswer, llAnswerUserLayout, tvSeeMore2, ivUserImage, tvUserName, tvPostDate, wvAnswer, tvAnswerCount, llGroupChat, tvSeeMore, mCardView, expandableText, secondaryText, secondaryViewMore, showMore, text, viewMore);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the missing view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
