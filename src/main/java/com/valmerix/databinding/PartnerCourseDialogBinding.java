/*
 * Gives three different layouts one set of fields, with layoutType (0, 1 or 2) deciding what each
 * field holds and which view getRoot returns. Only inflate, for type 1, looks up children itself.
 * It inflates the partner course dialog, requires ten ImageViews and TextViews by id, and throws
 * NullPointerException with the resource name of the first one missing. Each constructor stores
 * its arguments first, then looks up thirteen optional views under getRoot. Three of those are
 * wrapped in their own bindings when present, one of them a PaymentCardBinding through its bind
 * method.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import com.valmerix.util.CustomTabLayout;

/**
 * Binding shared by three layouts. Layout type 1 is the partner course dialog the fields are
 * named after; the other constructors store the views of layout types 0 and 2 in the same fields.
 */
public final class PartnerCourseDialogBinding implements ViewBinding {
  /**
   * 0 makes getRoot return ivIM3, 1 returns rootView as a LinearLayout, and any other value
   * returns rootView as a CardView.
   */
  public final int layoutType;

  /**
   * For types 1 and 2 this is the root; for type 0 it holds an inner LinearLayout, while the root
   * itself is stored in ivIM3.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View ivIM3;

  @NonNull
  public final View ivIconImage;

  /**
   * Object because type 0 stores a nested IncludedLayoutBinding here while the other types store
   * views, so callers must check layoutType before casting.
   */
  @NonNull
  public final Object ivIm1;

  /**
   * Holds a PaymentCardBinding for type 0 and an ImageView for types 1 and 2.
   */
  @NonNull
  public final Object ivIm2;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final View tvSubheading;

  @NonNull
  public final View tvTitle1;

  @NonNull
  public final View tvTitle3;

  @NonNull
  public final View tvTitle2;
    public final TextView actionButton;
    public final TextView btnClose;
    public final TextView dialogTitle;
    public final SubCourseCardPaymentBinding imageFour;
    public final NoInternetBinding2 imageThree;
    public final ImageView imageTwo;
    public final LinearLayout llContainer;
    public final android.webkit.WebView okayButton;
    public final PaymentCardBinding paymentCard;
    public final com.google.android.material.tabs.TabLayout titleOneView;
    public final TextView titleView;
    public final TextView tvMessage;
    public final ViewPager2 titleTwoView;

