/*
 * Binds the forum question screen's layout: back button, question field, question and suggestion
 * lists, submit and ask texts, filter and category rows, a shimmer placeholder, a small progress
 * bar and an overlay. inflate passes an unattached root to bind, which looks up fifteen ids in a
 * fixed order and throws a NullPointerException naming the first missing one. The constructor
 * stores the ask text twice, as tvAsk and askQuestionButton. Both names therefore reach one view,
 * and a change through either shows on the other.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.valmerix.R;

public final class ActivityForum1Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivBackButton;

  public final EditText etQuestion;

  public final RecyclerView rvQuestions;

  public final RecyclerView rvSuggestions;

  public final TextView tvSubmit;

  /**
   * Plain View, found under the id trans_overlay, whose spelling differs from this field's.
   */
  public final View transOverlay;

  public final TextView tvSubmitAi;

  public final TextView tvAsk;
  /** The ask button (tvAsk) under the name the question list's extra card clicks. */
  public final TextView askQuestionButton;

  public final TextView tvFilter;

  public final TextView tvQuotes;

  /**
   * Shimmer placeholder from the Facebook shimmer library; its id must hold a ShimmerFrameLayout,
   * or the lookup's cast fails.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final ProgressBar progressbarsmallnew;

  public final LinearLayout llFilter;

  /**
   * A child view found by id among rootView's children, so it is a separate view from rootView,
   * which bind takes as given rather than looking up.
   */
  public final View rootLayout;

  /** The category row that opens the category picker (ForumActivity2). */
  public final TextView tvCategory;

  /**
   * Takes fifteen views after the root but fills sixteen fields, because tvAsk is stored in two of
   * them.
   */
  public ActivityForum1Binding(LinearLayout rootView, ImageView ivBackButton, EditText etQuestion, RecyclerView rvQuestions, RecyclerView rvSuggestions, TextView tvSubmit, View transOverlay, TextView tvSubmitAi, TextView tvAsk, TextView tvFilter, TextView tvQuotes, ShimmerFrameLayout shimmerLayout, ProgressBar progressbarsmallnew, LinearLayout llFilter, View rootLayout, TextView tvCategory) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.etQuestion = etQuestion;
    this.rvQuestions = rvQuestions;
    this.rvSuggestions = rvSuggestions;
    this.tvSubmit = tvSubmit;
    this.transOverlay = transOverlay;
    this.tvSubmitAi = tvSubmitAi;
    this.tvAsk = tvAsk;
    // Same reference as tvAsk, so setting text or a listener through either name affects the one
    // TextView.
    this.askQuestionButton = tvAsk;
    this.tvFilter = tvFilter;
    this.tvQuotes = tvQuotes;
    this.shimmerLayout = shimmerLayout;
    this.progressbarsmallnew = progressbarsmallnew;
    this.llFilter = llFilter;
    this.rootLayout = rootLayout;
    this.tvCategory = tvCategory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityForum1Binding inflate(LayoutInflater inflater) {
    // Null parent: the root stays detached and gets no layout params from a parent.
    return bind(inflater.inflate(R.layout.activity_forum1, null, false));
  }

  public static ActivityForum1Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The resource id uses an underscore name, unlike the other camel-case ids here; the XML id
      // and this reference must be renamed together.
      id = R.id.trans_overlay;
      View transOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transOverlay == null) {
        break missingId;
      }

      id = R.id.tvSubmitAi;
      TextView tvSubmitAi = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAi == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Looked up last, so a layout lacking only the category row still runs every earlier lookup
      // before throwing.
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // All fifteen lookups have passed; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityForum1Binding((LinearLayout) rootView, ivBackButton, etQuestion, rvQuestions, rvSuggestions, tvSubmit, transOverlay, tvSubmitAi, tvAsk, tvFilter, tvQuotes, shimmerLayout, progressbarsmallnew, llFilter, rootLayout, tvCategory);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
