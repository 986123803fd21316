/*
 * Binds a card layout that holds an image and an attempt label, keeping the two views under their
 * layout names and under the alias names its callers read. bind checks four child ids in order and
 * builds variant 2 with a CardView root. The constructor derives the aliases, keeps a radio button
 * only when the label is one, and caches the root from getRoot. Any variant number other than 0 or
 * 1 is cast as a CardView root.
 */
package com.valmerix.databinding;

import android.widget.RadioButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class AttemptBinding implements ViewBinding {
   // Several layouts share this binding; this tells which one it holds and so the root's type
   public final int variant;
   public final ViewGroup rootView;
   public final Object ivImage;
   public final View tvAttempt;
    public final View attemptText;
    public final Object image;
    public final RadioButton radioButton;
    public final View root;

   public AttemptBinding(int variant, View tvAttempt, ViewGroup rootView, Object ivImage) {
      this.variant = variant;
      this.rootView = rootView;
      this.ivImage = ivImage;
      this.tvAttempt = tvAttempt;
       // The callers read the same two views under these names (the feed's list, its placeholder,
       // an option's radio button).
       this.attemptText = tvAttempt;
       this.image = ivImage;
       this.radioButton = tvAttempt instanceof RadioButton ? (RadioButton) tvAttempt : null;
       // getRoot reads variant and rootView, so both must be assigned above before the root is
       // cached here.
       this.root = getRoot();
   }

   public static AttemptBinding bind(View view) {
      int id = R.id.ivImage;
      ImageView ivImage = (ImageView)ViewBindings.findChildViewById(view, id);
      if (ivImage != null) {
         // tv1 and tv2 are only checked for presence and not kept; id always holds the last id
         // tried, so if tv2 is absent the exception names tv2.
         id = R.id.tv1;
         if ((TextView)ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.tv2;
            if ((TextView)ViewBindings.findChildViewById(view, id) != null) {
               id = R.id.tvAttempt;
               TextView tvAttempt = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvAttempt != null) {
                  return new AttemptBinding(2, tvAttempt, (CardView)view, ivImage);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return (RelativeLayout)this.rootView;
         case 1:
            return (RelativeLayout)this.rootView;
         default:
            return (CardView)this.rootView;
      }
   }

    private static <V extends View> V requireView(View rootView, int id) {
        // Generic lookup that returns the typed child or throws the same missing-id
        // NullPointerException as bind, taking the resource name from the given root's resources.
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
