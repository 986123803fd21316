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

  public final View getLegend;

  public final View xAxis;

  public final View barData;

  public final View axisLeft;

  public final View invalidate;

  public HomeMainBinding(LinearLayout rootView, View marker, View data, View getLegend, View xAxis, View barData, View axisLeft, View invalidate) {
    this.rootView = rootView;
    this.marker = marker;
    this.data = data;
    this.getLegend = getLegend;
    this.xAxis = xAxis;
    this.barData = barData;
    this.axisLeft = axisLeft;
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

      id = R.id.getLegend;
      View getLegend = ViewBindings.findChildViewById(rootView, id);
      if (getLegend == null) {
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

      id = R.id.invalidate;
      View invalidate = ViewBindings.findChildViewById(rootView, id);
      if (invalidate == null) {
        break missingId;
      }

      return new HomeMainBinding((LinearLayout) rootView, marker, data, getLegend, xAxis, barData, axisLeft, invalidate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
