package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class DialogUnattemptedTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvQuotes;

  public final View lrFilterLayout;

  public final TextView tvTestName;

  public final RecyclerView rvDiscussions;

  public final TextView tvTitle;

  public final ListView lvList;

  public final RelativeLayout rlUpgradeBtn;

  public final View lrShimmer;

  public final RelativeLayout rlList;

  public final ProgressBar progressbarsmallnew;

  public final ExploreCourseBinding nodata;

  public final TextView tvAttempt;

  public final TextView tvCancel;

  public DialogUnattemptedTestBinding(LinearLayout rootView, TextView tvQuotes, View lrFilterLayout, TextView tvTestName, RecyclerView rvDiscussions, TextView tvTitle, ListView lvList, RelativeLayout rlUpgradeBtn, View lrShimmer, RelativeLayout rlList, ProgressBar progressbarsmallnew, ExploreCourseBinding nodata, TextView tvAttempt, TextView tvCancel) {
    this.rootView = rootView;
    this.tvQuotes = tvQuotes;
    this.lrFilterLayout = lrFilterLayout;
    this.tvTestName = tvTestName;
    this.rvDiscussions = rvDiscussions;
    this.tvTitle = tvTitle;
    this.lvList = lvList;
    this.rlUpgradeBtn = rlUpgradeBtn;
    this.lrShimmer = lrShimmer;
    this.rlList = rlList;
    this.progressbarsmallnew = progressbarsmallnew;
    this.nodata = nodata;
    this.tvAttempt = tvAttempt;
    this.tvCancel = tvCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUnattemptedTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unattempted_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUnattemptedTestBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = R.id.lrFilterLayout;
      View lrFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrFilterLayout == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.rvDiscussions;
      RecyclerView rvDiscussions = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscussions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.lvList;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.rlUpgradeBtn;
      RelativeLayout rlUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.lrShimmer;
      View lrShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lrShimmer == null) {
        break missingId;
      }

      id = R.id.rlList;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.progressbarsmallnew;
      ProgressBar progressbarsmallnew = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsmallnew == null) {
        break missingId;
      }

      id = R.id.nodata;
      View nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }
      ExploreCourseBinding nodata = ExploreCourseBinding.bind(nodataView);

      id = R.id.tvAttempt;
      TextView tvAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempt == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogUnattemptedTestBinding((LinearLayout) rootView, tvQuotes, lrFilterLayout, tvTestName, rvDiscussions, tvTitle, lvList, rlUpgradeBtn, lrShimmer, rlList, progressbarsmallnew, nodata, tvAttempt, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
