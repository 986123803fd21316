/*
 * Inflates the related-question dialog layout and binds the question input, the close and image
 * icons, an overlay view and a nested binding for the button row. inflate checks a fixed list of
 * ids under the new RelativeLayout root. It builds the nested binding from the llButtons container
 * through FilterBottomSheetBinding.bindCancelSubmit and then calls the constructor. The first
 * missing id raises a NullPointerException with its resource name.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

public final class RelatedQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  /**
   * A binding object for the view found under llButtons; the views in that row are reached through
   * its own fields, not as a view here.
   */
  @NonNull
  public final FilterBottomSheetBinding buttonsBinding;

  @NonNull
  public final View transOverlay;

  public RelatedQuestionBinding(@NonNull RelativeLayout rootView, @NonNull EditText etQuestion,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull FilterBottomSheetBinding buttonsBinding, @NonNull View transOverlay) {
    this.rootView = rootView;
    this.etQuestion = etQuestion;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.buttonsBinding = buttonsBinding;
    this.transOverlay = transOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached, with no parent and attachToRoot false, so the caller adds it to a
    // dialog or container.
    View rootView = inflater.inflate(R.layout.dialog_related_question, null, false);
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etQuestion;
      EditText etQuestion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      View llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }
      // Built as soon as the container is found, so anything bindCancelSubmit throws is raised
      // before llTitle and the later ids are checked.
      FilterBottomSheetBinding binding_llButtons = FilterBottomSheetBinding.bindCancelSubmit(llButtons);

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Cast partway through the checks; a root of another type throws ClassCastException here,
      // before rvSuggestions is looked up.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      // The id in the layout is trans_overlay, while the field that receives the view is named
      // transOverlay.
      id = R.id.trans_overlay;
      View transOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transOverlay == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      return new RelatedQuestionBinding(rootView_, etQuestion, ivClose, ivImage,
          binding_llButtons, transOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
