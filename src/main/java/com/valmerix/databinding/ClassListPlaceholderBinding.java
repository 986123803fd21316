/*
 * Holds typed references to the three parts of a placeholder cover, a progress wheel, a text line
 * and a no-internet layout, under a RelativeLayout root. There is no inflate method: the caller
 * passes a view already in a tree, as ClassAttemptedTestsBinding does with the placeholder it
 * found. bind checks the three children in a fixed order and throws on the first one absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;
import com.valmerix.util.ProgressWheel;

/**
 * Binding of class_list_placeholder: the loading, empty and no-internet cover of the class lists
 * (ClassAttemptedTestsFragment, ClassAnswersFragment). rootScrollView is the cover itself.
 */
public final class ClassListPlaceholderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootScrollView;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final LinearLayout noInternetLayout;

  private ClassListPlaceholderBinding(@NonNull RelativeLayout rootScrollView,
      @NonNull ProgressWheel progressWheel, @NonNull TextView placeholderText,
      @NonNull LinearLayout noInternetLayout) {
    this.rootScrollView = rootScrollView;
    this.progressWheel = progressWheel;
    this.placeholderText = placeholderText;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ClassListPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run progressWheel, then placeholderText, then noInternetLayout. The first absent one
    // ends the block with id set to it, so only that id is reported even if several are absent.
    missingId: {
      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      // The given view must itself be a RelativeLayout, because findChildViewById searched only
      // below it and never checked the root's own type.
      return new ClassListPlaceholderBinding((RelativeLayout) rootView, progressWheel,
          placeholderText, noInternetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
