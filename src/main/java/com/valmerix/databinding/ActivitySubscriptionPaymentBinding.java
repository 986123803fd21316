/*
 * Holds typed references to the views of the activity_subscription_payment layout, grouping the
 * children of ten sections into small nested holder classes. One further section is wrapped by
 * SubscriptionFeaturesBinding. bind casts the root to ScrollView, and the private constructor then
 * resolves every field in declaration order through find, which throws a NullPointerException
 * naming the first missing id. Each holder receives its section root from the outer constructor
 * and calls find again under that root, so a holder's ids resolve only within its own section.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valmerix.R;
import com.valmerix.util.ProgressWheel;

/**
 * Binds activity_subscription_payment.xml (SubscriptionPaymentActivity_Depricated); each titled
 * part of the screen (plans, bundle info, card, wallet, UPI, success) is a nested binding.
 */
public final class ActivitySubscriptionPaymentBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ProgressWheel loadingView;
    public final View loadingOverlay;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final LinearLayout refreshView;
    public final TextView btnRetry;
    public final LinearLayout layoutFailed;
    public final TextView tvPlanExpiry;
    public final TextView offerTimerText;
    public final LinearLayout bundleContainer;
    public final RecyclerView bundleRecyclerView;
    public final TextView viewAllButton;
    public final LinearLayout paymentLayout;
    public final LinearLayout paymentOptionsLayout;
    public final LinearLayout bottomLayout;
    public final TextView proceedButton;
    public final TextView payButton;
    public final TextView otherOptionsButton;
    public final TextView noticeView;
    public final SubscriptionFeaturesBinding featuresLayout;
    public final View headerTriggerView;
    public final LinearLayout stickyHeader;
    public final View stickyHeaderShadow;
    public final TextView headerActionButton;
    public final LoadingGroup layoutLoading;
    public final PaymentOptionsGroup layoutPaymentOptions;
    public final PlansGroup plansLayout;
    public final ViewMoreGroup viewMoreLayout;
    public final BundleInfoGroup bundleInfo;
    public final CardPaymentGroup cardPayment;
    public final CardDetailsGroup cardDetails;
    public final WalletGroup walletPayment;
    public final UpiGroup upiSection;
    public final SuccessGroup successLayout;

    /**
     * Private, so bind is the only way in. Lookups run top to bottom, and the first missing id
     * aborts construction before any later field is resolved.
     */
    private ActivitySubscriptionPaymentBinding(ScrollView rootView) {
        this.rootView = rootView;
        // find's type parameter is inferred from the field being assigned, so the assignment
        // itself performs the type check. Here T is ProgressWheel, and a different view under
        // sp_loadingView throws ClassCastException.
        this.loadingView = find(rootView, R.id.sp_loadingView);
        this.loadingOverlay = find(rootView, R.id.sp_loadingOverlay);
        this.progressBar = find(rootView, R.id.sp_progressBar);
        this.progressLayout = find(rootView, R.id.sp_progressLayout);
        this.refreshView = find(rootView, R.id.sp_refreshView);
        this.btnRetry = find(rootView, R.id.sp_btnRetry);
        this.layoutFailed = find(rootView, R.id.sp_layoutFailed);
        this.tvPlanExpiry = find(rootView, R.id.sp_tvPlanExpiry);
        this.offerTimerText = find(rootView, R.id.sp_offerTimerText);
        this.bundleContainer = find(rootView, R.id.sp_bundleContainer);
        this.bundleRecyclerView = find(rootView, R.id.sp_bundleRecyclerView);
        this.viewAllButton = find(rootView, R.id.sp_viewAllButton);
        this.paymentLayout = find(rootView, R.id.sp_paymentLayout);
        this.paymentOptionsLayout = find(rootView, R.id.sp_paymentOptionsLayout);
        this.bottomLayout = find(rootView, R.id.sp_bottomLayout);
        this.proceedButton = find(rootView, R.id.sp_proceedButton);
        this.payButton = find(rootView, R.id.sp_payButton);
        this.otherOptionsButton = find(rootView, R.id.sp_otherOptionsButton);
        this.noticeView = find(rootView, R.id.sp_noticeView);
        // This section view goes straight to SubscriptionFeaturesBinding.bind rather than to a
        // holder class defined in this file.
        this.featuresLayout = SubscriptionFeaturesBinding.bind(find(rootView, R.id.sp_featuresLayout));
        this.headerTriggerView = find(rootView, R.id.sp_headerTriggerView);
        this.stickyHeader = find(rootView, R.id.sp_stickyHeader);
        this.stickyHeaderShadow = find(rootView, R.id.sp_stickyHeaderShadow);
        this.headerActionButton = find(rootView, R.id.sp_headerActionButton);
        // Each holder constructor takes a LinearLayout, so T is inferred as LinearLayout and each
        // section root must be one. The holder then finds its own children below that root.
        this.layoutLoading = new LoadingGroup(find(rootView, R.id.sp_layoutLoading));
        this.layoutPaymentOptions = new PaymentOptionsGroup(find(rootView, R.id.sp_layoutPaymentOptions));
        this.plansLayout = new PlansGroup(find(rootView, R.id.sp_plansLayout));
        this.viewMoreLayout = new ViewMoreGroup(find(rootView, R.id.sp_viewMoreLayout));
        this.bundleInfo = new BundleInfoGroup(find(rootView, R.id.sp_bundleInfo));
        this.cardPayment = new CardPaymentGroup(find(rootView, R.id.sp_cardPayment));
        this.cardDetails = new CardDetailsGroup(find(rootView, R.id.sp_cardDetails));
        this.walletPayment = new WalletGroup(find(rootView, R.id.sp_walletPayment));
        this.upiSection = new UpiGroup(find(rootView, R.id.sp_upiSection));
        this.successLayout = new SuccessGroup(find(rootView, R.id.sp_successLayout));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // Searches beneath root only. The holder constructors rely on this to limit their ids to a
        // single section.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Because of erasure, this unchecked cast checks nothing here; a type mismatch shows up as
        // a ClassCastException where the caller stores the result.
        return (T) view;
    }

    /**
     * Delegates with a null parent and no attach, leaving the root detached.
     */
    public static ActivitySubscriptionPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubscriptionPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root stays the binding root. When
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_subscription_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast runs before any lookup, so a root that is not a ScrollView fails with
     * ClassCastException before any missing-id check.
     */
    public static ActivitySubscriptionPaymentBinding bind(View rootView) {
        return new ActivitySubscriptionPaymentBinding((ScrollView) rootView);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The constructor is package-private, so only code in this package creates this holder. The
     * outer constructor passes it the view found under sp_layoutLoading.
     */
    public static final class LoadingGroup {
        public final LinearLayout root;
        public final LinearLayout container;

        LoadingGroup(LinearLayout root) {
            this.root = root;
            // Looked up under the section root, not the screen root, so this id must sit inside
            // the sp_layoutLoading subtree.
            this.container = find(root, R.id.sp_layoutLoading_container);
        }
    }

    public static final class PaymentOptionsGroup {
        public final LinearLayout root;
        public final RelativeLayout content;

        PaymentOptionsGroup(LinearLayout root) {
            this.root = root;
            this.content = find(root, R.id.sp_layoutPaymentOptions_content);
        }
    }

    public static final class PlansGroup {
        public final LinearLayout root;
        public final ExpandableListView plansListView;
        public final TextView viewMoreText;
        public final LinearLayout viewMoreButton;

        /**
         * All three children must be inside sp_plansLayout. ViewMoreGroup has similarly named
         * fields, but they use separate ids under sp_viewMoreLayout.
         */
        PlansGroup(LinearLayout root) {
            this.root = root;
            this.plansListView = find(root, R.id.sp_plansLayout_plansListView);
            this.viewMoreText = find(root, R.id.sp_plansLayout_viewMoreText);
            this.viewMoreButton = find(root, R.id.sp_plansLayout_viewMoreButton);
        }
    }

    public static final class ViewMoreGroup {
        public final LinearLayout root;
        public final TextView viewMoreText;
        public final LinearLayout viewMoreButton;

        ViewMoreGroup(LinearLayout root) {
            this.root = root;
            this.viewMoreText = find(root, R.id.sp_viewMoreLayout_viewMoreText);
            this.viewMoreButton = find(root, R.id.sp_viewMoreLayout_viewMoreButton);
        }
    }

    public static final class BundleInfoGroup {
        public final LinearLayout root;
        public final TextView tvBundleTitle;
        public final TextView tvIncludes;
        public final TextView tvStudentCount;
        public final TextView btnPreview;
        public final RecyclerView rvFaculties;

        /**
         * Five lookups run in order under the bundle info section. The first missing one throws,
         * and the fields after it are never set.
         */
        BundleInfoGroup(LinearLayout root) {
            this.root = root;
            this.tvBundleTitle = find(root, R.id.sp_bundleInfo_tvBundleTitle);
            this.tvIncludes = find(root, R.id.sp_bundleInfo_tvIncludes);
            this.tvStudentCount = find(root, R.id.sp_bundleInfo_tvStudentCount);
            this.btnPreview = find(root, R.id.sp_bundleInfo_btnPreview);
            this.rvFaculties = find(root, R.id.sp_bundleInfo_rvFaculties);
        }
    }

    public static final class CardPaymentGroup {
        public final LinearLayout root;
        public final LinearLayout cardLayout;
        public final TextView tvMembership;
        public final TextView tvAmount;
        public final TextView tvDiscount;
        public final TextView tvDiscountLabel;
        public final EditText etName;
        public final EditText etExpiry;
        public final EditText etCvv;
        public final EditText etCoupon;
        public final TextView btnPay;

        /**
         * The largest holder, with ten lookups under sp_cardPayment. The EditText fields etExpiry
         * and etCvv share their names with CardDetailsGroup fields but use different ids and
         * types.
         */
        CardPaymentGroup(LinearLayout root) {
            this.root = root;
            this.cardLayout = find(root, R.id.sp_cardPayment_cardLayout);
            this.tvMembership = find(root, R.id.sp_cardPayment_tvMembership);
            this.tvAmount = find(root, R.id.sp_cardPayment_tvAmount);
            this.tvDiscount = find(root, R.id.sp_cardPayment_tvDiscount);
            this.tvDiscountLabel = find(root, R.id.sp_cardPayment_tvDiscountLabel);
            this.etName = find(root, R.id.sp_cardPayment_etName);
            this.etExpiry = find(root, R.id.sp_cardPayment_etExpiry);
            this.etCvv = find(root, R.id.sp_cardPayment_etCvv);
            this.etCoupon = find(root, R.id.sp_cardPayment_etCoupon);
            this.btnPay = find(root, R.id.sp_cardPayment_btnPay);
        }
    }

    public static final class CardDetailsGroup {
        public final LinearLayout root;
        public final TextInputEditText etCardName;
        public final TextInputEditText etCardNumber;
        public final TextInputEditText etExpiry;
        public final TextInputEditText etCvv;

        /**
         * The fields here are TextInputEditText, so T is inferred as that type and a plain
         * EditText under these ids fails the assignment with ClassCastException.
         */
        CardDetailsGroup(LinearLayout root) {
            this.root = root;
            this.etCardName = find(root, R.id.sp_cardDetails_etCardName);
            this.etCardNumber = find(root, R.id.sp_cardDetails_etCardNumber);
            this.etExpiry = find(root, R.id.sp_cardDetails_etExpiry);
            this.etCvv = find(root, R.id.sp_cardDetails_etCvv);
        }
    }

    public static final class WalletGroup {
        public final LinearLayout root;
        public final RelativeLayout walletLayout;
        public final EditText etWallet;
        public final TextView btnWalletPay;

        /**
         * Resolves the wallet layout, input and pay button only within the sp_walletPayment
         * section.
         */
        WalletGroup(LinearLayout root) {
            this.root = root;
            this.walletLayout = find(root, R.id.sp_walletPayment_walletLayout);
            this.etWallet = find(root, R.id.sp_walletPayment_etWallet);
            this.btnWalletPay = find(root, R.id.sp_walletPayment_btnWalletPay);
        }
    }

    public static final class UpiGroup {
        public final LinearLayout root;
        public final EditText upiInput;

        UpiGroup(LinearLayout root) {
            this.root = root;
            this.upiInput = find(root, R.id.sp_upiSection_upiInput);
        }
    }

    public static final class SuccessGroup {
        public final LinearLayout root;
        public final LinearLayout successContainer;
        public final TextView successMessage;

        /**
         * The last holder built by the outer constructor. Once this runs without throwing, every
         * field of the binding has been resolved.
         */
        SuccessGroup(LinearLayout root) {
            this.root = root;
            this.successContainer = find(root, R.id.sp_successLayout_successContainer);
            this.successMessage = find(root, R.id.sp_successLayout_successMessage);
        }
    }
}
