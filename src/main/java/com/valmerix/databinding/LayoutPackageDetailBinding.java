/*
 * Holds references for one of two different view trees, chosen by which constructor is used. One
 * is a CardView-rooted row with chapter texts and an int variantId; the other is a
 * ConstraintLayout-rooted group of four radio buttons in a RadioGroup. The fields of the variant
 * not chosen are set to null, and variantId to 0, so callers must know which constructor built the
 * instance before touching a field. There is no bind or inflate, so callers look the views up
 * themselves.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutPackageDetailBinding implements ViewBinding {
  /**
   * Typed as View because it stores either a CardView or a ConstraintLayout, depending on the
   * constructor.
   */
  public final View rootView;

  public final CardView cardView;

  public final ImageView ivNext;

  public final TextView tvChapterName;

  public final TextView tvChapterNumber;

  public final TextView tvTestCount;

  public final RadioButton radio30Days;

  public final RadioButton radio7Days;

  public final RadioButton radioAllTime;

  public final RadioGroup radioGroup;

  public final RadioButton radioYesterday;

  public final int variantId;

  /**
   * rootView and cardView are separate parameters, so the same CardView may be passed for both;
   * every radio field stays null in this form.
   */
  public LayoutPackageDetailBinding(CardView rootView, CardView cardView, ImageView ivNext, TextView tvChapterName, TextView tvChapterNumber, TextView tvTestCount, int variantId) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivNext = ivNext;
    this.tvChapterName = tvChapterName;
    this.tvChapterNumber = tvChapterNumber;
    this.tvTestCount = tvTestCount;
    this.variantId = variantId;
    this.radio30Days = null;
    this.radio7Days = null;
    this.radioAllTime = null;
    this.radioGroup = null;
    this.radioYesterday = null;
  }

  /**
   * variantId is 0 in this form, so a 0 alone does not show which constructor made the instance if
   * the first form was also given 0.
   */
  public LayoutPackageDetailBinding(ConstraintLayout rootView, RadioButton radio30Days, RadioButton radio7Days, RadioButton radioAllTime, RadioGroup radioGroup, RadioButton radioYesterday) {
    this.rootView = rootView;
    this.radio30Days = radio30Days;
    this.radio7Days = radio7Days;
    this.radioAllTime = radioAllTime;
    this.radioGroup = radioGroup;
    this.radioYesterday = radioYesterday;
    this.cardView = null;
    this.ivNext = null;
    this.tvChapterName = null;
    this.tvChapterNumber = null;
    this.tvTestCount = null;
    this.variantId = 0;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
