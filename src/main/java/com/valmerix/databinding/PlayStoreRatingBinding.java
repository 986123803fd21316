/*
 * Serves two layouts with one binding type. inflate uses a layout holding a progress bar and a web
 * view, and bind uses a rating layout with two text views. Both go through the general
 * constructor, which records a rootId that getRoot uses to choose the cast applied to root.
 * rootView is set only when getRoot yields a LinearLayout, so readers must allow for null. A
 * second constructor takes a CardView root and fixes rootId at 2.
 */
package com.valmerix.databinding;

import android.widget.CheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class PlayStoreRatingBinding implements androidx.viewbinding.ViewBinding {

    // Selects the root type: 0 RelativeLayout, 1 and 3 LinearLayout, 2 CardView
    public final int rootId;

    /**
     * Declared as ViewGroup so every root type fits; getRoot casts it according to rootId.
     */
    public final ViewGroup root;

  /**
   * Holds the progress bar from inflate or the tvNotNow text from bind.
   */
  public final View firstView;

  /**
   * Holds the web view from inflate or the tvOkay text from bind.
   */
  public final View secondView;
    /**
     * The same object as root when root is a LinearLayout, otherwise null.
     */
    public final LinearLayout rootView;

  public PlayStoreRatingBinding(ViewGroup root, View firstView,
      View secondView, int rootId) {
    // rootId must be assigned before getRoot is called on the last line, since getRoot switches on
    // it.
    this.rootId = rootId;
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    // Example: bind passes a LinearLayout with rootId 1, so getRoot casts to LinearLayout and
    // rootView becomes that root.
    this.rootView = getRoot() instanceof LinearLayout ? (LinearLayout) getRoot() : null;
  }

    // The text view argument is not kept
    public PlayStoreRatingBinding(CardView rootView, CardView firstView,
        ImageView secondView, TextView textView) {
        rootId = 2;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        // A CardView is not a LinearLayout, so this leaves rootView null for every object built
        // here.
        this.rootView = getRoot() instanceof LinearLayout ? (LinearLayout) getRoot() : null;
    }

    @Override
    public final View getRoot() {
        // The constructors call this method, so a root whose class does not fit its rootId makes
        // construction throw ClassCastException. rootId 3 takes the default branch, the same
        // LinearLayout cast as 1.
        switch (rootId){
            case 0:
                return (RelativeLayout) root;
            case 1:
                return (LinearLayout) root;
            case 2:
                return (CardView) root;
            default:
                return (LinearLayout) root;
        }
    }

    public static PlayStoreRatingBinding inflate(LayoutInflater inflater) {
        // Inflates R.layout.youtubeshorts_dialog with no parent and without attaching it.
        View rootView = inflater.inflate(R.layout.youtubeshorts_dialog, null, false);
        int id;
        missingId: {
            id = R.id.pbPlayerLoad;
            ProgressBar pbPlayerLoad = ViewBindings.findChildViewById(rootView, id);
            if (pbPlayerLoad == null) {
                break missingId;
            }

            id = R.id.wvVideo;
            WebView wvVideo = ViewBindings.findChildViewById(rootView, id);
            if (wvVideo == null) {
                break missingId;
            }

            // rootId 3 sends getRoot to its default LinearLayout cast.
            return new PlayStoreRatingBinding((LinearLayout) rootView, pbPlayerLoad, wvVideo, 3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  /**
   * llPlayStoreRating and mCardView must exist but are not kept; only the two text views are
   * stored.
   */
  public static PlayStoreRatingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llPlayStoreRating;
      LinearLayout llPlayStoreRating = ViewBindings.findChildViewById(rootView, id);
      if (llPlayStoreRating == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The root is passed as a LinearLayout with rootId 1, matching the cast getRoot applies for
      // 1.
      return new PlayStoreRatingBinding((LinearLayout) rootView, tvNotNow, tvOkay, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
