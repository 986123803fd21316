/*
 * Collects typed references to the views of a large content screen, so callers reach them through
 * one object instead of repeated lookups. bind receives an already inflated root and looks up each
 * required child by id in a fixed order. If any lookup returns null, it leaves a labeled block and
 * throws NullPointerException naming that id. Some included layouts are turned into nested
 * bindings inside bind, right after they are found. Others are passed to the constructor as raw
 * views and converted there, together with several casts to narrower view classes. So the holder
 * exists only when every lookup, nested bind and cast has succeeded.
 */
package com.valmerix.databinding;

import com.valmerix.util.ProgressWheel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import android.widget.VideoView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class ActivityContentDisplayBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout when it builds the holder.
   */
  public final LinearLayout rootView;

  /**
   * Created in bind by LayoutLearnAndEarnBinding.bind immediately after its view is found, so a
   * failure inside that included layout happens before any later lookup runs.
   */
  public final LayoutLearnAndEarnBinding llRate;

  /**
   * Looked up as a plain View and cast to MotionLayout in the constructor. A view of another class
   * throws ClassCastException there, only after every lookup has passed.
   */
  public final MotionLayout rootContainer;

  public final TextView adText;

  /**
   * loadingView, valmeRixShareText, whatsAppShareText, hideReferralIcon, playImage,
   * youtubeDuration, show, thumbnail, playButton, topBar, bottomBar, contentFrame, unlockAdLayout
   * and retryVideoLayout are kept as plain View, so callers who need a narrower type must cast
   * them themselves.
   */
  public final View loadingView;

  public final LinearLayout llEndScreen;

  /**
   * The constructor receives the raw view and calls ContentLayoutBinding.bind on it. Unlike
   * llRate, this nested binding is created only after all lookups in bind have succeeded.
   */
  public final ContentLayoutBinding contentLayout;

  /**
   * Created in bind by TimelineBinding.bind right after its view is found.
   */
  public final TimelineBinding timelineSheet;

  /**
   * Converted from a raw view by ErrorLayoutBinding.bind inside the constructor.
   */
  public final ErrorLayoutBinding errorLayout;

  /**
   * Created in bind by NoInternetBinding.bind right after its view is found.
   */
  public final NoInternetBinding noInternetLayout;

  public final TextView tvHelpUsCorrect;

  public final TextView tvReport;

  /**
   * The typed lookup for this field assigns the found view to an EditText. A view of another class
   * under this id throws ClassCastException at that assignment in bind, not in the constructor.
   */
  public final EditText etProblemMessage;

  public final TextView tvCancel;

  public final TextView videoDocumentText;

  public final TextView appText;

  public final TextView shareHeaderText;

  public final View valmeRixShareText;

  public final View whatsAppShareText;

  public final View hideReferralIcon;

  /**
   * Looked up directly as the custom VideoWebView class. No further conversion happens in the
   * constructor.
   */
  public final com.valmerix.customViews.VideoWebView webView;

  public final TextView tvMessage;

  public final TextView tvDialogTitle;

  public final TextView tvYes;

  public final View playImage;

  public final Button btnHideThumbnail;

  public final LinearLayout llVideoControl;

  public final View youtubeDuration;

  public final LinearLayout llVideoControlRight;

  public final SeekBar sbVideo;

  public final View show;

  public final Button btnFull;

  /**
   * Looked up as a plain View and cast to ProgressWheel in the constructor.
   */
  public final ProgressWheel dddd;

  public final ImageView ivThumbnail;

  /**
   * Created in bind by OtherOptionBinding.bind right after its view is found.
   */
  public final OtherOptionBinding otherOption;

  public final NestedScrollView ns;

  public final TextView tvLoading;

  /**
   * bind finds this view as a LinearLayout. The constructor then wraps it with
   * ContentLimitBinding.bind, so the field holds the nested binding, not the LinearLayout.
   */
  public final ContentLimitBinding llimit;

  /**
   * Cast from a plain View to MotionLayout in the constructor, just like rootContainer, though
   * under a different id.
   */
  public final MotionLayout motionLayout;

  /**
   * Created in bind by PlaceholderLayoutBinding.bind right after its view is found.
   */
  public final PlaceholderLayoutBinding placeholder;

  public final TextView text1;

  public final CardView cvInfinityBanner2;

  public final TextView tvTitle;

  /**
   * Found as a LinearLayout in bind and wrapped by TimelineHintBinding.bind in the constructor.
   */
  public final TimelineHintBinding llTimeline;

  public final TextView tvNextContent;

  /**
   * mVideoView and videoView come from two separate ids, and each is cast from a plain View to
   * VideoView in the constructor.
   */
  public final VideoView mVideoView;

  public final VideoView videoView;

  public final View thumbnail;

  public final TextView tvContentTitle;

  public final LinearLayout llRetry;

  public final LinearLayout llLoading;

  public final TextView tvEndMessage;

  public final TextView tvLoadingMessage;

  public final ProgressBar progressBar;

  /**
   * Converted from a raw view by ActionsLayoutBinding.bind in the constructor.
   */
  public final ActionsLayoutBinding actions;

  public final View playButton;

  /**
   * Converted from a raw view by OptionsLayoutBinding.bind in the constructor.
   */
  public final OptionsLayoutBinding optionsLayout;

  public final View topBar;

  public final View bottomBar;

  public final View contentFrame;

  public final ScrollView scrollView;

  /**
   * Converted from a raw view by TimelineLayoutBinding.bind in the constructor.
   */
  public final TimelineLayoutBinding timelineLayout;

  public final View unlockAdLayout;

  public final View retryVideoLayout;

  /**
   * Converted from a raw view by LimitReachedLayoutBinding.bind in the constructor. It is the last
   * conversion, so it runs only if every earlier bind and cast succeeded.
   */
  public final LimitReachedLayoutBinding limitReachedLayout;

  /**
   * Takes a mix of ready nested bindings, typed views and raw views, and converts the raw ones in
   * field order. The first failing bind or cast therefore stops construction. The constructor is
   * public, so it can be called without bind; its own binds and casts are then the only checks
   * applied to the passed views.
   */
  public ActivityContentDisplayBinding(LinearLayout rootView, LayoutLearnAndEarnBinding llRate, View rootContainer, TextView adText, View loadingView, LinearLayout llEndScreen, View contentLayout, TimelineBinding timelineSheet, View errorLayout, NoInternetBinding noInternetLayout, TextView tvHelpUsCorrect, TextView tvReport, EditText etProblemMessage, TextView tvCancel, TextView videoDocumentText, TextView appText, TextView shareHeaderText, View valmeRixShareText, View whatsAppShareText, View hideReferralIcon, com.valmerix.customViews.VideoWebView webView, TextView tvMessage, TextView tvDialogTitle, TextView tvYes, View playImage, Button btnHideThumbnail, LinearLayout llVideoControl, View youtubeDuration, LinearLayout llVideoControlRight, SeekBar sbVideo, View show, Button btnFull, View dddd, ImageView ivThumbnail, OtherOptionBinding otherOption, NestedScrollView ns, TextView tvLoading, LinearLayout llimit, View motionLayout, PlaceholderLayoutBinding placeholder, TextView text1, CardView cvInfinityBanner2, TextView tvTitle, LinearLayout llTimeline, TextView tvNextContent, View mVideoView, View videoView, View thumbnail, TextView tvContentTitle, LinearLayout llRetry, LinearLayout llLoading, TextView tvEndMessage, TextView tvLoadingMessage, ProgressBar progressBar, View actions, View playButton, View optionsLayout, View topBar, View bottomBar, View contentFrame, ScrollView scrollView, View timelineLayout, View unlockAdLayout, View retryVideoLayout, View limitReachedLayout) {
    this.rootView = rootView;
    this.llRate = llRate;
    // Casts in this constructor throw ClassCastException when a passed view is of another class.
    // The same holds for the later casts of dddd, motionLayout, mVideoView and videoView.
    this.rootContainer = (MotionLayout) rootContainer;
    this.adText = adText;
    this.loadingView = loadingView;
    this.llEndScreen = llEndScreen;
    // Nested bindings built here see the raw view found in bind, so any requirement of the
    // included layout is checked now, after every top-level lookup.
    this.contentLayout = ContentLayoutBinding.bind(contentLayout);
    this.timelineSheet = timelineSheet;
    this.errorLayout = ErrorLayoutBinding.bind(errorLayout);
    this.noInternetLayout = noInternetLayout;
    this.tvHelpUsCorrect = tvHelpUsCorrect;
    this.tvReport = tvReport;
    this.etProblemMessage = etProblemMessage;
    this.tvCancel = tvCancel;
    this.videoDocumentText = videoDocumentText;
    this.appText = appText;
    this.shareHeaderText = shareHeaderText;
    this.valmeRixShareText = valmeRixShareText;
    this.whatsAppShareText = whatsAppShareText;
    this.hideReferralIcon = hideReferralIcon;
    this.webView = webView;
    this.tvMessage = tvMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvYes = tvYes;
    this.playImage = playImage;
    this.btnHideThumbnail = btnHideThumbnail;
    this.llVideoControl = llVideoControl;
    this.youtubeDuration = youtubeDuration;
    this.llVideoControlRight = llVideoControlRight;
    this.sbVideo = sbVideo;
    this.show = show;
    this.btnFull = btnFull;
    this.dddd = (ProgressWheel) dddd;
    this.ivThumbnail = ivThumbnail;
    this.otherOption = otherOption;
    this.ns = ns;
    this.tvLoading = tvLoading;
    // The LinearLayout found in bind is passed to the nested binding's bind and is not kept as a
    // field.
    this.llimit = ContentLimitBinding.bind(llimit);
    this.motionLayout = (MotionLayout) motionLayout;
    this.placeholder = placeholder;
    this.text1 = text1;
    this.cvInfinityBanner2 = cvInfinityBanner2;
    this.tvTitle = tvTitle;
    this.llTimeline = TimelineHintBinding.bind(llTimeline);
    this.tvNextContent = tvNextContent;
    this.mVideoView = (VideoView) mVideoView;
    this.videoView = (VideoView) videoView;
    this.thumbnail = thumbnail;
    this.tvContentTitle = tvContentTitle;
    this.llRetry = llRetry;
    this.llLoading = llLoading;
    this.tvEndMessage = tvEndMessage;
    this.tvLoadingMessage = tvLoadingMessage;
    this.progressBar = progressBar;
    this.actions = ActionsLayoutBinding.bind(actions);
    this.playButton = playButton;
    this.optionsLayout = OptionsLayoutBinding.bind(optionsLayout);
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.timelineLayout = TimelineLayoutBinding.bind(timelineLayout);
    this.unlockAdLayout = unlockAdLayout;
    this.retryVideoLayout = retryVideoLayout;
    this.limitReachedLayout = LimitReachedLayoutBinding.bind(limitReachedLayout);
  }

  /**
   * Returns the same LinearLayout that bind cast from the view it received.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method, so the caller must inflate the layout and pass its root
   * here. Ids are visited in the constructor's parameter order. Each step sets id before its
   * lookup, so a break leaves id naming the view that was not found.
   */
  public static ActivityContentDisplayBinding bind(View rootView) {
    int id;
    // Example: if adText is absent, llRate resolves and is bound, rootContainer resolves, and then
    // the break fires with id equal to R.id.adText. The exception message then names adText, and
    // no constructor conversion has run.
    missingId: {
      id = R.id.llRate;
      View llRateView = ViewBindings.findChildViewById(rootView, id);
      if (llRateView == null) {
        break missingId;
      }
      // Binding here, before the next lookup, means a failure inside this included layout stops
      // bind before rootContainer is even searched for.
      LayoutLearnAndEarnBinding llRate = LayoutLearnAndEarnBinding.bind(llRateView);

      id = R.id.rootContainer;
      // Kept as a plain View here; the narrowing to MotionLayout waits for the constructor.
      View rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.adText;
      // findChildViewById is generic, so the declared local type decides the class check. A view
      // of another class under this id throws ClassCastException at this assignment.
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.llEndScreen;
      LinearLayout llEndScreen = ViewBindings.findChildViewById(rootView, id);
      if (llEndScreen == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The raw view is kept here, and the constructor turns it into a ContentLayoutBinding later.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.timelineSheet;
      View timelineSheetView = ViewBindings.findChildViewById(rootView, id);
      if (timelineSheetView == null) {
        break missingId;
      }
      TimelineBinding timelineSheet = TimelineBinding.bind(timelineSheetView);

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      View noInternetLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayoutView == null) {
        break missingId;
      }
      NoInternetBinding noInternetLayout = NoInternetBinding.bind(noInternetLayoutView);

      id = R.id.tvHelpUsCorrect;
      TextView tvHelpUsCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpUsCorrect == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.etProblemMessage;
      EditText etProblemMessage = ViewBindings.findChildViewById(rootView, id);
      if (etProblemMessage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.videoDocumentText;
      TextView videoDocumentText = ViewBindings.findChildViewById(rootView, id);
      if (videoDocumentText == null) {
        break missingId;
      }

      id = R.id.appText;
      TextView appText = ViewBindings.findChildViewById(rootView, id);
      if (appText == null) {
        break missingId;
      }

      id = R.id.shareHeaderText;
      TextView shareHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderText == null) {
        break missingId;
      }

      id = R.id.valmeRixShareText;
      View valmeRixShareText = ViewBindings.findChildViewById(rootView, id);
      if (valmeRixShareText == null) {
        break missingId;
      }

      id = R.id.whatsAppShareText;
      View whatsAppShareText = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShareText == null) {
        break missingId;
      }

      id = R.id.hideReferralIcon;
      View hideReferralIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideReferralIcon == null) {
        break missingId;
      }

      id = R.id.webView;
      // Looked up with the custom VideoWebView type directly, so the class check for this view
      // happens in bind.
      com.valmerix.customViews.VideoWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.playImage;
      View playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.btnHideThumbnail;
      Button btnHideThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (btnHideThumbnail == null) {
        break missingId;
      }

      id = R.id.llVideoControl;
      LinearLayout llVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (llVideoControl == null) {
        break missingId;
      }

      id = R.id.youtubeDuration;
      View youtubeDuration = ViewBindings.findChildViewById(rootView, id);
      if (youtubeDuration == null) {
        break missingId;
      }

      id = R.id.llVideoControlRight;
      LinearLayout llVideoControlRight = ViewBindings.findChildViewById(rootView, id);
      if (llVideoControlRight == null) {
        break missingId;
      }

      id = R.id.sbVideo;
      SeekBar sbVideo = ViewBindings.findChildViewById(rootView, id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.show;
      View show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.btnFull;
      Button btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.dddd;
      // Fetched as a plain View so that the cast to ProgressWheel happens only in the constructor.
      View dddd = ViewBindings.findChildViewById(rootView, id);
      if (dddd == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.otherOption;
      View otherOptionView = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionView == null) {
        break missingId;
      }
      OtherOptionBinding otherOption = OtherOptionBinding.bind(otherOptionView);

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.llimit;
      // Typed as LinearLayout for the lookup, but wrapped by ContentLimitBinding in the
      // constructor.
      LinearLayout llimit = ViewBindings.findChildViewById(rootView, id);
      if (llimit == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      View motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      PlaceholderLayoutBinding placeholder = PlaceholderLayoutBinding.bind(placeholderView);

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.cvInfinityBanner2;
      CardView cvInfinityBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBanner2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.llTimeline;
      // As with llimit, the LinearLayout is found here and wrapped by TimelineHintBinding in the
      // constructor.
      LinearLayout llTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llTimeline == null) {
        break missingId;
      }

      id = R.id.tvNextContent;
      TextView tvNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNextContent == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      // mVideoView and videoView are looked up under separate ids, and both stay plain Views until
      // the constructor casts them.
      View mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.videoView;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      View thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tvEndMessage;
      TextView tvEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMessage == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.playButton;
      View playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      View optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      View contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timelineLayout;
      View timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = R.id.unlockAdLayout;
      View unlockAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockAdLayout == null) {
        break missingId;
      }

      id = R.id.retryVideoLayout;
      View retryVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryVideoLayout == null) {
        break missingId;
      }

      id = R.id.limitReachedLayout;
      View limitReachedLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitReachedLayout == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The root cast to LinearLayout and all
      // constructor conversions still run inside this call and can throw.
      return new ActivityContentDisplayBinding((LinearLayout) rootView, llRate, rootContainer, adText, loadingView, llEndScreen, contentLayout, timelineSheet, errorLayout, noInternetLayout, tvHelpUsCorrect, tvReport, etProblemMessage, tvCancel, videoDocumentText, appText, shareHeaderText, valmeRixShareText, whatsAppShareText, hideReferralIcon, webView, tvMessage, tvDialogTitle, tvYes, playImage, btnHideThumbnail, llVideoControl, youtubeDuration, llVideoControlRight, sbVideo, show, btnFull, dddd, ivThumbnail, otherOption, ns, tvLoading, llimit, motionLayout, placeholder, text1, cvInfinityBanner2, tvTitle, llTimeline, tvNextContent, mVideoView, videoView, thumbnail, tvContentTitle, llRetry, llLoading, tvEndMessage, tvLoadingMessage, progressBar, actions, playButton, optionsLayout, topBar, bottomBar, contentFrame, scrollView, timelineLayout, unlockAdLayout, retryVideoLayout, limitReachedLayout);
    }
    // getResourceName turns the failing id into its package:type/name form for the message. The
    // local shares its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
