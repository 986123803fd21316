/*
 * Binds views found under a LinearLayout root into public final fields. bind finds nine children
 * by ID and stops with a NullPointerException at the first missing one. It then calls the
 * constructor, which looks up a tenth view, tvReview, itself through requireView. bindReferral
 * only forwards to bind, so both entry points apply the same checks. There is no inflate method,
 * so callers must supply an already inflated tree.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class LayoutLearnAndEarnBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View userImage;

  public final View notificationLayout;

  public final TextView titleView;

  public final View notificationButton;

  public final View rotateButton;

  public final View searchButton;

  public final View shareButton;

  public final View navButton;

  public final View userLayout;
    /**
     * Not a constructor parameter: it is filled inside the constructor by searching the root, so
     * every caller of the public constructor, not only bind, triggers this lookup.
     */
    public final TextView tvReview;

  public LayoutLearnAndEarnBinding(LinearLayout rootView, View userImage, View notificationLayout, TextView titleView, View notificationButton, View rotateButton, View searchButton, View shareButton, View navButton, View userLayout) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.notificationLayout = notificationLayout;
    this.titleView = titleView;
    this.notificationButton = notificationButton;
    this.rotateButton = rotateButton;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
    this.navButton = navButton;
    this.userLayout = userLayout;
    // Runs after rootView is assigned because getRoot returns that field; if tvReview is absent,
    // this throws the same missing-view NullPointerException from inside the constructor.
    this.tvReview = requireView(getRoot(), R.id.tvReview);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLearnAndEarnBinding bind(View rootView) {
    // Tracks the ID under search, so the code after the labeled block can report which one failed.
    int id;
    missingId: {
      id = R.id.userImage;
      View userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      View notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.rotateButton;
      View rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.navButton;
      View navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.userLayout;
      View userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Success still depends on tvReview, which the constructor checks separately; a root lacking
      // it fails after all nine lookups here pass.
      return new LayoutLearnAndEarnBinding((LinearLayout) rootView, userImage, notificationLayout, titleView, notificationButton, rotateButton, searchButton, shareButton, navButton, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * V is inferred from the assignment target, so if a view of a different type has that ID, the
     * assignment in the constructor fails with ClassCastException rather than here.
     */
    private static <V extends View> V requireView(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

  /** Binds the referral popup inflated from layout_learn_and_earn. */
  public static LayoutLearnAndEarnBinding bindReferral(View rootView) {
    // Applies exactly the same checks as bind, so a root that bind rejects is rejected here with
    // the same message.
    return bind(rootView);
  }
}
