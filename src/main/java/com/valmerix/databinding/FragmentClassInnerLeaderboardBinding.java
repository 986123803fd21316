/*
 * Binds the inner leaderboard screen. bind requires a result-type label and the leaderboard list
 * under the root, and throws a NullPointerException naming the id when either is missing.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentClassInnerLeaderboardBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView tvResultType;

  public final RecyclerView rvLeaderBoard;

  public final View rootLayout;

  /**
   * rootLayout is typed as a plain View, so callers that need RelativeLayout methods go through
   * rootView.
   */
  public FragmentClassInnerLeaderboardBinding(RelativeLayout rootView, TextView tvResultType, RecyclerView rvLeaderBoard, View rootLayout) {
    this.rootView = rootView;
    this.tvResultType = tvResultType;
    this.rvLeaderBoard = rvLeaderBoard;
    this.rootLayout = rootLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentClassInnerLeaderboardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvResultType;
      TextView tvResultType = ViewBindings.findChildViewById(rootView, id);
      if (tvResultType == null) {
        break missingId;
      }

      id = R.id.rvLeaderBoard;
      RecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      // rootLayout is not a child lookup; it is the root itself, so through bind rootLayout and
      // rootView are the same RelativeLayout object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentClassInnerLeaderboardBinding((RelativeLayout) rootView, tvResultType, rvLeaderBoard, rootLayout);
    }
    // id names the lookup that failed; it is the list's id when only the label was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
