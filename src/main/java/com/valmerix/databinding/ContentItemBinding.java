package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.makeramen.roundedimageview.RoundedImageView;
import com.payu.gpay.utils.c;

/**
 * Shared by three layouts; field names are generic, so what each field holds depends on layoutId
 * (0 upgrade popup, 1 content item, 2 plan expiry).
 */
public final class ContentItemBinding implements ViewBinding {

    public final int layoutId;

    public final ViewGroup rootView;

    public final View container;

    public final ImageView imageView;

    public final View cardView;
    public final View secondaryCard;
    public final TextView titleText;
    public final View extraView;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView footerText;

    /**
     * Plan-expiry layout (layoutId 2): the countdown text views go into generic fields, for
     * example tvMinutes into secondaryCard and tvSeconds into extraView.
     */
    public ContentItemBinding(RelativeLayout rootView, CardView cvPlanExpire, CardView cvplanTime, ImageView ivTimer, TextView tvDays, TextView tvEpired, TextView tvExpires, TextView tvHours, TextView tvMinutes, TextView tvSeconds) {
        layoutId = 2;
        this.rootView = rootView;
        container = cvPlanExpire;
        cardView = cvplanTime;
        imageView = ivTimer;
        this.titleText = tvDays;
        subtitleText = tvEpired;
        bodyText = tvExpires;
        footerText = tvHours;
        secondaryCard = tvMinutes;
        extraView = tvSeconds;
    }

    /**
     * Content item layout (layoutId 1): the same CardView is passed as both rootView and cardView
     * by inflate.
     */
    public ContentItemBinding(CardView rootView, ImageView imageView, RoundedImageView ivIconImage, CardView cvItem, RelativeLayout rlVidIcon, TextView titleText, TextView subtitleText, TextView bodyText, TextView footerText, TextView extraView) {
        layoutId = 1;
        this.rootView = rootView;
        this.imageView = imageView;
        container = ivIconImage;
        cardView = cvItem;
        secondaryCard = rlVidIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.extraView = extraView;
    }

    /**
     * Upgrade popup layout (layoutId 0): ivClose is stored in cardView and ivPopupImage in
     * secondaryCard.
     */
    public ContentItemBinding(ScrollView rootView, ConstraintLayout container, ImageView ivBottom, ImageView ivClose, ImageView ivPopupImage, View lastView, TextView tvAceYourNext, TextView tvExploreApp, TextView tvSubText, TextView tvViewPricingPlan) {
        layoutId = 0;
        this.rootView = rootView;
        this.container = container;
        imageView = ivBottom;
        cardView = ivClose;
        secondaryCard = ivPopupImage;
        extraView = lastView;
        this.titleText = tvAceYourNext;
        subtitleText = tvExploreApp;
        bodyText = tvSubText;
        footerText = tvViewPricingPlan;
    }

