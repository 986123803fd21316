/*
 * One binding class stands for several layouts, told apart by the variant number. getRoot uses the
 * variant to cast the shared root: 0 and 2 to RelativeLayout, 1 to NestedScrollView, 3 to
 * LinearLayout, 4 to CardView and any other value to ConstraintLayout. bind checks an existing
 * arrow-and-target view and builds variant 4, while inflate inflates the error dialog layout and
 * builds variant 5. Both check required ids in order and throw a NullPointerException naming the
 * first one missing. The constructor then fills the named fields either from the passed views or
 * by looking ids up under getRoot.
 */
package com.valmerix.databinding;

import com.valmerix.util.CustomTabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ArrowTargetBinding implements ViewBinding {
   // Which layout this binding holds; decides the type of the root view.
   public final int variant;
   public final ViewGroup root;
   public final View iconView;
   public final Object secondView;
   public final Object thirdView;
    public final ImageView first;
    public final SwipeRefreshLayout firstView;
    public final ViewGroup rootView;
    public final CustomTabLayout second;
    public final Object third;
    public final TextView tvPractice;

   /**
    * variant and root must be set before the lookups below, because each lookup calls getRoot,
    * which reads both. A root that is not of the class its variant names throws ClassCastException
    * there.
    */
   public ArrowTargetBinding(int variant, View iconView, ViewGroup root, Object secondView, Object thirdView) {
      this.variant = variant;
      this.root = root;
      this.iconView = iconView;
      this.secondView = secondView;
      this.thirdView = thirdView;
       // The recently-viewed screen (ViewedContentFragment) reads its swipe layout as firstView and
       // its root as rootView; the search results read their add-tab button as first and their tab
       // layout as second; views a layout does not hold stay null.
       this.first = iconView instanceof ImageView ? (ImageView) iconView : ViewBindings.findChildViewById(getRoot(), R.id.first);
       this.firstView = iconView instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) iconView : ViewBindings.findChildViewById(getRoot(), R.id.firstView);
       this.rootView = root;
       // bind and inflate pass a TextView or ImageView as secondView, never a CustomTabLayout, so
       // in those two paths second comes from the R.id.second lookup.
       this.second = secondView instanceof CustomTabLayout ? (CustomTabLayout) secondView : ViewBindings.findChildViewById(getRoot(), R.id.second);
       this.third = thirdView;
       this.tvPractice = ViewBindings.findChildViewById(getRoot(), R.id.tvPractice);
   }

   public static ArrowTargetBinding bind(View view) {
      int missingId = R.id.ivArrow;
      ImageView arrow = (ImageView)ViewBindings.findChildViewById(view, missingId);
      if (arrow != null) {
         missingId = R.id.ivTarget;
         ImageView target = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (target != null) {
            missingId = R.id.tv1;
            // tv1 and tv2 only have to exist; the binding keeps no reference to them.
            if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
               missingId = R.id.tv2;
               if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                  missingId = R.id.tvAttempt;
                  TextView attempt = (TextView)ViewBindings.findChildViewById(view, missingId);
                  if (attempt != null) {
                     // The view passed to bind must be a CardView, matching variant 4 in getRoot.
                     // The arrow becomes iconView, the target becomes secondView and the attempt
                     // text becomes thirdView.
                     return new ArrowTargetBinding(4, arrow, (CardView)view, target, attempt);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   public static ArrowTargetBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent, so the root is the layout's own top view. It is cast to
      // ConstraintLayout, which variant 5 reaches through getRoot's default branch.
      View view = inflater.inflate(R.layout.truecaller_error_dialog, null, false);
      int missingId = R.id.ivError;
      ImageView errorIcon = (ImageView)ViewBindings.findChildViewById(view, missingId);
      if (errorIcon != null) {
         missingId = R.id.tvPhoneConnectTitle;
         if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.tvRetryNumber;
            TextView retryNumber = (TextView)ViewBindings.findChildViewById(view, missingId);
            if (retryNumber != null) {
               missingId = R.id.tvSwitchModeMessage;
               if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                  missingId = R.id.tvloginWithOTP;
                  TextView loginWithOtp = (TextView)ViewBindings.findChildViewById(view, missingId);
                  if (loginWithOtp != null) {
                     // The error icon goes to iconView, the retry-number text to secondView and
                     // the OTP-login text to thirdView. The title and switch-mode texts are
                     // checked but not kept.
                     return new ArrowTargetBinding(5, errorIcon, (ConstraintLayout)view, retryNumber, loginWithOtp);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final View getRoot() {
      switch (this.variant) {
         case 0:
            return (RelativeLayout)this.root;
         case 1:
            return (NestedScrollView)this.root;
         case 2:
            return (RelativeLayout)this.root;
         case 3:
            return (LinearLayout)this.root;
         case 4:
            return (CardView)this.root;
         default:
            return (ConstraintLayout)this.root;
      }
   }

}
