/*
 * Gathers the children of the home content layout, many of them wrapped in nested bindings for
 * their own sub-layouts. Binding runs in two stages: bind checks sixteen ids in order and passes
 * the found views to the constructor. The constructor then finds nineteen more through requireView
 * and wraps moreSection and several pop-ups in their bindings. A missing id in either stage ends
 * in a NullPointerException that names it.
 */
package com.valmerix.databinding;

import androidx.viewpager.widget.ViewPager;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class HomeContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvAtoZ;

  public final View downloadSwitch;

  public final TextView adText;

  public final View nonSubscriberItem;

  public final View extraItem;

  public final View subscriberItem;

  public final View subscriberExtraItem;

  /**
   * The field is a binding, but the constructor receives a plain View and wraps it itself with
   * MoreSectionLayoutBinding.bind.
   */
  public final MoreSectionLayoutBinding moreSection;

  public final View moreFirstItem;

  public final View moreSecondItem;

  public final View moreThirdItem;

  public final View moreButton;

  public final View giftView;

  public final TextView tvEmoneyText;

  /**
   * By contrast, this field arrives already wrapped: bind builds the ReferralCodeBinding before
   * calling the constructor.
   */
  public final ReferralCodeBinding shareCodeLayout;

  public final ImageView ivEmoney;
    public final CourseContentBinding classRankBinding;
    public final ContentItemBinding content;
    public final FailurePopupBinding failurePopup;
    public final OfferTimerBinding offerTimer;
    public final RelativeLayout rlDeviceRestriction;
    public final ViewPager viewPager;
    /** The bottom banner, wallet and button rows and the pop-ups that the home tabs restyle. */
    public final TextView bottomBannerTV;
    public final ImageView bottomBannerIcon;
    public final View badge;
    public final TextView sugg;
    public final LinearLayout walletBtnLayout;
    public final TextView money;
    public final ImageView walletIcon;
    public final LinearLayout btnLayout;
    public final LinearLayout btnLayout2;
    public final LinearLayout reviewBtnLayout;
    /**
     * Three fields share the HomePopupBinding type, and each is bound from its own child id, so
     * each wraps a separate view.
     */
    public final HomePopupBinding examTooltip;
    public final HomePopupBinding promoTooltip;
    public final HomePopupBinding attemptAgainDialog;

  /**
   * Besides storing its arguments, the constructor does lookups of its own. A direct call with a
   * root that lacks those children therefore throws NullPointerException, even when every argument
   * is valid.
   */
  public HomeContentBinding(LinearLayout rootView, RecyclerView rvAtoZ, View downloadSwitch, TextView adText, View nonSubscriberItem, View extraItem, View subscriberItem, View subscriberExtraItem, View moreSection, View moreFirstItem, View moreSecondItem, View moreThirdItem, View moreButton, View giftView, TextView tvEmoneyText, ReferralCodeBinding shareCodeLayout, ImageView ivEmoney) {
    this.rootView = rootView;
    this.rvAtoZ = rvAtoZ;
    this.downloadSwitch = downloadSwitch;
    this.adText = adText;
    this.nonSubscriberItem = nonSubscriberItem;
    this.extraItem = extraItem;
    this.subscriberItem = subscriberItem;
    this.subscriberExtraItem = subscriberExtraItem;
    // Wrapped here rather than in bind, so the MoreSectionLayoutBinding is created only after all
    // of bind's lookups have passed.
    this.moreSection = MoreSectionLayoutBinding.bind(moreSection);
    this.moreFirstItem = moreFirstItem;
    this.moreSecondItem = moreSecondItem;
    this.moreThirdItem = moreThirdItem;
    this.moreButton = moreButton;
    this.giftView = giftView;
    this.tvEmoneyText = tvEmoneyText;
    this.shareCodeLayout = shareCodeLayout;
    this.ivEmoney = ivEmoney;
    // From here on, lookups search getRoot(), the rootView assigned above. They run in field
    // order, so the first missing id among them is the one named in the exception.
    this.classRankBinding = CourseContentBinding.bind(requireView(getRoot(), R.id.classRankBinding));
    this.content = ContentItemBinding.bind(requireView(getRoot(), R.id.content));
    this.failurePopup = FailurePopupBinding.bind(requireView(getRoot(), R.id.failurePopup));
    this.offerTimer = OfferTimerBinding.bind(requireView(getRoot(), R.id.offerTimer));
    this.rlDeviceRestriction = requireView(getRoot(), R.id.rlDeviceRestriction);
    // The field is named viewPager, but the id searched is sideBarPager.
    this.viewPager = requireView(getRoot(), R.id.sideBarPager);
    this.bottomBannerTV = requireView(getRoot(), R.id.bottomBannerTV);
    this.bottomBannerIcon = requireView(getRoot(), R.id.bottomBannerIcon);
    this.badge = requireView(getRoot(), R.id.badge);
    this.sugg = requireView(getRoot(), R.id.sugg);
    this.walletBtnLayout = requireView(getRoot(), R.id.walletBtnLayout);
    this.money = requireView(getRoot(), R.id.money);
    this.walletIcon = requireView(getRoot(), R.id.walletIcon);
    this.btnLayout = requireView(getRoot(), R.id.btnLayout);
    this.btnLayout2 = requireView(getRoot(), R.id.btnLayout2);
    this.reviewBtnLayout = requireView(getRoot(), R.id.reviewBtnLayout);
    this.examTooltip = HomePopupBinding.bind(requireView(getRoot(), R.id.examTooltip));
    this.promoTooltip = HomePopupBinding.bind(requireView(getRoot(), R.id.promoTooltip));
    this.attemptAgainDialog = HomePopupBinding.bind(requireView(getRoot(), R.id.attemptAgainDialog));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id before searching, so breaking out of the labelled block leaves the
   * failing id for the message below. Example: with giftView absent, the first twelve lookups
   * pass, the break happens with id set to R.id.giftView, and the exception names it.
   */
  public static HomeContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvAtoZ;
      RecyclerView rvAtoZ = ViewBindings.findChildViewById(rootView, id);
      if (rvAtoZ == null) {
        break missingId;
      }

      id = R.id.downloadSwitch;
      View downloadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (downloadSwitch == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.nonSubscriberItem;
      View nonSubscriberItem = ViewBindings.findChildViewById(rootView, id);
      if (nonSubscriberItem == null) {
        break missingId;
      }

      id = R.id.extraItem;
      View extraItem = ViewBindings.findChildViewById(rootView, id);
      if (extraItem == null) {
        break missingId;
      }

      id = R.id.subscriberItem;
      View subscriberItem = ViewBindings.findChildViewById(rootView, id);
      if (subscriberItem == null) {
        break missingId;
      }

      id = R.id.subscriberExtraItem;
      View subscriberExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (subscriberExtraItem == null) {
        break missingId;
      }

      id = R.id.moreSection;
      View moreSection = ViewBindings.findChildViewById(rootView, id);
      if (moreSection == null) {
        break missingId;
      }

      id = R.id.moreFirstItem;
      View moreFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (moreFirstItem == null) {
        break missingId;
      }

      id = R.id.moreSecondItem;
      View moreSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (moreSecondItem == null) {
        break missingId;
      }

      id = R.id.moreThirdItem;
      View moreThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (moreThirdItem == null) {
        break missingId;
      }

      id = R.id.moreButton;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.giftView;
      View giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.tvEmoneyText;
      TextView tvEmoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoneyText == null) {
        break missingId;
      }

      id = R.id.shareCodeLayout;
      View shareCodeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeLayoutView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found and before ivEmoney is checked,
      // so ReferralCodeBinding.bind runs even when bind later throws.
      ReferralCodeBinding shareCodeLayout = ReferralCodeBinding.bind(shareCodeLayoutView);

      id = R.id.ivEmoney;
      ImageView ivEmoney = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoney == null) {
        break missingId;
      }

      return new HomeContentBinding((LinearLayout) rootView, rvAtoZ, downloadSwitch, adText, nonSubscriberItem, extraItem, subscriberItem, subscriberExtraItem, moreSection, moreFirstItem, moreSecondItem, moreThirdItem, moreButton, giftView, tvEmoneyText, shareCodeLayout, ivEmoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Works like bind's check but for a single id. V comes from the assignment target, so a child
     * of the wrong class fails with ClassCastException at the assignment rather than inside this
     * method.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
