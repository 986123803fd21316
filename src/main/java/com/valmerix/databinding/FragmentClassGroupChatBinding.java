/*
 * Wraps the views of the group chat screen. bind looks up ten children of the root in a fixed
 * order, passes the two included layouts to their own bindings, and hands everything to the
 * constructor. A missing child aborts the lookups and becomes a NullPointerException naming that
 * child's resource id, so a binding returned by bind means every lookup found its view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class FragmentClassGroupChatBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvGroupChat;

  public final LinearLayout llAsk;

  public final LinearLayout llContent;

  public final LinearLayout llTest;

  public final LinearLayout llUpload;

  public final LinearLayout llQuestion;

  public final LinearLayout llShare;

  public final RelativeLayout rlShareLayout;

  public final PlaceholderLayoutBinding placeholder;

  public final AddMoreCoursesBinding firstPost;

  /**
   * Only stores references and does no lookups, so any null passed here stays in the field
   * unchecked.
   */
  public FragmentClassGroupChatBinding(LinearLayout rootView, RecyclerView rvGroupChat, LinearLayout llAsk, LinearLayout llContent, LinearLayout llTest, LinearLayout llUpload, LinearLayout llQuestion, LinearLayout llShare, RelativeLayout rlShareLayout, PlaceholderLayoutBinding placeholder, AddMoreCoursesBinding firstPost) {
    this.rootView = rootView;
    this.rvGroupChat = rvGroupChat;
    this.llAsk = llAsk;
    this.llContent = llContent;
    this.llTest = llTest;
    this.llUpload = llUpload;
    this.llQuestion = llQuestion;
    this.llShare = llShare;
    this.rlShareLayout = rlShareLayout;
    this.placeholder = placeholder;
    this.firstPost = firstPost;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentClassGroupChatBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it, which skips the return and falls through
    // to the exception below, with id left at the failing view.
    missingId: {
      id = R.id.rvGroupChat;
      RecyclerView rvGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupChat == null) {
        break missingId;
      }

      id = R.id.llAsk;
      LinearLayout llAsk = ViewBindings.findChildViewById(rootView, id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTest;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlShareLayout;
      RelativeLayout rlShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShareLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // The placeholder include is passed to PlaceholderLayoutBinding.bind, so its inner views are
      // reached through that nested binding rather than through this class.
      PlaceholderLayoutBinding placeholder = PlaceholderLayoutBinding.bind(placeholderView);

      id = R.id.firstPost;
      View firstPostView = ViewBindings.findChildViewById(rootView, id);
      if (firstPostView == null) {
        break missingId;
      }
      AddMoreCoursesBinding firstPost = AddMoreCoursesBinding.bind(firstPostView);

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentClassGroupChatBinding((LinearLayout) rootView, rvGroupChat, llAsk, llContent, llTest, llUpload, llQuestion, llShare, rlShareLayout, placeholder, firstPost);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, it names the firstPost id when all nine earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
