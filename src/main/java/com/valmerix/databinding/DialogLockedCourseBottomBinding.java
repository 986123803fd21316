/*
 * Holds typed references to the views of the locked-course bottom dialog and builds them in one of
 * two ways. inflate creates the dialog layout, checks that each required child id is present, and
 * hands the kept views to the twelve-argument constructor, which sets type to 0. The other
 * constructor sets type to 1 and fills the same fields from a bar chart, a content layout and nine
 * text views. Both constructors then look up a further set of views under the root, and each of
 * these stays null when its id is absent.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import androidx.viewbinding.ViewBindings;

/**
 * Both construction paths share the root field, but several other fields hold different kinds of
 * view depending on which constructor ran.
 */
public final class DialogLockedCourseBottomBinding implements ViewBinding {
    // Tells which of the two layouts this binding was created for.
    public final int type;
    public final ConstraintLayout root;
    /**
     * Declared as a plain ViewGroup so it can hold either the CardView found under
     * R.id.cvClaimOffer or the BarChart given to the type-1 constructor.
     */
    public final ViewGroup cvClaimOffer;
    /**
     * ivBGCoupon, ivUnlock, rvPlans and shimmerFrameLayout are typed as View because the type-1
     * constructor stores text views in them. A cast to ImageView, RecyclerView or
     * ShimmerFrameLayout holds only for bindings made by inflate.
     */
    public final View ivBGCoupon;
    public final View ivUnlock;
    public final ConstraintLayout popupbg;
    public final View rvPlans;
    public final View shimmerFrameLayout;
    public final TextView tvCouponCode;
    public final TextView tvDialogText;
    public final TextView tvRemove;
    public final TextView tvSavedExtra;
    public final TextView tvViewMorePlan;
    /**
     * The fields from here down are optional. Each is looked up by id under getRoot in both
     * constructors and is null when the layout lacks that id.
     */
    public final View closeView;
    public final TextView couponCodeText;
    public final CardView cvUnlock;
    public final CardView offerCard;
    public final RecyclerView plansList;
    public final View plansView;
    public final TextView removeText;
    public final TextView savedExtraText;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout unlockLayout;
    public final TextView viewMorePlanText;

