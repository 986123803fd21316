package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class HomeMainBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View marker;

  public final View data;

  public final View xAxis;

  public final View barData;

  public final View axisLeft;

  public final View a;

  public final View bindingBannerSlot;

  public final View c_3;

  public final View b;

  public final View getLegend;

  public final View invalidate;

  public HomeMainBinding(LinearLayout rootView, View marker, View data, View xAxis, View barData, View axisLeft, View a, View bindingBannerSlot, View c_3, View b, View getLegend, View invalidate) {
    this.rootView = rootView;
    this.marker = marker;
    this.data = data;
    this.xAxis = xAxis;
    this.barData = barData;
    this.axisLeft = axisLeft;
    this.a = a;
    this.bindingBannerSlot = bindingBannerSlot;
    this.c_3 = c_3;
    this.b = b;
    this.getLegend = getLegend;
    this.invalidate = invalidate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.marker;
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.data;
      View data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.xAxis;
      View xAxis = ViewBindings.findChildViewById(rootView, id);
      if (xAxis == null) {
        break missingId;
      }

      id = R.id.barData;
      View barData = ViewBindings.findChildViewById(rootView, id);
      if (barData == null) {
        break missingId;
      }

      id = R.id.axisLeft;
      View axisLeft = ViewBindings.findChildViewById(rootView, id);
      if (axisLeft == null) {
        break missingId;
      }

      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.bindingBannerSlot;
      View bindingBannerSlot = ViewBindings.findChildViewById(rootView, id);
      if (bindingBannerSlot == null) {
        break missingId;
      }

      id = R.id.c_3;
      View c_3 = ViewBindings.findChildViewById(rootView, id);
      if (c_3 == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.getLegend;
      View getLegend = ViewBindings.findChildViewById(rootView, id);
      if (getLegend == null) {
        break missingId;
      }

      id = R.id.invalidate;
      View invalidate = ViewBindings.findChildViewById(rootView, id);
      if (invalidate == null) {
        break missingId;
      }

      return new HomeMainBinding((LinearLayout) rootView, marker, data, xAxis, barData, axisLeft, a, bindingBannerSlot, c_3, b, getLegend, invalidate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
