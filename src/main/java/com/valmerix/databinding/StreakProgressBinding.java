/*
 * Binds three different layouts into one shared set of fields; variant tells which layout is held
 * and which root type getRoot casts to. bind builds variant 2 from the streak layout with a
 * LinearLayout root, and inflate builds variant 0 from the reschedule layout with a
 * ConstraintLayout root. Variant 1 is left to direct constructor calls. The general constructor
 * maps its positional parameters to different roles per variant, so a field like cvStreak may hold
 * a card, a radio button or an image. Fields not supplied are found by id under the root and are
 * null when absent.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class StreakProgressBinding implements ViewBinding {
   // Several layouts share this binding; this tells which one it holds and so the root's type
   public final int variant;
   public final ViewGroup rootView;
   public final ImageView ivBgFlames;
   /**
    * Typed View because the variants fill it with different widgets: a CardView in variant 2, a
    * RadioButton in variant 0 and the user image in variant 1.
    */
   public final View cvStreak;
   public final View fireAnimation;
   /**
    * Built only in variant 2; it is null in the other variants.
    */
   public final StreakProgressStreakBinding streakLayout;
   public final View pbStreakProgress;
   public final TextView tvStreakDays;
   public final TextView tvStudyMinutes;
   public final View tvTimeLeft;
    /**
     * In variant 1 these six fields are casts of constructor parameters; otherwise they are looked
     * up by id under getRoot() and may be null.
     */
    public final CardView cardView;
    public final TextView nameAndActionText;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final RelativeLayout userActionLayout;
    public final ImageView userImage;

   public StreakProgressBinding(ViewGroup rootView, ImageView ivBgFlames, View cvStreak, View fireAnimation, View streakLayout, ViewGroup pbStreakProgress, TextView tvStreakDays, TextView tvStudyMinutes, View tvTimeLeft, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.ivBgFlames = ivBgFlames;
      this.cvStreak = cvStreak;
      this.fireAnimation = fireAnimation;
      // Only the streak variant holds the streak layout; the group chat's joined card (variant 1)
      // hands its views in these places: its root, card, user photo and row, and its two texts.
      this.streakLayout = variant == 2 ? StreakProgressStreakBinding.bind(streakLayout) : null;
      this.pbStreakProgress = pbStreakProgress;
      this.tvStreakDays = tvStreakDays;
      this.tvStudyMinutes = tvStudyMinutes;
      this.tvTimeLeft = tvTimeLeft;
       // Each line chooses by variant. Variant 1 casts a parameter: pbStreakProgress to the card,
       // tvStreakDays to the name text, streakLayout to the root row, tvStudyMinutes to the title,
       // fireAnimation to the action row and cvStreak to the photo, and a wrong widget type throws
       // ClassCastException. Any other variant searches getRoot(), which works because variant and
       // rootView are already set.
       this.cardView = variant == 1 ? (CardView) pbStreakProgress : ViewBindings.findChildViewById(getRoot(), R.id.cardView);
       this.nameAndActionText = variant == 1 ? tvStreakDays : ViewBindings.findChildViewById(getRoot(), R.id.nameAndActionText);
       this.rootLayout = variant == 1 ? (LinearLayout) streakLayout : ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
       this.titleText = variant == 1 ? tvStudyMinutes : ViewBindings.findChildViewById(getRoot(), R.id.titleText);
       this.userActionLayout = variant == 1 ? (RelativeLayout) fireAnimation : ViewBindings.findChildViewById(getRoot(), R.id.userActionLayout);
       this.userImage = variant == 1 ? (ImageView) cvStreak : ViewBindings.findChildViewById(getRoot(), R.id.userImage);
   }

   public static StreakProgressBinding bind(View view) {
      // Eleven ids are checked in order, and id always names the one being tried, so the throw
      // below reports the first absent view. For example, with cvStreak and fire_animation present
      // but ivBgFlames missing, the message names ivBgFlames.
      int id = R.id.cvStreak;
      CardView cvStreak = (CardView)ViewBindings.findChildViewById(view, id);
      if (cvStreak != null) {
         id = R.id.fire_animation;
         LottieAnimationView fireAnimation = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
         if (fireAnimation != null) {
            id = R.id.ivBgFlames;
            ImageView ivBgFlames = (ImageView)ViewBindings.findChildViewById(view, id);
            if (ivBgFlames != null) {
               id = R.id.llProgressLayout;
               LinearLayout llProgressLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
               if (llProgressLayout != null) {
                  // The root is cast before the remaining lookups, so a root that is not a
                  // LinearLayout fails here with ClassCastException.
                  LinearLayout rootLayout = (LinearLayout)view;
                  id = R.id.pbStreakProgress;
                  ProgressBar pbStreakProgress = (ProgressBar)ViewBindings.findChildViewById(view, id);
                  if (pbStreakProgress != null) {
                     // rlProgressAndText, rl_timeText and tvProgress are only checked for presence
                     // and are not stored.
                     id = R.id.rlProgressAndText;
                     if ((RelativeLayout)ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.rl_timeText;
                        if ((RelativeLayout)ViewBindings.findChildViewById(view, id) != null) {
                           id = R.id.tvProgress;
                           if ((TextView)ViewBindings.findChildViewById(view, id) != null) {
                              id = R.id.tvStreakDays;
                              TextView tvStreakDays = (TextView)ViewBindings.findChildViewById(view, id);
                              if (tvStreakDays != null) {
                                 id = R.id.tvStudyMinutes;
                                 TextView tvStudyMinutes = (TextView)ViewBindings.findChildViewById(view, id);
                                 if (tvStudyMinutes != null) {
                                    id = R.id.tvTimeLeft;
                                    TextView tvTimeLeft = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (tvTimeLeft != null) {
                                       // The argument types select the variant 2 constructor;
                                       // rootLayout is passed both as the root and as
                                       // streakLayout, so the nested streak binding is made over
                                       // the whole root.
                                       return new StreakProgressBinding(rootLayout, cvStreak, fireAnimation, ivBgFlames, llProgressLayout, rootLayout, pbStreakProgress, tvStreakDays, tvStudyMinutes, tvTimeLeft);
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

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Inflates the course planner reschedule layout into the shared fields
   public static StreakProgressBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and not attached, so the caller must add the returned root to a
      // hierarchy itself.
      View root = inflater.inflate(R.layout.course_planner_reschedule, null, false);
      // Eleven ids are checked, with llAsk, tv1 and tvInCorrect checked only for presence; a
      // failed lookup exits to the throw below, which names that id.
      int id = R.id.ivGroupRules;
      ImageView ivGroupRules = (ImageView)ViewBindings.findChildViewById(root, id);
      if (ivGroupRules != null) {
         id = R.id.llAsk;
         if ((LinearLayout)ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.rbContinue;
            RadioButton rbContinue = (RadioButton)ViewBindings.findChildViewById(root, id);
            if (rbContinue != null) {
               id = R.id.rbExtend;
               RadioButton rbExtend = (RadioButton)ViewBindings.findChildViewById(root, id);
               if (rbExtend != null) {
                  id = R.id.rbNewPlan;
                  RadioButton rbNewPlan = (RadioButton)ViewBindings.findChildViewById(root, id);
                  if (rbNewPlan != null) {
                     id = R.id.rgDesignation;
                     RadioGroup rgDesignation = (RadioGroup)ViewBindings.findChildViewById(root, id);
                     if (rgDesignation != null) {
                        id = R.id.tv1;
                        if ((TextView)ViewBindings.findChildViewById(root, id) != null) {
                           id = R.id.tv2;
                           TextView tv2 = (TextView)ViewBindings.findChildViewById(root, id);
                           if (tv2 != null) {
                              id = R.id.tvCanecl;
                              TextView tvCanecl = (TextView)ViewBindings.findChildViewById(root, id);
                              if (tvCanecl != null) {
                                 id = R.id.tvDone;
                                 TextView tvDone = (TextView)ViewBindings.findChildViewById(root, id);
                                 if (tvDone != null) {
                                    id = R.id.tvInCorrect;
                                    if ((TextView)ViewBindings.findChildViewById(root, id) != null) {
                                       // Variant 0 places the reschedule views by position:
                                       // ivGroupRules in ivBgFlames, rbContinue in cvStreak,
                                       // rbExtend in fireAnimation and rgDesignation in
                                       // pbStreakProgress. tv2, tvCanecl and tvDone go in the
                                       // three text fields. rbNewPlan fills the streakLayout slot
                                       // but is not kept, since only variant 2 binds that slot.
                                       return new StreakProgressBinding((ConstraintLayout)root, ivGroupRules, rbContinue, rbExtend, rbNewPlan, rgDesignation, tv2, tvCanecl, tvDone, 0);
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

      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      // Variant 1, variant 2 and any other number all cast to LinearLayout, so a root of another
      // type throws ClassCastException.
      switch (this.variant) {
         case 0:
            return (ConstraintLayout)this.rootView;
         case 1:
            return (LinearLayout)this.rootView;
         default:
            return (LinearLayout)this.rootView;
      }
   }

   public StreakProgressBinding(LinearLayout rootView, CardView cvStreak, LottieAnimationView fireAnimation, ImageView ivBgFlames, LinearLayout llProgressLayout, LinearLayout streakLayout, ProgressBar pbStreakProgress, TextView tvStreakDays, TextView tvStudyMinutes, TextView tvTimeLeft) {
      this.variant = 2;
      this.rootView = rootView;
      this.cvStreak = cvStreak;
      this.fireAnimation = fireAnimation;
      this.ivBgFlames = ivBgFlames;
      this.streakLayout = StreakProgressStreakBinding.bind(streakLayout);
      this.pbStreakProgress = pbStreakProgress;
      this.tvStreakDays = tvStreakDays;
      this.tvStudyMinutes = tvStudyMinutes;
      this.tvTimeLeft = tvTimeLeft;
       // variant is fixed to 2 before these lookups, so getRoot() returns the LinearLayout root
       // they search; these views are null unless the streak layout contains them.
       this.cardView = ViewBindings.findChildViewById(getRoot(), R.id.cardView);
       this.nameAndActionText = ViewBindings.findChildViewById(getRoot(), R.id.nameAndActionText);
       this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
       this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
       this.userActionLayout = ViewBindings.findChildViewById(getRoot(), R.id.userActionLayout);
       this.userImage = ViewBindings.findChildViewById(getRoot(), R.id.userImage);
   }

    /** The streak card, under the name the Learn tab's scroll listener uses. */
    public View getProgressCard() {
        // Returns whatever the variant stored in cvStreak: the CardView in variant 2, but the
        // rbContinue radio button for layouts built by inflate.
        return cvStreak;
    }
}
