/*
 * Binds more_tests_layout, giving typed access to four TextViews under a LinearLayout root.
 * inflate creates the tree, and bind resolves the four children in a fixed order. It stops at the
 * first absent one; otherwise the private constructor stores them all.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class MoreTestsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubCourseName;

  /**
   * All three are typed TextView, so a view of another class under these IDs throws
   * ClassCastException when bind assigns it, rather than the missing-view exception.
   */
  @NonNull
  public final TextView btnViewAll;

  @NonNull
  public final TextView btnExplore;

  @NonNull
  public final TextView btnPractice;

  private MoreTestsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubCourseName, @NonNull TextView btnViewAll, @NonNull TextView btnExplore, @NonNull TextView btnPractice) {
    this.rootView = rootView;
    this.tvSubCourseName = tvSubCourseName;
    this.btnViewAll = btnViewAll;
    this.btnExplore = btnExplore;
    this.btnPractice = btnPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreTestsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreTestsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_tests_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreTestsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order affects only which ID is reported. With tvSubCourseName and btnViewAll present but
    // btnExplore and btnPractice both missing, id is R.id.btnExplore at the break, so only
    // btnExplore is named.
    missingId: {
      id = R.id.tvSubCourseName;
      TextView tvSubCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCourseName == null) {
        break missingId;
      }

      id = R.id.btnViewAll;
      TextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.btnExplore;
      TextView btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btnPractice;
      TextView btnPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnPractice == null) {
        break missingId;
      }

      // All four children were found here; the cast of the root to LinearLayout is the last check.
      return new MoreTestsLayoutBinding((LinearLayout) rootView, tvSubCourseName, btnViewAll, btnExplore, btnPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
