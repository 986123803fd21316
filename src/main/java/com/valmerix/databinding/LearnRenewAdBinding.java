package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/** The renew-reminder ad of the old Learn tab; its text is passed on as ad_text. */
public final class LearnRenewAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView adText;

  public LearnRenewAdBinding(@NonNull LinearLayout root, @NonNull TextView adText) {
    this.root = root;
    this.adText = adText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearnRenewAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }
      return new LearnRenewAdBinding((LinearLayout) rootView, adText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The ad text under the names the Learn tab's renew click handlers use. */
  @NonNull
  public TextView getBodyText() {
    return adText;
  }

  @NonNull
  public TextView getSubtitleText() {
    return adText;
  }
}
