/*
 * Binds a video options layout whose root is a NestedScrollView, turning a view tree that is
 * already inflated into one object with typed references to its child views. The static bind
 * method looks up every required child by resource id in a fixed order. It returns a
 * VideoOptionsBinding only if all of them exist, and otherwise throws a NullPointerException
 * naming the first id it could not find. Some children are looked up only to prove they are
 * present and are never stored. Two included layouts get their own nested lookups: one is only
 * checked, and the other becomes a FeedbackBinding2 that the binding keeps. Callers get the top
 * view from getRoot and reach the children through the public final fields, which never change
 * after construction.
 */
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

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only and has no listeners or other state of its own, so every field points at a
 * view owned by the tree passed to bind, and that tree must outlive any use of the binding.
 */
public final class VideoOptionsBinding implements ViewBinding {
  /**
   * The root of the bound tree and the value getRoot returns; bind gets it by casting the view it
   * was given, not by an id lookup.
   */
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

  /**
   * A RoundedImageView from the makeramen library rather than a plain ImageView, so bind casts the
   * looked-up view to that class and fails with a ClassCastException if the layout holds another
   * type under this id.
   */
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

  /**
   * Typed as ConstraintLayout even though the name starts with the same prefix as the LinearLayout
   * fields; code that casts it to LinearLayout would fail at runtime.
   */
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

  /**
   * When the binding comes from bind, this holds the same NestedScrollView object as
   * rootScrollView, because bind passes that one variable for both constructor arguments.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding built inside bind from the included view with id playStoreRate, whose own
   * fields reach the comment box, the rating group and the submit text of that included layout.
   */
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

  /**
   * Declared as a plain View, so the layout may use any view class under this id; bind does no
   * cast here, and only a missing id can stop binding.
   */
  @NonNull
  public final View vvClickArea;

