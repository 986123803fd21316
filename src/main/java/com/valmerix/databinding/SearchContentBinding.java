/*
 * Binds the search content tab under a NestedScrollView root. bind finds twelve ids in a fixed
 * order and binds the no-results include as a NoInternetBinding. It passes the thirteen resulting
 * objects to the constructor. The constructor fills the first field set, then copies seven of
 * those references into a second set of names. Both sets therefore point at the same view objects,
 * and a change made through one name shows through the other. A missing id throws
 * NullPointerException naming it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binds search_content.xml, the search screen's content tab: the category label, the course list,
 * the doc/video filter with the sort menu, the loading shimmer, the content list and the
 * no-results block. The screen reads these under one set of names and its result observer under
 * another (tvSelectedFilter, rbDocs, rbVideos, typeFilterLayout, shimmerLayout, rvContents,
 * llNoResults, includeNoResults); both name the same views.
 */
public final class SearchContentBinding implements ViewBinding {
  public final NestedScrollView rootScrollView;
  public final TextView downloadText;
  /**
   * This holds the rvCourses list, not a progress indicator.
   */
  public final RecyclerView progressWheel;
  public final LinearLayout typeFilterLayout;
  public final RadioButton downloadsCard;
  public final RadioButton placeholderImage;
  public final LinearLayout sortLayout;
  public final TextView sortText;
  public final View animationView;
  public final TextView placeholderText;
  /**
   * This holds the rvContents list.
   */
  public final RecyclerView smallProgressWheel;
  public final LinearLayout okButton;
  public final NoInternetBinding retryCard;
  public final TextView tvSelectedFilter;
  public final RadioButton rbDocs;
  public final RadioButton rbVideos;
  public final View shimmerLayout;
  public final RecyclerView rvContents;
  public final LinearLayout llNoResults;
  public final NoInternetBinding includeNoResults;

  /**
   * The constructor does not check for null. bind supplies non-null views for every parameter.
   */
  public SearchContentBinding(NestedScrollView rootScrollView, TextView downloadText, RecyclerView progressWheel,
      LinearLayout typeFilterLayout, RadioButton downloadsCard, RadioButton placeholderImage,
      LinearLayout sortLayout, TextView sortText, View animationView, TextView placeholderText,
      RecyclerView smallProgressWheel, LinearLayout okButton, NoInternetBinding retryCard) {
    this.rootScrollView = rootScrollView;
    this.downloadText = downloadText;
    this.progressWheel = progressWheel;
    this.typeFilterLayout = typeFilterLayout;
    this.downloadsCard = downloadsCard;
    this.placeholderImage = placeholderImage;
    this.sortLayout = sortLayout;
    this.sortText = sortText;
    this.animationView = animationView;
    this.placeholderText = placeholderText;
    this.smallProgressWheel = smallProgressWheel;
    this.okButton = okButton;
    this.retryCard = retryCard;
    // Each alias takes the same reference as its partner. For example, rbVideos and
    // placeholderImage are both the R.id.rbVideo button.
    this.tvSelectedFilter = downloadText;
    this.rbDocs = downloadsCard;
    this.rbVideos = placeholderImage;
    this.shimmerLayout = animationView;
    this.rvContents = smallProgressWheel;
    this.llNoResults = okButton;
    this.includeNoResults = retryCard;
  }

  public static SearchContentBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent, so the caller must attach the root.
    return bind(inflater.inflate(R.layout.search_content, null, false));
  }

  /**
   * Lookup order is tvSelectedFilter, rvCourses, typeFilterLayout, rbDocs, rbVideo, sortLayout,
   * sortText, shimmerLayout, tvQuote, rvContents, llNoResults, includeNoResults. The first absent
   * id is reported.
   */
  public static SearchContentBinding bind(View rootView) {
    int id;
    missingId: {
      // The view with id tvSelectedFilter is stored as downloadText, and also as tvSelectedFilter
      // through the alias.
      id = R.id.tvSelectedFilter;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }
      id = R.id.rvCourses;
      RecyclerView progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }
      id = R.id.typeFilterLayout;
      LinearLayout typeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterLayout == null) {
        break missingId;
      }
      id = R.id.rbDocs;
      RadioButton downloadsCard = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCard == null) {
        break missingId;
      }
      // The id here is rbVideo, singular, while the aliased field is rbVideos.
      id = R.id.rbVideo;
      RadioButton placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }
      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      id = R.id.sortText;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }
      // This is kept as a plain View, so no type is required of the shimmer container.
      id = R.id.shimmerLayout;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      // The tvQuote text is kept as placeholderText. It has no alias.
      id = R.id.tvQuote;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }
      id = R.id.rvContents;
      RecyclerView smallProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressWheel == null) {
        break missingId;
      }
      id = R.id.llNoResults;
      LinearLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      id = R.id.includeNoResults;
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      // The include is wrapped only after all twelve direct lookups succeed, so those are reported
      // before anything that fails in NoInternetBinding.bind.
      NoInternetBinding retryCard = NoInternetBinding.bind(noResults);
      // The root must be a NestedScrollView, or the cast throws.
      return new SearchContentBinding((NestedScrollView) rootView, downloadText, progressWheel, typeFilterLayout,
          downloadsCard, placeholderImage, sortLayout, sortText, animationView, placeholderText,
          smallProgressWheel, okButton, retryCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public NestedScrollView getRoot() {
    return rootScrollView;
  }
}
