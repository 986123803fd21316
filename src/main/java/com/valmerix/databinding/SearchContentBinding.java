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
 * Binds search_content.xml, the search screen's content tab: the category label, the doc/video
 * filter buttons, the course and content lists, the loading shimmer and the no-internet block.
 * Field names are the ones the screen reads.
 */
public final class SearchContentBinding implements ViewBinding {
  public final NestedScrollView rootScrollView;
  public final LinearLayout okButton;
  public final TextView downloadText;
  public final LinearLayout sortLayout;
  public final TextView sortText;
  public final RadioButton downloadsCard;
  public final RadioButton placeholderImage;
  public final View animationView;
  public final TextView placeholderText;
  public final RecyclerView progressWheel;
  public final RecyclerView smallProgressWheel;
  public final NoInternetBinding retryCard;

  public SearchContentBinding(NestedScrollView rootScrollView, LinearLayout okButton, TextView downloadText,
      LinearLayout sortLayout, TextView sortText, RadioButton downloadsCard, RadioButton placeholderImage,
      View animationView, TextView placeholderText, RecyclerView progressWheel,
      RecyclerView smallProgressWheel, NoInternetBinding retryCard) {
    this.rootScrollView = rootScrollView;
    this.okButton = okButton;
    this.downloadText = downloadText;
    this.sortLayout = sortLayout;
    this.sortText = sortText;
    this.downloadsCard = downloadsCard;
    this.placeholderImage = placeholderImage;
    this.animationView = animationView;
    this.placeholderText = placeholderText;
    this.progressWheel = progressWheel;
    this.smallProgressWheel = smallProgressWheel;
    this.retryCard = retryCard;
  }

  public static SearchContentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.search_content, null, false));
  }

  public static SearchContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llCourses;
      LinearLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      id = R.id.tvCategoryName;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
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
      id = R.id.rbDocs;
      RadioButton downloadsCard = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCard == null) {
        break missingId;
      }
      id = R.id.rbVideo;
      RadioButton placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }
      id = R.id.shimmerContent;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.tvQuote;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }
      id = R.id.rvCourses;
      RecyclerView progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }
      id = R.id.rvContents;
      RecyclerView smallProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressWheel == null) {
        break missingId;
      }
      id = R.id.noInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      NoInternetBinding retryCard = NoInternetBinding.bind(noInternet);
      return new SearchContentBinding((NestedScrollView) rootView, okButton, downloadText, sortLayout,
          sortText, downloadsCard, placeholderImage, animationView, placeholderText, progressWheel,
          smallProgressWheel, retryCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public NestedScrollView getRoot() {
    return rootScrollView;
  }
}
