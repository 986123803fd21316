/*
 * Binds the views of one list item to fields, in one of two shapes chosen by variant. inflate
 * inflates item_discuss_test against a RecyclerView parent, requires every ID it looks up, and
 * hands a subset of the found views to the variant 1 constructor. The variant 0 constructor
 * instead takes ready views and nested bindings from the caller. Both constructors store into the
 * same loosely typed fields, so what a field holds depends on variant, and getRoot picks the root
 * by it. Each constructor finishes by looking up thirteen optional children beneath that root.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of two layouts in shared fields. Variant 0 comes from the first constructor
 * (a layout with a RelativeLayout root), variant 1 from {@link #inflate} (item_discuss_test).
 * Field names follow item_discuss_test.
 */
public final class ItemDiscussTestBinding implements ViewBinding {
  /**
   * Set in each constructor and never changed; getRoot branches on it, and so must any caller that
   * casts the Object-, ViewGroup- or View-typed fields below.
   */
  public final int variant;

  /**
   * In variant 0 this is the caller's LinearLayout and not the root; in variant 1 it is the
   * inflated root itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed ViewGroup to accept both the RelativeLayout root of variant 0 and the ConstraintLayout
   * found under feed_card in variant 1.
   */
  @NonNull
  public final ViewGroup feedCard;

  /**
   * A CardView in variant 0, and the LinearLayout under forum_card in variant 1.
   */
  @NonNull
  public final ViewGroup forumCard;

  @NonNull
  public final ImageView ivAnswerUserImage;

  /**
   * Typed Object because variant 0 stores an AdBannerBinding2 here and variant 1 an ImageView;
   * llAllShare and llUpvote likewise hold nested bindings in variant 0 and LinearLayouts in
   * variant 1.
   */
  @NonNull
  public final Object ivDots;

  @NonNull
  public final Object llAllShare;

  /**
   * A NestedScrollView in variant 0, a LinearLayout in variant 1.
   */
  @NonNull
  public final ViewGroup llAnswerLayout;

  @NonNull
  public final Object llUpvote;

  /**
   * These three text fields have the same type in both variants; in variant 0 they take the
   * constructor's first, second and third TextView in that order.
   */
  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerUserName;

  @NonNull
  public final TextView tvQuestion;

  /**
   * A ProgressBar in variant 0, a TextView in variant 1.
   */
  @NonNull
  public final View tvUpvote;

  @NonNull
  public final View viewSeparator;

  /**
   * Holds a RecyclerView in variant 0 and a WebView in variant 1, as does wvQuestion.
   */
  @NonNull
  public final ViewGroup wvAnswer;

  @NonNull
  public final ViewGroup wvQuestion;
    /**
     * These are looked up without a null check, so each is null when the root has no child with
     * that ID, while a child of another type throws ClassCastException during construction.
     */
    public final LinearLayout actionsLayout;
    public final TextView bodyText;
    public final WebView bodyWebView;
    public final LinearLayout contentLayout;
    public final TextView dateText;
    public final View divider;
    public final LinearLayout itemLayout;
    public final LinearLayout optionsLayout;
    public final TextView titleText;
    public final WebView titleWebView;
    public final LinearLayout upvoteLayout;
    public final TextView upvoteText;
    public final ImageView userImage;

