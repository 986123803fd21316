/*
 * Binds either of two layouts into one shared set of fields: bind builds variant 0 from a
 * RelativeLayout tree, and a second constructor builds variant 1 around a NestedScrollView. Each
 * constructor sets the variant and root fields first, because the optional lookups that follow
 * search under getRoot(), which reads both. Required views arrive as parameters, while views that
 * may be absent are looked up by id and left null when missing. The alias fields at the end give
 * screens one set of names, such as rootLayout, messageText and retryView, whichever variant is
 * held.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;
import com.valmerix.util.ProgressWheel;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class NoInternetBinding2 implements ViewBinding {
   // Two layouts share this binding; 0 has a RelativeLayout root, 1 a NestedScrollView root
   public final int variant;
   public final RelativeLayout root;
   public final TextView okButton;
   /**
    * Declared as Object because variant 0 stores a CardView here and variant 1 stores an included
    * binding rather than a view.
    */
   public final Object retryCard;
   /**
    * Typed View, like the fields below it, because variant 0 passes a CardView, ImageView and
    * ProgressWheels in these places while variant 1 passes RadioButtons and RecyclerViews.
    */
   public final View downloadsCard;
   public final View placeholderImage;
   public final LinearLayout noInternetLayout;
   public final View progressWheel;
   public final View smallProgressWheel;
   /**
    * In variant 0 this holds the same RelativeLayout as root, since bind passes it twice; only
    * variant 1 stores a NestedScrollView here, and getRoot returns it.
    */
   public final ViewGroup rootScrollView;
   public final View animationView;
   public final TextView downloadText;
   public final TextView placeholderText;
   public final TextView tryAgainText;
    /**
     * Optional views found under getRoot() by id during construction; each is null when the held
     * layout has no such id.
     */
    public final LinearLayout llNoInternet;
    public final View noInternetView;
    public final ProgressWheel pbLoading;
    public final NoInternetBinding2PlaceholderBinding placeholder;
    public final TextView retryButton;
    public final RelativeLayout rlPlaceholder;
    public final LinearLayout sortLayout;
    public final TextView sortText;
    public final TextView tryAgainButton;
    public final TextView tvNoData;
    public final TextView tvPlaceholder;
    public final TextView tvTryAgain;
    /** The placeholder's whole layout under the names its screens use. */
    public final View rootLayout;
    /**
     * Set to the root parameter in both constructors, the same as rootLayout.
     */
    public final View noDataLayout;
    /** The placeholder message under the name its screens use. */
    public final TextView messageText;
    /** The retry card under the name its screens use. */
    public final View retryView;

   public NoInternetBinding2(RelativeLayout root, Button okButton, CardView retryCard, CardView downloadsCard, ImageView placeholderImage, LinearLayout noInternetLayout, ProgressWheel progressWheel, ProgressWheel smallProgressWheel, RelativeLayout rootScrollView, LottieAnimationView animationView, TextView downloadText, TextView placeholderText, TextView tryAgainText) {
      this.variant = 0;
      this.root = root;
      // Button extends TextView, so this keeps any non-null button.
      this.okButton = (View) okButton instanceof TextView ? (TextView) (View) okButton : null;
      this.retryCard = retryCard;
      this.downloadsCard = downloadsCard;
      this.placeholderImage = placeholderImage;
      this.noInternetLayout = noInternetLayout;
      this.progressWheel = progressWheel;
      this.smallProgressWheel = smallProgressWheel;
      this.rootScrollView = rootScrollView;
      this.animationView = animationView;
      this.downloadText = downloadText;
      this.placeholderText = placeholderText;
      this.tryAgainText = tryAgainText;
       // This uses the same id as noInternetLayout, so in this variant the two fields hold the
       // same view; tvPlaceholder and tvTryAgain likewise match placeholderText and tryAgainText.
       this.llNoInternet = ViewBindings.findChildViewById(getRoot(), R.id.llNoInternet);
       this.noInternetView = ViewBindings.findChildViewById(getRoot(), R.id.noInternetView);
       this.pbLoading = ViewBindings.findChildViewById(getRoot(), R.id.pbLoading);
       View placeholderView = ViewBindings.findChildViewById(getRoot(), R.id.placeholder);
       // A placeholder child is handed to the nested binding only when present; when it is absent,
       // placeholder stays null.
       this.placeholder = placeholderView != null ? NoInternetBinding2PlaceholderBinding.bind(placeholderView) : null;
       this.retryButton = ViewBindings.findChildViewById(getRoot(), R.id.retryButton);
       this.rlPlaceholder = ViewBindings.findChildViewById(getRoot(), R.id.rlPlaceholder);
       this.sortLayout = ViewBindings.findChildViewById(getRoot(), R.id.sortLayout);
       this.sortText = ViewBindings.findChildViewById(getRoot(), R.id.sortText);
       this.tryAgainButton = ViewBindings.findChildViewById(getRoot(), R.id.tryAgainButton);
       this.tvNoData = ViewBindings.findChildViewById(getRoot(), R.id.tvNoData);
       this.tvPlaceholder = ViewBindings.findChildViewById(getRoot(), R.id.tvPlaceholder);
       this.tvTryAgain = ViewBindings.findChildViewById(getRoot(), R.id.tvTryAgain);
       // rootLayout and noDataLayout alias the RelativeLayout root, which in this variant is also
       // what getRoot returns.
       this.rootLayout = root;
       this.noDataLayout = root;
       this.messageText = placeholderText;
       // A CardView is always a View, so retryView equals retryCard here and is null only if
       // retryCard is.
       this.retryView = (Object) retryCard instanceof View ? (View) (Object) retryCard : null;
   }

   public static NoInternetBinding2 bind(View view) {
      // Checks fifteen ids in a fixed order, and id always holds the one being tried, so a failed
      // lookup drops to the throw below with the first missing id. For example, if btnOk,
      // clPlaceholder and cvRetry are found but cvViewDownloads is absent, the exception names
      // cvViewDownloads.
      int id = R.id.btnOk;
      Button okButton = (Button)ViewBindings.findChildViewById(view, id);
      if (okButton != null) {
         // clPlaceholder, pbtryagain, tvNoInternet and tvRetry are only checked for presence and
         // are not stored.
         id = R.id.clPlaceholder;
         if ((ConstraintLayout)ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.cvRetry;
            CardView retryCard = (CardView)ViewBindings.findChildViewById(view, id);
            if (retryCard != null) {
               id = R.id.cvViewDownloads;
               CardView downloadsCard = (CardView)ViewBindings.findChildViewById(view, id);
               if (downloadsCard != null) {
                  id = R.id.ivPlaceholder;
                  ImageView placeholderImage = (ImageView)ViewBindings.findChildViewById(view, id);
                  if (placeholderImage != null) {
                     id = R.id.llNoInternet;
                     LinearLayout noInternetLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                     if (noInternetLayout != null) {
                        id = R.id.pbtryagain;
                        if ((ProgressBar)ViewBindings.findChildViewById(view, id) != null) {
                           id = R.id.progress_wheel;
                           ProgressWheel progressWheel = (ProgressWheel)ViewBindings.findChildViewById(view, id);
                           if (progressWheel != null) {
                              id = R.id.progress_wheel_small;
                              ProgressWheel smallProgressWheel = (ProgressWheel)ViewBindings.findChildViewById(view, id);
                              if (smallProgressWheel != null) {
                                 // The root is cast here, after nine successful lookups, so a root
                                 // that is not a RelativeLayout fails with ClassCastException
                                 // rather than the missing-view exception.
                                 RelativeLayout root = (RelativeLayout)view;
                                 id = R.id.testResultCalcylated;
                                 LottieAnimationView animationView = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
                                 if (animationView != null) {
                                    id = R.id.tvDownload;
                                    TextView downloadText = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (downloadText != null) {
                                       id = R.id.tvNoInternet;
                                       if ((TextView)ViewBindings.findChildViewById(view, id) != null) {
                                          id = R.id.tvPlaceholder;
                                          TextView placeholderText = (TextView)ViewBindings.findChildViewById(view, id);
                                          if (placeholderText != null) {
                                             id = R.id.tvRetry;
                                             if ((TextView)ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.tvTryAgain;
                                                TextView tryAgainText = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (tryAgainText != null) {
                                                   // root is passed twice, filling both the root and
                                                   // the rootScrollView parameters.
                                                   return new NoInternetBinding2(root, okButton, retryCard, downloadsCard, placeholderImage, noInternetLayout, progressWheel, smallProgressWheel, root, animationView, downloadText, placeholderText, tryAgainText);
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

      String resourceName = view.getResources().getResourceName(id);
      // getResourceName returns the package-qualified name of the missing id, which the message
      // appends.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      // Any variant other than 0 is cast to NestedScrollView, so rootScrollView must hold one.
      switch (this.variant) {
         case 0:
            return this.root;
         default:
            return (NestedScrollView)this.rootScrollView;
      }
   }

   /**
    * Builds variant 1 from views the caller has already found; several parameters carry types
    * unlike their names, and the instanceof checks below keep or drop each one.
    */
   public NoInternetBinding2(NestedScrollView rootScrollView, LinearLayout noInternetLayout, LinearLayout okButton, IncludedLayoutBinding retryCard, RadioButton downloadsCard, RadioButton placeholderImage, RecyclerView progressWheel, RelativeLayout root, RecyclerView smallProgressWheel, ShimmerFrameLayout animationView, TextView downloadText, TextView placeholderText, TextView tryAgainText) {
      this.variant = 1;
      this.rootScrollView = rootScrollView;
      this.noInternetLayout = noInternetLayout;
      // A LinearLayout is never a TextView, so okButton is always null in this variant.
      this.okButton = (View) okButton instanceof TextView ? (TextView) (View) okButton : null;
      this.retryCard = retryCard;
      this.downloadsCard = downloadsCard;
      // This check, and the one for smallProgressWheel, stores the RadioButton or RecyclerView
      // when it is non-null and stores null otherwise.
      this.placeholderImage = (View) placeholderImage instanceof RadioButton ? (RadioButton) (View) placeholderImage : null;
      this.progressWheel = progressWheel;
      this.root = root;
      this.smallProgressWheel = (View) smallProgressWheel instanceof RecyclerView ? (RecyclerView) (View) smallProgressWheel : null;
      this.animationView = animationView;
      this.downloadText = downloadText;
      this.placeholderText = placeholderText;
      this.tryAgainText = tryAgainText;
       // variant and rootScrollView are set above, so getRoot already returns the NestedScrollView
       // that these optional lookups search.
       this.llNoInternet = ViewBindings.findChildViewById(getRoot(), R.id.llNoInternet);
       this.noInternetView = ViewBindings.findChildViewById(getRoot(), R.id.noInternetView);
       this.pbLoading = ViewBindings.findChildViewById(getRoot(), R.id.pbLoading);
       View placeholderView = ViewBindings.findChildViewById(getRoot(), R.id.placeholder);
       this.placeholder = placeholderView != null ? NoInternetBinding2PlaceholderBinding.bind(placeholderView) : null;
       this.retryButton = ViewBindings.findChildViewById(getRoot(), R.id.retryButton);
       this.rlPlaceholder = ViewBindings.findChildViewById(getRoot(), R.id.rlPlaceholder);
       this.sortLayout = ViewBindings.findChildViewById(getRoot(), R.id.sortLayout);
       this.sortText = ViewBindings.findChildViewById(getRoot(), R.id.sortText);
       this.tryAgainButton = ViewBindings.findChildViewById(getRoot(), R.id.tryAgainButton);
       this.tvNoData = ViewBindings.findChildViewById(getRoot(), R.id.tvNoData);
       this.tvPlaceholder = ViewBindings.findChildViewById(getRoot(), R.id.tvPlaceholder);
       this.tvTryAgain = ViewBindings.findChildViewById(getRoot(), R.id.tvTryAgain);
       this.rootLayout = root;
       // Here the root parameter is an inner RelativeLayout, so rootLayout and noDataLayout differ
       // from the NestedScrollView that getRoot returns.
       this.noDataLayout = root;
       this.messageText = placeholderText;
       // retryView is the root view of the included binding when it implements ViewBinding, and
       // null when retryCard is null or does not implement it.
       this.retryView = (Object) retryCard instanceof ViewBinding ? ((ViewBinding) (Object) retryCard).getRoot() : null;
   }
}
