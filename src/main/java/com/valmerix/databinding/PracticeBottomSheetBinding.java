/*
 * Binds three different layouts through one class, and type records which root class getRoot must
 * cast to. inflate builds layout_personalizedp, checks two included cards child by child plus two
 * more included views, and passes them with type 2. inflatePermissionSheet builds a permission
 * sheet and passes its five views with type 3. The general constructor stores its arguments as
 * they come, then fills the remaining fields by searching under the root, using a passed object
 * instead when the search finds nothing of the needed class. Fields typed Object or View hold
 * whatever the calling layout supplied, so their class depends on type.
 */
package com.valmerix.databinding;

import com.valmerix.util.CustomTabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class PracticeBottomSheetBinding implements ViewBinding {
    // Tells which layout this binding was created for and so which type the root has.
    public final int type;
    /**
     * Held as a ViewGroup because the root may be a CardView, a LinearLayout or, for types 0 and
     * 1, whatever the caller passes. getRoot restores the concrete class.
     */
    public final ViewGroup root;
    public final View cvPersonalPractice;
    /**
     * The four Object fields hold bindings when built by inflate but plain views when built by
     * inflatePermissionSheet, so any cast on them depends on type.
     */
    public final Object practicePersonalized;
    public final Object easyMediumHard;
    public final Object practiceRevise;
    public final Object title;
    public final ConstraintLayout contentView;
    public final GiftSuccessDialogBinding errorLayout;
    public final CustomTabLayout firstCard;
    public final NextContentLayoutBinding nextContent;
    public final View reviseSection;
    /**
     * Set from getRoot during construction, so it is the same view as the root.
     */
    public final View rootView;
    public final View secondCard;
    public final ViewPager titleSection;

    /**
     * type must match the class of root: 0 needs a RelativeLayout, 1 a CoordinatorLayout, 2 a
     * CardView and any other value a LinearLayout, or the cast in getRoot throws a
     * ClassCastException.
     */
    public PracticeBottomSheetBinding(ViewGroup root, View cvPersonalPractice, Object practicePersonalized, Object easyMediumHard, Object practiceRevise, Object title, int type) {
        this.type = type;
        this.root = root;
        this.cvPersonalPractice = cvPersonalPractice;
        this.practicePersonalized = practicePersonalized;
        this.easyMediumHard = easyMediumHard;
        this.practiceRevise = practiceRevise;
        this.title = title;
        // These are the test-instructions screen's views. The discuss-questions tabs, which lack
        // them, hand theirs in instead: tabs, scroll blocker, blur and pager, in the order given.
        this.contentView = ViewBindings.findChildViewById(getRoot(), R.id.contentView);
        // Both included layouts are bound only when found, and the field is left null otherwise.
        View errorView = ViewBindings.findChildViewById(getRoot(), R.id.errorLayout);
        this.errorLayout = errorView == null ? null : GiftSuccessDialogBinding.bind(errorView);
        // orGiven prefers the view found under the id and falls back to the matching argument only
        // if that argument is itself a CustomTabLayout. An argument of any other class leaves the
        // field null when the id is absent.
        this.firstCard = orGiven(ViewBindings.findChildViewById(getRoot(), R.id.firstCard), practicePersonalized, CustomTabLayout.class);
        View nextContentView = ViewBindings.findChildViewById(getRoot(), R.id.nextContent);
        this.nextContent = nextContentView == null ? null : NextContentLayoutBinding.bind(nextContentView);
        // For a permission sheet without a reviseSection id, this falls back to the tvAllow view
        // that inflatePermissionSheet passed as easyMediumHard, because any view passes the View
        // check.
        this.reviseSection = orGiven(ViewBindings.findChildViewById(getRoot(), R.id.reviseSection), easyMediumHard, View.class);
        this.rootView = getRoot();
        this.secondCard = orGiven(ViewBindings.findChildViewById(getRoot(), R.id.secondCard), practiceRevise, View.class);
        // A TextView is not a ViewPager, so for a permission sheet titleSection stays null unless
        // the layout has a titleSection id.
        this.titleSection = orGiven(ViewBindings.findChildViewById(getRoot(), R.id.titleSection), title, ViewPager.class);
    }

    public static PracticeBottomSheetBinding inflate(LayoutInflater inflater) {
        // The checks below run in order, and the labelled blocks route each failure to one of
        // three throws. A missing child inside the dynamicTest or easyMediumHard card is named by
        // the child's id, and anything else is named by the root-level id tried last.
        View view = inflater.inflate(R.layout.layout_personalizedp, null, false);
        int id = R.id.cvPersonalPractice;
        ConstraintLayout cvPersonalPractice = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        // Breaking out of this block skips straight to the final throw, with id still naming the
        // root-level view that failed.
        findRootViews: {
            if (cvPersonalPractice != null) {
                id = R.id.dynamicTest;
                View dynamicTestView = ViewBindings.findChildViewById(view, id);
                if (dynamicTestView != null) {
                    // A separate id variable tracks lookups inside the included card, so the error
                    // can name the child rather than the card. These ids are searched under
                    // dynamicTestView, not under the root.
                    int dynamicTestChildId = R.id.ivArrow;
                    ImageView dynamicTestArrow = (ImageView) ViewBindings.findChildViewById(dynamicTestView, dynamicTestChildId);
                    if (dynamicTestArrow != null) {
                        dynamicTestChildId = R.id.ivTarget;
                        ImageView dynamicTestTarget = (ImageView) ViewBindings.findChildViewById(dynamicTestView, dynamicTestChildId);
                        if (dynamicTestTarget != null) {
                            dynamicTestChildId = R.id.tv1;
                            if (((TextView) ViewBindings.findChildViewById(dynamicTestView, dynamicTestChildId)) != null) {
                                dynamicTestChildId = R.id.tv2;
                                if (((TextView) ViewBindings.findChildViewById(dynamicTestView, dynamicTestChildId)) != null) {
                                    dynamicTestChildId = R.id.tvAttempt;
                                    if (((TextView) ViewBindings.findChildViewById(dynamicTestView, dynamicTestChildId)) != null) {
                                        // Built only once all five children exist. Only ivArrow
                                        // and ivTarget are handed on, while tv1, tv2 and tvAttempt
                                        // are required but not kept.
                                        PracticeCardBinding practicePersonalized = new PracticeCardBinding((CardView) dynamicTestView, dynamicTestArrow, dynamicTestTarget, 1);
                                        id = R.id.easyMediumHard;
                                        View easyMediumHardView = ViewBindings.findChildViewById(view, id);
                                        // If easyMediumHard is absent, this block's body is
                                        // skipped and control falls to the break after it, which
                                        // reaches the final throw with id set to
                                        // R.id.easyMediumHard.
                                        findCardViews: {
                                            if (easyMediumHardView != null) {
                                                int easyMediumHardChildId = R.id.ivArrow;
                                                ImageView easyMediumHardArrow = (ImageView) ViewBindings.findChildViewById(easyMediumHardView, easyMediumHardChildId);
                                                if (easyMediumHardArrow != null) {
                                                    easyMediumHardChildId = R.id.ivTarget;
                                                    ImageView easyMediumHardTarget = (ImageView) ViewBindings.findChildViewById(easyMediumHardView, easyMediumHardChildId);
                                                    if (easyMediumHardTarget != null) {
                                                        easyMediumHardChildId = R.id.tv1;
                                                        if (((TextView) ViewBindings.findChildViewById(easyMediumHardView, easyMediumHardChildId)) != null) {
                                                            easyMediumHardChildId = R.id.tv2;
                                                            if (((TextView) ViewBindings.findChildViewById(easyMediumHardView, easyMediumHardChildId)) != null) {
                                                                easyMediumHardChildId = R.id.tvAttempt;
                                                                if (((TextView) ViewBindings.findChildViewById(easyMediumHardView, easyMediumHardChildId)) != null) {
                                                                    // Uses the same five-child check as dynamicTest, but
                                                                    // the result is wrapped in a different binding
                                                                    // class.
                                                                    DialogIncorrectTestBinding easyMediumHard = new DialogIncorrectTestBinding((CardView) easyMediumHardView, easyMediumHardArrow, easyMediumHardTarget, 2);
                                                                    id = R.id.practiceRevise;
                                                                    View practiceReviseView = ViewBindings.findChildViewById(view, id);
                                                                    if (practiceReviseView != null) {
                                                                        // practiceRevise and title are bound through their
                                                                        // own bind methods, with no child check in this
                                                                        // method.
                                                                        ArrowTargetBinding practiceRevise = ArrowTargetBinding.bind(practiceReviseView);
                                                                        id = R.id.title;
                                                                        View titleView = ViewBindings.findChildViewById(view, id);
                                                                        if (titleView != null) {
                                                                            TwoTextBinding title = TwoTextBinding.bind(titleView);
                                                                            // The root is cast to CardView and type 2 is passed,
                                                                            // which matches the cast getRoot applies for that
                                                                            // type.
                                                                            return new PracticeBottomSheetBinding((CardView) view, cvPersonalPractice, practicePersonalized, easyMediumHard, practiceRevise, title, 2);
                                                                        }
                                                                    }
                                                                    // Reached when practiceRevise or title is missing.
                                                                    // id names that view, and this break leads through
                                                                    // the outer break to the final throw.
                                                                    break findCardViews;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Resolves the child id against the card's
                                                // resources. For example, if the easyMediumHard card
                                                // lacks tv2, the message ends with the resource name
                                                // of R.id.tv2.
                                                throw new NullPointerException("Missing required view with ID: ".concat(easyMediumHardView.getResources().getResourceName(easyMediumHardChildId)));
                                            }
                                        }
                                        // Reached after leaving findCardViews without returning,
                                        // which happens only when easyMediumHard, practiceRevise
                                        // or title is missing.
                                        break findRootViews;
                                    }
                                }
                            }
                        }
                    }
                    // A child of dynamicTest is missing, and it is named by its own id, as for the
                    // second card.
                    throw new NullPointerException("Missing required view with ID: ".concat(dynamicTestView.getResources().getResourceName(dynamicTestChildId)));
                }
            }
        }
        // Covers a missing cvPersonalPractice, dynamicTest, easyMediumHard, practiceRevise or
        // title, each named by id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Its five required views fill the general constructor's slots in order, from ivClose as
     * cvPersonalPractice to tvPermissionTitle as title.
     */
    public static PracticeBottomSheetBinding inflatePermissionSheet(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.permission_bottom_sheet, null, false);
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivImage != null) {
                id = R.id.tvAllow;
                TextView tvAllow = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvAllow != null) {
                    id = R.id.tvPermissionText;
                    TextView tvPermissionText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvPermissionText != null) {
                        id = R.id.tvPermissionTitle;
                        TextView tvPermissionTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPermissionTitle != null) {
                            // Uses a LinearLayout root with type 3, which the default arm of
                            // getRoot casts back to LinearLayout.
                            return new PracticeBottomSheetBinding((LinearLayout) view, ivClose, ivImage, tvAllow, tvPermissionText, tvPermissionTitle, 3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Each arm casts root to the class that the matching construction path supplies, so a
        // mismatched type fails here.
        switch (type) {
            case 0:
                return (RelativeLayout) root;
            case 1:
                return (CoordinatorLayout) root;
            case 2:
                return (CardView) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Example: with found null and given a TextView, asking for View returns the TextView, while
     * asking for ViewPager fails both isInstance checks and returns null.
     */
    private static <V extends View> V orGiven(View found, Object given, Class<V> type) {
        return type.isInstance(found) ? type.cast(found) : type.isInstance(given) ? type.cast(given) : null;
    }
}
