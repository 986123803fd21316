package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.makeramen.roundedimageview.RoundedImageView;
import com.payu.gpay.utils.c;

/**
 * One binding class serves two unrelated layouts. The variant field records which constructor
 * built the instance, and each field's meaning depends on it. In variant 1 the field names
 * describe bottom-sheet views but hold item-layout views, so read a field only after checking
 * variant.
 */
public final class DynamicTestBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    // 0: dynamic test bottom sheet, 1: horizontal class item; decides which view is the root
    public final int variant;
    /**
     * In variant 0 this holds the inflated root of the bottom sheet. In variant 1 it holds the
     * llInfinityPackage layout, not the root.
     */
    public final LinearLayout rootView;
    /**
     * In variant 1 this holds the root ConstraintLayout of the item layout, which is why getRoot
     * returns it for that variant.
     */
    public final ConstraintLayout clTopbar;
    /**
     * Declared as View rather than ImageView because variant 1 stores CardViews and rounded images
     * here.
     */
    public final View ivAdd;
    public final View ivExamMode;
    public final View ivDeduct;
    public final View lvQuestionNumber;
    public final TextView rbPractice;
    public final TextView rbTest;
    public final View rvTimeLimitQues;
    public final TextView tvEasy;
    public final TextView tvHard;
    public final TextView tvMedium;
    public final TextView tvMixed;
    public final TextView tvQNumber;
    public final TextView tvStartTest;
    public final View tvTimeLimitQue;
    public final View tvFreeTests;

    /**
     * Variant 0 constructor, used by the single-argument inflate. The parameter order must match
     * the positional call in that method exactly. All parameters have the same few types, so a
     * swapped argument still compiles but lands in the wrong field.
     */
    public DynamicTestBottomSheetBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView2, TextView textView, TextView textView2, RecyclerView recyclerView42, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.clTopbar = constraintLayout;
        this.ivAdd = imageView;
        this.ivExamMode = imageView2;
        this.ivDeduct = imageView3;
        this.lvQuestionNumber = recyclerView2;
        this.rbPractice = textView;
        this.rbTest = textView2;
        this.rvTimeLimitQues = recyclerView42;
        this.tvEasy = textView3;
        this.tvHard = textView4;
        this.tvMedium = textView5;
        this.tvMixed = textView6;
        this.tvQNumber = textView7;
        this.tvStartTest = textView8;
        this.tvTimeLimitQue = textView9;
        this.tvFreeTests = textView10;
    }

    /**
     * Inflates the dynamic test bottom sheet with no parent and not attached, so the caller must
     * attach the root itself. Every listed id must be present in the layout, even ids that are
     * never stored. A missing one ends in a NullPointerException naming that id.
     */
    public static DynamicTestBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutIds.dynamic_test_bottom_sheet, null, false);
        // The variable i is reassigned before each lookup, so when a lookup comes back null it
        // still holds the id that failed, and the message after the nested checks can name it.
        int i = IdRes.clTopbar;
        ConstraintLayout constraintLayout = (ConstraintLayout) c.t(i, inflate);
        if (constraintLayout != null) {
            i = IdRes.ivAdd;
            ImageView imageView = (ImageView) c.t(i, inflate);
            if (imageView != null) {
                i = IdRes.ivExamMode;
                ImageView imageView2 = (ImageView) c.t(i, inflate);
                if (imageView2 != null) {
                    i = IdRes.ivdeduct;
                    ImageView imageView3 = (ImageView) c.t(i, inflate);
                    if (imageView3 != null) {
                        // lrlevel is only checked for presence; no field keeps it. Removing the
                        // view from the layout makes inflation fail even though nothing reads it.
                        i = IdRes.lrlevel;
                        if (((LinearLayout) c.t(i, inflate)) != null) {
                            i = IdRes.lvQuestionNumber;
                            RecyclerView recyclerView = (RecyclerView) c.t(i, inflate);
                            if (recyclerView != null) {
                                i = IdRes.rbPractice;
                                TextView textView = (TextView) c.t(i, inflate);
                                if (textView != null) {
                                    i = IdRes.rbTest;
                                    TextView textView2 = (TextView) c.t(i, inflate);
                                    if (textView2 != null) {
                                        i = IdRes.rvTimeLimitQues;
                                        RecyclerView recyclerView2 = (RecyclerView) c.t(i, inflate);
                                        if (recyclerView2 != null) {
                                            i = IdRes.tvEasy;
                                            TextView textView3 = (TextView) c.t(i, inflate);
                                            if (textView3 != null) {
                                                i = IdRes.tvHard;
                                                TextView textView4 = (TextView) c.t(i, inflate);
                                                if (textView4 != null) {
                                                    i = IdRes.tvMedium;
                                                    TextView textView5 = (TextView) c.t(i, inflate);
                                                    if (textView5 != null) {
                                                        i = IdRes.tvMixed;
                                                        TextView textView6 = (TextView) c.t(i, inflate);
                                                        if (textView6 != null) {
                                                            // tvNumberOfQ, tvSelectOwn, tvUpgrade and
                                                            // tvsetdifficulty are likewise required but not
                                                            // kept.
                                                            i = IdRes.tvNumberOfQ;
                                                            if (((TextView) c.t(i, inflate)) != null) {
                                                                i = IdRes.tvQNumber;
                                                                TextView textView7 = (TextView) c.t(i, inflate);
                                                                if (textView7 != null) {
                                                                    i = IdRes.tvSelectOwn;
                                                                    if (((TextView) c.t(i, inflate)) != null) {
                                                                        i = IdRes.tvStartTest;
                                                                        TextView textView8 = (TextView) c.t(i, inflate);
                                                                        if (textView8 != null) {
                                                                            i = IdRes.tvTimeLimitQue;
                                                                            TextView textView9 = (TextView) c.t(i, inflate);
                                                                            if (textView9 != null) {
                                                                                i = IdRes.tvUpgrade;
                                                                                if (((TextView) c.t(i, inflate)) != null) {
                                                                                    i = IdRes.tvfreetests;
                                                                                    TextView textView10 = (TextView) c.t(i, inflate);
                                                                                    if (textView10 != null) {
                                                                                        i = IdRes.tvsetdifficulty;
                                                                                        if (((TextView) c.t(i, inflate)) != null) {
                                                                                            // The root is cast to LinearLayout, so the top-level
                                                                                            // element of this layout must be a LinearLayout, or
                                                                                            // a ClassCastException is thrown here.
                                                                                            return new DynamicTestBottomSheetBinding((LinearLayout) inflate, constraintLayout, imageView, imageView2, imageView3, recyclerView, textView, textView2, recyclerView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
        // Reached only when some lookup returned null. getResourceName turns the failing id into
        // its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds variant 1 from the horizontal class item layout. The RecyclerView is used as the
     * parent for layout parameters only; attachToRoot is false, so the view is not added to it,
     * and the adapter is expected to do that. Despite the class name, nothing here belongs to the
     * bottom sheet.
     */
    public static DynamicTestBottomSheetBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(LayoutIds.item_view_horizontal_class, recyclerView, false);
        int i = IdRes.CLSingleinfinity;
        CardView cardView = (CardView) c.t(i, inflate);
        if (cardView != null) {
            i = IdRes.CLinfinity;
            CardView cardView2 = (CardView) c.t(i, inflate);
            if (cardView2 != null) {
                // LLplans, LLplans1, ivSingleItemImage, llBundleDetails and rlSingleInfinityDetail
                // are required to exist but are not stored.
                i = IdRes.LLplans;
                if (((LinearLayout) c.t(i, inflate)) != null) {
                    i = IdRes.LLplans1;
                    if (((LinearLayout) c.t(i, inflate)) != null) {
                        i = IdRes.cvPartnerPackage;
                        CardView cardView3 = (CardView) c.t(i, inflate);
                        if (cardView3 != null) {
                            i = IdRes.ivImage;
                            RoundedImageView roundedImageView = (RoundedImageView) c.t(i, inflate);
                            if (roundedImageView != null) {
                                i = IdRes.ivItemImage;
                                RoundedImageView roundedImageView2 = (RoundedImageView) c.t(i, inflate);
                                if (roundedImageView2 != null) {
                                    i = IdRes.ivSingleItemImage;
                                    if (((RoundedImageView) c.t(i, inflate)) != null) {
                                        i = IdRes.llBundleDetails;
                                        if (((LinearLayout) c.t(i, inflate)) != null) {
                                            i = IdRes.llInfinityPackage;
                                            LinearLayout linearLayout = (LinearLayout) c.t(i, inflate);
                                            if (linearLayout != null) {
                                                i = IdRes.llPartnerPackage;
                                                LinearLayout linearLayout2 = (LinearLayout) c.t(i, inflate);
                                                if (linearLayout2 != null) {
                                                    i = IdRes.rlInfinityDetail;
                                                    RelativeLayout relativeLayout = (RelativeLayout) c.t(i, inflate);
                                                    if (relativeLayout != null) {
                                                        i = IdRes.rlSingleInfinityDetail;
                                                        if (((RelativeLayout) c.t(i, inflate)) != null) {
                                                            i = IdRes.tvExplore;
                                                            TextView textView = (TextView) c.t(i, inflate);
                                                            if (textView != null) {
                                                                i = IdRes.tvExplore1;
                                                                TextView textView2 = (TextView) c.t(i, inflate);
                                                                if (textView2 != null) {
                                                                    i = IdRes.tvItemTitle;
                                                                    TextView textView3 = (TextView) c.t(i, inflate);
                                                                    if (textView3 != null) {
                                                                        i = IdRes.tvSingleItemTitle;
                                                                        TextView textView4 = (TextView) c.t(i, inflate);
                                                                        if (textView4 != null) {
                                                                            i = IdRes.tvTitle;
                                                                            TextView textView5 = (TextView) c.t(i, inflate);
                                                                            if (textView5 != null) {
                                                                                i = IdRes.tvTitleInfinity;
                                                                                TextView textView6 = (TextView) c.t(i, inflate);
                                                                                if (textView6 != null) {
                                                                                    i = IdRes.tvViewPlans;
                                                                                    TextView textView7 = (TextView) c.t(i, inflate);
                                                                                    if (textView7 != null) {
                                                                                        i = IdRes.tvViewPlans1;
                                                                                        TextView textView8 = (TextView) c.t(i, inflate);
                                                                                        if (textView8 != null) {
                                                                                            // The root must be a ConstraintLayout. It goes into
                                                                                            // the first constructor slot, which the variant 1
                                                                                            // constructor stores in clTopbar.
                                                                                            return new DynamicTestBottomSheetBinding((ConstraintLayout) inflate, cardView, cardView2, cardView3, roundedImageView, roundedImageView2, linearLayout, linearLayout2, relativeLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns rootView. Any other value returns clTopbar, which for variant 1 holds
        // the item root.
        switch (this.variant) {
            case 0: return this.rootView;
            default: return this.clTopbar;
        }
    }

    /**
     * Variant 1 constructor. Fields receive item-layout views positionally. For example, ivAdd
     * gets the CLSingleinfinity card, lvQuestionNumber gets ivImage, rootView gets
     * llInfinityPackage and tvFreeTests gets rlInfinityDetail. Keep this mapping in step with
     * callers that read these fields.
     */
    public DynamicTestBottomSheetBinding(ConstraintLayout constraintLayout, CardView cardView, CardView cardView2, CardView cardView3, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.variant = 1;
        this.clTopbar = constraintLayout;
        this.ivAdd = cardView;
        this.ivExamMode = cardView2;
        this.ivDeduct = cardView3;
        this.lvQuestionNumber = roundedImageView;
        this.rvTimeLimitQues = roundedImageView2;
        this.rootView = linearLayout;
        this.tvTimeLimitQue = linearLayout2;
        this.tvFreeTests = relativeLayout;
        this.rbPractice = textView;
        this.rbTest = textView2;
        this.tvEasy = textView3;
        this.tvHard = textView4;
        this.tvMedium = textView5;
        this.tvMixed = textView6;
        this.tvQNumber = textView7;
        this.tvStartTest = textView8;
    }
}