  /**
   * Builds variant 0 from views and bindings the caller already holds; unlike inflate, it checks
   * none of its arguments.
   */
  public ItemDiscussTestBinding(@NonNull RelativeLayout root, @NonNull CardView cardView,
      @NonNull AdBannerBinding2 adBanner, @NonNull ImageView imageView,
      @NonNull IncludedLayoutBinding includedLayout, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView scrollView, @NonNull IncludedContentBinding includedContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View divider) {
    this.variant = 0;
    // feedCard holds the root in this variant and must be set before the lookups at the end,
    // because getRoot returns it once variant is 0.
    this.feedCard = root;
    this.forumCard = cardView;
    this.ivDots = adBanner;
    this.ivAnswerUserImage = imageView;
    this.llAllShare = includedLayout;
    this.rootLayout = linearLayout;
    this.llAnswerLayout = scrollView;
    this.llUpvote = includedContent;
    this.tvUpvote = progressBar;
    this.wvAnswer = recyclerView;
    this.wvQuestion = secondRecyclerView;
    this.tvAnswer = firstText;
    this.tvAnswerUserName = secondText;
    this.tvQuestion = thirdText;
    this.viewSeparator = divider;
    // Searched under getRoot(), which here is the RelativeLayout held in feedCard, so the same
    // thirteen IDs are resolved against a different tree than in variant 1.
    this.actionsLayout = ViewBindings.findChildViewById(getRoot(), R.id.actionsLayout);
    this.bodyText = ViewBindings.findChildViewById(getRoot(), R.id.bodyText);
    this.bodyWebView = ViewBindings.findChildViewById(getRoot(), R.id.bodyWebView);
    this.contentLayout = ViewBindings.findChildViewById(getRoot(), R.id.contentLayout);
    this.dateText = ViewBindings.findChildViewById(getRoot(), R.id.dateText);
    this.divider = ViewBindings.findChildViewById(getRoot(), R.id.divider);
    this.itemLayout = ViewBindings.findChildViewById(getRoot(), R.id.itemLayout);
    this.optionsLayout = ViewBindings.findChildViewById(getRoot(), R.id.optionsLayout);
    this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
    this.titleWebView = ViewBindings.findChildViewById(getRoot(), R.id.titleWebView);
    this.upvoteLayout = ViewBindings.findChildViewById(getRoot(), R.id.upvoteLayout);
    this.upvoteText = ViewBindings.findChildViewById(getRoot(), R.id.upvoteText);
    this.userImage = ViewBindings.findChildViewById(getRoot(), R.id.userImage);
  }

