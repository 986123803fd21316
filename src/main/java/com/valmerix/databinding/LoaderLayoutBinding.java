/*
 * Holds typed references to the views of the loader_layout resource: a loader container with a
 * progress wheel, an image and a Lottie animation, plus an error block with a message and retry
 * text. Instances come only from the static methods. inflate builds the view tree and passes it to
 * bind, which looks up every required child by ID and throws if any is missing before calling the
 * private constructor.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.util.ProgressWheel;

import com.valmerix.R;

public final class LoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Declared as plain View, so bind accepts any view class under this ID; a caller that needs a
   * subtype must cast it.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView tvTryAgain;

  private LoaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loaderContainer, @NonNull ProgressWheel progressWheel, @NonNull ImageView ivLoader, @NonNull LinearLayout errorLayout, @NonNull LottieAnimationView lottieLoader, @NonNull TextView tvErrorMessage, @NonNull View container, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.loaderContainer = loaderContainer;
    this.progressWheel = progressWheel;
    this.ivLoader = ivLoader;
    this.errorLayout = errorLayout;
    this.lottieLoader = lottieLoader;
    this.tvErrorMessage = tvErrorMessage;
    this.container = container;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so parent only supplies the root's layout params; attaching
   * is then done with addView. attachToParent true with a null parent fails at addView with a
   * NullPointerException. bind runs after the add, so a missing child throws while the root is
   * already in parent.
   */
  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so a break names the first missing view in the order
    // below. For example, if loaderContainer and progressWheel are found but ivLoader is not, id
    // is R.id.ivLoader and the message ends with that ID's resource name.
    missingId: {
      id = R.id.loaderContainer;
      LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.ivLoader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.lottieLoader;
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Runs only after every child is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LoaderLayoutBinding((LinearLayout) rootView, loaderContainer, progressWheel, ivLoader, errorLayout, lottieLoader, tvErrorMessage, container, tvTryAgain);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
