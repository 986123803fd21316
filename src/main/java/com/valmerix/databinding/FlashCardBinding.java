/*
 * Binds the flash_card screen, which has a LinearLayout root. bind looks up the card pager and
 * menuButton, then the constructor looks up eleven more children and wraps noInternet and
 * rlPlaceholder in their own bindings. A missing id at either stage throws NullPointerException
 * with its resource name.
 */
package com.valmerix.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.cardview.widget.CardView;
import android.widget.TextView;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valmerix.R;

public final class FlashCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  /** The card pager under the name the reset-to-first-card click uses: the same view as vPagerFlashCard. */
  public final ViewPager2 viewPager;

  public final ViewPager2 vPagerFlashCard;

  public final View menuButton;
    public final ImageView crossImageView;
    public final ImageView ivRetry;
    public final CardView laFlashCard;
    public final ProgressBar linearPgBar;
    public final NoInternetBinding noInternet;
    public final View parentMainData;
    public final RlPlaceholderLayoutBinding rlPlaceholder;
    public final RecyclerView rvUnlockBanner;
    public final TextView tvViewPlan;
    public final TextView unlockFlashCardTv;
    public final TextView viewAgainTv;

  /**
   * The public constructor still searches the root for the remaining children, so calling it
   * directly with a root that lacks any of them throws just as bind would.
   */
  public FlashCardBinding(LinearLayout rootView, ViewPager2 vPagerFlashCard, View menuButton) {
    this.rootView = rootView;
    this.viewPager = vPagerFlashCard;
    this.vPagerFlashCard = vPagerFlashCard;
    this.menuButton = menuButton;
    // Lookups go through getRoot, which reads rootView, so the root must be assigned before this
    // first one. They run in the listed order, and the first absent id is the one reported.
    this.crossImageView = requireView(getRoot(), R.id.crossImageView);
    this.ivRetry = requireView(getRoot(), R.id.ivRetry);
    this.laFlashCard = requireView(getRoot(), R.id.laFlashCard);
    this.linearPgBar = requireView(getRoot(), R.id.linearPgBar);
    this.noInternet = NoInternetBinding.bind(requireView(getRoot(), R.id.noInternet));
    this.parentMainData = requireView(getRoot(), R.id.parentMainData);
    this.rlPlaceholder = RlPlaceholderLayoutBinding.bind(requireView(getRoot(), R.id.rlPlaceholder));
    this.rvUnlockBanner = requireView(getRoot(), R.id.rvUnlockBanner);
    this.tvViewPlan = requireView(getRoot(), R.id.tvViewPlan);
    this.unlockFlashCardTv = requireView(getRoot(), R.id.unlockFlashCardTv);
    this.viewAgainTv = requireView(getRoot(), R.id.viewAgainTv);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FlashCardBinding inflate(LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and the view is not attached;
    // the caller adds it where needed.
    return bind(inflater.inflate(R.layout.flash_card, null, false));
  }

  public static FlashCardBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names: vPagerFlashCard is checked before
      // menuButton, and both before the constructor's lookups.
      id = R.id.vPagerFlashCard;
      ViewPager2 vPagerFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (vPagerFlashCard == null) {
        break missingId;
      }

      id = R.id.menuButton;
      View menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      return new FlashCardBinding((LinearLayout) rootView, vPagerFlashCard, menuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Throws instead of returning null, so every field it fills is non-null once construction
     * finishes.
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
