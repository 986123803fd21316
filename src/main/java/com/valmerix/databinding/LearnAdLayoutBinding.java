/*
 * Wraps a LinearLayout root and its TextView tvAdText. bind finds the text view by id and casts
 * the root, throwing a NullPointerException naming tvAdText if that view is absent.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The subscription ad strip of the old Learn tab; its text is passed on as ad_text. */
public final class LearnAdLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind sets it by casting, so it is the very view that was passed
   * to bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAdText;

  public LearnAdLayoutBinding(@NonNull LinearLayout root, @NonNull TextView tvAdText) {
    this.root = root;
    this.tvAdText = tvAdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAdText;
      TextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }
      return new LearnAdLayoutBinding((LinearLayout) rootView, tvAdText);
    }
    // Only the break reaches here, so id is still tvAdText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
