package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;

/**
 * One class serves three layouts. The variant value, set by whichever constructor runs, fixes the
 * root type expected by getRoot. Fields typed Object or View hold different concrete types per
 * variant, so callers must cast according to the variant.
 */
public final class LatestAchievementsBinding implements ViewBinding {
   // Which layout this binding holds; decides the type of the root view.
   public final int variant;
   public final ViewGroup root;
   public final Object leadingView;
   public final View secondView;
   public final View thirdView;
   public final View fourthView;
   public final Object fifthView;
   public final Object sixthView;
   public final TextView labelView;

   /**
    * Variant 0 has a RelativeLayout root. leadingView, fifthView and sixthView hold nested
    * bindings rather than views here.
    */
   public LatestAchievementsBinding(RelativeLayout root, NoInternetBinding2 leadingView, LinearLayout secondView, ProgressBar thirdView, RecyclerView fourthView, QuotesBinding fifthView, ToolbarBinding sixthView, TextView labelView) {
      this.variant = 0;
      this.root = root;
      this.leadingView = leadingView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
      this.labelView = labelView;
   }

   /**
    * Binds an existing view. All eleven ids must be present, checked in the order shown. The root
    * must be a ConstraintLayout.
    */
   public static LatestAchievementsBinding bind(View view) {
      int missingId = IdRes.ivPaypal;
      ImageView paypalIcon = (ImageView)com.payu.gpay.utils.c.t(missingId, view);
      if (paypalIcon != null) {
         missingId = IdRes.llCardInternational;
         LinearLayout cardInternational = (LinearLayout)com.payu.gpay.utils.c.t(missingId, view);
         if (cardInternational != null) {
            missingId = IdRes.llInternationalOption;
            // llInternationalOption must exist but is not stored. The same applies to the three
            // text views checked next.
            if ((LinearLayout)com.payu.gpay.utils.c.t(missingId, view) != null) {
               missingId = IdRes.llPaypal;
               LinearLayout paypal = (LinearLayout)com.payu.gpay.utils.c.t(missingId, view);
               if (paypal != null) {
                  missingId = IdRes.llStripe;
                  LinearLayout stripe = (LinearLayout)com.payu.gpay.utils.c.t(missingId, view);
                  if (stripe != null) {
                     missingId = IdRes.tvCardInternational;
                     if ((TextView)com.payu.gpay.utils.c.t(missingId, view) != null) {
                        missingId = IdRes.tvContentTitle;
                        if ((TextView)com.payu.gpay.utils.c.t(missingId, view) != null) {
                           missingId = IdRes.tvOtherInternational;
                           if ((TextView)com.payu.gpay.utils.c.t(missingId, view) != null) {
                              missingId = IdRes.tvOtherOptions;
                              TextView otherOptions = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                              if (otherOptions != null) {
                                 missingId = IdRes.tvPaypal;
                                 TextView paypalText = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                                 if (paypalText != null) {
                                    missingId = IdRes.viewSeparator;
                                    View separator = com.payu.gpay.utils.c.t(missingId, view);
                                    if (separator != null) {
                                       // These argument types select the constructor that sets
                                       // variant 2. The separator lands in sixthView, and
                                       // paypalText in fifthView.
                                       return new LatestAchievementsBinding((ConstraintLayout)view, paypalIcon, cardInternational, paypal, stripe, otherOptions, paypalText, separator);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Inflates with no parent, so the caller must attach the root. Barrier and guideline are
    * required but not stored.
    */
   public static LatestAchievementsBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(LayoutIds.dialog_latest_achievements, null, false);
      int missingId = IdRes.badgeIV;
      ImageView badge = (ImageView)com.payu.gpay.utils.c.t(missingId, view);
      if (badge != null) {
         missingId = IdRes.barrier;
         if ((Barrier)com.payu.gpay.utils.c.t(missingId, view) != null) {
            missingId = IdRes.guideline;
            if ((Guideline)com.payu.gpay.utils.c.t(missingId, view) != null) {
               missingId = IdRes.tvBadgesAttempted;
               TextView badgesAttempted = (TextView)com.payu.gpay.utils.c.t(missingId, view);
               if (badgesAttempted != null) {
                  missingId = IdRes.tvBadgesCountCenter;
                  TextView badgesCountCenter = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                  if (badgesCountCenter != null) {
                     missingId = IdRes.tvBadgesCounts;
                     TextView badgesCounts = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                     if (badgesCounts != null) {
                        missingId = IdRes.tvCongratulation;
                        TextView congratulation = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                        if (congratulation != null) {
                           missingId = IdRes.tvGotIt;
                           TextView gotIt = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                           if (gotIt != null) {
                              missingId = IdRes.tvTest;
                              TextView test = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                              if (test != null) {
                                 // Seven view arguments after the root, all text views except the
                                 // first. This selects the constructor that sets variant 1, so
                                 // tvBadgesAttempted goes to labelView.
                                 return new LatestAchievementsBinding((ConstraintLayout)view, badge, badgesAttempted, badgesCountCenter, badgesCounts, congratulation, gotIt, test);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final View getRoot() {
      // Variant 0 expects a RelativeLayout root. Variants 1 and 2 both expect a ConstraintLayout.
      switch (this.variant) {
         case 0:
            return (RelativeLayout)this.root;
         case 1:
            return (ConstraintLayout)this.root;
         default:
            return (ConstraintLayout)this.root;
      }
   }

   /**
    * Variant 1: leadingView is the badge image, and labelView is the first text view passed.
    */
   public LatestAchievementsBinding(ConstraintLayout root, ImageView leadingView, TextView labelView, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView) {
      this.variant = 1;
      this.root = root;
      this.leadingView = leadingView;
      this.labelView = labelView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
   }

   /**
    * Variant 2: secondView to fourthView are LinearLayouts, and sixthView may be any view.
    */
   public LatestAchievementsBinding(ConstraintLayout root, ImageView leadingView, LinearLayout secondView, LinearLayout thirdView, LinearLayout fourthView, TextView labelView, TextView fifthView, View sixthView) {
      this.variant = 2;
      this.root = root;
      this.leadingView = leadingView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.fourthView = fourthView;
      this.labelView = labelView;
      this.fifthView = fifthView;
      this.sixthView = sixthView;
   }
}
