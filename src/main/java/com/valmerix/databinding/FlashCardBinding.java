package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;

public final class FlashCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ViewPager viewPager;

  public final ViewPager vPagerFlashCard;

  public final View menuButton;

  public FlashCardBinding(LinearLayout rootView, ViewPager viewPager, ViewPager vPagerFlashCard, View menuButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.vPagerFlashCard = vPagerFlashCard;
    this.menuButton = menuButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FlashCardBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.flash_card, null, false));
  }

  public static FlashCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vPagerFlashCard;
      ViewPager vPagerFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (vPagerFlashCard == null) {
        break missingId;
      }

      id = R.id.menuButton;
      View menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      return new FlashCardBinding((LinearLayout) rootView, viewPager, vPagerFlashCard, menuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
