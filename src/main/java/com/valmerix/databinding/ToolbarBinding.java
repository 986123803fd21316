/*
 * Binds either of two layouts, a toolbar or a referral screen, into one holder type whose fields
 * are named for toolbar controls. bindToolbar and bindReferral each look up a fixed sequence of
 * child IDs and stop at the first one that is missing, throwing an exception that names it.
 * Otherwise they pass the found views to the constructor whose parameter types match, and that
 * constructor sets layoutId to 0 or 1. Both constructors then look up five further optional views
 * by ID under the root, so those fields depend on which layout was bound. bind is the toolbar path
 * under a shorter name.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

/**
 * Check layoutId before treating a field as a toolbar control. After bindReferral, backButton
 * holds the R.id.iVGirl image and titleView holds the R.id.tvInviteCode text, not toolbar views.
 */
public final class ToolbarBinding implements ViewBinding {
    /**
     * Toolbar path: R.id.ivBackButton. Referral path: R.id.iVGirl.
     */
    @NonNull
    public final ImageView backButton;
    /**
     * Toolbar path: R.id.ivClose. Referral path: R.id.iv1.
     */
    @NonNull
    public final ImageView closeButton;
    /**
     * Toolbar path: R.id.ivDone. Referral path: R.id.iv2.
     */
    @NonNull
    public final ImageView doneButton;
    /**
     * Toolbar path: R.id.ivInfo. Referral path: R.id.iv3.
     */
    @NonNull
    public final ImageView infoButton;
    /**
     * Toolbar path: R.id.ivMore. Referral path: R.id.ivBulb.
     */
    @NonNull
    public final ImageView moreButton;
    /**
     * Typed as View so the referral path can store a LinearLayout here. Toolbar path:
     * R.id.ivNavButton. Referral path: R.id.llShareInviteCode.
     */
    @NonNull
    public final View navButton;
    /**
     * Toolbar path: the R.id.ivNotification ImageView. Referral path: the R.id.tvReferralMessage
     * TextView.
     */
    @NonNull
    public final View notificationButton;
    /**
     * Toolbar path: R.id.ivRotate. Referral path: R.id.tvReferralMessage1.
     */
    @NonNull
    public final View rotateButton;
    /**
     * Toolbar path: R.id.ivSearch. Referral path: R.id.tvReferralMessage2.
     */
    @NonNull
    public final View searchButton;
    /**
     * Toolbar path: R.id.ivShare. Referral path: R.id.tvReferralMessage3.
     */
    @NonNull
    public final View shareButton;
    /**
     * Toolbar path: the R.id.ivUsrImg ImageView. Referral path: the R.id.tvReferralMessageTitle
     * TextView.
     */
    @NonNull
    public final View userImage;
    /**
     * Toolbar path: R.id.llUser. Referral path: R.id.llRefer.
     */
    @NonNull
    public final LinearLayout userLayout;

    // 0 when bound to the toolbar layout, 1 when bound to the referral layout
    public final int layoutId;
    /**
     * Both factories cast the bound view to LinearLayout, so either layout must have a
     * LinearLayout at its top.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Toolbar path: the R.id.rlNotification RelativeLayout. Referral path: the R.id.tvShareCode2
     * TextView. That is why the field is typed View.
     */
    @NonNull
    public final View notificationLayout;
    /**
     * Toolbar path: R.id.tvTitle. Referral path: R.id.tvInviteCode.
     */
    @NonNull
    public final TextView titleView;
    public final TextView actionButton;
    public final TextView instructionButton;
    public final ImageView ivBackButton;
    public final ImageView ivInfo;
    public final TextView tvTitle;

