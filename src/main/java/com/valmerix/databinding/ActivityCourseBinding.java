/*
 * Gives typed access to the views of the activity_course layout. inflate creates the layout with
 * no parent, and bind looks up each required child by id in a fixed order. If any lookup fails,
 * bind throws NullPointerException naming that id. Otherwise it calls the constructor, which wraps
 * the noInternet view in its own binding and stores the rest as final fields.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityCourseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCourseTypeTag2;

  public final TextView tvCourseTitle;

  public final ImageView ivCourseImage;

  /**
   * Not created in bind: the constructor calls NoInternetLayoutBinding.bind on the raw view, so
   * this nested binding exists only after every lookup in bind has passed.
   */
  public final NoInternetLayoutBinding noInternet;

  /**
   * mScroll, viewBlured, loaderLayout and studentsLearningText are stored as plain View, so
   * callers needing a narrower type must cast them themselves.
   */
  public final View mScroll;

  public final LinearLayout llBuyNow;

  public final View viewBlured;

  public final View loaderLayout;

  public final View studentsLearningText;

  /**
   * The constructor is public and binds noInternet itself, so a direct caller must pass the view
   * that NoInternetLayoutBinding.bind expects, not a binding.
   */
  public ActivityCourseBinding(LinearLayout rootView, TextView tvCourseTypeTag2, TextView tvCourseTitle, ImageView ivCourseImage, View noInternet, View mScroll, LinearLayout llBuyNow, View viewBlured, View loaderLayout, View studentsLearningText) {
    this.rootView = rootView;
    this.tvCourseTypeTag2 = tvCourseTypeTag2;
    this.tvCourseTitle = tvCourseTitle;
    this.ivCourseImage = ivCourseImage;
    this.noInternet = NoInternetLayoutBinding.bind(noInternet);
    this.mScroll = mScroll;
    this.llBuyNow = llBuyNow;
    this.viewBlured = viewBlured;
    this.loaderLayout = loaderLayout;
    this.studentsLearningText = studentsLearningText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so the caller must attach getRoot() itself; any missing
   * child surfaces as the exception thrown by bind.
   */
  public static ActivityCourseBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_course, null, false));
  }

  public static ActivityCourseBinding bind(View rootView) {
    // id is assigned before each lookup, so after a break it holds the failing id. Example: if
    // noInternet is absent, the three earlier views resolve, id equals R.id.noInternet at the
    // break, and the message names it.
    int id;
    missingId: {
      id = R.id.tvCourseTypeTag2;
      // findChildViewById is generic, so the declared local type decides the class check. A view
      // of another class under this id throws ClassCastException at this assignment.
      TextView tvCourseTypeTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTypeTag2 == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.ivCourseImage;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.noInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.mScroll;
      View mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = R.id.llBuyNow;
      LinearLayout llBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNow == null) {
        break missingId;
      }

      id = R.id.viewBlured;
      View viewBlured = ViewBindings.findChildViewById(rootView, id);
      if (viewBlured == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.studentsLearningText;
      View studentsLearningText = ViewBindings.findChildViewById(rootView, id);
      if (studentsLearningText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. The constructor's
      // NoInternetLayoutBinding.bind also runs inside this call, so either of them can still throw
      // after every lookup has succeeded.
      return new ActivityCourseBinding((LinearLayout) rootView, tvCourseTypeTag2, tvCourseTitle, ivCourseImage, noInternet, mScroll, llBuyNow, viewBlured, loaderLayout, studentsLearningText);
    }
    // getResourceName turns the failing id into its package:type/name form for the message. The
    // local shares its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
