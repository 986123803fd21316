/*
 * The root LinearLayout doubles as the congratulations container. bind casts the given view into
 * congratsContainer, then looks up congratsText and congratsSubtitle. It throws a
 * NullPointerException naming the first of the two it cannot find.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The congratulations card of the old Learn tab, shown once the activation checklist is done. */
public final class LearnCongratsBinding implements ViewBinding {
  /**
   * There is no separate rootView field: getRoot and getCongratsCard both return this object.
   */
  @NonNull
  public final LinearLayout congratsContainer;

  @NonNull
  public final TextView congratsText;

  @NonNull
  public final TextView congratsSubtitle;

  public LearnCongratsBinding(@NonNull LinearLayout congratsContainer, @NonNull TextView congratsText, @NonNull TextView congratsSubtitle) {
    this.congratsContainer = congratsContainer;
    this.congratsText = congratsText;
    this.congratsSubtitle = congratsSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return congratsContainer;
  }

  @NonNull
  public static LearnCongratsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // congratsText is checked first, so when both texts are missing the message names
      // congratsText.
      id = R.id.congratsText;
      TextView congratsText = ViewBindings.findChildViewById(rootView, id);
      if (congratsText == null) {
        break missingId;
      }
      id = R.id.congratsSubtitle;
      TextView congratsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (congratsSubtitle == null) {
        break missingId;
      }
      return new LearnCongratsBinding((LinearLayout) rootView, congratsText, congratsSubtitle);
    }
    // getResourceName maps the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The card and its texts under the names the new Learn tab's listeners use. */
  @NonNull
  public TextView getTvCongratsTitle() {
    return congratsText;
  }

  /**
   * Alias of congratsSubtitle. It returns the same view object, so changes show under both names.
   */
  @NonNull
  public TextView getTvCongratsSubtitle() {
    return congratsSubtitle;
  }

  @NonNull
  public LinearLayout getCongratsCard() {
    return congratsContainer;
  }
}
