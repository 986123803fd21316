/*
 * One binding type covers four layouts, numbered by variant: 0 has a ConstraintLayout root with a
 * thumb and feedback texts, 1 is a CardView referral card, 2 is a ConstraintLayout led by a
 * RecyclerView, and 3 is a RelativeLayout with a group of rating buttons. The three static bind
 * methods each check a fixed list of ids under an already inflated view and throw a
 * NullPointerException naming the first missing one. They then call the constructor whose
 * parameter types match. Every constructor stores the generic slots, then looks up the referral
 * ids under getRoot and leaves any absent one null.
 */
package com.valmerix.databinding;

import android.widget.CheckBox;
import androidx.viewbinding.ViewBindings;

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

import com.valmerix.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class FeedbackBinding3 implements ViewBinding {
   // Which layout this binding holds; decides the type of the root view.
   public final int variant;
   public final ViewGroup root;
   /**
    * The slots mean different views per variant. For example, leadingView is the thumb in variant
    * 0, the referral icon in 1, a RecyclerView in 2 and the close icon in 3.
    */
   public final View leadingView;
   public final TextView secondText;
   public final TextView thirdText;
   public final View fourthView;
   /**
    * fifthView is the feedback text in variant 0, the statement text in 1 and the RadioGroup of
    * ratings in 3, so callers must cast it according to the variant.
    */
   public final View fifthView;
    public final ImageView ivRefer;
    public final View sectionView;
    public final TextView textThree;
    public final TextView textTwo;
    public final TextView tvAlertTitle;
    public final TextView tvRefer;
    public final TextView tvStatement;

   /**
    * Used by bindFeedback and bindReferCard, which pass variants 0 and 1. variant and root are
    * assigned before the lookups because getRoot reads both to pick the root cast.
    */
   public FeedbackBinding3(ViewGroup root, ImageView leadingView, TextView secondText, TextView thirdText, TextView fourthView, TextView fifthView, int variant) {
      this.variant = variant;
      this.root = root;
      this.leadingView = leadingView;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
       // These lookups return null rather than throwing, so in variant 0 the referral fields stay
       // null unless that layout also has the ids. In variant 1, ivRefer, tvAlertTitle, tvRefer
       // and tvStatement find the same views the bind method passed in.
       this.ivRefer = ViewBindings.findChildViewById(getRoot(), R.id.ivRefer);
       this.sectionView = ViewBindings.findChildViewById(getRoot(), R.id.sectionView);
       this.textThree = ViewBindings.findChildViewById(getRoot(), R.id.textThree);
       this.textTwo = ViewBindings.findChildViewById(getRoot(), R.id.textTwo);
       this.tvAlertTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvAlertTitle);
       this.tvRefer = ViewBindings.findChildViewById(getRoot(), R.id.tvRefer);
       this.tvStatement = ViewBindings.findChildViewById(getRoot(), R.id.tvStatement);
   }

   public static FeedbackBinding3 bindFeedback(View view) {
      int missingId = R.id.barrier;
      if ((Barrier)ViewBindings.findChildViewById(view, missingId) != null) {
         // The cast runs right after the barrier check, so a root that is not a ConstraintLayout
         // throws ClassCastException even if later ids are missing.
         ConstraintLayout layout = (ConstraintLayout)view;
         missingId = R.id.guideline;
         if ((Guideline)ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.ivThumb;
            ImageView thumb = (ImageView)ViewBindings.findChildViewById(view, missingId);
            if (thumb != null) {
               missingId = R.id.tvCancel;
               TextView cancel = (TextView)ViewBindings.findChildViewById(view, missingId);
               if (cancel != null) {
                  missingId = R.id.tvExcellent;
                  // tvExcellent, the barrier and the guideline are checked for presence only; none
                  // is stored.
                  if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                     missingId = R.id.tvOkGotIt;
                     TextView okGotIt = (TextView)ViewBindings.findChildViewById(view, missingId);
                     if (okGotIt != null) {
                        missingId = R.id.tvShareWithFriend;
                        TextView shareWithFriend = (TextView)ViewBindings.findChildViewById(view, missingId);
                        if (shareWithFriend != null) {
                           missingId = R.id.tvValueFeedback;
                           TextView valueFeedback = (TextView)ViewBindings.findChildViewById(view, missingId);
                           if (valueFeedback != null) {
                              // The views map as follows: thumb to leadingView, cancel to
                              // secondText, okGotIt to thirdText, shareWithFriend to fourthView
                              // and valueFeedback to fifthView.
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

   public static FeedbackBinding3 bindReferCard(View view) {
      int missingId = R.id.ivRefer;
      ImageView referIcon = (ImageView)ViewBindings.findChildViewById(view, missingId);
      if (referIcon != null) {
         // The CardView cast runs as soon as the icon is found, so a root of another type throws
         // ClassCastException here.
         CardView card = (CardView)view;
         missingId = R.id.tvAlertTitle;
         TextView alertTitle = (TextView)ViewBindings.findChildViewById(view, missingId);
         if (alertTitle != null) {
            missingId = R.id.tvRefer;
            TextView refer = (TextView)ViewBindings.findChildViewById(view, missingId);
            if (refer != null) {
               missingId = R.id.tvShareCode;
               TextView shareCode = (TextView)ViewBindings.findChildViewById(view, missingId);
               if (shareCode != null) {
                  missingId = R.id.tvStatement;
                  TextView statement = (TextView)ViewBindings.findChildViewById(view, missingId);
                  if (statement != null) {
                     // The views map as follows: referIcon to leadingView, alertTitle to
                     // secondText, refer to thirdText, shareCode to fourthView and statement to
                     // fifthView.
                     return new FeedbackBinding3(card, referIcon, alertTitle, refer, shareCode, statement, 1);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   public static FeedbackBinding3 bindRecommend(View view) {
      // The comment box, its wrapper layout, the ten rating buttons and the recommend text are
      // only checked for presence; none of them is stored.
      int missingId = R.id.etComment;
      if ((EditText)ViewBindings.findChildViewById(view, missingId) != null) {
         missingId = R.id.ivCloseRecommend;
         ImageView closeRecommend = (ImageView)ViewBindings.findChildViewById(view, missingId);
         if (closeRecommend != null) {
            missingId = R.id.llComment;
            if ((LinearLayout)ViewBindings.findChildViewById(view, missingId) != null) {
               missingId = R.id.rbEight;
               if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                  missingId = R.id.rbFive;
                  if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                     missingId = R.id.rbFour;
                     if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.rbNine;
                        if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                           missingId = R.id.rbOne;
                           if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                              missingId = R.id.rbSeven;
                              if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                                 missingId = R.id.rbSix;
                                 if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                                    missingId = R.id.rbTen;
                                    if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                                       missingId = R.id.rbThree;
                                       if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                                          missingId = R.id.rbTwo;
                                          if ((MaterialRadioButton)ViewBindings.findChildViewById(view, missingId) != null) {
                                             missingId = R.id.rgRecommend;
                                             // Of the rating controls, only this group is kept,
                                             // and it goes to fifthView.
                                             RadioGroup recommendGroup = (RadioGroup)ViewBindings.findChildViewById(view, missingId);
                                             if (recommendGroup != null) {
                                                missingId = R.id.tvCommentSubmit;
                                                TextView commentSubmit = (TextView)ViewBindings.findChildViewById(view, missingId);
                                                if (commentSubmit != null) {
                                                   missingId = R.id.tvNotLikely;
                                                   TextView notLikely = (TextView)ViewBindings.findChildViewById(view, missingId);
                                                   if (notLikely != null) {
                                                      missingId = R.id.tvRecommendText;
                                                      if ((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                                                         missingId = R.id.tvVeryLikely;
                                                         TextView veryLikely = (TextView)ViewBindings.findChildViewById(view, missingId);
                                                         if (veryLikely != null) {
                                                            // Six arguments with a RadioGroup third select the
                                                            // variant-3 constructor. The views map as follows:
                                                            // closeRecommend to leadingView, recommendGroup to
                                                            // fifthView, commentSubmit to secondText, notLikely
                                                            // to thirdText and veryLikely to fourthView.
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
      // Variants 0 and 2 share the ConstraintLayout cast. Any value other than 0, 1 or 2 falls to
      // the RelativeLayout cast used by variant 3.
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
    * Variant 2 is fixed here. The RecyclerView becomes leadingView, and the two trailing View
    * slots accept any view type.
    */
   public FeedbackBinding3(ConstraintLayout root, RecyclerView leadingView, TextView textView, TextView secondText, TextView thirdText, View fourthView, View fifthView) {
      this.variant = 2;
      this.root = root;
      this.leadingView = leadingView;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthView = fourthView;
      this.fifthView = fifthView;
       this.ivRefer = ViewBindings.findChildViewById(getRoot(), R.id.ivRefer);
       this.sectionView = ViewBindings.findChildViewById(getRoot(), R.id.sectionView);
       this.textThree = ViewBindings.findChildViewById(getRoot(), R.id.textThree);
       this.textTwo = ViewBindings.findChildViewById(getRoot(), R.id.textTwo);
       this.tvAlertTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvAlertTitle);
       this.tvRefer = ViewBindings.findChildViewById(getRoot(), R.id.tvRefer);
       this.tvStatement = ViewBindings.findChildViewById(getRoot(), R.id.tvStatement);
   }

   /**
    * Variant 3 is fixed here. The parameter order differs from the field order: the radio group is
    * given third but stored in fifthView.
    */
   public FeedbackBinding3(RelativeLayout root, ImageView leadingView, RadioGroup fifthView, TextView secondText, TextView thirdText, TextView fourthView) {
      this.variant = 3;
      this.root = root;
      this.leadingView = leadingView;
      this.fifthView = fifthView;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthView = fourthView;
       this.ivRefer = ViewBindings.findChildViewById(getRoot(), R.id.ivRefer);
       this.sectionView = ViewBindings.findChildViewById(getRoot(), R.id.sectionView);
       this.textThree = ViewBindings.findChildViewById(getRoot(), R.id.textThree);
       this.textTwo = ViewBindings.findChildViewById(getRoot(), R.id.textTwo);
       this.tvAlertTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvAlertTitle);
       this.tvRefer = ViewBindings.findChildViewById(getRoot(), R.id.tvRefer);
       this.tvStatement = ViewBindings.findChildViewById(getRoot(), R.id.tvStatement);
   }

   /** The Learn tab's referral slot: the referral card (variant 1). */
   public static FeedbackBinding3 bindReferDialog(View view) {
      // Same checks, same variant-1 result and same exception on a missing id as bindReferCard.
      return bindReferCard(view);
   }
}
