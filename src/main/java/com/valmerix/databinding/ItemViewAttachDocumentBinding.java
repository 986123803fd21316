/*
 * Holds direct references to the views of a document or video attachment item, so callers can set
 * its images, title, uploader, view count and rating texts without repeated lookups. There is no
 * bind or inflate method here, so whoever constructs it must already have found every view and
 * pass each one in.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewAttachDocumentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RoundedImageView ivIconImage;

  public final RoundedImageView ivVideoPreview;

  public final CardView mCardView;

  public final RelativeLayout rlVideoPreview;

  public final TextView tvContentRating;

  public final TextView tvContentViews;

  public final TextView tvTitle;

  public final TextView tvUploadedBy;

  public ItemViewAttachDocumentBinding(LinearLayout rootView, RoundedImageView ivIconImage, RoundedImageView ivVideoPreview, CardView mCardView, RelativeLayout rlVideoPreview, TextView tvContentRating, TextView tvContentViews, TextView tvTitle, TextView tvUploadedBy) {
    this.rootView = rootView;
    this.ivIconImage = ivIconImage;
    this.ivVideoPreview = ivVideoPreview;
    this.mCardView = mCardView;
    this.rlVideoPreview = rlVideoPreview;
    this.tvContentRating = tvContentRating;
    this.tvContentViews = tvContentViews;
    this.tvTitle = tvTitle;
    this.tvUploadedBy = tvUploadedBy;
  }

  /**
   * Returns the LinearLayout passed in as rootView, which is the view a caller adds to a parent or
   * hands to a list holder.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
