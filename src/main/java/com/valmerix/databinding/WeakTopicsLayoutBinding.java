/*
 * Inflates or wraps weak_topics_layout and exposes two LinearLayout sections and a RecyclerView.
 * bind looks the three children up in a fixed order and throws a NullPointerException naming the
 * first one not found, so every inflate path either yields a full binding or fails.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class WeakTopicsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeakSection;

  @NonNull
  public final LinearLayout llWeakTopics;

  @NonNull
  public final RecyclerView recyclerView;

  private WeakTopicsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWeakSection, @NonNull LinearLayout llWeakTopics, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llWeakSection = llWeakSection;
    this.llWeakTopics = llWeakTopics;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeakTopicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeakTopicsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so a true flag with a null parent throws
    // NullPointerException at addView; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.weak_topics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeakTopicsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left there on break. If llWeakSection is found but
    // llWeakTopics is not, the message names llWeakTopics and recyclerView is not searched.
    missingId: {
      id = R.id.llWeakSection;
      LinearLayout llWeakSection = ViewBindings.findChildViewById(rootView, id);
      if (llWeakSection == null) {
        break missingId;
      }

      id = R.id.llWeakTopics;
      LinearLayout llWeakTopics = ViewBindings.findChildViewById(rootView, id);
      if (llWeakTopics == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only after all three children resolve, and it throws
      // ClassCastException for a root that is not a LinearLayout.
      return new WeakTopicsLayoutBinding((LinearLayout) rootView, llWeakSection, llWeakTopics, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
