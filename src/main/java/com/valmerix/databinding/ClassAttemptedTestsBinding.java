/*
 * Wraps the fragment_class_list tree in one object that holds typed references to its list, its
 * pull-to-refresh layout and its placeholder cover. inflate builds the tree and hands it to bind.
 * bind looks up each required child in turn and returns the filled binding, or throws naming the
 * first id it could not find. The placeholder is bound by ClassListPlaceholderBinding in the same
 * pass, so its own children are checked as well.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * Binding of fragment_class_list for ClassAttemptedTestsFragment: the list (tvYes) inside its
 * pull-to-refresh layout (tvDialogTitle) and the placeholder cover (tvMessage), under the names
 * that screen reads.
 */
public final class ClassAttemptedTestsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView tvYes;

  @NonNull
  public final SwipeRefreshLayout tvDialogTitle;

  @NonNull
  public final ClassListPlaceholderBinding tvMessage;

  private ClassAttemptedTestsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView tvYes,
      @NonNull SwipeRefreshLayout tvDialogTitle, @NonNull ClassListPlaceholderBinding tvMessage) {
    this.rootView = rootView;
    this.tvYes = tvYes;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAttemptedTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root stays detached and the caller adds it to a
    // container.
    View root = inflater.inflate(R.layout.fragment_class_list, null, false);
    return bind(root);
  }

  @NonNull
  public static ClassAttemptedTestsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a lookup fails and breaks out of the block,
    // id still names the view that was missing, and the later views are not searched.
    missingId: {
      id = R.id.rvClassList;
      RecyclerView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout. ClassListPlaceholderBinding.bind
      // checks the placeholder's children now and throws with its own missing id.
      return new ClassAttemptedTestsBinding((RelativeLayout) rootView, tvYes, tvDialogTitle,
          ClassListPlaceholderBinding.bind(placeholderView));
    }
    // getResourceName turns the int id into its full resource name for the message, e.g. a name
    // ending in id/rvClassList when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
