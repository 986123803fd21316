/*
 * Holds the views of one class chat or forum feed item. These include card containers, user and
 * answer images, action rows for save, share, upvote and view, many texts, and two WebViews for
 * question and answer content. The constructor takes most views already found by the caller, then
 * looks up saveLayout and saveText itself under rootView. Those two therefore depend on the
 * inflated layout containing R.id.saveLayout and R.id.saveText. root is set last and is the same
 * object as rootView.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

import com.valmerix.R;

public final class ItemViewClassChatBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout feedCard;

  public final LinearLayout forumCard;

  public final RoundedImageView ivAnswerUserImage;

  public final ImageView ivCourseImage;

  public final RoundedImageView ivUserImage;

  public final LinearLayout llAllShare;

  public final LinearLayout llAnswerButton;

  public final LinearLayout llAnswerLayout;

  public final LinearLayout llContentLayout;

  public final LinearLayout llCountLayout;

  public final LinearLayout llQuestionAnswerLayout;

  public final LinearLayout llSave;

  public final LinearLayout llShare;

  public final LinearLayout llShare2;

  public final LinearLayout llUnAttempted;

  public final LinearLayout llUpvote;

  public final LinearLayout llUserAction;

  public final LinearLayout llView;

  public final LinearLayout llWhatToDo;

  public final View separator;

  public final TextView tvAnswer;

  public final TextView tvAnswerDate;

  public final TextView tvAnswerUserName;

  public final TextView tvContentCount;

  public final TextView tvDate;

  public final TextView tvMessage;

  public final TextView tvQuestion;

  public final TextView tvSave;

  public final TextView tvTitle;

  public final TextView tvTotalQuestion;

  public final TextView tvTotalTime;

  public final TextView tvUpvote;

  public final TextView tvUserName;

  public final TextView tvView;

  public final WebView wvAnswer;

  public final WebView wvQuestion;

  /**
   * saveLayout and saveText are not constructor parameters. They come from findViewById on
   * rootView, which returns null when no descendant carries the id, so unlike the passed-in fields
   * they can be null even when every argument was non-null.
   */
  public final View saveLayout;

  public final TextView saveText;
    /**
     * Assigned from getRoot() at the end of the constructor, so it refers to the same LinearLayout
     * as rootView, typed only as View.
     */
    public final View root;

  /**
   * Stores the 37 passed views as given without checking any for null, so a null argument only
   * shows up when a caller later touches that field.
   */
  public ItemViewClassChatBinding(LinearLayout rootView, LinearLayout feedCard, LinearLayout forumCard, RoundedImageView ivAnswerUserImage, ImageView ivCourseImage, RoundedImageView ivUserImage, LinearLayout llAllShare, LinearLayout llAnswerButton, LinearLayout llAnswerLayout, LinearLayout llContentLayout, LinearLayout llCountLayout, LinearLayout llQuestionAnswerLayout, LinearLayout llSave, LinearLayout llShare, LinearLayout llShare2, LinearLayout llUnAttempted, LinearLayout llUpvote, LinearLayout llUserAction, LinearLayout llView, LinearLayout llWhatToDo, View separator, TextView tvAnswer, TextView tvAnswerDate, TextView tvAnswerUserName, TextView tvContentCount, TextView tvDate, TextView tvMessage, TextView tvQuestion, TextView tvSave, TextView tvTitle, TextView tvTotalQuestion, TextView tvTotalTime, TextView tvUpvote, TextView tvUserName, TextView tvView, WebView wvAnswer, WebView wvQuestion) {
    this.rootView = rootView;
    this.feedCard = feedCard;
    this.forumCard = forumCard;
    this.ivAnswerUserImage = ivAnswerUserImage;
    this.ivCourseImage = ivCourseImage;
    this.ivUserImage = ivUserImage;
    this.llAllShare = llAllShare;
    this.llAnswerButton = llAnswerButton;
    this.llAnswerLayout = llAnswerLayout;
    this.llContentLayout = llContentLayout;
    this.llCountLayout = llCountLayout;
    this.llQuestionAnswerLayout = llQuestionAnswerLayout;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llShare2 = llShare2;
    this.llUnAttempted = llUnAttempted;
    this.llUpvote = llUpvote;
    this.llUserAction = llUserAction;
    this.llView = llView;
    this.llWhatToDo = llWhatToDo;
    this.separator = separator;
    this.tvAnswer = tvAnswer;
    this.tvAnswerDate = tvAnswerDate;
    this.tvAnswerUserName = tvAnswerUserName;
    this.tvContentCount = tvContentCount;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvQuestion = tvQuestion;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotalQuestion = tvTotalQuestion;
    this.tvTotalTime = tvTotalTime;
    this.tvUpvote = tvUpvote;
    this.tvUserName = tvUserName;
    this.tvView = tvView;
    this.wvAnswer = wvAnswer;
    this.wvQuestion = wvQuestion;
    // Both lookups search the whole subtree under rootView. Neither reads another field, so their
    // place among the assignments does not change the result.
    this.saveLayout = rootView.findViewById(R.id.saveLayout);
    this.saveText = rootView.findViewById(R.id.saveText);
    // getRoot reads rootView, so this line must stay after rootView is assigned; moved above that
    // assignment, root would be null.
    this.root = getRoot();
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

    /**
     * Finds a descendant by id through ViewBindings, or throws NullPointerException whose message
     * carries the package-qualified name from getResourceName. The cast to V is unchecked, so
     * asking for the wrong view type fails with ClassCastException where the result is assigned.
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
