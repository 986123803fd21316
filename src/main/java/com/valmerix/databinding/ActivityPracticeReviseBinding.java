/*
 * Gives typed access to the practice and revise screen: a toolbar, a chapter list, add-exam
 * controls, a practiced-chapter block, a scroll container and a hint view. bind checks eleven ids
 * in order and throws with the first missing one's name. It wraps the practiced-chapter include in
 * its binding as it calls the constructor. The constructor then fetches three more views through
 * requireView, which applies the same missing-id rule. Those three are therefore required too, but
 * they are checked only after the first eleven.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityPracticeReviseBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Built in bind through ToolbarBinding.bindToolbar from the included toolbar view.
   */
  public final ToolbarBinding toolbar;

  public final RecyclerView rvChapterList;

  public final TextView tvAddExamTitle;

  public final ImageView ivAddExam;

  public final CardView cvAddExam;

  public final TextView tvChapters;

  public final TextView tvPractice;

  public final ItemPracticedChapterBinding viewPracticed;

  public final NestedScrollView main;

  public final TextView tvAddExam;

  public final View hintView;
    /**
     * These three are found by the constructor rather than by bind, so they are not parameters,
     * and they are looked up even when the public constructor is called directly.
     */
    public final CardView cvViewPlans;
    public final TextView tvViewPlans;
    public final View viewShadow;

  /**
   * rootView must be assigned before the requireView calls below, because they reach the hierarchy
   * through getRoot(); moving them above that assignment would make them search a null root.
   */
  public ActivityPracticeReviseBinding(LinearLayout rootView, ToolbarBinding toolbar, RecyclerView rvChapterList, TextView tvAddExamTitle, ImageView ivAddExam, CardView cvAddExam, TextView tvChapters, TextView tvPractice, ItemPracticedChapterBinding viewPracticed, NestedScrollView main, TextView tvAddExam, View hintView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvChapterList = rvChapterList;
    this.tvAddExamTitle = tvAddExamTitle;
    this.ivAddExam = ivAddExam;
    this.cvAddExam = cvAddExam;
    this.tvChapters = tvChapters;
    this.tvPractice = tvPractice;
    this.viewPracticed = viewPracticed;
    this.main = main;
    this.tvAddExam = tvAddExam;
    this.hintView = hintView;
    // A missing id here throws NullPointerException out of the constructor, with the same message
    // form bind uses.
    this.cvViewPlans = requireView(getRoot(), R.id.cvViewPlans);
    this.tvViewPlans = requireView(getRoot(), R.id.tvViewPlans);
    this.viewShadow = requireView(getRoot(), R.id.viewShadow);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds activity_practice_revise with no parent, then runs bind and the constructor's extra
   * lookups.
   */
  public static ActivityPracticeReviseBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_practice_revise, null, false));
  }

  /**
   * The eleven lookups run in order, and id is set before each one so that a break leaves it
   * naming the first absent view.
   */
  public static ActivityPracticeReviseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      id = R.id.rvChapterList;
      RecyclerView rvChapterList = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterList == null) {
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

      id = R.id.tvChapters;
      TextView tvChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvChapters == null) {
        break missingId;
      }

      id = R.id.tvPractice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.viewPracticed;
      // Kept as a raw View; it is wrapped in ItemPracticedChapterBinding only in the constructor
      // call below.
      View viewPracticed = ViewBindings.findChildViewById(rootView, id);
      if (viewPracticed == null) {
        break missingId;
      }

      id = R.id.main;
      NestedScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvAddExam;
      TextView tvAddExam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExam == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The viewPracticed include is bound inline here, after every other lookup has passed, and
      // the root must be a LinearLayout.
      return new ActivityPracticeReviseBinding((LinearLayout) rootView, toolbar, rvChapterList, tvAddExamTitle, ivAddExam, cvAddExam, tvChapters, tvPractice, ItemPracticedChapterBinding.bind(viewPracticed), main, tvAddExam, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Generic lookup whose result type is inferred from the assignment target. For example,
     * cvViewPlans receives a CardView, and a layout element of another class fails with
     * ClassCastException at that assignment.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Same missing-id handling as bind: the numeric id becomes its resource name before
            // the exception is thrown.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