    public DialogLockedCourseBottomBinding(ConstraintLayout root, BarChart barChart, ConstraintLayout content, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // getRoot returns root whatever this value is, so type only records which constructor ran.
        this.type = 1;
        // root must be assigned before the lookups below, because each lookup searches under
        // getRoot, which returns this field. Moving this line down would make every search start
        // from a null root.
        this.root = root;
        // A BarChart is a ViewGroup, which is why cvClaimOffer is typed that way, and popupbg
        // takes the content layout.
        this.cvClaimOffer = barChart;
        this.popupbg = content;
        this.tvCouponCode = textView;
        this.tvDialogText = textView2;
        this.tvRemove = textView3;
        this.tvSavedExtra = textView4;
        this.tvViewMorePlan = textView5;
        // The last four text views go into the View-typed fields that inflate fills with an image,
        // a list and a shimmer container, so their position in the argument list decides which
        // field each lands in.
        this.ivBGCoupon = textView6;
        this.ivUnlock = textView7;
        this.rvPlans = textView8;
        this.shimmerFrameLayout = textView9;
        // The lookup searches the whole tree below getRoot, so matches inside nested layouts are
        // found too. A missing id gives null here rather than the exception inflate raises for
        // required views.
        this.closeView = ViewBindings.findChildViewById(getRoot(), R.id.closeView);
        this.couponCodeText = ViewBindings.findChildViewById(getRoot(), R.id.couponCodeText);
        this.cvUnlock = ViewBindings.findChildViewById(getRoot(), R.id.cvUnlock);
        this.offerCard = ViewBindings.findChildViewById(getRoot(), R.id.offerCard);
        this.plansList = ViewBindings.findChildViewById(getRoot(), R.id.plansList);
        this.plansView = ViewBindings.findChildViewById(getRoot(), R.id.plansView);
        this.removeText = ViewBindings.findChildViewById(getRoot(), R.id.removeText);
        this.savedExtraText = ViewBindings.findChildViewById(getRoot(), R.id.savedExtraText);
        this.shimmerLayout = ViewBindings.findChildViewById(getRoot(), R.id.shimmerLayout);
        this.unlockLayout = ViewBindings.findChildViewById(getRoot(), R.id.unlockLayout);
        this.viewMorePlanText = ViewBindings.findChildViewById(getRoot(), R.id.viewMorePlanText);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root has no parent until the
     * caller adds it somewhere. Every required id is checked in a fixed order, and the first one
     * missing ends the method with an exception.
     */
    public static DialogLockedCourseBottomBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_locked_course_bottom, null, false);
        // id always holds the id tried last, so when a check fails the exception at the end names
        // exactly that view.
        int id = R.id.barrier;
        // The barrier is only checked for presence and then dropped. The same holds for
        // ivCouponBG, tvPayablePrice and tvUpgradeToUnlock below, so removing any of them from the
        // layout still makes inflate throw.
        if (((Barrier) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.cvClaimOffer;
            CardView cvClaimOffer = (CardView) ViewBindings.findChildViewById(view, id);
            if (cvClaimOffer != null) {
                id = R.id.ivBGCoupon;
                ImageView ivBGCoupon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivBGCoupon != null) {
                    id = R.id.ivCouponBG;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.ivUnlock;
                        ImageView ivUnlock = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivUnlock != null) {
                            id = R.id.popupbg;
                            ConstraintLayout popupbg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (popupbg != null) {
                                id = R.id.rvPlans;
                                RecyclerView rvPlans = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (rvPlans != null) {
                                    id = R.id.shimmerFrameLayout;
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (shimmerFrameLayout != null) {
                                        id = R.id.tvCouponCode;
                                        TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvCouponCode != null) {
                                            id = R.id.tvDialogText;
                                            TextView tvDialogText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvDialogText != null) {
                                                id = R.id.tvPayablePrice;
                                                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                    id = R.id.tvRemove;
                                                    TextView tvRemove = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvRemove != null) {
                                                        id = R.id.tvSavedExtra;
                                                        TextView tvSavedExtra = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvSavedExtra != null) {
                                                            id = R.id.tvUpgradeToUnlock;
                                                            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                                id = R.id.tvViewMorePlan;
                                                                TextView tvViewMorePlan = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvViewMorePlan != null) {
                                                                    // Reaching this line means all fifteen ids were
                                                                    // found. The root is cast to ConstraintLayout, so
                                                                    // the layout's top element must be one.
                                                                    return new DialogLockedCourseBottomBinding((ConstraintLayout) view, cvClaimOffer, ivBGCoupon, ivUnlock, popupbg, rvPlans, shimmerFrameLayout, tvCouponCode, tvDialogText, tvRemove, tvSavedExtra, tvViewMorePlan);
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
        // Reached only when a check failed. For example, if the layout has no tvRemove, id was
        // last set to R.id.tvRemove, getResourceName returns a full name ending in ":id/tvRemove",
        // and the message is "Missing required view with ID: " followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Both arms return the same field, so the result does not depend on type.
        switch (type) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * Used by inflate. Every argument is non-null there, because inflate calls this constructor
     * only after checking each one.
     */
    public DialogLockedCourseBottomBinding(ConstraintLayout root, CardView cvClaimOffer, ImageView ivBGCoupon, ImageView ivUnlock, ConstraintLayout popupbg, RecyclerView rvPlans, ShimmerFrameLayout shimmerFrameLayout, TextView tvCouponCode, TextView tvDialogText, TextView tvRemove, TextView tvSavedExtra, TextView tvViewMorePlan) {
        // This is the only case where the View-typed fields hold an image, a list and a shimmer
        // container.
        this.type = 0;
        this.root = root;
        this.cvClaimOffer = cvClaimOffer;
        this.ivBGCoupon = ivBGCoupon;
        this.ivUnlock = ivUnlock;
        this.popupbg = popupbg;
        this.rvPlans = rvPlans;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvCouponCode = tvCouponCode;
        this.tvDialogText = tvDialogText;
        this.tvRemove = tvRemove;
        this.tvSavedExtra = tvSavedExtra;
        this.tvViewMorePlan = tvViewMorePlan;
        // Runs the same optional lookups as the type-1 constructor, after root is set so that
        // getRoot has a view to search.
        this.closeView = ViewBindings.findChildViewById(getRoot(), R.id.closeView);
        this.couponCodeText = ViewBindings.findChildViewById(getRoot(), R.id.couponCodeText);
        this.cvUnlock = ViewBindings.findChildViewById(getRoot(), R.id.cvUnlock);
        this.offerCard = ViewBindings.findChildViewById(getRoot(), R.id.offerCard);
        this.plansList = ViewBindings.findChildViewById(getRoot(), R.id.plansList);
        this.plansView = ViewBindings.findChildViewById(getRoot(), R.id.plansView);
        this.removeText = ViewBindings.findChildViewById(getRoot(), R.id.removeText);
        this.savedExtraText = ViewBindings.findChildViewById(getRoot(), R.id.savedExtraText);
        this.shimmerLayout = ViewBindings.findChildViewById(getRoot(), R.id.shimmerLayout);
        this.unlockLayout = ViewBindings.findChildViewById(getRoot(), R.id.unlockLayout);
        this.viewMorePlanText = ViewBindings.findChildViewById(getRoot(), R.id.viewMorePlanText);
    }
}
