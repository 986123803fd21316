/*
 * Wraps the views of the activity_recommended_doc layout in one object of typed final references,
 * so callers reach each view through a field instead of looking it up. inflate builds the view
 * tree without a parent and hands it to bind. bind looks up each required child by id in a fixed
 * order, wraps three of them in nested bindings, and passes everything to the constructor. The
 * first missing child ends the lookup with a NullPointerException naming its id, and the root must
 * be a LinearLayout for the final cast to succeed.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.valmerix.util.CustomTabLayout;

import com.valmerix.R;

public final class ActivityRecommendedDocBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final WebView paymentWebview;

  public final NoInternetBinding2 placeholder;

  public final ViewPager viewPager;

  public final CustomTabLayout tabs;

  public final LinearLayout llLearningTime;

  public final LinearLayout llDocsViewed;

  public final LinearLayout llVideoViewed;

  public final SubCourseCardPaymentBinding paymentSuccess;

  public final ImageView ivBlurred;

  public final PurchaseSuccessBinding successLayout;

  public final TextView tvDocsViewedDesc;

  /**
   * Stores the arguments as given without checking them; bind is the path that ensures every
   * argument was found before this runs.
   */
  public ActivityRecommendedDocBinding(LinearLayout rootView, WebView paymentWebview, NoInternetBinding2 placeholder, ViewPager viewPager, CustomTabLayout tabs, LinearLayout llLearningTime, LinearLayout llDocsViewed, LinearLayout llVideoViewed, SubCourseCardPaymentBinding paymentSuccess, ImageView ivBlurred, PurchaseSuccessBinding successLayout, TextView tvDocsViewedDesc) {
    this.rootView = rootView;
    this.paymentWebview = paymentWebview;
    this.placeholder = placeholder;
    this.viewPager = viewPager;
    this.tabs = tabs;
    this.llLearningTime = llLearningTime;
    this.llDocsViewed = llDocsViewed;
    this.llVideoViewed = llVideoViewed;
    this.paymentSuccess = paymentSuccess;
    this.ivBlurred = ivBlurred;
    this.successLayout = successLayout;
    this.tvDocsViewedDesc = tvDocsViewedDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToParent false, so the returned root is detached and the
   * caller must attach getRoot() itself.
   */
  public static ActivityRecommendedDocBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_recommended_doc, null, false));
  }

  public static ActivityRecommendedDocBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below. Because id
    // is reassigned before each lookup, it holds the id that failed, so the message names the
    // first missing view.
    missingId: {
      id = R.id.payment_webview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // The nested binding over the placeholder view is created as soon as that view is found,
      // before the remaining ids are checked.
      NoInternetBinding2 placeholder = NoInternetBinding2.bind(placeholderView);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.llLearningTime;
      LinearLayout llLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (llLearningTime == null) {
        break missingId;
      }

      id = R.id.llDocsViewed;
      LinearLayout llDocsViewed = ViewBindings.findChildViewById(rootView, id);
      if (llDocsViewed == null) {
        break missingId;
      }

      id = R.id.llVideoViewed;
      LinearLayout llVideoViewed = ViewBindings.findChildViewById(rootView, id);
      if (llVideoViewed == null) {
        break missingId;
      }

      id = R.id.paymentSuccess;
      View paymentSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessView == null) {
        break missingId;
      }
      // Like placeholder, paymentSuccess is wrapped immediately after its lookup, in the middle of
      // the lookup sequence.
      SubCourseCardPaymentBinding paymentSuccess = SubCourseCardPaymentBinding.bind(paymentSuccessView);

      id = R.id.ivBlurred;
      ImageView ivBlurred = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurred == null) {
        break missingId;
      }

      id = R.id.successLayout;
      View successLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (successLayoutView == null) {
        break missingId;
      }

      id = R.id.tvDocsViewedDesc;
      TextView tvDocsViewedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsViewedDesc == null) {
        break missingId;
      }

      // successLayout's nested binding is created only here, after every lookup has passed, unlike
      // placeholder and paymentSuccess. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new ActivityRecommendedDocBinding((LinearLayout) rootView, paymentWebview, placeholder, viewPager, tabs, llLearningTime, llDocsViewed, llVideoViewed, paymentSuccess, ivBlurred, PurchaseSuccessBinding.bind(successLayoutView), tvDocsViewedDesc);
    }
    // Example: if llDocsViewed is absent, the block exits with id = R.id.llDocsViewed, and
    // getResourceName gives a "package:id/llDocsViewed" style name for the message. This String
    // local may share the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
