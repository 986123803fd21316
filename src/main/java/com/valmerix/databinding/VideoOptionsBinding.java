package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.makeramen.roundedimageview.RoundedImageView;
import com.payu.gpay.utils.c;

/**
 * Holds the views of the video options layout that callers use. Its fields are filled only through
 * bind, which refuses to build an instance unless every required view is present.
 */
public final class VideoOptionsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final CardView cvAboutText;

  @NonNull
  public final CardView cvTimeLine;

  @NonNull
  public final CardView cvViewAllUpNext;

  @NonNull
  public final CardView cvViewMoreOthers;

  @NonNull
  public final ImageView ivAddToCal;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final ImageView ivAskVideo;

  @NonNull
  public final ImageView ivBackToCourseVideo;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivNeed;

  @NonNull
  public final ImageView ivNeedVideo;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivReferAndEarn;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivReport2;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSaveVideo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare1;

  @NonNull
  public final ImageView ivSwitchPlayer;

  @NonNull
  public final RoundedImageView ivTextUserImage;

  @NonNull
  public final ImageView ivTimeLine;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final LinearLayout llAddToCal;

  @NonNull
  public final LinearLayout llAsk;

  @NonNull
  public final LinearLayout llAskVideo;

  @NonNull
  public final LinearLayout llAuthorData;

  @NonNull
  public final LinearLayout llAuthorDetail;

  @NonNull
  public final LinearLayout llBookMark;

  @NonNull
  public final LinearLayout llDisclaimer;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ConstraintLayout llPremiumPrice;

  @NonNull
  public final LinearLayout llReferAndEarn;

  @NonNull
  public final LinearLayout llRemainingOtherOptions;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShareWithFriends;

  @NonNull
  public final LinearLayout llTimeLine;

  @NonNull
  public final LinearLayout llUnlockAll;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FeedbackBinding2 feedbackBinding;

  @NonNull
  public final RecyclerView rvUpnext;

  @NonNull
  public final RecyclerView rvVideoTimeline;

  @NonNull
  public final TextView tvBookmark;

  @NonNull
  public final TextView tvPmonthPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReferAndEarn;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTextRating;

  @NonNull
  public final TextView tvTextUserName;

  @NonNull
  public final TextView tvTextViews;

  @NonNull
  public final TextView tvTimeline;

  @NonNull
  public final TextView tvUnlockAll;

  @NonNull
  public final TextView tvUpnext;

  @NonNull
  public final TextView tvViewMoreTimeline;

  @NonNull
  public final View vvClickArea;

  @NonNull
  public final View vvarc;

  /**
   * Each argument is stored as given. The parameter list is long and many arguments share a type,
   * so callers must keep the exact order: swapping two ImageViews or TextViews still compiles but
   * wires the wrong views.
   */
  public VideoOptionsBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull CardView cvAboutText, @NonNull CardView cvTimeLine, @NonNull CardView cvViewAllUpNext,
      @NonNull CardView cvViewMoreOthers, @NonNull ImageView ivAddToCal, @NonNull ImageView ivArr,
      @NonNull ImageView ivAsk, @NonNull ImageView ivAskVideo, @NonNull ImageView ivBackToCourseVideo,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivDownload, @NonNull ImageView ivNeed,
      @NonNull ImageView ivNeedVideo, @NonNull ImageView ivRate,
      @NonNull ImageView ivReferAndEarn, @NonNull ImageView ivReport, @NonNull ImageView ivReport2,
      @NonNull ImageView ivSave, @NonNull ImageView ivSaveVideo, @NonNull ImageView ivShare,
      @NonNull ImageView ivShare1, @NonNull ImageView ivSwitchPlayer,
      @NonNull RoundedImageView ivTextUserImage, @NonNull ImageView ivTimeLine,
      @NonNull ImageView ivUnlock, @NonNull LinearLayout llAddToCal, @NonNull LinearLayout llAsk,
      @NonNull LinearLayout llAskVideo, @NonNull LinearLayout llAuthorData,
      @NonNull LinearLayout llAuthorDetail, @NonNull LinearLayout llBookMark,
      @NonNull LinearLayout llDisclaimer, @NonNull LinearLayout llDownload,
      @NonNull ConstraintLayout llPremiumPrice, @NonNull LinearLayout llReferAndEarn,
      @NonNull LinearLayout llRemainingOtherOptions, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llShareWithFriends,
      @NonNull LinearLayout llTimeLine, @NonNull LinearLayout llUnlockAll,
      @NonNull NestedScrollView scrollView, @NonNull FeedbackBinding2 feedbackBinding,
      @NonNull RecyclerView rvUpnext, @NonNull RecyclerView rvVideoTimeline,
      @NonNull TextView tvBookmark, @NonNull TextView tvPmonthPrice, @NonNull TextView tvRate,
      @NonNull TextView tvReferAndEarn, @NonNull TextView tvSave, @NonNull TextView tvTextRating,
      @NonNull TextView tvTextUserName, @NonNull TextView tvTextViews, @NonNull TextView tvTimeline,
      @NonNull TextView tvUnlockAll, @NonNull TextView tvUpnext,
      @NonNull TextView tvViewMoreTimeline, @NonNull View vvClickArea, @NonNull View vvarc) {
    this.rootScrollView = rootScrollView;
    this.cvAboutText = cvAboutText;
    this.cvTimeLine = cvTimeLine;
    this.cvViewAllUpNext = cvViewAllUpNext;
    this.cvViewMoreOthers = cvViewMoreOthers;
    this.ivAddToCal = ivAddToCal;
    this.ivArr = ivArr;
    this.ivAsk = ivAsk;
    this.ivAskVideo = ivAskVideo;
    this.ivBackToCourseVideo = ivBackToCourseVideo;
    this.ivBookmark = ivBookmark;
    this.ivDownload = ivDownload;
    this.ivNeed = ivNeed;
    this.ivNeedVideo = ivNeedVideo;
    this.ivRate = ivRate;
    this.ivReferAndEarn = ivReferAndEarn;
    this.ivReport = ivReport;
    this.ivReport2 = ivReport2;
    this.ivSave = ivSave;
    this.ivSaveVideo = ivSaveVideo;
    this.ivShare = ivShare;
    this.ivShare1 = ivShare1;
    this.ivSwitchPlayer = ivSwitchPlayer;
    this.ivTextUserImage = ivTextUserImage;
    this.ivTimeLine = ivTimeLine;
    this.ivUnlock = ivUnlock;
    this.llAddToCal = llAddToCal;
    this.llAsk = llAsk;
    this.llAskVideo = llAskVideo;
    this.llAuthorData = llAuthorData;
    this.llAuthorDetail = llAuthorDetail;
    this.llBookMark = llBookMark;
    this.llDisclaimer = llDisclaimer;
    this.llDownload = llDownload;
    this.llPremiumPrice = llPremiumPrice;
    this.llReferAndEarn = llReferAndEarn;
    this.llRemainingOtherOptions = llRemainingOtherOptions;
    this.llReport = llReport;
    this.llSave = llSave;
    this.llShareWithFriends = llShareWithFriends;
    this.llTimeLine = llTimeLine;
    this.llUnlockAll = llUnlockAll;
    this.scrollView = scrollView;
    this.feedbackBinding = feedbackBinding;
    this.rvUpnext = rvUpnext;
    this.rvVideoTimeline = rvVideoTimeline;
    this.tvBookmark = tvBookmark;
    this.tvPmonthPrice = tvPmonthPrice;
    this.tvRate = tvRate;
    this.tvReferAndEarn = tvReferAndEarn;
    this.tvSave = tvSave;
    this.tvTextRating = tvTextRating;
    this.tvTextUserName = tvTextUserName;
    this.tvTextViews = tvTextViews;
    this.tvTimeline = tvTimeline;
    this.tvUnlockAll = tvUnlockAll;
    this.tvUpnext = tvUpnext;
    this.tvViewMoreTimeline = tvViewMoreTimeline;
    this.vvClickArea = vvClickArea;
    this.vvarc = vvarc;
  }

  /**
   * Returns the same NestedScrollView that bind received as its root. This is the object also
   * stored as scrollView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }

  /**
   * Every lookup must succeed or this method throws; it never returns a partly filled binding.
   * Some views are looked up only so their absence fails here, and are then dropped (clOtherOp,
   * llBackToCourseVideo, llNeed, llRate, lrViewPlan and most label TextViews).
   */
  @NonNull
  public static VideoOptionsBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view being sought. On failure the message therefore
    // names the first missing view rather than the last one that succeeded.
    int id;
    // Any null result breaks out to the single throw at the end of the method. The lookups run top
    // to bottom, so the order below decides which missing view gets reported.
    missingId: {
      // Only checked for presence and not kept. Removing this view from the layout would make bind
      // throw even though no field refers to it.
      id = IdRes.clOtherOp;
      ConstraintLayout clOtherOp = (ConstraintLayout) c.t(id, rootView);
      if (clOtherOp == null) {
        break missingId;
      }

      id = IdRes.cvAboutText;
      CardView cvAboutText = (CardView) c.t(id, rootView);
      if (cvAboutText == null) {
        break missingId;
      }

      id = IdRes.cvTimeLine;
      CardView cvTimeLine = (CardView) c.t(id, rootView);
      if (cvTimeLine == null) {
        break missingId;
      }

      id = IdRes.cvViewAllUpNext;
      CardView cvViewAllUpNext = (CardView) c.t(id, rootView);
      if (cvViewAllUpNext == null) {
        break missingId;
      }

      id = IdRes.cvViewMoreOthers;
      CardView cvViewMoreOthers = (CardView) c.t(id, rootView);
      if (cvViewMoreOthers == null) {
        break missingId;
      }

      id = IdRes.ivAddToCal;
      ImageView ivAddToCal = (ImageView) c.t(id, rootView);
      if (ivAddToCal == null) {
        break missingId;
      }

      id = IdRes.ivArr;
      ImageView ivArr = (ImageView) c.t(id, rootView);
      if (ivArr == null) {
        break missingId;
      }

      id = IdRes.ivAsk;
      ImageView ivAsk = (ImageView) c.t(id, rootView);
      if (ivAsk == null) {
        break missingId;
      }

      id = IdRes.ivAskVideo;
      ImageView ivAskVideo = (ImageView) c.t(id, rootView);
      if (ivAskVideo == null) {
        break missingId;
      }

      id = IdRes.ivBackToCourseVideo;
      ImageView ivBackToCourseVideo = (ImageView) c.t(id, rootView);
      if (ivBackToCourseVideo == null) {
        break missingId;
      }

      id = IdRes.ivBookmark;
      ImageView ivBookmark = (ImageView) c.t(id, rootView);
      if (ivBookmark == null) {
        break missingId;
      }

      id = IdRes.ivDownload;
      ImageView ivDownload = (ImageView) c.t(id, rootView);
      if (ivDownload == null) {
        break missingId;
      }

      id = IdRes.ivNeed;
      ImageView ivNeed = (ImageView) c.t(id, rootView);
      if (ivNeed == null) {
        break missingId;
      }

      id = IdRes.ivNeedVideo;
      ImageView ivNeedVideo = (ImageView) c.t(id, rootView);
      if (ivNeedVideo == null) {
        break missingId;
      }

      id = IdRes.ivRate;
      ImageView ivRate = (ImageView) c.t(id, rootView);
      if (ivRate == null) {
        break missingId;
      }

      id = IdRes.ivReferAndEarn;
      ImageView ivReferAndEarn = (ImageView) c.t(id, rootView);
      if (ivReferAndEarn == null) {
        break missingId;
      }

      id = IdRes.ivReport;
      ImageView ivReport = (ImageView) c.t(id, rootView);
      if (ivReport == null) {
        break missingId;
      }

      id = IdRes.ivReport2;
      ImageView ivReport2 = (ImageView) c.t(id, rootView);
      if (ivReport2 == null) {
        break missingId;
      }

      id = IdRes.ivSave;
      ImageView ivSave = (ImageView) c.t(id, rootView);
      if (ivSave == null) {
        break missingId;
      }

      id = IdRes.ivSaveVideo;
      ImageView ivSaveVideo = (ImageView) c.t(id, rootView);
      if (ivSaveVideo == null) {
        break missingId;
      }

      id = IdRes.ivShare;
      ImageView ivShare = (ImageView) c.t(id, rootView);
      if (ivShare == null) {
        break missingId;
      }

      id = IdRes.ivShare1;
      ImageView ivShare1 = (ImageView) c.t(id, rootView);
      if (ivShare1 == null) {
        break missingId;
      }

      id = IdRes.ivSwitchPlayer;
      ImageView ivSwitchPlayer = (ImageView) c.t(id, rootView);
      if (ivSwitchPlayer == null) {
        break missingId;
      }

      id = IdRes.ivTextUserImage;
      RoundedImageView ivTextUserImage = (RoundedImageView) c.t(id, rootView);
      if (ivTextUserImage == null) {
        break missingId;
      }

      id = IdRes.ivTimeLine;
      ImageView ivTimeLine = (ImageView) c.t(id, rootView);
      if (ivTimeLine == null) {
        break missingId;
      }

      id = IdRes.ivUnlock;
      ImageView ivUnlock = (ImageView) c.t(id, rootView);
      if (ivUnlock == null) {
        break missingId;
      }

      id = IdRes.llAddToCal;
      LinearLayout llAddToCal = (LinearLayout) c.t(id, rootView);
      if (llAddToCal == null) {
        break missingId;
      }

      id = IdRes.llAsk;
      LinearLayout llAsk = (LinearLayout) c.t(id, rootView);
      if (llAsk == null) {
        break missingId;
      }

      id = IdRes.llAskVideo;
      LinearLayout llAskVideo = (LinearLayout) c.t(id, rootView);
      if (llAskVideo == null) {
        break missingId;
      }

      id = IdRes.llAuthorData;
      LinearLayout llAuthorData = (LinearLayout) c.t(id, rootView);
      if (llAuthorData == null) {
        break missingId;
      }

      id = IdRes.llAuthorDetail;
      LinearLayout llAuthorDetail = (LinearLayout) c.t(id, rootView);
      if (llAuthorDetail == null) {
        break missingId;
      }

      // Required here but never stored. This is different from ivBackToCourseVideo, which is kept.
      id = IdRes.llBackToCourseVideo;
      LinearLayout llBackToCourseVideo = (LinearLayout) c.t(id, rootView);
      if (llBackToCourseVideo == null) {
        break missingId;
      }

      id = IdRes.llBookMark;
      LinearLayout llBookMark = (LinearLayout) c.t(id, rootView);
      if (llBookMark == null) {
        break missingId;
      }

      id = IdRes.llDisclaimer;
      LinearLayout llDisclaimer = (LinearLayout) c.t(id, rootView);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = IdRes.llDownload;
      LinearLayout llDownload = (LinearLayout) c.t(id, rootView);
      if (llDownload == null) {
        break missingId;
      }

      id = IdRes.llNeed;
      LinearLayout llNeed = (LinearLayout) c.t(id, rootView);
      if (llNeed == null) {
        break missingId;
      }

      id = IdRes.llNeedVideo;
      LinearLayout llNeedVideo = (LinearLayout) c.t(id, rootView);
      if (llNeedVideo == null) {
        break missingId;
      }

      id = IdRes.llOtherOptions;
      LinearLayout llOtherOptions = (LinearLayout) c.t(id, rootView);
      if (llOtherOptions == null) {
        break missingId;
      }

      id = IdRes.llPremiumPrice;
      ConstraintLayout llPremiumPrice = (ConstraintLayout) c.t(id, rootView);
      if (llPremiumPrice == null) {
        break missingId;
      }

      id = IdRes.llRate;
      LinearLayout llRate = (LinearLayout) c.t(id, rootView);
      if (llRate == null) {
        break missingId;
      }

      id = IdRes.llReferAndEarn;
      LinearLayout llReferAndEarn = (LinearLayout) c.t(id, rootView);
      if (llReferAndEarn == null) {
        break missingId;
      }

      id = IdRes.llRemainingOtherOptions;
      LinearLayout llRemainingOtherOptions = (LinearLayout) c.t(id, rootView);
      if (llRemainingOtherOptions == null) {
        break missingId;
      }

      id = IdRes.llReport;
      LinearLayout llReport = (LinearLayout) c.t(id, rootView);
      if (llReport == null) {
        break missingId;
      }

      id = IdRes.llReport2;
      LinearLayout llReport2 = (LinearLayout) c.t(id, rootView);
      if (llReport2 == null) {
        break missingId;
      }

      id = IdRes.llSave;
      LinearLayout llSave = (LinearLayout) c.t(id, rootView);
      if (llSave == null) {
        break missingId;
      }

      id = IdRes.llSaveVideo;
      LinearLayout llSaveVideo = (LinearLayout) c.t(id, rootView);
      if (llSaveVideo == null) {
        break missingId;
      }

      id = IdRes.llShare;
      LinearLayout llShare = (LinearLayout) c.t(id, rootView);
      if (llShare == null) {
        break missingId;
      }

      id = IdRes.llShareBar;
      LinearLayout llShareBar = (LinearLayout) c.t(id, rootView);
      if (llShareBar == null) {
        break missingId;
      }

      id = IdRes.llShareWithFriends;
      LinearLayout llShareWithFriends = (LinearLayout) c.t(id, rootView);
      if (llShareWithFriends == null) {
        break missingId;
      }

      id = IdRes.llSwitchPlayer;
      LinearLayout llSwitchPlayer = (LinearLayout) c.t(id, rootView);
      if (llSwitchPlayer == null) {
        break missingId;
      }

      id = IdRes.llTimeLine;
      LinearLayout llTimeLine = (LinearLayout) c.t(id, rootView);
      if (llTimeLine == null) {
        break missingId;
      }

      id = IdRes.llUnlockAll;
      LinearLayout llUnlockAll = (LinearLayout) c.t(id, rootView);
      if (llUnlockAll == null) {
        break missingId;
      }

      id = IdRes.lll;
      LinearLayout lll = (LinearLayout) c.t(id, rootView);
      if (lll == null) {
        break missingId;
      }

      id = IdRes.lrViewPlan;
      LinearLayout lrViewPlan = (LinearLayout) c.t(id, rootView);
      if (lrViewPlan == null) {
        break missingId;
      }

      // This is an unchecked cast of the root itself. If the layout root is not a
      // NestedScrollView, this throws ClassCastException instead of the missing-view error.
      // Because the cast comes after the earlier lookups, a missing view above this line is still
      // reported first.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      // Only the presence of this view is required here. Its own children are checked separately
      // below.
      id = IdRes.otherFeedback;
      View otherFeedback = c.t(id, rootView);
      if (otherFeedback == null) {
        break missingId;
      }
      // The included feedback dialog only has its children checked, no binding is kept for it
      int otherFeedbackChildId = IdRes.guideline;
      // The child id is reassigned inside the || chain. Short-circuit evaluation stops at the
      // first null, so otherFeedbackChildId holds the id that failed when the message is built.
      if ((Guideline) c.t(otherFeedbackChildId, otherFeedback) == null
          || (TextView) c.t(otherFeedbackChildId = IdRes.tvDialogTitle, otherFeedback) == null
          || (TextView) c.t(otherFeedbackChildId = IdRes.tvNo, otherFeedback) == null
          || (TextView) c.t(otherFeedbackChildId = IdRes.tvYes, otherFeedback) == null) {
        // The message uses otherFeedback's resources and child id, not the shared id variable.
        // That is why this throws here rather than breaking to the outer label.
        String missingChildId = otherFeedback.getResources().getResourceName(otherFeedbackChildId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      // The result is unused, but the cast still throws ClassCastException if the included root is
      // not a ConstraintLayout.
      ConstraintLayout otherFeedbackLayout = (ConstraintLayout) otherFeedback;

      id = IdRes.playStoreRate;
      View playStoreRate = c.t(id, rootView);
      if (playStoreRate == null) {
        break missingId;
      }
      // This is assigned only on the success path below. The labeled blocks guarantee it is
      // definitely assigned before use after line 728.
      FeedbackBinding2 feedbackBinding;
      // This tracks the child of playStoreRate being sought, so the nested failure path can name
      // it. It is separate from id, which still holds IdRes.playStoreRate.
      int playStoreRateChildId;
      // Falling out of missingPlayStoreRateChild means a child was null, and the code throws.
      // Leaving through break playStoreRateBound skips the throw and continues with the outer
      // lookups.
      playStoreRateBound: {
        missingPlayStoreRateChild: {
          playStoreRateChildId = IdRes.etComment;
          EditText etComment = (EditText) c.t(playStoreRateChildId, playStoreRate);
          if (etComment == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = IdRes.excellentRating;
          View excellentRating = c.t(playStoreRateChildId, playStoreRate);
          if (excellentRating == null) {
            break missingPlayStoreRateChild;
          }
          // The nested include is bound as soon as it is found, before the remaining siblings are
          // checked. Any failure inside its own bind therefore surfaces ahead of a missing
          // llComment or llFeedback.
          ExcellentRatingBinding excellentRatingBinding = ExcellentRatingBinding.bind(excellentRating);

          playStoreRateChildId = IdRes.llComment;
          LinearLayout llComment = (LinearLayout) c.t(playStoreRateChildId, playStoreRate);
          if (llComment == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = IdRes.llFeedback;
          LinearLayout llFeedback = (LinearLayout) c.t(playStoreRateChildId, playStoreRate);
          if (llFeedback == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = IdRes.rating;
          View rating = c.t(playStoreRateChildId, playStoreRate);
          if (rating == null) {
            break missingPlayStoreRateChild;
          }
          // As with excellentRating, this is bound immediately after its null check.
          RatingBinding ratingBinding = RatingBinding.bind(rating);

          playStoreRateChildId = IdRes.rbAverage;
          // The three radio buttons are required but not passed to FeedbackBinding2. Only the
          // group rgRating is kept.
          RadioButton rbAverage = (RadioButton) c.t(playStoreRateChildId, playStoreRate);
          if (rbAverage == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = IdRes.rbExcellent;
          RadioButton rbExcellent = (RadioButton) c.t(playStoreRateChildId, playStoreRate);
          if (rbExcellent == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = IdRes.rbPoor;
          RadioButton rbPoor = (RadioButton) c.t(playStoreRateChildId, playStoreRate);
          if (rbPoor == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = IdRes.rgRating;
          RadioGroup rgRating = (RadioGroup) c.t(playStoreRateChildId, playStoreRate);
          if (rgRating == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = IdRes.tvFeedbackTitle;
          TextView tvFeedbackTitle = (TextView) c.t(playStoreRateChildId, playStoreRate);
          if (tvFeedbackTitle == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = IdRes.tvSubmit;
          TextView tvSubmit = (TextView) c.t(playStoreRateChildId, playStoreRate);
          if (tvSubmit == null) {
            break missingPlayStoreRateChild;
          }

          // This casts the included root to LinearLayout without checking. A root of any other
          // type throws ClassCastException here, after all children have passed.
          feedbackBinding = new FeedbackBinding2((LinearLayout) playStoreRate, etComment,
              excellentRatingBinding, llComment, llFeedback, ratingBinding, rgRating,
              tvFeedbackTitle, tvSubmit);
          break playStoreRateBound;
        }
        // This throw is reached only from breaks inside missingPlayStoreRateChild. The message
        // names a child of playStoreRate, not a direct child of rootView.
        String missingChildId = playStoreRate.getResources().getResourceName(playStoreRateChildId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }

      // The lookups continue against rootView. From here on, id again tracks which view to report.
      id = IdRes.rvUpnext;
      RecyclerView rvUpnext = (RecyclerView) c.t(id, rootView);
      if (rvUpnext == null) {
        break missingId;
      }

      id = IdRes.rvVideoTimeline;
      RecyclerView rvVideoTimeline = (RecyclerView) c.t(id, rootView);
      if (rvVideoTimeline == null) {
        break missingId;
      }

      id = IdRes.tvAddToCal;
      TextView tvAddToCal = (TextView) c.t(id, rootView);
      if (tvAddToCal == null) {
        break missingId;
      }

      id = IdRes.tvAsk;
      TextView tvAsk = (TextView) c.t(id, rootView);
      if (tvAsk == null) {
        break missingId;
      }

      id = IdRes.tvAskVideo;
      TextView tvAskVideo = (TextView) c.t(id, rootView);
      if (tvAskVideo == null) {
        break missingId;
      }

      id = IdRes.tvAuthor;
      TextView tvAuthor = (TextView) c.t(id, rootView);
      if (tvAuthor == null) {
        break missingId;
      }

      id = IdRes.tvBackToCourseVideo;
      TextView tvBackToCourseVideo = (TextView) c.t(id, rootView);
      if (tvBackToCourseVideo == null) {
        break missingId;
      }

      id = IdRes.tvBookmark;
      TextView tvBookmark = (TextView) c.t(id, rootView);
      if (tvBookmark == null) {
        break missingId;
      }

      id = IdRes.tvDisclaimer;
      TextView tvDisclaimer = (TextView) c.t(id, rootView);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = IdRes.tvDisclaimerLabel;
      TextView tvDisclaimerLabel = (TextView) c.t(id, rootView);
      if (tvDisclaimerLabel == null) {
        break missingId;
      }

      id = IdRes.tvDownload;
      TextView tvDownload = (TextView) c.t(id, rootView);
      if (tvDownload == null) {
        break missingId;
      }

      id = IdRes.tvNeed;
      TextView tvNeed = (TextView) c.t(id, rootView);
      if (tvNeed == null) {
        break missingId;
      }

      id = IdRes.tvNeedVideo;
      TextView tvNeedVideo = (TextView) c.t(id, rootView);
      if (tvNeedVideo == null) {
        break missingId;
      }

      id = IdRes.tvOtherOptions;
      TextView tvOtherOptions = (TextView) c.t(id, rootView);
      if (tvOtherOptions == null) {
        break missingId;
      }

      id = IdRes.tvPerMonthCost;
      TextView tvPerMonthCost = (TextView) c.t(id, rootView);
      if (tvPerMonthCost == null) {
        break missingId;
      }

      id = IdRes.tvPmonthPrice;
      TextView tvPmonthPrice = (TextView) c.t(id, rootView);
      if (tvPmonthPrice == null) {
        break missingId;
      }

      id = IdRes.tvPremiumHeading;
      TextView tvPremiumHeading = (TextView) c.t(id, rootView);
      if (tvPremiumHeading == null) {
        break missingId;
      }

      id = IdRes.tvRate;
      TextView tvRate = (TextView) c.t(id, rootView);
      if (tvRate == null) {
        break missingId;
      }

      id = IdRes.tvRating;
      TextView tvRating = (TextView) c.t(id, rootView);
      if (tvRating == null) {
        break missingId;
      }

      id = IdRes.tvReferAndEarn;
      TextView tvReferAndEarn = (TextView) c.t(id, rootView);
      if (tvReferAndEarn == null) {
        break missingId;
      }

      id = IdRes.tvReport;
      TextView tvReport = (TextView) c.t(id, rootView);
      if (tvReport == null) {
        break missingId;
      }

      id = IdRes.tvReport2;
      TextView tvReport2 = (TextView) c.t(id, rootView);
      if (tvReport2 == null) {
        break missingId;
      }

      id = IdRes.tvSave;
      TextView tvSave = (TextView) c.t(id, rootView);
      if (tvSave == null) {
        break missingId;
      }

      id = IdRes.tvSaveVideo;
      TextView tvSaveVideo = (TextView) c.t(id, rootView);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = IdRes.tvShare;
      TextView tvShare = (TextView) c.t(id, rootView);
      if (tvShare == null) {
        break missingId;
      }

      id = IdRes.tvShareWithFriends;
      TextView tvShareWithFriends = (TextView) c.t(id, rootView);
      if (tvShareWithFriends == null) {
        break missingId;
      }

      id = IdRes.tvSwitchPlayer;
      TextView tvSwitchPlayer = (TextView) c.t(id, rootView);
      if (tvSwitchPlayer == null) {
        break missingId;
      }

      id = IdRes.tvTextRating;
      TextView tvTextRating = (TextView) c.t(id, rootView);
      if (tvTextRating == null) {
        break missingId;
      }

      id = IdRes.tvTextUserName;
      TextView tvTextUserName = (TextView) c.t(id, rootView);
      if (tvTextUserName == null) {
        break missingId;
      }

      id = IdRes.tvTextViews;
      TextView tvTextViews = (TextView) c.t(id, rootView);
      if (tvTextViews == null) {
        break missingId;
      }

      // tvTimeLine and tvTimeline are distinct ids that differ only in case. Both must exist, but
      // only tvTimeline is stored in the binding.
      id = IdRes.tvTimeLine;
      TextView tvTimeLine = (TextView) c.t(id, rootView);
      if (tvTimeLine == null) {
        break missingId;
      }

      id = IdRes.tvTimeline;
      TextView tvTimeline = (TextView) c.t(id, rootView);
      if (tvTimeline == null) {
        break missingId;
      }

      id = IdRes.tvUnlockAll;
      TextView tvUnlockAll = (TextView) c.t(id, rootView);
      if (tvUnlockAll == null) {
        break missingId;
      }

      id = IdRes.tvUpnext;
      TextView tvUpnext = (TextView) c.t(id, rootView);
      if (tvUpnext == null) {
        break missingId;
      }

      // Required but not stored. The layout's other "view more" text, tvViewMoreTimeline, is the
      // one that is kept.
      id = IdRes.tvViewMoreOthers;
      TextView tvViewMoreOthers = (TextView) c.t(id, rootView);
      if (tvViewMoreOthers == null) {
        break missingId;
      }

      id = IdRes.tvViewMoreTimeline;
      TextView tvViewMoreTimeline = (TextView) c.t(id, rootView);
      if (tvViewMoreTimeline == null) {
        break missingId;
      }

      id = IdRes.tvViewPlans;
      TextView tvViewPlans = (TextView) c.t(id, rootView);
      if (tvViewPlans == null) {
        break missingId;
      }

      id = IdRes.tvViews;
      TextView tvViews = (TextView) c.t(id, rootView);
      if (tvViews == null) {
        break missingId;
      }

      id = IdRes.vvClickArea;
      View vvClickArea = c.t(id, rootView);
      if (vvClickArea == null) {
        break missingId;
      }

      id = IdRes.vvarc;
      View vvarc = c.t(id, rootView);
      if (vvarc == null) {
        break missingId;
      }

      // rootScrollView is passed twice, once as the root and once for the scrollView field, so
      // both fields refer to the same view. The argument order must match the constructor exactly.
      return new VideoOptionsBinding(rootScrollView, cvAboutText, cvTimeLine,
          cvViewAllUpNext, cvViewMoreOthers, ivAddToCal, ivArr, ivAsk, ivAskVideo,
          ivBackToCourseVideo, ivBookmark, ivDownload, ivNeed, ivNeedVideo, ivRate, ivReferAndEarn,
          ivReport, ivReport2, ivSave, ivSaveVideo, ivShare, ivShare1, ivSwitchPlayer,
          ivTextUserImage, ivTimeLine, ivUnlock, llAddToCal, llAsk, llAskVideo, llAuthorData,
          llAuthorDetail, llBookMark, llDisclaimer, llDownload, llPremiumPrice, llReferAndEarn,
          llRemainingOtherOptions, llReport, llSave, llShareWithFriends, llTimeLine, llUnlockAll,
          rootScrollView, feedbackBinding, rvUpnext, rvVideoTimeline, tvBookmark, tvPmonthPrice, tvRate,
          tvReferAndEarn, tvSave, tvTextRating, tvTextUserName, tvTextViews, tvTimeline,
          tvUnlockAll, tvUpnext, tvViewMoreTimeline, vvClickArea, vvarc);
    }
    // Reached only by a break to missingId. Here id holds the resource id of the first view that
    // could not be found, and getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
