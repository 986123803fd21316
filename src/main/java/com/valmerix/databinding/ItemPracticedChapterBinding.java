/*
 * Binds a LinearLayout root with three required text children, and only through bind. With no
 * inflate here, callers pass a view tree they already built. A returned binding always holds all
 * three views.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

/**
 * The practice screen's last-viewed chapter card (item_practiced_chapter, included as
 * viewPracticed): chapter name, question count and its Practice/Continue button.
 */
public final class ItemPracticedChapterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvChapterName;

  public final TextView tvQuesCount;

  public final TextView tvPractice;

  private ItemPracticedChapterBinding(LinearLayout root, TextView tvChapterName, TextView tvQuesCount,
      TextView tvPractice) {
    this.rootView = root;
    this.tvChapterName = tvChapterName;
    this.tvQuesCount = tvQuesCount;
    this.tvPractice = tvPractice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPracticedChapterBinding bind(View rootView) {
    // The nested checks run in the order tvChapterName, tvQuesCount, tvPractice. id is updated
    // before each lookup, so the throw below names the first one missing.
    int id = R.id.tvChapterName;
    TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
    if (tvChapterName != null) {
      id = R.id.tvQuesCount;
      TextView tvQuesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesCount != null) {
        id = R.id.tvPractice;
        TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
        if (tvPractice != null) {
          // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
          // even when all three children exist.
          return new ItemPracticedChapterBinding((LinearLayout) rootView, tvChapterName, tvQuesCount, tvPractice);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
