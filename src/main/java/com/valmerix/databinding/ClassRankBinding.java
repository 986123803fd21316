package com.valmerix.databinding;

import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding shared by two layouts. Layout type 0 is the error dialog the fields are named after;
 * for layout type 1, the top list item, llButtonLayout holds the root and rootView the user image.
 */
public final class ClassRankBinding implements ViewBinding {
  /**
   * Layout type 0 is the error dialog and layout type 1 is the top list item. The five fields swap
   * meaning between the two, as the class comment describes.
   */
  public final int layoutType;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final View rootView;

  @NonNull
  public final View tvAccept;

  @NonNull
  public final View tvHeader;

  @NonNull
  public final View tvTitle;
    public final View acceptButton;
    public final LinearLayout adLayout;
    public final View arrow;
    public final LinearLayout buttonLayout;
    public final View headerView;
    public final WebView hideIcon;
    public final RelativeLayout root;
    public final View secondaryView;
    public final View titleView;
    public final TextView tvMessage;
    public final TextView tvOk;

  /**
   * Generic constructor. The caller sets layoutType and decides what each field holds.
   * inflateTopListItem passes 1, with the root first and the user image in rootView.
   */
  public ClassRankBinding(@NonNull LinearLayout llButtonLayout, @NonNull View rootView,
      @NonNull View tvAccept, @NonNull View tvHeader, @NonNull View tvTitle, int layoutType) {
    this.layoutType = layoutType;
    this.llButtonLayout = llButtonLayout;
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    // The names the screens read: the accept text (rank or detail in a row), the header (score or
    // value in a row), the title (user name in a row) and the button layout (the row itself).
    this.acceptButton = tvAccept;
    this.adLayout = ViewBindings.findChildViewById(getRoot(), R.id.adLayout);
    this.arrow = ViewBindings.findChildViewById(getRoot(), R.id.arrow);
    this.buttonLayout = llButtonLayout;
    this.headerView = tvHeader;
    this.hideIcon = ViewBindings.findChildViewById(getRoot(), R.id.hideIcon);
    this.root = getRoot() instanceof RelativeLayout ? (RelativeLayout) getRoot() : null;
    this.secondaryView = ViewBindings.findChildViewById(getRoot(), R.id.secondaryView);
    this.titleView = tvTitle;
    this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
    this.tvOk = ViewBindings.findChildViewById(getRoot(), R.id.tvOk);
  }

  /**
   * Error dialog constructor. It always sets layoutType to 0 and stores the RelativeLayout root in
   * rootView.
   */
  public ClassRankBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llButtonLayout,
      @NonNull TextView tvAccept, @NonNull TextView tvHeader, @NonNull TextView tvTitle) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.llButtonLayout = llButtonLayout;
    this.tvAccept = tvAccept;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    // The names the screens read: the accept text (rank or detail in a row), the header (score or
    // value in a row), the title (user name in a row) and the button layout (the row itself).
    this.acceptButton = tvAccept;
    this.adLayout = ViewBindings.findChildViewById(getRoot(), R.id.adLayout);
    this.arrow = ViewBindings.findChildViewById(getRoot(), R.id.arrow);
    this.buttonLayout = llButtonLayout;
    this.headerView = tvHeader;
    this.hideIcon = ViewBindings.findChildViewById(getRoot(), R.id.hideIcon);
    this.root = getRoot() instanceof RelativeLayout ? (RelativeLayout) getRoot() : null;
    this.secondaryView = ViewBindings.findChildViewById(getRoot(), R.id.secondaryView);
    this.titleView = tvTitle;
    this.tvMessage = ViewBindings.findChildViewById(getRoot(), R.id.tvMessage);
    this.tvOk = tvAccept; // the dialog's one button: some screens name it tvOk, others acceptButton
  }

  @Override
  @NonNull
  public View getRoot() {
    // For type 0 the root is the RelativeLayout in rootView. For any other value, llButtonLayout
    // holds the root, as the top list item requires.
    switch (layoutType) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return llButtonLayout;
      default:
        return llButtonLayout;
    }
  }

  /**
   * Despite its name, this method inflates the error dialog itself, with no parent. It throws if
   * the root is not a RelativeLayout or if any of the four IDs is missing.
   */
  @NonNull
  public static ClassRankBinding bind(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_class_400_error_dialog, null, false);
    int id;
    missingId: {
      id = R.id.llButtonLayout;
      LinearLayout llButtonLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ClassRankBinding((RelativeLayout) root, llButtonLayout, tvAccept, tvHeader,
          tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClassRankBinding inflateTopListItem(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // The root is inflated against the RecyclerView to get its layout params, but attachToRoot is
    // false. The caller's adapter is expected to attach it.
    View root = inflater.inflate(R.layout.item_class_top_list, parent, false);
    int id;
    missingId: {
      id = R.id.ivUserImage;
      ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Passes tvRank into tvAccept, tvScore into tvHeader and tvUserName into tvTitle. Code
      // reading these fields for type 1 gets the item's views under dialog names.
      return new ClassRankBinding((LinearLayout) root, ivUserImage, tvRank, tvScore, tvUserName, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates the error dialog, the same as bind(LayoutInflater). */
  @NonNull
  public static ClassRankBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater);
  }

  /** Inflates a top-list item against the list it goes into. */
  @NonNull
  public static ClassRankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return inflateTopListItem(inflater, (RecyclerView) parent);
  }

  /**
   * A row of the class analysis lists (ClassAnalysisAdapter): a user image, name, detail and
   * value, the same views as a top-list row.
   */
  @NonNull
  public static ClassRankBinding bindListItem(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return inflateTopListItem(inflater, (RecyclerView) parent);
  }
}
