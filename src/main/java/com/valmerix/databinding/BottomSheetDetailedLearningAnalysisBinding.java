/*
 * Binds the views of the detailed learning analysis bottom sheet layout to typed final fields, so
 * callers can use them without their own lookups. The static inflate method inflates the layout
 * and looks up each required child by id in a fixed order. It then passes the views it keeps to
 * the constructor. The first lookup that returns null stops the chain and raises a
 * NullPointerException naming that id's resource. The constructor also looks up the coupon code
 * text itself through requireView, so construction can throw too.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDetailedLearningAnalysisBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Root of the inflated layout; getRoot returns it, and the constructor's requireView lookup
   * searches beneath it.
   */
  public final ConstraintLayout rootView;

  public final ImageView closeIcon;

  public final ImageView correctAnswerIcon;

  /**
   * Bound from ivCorrectAnswers, a different child from the ivCorrectAnswer view behind
   * correctAnswerIcon.
   */
  public final ImageView correctAnswersIcon;

  public final ImageView couponIcon;

  public final ImageView earnIcon;

  public final ImageView joiningBonusIcon;

  public final ImageView learningLogo;

  public final ImageView upvotesIcon;

  /**
   * Holds the rlCouponCode child.
   */
  public final RelativeLayout couponCodeLayout;

  public final RelativeLayout learnShareLayout;

  public final RelativeLayout upvotesLayout;

  public final TextView correctAnswerText;

  public final TextView correctAnswerValue;

  public final TextView couponValue;

  public final TextView joiningBonusValue;

  public final TextView learnEarnValue;

  public final TextView myLearningLevelValue;

  public final TextView nameText;

  public final TextView upvoteText;

  public final TextView upvoteValue;

  public final TextView valueText;
    /**
     * Not a constructor argument: the constructor looks this view up by R.id.couponCodeText, so a
     * root without that child makes construction throw.
     */
    public final TextView couponCodeText;

  /**
   * Always the same TextView object as couponCodeText, so text set through either field changes
   * the one view.
   */
  public final TextView couponCode;

  /**
   * Stores each given view as passed, with no null checks of its own; inflate only calls it after
   * every lookup has returned non-null.
   */
  public BottomSheetDetailedLearningAnalysisBinding(ConstraintLayout rootView,
      ImageView closeIcon, ImageView correctAnswerIcon, ImageView correctAnswersIcon,
      ImageView couponIcon, ImageView earnIcon, ImageView joiningBonusIcon,
      ImageView learningLogo, ImageView upvotesIcon, RelativeLayout couponCodeLayout,
      RelativeLayout learnShareLayout, RelativeLayout upvotesLayout,
      TextView correctAnswerText, TextView correctAnswerValue, TextView couponValue,
      TextView joiningBonusValue, TextView learnEarnValue, TextView myLearningLevelValue,
      TextView nameText, TextView upvoteText, TextView upvoteValue, TextView valueText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.correctAnswerIcon = correctAnswerIcon;
    this.correctAnswersIcon = correctAnswersIcon;
    this.couponIcon = couponIcon;
    this.earnIcon = earnIcon;
    this.joiningBonusIcon = joiningBonusIcon;
    this.learningLogo = learningLogo;
    this.upvotesIcon = upvotesIcon;
    this.couponCodeLayout = couponCodeLayout;
    this.learnShareLayout = learnShareLayout;
    this.upvotesLayout = upvotesLayout;
    this.correctAnswerText = correctAnswerText;
    this.correctAnswerValue = correctAnswerValue;
    this.couponValue = couponValue;
    this.joiningBonusValue = joiningBonusValue;
    this.learnEarnValue = learnEarnValue;
    this.myLearningLevelValue = myLearningLevelValue;
    this.nameText = nameText;
    this.upvoteText = upvoteText;
    this.upvoteValue = upvoteValue;
    this.valueText = valueText;
    // Must stay after the rootView assignment, because getRoot returns rootView and the search
    // would otherwise start from null.
    this.couponCodeText = requireView(getRoot(), R.id.couponCodeText);
    this.couponCode = this.couponCodeText; // the coupon line under the name AnalysisFragNewKot reads
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root gets no parent layout params
   * and the caller must attach it.
   */
  public static BottomSheetDetailedLearningAnalysisBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_detailed_learning_analysis, null, false);
    // Holds the id of the most recent lookup, so after any failure it names the child that was
    // absent when the message is built.
    int id;
    // Labeled block: a failed lookup either breaks out or falls through the end of its nested if,
    // and both paths reach the throw below; the return is the only other exit.
    missingId: {
    id = R.id.ivClose;
    ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
    if (closeIcon != null) {
      id = R.id.ivCorrectAnswer;
      ImageView correctAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerIcon != null) {
        id = R.id.ivCorrectAnswers;
        ImageView correctAnswersIcon = ViewBindings.findChildViewById(rootView, id);
        if (correctAnswersIcon != null) {
          id = R.id.ivCoupon;
          ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
          if (couponIcon != null) {
            id = R.id.ivEarn;
            ImageView earnIcon = ViewBindings.findChildViewById(rootView, id);
            if (earnIcon != null) {
              id = R.id.ivJoiningBonus;
              ImageView joiningBonusIcon = ViewBindings.findChildViewById(rootView, id);
              if (joiningBonusIcon != null) {
                id = R.id.ivLearningLogo;
                ImageView learningLogo = ViewBindings.findChildViewById(rootView, id);
                if (learningLogo != null) {
                  id = R.id.ivUpvotes;
                  ImageView upvotesIcon = ViewBindings.findChildViewById(rootView, id);
                  if (upvotesIcon != null) {
                    // The linear layouts here, and rlCorrectAnswer, rlCorrectAnswers,
                    // rlJoiningBonus, tvJoiningBonus, tvMyLearningLevel, tvRewards and tvSubName
                    // further on, are only required to exist; none of them is passed to the
                    // constructor.
                    id = R.id.llCorrectAnswers;
                    LinearLayout llCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
                    if (llCorrectAnswers == null) {
                      break missingId;
                    }

                    id = R.id.llJoiningBonus;
                    LinearLayout llJoiningBonus = ViewBindings.findChildViewById(rootView, id);
                    if (llJoiningBonus == null) {
                      break missingId;
                    }

                    id = R.id.llUpvotes;
                    LinearLayout llUpvotes = ViewBindings.findChildViewById(rootView, id);
                    if (llUpvotes == null) {
                      break missingId;
                    }

                    id = R.id.rlCorrectAnswer;
                    RelativeLayout rlCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
                    if (rlCorrectAnswer == null) {
                      break missingId;
                    }

                    id = R.id.rlCorrectAnswers;
                    RelativeLayout rlCorrectAnswers = ViewBindings.findChildViewById(rootView, id);
                    if (rlCorrectAnswers == null) {
                      break missingId;
                    }

                    id = R.id.rlCouponCode;
                    RelativeLayout couponCodeLayout = ViewBindings.findChildViewById(rootView, id);
                    if (couponCodeLayout != null) {
                      id = R.id.rlJoiningBonus;
                      RelativeLayout rlJoiningBonus = ViewBindings.findChildViewById(rootView, id);
                      if (rlJoiningBonus == null) {
                        break missingId;
                      }

                      id = R.id.rlLearnShare;
                      RelativeLayout learnShareLayout = ViewBindings.findChildViewById(rootView, id);
                      if (learnShareLayout != null) {
                        id = R.id.rlUpvotes;
                        RelativeLayout upvotesLayout = ViewBindings.findChildViewById(rootView, id);
                        if (upvotesLayout != null) {
                          id = R.id.tvCorrectAnswer;
                          TextView correctAnswerText = ViewBindings.findChildViewById(rootView, id);
                          if (correctAnswerText != null) {
                            id = R.id.tvCorrectAnswerValue;
                            TextView correctAnswerValue = ViewBindings.findChildViewById(rootView, id);
                            if (correctAnswerValue != null) {
                              id = R.id.tvCouponValue;
                              TextView couponValue = ViewBindings.findChildViewById(rootView, id);
                              if (couponValue != null) {
                                id = R.id.tvJoiningBonus;
                                TextView tvJoiningBonus = ViewBindings.findChildViewById(rootView, id);
                                if (tvJoiningBonus == null) {
                                  break missingId;
                                }

                                id = R.id.tvJoiningBonusValue;
                                TextView joiningBonusValue = ViewBindings.findChildViewById(rootView, id);
                                if (joiningBonusValue != null) {
                                  id = R.id.tvLearnEarnValue;
                                  TextView learnEarnValue = ViewBindings.findChildViewById(rootView, id);
                                  if (learnEarnValue != null) {
                                    id = R.id.tvMyLearningLevel;
                                    TextView tvMyLearningLevel = ViewBindings.findChildViewById(rootView, id);
                                    if (tvMyLearningLevel == null) {
                                      break missingId;
                                    }

                                    id = R.id.tvMyLearningLevelValue;
                                    TextView myLearningLevelValue = ViewBindings.findChildViewById(rootView, id);
                                    if (myLearningLevelValue != null) {
                                      id = R.id.tvName;
                                      TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                      if (nameText != null) {
                                        id = R.id.tvRewards;
                                        TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
                                        if (tvRewards == null) {
                                          break missingId;
                                        }

                                        id = R.id.tvSubName;
                                        TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
                                        if (tvSubName == null) {
                                          break missingId;
                                        }

                                        id = R.id.tvUpvote;
                                        TextView upvoteText = ViewBindings.findChildViewById(rootView, id);
                                        if (upvoteText != null) {
                                          id = R.id.tvUpvoteValue;
                                          TextView upvoteValue = ViewBindings.findChildViewById(rootView, id);
                                          if (upvoteValue != null) {
                                            id = R.id.tvValue;
                                            TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                            if (valueText != null) {
                                              // The cast expects a ConstraintLayout at the layout
                                              // root, and a different root type throws
                                              // ClassCastException. The arguments follow the
                                              // constructor's parameter order one for one.
                                              return new BottomSheetDetailedLearningAnalysisBinding((ConstraintLayout) rootView, closeIcon,
                                                  correctAnswerIcon, correctAnswersIcon, couponIcon,
                                                  earnIcon, joiningBonusIcon, learningLogo,
                                                  upvotesIcon, couponCodeLayout, learnShareLayout,
                                                  upvotesLayout, correctAnswerText,
                                                  correctAnswerValue, couponValue, joiningBonusValue,
                                                  learnEarnValue, myLearningLevelValue, nameText,
                                                  upvoteText, upvoteValue, valueText);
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
        }
      }
    }
    }
    // Example: if tvName is absent, id still equals R.id.tvName here, and getResourceName yields
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Generic lookup whose type V is inferred from the assignment target; it throws the same
     * message format as inflate. A child of another view type passes this check, then throws
     * ClassCastException at the caller's assignment.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