    /**
     * Checks every view the layout must contain, in order, and reports the first absent one by
     * resource name.
     */
    public static ContentItemBinding bind(View rootView) {
        int missingId;
        int clUpgradeId = IdRes.clUpgrade;
        ConstraintLayout clUpgrade = (ConstraintLayout) c.t(clUpgradeId, rootView);
        if (clUpgrade != null) {
            int ivBottomId = IdRes.ivBottom;
            ImageView ivBottom = (ImageView) c.t(ivBottomId, rootView);
            if (ivBottom != null) {
                int ivCloseId = IdRes.ivClose;
                ImageView ivClose = (ImageView) c.t(ivCloseId, rootView);
                if (ivClose != null) {
                    int ivPopupImageId = IdRes.ivPopupImage;
                    ImageView ivPopupImage = (ImageView) c.t(ivPopupImageId, rootView);
                    if (ivPopupImage != null) {
                        int lastViewId = IdRes.lastView;
                        View lastView = c.t(lastViewId, rootView);
                        if (lastView != null) {
                            int tvAceYourNextId = IdRes.tvAceYourNext;
                            TextView tvAceYourNext = (TextView) c.t(tvAceYourNextId, rootView);
                            if (tvAceYourNext != null) {
                                int tvExploreAppId = IdRes.tvExploreApp;
                                TextView tvExploreApp = (TextView) c.t(tvExploreAppId, rootView);
                                if (tvExploreApp != null) {
                                    // tvMockTest, tvNotesFromTopper, tvStructureCourse and
                                    // tvTrustedBy are required to exist but are not stored.
                                    int tvMockTestId = IdRes.tvMockTest;
                                    if (((TextView) c.t(tvMockTestId, rootView)) != null) {
                                        int tvNotesFromTopperId = IdRes.tvNotesFromTopper;
                                        if (((TextView) c.t(tvNotesFromTopperId, rootView)) != null) {
                                            int tvStructureCourseId = IdRes.tvStructureCourse;
                                            if (((TextView) c.t(tvStructureCourseId, rootView)) != null) {
                                                int tvSubTextId = IdRes.tvSubText;
                                                TextView tvSubText = (TextView) c.t(tvSubTextId, rootView);
                                                if (tvSubText != null) {
                                                    int tvTrustedById = IdRes.tvTrustedBy;
                                                    if (((TextView) c.t(tvTrustedById, rootView)) != null) {
                                                        int tvViewPricingPlanId = IdRes.tvViewPricingPlan;
                                                        TextView tvViewPricingPlan = (TextView) c.t(tvViewPricingPlanId, rootView);
                                                        if (tvViewPricingPlan != null) {
                                                            // Root must be a ScrollView, matching case 0 in
                                                            // getRoot.
                                                            return new ContentItemBinding((ScrollView) rootView, clUpgrade, ivBottom, ivClose, ivPopupImage, lastView, tvAceYourNext, tvExploreApp, tvSubText, tvViewPricingPlan);
                                                        }
                                                        missingId = tvViewPricingPlanId;
                                                    } else {
                                                        missingId = tvTrustedById;
                                                    }
                                                } else {
                                                    missingId = tvSubTextId;
                                                }
                                            } else {
                                                missingId = tvStructureCourseId;
                                            }
                                        } else {
                                            missingId = tvNotesFromTopperId;
                                        }
                                    } else {
                                        missingId = tvMockTestId;
                                    }
                                } else {
                                    missingId = tvExploreAppId;
                                }
                            } else {
                                missingId = tvAceYourNextId;
                            }
                        } else {
                            missingId = lastViewId;
                        }
                    } else {
                        missingId = ivPopupImageId;
                    }
                } else {
                    missingId = ivCloseId;
                }
            } else {
                missingId = ivBottomId;
            }
        } else {
            missingId = clUpgradeId;
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown, replacing the
        // intended NullPointerException.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds the plan-expiry countdown layout; barrier, guidelines, colon labels, title, extend and
     * renew views are validated but not stored.
     */
    public static ContentItemBinding bindPlanExpiry(View rootView) {
        int missingId;
        int barrierId = IdRes.barrier;
        if (((Barrier) c.t(barrierId, rootView)) != null) {
            int cvPlanExpireId = IdRes.cvPlanExpire;
            CardView cvPlanExpire = (CardView) c.t(cvPlanExpireId, rootView);
            if (cvPlanExpire != null) {
                int cvplanTimeId = IdRes.cvplanTime;
                CardView cvplanTime = (CardView) c.t(cvplanTimeId, rootView);
                if (cvplanTime != null) {
                    int glDayColonId = IdRes.glDayColon;
                    if (((Guideline) c.t(glDayColonId, rootView)) != null) {
                        int glHourColonId = IdRes.glHourColon;
                        if (((Guideline) c.t(glHourColonId, rootView)) != null) {
                            int glMinColonId = IdRes.glMinColon;
                            if (((Guideline) c.t(glMinColonId, rootView)) != null) {
                                int glPlanId = IdRes.glPlan;
                                if (((Guideline) c.t(glPlanId, rootView)) != null) {
                                    int guidelineId = IdRes.guideline;
                                    if (((Guideline) c.t(guidelineId, rootView)) != null) {
                                        int ivTimerId = IdRes.ivTimer;
                                        ImageView ivTimer = (ImageView) c.t(ivTimerId, rootView);
                                        if (ivTimer != null) {
                                            int tvDayColonId = IdRes.tvDayColon;
                                            if (((TextView) c.t(tvDayColonId, rootView)) != null) {
                                                int tvDayTitleId = IdRes.tvDayTitle;
                                                if (((TextView) c.t(tvDayTitleId, rootView)) != null) {
                                                    int tvDaysId = IdRes.tvDays;
                                                    TextView tvDays = (TextView) c.t(tvDaysId, rootView);
                                                    if (tvDays != null) {
                                                        int tvEpiredId = IdRes.tvEpired;
                                                        TextView tvEpired = (TextView) c.t(tvEpiredId, rootView);
                                                        if (tvEpired != null) {
                                                            int tvExpiresId = IdRes.tvExpires;
                                                            TextView tvExpires = (TextView) c.t(tvExpiresId, rootView);
                                                            if (tvExpires != null) {
                                                                int tvExtendId = IdRes.tvExtend;
                                                                if (((TextView) c.t(tvExtendId, rootView)) != null) {
                                                                    int tvHourColonId = IdRes.tvHourColon;
                                                                    if (((TextView) c.t(tvHourColonId, rootView)) != null) {
                                                                        int tvHoursId = IdRes.tvHours;
                                                                        TextView tvHours = (TextView) c.t(tvHoursId, rootView);
                                                                        if (tvHours != null) {
                                                                            int tvMinColonId = IdRes.tvMinColon;
                                                                            if (((TextView) c.t(tvMinColonId, rootView)) != null) {
                                                                                int tvMinutesId = IdRes.tvMinutes;
                                                                                TextView tvMinutes = (TextView) c.t(tvMinutesId, rootView);
                                                                                if (tvMinutes != null) {
                                                                                    int tvRenewId = IdRes.tvRenew;
                                                                                    if (((TextView) c.t(tvRenewId, rootView)) != null) {
                                                                                        int tvRenewDesId = IdRes.tvRenewDes;
                                                                                        if (((TextView) c.t(tvRenewDesId, rootView)) != null) {
                                                                                            int tvSecondsId = IdRes.tvSeconds;
                                                                                            TextView tvSeconds = (TextView) c.t(tvSecondsId, rootView);
                                                                                            if (tvSeconds != null) {
                                                                                                // Root must be a RelativeLayout, which getRoot
                                                                                                // reaches through its default branch.
                                                                                                return new ContentItemBinding((RelativeLayout) rootView, cvPlanExpire, cvplanTime, ivTimer, tvDays, tvEpired, tvExpires, tvHours, tvMinutes, tvSeconds);
                                                                                            }
                                                                                            missingId = tvSecondsId;
                                                                                        } else {
                                                                                            missingId = tvRenewDesId;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = tvRenewId;
                                                                                    }
                                                                                } else {
                                                                                    missingId = tvMinutesId;
                                                                                }
                                                                            } else {
                                                                                missingId = tvMinColonId;
                                                                            }
                                                                        } else {
                                                                            missingId = tvHoursId;
                                                                        }
                                                                    } else {
                                                                        missingId = tvHourColonId;
                                                                    }
                                                                } else {
                                                                    missingId = tvExtendId;
                                                                }
                                                            } else {
                                                                missingId = tvExpiresId;
                                                            }
                                                        } else {
                                                            missingId = tvEpiredId;
                                                        }
                                                    } else {
                                                        missingId = tvDaysId;
                                                    }
                                                } else {
                                                    missingId = tvDayTitleId;
                                                }
                                            } else {
                                                missingId = tvDayColonId;
                                            }
                                        } else {
                                            missingId = ivTimerId;
                                        }
                                    } else {
                                        missingId = guidelineId;
                                    }
                                } else {
                                    missingId = glPlanId;
                                }
                            } else {
                                missingId = glMinColonId;
                            }
                        } else {
                            missingId = glHourColonId;
                        }
                    } else {
                        missingId = glDayColonId;
                    }
                } else {
                    missingId = cvplanTimeId;
                }
            } else {
                missingId = cvPlanExpireId;
            }
        } else {
            missingId = barrierId;
        }
        // Only the first missing view is reported; later views are never looked up.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflated into the RecyclerView's params with attachToParent false, as the RecyclerView
     * itself adds item views.
     */
    public static ContentItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        int missingId;
        View inflate = inflater.inflate(LayoutIds.item_view_new_content, (ViewGroup) parent, false);
        int ivArrorId = IdRes.ivArror;
        ImageView ivArror = (ImageView) c.t(ivArrorId, inflate);
        if (ivArror != null) {
            int ivIconImageId = IdRes.ivIconImage;
            RoundedImageView ivIconImage = (RoundedImageView) c.t(ivIconImageId, inflate);
            if (ivIconImage != null) {
                int llContentStatsId = IdRes.llContentStats;
                if (((LinearLayout) c.t(llContentStatsId, inflate)) != null) {
                    // The inflated root is cast before all children are checked, so a non-CardView
                    // root fails with ClassCastException, not a missing-view error.
                    CardView cardView = (CardView) inflate;
                    int rlCourseItemId = IdRes.rlCourseItem;
                    // llContentStats, rlCourseItem, rlParent and tvPremium are required to exist
                    // but are not kept in the binding.
                    if (((LinearLayout) c.t(rlCourseItemId, inflate)) != null) {
                        int rlParentId = IdRes.rlParent;
                        if (((FrameLayout) c.t(rlParentId, inflate)) != null) {
                            int rlVidIconId = IdRes.rlVidIcon;
                            RelativeLayout rlVidIcon = (RelativeLayout) c.t(rlVidIconId, inflate);
                            if (rlVidIcon != null) {
                                int tvContentTitleId = IdRes.tvContentTitle;
                                TextView tvContentTitle = (TextView) c.t(tvContentTitleId, inflate);
                                if (tvContentTitle != null) {
                                    int tvContentTypeId = IdRes.tvContentType;
                                    TextView tvContentType = (TextView) c.t(tvContentTypeId, inflate);
                                    if (tvContentType != null) {
                                        int tvPageCountId = IdRes.tvPageCount;
                                        TextView tvPageCount = (TextView) c.t(tvPageCountId, inflate);
                                        if (tvPageCount != null) {
                                            int tvPremiumId = IdRes.tvPremium;
                                            if (((TextView) c.t(tvPremiumId, inflate)) != null) {
                                                int tvTotalTimeId = IdRes.tvTotalTime;
                                                TextView tvTotalTime = (TextView) c.t(tvTotalTimeId, inflate);
                                                if (tvTotalTime != null) {
                                                    int tvUnlockId = IdRes.tvUnlock;
                                                    TextView tvUnlock = (TextView) c.t(tvUnlockId, inflate);
                                                    if (tvUnlock != null) {
                                                        // Field mapping: ivArror goes to imageView,
                                                        // ivIconImage to container, tvTotalTime to
                                                        // footerText, tvUnlock to extraView.
                                                        return new ContentItemBinding(cardView, ivArror, ivIconImage, cardView, rlVidIcon, tvContentTitle, tvContentType, tvPageCount, tvTotalTime, tvUnlock);
                                                    }
                                                    missingId = tvUnlockId;
                                                } else {
                                                    missingId = tvTotalTimeId;
                                                }
                                            } else {
                                                missingId = tvPremiumId;
                                            }
                                        } else {
                                            missingId = tvPageCountId;
                                        }
                                    } else {
                                        missingId = tvContentTypeId;
                                    }
                                } else {
                                    missingId = tvContentTitleId;
                                }
                            } else {
                                missingId = rlVidIconId;
                            }
                        } else {
                            missingId = rlParentId;
                        }
                    } else {
                        missingId = rlCourseItemId;
                    }
                } else {
                    missingId = llContentStatsId;
                }
            } else {
                missingId = ivIconImageId;
            }
        } else {
            missingId = ivArrorId;
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Any layoutId other than 0 or 1 is treated as the plan-expiry RelativeLayout root.
        switch (layoutId){
            case 0:
                return (ScrollView) rootView;
            case 1:
                return (CardView) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }
}
