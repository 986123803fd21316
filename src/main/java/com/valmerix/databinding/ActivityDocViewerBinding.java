/*
 * Inflates or binds the document viewer layout and checks that its five required children exist
 * before any are used. Both inflate variants lead into bind, which looks up each id in turn. It
 * stops at the first missing id and throws with that id's resource name. Otherwise it returns a
 * binding with the scroll view, the loading and document frames, and nested bindings for the error
 * and no-internet includes.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityDocViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout docContainer;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final NoInternetBinding noInternetLayout;

  private ActivityDocViewerBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView ns, @NonNull FrameLayout loadingView, @NonNull FrameLayout docContainer, @NonNull ErrorLayoutBinding errorLayout, @NonNull NoInternetBinding noInternetLayout) {
    this.rootView = rootView;
    this.ns = ns;
    this.loadingView = loadingView;
    this.docContainer = docContainer;
    this.errorLayout = errorLayout;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards; if attachToParent is true and the parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_doc_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.docContainer;
      FrameLayout docContainer = ViewBindings.findChildViewById(rootView, id);
      if (docContainer == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      // The two included layouts go through their own bind methods only after all five lookups
      // succeed; a root that is not a LinearLayout fails the cast with ClassCastException.
      return new ActivityDocViewerBinding((LinearLayout) rootView, ns, loadingView, docContainer, ErrorLayoutBinding.bind(errorLayout), NoInternetBinding.bind(noInternetLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
