/*
 * Binds the document list screen: a days list, step views with one included explore-course layout,
 * progress and scroll containers, three filter views, the main list and two empty-state views.
 * bind resolves these thirteen children in order and throws a NullPointerException naming the
 * first one missing. inflate inflates fragment_document and passes the result to bind.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentDocumentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView daysText;

  public final View step3Text;

  public final ExploreCourseBinding step4Text;

  public final View step2Text;

  public final View step1Text;

  public final ProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final View viewedFilter;

  public final View unviewedFilter;

  public final RecyclerView recyclerView;

  public final View emptyLayout;

  public final View notViewedFilter;

  public final View emptyState;

  /**
   * The parameter order must match the return call in bind, because most parameters are plain View
   * and swapped arguments still compile.
   */
  public FragmentDocumentBinding(LinearLayout rootView, RecyclerView daysText, View step3Text, ExploreCourseBinding step4Text, View step2Text, View step1Text, ProgressBar progressBar, NestedScrollView scrollView, View viewedFilter, View unviewedFilter, RecyclerView recyclerView, View emptyLayout, View notViewedFilter, View emptyState) {
    this.rootView = rootView;
    this.daysText = daysText;
    this.step3Text = step3Text;
    this.step4Text = step4Text;
    this.step2Text = step2Text;
    this.step1Text = step1Text;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.viewedFilter = viewedFilter;
    this.unviewedFilter = unviewedFilter;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.notViewedFilter = notViewedFilter;
    this.emptyState = emptyState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent without attaching, so it gets parent-derived layout
   * params. It is then added once when attachToParent is true, which throws NullPointerException
   * if parent is null.
   */
  public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDocumentBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.daysText;
      RecyclerView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.step3Text;
      View step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step4Text;
      View step4TextView = ViewBindings.findChildViewById(rootView, id);
      if (step4TextView == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining ten lookups, so its
      // nested binding is built even when a later lookup makes bind throw.
      ExploreCourseBinding step4Text = ExploreCourseBinding.bind(step4TextView);

      id = R.id.step2Text;
      View step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step1Text;
      View step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The generic lookup casts to NestedScrollView, so a view of another type at this id throws
      // ClassCastException instead of breaking out.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewedFilter;
      View viewedFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewedFilter == null) {
        break missingId;
      }

      id = R.id.unviewedFilter;
      View unviewedFilter = ViewBindings.findChildViewById(rootView, id);
      if (unviewedFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.notViewedFilter;
      View notViewedFilter = ViewBindings.findChildViewById(rootView, id);
      if (notViewedFilter == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The root cast requires the top view of fragment_document to be a LinearLayout.
      return new FragmentDocumentBinding((LinearLayout) rootView, daysText, step3Text, step4Text, step2Text, step1Text, progressBar, scrollView, viewedFilter, unviewedFilter, recyclerView, emptyLayout, notViewedFilter, emptyState);
    }
    // Example: if every view is found except emptyState, id is R.id.emptyState and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
