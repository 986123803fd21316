/*
 * Wraps one of two inflated layouts in a single binding class: the dynamic test bottom sheet
 * (variant 0, built by the one-argument inflate) or a horizontal class list item (variant 1, built
 * by the RecyclerView inflate or its ViewGroup overload). Each inflate looks up a fixed list of
 * required view ids in order. It throws a NullPointerException naming the first id it cannot find,
 * then hands the found views to the matching constructor. That constructor stores them in shared
 * fields whose meaning differs per variant. Each constructor sets variant and the field getRoot()
 * returns before it calls getRoot() to look up further views by id, and those lookups yield null
 * when the layout lacks the id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

/**
 * Fields typed as plain View hold different classes per variant, such as an ImageView,
 * RecyclerView or TextView in variant 0 but a CardView, RoundedImageView, LinearLayout or
 * RelativeLayout in variant 1, so code using them must cast according to variant.
 */
public final class DynamicTestBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    // 0: dynamic test bottom sheet, 1: horizontal class item; decides which view is the root
    public final int variant;
    /**
     * In variant 0 this is the inflated sheet root and the view getRoot() returns; in variant 1 it
     * is the llInfinityPackage LinearLayout inside the item, not the item root.
     */
    public final LinearLayout rootView;
    /**
     * In variant 0 this is the top bar; in variant 1 it holds the inflated item root, which
     * getRoot() returns for every non-zero variant.
     */
    public final ConstraintLayout clTopbar;
    /**
     * In variant 1 this field and the next two hold the CLSingleinfinity, CLinfinity and
     * cvPartnerPackage cards, in that order.
     */
    public final View ivAdd;
    public final View ivExamMode;
    public final View ivDeduct;
    /**
     * Variant 0 stores the question-number RecyclerView here; variant 1 stores the ivImage
     * RoundedImageView.
     */
    public final View lvQuestionNumber;
    /**
     * In variant 1 this field and rbTest hold the tvExplore and tvExplore1 TextViews.
     */
    public final TextView rbPractice;
    public final TextView rbTest;
    /** The test-mode choice of the sheet (rbTest, beside rbPractice). */
    public final TextView testModeOption;
    /**
     * Variant 0 stores the time-limit RecyclerView here; variant 1 stores the ivItemImage
     * RoundedImageView.
     */
    public final View rvTimeLimitQues;
    /**
     * In variant 1 tvEasy, tvHard, tvMedium and tvMixed hold tvItemTitle, tvSingleItemTitle,
     * tvTitle and tvTitleInfinity respectively.
     */
    public final TextView tvEasy;
    public final TextView tvHard;
    public final TextView tvMedium;
    public final TextView tvMixed;
    /**
     * In variant 1 this field and tvStartTest hold tvViewPlans and tvViewPlans1.
     */
    public final TextView tvQNumber;
    public final TextView tvStartTest;
    /**
     * A TextView in variant 0, the llPartnerPackage LinearLayout in variant 1.
     */
    public final View tvTimeLimitQue;
    /**
     * The tvfreetests TextView in variant 0, the rlInfinityDetail RelativeLayout in variant 1.
     */
    public final View tvFreeTests;
    /**
     * This field and the others down to tvPackageTitle, apart from root and rootLayout, are filled
     * by id lookups after construction. None of their ids is among either inflate's required ids,
     * so any of them may be null in either variant.
     */
    public final TextView btnInfinity;
    public final TextView btnInfinityDetails;
    public final TextView btnPackage;
    public final TextView btnPackageDetails;
    public final CardView cvInfinity;
    public final CardView cvInfinityBanner;
    public final CardView cvPackage;
    public final ImageView ivInfinity;
    public final ImageView ivPackage;
    public final LinearLayout llPackage;
    public final RelativeLayout rlInfinity;
    /** The package list's Infinity card (llInfinityPackage), which the adapter shows at position 0 only. */
    public final View root;
    /** The package list's item view (PackageAdapter): the item root in variant 1. */
    public final View rootLayout;
    public final TextView tvInfinityBannerTitle;
    public final TextView tvInfinitySubtitle;
    public final TextView tvInfinityTitle;
    public final TextView tvPackageTitle;

    /**
     * Builds variant 0 from the views the one-argument inflate found. Every field getRoot() reads
     * is assigned before the id lookups that call it.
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
        // testModeOption and rbTest are given the same view in both constructors.
        this.testModeOption = textView2;
        this.rvTimeLimitQues = recyclerView42;
        this.tvEasy = textView3;
        this.tvHard = textView4;
        this.tvMedium = textView5;
        this.tvMixed = textView6;
        this.tvQNumber = textView7;
        this.tvStartTest = textView8;
        this.tvTimeLimitQue = textView9;
        this.tvFreeTests = textView10;
        // getRoot() returns rootView here because variant is already 0. findChildViewById searches
        // only below the root and returns null when no view has the id.
        this.btnInfinity = ViewBindings.findChildViewById(getRoot(), R.id.btnInfinity);
        this.btnInfinityDetails = ViewBindings.findChildViewById(getRoot(), R.id.btnInfinityDetails);
        this.btnPackage = ViewBindings.findChildViewById(getRoot(), R.id.btnPackage);
        this.btnPackageDetails = ViewBindings.findChildViewById(getRoot(), R.id.btnPackageDetails);
        this.cvInfinity = ViewBindings.findChildViewById(getRoot(), R.id.cvInfinity);
        this.cvInfinityBanner = ViewBindings.findChildViewById(getRoot(), R.id.cvInfinityBanner);
        this.cvPackage = ViewBindings.findChildViewById(getRoot(), R.id.cvPackage);
        this.ivInfinity = ViewBindings.findChildViewById(getRoot(), R.id.ivInfinity);
        this.ivPackage = ViewBindings.findChildViewById(getRoot(), R.id.ivPackage);
        this.llPackage = ViewBindings.findChildViewById(getRoot(), R.id.llPackage);
        this.rlInfinity = ViewBindings.findChildViewById(getRoot(), R.id.rlInfinity);
        // In variant 0 root is the sheet root itself, the same object as rootView.
        this.root = getRoot();
        // Looked up by id here, unlike variant 1 where rootLayout is the item root itself; null
        // when the sheet has no view with that id.
        this.rootLayout = ViewBindings.findChildViewById(getRoot(), R.id.rootLayout);
        this.tvInfinityBannerTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvInfinityBannerTitle);
        this.tvInfinitySubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvInfinitySubtitle);
        this.tvInfinityTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvInfinityTitle);
        this.tvPackageTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvPackageTitle);
    }

    /**
     * Inflates the sheet with no parent and attachToRoot false, so the root is left unattached and
     * gets no layout params from a container.
     */
    public static DynamicTestBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dynamic_test_bottom_sheet, null, false);
        // i always holds the id being checked, so a failed lookup falls through to the throw below
        // with that id. For example, a missing tvQNumber leaves i at R.id.tvQNumber and the
        // message names it. A view found with the wrong class fails its cast with
        // ClassCastException instead.
        int i = R.id.clTopbar;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.ivAdd;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = R.id.ivExamMode;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView2 != null) {
                    i = R.id.ivdeduct;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView3 != null) {
                        // lrlevel must exist but is not kept; tvNumberOfQ, tvSelectOwn, tvUpgrade
                        // and tvsetdifficulty are checked the same way.
                        i = R.id.lrlevel;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.lvQuestionNumber;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                            if (recyclerView != null) {
                                i = R.id.rbPractice;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.rbTest;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView2 != null) {
                                        i = R.id.rvTimeLimitQues;
                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                        if (recyclerView2 != null) {
                                            i = R.id.tvEasy;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView3 != null) {
                                                i = R.id.tvHard;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView4 != null) {
                                                    i = R.id.tvMedium;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView5 != null) {
                                                        i = R.id.tvMixed;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView6 != null) {
                                                            i = R.id.tvNumberOfQ;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                i = R.id.tvQNumber;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView7 != null) {
                                                                    i = R.id.tvSelectOwn;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                        i = R.id.tvStartTest;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView8 != null) {
                                                                            i = R.id.tvTimeLimitQue;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView9 != null) {
                                                                                i = R.id.tvUpgrade;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                    i = R.id.tvfreetests;
                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (textView10 != null) {
                                                                                        i = R.id.tvsetdifficulty;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                                            // The root must be a LinearLayout, and it is cast
                                                                                            // only after every child check passes. The arguments
                                                                                            // are positional: the constructor's recyclerView2
                                                                                            // parameter receives the local recyclerView
                                                                                            // (lvQuestionNumber) and its recyclerView42
                                                                                            // parameter receives the local recyclerView2
                                                                                            // (rvTimeLimitQues).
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
        // Reached only when a required lookup returned null, with i still naming that view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates one horizontal class item, using recyclerView only to build its layout params.
     * attachToRoot is false because RecyclerView item views must not be attached at inflation. The
     * same check-and-throw chain as the sheet inflate runs over a different list of required ids.
     */
    public static DynamicTestBottomSheetBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.item_view_horizontal_class, recyclerView, false);
        int i = R.id.CLSingleinfinity;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (cardView != null) {
            i = R.id.CLinfinity;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, i);
            if (cardView2 != null) {
                // LLplans, LLplans1, ivSingleItemImage, llBundleDetails and rlSingleInfinityDetail
                // must exist but are not stored.
                i = R.id.LLplans;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.LLplans1;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.cvPartnerPackage;
                        CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, i);
                        if (cardView3 != null) {
                            i = R.id.ivImage;
                            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i);
                            if (roundedImageView != null) {
                                i = R.id.ivItemImage;
                                RoundedImageView roundedImageView2 = (RoundedImageView) ViewBindings.findChildViewById(inflate, i);
                                if (roundedImageView2 != null) {
                                    i = R.id.ivSingleItemImage;
                                    if (((RoundedImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                        i = R.id.llBundleDetails;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                            i = R.id.llInfinityPackage;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (linearLayout != null) {
                                                i = R.id.llPartnerPackage;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (linearLayout2 != null) {
                                                    i = R.id.rlInfinityDetail;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                    if (relativeLayout != null) {
                                                        i = R.id.rlSingleInfinityDetail;
                                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                            i = R.id.tvExplore;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView != null) {
                                                                i = R.id.tvExplore1;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (textView2 != null) {
                                                                    i = R.id.tvItemTitle;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (textView3 != null) {
                                                                        i = R.id.tvSingleItemTitle;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (textView4 != null) {
                                                                            i = R.id.tvTitle;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (textView5 != null) {
                                                                                i = R.id.tvTitleInfinity;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (textView6 != null) {
                                                                                    i = R.id.tvViewPlans;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (textView7 != null) {
                                                                                        i = R.id.tvViewPlans1;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (textView8 != null) {
                                                                                            // The root must be a ConstraintLayout and lands in
                                                                                            // clTopbar, which getRoot() returns for variant 1.
                                                                                            // The llInfinityPackage layout lands in rootView.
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
        // i names the first required item view that was not found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns rootView for variant 0 and clTopbar for every other value, including 1. Both
     * constructors call this, so variant and the returned field must be assigned before the first
     * call.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0: return this.rootView;
            default: return this.clTopbar;
        }
    }

    /**
     * Builds variant 1 from the views found in the item layout. Each is stored in a field named
     * for the sheet, for example the tvExplore TextView in rbPractice.
     */
    public DynamicTestBottomSheetBinding(ConstraintLayout constraintLayout, CardView cardView, CardView cardView2, CardView cardView3, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // Set first so that every getRoot() call below takes the clTopbar branch.
        this.variant = 1;
        this.clTopbar = constraintLayout;
        this.ivAdd = cardView;
        this.ivExamMode = cardView2;
        this.ivDeduct = cardView3;
        this.lvQuestionNumber = roundedImageView;
        this.rvTimeLimitQues = roundedImageView2;
        // Here rootView is the llInfinityPackage layout, which getRoot() ignores for this variant.
        this.rootView = linearLayout;
        this.tvTimeLimitQue = linearLayout2;
        this.tvFreeTests = relativeLayout;
        this.rbPractice = textView;
        this.rbTest = textView2;
        this.testModeOption = textView2;
        this.tvEasy = textView3;
        this.tvHard = textView4;
        this.tvMedium = textView5;
        this.tvMixed = textView6;
        this.tvQNumber = textView7;
        this.tvStartTest = textView8;
        // Searches under the item root held in clTopbar; null for any id the item lacks.
        this.btnInfinity = ViewBindings.findChildViewById(getRoot(), R.id.btnInfinity);
        this.btnInfinityDetails = ViewBindings.findChildViewById(getRoot(), R.id.btnInfinityDetails);
        this.btnPackage = ViewBindings.findChildViewById(getRoot(), R.id.btnPackage);
        this.btnPackageDetails = ViewBindings.findChildViewById(getRoot(), R.id.btnPackageDetails);
        this.cvInfinity = ViewBindings.findChildViewById(getRoot(), R.id.cvInfinity);
        this.cvInfinityBanner = ViewBindings.findChildViewById(getRoot(), R.id.cvInfinityBanner);
        this.cvPackage = ViewBindings.findChildViewById(getRoot(), R.id.cvPackage);
        this.ivInfinity = ViewBindings.findChildViewById(getRoot(), R.id.ivInfinity);
        this.ivPackage = ViewBindings.findChildViewById(getRoot(), R.id.ivPackage);
        this.llPackage = ViewBindings.findChildViewById(getRoot(), R.id.llPackage);
        this.rlInfinity = ViewBindings.findChildViewById(getRoot(), R.id.rlInfinity);
        // In both variants root ends up as the same object as rootView; here that is
        // llInfinityPackage, not the item root.
        this.root = this.rootView;
        // rootLayout is the item root here, the same object as clTopbar, whereas variant 0 looks
        // it up by id.
        this.rootLayout = getRoot();
        this.tvInfinityBannerTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvInfinityBannerTitle);
        this.tvInfinitySubtitle = ViewBindings.findChildViewById(getRoot(), R.id.tvInfinitySubtitle);
        this.tvInfinityTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvInfinityTitle);
        this.tvPackageTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvPackageTitle);
    }

    /** For adapters that hand in their parent as a plain ViewGroup (it is the RecyclerView). */
    public static DynamicTestBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent that is not a RecyclerView fails this cast with ClassCastException. A null
        // parent passes the cast and is handed on to the inflate call.
        return inflate(inflater, (RecyclerView) parent);
    }
}
