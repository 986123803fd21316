/*
 * Three constructors build the binding for three layouts, each fixing its own variant: 0 with a
 * RelativeLayout root and nested bindings, 1 for the latest-achievements dialog, and 2 for the
 * view checked by bind. inflate inflates the dialog and bind checks an existing view. Each tests
 * its required ids in order, throws a NullPointerException naming the first one missing, and then
 * picks the constructor whose parameter types fit the views found. Every constructor ends with the
 * same optional lookups under getRoot. These leave fields null where an id is absent and wrap
 * imageView and textOne in their own binding types when found.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.valmerix.R;

public final class LatestAchievementsBinding implements ViewBinding {
   // Which layout this binding holds; decides the type of the root view.
   public final int variant;
   public final ViewGroup root;
   /**
    * leadingView, fifthView and sixthView are typed Object because variant 0 stores nested binding
    * objects there, while variants 1 and 2 store views.
    */
   public final Object leadingView;
   public final View secondView;
   public final View thirdView;
   public final View fourthView;
   public final Object fifthView;
   public final Object sixthView;
   /**
    * labelView holds the final text argument in variant 0, the attempted-badges text in variant 1
    * and the other-options text in variant 2.
    */
   public final TextView labelView;
    public final TextView firstSection;
    public final NoInternetBinding2 imageView;
    public final LinearLayout rootLayout;
    public final TextView secondSection;
    public final QuotesBinding textOne;
    public final TextView textTwo;
    public final TextView titleText;
    public final TextView tvCount;
    public final TextView tvDone;
    public final TextView tvMessage;
    public final TextView tvSubtitle;
    public final TextView tvType;
    public final TextView thirdSection;

   /**
    * This is the only constructor that yields variant 0, whose root getRoot casts to
    * RelativeLayout. variant and root are set before the lookups because getRoot reads both.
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
       // Each plain lookup returns null when the id is absent, and nothing here checks the
       // results, so callers must test these fields before use.
       this.firstSection = ViewBindings.findChildViewById(getRoot(), R.id.firstSection);
       View imageViewView = ViewBindings.findChildViewById(getRoot(), R.id.imageView);
       // The nested bind runs only on a found view, so a missing id leaves null instead of calling
       // NoInternetBinding2.bind with null.
       this.imageView = imageViewView != null ? NoInternetBinding2.bind(imageViewView) : null;
       this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
       this.secondSection = ViewBindings.findChildViewById(getRoot(), R.id.secondSection);
       View textOneView = ViewBindings.findChildViewById(getRoot(), R.id.textOne);
       this.textOne = textOneView != null ? QuotesBinding.bind(textOneView) : null;
       this.textTwo = ViewBindings.findChildViewById(getRoot(), R.id.textTwo);
       this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
       this.tvCount = ViewBindings.findChildViewById(getRoot(), R.id.tvCount);
       this.tvDone = ViewBindings.findChildViewById(getRoot(), R.id.tvDone);
       this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
       this.tvSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvSubtitle);
       this.tvType = ViewBindings.findChildViewById(getRoot(), R.id.tvType);
       this.thirdSection = ViewBindings.findChildViewById(getRoot(), R.id.thirdSection);
   }

   public static LatestAchievementsBinding bind(View view) {
      int missingId = R.id.ivPaypal;
      ImageView paypalIcon = (ImageView)ViewBindings.findChildViewById(view, missingId);
      if (paypalIcon != null) {
         missingId = R.id.llCardInternational;
         LinearLayout cardInternational = (LinearLayout)ViewBindings.findChildViewById(view, missingId);
         if (cardInternational != null) {
            missingId = R.id.llInternationalOption;
            // llInternationalOption, tvCardInternational, tvContentTitle and tvOtherInternational
            // are checked for presence but not stored.
            if ((LinearLayout)ViewBindings.findChildViewById(view, missingId) != null) {
               missingId = R.id.llPaypal;
               LinearLayout paypal = (LinearLayout)ViewBindings.findChildViewById(view, missingId);
               if (paypal != null) {
                  missingId = R.id.llStripe;
                  LinearLayout stripe = (LinearLayout)ViewBindings.findChildViewById(view, missingId);
                  if (stripe != null) {
                     missingId = R.id.tvCardInternational;
                     if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.tvContentTitle;
                        if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                           missingId = R.id.tvOtherInternational;
                           if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                              missingId = R.id.tvOtherOptions;
                              TextView otherOptions = (TextView)ViewBindings.findChildViewById(view, missingId);
                              if (otherOptions != null) {
                                 missingId = R.id.tvPaypal;
                                 TextView paypalText = (TextView)ViewBindings.findChildViewById(view, missingId);
                                 if (paypalText != null) {
                                    missingId = R.id.viewSeparator;
                                    // viewSeparator is looked up as a plain View, so any view type
                                    // with that id passes.
                                    View separator = ViewBindings.findChildViewById(view, missingId);
                                    if (separator != null) {
                                       // LinearLayouts in the third to fifth places match only the
                                       // variant-2 constructor. The views map as follows:
                                       // paypalIcon to leadingView, cardInternational to
                                       // secondView, paypal to thirdView, stripe to fourthView,
                                       // otherOptions to labelView, paypalText to fifthView and
                                       // separator to sixthView. A root of another type throws
                                       // ClassCastException at the cast.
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

   public static LatestAchievementsBinding inflate(LayoutInflater inflater) {
      // Inflated with a null parent, so the dialog's own top view becomes the root and is cast to
      // ConstraintLayout at construction.
      View view = inflater.inflate(R.layout.dialog_latest_achievements, null, false);
      int missingId = R.id.badgeIV;
      ImageView badge = (ImageView)ViewBindings.findChildViewById(view, missingId);
      if (badge != null) {
         missingId = R.id.barrier;
         // The barrier and guideline only have to exist; they are not stored.
         if ((Barrier)ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.guideline;
            if ((Guideline)ViewBindings.findChildViewById(view, missingId) != null) {
               missingId = R.id.tvBadgesAttempted;
               TextView badgesAttempted = (TextView)ViewBindings.findChildViewById(view, missingId);
               if (badgesAttempted != null) {
                  missingId = R.id.tvBadgesCountCenter;
                  TextView badgesCountCenter = (TextView)ViewBindings.findChildViewById(view, missingId);
                  if (badgesCountCenter != null) {
                     missingId = R.id.tvBadgesCounts;
                     TextView badgesCounts = (TextView)ViewBindings.findChildViewById(view, missingId);
                     if (badgesCounts != null) {
                        missingId = R.id.tvCongratulation;
                        TextView congratulation = (TextView)ViewBindings.findChildViewById(view, missingId);
                        if (congratulation != null) {
                           missingId = R.id.tvGotIt;
                           TextView gotIt = (TextView)ViewBindings.findChildViewById(view, missingId);
                           if (gotIt != null) {
                              missingId = R.id.tvTest;
                              TextView test = (TextView)ViewBindings.findChildViewById(view, missingId);
                              if (test != null) {
                                 // With TextViews after the badge, only the variant-1 constructor
                                 // fits. The views map as follows: badge to leadingView,
                                 // badgesAttempted to labelView, badgesCountCenter to secondView,
                                 // badgesCounts to thirdView, congratulation to fourthView, gotIt
                                 // to fifthView and test to sixthView.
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
      // Variant 0 is the only RelativeLayout root; variants 1 and 2 and any other value use the
      // ConstraintLayout cast.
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
    * In variant 1, labelView takes the second argument. In variant 2 it takes the sixth, so the
    * same field holds different texts per layout.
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
       this.firstSection = ViewBindings.findChildViewById(getRoot(), R.id.firstSection);
       View imageViewView = ViewBindings.findChildViewById(getRoot(), R.id.imageView);
       this.imageView = imageViewView != null ? NoInternetBinding2.bind(imageViewView) : null;
       this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
       this.secondSection = ViewBindings.findChildViewById(getRoot(), R.id.secondSection);
       View textOneView = ViewBindings.findChildViewById(getRoot(), R.id.textOne);
       this.textOne = textOneView != null ? QuotesBinding.bind(textOneView) : null;
       this.textTwo = ViewBindings.findChildViewById(getRoot(), R.id.textTwo);
       this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
       this.tvCount = ViewBindings.findChildViewById(getRoot(), R.id.tvCount);
       this.tvDone = ViewBindings.findChildViewById(getRoot(), R.id.tvDone);
       this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
       this.tvSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvSubtitle);
       this.tvType = ViewBindings.findChildViewById(getRoot(), R.id.tvType);
       this.thirdSection = ViewBindings.findChildViewById(getRoot(), R.id.thirdSection);
   }

   /**
    * In variant 2, the three LinearLayouts fill secondView through fourthView, and the trailing
    * plain View goes to sixthView.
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
       this.firstSection = ViewBindings.findChildViewById(getRoot(), R.id.firstSection);
       View imageViewView = ViewBindings.findChildViewById(getRoot(), R.id.imageView);
       this.imageView = imageViewView != null ? NoInternetBinding2.bind(imageViewView) : null;
       this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
       this.secondSection = ViewBindings.findChildViewById(getRoot(), R.id.secondSection);
       View textOneView = ViewBindings.findChildViewById(getRoot(), R.id.textOne);
       this.textOne = textOneView != null ? QuotesBinding.bind(textOneView) : null;
       this.textTwo = ViewBindings.findChildViewById(getRoot(), R.id.textTwo);
       this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
       this.tvCount = ViewBindings.findChildViewById(getRoot(), R.id.tvCount);
       this.tvDone = ViewBindings.findChildViewById(getRoot(), R.id.tvDone);
       this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
       this.tvSubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvSubtitle);
       this.tvType = ViewBindings.findChildViewById(getRoot(), R.id.tvType);
       this.thirdSection = ViewBindings.findChildViewById(getRoot(), R.id.thirdSection);
   }
}
