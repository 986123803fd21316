package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.payu.gpay.utils.c;

/**
 * Binding for the detailed learning analysis bottom sheet; every field is a view looked up by ID
 * inside the inflated layout, so the fields are never null once a constructor call from inflate
 * returns.
 */
public final class BottomSheetDetailedLearningAnalysisBinding implements androidx.viewbinding.ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView closeIcon;

  public final ImageView correctAnswerIcon;

  public final ImageView correctAnswersIcon;

  public final ImageView couponIcon;

  public final ImageView earnIcon;

  public final ImageView joiningBonusIcon;

  public final ImageView learningLogo;

  public final ImageView upvotesIcon;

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
   * Fields are assigned in parameter order; the call in inflate passes views positionally, so
   * reordering same-typed parameters here silently swaps which view each field holds.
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
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller owns the returned root and must
   * add it to a container or dialog itself.
   */
  public static BottomSheetDetailedLearningAnalysisBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(LayoutIds.bottom_sheet_detailed_learning_analysis, null, false);
    // Holds the ID of the view being looked up at each step, so when a lookup fails, the exception
    // below names exactly that view.
    int id;
    // Any missing view leaves this block, either by break or by falling out of the nested ifs, and
    // reaches the throw below; only the full set of views reaches the return.
    missingId: {
    id = IdRes.ivClose;
    ImageView closeIcon = c.t(id, rootView);
    if (closeIcon != null) {
      id = IdRes.ivCorrectAnswer;
      ImageView correctAnswerIcon = c.t(id, rootView);
      if (correctAnswerIcon != null) {
        id = IdRes.ivCorrectAnswers;
        ImageView correctAnswersIcon = c.t(id, rootView);
        if (correctAnswersIcon != null) {
          id = IdRes.ivCoupon;
          ImageView couponIcon = c.t(id, rootView);
          if (couponIcon != null) {
            id = IdRes.ivEarn;
            ImageView earnIcon = c.t(id, rootView);
            if (earnIcon != null) {
              id = IdRes.ivJoiningBonus;
              ImageView joiningBonusIcon = c.t(id, rootView);
              if (joiningBonusIcon != null) {
                id = IdRes.ivLearningLogo;
                ImageView learningLogo = c.t(id, rootView);
                if (learningLogo != null) {
                  id = IdRes.ivUpvotes;
                  ImageView upvotesIcon = c.t(id, rootView);
                  if (upvotesIcon != null) {
                    // These layouts are required to exist but are not stored: a layout without
                    // them fails here even though no field refers to them.
                    id = IdRes.llCorrectAnswers;
                    LinearLayout llCorrectAnswers = c.t(id, rootView);
                    if (llCorrectAnswers == null) {
                      break missingId;
                    }

                    id = IdRes.llJoiningBonus;
                    LinearLayout llJoiningBonus = c.t(id, rootView);
                    if (llJoiningBonus == null) {
                      break missingId;
                    }

                    id = IdRes.llUpvotes;
                    LinearLayout llUpvotes = c.t(id, rootView);
                    if (llUpvotes == null) {
                      break missingId;
                    }

                    // Both the singular and plural correct-answer containers are required; neither
                    // is kept on the binding.
                    id = IdRes.rlCorrectAnswer;
                    RelativeLayout rlCorrectAnswer = c.t(id, rootView);
                    if (rlCorrectAnswer == null) {
                      break missingId;
                    }

                    id = IdRes.rlCorrectAnswers;
                    RelativeLayout rlCorrectAnswers = c.t(id, rootView);
                    if (rlCorrectAnswers == null) {
                      break missingId;
                    }

                    id = IdRes.rlCouponCode;
                    RelativeLayout couponCodeLayout = c.t(id, rootView);
                    if (couponCodeLayout != null) {
                      // Checked between two stored layouts, so a missing joining-bonus row is
                      // reported before the learn-share row is looked at.
                      id = IdRes.rlJoiningBonus;
                      RelativeLayout rlJoiningBonus = c.t(id, rootView);
                      if (rlJoiningBonus == null) {
                        break missingId;
                      }

                      id = IdRes.rlLearnShare;
                      RelativeLayout learnShareLayout = c.t(id, rootView);
                      if (learnShareLayout != null) {
                        id = IdRes.rlUpvotes;
                        RelativeLayout upvotesLayout = c.t(id, rootView);
                        if (upvotesLayout != null) {
                          id = IdRes.tvCorrectAnswer;
                          TextView correctAnswerText = c.t(id, rootView);
                          if (correctAnswerText != null) {
                            id = IdRes.tvCorrectAnswerValue;
                            TextView correctAnswerValue = c.t(id, rootView);
                            if (correctAnswerValue != null) {
                              id = IdRes.tvCouponValue;
                              TextView couponValue = c.t(id, rootView);
                              if (couponValue != null) {
                                // The joining bonus label must exist even though only its value
                                // view is kept.
                                id = IdRes.tvJoiningBonus;
                                TextView tvJoiningBonus = c.t(id, rootView);
                                if (tvJoiningBonus == null) {
                                  break missingId;
                                }

                                id = IdRes.tvJoiningBonusValue;
                                TextView joiningBonusValue = c.t(id, rootView);
                                if (joiningBonusValue != null) {
                                  id = IdRes.tvLearnEarnValue;
                                  TextView learnEarnValue = c.t(id, rootView);
                                  if (learnEarnValue != null) {
                                    // The level label is only checked for presence; the stored
                                    // field is the value view below it.
                                    id = IdRes.tvMyLearningLevel;
                                    TextView tvMyLearningLevel = c.t(id, rootView);
                                    if (tvMyLearningLevel == null) {
                                      break missingId;
                                    }

                                    id = IdRes.tvMyLearningLevelValue;
                                    TextView myLearningLevelValue = c.t(id, rootView);
                                    if (myLearningLevelValue != null) {
                                      id = IdRes.tvName;
                                      TextView nameText = c.t(id, rootView);
                                      if (nameText != null) {
                                        // Rewards and sub-name texts are checked for presence only
                                        // and are dropped after the check.
                                        id = IdRes.tvRewards;
                                        TextView tvRewards = c.t(id, rootView);
                                        if (tvRewards == null) {
                                          break missingId;
                                        }

                                        id = IdRes.tvSubName;
                                        TextView tvSubName = c.t(id, rootView);
                                        if (tvSubName == null) {
                                          break missingId;
                                        }

                                        id = IdRes.tvUpvote;
                                        TextView upvoteText = c.t(id, rootView);
                                        if (upvoteText != null) {
                                          id = IdRes.tvUpvoteValue;
                                          TextView upvoteValue = c.t(id, rootView);
                                          if (upvoteValue != null) {
                                            id = IdRes.tvValue;
                                            TextView valueText = c.t(id, rootView);
                                            if (valueText != null) {
                                              // The root is cast to ConstraintLayout; if the
                                              // layout's top element is of another type this
                                              // throws ClassCastException rather than the
                                              // missing-view error.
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
    // Reached only through a failed lookup, so id is always the first absent view in lookup order,
    // not every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException with the resource name, e.g. a missing close icon
    // reports the full name of ivClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
