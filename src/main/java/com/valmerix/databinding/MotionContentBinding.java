/*
 * Checks and wraps a MotionLayout-rooted layout whose required children are the contentScrollable,
 * header and otherOption views. bind() looks up each child and passes it to the matching nested
 * binding's bind(), whose result is discarded. It throws a NullPointerException naming the first
 * missing id, and keeps only the root.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class MotionContentBinding implements ViewBinding {

  public final MotionLayout rootView;

  public MotionContentBinding(MotionLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentScrollable;
      View contentScrollable = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollable == null) {
        break missingId;
      }
      DocViewerBinding.bind(contentScrollable);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ContentToolbarMotionBinding.bind(header);

      // The root cast comes after the first two lookups. A root that is not a MotionLayout
      // therefore fails with ClassCastException only after contentScrollable and header have both
      // been found.
      MotionLayout miniBottomSheetViewRecording = (MotionLayout) rootView;

      id = R.id.otherOption;
      View otherOption = ViewBindings.findChildViewById(rootView, id);
      if (otherOption == null) {
        break missingId;
      }
      VideoOptionsBinding.bind(otherOption);

      return new MotionContentBinding(miniBottomSheetViewRecording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