  public PartnerCourseDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIM3,
      @NonNull ImageView ivIconImage, @NonNull ImageView ivIm1, @NonNull ImageView ivIm2,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvOkay, @NonNull TextView tvSubheading,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle3, @NonNull TextView tvTitle2) {
    // Set before the lookups below, which all go through getRoot and so depend on it.
    this.layoutType = 1;
    this.rootView = rootView;
    this.ivIM3 = ivIM3;
    this.ivIconImage = ivIconImage;
    this.ivIm1 = ivIm1;
    this.ivIm2 = ivIm2;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOkay = tvOkay;
    this.tvSubheading = tvSubheading;
    this.tvTitle1 = tvTitle1;
    this.tvTitle3 = tvTitle3;
    this.tvTitle2 = tvTitle2;
    this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
    this.btnClose = ViewBindings.findChildViewById(getRoot(), R.id.btnClose);
    this.dialogTitle = ViewBindings.findChildViewById(getRoot(), R.id.dialogTitle);
    // The nested binding is built only when the view exists, so a layout without imageFour leaves
    // the field null instead of failing.
    View imageFourView = ViewBindings.findChildViewById(getRoot(), R.id.imageFour);
    this.imageFour = imageFourView != null ? SubCourseCardPaymentBinding.bind(imageFourView) : null;
    View imageThreeView = ViewBindings.findChildViewById(getRoot(), R.id.imageThree);
    this.imageThree = imageThreeView != null ? NoInternetBinding2.bind(imageThreeView) : null;
    this.imageTwo = ViewBindings.findChildViewById(getRoot(), R.id.imageTwo);
    this.llContainer = ViewBindings.findChildViewById(getRoot(), R.id.llContainer);
    this.okayButton = ViewBindings.findChildViewById(getRoot(), R.id.okayButton);
    // PaymentCardBinding.bind throws NullPointerException if this included view lacks any of the
    // sixteen children that bind requires.
    View paymentCardView = ViewBindings.findChildViewById(getRoot(), R.id.paymentCard);
    this.paymentCard = paymentCardView != null ? PaymentCardBinding.bind(paymentCardView) : null;
    this.titleOneView = ViewBindings.findChildViewById(getRoot(), R.id.titleOneView);
    this.titleView = ViewBindings.findChildViewById(getRoot(), R.id.titleView);
    this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
    this.titleTwoView = ViewBindings.findChildViewById(getRoot(), R.id.titleTwoView);
  }

  /**
   * Type 2: the CardView is the root, and the other views are stored by position, e.g. the
   * RelativeLayout in ivIM3 and the LottieAnimationView in tvTitle1. The three texts go in
   * tvDialogTitle, tvOkay and tvTitle2, and the WebView in tvSubheading.
   */
  public PartnerCourseDialogBinding(@NonNull CardView cardRoot,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout firstLayout,
      @NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout secondLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull WebView webView) {
    this.layoutType = 2;
    this.rootView = cardRoot;
    this.ivIM3 = relativeLayout;
    this.ivIconImage = firstLayout;
    this.ivIm1 = cardView;
    this.ivIm2 = imageView;
    this.tvTitle1 = animationView;
    this.tvTitle3 = secondLayout;
    this.tvDialogTitle = firstText;
    this.tvOkay = secondText;
    this.tvTitle2 = thirdText;
    this.tvSubheading = webView;
    this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
    this.btnClose = ViewBindings.findChildViewById(getRoot(), R.id.btnClose);
    this.dialogTitle = ViewBindings.findChildViewById(getRoot(), R.id.dialogTitle);
    View imageFourView = ViewBindings.findChildViewById(getRoot(), R.id.imageFour);
    this.imageFour = imageFourView != null ? SubCourseCardPaymentBinding.bind(imageFourView) : null;
    View imageThreeView = ViewBindings.findChildViewById(getRoot(), R.id.imageThree);
    this.imageThree = imageThreeView != null ? NoInternetBinding2.bind(imageThreeView) : null;
    this.imageTwo = ViewBindings.findChildViewById(getRoot(), R.id.imageTwo);
    this.llContainer = ViewBindings.findChildViewById(getRoot(), R.id.llContainer);
    this.okayButton = ViewBindings.findChildViewById(getRoot(), R.id.okayButton);
    View paymentCardView = ViewBindings.findChildViewById(getRoot(), R.id.paymentCard);
    this.paymentCard = paymentCardView != null ? PaymentCardBinding.bind(paymentCardView) : null;
    this.titleOneView = ViewBindings.findChildViewById(getRoot(), R.id.titleOneView);
    this.titleView = ViewBindings.findChildViewById(getRoot(), R.id.titleView);
    this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
    this.titleTwoView = ViewBindings.findChildViewById(getRoot(), R.id.titleTwoView);
  }

  /**
   * Type 0: the RelativeLayout goes in ivIM3 and is what getRoot returns, while rootView gets the
   * first LinearLayout. The included and payment-card bindings go in ivIm1 and ivIm2, the
   * CustomTabLayout in tvTitle3 and the ViewPager2 in tvTitle2.
   */
  public PartnerCourseDialogBinding(@NonNull RelativeLayout relativeRoot,
      @NonNull LinearLayout linearLayout, @NonNull IncludedLayoutBinding includedBinding,
      @NonNull LinearLayout secondLinearLayout, @NonNull PaymentCardBinding paymentCardBinding,
      @NonNull WebView webView, @NonNull View extraView, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ViewPager2 viewPager) {
    this.layoutType = 0;
    // Must be assigned before the lookups, since getRoot for type 0 reads ivIM3 and would
    // otherwise return null.
    this.ivIM3 = relativeRoot;
    this.rootView = linearLayout;
    this.ivIm1 = includedBinding;
    this.ivIconImage = secondLinearLayout;
    this.ivIm2 = paymentCardBinding;
    this.tvSubheading = webView;
    this.tvTitle1 = extraView;
    this.tvTitle3 = tabLayout;
    this.tvDialogTitle = firstText;
    this.tvOkay = secondText;
    this.tvTitle2 = viewPager;
    this.actionButton = ViewBindings.findChildViewById(getRoot(), R.id.actionButton);
    this.btnClose = ViewBindings.findChildViewById(getRoot(), R.id.btnClose);
    this.dialogTitle = ViewBindings.findChildViewById(getRoot(), R.id.dialogTitle);
    View imageFourView = ViewBindings.findChildViewById(getRoot(), R.id.imageFour);
    this.imageFour = imageFourView != null ? SubCourseCardPaymentBinding.bind(imageFourView) : null;
    View imageThreeView = ViewBindings.findChildViewById(getRoot(), R.id.imageThree);
    this.imageThree = imageThreeView != null ? NoInternetBinding2.bind(imageThreeView) : null;
    this.imageTwo = ViewBindings.findChildViewById(getRoot(), R.id.imageTwo);
    this.llContainer = ViewBindings.findChildViewById(getRoot(), R.id.llContainer);
    this.okayButton = ViewBindings.findChildViewById(getRoot(), R.id.okayButton);
    View paymentCardView = ViewBindings.findChildViewById(getRoot(), R.id.paymentCard);
    this.paymentCard = paymentCardView != null ? PaymentCardBinding.bind(paymentCardView) : null;
    this.titleOneView = ViewBindings.findChildViewById(getRoot(), R.id.titleOneView);
    this.titleView = ViewBindings.findChildViewById(getRoot(), R.id.titleView);
    this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
    this.titleTwoView = ViewBindings.findChildViewById(getRoot(), R.id.titleTwoView);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each case casts to the root class its constructor accepts, so a mismatched layoutType throws
    // ClassCastException at the first lookup.
    switch (layoutType) {
      case 0:
        return (RelativeLayout) ivIM3;
      case 1:
        return (LinearLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }

  @NonNull
  public static PartnerCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must attach the returned root, for
    // example as a dialog's content.
    View root = inflater.inflate(R.layout.dialog_partner_course, null, false);
    int id;
    // id is set before each lookup, so after a break it names the first missing view, whose
    // resource name goes into the exception message.
    missingId: {
      id = R.id.ivIM3;
      ImageView ivIM3 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIM3 == null) {
        break missingId;
      }

      id = R.id.ivIconImage;
      ImageView ivIconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIconImage == null) {
        break missingId;
      }

      id = R.id.ivIm1;
      ImageView ivIm1 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIm1 == null) {
        break missingId;
      }

      id = R.id.ivIm2;
      ImageView ivIm2 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIm2 == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvSubheading;
      TextView tvSubheading = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvSubheading == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The id looked up here is tvtile2; its view is passed as the tvTitle2 argument.
      id = R.id.tvtile2;
      TextView tvtile2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvtile2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match type 1, whose getRoot uses the same cast; any
      // other root class throws ClassCastException here.
      return new PartnerCourseDialogBinding((LinearLayout) root, ivIM3, ivIconImage, ivIm1, ivIm2,
          tvDialogTitle, tvOkay, tvSubheading, tvTitle1, tvTitle3, tvtile2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
