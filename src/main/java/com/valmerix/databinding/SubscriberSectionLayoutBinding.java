/*
 * Holds typed references to the subscriber_section_layout views: three LinearLayout sections and
 * an included card wrapped in its own InfinityCardLayoutBinding. inflate builds the layout and
 * passes its root to bind. bind finds each view by ID in order, binds the card's root through
 * InfinityCardLayoutBinding.bind, and only then calls the private constructor. Because the
 * constructor is private, instances come only from bind.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class SubscriberSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final InfinityCardLayoutBinding infinityCard;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  private SubscriberSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull InfinityCardLayoutBinding infinityCard, @NonNull LinearLayout infoLayout, @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.infinityCard = infinityCard;
    this.infoLayout = infoLayout;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriberSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriberSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so that bind gets the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.subscriber_section_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriberSectionLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break out of the labeled block leaves the first missing
    // view's ID for the message below.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infinityCard;
      View infinityCardView = ViewBindings.findChildViewById(rootView, id);
      if (infinityCardView == null) {
        break missingId;
      }
      // This runs before infoLayout and detailsLayout are looked up, so an exception from
      // InfinityCardLayoutBinding.bind comes before those two checks.
      InfinityCardLayoutBinding infinityCard = InfinityCardLayoutBinding.bind(infinityCardView);

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SubscriberSectionLayoutBinding((LinearLayout) rootView, headerLayout, infinityCard, infoLayout, detailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
