package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.payu.gpay.utils.c;

/**
 * Holds the views of two different layouts: the toolbar layout through bindToolbar and the
 * referral layout through bindReferral. Field names follow the toolbar layout, so on a referral
 * binding they refer to referral views (e.g. titleView is the invite-code text). Check layoutId
 * before assuming what a field holds.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView doneButton;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final ImageView moreButton;
    /**
     * Declared as View rather than ImageView because the referral layout stores a LinearLayout
     * here and the toolbar layout stores an ImageView.
     */
    @NonNull
    public final View navButton;
    /**
     * Declared as View so the referral layout can store a TextView here. The same applies to the
     * View fields that follow.
     */
    @NonNull
    public final View notificationButton;
    @NonNull
    public final View rotateButton;
    @NonNull
    public final View searchButton;
    @NonNull
    public final View shareButton;
    @NonNull
    public final View userImage;
    @NonNull
    public final LinearLayout userLayout;

    // 0 when bound to the toolbar layout, 1 when bound to the referral layout
    public final int layoutId;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View notificationLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Toolbar-layout constructor, always tagged layoutId 0. It differs from the referral
     * constructor only by its parameter types; both take 15 arguments. Reordering parameters of
     * either one can silently switch which overload a call resolves to.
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
        // A RelativeLayout is stored in a View field; no cast back to RelativeLayout is safe once
        // referral bindings exist.
        this.notificationLayout = notificationLayout;
        this.titleView = titleView;
    }

    /**
     * Referral-layout constructor, always tagged layoutId 1. Argument order here is the only thing
     * mapping referral views onto the toolbar field names, so it must stay in step with
     * bindReferral.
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
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return the same root, so getRoot behaves the same for either layout.
        // Unknown layoutId values fall to the default branch.
        switch (layoutId) {
            case 0:
            default:
                return rootView;
            case 1:
                return rootView;
        }
    }

    @NonNull
    public static ToolbarBinding bindToolbar(@NonNull View rootView) {
        int id;
        // Leaving this block without returning means a lookup returned null. At that point id
        // still holds the id that failed, which the exception below reports.
        missingId:
        {
            // This view must be present even though the constructor call never receives it.
            // Removing it from the layout makes binding fail here.
            id = IdRes.clRotate;
            ConstraintLayout ivNavButton = (ConstraintLayout) c.t(id, rootView);
            if (ivNavButton != null) {
                // id is assigned before every lookup so that, on failure, it always names the view
                // that was missing rather than an earlier one.
                id = IdRes.ivBackButton;
                ImageView ivBackButton = (ImageView) c.t(id, rootView);
                if (ivBackButton != null) {
                    id = IdRes.ivClose;
                    ImageView ivClose = (ImageView) c.t(id, rootView);
                    if (ivClose != null) {
                        id = IdRes.ivDone;
                        ImageView ivDone = (ImageView) c.t(id, rootView);
                        if (ivDone != null) {
                            id = IdRes.ivInfo;
                            ImageView ivInfo = (ImageView) c.t(id, rootView);
                            if (ivInfo != null) {
                                id = IdRes.ivMore;
                                ImageView ivMore = (ImageView) c.t(id, rootView);
                                if (ivMore != null) {
                                    id = IdRes.ivNavButton;
                                    ImageView ivNavButton2 = (ImageView) c.t(id, rootView);
                                    if (ivNavButton2 != null) {
                                        id = IdRes.ivNotification;
                                        ImageView ivNotification = (ImageView) c.t(id, rootView);
                                        if (ivNotification != null) {
                                            id = IdRes.ivRotate;
                                            ImageView ivRotate = (ImageView) c.t(id, rootView);
                                            if (ivRotate != null) {
                                                id = IdRes.ivSearch;
                                                ImageView ivSearch = (ImageView) c.t(id, rootView);
                                                if (ivSearch != null) {
                                                    id = IdRes.ivShare;
                                                    ImageView ivShare = (ImageView) c.t(id, rootView);
                                                    if (ivShare != null) {
                                                        id = IdRes.ivUsrImg;
                                                        ImageView ivUsrImg = (ImageView) c.t(id, rootView);
                                                        if (ivUsrImg != null) {
                                                            id = IdRes.llUser;
                                                            LinearLayout llUser = (LinearLayout) c.t(id, rootView);
                                                            if (llUser != null) {
                                                                // rlLeftSideIcon and rlRightSideIcon are required
                                                                // here but not passed on. Their absence still aborts
                                                                // binding.
                                                                id = IdRes.rlLeftSideIcon;
                                                                RelativeLayout rlLeftSideIcon = (RelativeLayout) c.t(id, rootView);
                                                                if (rlLeftSideIcon != null) {
                                                                    id = IdRes.rlNotification;
                                                                    RelativeLayout rlNotification = (RelativeLayout) c.t(id, rootView);
                                                                    if (rlNotification != null) {
                                                                        id = IdRes.rlRightSideIcon;
                                                                        RelativeLayout rlRightSideIcon = (RelativeLayout) c.t(id, rootView);
                                                                        if (rlRightSideIcon != null) {
                                                                            // The cast assumes the layout's root is a
                                                                            // LinearLayout. Any other root type throws
                                                                            // ClassCastException here, after the earlier lookups
                                                                            // have already passed.
                                                                            LinearLayout rootView2 = (LinearLayout) rootView;
                                                                            id = IdRes.tvDone;
                                                                            // tvDone and tvNotificationCount must exist for
                                                                            // binding to succeed, though only tvTitle reaches
                                                                            // the constructor.
                                                                            TextView tvDone = (TextView) c.t(id, rootView);
                                                                            if (tvDone != null) {
                                                                                id = IdRes.tvNotificationCount;
                                                                                TextView tvNotificationCount = (TextView) c.t(id, rootView);
                                                                                if (tvNotificationCount != null) {
                                                                                    id = IdRes.tvTitle;
                                                                                    TextView tvTitle = (TextView) c.t(id, rootView);
                                                                                    if (tvTitle != null) {
                                                                                        // rlNotification is passed as notificationLayout and
                                                                                        // ivNavButton2, not the ConstraintLayout from
                                                                                        // clRotate, becomes navButton.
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
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ToolbarBinding bindReferral(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = IdRes.iVGirl;
            ImageView iVGirl = (ImageView) c.t(id, rootView);
            if (iVGirl != null) {
                id = IdRes.iv1;
                ImageView iv1 = (ImageView) c.t(id, rootView);
                if (iv1 != null) {
                    id = IdRes.iv2;
                    ImageView iv2 = (ImageView) c.t(id, rootView);
                    if (iv2 != null) {
                        id = IdRes.iv3;
                        ImageView iv3 = (ImageView) c.t(id, rootView);
                        if (iv3 != null) {
                            id = IdRes.ivBulb;
                            ImageView ivBlub = (ImageView) c.t(id, rootView);
                            if (ivBlub != null) {
                                id = IdRes.llFriendSignUp;
                                // llFriendSignUp, llGetMoney, llInviteYourFriend and llsubTitle
                                // are required but not stored. The same holds for tvHowItWork and
                                // tvShareCode below.
                                LinearLayout llFriendSignUp = (LinearLayout) c.t(id, rootView);
                                if (llFriendSignUp != null) {
                                    id = IdRes.llGetMoney;
                                    LinearLayout llGetMoney = (LinearLayout) c.t(id, rootView);
                                    if (llGetMoney != null) {
                                        id = IdRes.llInviteYourFriend;
                                        LinearLayout llInviteYourFriend = (LinearLayout) c.t(id, rootView);
                                        if (llInviteYourFriend != null) {
                                            id = IdRes.llRefer;
                                            LinearLayout llRefer = (LinearLayout) c.t(id, rootView);
                                            if (llRefer != null) {
                                                id = IdRes.llShareInviteCode;
                                                LinearLayout llShareInviteCode = (LinearLayout) c.t(id, rootView);
                                                if (llShareInviteCode != null) {
                                                    id = IdRes.llsubTitle;
                                                    LinearLayout llsubTitle = (LinearLayout) c.t(id, rootView);
                                                    if (llsubTitle != null) {
                                                        id = IdRes.tvHowItWork;
                                                        TextView tvHowItWork = (TextView) c.t(id, rootView);
                                                        if (tvHowItWork != null) {
                                                            id = IdRes.tvInviteCode;
                                                            TextView tvInviteCode = (TextView) c.t(id, rootView);
                                                            if (tvInviteCode != null) {
                                                                id = IdRes.tvReferralMessage;
                                                                TextView tvReferralMessage = (TextView) c.t(id, rootView);
                                                                if (tvReferralMessage != null) {
                                                                    id = IdRes.tvReferralMessage1;
                                                                    TextView tvReferralMessage1 = (TextView) c.t(id, rootView);
                                                                    if (tvReferralMessage1 != null) {
                                                                        id = IdRes.tvReferralMessage2;
                                                                        TextView tvReferralMessage2 = (TextView) c.t(id, rootView);
                                                                        if (tvReferralMessage2 != null) {
                                                                            id = IdRes.tvReferralMessage3;
                                                                            TextView tvReferralMessage3 = (TextView) c.t(id, rootView);
                                                                            if (tvReferralMessage3 != null) {
                                                                                id = IdRes.tvReferralMessageTitle;
                                                                                TextView tvReferralMessageTitle = (TextView) c.t(id, rootView);
                                                                                if (tvReferralMessageTitle != null) {
                                                                                    id = IdRes.tvShareCode;
                                                                                    TextView tvShareCode = (TextView) c.t(id, rootView);
                                                                                    if (tvShareCode != null) {
                                                                                        id = IdRes.tvShareCode2;
                                                                                        TextView tvShareCode2 = (TextView) c.t(id, rootView);
                                                                                        if (tvShareCode2 != null) {
                                                                                            // Positional mapping onto the referral constructor:
                                                                                            // iVGirl becomes backButton, iv1 to ivBlub become
                                                                                            // closeButton through moreButton, llRefer becomes
                                                                                            // userLayout, llShareInviteCode becomes navButton,
                                                                                            // and tvInviteCode becomes titleView. tvShareCode2
                                                                                            // ends up in notificationLayout. The root must be a
                                                                                            // LinearLayout or the cast throws.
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
        // id holds the first referral view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
