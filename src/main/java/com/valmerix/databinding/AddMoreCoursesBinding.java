/*
 * Serves two layouts with one class. One constructor takes a RelativeLayout root with a
 * swipe-refresh layout, a toolbar binding, a log text and a web view. The other takes a
 * LinearLayout whose only required child is tvEasy. Fields that a form does not have are set to
 * null, and variantId tells the forms apart.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class AddMoreCoursesBinding implements ViewBinding {
  public final View rootView;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  public final ToolbarBinding toolbar;

  public final TextView tvLog;

  public final WebView wvPayment;

  public final TextView tvEasy;

  public final TextView textView;

  public final View rootLayout;

  /**
   * 0 for the RelativeLayout form; for the LinearLayout form it is whatever the caller passes, and
   * bind always passes 2.
   */
  public final int variantId;

  public AddMoreCoursesBinding(RelativeLayout rootView, SwipeRefreshLayout mSwipeRefreshLayout, ToolbarBinding toolbar, TextView tvLog, WebView wvPayment) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvLog = tvLog;
    this.wvPayment = wvPayment;
    this.tvEasy = null;
    // findViewById returns null when the layout lacks the id, and nothing checks it, so textView
    // and rootLayout may be null in this form.
    this.textView = rootView.findViewById(R.id.textView);
    this.rootLayout = rootView.findViewById(R.id.rootLayout);
    this.variantId = 0;
  }

  public AddMoreCoursesBinding(LinearLayout rootView, TextView tvEasy, int variantId) {
    this.rootView = rootView;
    this.tvEasy = tvEasy;
    this.variantId = variantId;
    // These four are null in the LinearLayout form, so callers must check variantId or null before
    // using them.
    this.mSwipeRefreshLayout = null;
    this.toolbar = null;
    this.tvLog = null;
    this.wvPayment = null;
    this.textView = tvEasy; // the chip (tv_dynamic_dialog): its text and its root
    this.rootLayout = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the LinearLayout form, whose one child is tvEasy.
   */
  public static AddMoreCoursesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvEasy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a RelativeLayout here throws ClassCastException.
      return new AddMoreCoursesBinding((LinearLayout) rootView, tvEasy, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
