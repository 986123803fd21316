/*
 * Holds the views of a content search result row: a RelativeLayout root, a card, images, a rating
 * block, and document, test and video rows with their labels and counts. There is no inflate or
 * bind step. The caller supplies every view to the public constructor, which only stores them, so
 * the binding is only as complete as the arguments passed.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContentSearchBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView imageViewContent;

  public final ImageView imageViewRate;

  public final RoundedImageView ivIconImage;

  public final LinearLayout llCourseStats;

  public final LinearLayout llDocuments;

  public final LinearLayout llTests;

  public final LinearLayout llVideos;

  public final CardView mCardView;

  public final LinearLayout rlRatingCommentLayout;

  public final RelativeLayout rlVidIcon;

  public final TextView tvContentRating;

  public final TextView tvContentTitle;

  public final TextView tvContentViews;

  public final TextView tvDocumentCount;

  public final TextView tvLabelDocuments;

  public final TextView tvLabelTests;

  public final TextView tvLabelVideos;

  public final TextView tvTestCount;

  public final TextView tvUnlock;

  public final TextView tvVideoCount;

  /**
   * Takes twenty-one views by position. Many neighbours share a type, such as the TextView counts
   * and labels, so a swapped pair still compiles and shows up only as the wrong text on screen.
   */
  public ItemContentSearchBinding(RelativeLayout rootView, ImageView imageViewContent, ImageView imageViewRate, RoundedImageView ivIconImage, LinearLayout llCourseStats, LinearLayout llDocuments, LinearLayout llTests, LinearLayout llVideos, CardView mCardView, LinearLayout rlRatingCommentLayout, RelativeLayout rlVidIcon, TextView tvContentRating, TextView tvContentTitle, TextView tvContentViews, TextView tvDocumentCount, TextView tvLabelDocuments, TextView tvLabelTests, TextView tvLabelVideos, TextView tvTestCount, TextView tvUnlock, TextView tvVideoCount) {
    this.rootView = rootView;
    this.imageViewContent = imageViewContent;
    this.imageViewRate = imageViewRate;
    this.ivIconImage = ivIconImage;
    this.llCourseStats = llCourseStats;
    this.llDocuments = llDocuments;
    this.llTests = llTests;
    this.llVideos = llVideos;
    this.mCardView = mCardView;
    this.rlRatingCommentLayout = rlRatingCommentLayout;
    this.rlVidIcon = rlVidIcon;
    this.tvContentRating = tvContentRating;
    this.tvContentTitle = tvContentTitle;
    this.tvContentViews = tvContentViews;
    this.tvDocumentCount = tvDocumentCount;
    this.tvLabelDocuments = tvLabelDocuments;
    this.tvLabelTests = tvLabelTests;
    this.tvLabelVideos = tvLabelVideos;
    this.tvTestCount = tvTestCount;
    this.tvUnlock = tvUnlock;
    this.tvVideoCount = tvVideoCount;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, returning the root exactly as
   * it was passed to the constructor.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