  @NonNull
  public final View vvarc;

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
   * Returns the root view given to bind, for example so an Activity can pass it to setContentView
   * or a Fragment can return it from onCreateView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootScrollView;
  }

  /**
   * Finds every required child of rootView in one pass using ViewBindings.findChildViewById, which
   * searches beneath rootView and returns null when no view has the id. Each result is cast
   * straight to the expected view class. Because the casts are unchecked, a view of the wrong type
   * under a known id throws ClassCastException at once, before the null test on that id. Every
   * lookup sits inside the labeled block missingId, and any null leaves it through break, so the
   * throw at the end runs only on failure. A normal return happens only after every check has
   * passed.
   */
  @NonNull
  public static VideoOptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The break statements jump out of the block without
    // any other hand-off, so after a break this variable still holds the id that failed, and the
    // error message is built from it.
    int id;
    // Ends with the return of a new binding, so control reaches the code after this block only
    // through a break.
    missingId: {
      // The first of several views, this one among them, that are looked up and null-checked but
      // then dropped. Their presence is required for binding to succeed, yet no field keeps them.
      id = R.id.clOtherOp;
      // If this lookup returns null, id is still R.id.clOtherOp, and the thrown message names that
      // resource.
      ConstraintLayout clOtherOp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOtherOp == null) {
        break missingId;
      }

      id = R.id.cvAboutText;
      CardView cvAboutText = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAboutText == null) {
        break missingId;
      }

      id = R.id.cvTimeLine;
      CardView cvTimeLine = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTimeLine == null) {
        break missingId;
      }

      id = R.id.cvViewAllUpNext;
      CardView cvViewAllUpNext = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllUpNext == null) {
        break missingId;
      }

      id = R.id.cvViewMoreOthers;
      CardView cvViewMoreOthers = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvViewMoreOthers == null) {
        break missingId;
      }

      id = R.id.ivAddToCal;
      ImageView ivAddToCal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCal == null) {
        break missingId;
      }

      id = R.id.ivArr;
      ImageView ivArr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.ivAsk;
      ImageView ivAsk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.ivAskVideo;
      ImageView ivAskVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAskVideo == null) {
        break missingId;
      }

      id = R.id.ivBackToCourseVideo;
      ImageView ivBackToCourseVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackToCourseVideo == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivNeed;
      ImageView ivNeed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNeed == null) {
        break missingId;
      }

      id = R.id.ivNeedVideo;
      ImageView ivNeedVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNeedVideo == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivReferAndEarn;
      ImageView ivReferAndEarn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReferAndEarn == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivReport2;
      ImageView ivReport2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReport2 == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivSaveVideo;
      ImageView ivSaveVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSaveVideo == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShare1;
      ImageView ivShare1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare1 == null) {
        break missingId;
      }

      id = R.id.ivSwitchPlayer;
      ImageView ivSwitchPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPlayer == null) {
        break missingId;
      }

      id = R.id.ivTextUserImage;
      RoundedImageView ivTextUserImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextUserImage == null) {
        break missingId;
      }

      id = R.id.ivTimeLine;
      ImageView ivTimeLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLine == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // Views of the same kind whose names differ only by a suffix, such as ivReport and ivReport2
      // or llAsk and llAskVideo, have separate ids and are looked up and checked each on its own.
      id = R.id.llAddToCal;
      LinearLayout llAddToCal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddToCal == null) {
        break missingId;
      }

      id = R.id.llAsk;
      LinearLayout llAsk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.llAskVideo;
      LinearLayout llAskVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAskVideo == null) {
        break missingId;
      }

      id = R.id.llAuthorData;
      LinearLayout llAuthorData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAuthorData == null) {
        break missingId;
      }

      id = R.id.llAuthorDetail;
      LinearLayout llAuthorDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAuthorDetail == null) {
        break missingId;
      }

      // Checked for presence only; the matching ImageView and TextView for this id are checked
      // too, but only the ImageView becomes a field.
      id = R.id.llBackToCourseVideo;
      LinearLayout llBackToCourseVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBackToCourseVideo == null) {
        break missingId;
      }

      id = R.id.llBookMark;
      LinearLayout llBookMark = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBookMark == null) {
        break missingId;
      }

      id = R.id.llDisclaimer;
      LinearLayout llDisclaimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llNeed;
      LinearLayout llNeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNeed == null) {
        break missingId;
      }

      id = R.id.llNeedVideo;
      LinearLayout llNeedVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNeedVideo == null) {
        break missingId;
      }

      id = R.id.llOtherOptions;
      LinearLayout llOtherOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtherOptions == null) {
        break missingId;
      }

      id = R.id.llPremiumPrice;
      ConstraintLayout llPremiumPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPremiumPrice == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llReferAndEarn;
      LinearLayout llReferAndEarn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReferAndEarn == null) {
        break missingId;
      }

      id = R.id.llRemainingOtherOptions;
      LinearLayout llRemainingOtherOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRemainingOtherOptions == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llReport2;
      LinearLayout llReport2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReport2 == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llSaveVideo;
      LinearLayout llSaveVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSaveVideo == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShareBar;
      LinearLayout llShareBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareBar == null) {
        break missingId;
      }

      id = R.id.llShareWithFriends;
      LinearLayout llShareWithFriends = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareWithFriends == null) {
        break missingId;
      }

      id = R.id.llSwitchPlayer;
      LinearLayout llSwitchPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitchPlayer == null) {
        break missingId;
      }

      id = R.id.llTimeLine;
      LinearLayout llTimeLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeLine == null) {
        break missingId;
      }

      id = R.id.llUnlockAll;
      LinearLayout llUnlockAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlockAll == null) {
        break missingId;
      }

      // Required like the others and then discarded, because no constructor argument takes it.
      id = R.id.lll;
      LinearLayout lll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lll == null) {
        break missingId;
      }

      id = R.id.lrViewPlan;
      LinearLayout lrViewPlan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrViewPlan == null) {
        break missingId;
      }

      // Cast only after the earlier lookups have passed; if the root is not a NestedScrollView
      // this throws ClassCastException rather than the missing-view NullPointerException.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      // The include whose own children are checked in the next block. This outer lookup still uses
      // id and the missingId exit, so a missing include is reported by its own name.
      id = R.id.otherFeedback;
      View otherFeedback = ViewBindings.findChildViewById(rootView, id);
      if (otherFeedback == null) {
        break missingId;
      }
      // The included feedback dialog only has its children checked, no binding is kept for it
      int otherFeedbackChildId = R.id.guideline;
      // Each operand after the first assigns the next child id before its lookup, and the ||
      // operator stops at the first true test. The variable therefore ends up holding the id of
      // the first missing child. For example, if guideline is present but tvDialogTitle is
      // missing, the variable is R.id.tvDialogTitle when the test becomes true, and the tvNo and
      // tvYes lookups never run.
      if ((Guideline) ViewBindings.findChildViewById(otherFeedback, otherFeedbackChildId) == null
          || (TextView) ViewBindings.findChildViewById(otherFeedback, otherFeedbackChildId = R.id.tvDialogTitle) == null
          || (TextView) ViewBindings.findChildViewById(otherFeedback, otherFeedbackChildId = R.id.tvNo) == null
          || (TextView) ViewBindings.findChildViewById(otherFeedback, otherFeedbackChildId = R.id.tvYes) == null) {
        // Builds the name from the include's own Resources, using the id of the child that failed
        // rather than id, which here still holds R.id.otherFeedback.
        String missingChildId = otherFeedback.getResources().getResourceName(otherFeedbackChildId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }
      ConstraintLayout otherFeedbackLayout = (ConstraintLayout) otherFeedback;

      // Lookup of the second include, which becomes the FeedbackBinding2 stored on the binding. A
      // missing include is reported through id in the usual way, while a missing child of it is
      // reported through its own nested path.
      id = R.id.playStoreRate;
      View playStoreRate = ViewBindings.findChildViewById(rootView, id);
      if (playStoreRate == null) {
        break missingId;
      }
      // Left unassigned here. The compiler accepts its use after the nested block because the only
      // way out of that block without throwing is the break that follows its assignment.
      FeedbackBinding2 feedbackBinding;
      // This tracks the child of playStoreRate being sought, so the nested failure path can name
      // it. It is separate from id, which still holds R.id.playStoreRate.
      int playStoreRateChildId;
      // Two nested labels split the outcome. A break to missingPlayStoreRateChild drops to the
      // throw just after the inner block, and the break to playStoreRateBound skips that throw
      // once every child has been found.
      playStoreRateBound: {
        missingPlayStoreRateChild: {
          // The same pattern as the outer lookup, but the failing id is tracked in
          // playStoreRateChildId and searched for only inside playStoreRate. For example, if
          // etComment is missing, the thrown message names etComment, not playStoreRate.
          playStoreRateChildId = R.id.etComment;
          EditText etComment = (EditText) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (etComment == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = R.id.excellentRating;
          View excellentRating = ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (excellentRating == null) {
            break missingPlayStoreRateChild;
          }
          // The excellentRating child is itself an include, so its view is passed to the bind
          // method of its own binding class. The result goes into FeedbackBinding2 instead of
          // being stored on this class.
          ExcellentRatingBinding excellentRatingBinding = ExcellentRatingBinding.bind(excellentRating);

          playStoreRateChildId = R.id.llComment;
          LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (llComment == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = R.id.llFeedback;
          LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (llFeedback == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = R.id.rating;
          View rating = ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (rating == null) {
            break missingPlayStoreRateChild;
          }
          // The same handling as excellentRating: the included rating view is bound through
          // RatingBinding.bind, and the result is passed to the FeedbackBinding2 constructor.
          RatingBinding ratingBinding = RatingBinding.bind(rating);

          playStoreRateChildId = R.id.rbAverage;
          // The three radio buttons are only checked for presence. The FeedbackBinding2
          // constructor below receives the RadioGroup but none of the individual buttons.
          RadioButton rbAverage = (RadioButton) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (rbAverage == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = R.id.rbExcellent;
          RadioButton rbExcellent = (RadioButton) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (rbExcellent == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = R.id.rbPoor;
          RadioButton rbPoor = (RadioButton) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (rbPoor == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = R.id.rgRating;
          RadioGroup rgRating = (RadioGroup) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (rgRating == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = R.id.tvFeedbackTitle;
          TextView tvFeedbackTitle = (TextView) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (tvFeedbackTitle == null) {
            break missingPlayStoreRateChild;
          }

          playStoreRateChildId = R.id.tvSubmit;
          TextView tvSubmit = (TextView) ViewBindings.findChildViewById(playStoreRate, playStoreRateChildId);
          if (tvSubmit == null) {
            break missingPlayStoreRateChild;
          }

          // Casts the include itself to LinearLayout as the root of the nested binding. That cast
          // runs only after every child check has passed, so a root of another type throws
          // ClassCastException after those checks succeed.
          feedbackBinding = new FeedbackBinding2((LinearLayout) playStoreRate, etComment,
              excellentRatingBinding, llComment, llFeedback, ratingBinding, rgRating,
              tvFeedbackTitle, tvSubmit);
          // Skips the throw below, which is reached only through break missingPlayStoreRateChild.
          break playStoreRateBound;
        }
        // Reads the resource name from playStoreRate's Resources using the child id that failed,
        // and throws right away, so no partial FeedbackBinding2 is ever built.
        String missingChildId = playStoreRate.getResources().getResourceName(playStoreRateChildId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
      }

      // Back to lookups in rootView that report failures through id and the missingId exit.
      id = R.id.rvUpnext;
      RecyclerView rvUpnext = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUpnext == null) {
        break missingId;
      }

      id = R.id.rvVideoTimeline;
      RecyclerView rvVideoTimeline = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVideoTimeline == null) {
        break missingId;
      }

      // Starts a run of TextView lookups, most of them checked only. The ones passed on to the
      // constructor are tvBookmark, tvPmonthPrice, tvRate, tvReferAndEarn, tvSave, tvTextRating,
      // tvTextUserName, tvTextViews, tvTimeline, tvUnlockAll, tvUpnext and tvViewMoreTimeline.
      id = R.id.tvAddToCal;
      TextView tvAddToCal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCal == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      TextView tvAsk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvAskVideo;
      TextView tvAskVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAskVideo == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBackToCourseVideo;
      TextView tvBackToCourseVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackToCourseVideo == null) {
        break missingId;
      }

      id = R.id.tvBookmark;
      TextView tvBookmark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerLabel;
      TextView tvDisclaimerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerLabel == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvNeed;
      TextView tvNeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.tvNeedVideo;
      TextView tvNeedVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNeedVideo == null) {
        break missingId;
      }

      id = R.id.tvOtherOptions;
      TextView tvOtherOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOptions == null) {
        break missingId;
      }

      id = R.id.tvPerMonthCost;
      TextView tvPerMonthCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonthCost == null) {
        break missingId;
      }

      id = R.id.tvPmonthPrice;
      TextView tvPmonthPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPmonthPrice == null) {
        break missingId;
      }

      id = R.id.tvPremiumHeading;
      TextView tvPremiumHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumHeading == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReferAndEarn;
      TextView tvReferAndEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferAndEarn == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvReport2;
      TextView tvReport2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport2 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveVideo;
      TextView tvSaveVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareWithFriends;
      TextView tvShareWithFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithFriends == null) {
        break missingId;
      }

      id = R.id.tvSwitchPlayer;
      TextView tvSwitchPlayer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPlayer == null) {
        break missingId;
      }

      id = R.id.tvTextRating;
      TextView tvTextRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextRating == null) {
        break missingId;
      }

      id = R.id.tvTextUserName;
      TextView tvTextUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextUserName == null) {
        break missingId;
      }

      id = R.id.tvTextViews;
      TextView tvTextViews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextViews == null) {
        break missingId;
      }

      // R.id.tvTimeLine and R.id.tvTimeline are different ids that differ only in letter case.
      // Both must exist, but only the view found under the lower-case tvTimeline is kept in the
      // field of that name.
      id = R.id.tvTimeLine;
      TextView tvTimeLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      // This lookup, not the one above, supplies the tvTimeline field.
      id = R.id.tvTimeline;
      TextView tvTimeline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.tvUnlockAll;
      TextView tvUnlockAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAll == null) {
        break missingId;
      }

      id = R.id.tvUpnext;
      TextView tvUpnext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpnext == null) {
        break missingId;
      }

      id = R.id.tvViewMoreOthers;
      TextView tvViewMoreOthers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreOthers == null) {
        break missingId;
      }

      id = R.id.tvViewMoreTimeline;
      TextView tvViewMoreTimeline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreTimeline == null) {
        break missingId;
      }

      id = R.id.tvViewPlans;
      TextView tvViewPlans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewPlans == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Looked up without a cast, because the field type is plain View.
      id = R.id.vvClickArea;
      View vvClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vvClickArea == null) {
        break missingId;
      }

      id = R.id.vvarc;
      View vvarc = ViewBindings.findChildViewById(rootView, id);
      if (vvarc == null) {
        break missingId;
      }

      // Reached only when every lookup and cast above has succeeded. rootScrollView appears twice
      // in the argument list, first for the root field and again in the slot for scrollView, so
      // both fields get the same object.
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
    // Reached only through break missingId. The message joins "Missing required view with ID: "
    // with the result of getResourceName, which has the form package:id/entry. For example, if
    // ivArr was the first missing view, the message ends in id/ivArr. If id were not a valid
    // resource, getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
