/*
 * Binds the badges_activity layout by finding each required child view by id and keeping it in a
 * public final field. inflate creates the layout with no parent and passes it to bind; bind
 * searches for the ids one after another and either builds the holder through the constructor or
 * throws, naming the first missing id. No view state is set here, so the badge, progress and count
 * views are only references for callers to fill in or show and hide.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

public final class BadgesActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView secondSection;

  public final TextView textTwo;

  public final TextView firstSection;

  public final TextView titleText;

  public final TextView thirdSection;

  public final TextView textOne;

  public final TextView tvltsachvmntTitle;

  public final View lrTestsbadge;

  public final View lrDocadge;

  public final View v50prgrssTest;

  public final View v100prgrssTest;

  public final View v3x;

  public final View lr3x;

  public final TextView tx3X;

  public final View v5x;

  public final View lr5x;

  public final TextView tx5X;

  public final View v7x;

  public final View lr7x;

  public final TextView tx7X;

  public final TextView tvDocCount1;

  public final TextView tvDocCount2;

  public final View v100prgrssDoc;

  public final View v50prgrssDoc;

  public final View v10prgresDoc;

  public final TextView tvTestCount1;

  public final TextView tvTestCount2;

  public final View v10prgrssTest;

  public final View lr10DocsPrgrsbadge;

  public final View lr50DocsPrgrsbadge;

  public final View lr100DocsPrgrsbadge;

  public final View lr10TestsPrgrsbadge;

  public final View lr50TestsPrgrsbadge;

  public final View lr100TestsPrgrsbadge;

  /**
   * Every argument is matched by position, and most are plain View or TextView, so two swapped
   * arguments compile yet leave a field holding the wrong widget; this order must stay in step
   * with the constructor call at the end of bind.
   */
  public BadgesActivityBinding(LinearLayout rootView, TextView secondSection, TextView textTwo, TextView firstSection, TextView titleText, TextView thirdSection, TextView textOne, TextView tvltsachvmntTitle, View lrTestsbadge, View lrDocadge, View v50prgrssTest, View v100prgrssTest, View v3x, View lr3x, TextView tx3X, View v5x, View lr5x, TextView tx5X, View v7x, View lr7x, TextView tx7X, TextView tvDocCount1, TextView tvDocCount2, View v100prgrssDoc, View v50prgrssDoc, View v10prgresDoc, TextView tvTestCount1, TextView tvTestCount2, View v10prgrssTest, View lr10DocsPrgrsbadge, View lr50DocsPrgrsbadge, View lr100DocsPrgrsbadge, View lr10TestsPrgrsbadge, View lr50TestsPrgrsbadge, View lr100TestsPrgrsbadge) {
    this.rootView = rootView;
    this.secondSection = secondSection;
    this.textTwo = textTwo;
    this.firstSection = firstSection;
    this.titleText = titleText;
    this.thirdSection = thirdSection;
    this.textOne = textOne;
    this.tvltsachvmntTitle = tvltsachvmntTitle;
    this.lrTestsbadge = lrTestsbadge;
    this.lrDocadge = lrDocadge;
    this.v50prgrssTest = v50prgrssTest;
    this.v100prgrssTest = v100prgrssTest;
    this.v3x = v3x;
    this.lr3x = lr3x;
    this.tx3X = tx3X;
    this.v5x = v5x;
    this.lr5x = lr5x;
    this.tx5X = tx5X;
    this.v7x = v7x;
    this.lr7x = lr7x;
    this.tx7X = tx7X;
    this.tvDocCount1 = tvDocCount1;
    this.tvDocCount2 = tvDocCount2;
    this.v100prgrssDoc = v100prgrssDoc;
    this.v50prgrssDoc = v50prgrssDoc;
    this.v10prgresDoc = v10prgresDoc;
    this.tvTestCount1 = tvTestCount1;
    this.tvTestCount2 = tvTestCount2;
    this.v10prgrssTest = v10prgrssTest;
    this.lr10DocsPrgrsbadge = lr10DocsPrgrsbadge;
    this.lr50DocsPrgrsbadge = lr50DocsPrgrsbadge;
    this.lr100DocsPrgrsbadge = lr100DocsPrgrsbadge;
    this.lr10TestsPrgrsbadge = lr10TestsPrgrsbadge;
    this.lr50TestsPrgrsbadge = lr50TestsPrgrsbadge;
    this.lr100TestsPrgrsbadge = lr100TestsPrgrsbadge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate here, and it always inflates with a null parent and never attaches,
   * so callers such as an activity setting its content view place getRoot themselves.
   */
  public static BadgesActivityBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.badges_activity, null, false));
  }

  /**
   * Every lookup follows the same three steps: store the id, search for it, and break out of the
   * labelled block if nothing came back. Because id is written before each search, after a break
   * it holds exactly the id that failed, and the code after the block turns it into the exception
   * message.
   */
  public static BadgesActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.secondSection;
      // Variables typed TextView get a cast added by the compiler, so a non-text view under this
      // id throws ClassCastException instead of taking the missing-id path; View-typed lookups
      // accept any view.
      TextView secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.firstSection;
      TextView firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thirdSection;
      TextView thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tvltsachvmntTitle;
      TextView tvltsachvmntTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvltsachvmntTitle == null) {
        break missingId;
      }

      // The lookup order is the order of the fields, not grouped by kind, so with several ids
      // missing the reported one is the first in this sequence, not the first in the layout.
      id = R.id.lrTestsbadge;
      View lrTestsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lrTestsbadge == null) {
        break missingId;
      }

      id = R.id.lrDocadge;
      View lrDocadge = ViewBindings.findChildViewById(rootView, id);
      if (lrDocadge == null) {
        break missingId;
      }

      id = R.id.v50prgrssTest;
      View v50prgrssTest = ViewBindings.findChildViewById(rootView, id);
      if (v50prgrssTest == null) {
        break missingId;
      }

      id = R.id.v100prgrssTest;
      View v100prgrssTest = ViewBindings.findChildViewById(rootView, id);
      if (v100prgrssTest == null) {
        break missingId;
      }

      // These three ids, and the matching groups for the two following sets, are each required
      // separately; removing any one of them from the layout makes bind throw for the whole
      // screen.
      id = R.id.v3x;
      View v3x = ViewBindings.findChildViewById(rootView, id);
      if (v3x == null) {
        break missingId;
      }

      id = R.id.lr3x;
      View lr3x = ViewBindings.findChildViewById(rootView, id);
      if (lr3x == null) {
        break missingId;
      }

      id = R.id.tx3X;
      TextView tx3X = ViewBindings.findChildViewById(rootView, id);
      if (tx3X == null) {
        break missingId;
      }

      id = R.id.v5x;
      View v5x = ViewBindings.findChildViewById(rootView, id);
      if (v5x == null) {
        break missingId;
      }

      id = R.id.lr5x;
      View lr5x = ViewBindings.findChildViewById(rootView, id);
      if (lr5x == null) {
        break missingId;
      }

      id = R.id.tx5X;
      TextView tx5X = ViewBindings.findChildViewById(rootView, id);
      if (tx5X == null) {
        break missingId;
      }

      id = R.id.v7x;
      View v7x = ViewBindings.findChildViewById(rootView, id);
      if (v7x == null) {
        break missingId;
      }

      id = R.id.lr7x;
      View lr7x = ViewBindings.findChildViewById(rootView, id);
      if (lr7x == null) {
        break missingId;
      }

      id = R.id.tx7X;
      TextView tx7X = ViewBindings.findChildViewById(rootView, id);
      if (tx7X == null) {
        break missingId;
      }

      // Both count fields must be present; a layout with only one of them fails bind on the absent
      // id.
      id = R.id.tvDocCount1;
      TextView tvDocCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCount1 == null) {
        break missingId;
      }

      id = R.id.tvDocCount2;
      TextView tvDocCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCount2 == null) {
        break missingId;
      }

      id = R.id.v100prgrssDoc;
      View v100prgrssDoc = ViewBindings.findChildViewById(rootView, id);
      if (v100prgrssDoc == null) {
        break missingId;
      }

      id = R.id.v50prgrssDoc;
      View v50prgrssDoc = ViewBindings.findChildViewById(rootView, id);
      if (v50prgrssDoc == null) {
        break missingId;
      }

      id = R.id.v10prgresDoc;
      View v10prgresDoc = ViewBindings.findChildViewById(rootView, id);
      if (v10prgresDoc == null) {
        break missingId;
      }

      id = R.id.tvTestCount1;
      TextView tvTestCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount1 == null) {
        break missingId;
      }

      id = R.id.tvTestCount2;
      TextView tvTestCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount2 == null) {
        break missingId;
      }

      id = R.id.v10prgrssTest;
      View v10prgrssTest = ViewBindings.findChildViewById(rootView, id);
      if (v10prgrssTest == null) {
        break missingId;
      }

      id = R.id.lr10DocsPrgrsbadge;
      View lr10DocsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr10DocsPrgrsbadge == null) {
        break missingId;
      }

      id = R.id.lr50DocsPrgrsbadge;
      View lr50DocsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr50DocsPrgrsbadge == null) {
        break missingId;
      }

      id = R.id.lr100DocsPrgrsbadge;
      View lr100DocsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr100DocsPrgrsbadge == null) {
        break missingId;
      }

      id = R.id.lr10TestsPrgrsbadge;
      View lr10TestsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr10TestsPrgrsbadge == null) {
        break missingId;
      }

      id = R.id.lr50TestsPrgrsbadge;
      View lr50TestsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr50TestsPrgrsbadge == null) {
        break missingId;
      }

      id = R.id.lr100TestsPrgrsbadge;
      View lr100TestsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr100TestsPrgrsbadge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups succeed, so a root of another
      // type fails only once every child was found.
      return new BadgesActivityBinding((LinearLayout) rootView, secondSection, textTwo, firstSection, titleText, thirdSection, textOne, tvltsachvmntTitle, lrTestsbadge, lrDocadge, v50prgrssTest, v100prgrssTest, v3x, lr3x, tx3X, v5x, lr5x, tx5X, v7x, lr7x, tx7X, tvDocCount1, tvDocCount2, v100prgrssDoc, v50prgrssDoc, v10prgresDoc, tvTestCount1, tvTestCount2, v10prgrssTest, lr10DocsPrgrsbadge, lr50DocsPrgrsbadge, lr100DocsPrgrsbadge, lr10TestsPrgrsbadge, lr50TestsPrgrsbadge, lr100TestsPrgrsbadge);
    }
    // getResourceName maps the numeric id to its package:type/name text, so the error shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
