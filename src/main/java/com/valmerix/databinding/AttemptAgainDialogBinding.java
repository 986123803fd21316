/*
 * Holds typed references to the views of one of two dialog layouts, with the variant field
 * recording which one. inflate() builds variant 1 from dialog_attempt_again with a RelativeLayout
 * root, and bind() wraps an existing LinearLayout root as variant 2. Both factories check the
 * required child ids one by one inside a labeled block and throw a NullPointerException naming the
 * first id not found. The constructors store the views they are given and then look up the
 * remaining fields under getRoot(), so getRoot() must be able to cast rootView for the current
 * variant.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class AttemptAgainDialogBinding implements ViewBinding {

  // Selects which layout this binding holds; decides the root's type in getRoot()
  public final int variant;

  public final ViewGroup rootView;

  public final View cvViewResult;

  public final TextView tvAttemptAgain;
    public final LinearLayout rlContainer;
    public final View root;
    public final RelativeLayout rootLayout;
    public final RecyclerView rvWeakTopics;
    public final TextView tvCancel;

  /**
   * Assigns variant and rootView first, because each later lookup calls getRoot(), which reads
   * both. tvAttemptAgain is kept only when the passed view is a TextView and is null otherwise.
   * bind() passes its LinearLayout root in that slot, so a binding built by bind() has a null
   * tvAttemptAgain.
   */
  public AttemptAgainDialogBinding(ViewGroup rootView, View tvAttemptAgain,
      View cvViewResult, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvAttemptAgain = tvAttemptAgain instanceof TextView ? (TextView) tvAttemptAgain : null;
    this.cvViewResult = cvViewResult;
    // Any field with no matching child under the root is left null here instead of failing.
    this.rlContainer = ViewBindings.findChildViewById(getRoot(), R.id.rlContainer);
    this.root = getRoot();
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    this.rvWeakTopics = ViewBindings.findChildViewById(getRoot(), R.id.rvWeakTopics);
    this.tvCancel = ViewBindings.findChildViewById(getRoot(), R.id.tvCancel);
  }

  /**
   * Used by inflate(); fixing variant at 1 makes getRoot() cast the root to RelativeLayout.
   */
  public AttemptAgainDialogBinding(RelativeLayout rootView, TextView cvViewResult,
      TextView tvAttemptAgain) {
    this.variant = 1;
    this.rootView = rootView;
    this.cvViewResult = cvViewResult;
    this.tvAttemptAgain = (View) tvAttemptAgain instanceof TextView ? (TextView) (View) tvAttemptAgain : null;
    this.rlContainer = ViewBindings.findChildViewById(getRoot(), R.id.rlContainer);
    this.root = getRoot();
    this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
    this.rvWeakTopics = ViewBindings.findChildViewById(getRoot(), R.id.rvWeakTopics);
    this.tvCancel = ViewBindings.findChildViewById(getRoot(), R.id.tvCancel);
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variants 0 and 1 expect a RelativeLayout root and any other value expects a LinearLayout. A
    // root of the other type makes the cast throw ClassCastException, and the constructors would
    // throw it too because they call this method.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (RelativeLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @NonNull
  public static AttemptAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_attempt_again, null, false);
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so breaking out leaves id naming the first
    // view that was not found. For example, a layout without tvAttemptAgain ends in an exception
    // that carries that id's resource name.
    missingId: {
      id = R.id.cvViewResult;
      TextView cvViewResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cvViewResult == null) {
        break missingId;
      }

      id = R.id.tvAttemptAgain;
      TextView tvAttemptAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptAgain == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding
      id = R.id.tvContentTitle;
      TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a RelativeLayout, which matches variant 1
      // in getRoot().
      return new AttemptAgainDialogBinding((RelativeLayout) rootView, cvViewResult, tvAttemptAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AttemptAgainDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException instead of the missing-id error.
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.rvWeakTests;
      RecyclerView rvWeakTests = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWeakTests == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding
      id = R.id.testWiseTV1;
      TextView testWiseTV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testWiseTV1 == null) {
        break missingId;
      }

      // The RecyclerView found as rvWeakTests is stored in cvViewResult. Variant 2 makes getRoot()
      // return the root as a LinearLayout.
      return new AttemptAgainDialogBinding(layout, layout, rvWeakTests, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