  /**
   * Builds variant 1; inflate calls it only after every argument has been found.
   */
  public ItemDiscussTestBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout feedCard, @NonNull LinearLayout forumCard,
      @NonNull ImageView ivAnswerUserImage, @NonNull ImageView ivDots,
      @NonNull LinearLayout llAllShare, @NonNull LinearLayout llAnswerLayout,
      @NonNull LinearLayout llUpvote, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerUserName, @NonNull TextView tvQuestion,
      @NonNull TextView tvUpvote, @NonNull View viewSeparator, @NonNull WebView wvAnswer,
      @NonNull WebView wvQuestion) {
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.feedCard = feedCard;
    this.forumCard = forumCard;
    this.ivAnswerUserImage = ivAnswerUserImage;
    this.ivDots = ivDots;
    this.llAllShare = llAllShare;
    this.llAnswerLayout = llAnswerLayout;
    this.llUpvote = llUpvote;
    this.tvAnswer = tvAnswer;
    this.tvAnswerUserName = tvAnswerUserName;
    this.tvQuestion = tvQuestion;
    this.tvUpvote = tvUpvote;
    this.viewSeparator = viewSeparator;
    this.wvAnswer = wvAnswer;
    this.wvQuestion = wvQuestion;
    // getRoot() here returns rootLayout, assigned just above; moving these lookups ahead of that
    // assignment would make them search from null.
    this.actionsLayout = ViewBindings.findChildViewById(getRoot(), R.id.actionsLayout);
    this.bodyText = ViewBindings.findChildViewById(getRoot(), R.id.bodyText);
    this.bodyWebView = ViewBindings.findChildViewById(getRoot(), R.id.bodyWebView);
    this.contentLayout = ViewBindings.findChildViewById(getRoot(), R.id.contentLayout);
    this.dateText = ViewBindings.findChildViewById(getRoot(), R.id.dateText);
    this.divider = ViewBindings.findChildViewById(getRoot(), R.id.divider);
    this.itemLayout = ViewBindings.findChildViewById(getRoot(), R.id.itemLayout);
    this.optionsLayout = ViewBindings.findChildViewById(getRoot(), R.id.optionsLayout);
    this.titleText = ViewBindings.findChildViewById(getRoot(), R.id.titleText);
    this.titleWebView = ViewBindings.findChildViewById(getRoot(), R.id.titleWebView);
    this.upvoteLayout = ViewBindings.findChildViewById(getRoot(), R.id.upvoteLayout);
    this.upvoteText = ViewBindings.findChildViewById(getRoot(), R.id.upvoteText);
    this.userImage = ViewBindings.findChildViewById(getRoot(), R.id.userImage);
  }

  /**
   * The cast for variant 0 holds because feedCard then comes from the constructor's RelativeLayout
   * parameter; every other variant value falls through to rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (RelativeLayout) feedCard;
      default:
        return rootLayout;
    }
  }

  /**
   * Checks every ID below in a fixed order under the inflated root. On success it returns variant
   * 1; on the first absent ID it throws, so it never returns a partly bound item.
   */
  @NonNull
  public static ItemDiscussTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // attachToRoot is false, so the new view is not added to parent, and parent only supplies the
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.item_discuss_test, parent, false);
    int id;
    // A failed check breaks out of this block with id left at the ID just tried. For example, if
    // feed_card is absent, id stays R.id.feed_card, the return is skipped, and the throw below
    // names feed_card.
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = (CardView) ViewBindings.findChildViewById(root, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.feed_card;
      ConstraintLayout feedCard = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (feedCard == null) {
        break missingId;
      }

      id = R.id.forum_card;
      LinearLayout forumCard = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (forumCard == null) {
        break missingId;
      }

      id = R.id.ivAnswerUserImage;
      ImageView ivAnswerUserImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivAnswerUserImage == null) {
        break missingId;
      }

      // Required like the rest: a layout without ivCourseImage fails here, although this view is
      // not among the constructor's arguments.
      id = R.id.ivCourseImage;
      RoundedImageView ivCourseImage = (RoundedImageView) ViewBindings.findChildViewById(root, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.ivDots;
      ImageView ivDots = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.llAllShare;
      LinearLayout llAllShare = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llAllShare == null) {
        break missingId;
      }

      id = R.id.llAnswerButton;
      LinearLayout llAnswerButton = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llAnswerButton == null) {
        break missingId;
      }

      id = R.id.llAnswerLayout;
      LinearLayout llAnswerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llAnswerLayout == null) {
        break missingId;
      }

      id = R.id.llButtonLayout;
      LinearLayout llButtonLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.llContentStats;
      LinearLayout llContentStats = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llContentStats == null) {
        break missingId;
      }

      id = R.id.llDefaultLayout;
      LinearLayout llDefaultLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llDefaultLayout == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShare2;
      LinearLayout llShare2 = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llShare2 == null) {
        break missingId;
      }

      // The root needs no lookup, so this cast leaves id untouched; if the inflated root is not a
      // LinearLayout, it throws ClassCastException here instead of the missing-ID exception.
      LinearLayout rootLayout = (LinearLayout) root;

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llUpvote;
      LinearLayout llUpvote = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llUpvote == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.llVotingLayout;
      LinearLayout llVotingLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llVotingLayout == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlVidIcon;
      RelativeLayout rlVidIcon = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (rlVidIcon == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerCount;
      TextView tvAnswerCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tvAnswerDate;
      TextView tvAnswerDate = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAnswerDate == null) {
        break missingId;
      }

      id = R.id.tvAnswerUserName;
      TextView tvAnswerUserName = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAnswerUserName == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextView tvContentType = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvNameAndDate;
      TextView tvNameAndDate = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvNameAndDate == null) {
        break missingId;
      }

      id = R.id.tvPageCount;
      TextView tvPageCount = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaved;
      TextView tvSaved = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSaved == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSeeMore2;
      TextView tvSeeMore2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSeeMore2 == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShare2;
      TextView tvShare2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvShare2 == null) {
        break missingId;
      }

      id = R.id.tvUpvote;
      TextView tvUpvote = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvUpvote == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvView == null) {
        break missingId;
      }

      // Taken as a plain View with no cast, so any view type with this ID passes.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(root, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.wvAnswer;
      WebView wvAnswer = (WebView) ViewBindings.findChildViewById(root, id);
      if (wvAnswer == null) {
        break missingId;
      }

      id = R.id.wvQuestion;
      WebView wvQuestion = (WebView) ViewBindings.findChildViewById(root, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // The inflated root goes in as rootLayout, which getRoot returns for variant 1.
      return new ItemDiscussTestBinding(rootLayout, feedCard, forumCard, ivAnswerUserImage,
          ivDots, llAllShare, llAnswerLayout, llUpvote, tvAnswer, tvAnswerUserName, tvQuestion,
          tvUpvote, viewSeparator, wvAnswer, wvQuestion);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** For adapters that hand in their parent as a plain ViewGroup (it is the RecyclerView). */
  @NonNull
  public static ItemDiscussTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The cast makes this call resolve to the RecyclerView overload rather than to itself, so
    // there is no recursion; a parent that is not a RecyclerView throws ClassCastException.
    return inflate(inflater, (RecyclerView) parent);
  }
}
