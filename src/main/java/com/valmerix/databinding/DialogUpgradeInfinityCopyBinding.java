/*
 * Binds the upgrade-dialog copy layout: a LinearLayout root holding a container, body, footer and
 * subtitle views and a CardView. inflate can place the root under a parent, and bind then looks up
 * the five children in order, stopping at the first absent one and throwing a NullPointerException
 * that names it.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogUpgradeInfinityCopyBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * container, footerText and subtitleText are typed as plain View, so callers must cast before
   * using text or layout methods; bodyText and cardView carry their concrete types.
   */
  public final View container;

  public final TextView bodyText;

  public final View footerText;

  public final CardView cardView;

  public final View subtitleText;

  public DialogUpgradeInfinityCopyBinding(LinearLayout rootView, View container, TextView bodyText, View footerText, CardView cardView, View subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUpgradeInfinityCopyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade_infinity_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUpgradeInfinityCopyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footerText;
      View footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.cardView;
      // findChildViewById is generic, so the CardView type comes from this variable; a view with
      // this id of another class throws ClassCastException on assignment instead of breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      View subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new DialogUpgradeInfinityCopyBinding((LinearLayout) rootView, container, bodyText, footerText, cardView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
