/*
 * Inflates the report-problem dialog layout, checks that five child ids exist, and keeps the image
 * and two texts in fields under a RelativeLayout root. A missing id ends the labeled block early
 * and is reported by resource name in a NullPointerException. A root of another class fails the
 * cast with ClassCastException.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;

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
    View root = inflater.inflate(R.layout.dialog_report_problem, null, false);
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivImage == null) {
        break missingId;
      }

      // llType and, below, tvType must be present for inflate to succeed but are not stored.
      id = R.id.llType;
      LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvApp;
      TextView tvApp = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVideoDocument;
      TextView tvVideoDocument = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvVideoDocument == null) {
        break missingId;
      }

      // ivImage becomes image, tvApp becomes appText and tvVideoDocument becomes
      // videoDocumentText, in constructor order.
      return new ReportProblemDialogBinding((RelativeLayout) root, ivImage, tvApp,
          tvVideoDocument);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // first missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
