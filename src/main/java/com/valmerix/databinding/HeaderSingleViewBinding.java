/*
 * Holds typed references to every required child of the header_single_view layout, from the
 * toolbar and tabs to the list, loaders and plan card. inflate builds the layout without a parent
 * and hands it to bind. bind looks up each id under the root in a fixed order and wraps the
 * toolbar and nodataView children in their own bindings. Only then does it call the constructor,
 * and any null lookup makes bind throw instead, naming that id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import com.valmerix.R;

public final class HeaderSingleViewBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the view it was given to LinearLayout, so
   * the layout root must be of that class.
   */
  public final LinearLayout rootView;

  /**
   * A nested binding built from the toolbar child by ToolbarBinding.bindToolbar, so the toolbar's
   * own children are reached through it.
   */
  public final ToolbarBinding toolbar;

  public final TextView subText;

  public final TextView tvAddExamTitle;

  public final ImageView ivAddExam;

  public final CardView cvAddExam;

  public final RecyclerView rvContent;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView tvChapterMenu;

  public final TabLayout tabs;

  public final TextView tvAll;

  public final TextView tvContinue;

  public final TextView tvFree;

  public final TextView tvAddExam;

  public final TextView totalQues;

  /**
   * progressBArr and progressBar are two separate ProgressBar children, each found by its own id,
   * and their names differ only slightly.
   */
  public final ProgressBar progressBArr;

  public final ProgressBar progressBar;

  public final View practiceIncorrect;

  public final ExploreCourseBinding nodataView;

  public final CardView planCard;

  public final TextView tvViewPlans;

  public final View shadowView;

  public final LinearLayout contentRecycler;

  public final View footerLoader;

  /**
   * Stores the given views as they are and checks none of them; only bind ensures they were found.
   */
  public HeaderSingleViewBinding(LinearLayout rootView, ToolbarBinding toolbar, TextView subText, TextView tvAddExamTitle, ImageView ivAddExam, CardView cvAddExam, RecyclerView rvContent, androidx.core.widget.NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout, TextView tvChapterMenu, TabLayout tabs, TextView tvAll, TextView tvContinue, TextView tvFree, TextView tvAddExam, TextView totalQues, ProgressBar progressBArr, ProgressBar progressBar, View practiceIncorrect, ExploreCourseBinding nodataView, CardView planCard, TextView tvViewPlans, View shadowView, LinearLayout contentRecycler, View footerLoader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.subText = subText;
    this.tvAddExamTitle = tvAddExamTitle;
    this.ivAddExam = ivAddExam;
    this.cvAddExam = cvAddExam;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.tvChapterMenu = tvChapterMenu;
    this.tabs = tabs;
    this.tvAll = tvAll;
    this.tvContinue = tvContinue;
    this.tvFree = tvFree;
    this.tvAddExam = tvAddExam;
    this.totalQues = totalQues;
    this.progressBArr = progressBArr;
    this.progressBar = progressBar;
    this.practiceIncorrect = practiceIncorrect;
    this.nodataView = nodataView;
    this.planCard = planCard;
    this.tvViewPlans = tvViewPlans;
    this.shadowView = shadowView;
    this.contentRecycler = contentRecycler;
    this.footerLoader = footerLoader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderSingleViewBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it stays
    // detached until the caller adds getRoot() somewhere.
    return bind(inflater.inflate(R.layout.header_single_view, null, false));
  }

  public static HeaderSingleViewBinding bind(View rootView) {
    // id keeps the id currently being searched. When a lookup fails and control breaks out of the
    // block, the message below names that id.
    int id;
    // Each failed lookup breaks to the end of this labelled block, so reaching the return inside
    // it means every child was found. Example: if tvChapterMenu is absent, the first eight lookups
    // succeed, id is R.id.tvChapterMenu at the break, and the exception names it.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is wrapped before the remaining lookups, so ToolbarBinding.bindToolbar runs
      // even if a later id is missing and bind then throws.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.tvAddExamTitle;
      TextView tvAddExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExamTitle == null) {
        break missingId;
      }

      id = R.id.ivAddExam;
      ImageView ivAddExam = ViewBindings.findChildViewById(rootView, id);
      if (ivAddExam == null) {
        break missingId;
      }

      id = R.id.cvAddExam;
      CardView cvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (cvAddExam == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvChapterMenu;
      TextView tvChapterMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterMenu == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvAddExam;
      TextView tvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExam == null) {
        break missingId;
      }

      id = R.id.totalQues;
      TextView totalQues = ViewBindings.findChildViewById(rootView, id);
      if (totalQues == null) {
        break missingId;
      }

      id = R.id.progressBArr;
      ProgressBar progressBArr = ViewBindings.findChildViewById(rootView, id);
      if (progressBArr == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.practiceIncorrect;
      View practiceIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (practiceIncorrect == null) {
        break missingId;
      }

      id = R.id.nodataView;
      View nodataViewView = ViewBindings.findChildViewById(rootView, id);
      if (nodataViewView == null) {
        break missingId;
      }
      // Built as soon as its view is found. Any exception from ExploreCourseBinding.bind
      // propagates out of this method unchanged, not as the missing-id message below.
      ExploreCourseBinding nodataView = ExploreCourseBinding.bind(nodataViewView);

      id = R.id.planCard;
      CardView planCard = ViewBindings.findChildViewById(rootView, id);
      if (planCard == null) {
        break missingId;
      }

      id = R.id.tvViewPlans;
      TextView tvViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPlans == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.contentRecycler;
      LinearLayout contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.footerLoader;
      View footerLoader = ViewBindings.findChildViewById(rootView, id);
      if (footerLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after
      // every child was found.
      return new HeaderSingleViewBinding((LinearLayout) rootView, toolbar, subText, tvAddExamTitle, ivAddExam, cvAddExam, rvContent, scrollView, shimmerLayout, tvChapterMenu, tabs, tvAll, tvContinue, tvFree, tvAddExam, totalQues, progressBArr, progressBar, practiceIncorrect, nodataView, planCard, tvViewPlans, shadowView, contentRecycler, footerLoader);
    }
    // getResourceName turns the numeric id into its full resource name. Example: when footerLoader
    // is the one missing, the message is "Missing required view with ID: " followed by a name
    // ending in id/footerLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
