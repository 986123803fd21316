package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * One class serves four layouts. The variant value, fixed by the constructor or the bind method
 * used, selects the root cast. The meaning of each field depends on the variant.
 */
public final class FeedbackBinding3 implements ViewBinding {
   // Which layout this binding holds; decides the type of the root view.
   public final int variant;
   public final ViewGroup root;
   public final View leadingView;
   public final TextView secondText;
   public final TextView thirdText;
   public final View fourthView;
   public final View fifthView;

   /**
    * Generic constructor. The caller must pass a variant whose getRoot cast matches the root's
    * real type.
    */
   public FeedbackBinding3(ViewGroup root, ImageView leadingView, TextView secondText, TextView thirdText, TextView fourthView, TextView fifthView, int variant) {
      this.variant = variant;
      this.root = root;
      this.leadingView = leadingView;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
   }

   /**
    * Binds with variant 0. Barrier, guideline and tvExcellent must exist but are not stored.
    */
   public static FeedbackBinding3 bindFeedback(View view) {
      int missingId = IdRes.barrier;
      if ((Barrier)com.payu.gpay.utils.c.t(missingId, view) != null) {
         // The root is cast only after the barrier is found. A missing barrier is therefore
         // reported before a root type error.
         ConstraintLayout layout = (ConstraintLayout)view;
         missingId = IdRes.guideline;
         if ((Guideline)com.payu.gpay.utils.c.t(missingId, view) != null) {
            missingId = IdRes.ivThumb;
            ImageView thumb = (ImageView)com.payu.gpay.utils.c.t(missingId, view);
            if (thumb != null) {
               missingId = IdRes.tvCancel;
               TextView cancel = (TextView)com.payu.gpay.utils.c.t(missingId, view);
               if (cancel != null) {
                  missingId = IdRes.tvExcellent;
                  if ((TextView)com.payu.gpay.utils.c.t(missingId, view) != null) {
                     missingId = IdRes.tvOkGotIt;
                     TextView okGotIt = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                     if (okGotIt != null) {
                        missingId = IdRes.tvShareWithFriend;
                        TextView shareWithFriend = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                        if (shareWithFriend != null) {
                           missingId = IdRes.tvValueFeedback;
                           TextView valueFeedback = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                           if (valueFeedback != null) {
                              // Six text views are checked, but only four are kept: cancel,
                              // okGotIt, shareWithFriend and valueFeedback.
                              return new FeedbackBinding3(layout, thumb, cancel, okGotIt, shareWithFriend, valueFeedback, 0);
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
    * Binds with variant 1. The root is cast to CardView after the icon lookup succeeds.
    */
   public static FeedbackBinding3 bindReferCard(View view) {
      int missingId = IdRes.ivRefer;
      ImageView referIcon = (ImageView)com.payu.gpay.utils.c.t(missingId, view);
      if (referIcon != null) {
         CardView card = (CardView)view;
         missingId = IdRes.tvAlertTitle;
         TextView alertTitle = (TextView)com.payu.gpay.utils.c.t(missingId, view);
         if (alertTitle != null) {
            missingId = IdRes.tvRefer;
            TextView refer = (TextView)com.payu.gpay.utils.c.t(missingId, view);
            if (refer != null) {
               missingId = IdRes.tvShareCode;
               TextView shareCode = (TextView)com.payu.gpay.utils.c.t(missingId, view);
               if (shareCode != null) {
                  missingId = IdRes.tvStatement;
                  TextView statement = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                  if (statement != null) {
                     return new FeedbackBinding3(card, referIcon, alertTitle, refer, shareCode, statement, 1);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Binds with variant 3 under a RelativeLayout root. Every id below is required, in this order.
    * The first absent one is named in the exception.
    */
   public static FeedbackBinding3 bindRecommend(View view) {
      int missingId = IdRes.etComment;
      if ((EditText)com.payu.gpay.utils.c.t(missingId, view) != null) {
         missingId = IdRes.ivCloseRecommend;
         ImageView closeRecommend = (ImageView)com.payu.gpay.utils.c.t(missingId, view);
         if (closeRecommend != null) {
            missingId = IdRes.llComment;
            if ((LinearLayout)com.payu.gpay.utils.c.t(missingId, view) != null) {
               missingId = IdRes.rbEight;
               // The ten rating radio buttons must each exist, but none are kept. Only their
               // RadioGroup is stored.
               if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                  missingId = IdRes.rbFive;
                  if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                     missingId = IdRes.rbFour;
                     if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                        missingId = IdRes.rbNine;
                        if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                           missingId = IdRes.rbOne;
                           if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                              missingId = IdRes.rbSeven;
                              if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                                 missingId = IdRes.rbSix;
                                 if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                                    missingId = IdRes.rbTen;
                                    if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                                       missingId = IdRes.rbThree;
                                       if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                                          missingId = IdRes.rbTwo;
                                          if ((MaterialRadioButton)com.payu.gpay.utils.c.t(missingId, view) != null) {
                                             missingId = IdRes.rgRecommend;
                                             RadioGroup recommendGroup = (RadioGroup)com.payu.gpay.utils.c.t(missingId, view);
                                             if (recommendGroup != null) {
                                                missingId = IdRes.tvCommentSubmit;
                                                TextView commentSubmit = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                                                if (commentSubmit != null) {
                                                   missingId = IdRes.tvNotLikely;
                                                   TextView notLikely = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                                                   if (notLikely != null) {
                                                      missingId = IdRes.tvRecommendText;
                                                      if ((TextView)com.payu.gpay.utils.c.t(missingId, view) != null) {
                                                         missingId = IdRes.tvVeryLikely;
                                                         TextView veryLikely = (TextView)com.payu.gpay.utils.c.t(missingId, view);
                                                         if (veryLikely != null) {
                                                            // These six arguments select the constructor that
                                                            // sets variant 3. The RadioGroup goes to fifthView.
                                                            return new FeedbackBinding3((RelativeLayout)view, closeRecommend, recommendGroup, commentSubmit, notLikely, veryLikely);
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
      // Variants 0 and 2 expect a ConstraintLayout, and variant 1 a CardView. Variant 3 and any
      // value above 2 fall to RelativeLayout.
      switch (this.variant) {
         case 0:
            return (ConstraintLayout)this.root;
         case 1:
            return (CardView)this.root;
         case 2:
            return (ConstraintLayout)this.root;
         default:
            return (RelativeLayout)this.root;
      }
   }

   /**
    * Variant 2: leadingView is a RecyclerView, and the textView argument is not stored.
    */
   public FeedbackBinding3(ConstraintLayout root, RecyclerView leadingView, TextView textView, TextView secondText, TextView thirdText, View fourthView, View fifthView) {
      this.variant = 2;
      this.root = root;
      this.leadingView = leadingView;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
   }

   /**
    * Variant 3: fifthView holds the RadioGroup, not a plain view from the card layouts.
    */
   public FeedbackBinding3(RelativeLayout root, ImageView leadingView, RadioGroup fifthView, TextView secondText, TextView thirdText, TextView fourthView) {
      this.variant = 3;
      this.root = root;
      this.leadingView = leadingView;
      this.fifthView = fifthView;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthView = fourthView;
   }
}
