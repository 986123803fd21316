/*
 * Gives typed access to the views of activity_unattempted_test, including two included layouts
 * held as nested bindings. inflate builds the layout without a parent and passes it to bind, which
 * looks up five children by id in order. bind wraps paymentSuccess in a PlansPurchaseBinding right
 * away and successLayout in a PurchaseSuccessBinding only at the end. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityUnattemptedTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final WebView paymentWebview;

  /**
   * A nested binding, not a view, built from the child under R.id.paymentSuccess.
   */
  public final PlansPurchaseBinding paymentSuccess;

  public final TextView tvChapterMenu;

  public final PurchaseSuccessBinding successLayout;

  public final LinearLayout listContainer;

  public ActivityUnattemptedTestBinding(LinearLayout rootView, WebView paymentWebview, PlansPurchaseBinding paymentSuccess, TextView tvChapterMenu, PurchaseSuccessBinding successLayout, LinearLayout listContainer) {
    this.rootView = rootView;
    this.paymentWebview = paymentWebview;
    this.paymentSuccess = paymentSuccess;
    this.tvChapterMenu = tvChapterMenu;
    this.successLayout = successLayout;
    this.listContainer = listContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUnattemptedTestBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_unattempted_test, null, false));
  }

  public static ActivityUnattemptedTestBinding bind(View rootView) {
    int id;
    missingId: {
      // The resource id is payment_webview, so a failure here is reported under that name, not
      // under paymentWebview.
      id = R.id.payment_webview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      id = R.id.paymentSuccess;
      View paymentSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessView == null) {
        break missingId;
      }
      // Bound immediately, so anything PlansPurchaseBinding.bind throws comes before tvChapterMenu
      // is looked up.
      PlansPurchaseBinding paymentSuccess = PlansPurchaseBinding.bind(paymentSuccessView);

      id = R.id.tvChapterMenu;
      TextView tvChapterMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterMenu == null) {
        break missingId;
      }

      id = R.id.successLayout;
      View successLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (successLayoutView == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // successLayout is bound only here, after all five lookups have passed; the root must be a
      // LinearLayout for the cast.
      return new ActivityUnattemptedTestBinding((LinearLayout) rootView, paymentWebview, paymentSuccess, tvChapterMenu, PurchaseSuccessBinding.bind(successLayoutView), listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
