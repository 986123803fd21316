/*
 * Inflates the already-installed dialog layout without a parent and checks that its four text
 * views exist, then returns a binding that holds them along with the LinearLayout root. inflate
 * walks the ids in a fixed order and keeps the id being checked in missingId. A missing view
 * therefore ends the chain, and the thrown NullPointerException names the resource of that first
 * missing id. getRoot returns the same root whatever the variant.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class AlreadyInstalledDialogBinding implements ViewBinding {
   // Which layout this binding holds.
   public final int variant;
   public final LinearLayout root;
   public final TextView cancelView;
   public final TextView descriptionView;
   public final TextView switchAppView;
   public final TextView titleView;

   public AlreadyInstalledDialogBinding(LinearLayout root, TextView cancelView, TextView descriptionView, TextView switchAppView, TextView titleView, int variant) {
      this.variant = variant;
      this.root = root;
      this.cancelView = cancelView;
      this.descriptionView = descriptionView;
      this.switchAppView = switchAppView;
      this.titleView = titleView;
   }

   public static AlreadyInstalledDialogBinding inflate(LayoutInflater inflater) {
      // A null parent with attachToRoot false returns the inflated top view itself, which is cast
      // to LinearLayout below; no parent layout params are applied.
      View view = inflater.inflate(R.layout.dialog_valmerix_already_installed, null, false);
      int missingId = R.id.tvCancel;
      TextView cancel = (TextView)ViewBindings.findChildViewById(view, missingId);
      if (cancel != null) {
         missingId = R.id.tvDescription;
         TextView description = (TextView)ViewBindings.findChildViewById(view, missingId);
         if (description != null) {
            missingId = R.id.tvSwitchApp;
            TextView switchApp = (TextView)ViewBindings.findChildViewById(view, missingId);
            if (switchApp != null) {
               missingId = R.id.tvTitle;
               TextView title = (TextView)ViewBindings.findChildViewById(view, missingId);
               if (title != null) {
                  return new AlreadyInstalledDialogBinding((LinearLayout)view, cancel, description, switchApp, title, 0);
               }
            }
         }
      }

      // Reached only when a lookup returned null, and missingId still holds that id. For example,
      // if tvCancel is found but tvDescription is not, the message names tvDescription.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return this.root;
         default:
            return this.root;
      }
   }
}
