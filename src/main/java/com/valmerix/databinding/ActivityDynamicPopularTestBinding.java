/*
 * Binds the popular-test screen's layout, exposing a toolbar binding, two recycler views, two text
 * views and five plain views. inflate passes a freshly inflated, unattached root to bind, which
 * checks ten ids in order and throws a NullPointerException naming the first one missing. All
 * fields are public and final, so callers read views straight off the binding once it is built.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityDynamicPopularTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ToolbarBinding toolbar;

  public final RecyclerView rvPracticeTest;

  public final TextView tvPractice;

  public final TextView tvPracticeIncorrectQuestion;

  public final View contentContainer;

  public final View coursesContainer;

  public final View emptyView;

  public final View loadingContainer;

  public final RecyclerView recyclerView;

  public final View retryButton;

  /**
   * Public, so a caller can also build the binding from views it found itself; nothing here checks
   * them for null.
   */
  public ActivityDynamicPopularTestBinding(LinearLayout rootView, ToolbarBinding toolbar, RecyclerView rvPracticeTest, TextView tvPractice, TextView tvPracticeIncorrectQuestion, View contentContainer, View coursesContainer, View emptyView, View loadingContainer, RecyclerView recyclerView, View retryButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvPracticeTest = rvPracticeTest;
    this.tvPractice = tvPractice;
    this.tvPracticeIncorrectQuestion = tvPracticeIncorrectQuestion;
    this.contentContainer = contentContainer;
    this.coursesContainer = coursesContainer;
    this.emptyView = emptyView;
    this.loadingContainer = loadingContainer;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDynamicPopularTestBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and gets no layout params from a
    // parent; the caller has to attach it.
    return bind(inflater.inflate(R.layout.activity_dynamic_popular_test, null, false));
  }

  public static ActivityDynamicPopularTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the other nine lookups, so if a
      // later id is missing the method throws and this binding is dropped.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);

      id = R.id.rvPracticeTest;
      RecyclerView rvPracticeTest = ViewBindings.findChildViewById(rootView, id);
      if (rvPracticeTest == null) {
        break missingId;
      }

      id = R.id.tvPractice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tvPracticeIncorrectQuestion;
      TextView tvPracticeIncorrectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeIncorrectQuestion == null) {
        break missingId;
      }

      // These five ids are typed as plain View, so any view class in the layout is accepted for
      // them.
      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coursesContainer;
      View coursesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coursesContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      View retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityDynamicPopularTestBinding((LinearLayout) rootView, toolbar, rvPracticeTest, tvPractice, tvPracticeIncorrectQuestion, contentContainer, coursesContainer, emptyView, loadingContainer, recyclerView, retryButton);
    }
    // getResourceName turns the id saved before the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
