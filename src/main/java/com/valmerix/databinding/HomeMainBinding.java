/*
 * Binds the home main layout. bind looks up twenty-two children in order, breaks out of the
 * labelled block on the first missing one, and throws a NullPointerException with its resource
 * name. When all are present, it casts the root to LinearLayout and calls the constructor. The
 * constructor wraps barData in a BarDataLayoutBinding and then resolves notificationDot and
 * viewPager through requireView, which throws the same way.
 */
package com.valmerix.databinding;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class HomeMainBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Most children are held as plain View, so callers must cast them to reach subclass methods.
   * Each id matches its field name.
   */
  public final View description;

  public final View setDrawBorders;

  public final View setPinchZoom;

  public final View setDrawBarShadow;

  public final View setDrawGridBackground;

  public final View setMaxVisibleValueCount;

  public final View legend;

  public final View axisRight;

  public final View m;

  public final View visibility;

  public final View getBarBounds;

  public final View getPosition;

  public final View lowestVisibleX;

  public final View highestVisibleX;

  public final View e;

  public final View marker;

  public final View data;

  public final View getLegend;

  public final View xAxis;

  /**
   * The only field built as a nested binding; the constructor receives a View and wraps it.
   */
  public final BarDataLayoutBinding barData;

  public final View axisLeft;

  public final View invalidate;
    /**
     * These two are not constructor parameters; the constructor finds them under the root after
     * the other fields are set.
     */
    public final View notificationDot;
    /**
     * This is the androidx.viewpager ViewPager, found under id viewPager. A child of another class
     * with that id fails with ClassCastException at the assignment.
     */
    public final ViewPager viewPager;

  public HomeMainBinding(LinearLayout rootView, View description, View setDrawBorders, View setPinchZoom, View setDrawBarShadow, View setDrawGridBackground, View setMaxVisibleValueCount, View legend, View axisRight, View m, View visibility, View getBarBounds, View getPosition, View lowestVisibleX, View highestVisibleX, View e, View marker, View data, View getLegend, View xAxis, View barData, View axisLeft, View invalidate) {
    this.rootView = rootView;
    this.description = description;
    this.setDrawBorders = setDrawBorders;
    this.setPinchZoom = setPinchZoom;
    this.setDrawBarShadow = setDrawBarShadow;
    this.setDrawGridBackground = setDrawGridBackground;
    this.setMaxVisibleValueCount = setMaxVisibleValueCount;
    this.legend = legend;
    this.axisRight = axisRight;
    this.m = m;
    this.visibility = visibility;
    this.getBarBounds = getBarBounds;
    this.getPosition = getPosition;
    this.lowestVisibleX = lowestVisibleX;
    this.highestVisibleX = highestVisibleX;
    this.e = e;
    this.marker = marker;
    this.data = data;
    this.getLegend = getLegend;
    this.xAxis = xAxis;
    // Wrapping happens here, after all of bind's lookups have passed, so BarDataLayoutBinding.bind
    // never runs when bind throws.
    this.barData = BarDataLayoutBinding.bind(barData);
    this.axisLeft = axisLeft;
    this.invalidate = invalidate;
    // getRoot() returns the rootView assigned above, so these lines must stay after that
    // assignment. notificationDot is checked first, so if both views are missing the message names
    // notificationDot.
    this.notificationDot = requireView(getRoot(), R.id.notificationDot);
    this.viewPager = requireView(getRoot(), R.id.viewPager);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeMainBinding bind(View rootView) {
    // id is set before each search, so after a break it holds the failing id for the message
    // below. Example: if barData is missing, the nineteen lookups before it pass, and the
    // exception names barData rather than a later child such as axisLeft.
    int id;
    missingId: {
      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.setDrawBorders;
      View setDrawBorders = ViewBindings.findChildViewById(rootView, id);
      if (setDrawBorders == null) {
        break missingId;
      }

      id = R.id.setPinchZoom;
      View setPinchZoom = ViewBindings.findChildViewById(rootView, id);
      if (setPinchZoom == null) {
        break missingId;
      }

      id = R.id.setDrawBarShadow;
      View setDrawBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (setDrawBarShadow == null) {
        break missingId;
      }

      id = R.id.setDrawGridBackground;
      View setDrawGridBackground = ViewBindings.findChildViewById(rootView, id);
      if (setDrawGridBackground == null) {
        break missingId;
      }

      id = R.id.setMaxVisibleValueCount;
      View setMaxVisibleValueCount = ViewBindings.findChildViewById(rootView, id);
      if (setMaxVisibleValueCount == null) {
        break missingId;
      }

      id = R.id.legend;
      View legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.axisRight;
      View axisRight = ViewBindings.findChildViewById(rootView, id);
      if (axisRight == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.visibility;
      View visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      id = R.id.getBarBounds;
      View getBarBounds = ViewBindings.findChildViewById(rootView, id);
      if (getBarBounds == null) {
        break missingId;
      }

      id = R.id.getPosition;
      View getPosition = ViewBindings.findChildViewById(rootView, id);
      if (getPosition == null) {
        break missingId;
      }

      id = R.id.lowestVisibleX;
      View lowestVisibleX = ViewBindings.findChildViewById(rootView, id);
      if (lowestVisibleX == null) {
        break missingId;
      }

      id = R.id.highestVisibleX;
      View highestVisibleX = ViewBindings.findChildViewById(rootView, id);
      if (highestVisibleX == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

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

      // The arguments follow the constructor's parameter order exactly. Since nearly all are typed
      // View, swapping two would still compile and put the wrong view in a field.
      return new HomeMainBinding((LinearLayout) rootView, description, setDrawBorders, setPinchZoom, setDrawBarShadow, setDrawGridBackground, setMaxVisibleValueCount, legend, axisRight, m, visibility, getBarBounds, getPosition, lowestVisibleX, highestVisibleX, e, marker, data, getLegend, xAxis, barData, axisLeft, invalidate);
    }
    // Reached only by a break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * V is taken from the assignment target, so one helper serves both the View field and the
     * ViewPager field, with the same message format as bind.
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