    /**
     * Used by bindToolbar. Its parameters are eleven ImageViews, then a LinearLayout, a
     * RelativeLayout and a TextView. No other constructor accepts that sequence of types, so
     * passing the toolbar views selects this overload and layoutId 0.
     */
    public ToolbarBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView backButton,
                           @NonNull ImageView closeButton,
                           @NonNull ImageView doneButton,
                           @NonNull ImageView infoButton,
                           @NonNull ImageView moreButton,
                           @NonNull ImageView navButton,
                           @NonNull ImageView notificationButton,
                           @NonNull ImageView rotateButton,
                           @NonNull ImageView searchButton,
                           @NonNull ImageView shareButton,
                           @NonNull ImageView userImage,
                           @NonNull LinearLayout userLayout,
                           @NonNull RelativeLayout notificationLayout,
                           @NonNull TextView titleView) {
        this.layoutId = 0;
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.infoButton = infoButton;
        this.moreButton = moreButton;
        this.navButton = navButton;
        this.notificationButton = notificationButton;
        this.rotateButton = rotateButton;
        this.searchButton = searchButton;
        this.shareButton = shareButton;
        this.userImage = userImage;
        this.userLayout = userLayout;
        this.notificationLayout = notificationLayout;
        this.titleView = titleView;
        // getRoot() reads rootView, so these lookups must stay after the rootView assignment;
        // placed earlier, getRoot would return null because the final field is not yet set. Each
        // result is cast to its field type on assignment, so a view with one of these IDs but a
        // different class throws ClassCastException here.
        this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
        this.instructionButton = ViewBindings.findChildViewById(getRoot(), R.id.instructionButton);
        this.ivBackButton = ViewBindings.findChildViewById(getRoot(), R.id.ivBackButton);
        this.ivInfo = ViewBindings.findChildViewById(getRoot(), R.id.ivInfo);
        this.tvTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTitle);
    }

    /**
     * Used by bindReferral. Java picks this overload because the seventh argument there is a
     * LinearLayout (llRefer) where the other constructor needs an ImageView. The argument types
     * alone therefore decide that layoutId becomes 1, and reordering or retyping parameters in
     * either constructor can change which one a factory reaches.
     */
    public ToolbarBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView backButton,
                           @NonNull ImageView closeButton,
                           @NonNull ImageView doneButton,
                           @NonNull ImageView infoButton,
                           @NonNull ImageView moreButton,
                           @NonNull LinearLayout userLayout,
                           @NonNull LinearLayout navButton,
                           @NonNull TextView titleView,
                           @NonNull TextView notificationButton,
                           @NonNull TextView rotateButton,
                           @NonNull TextView searchButton,
                           @NonNull TextView shareButton,
                           @NonNull TextView userImage,
                           @NonNull TextView notificationLayout) {
        this.layoutId = 1;
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.infoButton = infoButton;
        this.moreButton = moreButton;
        this.userLayout = userLayout;
        this.navButton = navButton;
        this.titleView = titleView;
        this.notificationButton = notificationButton;
        this.rotateButton = rotateButton;
        this.searchButton = searchButton;
        this.shareButton = shareButton;
        this.userImage = userImage;
        this.notificationLayout = notificationLayout;
        // Same five lookups as in the toolbar constructor. bindReferral requires none of these
        // IDs, so on this path any of the five fields may be null, and callers must check before
        // use.
        this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
        this.instructionButton = ViewBindings.findChildViewById(getRoot(), R.id.instructionButton);
        this.ivBackButton = ViewBindings.findChildViewById(getRoot(), R.id.ivBackButton);
        this.ivInfo = ViewBindings.findChildViewById(getRoot(), R.id.ivInfo);
        this.tvTitle = ViewBindings.findChildViewById(getRoot(), R.id.tvTitle);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView for 0, for 1 and, through default, for any other value. Constructors
        // can call it as soon as rootView is assigned, whatever layoutId holds.
        switch (layoutId) {
            case 0:
            default:
                return rootView;
            case 1:
                return rootView;
        }
    }

    /**
     * The name the activities call; binds the same toolbar as bindToolbar.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Delegates unchanged, so the result always has layoutId 0 and the same required IDs as
        // bindToolbar.
        return bindToolbar(rootView);
    }

    @NonNull
    public static ToolbarBinding bindToolbar(@NonNull View rootView) {
        // Each lookup assigns id first, so after a failed check id still identifies that lookup
        // for the message below the block.
        int id;
        // No break targets this label. A failed null check falls out to the exception code after
        // the block, while full success returns from inside.
        missingId:
        {
            // The local named ivNavButton holds the R.id.clRotate view and is only required to
            // exist. The navButton field comes from R.id.ivNavButton through ivNavButton2 further
            // down.
            id = R.id.clRotate;
            ConstraintLayout ivNavButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivNavButton != null) {
                id = R.id.ivBackButton;
                ImageView ivBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBackButton != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.ivDone;
                        ImageView ivDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivDone != null) {
                            id = R.id.ivInfo;
                            ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivInfo != null) {
                                id = R.id.ivMore;
                                ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivMore != null) {
                                    id = R.id.ivNavButton;
                                    ImageView ivNavButton2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivNavButton2 != null) {
                                        id = R.id.ivNotification;
                                        ImageView ivNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivNotification != null) {
                                            id = R.id.ivRotate;
                                            ImageView ivRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivRotate != null) {
                                                id = R.id.ivSearch;
                                                ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivSearch != null) {
                                                    id = R.id.ivShare;
                                                    ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivShare != null) {
                                                        id = R.id.ivUsrImg;
                                                        ImageView ivUsrImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivUsrImg != null) {
                                                            id = R.id.llUser;
                                                            LinearLayout llUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llUser != null) {
                                                                // R.id.rlLeftSideIcon and R.id.rlRightSideIcon are
                                                                // required, though neither is passed to the
                                                                // constructor.
                                                                id = R.id.rlLeftSideIcon;
                                                                RelativeLayout rlLeftSideIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (rlLeftSideIcon != null) {
                                                                    id = R.id.rlNotification;
                                                                    RelativeLayout rlNotification = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rlNotification != null) {
                                                                        id = R.id.rlRightSideIcon;
                                                                        RelativeLayout rlRightSideIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rlRightSideIcon != null) {
                                                                            // The cast runs in the middle of the chain. A root
                                                                            // that is not a LinearLayout but has every earlier
                                                                            // view throws ClassCastException here, before tvDone
                                                                            // is checked, rather than the missing-view
                                                                            // exception.
                                                                            LinearLayout rootView2 = (LinearLayout) rootView;
                                                                            // R.id.tvDone and R.id.tvNotificationCount are also
                                                                            // required without being passed to the constructor,
                                                                            // so a toolbar layout lacking either fails to bind.
                                                                            id = R.id.tvDone;
                                                                            TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvDone != null) {
                                                                                id = R.id.tvNotificationCount;
                                                                                TextView tvNotificationCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvNotificationCount != null) {
                                                                                    id = R.id.tvTitle;
                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvTitle != null) {
                                                                                        // The argument types here (ImageViews, LinearLayout,
                                                                                        // RelativeLayout, TextView) match only the first
                                                                                        // constructor, which sets layoutId to 0.
                                                                                        return new ToolbarBinding(rootView2,
                                                                                                ivBackButton, ivClose, ivDone, ivInfo, ivMore,
                                                                                                ivNavButton2, ivNotification, ivRotate, ivSearch, ivShare,
                                                                                                ivUsrImg, llUser, rlNotification, tvTitle);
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
        // Example: if every view up to ivInfo exists but R.id.ivMore does not, id still holds
        // R.id.ivMore, and the message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ToolbarBinding bindReferral(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The same missing-ID flow as bindToolbar: id is set before each lookup, and a failed
            // check falls out of the labelled block.
            id = R.id.iVGirl;
            ImageView iVGirl = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iVGirl != null) {
                id = R.id.iv1;
                ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iv1 != null) {
                    id = R.id.iv2;
                    ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iv2 != null) {
                        id = R.id.iv3;
                        ImageView iv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iv3 != null) {
                            id = R.id.ivBulb;
                            // The local ivBlub holds the R.id.ivBulb view and becomes moreButton.
                            ImageView ivBlub = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivBlub != null) {
                                // R.id.llFriendSignUp, R.id.llGetMoney, R.id.llInviteYourFriend,
                                // R.id.llsubTitle, R.id.tvHowItWork and R.id.tvShareCode are
                                // required here, though none is passed to the constructor.
                                id = R.id.llFriendSignUp;
                                LinearLayout llFriendSignUp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llFriendSignUp != null) {
                                    id = R.id.llGetMoney;
                                    LinearLayout llGetMoney = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llGetMoney != null) {
                                        id = R.id.llInviteYourFriend;
                                        LinearLayout llInviteYourFriend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llInviteYourFriend != null) {
                                            id = R.id.llRefer;
                                            LinearLayout llRefer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llRefer != null) {
                                                id = R.id.llShareInviteCode;
                                                LinearLayout llShareInviteCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (llShareInviteCode != null) {
                                                    id = R.id.llsubTitle;
                                                    LinearLayout llsubTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llsubTitle != null) {
                                                        id = R.id.tvHowItWork;
                                                        TextView tvHowItWork = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvHowItWork != null) {
                                                            id = R.id.tvInviteCode;
                                                            TextView tvInviteCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvInviteCode != null) {
                                                                id = R.id.tvReferralMessage;
                                                                TextView tvReferralMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvReferralMessage != null) {
                                                                    id = R.id.tvReferralMessage1;
                                                                    TextView tvReferralMessage1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvReferralMessage1 != null) {
                                                                        id = R.id.tvReferralMessage2;
                                                                        TextView tvReferralMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvReferralMessage2 != null) {
                                                                            id = R.id.tvReferralMessage3;
                                                                            TextView tvReferralMessage3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvReferralMessage3 != null) {
                                                                                id = R.id.tvReferralMessageTitle;
                                                                                TextView tvReferralMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvReferralMessageTitle != null) {
                                                                                    // R.id.tvShareCode and R.id.tvShareCode2 are both
                                                                                    // required, and the constructor receives
                                                                                    // tvShareCode2, which lands in notificationLayout.
                                                                                    id = R.id.tvShareCode;
                                                                                    TextView tvShareCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvShareCode != null) {
                                                                                        id = R.id.tvShareCode2;
                                                                                        TextView tvShareCode2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvShareCode2 != null) {
                                                                                            // Unlike bindToolbar, the cast to LinearLayout comes
                                                                                            // only after all nineteen lookups succeed. A wrong
                                                                                            // root type therefore throws ClassCastException only
                                                                                            // when every view is present. The seventh argument,
                                                                                            // llRefer, being a LinearLayout selects the
                                                                                            // constructor that sets layoutId to 1.
                                                                                            return new ToolbarBinding((LinearLayout) rootView, iVGirl,
                                                                                                    iv1, iv2, iv3, ivBlub, llRefer, llShareInviteCode,
                                                                                                    tvInviteCode, tvReferralMessage,
                                                                                                    tvReferralMessage1, tvReferralMessage2,
                                                                                                    tvReferralMessage3, tvReferralMessageTitle, tvShareCode2);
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
        // id holds the failed lookup's ID. For example, with R.id.iv2 absent, the message ends
        // with the resource name whose entry part is iv2.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
