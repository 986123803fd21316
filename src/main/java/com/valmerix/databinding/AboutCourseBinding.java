/*
 * Wraps an already-inflated course-details layout in typed fields, so callers read views from the
 * fields instead of calling findViewById. bind looks up each required child by resource ID in a
 * fixed order and stops at the first one that is absent. If every child is found, bind passes the
 * views to the constructor, which stores them as public final fields. The binding keeps no state
 * of its own beyond references into the view tree it was given. A missing child ends the lookup
 * with a NullPointerException naming that child's resource, so a layout change that drops or
 * renames an ID fails at bind time rather than later.
 */
package com.valmerix.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.util.NonScrollExpandableListView;

/**
 * Instances come from bind, and each field points at a view inside rootView, so a binding is
 * meaningful only while that view tree is in use.
 */
public final class AboutCourseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View aboutSeparator;

  public final LinearLayout viewAllLayout;

  public final CardView viewLessCoursesCard;

  public final LinearLayout applyCouponLayout;

  public final LinearLayout categoryCoursesLayout;

  public final LinearLayout getWithPackageLayout;

  public final LinearLayout includeCourseLayout;

  public final CardView upgradeCard;

  public final LinearLayout whatYouGetLayout;

  public final TextView dropDownsTitle;

  public final RecyclerView categoryCoursesList;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final TextView text7;

  public final TextView text8;

  public final TextView text9;

  public final TextView categoryText;

  public final TextView getWithPackageText;

  public final TextView upgradeText;

  public final TextView viewAllText;
    public final LinearLayout faqTitleLayout;

  /**
   * Copies the views into the fields with no null checks. bind verifies each view before calling
   * this, so code that calls the constructor directly must supply non-null views itself.
   */
  public AboutCourseBinding(LinearLayout rootView, View aboutSeparator,
      LinearLayout viewAllLayout, CardView viewLessCoursesCard, CardView viewMoreFaqCard,
      NonScrollExpandableListView faqList, LinearLayout applyCouponLayout,
      LinearLayout categoryCoursesLayout, LinearLayout faqTitleLayout,
      LinearLayout getWithPackageLayout, LinearLayout includeCourseLayout, CardView upgradeCard,
      LinearLayout whatYouGetLayout, TextView dropDownsTitle, RecyclerView categoryCoursesList,
      TextView text1, TextView text2, TextView text3, TextView text4,
      TextView text5, TextView text6, TextView text7, TextView text8, TextView text9,
      TextView categoryText, TextView getWithPackageText, TextView upgradeText,
      TextView viewAllText, TextView viewMoreText1) {
    this.rootView = rootView;
    this.aboutSeparator = aboutSeparator;
    this.viewAllLayout = viewAllLayout;
    this.viewLessCoursesCard = viewLessCoursesCard;
    this.applyCouponLayout = applyCouponLayout;
    this.categoryCoursesLayout = categoryCoursesLayout;
    this.getWithPackageLayout = getWithPackageLayout;
    this.includeCourseLayout = includeCourseLayout;
    this.upgradeCard = upgradeCard;
    this.whatYouGetLayout = whatYouGetLayout;
    this.dropDownsTitle = dropDownsTitle;
    this.categoryCoursesList = categoryCoursesList;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.categoryText = categoryText;
    this.getWithPackageText = getWithPackageText;
    this.upgradeText = upgradeText;
    this.viewAllText = viewAllText;
    this.faqTitleLayout = faqTitleLayout;
  }

  /**
   * Returns the LinearLayout that bind received, which host code attaches or shows as the screen's
   * content.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Neither inflates nor attaches anything; it only searches the given view.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself, and returns null when rootView is not a ViewGroup.
   */
  public static AboutCourseBinding bind(View rootView) {
    // Holds the ID currently being looked up. When the block below is left early, it still names
    // the view that was not found, which is the name the error message reports.
    int id;
    // The labelled block acts as a single failure exit: every break jumps past the return straight
    // to the throw, so the checks need no nested ifs.
    missingId: {
      id = R.id.aboutSeperator;
      View aboutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (aboutSeparator == null) {
        break missingId;
      }

      id = R.id.cvViewAll;
      LinearLayout viewAllLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      id = R.id.cvViewLesssCourses;
      CardView viewLessCoursesCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewLessCoursesCard == null) {
        break missingId;
      }

      id = R.id.cvViewMoreFAQ;
      CardView viewMoreFaqCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewMoreFaqCard == null) {
        break missingId;
      }

      // The cast is to the app's NonScrollExpandableListView. A plain view of another class under
      // this ID throws ClassCastException instead of the missing-view error.
      id = R.id.elvFrequentQuestions;
      NonScrollExpandableListView faqList =
          (NonScrollExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.llApplyCoupon;
      LinearLayout applyCouponLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (applyCouponLayout == null) {
        break missingId;
      }

      id = R.id.llCategoryCourses;
      LinearLayout categoryCoursesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryCoursesLayout == null) {
        break missingId;
      }

      // Checked for presence only and the result is discarded, so the binding offers no field for
      // this view; the same pattern recurs for rvCourseFilters, tvApplyCoupon, tvFAQTitle and
      // tvViewAllCourses.
      id = R.id.llFAQ;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.llFAQTitle;
      LinearLayout faqTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqTitleLayout == null) {
        break missingId;
      }

      id = R.id.llGetWithPackage;
      LinearLayout getWithPackageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (getWithPackageLayout == null) {
        break missingId;
      }

      id = R.id.llIncludeCourse;
      LinearLayout includeCourseLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (includeCourseLayout == null) {
        break missingId;
      }

      id = R.id.llUpgrade2;
      CardView upgradeCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeCard == null) {
        break missingId;
      }

      id = R.id.llWhatYouGet;
      LinearLayout whatYouGetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetLayout == null) {
        break missingId;
      }

      id = R.id.lldropDownsMainTitle;
      TextView dropDownsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownsTitle == null) {
        break missingId;
      }

      id = R.id.rvCategoryCourses;
      RecyclerView categoryCoursesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryCoursesList == null) {
        break missingId;
      }

      id = R.id.rvCourseFilters;
      if ((RecyclerView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tvApplyCoupon;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvFAQTitle;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvGetWithPackage;
      TextView getWithPackageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getWithPackageText == null) {
        break missingId;
      }

      id = R.id.tvUpgrade1;
      TextView upgradeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView viewAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      id = R.id.tvViewAllCourses;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvViewMore1;
      TextView viewMoreText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText1 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast to LinearLayout here,
      // after the children are checked, so a wrong root type surfaces as ClassCastException only
      // once all IDs are present.
      return new AboutCourseBinding((LinearLayout) rootView, aboutSeparator, viewAllLayout,
          viewLessCoursesCard, viewMoreFaqCard, faqList, applyCouponLayout, categoryCoursesLayout,
          faqTitleLayout, getWithPackageLayout, includeCourseLayout, upgradeCard,
          whatYouGetLayout, dropDownsTitle, categoryCoursesList, text1, text2,
          text3, text4, text5, text6, text7, text8, text9, categoryText,
          getWithPackageText, upgradeText, viewAllText, viewMoreText1);
    }
    // Turns the numeric ID into its full resource name. For example, if the tvViewAll lookup
    // failed, id still equals R.id.tvViewAll, and the message ends with that entry's
    // package-qualified name. getResourceName throws Resources.NotFoundException for an ID these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch; the message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
