/*
 * Binds the course screen's views. bind resolves fourteen required children of the root in order,
 * wraps the four included layouts in their own bindings, and builds an instance through the
 * private constructor, so inflate and bind are the only ways to obtain one. A missing child stops
 * the lookups and throws a NullPointerException naming its id. The payment success block is not
 * part of that pass: it is found and bound lazily on the first getSuccessLayout call and kept in a
 * mutable field.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The course screen (CourseSubFragment, fragment_course_sub): its states, enroll row, rating and card form. */
public final class FragmentCourseSubBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private, so outside code reaches the root only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enrollButton;

  @NonNull
  public final View unenrollOverlay;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout enrolledLayout;

  @NonNull
  public final LinearLayout enrollContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingsText;

  @NonNull
  public final LinearLayout rateCourseLayout;

  @NonNull
  public final CardLayoutBinding layoutCardPayment;

  @NonNull
  public final CourseSubShimmerBinding shimmer;

  @NonNull
  public final CourseSubOfferBannerBinding offerBanner;

  @NonNull
  public final CourseSubRatingBinding playStoreRating;

  private FragmentCourseSubBinding(@NonNull LinearLayout rootView, @NonNull Button enrollButton, @NonNull View unenrollOverlay, @NonNull LinearLayout loadingLayout, @NonNull LinearLayout errorLayout, @NonNull LinearLayout enrolledLayout, @NonNull LinearLayout enrollContainer, @NonNull LinearLayout contentLayout, @NonNull LinearLayout ratingLayout, @NonNull TextView ratingsText, @NonNull LinearLayout rateCourseLayout, @NonNull CardLayoutBinding layoutCardPayment, @NonNull CourseSubShimmerBinding shimmer, @NonNull CourseSubOfferBannerBinding offerBanner, @NonNull CourseSubRatingBinding playStoreRating) {
    this.rootView = rootView;
    this.enrollButton = enrollButton;
    this.unenrollOverlay = unenrollOverlay;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.enrolledLayout = enrolledLayout;
    this.enrollContainer = enrollContainer;
    this.contentLayout = contentLayout;
    this.ratingLayout = ratingLayout;
    this.ratingsText = ratingsText;
    this.rateCourseLayout = rateCourseLayout;
    this.layoutCardPayment = layoutCardPayment;
    this.shimmer = shimmer;
    this.offerBanner = offerBanner;
    this.playStoreRating = playStoreRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attachment happens below, so the root is added only once. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSubBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id at the absent view,
    // which the exception then names.
    missingId: {
      id = R.id.enrollButton;
      Button enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }
      id = R.id.unenrollOverlay;
      View unenrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (unenrollOverlay == null) {
        break missingId;
      }
      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      id = R.id.enrolledLayout;
      LinearLayout enrolledLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrolledLayout == null) {
        break missingId;
      }
      id = R.id.enrollContainer;
      LinearLayout enrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollContainer == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }
      id = R.id.ratingsText;
      TextView ratingsText = ViewBindings.findChildViewById(rootView, id);
      if (ratingsText == null) {
        break missingId;
      }
      id = R.id.rateCourseLayout;
      LinearLayout rateCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateCourseLayout == null) {
        break missingId;
      }
      // The four includes are kept as raw Views here and bound only in the return statement, after
      // every lookup has succeeded, so no nested binding is built when bind is about to throw.
      id = R.id.layoutCardPayment;
      View layoutCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPayment == null) {
        break missingId;
      }
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      id = R.id.offerBanner;
      View offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }
      id = R.id.playStoreRating;
      View playStoreRating = ViewBindings.findChildViewById(rootView, id);
      if (playStoreRating == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root of fragment_course_sub is not a
      // LinearLayout.
      return new FragmentCourseSubBinding((LinearLayout) rootView, enrollButton, unenrollOverlay, loadingLayout, errorLayout, enrolledLayout, enrollContainer, contentLayout, ratingLayout, ratingsText, rateCourseLayout, CardLayoutBinding.bind(layoutCardPayment), CourseSubShimmerBinding.bind(shimmer), CourseSubOfferBannerBinding.bind(offerBanner), CourseSubRatingBinding.bind(playStoreRating));
    }
    // Example: if the offer banner include is absent, the twelve lookups before it succeed, id is
    // R.id.offerBanner, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The payment success block the purchase result fills.

  private PaymentSuccessLayoutBinding successLayout;

  /** The included payment_success_layout (statement text and success container). */
  @NonNull
  public PaymentSuccessLayoutBinding getSuccessLayout() {
    // The lookup runs only while the cached field is null, so later calls return the same binding
    // without searching the tree again. This path is separate from bind, so a layout without the
    // successLayout id still passes bind and the absence only surfaces here.
    if (successLayout == null) {
      successLayout = PaymentSuccessLayoutBinding.bind(ViewBindings.findChildViewById(rootView, R.id.successLayout));
    }
    return successLayout;
  }
}
