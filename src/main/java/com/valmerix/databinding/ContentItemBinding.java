/*
 * Binds three unrelated layouts into one binding type: an upgrade popup with a ScrollView root
 * (bind), a content list row with a CardView root (inflate, inflateContentItem) and a plan-expiry
 * timer with a RelativeLayout root (bindPlanExpiry). Each factory looks up its required views in a
 * fixed order and throws NullPointerException naming the first absent id; only when all are found
 * does it call the matching constructor. That constructor records a layoutId, which getRoot uses
 * to cast rootView back to the root type, and spreads the views across shared fields whose meaning
 * depends on the layout.
 */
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

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class ContentItemBinding implements ViewBinding {

    /**
     * 0 for the upgrade popup, 1 for the content row, 2 for the plan-expiry timer; each
     * constructor fixes it, and getRoot switches on it.
     */
    public final int layoutId;

    /**
     * Typed ViewGroup so all three constructors can share it; getRoot narrows it again by
     * layoutId.
     */
    public final ViewGroup rootView;

    /**
     * Popup: the clUpgrade ConstraintLayout; content row: the ivIconImage RoundedImageView; plan
     * expiry: the cvPlanExpire CardView.
     */
    public final View container;

    /**
     * Popup: ivBottom; content row: ivArror; plan expiry: ivTimer.
     */
    public final ImageView imageView;

    /**
     * Popup: the ivClose ImageView; content row: cvItem, which inflate passes as the root CardView
     * itself; plan expiry: the cvplanTime CardView.
     */
    public final View cardView;
    /**
     * Popup: ivPopupImage; content row: the rlVidIcon RelativeLayout; plan expiry: the tvMinutes
     * TextView.
     */
    public final View secondaryCard;
    /**
     * Popup: tvAceYourNext; content row: tvContentTitle; plan expiry: tvDays.
     */
    public final TextView titleText;
    /**
     * Popup: the lastView View; content row: tvUnlock; plan expiry: tvSeconds.
     */
    public final View extraView;
    /**
     * Popup: tvExploreApp; content row: tvContentType; plan expiry: tvEpired.
     */
    public final TextView subtitleText;
    /**
     * Popup: tvSubText; content row: tvPageCount; plan expiry: tvExpires.
     */
    public final TextView bodyText;
    /**
     * Popup: tvViewPricingPlan; content row: tvTotalTime; plan expiry: tvHours.
     */
    public final TextView footerText;
    /**
     * This field and the two below are not checked by any factory; each constructor looks them up
     * by id, and they stay null in a layout without that id.
     */
    public final ScrollView bannerScrollView;
    public final LinearLayout cardContainer;
    public final TextView lockLabel;

    /**
     * Used by bindPlanExpiry; the field comments above give where each timer view lands.
     */
    public ContentItemBinding(RelativeLayout rootView, CardView cvPlanExpire, CardView cvplanTime, ImageView ivTimer, TextView tvDays, TextView tvEpired, TextView tvExpires, TextView tvHours, TextView tvMinutes, TextView tvSeconds) {
        // layoutId and rootView must be assigned before the lookups below, because those lookups
        // call getRoot, which reads both.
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
        // findChildViewById searches the root's children and their descendants but never matches
        // the root itself. The generic result is cast on assignment, so a view with this id but of
        // another type throws ClassCastException here.
        this.bannerScrollView = ViewBindings.findChildViewById(getRoot(), R.id.bannerScrollView);
        this.cardContainer = ViewBindings.findChildViewById(getRoot(), R.id.cardContainer);
        this.lockLabel = ViewBindings.findChildViewById(getRoot(), R.id.lockLabel);
    }

    /**
     * Used by inflate, which passes the same CardView as rootView and cvItem.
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
        this.bannerScrollView = ViewBindings.findChildViewById(getRoot(), R.id.bannerScrollView);
        this.cardContainer = ViewBindings.findChildViewById(getRoot(), R.id.cardContainer);
        this.lockLabel = ViewBindings.findChildViewById(getRoot(), R.id.lockLabel);
    }

    /**
     * Used by bind for the upgrade popup layout.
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
        this.bannerScrollView = ViewBindings.findChildViewById(getRoot(), R.id.bannerScrollView);
        this.cardContainer = ViewBindings.findChildViewById(getRoot(), R.id.cardContainer);
        this.lockLabel = ViewBindings.findChildViewById(getRoot(), R.id.lockLabel);
    }

    /**
     * Checks eleven ids in a fixed order and keeps seven of them; tvMockTest, tvNotesFromTopper,
     * tvStructureCourse and tvTrustedBy are only required to exist.
     */
    public static ContentItemBinding bind(View rootView) {
        // Set by whichever else branch sees the first absent view; every branch that does not
        // return falls through to the throw below.
        int missingId;
        int clUpgradeId = R.id.clUpgrade;
        ConstraintLayout clUpgrade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, clUpgradeId);
        if (clUpgrade != null) {
            int ivBottomId = R.id.ivBottom;
            ImageView ivBottom = (ImageView) ViewBindings.findChildViewById(rootView, ivBottomId);
            if (ivBottom != null) {
                int ivCloseId = R.id.ivClose;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, ivCloseId);
                if (ivClose != null) {
                    int ivPopupImageId = R.id.ivPopupImage;
                    ImageView ivPopupImage = (ImageView) ViewBindings.findChildViewById(rootView, ivPopupImageId);
                    if (ivPopupImage != null) {
                        int lastViewId = R.id.lastView;
                        View lastView = ViewBindings.findChildViewById(rootView, lastViewId);
                        if (lastView != null) {
                            int tvAceYourNextId = R.id.tvAceYourNext;
                            TextView tvAceYourNext = (TextView) ViewBindings.findChildViewById(rootView, tvAceYourNextId);
                            if (tvAceYourNext != null) {
                                int tvExploreAppId = R.id.tvExploreApp;
                                TextView tvExploreApp = (TextView) ViewBindings.findChildViewById(rootView, tvExploreAppId);
                                if (tvExploreApp != null) {
                                    int tvMockTestId = R.id.tvMockTest;
                                    // Checked for presence only; the view is not passed to the
                                    // constructor.
                                    if (((TextView) ViewBindings.findChildViewById(rootView, tvMockTestId)) != null) {
                                        int tvNotesFromTopperId = R.id.tvNotesFromTopper;
                                        if (((TextView) ViewBindings.findChildViewById(rootView, tvNotesFromTopperId)) != null) {
                                            int tvStructureCourseId = R.id.tvStructureCourse;
                                            if (((TextView) ViewBindings.findChildViewById(rootView, tvStructureCourseId)) != null) {
                                                int tvSubTextId = R.id.tvSubText;
                                                TextView tvSubText = (TextView) ViewBindings.findChildViewById(rootView, tvSubTextId);
                                                if (tvSubText != null) {
                                                    int tvTrustedById = R.id.tvTrustedBy;
                                                    if (((TextView) ViewBindings.findChildViewById(rootView, tvTrustedById)) != null) {
                                                        int tvViewPricingPlanId = R.id.tvViewPricingPlan;
                                                        TextView tvViewPricingPlan = (TextView) ViewBindings.findChildViewById(rootView, tvViewPricingPlanId);
                                                        if (tvViewPricingPlan != null) {
                                                            // The root is cast only after every lookup succeeds,
                                                            // so a root that is not a ScrollView throws
                                                            // ClassCastException rather than the missing-view
                                                            // error.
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
        // Example: with clUpgrade, ivBottom and every other view before it present but ivClose
        // absent, missingId becomes ivCloseId and the message reads "Missing required view with
        // ID: <package>:id/ivClose".
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Checks twenty-two ids (the barrier, five guidelines, the colon and title texts, tvExtend,
     * tvRenew and tvRenewDes among them) in a fixed order, keeps nine, and reports the first
     * absent one.
     */
    public static ContentItemBinding bindPlanExpiry(View rootView) {
        int missingId;
        int barrierId = R.id.barrier;
        // The barrier and the guidelines below are layout helpers that are only required to exist;
        // none is stored.
        if (((Barrier) ViewBindings.findChildViewById(rootView, barrierId)) != null) {
            int cvPlanExpireId = R.id.cvPlanExpire;
            CardView cvPlanExpire = (CardView) ViewBindings.findChildViewById(rootView, cvPlanExpireId);
            if (cvPlanExpire != null) {
                int cvplanTimeId = R.id.cvplanTime;
                CardView cvplanTime = (CardView) ViewBindings.findChildViewById(rootView, cvplanTimeId);
                if (cvplanTime != null) {
                    int glDayColonId = R.id.glDayColon;
                    if (((Guideline) ViewBindings.findChildViewById(rootView, glDayColonId)) != null) {
                        int glHourColonId = R.id.glHourColon;
                        if (((Guideline) ViewBindings.findChildViewById(rootView, glHourColonId)) != null) {
                            int glMinColonId = R.id.glMinColon;
                            if (((Guideline) ViewBindings.findChildViewById(rootView, glMinColonId)) != null) {
                                int glPlanId = R.id.glPlan;
                                if (((Guideline) ViewBindings.findChildViewById(rootView, glPlanId)) != null) {
                                    int guidelineId = R.id.guideline;
                                    if (((Guideline) ViewBindings.findChildViewById(rootView, guidelineId)) != null) {
                                        int ivTimerId = R.id.ivTimer;
                                        ImageView ivTimer = (ImageView) ViewBindings.findChildViewById(rootView, ivTimerId);
                                        if (ivTimer != null) {
                                            int tvDayColonId = R.id.tvDayColon;
                                            // Colon and day-title texts are checked but not kept;
                                            // only the day, hour, minute and second values and the
                                            // expiry texts reach the constructor.
                                            if (((TextView) ViewBindings.findChildViewById(rootView, tvDayColonId)) != null) {
                                                int tvDayTitleId = R.id.tvDayTitle;
                                                if (((TextView) ViewBindings.findChildViewById(rootView, tvDayTitleId)) != null) {
                                                    int tvDaysId = R.id.tvDays;
                                                    TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, tvDaysId);
                                                    if (tvDays != null) {
                                                        int tvEpiredId = R.id.tvEpired;
                                                        TextView tvEpired = (TextView) ViewBindings.findChildViewById(rootView, tvEpiredId);
                                                        if (tvEpired != null) {
                                                            int tvExpiresId = R.id.tvExpires;
                                                            TextView tvExpires = (TextView) ViewBindings.findChildViewById(rootView, tvExpiresId);
                                                            if (tvExpires != null) {
                                                                int tvExtendId = R.id.tvExtend;
                                                                if (((TextView) ViewBindings.findChildViewById(rootView, tvExtendId)) != null) {
                                                                    int tvHourColonId = R.id.tvHourColon;
                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, tvHourColonId)) != null) {
                                                                        int tvHoursId = R.id.tvHours;
                                                                        TextView tvHours = (TextView) ViewBindings.findChildViewById(rootView, tvHoursId);
                                                                        if (tvHours != null) {
                                                                            int tvMinColonId = R.id.tvMinColon;
                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, tvMinColonId)) != null) {
                                                                                int tvMinutesId = R.id.tvMinutes;
                                                                                TextView tvMinutes = (TextView) ViewBindings.findChildViewById(rootView, tvMinutesId);
                                                                                if (tvMinutes != null) {
                                                                                    int tvRenewId = R.id.tvRenew;
                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, tvRenewId)) != null) {
                                                                                        int tvRenewDesId = R.id.tvRenewDes;
                                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, tvRenewDesId)) != null) {
                                                                                            int tvSecondsId = R.id.tvSeconds;
                                                                                            TextView tvSeconds = (TextView) ViewBindings.findChildViewById(rootView, tvSecondsId);
                                                                                            if (tvSeconds != null) {
                                                                                                // The root must be a RelativeLayout to match
                                                                                                // layoutId 2 in getRoot; any other root type throws
                                                                                                // ClassCastException here.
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
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the content row and checks thirteen ids in order, keeping nine; llContentStats,
     * rlCourseItem, rlParent and tvPremium are only required to exist.
     */
    public static ContentItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        int missingId;
        // With attachToRoot false the parent only supplies layout params for the root; the row is
        // returned detached, and adding it to the list is left to the caller.
        View inflate = inflater.inflate(R.layout.item_view_new_content, (ViewGroup) parent, false);
        int ivArrorId = R.id.ivArror;
        ImageView ivArror = (ImageView) ViewBindings.findChildViewById(inflate, ivArrorId);
        if (ivArror != null) {
            int ivIconImageId = R.id.ivIconImage;
            RoundedImageView ivIconImage = (RoundedImageView) ViewBindings.findChildViewById(inflate, ivIconImageId);
            if (ivIconImage != null) {
                int llContentStatsId = R.id.llContentStats;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, llContentStatsId)) != null) {
                    // The cast happens before rlCourseItem is checked, so a root that is not a
                    // CardView throws ClassCastException even if later views are also missing.
                    CardView cardView = (CardView) inflate;
                    int rlCourseItemId = R.id.rlCourseItem;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, rlCourseItemId)) != null) {
                        int rlParentId = R.id.rlParent;
                        if (((FrameLayout) ViewBindings.findChildViewById(inflate, rlParentId)) != null) {
                            int rlVidIconId = R.id.rlVidIcon;
                            RelativeLayout rlVidIcon = (RelativeLayout) ViewBindings.findChildViewById(inflate, rlVidIconId);
                            if (rlVidIcon != null) {
                                int tvContentTitleId = R.id.tvContentTitle;
                                TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(inflate, tvContentTitleId);
                                if (tvContentTitle != null) {
                                    int tvContentTypeId = R.id.tvContentType;
                                    TextView tvContentType = (TextView) ViewBindings.findChildViewById(inflate, tvContentTypeId);
                                    if (tvContentType != null) {
                                        int tvPageCountId = R.id.tvPageCount;
                                        TextView tvPageCount = (TextView) ViewBindings.findChildViewById(inflate, tvPageCountId);
                                        if (tvPageCount != null) {
                                            int tvPremiumId = R.id.tvPremium;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, tvPremiumId)) != null) {
                                                int tvTotalTimeId = R.id.tvTotalTime;
                                                TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(inflate, tvTotalTimeId);
                                                if (tvTotalTime != null) {
                                                    int tvUnlockId = R.id.tvUnlock;
                                                    TextView tvUnlock = (TextView) ViewBindings.findChildViewById(inflate, tvUnlockId);
                                                    if (tvUnlock != null) {
                                                        // cardView is passed twice, so both rootView and the
                                                        // cardView field refer to the same root CardView.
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
        // Resources come from the inflated view, since this method has no other View argument.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each constructor pairs its layoutId with a matching root parameter type (0 with ScrollView,
     * 1 with CardView, 2 with RelativeLayout), so these casts always succeed.
     */
    @Override
    public View getRoot() {
        switch (layoutId){
            case 0:
                return (ScrollView) rootView;
            case 1:
                return (CardView) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /** Inflates a content item against the list it goes into. */
    public static ContentItemBinding inflateContentItem(LayoutInflater inflater, ViewGroup parent) {
        // The parent must be a RecyclerView; any other ViewGroup throws ClassCastException before
        // anything is inflated.
        return inflate(inflater, (RecyclerView) parent);
    }

    // The item_view_new_content row (CourseItemAdapter, TeachContentAdapter) reads its icon and
    // content type by their own names; they are looked up in the root when read.
    public RoundedImageView getIvIconImage() {
        // findViewById also checks the root itself; for a binding made by inflate this returns the
        // same view held in container, and it returns null in a layout without this id.
        return rootView.findViewById(R.id.ivIconImage);
    }

    public TextView getTvContentType() {
        // For a binding made by inflate this is the same view held in subtitleText.
        return rootView.findViewById(R.id.tvContentType);
    }
}
