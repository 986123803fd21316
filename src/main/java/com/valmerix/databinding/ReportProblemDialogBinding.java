package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.IdRes;
import com.valmerix.LayoutIds;
import com.payu.gpay.utils.c;

/**
 * Holds the report problem dialog views. Only three child views are kept, although five are
 * required to exist.
 */
public final class ReportProblemDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView appText;

  @NonNull
  public final TextView videoDocumentText;

  public ReportProblemDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView appText, @NonNull TextView videoDocumentText) {
    this.rootView = rootView;
    this.image = image;
    this.appText = appText;
    this.videoDocumentText = videoDocumentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportProblemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(LayoutIds.dialog_report_problem, null, false);
    int id;
    missingId: {
      id = IdRes.ivImage;
      ImageView ivImage = (ImageView) c.t(id, root);
      if (ivImage == null) {
        break missingId;
      }

      id = IdRes.llType;
      // Required but not stored. A layout without it fails inflate.
      LinearLayout llType = (LinearLayout) c.t(id, root);
      if (llType == null) {
        break missingId;
      }

      id = IdRes.tvApp;
      TextView tvApp = (TextView) c.t(id, root);
      if (tvApp == null) {
        break missingId;
      }

      id = IdRes.tvType;
      TextView tvType = (TextView) c.t(id, root);
      if (tvType == null) {
        break missingId;
      }

      id = IdRes.tvVideoDocument;
      TextView tvVideoDocument = (TextView) c.t(id, root);
      if (tvVideoDocument == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ReportProblemDialogBinding((RelativeLayout) root, ivImage, tvApp,
          tvVideoDocument);
    }
    // Runs only after a break. `id` is the id whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
