/*
 * Binds a bottom sheet layout with a title text and a RecyclerView list. inflate creates the
 * layout detached, attaches it to parent only when asked, and binds it. bind requires tvTitle and
 * then lvList under the root, and throws NullPointerException naming the first one missing.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutFilterResyclervBottomsheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvTitle;

  public final RecyclerView lvList;

  public LayoutFilterResyclervBottomsheetBinding(LinearLayout rootView, TextView tvTitle, RecyclerView lvList) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.lvList = lvList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers always pass parent and attachToParent; passing
   * true with a null parent fails at addView.
   */
  public static LayoutFilterResyclervBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_resyclerv_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFilterResyclervBottomsheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.lvList;
      RecyclerView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      // The lookups work for any root type, but this cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new LayoutFilterResyclervBottomsheetBinding((LinearLayout) rootView, tvTitle, lvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
