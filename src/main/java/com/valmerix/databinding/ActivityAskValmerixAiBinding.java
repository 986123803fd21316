/*
 * Binds the activity_ask_valmerix_ai layout: a root LinearLayout plus twenty child views, among
 * them two WebViews, several plain Views and the text and image views. inflate builds the tree
 * with no parent and passes it to bind. bind looks up each child in field order and returns a
 * binding only when all twenty are present; otherwise it throws a NullPointerException naming the
 * first id it couldn't find. Unlike the annotated binding above, the fields and constructor here
 * are public and carry no nullness annotations.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityAskValmerixAiBinding implements ViewBinding {
  /**
   * The same view that getRoot returns, and also readable directly because the field is public.
   */
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever view class the layout uses for these ids is accepted
   * without a cast check.
   */
  public final View answerLayout;

  public final View loadingLayout;

  public final View loadingIndicator;

  public final TextView tvAnswer;

  public final WebView webViewAnswer;

  public final View answerActionsLayout;

  public final View noRelevantAnswerLayout;

  public final TextView tvQuesText;

  /**
   * Typed as WebView, so the layout's view with this id has to be a WebView.
   */
  public final WebView tvAnsText;

  public final TextView tvAnswerText;

  public final TextView tvLoaderText;

  public final ImageView ivUserImage;

  public final ImageView ivBackButton;

  public final TextView tvAskQues;

  public final TextView tvShareAi;

  public final View exploreCourse;

  public final View viewDoc;

  public final View attemptTest;

  public final ImageView ivCopy;

  /**
   * Public and unchecked: a caller can build a binding from views it already holds, and nulls
   * passed here are stored as they are.
   */
  public ActivityAskValmerixAiBinding(LinearLayout rootView, View answerLayout, View loadingLayout, View loadingIndicator, TextView tvAnswer, WebView webViewAnswer, View answerActionsLayout, View noRelevantAnswerLayout, TextView tvQuesText, WebView tvAnsText, TextView tvAnswerText, TextView tvLoaderText, ImageView ivUserImage, ImageView ivBackButton, TextView tvAskQues, TextView tvShareAi, View exploreCourse, View viewDoc, View attemptTest, ImageView ivCopy) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.loadingLayout = loadingLayout;
    this.loadingIndicator = loadingIndicator;
    this.tvAnswer = tvAnswer;
    this.webViewAnswer = webViewAnswer;
    this.answerActionsLayout = answerActionsLayout;
    this.noRelevantAnswerLayout = noRelevantAnswerLayout;
    this.tvQuesText = tvQuesText;
    this.tvAnsText = tvAnsText;
    this.tvAnswerText = tvAnswerText;
    this.tvLoaderText = tvLoaderText;
    this.ivUserImage = ivUserImage;
    this.ivBackButton = ivBackButton;
    this.tvAskQues = tvAskQues;
    this.tvShareAi = tvShareAi;
    this.exploreCourse = exploreCourse;
    this.viewDoc = viewDoc;
    this.attemptTest = attemptTest;
    this.ivCopy = ivCopy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAskValmerixAiBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root has no parent layout params until it is attached
    // somewhere.
    return bind(inflater.inflate(R.layout.activity_ask_valmerix_ai, null, false));
  }

  public static ActivityAskValmerixAiBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that failed.
    missingId: {
      id = R.id.answerLayout;
      // findChildViewById searches below the root, not the root itself, so the root's own id never
      // satisfies a lookup.
      View answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.webViewAnswer;
      // The result is cast to WebView at this assignment, so a view of another class under this id
      // throws ClassCastException rather than reaching the missing-id path.
      WebView webViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (webViewAnswer == null) {
        break missingId;
      }

      id = R.id.answerActionsLayout;
      View answerActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerActionsLayout == null) {
        break missingId;
      }

      id = R.id.noRelevantAnswerLayout;
      View noRelevantAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRelevantAnswerLayout == null) {
        break missingId;
      }

      id = R.id.tvQuesText;
      TextView tvQuesText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesText == null) {
        break missingId;
      }

      id = R.id.tvAnsText;
      // Same cast rule as webViewAnswer: despite its prefix, the view under tvAnsText must be a
      // WebView.
      WebView tvAnsText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsText == null) {
        break missingId;
      }

      id = R.id.tvAnswerText;
      TextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tvLoaderText;
      TextView tvLoaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaderText == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.tvAskQues;
      TextView tvAskQues = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQues == null) {
        break missingId;
      }

      id = R.id.tvShareAi;
      TextView tvShareAi = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAi == null) {
        break missingId;
      }

      id = R.id.exploreCourse;
      View exploreCourse = ViewBindings.findChildViewById(rootView, id);
      if (exploreCourse == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      View viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      id = R.id.attemptTest;
      View attemptTest = ViewBindings.findChildViewById(rootView, id);
      if (attemptTest == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      // The last lookup. Only when it succeeds does control reach the constructor call with all
      // twenty views.
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // Arguments follow the field order, and the root has to be a LinearLayout or this cast
      // throws.
      return new ActivityAskValmerixAiBinding((LinearLayout) rootView, answerLayout, loadingLayout, loadingIndicator, tvAnswer, webViewAnswer, answerActionsLayout, noRelevantAnswerLayout, tvQuesText, tvAnsText, tvAnswerText, tvLoaderText, ivUserImage, ivBackButton, tvAskQues, tvShareAi, exploreCourse, viewDoc, attemptTest, ivCopy);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
