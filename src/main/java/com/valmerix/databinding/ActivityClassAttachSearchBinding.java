/*
 * Holds typed references to the views of the activity_class_attach_search layout, so callers can
 * reach them without repeated lookups. inflate creates the layout with no parent and passes its
 * root to bind. bind looks up each required child by id in a fixed order and turns the two
 * included layouts into their own binding objects as soon as each is found. It builds the holder
 * only if every lookup succeeds; otherwise it throws NullPointerException naming the first id it
 * could not find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityClassAttachSearchBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Created inside bind by NoInternetBinding.bind from the view found under R.id.placeholder,
   * right after that lookup and before any later one runs.
   */
  public final NoInternetBinding placeholder;

  public final SwipeRefreshLayout mSwipeRefreshLayout;

  public final TextView tvNumber;

  public final RecyclerView rvSearchResults;

  /**
   * Created by ToolbarBinding.bindToolbar, the last lookup in bind, so it exists only when every
   * earlier view was found.
   */
  public final ToolbarBinding toolbar;

  public ActivityClassAttachSearchBinding(LinearLayout rootView, NoInternetBinding placeholder, SwipeRefreshLayout mSwipeRefreshLayout, TextView tvNumber, RecyclerView rvSearchResults, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvNumber = tvNumber;
    this.rvSearchResults = rvSearchResults;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so the caller must attach getRoot() itself; a missing
   * child surfaces as the exception thrown by bind.
   */
  public static ActivityClassAttachSearchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_class_attach_search, null, false));
  }

  public static ActivityClassAttachSearchBinding bind(View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Example: if tvNumber is absent, placeholder and mSwipeRefreshLayout resolve, id equals
    // R.id.tvNumber at the break, and the message names that resource.
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      NoInternetBinding placeholder = NoInternetBinding.bind(placeholderView);

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      // The cast expects the layout root to be a LinearLayout and throws ClassCastException
      // otherwise; it runs only after every child was found.
      return new ActivityClassAttachSearchBinding((LinearLayout) rootView, placeholder, mSwipeRefreshLayout, tvNumber, rvSearchResults, toolbar);
    }
    // getResourceName turns the failing id into its package:type/name form for the message. The
    // local shares its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
