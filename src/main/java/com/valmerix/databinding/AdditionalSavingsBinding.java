/*
 * Wraps an inflated layout's root and its one required text view. bind checks that the text view
 * exists and records a variant number, and getRoot uses that number to cast the stored root. Only
 * variant 0, with a LinearLayout root, is built here; other variants come from direct constructor
 * calls.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class AdditionalSavingsBinding implements ViewBinding {
   // Several layouts share this binding; this tells which one it holds and so the root's type
   public final int variant;
   public final ViewGroup rootView;
   public final TextView tvAdditionalSavng;

   public AdditionalSavingsBinding(ViewGroup rootView, TextView tvAdditionalSavng, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.tvAdditionalSavng = tvAdditionalSavng;
   }

   public static AdditionalSavingsBinding bind(View view) {
      int id = R.id.tvAdditionalSavng;
      TextView tvAdditionalSavng = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvAdditionalSavng != null) {
         // The cast throws ClassCastException if the bound root is not a LinearLayout; a missing
         // text view instead ends in the NullPointerException below, which names the absent id.
         return new AdditionalSavingsBinding((LinearLayout)view, tvAdditionalSavng, 0);
      } else {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return (LinearLayout)this.rootView;
         default:
            return (ConstraintLayout)this.rootView;
      }
   }
}
