/*
 * Holds typed references to nineteen views under a LinearLayout root: two RoundedImageViews, two
 * LinearLayouts, a CardView, a RelativeLayout and thirteen TextViews. bind checks each id below
 * the given root in a fixed order and constructs the binding only when all nineteen are present.
 * Otherwise it throws, naming the first one missing. There is no inflate method, so the caller
 * passes a tree that is already inflated.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

import com.valmerix.R;

public final class ContentItemBinding2 implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the view it is given to LinearLayout to fill it.
   */
  public final LinearLayout rootView;

  /**
   * Both image fields are RoundedImageView, so their ids must sit on views of that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  public final RoundedImageView ivIconImage;

  public final RoundedImageView ivIconTestImage;

  public final LinearLayout llContentStats;

  public final LinearLayout llLiveStats;

  public final CardView mCardView;

  public final RelativeLayout rlVidIcon;

  public final TextView tvContentTitle;

  public final TextView tvContentType;

  public final TextView tvLive;

  public final TextView tvLiveDate;

  public final TextView tvLiveDateSubCourse;

  public final TextView tvLiveTime;

  public final TextView tvNumber;

  public final TextView tvQuestionCount;

  public final TextView tvTotalTime;

  public final TextView tvUnlock;

  public final TextView tvUnlockDynamic;

  public final TextView tvUnlockLive;

  public final TextView tvViewed;

  /**
   * Public and unchecked: every argument is stored as given, so a direct caller can pass null
   * where bind would have thrown.
   */
  public ContentItemBinding2(LinearLayout rootView, RoundedImageView ivIconImage, RoundedImageView ivIconTestImage, LinearLayout llContentStats, LinearLayout llLiveStats, CardView mCardView, RelativeLayout rlVidIcon, TextView tvContentTitle, TextView tvContentType, TextView tvLive, TextView tvLiveDate, TextView tvLiveDateSubCourse, TextView tvLiveTime, TextView tvNumber, TextView tvQuestionCount, TextView tvTotalTime, TextView tvUnlock, TextView tvUnlockDynamic, TextView tvUnlockLive, TextView tvViewed) {
    this.rootView = rootView;
    this.ivIconImage = ivIconImage;
    this.ivIconTestImage = ivIconTestImage;
    this.llContentStats = llContentStats;
    this.llLiveStats = llLiveStats;
    this.mCardView = mCardView;
    this.rlVidIcon = rlVidIcon;
    this.tvContentTitle = tvContentTitle;
    this.tvContentType = tvContentType;
    this.tvLive = tvLive;
    this.tvLiveDate = tvLiveDate;
    this.tvLiveDateSubCourse = tvLiveDateSubCourse;
    this.tvLiveTime = tvLiveTime;
    this.tvNumber = tvNumber;
    this.tvQuestionCount = tvQuestionCount;
    this.tvTotalTime = tvTotalTime;
    this.tvUnlock = tvUnlock;
    this.tvUnlockDynamic = tvUnlockDynamic;
    this.tvUnlockLive = tvUnlockLive;
    this.tvViewed = tvViewed;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only descendants of rootView, in field order, and stops at the first absent id. The
   * root's own type is checked last, by the cast when the binding is built.
   */
  public static ContentItemBinding2 bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that after a break it holds the view that was not
      // found. With tvLive and tvViewed both absent, tvLive is reported and the later searches
      // never run.
      id = R.id.ivIconImage;
      RoundedImageView ivIconImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIconImage == null) {
        break missingId;
      }

      id = R.id.ivIconTestImage;
      RoundedImageView ivIconTestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTestImage == null) {
        break missingId;
      }

      id = R.id.llContentStats;
      LinearLayout llContentStats = ViewBindings.findChildViewById(rootView, id);
      if (llContentStats == null) {
        break missingId;
      }

      id = R.id.llLiveStats;
      LinearLayout llLiveStats = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStats == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.rlVidIcon;
      RelativeLayout rlVidIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlVidIcon == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvLiveDate;
      TextView tvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDate == null) {
        break missingId;
      }

      id = R.id.tvLiveDateSubCourse;
      TextView tvLiveDateSubCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDateSubCourse == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tvUnlockDynamic;
      TextView tvUnlockDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDynamic == null) {
        break missingId;
      }

      id = R.id.tvUnlockLive;
      TextView tvUnlockLive = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockLive == null) {
        break missingId;
      }

      id = R.id.tvViewed;
      TextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches field order. Two
      // TextViews swapped here would compile but bind the wrong views.
      return new ContentItemBinding2((LinearLayout) rootView, ivIconImage, ivIconTestImage, llContentStats, llLiveStats, mCardView, rlVidIcon, tvContentTitle, tvContentType, tvLive, tvLiveDate, tvLiveDateSubCourse, tvLiveTime, tvNumber, tvQuestionCount, tvTotalTime, tvUnlock, tvUnlockDynamic, tvUnlockLive, tvViewed);
    }
    // getResourceName gives the resource name for the stored id, e.g. one ending in id/tvUnlock
    // when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
