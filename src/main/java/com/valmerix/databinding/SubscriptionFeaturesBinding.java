/*
 * Inflates subscription_features, or takes an existing root, and finds its two blocks by ID in
 * bind. Both are kept as plain View fields with no narrower type. Only the three-argument inflate
 * exists, so a caller without a parent must pass null and false.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The features section of the subscription screens: its package-feature block and its courses-for-you block. */
public final class SubscriptionFeaturesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View packageFeatureBlock;

  public final View coursesForYouLayout;

  public SubscriptionFeaturesBinding(LinearLayout rootView, View packageFeatureBlock, View coursesForYouLayout) {
    this.rootView = rootView;
    this.packageFeatureBlock = packageFeatureBlock;
    this.coursesForYouLayout = coursesForYouLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SubscriptionFeaturesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The parent only supplies layout params, and attaching happens
    // below so that bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.subscription_features, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionFeaturesBinding bind(View rootView) {
    // Tracks the ID under lookup. Breaking out of the labeled block keeps it, so the message names
    // whichever block is missing first, checking packageFeatureBlock before coursesForYouLayout.
    int id;
    missingId: {
      id = R.id.packageFeatureBlock;
      View packageFeatureBlock = ViewBindings.findChildViewById(rootView, id);
      if (packageFeatureBlock == null) {
        break missingId;
      }
      id = R.id.coursesForYouLayout;
      View coursesForYouLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesForYouLayout == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SubscriptionFeaturesBinding((LinearLayout) rootView, packageFeatureBlock, coursesForYouLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
