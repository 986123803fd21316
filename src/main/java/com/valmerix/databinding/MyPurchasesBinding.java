/*
 * Gives typed access to the views of the my_purchases layout, a NestedScrollView root holding a
 * placeholder with a progress wheel, a failure block with retry text, several lists, share and
 * reward sections, and renewal actions. inflate creates the tree and bind resolves each required
 * child by ID, binding the two included layouts through their own binding classes, then passes
 * everything to the constructor. The constructor looks up emptyView itself and sets four alias
 * fields that reference views already held by other fields, so both names reach one object.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.util.ProgressWheel;
import com.valmerix.R;

/**
 * Binds my_purchases.xml.
 */
public final class MyPurchasesBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to NestedScrollView, so any other root
     * class fails there.
     */
    public final NestedScrollView rootView;
    public final RelativeLayout rlPlaceholder;
    public final ProgressWheel progressWheel;
    public final TextView tvPlaceholder;
    public final LinearLayout llMainLayoutNew;
    public final LinearLayout purchasedFailed;
    public final TextView purchaseTitle;
    public final TextView retryNow;
    public final TextView tvPurchaseStatement;
    public final RecyclerView recyclerViewNewPurchase;
    public final CardView cvNoPurchase;
    public final LinearLayout shareLL;
    public final TextView tvShareHeader;
    public final TextView tvShareValmeRix;
    public final TextView tvShareWhatsApp;
    public final LinearLayout enrolledCategoryLayout;
    public final RecyclerView rvCourseCategories;
    public final TextView tvViewMore;
    public final LinearLayout llIncludedInPackage;
    public final TextView tvViewallInclude;
    public final RecyclerView rvIncludedInPackage;
    public final TextView tvViewallBuyTogether;
    public final RecyclerView rvBuyTogether;
    public final RecyclerView rvMyExam;
    /**
     * Plain View, so any view class passes bind for this ID.
     */
    public final View sepeOne;
    public final LinearLayout llRewardData;
    public final TextView tvRewards;
    /**
     * Nested bindings for the two included layouts. Their roots are found by the include IDs in
     * this layout, and their own children are checked by their bind methods.
     */
    public final RewardLayoutBinding llReward;
    public final MyPurchasesLearnEarnBinding learnEarnLayout;
    public final TextView tvExtend;
    public final TextView tvRenewNow;
    /**
     * Declared TextView while the constructor parameter and bind's lookup are plain View. The
     * constructor casts, so a non-TextView under actionButton throws ClassCastException there
     * rather than in bind's null checks.
     */
    public final TextView actionButton;
    /**
     * Neither a constructor parameter nor checked in bind: the constructor finds it itself, so it
     * is required even when the constructor is called directly.
     */
    public final View emptyView;

    /**
     * Stores each argument as given with no null checks; only emptyView is looked up. Neighbouring
     * TextView and RecyclerView parameters share types, so swapped arguments still compile and
     * bind the wrong views.
     */
    public MyPurchasesBinding(NestedScrollView rootView, RelativeLayout rlPlaceholder, ProgressWheel progressWheel, TextView tvPlaceholder, LinearLayout llMainLayoutNew, LinearLayout purchasedFailed, TextView purchaseTitle, TextView retryNow, TextView tvPurchaseStatement, RecyclerView recyclerViewNewPurchase, CardView cvNoPurchase, LinearLayout shareLL, TextView tvShareHeader, TextView tvShareValmeRix, TextView tvShareWhatsApp, LinearLayout enrolledCategoryLayout, RecyclerView rvCourseCategories, TextView tvViewMore, LinearLayout llIncludedInPackage, TextView tvViewallInclude, RecyclerView rvIncludedInPackage, TextView tvViewallBuyTogether, RecyclerView rvBuyTogether, RecyclerView rvMyExam, View sepeOne, LinearLayout llRewardData, TextView tvRewards, RewardLayoutBinding llReward, MyPurchasesLearnEarnBinding learnEarnLayout, TextView tvExtend, TextView tvRenewNow, View actionButton) {
        this.rootView = rootView;
        this.rlPlaceholder = rlPlaceholder;
        this.progressWheel = progressWheel;
        this.tvPlaceholder = tvPlaceholder;
        this.llMainLayoutNew = llMainLayoutNew;
        this.purchasedFailed = purchasedFailed;
        this.purchaseTitle = purchaseTitle;
        this.retryNow = retryNow;
        this.tvPurchaseStatement = tvPurchaseStatement;
        this.recyclerViewNewPurchase = recyclerViewNewPurchase;
        this.cvNoPurchase = cvNoPurchase;
        this.shareLL = shareLL;
        this.tvShareHeader = tvShareHeader;
        this.tvShareValmeRix = tvShareValmeRix;
        this.tvShareWhatsApp = tvShareWhatsApp;
        this.enrolledCategoryLayout = enrolledCategoryLayout;
        this.rvCourseCategories = rvCourseCategories;
        this.tvViewMore = tvViewMore;
        this.llIncludedInPackage = llIncludedInPackage;
        this.tvViewallInclude = tvViewallInclude;
        this.rvIncludedInPackage = rvIncludedInPackage;
        this.tvViewallBuyTogether = tvViewallBuyTogether;
        this.rvBuyTogether = rvBuyTogether;
        this.rvMyExam = rvMyExam;
        this.sepeOne = sepeOne;
        this.llRewardData = llRewardData;
        this.tvRewards = tvRewards;
        this.llReward = llReward;
        this.learnEarnLayout = learnEarnLayout;
        this.tvExtend = tvExtend;
        this.tvRenewNow = tvRenewNow;
        this.actionButton = (TextView) actionButton;
        // getRoot reads rootView, so this must stay after the first assignment; placed earlier, it
        // would pass null to requireView and end in a NullPointerException.
        this.emptyView = requireView(getRoot(), R.id.emptyView);
        // emptyState reads the emptyView field, so these must stay after the line above; the other
        // three simply reuse constructor parameters.
        this.progressBar = progressWheel;
        this.purchasesList = rvBuyTogether;
        this.viewAllButton = tvViewallBuyTogether;
        this.emptyState = emptyView;
    }

    public static MyPurchasesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params during inflation; with attachToParent true it must be
     * non-null for addView.
     */
    public static MyPurchasesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_purchases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that is missing.
     */
    public static MyPurchasesBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a break it names the first missing view in
        // the order below. For example, with every view present except tvRewards, the checks stop
        // at tvRewards and never reach llReward or any later ID.
        int id;
        missingId:
        {
            id = R.id.rlPlaceholder;
            RelativeLayout rlPlaceholder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlPlaceholder == null) {
                break missingId;
            }
            id = R.id.progressWheel;
            ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }
            id = R.id.tvPlaceholder;
            TextView tvPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholder == null) {
                break missingId;
            }
            id = R.id.llMainLayoutNew;
            LinearLayout llMainLayoutNew = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMainLayoutNew == null) {
                break missingId;
            }
            id = R.id.purchasedFailed;
            LinearLayout purchasedFailed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (purchasedFailed == null) {
                break missingId;
            }
            id = R.id.purchaseTitle;
            TextView purchaseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseTitle == null) {
                break missingId;
            }
            id = R.id.retryNow;
            TextView retryNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryNow == null) {
                break missingId;
            }
            id = R.id.tvPurchaseStatement;
            TextView tvPurchaseStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseStatement == null) {
                break missingId;
            }
            id = R.id.recyclerViewNewPurchase;
            RecyclerView recyclerViewNewPurchase = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewNewPurchase == null) {
                break missingId;
            }
            id = R.id.cvNoPurchase;
            CardView cvNoPurchase = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvNoPurchase == null) {
                break missingId;
            }
            id = R.id.shareLL;
            LinearLayout shareLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareLL == null) {
                break missingId;
            }
            id = R.id.tvShareHeader;
            TextView tvShareHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareHeader == null) {
                break missingId;
            }
            id = R.id.tvShareValmeRix;
            TextView tvShareValmeRix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareValmeRix == null) {
                break missingId;
            }
            id = R.id.tvShareWhatsApp;
            TextView tvShareWhatsApp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShareWhatsApp == null) {
                break missingId;
            }
            id = R.id.enrolledCategoryLayout;
            LinearLayout enrolledCategoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (enrolledCategoryLayout == null) {
                break missingId;
            }
            id = R.id.rvCourseCategories;
            RecyclerView rvCourseCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCourseCategories == null) {
                break missingId;
            }
            id = R.id.tvViewMore;
            TextView tvViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore == null) {
                break missingId;
            }
            id = R.id.llIncludedInPackage;
            LinearLayout llIncludedInPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llIncludedInPackage == null) {
                break missingId;
            }
            id = R.id.tvViewallInclude;
            TextView tvViewallInclude = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewallInclude == null) {
                break missingId;
            }
            id = R.id.rvIncludedInPackage;
            RecyclerView rvIncludedInPackage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvIncludedInPackage == null) {
                break missingId;
            }
            id = R.id.tvViewallBuyTogether;
            TextView tvViewallBuyTogether = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewallBuyTogether == null) {
                break missingId;
            }
            id = R.id.rvBuyTogether;
            RecyclerView rvBuyTogether = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBuyTogether == null) {
                break missingId;
            }
            id = R.id.rvMyExam;
            RecyclerView rvMyExam = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMyExam == null) {
                break missingId;
            }
            id = R.id.sepeOne;
            View sepeOne = ViewBindings.findChildViewById(rootView, id);
            if (sepeOne == null) {
                break missingId;
            }
            id = R.id.llRewardData;
            LinearLayout llRewardData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRewardData == null) {
                break missingId;
            }
            id = R.id.tvRewards;
            TextView tvRewards = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewards == null) {
                break missingId;
            }
            // llReward is found as a plain View and handed to RewardLayoutBinding.bind; if that
            // inner bind throws, its exception leaves this method directly, before tvExtend or any
            // later ID is checked.
            id = R.id.llReward;
            View llReward = ViewBindings.findChildViewById(rootView, id);
            if (llReward == null) {
                break missingId;
            }
            RewardLayoutBinding binding_llReward = RewardLayoutBinding.bind(llReward);
            // learnEarnLayout is bound the same way. MyPurchasesLearnEarnBinding.bind requires
            // tvTitle under it, so a card without tvTitle fails here naming tvTitle, even if
            // tvExtend is also missing.
            id = R.id.learnEarnLayout;
            View learnEarnLayout = ViewBindings.findChildViewById(rootView, id);
            if (learnEarnLayout == null) {
                break missingId;
            }
            MyPurchasesLearnEarnBinding binding_learnEarnLayout = MyPurchasesLearnEarnBinding.bind(learnEarnLayout);
            id = R.id.tvExtend;
            TextView tvExtend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExtend == null) {
                break missingId;
            }
            id = R.id.tvRenewNow;
            TextView tvRenewNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRenewNow == null) {
                break missingId;
            }
            // Looked up as plain View; the TextView cast comes later, in the constructor.
            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // Reached only when every lookup above succeeded; emptyView is still unchecked at this
            // point and can make the constructor throw.
            return new MyPurchasesBinding((NestedScrollView) rootView, rlPlaceholder, progressWheel, tvPlaceholder, llMainLayoutNew, purchasedFailed, purchaseTitle, retryNow, tvPurchaseStatement, recyclerViewNewPurchase, cvNoPurchase, shareLL, tvShareHeader, tvShareValmeRix, tvShareWhatsApp, enrolledCategoryLayout, rvCourseCategories, tvViewMore, llIncludedInPackage, tvViewallInclude, rvIncludedInPackage, tvViewallBuyTogether, rvBuyTogether, rvMyExam, sepeOne, llRewardData, tvRewards, binding_llReward, binding_learnEarnLayout, tvExtend, tvRenewNow, actionButton);
        }
        // Reached only by a break; getResourceName converts the stored numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the NestedScrollView root; the constructor calls this to scope the emptyView lookup.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Single-ID form of bind's check: returns the child with this ID or throws the same message. V
     * is inferred from the assignment target, so a view of another class under the ID fails with
     * ClassCastException at the caller.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    // The buy-together block under the names its bundle observer (activity.PurchasesObserver)
    // uses: loader, list, view-all button and empty state.
    public final ProgressWheel progressBar;
    /**
     * Same objects as rvBuyTogether and tvViewallBuyTogether, so an adapter or listener set
     * through either name applies to the one view.
     */
    public final RecyclerView purchasesList;
    public final TextView viewAllButton;
    /**
     * Same object as emptyView, which is found in the constructor rather than in bind.
     */
    public final View emptyState;
}
