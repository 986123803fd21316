/*
 * Binds fragment_class_list to fields with different names: bind looks up rvClassList,
 * swipeRefreshLayout and placeholder in that order and stores them in subtitleText, imageView and
 * titleText. The placeholder is found as a plain View and then handed to
 * ClassListPlaceholderBinding.bind. That nested binding is built only after the outer three
 * lookups succeed.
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
 * Binding of fragment_class_list for ClassAnswersFragment: the list (subtitleText) inside its
 * pull-to-refresh layout (imageView) and the placeholder cover (titleText), under the names that
 * screen reads.
 */
public final class ClassAnswersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView subtitleText;

  @NonNull
  public final SwipeRefreshLayout imageView;

  @NonNull
  public final ClassListPlaceholderBinding titleText;

  private ClassAnswersBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView subtitleText,
      @NonNull SwipeRefreshLayout imageView, @NonNull ClassListPlaceholderBinding titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches getRoot() to a container itself.
    View root = inflater.inflate(R.layout.fragment_class_list, null, false);
    return bind(root);
  }

  @NonNull
  public static ClassAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field and local names differ from the layout ids. The ids here are what must exist in
      // the layout, and a failure message names the id, such as rvClassList, not subtitleText.
      id = R.id.rvClassList;
      RecyclerView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The nested bind runs last, so if it throws, no ClassAnswersBinding is created. The cast
      // requires a RelativeLayout root.
      return new ClassAnswersBinding((RelativeLayout) rootView, subtitleText, imageView,
          ClassListPlaceholderBinding.bind(placeholderView));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
