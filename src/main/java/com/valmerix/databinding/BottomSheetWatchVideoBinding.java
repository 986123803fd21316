/*
 * Wraps an already inflated bottom sheet whose root is a LinearLayout and exposes its text view
 * and watch-video view as fields. bind is the only factory here. It looks up each required child
 * by id and either builds the binding or throws, naming the missing id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BottomSheetWatchVideoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textView20;

  public final View watchVideo;

  public BottomSheetWatchVideoBinding(LinearLayout rootView, TextView textView20, View watchVideo) {
    this.rootView = rootView;
    this.textView20 = textView20;
    this.watchVideo = watchVideo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetWatchVideoBinding bind(View rootView) {
    int id;
    // A labeled block lets any failed lookup break out to the shared error path below, and id
    // keeps the last id tried.
    missingId: {
      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.watchVideo;
      View watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      return new BottomSheetWatchVideoBinding((LinearLayout) rootView, textView20, watchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
