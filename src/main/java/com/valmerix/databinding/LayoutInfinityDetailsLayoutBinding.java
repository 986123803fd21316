/*
 * Binds the layout_infinity_details_layout tree to fourteen typed, final view fields plus a
 * private LinearLayout root exposed through getRoot. Both inflate overloads end in bind. The
 * one-argument form forwards a null parent and no attachment, and the three-argument form inflates
 * against the given parent before optionally adding the result to it. bind looks up each required
 * child by ID in the declared order and calls the private constructor only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID. Only bind creates
 * instances, so every field of a built binding is non-null.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutInfinityDetailsLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView svWhyThisCourse;

  @NonNull
  public final TextView tvWhyThisCourse;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final CardView cvViewLesssCourses;

  @NonNull
  public final TextView tvViewMore1;

  @NonNull
  public final LinearLayout llFaqContent;

  @NonNull
  public final TextView tvGetWithPackage;

  @NonNull
  public final LinearLayout llPackageContent;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final LinearLayout llCoursesContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llStudentsCount;

  @NonNull
  public final TextView tvStudentsCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutInfinityDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView svWhyThisCourse, @NonNull TextView tvWhyThisCourse, @NonNull TextView tvViewAll, @NonNull LinearLayout llViewAll, @NonNull CardView cvViewLesssCourses, @NonNull TextView tvViewMore1, @NonNull LinearLayout llFaqContent, @NonNull TextView tvGetWithPackage, @NonNull LinearLayout llPackageContent, @NonNull TextView tvFaqTitle, @NonNull LinearLayout llCoursesContent, @NonNull ImageView ivArrow, @NonNull LinearLayout llStudentsCount, @NonNull TextView tvStudentsCount) {
    this.rootView = rootView;
    this.svWhyThisCourse = svWhyThisCourse;
    this.tvWhyThisCourse = tvWhyThisCourse;
    this.tvViewAll = tvViewAll;
    this.llViewAll = llViewAll;
    this.cvViewLesssCourses = cvViewLesssCourses;
    this.tvViewMore1 = tvViewMore1;
    this.llFaqContent = llFaqContent;
    this.tvGetWithPackage = tvGetWithPackage;
    this.llPackageContent = llPackageContent;
    this.tvFaqTitle = tvFaqTitle;
    this.llCoursesContent = llCoursesContent;
    this.ivArrow = ivArrow;
    this.llStudentsCount = llStudentsCount;
    this.tvStudentsCount = tvStudentsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfinityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's XML layout attributes have
    // no parent to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfinityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_infinity_details_layout, parent, false);
    // Attaching by hand keeps root pointing at the inflated view for bind; with attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception is thrown with the new
    // root already added to parent.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById under rootView; the order only decides which
   * ID is reported when several are missing, since the first absent one ends the search.
   */
  @NonNull
  public static LayoutInfinityDetailsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so the code after the labeled block knows which one
    // was not found.
    int id;
    missingId: {
      id = R.id.svWhyThisCourse;
      NestedScrollView svWhyThisCourse = ViewBindings.findChildViewById(rootView, id);
      if (svWhyThisCourse == null) {
        break missingId;
      }

      id = R.id.tvWhyThisCourse;
      TextView tvWhyThisCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyThisCourse == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.llViewAll;
      LinearLayout llViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llViewAll == null) {
        break missingId;
      }

      id = R.id.cvViewLesssCourses;
      CardView cvViewLesssCourses = ViewBindings.findChildViewById(rootView, id);
      if (cvViewLesssCourses == null) {
        break missingId;
      }

      id = R.id.tvViewMore1;
      TextView tvViewMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore1 == null) {
        break missingId;
      }

      id = R.id.llFaqContent;
      LinearLayout llFaqContent = ViewBindings.findChildViewById(rootView, id);
      if (llFaqContent == null) {
        break missingId;
      }

      id = R.id.tvGetWithPackage;
      TextView tvGetWithPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWithPackage == null) {
        break missingId;
      }

      id = R.id.llPackageContent;
      LinearLayout llPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (llPackageContent == null) {
        break missingId;
      }

      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.llCoursesContent;
      LinearLayout llCoursesContent = ViewBindings.findChildViewById(rootView, id);
      if (llCoursesContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llStudentsCount;
      LinearLayout llStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsCount == null) {
        break missingId;
      }

      id = R.id.tvStudentsCount;
      TextView tvStudentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout.
      return new LayoutInfinityDetailsLayoutBinding((LinearLayout) rootView, svWhyThisCourse, tvWhyThisCourse, tvViewAll, llViewAll, cvViewLesssCourses, tvViewMore1, llFaqContent, tvGetWithPackage, llPackageContent, tvFaqTitle, llCoursesContent, ivArrow, llStudentsCount, tvStudentsCount);
    }
    // For example, if everything down to llCoursesContent is found but ivArrow is not, id is
    // R.id.ivArrow here and the message ends with that resource's name; llStudentsCount and
    // tvStudentsCount are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
