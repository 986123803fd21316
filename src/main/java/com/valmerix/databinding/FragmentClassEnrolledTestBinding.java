/*
 * Holds typed references to the views of the enrolled-test list screen, built by inflate or bind
 * from the inflated layout. bind finds three required children, throws on the first one absent,
 * and hands them to the constructor. The constructor also looks up one optional list and exposes
 * two of the views under a second name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentClassEnrolledTestBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  public final NoInternetBinding2 placeholder;

  public final RecyclerView rvSavedList;

  public final RecyclerView rvEnrolledTest;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final int variantId;

  public FragmentClassEnrolledTestBinding(RelativeLayout rootView, SwipeRefreshLayout mSwipeRefreshLayout, NoInternetBinding2 placeholder, RecyclerView rvSavedList, int variantId) {
    this.rootView = rootView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.placeholder = placeholder;
    this.rvSavedList = rvSavedList;
    this.variantId = variantId;
    // findViewById returns null when the layout has no view with this id, so rvEnrolledTest can be
    // null even though bind succeeded.
    this.rvEnrolledTest = rootView.findViewById(R.id.rvEnrolledTest);
    // the saved-list screen reaches its list and its refresh layout under these names
    this.recyclerView = rvSavedList;
    this.swipeRefreshLayout = mSwipeRefreshLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentClassEnrolledTestBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and false means the root gets no layout params from a container
    // and is not attached anywhere; the caller must add it.
    return bind(inflater.inflate(R.layout.fragment_class_enrolled_test, null, false));
  }

  public static FragmentClassEnrolledTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      NoInternetBinding2 placeholder = NoInternetBinding2.bind(placeholderView);

      id = R.id.rvSavedList;
      RecyclerView rvSavedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedList == null) {
        break missingId;
      }

      // variantId is always 0 on this path, and the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FragmentClassEnrolledTestBinding((RelativeLayout) rootView, mSwipeRefreshLayout, placeholder, rvSavedList, 0);
    }
    // id still holds the lookup that failed, so the message names the first missing view; for
    // example, it names the placeholder id when the refresh layout was found but placeholder was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
